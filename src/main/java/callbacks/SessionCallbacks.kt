package callbacks

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback

/**
 * Complete callback of the FFmpeg sessions the app starts. Kind 4 is the audio/video merge of
 * DownloadCompletionCoroutine, which does not wait for the result: the callback only logs how the
 * session ended.
 */
class SessionCallbacks(private val kind: Int) : FFmpegSessionCompleteCallback {
    override fun apply(session: FFmpegSession) {
        Log.d("SessionCallbacks", "session " + session.sessionId + " (kind " + kind + ") ended: " + session.returnCode)
    }
}

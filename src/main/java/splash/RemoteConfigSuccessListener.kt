package splash

import app.callbacks3.TaskResultHandler
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks

/**
 * Success side of a Remote Config fetch: hands the activated result to TaskResultHandler of the
 * same kind (kind 0: the splash, which parses the config and moves on from there). Failures go
 * to the failure listener instead, so this never sees an unsuccessful task.
 */
class RemoteConfigSuccessListener(private val kind: Int, private val target: Any) : OnSuccessListener<Boolean> {
    override fun onSuccess(activated: Boolean) {
        TaskResultHandler(kind, target).onComplete(Tasks.forResult<Any?>(activated))
    }
}

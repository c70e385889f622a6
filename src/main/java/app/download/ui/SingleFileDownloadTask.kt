/*
 * Downloads one file on the AsyncTask background thread with a percentage progress readout. Then,
 * on the UI thread, it resets the fragment's pending item, shows any error, triggers a media scan
 * and opens the download sheet for the saved file. The saved file's folder and name travel to
 * onPostExecute through fragment.userName and fragment.caption. An empty caption is the signal
 * that nothing was saved.
 */
package app.download.ui

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import android.widget.Toast
import app.ui.AppConstants.reviewed
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads only items[0]. doInBackground returns an error's message, which onPostExecute shows;
 * otherwise it returns null.
 */
class SingleFileDownloadTask(private val fragment: InstagramFragment) : AsyncTask<String, Int, String>() {

    /**
     * Streams and connection are locals here, so the finally block sees only this run's objects.
     */
    override fun doInBackground(vararg aurl: String): String? {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var connection: HttpURLConnection? = null
        try {
            var downloadModels = fragment.items
            var downloadFolder = fragment.downloadFolderPath
            // A null or empty items list throws here and is reported as the error message.
            val url = URL(downloadModels!![0].path)
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.connect()

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                // On a non-200 response caption is cleared, so onPostExecute shows no file.
                fragment.caption = ""
                return null
            }
            // This is -1 when the server sends no length, and progress is then not published.
            val fileLength = connection.contentLength
            inputStream = connection.inputStream
            // The folder may not exist yet on a fresh install (the profile case makes it, this one did not).
            File(downloadFolder).mkdirs()
            outputStream = FileOutputStream(downloadFolder + downloadModels[0].name, false)
            val data = ByteArray(4096)
            var total: Long = 0
            var count: Int
            while (inputStream!!.read(data).also { count = it } != -1) {
                if (isCancelled) {
                    inputStream.close()
                    // The finally block still closes the streams and connection before the task
                    // ends.
                    return null
                }
                total += count.toLong()
                // Long arithmetic keeps total * 100 from overflowing on large files. For example,
                // 1536 of 3072 bytes publishes 50.
                if (fileLength > 0) publishProgress((total * 100 / fileLength).toInt())
                outputStream.write(data, 0, count)
            }
            // Set only after the full copy, so a cancel leaves the previous values.
            fragment.userName= (downloadFolder)
            fragment.caption=(downloadModels[0].name)
        } catch (e: Exception) {
            e.printStackTrace()
            // An empty caption makes onPostExecute skip the input clearing and the download sheet.
            fragment.caption = ""
            return e.localizedMessage ?: e.toString()
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (ignored: IOException) {
                ignored.printStackTrace()
            }
            connection?.disconnect()
        }
        return null
    }

    override fun onPostExecute(string: String?) {
        try {
            if (!fragment.items.isNullOrEmpty()) {
                fragment.items.clear()
                fragment.thumbnailUrl = ""
                fragment.videoUrl = ""
            }

            fragment.hideLoading()
            if (string != null) {
                fragment.context?.let { Toast.makeText(it, string, Toast.LENGTH_SHORT).show() }
            }
            reviewed = true
            // With caption "" this is just the recorded folder path, which is still broadcast to
            // the scanner.
            var file = File((fragment.userName + fragment.caption))
            fragment.context?.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)))

            if (fragment.caption.length ?: 0 > 0) {
                if (file.exists()) {
                    fragment.mBinding?.searchInput?.text?.clear();
                    fragment.getClipboardManager()?.text = ""
                }


                // Receives only the last path segment, so "/d/a.mp4" gives "a.mp4". This runs even
                // if the file is absent.
                fragment.showDownloadSheet(file?.name!!)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }



    }

    override fun onPreExecute() {
        super.onPreExecute()
        fragment.mBinding?.progressView?.visibility = View.VISIBLE
        fragment.mBinding?.progressAnimation?.playAnimation()
        // Made visible before any progress arrives, since onProgressUpdate may never run when the
        // length is unknown.
        fragment.mBinding?.progressText?.visibility = View.VISIBLE
    }

    override fun onProgressUpdate(vararg progress: Int?) {
        fragment.mBinding?.progressText?.visibility = View.VISIBLE
        var text = progress.joinToString()
        fragment.mBinding?.progressText?.text = text
    }

}

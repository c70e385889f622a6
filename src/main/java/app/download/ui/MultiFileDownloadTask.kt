/*
 * Downloads every entry of the fragment's items, one after another, into its download folder on
 * the AsyncTask background thread. Then, on the UI thread, it clears the pending items, hides
 * loading, shows any error text and asks the media scanner to index the last saved file. The
 * streams and connection are fields reused for each file and closed in each iteration's finally.
 * doInBackground passes the last finished file to onPostExecute through fragment.userName and
 * fragment.caption, and its return value carries only an error message.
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

class MultiFileDownloadTask(private val fragment: InstagramFragment) : AsyncTask<String, Int, String>() {
    private var inputStream: InputStream? = null
    private var outputStream: FileOutputStream? = null
    private var connection: HttpURLConnection? = null
    override fun doInBackground(vararg params: String): String? {
        try {
            var downloadModels = fragment.items
            var downloadFolder = fragment.downloadFolderPath
            // A null items list throws here and is caught below, so the task ends with null and no
            // toast.
            if(downloadModels!!.isNotEmpty()){
                for (i in 0 until downloadModels.size){
                    try {
                        val url = URL(downloadModels[i].path)

                        connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                        connection!!.connect()

                        // expect HTTP 200 OK, so we don't mistakenly save error report
                        // instead of the file
                        if (connection!!.responseCode != HttpURLConnection.HTTP_OK) {
                            // Returning stops the loop, so later files are not attempted, but
                            // finally still closes the connection.
                            return ("Server returned HTTP " + connection!!.responseCode
                                    + " " + connection!!.responseMessage)
                        }

                        // might be -1: server did not report the length
                        val fileLength = connection!!.contentLength

                        // download the file
                        inputStream = connection!!.inputStream
                        // The path is plain concatenation, so the folder must end with a
                        // separator. An existing file is overwritten.
                        // The folder may not exist yet on a fresh install (the profile case makes it, this one did not).
                        File(downloadFolder).mkdirs()
                        outputStream = FileOutputStream(downloadFolder+downloadModels[i].name, false)
                        val data = ByteArray(4096)
                        var count: Int
                        // count receives each read's byte count, and read returns -1 at the end of
                        // the stream.
                        while (inputStream!!.read(data).also { count = it } != -1) {
                            // allow canceling
                            if (isCancelled) {
                                inputStream!!.close()
                                // The partial file is left on disk, and after a cancel AsyncTask
                                // runs onCancelled instead of onPostExecute.
                                return null
                            }

                            if (fileLength > 0) {
                                // Publishes the file index, not a percentage, so the progress text
                                // reads "0" for the first file and "1" for the second. Nothing is
                                // published when the length is unknown.
                                publishProgress(i)
                            }
                            outputStream!!.write(data, 0, count)
                        }

                    }catch (e: Exception) {
                         // The exception text becomes the toast, and any remaining files are
                         // skipped.
                         return e.toString()
                    }finally {
                        try {
                            outputStream?.close()
                            inputStream?.close()
                        } catch (ignored: IOException) {
                            ignored.printStackTrace()
                        }
                        connection?.disconnect()
                    }
                    // Overwritten after each completed file. For example, folder "/d/" and name
                    // "b.mp4" later give the scanned path "/d/b.mp4".
                    fragment.userName = downloadFolder
                    fragment.caption = (downloadModels[i].name)


                }
            }
            return null
        }catch (e:Exception){
            e.printStackTrace()
        }

        return null
    }

    /**
     * A returned failure message is shown. Only the last recorded file is sent to the media scanner.
     */
    override fun onPostExecute(string: String?) {
        if (!fragment.items.isNullOrEmpty()) {
            fragment.items.clear()
            fragment.thumbnailUrl = ""
            fragment.videoUrl = ""
        }
        // Set whether or not the download succeeded.
        reviewed = true
        fragment.hideLoading()
        if (string != null) {
            fragment.context?.let { Toast.makeText(it, string, Toast.LENGTH_SHORT).show() }
        }
        try {
            var file = File((fragment.userName + fragment.caption))
            fragment.context?.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)))

            // The input and clipboard are cleared only when a name was recorded and that file is
            // on disk.
            if (fragment.caption.length ?: 0 > 0) {
                if (file.exists()) {
                    fragment.mBinding?.searchInput?.text?.clear();
                    fragment.getClipboardManager()?.text = ""
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }



    }

    override fun onPreExecute() {
        super.onPreExecute()
        fragment.mBinding?.progressView?.visibility = View.VISIBLE
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        fragment.mBinding?.progressText?.visibility = View.VISIBLE
        // Joins the published values, so [2] gives "2".
        var progress = values.joinToString()
        fragment.mBinding?.progressText?.text = progress
    }

}

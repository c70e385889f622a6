/*
 * Downloads each file listed directly under the given storage reference into the app's external
 * Documents folder, one after another. The listing is awaited through the activity's awaitTask,
 * and then each download is awaited before the next one starts. A failure on one file is printed
 * and the loop moves on, while a failure to list reaches the outer catch.
 */
package app.callbacks3

import android.net.Uri
import android.os.Environment
import com.google.firebase.storage.StorageReference
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.File

class FirebaseFileDownloader(private val activity: ActivitySplash, private val bucketRef: StorageReference) {
    suspend fun download() {
        try {
            // A null result ends the method without downloading anything; a non-null result of
            // another type fails the cast and lands in the outer catch.
            val fileListTask = activity.awaitTask(bucketRef.listAll()) as com.google.firebase.storage.ListResult?
            if (fileListTask == null) return

            // Only items are walked; listAll reports subfolders as prefixes, so files in nested
            // folders are not fetched.
            fileListTask.items.forEach { fileRef ->
                try {
                    // Get just the filename without any folder path
                    val fileName = fileRef.name

                    // Create file in external files directory with just the filename
                    val localFile = File(
                        activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                        fileName,
                    )

                    val t = fileRef.getFile(Uri.fromFile(localFile))
                    activity.awaitTask(t)
                } catch (e: Exception) {
                    val fileName = fileRef.name
                    println("Failed to download file $fileName: ${e.message}")
                }
            }
        } catch (e: Exception) {
            // The error is passed to FileListErrorLogger with null as its second argument and run
            // on the main thread.
            withContext(Dispatchers.Main, FileListErrorLogger(e, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

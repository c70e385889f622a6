/*
 * Handles taps on story rows of a MultiViewAdapter, whose data is the host activity, whose extra
 * is the story folder and whose items are a list of ModelStoryRes. Action 0 fetches the story when
 * the active network reports capability 12 and otherwise shows an info dialog. Action 1 opens a
 * preview dialog for the local story file. Any other action opens an already saved file in an
 * image viewer or player, and falls back to the same fetch-or-dialog step when no saved file
 * exists. Saved files are named story_ plus the item's fileName inside the folder.
 */
package app.adapter2

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.DialogUtils
import app.download.tasks.TaskLambda
import app.ui.AppConstants
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityViewImage
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelStoryRes
import java.io.File
import app.adapter2.ProgressItemHolder as FileType

class StoryClickListener(
    val holder: MultiViewAdapter,
    val position: Int,
    val callback: FileType,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AppConstants.clickCount++
                val context = holder.data as AppCompatActivity
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                // Stays false when there is no active network or it has no capabilities, so the
                // info dialog shows instead of a fetch.
                var isConnected = false
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        isConnected = networkCapabilities.hasCapability(12)
                    }
                }
                if (isConnected) {
                    holder.bindStoryImage(position, callback)
                    return
                }
                DialogUtils.showInfoDialog(holder.data as AppCompatActivity)
                return
            }

            1 -> {
                AppConstants.clickCount++
                val file = File(
                    holder.extra as String?,
                    "story_" + ((holder.items as ArrayList<*>)[position] as ModelStoryRes).fileName
                )
                // A folder F and a fileName of a.jpg give F/story_a.jpg; with a null extra, File
                // takes the child alone as the path, so the path is relative.
                val name = file.name
                val absolutePath = file.absolutePath.toString()
                // The lambda gets the file, progress holder and adapter with mode 3, and is handed
                // to the preview dialog.
                val taskLambda = TaskLambda(file, callback, holder, 3)
                DialogUtils.showMediaPreviewDialog(holder.data as AppCompatActivity, name, absolutePath, taskLambda)
                return
            }

            else -> {
                AppConstants.clickCount++
                val items = holder.items as ArrayList<*>
                val fileName = (items[position] as ModelStoryRes).fileName
                val context = holder.data as AppCompatActivity
                val folder = holder.extra as String?
                if (!fileName.contains(".mp4", false)) {
                    // A saved copy opens straight away, without checking the network.
                    if (File(folder, "story_" + (items[position] as ModelStoryRes).fileName).exists()) {
                        val intent = Intent(context, ActivityViewImage::class.java)
                        intent.putExtra("path", folder + "/story_" + (items[position] as ModelStoryRes).fileName)
                        context.startActivity(intent)
                        return
                    }
                    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    var isConnected = false
                    if (activeNetwork != null) {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null) {
                            isConnected = networkCapabilities.hasCapability(12)
                        }
                    }
                    if (isConnected) {
                        holder.bindStoryImage(position, callback)
                        return
                    }
                    DialogUtils.showInfoDialog(context)
                    return
                }
                if (File(folder, "story_" + (items[position] as ModelStoryRes).fileName).exists()) {
                    // The player receives the local path as url, a fixed id of 0 and show_share
                    // set to true.
                    val intent = Intent(context, PlayerActivity::class.java)
                    intent.putExtra("url", folder + "/story_" + (items[position] as ModelStoryRes).fileName)
                    intent.putExtra("id", "0")
                    intent.putExtra("show_share", true)
                    context.startActivity(intent)
                    return
                }
                // With no saved video, the story is fetched when connected, and otherwise the info
                // dialog shows, the same as action 0.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                var isConnected = false
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        isConnected = networkCapabilities.hasCapability(12)
                    }
                }
                if (isConnected) {
                    holder.bindStoryImage(position, callback)
                    return
                }
                DialogUtils.showInfoDialog(context)
                return
            }
        }
    }
}

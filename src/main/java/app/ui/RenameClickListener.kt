/*
 * Handles the confirm click of a rename dialog. It checks the typed name, builds a new name with
 * an extension, renames the file, reports success and the resulting name through onResult, then
 * hides the keyboard and dismisses DialogUtils.dialog. A blank name or one equal to the original,
 * ignoring case, shows a message and keeps the dialog open. On Android 10 and below the rename
 * goes through AppUtils.renameFileWithExtension; on later versions it uses File.renameTo plus a
 * media scan broadcast and a MediaScannerConnection scan. The var fields are written by onClick
 * and keep those values between clicks.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity as h_2
import androidx.appcompat.widget.AppCompatEditText
import app.dialogs.DialogUtils
import databinding.DialogBinding
import renrano.allvideodownloader.hdvideodownloaderapp.R
import java.io.File
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * mimeTypes, sourceFile and targetFile are assigned only on the branch for versions above Android
 * 10.
 */
internal class RenameClickListener(
    private val binding: DialogBinding,
    private val originalName: String,
    private val activity: h_2,
    private var newName: String?,
    private val sourcePath: String,
    private var success: Boolean,
    private val file: File,
    private var mimeTypes: Array<String>?,
    private var sourceFile: File?,
    private var targetFile: File?,
    private val onResult: (Boolean, String?) -> Unit,
) :
    View.OnClickListener {
    /**
     * The form DialogUtils.showRenameDialog calls: the state slots come as shared references and
     * the listener starts from the values they hold.
     */
    constructor(
        binding: DialogBinding,
        originalName: String,
        activity: h_2,
        newName: Ref.ObjectRef<*>,
        sourcePath: String,
        success: Ref.BooleanRef,
        file: File,
        mimeTypes: Ref.ObjectRef<*>,
        sourceFile: Ref.ObjectRef<*>,
        targetFile: Ref.ObjectRef<*>,
        onResult: (Boolean, String?) -> Unit,
    ) : this(
        binding, originalName, activity, newName.element as? String, sourcePath, success.element, file,
        (mimeTypes.element as? Array<*>)?.map { it.toString() }?.toTypedArray(), sourceFile.element as? File,
        targetFile.element as? File, onResult
    )

    override fun onClick(v: View?) {

        // The cast requires the binding's editText to be an AppCompatEditText.
        val editText = binding.editText as AppCompatEditText
        val trimmedInput = editText.text.toString().trim()

        // Check for an empty name
        if (trimmedInput.isEmpty()) {
            // Text that is empty after trimming, such as three spaces, gets an inline error, and
            // the click returns early.
            editText.error = "Please enter valid name"
            editText.isFocusable = true
            return
        }

        // Check if the entered name is the same as the original name
        if (originalName == editText.text.toString()) {
            // This exact check uses the untrimmed text, so "clip " against "clip" gets past it and
            // is caught by the case-insensitive check below.
            Toast.makeText(activity, activity.getString(R.string.name_not_changed), Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Ignore case checks
        if (originalName.lowercase(Locale.ROOT) == trimmedInput.lowercase(Locale.ROOT)) {
            Toast.makeText(activity, activity.getString(R.string.name_not_changed), Toast.LENGTH_SHORT)
                .show()
            return
        } else {
            // Determine the appropriate extension

            val extension = when {
                // The first matching substring of sourcePath wins: "/Audio/a.mp3" gives
                // "_Audio.mp3", "/v/a.mp4" gives ".mp4", and anything else gives ".jpg".
                sourcePath.contains(".mp3") && sourcePath.contains("Audio") -> "_Audio.mp3"
                sourcePath.contains("mp4") -> ".mp4"
                else -> ".jpg" // Default to .jpg for other cases
            }

            // Update newName with the new name plus the appropriate extension
            newName = "$trimmedInput$extension"

            // VERSION_CODES.Q is API 29, Android 10.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // Only the base name is passed; typing "song" for an audio path gives newName
                // "song_Audio.mp3", and "song_Audio" is sent.
                success = AppUtils.renameFileWithExtension(
                    activity,
                    file,
                    newName!!.substringBeforeLast("."),
                    false
                )
                // The helper keeps the file's own extension, so report the name it gave the file.
                if (success) {
                    newName = newName!!.substringBeforeLast(".") + file.extension.let { if (it.isEmpty()) "" else ".$it" }
                }
            } else {
                // The extension chosen above is dropped again here, because the target takes the
                // file's own extension.
                val fileName: String = newName!!.substringBeforeLast(".")
                // This array becomes the MIME type list handed to scanFile below.
                val extensions = arrayOf("video/mp4", "image/jpeg", "png", "jpg")

                mimeTypes = extensions

                // Creating source
                sourceFile = File(file.absolutePath)

                val pathExt = file.extension
                // The target keeps the file's current extension, the text after the last dot in
                // its name; renaming "/d/old.mp4" to "new" gives "/d/new.mp4".
                targetFile = File(file.parentFile, if (pathExt.isEmpty()) fileName else "$fileName.$pathExt")

                // If a file already has the target name, nothing is renamed and success keeps its
                // previous value.
                if (!targetFile!!.exists()) {
                    // renameTo reports failure by returning false instead of throwing, which also
                    // leaves success unchanged.
                    if (sourceFile!!.renameTo(targetFile!!)) {
                        val renameIntent = Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(targetFile)
                        )
                        activity.sendBroadcast(renameIntent)
                        // These deletes run only if the old path still exists after the move,
                        // trying the path, then its canonical form, then an app-private file of
                        // the same name.
                        if (sourceFile!!.exists()) {
                            sourceFile!!.delete()
                            sourceFile!!.canonicalFile.delete()
                            if (sourceFile!!.exists()) {
                                activity.deleteFile(sourceFile!!.name)
                            }
                        }
                        // This scans the old path, while the broadcast above named the new one;
                        // MediaScanCallback gets the result with kind 0.
                        MediaScannerConnection.scanFile(
                            activity, arrayOf(file.absolutePath), mimeTypes,
                            MediaScanCallback(activity, 0)
                        )
                        // This reports the target's real name, for example "new.mp4" when "new"
                        // was typed for "/d/old.mp4".
                        newName = targetFile!!.name
                        success = true
                    }
                }
            }

            if (success) {
                onResult(
                    true,
                    newName
                ) // Indicate success and return the adjusted new name
            } else {
                // On failure the dialog is still dismissed below, so retrying means reopening it.
                Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show()

            }
            val view = binding.root
            try {
                val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Nothing is dismissed when DialogUtils.dialog is already null.
            DialogUtils.dialog?.dismiss()
        }
    }
}

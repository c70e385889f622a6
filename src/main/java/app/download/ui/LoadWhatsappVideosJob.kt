/*
 * Runs only while the fragment has a context. The SAF query runs on the caller's dispatcher, while
 * list and LiveData updates switch to Main. The filtered URI list goes through holder, so the
 * caller can read it after the call. The fragment's videoItems or cachedItems are replaced, or a
 * refresh task runs, depending on the stored variant.
 */
package app.download.ui

import android.net.Uri
import android.provider.DocumentsContract
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lists the .mp4 documents of the SAF tree at [wb_treeUri] and stores them in [holder].
 * A changed or empty result replaces the fragment's list for the selected WhatsApp variant;
 * an unchanged one runs WhatsappRefreshTask/WhatsappRefreshCoroutine on the main thread.
 * Afterwards [onDone] is called and the fragment is marked for a rescan.
 */
suspend fun loadWhatsappVideosJob(
    fragment: WhatsappVideosFragment,
    holder: Ref.ObjectRef<ArrayList<String>>,
    wb_treeUri: String,
    onDone: () -> Unit
) {
    if (fragment.context != null) {
        fragment.requireActivity()

        val treeUri = Uri.parse(wb_treeUri)
        // This is the URI of the tree's root document; its children are listed next.
        val parentTree = DocumentsContract.buildDocumentUriUsingTree(
            treeUri,
            DocumentsContract.getTreeDocumentId(treeUri)
        )

        val result = ArrayList<String>()
        try {
            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                parentTree,
                DocumentsContract.getDocumentId(parentTree)
            )
            // Only column 0, the document id, is read below, to build each child's URI.
            fragment.requireActivity().contentResolver.query(
                childrenUri,
                arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED
                ),
                null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val fileUri = DocumentsContract.buildDocumentUriUsingTree(
                        parentTree,
                        cursor.getString(0)
                    )
                    // The check runs on the full URI string: any URI containing ".nomedia" is
                    // skipped. The "mp4" suffix test ignores case and looks only at the last path
                    // segment, so an id ending in "clip.MP4" is kept.
                    if (!fileUri.toString().contains(".nomedia") && fileUri.toString() != "") {
                        val lastSegment = fileUri.lastPathSegment ?: ""
                        if (lastSegment.endsWith("mp4", false)) {
                            result.add(fileUri.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.element = result

        // The "whatsapp" preference picks the list to compare and replace. "wb" uses videoItems;
        // anything else, including a missing value, uses cachedItems.
        val isWb = fragment.preferences.sharedPreferences.getString("whatsapp", "") == "wb"
        if (isWb) {
            // An empty result always takes the replace branch, so the list is cleared and LiveData
            // is posted even if the old list was also empty.
            if (fragment.videoItems != holder.element || holder.element.isEmpty()) {
                withContext(Dispatchers.Main) {
                    fragment.videoItems.clear()
                    // toList adds a snapshot, so later changes to holder.element do not reach the
                    // fragment's list.
                    fragment.videoItems.addAll(holder.element.toList())
                    fragment.getViewModel().whatsappVideos.setValue(fragment.videoItems)
                }
            } else {
                withContext(Dispatchers.Main) { WhatsappRefreshTask(fragment, null).invokeSuspend(Unit) }
            }
        } else {
            if (fragment.cachedItems != holder.element || holder.element.isEmpty()) {
                withContext(Dispatchers.Main) {
                    fragment.cachedItems.clear()
                    fragment.cachedItems.addAll(holder.element.toList())
                    fragment.getViewModel().whatsappVideos.setValue(fragment.cachedItems)
                }
            } else {
                withContext(Dispatchers.Main) { WhatsappRefreshCoroutine(fragment, null).invokeSuspend(Unit) }
            }
        }
        // withContext suspends until the Main block finishes, so onDone and the rescan flag run
        // after the list update, back on the caller's dispatcher.
        onDone()
        fragment.shouldRescan = true
    }
}

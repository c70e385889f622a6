package callbacks

import android.net.Uri
import android.provider.DocumentsContract
import kotlinx.coroutines.CoroutineScope
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Lists the status videos (.mp4) of the chosen WhatsApp folder (the view model's folderUri, else
 * folderUriString) through the storage access framework, from API 30. The list goes to
 * resultHolder first; unless it equals the non-empty list kept for the chosen app ("wb" keeps
 * cachedItems, any other value pendingItems), the kept list is replaced and posted as folderVideos.
 * Then onComplete runs and the next resume rescans. A failure while listing skips both.
 */
class WhatsappVideosLoader(
    private val fragment: WhatsappVideosFragment,
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val folderUriString: String?,
    private val onComplete: Function0<*>,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        try {
            val treeUri: Uri = fragment.getViewModel().folderUri
                ?: folderUriString?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
                ?: return Unit
            val docUri = DocumentsContract.buildDocumentUriUsingTree(
                treeUri, DocumentsContract.getTreeDocumentId(treeUri)
            )
            val newItems = listVideoFiles(docUri)
            resultHolder.element = newItems
            val whatsAppType = fragment.getPreferences().getSharedPreferences()?.getString("whatsapp", "")
            @Suppress("UNCHECKED_CAST")
            val kept = (if (whatsAppType == "wb") fragment.cachedItems else fragment.pendingItems) as ArrayList<Any?>
            if (kept != newItems || newItems.isEmpty()) {
                kept.clear()
                kept.addAll(newItems)
                fragment.getViewModel().folderVideos.postValue(ArrayList(kept))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        }
        try {
            onComplete.invoke()
            fragment.shouldRescan = true
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        return Unit
    }

    // The .mp4 documents directly inside the folder, as document URI strings; .nomedia entries are
    // left out.
    private fun listVideoFiles(directoryUri: Uri): ArrayList<String> {
        val videos = ArrayList<String>()
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
            directoryUri, DocumentsContract.getDocumentId(directoryUri)
        )
        fragment.requireActivity().contentResolver.query(
            childrenUri, arrayOf("document_id", "_display_name", "last_modified"), null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val fileUri = DocumentsContract.buildDocumentUriUsingTree(directoryUri, cursor.getString(0))
                val uriString = fileUri.toString()
                if (uriString.isEmpty() || uriString.contains(".nomedia")) continue
                if ((fileUri.lastPathSegment ?: "").endsWith(".mp4")) videos.add(uriString)
            }
        }
        return videos
    }
}

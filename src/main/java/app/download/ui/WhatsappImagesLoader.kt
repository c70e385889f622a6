/*
 * Lists the images in the granted folder as a coroutine body and publishes them to the view model.
 * The preference "whatsapp" picks the list: cachedItems when it is "wb", pendingItems otherwise.
 * If that list already equals a non-empty new list, a main-thread coroutine runs instead of a
 * re-post. Otherwise the list is replaced and posted.
 */
package app.download.ui

import android.net.Uri
import android.provider.DocumentsContract
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhatsappImagesLoader(
    private val fragment: WhatsappImagesFragment,
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    // Java callers hand it to launch as the coroutine block, with a null completion.
    constructor(fragment: WhatsappImagesFragment, resultHolder: Ref.ObjectRef<Any?>, onComplete: () -> Unit, completion: kotlin.coroutines.Continuation<*>?) : this(fragment, resultHolder, onComplete)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            // With no granted folder the method returns early, so onComplete does not run and
            // shouldRescan is not set.
            val treeUri = fragment.getViewModel().folderUri ?: return
            // This is called only for its check: with no activity it throws, the catch below
            // prints the error and load ends.
            fragment.requireActivity()
            val docUri: Uri = DocumentsContract.buildDocumentUriUsingTree(
                treeUri, DocumentsContract.getTreeDocumentId(treeUri)
            )
            val newItems = WhatsappImagesFragment.listImageFiles(fragment, docUri)
            resultHolder.element = newItems
            val prefs = fragment.preferences
            val whatsAppType = prefs.sharedPreferences.getString("whatsapp", "")
            if (whatsAppType == "wb") {
                // Example: an empty cached list and an empty new list are equal, but isNotEmpty
                // fails, so the empty list is still copied and posted.
                if (fragment.cachedItems == newItems && newItems.isNotEmpty()) {
                    withContext(Dispatchers.Main, ImagesRefreshCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    fragment.cachedItems.clear()
                    fragment.cachedItems.addAll(newItems.toList())
                    // postValue allows posting off the main thread. The posted object is the
                    // fragment's own list, not a copy.
                    fragment.getViewModel().folderImages.postValue(fragment.cachedItems)
                }
            } else {
                if (fragment.pendingItems == newItems && newItems.isNotEmpty()) {
                    withContext(Dispatchers.Main, ImagesReloadCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    fragment.pendingItems.clear()
                    fragment.pendingItems.addAll(newItems.toList())
                    fragment.getViewModel().folderImages.postValue(fragment.pendingItems)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            onComplete()
            // If onComplete throws, shouldRescan keeps its old value and the error is only
            // printed.
            fragment.shouldRescan = true
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }
}

package app.callbacks3

import android.os.Handler
import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion
import kotlin.coroutines.Continuation

/**
 * Body of the suggestion screen's submit (ClickHandler case 7), launched on the IO dispatcher.
 * Each picked site is written to Firestore as one document {"itemName": name}; "Others" is sent
 * as the text typed for it. Each write's outcome hides the card and clears the text box
 * (SearchClearTask 1 / FailureDispatcher 1). Then, on the main thread, the keyboard is hidden and
 * the interstitial, if one is loaded, leads to MainActivity (HideKeyboardAndShowAd). The last
 * constructor argument is the coroutine completion the caller passes (null); it is not kept.
 */
class SuggestionSubmitter(
    @JvmField val items: List<String>,
    @JvmField val activity: ActivityUserSuggestion,
    @JvmField val othersText: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val firestore = activity.firestore ?: FirebaseFirestore.getInstance()
        for (item in items) {
            val name = if (item == "Others") othersText?.trim() ?: continue else item
            firestore.collection(COLLECTION).add(mapOf("itemName" to name))
                .addOnSuccessListener { Handler(Looper.getMainLooper()).post(SearchClearTask(activity, 1)) }
                .addOnFailureListener(FailureDispatcher(activity, 1))
        }
        withContext(Dispatchers.Main, HideKeyboardAndShowAd(activity, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** Firestore collection that receives the suggestions. */
        const val COLLECTION = "userSuggestions"
    }
}

/*
 * Handles clicks on SearchFragment controls; kind picks the action, and every branch first
 * increments AppConstants.actionCount. Kind 0 asks the home view model for the MostVisited
 * section, kind 1 pastes clipboard text into the search box, and kind 2 hides the keyboard and
 * searches. Kind 3 requests camera permission through Dexter, with PermissionCallback kind 0
 * receiving the result. The remaining kinds show an interstitial gated by an ad slot's enableAds
 * flag and pass a FragmentCallbacks whose kind differs per slot.
 */
package app.download.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.karumi.dexter.Dexter
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import app.ui.AdManager
import app.ui.AppConstants
import app.ui.AppUtils

/**
 * Kinds 4, 5 and 6 map to FragmentCallbacks kinds 6, 5 and 2; every kind above 6 uses slot 13 and
 * kind 4.
 */
class ClickHandler(val host: SearchFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> { AppConstants.actionCount++; host.getHomeViewModel().selectSection("MostVisited");
                host.getHomeViewModel().sectionRequested.postValue(java.lang.Boolean.valueOf(true)) }
            1 -> {
                AppConstants.actionCount++
                val clip = AppUtils.getClipboardText(host.context)
                if (clip != null && clip.length != 0) {
                    // The field is cleared, then filled from a second clipboard read, and the
                    // clear button is hidden.
                    host.binding?.let { it.searchInput.setText("") }
                    host.binding?.let { it.searchInput.setText(AppUtils.getClipboardText(host.context)) }
                    host.binding?.let { it.clearButton.visibility = View.GONE }
                } else Toast.makeText(host.context, host.getString(R.string.clipboard_error_no_text), 0).show()
                // The suggestion popup is dismissed whether or not text was pasted.
                host.suggestionPopup?.dismiss()
            }
            2 -> {
                AppConstants.actionCount++
                val input = host.binding?.searchInput
                // Any failure while hiding the keyboard, including a null input breaking the cast,
                // is only logged, and the search still runs.
                try { val inputManager = input?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager; inputManager.hideSoftInputFromWindow(input!!.windowToken, 0) } catch (e: Exception) { e.printStackTrace() }
                host.searchOrOpenUrl(host.binding?.searchInput?.text.toString())
            }
            3 -> {
                AppConstants.actionCount++
                val context = host.context
                // A detached fragment has no context, so the click does nothing.
                if (context != null) Dexter.withContext(context).withPermission("android.permission.CAMERA").withListener(PermissionCallback(0, host)).check()
            }
            // When enableAds is false, AdManager receives that flag; the callback kind decides
            // what follows the ad.
            4 -> { AppConstants.actionCount++; AdManager.showInterstitialOnHome(host.requireActivity() as androidx.appcompat.app.AppCompatActivity, ActivitySplash.adConfigSlot10.enableAds, FragmentCallbacks(host, 6)) }
            5 -> { AppConstants.actionCount++; AdManager.showInterstitialOnHome(host.requireActivity() as androidx.appcompat.app.AppCompatActivity, ActivitySplash.adConfigSlot11.enableAds, FragmentCallbacks(host, 5)) }
            6 -> { AppConstants.actionCount++; AdManager.showInterstitialOnHome(host.requireActivity() as androidx.appcompat.app.AppCompatActivity, ActivitySplash.adConfigSlot12.enableAds, FragmentCallbacks(host, 2)) }
            else -> { AppConstants.actionCount++; AdManager.showInterstitialOnHome(host.requireActivity() as androidx.appcompat.app.AppCompatActivity, ActivitySplash.adConfigSlot13.enableAds, FragmentCallbacks(host, 4)) }
        }
    }
}

/*
 * Handles Dexter permission results, with type choosing what ref must be and what a grant does.
 * For type 0, ref must be a SearchFragment, and a grant launches QrScanConfigCoroutine on the main
 * dispatcher. For any other type, ref must be an Activity, and a grant shows a no-internet dialog
 * when the active network lacks internet capability. Denials do nothing, and rationale requests
 * are always continued.
 */
package app.download.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dialogs.DialogUtils
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionCallback(
    private val type: Int,
    private val ref: Any) : PermissionListener {

    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse?) {
        handleDenied(permissionDeniedResponse)
    }

    private fun handleDenied(permissionDeniedResponse: PermissionDeniedResponse?) {
        when (type) {
            0 -> {}

            else -> {}
        }

    }

    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse?) {
        handleGranted(permissionGrantedResponse)
    }

    private fun handleGranted(permissionGrantedResponse: PermissionGrantedResponse?) {
        val target = ref

        when (type) {
            0 -> {

                // A ref that is not a SearchFragment throws ClassCastException here, and the
                // Activity cast in the other branch fails the same way.
                val fragment = target as SearchFragment
                val scope = CoroutineScope(Dispatchers.Main)

                scope.launch(
                    block = QrScanConfigCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                val activity = target as Activity
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                // No active network, or no capabilities for it, makes hasInternet false, so the
                // dialog is also shown in those cases.
                val hasInternet = cm.activeNetwork
                    ?.let(cm::getNetworkCapabilities)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                if (!hasInternet) DialogUtils.showNoInternetDialog(activity)
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissionRequest: PermissionRequest?,
        permissionToken: PermissionToken?
    ) {
        when (type) {
            0 -> {
                // Both branches continue at once, so the request goes on without showing any
                // rationale to the user.
                permissionToken?.continuePermissionRequest()
            }

            else -> {
                permissionToken?.continuePermissionRequest()
            }
        }
    }
}

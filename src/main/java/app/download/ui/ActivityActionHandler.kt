/*
 * Runs one of two actions on an activity, chosen by kind. Kind 0 inflates a layout, checks that
 * nine required child views exist, and shows the layout in a bottom sheet whose button gets a
 * ClickHandler. Any other kind reads the clipboard's first item, rewrites "x.com" to
 * "twitter.com", and passes the text from "https:" onward to the owner's loadTweetUrl.
 */
package app.download.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import renrano.allvideodownloader.hdvideodownloaderapp.R

class ActivityActionHandler(
    private val owner: TwitterFragment,
    private val kind: Int,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when (kind) {
            0 -> {
                val fragment = owner
                val view = fragment.layoutInflater.inflate(R.layout.ad_privacy, null, false)
                // The button is kept for the click listener set below; the other views are only
                // checked for presence and then dropped.
                val button = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362004) as MaterialButton?
                // The first required child view that is missing from the layout, 0 when all are present.
                val missingId = when {
                    // The when stops at the first null lookup, so the error names only the first
                    // missing id in this listed order, even if later ones are missing too.
                    button == null -> 2131362004
                    androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362365) as AppCompatImageView? == null -> 2131362365
                    androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363347) as AppCompatTextView? == null -> 2131363347
                    androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363348) as AppCompatTextView? == null -> 2131363348
                    androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363349) as AppCompatTextView? == null -> 2131363349
                    androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363380) as AppCompatTextView? == null -> 2131363380
                    androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363381) as AppCompatTextView? == null -> 2131363381
                    androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363384) as AppCompatTextView? == null -> 2131363384
                    androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363385) as AppCompatTextView? == null -> 2131363385
                    else -> 0
                }
                // A null button already makes missingId nonzero through the first branch; the
                // explicit null test lets Kotlin smart-cast button to non-null for the rest of the
                // block.
                if (button == null || missingId != 0) {
                    // This fails the way a generated view binding does, with the resource name of
                    // the missing view in the message.
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
                // The cast assumes the inflated root is a ConstraintLayout; any other root type
                // throws ClassCastException before the dialog is built.
                val layout = view as ConstraintLayout
                val dialog = BottomSheetDialog(activity)
                dialog.setContentView(layout)
                dialog.show()

                button.setOnClickListener(ClickHandler(dialog, 28, fragment))
            }
            else -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // This is null when there is no primary clip or when its first item has no text.
                var urlText: String? = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
                if (!TextUtils.isEmpty(urlText) && urlText!!.contains("x.com")) {
                    urlText = urlText.replace("x.com", "twitter.com", false)
                }
                var videoId: String? = null
                if (urlText != null && urlText.contains("https:")) {
                    val idStart = urlText.indexOf("https:")
                    videoId = urlText.substring(idStart)
                }
                owner.loadTweetUrl(activity, videoId)
            }
        }
    }
}

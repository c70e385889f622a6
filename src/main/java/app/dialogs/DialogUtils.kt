/*
 * Builds the app's alert dialogs and popups and holds small helpers for image header parsing,
 * theme attribute lookup, OkHttp response checks and a translation animator. Most show methods
 * inflate a layout and look up each view they need, throwing with that view's resource name if one
 * is missing. They then show an AlertDialog over a transparent window background and hand each
 * button a listener object built from the caller's callback and a numeric code. The companion's
 * dialog field is a shared slot: several methods dismiss the alert held there before storing their
 * own, and popupWindow does the same for the popup menu. The overloads that take a Context or
 * FragmentActivity cast it to the type the main version needs and forward to that version.
 */
package app.dialogs

import app.player.controls.ActionClickListener
import databinding.DialogBinding
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.ui.click.ClickHandler
import app.ui.ClearTextListener
import app.ui.DialogClickListener
import app.ui.DialogDismissListener
import app.ui.DismissingBooleanClickListener
import app.ui.DismissingCounterClickListener
import app.ui.ImageTargetListener
import app.ui.KeyboardShowRunnable
import app.ui.MultiChoiceClickListener
import app.ui.PopupDismissListener
import app.ui.RenameClickListener
import app.ui.DialogDismissListener2 as RenameDialogDismissListener
import app.callbacks.DispatchingRunnable
import kotlin.math.roundToInt
import okhttp3.Response
import renrano.allvideodownloader.hdvideodownloaderapp.R
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.l1_2
import androidx.appcompat.widget.n1_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.transition.Transition
import androidx.transition.TransitionValues
import kotlin.jvm.internal.ClassReference
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.BaseInterpolator
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.InputStream
import java.io.Reader
import java.nio.ByteBuffer
import java.util.ArrayList

abstract class DialogUtils {

    abstract fun bindState(holder: u.f_2, cache: u.f_2)
    abstract fun onEquals(elt1: AbstractResolvableFuture<*>, elt2: Any?, holder1: Any?): Boolean
    abstract fun onCompare(key1: AbstractResolvableFuture<*>, value1: u.f_2, value2: u.f_2): Boolean
    abstract fun onMerge(key: AbstractResolvableFuture<*>, value1: u.c_2, value2: u.c_2): Boolean
    abstract fun onScroll(target: Any?, dx: Float, dy: Float)

    /**
     * Both default to null, so a subclass only overrides the getters it has a value for.
     */
    open val title: String? get() = null
    open val subtitle: String? get() = null

    abstract fun setStatusBarColor(color: Int)
    abstract fun isExpanded(): Boolean
    abstract fun applyWindowState(oldState: androidx.activity.SystemBarStyle, newState: androidx.activity.SystemBarStyle, window: Window?, decorView: View, requestFit: Boolean, checkBounds: Boolean)

    /**
     * The default does nothing, so a subclass can ignore visibility changes without overriding
     * this.
     */
    open fun onVisibilityChanged(visible: Boolean) { /* Optional */ }

    abstract fun reportCrash(value: u.f_2, state: Thread)

    abstract fun setOrientation(orientation: Int)
    abstract fun setKeepScreenOn(keepScreenOn: Boolean)
    abstract fun onDismissed()

    /**
     * The default is a no-op, and the window passed in may be null.
     */
    open fun onWindowReady(window: Window?) { /* Optional */ }

    companion object {
        /**
         * Holds one alert at a time across the whole process, not per activity. showInDialogSlot
         * and most show methods dismiss what is here and then store their new dialog, so at most
         * one alert that went through the slot stays visible.
         */
        @JvmField var dialog: AlertDialog? = null
        /**
         * The popup menu stored by showPopupMenu. That method dismisses the previous popup before
         * storing the new one.
         */
        @JvmField var popupWindow: PopupWindow? = null
        /**
         * elapsedRealtime() of the last showInfoDialog call that got past the one-second debounce.
         * Starts at 0, so the first call after boot always passes.
         */
        var lastClickTime: Long = 0

        /**
         * The Nothing return type lets callers write return viewNotFoundException(...) inside Unit
         * functions and after an elvis operator. getResourceName gives the full "package:id/entry"
         * form, which goes into the message.
         */
        private fun viewNotFoundException(root: View, id: Int): Nothing {
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        /**
         * Asks each parser in list order and returns the first answer other than UNKNOWN. A null
         * buffer or an empty list gives UNKNOWN.
         */
        @JvmStatic
        fun getImageType(list: ArrayList<com.bumptech.glide.load.ImageHeaderParser>, buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            val size = list.size
            for (index in 0 until size) {
                // An exception from a parser propagates out of the loop after the finally block
                // has run.
                val imageType = try {
                    list[index].getType(buffer)
                } finally {
                    // The finally block rewinds the buffer even when getType throws. Without it,
                    // the next parser would start reading where the previous one stopped.
                    buffer.position(0)
                }
                if (imageType != ImageType.UNKNOWN) {
                    return imageType
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        fun getMimeType(mediaType: PickVisualMedia.VisualMediaType): String? {
            // Only two subtypes are mapped: ImageOnly gives a wildcard image MIME type and
            // ImageAndVideo gives null.
            if (mediaType is PickVisualMedia.ImageOnly) {
                return "image/*"
            }
            if (mediaType is PickVisualMedia.ImageAndVideo) {
                return null
            }
            // Any other VisualMediaType subtype reaches this line and throws.
            throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun showNoInternetDialog(activity: Activity) {
            // The previous slot dialog is closed first, so a repeated call replaces the alert
            // instead of stacking a second one.
            dialog?.dismiss()
            // A null click listener still lets the OK button close the dialog, because AlertDialog
            // dismisses after any button press.
            dialog = AlertDialog.Builder(activity).setMessage(R.string.no_internet).setPositiveButton(android.R.string.ok, null).show()
        }

        /**
         * The dialog is local and does not go into the shared slot. info_message is only checked
         * for presence, so the layout must contain all three views.
         */
        @JvmStatic
        fun showEditDialog(activity: AppCompatActivity, newValue: String, updateValue: (Any?) -> Unit) {
            val builder = AlertDialog.Builder(activity)
            val root = activity.layoutInflater.inflate(R.layout.dialog_edit_hide, null, false)
            // Each lookup throws through viewNotFoundException before anything is shown, so a
            // broken layout never produces a half-wired dialog.
            val closeDialog: MaterialButton = ViewBindings.findChildViewById(root, R.id.action_edit) as MaterialButton?
                ?: return viewNotFoundException(root, R.id.action_edit)
            val newValueEditText: AppCompatTextView = ViewBindings.findChildViewById(root, R.id.edit_value) as AppCompatTextView?
                ?: return viewNotFoundException(root, R.id.edit_value)
            if (ViewBindings.findChildViewById(root, R.id.info_message) as AppCompatTextView? == null) {
                return viewNotFoundException(root, R.id.info_message)
            }
            builder.setView(root as RelativeLayout)
            val dialog = builder.create()
            // The transparent window background lets the inflated layout's own shape and corners
            // be the only visible frame. Without it, the default dialog frame draws around the
            // layout.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            // The text is set after show() on a view the dialog already holds, so it appears on
            // the next frame.
            newValueEditText.text = newValue
            // The listener gets the dialog, so it can dismiss it, along with the caller's callback
            // and code 4.
            closeDialog.setOnClickListener(DismissingBooleanClickListener(dialog, updateValue, 4))
        }

        /** showPopupMenu for callers holding a Context and any one-argument callback. */
        @JvmStatic
        fun showPopupMenu(context: Context, view: View, callback: Function1<*, *>) {
            // A Context that is not an AppCompatActivity throws ClassCastException here. The
            // callback cast is unchecked, so a mismatched argument type fails only when a menu
            // item calls it.
            @Suppress("UNCHECKED_CAST")
            showPopupMenu(context as AppCompatActivity, view, callback as (Any?) -> Unit)
        }

        /**
         * Shows the share popup below view with four icon buttons. Each button reports its own
         * code to callback, and the four text labels are only checked for presence.
         */
        @JvmStatic
        fun showPopupMenu(activity: AppCompatActivity, view: View, callback: (Any?) -> Unit) {
            // The layout is inflated with no parent, so the PopupWindow becomes its only
            // container.
            val content = activity.layoutInflater.inflate(R.layout.share_layout, null, false)

            val pleromaFEButton: AppCompatImageView? = ViewBindings.findChildViewById(content, R.id.pleroma_fe) as AppCompatImageView?
            if (pleromaFEButton == null) return viewNotFoundException(content, R.id.pleroma_fe)

            val profileButton: AppCompatImageView? = ViewBindings.findChildViewById(content, R.id.profile_window) as AppCompatImageView?
            if (profileButton == null) return viewNotFoundException(content, R.id.profile_window)

            val shareTextButton: AppCompatImageView? = ViewBindings.findChildViewById(content, R.id.share_text) as AppCompatImageView?
            if (shareTextButton == null) return viewNotFoundException(content, R.id.share_text)

            val keyboardButton: AppCompatImageView? = ViewBindings.findChildViewById(content, R.id.keyboard) as AppCompatImageView?
            if (keyboardButton == null) return viewNotFoundException(content, R.id.keyboard)

            ViewBindings.findChildViewById(content, R.id.text_edit) as AppCompatTextView?
                ?: return viewNotFoundException(content, R.id.text_edit)

            ViewBindings.findChildViewById(content, R.id.text_share) as AppCompatTextView?
                ?: return viewNotFoundException(content, R.id.text_share)

            ViewBindings.findChildViewById(content, R.id.text_keyboard) as AppCompatTextView?
                ?: return viewNotFoundException(content, R.id.text_keyboard)

            ViewBindings.findChildViewById(content, R.id.text_profile) as AppCompatTextView?
                ?: return viewNotFoundException(content, R.id.text_profile)

            // Closes a popup that is still showing before the static field is overwritten.
            // Otherwise the old popup could no longer be reached to dismiss it.
            popupWindow?.dismiss()
            // The width -1 is MATCH_PARENT. The height converts 90 dp to pixels (unit 1 is dip)
            // and rounds: at density 2.625 that is 236.25, which gives 236 px. Focusable true lets
            // the popup take key input and close on outside touch.
            val popup = PopupWindow(
                content as ConstraintLayout,
                -1,
                TypedValue.applyDimension(1, 90f, activity.resources.displayMetrics).roundToInt(),
                true
            )
            // The elevation gives the popup a shadow over the content beneath it.
            popup.elevation = 30f
            popupWindow = popup
            // Anchors the popup under view, 60 px lower than the anchor's bottom edge.
            popupWindow?.showAsDropDown(view, 0, 60)
            // applyDim has to run after showAsDropDown. The popup's root view only carries
            // WindowManager.LayoutParams once it is attached to a window.
            popupWindow?.let { applyDim(it) }

            // The four buttons share one callback. The code given to each listener is what tells
            // the caller which button was tapped.
            pleromaFEButton.setOnClickListener(MultiChoiceClickListener(8, callback))
            keyboardButton.setOnClickListener(MultiChoiceClickListener(7, callback))
            profileButton.setOnClickListener(MultiChoiceClickListener(6, callback))
            shareTextButton.setOnClickListener(MultiChoiceClickListener(9, callback))

            // The popup's dismiss listener is set last, after the popup is showing.
            popupWindow?.setOnDismissListener(PopupDismissListener(5))
        }

        /**
         * A fontScale of 1.3 or more counts as large: 1.3 gives true and 1.15 gives false.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Debounced, so a tap landing within one second of the last accepted call is ignored. If a
         * call is accepted at 5000 ms, a call at 5800 ms is dropped because 800 < 1000, and a call
         * at 6000 ms goes through.
         */
        @JvmStatic
        fun showInfoDialog(activity: Activity) {
            // Checks the elapsed time before any work, so an ignored call neither inflates a
            // layout nor touches the slot.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
            // Only accepted calls restart the one-second window.
            lastClickTime = SystemClock.elapsedRealtime()

            val builder = AlertDialog.Builder(activity)
            // All five views are required, though info_title and info_message are only checked for
            // presence.
            val layout = activity.layoutInflater.inflate(R.layout.dialog_exit, null, false)

            val ok: MaterialButton? = ViewBindings.findChildViewById(layout, R.id.info_ok) as MaterialButton?
            if (ok == null) return viewNotFoundException(layout, R.id.info_ok)

            val iconImg: AppCompatImageView? = ViewBindings.findChildViewById(layout, R.id.icon_img) as AppCompatImageView?
            if (iconImg == null) return viewNotFoundException(layout, R.id.icon_img)

            val infoMessage: AppCompatTextView? = ViewBindings.findChildViewById(layout, R.id.cancel_text) as AppCompatTextView?
            if (infoMessage == null) return viewNotFoundException(layout, R.id.cancel_text)

            ViewBindings.findChildViewById(layout, R.id.info_title) as AppCompatTextView? ?: return viewNotFoundException(layout, R.id.info_title)
            ViewBindings.findChildViewById(layout, R.id.info_message) as AppCompatTextView? ?: return viewNotFoundException(layout, R.id.info_message)

            builder.setView(layout as RelativeLayout)

            // Swaps the new dialog into the shared slot after closing whatever alert was there.
            dialog?.dismiss()
            dialog = builder.create()
            // The transparent window background lets the layout draw its own frame.
            dialog?.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            dialog?.show()

            // Listeners are attached after show(). The cancel_text view gets the counter listener
            // with code 0, and the OK button gets the action listener with code 7 and the
            // activity.
            infoMessage.setOnClickListener(DismissingCounterClickListener(0))
            ok.setOnClickListener(ActionClickListener(7, activity))
            dialog?.setOnDismissListener(DialogDismissListener(1))
        }

        /**
         * Reads the reader to its end and returns everything read. An empty reader gives "". The
         * reader is left open for the caller to close.
         */
        @JvmStatic
        fun readAll(reader: Reader): String {
            return buildString {
                // Chunks of DEFAULT_BUFFER_SIZE characters are appended as they come, so the input
                // can be any length.
                val buffer = CharArray(DEFAULT_BUFFER_SIZE)
                var read = reader.read(buffer)
                // read() returns -1 at end of input. A read of 0 characters appends nothing and
                // loops again.
                while (read >= 0) {
                    append(buffer, 0, read)
                    read = reader.read(buffer)
                }
            }
        }

        /**
         * Shows a non-cancelable rename editor for filename. The text field holds the name without
         * a media extension, and the save listener receives everything it needs to do the rename
         * and report back through onRenameComplete.
         */
        @JvmStatic
        fun showRenameDialog(
            activity: AppCompatActivity,
            filename: String,
            menuFile: File,
            onRenameComplete: (Boolean, String?) -> Unit
        ) {
            // These Ref cells start empty (null, or false for isSuccessful) and go only to the
            // save listener. This method never reads them back.
            val outputFile = kotlin.jvm.internal.Ref.ObjectRef<File>()
            val extension = kotlin.jvm.internal.Ref.ObjectRef<String>()
            val newFileName = kotlin.jvm.internal.Ref.ObjectRef<String>()
            val inputFile = kotlin.jvm.internal.Ref.ObjectRef<File>()
            val isSuccessful = kotlin.jvm.internal.Ref.BooleanRef()

            val builder = AlertDialog.Builder(activity)
            val binding = DialogBinding.inflate(activity.layoutInflater)
            val handler = Handler(Looper.getMainLooper())
            builder.setView(binding.root as RelativeLayout)
            // Not cancelable, so back presses and outside touches leave the dialog open. Only the
            // listeners wired below can close it.
            builder.setCancelable(false)

            // The rename dialog takes the shared slot, replacing any alert already there.
            dialog?.dismiss()
            dialog = builder.create()
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.show()

            // Only names ending in .mp4, .jpg or .mp3 lose their extension, and the test is
            // case-sensitive, so "a.MP4" stays whole. "clip.mp4" becomes "clip".
            val nameToEdit =
                when {
                    filename.endsWith(".mp4") || filename.endsWith(".jpg") || filename.endsWith(".mp3") -> {
                        var name = filename.substringBeforeLast('.', filename)
                        // A base name ending in "Audio" is cut at its last underscore:
                        // "song_Audio.mp3" gives "song_Audio", then "song". With no underscore,
                        // "Audio.mp3" stays "Audio".
                        if (name.endsWith("Audio")) {
                            name = name.substringBeforeLast('_', name)
                        }
                        name
                    }
                    else -> filename
                }
            binding.editor.apply {
                setText(nameToEdit)
                // Puts the cursor after the last character so typing extends the name.
                setSelection(length())
            }

            // The keyboard runnable runs 200 ms later on the main thread, after show() has
            // returned. The cancel listener and the dismiss listener get the same handler.
            handler.postDelayed(KeyboardShowRunnable(binding, 0), 200)

            binding.clearButton.setOnClickListener(ClearTextListener(binding, 0))
            binding.cancelButton.setOnClickListener(ClickHandler(binding, 2, handler))
            // The listener gets both the edited base name and the original filename. The extension
            // taken off above is not put back here.
            binding.saveButton.setOnClickListener(
                RenameClickListener(
                    binding,
                    nameToEdit,
                    activity,
                    outputFile,
                    filename,
                    isSuccessful,
                    menuFile,
                    extension,
                    newFileName,
                    inputFile,
                    onRenameComplete
                ))
            // The dismiss listener gets the same handler and binding that the keyboard runnable
            // and the cancel button use.
            dialog?.setOnDismissListener(RenameDialogDismissListener(handler, binding))
        }

        /**
         * On API 26 and later, the tooltip goes to l1_2.a and the method returns.
         */
        @JvmStatic
        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            if (Build.VERSION.SDK_INT >= 26) {
                l1_2.a(view, tooltipText)
                return
            }
            // Older platforms fall back to the compat tooltip handler
            val pendingHandler = n1_2.P_3
            // If the x field of n1_2.P_3 is this exact view, compared by identity, n1_2.b(null) is
            // called first.
            if (pendingHandler != null && pendingHandler.x === view) {
                n1_2.b(null)
            }
            // TextUtils.isEmpty is true for both null and "". In that case the view's long-click
            // and hover listeners are cleared and it stops being long-clickable.
            if (TextUtils.isEmpty(tooltipText)) {
                val activeHandler = n1_2.Q
                // Before the clearing, if the x field of n1_2.Q is this view, its a() is called.
                if (activeHandler != null && activeHandler.x === view) {
                    activeHandler.a()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
                return
            }
            // Non-empty text constructs n1_2 with the view and the text. The new instance is not
            // kept here.
            n1_2(view, tooltipText)
        }

        /**
         * Five views are required, but only two get listeners: edit reports code 12, and the view
         * found under cancel_text reports code 13.
         */
        @JvmStatic
        fun showChoiceDialog(activity: Activity, f: (Any?) -> Unit) {
            val builder = AlertDialog.Builder(activity)
            val layout = LayoutInflater.from(activity).inflate(R.layout.dialog_simple_choice, null, false)

            val edit: MaterialButton = ViewBindings.findChildViewById(layout, R.id.edit) as MaterialButton?
                ?: return viewNotFoundException(layout, R.id.edit)
            val shareLayout: AppCompatImageView = ViewBindings.findChildViewById(layout, R.id.share_layout) as AppCompatImageView? ?:
                return viewNotFoundException(layout, R.id.share_layout)
            val printCounter: AppCompatTextView = ViewBindings.findChildViewById(layout, R.id.print_counter) as AppCompatTextView? ?:
                return viewNotFoundException(layout, R.id.print_counter)
            ViewBindings.findChildViewById(layout, R.id.share_icon) as AppCompatTextView? ?:
                return viewNotFoundException(layout, R.id.share_icon)
            // The local name shareIcon holds the view found under R.id.cancel_text, not the
            // share_icon view checked just above.
            val shareIcon: AppCompatTextView = ViewBindings.findChildViewById(layout, R.id.cancel_text) as AppCompatTextView? ?:
                return viewNotFoundException(layout, R.id.cancel_text)

            // The slot dialog is dismissed only after every lookup has passed, so a missing view
            // leaves the current alert in place.
            builder.setView(layout as RelativeLayout)
            dialog?.dismiss()
            dialog = builder.create()
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.show()

            // Both buttons call the same f. The code passed with each listener is what separates
            // them.
            edit.setOnClickListener(MultiChoiceClickListener(12, f))
            shareIcon.setOnClickListener(MultiChoiceClickListener(13, f))

            dialog?.setOnDismissListener(DialogDismissListener(9))
        }

        /**
         * The layout is inflated and the button listeners are wired here, but the dialog is built
         * and shown by DispatchingRunnable on a later main-thread turn. That runnable receives the
         * builder with code 10.
         */
        @JvmStatic
        fun showSimpleDialog(activity: Activity, f: (Any?) -> Unit) {
            val builder = AlertDialog.Builder(activity)
            val layout = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_binary, null, false)
            val exit: MaterialButton = ViewBindings.findChildViewById(layout, R.id.exit) as MaterialButton?
                ?: return viewNotFoundException(layout, R.id.exit)
            val stayExecuting: MaterialButton = ViewBindings.findChildViewById(layout, R.id.stay_executing) as MaterialButton? ?:
                return viewNotFoundException(layout, R.id.stay_executing)
            ViewBindings.findChildViewById(layout, R.id.icon_img) as AppCompatImageView? ?:
                return viewNotFoundException(layout, R.id.icon_img)
            ViewBindings.findChildViewById(layout, R.id.info_title) as AppCompatTextView? ?:
                return viewNotFoundException(layout, R.id.info_title)
            ViewBindings.findChildViewById(layout, R.id.info_message) as AppCompatTextView? ?:
                return viewNotFoundException(layout, R.id.info_message)

            builder.setView(layout as RelativeLayout)
            // Any alert in the shared slot is closed before the posted runnable builds the new
            // one.
            dialog?.dismiss()

            Handler(Looper.getMainLooper()).post(DispatchingRunnable(10, builder))

            // The exit button reports code 2 and stay_executing reports code 3, both through f.
            exit.setOnClickListener(MultiChoiceClickListener(2, f))
            stayExecuting.setOnClickListener(MultiChoiceClickListener(3, f))
            dialog?.setOnDismissListener(DialogDismissListener(4))
        }

        /**
         * Copies value through newBuilder() and replaces only the body with the one ib.a returns
         * for the original body's content type and length. The headers and the rest stay as they
         * were.
         */
        @JvmStatic
        fun rebuildResponse(value: Response): Response {
            val builder = value.newBuilder()
            val body = value.body
            // The !! throws NullPointerException when the response has no body.
            builder.body(ib.a(body!!.contentType(), body.contentLength()))
            return builder.build()
        }

        /**
         * Shows a suggestion list under view and passes the popup and its RecyclerView to onOk,
         * which fills the list and must dismiss the popup itself. The popup is not stored in any
         * shared field.
         */
        @JvmStatic
        fun showSuggestionPopup(
            activity: AppCompatActivity,
            view: AppCompatEditText,
            onOk: (PopupWindow, RecyclerView) -> Unit
        ) {
            // LAYOUT_INFLATER_SERVICE returns the activity's themed inflater, so the popup layout
            // picks up the activity theme.
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val suggestionsRoot = inflater.inflate(R.layout.popup_suggestions, null, false)

            val recyclerView: RecyclerView? = ViewBindings.findChildViewById(suggestionsRoot, R.id.suggestions_recycler_icon) as RecyclerView?
            if (recyclerView == null) return viewNotFoundException(suggestionsRoot, R.id.suggestions_recycler_icon)

            // A full-width, wrap-height popup that is not focusable, so key input and typing stay
            // with the edit text underneath.
            val popup =
                PopupWindow(
                    suggestionsRoot as CardView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
                )
            popup.elevation = 10.0f
            // INPUT_METHOD_NEEDED makes the popup work alongside an input method while the
            // keyboard is up, even though it is not focusable.
            popup.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            // The -10 px vertical offset pulls the popup up so it slightly overlaps the field's
            // bottom edge.
            popup.showAsDropDown(view, 0, -10)
            // These two flags are changed after the popup is showing, so they only take effect
            // through the update() call below. Outside touches then dismiss the popup.
            popup.isFocusable = false
            popup.isOutsideTouchable = true
            popup.update()

            // onOk runs synchronously after the popup is on screen.
            onOk(popup, recyclerView)
        }

        /**
         * The buttons are found with findViewById as nullable values, so a missing button just
         * gets no listener instead of throwing. The dialog is local, not stored in the slot.
         */
        @JvmStatic
        fun showOptionsDialog(activity: AppCompatActivity, onClickWithMessage: (Any?) -> Unit) {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            val inflater = activity.layoutInflater
            val done = inflater.inflate(R.layout.start_dialog, null)
            alertDialogBuilder.setView(done)

            val dialog: AlertDialog = alertDialogBuilder.create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

            val share: MaterialButton? = done.findViewById(R.id.share_menu)
            val edit: MaterialButton? = done.findViewById(R.id.edit_menu)
            val later: MaterialButton? = done.findViewById(R.id.later)

            // share and edit report codes 2 and 3 through the callback. Their listeners also get
            // the dialog.
            share?.setOnClickListener(DismissingBooleanClickListener(onClickWithMessage, dialog, 2))
            edit?.setOnClickListener(DismissingBooleanClickListener(onClickWithMessage, dialog, 3))
            // later gets only the dialog and code 0, so it does not call back to the caller.
            later?.setOnClickListener(DialogClickListener(dialog, 0))
        }

        /**
         * Does nothing when activity is null. The flag picks the single-item or multiple-item
         * texts, and the dialog stays local, outside the slot.
         */
        @JvmStatic
        fun showDeleteDialog(activity: AppCompatActivity?, hasMoreThanOneReply: Boolean, onClickWithMessage: (Any?) -> Unit) {
            if (activity != null) {
                val builder = AlertDialog.Builder(activity)
                val inflater = activity.layoutInflater
                val view = inflater.inflate(R.layout.dialog_delete, null, false)
                val done: MaterialButton = ViewBindings.findChildViewById(view, R.id.action_confirm) as MaterialButton? ?:
                    return viewNotFoundException(view, R.id.action_confirm)
                val dialogDecInfo: AppCompatImageView = ViewBindings.findChildViewById(view, R.id.icon_dec_info) as AppCompatImageView? ?:
                    return viewNotFoundException(view, R.id.icon_dec_info)
                // setView comes before the remaining lookups, but any missing view still throws
                // before the dialog is created or shown.
                builder.setView(view as RelativeLayout)

                val cancel: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.cancel_text) as AppCompatTextView? ?:
                    return viewNotFoundException(view, R.id.cancel_text)
                ViewBindings.findChildViewById(view, R.id.dialog_cancel) as AppCompatTextView? ?:
                    return viewNotFoundException(view, R.id.dialog_cancel)
                val titleInfo: TextView = ViewBindings.findChildViewById(view, R.id.title_info) as AppCompatTextView? ?:
                    return viewNotFoundException(view, R.id.title_info)
                val messageInfo: TextView = ViewBindings.findChildViewById(view, R.id.message_info) as AppCompatTextView? ?:
                    return viewNotFoundException(view, R.id.message_info)
                ViewBindings.findChildViewById(view, R.id.gone_view) as AppCompatTextView? ?:
                    return viewNotFoundException(view, R.id.gone_view)
                // Created only after all seven lookups have passed.
                val dialog: AlertDialog = builder.create()
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()

                // true selects the multiple-item title and body, and false selects the single-item
                // pair.
                when (hasMoreThanOneReply) {
                    true -> {
                        titleInfo.setText(R.string.title_delete_multiple)
                        messageInfo.setText(R.string.body_delete_multiple)
                    }
                    else -> {
                        titleInfo.setText(R.string.title_delete)
                        messageInfo.setText(R.string.body_delete)
                    }
                }

                // Confirm reports code 5 and cancel reports code 6, each through the same callback
                // and with the dialog.
                done.setOnClickListener(DismissingBooleanClickListener(onClickWithMessage, dialog, 5))
                cancel.setOnClickListener(DismissingBooleanClickListener(onClickWithMessage, dialog, 6))
            }
        }

        /** The notice shown when a restricted site is opened while that is not allowed. */
        @JvmStatic
        fun showNotAllowedDialog(activity: Activity) = showNoticeDialog(activity)

        /**
         * Closes any alert in the shared slot, then shows this notice. The local val below shadows
         * the companion field, so the new dialog itself is not stored in the slot.
         */
        @JvmStatic
        fun showNoticeDialog(activity: Activity) {
            val builder = AlertDialog.Builder(activity)
            val inflater = activity.layoutInflater
            val layout = inflater.inflate(R.layout.dialog_attention, null, false)

            val button: MaterialButton? = ViewBindings.findChildViewById(layout, R.id.action_icon) as MaterialButton?
            if (button == null) return viewNotFoundException(layout, R.id.action_icon)

            val titleTextView: AppCompatTextView? = ViewBindings.findChildViewById(layout, R.id.dialog_title) as AppCompatTextView?
            if (titleTextView == null) return viewNotFoundException(layout, R.id.dialog_title)

            val contentTextView: AppCompatTextView? = ViewBindings.findChildViewById(layout, R.id.dialog_content) as AppCompatTextView?
            if (contentTextView == null) return viewNotFoundException(layout, R.id.dialog_content)
            builder.setView(layout as RelativeLayout)
            dialog?.dismiss()
            // Only the button's listener, which gets this local dialog, can dismiss it from code.
            val dialog = builder.create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            button.setOnClickListener(DialogClickListener(dialog, 1))
        }

        /**
         * Does nothing when activity is null. The description text is written into the
         * dialog_title view, and dialog_content is only checked for presence.
         */
        @JvmStatic
        fun showMessageDialog(activity: AppCompatActivity?, description: String) {
            if (activity != null) {
                val builder = AlertDialog.Builder(activity)
                val layout = activity.layoutInflater.inflate(R.layout.dialog_shortcut_supported, null, false)

                val actionIcon: MaterialButton? = ViewBindings.findChildViewById(layout, R.id.action_icon) as MaterialButton?
                if (actionIcon == null) return viewNotFoundException(layout, R.id.action_icon)

                // This view is declared as TextView but found as AppCompatTextView, which is a
                // subclass, so the cast holds.
                val descriptionText: TextView? = ViewBindings.findChildViewById(layout, R.id.dialog_title) as AppCompatTextView?
                if (descriptionText == null) return viewNotFoundException(layout, R.id.dialog_title)

                ViewBindings.findChildViewById(layout, R.id.dialog_content) as AppCompatTextView?
                    ?: return viewNotFoundException(layout, R.id.dialog_content)

                builder.setView(layout as RelativeLayout)
                val dialog = builder.create()
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()

                // The description goes in after show(), replacing any title text from the layout.
                descriptionText.text = description

                actionIcon.setOnClickListener(DialogClickListener(dialog, 2))
            }
        }

        /**
         * Null throws NullPointerException with the caller's message, and any other value returns
         * normally.
         */
        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Accepts a half-open range from fromIndex to toIndex within length. (2, 5, 5) passes, and
         * so does (3, 3, 5), which is empty.
         */
        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, length: Int) {
            // Bounds are checked before order. (0, 6, 5) and (-1, -3, 5) both throw
            // IndexOutOfBoundsException.
            if (fromIndex < 0 || toIndex > length) {
                throw IndexOutOfBoundsException(
                    "fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + length
                )
            } else if (fromIndex > toIndex) {
                // Only reached when the bounds are valid: (4, 2, 5) throws
                // IllegalArgumentException.
                throw IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex)
            }
        }

        /**
         * A null response passes. Otherwise it must carry no network, cache or prior response.
         */
        @JvmStatic
        fun requireNoNestedResponses(
            name: String,
            response: Response?
        ) {
            // Checked in this order, and the first non-null one throws. A response with both a
            // network and a cache response reports name + ".networkResponse != null".
            if (response != null) {
                if (response.networkResponse != null) throw IllegalArgumentException("$name.networkResponse != null")
                if (response.cacheResponse != null) throw IllegalArgumentException("$name.cacheResponse != null")
                if (response.priorResponse != null) throw IllegalArgumentException("$name.priorResponse != null")
            }
        }

        /**
         * Uses the shared slot. isRetry picks the retry texts or the edit texts, and retry and
         * cancel report codes 4 and 5.
         */
        @JvmStatic
        fun showRetryDialog(activity: AppCompatActivity, isRetry: Boolean, onClickWithMessage: (Any?) -> Unit) {
            val builder = AlertDialog.Builder(activity)
            val root = activity.layoutInflater.inflate(R.layout.dialog_edit, null, false)
            val retryLabel: TextView =
                ViewBindings.findChildViewById(root, R.id.edit_label) as AppCompatTextView? ?: return viewNotFoundException(root, R.id.edit_label)
            val cancel: MaterialButton =
                ViewBindings.findChildViewById(root, R.id.cancel_edit_) as MaterialButton? ?: return viewNotFoundException(root, R.id.cancel_edit_)
            val retry: MaterialButton =
                ViewBindings.findChildViewById(root, R.id.retry_edit_) as MaterialButton? ?: return viewNotFoundException(root, R.id.retry_edit_)
            val info: TextView =
                ViewBindings.findChildViewById(root, R.id.edit_info) as AppCompatTextView? ?: return viewNotFoundException(root, R.id.edit_info)

            builder.setView(root as RelativeLayout)
            dialog?.dismiss()
            dialog = builder.create()
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.show()
            // The texts are filled after show(), so the layout's default strings are briefly on
            // screen.
            when (isRetry) {
                true -> {
                    info.text = activity.getString(R.string.retry_hide_post_message)
                    retryLabel.text = activity.getString(R.string.retry_hide_post_label)
                }
                else -> {
                    info.text = activity.getString(R.string.edit_hide_post_message)
                    retryLabel.text = activity.getString(R.string.edit_hide_post_label)
                }
            }
            retry.setOnClickListener(MultiChoiceClickListener(4, onClickWithMessage))
            cancel.setOnClickListener(MultiChoiceClickListener(5, onClickWithMessage))
            dialog?.setOnDismissListener(DialogDismissListener(6))
        }

        /**
         * The flag picks between two title and message pairs. update reports code 10 and cancel
         * reports code 11.
         */
        @JvmStatic
        fun showAlertDialog(activity: AppCompatActivity, isMastodon: Boolean, onClickWithMessage: (Any?) -> Unit) {
            val builder = AlertDialog.Builder(activity)
            val root = activity.layoutInflater.inflate(R.layout.dialog_containr, null, false)
            val customTitle: TextView =
                ViewBindings.findChildViewById(root, R.id.title_dialog) as AppCompatTextView? ?: return viewNotFoundException(root, R.id.title_dialog)
            val infoDialog: TextView =
                ViewBindings.findChildViewById(root, R.id.info_dialog) as AppCompatTextView? ?: return viewNotFoundException(root, R.id.info_dialog)
            val cancel: MaterialButton =
                ViewBindings.findChildViewById(root, R.id.cancel_button) as MaterialButton? ?: return viewNotFoundException(root, R.id.cancel_button)
            val update: MaterialButton =
                ViewBindings.findChildViewById(root, R.id.update_button) as MaterialButton? ?: return viewNotFoundException(root, R.id.update_button)

            builder.setView(root as RelativeLayout)
            // The texts are set before the dialog exists. The builder holds the same inflated
            // view, so they are already in place when it first draws.
            when (isMastodon) {
                true -> {
                    customTitle.text = activity.getString(R.string.title_dialog_masto)
                    infoDialog.text =
                        activity.getString(R.string.info_message_masto)
                }
                else -> {
                    customTitle.text =
                        activity.getString(R.string.title_dialog_social)
                    infoDialog.text = activity.getString(R.string.update_social)
                }
            }

            // The listeners are attached to the inflated views before create(), which works
            // because setView reuses these exact views.
            update.setOnClickListener(MultiChoiceClickListener(10, onClickWithMessage))
            cancel.setOnClickListener(MultiChoiceClickListener(11, onClickWithMessage))
            // The new dialog is stored in the shared slot.
            dialog = builder.create()
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.show()

            dialog?.setOnDismissListener(DialogDismissListener(8))
        }

        /**
         * Builds an animator that moves view's translation to the target values, or returns null
         * when it is already there. The caller starts the returned animator.
         */
        @JvmStatic
        fun animateTranslation(
            view: View,
            visItem: TransitionValues,
            cx: Int,
            cy: Int,
            animFromValueX: Float,
            animFromValueY: Float,
            animToValueX: Float,
            animToValueY: Float,
            interpolator: BaseInterpolator,
            onAnimationEnd: Transition
        ): ObjectAnimator? {
            val startTranslateX = view.translationX
            val startTranslateY = view.translationY
            var animatingValueX = animFromValueX
            var animatingValueY = animFromValueY
            // If visItem.view carries an IntArray under this tag, its entries 0 and 1 set the
            // start point in place of animFromValueX and Y.
            val location = visItem.view.getTag(R.id.pinned_view_location) as IntArray?
            if (location != null) {
                // The start is the tag's location minus cx and cy plus the current translation:
                // location [300, 500], cx 280, cy 450 and translation (0, 0) give (20, 50).
                animatingValueX = (-cx + location[0] + view.translationX)
                animatingValueY = (-cy + location[1] + view.translationY)
            }
            // The view jumps to the start translation before the animator exists, so the first
            // frame already matches the animation's first value.
            view.translationX = animatingValueX
            view.translationY = animatingValueY
            // When the start equals the target, no animator is returned and the view is left at
            // the target translation that was just set.
            if (animatingValueX == animToValueX && animatingValueY == animToValueY) return null
            val translateX =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, animatingValueX, animToValueX)
            val translateY =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, animatingValueY, animToValueY)
            val transAnim = ObjectAnimator.ofPropertyValuesHolder(view, translateX, translateY)
            // The translation before any change is recorded and passed to the listener together
            // with both views.
            val listener =
                X1.B_2(view, visItem.view, startTranslateX, startTranslateY)
            // One listener instance is added to both the Transition and the animator.
            onAnimationEnd.addListener(listener)
            transAnim.addListener(listener)
            transAnim.setInterpolator(interpolator)
            return transAnim
        }

        /** The media preview dialog under the name the file list uses (title = file name). */
        @JvmStatic
        fun showFileDialog(context: Context, title: String, path: String, onClick: (Any?) -> Any?) =
            showMediaPreviewDialog(context, title, path, onClick)

        /**
         * Shows a preview of the file at path with a download and a cancel button, which report
         * codes 0 and 1. The context must be an Activity. The dialog goes into the shared slot.
         */
        @JvmStatic
        fun showMediaPreviewDialog(
            context: Context,
            filename: String,
            path: String,
            onClick: (Any?) -> Any?
        ) {
            // A Context that is not an Activity throws ClassCastException here.
            val activity = context as Activity
            val alertDialogBuilder = AlertDialog.Builder(context)
            val inflater = activity.layoutInflater
            val done = inflater.inflate(R.layout.preview_media, null)
            alertDialogBuilder.setView(done)
            // Stored in the slot as soon as it is created.
            dialog = alertDialogBuilder.create()
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.show()
            val nameOfMedia: AppCompatTextView? = done.findViewById(R.id.name_of_media)
            nameOfMedia?.text = filename
            val buttonDone: MaterialButton? = done.findViewById(R.id.action_download)
            buttonDone?.setOnClickListener(MultiChoiceClickListener(0, onClick))
            val buttonCancel: MaterialButton? = done.findViewById(R.id.action_cancel)
            buttonCancel?.setOnClickListener(MultiChoiceClickListener(1, onClick))
            val lottieAnimation: LottieAnimationView? = done.findViewById(R.id.voice_sound_wave)
            val previewImg: AppCompatImageView? = done.findViewById(R.id.preview)
            // The extension test ignores case, so "a.MP3" also gets the animation. INVISIBLE hides
            // a view while keeping its place in the layout.
            if (filename.endsWith(".mp3", true)) {
                lottieAnimation?.visibility = View.VISIBLE
                previewImg?.visibility = View.INVISIBLE
            } else {
                lottieAnimation?.visibility = View.INVISIBLE
                previewImg?.visibility = View.VISIBLE
                // A thumbnail request at a size multiplier of 0.1 is built to load alongside the
                // full image.
                val thumbnail = com.bumptech.glide.Glide.with(activity.applicationContext)
                    .`as`(Drawable::class.java)
                    .sizeMultiplier(0.1F)
                // DATA caches the source bytes on disk, and skipMemoryCache skips the memory
                // cache. The placeholder and the error state share one icon, and previewImg!!
                // throws if the layout has no preview view.
                com.bumptech.glide.Glide.with(activity.applicationContext)
                    .load(path).thumbnail(thumbnail)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).skipMemoryCache(true).centerCrop()
                    .placeholder(R.drawable.ic_baseline_insert_photo_24)
                    .error(R.drawable.ic_baseline_insert_photo_24).listener(ImageTargetListener(previewImg, 0) as com.bumptech.glide.request.RequestListener<Drawable>)
                    .into(previewImg!!)
            }
        }

        /**
         * Both buttons get the same callback and the local dialog, and report codes 0 and 1.
         */
        @JvmStatic
        fun showSaveDialog(activity: AppCompatActivity, onClick: (Any?) -> Unit) {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            val inflater = activity.layoutInflater
            val done = inflater.inflate(R.layout.save_clipboard, null)
            alertDialogBuilder.setView(done)
            val dialog = alertDialogBuilder.create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            // findViewById's platform type is assigned to a non-null declaration, so a missing
            // view throws NullPointerException right here.
            val actionNotCopy: MaterialButton = done.findViewById(R.id.action_not_copy)
            actionNotCopy.setOnClickListener(DismissingBooleanClickListener(dialog, onClick, 0))
            val actionCopy: MaterialButton = done.findViewById(R.id.action_copy)
            actionCopy.setOnClickListener(DismissingBooleanClickListener(dialog, onClick, 1))
        }

        /**
         * Dims everything behind a popup that is already showing.
         */
        @JvmStatic
        fun applyDim(popupWindow: PopupWindow?) {
            val container: View? = popupWindow?.contentView?.rootView
            val context = popupWindow?.contentView?.context
            val wm = context?.getSystemService("window") as? WindowManager
            // Only a showing popup has a window root view whose params are
            // WindowManager.LayoutParams. Before showing, this cast fails.
            val p = container?.layoutParams as WindowManager.LayoutParams
            // OR-ing in FLAG_DIM_BEHIND keeps the flags already set. A dimAmount of 0.5 darkens
            // the content behind by half.
            p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            p.dimAmount = 0.5f
            // The new params take effect only when passed back through updateViewLayout. "window"
            // is the window service name.
            wm?.updateViewLayout(container, p)
        }

        /**
         * Does nothing when activity is null. Only the done button gets a listener, and the other
         * three views are only checked for presence.
         */
        @JvmStatic
        fun showScrollDialog(activity: AppCompatActivity?) {
            if (activity != null) {
                val builder = AlertDialog.Builder(activity)
                val inflater = activity.layoutInflater
                val view = inflater.inflate(R.layout.dialog_scroll_to_the_top, null, false)
                val done: MaterialButton = ViewBindings.findChildViewById(view, R.id.action_edit_) as MaterialButton? ?:
                    return viewNotFoundException(view, R.id.action_edit_)
                builder.setView(view as RelativeLayout)

                ViewBindings.findChildViewById(view, R.id.scroll_dialog) as ScrollView? ?:
                    return viewNotFoundException(view, R.id.scroll_dialog)

                ViewBindings.findChildViewById(view, R.id.tv_header) as AppCompatTextView? ?:
                    return viewNotFoundException(view, R.id.tv_header)

                ViewBindings.findChildViewById(view, R.id.tv_content) as AppCompatTextView? ?:
                    return viewNotFoundException(view, R.id.tv_content)

                // The slot's previous alert is closed only after every lookup has passed.
                dialog?.dismiss()
                val dialog = builder.create()
                val window = dialog.window
                // A transparent ColorDrawable has the same effect as the transparent resource the
                // other dialogs use.
                window?.setBackgroundDrawable(
                    ColorDrawable(androidx.core.content.ContextCompat.getColor(activity, android.R.color.transparent))
                )

                dialog.show()
                this.dialog = dialog

                done.setOnClickListener(DismissingCounterClickListener(2))
                this.dialog?.setOnDismissListener(DialogDismissListener(5))
            }
        }

        /** showEditDialog for fragment callers holding the FragmentActivity from requireActivity(). */
        @JvmStatic
        fun showEditDialog(activity: FragmentActivity, newValue: String, updateValue: (Any?) -> Unit) {
            // A FragmentActivity that is not an AppCompatActivity throws ClassCastException.
            showEditDialog(activity as AppCompatActivity, newValue, updateValue)
        }

        /** showRenameDialog for callers holding the activity as a Context. */
        @JvmStatic
        fun showRenameDialog(context: Context, filename: String, menuFile: File, onRenameComplete: (Boolean, String?) -> Unit) {
            // Throws ClassCastException unless context is an AppCompatActivity.
            showRenameDialog(context as AppCompatActivity, filename, menuFile, onRenameComplete)
        }

        /** showSaveDialog for fragment callers holding the FragmentActivity from requireActivity(). */
        @JvmStatic
        fun showSaveDialog(activity: FragmentActivity, onClick: (Any?) -> Unit) =
            showSaveDialog(activity as AppCompatActivity, onClick)

        /** showOptionsDialog for fragment callers holding the FragmentActivity from requireActivity(). */
        @JvmStatic
        fun showOptionsDialog(activity: FragmentActivity, onClickWithMessage: (Any?) -> Unit) {
            // The cast throws for a FragmentActivity that is not an AppCompatActivity.
            showOptionsDialog(activity as AppCompatActivity, onClickWithMessage)
        }

        /** showRetryDialog for fragment callers holding the FragmentActivity from requireActivity(). */
        @JvmStatic
        fun showRetryDialog(activity: FragmentActivity, isRetry: Boolean, onClickWithMessage: (Any?) -> Unit) {
            // The cast throws for a FragmentActivity that is not an AppCompatActivity.
            showRetryDialog(activity as AppCompatActivity, isRetry, onClickWithMessage)
        }

        /** showAlertDialog for fragment callers holding the FragmentActivity from requireActivity(). */
        @JvmStatic
        fun showAlertDialog(activity: FragmentActivity, isMastodon: Boolean, onClickWithMessage: (Any?) -> Unit) {
            // The cast throws for a FragmentActivity that is not an AppCompatActivity.
            showAlertDialog(activity as AppCompatActivity, isMastodon, onClickWithMessage)
        }

        /** showScrollDialog for fragment callers holding getActivity(), which may be null. */
        @JvmStatic
        fun showScrollDialog(activity: FragmentActivity?) {
            // A null activity stays null through the cast, and the called method then does
            // nothing.
            showScrollDialog(activity as AppCompatActivity?)
        }

        /**
         * Asks to delete the selected items. The callback gets true for delete and false for
         * cancel. (showDeleteDialog's texts are the WhatsApp folder grant prompt's.)
         */
        @JvmStatic
        fun showConfirmDialog(activity: Activity, callback: Function1<*, *>) {
            // There is no cancel listener, so closing the dialog with back or an outside touch
            // leaves the callback uncalled. Each button calls it once.
            @Suppress("UNCHECKED_CAST")
            val answer = callback as (Any?) -> Any?
            showInDialogSlot(AlertDialog.Builder(activity)
                .setTitle(R.string.delete_selected_title)
                .setMessage(R.string.delete_selected_message)
                .setPositiveButton(R.string.delete_selected_confirm) { _, _ -> answer(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> answer(false) })
        }

        /**
         * Asks before one saved video is deleted, showing its name and path. The callback gets true
         * when the user deletes and false on cancel; the shared dialog slot holds it.
         */
        @JvmStatic
        fun showDeleteDialog(activity: AppCompatActivity?, name: String, path: String, onResult: Function1<*, *>) {
            // A null activity returns before anything is built. Back and outside touches do not
            // call onResult.
            if (activity == null) return
            @Suppress("UNCHECKED_CAST")
            val answer = onResult as (Any?) -> Any?
            showInDialogSlot(AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dl_delete_question, name))
                .setMessage(path)
                .setPositiveButton(R.string.dl_menu_delete) { _, _ -> answer(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> answer(false) })
        }

        /**
         * Explains that a permission is needed before it is requested. The callback gets true when
         * the user goes on and false when the dialog is cancelled; the shared dialog slot holds it.
         */
        @JvmStatic
        fun showPermissionDialog(activity: Activity, callback: Function1<*, *>) {
            // The cancel listener also answers false. The Cancel button dismisses rather than
            // cancels, and a back press cancels, so either way the callback gets false exactly
            // once.
            @Suppress("UNCHECKED_CAST")
            val answer = callback as (Any?) -> Any?
            showInDialogSlot(AlertDialog.Builder(activity)
                .setTitle(R.string.permission_not_available_title)
                .setMessage(R.string.permission_not_available_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> answer(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> answer(false) }
                .setOnCancelListener { answer(false) })
        }

        /**
         * Shows a saved file's name, folder, size and last change. Closing it with OK gives the
         * callback true.
         */
        @JvmStatic
        fun showFileInfoDialog(activity: Activity, path: String, callback: Function1<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val answer = callback as (Any?) -> Any?
            val file = File(path)
            // Three lines: the parent folder (empty for a bare name), the size in the formatter's
            // locale units, and the date-time of the last change. For a missing file, length() and
            // lastModified() give 0, which shows as zero bytes and the epoch.
            val details = StringBuilder()
                .append(file.parent ?: "").append('\n')
                .append(android.text.format.Formatter.formatFileSize(activity, file.length())).append('\n')
                .append(java.text.DateFormat.getDateTimeInstance().format(java.util.Date(file.lastModified())))
                .toString()
            // The title is the last path segment, so "/x/Movies/a.mp4" shows "a.mp4".
            showInDialogSlot(AlertDialog.Builder(activity)
                .setTitle(file.name)
                .setMessage(details)
                .setPositiveButton(android.R.string.ok) { _, _ -> answer(true) })
        }

        /**
         * Asks, before a video is converted to audio, whether the original video is kept. The
         * callback gets true to keep it (the audio is saved as a new item) and false to replace it.
         */
        @JvmStatic
        fun showConvertDialog(activity: Activity, callback: Function1<*, *>) {
            // Back and outside touches give no answer. Only the two buttons call back.
            @Suppress("UNCHECKED_CAST")
            val answer = callback as (Any?) -> Any?
            showInDialogSlot(AlertDialog.Builder(activity)
                .setTitle(R.string.dl_menu_to_mp3)
                .setMessage(R.string.dl_convert_question)
                .setPositiveButton(R.string.dl_convert_keep_video) { _, _ -> answer(true) }
                .setNegativeButton(R.string.dl_convert_replace_video) { _, _ -> answer(false) })
        }

        /**
         * Tells that downloads are set to Wi-Fi only while the device is on another network. The
         * callback gets true when the user allows other networks and false otherwise.
         */
        @JvmStatic
        fun showNetworkDialog(activity: Activity, callback: Function1<*, *>) {
            // These texts are literal strings, not resources, so they are not translated.
            @Suppress("UNCHECKED_CAST")
            val answer = callback as (Any?) -> Any?
            showInDialogSlot(AlertDialog.Builder(activity)
                .setTitle("Wi-Fi only")
                .setMessage("Downloads are set to use Wi-Fi only. Download over other networks too?")
                .setPositiveButton(android.R.string.yes) { _, _ -> answer(true) }
                .setNegativeButton(android.R.string.no) { _, _ -> answer(false) })
        }

        /**
         * Shows the alert that builder makes in the shared dialog slot, in place of the one there,
         * with the slot's dismiss listener.
         */
        private fun showInDialogSlot(builder: AlertDialog.Builder) {
            // Every alert made by the five callback dialogs above passes through here, so a new
            // one always replaces the old one in the slot.
            dialog?.dismiss()
            dialog = builder.create()
            // The dismiss listener is set before show(), so it is in place for the first
            // dismissal.
            dialog?.setOnDismissListener(DialogDismissListener(4))
            dialog?.show()
        }

        /**
         * Returns null for anonymous and local classes, which have no qualified name.
         */
        @JvmStatic
        fun getKotlinClassName(reference: ClassReference): String? {
            val jClass = reference.jClass
            // Both checks use the Java class behind the reference.
            if (jClass.isAnonymousClass || jClass.isLocalClass) {
                return null
            }
            // An array with a primitive component whose qualified name is found gets "Array"
            // appended to it. Any other array, including int[][] whose component is int[], gives
            // "kotlin.Array".
            if (jClass.isArray) {
                val componentType = jClass.componentType
                val primitiveName = if (componentType.isPrimitive) ClassReference.getClassQualifiedName(componentType) else null
                return if (primitiveName != null) "${primitiveName}Array" else "kotlin.Array"
            }
            return ClassReference.getClassQualifiedName(jClass)
        }

        /**
         * A resource id found at index is resolved through ContextCompat with the context. Literal
         * values, and ids that resolve to nothing, fall back to the typed array.
         */
        @JvmStatic
        fun resolveColorStateList(context: Context, typedAttributes: androidx.appcompat.widget.TintTypedArray, index: Int): ColorStateList? {
            val typedArray = typedAttributes.wrappedTypeArray as TypedArray
            // An attribute that is not set skips the lookup, and getColorStateList then returns
            // null.
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                // A literal color has no resource id, so getResourceId returns the default 0 and
                // the code falls through.
                if (resourceId != 0) {
                    androidx.core.content.ContextCompat.getColorStateList(context, resourceId)?.let { return it }
                }
            }
            // The TintTypedArray reads the value itself.
            return typedAttributes.getColorStateList(index)
        }

        /**
         * The same order as resolveColorStateList, but on a plain TypedArray.
         */
        @JvmStatic
        fun resolveColorStateListFromArray(context: Context, typedArray: TypedArray, i: Int): ColorStateList? {
            if (typedArray.hasValue(i)) {
                val id = typedArray.getResourceId(i, 0)
                if (id != 0) {
                    androidx.core.content.ContextCompat.getColorStateList(context, id)?.let {
                        return it
                    }
                }
            }
            return typedArray.getColorStateList(i)
        }

        /**
         * Resolves a dimension that may be a theme attribute reference. An attribute that is not
         * set gives defaultSpace.
         */
        @JvmStatic
        fun resolveDimensionPixelSize(context: Context, typedArray: TypedArray, index: Int, defaultSpace: Int): Int {
            val value = TypedValue()
            // TYPE_ATTRIBUTE means the value refers to a theme attribute, whose id is in data, so
            // it is looked up in the context's theme.
            if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                val resArray = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                val dimensionPixelSize = resArray.getDimensionPixelSize(0, defaultSpace)
                // The temporary array is recycled before returning, as TypedArray requires.
                resArray.recycle()
                return dimensionPixelSize
            }
            // Direct dimensions and unset attributes are read here. Unset attributes give
            // defaultSpace.
            return typedArray.getDimensionPixelSize(index, defaultSpace)
        }

        /**
         * A resource id is loaded through AppCompatResources, which can inflate vector drawables
         * on older APIs. If no id is found, the typed array's own drawable is returned, which may
         * be null.
         */
        @JvmStatic
        fun resolveDrawable(context: Context, typedArray: TypedArray, value: Int): Drawable? {
            if (typedArray.hasValue(value)) {
                val resId = typedArray.getResourceId(value, 0)
                if (resId != 0) {
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)?.let { return it }
                }
            }
            return typedArray.getDrawable(value)
        }

        /**
         * Asks each parser in order for the orientation and returns the first value other than -1.
         * A null stream or an empty list gives -1.
         */
        @JvmStatic
        fun getOrientation(
            list: ArrayList<com.bumptech.glide.load.ImageHeaderParser>,
            mark: InputStream?,
            arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        ): Int {

            // Parsers need to re-read the stream from the same point, so a stream without mark
            // support is wrapped in a buffered stream that supports it, drawing its buffers from
            // arrayPool.
            var inputStream = mark ?: return -1
            if (!inputStream.markSupported()) {
                inputStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(inputStream, arrayPool)
            }

            // The mark allows 5 MiB (5,242,880 bytes) of reading before reset. A parser that reads
            // past that limit makes the reset fail.
            inputStream.mark(1024 * 1024 * 5)

            val size = list.size
            for (index in 0 until size) {
                // Each parser starts from the mark, because the finally block resets the stream
                // even when getOrientation throws.
                val orientation = try {list[index].getOrientation(inputStream, arrayPool)}
                    finally {inputStream.reset()}
                if (orientation != -1) {
                    return orientation
                }
            }

            return -1
        }

        /**
         * The stream counterpart of getImageType: the first parser to answer other than UNKNOWN
         * wins, and a null stream gives UNKNOWN.
         */
        @JvmStatic
        fun getImageTypeFromStream(
            list: ArrayList<com.bumptech.glide.load.ImageHeaderParser>,
            `is`: InputStream?,
            arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        ): ImageType {
            if (`is` == null) {
                return ImageType.UNKNOWN
            }

            // A stream without mark support is wrapped so it can be reset between parsers.
            var stream: InputStream = `is`
            if (!stream.markSupported()) {
                stream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(stream, arrayPool)
            }

            // The same 5 MiB mark limit as getOrientation.
            stream.mark(1024 * 1024 * 5 )

            val size = list.size

            for (index in 0 until size) {
                val parser = list[index]

                // The reset runs whether getType returns or throws, so the next parser always
                // reads from the mark.
                val imageType = try {parser.getType(stream)} finally {stream.reset()}

                if (imageType != ImageType.UNKNOWN) {
                    return imageType
                }
            }

            return ImageType.UNKNOWN
        }
    }
}

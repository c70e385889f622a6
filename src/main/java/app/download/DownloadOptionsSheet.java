/*
 * Shows a bottom sheet with five tappable option images, a confirm button and a skip text, and
 * records which option the user picks. onCreateView looks up each required child view by id and
 * builds the binding. onViewCreated then disables the confirm button, starts a pulse on the fifth
 * image and gives each control an OptionClickListener2 carrying an action id. Those listeners
 * write selectedOption and restyle the views through the public binding field. The confirm action
 * reads selectedOption and the lazily built view model to decide how the sheet closes.
 */
package app.download;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyThreadSafetyMode;
import layouts.HashTagSubCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import app.di.factory.ArgsProvider;
import app.di.factory.ServiceFactoryLambda;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DownloadOptionsSheet extends BottomSheetDialogFragment {
    /**
     * Set only in onCreateView and read here and by the listeners; it stays null if view creation
     * never ran, which is why every use checks it first.
     */
    public HashTagSubCategoryBinding binding;
    // Chosen option from 1 to 5; 0 while nothing is chosen
    public int selectedOption;
    /**
     * Declared as Object, so callers cast it to Lazy and call getValue to get the
     * DownloadViewModel, which is built on that first call. Mode NONE skips locking, so it must
     * only be read from one thread, such as the main thread where clicks arrive.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this, 6, new ArgsProvider(22, this)));

    /**
     * Returns a new animation on each call, so views never share one animation's state. The view
     * shrinks from full size to 80% on both axes around a point 70% across and 70% down its own
     * bounds (pivot type 1 is relative to self). It then grows back to full size.
     */
    public static ScaleAnimation createPulseAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.7f, 1, 0.7f);
        // -1 is Animation.INFINITE and mode 2 is Animation.REVERSE, so each 300 ms leg runs back
        // instead of jumping, giving a 600 ms shrink-and-return cycle.
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setDuration(300L);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        return scaleAnimation;
    }

    /**
     * After the base pause handling, writes a fixed style resource into the dialog window's
     * animation attribute; with no dialog or window it changes nothing.
     */
    @Override
    public final void onPause() {
        Window window;
        super.onPause();
        Dialog dialog2 = getDialog();
        WindowManager.LayoutParams layoutParams = null;
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = 2132082985;
        }
    }

    /**
     * Inflates the layout without attaching it to the parent, then checks each required child id
     * in turn; the nested ifs stop at the first missing view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558461, viewGroup, false);
        // i always holds the id being checked, so the exception at the end names exactly the view
        // that was not found.
        int i = 2131362032;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = 2131362445;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatImageView != null) {
                i = 2131362446;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                if (shapeableImageView != null) {
                    i = 2131362889;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatImageView2 != null) {
                        i = 2131362890;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatImageView3 != null) {
                            i = 2131362891;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                            if (appCompatImageView4 != null) {
                                i = 2131362892;
                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                                if (appCompatImageView5 != null) {
                                    i = 2131362893;
                                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                                    if (appCompatImageView6 != null) {
                                        i = 2131362895;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (linearLayout != null) {
                                            i = 2131363184;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                            if (appCompatTextView != null) {
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363346);
                                                if (appCompatTextView2 != null) {
                                                    // The root, the button, six image views and the last
                                                    // text view go into the binding, and the listeners
                                                    // reach them only through its fields.
                                                    this.binding = new HashTagSubCategoryBinding((ConstraintLayout) inflate, materialButton, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatTextView2, 10);
                                                    return (ConstraintLayout) inflate;
                                                }
                                                // Reached only when the last text view is missing,
                                                // so its id is set here for the error message.
                                                i = 2131363346;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the very first lookup fails, i still holds that first id and its
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The confirm button starts disabled and at half opacity; only an option click (action ids
        // 0–4) enables it and restores full opacity.
        HashTagSubCategoryBinding hashTagSubCategoryBinding = this.binding;
        if (hashTagSubCategoryBinding != null) {
            ((MaterialButton) hashTagSubCategoryBinding.confirmButton).setEnabled(false);
        }
        HashTagSubCategoryBinding hashTagSubCategoryBinding2 = this.binding;
        if (hashTagSubCategoryBinding2 != null) {
            ((MaterialButton) hashTagSubCategoryBinding2.confirmButton).setAlpha(0.5f);
        }
        // Only the fifth image pulses at first; choosing option five cancels the pulse and
        // choosing any other option starts it again.
        HashTagSubCategoryBinding hashTagSubCategoryBinding3 = this.binding;
        if (hashTagSubCategoryBinding3 != null) {
            ((AppCompatImageView) hashTagSubCategoryBinding3.option5Image).startAnimation(createPulseAnimation());
        }
        HashTagSubCategoryBinding hashTagSubCategoryBinding4 = this.binding;
        // Action ids map to selectedOption one higher: id 0 sets option 1 and id 4 sets option 5.
        final int i = 0;
        if (hashTagSubCategoryBinding4 != null) {
            ((AppCompatImageView) hashTagSubCategoryBinding4.option1Image).setOnClickListener(new OptionClickListener2(this, i));
        }
        HashTagSubCategoryBinding hashTagSubCategoryBinding5 = this.binding;
        final int i2 = 1;
        if (hashTagSubCategoryBinding5 != null) {
            ((AppCompatImageView) hashTagSubCategoryBinding5.option2Image).setOnClickListener(new OptionClickListener2(this, i2));
        }
        HashTagSubCategoryBinding hashTagSubCategoryBinding6 = this.binding;
        final int i3 = 2;
        if (hashTagSubCategoryBinding6 != null) {
            ((AppCompatImageView) hashTagSubCategoryBinding6.option3Image).setOnClickListener(new OptionClickListener2(this, i3));
        }
        HashTagSubCategoryBinding hashTagSubCategoryBinding7 = this.binding;
        final int i4 = 3;
        if (hashTagSubCategoryBinding7 != null) {
            ((AppCompatImageView) hashTagSubCategoryBinding7.option4Image).setOnClickListener(new OptionClickListener2(this, i4));
        }
        HashTagSubCategoryBinding hashTagSubCategoryBinding8 = this.binding;
        final int i5 = 4;
        if (hashTagSubCategoryBinding8 != null) {
            ((AppCompatImageView) hashTagSubCategoryBinding8.option5Image).setOnClickListener(new OptionClickListener2(this, i5));
        }
        HashTagSubCategoryBinding hashTagSubCategoryBinding9 = this.binding;
        // Id 5 is the confirm action, which reads selectedOption to choose between a toast, a view
        // model update or opening the store page.
        final int i6 = 5;
        if (hashTagSubCategoryBinding9 != null) {
            ((MaterialButton) hashTagSubCategoryBinding9.confirmButton).setOnClickListener(new OptionClickListener2(this, i6));
        }
        // Id 6 has no case of its own in the listener, so the skip text falls to its default
        // branch and just dismisses the sheet. The early return only guards against a missing
        // binding.
        HashTagSubCategoryBinding hashTagSubCategoryBinding10 = this.binding;
        if (hashTagSubCategoryBinding10 == null) {
            return;
        }
        ((AppCompatTextView) hashTagSubCategoryBinding10.skipText).setOnClickListener(new OptionClickListener2(this, 6));
    }

    /**
     * Uses a fixed theme resource and opens the sheet fully expanded (state 3 is
     * BottomSheetBehavior.STATE_EXPANDED); a tap outside cancels it.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(requireContext(), 2132082991);
        sheetDialog.getBehavior().setState(3);
        sheetDialog.setCanceledOnTouchOutside(true);
        return sheetDialog;
    }
}

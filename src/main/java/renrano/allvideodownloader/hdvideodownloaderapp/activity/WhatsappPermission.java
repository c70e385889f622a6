/*
 * Builds a full-screen prompt screen entirely inside onCreate. It inflates the layout, confirms
 * that five child views exist, and wraps the root, the MaterialButton and the ConstraintLayout in
 * a MultiTypeHolder. It then hides the system bars and, from API 28, passes the window's layout
 * parameters to CutoutHelper. Two click targets both get a PermissionDismissListener, told apart
 * only by the int passed in: 0 for the ConstraintLayout and 1 for the button.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import display.CutoutHelper;

import app.callbacks3.PermissionDismissListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import app.analytics.MultiTypeHolder;

public final class WhatsappPermission extends AppCompatActivity {
    /**
     * Mode value given to PermissionDismissListener for the ConstraintLayout click; the button's
     * listener gets 1 instead.
     */
    public static final int defaultState = 0;
    public MultiTypeHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.bf_whatsapp_permission, null, false);
        // i is set to each ID just before that ID is looked up, so when a lookup returns null the
        // exception at the end names that exact view.
        int i = R.id.animationBg;
        // The first three views are only tested for presence and are not kept, so a layout lacking
        // any of them fails here, before anything is shown.
        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.animationBg)) != null) {
            i = R.id.animationView;
            if (((LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animationView)) != null) {
                i = R.id.appTitle;
                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.appTitle)) != null) {
                    i = R.id.appTitle1;
                    MaterialButton appTitle1 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.appTitle1);
                    if (appTitle1 != null) {
                        i = R.id.c;
                        ConstraintLayout c = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.c);
                        if (c != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one; the trailing 7 is passed to MultiTypeHolder unchanged.
                            this.binding = new MultiTypeHolder((ConstraintLayout) rootView, appTitle1, c, 7);
                            setContentView((ConstraintLayout) rootView);
                            Window window = getWindow();
                            // The window and decor view are null-checked, so if either is missing
                            // the full-screen step is skipped instead of crashing.
                            if (window != null) {
                                View decorView = window.getDecorView();
                                if (decorView != null) {
                                    // Immersive sticky full screen: hides the status and navigation bars.
                                    decorView.setSystemUiVisibility(5382);
                                }
                            }
                            // Display-cutout modes exist only from API 28, so older devices keep
                            // their default layout parameters.
                            if (Build.VERSION.SDK_INT >= 28) {
                                Window window2 = getWindow();
                                if (window2 != null) {
                                    WindowManager.LayoutParams attributes = window2.getAttributes();
                                    if (attributes != null) {
                                        CutoutHelper.setShortEdgesMode(attributes);
                                    }
                                }
                            }
                            // binding was assigned above, so both null checks pass and both click
                            // listeners are attached.
                            MultiTypeHolder multiTypeHolder = this.binding;
                            if (multiTypeHolder != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) multiTypeHolder.tertiary;
                                if (constraintLayout != null) {
                                    constraintLayout.setOnClickListener(new PermissionDismissListener(this, defaultState));
                                }
                            }
                            MultiTypeHolder multiTypeHolder2 = this.binding;
                            if (multiTypeHolder2 != null) {
                                ((MaterialButton) multiTypeHolder2.secondary).setOnClickListener(new PermissionDismissListener(this, 1));
                                return;
                            }
                            return;
                        }
                        i = R.id.c;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID left in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

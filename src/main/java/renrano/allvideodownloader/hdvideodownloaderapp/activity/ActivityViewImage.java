/*
 * Shows an image whose path arrives in the "path" string extra. onCreate inflates the layout,
 * checks for the three required child views and throws an exception naming the first one missing.
 * On success it builds a DialogBinding, sets up edge-to-edge bars and insets, registers the back
 * callback, loads the image with Glide and attaches listeners to the back button and the floating
 * action button. The same path goes both to Glide and to the floating button's ClickHandler.
 * onDestroy clears the binding.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.player.controls.ActionClickListener;

import bindings.DialogBinding;

import app.di.factory.ActivityActionTask;

import androidx.core.content.ContextCompat;

import insets.InsetsListener;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.click.ClickHandler;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import androidx.core.view.SoftwareKeyboardControllerCompat;


import renrano.allvideodownloader.hdvideodownloaderapp.R;

import java.util.WeakHashMap;

public final class ActivityViewImage extends AppCompatActivity {

    /**
     * Null until onCreate's lookups all succeed and again after onDestroy.
     */
    public DialogBinding binding;

    /** Initial state value, read by ActionClickListener before it handles a click of this screen. */
    public static final int stateCode = 0;

    /**
     * Registered in onCreate with this activity as lifecycle owner.
     */
    public final ActivityActionTask backPressedCallback =
            new ActivityActionTask(5, this, false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both bars use color_bg_primary with light-style settings; the status bar icon appearance
        // is set again after the content view is shown.
        EdgeToEdge.enable(this,
                SystemBarStyle.light(ContextCompat.getColor(this, R.color.color_bg_primary),
                        ContextCompat.getColor(this, R.color.color_bg_primary)),
                SystemBarStyle.light(ContextCompat.getColor(this, R.color.color_bg_primary),
                        ContextCompat.getColor(this, R.color.color_bg_primary))
        );
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.view_gaja, null, false);

        // viewId tracks the lookup about to run, so the exception at the end names the missing id;
        // e.g. if the R.id.ckSiteSetting lookup returns null, the message names ckSiteSetting.
        int viewId = R.id.btnFilter;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.btnFilter);

        if (fab != null) {
            viewId = R.id.ckSiteSetting;
            AppCompatImageView ckSiteSetting =
                    (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ckSiteSetting);

            if (ckSiteSetting != null) {
                viewId = R.id.btnDeleteMediaHistory;
                AppCompatImageView btnDeleteMediaHistory =
                        (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btnDeleteMediaHistory);

                if (btnDeleteMediaHistory != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;

                    // Created only when all three lookups succeed; the root ConstraintLayout is
                    // passed twice.
                    binding = new DialogBinding(layout, fab, ckSiteSetting, btnDeleteMediaHistory, layout, 25);

                    setContentView(layout);
                    InsetsListener insetsListener = new InsetsListener(29);
                    ViewCompat.setOnApplyWindowInsetsListener(
                            (binding != null ? (ConstraintLayout) binding.rootLayout : null),
                            insetsListener
                    );

                    Window window = getWindow();
                    SoftwareKeyboardControllerCompat wrapper = new SoftwareKeyboardControllerCompat(getWindow().getDecorView());

                    WindowInsetsControllerCompat controller;
                    // Every branch builds the same controller over the window and its decor view.
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowInsetsControllerCompat controllerApi30 =
                                new WindowInsetsControllerCompat(window, window.getDecorView());
                        controller = controllerApi30;
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        controller = new WindowInsetsControllerCompat(window, window.getDecorView());
                    } else {
                        controller = new WindowInsetsControllerCompat(window, window.getDecorView());
                    }

                    // true requests dark status bar icons, to suit the light color_bg_primary bar.
                    controller.setAppearanceLightStatusBars(true);

                    getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

                    // getStringExtra returns null when the extra is absent; whatever it returns
                    // feeds both Glide and the floating button handler.
                    String path = getIntent().getStringExtra("path");

                    // Glide.with(this) ties the load request to this activity's lifecycle.
                    com.bumptech.glide.RequestBuilder requestBuilder =
                            com.bumptech.glide.Glide.with(this).load(path);

                    requestBuilder.into(
                            binding != null ? (AppCompatImageView) binding.imageView : null
                    );

                    if (binding != null) {
                        ((AppCompatImageView) binding.backButton).setOnClickListener(
                                new ActionClickListener(11, this)
                        );
                    }

                    if (binding != null) {
                        ((FloatingActionButton) binding.actionButton).setOnClickListener(
                                new ClickHandler(this, 8, path)
                        );
                    }

                    return;
                }
            }
        }

        String name = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the view hierarchy the binding holds be released once the
        // activity is destroyed.
        binding = null;
    }
}

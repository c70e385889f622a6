package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.player.controls.ActionClickListener;

import bindings.DialogBinding;

import app.di.factory.ActivityActionTask;

import colors.ColorResolver;

import insets.InsetsListener;

import viewcompat.InputConnectionUtil;
import viewcompat.InsetsControllerApi26;
import viewcompat.InsetsControllerApi30;
import viewcompat.InsetsControllerBase;
import viewcompat.ViewUtils;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.click.ClickHandler;

import edgetoedge.EdgeToEdge;
import edgetoedge.SystemBarStyle;
import edgetoedge.WindowState;

import wrappers.DecorViewWrapper;

import app.dialogs.DialogUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import java.util.WeakHashMap;

/**
 * Full-screen image viewer. The image path comes from the "path" intent extra.
 */
public final class ActivityViewImage extends AppCompatActivity {

    public DialogBinding binding;

    public final ActivityActionTask backPressedCallback =
            new ActivityActionTask(5, this, false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this,
                new WindowState(
                        ColorResolver.resolve(this, R.color.color_bg_primary),
                        ColorResolver.resolve(this, R.color.color_bg_primary),
                        1,
                        SystemBarStyle.DEFAULT
                ),
                new WindowState(
                        ColorResolver.resolve(this, R.color.color_bg_primary),
                        ColorResolver.resolve(this, R.color.color_bg_primary),
                        1,
                        SystemBarStyle.DEFAULT
                )
        );
        LayoutInflater inflater = getLayoutInflater();
        // Lookups follow the same nested pattern as the other screens. viewId always holds the id
        // being checked, so the exception names the first missing view.
        View root = inflater.inflate(R.layout.view_gaja, null, false);

        int viewId = R.id.btnFilter;
        FloatingActionButton fab = (FloatingActionButton) d_2.g(root, R.id.btnFilter);

        if (fab != null) {
            viewId = R.id.ckSiteSetting;
            AppCompatImageView ckSiteSetting =
                    (AppCompatImageView) d_2.g(root, R.id.ckSiteSetting);

            if (ckSiteSetting != null) {
                viewId = R.id.btnDeleteMediaHistory;
                AppCompatImageView btnDeleteMediaHistory =
                        (AppCompatImageView) d_2.g(root, R.id.btnDeleteMediaHistory);

                if (btnDeleteMediaHistory != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;

                    binding = new DialogBinding(layout, fab, ckSiteSetting, btnDeleteMediaHistory, layout, 25);

                    setContentView(layout);
                    InsetsListener insetsListener = new InsetsListener(29);
                    WeakHashMap viewMap = InputConnectionUtil.viewMap;
                    ViewUtils.applyInsets(
                            (binding != null ? (ConstraintLayout) binding.rootLayout : null),
                            insetsListener
                    );

                    // Here the insets controller is built after setContentView, whereas the
                    // suggestion screen builds it before inflating.
                    Window window = getWindow();
                    DecorViewWrapper wrapper = new DecorViewWrapper(getWindow().getDecorView());

                    DialogUtils controller;
                    if (Build.VERSION.SDK_INT >= 30) {
                        InsetsControllerApi30 controllerApi30 =
                                new InsetsControllerApi30(window.getInsetsController(), wrapper);
                        controller = controllerApi30;
                        controllerApi30.window = window;
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        controller = new InsetsControllerApi26(window, wrapper);
                    } else {
                        controller = new InsetsControllerBase(window, wrapper);
                    }

                    // True here, unlike the suggestion screen.
                    controller.setKeepScreenOn(true);

                    g().a(this, backPressedCallback);

                    // The extra may be absent, and then null goes both to the image request and to
                    // the action button's handler.
                    String path = getIntent().getStringExtra("path");

                    com.bumptech.glide.j requestBuilder =
                            com.bumptech.glide.b_2.b(this).c(this).p(path);

                    requestBuilder.F(
                            binding != null ? (AppCompatImageView) binding.imageView : null
                    );

                    if (binding != null) {
                        ((AppCompatImageView) binding.backButton).setOnClickListener(
                                new ActionClickListener(11, this)
                        );
                    }

                    // The action handler gets the same path string that was loaded into the image
                    // view.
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
        // Cleared so the views are not held after destroy. Every later use of binding in this
        // class checks it for null.
        binding = null;
    }
}

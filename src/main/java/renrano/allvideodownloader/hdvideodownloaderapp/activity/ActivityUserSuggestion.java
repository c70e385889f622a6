/*
 * Shows a screen where the user picks entries from a fixed list of nineteen site names and submits
 * them. onCreate sets up edge-to-edge bars, inflates the layout and looks up each required child
 * view in turn, throwing an exception that names the first one missing. Only when every lookup
 * succeeds does it build the ConsentWebSession binding, show the layout and wire the insets
 * listener, an optional native ad, back handling, the list adapter and two click listeners. The
 * same adapter instance is given to the RecyclerView and to the submit button's ClickHandler.
 * openMainActivity leaves this screen for MainActivity.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.player.controls.ActionClickListener;

import app.di.factory.ActivityActionTask;

import androidx.core.content.ContextCompat;


import app.ui.StoriesStorage;
import app.ui.AdManager;

import insets.InsetsListener;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import util.ItemSelectCallback;


import sessions.ConsentWebSession;

import app.adapter2.MultiViewAdapter;

import app.ui.click.ClickHandler;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;



import kotlin.collections.ArraysKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.FirebaseFirestore;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class ActivityUserSuggestion extends AppCompatActivity {
    public static final int defaultValue = 0;

    /**
     * Created along with the activity, so it already exists when a successful onCreate registers
     * it with the back dispatcher.
     */
    public final ActivityActionTask backPressedCallback =
            new ActivityActionTask(4, this, false);

    /**
     * Holds the looked-up views; assigned only after every required child view is found, so it
     * stays null if onCreate throws.
     */
    public ConsentWebSession binding;
    public FirebaseFirestore firestore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws the activity behind the system bars; the first style colors the status bar and the
        // second the navigation bar, both using light-style settings.
        EdgeToEdge.enable(this,
                SystemBarStyle.light(
                        ContextCompat.getColor(this, R.color.status_bar_color),
                        ContextCompat.getColor(this, R.color.color_bg_primary)
                ),
                SystemBarStyle.light(
                        ContextCompat.getColor(this, R.color.color_bg_primary),
                        ContextCompat.getColor(this, R.color.color_bg_primary)
                )
        );
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller;
        // Every branch builds the same controller over this window and its decor view.
        if (Build.VERSION.SDK_INT >= 30) {
            controller = new WindowInsetsControllerCompat(window, decorView);
        } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new WindowInsetsControllerCompat(window, decorView);
        } else {
            controller = new WindowInsetsControllerCompat(window, decorView);
        }
        // Runs after EdgeToEdge.enable, so it overrides the status bar icon appearance that call
        // chose and asks for light icons.
        controller.setAppearanceLightStatusBars(false);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent, so the layout's own root is returned and later becomes the
        // content view.
        View root = inflater.inflate(R.layout.activity_user_suggestion, null, false);
        // viewId always holds the id of the lookup about to run, so a null result leaves the
        // failing id in viewId for the exception at the end; e.g. if the R.id.cv lookup returns
        // null, control reaches the throw with viewId equal to R.id.cv.
        int viewId = R.id.ad_frame;
        TextInputEditText suggestion = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.ad_frame);
        if (suggestion != null) {
            viewId = R.id.btnSubmit;
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnSubmit);
            if (adFrame != null) {
                viewId = R.id.btnSkip;
                // The root itself is the ConstraintLayout, and it is passed twice to the binding
                // constructor.
                ConstraintLayout layout = (ConstraintLayout) root;
                MaterialCardView adShimmerContainer = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.btnSkip);
                if (adShimmerContainer != null) {
                    viewId = R.id.cv;
                    MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(root, R.id.cv);
                    if (btnSubmit != null) {
                        viewId = R.id.adShimmerContainer;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.adShimmerContainer);
                        if (recyclerView != null) {
                            viewId = R.id.btnRestore;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.btnRestore);
                            if (titleText != null) {
                                viewId = R.id.backbutton4;
                                AppCompatTextView backbutton4 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.backbutton4);
                                if (backbutton4 != null) {
                                    viewId = R.id.btnMotionYT3;
                                    AppCompatTextView btnMotionYT3 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.btnMotionYT3);
                                    if (btnMotionYT3 != null) {
                                        // Built only after all eight lookups succeed; titleText
                                        // and btnMotionYT3 are checked for presence but not handed
                                        // to the binding.
                                        binding = new ConsentWebSession(layout, suggestion, adFrame, layout, adShimmerContainer, btnSubmit, recyclerView, backbutton4, 2);
                                        setContentView(layout);
                                        // Attached to the binding's root layout so system bar
                                        // insets reach the layout that now draws edge-to-edge.
                                        InsetsListener insetsListener = new InsetsListener(28);
                                        ViewCompat.setOnApplyWindowInsetsListener(
                                                (binding != null ? (ConstraintLayout) binding.rootLayout : null),
                                                insetsListener
                                        );
                                        firestore = FirebaseFirestore.getInstance();
                                        // A native ad loads only when the ad config slot held by
                                        // ActivitySplash has ads enabled; the last argument is the
                                        // int stored under
                                        // nativeUserSuggestionAdHdVideoDownloaderApp, or 0 when
                                        // prefs is null or the key is absent.
                                        if (ActivitySplash.adConfigSlot19.getEnableAds()) {
                                            SharedPreferences prefs = StoriesStorage.prefs;
                                            AdManager.loadNativeAd(
                                                    this,
                                                    binding != null ? (FrameLayout) binding.adContainer : null,
                                                    null,
                                                    ActivitySplash.adConfigSlot19,
                                                    prefs != null
                                                            ? prefs.getInt("nativeUserSuggestionAdHdVideoDownloaderApp", 0) : 0
                                            );
                                        }
                                        // Registered with this activity as lifecycle owner, so the
                                        // dispatcher drops the callback once the activity is
                                        // destroyed.
                                        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
                                        // ArraysKt.asList wraps the array in a fixed-size list of
                                        // nineteen labels, which is handed straight to the
                                        // adapter.
                                        List<String> items = ArraysKt.asList(
                                                new String[]{
                                                        "WhatsApp",
                                                        "Facebook",
                                                        "Instagram",
                                                        "Twitter",
                                                        "Thread",
                                                        "Dailymotion",
                                                        "Vimeo",
                                                        "Imdb",
                                                        "Youtube",
                                                        "Vidmate video",
                                                        "Pinterest",
                                                        "Linkedin",
                                                        "Fandom",
                                                        "9Gag",
                                                        "Tiktok",
                                                        "Share chat",
                                                        "Unsplash",
                                                        "Adult sites",
                                                        "Others"
                                                }
                                        );
                                        // This adapter is reused below as the first argument of
                                        // the submit button's ClickHandler.
                                        MultiViewAdapter adapter = new MultiViewAdapter(
                                                items,
                                                new ItemSelectCallback(2, this)
                                        );
                                        if (binding != null) {
                                            ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                                        }
                                        if (binding != null) {
                                            ((MaterialButton) binding.submitButton).setOnClickListener(
                                                    new ClickHandler(adapter, 7, this)
                                            );
                                        }
                                        if (binding != null) {
                                            ((AppCompatTextView) binding.actionText).setOnClickListener(
                                                    new ActionClickListener(10, this)
                                            );
                                        }
                                        // Sets the submit button's starting opacity: 0.5 when the
                                        // adapter's items list is empty, 1.0 otherwise; onCreate
                                        // computes this only once.
                                        boolean empty = ((ArrayList) adapter.items).isEmpty();
                                        if (binding != null) {
                                            ((MaterialButton) binding.submitButton).setAlpha(empty ? 0.5f : 1.0f);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns viewId into its
        // package:type/entry name for the message.
        String name = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Calling finish after startActivity removes this screen from the back stack, so pressing Back
     * in MainActivity does not return here.
     */
    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

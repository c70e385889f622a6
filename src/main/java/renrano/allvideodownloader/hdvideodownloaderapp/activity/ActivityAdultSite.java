/*
 * Shows a fixed list of websites in a RecyclerView. onCreate first sets the system bar colours and
 * inflates the layout, then looks up each required child by id. If one is missing, it throws a
 * NullPointerException that names the first missing child. When all are present, it builds the
 * binding and wires insets, status bar appearance, the back callback, two image click listeners
 * and the adapter. Finally it submits nine entries, each with a name, an address and an icon.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.callbacks.OnboardingBinding;

import app.di.factory.ActivityActionTask;

import androidx.core.content.ContextCompat;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import app.callbacks3.AdultSiteClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import insets.InsetsListener;

import app.adapter2.SiteAdapter;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdultModel;

import java.util.Objects;
import java.util.WeakHashMap;


import kotlin.collections.ArraysKt;

public final class ActivityAdultSite extends AppCompatActivity {
    public static final int DEFAULT_MODE;
    public OnboardingBinding binding;
    /**
     * Registered in onCreate with this activity as lifecycle owner, so the callback is removed
     * when the activity is destroyed.
     */
    public final ActivityActionTask backCallback = new ActivityActionTask(1, this, false);

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int statusScrim = ContextCompat.getColor(this, 2131099681);
        int statusDarkScrim = ContextCompat.getColor(this, 2131100561);
        // SystemBarStyle.light takes the scrim colour and then the dark scrim colour.
        SystemBarStyle windowState = SystemBarStyle.light(statusScrim, statusDarkScrim);
        // The navigation bar gets the same colour for both arguments.
        int navScrim = ContextCompat.getColor(this, 2131099687);
        int navDarkScrim = ContextCompat.getColor(this, 2131099687);
        EdgeToEdge.enable(this, windowState, SystemBarStyle.light(navScrim, navDarkScrim));
        LayoutInflater layoutInflater = getLayoutInflater();
        ConstraintLayout rootLayout = null;
        // Inflated without a parent, so setContentView supplies the root's layout parameters
        // later.
        View view = layoutInflater.inflate(2131558428, null, false);
        // Id of the child view checked last, reported if it is missing.
        int missingId = 2131362310;
        // Each lookup runs only if the one before it succeeded, and missingId is set before each
        // lookup. On failure it therefore holds the first id not found. For example, if the
        // FrameLayout exists but the first image does not, the message names 2131362397.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362310);
        if (frameLayout != null) {
            missingId = 2131362397;
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362397);
            if (firstImage != null) {
                missingId = 2131362398;
                AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362398);
                if (secondImage != null) {
                    // The root is cast directly. A root that is not a ConstraintLayout throws
                    // ClassCastException instead of the missing-view error.
                    ConstraintLayout viewRoot = (ConstraintLayout) view;
                    missingId = 2131362907;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362907);
                    if (recyclerView != null) {
                        missingId = 2131363208;
                        // This last child is only checked for presence and is not kept in the
                        // binding.
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363208) != null) {
                            this.binding = new OnboardingBinding(viewRoot, frameLayout, firstImage, secondImage, viewRoot, recyclerView, 10);
                            setContentView(viewRoot);
                            OnboardingBinding currentBinding = this.binding;
                            // binding was just assigned, so this branch runs and rootLayout
                            // becomes the root view.
                            if (currentBinding != null) {
                                rootLayout = (ConstraintLayout) currentBinding.rootView;
                            }
                            Objects.requireNonNull(rootLayout);
                            InsetsListener insetsListener = new InsetsListener(23);
                            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                            Window window = getWindow();
                            View decorView = getWindow().getDecorView();
                            SoftwareKeyboardControllerCompat decorViewHolder = new SoftwareKeyboardControllerCompat(decorView);
                            int sdkInt = Build.VERSION.SDK_INT;
                            WindowInsetsControllerCompat windowController;
                            if (sdkInt >= 30) {
                                WindowInsetsControllerCompat api30WindowController = new WindowInsetsControllerCompat(window, window.getDecorView());
                                windowController = api30WindowController;
                            } else {
                                windowController = sdkInt >= 26 ? new WindowInsetsControllerCompat(window, window.getDecorView()) : new WindowInsetsControllerCompat(window, window.getDecorView());
                            }
                            // Passing false gives light status bar icons, which suit a dark bar
                            // background.
                            windowController.setAppearanceLightStatusBars(false);
                            getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                            // Both images use the same listener class, told apart by the arguments
                            // 0 and 1.
                            OnboardingBinding onboardingBinding = this.binding;
                            if (onboardingBinding != null) {
                                ((AppCompatImageView) onboardingBinding.primaryButton).setOnClickListener(new AdultSiteClickListener(this, 0));
                            }
                            OnboardingBinding onboardingBinding2 = this.binding;
                            if (onboardingBinding2 != null) {
                                ((AppCompatImageView) onboardingBinding2.secondaryButton).setOnClickListener(new AdultSiteClickListener(this, 1));
                            }
                            // The adapter is attached to the list view before the items are
                            // submitted.
                            SiteAdapter siteAdapter = new SiteAdapter(this);
                            OnboardingBinding onboardingBinding3 = this.binding;
                            if (onboardingBinding3 != null) {
                                ((RecyclerView) onboardingBinding3.listView).setAdapter(siteAdapter);
                            }
                            // ArraysKt.asList wraps the nine-element array as a fixed-size list
                            // backed by that array.
                            siteAdapter.submitList(ArraysKt.asList(new AdultModel[]{new AdultModel("Pornhub", "https://www.pornhub.com", R.drawable.pronhub), new AdultModel("Xvideos", "https://www.xvideos.com", R.drawable.xvideo), new AdultModel("Xnxx", "https://www.xnxx.com", R.drawable.xnxx), new AdultModel("Xhamster", "https://www.xhamster.com", R.drawable.xhemster), new AdultModel("YouPorn", "https://www.youporn.com", R.drawable.youporn), new AdultModel("RedTube", "https://www.redtube.com", R.drawable.redtube), new AdultModel("Thumbzilla", "https://www.thumbzilla.com", R.drawable.thumberzilla), new AdultModel("Porn", "https://www.porn.com", R.drawable.porn), new AdultModel("Sex", "https://www.sexy.com", R.drawable.sexytube)}));
                            // Returning here skips the missing-view error below.
                            return;
                        }
                    }
                }
            }
        }
        // Turns missingId into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

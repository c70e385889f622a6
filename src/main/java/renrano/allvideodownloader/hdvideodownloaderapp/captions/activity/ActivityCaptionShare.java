/*
 * Shows a text passed in by Intent and wires five clickable views to actions. onCreate inflates
 * the layout and checks that each required child view exists, throwing with the resource name if
 * one is missing. It then builds a HashTagSubCategoryBinding and applies edge-to-edge bars with
 * light status bar icons. Next it reads "SHARE_DATA" into shareData and the text view, may load a
 * native ad, and gives each clickable view a MenuClickListener built with this activity. onDestroy
 * releases the native ad held in AdManager's static field.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.captions.activity;

import app.di.factory.ActivityActionTask;

import androidx.core.content.ContextCompat;

import app.ui.AdManager;

import app.ui.StoriesStorage;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import bindings.HashTagSubCategoryBinding;

import app.callbacks3.MultiListener;

import scan.MenuClickListener;


import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.activity.EdgeToEdge;

import androidx.activity.SystemBarStyle;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;


import java.util.WeakHashMap;

public final class ActivityCaptionShare extends AppCompatActivity {

    /**
     * Assigned once in onCreate after every required view is found; later code null-checks it
     * before each use.
     */
    public HashTagSubCategoryBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before setContentView and before any read of this.binding; the
        // click listeners are set last, after the text and the ad.
        super.onCreate(savedInstanceState);
        // The first style is for the status bar and the second for the navigation bar; each
        // SystemBarStyle.light takes a scrim color and a dark-mode scrim color from resources.
        EdgeToEdge.enable(this, SystemBarStyle.light(ContextCompat.getColor(this, 2131099681), ContextCompat.getColor(this, 2131100561)), SystemBarStyle.light(ContextCompat.getColor(this, 2131099687), ContextCompat.getColor(this, 2131099687)));
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent and not attached; setContentView attaches the root below.
        View root2 = inflater.inflate(2131558432, null, false);
        int id = 2131362313;
        // Each lookup searches the inflated tree by id. A null result becomes a
        // NullPointerException naming the missing resource, so a layout without a required view
        // fails as soon as the screen opens.
        FrameLayout findChild = (FrameLayout) ViewBindings.findChildViewById(root2, 2131362313);
        if (findChild == null) {
            android.content.res.Resources resources = root2.getResources();
            String valueOf = String.valueOf(resources.getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
        } else {
            int i6 = 2131362398;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root2, 2131362398);
            if (backButton == null) {
                android.content.res.Resources resources = root2.getResources();
                String valueOf = String.valueOf(resources.getResourceName(i6));
                throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
            } else {
                int i7 = 2131362560;
                LinearLayout copyLayout = (LinearLayout) ViewBindings.findChildViewById(root2, 2131362560);
                if (copyLayout == null) {
                    android.content.res.Resources resources = root2.getResources();
                    String valueOf = String.valueOf(resources.getResourceName(i7));
                    throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                } else {
                    int i8 = 2131362566;
                    LinearLayout fbBackIcon = (LinearLayout) ViewBindings.findChildViewById(root2, 2131362566);
                    if (fbBackIcon == null) {
                        android.content.res.Resources resources = root2.getResources();
                        String valueOf = String.valueOf(resources.getResourceName(i8));
                        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                    } else {
                        int i9 = 2131362567;
                        LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(root2, 2131362567);
                        if (messageLayout == null) {
                            android.content.res.Resources resources = root2.getResources();
                            String valueOf = String.valueOf(resources.getResourceName(i9));
                            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                        } else {
                            int i10 = 2131362568;
                            // Only the presence of this view is checked; it is not kept or passed
                            // to the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(root2, 2131362568) == null) {
                                android.content.res.Resources resources = root2.getResources();
                                String valueOf = String.valueOf(resources.getResourceName(i10));
                                throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                            } else {
                                int i11 = 2131362569;
                                LinearLayout optionLayout1 = (LinearLayout) ViewBindings.findChildViewById(root2, 2131362569);
                                if (optionLayout1 == null) {
                                    android.content.res.Resources resources = root2.getResources();
                                    String valueOf = String.valueOf(resources.getResourceName(i11));
                                    throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                } else {
                                    int i12 = 2131362595;
                                    // Another presence-only check; the view found here is
                                    // discarded.
                                    if ((LinearLayout) ViewBindings.findChildViewById(root2, 2131362595) == null) {
                                        android.content.res.Resources resources = root2.getResources();
                                        String valueOf = String.valueOf(resources.getResourceName(i12));
                                        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                    } else {
                                        // The layout's top element must be a ConstraintLayout, or
                                        // this cast throws ClassCastException.
                                        ConstraintLayout root3 = (ConstraintLayout) root2;
                                        int i13 = 2131363208;
                                        // Presence-only check for one more child view.
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(root2, 2131363208) == null) {
                                            android.content.res.Resources resources = root2.getResources();
                                            String valueOf = String.valueOf(resources.getResourceName(i13));
                                            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                        } else {
                                            int i14 = 2131363243;
                                            TextView shareText = (TextView) ViewBindings.findChildViewById(root2, 2131363243);
                                            if (shareText == null) {
                                                android.content.res.Resources resources = root2.getResources();
                                                String valueOf = String.valueOf(resources.getResourceName(i14));
                                                throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                            } else {
                                                int i15 = 2131363380;
                                                // Required view that is checked but not stored.
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(root2, 2131363380) == null) {
                                                    android.content.res.Resources resources = root2.getResources();
                                                    String valueOf = String.valueOf(resources.getResourceName(i15));
                                                    throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                                } else {
                                                    // Arguments must follow the binding constructor's
                                                    // order, and the root is passed twice, once as the
                                                    // binding root and once in a later slot.
                                                    this.binding = new HashTagSubCategoryBinding(root3, findChild, backButton, copyLayout, fbBackIcon, messageLayout, optionLayout1, root3, shareText, 6);
                                                    setContentView(root3);
                                                    HashTagSubCategoryBinding hashTagSubCategoryBinding = this.binding;
                                                    ConstraintLayout rootView = null;
                                                    if (hashTagSubCategoryBinding != null) {
                                                        rootView = (ConstraintLayout) hashTagSubCategoryBinding.root;
                                                    }
                                                    // Cannot throw here because the binding was assigned
                                                    // just above, but it guards rootView before the
                                                    // listener is set.
                                                    Intrinsics.checkNotNull(rootView);
                                                    MultiListener windowInsetsCompatHelper1 = new MultiListener(25);
                                                    // With edge-to-edge enabled, window insets for the
                                                    // root are routed to this listener rather than
                                                    // applied by default.
                                                    ViewCompat.setOnApplyWindowInsetsListener(rootView, windowInsetsCompatHelper1);
                                                    Window window1 = getWindow();
                                                    View decorView = getWindow().getDecorView();

                                                    androidx.core.view.SoftwareKeyboardControllerCompat windowInsetsHelper = new androidx.core.view.SoftwareKeyboardControllerCompat(decorView);
                                                    // Each API-level branch builds the same
                                                    // WindowInsetsControllerCompat on the window and
                                                    // decor view; the compat class chooses the platform
                                                    // implementation itself.
                                                    int i16 = Build.VERSION.SDK_INT;
                                                    WindowInsetsControllerCompat api30InsetsController;
                                                    if (i16 >= 30) {
                                                        WindowInsetsControllerCompat controller30 = new WindowInsetsControllerCompat(window1, window1.getDecorView());
                                                        api30InsetsController = controller30;
                                                    } else {
                                                        api30InsetsController = i16 >= 26 ? new WindowInsetsControllerCompat(window1, window1.getDecorView()) :
                                                                new WindowInsetsControllerCompat(window1, window1.getDecorView());
                                                    }

                                                    // false requests light status bar icons, the
                                                    // opposite of the detail screen, which asks for dark
                                                    // ones.
                                                    api30InsetsController.setAppearanceLightStatusBars(false);
                                                    Bundle arguments2 = getIntent().getExtras();
                                                    // Without extras, shareData stays null and the text
                                                    // view keeps its layout text.
                                                    if (arguments2 != null) {
                                                        // Bundle.getString returns null for a missing key;
                                                        // shareData then holds null and TextView.setText
                                                        // shows null as empty text.
                                                        String string2 = arguments2.getString("SHARE_DATA");
                                                        this.shareData = string2;
                                                        HashTagSubCategoryBinding hashTagSubCategoryBinding2 = this.binding;
                                                        if (hashTagSubCategoryBinding2 != null) {
                                                            ((TextView) hashTagSubCategoryBinding2.shareText).setText(string2);
                                                        }
                                                    }

                                                    // Slot 34 of the ad configuration on ActivitySplash
                                                    // decides whether an ad loads. The preference int
                                                    // falls back to 0 when StoriesStorage.prefs is null
                                                    // or the key is absent. A null binding passes a null
                                                    // container.
                                                    AdConfigData adConfigData = ActivitySplash.adConfigSlot34;
                                                    if (adConfigData.getEnableAds()) {
                                                        HashTagSubCategoryBinding hashTagSubCategoryBinding3 = this.binding;
                                                        SharedPreferences preferences = StoriesStorage.prefs;
                                                        AdManager.loadNativeAd(this, hashTagSubCategoryBinding3 != null ? (FrameLayout) hashTagSubCategoryBinding3.adContainer : null, null, ActivitySplash.adConfigSlot34, preferences != null ? preferences.getInt("nativeCaptionShareAdHdVideoDownloaderApp", 0) : 0);
                                                    }
                                                    // Each clickable view gets its own
                                                    // MenuClickListener, built with this activity and a
                                                    // distinct int from 0 to 4; the back button uses 0.
                                                    HashTagSubCategoryBinding hashTagSubCategoryBinding4 = this.binding;
                                                    if (hashTagSubCategoryBinding4 != null) {
                                                        ((AppCompatImageView) hashTagSubCategoryBinding4.backButton).setOnClickListener(new MenuClickListener(this, 0));
                                                    }
                                                    // The four option views use the values 1 to 4 in
                                                    // order.
                                                    HashTagSubCategoryBinding hashTagSubCategoryBinding5 = this.binding;
                                                    if (hashTagSubCategoryBinding5 != null) {
                                                        ((LinearLayout) hashTagSubCategoryBinding5.optionLayout1).setOnClickListener(new MenuClickListener(this, 1));
                                                    }
                                                    HashTagSubCategoryBinding hashTagSubCategoryBinding6 = this.binding;
                                                    if (hashTagSubCategoryBinding6 != null) {
                                                        ((LinearLayout) hashTagSubCategoryBinding6.optionLayout2).setOnClickListener(new MenuClickListener(this, 2));
                                                    }
                                                    HashTagSubCategoryBinding hashTagSubCategoryBinding7 = this.binding;
                                                    if (hashTagSubCategoryBinding7 != null) {
                                                        ((LinearLayout) hashTagSubCategoryBinding7.optionLayout3).setOnClickListener(new MenuClickListener(this, 3));
                                                    }
                                                    HashTagSubCategoryBinding hashTagSubCategoryBinding8 = this.binding;
                                                    if (hashTagSubCategoryBinding8 != null) {
                                                        ((LinearLayout) hashTagSubCategoryBinding8.optionLayout4).setOnClickListener(new MenuClickListener(this, 4));
                                                    }



                                                    // Ends onCreate after the innermost branch; every
                                                    // other path through the nested checks throws.
                                                    return;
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
        }
    }

    /**
     * Calls the framework teardown first, then releases the ad in the static AdManager.nativeAd
     * field when one is held.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAd nativeAd1 = AdManager.nativeAd;
        if (nativeAd1 != null) {
            nativeAd1.destroy();
        }
    }


    /**
     * Constant 0, kept beside the other per-instance state of this screen.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Built during construction with this activity, before onCreate, when no binding or content
     * view exists yet.
     */
    public final ActivityActionTask backCallback = new ActivityActionTask(17, this, false);
    /**
     * Set from the "SHARE_DATA" extra in onCreate; it stays null when there are no extras or the
     * key is missing.
     */
    public String shareData;

}

/*
 * Builds a detail screen from Intent extras and fills it with data loaded through a view model.
 * onCreate inflates the layout and checks that every required child view exists, failing fast if
 * one is missing. It then wraps those views in a HashTagDetailsBinding, applies edge-to-edge
 * system bars with dark status bar icons, and takes the data model number, title, color and asset
 * image path from the extras. Next it may load a native ad, shows the content layout, starts the
 * Lottie animation, observes the view model's loadStatus and hands a TaskLambda to
 * DatabaseExecutor. onDestroy releases the native ad held in AdManager's static field.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.bio.activity;

import app.bio.viewmodel.BioViewModelLambda;

import app.di.factory.ActivityActionTask;

import androidx.core.content.ContextCompat;

import app.ui.AdManager;

import app.ui.StoriesStorage;

import app.download.tasks.TaskLambda;
import app.threading.DatabaseExecutor;

import app.download.tasks.DownloadViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import app.callbacks2.MultiActionCallback;

import app.callbacks3.MultiListener;

import app.player.controls.ActionClickListener;

import observers.TabsLiveDataObserver;

import kotlin.LazyThreadSafetyMode;

import norrerio.MultiTypeAdapter;


import androidx.activity.EdgeToEdge;

import androidx.activity.SystemBarStyle;

import kotlinx.coroutines.BuildersKt;

import common.HashTagDetailsBinding;
import kotlin.LazyKt;


import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAd;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ActivityBioSubCategory extends AppCompatActivity {

    /**
     * Assigned once in onCreate, right after every required view has been found. Later code still
     * null-checks it before each use, so a null binding skips those UI updates instead of
     * throwing.
     */
    public HashTagDetailsBinding binding;
    public final ArrayList<Object> items = new ArrayList<>();
    public MultiTypeAdapter subCategoryAdapter;
    /**
     * Created lazily with LazyThreadSafetyMode.NONE, so there is no locking and the first read
     * must happen on a single thread; here both reads are in onCreate on the main thread. The
     * field is typed Object, so each use casts it to kotlin.Lazy, and every getValue call returns
     * the same cached instance.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BioViewModelLambda(18, this));
    /**
     * Comes from the "DATA_MODEL" extra; Bundle.getInt returns 0 for a missing key, and with no
     * extras at all the field keeps its default of 0.
     */
    public int dataModel;
    /**
     * Equals the value dataModel holds when no "DATA_MODEL" extra was supplied.
     */
    public static final int DEFAULT_DATA_MODEL = 0;

    /**
     * Built during construction with this activity, before onCreate runs, so at that point the
     * activity has no binding or content view.
     */
    public final ActivityActionTask actionHandler = new ActivityActionTask(10, this, false);



    /**
     * Steps run in a fixed order: the binding is assigned before setContentView and before any
     * code reads this.binding. Window setup comes next, then the extras and the ad, and only after
     * that the view model observer and the loading task.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first style applies to the status bar and the second to the navigation bar; each
        // SystemBarStyle.light takes a scrim color and a dark-mode scrim color from resources.
        EdgeToEdge.enable(this, SystemBarStyle.light(ContextCompat.getColor(this, 2131099681), ContextCompat.getColor(this, 2131100561)), SystemBarStyle.light(ContextCompat.getColor(this, 2131099687), ContextCompat.getColor(this, 2131099687)));
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent and not attached, because setContentView attaches the root
        // later; as a result, layout params from a parent are not applied here.
        View root2 = inflater.inflate(2131558431, null, false);
        int id = 2131362104;
        // Each lookup searches the inflated tree by view id. A null result is turned into a
        // NullPointerException whose message names the missing resource, so a layout that lacks a
        // required view fails at once with a readable error.
        ConstraintLayout findChild = (ConstraintLayout) ViewBindings.findChildViewById(root2, 2131362104);
        if (findChild == null) {
            android.content.res.Resources resources = root2.getResources();
            String valueOf = String.valueOf(resources.getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
        } else {
            int i7 = 2131362313;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root2, 2131362313);
            if (adContainer == null) {
                android.content.res.Resources resources = root2.getResources();
                String valueOf = String.valueOf(resources.getResourceName(i7));
                throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
            } else {
                int i8 = 2131362398;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root2, 2131362398);
                if (backButton == null) {
                    android.content.res.Resources resources = root2.getResources();
                    String valueOf = String.valueOf(resources.getResourceName(i8));
                    throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                } else {
                    int i9 = 2131362432;
                    // This view only has to be present; the result is not kept or passed to the
                    // binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(root2, 2131362432) == null) {
                        android.content.res.Resources resources = root2.getResources();
                        String valueOf = String.valueOf(resources.getResourceName(i9));
                        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                    } else {
                        int i16 = 2131362487;
                        AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(root2, 2131362487);
                        if (searchIcon == null) {
                            android.content.res.Resources resources = root2.getResources();
                            String valueOf = String.valueOf(resources.getResourceName(i16));
                            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                        } else {
                            int i10 = 2131362626;
                            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(root2, 2131362626);
                            if (lottieView == null) {
                                android.content.res.Resources resources = root2.getResources();
                                String valueOf = String.valueOf(resources.getResourceName(i10));
                                throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                            } else {
                                // The inflated root is cast to RelativeLayout, so the layout's top
                                // element must be a RelativeLayout or this cast throws
                                // ClassCastException.
                                RelativeLayout rootLayout = (RelativeLayout) root2;
                                int i11 = 2131362917;
                                RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(root2, 2131362917);
                                if (headerLayout == null) {
                                    android.content.res.Resources resources = root2.getResources();
                                    String valueOf = String.valueOf(resources.getResourceName(i11));
                                    throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                } else {
                                    int i12 = 2131362955;
                                    RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(root2, 2131362955);
                                    if (mainLayout == null) {
                                        android.content.res.Resources resources = root2.getResources();
                                        String valueOf = String.valueOf(resources.getResourceName(i12));
                                        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                    } else {
                                        int i13 = 2131363002;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root2, 2131363002);
                                        if (recyclerView == null) {
                                            android.content.res.Resources resources = root2.getResources();
                                            String valueOf = String.valueOf(resources.getResourceName(i13));
                                            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                        } else {
                                            int i14 = 2131363332;
                                            TextView titleView = (TextView) ViewBindings.findChildViewById(root2, 2131363332);
                                            if (titleView == null) {
                                                android.content.res.Resources resources = root2.getResources();
                                                String valueOf = String.valueOf(resources.getResourceName(i14));
                                                throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                            } else {
                                                // Arguments must follow the binding constructor's
                                                // order; the root layout is passed twice, once as
                                                // the binding root and once in a second slot.
                                                HashTagDetailsBinding binding = new HashTagDetailsBinding(rootLayout, findChild, adContainer, backButton, searchIcon, lottieView, rootLayout, headerLayout, mainLayout, recyclerView, titleView, 2);
                                                this.binding = binding;
                                                setContentView(rootLayout);
                                                HashTagDetailsBinding hashTagDetailsBinding = this.binding;
                                                RelativeLayout rootView = null;
                                                if (hashTagDetailsBinding != null) {
                                                    rootView = (RelativeLayout) hashTagDetailsBinding.root;
                                                }
                                                // Throws if rootView is null; it can't be null here
                                                // because the binding was assigned just above.
                                                Intrinsics.checkNotNull(rootView);
                                                MultiListener fragmentFactory1 = new MultiListener(15);
                                                // Installed on the root so that, with edge-to-edge
                                                // enabled, window insets are handed to this listener
                                                // rather than applied by default.
                                                ViewCompat.setOnApplyWindowInsetsListener(rootView, fragmentFactory1);
                                                Window window1 = getWindow();
                                                View decorView = getWindow().getDecorView();

                                                androidx.core.view.SoftwareKeyboardControllerCompat windowInsetsHelper = new androidx.core.view.SoftwareKeyboardControllerCompat(decorView);
                                                // Each API-level branch below builds the same
                                                // WindowInsetsControllerCompat on the window and its
                                                // decor view; the compat class itself picks the
                                                // platform-specific implementation.
                                                int i15 = Build.VERSION.SDK_INT;

                                                WindowInsetsControllerCompat windowInsetsControllerCompat;
                                                if (i15 >= 30) {
                                                    WindowInsetsControllerCompat api30InsetsController = new WindowInsetsControllerCompat(window1, window1.getDecorView());
                                                    windowInsetsControllerCompat = api30InsetsController;
                                                } else {
                                                    windowInsetsControllerCompat = i15 >= 26 ? new WindowInsetsControllerCompat(window1, window1.getDecorView()) :
                                                            new WindowInsetsControllerCompat(window1, window1.getDecorView());
                                                }

                                                // true requests dark status bar icons, suited to a
                                                // light status bar background.
                                                windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
                                                Bundle arguments1 = getIntent().getExtras();
                                                // Without extras, dataModel stays 0 and the title,
                                                // colors and image keep their layout defaults.
                                                if (arguments1 != null) {
                                                    this.dataModel = arguments1.getInt("DATA_MODEL");
                                                    HashTagDetailsBinding hashTagDetailsBinding2 = this.binding;
                                                    if (hashTagDetailsBinding2 != null) {
                                                        ((TextView) hashTagDetailsBinding2.titleView).setText(arguments1.getString("TITLE"));
                                                    }
                                                    // The "COLOR" value must be a string
                                                    // Color.parseColor accepts, such as "#RRGGBB" or
                                                    // "#AARRGGBB". A missing or malformed value throws,
                                                    // which ends onCreate. The same string is parsed a
                                                    // second time for the header background.
                                                    getWindow().setStatusBarColor(Color.parseColor(arguments1.getString("COLOR")));
                                                    HashTagDetailsBinding hashTagDetailsBinding3 = this.binding;
                                                    if (hashTagDetailsBinding3 != null) {
                                                        ((RelativeLayout) hashTagDetailsBinding3.headerLayout).setBackgroundColor(Color.parseColor(arguments1.getString("COLOR")));
                                                    }
                                                    try {
                                                        AssetManager assets1 = getAssets();
                                                        String string2 = arguments1.getString("IMAGE");
                                                        // A missing "IMAGE" extra becomes an empty path, so
                                                        // assets.open always receives a non-null string.
                                                        if (string2 == null) {
                                                            string2 = "";
                                                        }
                                                        // The path is relative to the app's assets root.
                                                        InputStream input = assets1.open(string2);
                                                        HashTagDetailsBinding hashTagDetailsBinding4 = this.binding;
                                                        if (hashTagDetailsBinding4 != null) {
                                                            ((AppCompatImageView) hashTagDetailsBinding4.imageView).setImageDrawable(Drawable.createFromStream(input, null));
                                                        }
                                                        // Drawable.createFromStream has already read the
                                                        // stream, so closing it here does not affect the
                                                        // drawable that was set.
                                                        input.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                // Slot 39 of the ad configuration held on
                                                // ActivitySplash decides whether an ad loads. The
                                                // preference int defaults to 0 both when
                                                // StoriesStorage.prefs is null and when the key is
                                                // absent. A null binding passes a null container.
                                                AdConfigData adConfigData = ActivitySplash.adConfigSlot39;
                                                if (adConfigData.getEnableAds()) {
                                                    HashTagDetailsBinding hashTagDetailsBinding5 = this.binding;
                                                    SharedPreferences preferences = StoriesStorage.prefs;
                                                    AdManager.loadNativeAd(this, hashTagDetailsBinding5 != null ? (FrameLayout) hashTagDetailsBinding5.adContainer : null, null, ActivitySplash.adConfigSlot39, preferences != null ? preferences.getInt("nativeBioSubAdHdVideoDownloaderApp", 0) : 0);
                                                }

                                                // The content layout is made visible and the
                                                // animation started before the view model observer
                                                // and loading task are set up.
                                                HashTagDetailsBinding hashTagDetailsBinding6 = this.binding;
                                                if (hashTagDetailsBinding6 != null) {
                                                    ((ConstraintLayout) hashTagDetailsBinding6.contentLayout).setVisibility(View.VISIBLE);
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding7 = this.binding;
                                                if (hashTagDetailsBinding7 != null) {
                                                    ((LottieAnimationView) hashTagDetailsBinding7.animationView).playAnimation();
                                                }
                                                ((DownloadViewModel) ((kotlin.Lazy) this.viewModelLazy).getValue()).loadStatus.observe(this, new TabsLiveDataObserver(3, new MultiActionCallback(5, this)));
                                                // The loadStatus observer above is tied to this
                                                // activity's lifecycle, so it only receives updates
                                                // while the activity is started and is removed on
                                                // destroy. This line reads the same cached view
                                                // model for the task, and the new Ref.ObjectRef
                                                // holder starts with a null element.
                                                DownloadViewModel downloadViewModel = (DownloadViewModel) ((kotlin.Lazy) this.viewModelLazy).getValue();
                                                Ref.ObjectRef intRefCopy = new Ref.ObjectRef();
                                                // DatabaseExecutor.execute is given both the view
                                                // model and a TaskLambda that captures the holder,
                                                // the view model and this activity.
                                                DatabaseExecutor.execute(downloadViewModel, new TaskLambda(intRefCopy, downloadViewModel, this, 1));

                                                HashTagDetailsBinding hashTagDetailsBinding8 = this.binding;
                                                if (hashTagDetailsBinding8 != null) {
                                                    ((AppCompatImageView) hashTagDetailsBinding8.backButton).setOnClickListener(new ActionClickListener(20, this));
                                                }


                                                // Ends onCreate after the innermost branch; every
                                                // other path out of the nested checks throws.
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

    /**
     * Runs the framework teardown first, then releases the ad kept in the static
     * AdManager.nativeAd field; a null field means no ad is held and nothing is done.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAd nativeAd1 = AdManager.nativeAd;
        if (nativeAd1 != null) {
            nativeAd1.destroy();
        }
    }
}

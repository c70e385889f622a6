/*
 * Shows a swipeable pager of media for one list type, chosen by the launching intent's "type"
 * extra, along with a details and action panel for the visible page. onCreate binds the views and
 * sets panel visibility by type. It then picks a shared UrlClassifier list, or a list of paths
 * built from that list's buckets, and passes it to setupViewPager, which builds a
 * MediaPagerAdapter and calls updateForPosition for the first page. After onCreate, currentList
 * and videoPaths are the same list object; for private, batch and download its indexes line up
 * with the matching UrlClassifier list, and updateForPosition, updateBatchButton and
 * removeMissingVideo rely on that. onResume refreshes by type: it rebuilds the download list,
 * rechecks saved state for image and video, or drops a page whose file is gone.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.di.factory.ArgsProvider;

import androidx.core.content.ContextCompat;

import app.ui.AppUtils;
import app.ui.StoriesStorage;
import app.ui.CardStackTransformer;
import app.ui.UrlClassifier;

import app.download.tasks.DownloadViewModel;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.text.StringsKt;

import androidx.activity.result.contract.ActivityResultContracts;
import app.callbacks3.MultiListener;
import app.callbacks3.ProviderFactory;
import app.callbacks3.StatusActionListener;
import app.callbacks3.TabPageListener;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import app.adapter2.MediaPagerAdapter;

import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import app.layout.MainScreenBinding;


import androidx.appcompat.app.ActionBar;

import kotlin.io.CloseableKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.activity.result.ActivityResultLauncher;

import app.callbacks.CallbackDispatcher;

public final class ShowWhatsappData extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Stays null until onCreate has found every required view, so each use either null-checks it
     * or goes through Intrinsics.checkNotNull, which throws.
     */
    public MainScreenBinding binding;
    /**
     * elapsedRealtime of the last launch made by startBatchActivity; it is 0 until then and is
     * compared against clickDelayMs to drop repeated taps.
     */
    public long lastLaunchTime;
    public Animation slideAnimation;
    /**
     * Starting page from the "position" extra, 0 when absent; onCreate also passes it to
     * updateBatchButton for the private and download lists.
     */
    public int currentPosition;
    /**
     * Rebuilt on every setupViewPager call; removeMissingVideo needs it set, which holds once
     * onCreate has reached setupViewPager.
     */
    public MediaPagerAdapter showAdapter;
    /**
     * Created in onCreate with this activity; its x field is read only for the right-to-left
     * layout switch.
     */
    public M1_2 permissionHelper;
    /**
     * Raw list of paths; after onCreate it is the same object as currentList, so clearing or
     * adding to one changes the other.
     */
    public List videoPaths = new ArrayList<>();
    /**
     * Items shown by the pager, indexed by page; for image, video and the default type it is the
     * UrlClassifier list itself, so removing from it changes that shared list.
     */
    public List<String> currentList = new ArrayList<>();
    /**
     * Never null, because a missing extra becomes the empty string, which keeps the string
     * switches below from throwing.
     */
    public String listType = "";
    /**
     * Minimum gap in milliseconds between two launches by startBatchActivity.
     */
    public final int clickDelayMs = 800;
    /**
     * Kotlin lazy in NONE mode, built on the first getLazyHelper call by ArgsProvider kind 13
     * without locking, so it should be read from a single thread.
     */
    public final Object lazyHelper = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArgsProvider(13, this));
    /**
     * Default synchronized lazy; ProviderFactory kind 6 creates the value on the first getValue.
     */
    public final Lazy adViewModel = LazyKt.lazy(new ProviderFactory(6));
    /** The same lazy PreferenceHelper (ProviderFactory kind 6), under the name StatusActionListener reads. */
    public final Lazy preferences = this.adViewModel;
    /**
     * Assigned in the instance initializer below, so the field is final and set before any
     * lifecycle callback runs.
     */
    public final ActivityResultLauncher permissionLauncher;

    {
        // The Activity Result API throws if registration happens after the activity reaches
        // STARTED; registering during construction meets that rule. Results from launched
        // IntentSenders go to CallbackDispatcher kind 22.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new CallbackDispatcher(22, this));
    }

    /**
     * A single shared instance, so setupViewPager can remove it before re-adding it and keep at
     * most one copy attached across rebuilds.
     */
    public final TabPageListener pageChangeListener = new TabPageListener(this, 1);

    /**
     * Fills the details panel from one bucket: name, a decimal-unit size, panel visibility and the
     * source icon. The size uses powers of 1000, so 1536000 shows as "Size: 1.54 MB", 999 as
     * "Size: 999 B" and 1000 as "Size: 1 KB".
     */
    public final void bindVideoDetails(VideoDetailsBucket videoDetailsBucket) {
        MainScreenBinding mainScreenBinding = this.binding;
        if (mainScreenBinding != null) {
            mainScreenBinding.videoNameText.setText(videoDetailsBucket.getVideoName());
        }
        MainScreenBinding mainScreenBinding2 = this.binding;
        if (mainScreenBinding2 != null) {
            TextView sizeView = (AppCompatTextView) mainScreenBinding2.videoSizeText;
            StringBuilder builder = new StringBuilder("Size: ");
            // abs makes a negative size read as positive before the unit is picked.
            long absSize = Math.abs(videoDetailsBucket.getVideoSize());
            double sizeValue = absSize;
            // "#.##" keeps at most two decimals, drops trailing zeros and rounds half-even, so 1.0
            // prints as "1".
            NumberFormat format = new DecimalFormat("#.##");
            sizeView.setText(builder.append(absSize < 1000L ? absSize + " B"
                    : absSize < 1000000L ? format.format(sizeValue / 1000.0) + " KB"
                    : absSize < 1000000000L ? format.format(sizeValue / 1E06) + " MB" : format.format(sizeValue / 1E09) + " GB")
                    .toString());
        }
        MainScreenBinding mainScreenBinding3 = this.binding;
        if (mainScreenBinding3 != null) {
            // Hides detailsView and shows detailsPanel; in this document it is called only for
            // private and download buckets.
            mainScreenBinding3.detailsView.setVisibility(8);
        }
        MainScreenBinding mainScreenBinding4 = this.binding;
        if (mainScreenBinding4 != null) {
            mainScreenBinding4.detailsPanel.setVisibility(0);
        }
        MainScreenBinding mainScreenBinding5 = this.binding;
        AppCompatImageView profileImage = mainScreenBinding5 != null ? (AppCompatImageView) mainScreenBinding5.sourceIcon : null;
        // Throws NullPointerException when binding or sourceIcon is null, after the text updates
        // above were skipped; the two checks below do the same for a missing host name or browser
        // URL.
        Intrinsics.checkNotNull(profileImage);
        String hostName = videoDetailsBucket.getHostName();
        Intrinsics.checkNotNull(hostName);
        String browserUrl = videoDetailsBucket.getBrowserUrl();
        Intrinsics.checkNotNull(browserUrl);
        AppUtils.loadSourceIcon(profileImage, hostName, browserUrl, videoDetailsBucket.getVideoUrl());
    }

    /**
     * Switches between saveLayout and savedLayout for the current page, depending on whether a
     * copy of its file exists in the app's status folder. It does nothing when the list is empty.
     */
    public final void updateStatusVisibility() {
        boolean exists;
        if (!this.currentList.isEmpty()) {
            MainScreenBinding currentBinding = this.binding;
            // Uses the pager's current page, or 0 when binding is null, and assumes that index
            // lies within currentList.
            String path = this.currentList.get(currentBinding != null ? ((ViewPager) currentBinding.viewPager).getCurrentItem() : 0);
            // Takes the text after the last '/', or the whole path when there is none; for example
            // "a/b/clip.mp4" gives "clip.mp4".
            String fileName = StringsKt.substringAfterLast(path, '/', path);
            if (Build.VERSION.SDK_INT < 30) {
                // Below API 30 only this direct file name is checked, with no content-provider
                // query.
                exists = new File(Environment.getExternalStorageDirectory(), "All Video Downloader/status/" + fileName).exists();
            } else {
                // From API 30 the path is treated as a URI string; Uri.parse does no validation,
                // so a malformed value only fails at the query.
                Uri uri = Uri.parse(path);
                try {
                    // The folder checked is a Status subfolder of the app's folder in the public
                    // Downloads directory.
                    File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    File file = new File(externalStoragePublicDirectory, "All Video Downloader");
                    // mkdirs runs as part of this check, so viewing a status page can create the
                    // folders even when nothing has been saved.
                    file.mkdirs();
                    File statusDir = new File(file, "Status");
                    statusDir.mkdirs();
                    // Starts as saved; the value is cleared only when the name check fails and the
                    // query does not find a match.
                    exists = true;
                    if (!new File(statusDir, fileName).exists()) {
                        // Here path is parsed as a URI. The item counts as saved when the query
                        // names the status and statusDir holds a file of that name. A null cursor counts
                        // as not saved.
                        Cursor cursor = getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                        exists = false;
                        if (cursor != null) {
                            boolean found;
                            try {
                                // moveToFirst is false for an empty result, which counts as not
                                // saved; getColumnIndexOrThrow throws when the column is absent.
                                found = cursor.moveToFirst() && new File(statusDir, cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))).exists();
                            } catch (Throwable throwable) {
                                // Works like Kotlin's use: it closes the cursor, keeps any close
                                // failure as a suppressed exception, then rethrows, and an
                                // Exception then lands in the outer catch.
                                CloseableKt.closeFinally(cursor, throwable);
                                throw throwable;
                            }
                            cursor.close();
                            exists = found;
                        }
                    }
                } catch (Exception e) {
                    // Any failure in creating folders, querying or looking up the name is printed
                    // and treated as not saved, so the save action stays offered.
                    e.printStackTrace();
                    exists = false;
                }
            }
            // Saved hides saveLayout and shows savedLayout; the not-saved path below does the
            // reverse, so the two are always set opposite to each other here.
            if (exists) {
                MainScreenBinding mainScreenBinding = this.binding;
                if (mainScreenBinding != null) {
                    ((LinearLayout) mainScreenBinding.saveLayout).setVisibility(8);
                }
                MainScreenBinding mainScreenBinding2 = this.binding;
                if (mainScreenBinding2 != null) {
                    ((LinearLayout) mainScreenBinding2.savedLayout).setVisibility(0);
                    return;
                }
                return;
            }
            MainScreenBinding mainScreenBinding3 = this.binding;
            if (mainScreenBinding3 != null) {
                ((LinearLayout) mainScreenBinding3.saveLayout).setVisibility(0);
            }
            MainScreenBinding mainScreenBinding4 = this.binding;
            if (mainScreenBinding4 != null) {
                ((LinearLayout) mainScreenBinding4.savedLayout).setVisibility(8);
            }
        }
    }

    /**
     * Builds a fresh MediaPagerAdapter over currentList and listType, attaches it with a
     * card-stack page transformer, and jumps to position without animation. It runs from onCreate
     * and again from onResume for download, so each step here has to tolerate repetition.
     */
    public final void setupViewPager(int position) {
        CardStackTransformer cardStackChangeListener = new CardStackTransformer();
        MainScreenBinding mainScreenBinding = this.binding;
        // With a first argument of true, ViewPager draws its pages in reverse order.
        if (mainScreenBinding != null) {
            ((ViewPager) mainScreenBinding.viewPager).setPageTransformer(true, cardStackChangeListener);
        }
        // Created before setAdapter, so showAdapter is non-null by the time any page callback can
        // fire.
        this.showAdapter = new MediaPagerAdapter(this, this.currentList, this.listType);
        MainScreenBinding mainScreenBinding2 = this.binding;
        if (mainScreenBinding2 != null) {
            ((ViewPager) mainScreenBinding2.viewPager).setAdapter(this.showAdapter);
        }
        MainScreenBinding mainScreenBinding3 = this.binding;
        // Removing before adding keeps exactly one pageChangeListener attached however often this
        // runs; the listener added in onCreate is a different instance and stays attached.
        if (mainScreenBinding3 != null) {
            ((ViewPager) mainScreenBinding3.viewPager).removeOnPageChangeListener(this.pageChangeListener);
            ((ViewPager) mainScreenBinding3.viewPager).addOnPageChangeListener(this.pageChangeListener);
        }
        MainScreenBinding mainScreenBinding4 = this.binding;
        if (mainScreenBinding4 != null) {
            ViewPager viewPager = (ViewPager) mainScreenBinding4.viewPager;
            viewPager.setCurrentItem(position, false);
        }
        // Refreshes the panel directly for the starting page. position must be a valid index into
        // currentList. For private it must also be valid for listOfPrivateVideos, since
        // updateForPosition indexes that list without a bounds check.
        updateForPosition(position);
    }

    /**
     * Binds the layout, sets up the window and toolbar, sets panel visibility by list type, loads
     * the list, builds the pager and attaches click handlers. Every required view has to exist in
     * the inflated layout, or the method throws before setContentView.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int appBarColor = ContextCompat.getColor(this, 2131099687);
        int backgroundColor = ContextCompat.getColor(this, 2131100561);
        // SystemBarStyle.light takes a scrim color and a dark-scrim color; the status bar gets one
        // pair and the navigation bar a second pair built from a single color.
        SystemBarStyle windowState = SystemBarStyle.light(appBarColor, backgroundColor);
        SystemBarStyle windowState2 = SystemBarStyle.light(ContextCompat.getColor(this, 2131100561), ContextCompat.getColor(this, 2131100561));
        // Content draws behind the system bars from here on, which is why the root's insets are
        // handed to a listener further down.
        EdgeToEdge.enable(this, windowState, windowState2);
        // Inflated without a parent; the root becomes the content view only after every lookup has
        // succeeded.
        View inflate = getLayoutInflater().inflate(2131558448, null, false);
        int viewId = 2131361941;
        // Required views are looked up one at a time, and viewId is set to each ID just before its
        // lookup, so the exception at the end names the first missing view.
        TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361941);
        if (tabLayout != null) {
            viewId = 2131361944;
            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361944);
            if (appCompatTextView != null) {
                viewId = 2131361945;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361945);
                if (appCompatTextView2 != null) {
                    viewId = 2131361946;
                    ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361946);
                    if (constraintLayout != null) {
                        viewId = 2131361948;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361948);
                        if (appCompatImageView != null) {
                            viewId = 2131362347;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362347);
                            if (appCompatImageView2 != null) {
                                viewId = 2131362360;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362360);
                                if (appCompatImageView3 != null) {
                                    viewId = 2131362383;
                                    // This view has to exist but is not stored in the binding; the
                                    // same is true of three later lookups.
                                    if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362383)) != null) {
                                        viewId = 2131362385;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362385);
                                        if (appCompatImageView4 != null) {
                                            viewId = 2131362386;
                                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362386);
                                            if (appCompatImageView5 != null) {
                                                viewId = 2131362388;
                                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362388);
                                                if (appCompatImageView6 != null) {
                                                    viewId = 2131362392;
                                                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362392);
                                                    if (appCompatImageView7 != null) {
                                                        viewId = 2131362577;
                                                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362577);
                                                        if (linearLayout != null) {
                                                            viewId = 2131362578;
                                                            LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362578);
                                                            if (linearLayout2 != null) {
                                                                viewId = 2131362579;
                                                                LinearLayout linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362579);
                                                                if (linearLayout3 != null) {
                                                                    viewId = 2131362580;
                                                                    LinearLayout linearLayout4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362580);
                                                                    if (linearLayout4 != null) {
                                                                        viewId = 2131362600;
                                                                        if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362600)) != null) {
                                                                            // The inflated root is itself a ConstraintLayout and
                                                                            // is passed to the binding in two argument slots.
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                            viewId = 2131363066;
                                                                            AppCompatImageView appCompatImageView8 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363066);
                                                                            if (appCompatImageView8 != null) {
                                                                                viewId = 2131363076;
                                                                                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363076);
                                                                                if (materialButton != null) {
                                                                                    viewId = 2131363077;
                                                                                    if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363077)) != null) {
                                                                                        viewId = 2131363078;
                                                                                        if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363078)) != null) {
                                                                                            viewId = 2131363214;
                                                                                            MaterialToolbar materialToolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363214);
                                                                                            if (materialToolbar != null) {
                                                                                                viewId = 2131363426;
                                                                                                ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363426);
                                                                                                if (viewPager != null) {
                                                                                                    // Arguments go by position in MainScreenBinding's
                                                                                                    // constructor; swapping two views of the same type
                                                                                                    // would compile but bind the wrong widgets.
                                                                                                    this.binding = new MainScreenBinding(constraintLayout2, tabLayout, appCompatTextView, appCompatTextView2, constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, linearLayout, linearLayout2, linearLayout3, linearLayout4, constraintLayout2, appCompatImageView8, materialButton, materialToolbar, viewPager);
                                                                                                    setContentView(constraintLayout2);
                                                                                                    MainScreenBinding mainScreenBinding = this.binding;
                                                                                                    ConstraintLayout root = mainScreenBinding != null ? mainScreenBinding.root : null;
                                                                                                    Intrinsics.checkNotNull(root);
                                                                                                    MultiListener multiListener = new MultiListener(4);
                                                                                                    // MultiListener kind 4 receives the window insets
                                                                                                    // applied to the root view.
                                                                                                    ViewCompat.setOnApplyWindowInsetsListener(root, multiListener);
                                                                                                    Window window = getWindow();
                                                                                                    View decorView = getWindow().getDecorView();
                                                                                                    SoftwareKeyboardControllerCompat decorViewHolder = new SoftwareKeyboardControllerCompat(decorView);
                                                                                                    WindowInsetsControllerCompat insetsController;
                                                                                                    // Every API branch builds the same
                                                                                                    // WindowInsetsControllerCompat from the window and
                                                                                                    // its decor view.
                                                                                                    if (Build.VERSION.SDK_INT >= 30) {
                                                                                                        WindowInsetsControllerCompat controller30 = new WindowInsetsControllerCompat(window, window.getDecorView());
                                                                                                        insetsController = controller30;
                                                                                                    }
                                                                                                    else if (Build.VERSION.SDK_INT >= 26) {
                                                                                                        WindowInsetsControllerCompat controller26 = new WindowInsetsControllerCompat(window, window.getDecorView());
                                                                                                        insetsController = controller26;
                                                                                                    }
                                                                                                    else {
                                                                                                        WindowInsetsControllerCompat controllerBase = new WindowInsetsControllerCompat(window, window.getDecorView());
                                                                                                        insetsController = controllerBase;
                                                                                                    }
                                                                                                    // Requests dark status-bar icons, matching the light
                                                                                                    // bar style set above.
                                                                                                    insetsController.setAppearanceLightStatusBars(true);
                                                                                                    // Starting page index, 0 when the extra is missing.
                                                                                                    this.currentPosition = getIntent().getIntExtra("position", 0);
                                                                                                    String stringExtra = getIntent().getStringExtra("type");
                                                                                                    // A missing type becomes "", which then falls into
                                                                                                    // the default list and panel handling below.
                                                                                                    if (stringExtra == null) {
                                                                                                        stringExtra = "";
                                                                                                    }
                                                                                                    this.listType = stringExtra;
                                                                                                    this.permissionHelper = new M1_2(this, null);
                                                                                                    // When this string resource reads "true", the decor
                                                                                                    // view of the window held by permissionHelper.x is
                                                                                                    // set to direction 1, LAYOUT_DIRECTION_RTL.
                                                                                                    if (Intrinsics.areEqual(getResources().getString(2132017501), "true")) {
                                                                                                        M1_2 rtlHelper = this.permissionHelper;
                                                                                                        if (rtlHelper != null) {
                                                                                                            Window helperWindow = ((AppCompatActivity) rtlHelper.x).getWindow();
                                                                                                            View decorView2 = helperWindow != null ? helperWindow.getDecorView() : null;
                                                                                                            if (decorView2 != null) {
                                                                                                                decorView2.setLayoutDirection(1);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    this.slideAnimation = AnimationUtils.loadAnimation(this, 2130771981);
                                                                                                    // allMediaLayout starts hidden; updateForPosition
                                                                                                    // shows it again only for the all type.
                                                                                                    MainScreenBinding mainScreenBinding2 = this.binding;
                                                                                                    if (mainScreenBinding2 != null) {
                                                                                                        ((LinearLayout) mainScreenBinding2.allMediaLayout).setVisibility(8);
                                                                                                    }
                                                                                                    // The toolbar becomes the action bar with an empty
                                                                                                    // title and an up arrow; onSupportNavigateUp turns
                                                                                                    // the arrow into a back press.
                                                                                                    MainScreenBinding mainScreenBinding3 = this.binding;
                                                                                                    if (mainScreenBinding3 != null) {
                                                                                                        ((MaterialToolbar) mainScreenBinding3.toolbar).setTitle("");
                                                                                                    }
                                                                                                    MainScreenBinding mainScreenBinding4 = this.binding;
                                                                                                    MaterialToolbar toolbar = mainScreenBinding4 != null ? (MaterialToolbar) mainScreenBinding4.toolbar : null;
                                                                                                    setSupportActionBar(toolbar);
                                                                                                    // getSupportActionBar can return null, so each
                                                                                                    // setter is guarded.
                                                                                                    ActionBar supportActionBar = getSupportActionBar();
                                                                                                    if (supportActionBar != null) {
                                                                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                    }
                                                                                                    ActionBar supportActionBar2 = getSupportActionBar();
                                                                                                    if (supportActionBar2 != null) {
                                                                                                        supportActionBar2.setDisplayShowHomeEnabled(true);
                                                                                                    }
                                                                                                    // From API 29 a string switch covers five types;
                                                                                                    // below it a hash-and-equals chain handles only
                                                                                                    // download, batch and private, so for image and
                                                                                                    // video videoActionLayout keeps the visibility the
                                                                                                    // layout declares.
                                                                                                    if (Build.VERSION.SDK_INT >= 29) {
                                                                                                        // private and download hide both action layouts;
                                                                                                        // batch hides them but shows detailsPanel and the
                                                                                                        // tabs; image hides only videoActionLayout; video
                                                                                                        // shows it.
                                                                                                        switch (this.listType) {
                                                                                                            case "private":
                                                                                                                MainScreenBinding mainScreenBinding5 = this.binding;
                                                                                                                if (mainScreenBinding5 != null) {
                                                                                                                    ((LinearLayout) mainScreenBinding5.videoActionLayout).setVisibility(8);
                                                                                                                    ((LinearLayout) mainScreenBinding5.saveLayout).setVisibility(8);
                                                                                                                    break;
                                                                                                                }
                                                                                                                break;
                                                                                                            case "batch":
                                                                                                                MainScreenBinding mainScreenBinding6 = this.binding;
                                                                                                                if (mainScreenBinding6 != null) {
                                                                                                                    ((LinearLayout) mainScreenBinding6.videoActionLayout).setVisibility(8);
                                                                                                                    ((LinearLayout) mainScreenBinding6.saveLayout).setVisibility(8);
                                                                                                                    mainScreenBinding6.detailsPanel.setVisibility(0);
                                                                                                                    ((TabLayout) mainScreenBinding6.tabLayout).setVisibility(0);
                                                                                                                    break;
                                                                                                                }
                                                                                                                break;
                                                                                                            case "image":
                                                                                                                MainScreenBinding mainScreenBinding7 = this.binding;
                                                                                                                if (mainScreenBinding7 != null) {
                                                                                                                    ((LinearLayout) mainScreenBinding7.videoActionLayout).setVisibility(8);
                                                                                                                    break;
                                                                                                                }
                                                                                                                break;
                                                                                                            case "video":
                                                                                                                MainScreenBinding mainScreenBinding8 = this.binding;
                                                                                                                if (mainScreenBinding8 != null) {
                                                                                                                    ((LinearLayout) mainScreenBinding8.videoActionLayout).setVisibility(0);
                                                                                                                    break;
                                                                                                                }
                                                                                                                break;
                                                                                                            case "download":
                                                                                                                MainScreenBinding mainScreenBinding9 = this.binding;
                                                                                                                if (mainScreenBinding9 != null) {
                                                                                                                    ((LinearLayout) mainScreenBinding9.videoActionLayout).setVisibility(8);
                                                                                                                    ((LinearLayout) mainScreenBinding9.saveLayout).setVisibility(8);
                                                                                                                    break;
                                                                                                                }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    }
                                                                                                    else {
                                                                                                        String typeName = this.listType;
                                                                                                        // String.hashCode narrows the candidates and equals
                                                                                                        // confirms the match, since different strings can
                                                                                                        // share a hash.
                                                                                                        int hashCode = typeName.hashCode();
                                                                                                        if (hashCode != -314497661) {
                                                                                                            if (hashCode != 93509434) {
                                                                                                                if (hashCode == 1427818632 && typeName.equals("download")) {
                                                                                                                    MainScreenBinding mainScreenBinding10 = this.binding;
                                                                                                                    if (mainScreenBinding10 != null) {
                                                                                                                        ((LinearLayout) mainScreenBinding10.videoActionLayout).setVisibility(8);
                                                                                                                        ((LinearLayout) mainScreenBinding10.saveLayout).setVisibility(8);
                                                                                                                    }
                                                                                                                }
                                                                                                            } else if (typeName.equals("batch")) {
                                                                                                                MainScreenBinding mainScreenBinding11 = this.binding;
                                                                                                                if (mainScreenBinding11 != null) {
                                                                                                                    ((LinearLayout) mainScreenBinding11.videoActionLayout).setVisibility(8);
                                                                                                                    ((LinearLayout) mainScreenBinding11.saveLayout).setVisibility(8);
                                                                                                                    mainScreenBinding11.detailsPanel.setVisibility(0);
                                                                                                                    ((TabLayout) mainScreenBinding11.tabLayout).setVisibility(0);
                                                                                                                }
                                                                                                            }
                                                                                                        } else if (typeName.equals("private")) {
                                                                                                            MainScreenBinding mainScreenBinding12 = this.binding;
                                                                                                            if (mainScreenBinding12 != null) {
                                                                                                                ((LinearLayout) mainScreenBinding12.videoActionLayout).setVisibility(8);
                                                                                                                ((LinearLayout) mainScreenBinding12.saveLayout).setVisibility(8);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // Chooses what the pager shows. private, batch and
                                                                                                    // download turn their UrlClassifier buckets into
                                                                                                    // paths appended in list order, so page i matches
                                                                                                    // bucket i; image and video use the shared lists
                                                                                                    // directly; anything else hides saveLayout and uses
                                                                                                    // listOfAllMedia.
                                                                                                    String listName = this.listType;
                                                                                                    List videoList;
                                                                                                    switch (listName) {
                                                                                                        case "private":
                                                                                                            List videoList2 = (List) UrlClassifier.listOfPrivateVideos;
                                                                                                            Intrinsics.checkNotNull(videoList2, "listOfPrivateVideos");
                                                                                                            // videoPaths is still the empty list from field
                                                                                                            // initialization here, so paths start at index 0 in
                                                                                                            // bucket order.
                                                                                                            for (Object next : videoList2) {
                                                                                                                VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) next;
                                                                                                                this.videoPaths.add(videoDetailsBucket.getVideoPath());
                                                                                                            }
                                                                                                            List videoList3 = (List) UrlClassifier.listOfPrivateVideos;
                                                                                                            Intrinsics.checkNotNull(videoList3, "listOfPrivateVideos");
                                                                                                            // Sets the batch button for the starting bucket
                                                                                                            // before the pager exists; an out-of-range position
                                                                                                            // just hides the button.
                                                                                                            this.updateBatchButton(this.currentPosition, videoList3);
                                                                                                            videoList = this.videoPaths;
                                                                                                            break;
                                                                                                        case "batch":
                                                                                                            // The batch list is only iterated to copy paths;
                                                                                                            // videoList is then pointed at videoPaths.
                                                                                                            videoList = (List) UrlClassifier.listOfBatchItems;
                                                                                                            Intrinsics.checkNotNull(videoList, "listOfBatchItems");
                                                                                                            for (Object next2 : videoList) {
                                                                                                                BatchDetailsBucket batchDetailsBucket = (BatchDetailsBucket) next2;
                                                                                                                this.videoPaths.add(batchDetailsBucket.getVideoPath());
                                                                                                            }
                                                                                                            videoList = this.videoPaths;
                                                                                                            break;
                                                                                                        case "image":
                                                                                                            videoList = UrlClassifier.listOfStatusImages;
                                                                                                            Intrinsics.checkNotNull(videoList, "listOfStatusImages");
                                                                                                            break;
                                                                                                        case "video":
                                                                                                            videoList = UrlClassifier.listOfStatusVideos;
                                                                                                            Intrinsics.checkNotNull(videoList, "listOfStatusVideos");
                                                                                                            break;
                                                                                                        case "download":
                                                                                                            List videoList4 = (List) UrlClassifier.listOfDownloadedVideos;
                                                                                                            Intrinsics.checkNotNull(videoList4, "listOfDownloadedVideos");
                                                                                                            for (Object next3 : videoList4) {
                                                                                                                VideoDetailsBucket videoDetailsBucket3 = (VideoDetailsBucket) next3;
                                                                                                                this.videoPaths.add(videoDetailsBucket3.getVideoPath());
                                                                                                            }
                                                                                                            List downloadedVideos = (List) UrlClassifier.listOfDownloadedVideos;
                                                                                                            Intrinsics.checkNotNull(downloadedVideos, "listOfDownloadedVideos");
                                                                                                            this.updateBatchButton(this.currentPosition, downloadedVideos);
                                                                                                            videoList = this.videoPaths;
                                                                                                            break;
                                                                                                        default:
                                                                                                            MainScreenBinding mainScreenBinding13 = this.binding;
                                                                                                            if (mainScreenBinding13 != null) {
                                                                                                                ((LinearLayout) mainScreenBinding13.saveLayout).setVisibility(8);
                                                                                                            }
                                                                                                            // checkNotNull throws when listOfAllMedia is null;
                                                                                                            // the named checks on the other shared lists above
                                                                                                            // behave the same way.
                                                                                                            videoList = (List) UrlClassifier.listOfAllMedia;
                                                                                                            Intrinsics.checkNotNull(videoList);
                                                                                                            break;
                                                                                                    }
                                                                                                    // From here videoPaths and currentList are one
                                                                                                    // object; for image, video and the default type that
                                                                                                    // object is the shared UrlClassifier list.
                                                                                                    this.videoPaths = videoList;
                                                                                                    this.currentList = videoList;
                                                                                                    // Has to follow the list assignment, since the
                                                                                                    // adapter is built over currentList.
                                                                                                    this.setupViewPager(this.currentPosition);
                                                                                                    // A second page listener, kind 0, is added once here
                                                                                                    // and never removed by setupViewPager.
                                                                                                    MainScreenBinding mainScreenBinding14 = this.binding;
                                                                                                    if (mainScreenBinding14 != null) {
                                                                                                        ((ViewPager) mainScreenBinding14.viewPager).addOnPageChangeListener(new TabPageListener(this, 0));
                                                                                                    }
                                                                                                    // setupWithViewPager creates one tab per adapter
                                                                                                    // page and keeps tab selection and pager position in
                                                                                                    // step.
                                                                                                    MainScreenBinding mainScreenBinding15 = this.binding;
                                                                                                    if (mainScreenBinding15 != null) {
                                                                                                        ((TabLayout) mainScreenBinding15.tabLayout).setupWithViewPager((ViewPager) mainScreenBinding15.viewPager);
                                                                                                    }
                                                                                                    // StatusActionListener kinds 0 to 6 are bound to
                                                                                                    // seven action views, and each one receives this
                                                                                                    // activity.
                                                                                                    MainScreenBinding mainScreenBinding16 = this.binding;
                                                                                                    if (mainScreenBinding16 != null) {
                                                                                                        ((MaterialButton) mainScreenBinding16.batchButton).setOnClickListener(new StatusActionListener(this, 4));
                                                                                                    }
                                                                                                    MainScreenBinding mainScreenBinding17 = this.binding;
                                                                                                    if (mainScreenBinding17 != null) {
                                                                                                        ((LinearLayout) mainScreenBinding17.saveLayout).setOnClickListener(new StatusActionListener(this, 5));
                                                                                                    }
                                                                                                    MainScreenBinding mainScreenBinding18 = this.binding;
                                                                                                    if (mainScreenBinding18 != null) {
                                                                                                        ((LinearLayout) mainScreenBinding18.allMediaLayout).setOnClickListener(new StatusActionListener(this, 6));
                                                                                                    }
                                                                                                    MainScreenBinding mainScreenBinding19 = this.binding;
                                                                                                    if (mainScreenBinding19 != null) {
                                                                                                        ((LinearLayout) mainScreenBinding19.videoActionLayout).setOnClickListener(new StatusActionListener(this, 0));
                                                                                                    }
                                                                                                    MainScreenBinding mainScreenBinding20 = this.binding;
                                                                                                    if (mainScreenBinding20 != null) {
                                                                                                        ((AppCompatImageView) mainScreenBinding20.downloadActionIcon).setOnClickListener(new StatusActionListener(this, 1));
                                                                                                    }
                                                                                                    MainScreenBinding mainScreenBinding21 = this.binding;
                                                                                                    if (mainScreenBinding21 != null) {
                                                                                                        mainScreenBinding21.detailsView.setOnClickListener(new StatusActionListener(this, 2));
                                                                                                    }
                                                                                                    MainScreenBinding mainScreenBinding22 = this.binding;
                                                                                                    if (mainScreenBinding22 != null) {
                                                                                                        mainScreenBinding22.extraActionView.setOnClickListener(new StatusActionListener(this, 3));
                                                                                                    }
                                                                                                    // Normal exit; falling out of the nested checks
                                                                                                    // means some required view was missing.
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
        // getResourceName turns the recorded viewId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Refreshes state each time the activity comes to the front, including right after onCreate on
     * first start.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String type = this.listType;
        ViewPager viewPager;
        switch (type) {
            case "download":
                List videoList = UrlClassifier.listOfDownloadedVideos;
                // Clearing videoPaths also empties currentList, since both are the same list after
                // onCreate; the paths are then rebuilt from the current downloads in order.
                this.videoPaths.clear();
                Intrinsics.checkNotNull(videoList);

                for (Object videoDetailsBucket : videoList) {
                    this.videoPaths.add(((VideoDetailsBucket) videoDetailsBucket).getVideoPath());
                }

                this.currentList = this.videoPaths;
                MainScreenBinding mainScreenBinding = this.binding;
                // Keeps the page the user was on, or 0 without a binding. When the list has shrunk
                // below that index, updateForPosition returns early and updateBatchButton hides
                // the button.
                int currentItem = 0;
                if (mainScreenBinding != null && (viewPager = (ViewPager) mainScreenBinding.viewPager) != null) {
                    currentItem = viewPager.getCurrentItem();
                }

                this.setupViewPager(currentItem);
                this.updateBatchButton(currentItem, videoList);
                // Runs after the rebuild, so it checks the file behind the restored current page.
                this.removeMissingVideo();
                return;

            case "image":
            case "video":
                // Image and video only refresh the saved indicator; their lists are neither
                // rebuilt nor pruned here.
                this.updateStatusVisibility();
                return;

            default:
                // private, batch, all and any other type drop the current page when its file has
                // vanished.
                this.removeMissingVideo();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button; returning true marks the navigation
        // as handled.
        this.onBackPressed();
        return true;
    }

    /**
     * Updates the details area for page i. For private, i indexes the UrlClassifier list directly
     * and must be in range. Download and batch leave the panel untouched for an out-of-range
     * index.
     */
    public final void updateForPosition(int i) {
        // For download, an index outside listOfDownloadedVideos returns before any view changes,
        // which also guards the get calls below.
        if (Intrinsics.areEqual(this.listType, "download") && (i < 0 || i >= UrlClassifier.listOfDownloadedVideos.size())) {
            return;
        }
        if (Intrinsics.areEqual(this.listType, "download")) {
            // The standalone download icon shows only when batch is exactly FALSE; TRUE or null
            // hides it.
            if (Intrinsics.areEqual(((VideoDetailsBucket) UrlClassifier.listOfDownloadedVideos.get(i)).getBatch(), Boolean.FALSE)) {
                MainScreenBinding mainScreenBinding = this.binding;
                if (mainScreenBinding != null) {
                    ((AppCompatImageView) mainScreenBinding.downloadActionIcon).setVisibility(0);
                }
            } else {
                MainScreenBinding mainScreenBinding = this.binding;
                if (mainScreenBinding != null) {
                    ((AppCompatImageView) mainScreenBinding.downloadActionIcon).setVisibility(8);
                }
            }
        }
        String type = this.listType;
        switch (type) {
            case "private":
                // get throws IndexOutOfBoundsException for a bad index, and checkNotNull throws
                // when the stored bucket is null.
                VideoDetailsBucket privateBucket = (VideoDetailsBucket) UrlClassifier.listOfPrivateVideos.get(i);
                Intrinsics.checkNotNull(privateBucket);
                bindVideoDetails(privateBucket);
                return;
            // The all type re-shows the layout and icon that onCreate hid.
            case "all":
                MainScreenBinding mainScreenBinding5 = this.binding;
                if (mainScreenBinding5 != null) {
                    ((LinearLayout) mainScreenBinding5.allMediaLayout).setVisibility(0);
                    ((AppCompatImageView) mainScreenBinding5.allMediaIcon).setVisibility(0);
                }
                return;
            case "batch":
                List batchItems = UrlClassifier.listOfBatchItems;
                Intrinsics.checkNotNull(batchItems, "listOfBatchItems");
                // getOrNull returns null for an out-of-range index, so a shrunken batch list
                // leaves the panel as it was.
                BatchDetailsBucket batchDetailsBucket = (BatchDetailsBucket) CollectionsKt.getOrNull(batchItems, i);
                if (batchDetailsBucket != null) {
                    MainScreenBinding mainScreenBinding6 = this.binding;
                    // Name, size, detailsView and sourceIcon are updated together; the icon is one
                    // of two drawables, chosen by the batchThread extra, which is false when
                    // absent.
                    if (mainScreenBinding6 != null) {
                        mainScreenBinding6.videoNameText.setText(batchDetailsBucket.getVideoName());
                        StringBuilder builder = new StringBuilder("Size: ");
                        long videoSize = batchDetailsBucket.getVideoSize();
                        String sizeLabel;
                        // Sizes strictly between -1000 and 1000 show as plain bytes, for example
                        // 512 gives "512 B"; 1500 skips the loop and prints "1.5 KB".
                        if (-1000L < videoSize && videoSize < 1000L) {
                            sizeLabel = videoSize + " B";
                        } else {
                            // Scale down by 1000 until the value fits one decimal of the current unit (K, M, G, ...)
                            StringCharacterIterator iterator = new StringCharacterIterator("KMGTPE");
                            // Starts at K and moves one unit per division. 1,234,567 divides once
                            // to 1234, moves to M and prints "1.2 MB". The 999,950 bound moves
                            // values that would round to 1000.0 into the next unit: 999,949 prints
                            // "999.9 KB", but 999,950 becomes 999 and prints "1.0 MB".
                            while (videoSize <= -999950L || videoSize >= 999950L) {
                                videoSize /= (long) 1000;
                                iterator.next();
                            }
                            // String.format uses the default locale, so the decimal separator may
                            // print as a comma.
                            sizeLabel = String.format("%.1f %cB",
                                    Arrays.copyOf(new Object[]{Double.valueOf(videoSize / 1000.0),
                                    Character.valueOf(iterator.current())}, 2));
                        }
                        ((AppCompatTextView) mainScreenBinding6.videoSizeText).setText(builder.append(sizeLabel).toString());
                        // detailsView is shown only when the item's path contains a dot anywhere.
                        if (StringsKt.contains(batchDetailsBucket.getVideoPath(), ".", false)) {
                            mainScreenBinding6.detailsView.setVisibility(0);
                        } else {
                            mainScreenBinding6.detailsView.setVisibility(8);
                        }
                        ((AppCompatImageView) mainScreenBinding6.sourceIcon).setImageResource(getIntent().getBooleanExtra("batchThread", false) ? 2131231099 : 2131231095);
                    }
                }
                return;
            // image hides allMediaIcon; video does the same and also shows saveLayout, which
            // updateStatusVisibility may later swap for savedLayout.
            case "image":
                MainScreenBinding mainScreenBinding8 = this.binding;
                if (mainScreenBinding8 != null) {
                    ((AppCompatImageView) mainScreenBinding8.allMediaIcon).setVisibility(8);
                }
                return;
            case "video":
                MainScreenBinding mainScreenBinding9 = this.binding;
                if (mainScreenBinding9 != null) {
                    ((LinearLayout) mainScreenBinding9.saveLayout).setVisibility(0);
                }
                MainScreenBinding mainScreenBinding10 = this.binding;
                if (mainScreenBinding10 != null) {
                    ((AppCompatImageView) mainScreenBinding10.allMediaIcon).setVisibility(8);
                    return;
                }
                return;
            case "download":
                // Already range-checked at the top of the method, so this get stays in bounds.
                VideoDetailsBucket downloadBucket = (VideoDetailsBucket) UrlClassifier.listOfDownloadedVideos.get(i);
                Intrinsics.checkNotNull(downloadBucket);
                bindVideoDetails(downloadBucket);
                return;

        }
        // Reached for any type not matched above, such as the empty type; the all-media layout and
        // icon are hidden.
        MainScreenBinding mainScreenBinding11 = this.binding;
        if (mainScreenBinding11 != null) {
            ((LinearLayout) mainScreenBinding11.allMediaLayout).setVisibility(8);
        }
        MainScreenBinding mainScreenBinding12 = this.binding;
        if (mainScreenBinding12 != null) {
            ((AppCompatImageView) mainScreenBinding12.allMediaIcon).setVisibility(8);
        }
    }

    /**
     * The first call creates the value through lazyHelper, and later calls return that same
     * instance; the cast expects ArgsProvider kind 13 to yield a DownloadViewModel.
     */
    public final DownloadViewModel getLazyHelper() {
        return (DownloadViewModel) ((Lazy) this.lazyHelper).getValue();
    }

    /**
     * Checks only the current page. If its path no longer names an existing file, the entry is
     * removed from currentList and, for private, download and batch, from the matching
     * UrlClassifier list at the same index, so the two stay aligned. The pager is then refreshed,
     * and the screen closes once nothing remains.
     */
    public final void removeMissingVideo() {
        MainScreenBinding mainScreenBinding = this.binding;
        if (mainScreenBinding != null) {
            ViewPager viewPager = (ViewPager) mainScreenBinding.viewPager;
            if (viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                // Skips an empty list and a page index past the end, which can follow an earlier
                // removal.
                if (!this.currentList.isEmpty() && currentItem < this.currentList.size()) {
                    String videoFilePath = this.currentList.get(currentItem);
                    // The path is tested as a plain file path with File.exists.
                    if (!new File(videoFilePath).exists()) {
                        this.currentList.remove(currentItem);
                        if (Intrinsics.areEqual(this.listType, "private")) {
                            // For these three types currentList is a separate list of paths, so
                            // the shared list needs its own removal; for other types currentList
                            // already is the shared list.
                            UrlClassifier.listOfPrivateVideos.remove(currentItem);
                        } else if (Intrinsics.areEqual(this.listType, "download")) {
                            UrlClassifier.listOfDownloadedVideos.remove(currentItem);
                        } else if (Intrinsics.areEqual(this.listType, "batch")) {
                            UrlClassifier.listOfBatchItems.remove(currentItem);
                        }

                        // showAdapter is set by setupViewPager during onCreate; reaching this
                        // point without it throws Kotlin's uninitialized-property exception.
                        PagerAdapter adapter = this.showAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("showAdapter");
                            throw null;
                        }
                        // notifyDataSetChanged makes the pager re-read the adapter's count and
                        // pages after the removal.
                        adapter.notifyDataSetChanged();

                        if (this.currentList.isEmpty()) {
                            // An empty pager has nothing to show, so the screen closes as if back
                            // had been pressed.
                            onBackPressed();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows batchButton with the bucket's count when the bucket at pos is a batch with more than
     * one item. For example, batch TRUE with count 3 shows "Batch (3)". An empty list, or a pos
     * outside 0 to size-1, hides the button without reading the list.
     */
    public final void updateBatchButton(int pos, List<VideoDetailsBucket> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (list.isEmpty() || pos < 0 || pos >= list.size()) {
            MainScreenBinding mainScreenBinding = this.binding;
            if (mainScreenBinding != null) {
                MaterialButton materialButton = (MaterialButton) mainScreenBinding.batchButton;
                if (materialButton != null) {
                    materialButton.setVisibility(8);
                }
            }
            return;
        }

        // Bounds were checked above, so this get stays in range; callers pass raw lists, and each
        // element is cast to VideoDetailsBucket.
        VideoDetailsBucket videoDetailsBucket = list.get(pos);

        if (Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE)) {
            Integer batchCount = videoDetailsBucket.getBatchCount();
            // A null count is read as 0 and so leaves the button hidden.
            if ((batchCount != null ? batchCount : 0) > 1) {
                MainScreenBinding mainScreenBinding2 = this.binding;
                if (mainScreenBinding2 != null) {
                    MaterialButton materialButton2 = (MaterialButton) mainScreenBinding2.batchButton;
                    if (materialButton2 != null) {
                        materialButton2.setVisibility(View.VISIBLE);
                        materialButton2.setText("Batch (" + videoDetailsBucket.getBatchCount() + ")");
                    }
                }
                return;
            }
        }

        // Hide button if not a batch or count <= 1
        MainScreenBinding mainScreenBinding3 = this.binding;
        if (mainScreenBinding3 != null) {
            MaterialButton materialButton3 = (MaterialButton) mainScreenBinding3.batchButton;
            if (materialButton3 != null) {
                materialButton3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens another instance of this screen for the batch list, starting at page 0, and records
     * the launch time. Calls within clickDelayMs of the previous launch are ignored;
     * elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch that window.
     */
    public static final void startBatchActivity(ShowWhatsappData activity, boolean batchThread) {
        if (SystemClock.elapsedRealtime() - activity.lastLaunchTime < activity.clickDelayMs) {
            return;
        }
        Intent intent = new Intent(activity, ShowWhatsappData.class);
        intent.putExtra("position", 0);
        intent.putExtra("type", "batch");
        // Read back by updateForPosition to choose the source icon for batch items.
        intent.putExtra("batchThread", batchThread);
        activity.startActivity(intent);
        // Stamped after startActivity, so the delay window counts from this launch.
        activity.lastLaunchTime = SystemClock.elapsedRealtime();
    }
}

/*
 * Screen that shows an image from the "link" intent extra inside a maskable square frame, lists
 * the images of the category whose id equals the "dpId" extra, and can show a banner ad. onCreate
 * binds every view by hand, sizes the square preview from the screen width, starts the Glide load,
 * fills the adapter and attaches all listeners and callbacks. The binding field is the state every
 * other method reads, and each read is null-checked. The photo picker launcher is registered while
 * the activity is constructed, and picked media goes to a DpImagePickCallback. captureView draws
 * the rlGolden layout into a bitmap on the calling thread and hands it to one background thread,
 * while onDestroy releases the banner ad.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity;

import app.di.factory.ActivityActionTask;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import com.bumptech.glide.request.RequestOptions;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.view.MaskableFrameLayout;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorImage;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.layout.MediaScreenBinding;

import widgets.MenuItemBinding;

import app.misavex.ui.DpImagePickCallback;
import app.misavex.ui.MisaVexClickListener;
import app.misavex.ui.ImageLoadListener;

import app.adapter2.MultiViewAdapter;
import app.dpcreator.DpCreatorViewModel;


import androidx.core.view.SoftwareKeyboardControllerCompat;

import insets.InsetsListener;

import androidx.activity.result.ActivityResultLauncher;

import touch.MaskTouchListener;

public final class ActivityMisaVex extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until onCreate finishes binding; set once and then read, with a null check, by every
     * later access in this class.
     */
    public MediaScreenBinding binding;
    private AdView bannerAdView;
    /**
     * Taken from the intent's "link" extra; may be null when the extra is absent, and is the model
     * passed to Glide for the preview.
     */
    public String linkUrl;
    public MultiViewAdapter adapter;
    /**
     * Taken from the "dpId" extra and compared against category ids to choose which images the
     * adapter shows.
     */
    public String dpId;
    public boolean isLoading;
    /**
     * Side length in pixels of the square preview: screen width minus the R.dimen._75dp dimension,
     * computed in onCreate.
     */
    public int imageSize;
    /**
     * Filled in onCreate from the filter_bg color resolved against the activity theme.
     */
    public int statusBarColor;
    public final MenuItemBinding thumbnailCache = new MenuItemBinding(16, false);

    /**
     * Final and assigned in the constructor, so it exists before any lifecycle method runs.
     */
    public final ActivityResultLauncher pickerLauncher;

    public ActivityMisaVex() {
        super();
        // registerForActivityResult must run before the activity reaches STARTED; registering here
        // meets that rule, whereas registering later, for example inside a click handler, throws
        // IllegalStateException. The PickVisualMedia contract opens the system photo picker, and
        // its result is delivered to a DpImagePickCallback bound to this activity.
        ActivityResultContracts.PickVisualMedia contractFactory = new ActivityResultContracts.PickVisualMedia();
        pickerLauncher = registerForActivityResult(contractFactory, new DpImagePickCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the window and theme exist before edge-to-edge styling
        // and inflation touch them.
        super.onCreate(savedInstanceState);
        int statusBar = ContextCompat.getColor(this, R.color.colorPrimary);
        int bgNav = ContextCompat.getColor(this, R.color.toolbar_color);

        // Lets content draw behind the system bars. The status bar uses colorPrimary as its scrim
        // and toolbar_color as its dark-mode scrim, and the navigation bar uses toolbar_color for
        // both.
        EdgeToEdge.enable(this,
                SystemBarStyle.light(statusBar,
                bgNav),
                SystemBarStyle.light(ContextCompat.getColor(this, R.color.toolbar_color),
                        ContextCompat.getColor(this, R.color.toolbar_color)));

        // Inflated with no parent and no attachment; the root is attached later by setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_dp_editor, null, false);
        // Before each lookup, i is set to the id being looked up. If any lookup returns null, the
        // nesting falls through to the throw at the end, and i still holds the id that failed, so
        // the error names exactly that view.
        int i = R.id.btnDownload;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnDownload);
        if (materialButton != null) {
            i = R.id.clBtm;
            ConstraintLayout clBtm = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clBtm);
            if (clBtm != null) {
                i = R.id.container;
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (container != null) {
                    i = R.id.ic_back;
                    AppCompatImageView icBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_back);
                    if (icBack != null) {
                        i = R.id.ic_blue;
                        // Some views, such as this one, are only checked for presence and are not
                        // kept in the binding; a layout missing one of them still fails with the
                        // named error.
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_blue)) != null) {
                            i = R.id.ic_downgrade;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_downgrade)) != null) {
                                i = R.id.ic_edit_download;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_edit_download)) != null) {
                                    i = R.id.ic_focus;
                                    AppCompatImageView icFocus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_focus);
                                    if (icFocus != null) {
                                        i = R.id.ic_generate_more;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_generate_more)) != null) {
                                            i = R.id.ic_green;
                                            AppCompatImageView icGreen = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_green);
                                            if (icGreen != null) {
                                                i = R.id.included_layout;
                                                LinearLayout includedLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.included_layout);
                                                if (includedLayout != null) {
                                                    i = R.id.l_ratio;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.l_ratio)) != null) {
                                                        i = R.id.l_savedImages;
                                                        LinearLayout lSavedImages = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l_savedImages);
                                                        if (lSavedImages != null) {
                                                            i = R.id.l_share;
                                                            LinearLayout lShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l_share);
                                                            if (lShare != null) {
                                                                i = R.id.l_similar_images;
                                                                LinearLayout lSimilarImages = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l_similar_images);
                                                                if (lSimilarImages != null) {
                                                                    i = R.id.lottie_animation;
                                                                    LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_animation);
                                                                    if (lottieAnimation != null) {
                                                                        // The root view itself is the ConstraintLayout. It
                                                                        // is passed to the binding twice, once as the root
                                                                        // and once as rootLayout, which the insets listener
                                                                        // below is attached to.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                        i = R.id.mask;
                                                                        AppCompatImageView mask = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mask);
                                                                        if (mask != null) {
                                                                            i = R.id.maskFrame;
                                                                            MaskableFrameLayout maskFrame = (MaskableFrameLayout) ViewBindings.findChildViewById(view, R.id.maskFrame);
                                                                            if (maskFrame != null) {
                                                                                i = R.id.progressBar;
                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                                if (progressBar != null) {
                                                                                    i = R.id.rcv_image;
                                                                                    RecyclerView rcvImage = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_image);
                                                                                    if (rcvImage != null) {
                                                                                        i = R.id.rcv_thumnail;
                                                                                        RecyclerView rcvThumnail = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_thumnail);
                                                                                        if (rcvThumnail != null) {
                                                                                            i = R.id.rlGolden;
                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlGolden);
                                                                                            if (relativeLayout != null) {
                                                                                                i = R.id.rlLooper;
                                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlLooper);
                                                                                                if (relativeLayout2 != null) {
                                                                                                    i = R.id.rl_add;
                                                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_add)) != null) {
                                                                                                        i = R.id.rl_ratio;
                                                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_ratio)) != null) {
                                                                                                            i = R.id.rl_replay;
                                                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_replay);
                                                                                                            if (relativeLayout3 != null) {
                                                                                                                i = R.id.rl_share;
                                                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_share)) != null) {
                                                                                                                    i = R.id.seekBarOpacity;
                                                                                                                    AppCompatSeekBar seekBarOpacity = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.seekBarOpacity);
                                                                                                                    if (seekBarOpacity != null) {
                                                                                                                        i = R.id.txtAddNew;
                                                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtAddNew)) != null) {
                                                                                                                            i = R.id.txtGenarateMore;
                                                                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtGenarateMore)) != null) {
                                                                                                                                i = R.id.txtRatio;
                                                                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtRatio)) != null) {
                                                                                                                                    i = R.id.txtReplay;
                                                                                                                                    AppCompatTextView txtReplay = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtReplay);
                                                                                                                                    if (txtReplay != null) {
                                                                                                                                        i = R.id.txtShare;
                                                                                                                                        AppCompatTextView txtShare = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtShare);
                                                                                                                                        if (txtShare != null) {
                                                                                                                                            // Reached only when every lookup above succeeded, so
                                                                                                                                            // every view handed to the binding is non-null.
                                                                                                                                            this.binding = new MediaScreenBinding(constraintLayout, materialButton, clBtm, container, icBack, icFocus, icGreen, includedLayout, lSavedImages, lShare, lSimilarImages, lottieAnimation, constraintLayout, mask, maskFrame, progressBar, rcvImage, rcvThumnail, relativeLayout, relativeLayout2, relativeLayout3, seekBarOpacity, txtReplay, txtShare);
                                                                                                                                            // From here on, binding is non-null for the life of
                                                                                                                                            // the activity; the repeated null checks below never
                                                                                                                                            // take their null branch during this method.
                                                                                                                                            setContentView(constraintLayout);
                                                                                                                                            MediaScreenBinding mediaScreenBinding = binding;
                                                                                                                                            ConstraintLayout constraintLayout2 = mediaScreenBinding != null ? mediaScreenBinding.rootLayout : null;
                                                                                                                                            // Throws NullPointerException if the root is
                                                                                                                                            // missing; with the binding just built it is always
                                                                                                                                            // present.
                                                                                                                                            Intrinsics.checkNotNull(constraintLayout2);
                                                                                                                                            InsetsListener onApplyWindowInsetsListener = new InsetsListener(7);
                                                                                                                                            // The insets listener is attached to the root, so
                                                                                                                                            // padding or margins for the system bars are applied
                                                                                                                                            // there and not on each child.
                                                                                                                                            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout2, onApplyWindowInsetsListener);
                                                                                                                                            Window window = getWindow();
                                                                                                                                            SoftwareKeyboardControllerCompat decorViewWrapper = new SoftwareKeyboardControllerCompat(getWindow().getDecorView());
                                                                                                                                            int sdkInt = Build.VERSION.SDK_INT;
                                                                                                                                            WindowInsetsControllerCompat barController;
                                                                                                                                            if (sdkInt >= 30) {
                                                                                                                                                WindowInsetsControllerCompat controller30 = new WindowInsetsControllerCompat(window, window.getDecorView());
                                                                                                                                                barController = controller30;
                                                                                                                                            } else {
                                                                                                                                                barController = sdkInt >= 26 ? new WindowInsetsControllerCompat(window, window.getDecorView()) : new WindowInsetsControllerCompat(window, window.getDecorView());
                                                                                                                                            }
                                                                                                                                            // Runs after EdgeToEdge.enable, so it overrides that
                                                                                                                                            // call's choice: false asks for light-coloured
                                                                                                                                            // status bar icons, suited to a dark bar background.
                                                                                                                                            barController.setAppearanceLightStatusBars(false);
                                                                                                                                            // May be null; a null id matches only a category
                                                                                                                                            // whose own id is null in the search below.
                                                                                                                                            dpId = getIntent().getStringExtra("dpId");
                                                                                                                                            // On API 30 and above the width comes from a display
                                                                                                                                            // context for display 0, the default display.
                                                                                                                                            // Example: 1080 pixels wide with the dimension
                                                                                                                                            // resolving to 200 pixels gives an imageSize of 880.
                                                                                                                                            if (Build.VERSION.SDK_INT >= 30) {
                                                                                                                                                Display display = ((DisplayManager) getSystemService("display")).getDisplay(0);
                                                                                                                                                Intrinsics.checkNotNull(display);
                                                                                                                                                imageSize = createDisplayContext(display).getResources().getDisplayMetrics().widthPixels - ((int) getResources().getDimension(R.dimen._75dp));
                                                                                                                                            } else {
                                                                                                                                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                                                                                                                                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                                                                                                                                // Older releases read the same width from the window
                                                                                                                                                // manager's default display, and the same dimension
                                                                                                                                                // is subtracted.
                                                                                                                                                imageSize = displayMetrics.widthPixels - ((int) getResources().getDimension(R.dimen._75dp));
                                                                                                                                            }
                                                                                                                                            // Ads are shown only when the static ad
                                                                                                                                            // configuration on ActivitySplash enables them; that
                                                                                                                                            // configuration must be set before this screen
                                                                                                                                            // opens, or this line fails.
                                                                                                                                            if (ActivitySplash.adConfigSlot49.getEnableAds()) {
                                                                                                                                                MediaScreenBinding mediaScreenBinding2 = binding;
                                                                                                                                                ViewGroup bannerContainer = mediaScreenBinding2 != null ? mediaScreenBinding2.container : null;
                                                                                                                                                String adId = ActivitySplash.adConfigSlot49.getIdAds();
                                                                                                                                                // Throws at once if the configured ad id is null,
                                                                                                                                                // before any AdView is created.
                                                                                                                                                Intrinsics.checkNotNullParameter(adId, "adId");
                                                                                                                                                AdView adView = new AdView(this);
                                                                                                                                                // The reference is kept so onDestroy can destroy
                                                                                                                                                // this view.
                                                                                                                                                this.bannerAdView = adView;
                                                                                                                                                adView.setAdUnitId(adId);
                                                                                                                                                // With no container, the ad view is still created
                                                                                                                                                // and its load is still requested, but nothing
                                                                                                                                                // places it on screen.
                                                                                                                                                if (bannerContainer != null) {
                                                                                                                                                    bannerContainer.addView(adView);
                                                                                                                                                }
                                                                                                                                                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                                                                                                                                                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                                                                                                                                                // The adaptive banner needs the width in dp: pixels
                                                                                                                                                // divided by density, truncated by the int cast.
                                                                                                                                                // Example: 1080 pixels at density 2.625 is about
                                                                                                                                                // 411.4, passed as 411.
                                                                                                                                                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics2.widthPixels / displayMetrics2.density));
                                                                                                                                                // Throws if the ad library returned no size; the
                                                                                                                                                // message is the text of the call that produced it.
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
                                                                                                                                                adView.setAdSize(adSize);
                                                                                                                                                // An empty AdRequest is used, so the banner loads
                                                                                                                                                // with no targeting extras.
                                                                                                                                                adView.loadAd(new AdRequest.Builder().build());
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding3 = binding;
                                                                                                                                            ViewGroup.LayoutParams layoutParams2 = mediaScreenBinding3 != null ? mediaScreenBinding3.rlLooper.getLayoutParams() : null;
                                                                                                                                            if (layoutParams2 != null) {
                                                                                                                                                // Height and width are both set to imageSize, which
                                                                                                                                                // makes the rlLooper area a square matching the
                                                                                                                                                // preview size.
                                                                                                                                                layoutParams2.height = imageSize;
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding4 = binding;
                                                                                                                                            ViewGroup.LayoutParams layoutParams3 = mediaScreenBinding4 != null ? mediaScreenBinding4.rlLooper.getLayoutParams() : null;
                                                                                                                                            if (layoutParams3 != null) {
                                                                                                                                                layoutParams3.width = imageSize;
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding5 = binding;
                                                                                                                                            if (mediaScreenBinding5 != null) {
                                                                                                                                                // The layout params were changed in place, and that
                                                                                                                                                // alone does not trigger a new layout pass, so the
                                                                                                                                                // view is asked to lay out again.
                                                                                                                                                mediaScreenBinding5.rlLooper.requestLayout();
                                                                                                                                            }
                                                                                                                                            Intent intent = getIntent();
                                                                                                                                            // A null intent or a missing extra leaves linkUrl
                                                                                                                                            // null.
                                                                                                                                            linkUrl = intent != null ? intent.getStringExtra("link") : null;
                                                                                                                                            RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                                                                                                                                            RequestOptions requestOptions = new RequestOptions();
                                                                                                                                            // Default request options are set while holding the
                                                                                                                                            // RequestManager's lock, so concurrent requests
                                                                                                                                            // through the same manager see the new defaults at
                                                                                                                                            // once.
                                                                                                                                            synchronized (requestManager) {
                                                                                                                                                requestManager.setDefaultRequestOptions(requestOptions);
                                                                                                                                            }
                                                                                                                                            // ImageLoadListener, given this activity and index
                                                                                                                                            // 0, is notified of the outcome of the load from
                                                                                                                                            // linkUrl.
                                                                                                                                            RequestBuilder requestBuilder = requestManager.load(linkUrl).listener(new ImageLoadListener(this, 0));
                                                                                                                                            MediaScreenBinding mediaScreenBinding6 = binding;
                                                                                                                                            AppCompatImageView imageTarget = mediaScreenBinding6 != null ? mediaScreenBinding6.icFocus : null;
                                                                                                                                            Intrinsics.checkNotNull(imageTarget);
                                                                                                                                            // The image is loaded asynchronously; the target
                                                                                                                                            // view keeps its previous content until Glide
                                                                                                                                            // delivers the result.
                                                                                                                                            requestBuilder.into(imageTarget);
                                                                                                                                            MediaScreenBinding mediaScreenBinding7 = this.binding;
                                                                                                                                            if (mediaScreenBinding7 != null) {
                                                                                                                                                // Any existing mask is cleared first, then the
                                                                                                                                                // mask_face_1 drawable is applied to the frame.
                                                                                                                                                mediaScreenBinding7.maskFrame.setMask(null);
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding8 = this.binding;
                                                                                                                                            if (mediaScreenBinding8 != null) {
                                                                                                                                                mediaScreenBinding8.maskFrame.setMask(R.drawable.mask_face_1);
                                                                                                                                            }
                                                                                                                                            // The adapter is attached before it is filled, so it
                                                                                                                                            // starts empty and redraws when the category images
                                                                                                                                            // are loaded.
                                                                                                                                            MultiViewAdapter multiViewAdapter = new MultiViewAdapter();
                                                                                                                                            this.adapter = multiViewAdapter;
                                                                                                                                            MediaScreenBinding mediaScreenBinding9 = binding;
                                                                                                                                            if (mediaScreenBinding9 != null) {
                                                                                                                                                mediaScreenBinding9.rcvImage.setAdapter(multiViewAdapter);
                                                                                                                                            }
                                                                                                                                            DpCreatorCategory category = null;
                                                                                                                                            // Linear search of the shared category list,
                                                                                                                                            // stopping at the first category whose id matches
                                                                                                                                            // dpId. If none matches, the adapter stays empty.
                                                                                                                                            // Example: with categories whose ids are "a" and "b"
                                                                                                                                            // and a dpId of "b", the second category is chosen.
                                                                                                                                            for (DpCreatorCategory candidate : (List<DpCreatorCategory>) DpCreatorViewModel.categories) {
                                                                                                                                                // Intrinsics.areEqual is null-safe: two nulls count
                                                                                                                                                // as equal, and null never equals a non-null id.
                                                                                                                                                if (Intrinsics.areEqual(candidate.getId(), dpId)) {
                                                                                                                                                    category = candidate;
                                                                                                                                                    break;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            if (category != null) {
                                                                                                                                                MultiViewAdapter categoryAdapter = adapter;
                                                                                                                                                if (categoryAdapter != null) {
                                                                                                                                                    List<DpCreatorImage> list = category.getImages();
                                                                                                                                                    Intrinsics.checkNotNullParameter(list, "list");
                                                                                                                                                    // Assumes the adapter's items field is an ArrayList
                                                                                                                                                    // and replaces its contents in place rather than
                                                                                                                                                    // assigning a new list; any other list type would
                                                                                                                                                    // throw ClassCastException here.
                                                                                                                                                    ArrayList arrayList = (ArrayList) categoryAdapter.items;
                                                                                                                                                    arrayList.clear();
                                                                                                                                                    arrayList.addAll(list);
                                                                                                                                                    // Full refresh, because the whole list was replaced
                                                                                                                                                    // and not just individual rows.
                                                                                                                                                    categoryAdapter.notifyDataSetChanged();
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            MultiViewAdapter callbackAdapter = adapter;
                                                                                                                                            if (callbackAdapter != null) {
                                                                                                                                                // The adapter gets its own DpImagePickCallback
                                                                                                                                                // instance, separate from the one given to the
                                                                                                                                                // picker launcher, and both are bound to this
                                                                                                                                                // activity.
                                                                                                                                                callbackAdapter.data = new DpImagePickCallback(this);
                                                                                                                                            }
                                                                                                                                            // Uses the themed getColor overload, which needs API
                                                                                                                                            // 23 or higher.
                                                                                                                                            statusBarColor = getResources().getColor(R.color.filter_bg, getTheme());
                                                                                                                                            MediaScreenBinding mediaScreenBinding10 = this.binding;
                                                                                                                                            if (mediaScreenBinding10 != null) {
                                                                                                                                                // The mask view gets its own touch handling,
                                                                                                                                                // separate from the click listeners below.
                                                                                                                                                mediaScreenBinding10.mask.setOnTouchListener(new MaskTouchListener());
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding11 = this.binding;
                                                                                                                                            if (mediaScreenBinding11 != null) {
                                                                                                                                                // Each click listener below is given this activity
                                                                                                                                                // and a distinct index, from 0 for the back icon to
                                                                                                                                                // 7 for the green icon. Renumbering the indices
                                                                                                                                                // changes which action a view triggers.
                                                                                                                                                mediaScreenBinding11.icBack.setOnClickListener(new MisaVexClickListener(this, 0));
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding12 = this.binding;
                                                                                                                                            if (mediaScreenBinding12 != null) {
                                                                                                                                                mediaScreenBinding12.txtShare.setOnClickListener(new MisaVexClickListener(this, 1));
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding13 = this.binding;
                                                                                                                                            if (mediaScreenBinding13 != null) {
                                                                                                                                                mediaScreenBinding13.btnDownload.setOnClickListener(new MisaVexClickListener(this, 2));
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding14 = this.binding;
                                                                                                                                            if (mediaScreenBinding14 != null) {
                                                                                                                                                mediaScreenBinding14.includedLayout.setOnClickListener(new MisaVexClickListener(this, 3));
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding15 = this.binding;
                                                                                                                                            if (mediaScreenBinding15 != null) {
                                                                                                                                                mediaScreenBinding15.lShare.setOnClickListener(new MisaVexClickListener(this, 4));
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding16 = this.binding;
                                                                                                                                            if (mediaScreenBinding16 != null) {
                                                                                                                                                mediaScreenBinding16.lSavedImages.setOnClickListener(new MisaVexClickListener(this, 5));
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding17 = this.binding;
                                                                                                                                            if (mediaScreenBinding17 != null) {
                                                                                                                                                mediaScreenBinding17.lSimilarImages.setOnClickListener(new MisaVexClickListener(this, 6));
                                                                                                                                            }
                                                                                                                                            MediaScreenBinding mediaScreenBinding18 = this.binding;
                                                                                                                                            if (mediaScreenBinding18 != null) {
                                                                                                                                                mediaScreenBinding18.icGreen.setOnClickListener(new MisaVexClickListener(this, 7));
                                                                                                                                            }
                                                                                                                                            // Registered with this activity as the lifecycle
                                                                                                                                            // owner, so the callback is active only while the
                                                                                                                                            // activity is at least STARTED and is removed when
                                                                                                                                            // it is destroyed.
                                                                                                                                            getOnBackPressedDispatcher().addCallback(this, new ActivityActionTask(20, this, false));
                                                                                                                                            // Returning here is the only way to leave this
                                                                                                                                            // method without reaching the missing-view error.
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
        // Converts the id in i, the first view that was not found, into its resource name.
        // Example: if ic_green is missing, i holds R.id.ic_green and the message names that id.
        String valueOf = view.getResources().getResourceName(i);
        // A layout without a required view stops onCreate here, before setContentView runs.
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

    /**
     * Must run after rlGolden has been laid out, because it reads that view's current size.
     */
    public final void captureView() {
        MediaScreenBinding mediaScreenBinding = binding;
        if (mediaScreenBinding != null) {
            // The Lottie animation is started and the bottom bar made visible before drawing, so
            // both states are already set when the snapshot is taken.
            mediaScreenBinding.lottieAnimation.playAnimation();
        }
        MediaScreenBinding mediaScreenBinding2 = binding;
        if (mediaScreenBinding2 != null) {
            mediaScreenBinding2.clBtm.setVisibility(View.VISIBLE);
        }

        Integer height = null;
        MediaScreenBinding mediaScreenBinding3 = binding;
        // The width and height are read from the live view; if either is zero, for example before
        // layout, Bitmap.createBitmap throws IllegalArgumentException. ARGB_8888 uses four bytes
        // per pixel, so a 880 by 880 view needs about 3.1 MB.
        Integer valueOf1 = mediaScreenBinding3 != null ? mediaScreenBinding3.rlGolden.getWidth() : null;
        Intrinsics.checkNotNull(valueOf1);
        int intValue = valueOf1;
        MediaScreenBinding mediaScreenBinding4 = binding;
        if (mediaScreenBinding4 != null) {
            height = mediaScreenBinding4.rlGolden.getHeight();
        }
        Intrinsics.checkNotNull(height);
        Bitmap createBitmap = Bitmap.createBitmap(intValue, height.intValue(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        MediaScreenBinding mediaScreenBinding5 = binding;
        if (mediaScreenBinding5 != null) {
            // Drawing happens on the calling thread, which must be the UI thread because it
            // touches views; only the finished bitmap leaves this thread.
            mediaScreenBinding5.rlGolden.draw(new Canvas(createBitmap));
        }
        // A new single-thread executor is created for each call. shutdown lets the task already
        // submitted run to completion and then lets the thread end, so nothing has to be cleaned
        // up later.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new com.google.firebase.perf.metrics.b_2(createBitmap, 24, this));
        executor.shutdown();
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before the superclass runs, and the field is cleared so a
        // second call does nothing.
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
            this.bannerAdView = null;
        }
        // The superclass call comes last, after the ad resources have been released.
        super.onDestroy();
    }
}

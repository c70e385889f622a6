/*
 * Activity_Main is the main screen. It takes a link or search text from an input field and hands
 * it to Activity_Loading_DP. It also builds a full-screen exit dialog and a home-screen ad slot.
 * onCreate configures both from the entries in ActivitySplashScreen.adsList named "native_exit"
 * and "video_downloader_native". In each entry, the layout key picks one of four NativeAdView
 * templates, and the publisher key chooses between filling the slot at once from
 * ActivitySplashScreen.crossPromotionAd and sending an ad unit request. Clicks go to
 * MainClickListener instances told apart by a numeric code. onCreate must run before
 * onBackPressed, because the back handler reads nativeExitEnabled and exitDialog, which onCreate
 * sets.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adloading.LoadRequest;
import adloading.Loader;
import adloading.LoaderBuilder;
import analytics.EventLogger;
import com.bumptech.glide.b_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Pb;
import com.google.android.gms.internal.ads.Qb;
import com.google.android.gms.internal.ads.lg;
import compat.CompatActivity;
import dialogs.FullScreenDialog;
import globals.MyGlobal;
import helper.SearchHelper;
import listeners.DialogActionListener;
import nativeads.NativeAdData;

import renrano.allvideodownloader.hdvideodownloaderapp.DialogClickListener;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_Loading_DP;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;

import java.util.Objects;

public class Activity_Main extends CompatActivity {
    public static final int INITIAL_INDEX = 0;
    public EditText urlInput;
    /**
     * Layout inflated once in onCreate and used as the content of exitDialog; its own ad
     * placeholder, title and btn_no are looked up inside it, not in the activity layout.
     */
    public View exitView;
    /**
     * Shown only from onBackPressed, and only once the back-press count reaches the threshold and
     * the exit ad entry is enabled.
     */
    public FullScreenDialog exitDialog;
    /**
     * Released in onDestroy when non-null.
     */
    public NativeAdData nativeAd;
    public ClipboardManager clipboardManager;


    public String clipboardText = "";

    /**
     * When true, showInvalidUrlDialog still builds its dialog but does not show it, so at most one
     * of these dialogs is shown while the flag stays set.
     */
    public boolean dialogShowing = false;

    /**
     * Copied from the enable flag of each "native_exit" entry in onCreate, so the last matching
     * entry wins; it stays false when no such entry exists, and then back presses open
     * ActivityExit instead of the dialog.
     */
    public boolean nativeExitEnabled = false;

    /**
     * Builds a new dialog from the delete_msg layout on every call with a fixed message and only
     * the OK button visible; any exception during setup is printed and swallowed so the screen
     * keeps running.
     */
    public final void showInvalidUrlDialog(String str) {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.delete_msg);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full window width, height fitted to the
            // content.
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.gravity = Gravity.CENTER;
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
            // drawn behind the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.btnok).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.btnno).setVisibility(View.GONE);
            dialog.findViewById(R.id.btnno).setOnClickListener(new DialogActionListener(this, 4, dialog));
            dialog.findViewById(R.id.close).setOnClickListener(new DialogClickListener(dialog, 3));
            ((TextView) dialog.findViewById(R.id.txttitle)).setText("Please enter valid URL.");
            dialog.findViewById(R.id.btnok).setOnClickListener(new DialogClickListener(dialog, 4));
            // The dialog was just created, so isShowing is false here; the dialogShowing flag is
            // the check that actually holds back a second dialog.
            if (!dialog.isShowing()) {
                if (!this.dialogShowing) {
                    dialog.show();
                    this.dialogShowing = true;
                }
            }
            // The dismiss listener is attached after show, with code 0 and a reference to this
            // activity.
            dialog.setOnDismissListener(new DialogDismissListener(0, this));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Order matters: the content view must be set before the findViewById calls below, and the
        // exit ads are set up before the main slot, so that an exit cross promotion has already
        // raised the shared frequency counter when the main slot checks it.
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Exit dialog
        exitView = View.inflate(this, R.layout.exit_native, null);
        // The full-screen dialog holds exitView; it is created here but shown only by
        // onBackPressed.
        exitDialog = new FullScreenDialog(this, R.style.Fullscreen);
        exitDialog.setContentView(exitView);

        // Exit dialog native ads
        FrameLayout frameLayout = (FrameLayout) this.exitView.findViewById(R.id.fl_adplaceholder);
        // Every entry is scanned, with no break, so each entry named "native_exit" is processed in
        // list order; with an empty list nothing is set up and nativeExitEnabled stays false.
        for (int i = 0; i < ActivitySplashScreen.adsList.size(); i++) {
            if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getAdsName().equals("native_exit")) {
                nativeExitEnabled = ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getEnableAds();
                if (nativeExitEnabled) {
                    String adLayout = ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getAdLayout();
                    // Layout keys "one" and "two" use templates whose cross promotion shows a
                    // media image, and "three" and "four" use templates without one; an unknown
                    // key loads nothing and leaves the placeholder as it is in the layout.
                    switch (adLayout) {
                        case "one": {
                            NativeAdView adView =
                                    (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install_button_middle, null);
                            // "cross_promotion" fills the template at once from splash-screen
                            // data, "ad_unit" sends a load request, and any other publisher value
                            // leaves the slot empty.
                            if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("cross_promotion")) {
                                showCrossPromotionWithMedia(frameLayout, adView);
                            } else if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("ad_unit")) {
                                // Uses the entry's ad unit id, or the admob_native string resource
                                // when the entry has none.
                                LoaderBuilder builder = new LoaderBuilder(this,
                                        ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds() != null
                                                ? ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds()
                                                : getString(R.string.admob_native));
                                // Codes 4 to 7 mark the exit dialog's four templates, while the
                                // main slot below uses 0 to 3; the failure listener also gets the
                                // list index i so it can refer back to the same entry.
                                builder.forNativeAd(new NativeAdLoadedListener(this, adView, frameLayout, 4));
                                builder.withListener(new NativeAdFailedListener(this, i, frameLayout, adView, 4));
                                Loader adLoader = builder.build();
                                LoadRequest adRequest = new LoadRequest();
                                lg.w(adRequest, adLoader);
                            }
                            break;
                        }
                        case "two": {
                            NativeAdView adView =
                                    (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install_button_top, null);
                            if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("cross_promotion")) {
                                showCrossPromotionWithMedia(frameLayout, adView);
                            } else if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("ad_unit")) {
                                LoaderBuilder builder = new LoaderBuilder(this,
                                        ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds() != null
                                                ? ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds()
                                                : getString(R.string.admob_native));
                                builder.forNativeAd(new NativeAdLoadedListener(this, adView, frameLayout, 5));
                                builder.withListener(new NativeAdFailedListener(this, i, frameLayout, adView, 5));
                                Loader adLoader = builder.build();
                                LoadRequest adRequest = new LoadRequest();
                                lg.w(adRequest, adLoader);
                            }
                            break;
                        }
                        case "three": {
                            NativeAdView adView =
                                    (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install_button_container, null);
                            if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("cross_promotion")) {
                                showCrossPromotion(frameLayout, adView);
                            } else if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("ad_unit")) {
                                LoaderBuilder builder = new LoaderBuilder(this,
                                        ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds() != null
                                                ? ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds()
                                                : getString(R.string.admob_native));
                                builder.forNativeAd(new NativeAdLoadedListener(this, adView, frameLayout, 6));
                                builder.withListener(new NativeAdFailedListener(this, i, frameLayout, adView, 6));
                                Loader adLoader = builder.build();
                                LoadRequest adRequest = new LoadRequest();
                                lg.w(adRequest, adLoader);
                            }
                            break;
                        }
                        case "four": {
                            NativeAdView adView =
                                    (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install_button_header, null);
                            if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("cross_promotion")) {
                                showCrossPromotion(frameLayout, adView);
                            } else if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("ad_unit")) {
                                LoaderBuilder builder = new LoaderBuilder(this,
                                        ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds() != null
                                                ? ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds()
                                                : getString(R.string.admob_native));
                                builder.forNativeAd(new NativeAdLoadedListener(this, adView, frameLayout, 7));
                                builder.withListener(new NativeAdFailedListener(this, i, frameLayout, adView, 7));
                                Loader adLoader = builder.build();
                                LoadRequest adRequest = new LoadRequest();
                                lg.w(adRequest, adLoader);
                            }
                            break;
                        }
                    }
                } else {
                    // A disabled exit ad hides the placeholder and shows the plain title in the
                    // exit layout instead.
                    frameLayout.setVisibility(View.GONE);
                    exitView.findViewById(R.id.title).setVisibility(View.VISIBLE);
                }
            }
        }

        // Code 11 is the exit dialog's no button.
        exitView.findViewById(R.id.btn_no).setOnClickListener(new MainClickListener(this, 11));

        // Same id as the exit placeholder, but looked up in the activity layout, so this is the
        // home-screen slot.
        FrameLayout mainAdLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        for (int i = 0; i < ActivitySplashScreen.adsList.size(); i++) {
            if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getAdsName().equals("video_downloader_native")) {
                if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getEnableAds()) {
                    // The slot is filled only while the entry's frequency exceeds the shared
                    // counter, and each cross promotion display raises that counter by one. For
                    // example, with frequency 3 the counter values 0, 1 and 2 allow a display, and
                    // at 3 the slot is hidden; a disabled entry leaves the placeholder unchanged.
                    if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getFrequency().intValue() > AllVideoApplication.getVideoDownloaderFrequency()) {
                        String adLayout = ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getAdLayout();
                        switch (adLayout) {
                            case "one": {
                                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install_button_middle, null);
                                if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("cross_promotion")) {
                                    showCrossPromotionWithMedia(mainAdLayout, adView);
                                } else if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("ad_unit")) {
                                    LoaderBuilder builder = new LoaderBuilder(this,
                                            ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds() != null
                                                    ? ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds()
                                                    : getString(R.string.admob_native));
                                    // Codes 0 to 3 tell the listeners which of the four main-slot
                                    // templates is in use.
                                    builder.forNativeAd(new NativeAdLoadedListener(this, adView, mainAdLayout, 0));
                                    builder.withListener(new NativeAdFailedListener(this, i, mainAdLayout, adView, 0));
                                    Loader adLoader = builder.build();
                                    lg.w(new LoadRequest(), adLoader);
                                }
                                break;
                            }
                            case "two": {
                                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install_button_top, null);
                                if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("cross_promotion")) {
                                    showCrossPromotionWithMedia(mainAdLayout, adView);
                                } else if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("ad_unit")) {
                                    LoaderBuilder builder = new LoaderBuilder(this,
                                            ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds() != null
                                                    ? ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds()
                                                    : getString(R.string.admob_native));
                                    builder.forNativeAd(new NativeAdLoadedListener(this, adView, mainAdLayout, 1));
                                    builder.withListener(new NativeAdFailedListener(this, i, mainAdLayout, adView, 1));
                                    Loader adLoader = builder.build();
                                    LoadRequest adRequest = new LoadRequest();
                                    lg.w(adRequest, adLoader);
                                }
                                break;
                            }
                            case "three": {
                                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install_button_container, null);
                                if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("cross_promotion")) {
                                    showCrossPromotion(mainAdLayout, adView);
                                } else if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("ad_unit")) {
                                    LoaderBuilder builder = new LoaderBuilder(this,
                                            ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds() != null
                                                    ? ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds()
                                                    : getString(R.string.admob_native));
                                    builder.forNativeAd(new NativeAdLoadedListener(this, adView, mainAdLayout, 2));
                                    builder.withListener(new NativeAdFailedListener(this, i, mainAdLayout, adView, 2));
                                    Loader adLoader = builder.build();
                                    LoadRequest adRequest = new LoadRequest();
                                    lg.w(adRequest, adLoader);
                                }
                                break;
                            }
                            case "four": {
                                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install_button_header, null);
                                if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("cross_promotion")) {
                                    showCrossPromotion(mainAdLayout, adView);
                                } else if (((AdsDatum) ActivitySplashScreen.adsList.get(i)).getPublishers().equals("ad_unit")) {
                                    LoaderBuilder builder = new LoaderBuilder(this,
                                            ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds() != null
                                                    ? ((AdsDatum) ActivitySplashScreen.adsList.get(i)).getIdAds()
                                                    : getString(R.string.admob_native));
                                    builder.forNativeAd(new NativeAdLoadedListener(this, adView, mainAdLayout, 3));
                                    builder.withListener(new NativeAdFailedListener(this, i, mainAdLayout, adView, 3));
                                    Loader adLoader = builder.build();
                                    LoadRequest adRequest = new LoadRequest();
                                    lg.w(adRequest, adLoader);
                                }
                                break;
                            }
                        }
                    } else {
                        // The display allowance is used up, so the home-screen slot is removed
                        // from the layout.
                        mainAdLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        this.urlInput = (EditText) findViewById(R.id.et_address);
        // Each MainClickListener gets this activity and a code; codes 0 to 10 cover the main
        // screen's controls, 11 the exit dialog's no button, and 12 to 17 the cross promotion
        // views.
        findViewById(2131361973).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.more).setOnClickListener(new MainClickListener(this, 3));
        findViewById(R.id.btnDwn).setOnClickListener(new MainClickListener(this, 4));
        findViewById(2131362946).setOnClickListener(new MainClickListener(this, 5));
        findViewById(2131362855).setOnClickListener(new MainClickListener(this, 6));
        findViewById(2131362560).setOnClickListener(new MainClickListener(this, 7));


        // Key events in the address field go to AddressKeyListener with this activity.
        this.urlInput.setOnKeyListener(new AddressKeyListener(this));
        findViewById(R.id.btnVdoListFb).setOnClickListener(new MainClickListener(this, 8));
        findViewById(R.id.rate).setOnClickListener(new MainClickListener(this, 9));
        findViewById(R.id.btnYoutubedwnloadder).setOnClickListener(new MainClickListener(this, 10));
        findViewById(R.id.tab_facebook).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.tab_twitter).setOnClickListener(new MainClickListener(this, 2));
    }

    /**
     * Each asset view is first registered with adView and then filled, and setNativeAd comes last
     * so the ad is bound to views that already hold its content. A null body or call to action is
     * made INVISIBLE, which keeps its space, while a missing icon is made GONE, which collapses
     * it; requireNonNull throws if the template lacks a registered view.
     */
    public final void populateNativeAdView(NativeAdData nativeAd, NativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((AppCompatTextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read through a cast of nativeAd to Qb, so an ad of any other class throws
        // ClassCastException here; a null c hides the icon view, otherwise the drawable in its b
        // field is shown.
        Pb icon = ((Qb) nativeAd).c;
        if (icon == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    // Same as populateNativeAdView, without a media view
    public final void populateNativeAdViewWithoutMedia(NativeAdData nativeAd, NativeAdView adView) {
        TextView headlineView = (TextView) adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(headlineView);
        TextView bodyView = (TextView) adView.findViewById(R.id.ad_body);
        adView.setBodyView(bodyView);
        TextView callToActionView = (TextView) adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(callToActionView);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        headlineView.setText(nativeAd.getHeadline());
        // Only the call to action is hidden when absent; it uses INVISIBLE, so the button keeps
        // its place in the layout.
        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }
        bodyView.setText(nativeAd.getBody());

        // Same icon rule as populateNativeAdView: cast to Qb, hide on null c, otherwise show the
        // drawable in b.
        Pb icon = ((Qb) nativeAd).c;
        if (icon == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Clears focus from the address field, hides the soft keyboard using the field's window token,
     * and sets the soft input mode; any failure, including urlInput not yet set, is printed and
     * ignored.
     */
    public final void hideKeyboard() {
        try {
            this.urlInput.clearFocus();
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.urlInput.getWindowToken(), 0);
            // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the keyboard from reopening when
            // the window regains focus.
            getWindow().setSoftInputMode(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the network, marks the hint as seen, reduces the input to the part after the
     * SearchHelper prefix with any query string removed, and starts Activity_Loading_DP with the
     * result as the "search" extra.
     */
    public final void openSearch(String str) {
        boolean connected = true;
        // If the connectivity lookup itself throws, connected stays true and the search goes
        // ahead.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                "connectivity");
            if (connectivityManager.getActiveNetworkInfo() == null
                    || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                connected = false;
            }
        } catch (Exception unused) {
        }
        if (!connected) {
            // Duration 0 is Toast.LENGTH_SHORT; with no active or connecting network the method
            // stops here.
            Toast.makeText(this, "Internet network is not connected! Please enable phone internet.", 0).show();
            return;
        }

        try {
            // Stores HideHint as true before the search starts; a failure to write it does not
            // stop the search.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("HideHint", true).apply();
        } catch (Exception unused) {
        }

        PreferenceManager.getDefaultSharedPreferences(this).getInt("jsonH", 1);
        String str3;

        try {

            // If the prefix lookup throws, the exception is printed and an empty prefix is used
            // instead.
            str3 = SearchHelper.getPrefix("");
        } catch (Exception e) {
            e.printStackTrace();


            str3 = "";
        }

        // Keeps only the text after the first occurrence of the prefix and then cuts at the first
        // "?". For example, with the prefix "b/" the input "a/b/xyz?k=1" becomes "xyz".
        if (str.contains(str3)) {
            int indexOf = str.indexOf(str3);
            str = str.substring(str3.length() + indexOf);
            if (str.contains("?")) {
                str = str.substring(0, str.indexOf("?"));
            }
        }
        // Spaces and plus signs both become "%", so "cat video" is passed on as "cat%video".
        String replace = str.replace(" ", "%").replace("+", "%");

        try {
            Intent intent = new Intent(this, Activity_Loading_DP.class);
            // NEW_TASK is added to the intent; any exception from starting the activity is
            // ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("search", replace);
            startActivity(intent);
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onBackPressed() {
        // The press is counted before any branch, and the count lives in MyGlobal and is not reset
        // here, so once the threshold is reached every later back press takes the dialog branch.
        MyGlobal.clickCount++;

        // The other branch logs an analytics event and closes this activity.
        if (!AllVideoApplication.isMainScreen()) {
            int i = MyGlobal.clickCount;

            // The threshold comes from the AdmobUserClickCounter preference, 3 by default. For
            // example, with the default, the first two presses open ActivityExit, and the third
            // and later presses show the exit dialog when it is enabled.
            if (i >= AllVideoApplication.preferences.getInt("AdmobUserClickCounter", 3)) {
                if (nativeExitEnabled) {
                    // When the dialog is enabled but null, this press does nothing.
                    if (exitDialog != null) exitDialog.show();
                } else {
                    startActivity(new Intent(this, ActivityExit.class));
                }
            } else {
                startActivity(new Intent(this, ActivityExit.class));
            }
        } else {
            EventLogger.logEvent(this, "video_downloader_back", "vd_back");
            finish();
        }
    }

    // Cross promotion layout
    public final void showCrossPromotion(FrameLayout adContainerView, NativeAdView adView) {
        // Fills a template without a media image from the shared cross promotion data, makes
        // cross_promotion_layout visible and clickable with codes 15 to 17, and raises the shared
        // display counter. The counter is raised for the exit dialog too: with frequency 1 and
        // counter 0, an exit cross promotion in onCreate raises the counter to 1, and the main
        // slot check 1 > 1 then fails.
        adContainerView.setVisibility(View.VISIBLE);
        b_2.b(this).c(this).o(ActivitySplashScreen.crossPromotionAd.getAdAppIcon())
                .F((AppCompatImageView) adView.findViewById(R.id.ad_app_icon));
        ((AppCompatTextView) adView.findViewById(R.id.ad_headline)).setText(ActivitySplashScreen.crossPromotionAd.getAdHeadline());
        ((AppCompatTextView) adView.findViewById(R.id.ad_body)).setText(ActivitySplashScreen.crossPromotionAd.getAdBody());
        ((AppCompatTextView) adView.findViewById(R.id.ad_call_to_action)).setText(ActivitySplashScreen.crossPromotionAd.getAdCallToActionText());

        adView.findViewById(R.id.cross_promotion_layout).setVisibility(View.VISIBLE);

        adView.findViewById(R.id.cross_promotion_layout).setOnClickListener(new MainClickListener(this, 15));

        adView.findViewById(R.id.ad_call_to_action).setOnClickListener(new MainClickListener(this, 16));

        adView.findViewById(2131362488).setOnClickListener(new MainClickListener(this, 17));

        // Apps frequency
        AllVideoApplication.setVideoDownloaderFrequency(AllVideoApplication.getVideoDownloaderFrequency() + 1);

        // The container is emptied first so it holds only this template.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
    }

    // Cross promotion layout with media
    public final void showCrossPromotionWithMedia(FrameLayout adContainerView, NativeAdView adView) {
        // Fills a template with a media image from the shared cross promotion data, wires codes 12
        // to 14, and raises the same display counter as showCrossPromotion.
        adContainerView.setVisibility(View.VISIBLE);

        // Set app ads media view
        adView.findViewById(R.id.ad_app_media).setVisibility(View.VISIBLE);
        // The template's own ad_media view is hidden and the ad_app_media image is shown in its
        // place, because the cross promotion media is a plain image.
        adView.findViewById(R.id.ad_media).setVisibility(View.GONE);

        // Apps media
        b_2.b(this).c(this).o(ActivitySplashScreen.crossPromotionAd.getAdMedia())
                .F((AppCompatImageView) adView.findViewById(R.id.ad_app_media));
        b_2.b(this).c(this).o(ActivitySplashScreen.crossPromotionAd.getAdAppIcon())
                .F((AppCompatImageView) adView.findViewById(R.id.ad_app_icon));
        ((AppCompatTextView) adView.findViewById(R.id.ad_headline)).setText(ActivitySplashScreen.crossPromotionAd.getAdHeadline());
        ((AppCompatTextView) adView.findViewById(R.id.ad_body)).setText(ActivitySplashScreen.crossPromotionAd.getAdBody());
        ((AppCompatTextView) adView.findViewById(R.id.ad_call_to_action)).setText(ActivitySplashScreen.crossPromotionAd.getAdCallToActionText());

        adView.findViewById(R.id.cross_promotion_layout).setVisibility(View.VISIBLE);

        adView.findViewById(R.id.cross_promotion_layout).setOnClickListener(new MainClickListener(this, 12));

        adView.findViewById(R.id.ad_call_to_action).setOnClickListener(new MainClickListener(this, 13));

        adView.findViewById(R.id.ad_app_media).setOnClickListener(new MainClickListener(this, 14));

        // Apps frequency
        AllVideoApplication.setVideoDownloaderFrequency(AllVideoApplication.getVideoDownloaderFrequency() + 1);

        // The container is emptied first so it holds only this template.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the stored native ad, if any, when the activity is destroyed.
        if (nativeAd != null) nativeAd.destroy();
    }
}

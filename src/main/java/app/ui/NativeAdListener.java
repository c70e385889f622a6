/*
 * Keeps a per-placement native ad counter in shared preferences in step with each ad request's
 * outcome, and swaps an ad container with a placeholder image to match. An instance is built with
 * the container, the placeholder, the placement's config and a counter value supplied by the
 * caller, then receives the Mobile Ads callbacks for one request. On a successful load the
 * container is shown, the placeholder removed and the counter stored as that value plus one. On a
 * failure the placeholder is shown and the counter reset to zero. Both callbacks pick the key by
 * matching the config's ads name against the same fixed set of names, and write through the static
 * StoriesStorage.prefs.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

/**
 * Only the two overridden callbacks react. The other AdListener events, such as click, open, close
 * and impression, keep the base class's empty behaviour.
 */
public final class NativeAdListener extends AdListener {
    /**
     * Container that hosts the loaded native ad. It may be null, in which case both callbacks skip
     * its visibility change and still update the counter.
     */
    public final FrameLayout adContainer;
    /**
     * Image shown in the ad's place while no ad is available. A null value is tolerated in the
     * same way as a null container.
     */
    public final AppCompatImageView placeholderView;
    /**
     * Placement settings whose ads name selects the preference key. Neither the config nor its
     * name may be null, because both callbacks switch on that name and a Java string switch on
     * null throws NullPointerException.
     */
    public final AdConfigData adConfig;
    /**
     * Counter value the caller held for this placement when the listener was built. It never
     * changes afterwards, so a success stores this value plus one, not the currently stored value
     * plus one. Two listeners built with the same value both store the same result.
     */
    public final int loadCount;

    /**
     * Stores the four references as given, with no validation. A new listener is needed for each
     * request so that its count matches the value the caller holds at that time.
     */
    public NativeAdListener(FrameLayout adContainer, AppCompatImageView placeholderView, AdConfigData adConfig, int loadCount) {
        this.adContainer = adContainer;
        this.placeholderView = placeholderView;
        this.adConfig = adConfig;
        this.loadCount = loadCount;
    }

    /**
     * The error argument is never inspected, so every failure cause gets the same treatment:
     * placeholder shown and counter reset.
     */
    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Reading the field into a local keeps the null check and the call on the same reference.
        FrameLayout frameLayout = this.adContainer;
        if (frameLayout != null) {
            // INVISIBLE rather than GONE keeps the container's measured space in the layout, so
            // neighbouring views keep their positions while no ad is shown.
            frameLayout.setVisibility(View.INVISIBLE);
        }
        // The placeholder is made visible even when the container is null, so the two views are
        // handled independently.
        AppCompatImageView appCompatImageView = this.placeholderView;
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(View.VISIBLE);
        }

        // The name read here decides which of the 21 keys is reset. A name outside that set leaves
        // preferences untouched, although the views have already been switched above.
        String adsName = adConfig.getAdsName();
        // Each case writes at most one key and then returns. The nested returns only leave early
        // when the preference store or an editor is missing, so no case ever falls through into
        // the next one.
        switch (adsName) {
            case "instagramNativeAd":
                // When StoriesStorage.prefs has not been set, the failure is not recorded and the
                // stored counter keeps its previous value.
                if (StoriesStorage.prefs != null) {
                    // Each case opens its own editor and applies a single putInt, so one failure
                    // changes exactly one key.
                    SharedPreferences.Editor edit = StoriesStorage.prefs.edit();
                    if (edit != null) {
                        // Zero is the reset value. For example, a counter at 4 before this failing
                        // request reads 0 afterwards, whatever the listener's own loadCount is.
                        SharedPreferences.Editor putInt = edit.putInt("nativeInstagramFragmentAdHdVideoDownloaderApp", 0);
                        if (putInt != null) {
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. A read right after this callback therefore
                            // already sees 0, but the disk write can be lost if the process dies
                            // abruptly.
                            putInt.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // The four social placements (Instagram, Facebook, Twitter and WhatsApp) store their
            // counters under keys containing "Fragment", unlike the other placements. Code that
            // reads these counters must use these exact strings.
            case "facebookNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit2 = StoriesStorage.prefs.edit();
                    if (edit2 != null) {
                        SharedPreferences.Editor putInt2 = edit2.putInt("nativeFacebookFragmentAdHdVideoDownloaderApp", 0);
                        if (putInt2 != null) {
                            putInt2.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "twitterNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit3 = StoriesStorage.prefs.edit();
                    if (edit3 != null) {
                        SharedPreferences.Editor putInt3 = edit3.putInt("nativeTwitterFragmentAdHdVideoDownloaderApp", 0);
                        if (putInt3 != null) {
                            putInt3.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "whatsAppNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit4 = StoriesStorage.prefs.edit();
                    if (edit4 != null) {
                        SharedPreferences.Editor putInt4 = edit4.putInt("nativeWhatsAppFragmentAdHdVideoDownloaderApp", 0);
                        if (putInt4 != null) {
                            putInt4.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Three placements share the videoToDownload prefix. A String switch compares whole
            // strings with equals, so videoToDownloadMultipleNativeAd never lands in this case.
            case "videoToDownloadNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit5 = StoriesStorage.prefs.edit();
                    if (edit5 != null) {
                        SharedPreferences.Editor putInt5 = edit5.putInt("nativeVideoToDownloadAdHdVideoDownloaderApp", 0);
                        if (putInt5 != null) {
                            putInt5.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "videoToDownloadMultipleNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit6 = StoriesStorage.prefs.edit();
                    if (edit6 != null) {
                        SharedPreferences.Editor putInt6 = edit6.putInt("nativeVideoToDownloadMultipleAdHdVideoDownloaderApp", 0);
                        if (putInt6 != null) {
                            putInt6.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "videoToDownloadFbNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit7 = StoriesStorage.prefs.edit();
                    if (edit7 != null) {
                        SharedPreferences.Editor putInt7 = edit7.putInt("nativeVideoToDownloadFbAdHdVideoDownloaderApp", 0);
                        if (putInt7 != null) {
                            putInt7.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // bioShareEditNativeAd and bioSubNativeAd, which follows, are distinct placements with
            // separate keys. Only the exact label selects a key.
            case "bioShareEditNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit8 = StoriesStorage.prefs.edit();
                    if (edit8 != null) {
                        SharedPreferences.Editor putInt8 = edit8.putInt("nativeBioShareEditAdHdVideoDownloaderApp", 0);
                        if (putInt8 != null) {
                            putInt8.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "bioSubNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit9 = StoriesStorage.prefs.edit();
                    if (edit9 != null) {
                        SharedPreferences.Editor putInt9 = edit9.putInt("nativeBioSubAdHdVideoDownloaderApp", 0);
                        if (putInt9 != null) {
                            putInt9.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // captionSubNativeAd, captionsNativeAd and captionShareNativeAd are three separate
            // counters. The singular and plural forms of these labels must be matched exactly.
            case "captionSubNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit10 = StoriesStorage.prefs.edit();
                    if (edit10 != null) {
                        SharedPreferences.Editor putInt10 = edit10.putInt("nativeCaptionSubAdHdVideoDownloaderApp", 0);
                        if (putInt10 != null) {
                            putInt10.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "dpShareNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit11 = StoriesStorage.prefs.edit();
                    if (edit11 != null) {
                        SharedPreferences.Editor putInt11 = edit11.putInt("nativeDpShareAdHdVideoDownloaderApp", 0);
                        if (putInt11 != null) {
                            putInt11.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "languageNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit12 = StoriesStorage.prefs.edit();
                    if (edit12 != null) {
                        SharedPreferences.Editor putInt12 = edit12.putInt("nativeLanguageAdHdVideoDownloaderApp", 0);
                        if (putInt12 != null) {
                            putInt12.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "captionsNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit13 = StoriesStorage.prefs.edit();
                    if (edit13 != null) {
                        SharedPreferences.Editor putInt13 = edit13.putInt("nativeCaptionsAdHdVideoDownloaderApp", 0);
                        if (putInt13 != null) {
                            putInt13.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "captionShareNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit14 = StoriesStorage.prefs.edit();
                    if (edit14 != null) {
                        SharedPreferences.Editor putInt14 = edit14.putInt("nativeCaptionShareAdHdVideoDownloaderApp", 0);
                        if (putInt14 != null) {
                            putInt14.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "userSuggestionNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit15 = StoriesStorage.prefs.edit();
                    if (edit15 != null) {
                        SharedPreferences.Editor putInt15 = edit15.putInt("nativeUserSuggestionAdHdVideoDownloaderApp", 0);
                        if (putInt15 != null) {
                            putInt15.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // The case label says "downloadsTab" while the key below says "DownloadTab". Other
            // code reading this counter must use the key spelling, not the label's.
            case "downloadsTabNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit16 = StoriesStorage.prefs.edit();
                    if (edit16 != null) {
                        SharedPreferences.Editor putInt16 = edit16.putInt("nativeDownloadTabAdHdVideoDownloaderApp", 0);
                        if (putInt16 != null) {
                            putInt16.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "htSubNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit17 = StoriesStorage.prefs.edit();
                    if (edit17 != null) {
                        // htSubNativeAd maps to a key spelled with "Hashtag", so a search for the
                        // case label alone will not find the stored value.
                        SharedPreferences.Editor putInt17 = edit17.putInt("nativeHashtagSubAdHdVideoDownloaderApp", 0);
                        if (putInt17 != null) {
                            putInt17.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // biosNativeAd is separate from the bio placements above and has a key of its own.
            case "biosNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit18 = StoriesStorage.prefs.edit();
                    if (edit18 != null) {
                        SharedPreferences.Editor putInt18 = edit18.putInt("nativeBiosAdHdVideoDownloaderApp", 0);
                        if (putInt18 != null) {
                            putInt18.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "onBoardingNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit19 = StoriesStorage.prefs.edit();
                    if (edit19 != null) {
                        SharedPreferences.Editor putInt19 = edit19.putInt("nativeOnBoardingAdHdVideoDownloaderApp", 0);
                        if (putInt19 != null) {
                            putInt19.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // The name and key put their words in opposite order here: homeExitNativeAd writes the
            // ExitHome key. Renaming either side must keep this pairing, and the same pairing in
            // onAdLoaded.
            case "homeExitNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit20 = StoriesStorage.prefs.edit();
                    if (edit20 != null) {
                        SharedPreferences.Editor putInt20 = edit20.putInt("nativeExitHomeAdHdVideoDownloaderApp", 0);
                        if (putInt20 != null) {
                            putInt20.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // homeNativeAd and homeExitNativeAd are separate counters, so a failure in one leaves
            // the other unchanged.
            case "homeNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit21 = StoriesStorage.prefs.edit();
                    if (edit21 != null) {
                        SharedPreferences.Editor putInt21 = edit21.putInt("nativeHomeAdHdVideoDownloaderApp", 0);
                        if (putInt21 != null) {
                            putInt21.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Unknown names are ignored without logging, so a misspelled name in the config means
            // no counter is kept for that placement.
            default:
                break;
        }
    }

    /**
     * Mirrors onAdFailedToLoad, with the same case list and keys, but stores an incremented value
     * instead of zero.
     */
    @Override
    public final void onAdLoaded() {
        FrameLayout frameLayout = this.adContainer;
        if (frameLayout != null) {
            // The container is shown here and left INVISIBLE on failure, so when it is non-null
            // its visibility reflects the last outcome delivered to this listener.
            frameLayout.setVisibility(View.VISIBLE);
        }
        AppCompatImageView appCompatImageView = this.placeholderView;
        if (appCompatImageView != null) {
            // GONE, unlike the failure path's choice for the container, removes the placeholder
            // from layout entirely, so it takes no space while the ad is displayed.
            appCompatImageView.setVisibility(View.GONE);
        }

        // This must yield the same name as in onAdFailedToLoad so that success and failure touch
        // the same key. The config is queried again on each call rather than cached.
        String adsName = adConfig.getAdsName();
        // Both switches list the same 21 names in the same order with the same keys. Adding a
        // placement means adding a case to each one; otherwise that placement would be incremented
        // but never reset, or the reverse.
        switch (adsName) {
            case "instagramNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit = StoriesStorage.prefs.edit();
                    if (edit != null) {
                        // Worked example: a listener built with loadCount 2 stores 3 on success,
                        // and one built with -1 stores 0. The sum is plain int arithmetic, so a
                        // loadCount of Integer.MAX_VALUE would wrap to Integer.MIN_VALUE.
                        SharedPreferences.Editor putInt = edit.putInt("nativeInstagramFragmentAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt != null) {
                            putInt.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // With no preference store the views are still switched, but the stored counter
                // stays at its old value.
                return;
            case "facebookNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit2 = StoriesStorage.prefs.edit();
                    if (edit2 != null) {
                        SharedPreferences.Editor putInt2 = edit2.putInt("nativeFacebookFragmentAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt2 != null) {
                            putInt2.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "twitterNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit3 = StoriesStorage.prefs.edit();
                    if (edit3 != null) {
                        SharedPreferences.Editor putInt3 = edit3.putInt("nativeTwitterFragmentAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt3 != null) {
                            putInt3.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "whatsAppNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit4 = StoriesStorage.prefs.edit();
                    if (edit4 != null) {
                        SharedPreferences.Editor putInt4 = edit4.putInt("nativeWhatsAppFragmentAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt4 != null) {
                            putInt4.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "videoToDownloadNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit5 = StoriesStorage.prefs.edit();
                    if (edit5 != null) {
                        SharedPreferences.Editor putInt5 = edit5.putInt("nativeVideoToDownloadAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt5 != null) {
                            putInt5.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "videoToDownloadMultipleNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit6 = StoriesStorage.prefs.edit();
                    if (edit6 != null) {
                        // The multiple-download counter is stored under its own key, separate from
                        // the single-download counter in the previous case.
                        SharedPreferences.Editor putInt6 = edit6.putInt("nativeVideoToDownloadMultipleAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt6 != null) {
                            putInt6.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "videoToDownloadFbNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit7 = StoriesStorage.prefs.edit();
                    if (edit7 != null) {
                        SharedPreferences.Editor putInt7 = edit7.putInt("nativeVideoToDownloadFbAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt7 != null) {
                            putInt7.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "bioShareEditNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit8 = StoriesStorage.prefs.edit();
                    if (edit8 != null) {
                        SharedPreferences.Editor putInt8 = edit8.putInt("nativeBioShareEditAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt8 != null) {
                            putInt8.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "bioSubNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit9 = StoriesStorage.prefs.edit();
                    if (edit9 != null) {
                        SharedPreferences.Editor putInt9 = edit9.putInt("nativeBioSubAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt9 != null) {
                            putInt9.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "captionSubNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit10 = StoriesStorage.prefs.edit();
                    if (edit10 != null) {
                        SharedPreferences.Editor putInt10 = edit10.putInt("nativeCaptionSubAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt10 != null) {
                            putInt10.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "dpShareNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit11 = StoriesStorage.prefs.edit();
                    if (edit11 != null) {
                        SharedPreferences.Editor putInt11 = edit11.putInt("nativeDpShareAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt11 != null) {
                            putInt11.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "languageNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit12 = StoriesStorage.prefs.edit();
                    if (edit12 != null) {
                        SharedPreferences.Editor putInt12 = edit12.putInt("nativeLanguageAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt12 != null) {
                            putInt12.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "captionsNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit13 = StoriesStorage.prefs.edit();
                    if (edit13 != null) {
                        SharedPreferences.Editor putInt13 = edit13.putInt("nativeCaptionsAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt13 != null) {
                            putInt13.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "captionShareNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit14 = StoriesStorage.prefs.edit();
                    if (edit14 != null) {
                        SharedPreferences.Editor putInt14 = edit14.putInt("nativeCaptionShareAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt14 != null) {
                            putInt14.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "userSuggestionNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit15 = StoriesStorage.prefs.edit();
                    if (edit15 != null) {
                        SharedPreferences.Editor putInt15 = edit15.putInt("nativeUserSuggestionAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt15 != null) {
                            putInt15.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "downloadsTabNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit16 = StoriesStorage.prefs.edit();
                    if (edit16 != null) {
                        // The shorter DownloadTab spelling again. It must match the key the
                        // failure path resets for downloadsTabNativeAd.
                        SharedPreferences.Editor putInt16 = edit16.putInt("nativeDownloadTabAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt16 != null) {
                            putInt16.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "htSubNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit17 = StoriesStorage.prefs.edit();
                    if (edit17 != null) {
                        // The Hashtag spelling of the key must stay identical to the one reset in
                        // onAdFailedToLoad, or the counter would grow without ever returning to
                        // zero.
                        SharedPreferences.Editor putInt17 = edit17.putInt("nativeHashtagSubAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt17 != null) {
                            putInt17.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "biosNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit18 = StoriesStorage.prefs.edit();
                    if (edit18 != null) {
                        SharedPreferences.Editor putInt18 = edit18.putInt("nativeBiosAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt18 != null) {
                            putInt18.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "onBoardingNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit19 = StoriesStorage.prefs.edit();
                    if (edit19 != null) {
                        SharedPreferences.Editor putInt19 = edit19.putInt("nativeOnBoardingAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt19 != null) {
                            putInt19.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "homeExitNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit20 = StoriesStorage.prefs.edit();
                    if (edit20 != null) {
                        // The ExitHome key is written here for homeExitNativeAd, matching the
                        // reversed pairing used on failure.
                        SharedPreferences.Editor putInt20 = edit20.putInt("nativeExitHomeAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt20 != null) {
                            putInt20.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case "homeNativeAd":
                if (StoriesStorage.prefs != null) {
                    SharedPreferences.Editor edit21 = StoriesStorage.prefs.edit();
                    if (edit21 != null) {
                        // Like every other case, this one writes only its own key and returns,
                        // leaving all other placement counters as they were.
                        SharedPreferences.Editor putInt21 = edit21.putInt("nativeHomeAdHdVideoDownloaderApp", loadCount + 1);
                        if (putInt21 != null) {
                            putInt21.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // A name not in the list still gets the container shown and the placeholder hidden,
            // but no counter is stored.
            default:
                break;
        }
    }
}

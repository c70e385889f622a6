/*
 * Pairs one held object with an integer kind to form a no-argument function; invoking it either
 * returns the object unchanged or treats it as a specific activity or fragment and gets a
 * FirebaseAnalytics instance or a PreferenceHelper from its context. Kind 0 is how
 * SequencesKt.generateSequence supplies its seed. Each case casts value to a fixed class, so a
 * kind paired with the wrong value type throws ClassCastException at invoke time, not at
 * construction.
 */
package sequences;

import app.download.VideoOptionsSheet;
import app.download.FbVideoSheet;
import app.download.VideoSelectionSheet;
import app.download.TabsBottomSheetFragment;
import app.ui.PreferenceHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsFirstBreak;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsSecondBreak;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.ApplicationConfigData;

import app.download.ui.VideoDownloadFragment;
import app.download.ui.SettingsFragment;
import app.download.ui.SearchFragment;
import app.download.ui.WhatsAppStatusFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFunction implements Function0 {
    public final int kind;
    /**
     * Returned as is for kind 0; for every other kind it is cast to the activity or fragment class
     * that kind expects.
     */
    public final Object value;

    public ProviderFunction(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    // kind selects what is produced from the held value
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return value;
            case 1:
                ApplicationConfigData configData = ActivitySplash.appConfig;
                // Kind 1 expects an ActivitySplash and uses it as the Context for the analytics
                // lookup.
                Object d = FirebaseAnalytics.getInstance((ActivitySplash) value);
                // Throws if getInstance returned null, so a kind 1 caller never receives null.
                Intrinsics.checkNotNullExpressionValue(d, "getInstance(...)");
                return d;
            case 2:
                int i = PlayerActivity.UNSET_INT;
                return PreferenceHelper.getInstance((PlayerActivity) value);
            case 3:
                // Kinds 3 to 9, 12 and 13 pass getContext() as it comes, while 10, 11 and 14
                // onward use requireContext(), which throws IllegalStateException when the
                // fragment is not attached.
                return PreferenceHelper.getInstance(((TabsBottomSheetFragment) value).getContext());
            case 4:
                return PreferenceHelper.getInstance(((VideoOptionsSheet) value).getContext());
            case 5:
                return PreferenceHelper.getInstance(((FbVideoSheet) value).getContext());
            case 6:
                return PreferenceHelper.getInstance(((VideoSelectionSheet) value).getContext());
            case 7:
                return PreferenceHelper.getInstance(((CompletedFragment) value).getContext());
            case 8:
                return PreferenceHelper.getInstance(((VideoDownloadFragment) value).getContext());
            case 9:
                return PreferenceHelper.getInstance(((SearchFragment) value).getContext());
            case 10:
                // Kinds 10 and 11 construct a new PreferenceHelper on every call rather than going
                // through getInstance.
                return new PreferenceHelper(((HomeItemsFirstBreak) value).requireContext());
            case 11:
                return new PreferenceHelper(((HomeItemsSecondBreak) value).requireContext());
            case 12:
                return PreferenceHelper.getInstance(((InProgressFragment) value).getContext());
            case 13:
                return PreferenceHelper.getInstance(((MainFragment) value).getContext());
            case 14:
                return PreferenceHelper.getInstance(((SettingsFragment) value).requireContext());
            case 15:
                return PreferenceHelper.getInstance(((WhatsappImagesFragment) value).requireContext());
            case 16:
                return PreferenceHelper.getInstance(((WhatsAppStatusFragment) value).requireContext());
            // Every kind above 16, and any negative kind, lands here, so the held value must then
            // be a WhatsappVideosFragment.
            default:
                return PreferenceHelper.getInstance(((WhatsappVideosFragment) value).requireContext());
        }
    }
}

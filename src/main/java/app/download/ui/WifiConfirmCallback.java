/*
 * Continues a download after the user confirms using mobile data. A true answer sets the isWifi
 * preference to false and then saves the download info on the fragment; a false answer does
 * nothing. Kind 0 and every other kind run the same steps.
 */
package app.download.ui;

import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import kotlin.jvm.functions.Function1;

public final class WifiConfirmCallback implements Function1 {
    public final int kind;
    public final MainFragment fragment;
    public final GeneralVideoInfo videoInfo;

    @Override // functions.Function1Callback
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean confirmed = ((Boolean) obj).booleanValue();
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                if (confirmed) {
                    // The preference is written before the download info is saved. A wifi value
                    // already held by an existing DownloadChoiceCallback is not affected.
                    this.fragment.getPrefs().putBoolean("isWifi", false);
                    this.fragment.saveDownloadInfo(this.videoInfo);
                }
                break;
            default:
                if (confirmed) {
                    this.fragment.getPrefs().putBoolean("isWifi", false);
                    this.fragment.saveDownloadInfo(this.videoInfo);
                }
                break;
        }
        return unit;
    }

    public WifiConfirmCallback(MainFragment fragment, GeneralVideoInfo videoInfo, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.videoInfo = videoInfo;
    }
}

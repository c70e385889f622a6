/*
 * Callback that routes either integer download events or a URL string into MainTabFragment,
 * depending on callbackType. Type 0 maps event codes onto the main view model's LiveData and, on
 * code 27, also changes view visibility and sets the static tutorialShown flag. Any other type
 * records a new current URL in the view model, the title text and the platform icon.
 */
package app.download.ui;

import androidx.appcompat.widget.AppCompatImageView;

import app.layout.TabbedScreenBinding;
import app.ui.AppUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;

public final class DownloadEventHandler implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the event-code branch; every other value selects the URL branch, which casts the
     * argument to String.
     */
    public final int callbackType;
    public final MainTabFragment fragment;

    public DownloadEventHandler(MainTabFragment mainTabFragment, int i) {
        this.callbackType = i;
        this.fragment = mainTabFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.callbackType) {
            case 0:
                int event = ((Number) obj).intValue();
                MainTabFragment mainTabFragment = this.fragment;
                // Codes 22, 23 and 27 are acted on only while AdvanceDownloaderService.itemCount
                // is above zero; other codes, or a zero count, change nothing. postValue lets this
                // run off the main thread.
                if (event == 22) {
                    if (AdvanceDownloaderService.itemCount > 0) {
                        mainTabFragment.getMainViewModel().isDownloadingLiveData.postValue(Boolean.TRUE);
                    }
                } else if (event == 23) {
                    if (AdvanceDownloaderService.itemCount > 0) {
                        mainTabFragment.getMainViewModel().isDownloadingLiveData.postValue(Boolean.FALSE);
                    }
                } else if (event == 27) {
                    if (AdvanceDownloaderService.itemCount > 0) {
                        mainTabFragment.getMainViewModel().isDownloadComplete.postValue(Boolean.TRUE);
                        TabbedScreenBinding tabbedScreenBinding3 = mainTabFragment.binding;
                        if (tabbedScreenBinding3 != null) {
                            // Visibility 0 is View.VISIBLE and 8 below is View.GONE. Each binding
                            // access is null-checked, so with no binding only the LiveData and the
                            // static flag change.
                            tabbedScreenBinding3.captionSecond.setVisibility(0);
                        }
                        TabbedScreenBinding tabbedScreenBinding4 = mainTabFragment.binding;
                        if (tabbedScreenBinding4 != null) {
                            tabbedScreenBinding4.checkBoxSecond.setVisibility(0);
                        }
                        MainTabFragment.tutorialShown = true;
                        TabbedScreenBinding tabbedScreenBinding5 = mainTabFragment.binding;
                        if (tabbedScreenBinding5 != null) {
                            tabbedScreenBinding5.iconThird.setVisibility(8);
                        }
                    }
                }
                return unit;
            default:
                String string = (String) obj;
                MainTabFragment mainTabFragment2 = this.fragment;
                // The view model is updated before the binding check, so the URL is kept even when
                // no view is bound.
                mainTabFragment2.getMainViewModel().currentUrl.postValue(string);
                TabbedScreenBinding tabbedScreenBinding6 = mainTabFragment2.binding;
                if (tabbedScreenBinding6 != null) {
                    tabbedScreenBinding6.titleText.setText(string);
                }
                TabbedScreenBinding tabbedScreenBinding7 = mainTabFragment2.binding;
                AppCompatImageView iconView;
                if (tabbedScreenBinding7 != null) {
                    iconView = tabbedScreenBinding7.iconSixth;
                } else {
                    iconView = null;
                }
                if (iconView == null) {
                    return unit;
                }
                // The same URL string is passed for all three text arguments.
                AppUtils.setPlatformIconForUrl(iconView, string, string, string);
                return unit;
        }
    }
}

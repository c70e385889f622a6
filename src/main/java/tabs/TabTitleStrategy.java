package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab labels for a TabLayoutMediator (own code, missing from the first commit). Kind 29: the main
 * screen's pager, whose pages are the browser, the downloads and the settings.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] MAIN_TITLES = {
            renrano.allvideodownloader.hdvideodownloaderapp.R.string.main_tab_browser,
            renrano.allvideodownloader.hdvideodownloaderapp.R.string.main_tab_downloads,
            renrano.allvideodownloader.hdvideodownloaderapp.R.string.main_tab_settings};

    public final int kind;

    public TabTitleStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (position >= 0 && position < MAIN_TITLES.length) {
            tab.setText(MAIN_TITLES[position]);
        }
    }
}

/*
 * Kotlin Function1 callbacks for TabsBottomSheetFragment, with kind choosing the behaviour. Kind 0
 * receives each tab list from the view model's tabsLive and syncs the fragment's tabs field, the
 * adapter, the saved tab count and the tabCount value. Any other kind receives an Integer from the
 * two-button dialog built by ToolbarClickListener, queues database work for tabs, and then loads a
 * URL or posts a DelayedAction2. Both kinds use the owner's tabs list: until kind 0 has delivered
 * a list, tabs is empty and the other kind does nothing.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatImageView;

import app.dao.MissingVideoCleaner;
import app.dao.StatusRepository;
import app.dao.TabsStatementAction;
import app.threading.DatabaseExecutor;
import app.ui.PreferenceHelper;
import norrerio.MultiTypeAdapter;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.download.ui.VideoDownloadFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class TabListCallback implements Function1 {
    public final int kind;
    public final TabsBottomSheetFragment owner;

    public TabListCallback(TabsBottomSheetFragment tabsBottomSheetFragment, int i) {
        this.kind = i;
        this.owner = tabsBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                ArrayList<NewTabs> items = (ArrayList) p0;
                TabsBottomSheetFragment tabsBottomSheetFragment = this.owner;
                // tabs keeps the emitted list itself, while the adapter's items are cleared and
                // refilled with its elements.
                tabsBottomSheetFragment.tabs = items;
                MultiTypeAdapter multiTypeAdapter = tabsBottomSheetFragment.tabsAdapter;
                ((ArrayList) multiTypeAdapter.items).clear();
                ((ArrayList) multiTypeAdapter.items).addAll(items);
                multiTypeAdapter.notifyDataSetChanged();
                if (items.isEmpty()) {
                    // An empty list still stores 1 under num_of_tabs, e.g. 0 tabs saves 1 and 3
                    // tabs saves 3, while tabCount below gets the real size, 0.
                    Object value = tabsBottomSheetFragment.prefsLazy.getValue();
                    ((PreferenceHelper) value).putInt2(1, "num_of_tabs");
                } else {
                    Object value2 = tabsBottomSheetFragment.prefsLazy.getValue();
                    ((PreferenceHelper) value2).putInt2(items.size(), "num_of_tabs");
                }
                tabsBottomSheetFragment.getViewModel().tabCount.setValue(items.size());
                // the clear button is only shown while more than one tab is open
                if (((ArrayList) multiTypeAdapter.items).size() == 1) {
                    com.google.firebase.messaging.u_2 binding = tabsBottomSheetFragment.binding;
                    if (binding != null) {
                        AppCompatImageView btnShowClear = (AppCompatImageView) binding.H;
                        btnShowClear.setVisibility(8);
                    }
                } else {
                    com.google.firebase.messaging.u_2 binding2 = tabsBottomSheetFragment.binding;
                    if (binding2 != null) {
                        AppCompatImageView btnShowClear2 = (AppCompatImageView) binding2.H;
                        btnShowClear2.setVisibility(0);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // p0 must be an Integer; anything else throws ClassCastException.
                int clickedTab = ((Integer) p0).intValue();
                TabsBottomSheetFragment tabsBottomSheetFragment2 = this.owner;
                String str = "Home";
                // 1 removes every tab; any other value closes the first tab and opens the next one
                if (clickedTab != 1 && (!tabsBottomSheetFragment2.tabs.isEmpty())) {
                    // With one tab, only a value of 2 gets through, and other values besides 1 do
                    // nothing. E.g. value 0 with tabs [A, B] acts on A and targets B's host URL,
                    // while value 2 with only [A] keeps the target as Home.
                    if (clickedTab == 2 || tabsBottomSheetFragment2.tabs.size() > 1) {
                        if (tabsBottomSheetFragment2.tabs.size() > 1) {
                            str = ((NewTabs) tabsBottomSheetFragment2.tabs.get(1)).getHostUrl();
                        }
                        StatusRepository statusRepository = tabsBottomSheetFragment2.getViewModel().repository;
                        // Both tasks go to DatabaseExecutor: MissingVideoCleaner first, then
                        // TabsStatementAction for the id of the first tab in the list.
                        DatabaseExecutor.execute(statusRepository, new MissingVideoCleaner(statusRepository, 2));
                        StatusRepository statusRepository2 = tabsBottomSheetFragment2.getViewModel().repository;
                        int tabId = ((NewTabs) tabsBottomSheetFragment2.tabs.get(0)).getTabId();
                        DatabaseExecutor.execute(statusRepository2, new TabsStatementAction(statusRepository2, tabId, 0));
                        AppCompatActivity activity = (AppCompatActivity) tabsBottomSheetFragment2.getActivity();
                        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                        Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
                        VideoDownloadFragment videoDownloadFragment = fragment instanceof VideoDownloadFragment ? (VideoDownloadFragment) fragment : null;
                        // When no web-view fragment is found or the target is still Home,
                        // DelayedAction2 kind 1 runs after 200 ms to call setWebViewLoading(true)
                        // and refresh the tabs. Otherwise the web view loads the next tab's host
                        // URL with cookies.
                        if (videoDownloadFragment == null || "Home".equals(str)) {
                            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction2(tabsBottomSheetFragment2, 1), 200L);
                        } else {
                            videoDownloadFragment.loadUrlWithCookies(str);
                        }
                    }
                } else if (!tabsBottomSheetFragment2.tabs.isEmpty()) {
                    int size = tabsBottomSheetFragment2.tabs.size();
                    // A single tab is left alone in this branch; with two or more tabs, every tab
                    // gets the same pair of database tasks.
                    if (size > 1) {
                        int size2 = tabsBottomSheetFragment2.tabs.size();
                        for (int i = 0; i < size2; i++) {
                            int tabId2 = ((NewTabs) tabsBottomSheetFragment2.tabs.get(i)).getTabId();
                            StatusRepository statusRepository3 = tabsBottomSheetFragment2.getViewModel().repository;
                            DatabaseExecutor.execute(statusRepository3, new MissingVideoCleaner(statusRepository3, 2));
                            StatusRepository statusRepository4 = tabsBottomSheetFragment2.getViewModel().repository;
                            DatabaseExecutor.execute(statusRepository4, new TabsStatementAction(statusRepository4, tabId2, 0));
                            // DelayedAction2 kind 2 is posted only after the last tab's tasks are
                            // queued. 80 ms later it adds a new tab, calls setWebViewLoading(true)
                            // and dismisses the sheet.
                            if (i == size - 1) {
                                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction2(tabsBottomSheetFragment2, 2), 80L);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

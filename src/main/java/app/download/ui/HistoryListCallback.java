/*
 * Receives results for a HistoryFragment and, by kind, either refreshes its item list or clears
 * data. Kinds 0 and 2 both rebuild the shared items list with date headers and pass it to
 * setHistoryList and then updateEmptyState. Kind 0 does so only when currentTab is not "History",
 * and kind 2 only when it is, so each tab fills the list from its own source. Kind 1 reacts to a
 * confirmation by queuing a MissingVideoCleaner whose mode depends on the tab.
 */
package app.download.ui;

import app.threading.DatabaseExecutor;
import app.dao.MissingVideoCleaner;
import app.dao.StatusRepository;
import app.ui.AppConstants;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.model.History;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HistoryListCallback implements Function1 {
    public final int kind;
    public final HistoryFragment fragment;

    @Override // functions.Function1Callback
    public final Object invoke(Object obj) {
        Unit unit;
        Unit unit2 = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                List<History> list = (List) obj;
                // gridSpan, items and downloads are updated before the tab check, so on the
                // "History" tab items is left cleared until a kind 2 call refills it.
                this.fragment.gridSpan = list.size();
                ArrayList arrayList = this.fragment.items;
                arrayList.clear();
                this.fragment.downloads = list;
                HistoryFragment historyFragment = this.fragment;
                if (!Intrinsics.areEqual(historyFragment.currentTab, "History")) {
                    // An empty list skips the loop but still calls setHistoryList and
                    // updateEmptyState with the cleared list.
                    if (!((Collection) list).isEmpty()) {
                        // a date header goes before the first entry of each day
                        for (History history : list) {
                            String formattedDate = AppConstants.formatDate(history.getTimeStamp());
                            // contains scans the whole list, so each date gets one header even
                            // when its entries are not next to each other.
                            if (arrayList.contains(formattedDate)) {
                                arrayList.add(history);
                            } else {
                                arrayList.add(formattedDate);
                                arrayList.add(history);
                            }
                        }
                    }
                    historyFragment.setHistoryList(arrayList);
                    historyFragment.updateEmptyState();
                }
                return unit2;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    HistoryFragment historyFragment2 = this.fragment;
                    // On the "History" tab the cleaner runs with mode 4. On other tabs it runs
                    // with mode 1, and the fragment's clearHistory is called right after it is
                    // queued.
                    if (Intrinsics.areEqual(historyFragment2.currentTab, "History")) {
                        StatusRepository statusRepository = historyFragment2.getViewModel().statusRepository;
                        DatabaseExecutor.execute(statusRepository, new MissingVideoCleaner(statusRepository, 4));
                    } else {
                        StatusRepository statusRepository2 = historyFragment2.getViewModel().statusRepository;
                        DatabaseExecutor.execute(statusRepository2, new MissingVideoCleaner(statusRepository2, 1));
                        historyFragment2.clearHistory();
                    }
                }
                return unit2;
            default:
                List<History> list2 = (List) obj;
                // Other tabs ignore this list and return at once.
                if (Intrinsics.areEqual(this.fragment.currentTab, "History")) {
                    try {
                        HistoryFragment historyFragment3 = this.fragment;
                        historyFragment3.hosts = list2;
                        HistoryFragment historyFragment4 = this.fragment;
                        ArrayList arrayList2 = historyFragment4.items;
                        arrayList2.clear();
                        for (History history2 : list2) {
                            String formattedDate2 = AppConstants.formatDate(history2.getTimeStamp());
                            if (arrayList2.contains(formattedDate2)) {
                                arrayList2.add(history2);
                            } else {
                                arrayList2.add(formattedDate2);
                                arrayList2.add(history2);
                            }
                        }
                        historyFragment4.setHistoryList(arrayList2);
                        historyFragment4.updateEmptyState();
                        unit = unit2;
                    } catch (Exception e) {
                        e.printStackTrace();
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                }
                return unit2;
        }
    }

    public HistoryListCallback(HistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

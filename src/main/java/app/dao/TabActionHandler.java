/*
 * Implements one of three callbacks, chosen through type by the constructor used. Type 0 runs
 * shared statement 26 on a repository's DAO. Type 1 acts on a menu choice for a tab in a
 * TabsBottomSheetFragment. Type 2 starts a MainFragment video download when given true. The target
 * and db fields hold different objects for each type, and invoke casts them according to type.
 * That also fixes what p1 must be: unused for type 0, a Number for type 1 and a Boolean for type
 * 2. Every branch returns Unit.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import app.actions.TabActivityAction;
import app.download.ReloadTabsCoroutine;
import app.download.TabsBottomSheetFragment;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.RecordInsertAction;
import app.download2.DownloadDao;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;

public final class TabActionHandler implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    // Selects which action invoke() performs; set by the constructor used.
    public final int type;
    public final int position;
    /**
     * Holds a StatusRepository for type 0, a NewTabs for type 1 and a MainFragment for type 2.
     */
    public final Object target;
    /**
     * Holds the String bound to placeholder 2 for type 0, a TabsBottomSheetFragment for type 1 and
     * a GeneralVideoInfo for type 2.
     */
    public final Object db;
    /**
     * Type 0 binds it as 1 or 0, type 1 uses it to pick the share text, and type 2 passes it to
     * downloadGeneralVideo.
     */
    public final boolean flag;

    /**
     * Type 1 constructor; a position of 0 later makes the choice-2 branch skip loading and
     * recording the tab.
     */
    public TabActionHandler(int position, NewTabs newTabs, TabsBottomSheetFragment tabsBottomSheetFragment, boolean flag) {
        this.type = 1;
        this.position = position;
        this.target = newTabs;
        this.db = tabsBottomSheetFragment;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object p1) {
        switch (this.type) {
            case 0: {
                DownloadDao dao = ((StatusRepository) target).database;
                dao.database.assertNotSuspendingTransaction();
                SharedSQLiteStatement statement = dao.__preparedStmt26;
                androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
                // SQLite has no boolean type, so flag is bound as 1 or 0; the placeholder order is
                // flag, string, position.
                stmt.bindLong(1, this.flag ? 1L : 0L);
                stmt.bindString(2, (String) this.db);
                stmt.bindLong(3, this.position);
                try {
                    dao.database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                } finally {
                    statement.release(stmt);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // p1 is the chosen menu code. 2 selects the tab, 3 shares, 4 runs
                // TabActivityAction, and any other value, such as 5, takes the clear-and-reload
                // branch below.
                int intValue = ((Number) p1).intValue();
                NewTabs newTabs = (NewTabs) target;
                TabsBottomSheetFragment tabsBottomSheetFragment = (TabsBottomSheetFragment) db;
                if (intValue != 2) {
                    if (intValue != 3) {
                        if (intValue != 4) {
                            StatusRepository statusRepository = tabsBottomSheetFragment.getViewModel().db;
                            // Hands a MissingVideoCleaner built with 2, and a TabsStatementAction
                            // for this tab's id built with 0, to DatabaseExecutor. It then stops
                            // the loading state and launches ReloadTabsCoroutine on
                            // Dispatchers.IO. The coroutine runs in the fragment's lifecycle
                            // scope, so it is cancelled when that lifecycle is destroyed.
                            app.threading.DatabaseExecutor.execute(statusRepository, new MissingVideoCleaner(statusRepository, 2));
                            StatusRepository statusRepository2 = tabsBottomSheetFragment.getViewModel().db;
                            int tabId = newTabs.getTabId();
                            app.threading.DatabaseExecutor.execute(statusRepository2, new TabsStatementAction(statusRepository2, tabId, 0));
                            tabsBottomSheetFragment.setWebViewLoading(false);
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tabsBottomSheetFragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ReloadTabsCoroutine(tabsBottomSheetFragment, null));
                        } else {
                            TabActivityAction action = new TabActivityAction(6, newTabs);
                            Activity activity = tabsBottomSheetFragment.getActivity();
                            // Only run while the fragment is attached and the activity is alive.
                            if (activity != null && tabsBottomSheetFragment.isAdded() && !tabsBottomSheetFragment.isDetached()) {
                                try {
                                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                                        action.invoke(activity);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // When flag is true, a fixed promotional text is shared; otherwise the
                        // tab's host URL is shared. Both paths open a chooser and then dismiss the
                        // sheet. requireActivity throws IllegalStateException if the fragment is
                        // not attached.
                        if (this.flag) {
                            androidx.fragment.app.FragmentActivity hostActivity = tabsBottomSheetFragment.requireActivity();
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", hostActivity.getString(R.string.app_name_new));
                            intent.setFlags(402653184);
                            intent.putExtra("android.intent.extra.TEXT", "\nHey! I'm Using this app for Download videos from all the social apps https://play.google.com/store/apps/details?id=renrano.allvideodownloader.hdvideodownloaderapp\n");
                            hostActivity.startActivity(Intent.createChooser(intent, "Choose one"));
                        } else {
                            androidx.fragment.app.FragmentActivity hostActivity = tabsBottomSheetFragment.requireActivity();
                            String hostUrl = newTabs.getHostUrl();
                            Intent intent2 = new Intent("android.intent.action.SEND");
                            intent2.setType("text/plain");
                            intent2.putExtra("android.intent.extra.SUBJECT", hostActivity.getString(R.string.app_name_new));
                            intent2.setFlags(402653184);
                            intent2.putExtra("android.intent.extra.TEXT", hostUrl);
                            hostActivity.startActivity(Intent.createChooser(intent2, "Choose one"));
                        }
                        tabsBottomSheetFragment.dismiss();
                    }
                } else {
                    // Position 0 skips loading and recording; every other position records the tab
                    // through RecordInsertAction. A tab named "Home" is recorded but not loaded,
                    // and only that tab has its loading state turned off.
                    if (this.position != 0) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(newTabs.getTabHostName(), "Home")) {
                            tabsBottomSheetFragment.loadUrl(newTabs.getHostUrl());
                            tabsBottomSheetFragment.getViewModel().updateUrl(newTabs.getHostUrl());
                        }
                        DownloadViewModel viewModel = tabsBottomSheetFragment.getViewModel();
                        int tabId3 = newTabs.getTabId();
                        String tabHostName = newTabs.getTabHostName();
                        String hostUrl2 = newTabs.getHostUrl();
                        app.threading.DatabaseExecutor.execute(viewModel, new RecordInsertAction(viewModel, tabId3, tabHostName, hostUrl2));
                        if (kotlin.jvm.internal.Intrinsics.areEqual(newTabs.getTabHostName(), "Home")) {
                            tabsBottomSheetFragment.setWebViewLoading(false);
                        }
                    }
                    // LiveData.setValue must run on the main thread, so a type 1 invoke has to be
                    // called there. The sheet is dismissed for every position.
                    tabsBottomSheetFragment.getViewModel().tabSelected.setValue(Boolean.TRUE);
                    tabsBottomSheetFragment.dismiss();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                // p1 must be a Boolean, and false does nothing. On true, the "isWifi" preference
                // is set to false before the download starts.
                if (((Boolean) p1).booleanValue()) {
                    MainFragment mainFragment = (MainFragment) target;
                    mainFragment.getPrefs().putBoolean2("isWifi", false);
                    mainFragment.downloadGeneralVideo((GeneralVideoInfo) db, this.flag, this.position);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Type 0 constructor; value is stored in db and later bound as placeholder 2.
     */
    public TabActionHandler(StatusRepository statusRepository, int position, boolean flag, String value) {
        this.type = 0;
        this.target = statusRepository;
        this.position = position;
        this.flag = flag;
        this.db = value;
    }

    /**
     * Type 2 constructor; flag and position are passed unchanged to downloadGeneralVideo.
     */
    public TabActionHandler(MainFragment mainFragment, GeneralVideoInfo info, boolean flag, int position) {
        this.type = 2;
        this.target = mainFragment;
        this.db = info;
        this.flag = flag;
        this.position = position;
    }
}

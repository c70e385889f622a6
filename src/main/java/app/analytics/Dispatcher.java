/*
 * Serves many unrelated roles from one class: the kind field picks the role, and target holds the
 * object that role works on. Each constructor sets both fields. Each method casts target to the
 * type its role expects, so calling a method with a target of another type throws
 * ClassCastException. Several roles are implemented here: delayed submenu switching on hover,
 * video and home-item clicks, session start and timeout against a SessionManager target, app
 * meta-data lookup, Retrofit call adaptation, and building a thread pool, connection pool or text
 * view helper.
 */
package app.analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.internal.ads.Bc;
import com.google.android.gms.internal.ads.wH;

import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.ItemClickListener;
import app.download.VideoOptionsSheet;
import app.download.tasks.DownloadViewModel;
import ads.AdSettings;
import callbacks.StoryConsumer;
import common.Placeholder;
import connection.IdleConnectionPool;
import httpclient.ConnectionEvents;
import httpclient.IndexedFactory;
import javax.inject.Provider;
import kotlin.Lazy;
import popup.CascadingPopup;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import popup.ShownMenu;
import rest.CancellableFuture;
import retrofit2.Call;
import retrofit2.CallAdapter;
import runners.SwitchRunnable;
import okhttp3.internal.concurrent.TaskRunner;
import textview.TextViewHelper;
import threading.NamedThreadFactory;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsSecondBreak;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.HomeItems;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Dispatcher implements Provider, CallAdapter, ItemClickListener, androidx.appcompat.widget.MenuItemHoverListener {
    /**
     * Not final, because the meta-data constructor assigns it inside a try block.
     */
    public Object target;
    public final int kind;

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Clears every pending hover callback, then looks up the hovered menu in the popup's shown
     * menus. If the menu is found, the next menu in the list is switched to after 200 ms.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem view) {

        CascadingPopup targetView = (CascadingPopup) target;

        targetView.hoverHandler.removeCallbacksAndMessages(null);
        int pos = -1;
        final ArrayList<ShownMenu> overflowViews = targetView.shownMenus;
        for (int i=0;i<overflowViews.size();i++) {
            if (menu == overflowViews.get(i).menu) {
                pos = i;
                break;
            }
        }

        // A menu that isn't in the shown list gets no delayed switch.
        if (pos == -1) {
            return;
        }

        final int nextPos = pos + 1;
        // The last menu in the list has no next menu, so null is passed on. For example, with
        // three shown menus and a hover on index 2, nextPos is 3 and nextMenu is null.
        ShownMenu nextMenu = nextPos < overflowViews.size() ? overflowViews.get(nextPos) : null;
        // Posted with the menu as token so that leaving the item cancels it
        Runnable runnable = new SwitchRunnable(this,nextMenu,view,menu,16);

        long uptimeMillis = SystemClock.uptimeMillis();
        long delay = 200L;
        // The menu token lets onItemHoverExit remove only this menu's pending switch.
        targetView.hoverHandler.postAtTime(runnable, menu, uptimeMillis + delay);
    }

    public void notifyItem(int position,boolean isLoad) {
        wH adapter = (wH) target;
        // The adapter is called only when isLoad is true.
        if(isLoad) {
            adapter.a(position);
        }
    }

    /**
     * Returns null when the key is absent, so callers can tell an unset flag from an explicit
     * false.
     */
    public Boolean isSessionsEnabled() {
        Bundle bundle = (Bundle) target;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return bundle.getBoolean("firebase_sessions_enabled");
        } else {
            return null;
        }
    }

    @Override
    public void onItemClick(View v, int pos) {
        switch (kind){
            case 5:
                // Rebuilds the list so that only the clicked item is selected. With three items
                // and pos 1, items 0 and 2 end up false and item 1 true.
                ArrayList<GeneralVideoInfo> listFilter = new ArrayList<>();
                VideoOptionsSheet sheet = (VideoOptionsSheet) target;
                for (GeneralVideoInfo i: (ArrayList<GeneralVideoInfo>) sheet.videoList) {
                    i.selectedVideo = false;
                    listFilter.add(i);
                }
                GeneralVideoInfo videoInfo1 = listFilter.get(pos);
                videoInfo1.selectedVideo = true;
                // The sheet's list keeps the same object but gets the new contents, and the
                // adapter receives the rebuilt list.
                sheet.videoList.clear();
                sheet.videoList.addAll(listFilter);
                sheet.adapter.submitList(listFilter);
                // Binding can be null once the sheet's views are gone, so each text update is
                // guarded.
                if (sheet.binding != null) {
                    ((AppCompatTextView) sheet.binding.videoNameText).setText(videoInfo1.videoName);
                }
                if (sheet.binding != null) {
                    ((AppCompatTextView) sheet.binding.videoSizeText).setText(AppUtils.formatFileSize(videoInfo1.videoSize.intValue()));
                }
                break;
            // Counts every click, but handles one only if more than delayMillis has passed since
            // the last handled click. With delayMillis 1000, a last click at 5000 and now at 5800,
            // the click is ignored and lastClickTime stays 5000.
            default:
                AppConstants.actionCount++;
                long now = SystemClock.elapsedRealtime();
                HomeItemsSecondBreak frag = (HomeItemsSecondBreak) target;
                if (now - frag.lastClickTime > frag.delayMillis) {
                    String homeType = ((HomeItems) frag.homeItems.get(pos)).getWebViewLink();
                    ((DownloadViewModel) ((Lazy) frag.viewModelLazy).getValue()).selectedLink.setValue(homeType);
                    if (homeType != null) {
                        // The five web links show onboarding if needed; Feedback, History,
                        // Bookmark and any other value do nothing more here.
                        switch (homeType) {
                            case "https://www.linkedin.com/":
                                HomeItemsSecondBreak.showOnboardingIfNeeded(frag);
                                break;
                            case "https://www.pinterest.com/search/pins/?rs=typed&q=video":
                                HomeItemsSecondBreak.showOnboardingIfNeeded(frag);
                                break;
                            case "Feedback":
                                break;
                            case "History":
                                break;
                            case "https://www.imdb.com/trailers/":
                                HomeItemsSecondBreak.showOnboardingIfNeeded(frag);
                                break;
                            case "Bookmark":
                                break;
                            case "https://www.fandom.com/video":
                                HomeItemsSecondBreak.showOnboardingIfNeeded(frag);
                                break;
                            case "https://9gag.com/search?query=videos":
                                HomeItemsSecondBreak.showOnboardingIfNeeded(frag);
                                break;
                        }
                    }
                    // Updated only for handled clicks, so ignored clicks don't extend the debounce
                    // window.
                    frag.lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
        }
    }

    private final void onItemAttached(View child) {

    }

    private final void onItemDetached(View child) {

    }

    /**
     * Must run on the worker thread. It does nothing unless the stored session has expired at the
     * current wall-clock time.
     */
    public void checkAppForeground() {
        SessionManager sessionManager = (SessionManager) target;
        sessionManager.checkOnWorkerThread();
        // Check whether the current session has timed out
        AdPrefsHolder adPrefsHolder = sessionManager.getPrefs();
        AppMeasurementService appMeasurementService = (AppMeasurementService) sessionManager.service;
        appMeasurementService.clock.getClass();
        if (!adPrefsHolder.isSessionExpired(System.currentTimeMillis())) {
            return;
        }

        // Mark a new session as pending
        sessionManager.getPrefs().sessionPending.set(true);
        ActivityManager.RunningAppProcessInfo foregroundAppProcessInfo =
                new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(foregroundAppProcessInfo);
        // Only a process whose importance is foreground starts the new session right away.
        if (foregroundAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return;
        }
        sessionManager.getLogger().verbose.log("Detected application was in foreground");
        appMeasurementService.clock.getClass();
        startSession(System.currentTimeMillis());
    }

    /**
     * Marks a session pending and resets the tracker when the session has expired at the given
     * time. It always records that time as the last activity, then starts a session if one is
     * pending.
     */
    public void refreshSession(long time) {
        SessionManager sessionManager = (SessionManager) target;
        sessionManager.checkOnWorkerThread();
        sessionManager.checkInitialized();
        if (sessionManager.getPrefs().isSessionExpired(time)) {
            sessionManager.getPrefs().sessionPending.set(true);
            ((AppMeasurementService) sessionManager.service).getTracker().reset();
        }
        // Written after the expiry check, since that check reads the previous activity time.
        sessionManager.getPrefs().lastActiveTime.set(time);
        // If a new session is pending, start it
        if (sessionManager.getPrefs().sessionPending.get()) {
            startSession(time);
        }
    }

    /**
     * Does nothing when the measurement service is disabled. Otherwise the session id is the given
     * millis divided by 1000. For example, 90,500 ms gives _sid 90, which is set as a user
     * property, stored, and sent with an _s event.
     */
    public void startSession(long time) {

        SessionManager sessionManager = (SessionManager) target;
        sessionManager.checkOnWorkerThread();
        AppMeasurementService appMeasurementService = (AppMeasurementService) sessionManager.service;
        if (!appMeasurementService.isEnabled()) {
            return;
        }
        sessionManager.getPrefs().lastActiveTime.set(time);
        appMeasurementService.clock.getClass();
        long realtime = SystemClock.elapsedRealtime();
        AnalyticsLogger logger = sessionManager.getLogger();
        Long realtimeValue = realtime;
        logger.verbose.logValue(realtimeValue, "Session started, time");
        long timeSec = time / 1000;
        Long timeSecLong = timeSec;
        sessionManager.getRecorder().setUserProperty("auto", time,timeSecLong, "_sid");
        sessionManager.getPrefs().sessionId.set(timeSec);
        // Clears the pending flag so that later refreshSession calls don't start another session.
        sessionManager.getPrefs().sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", timeSec);
        sessionManager.getRecorder().logEvent( time, bundle, "auto", "_s");

        String currentAdId = sessionManager.getPrefs().featureRollouts.get();
        // An _ssr event is logged only when the stored feature-rollouts value is non-empty.
        if (!TextUtils.isEmpty(currentAdId)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", currentAdId);
            sessionManager.getRecorder().logEvent(time,bundle2, "auto", "_ssr");
        }
    }
    @Override
    public Object get() {
        AdSettings delegate = (AdSettings) ((Bc)target).H;
        // Throws NullPointerException instead of returning a null settings object.
        java.util.Objects.requireNonNull(delegate);
        return delegate;
    }

    @Override
    public Type responseType() {
        return (Type) target;
    }

    /**
     * Returns a CancellableFuture right away; the call runs asynchronously and a StoryConsumer
     * delivers its result to that future.
     */
    @Override
    public Object adapt(Call callback) {
        CancellableFuture call = new CancellableFuture(callback);
        // Deliver the result of the call to the returned future
        callback.enqueue(new StoryConsumer(29, call));
        return call;
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem view) {
        ((CascadingPopup)target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onViewClick(View itemView) {
    }

    /** Long presses on a row do nothing here. */
    @Override
    public void onItemLongClick(View itemView) {
    }

    /**
     * Reads the application's manifest meta-data. When there is none, Bundle.EMPTY is used, so
     * isSessionsEnabled then returns null.
     */
    public Dispatcher(Context context) {
        kind = 13;
        try {
            Bundle metaData =
                    context
                            .getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                            .metaData;
            if (metaData == null) {
                metaData = Bundle.EMPTY;
            }
            target = metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException leaves the constructor unwrapped, even though it
            // isn't declared.
            throw rethrow(e);
        }
    }
    public Dispatcher(NamedThreadFactory timerThread){
        this.kind = 9;
        // Starts with zero core threads and has no upper bound. The SynchronousQueue holds
        // nothing, so a task runs on an idle thread or a new one, and idle threads end after 60
        // seconds.
        target = new ThreadPoolExecutor(0,Integer.MAX_VALUE,60L, TimeUnit.SECONDS, new SynchronousQueue(), timerThread);
    }

    /**
     * Kind 8 leaves target null, kind 12 gets a new wH, and every other kind gets the shared
     * Placeholder.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:return;
            case 12:
                target = new wH(1);
                break;
            default:
                target = Placeholder.INSTANCE;
                break;
        }

    }

    public Dispatcher(int maxIdleConnections, int keepAliveDuration, int timeUnit,int keepAliveTimeUnit,boolean pinnerUnit,boolean frameInterval,ActionAdapter logger) {
        this.kind = 6;
        TaskRunner taskRunner = TaskRunner.INSTANCE;
        TimeUnit timeUnit2 = TimeUnit.MINUTES;
        ConnectionEvents connectionEvents = ConnectionEvents.NONE;
        // The pool is built from the shared TaskRunner, a minutes time unit and no connection
        // events.
        IdleConnectionPool connectionPool = new IdleConnectionPool(taskRunner, timeUnit2, connectionEvents, new IndexedFactory(3));
        target = connectionPool;
    }

    public Dispatcher(TextView view) {
        kind = 4;
        target = new TextViewHelper(view);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}

/*
 * Four LiveData observer callbacks of MainFragment, chosen by caseIndex, that hand list results or
 * refresh requests to work posted on a view's message queue. Cases 0 and default post a
 * DeferredFragmentTask with the received list. The refresh case throttles a fetch task by elapsed
 * time, and the pending-download case reads preferences and the network type before launching a
 * coroutine. Three of the cases then post a reset value, null or FALSE, to a view model LiveData.
 */
package app.download.ui;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.util.Collection;
import java.util.List;

/** Observer callbacks of MainFragment that post their work to the given view. */
public final class FeedResultLambda implements kotlin.jvm.functions.Function1
{
    /**
     * Selects the branch: 0, 1 and 2 have their own cases, and any other value takes the default.
     */
    public final int caseIndex;
    public final View listView;
    public final MainFragment mainFragment;

    public FeedResultLambda(View listView, MainFragment mainFragment, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.listView = listView;
        this.mainFragment = mainFragment;
    }

    @Override
    public Object invoke(Object obj)
    {
        switch (caseIndex)
        {
            case 0:
            {
                List list = (List) obj;
                if (list != null)
                {
                    // Posting to the view runs the task from the view's queue, after this callback
                    // has returned.
                    DeferredFragmentTask action = new DeferredFragmentTask(mainFragment, list, 1);
                    listView.post(action);
                }
                return kotlin.Unit.INSTANCE;
            }
            // pending Facebook download: pick a delay and the connection type, then start it
            case 1:
            {
                List list = (List) obj;
                // Null is what this case posts back to facebookListData at the end, so returning
                // here keeps that reset from triggering more work.
                if (list == null) return kotlin.Unit.INSTANCE;

                final MainFragment fragment = mainFragment;
                SharedPreferences pref = fragment.getPrefs().preferences;
                // Runs only while downloadFacebook is true. The flag is cleared before anything
                // else, so a later emission cannot start the same download twice.
                if (pref != null && pref.getBoolean("downloadFacebook", false))
                {
                    kotlin.jvm.internal.Ref.BooleanRef isMobile = new kotlin.jvm.internal.Ref.BooleanRef();
                    kotlin.jvm.internal.Ref.LongRef delayMs = new kotlin.jvm.internal.Ref.LongRef();
                    // The default delay is 1500 ms, and a stored size under 5,000,000 lowers it to
                    // 1100. So 4200000 gives 1100 and 5000000 keeps 1500; a size that is not a
                    // plain number makes parseLong throw.
                    delayMs.element = 1500L;
                    fragment.getPrefs().putBoolean("downloadFacebook", false);
                    SharedPreferences pref2 = fragment.getPrefs().preferences;
                    String sizeText = pref2 != null ? pref2.getString("downloadfbSize", "") : null;
                    // An empty or missing size skips the launch, although the flag has already
                    // been cleared.
                    if (sizeText != null && sizeText.length() != 0)
                    {
                        if (Long.parseLong(sizeText) < 5000000L) delayMs.element = 1100L;

                        Object systemService = fragment.requireContext().getSystemService("connectivity");
                        ConnectivityManager cm = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                        // In NetworkCapabilities, transport 1 is Wi-Fi and 0 is cellular. No
                        // manager, null capabilities or any other transport leaves noNetwork.
                        String s = "noNetwork";
                        if (cm != null)
                        {
                            Network activeNetwork = cm.getActiveNetwork();
                            NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                            if (capabilities != null)
                            {
                                if (capabilities.hasTransport(1)) s = "wifi";
                                else if (capabilities.hasTransport(0)) s = "mobileData";
                            }
                        }
                        SharedPreferences pref3 = fragment.getPrefs().preferences;
                        // This value is null when the preferences object is missing, and it is
                        // passed to the coroutine as is rather than defaulted to false.
                        Boolean wasWifiConnected = pref3 != null ? Boolean.valueOf(pref3.getBoolean("isWifi", false)) : null;

                        // fire-and-forget coroutine
                        final String connectionType = s;
                        // Launched on the IO dispatcher in a new scope that is not kept, so this
                        // code never cancels it; isMobile starts false.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new VideoPostCoroutine(list, listView, delayMs, fragment, wasWifiConnected,
                                        connectionType, isMobile, null));
                    }
                }

                // Cleared for every non-null list, whether or not a download was pending.
                fragment.getViewModel().facebookListData.postValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
            {
                if ((Boolean) obj) {
                    long now = SystemClock.elapsedRealtime();
                    // Elapsed realtime ignores wall-clock changes. With lastFacebookFetchTime
                    // 10000, fetchIntervalMs 5000 and now 16000, the gap of 6000 exceeds the
                    // interval and task 8 is posted; at 14000 it is skipped.
                    if (now - mainFragment.lastFacebookFetchTime > mainFragment.fetchIntervalMs) {
                        MainFragmentTask action = new MainFragmentTask(mainFragment, 8);
                        listView.post(action);
                        mainFragment.lastFacebookFetchTime = SystemClock.elapsedRealtime();
                    }
                    // Reset to FALSE on every true request, even a throttled one.
                    mainFragment.getViewModel().refreshRequested.postValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                List list = (List) obj;
                // Unlike case 0, an empty list is ignored here, and the LiveData is cleared only
                // after a non-empty list has been posted.
                if (list == null || ((Collection) list).isEmpty()) return kotlin.Unit.INSTANCE;
                DeferredFragmentTask action = new DeferredFragmentTask(mainFragment, list, 0);
                listView.post(action);
                mainFragment.getViewModel().videoListData.postValue(null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same fields as the other constructor, with the parameters in the opposite order.
     */
    public FeedResultLambda(MainFragment mainFragment, View listView, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.mainFragment = mainFragment;
        this.listView = listView;
    }
}

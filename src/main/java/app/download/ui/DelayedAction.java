/*
 * Runnable that runs one of several search or page-loading steps of VideoDownloadFragment, chosen
 * by kind and given the text passed at construction. Most kinds start a coroutine on the IO
 * dispatcher, usually after marking the fragment as loading. Kind 3 only re-posts a kind-1
 * instance after 300 ms. Kinds 2 and 4 guard against repeated work with a cooldown and a
 * same-title check kept in fields of the fragment.
 */
package app.download.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.dao.DispatchLambda;
import kotlin.jvm.internal.Intrinsics;
import app.layout.MainScreenBinding;
import norrerio.EngineSearchBinding;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final VideoDownloadFragment fragment;
    public final String text;

    /**
     * The two-argument form leaves text null, and the loaders launched by later runs then receive
     * null.
     */
    public DelayedAction(VideoDownloadFragment videoDownloadFragment, int i) { this(videoDownloadFragment, null, i); }
    public DelayedAction(VideoDownloadFragment videoDownloadFragment, String str, int i) {
        this.kind = i;
        this.fragment = videoDownloadFragment;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DispatchLambda dispatchLambda = new DispatchLambda(this.fragment, 16, this.text);
                Intrinsics.checkNotNullParameter(this.fragment, "fragment");
                Activity activity = this.fragment.getActivity();
                // The action runs only while the fragment is added and not detached, and its
                // activity is neither finishing nor destroyed. Exceptions from it are printed, not
                // rethrown.
                if (activity != null && this.fragment.isAdded() && !this.fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            dispatchLambda.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                VideoDownloadFragment videoDownloadFragment = this.fragment;
                videoDownloadFragment.postLoadingState(true);
                videoDownloadFragment.results.clear();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoDownloadFragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ImdbLoader(null, this.text, videoDownloadFragment));
                return;
            case 2:
                VideoDownloadFragment videoDownloadFragment2 = this.fragment;
                // Cooldown example: with postCooldownMs 2000 and lastPostParse 10000, a run at
                // 11500 is skipped and one at 12000 proceeds. elapsedRealtime is monotonic, so
                // wall-clock changes do not affect the gap.
                if (SystemClock.elapsedRealtime() - videoDownloadFragment2.lastPostParse >= videoDownloadFragment2.postCooldownMs) {
                    videoDownloadFragment2.lastPostParse = SystemClock.elapsedRealtime();
                    String str = "Pinterest Image-" + System.currentTimeMillis();
                    MainScreenBinding mainScreenBinding = videoDownloadFragment2.binding;
                    // String.valueOf turns a missing binding into the text "null". The millisecond
                    // timestamp makes each generated title differ.
                    videoDownloadFragment2.cookieHeader = String.valueOf(mainScreenBinding != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding.searchBar).input).getText() : null);
                    videoDownloadFragment2.postLoadingState(true);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoDownloadFragment2), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PinterestImageCoroutine(null, this.text, str, videoDownloadFragment2));
                    return;
                }
                return;
            case 3:
                VideoDownloadFragment videoDownloadFragment3 = this.fragment;
                // Delays the kind-1 load by 300 ms, using the same text.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(videoDownloadFragment3, this.text, 1), 300L);
                return;
            case 4:
                VideoDownloadFragment videoDownloadFragment4 = this.fragment;
                String str2 = videoDownloadFragment4.pageTitle;
                String str3 = this.text;
                // The load is skipped when the text equals the last pageTitle, so repeating the
                // same value does nothing. The loader runs in a new IO scope not bound to the
                // fragment's lifecycle, so it is not cancelled with the fragment.
                if (!Intrinsics.areEqual(str2, str3)) {
                    videoDownloadFragment4.pageTitle = str3;
                    videoDownloadFragment4.postLoadingState(true);
                    BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UrlInfoLoader(null, str3, videoDownloadFragment4));
                    return;
                }
                return;
            default:
                VideoDownloadFragment videoDownloadFragment5 = this.fragment;
                // Launches in a standalone IO scope without setting the loading state.
                BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LinkedInLinkLoader(null, this.text, videoDownloadFragment5));
                return;
        }
    }
}

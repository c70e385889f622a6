/*
 * Coroutine body that reads the video bucket at the main screen's current pager page and flags
 * whether its host is Threads. If that bucket has a batch id, it observes that batch's LiveData.
 * The flag sits in a Ref.BooleanRef that is passed to the ActionHandler, so the observer reads the
 * value set here. create copies the captured list and activity into a fresh instance for each
 * launch. invoke runs invokeSuspend straight away with Unit, and since nothing suspends the result
 * is Unit.
 */
package app.callbacks3;

import androidx.lifecycle.LiveData;
import app.layout.MainScreenBinding;
import observers.TabsLiveDataObserver;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Locale;

public final class LoadBucketHostAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List videos;
    public final ShowWhatsappData activity;

    public LoadBucketHostAction(List list, ShowWhatsappData showWhatsappData, Continuation continuation) {
        super(2, continuation);
        this.videos = list;
        this.activity = showWhatsappData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBucketHostAction(this.videos, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBucketHostAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ShowWhatsappData activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        activity = this.activity;
        MainScreenBinding mainScreenBinding = activity.binding;
        // Without a binding the first list item is used. The list must hold an entry at the
        // current page, or get throws IndexOutOfBoundsException.
        int currentItem = mainScreenBinding != null ? ((androidx.viewpager.widget.ViewPager) mainScreenBinding.viewPager).getCurrentItem() : 0;

        VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) this.videos.get(currentItem);
        String str = videoDetailsBucket.getHostName();
        // Locale.ROOT lowercasing makes "Threads" and "THREADS" both set the flag; a null host
        // leaves it false.
        String lowerCase = str != null ? str.toLowerCase(Locale.ROOT) : null;
        if (Intrinsics.areEqual(lowerCase, "threads")) {
            booleanRef.element = true;
        }
        if (videoDetailsBucket.getBatchId() != null) {
            // The activity is passed as LifecycleOwner, so LiveData stops delivering to this
            // observer once the activity is destroyed.
            LiveData batchLiveData = activity.getLazyHelper().getBatchLiveData(videoDetailsBucket.getBatchId());
            ActionHandler callback = new ActionHandler(videoDetailsBucket, activity, booleanRef, 1);
            batchLiveData.observe(activity, new TabsLiveDataObserver(1, callback));
        }
        return Unit.INSTANCE;
    }
}

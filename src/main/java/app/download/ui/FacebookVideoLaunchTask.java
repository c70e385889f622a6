/*
 * Coroutine body that starts a FacebookVideoInfoTask, passing along the same fragment, document
 * and element. invoke rebuilds this task via create for the given continuation and runs
 * invokeSuspend with Unit. The body only launches the child and returns Unit at once without
 * waiting for it, so the page parsing and network work happen later on an IO thread.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FacebookVideoLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Element element;
    public final Document document;
    public final VideoDownloadFragment owner;

    public FacebookVideoLaunchTask(VideoDownloadFragment owner, Document document, Element element, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.document = document;
        this.element = element;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Document doc = this.document;
        Element el = this.element;
        return new FacebookVideoLaunchTask(owner, doc, el, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FacebookVideoLaunchTask t = (FacebookVideoLaunchTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        t.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VideoDownloadFragment f = this.owner;
        // lifecycleScope ties the child coroutine to the fragment's lifecycle, so it is cancelled
        // when that lifecycle is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(f), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FacebookVideoInfoTask(f, this.document, this.element, null));
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin suspend lambda that writes two strings, joined by a fixed run of spaces, into a text view
 * reached through a ThumbnailHolder's binding. The captured holder and texts pass unchanged from
 * the constructor through create to invokeSuspend, which finishes without suspending.
 */
package app.adapter2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubtitleUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThumbnailHolder holder;
    public final String leftText;
    public final String rightText;

    public SubtitleUpdateCoroutine(ThumbnailHolder holder, String leftText, String rightText, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The coroutine machinery calls create for each start, so it makes a fresh instance
        // carrying the same captured values and bound to the new continuation.
        return new SubtitleUpdateCoroutine(this.holder, this.leftText, this.rightText, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates an instance and runs its body at once on the calling thread, returning Unit.
        SubtitleUpdateCoroutine coroutine = (SubtitleUpdateCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before any view is touched. Because
        // the next line sets view text, the scope that launches this must run on the main thread.
        ResultKt.throwOnFailure(result);
        ((AppCompatTextView) this.holder.binding.J).setText(this.leftText + "         " + this.rightText);
        return Unit.INSTANCE;
    }
}

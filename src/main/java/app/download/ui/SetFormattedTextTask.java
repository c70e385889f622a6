/*
 * A coroutine body that shows a byte size on the settings screen. It reads the long in a shared
 * LongRef, formats it with AppUtils.formatFileSize and writes it to the binding's titleText. When
 * the settings binding is null, nothing is written.
 */
package app.download.ui;

import app.layout.SettingsListBinding;
import app.ui.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFormattedTextTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment fragment;
    /**
     * The LongRef is read only when the body runs, not when the task is built, so the value stored
     * in it by that moment is the one shown.
     */
    public final kotlin.jvm.internal.Ref.LongRef sizeRef;

    public SetFormattedTextTask(SettingsFragment settingsFragment, kotlin.jvm.internal.Ref.LongRef sizeRef, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
        this.sizeRef = sizeRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFormattedTextTask(this.fragment, this.sizeRef, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFormattedTextTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SettingsListBinding settingsListBinding = this.fragment.binding;
        if (settingsListBinding != null) {
            settingsListBinding.titleText.setText(AppUtils.formatFileSize(this.sizeRef.element));
        }
        return Unit.INSTANCE;
    }
}

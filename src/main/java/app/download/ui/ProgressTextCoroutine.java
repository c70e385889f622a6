/*
 * A coroutine body that formats the int held in a shared Ref.IntRef with AppUtils.formatFileSize
 * and writes it into the settings list's title text, returning at once without suspending.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;

import app.layout.SettingsListBinding;
import app.ui.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final SettingsFragment owner;

   /**
    * A shared mutable holder, so the text shows whatever element contains when invokeSuspend runs,
    * not its value when this coroutine was created.
    */
   public final Ref.IntRef holder;

   public ProgressTextCoroutine(SettingsFragment fragment, Ref.IntRef holder, Continuation completion) {
      super(2, completion);
      this.owner = fragment;
      this.holder = holder;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ProgressTextCoroutine(this.owner, this.holder, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      return ((ProgressTextCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      final SettingsListBinding binding = this.owner.binding;
      // If the settings fragment's binding is null, nothing is written.
      if (binding != null) {
         binding.titleText.setText(AppUtils.formatFileSize(holder.element));
      }

      return Unit.INSTANCE;
   }
}

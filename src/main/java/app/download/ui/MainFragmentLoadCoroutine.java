/*
 * A coroutine body that finishes a main-fragment load without ever suspending: it schedules
 * follow-up task 13 on the main thread 300 ms later, calls pauseOrResumeWebView(false), and posts
 * false to the view model's loadingState.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

public final class MainFragmentLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final MainFragment fragment;

   public MainFragmentLoadCoroutine(MainFragment fragment, Continuation completion) {
      // Arity 2 matches invoke(scope, completion).
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MainFragmentLoadCoroutine(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      // Each invoke builds a fresh instance through create, so the body runs once per launch with
      // its own continuation.
      return ((MainFragmentLoadCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MainFragment target = this.fragment;
      (new Handler(Looper.getMainLooper())).postDelayed(new MainFragmentTask(target, 13), 300L);
      target.pauseOrResumeWebView(false);
      // postValue, unlike setValue, may be called off the main thread; LiveData delivers the value
      // to observers on the main thread.
      target.getViewModel().loadingState.postValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}

/*
 * A context with no elements. plus returns its argument unchanged, minusKey returns itself, get
 * always gives null, and fold returns the initial value without calling the operation. readResolve
 * maps any deserialized copy back to INSTANCE, so identity checks against INSTANCE still hold
 * after serialization.
 */
package app.coroutine.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
   public static final EmptyContext INSTANCE = new EmptyContext();

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   @Override
   public final CoroutineContext minusKey(ContextKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return (CoroutineContext)this;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return initial;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final ContextElement get(ContextKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }

   private Object readResolve() {
      return INSTANCE;
   }
}

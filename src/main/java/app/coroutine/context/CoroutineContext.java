/*
 * Keyed set of elements that can be merged with plus, reduced with minusKey, searched with get and
 * walked with fold.
 */
package app.coroutine.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
   CoroutineContext plus(CoroutineContext context);

   CoroutineContext minusKey(ContextKey key);

   Object fold(Object initial, Function2 operation);

   ContextElement get(ContextKey key);
}

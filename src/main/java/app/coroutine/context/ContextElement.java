/*
 * A context entry that reports the key it is stored and looked up under.
 */
package app.coroutine.context;

public interface ContextElement extends CoroutineContext {
   ContextKey getKey();
}

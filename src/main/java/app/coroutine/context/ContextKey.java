package app.coroutine.context;

/**
 * Identifies one kind of element in a CoroutineContext (the in-tree counterpart of
 * kotlin.coroutines.CoroutineContext.Key); elements are found and removed by it.
 */
public interface ContextKey {
}

/*
 * Stateless key offered as one shared INSTANCE, so lookups match it by identity or by equality.
 */
package app.coroutine.context;

public final class ContinuationInterceptorKey implements ContextKey { public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey(); }

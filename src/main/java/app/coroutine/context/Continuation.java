/*
 * Takes a computation's result through resumeWith and gives the context it runs in.
 */
package app.coroutine.context;

public interface Continuation<T> {
   void resumeWith(Object result);

   CoroutineContext getContext();
}

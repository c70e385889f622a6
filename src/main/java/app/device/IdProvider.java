/*
 * Supplies a UUID through a Kotlin suspend-style call that takes a Continuation.
 */
package app.device;

import kotlin.coroutines.Continuation;

import java.util.UUID;

public interface IdProvider {
   Object getId(Continuation<? super UUID> continuation);
}

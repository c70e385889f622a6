/*
 * Relays stream events from a remote call to a CallObserver by posting events on the observer's
 * dispatcher. Headers become event 12, the close status becomes event 13, and each message becomes
 * a numbered MessageEvent. Any failure while posting goes to the owner's queue through fail().
 * After each message the listener asks the call in slot 0 for more, so messages keep flowing one
 * batch at a time.
 */
package app.rpc;

import app.callbacks.CallObserver;

import channel.CallStatus;
import channel.Headers;
import channel.RemoteCall;
import channel.StreamListener;
import dispatch.Dispatcher;
import events.ObserverEvent;
import messages.MessageEvent;

public final class CallListener extends StreamListener {
   public final CallObserver callbacks;
   public final ArcParams owner;
   public final RemoteCall[] calls;

   public CallListener(ArcParams obj, CallObserver tracker, RemoteCall[] calls) {
        this.owner = obj;
        this.callbacks = tracker;
        this.calls = calls;
    }

   @Override
   public final void onClose(CallStatus status, Headers trailers) {
        try {
            CallObserver obj = this.callbacks;
            ObserverEvent evt = new ObserverEvent(obj, 13, status);
            ((Dispatcher) obj.dispatcher).post(evt);
        } catch (Throwable error) {
            this.owner.queue.fail(error);
        }
    }

   @Override
   public final void onHeaders(Headers trailers) {
        try {
            CallObserver obj = this.callbacks;
            ObserverEvent evt = new ObserverEvent(obj, 12, trailers);
            ((Dispatcher) obj.dispatcher).post(evt);
        } catch (Throwable error) {
            this.owner.queue.fail(error);
        }
    }

   @Override
   public final void onMessage(com.google.protobuf.a message) {
        try {
            CallObserver obj = this.callbacks;
            // Numbering continues the observer's counter: if messageIndex is 4, this message gets
            // 5. The counter is saved only after the post succeeds, so a failed post leaves it
            // unchanged.
            int index = obj.messageIndex + 1;
            MessageEvent evt = new MessageEvent(obj, index, message, 1);
            ((Dispatcher) obj.dispatcher).post(evt);
            obj.messageIndex = index;
            this.calls[0].requestMore();
        } catch (Throwable error) {
            this.owner.queue.fail(error);
        }
    }

   @Override
   public final void onReady() {
    }
}

/*
 * Forwards client-call operations to a call that arrives later in slot 0 of a shared one-element
 * array. If finish() runs before that slot is filled, it waits on the task instead and half-closes
 * the task's resulting call on the owner's queue executor. delegate() fails its state check if
 * used that early.
 */
package app.rpc;

import async.QueueExecutor;
import channel.ForwardingCall;
import channel.RemoteCall;
import io.IoUtils;
import com.google.android.gms.tasks.Task;

public final class CallHolder extends ForwardingCall {
    public final ArcParams owner;
    public final RemoteCall[] calls;
    public final Task task;

   public CallHolder(ArcParams obj, RemoteCall[] calls, Task task) {
        this.owner = obj;
        this.calls = calls;
        this.task = task;
    }

   @Override
   public final void finish() {
        if (this.calls[0] == null) {
            QueueExecutor ref = this.owner.queue.executor;
            SuccessCallback caller = new SuccessCallback();
            this.task.addSuccessListener(ref, caller);
        } else {
            super.finish();
        }
    }

   @Override
   public final RemoteCall delegate() {
        IoUtils.checkState(this.calls[0] != null, "ClientCall used before onOpen() callback");
        return this.calls[0];
    }
}

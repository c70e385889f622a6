/*
 * Success listener whose action depends on kind. Kind 0, set by the no-argument constructor,
 * half-closes the ClientCall delivered as the result. Any other kind casts the result to Void and
 * does nothing more.
 */
package app.rpc;

import io.grpc.ClientCall;
import sequences.SideEffectHandler;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallback implements OnSuccessListener {

    public final int kind;

    public SuccessCallback() {
        this.kind = 0;
    }

    @Override
    public final void onSuccess(Object v) {
        switch (kind) {
        case 0: {
            ((ClientCall)v).halfClose();
            return;
        }
        case 1: {
            Void ignored = (Void)v;
            return;
        }
        default: {
            Void ignored = (Void)v;
        }
        }
    }

    public SuccessCallback(SideEffectHandler handler, int kind) {
        this.kind = kind;
    }
}

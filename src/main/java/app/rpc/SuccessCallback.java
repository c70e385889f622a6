package app.rpc;

import channel.RemoteCall;
import sequences.SideEffectHandler;
import tasks.SuccessListener;

public final class SuccessCallback implements SuccessListener {

    public final int kind;

    public SuccessCallback() {
        this.kind = 0;
    }

    @Override
    public final void onSuccess(Object v) {
        switch (kind) {
        case 0: {
            ((RemoteCall)v).finish();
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

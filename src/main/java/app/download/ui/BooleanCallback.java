/*
 * Kotlin one-argument callback that unboxes its argument as a Boolean in either kind, discards it
 * and always returns Unit; a null or non-Boolean argument throws.
 */
package app.download.ui;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BooleanCallback implements Function1 {
    public final int kind;

    public BooleanCallback(int i2) {
        this.kind = i2;
    }

    public final Object invoke(Object p0) {
        if (this.kind != 0) {
            ((Boolean) p0).booleanValue();
        } else {
            ((Boolean) p0).booleanValue();
        }
        return Unit.INSTANCE;
    }
}

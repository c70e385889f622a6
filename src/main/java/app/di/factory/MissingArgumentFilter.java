/*
 * A predicate over a Bundle that returns true when the given key is absent; for example, with a
 * bundle that holds only "id", the input "id" gives false and "name" gives true. Both modes test
 * the same way and differ only in the parameter name reported when a null key is rejected.
 */
package app.di.factory;

import android.os.Bundle;

public final class MissingArgumentFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Bundle bundle;
    public final int mode;

    public MissingArgumentFilter(int i, Bundle bundle) {
        super(1);
        this.mode = i;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String argName = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argName, "argName");
                return Boolean.valueOf(!this.bundle.containsKey(argName));
            default:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
                return Boolean.valueOf(!this.bundle.containsKey(str));
        }
    }
}

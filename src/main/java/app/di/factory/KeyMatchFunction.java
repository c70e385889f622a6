/*
 * A one-argument predicate that reports whether its input equals the stored string: mode 0
 * compares a String directly and any other mode compares the first element of a kotlin Pair. For
 * example, value "id" matches Pair("id", 5).
 */
package app.di.factory;

public final class KeyMatchFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String value;
    public final int mode;

    public KeyMatchFunction(String str, int i) {
        super(1);
        this.mode = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual((String) obj, this.value));
            default:
                kotlin.Pair item = (kotlin.Pair) obj;
                // A null Pair throws NullPointerException here, while mode 0 has no such check and
                // a null input matches only a null value.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
                return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(item.getFirst(), this.value));
        }
    }
}

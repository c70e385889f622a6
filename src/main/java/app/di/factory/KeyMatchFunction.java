package app.di.factory;

/**
 * Predicate on value. Mode 0 compares the input string itself. Any other mode compares the item's
 * x field.
 */
public final class KeyMatchFunction extends La.k_2 implements Ka.l_2 {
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
                return Boolean.valueOf(La.j.a((String) obj, this.value));
            default:
                wa.f_2 item = (wa.f_2) obj;
                La.j.e(item, "it");
                return Boolean.valueOf(La.j.a(item.x, this.value));
        }
    }
}

package app.download.ui;

/**
 * Every mode returns the same wa.l_2.a value; mode only tells instances apart.
 */
public final class UnitCallback implements Ka.a {
    public final int mode;

    public UnitCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return wa.l_2.a;
            case 1:
                return wa.l_2.a;
            case 2:
                return wa.l_2.a;
            case 3:
                return wa.l_2.a;
            case 4:
                return wa.l_2.a;
            default:
                return wa.l_2.a;
        }
    }
}

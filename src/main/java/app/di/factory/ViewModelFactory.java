package app.di.factory;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0;

public final class ViewModelFactory implements c0 {
    public final int mode;

    public ViewModelFactory(int i) {
        this.mode = i;
    }

    @Override
    public final a0_2 a(Class cls) {
        switch (this.mode) {
            case 0:
                return new NavControllerViewModel();
            default:
                return new o0.a();
        }
    }
}

/*
 * Creates a new ViewModel on each call, chosen by the mode given at construction and not by the
 * requested class: mode 0 gives NavControllerViewModel, and any other mode takes the default
 * branch.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int mode;

    public ViewModelFactory(int i) {
        this.mode = i;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.mode) {
            case 0:
                return new NavControllerViewModel();
            default:
                return new o0.a();
        }
    }
}

package app.ads;

import app.dao.StatusRepository;

import app.download.tasks.DownloadViewModel;

import Ka.Function2;

import La.Lambda;
import La.Reflection;

// Creates the download view model with the repository taken from the Koin scope.
public final class ViewModelInitializer extends Lambda implements Function2 {
    @Override // Ka.Function2
    public final Object invoke(Object receiver, Object parameters) {
        bc.Scope scope = (bc.Scope) receiver;
        // The repository is resolved from the scope on every call, so each view model gets
        // whatever instance the scope provides.
        return new DownloadViewModel((StatusRepository) scope.a(null, Reflection.a(StatusRepository.class), null));
    }

    public ViewModelInitializer(int arity) {
        super(arity);
    }
}

package app.ads;

import app.dao.StatusRepository;

import app.download.tasks.DownloadViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Creates the download view model with the repository taken from the Koin scope.
public final class ViewModelInitializer extends Lambda implements Function2 {
    @Override // Ka.Function2
    public final Object invoke(Object receiver, Object parameters) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        // The repository is resolved from the scope on every call, so each view model gets
        // whatever instance the scope provides.
        return new DownloadViewModel((StatusRepository) scope.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
    }

    public ViewModelInitializer(int arity) {
        super(arity);
    }
}

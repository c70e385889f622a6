package app.download.ui;

import app.download.tasks.DownloadViewModel;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.util.ArrayList;

/**
 * Hands the fragment's pendingLinks to the view model and processes them with its currentMode.
 */
public final class MainListLoader extends Da.i implements Ka.p_2 {
    public final MainFragment fragment;

    public MainListLoader(MainFragment mainFragment, Ba.d_2 continuation) {
        this.fragment = mainFragment;
        super(2, continuation);
    }

    @Override
    public final Ba.d_2 create(Object value, Ba.d_2 continuation) {
        return new MainListLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MainListLoader) create((Va.A_2) scope, (Ba.d_2) continuation)).invokeSuspend(wa.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ca.a coroutineSingletons = Ca.a.COROUTINE_SUSPENDED;
        q5.u0_2.u(result);
        MainFragment fragment = this.fragment;
        DownloadViewModel viewModel = fragment.getViewModel();
        // The list itself is passed, not a copy, so what processLinks sees depends on pendingLinks
        // at the time this runs.
        ArrayList arrayList = fragment.pendingLinks;
        viewModel.getClass();
        La.j.e(arrayList, "list");
        viewModel.processLinks(arrayList, viewModel.currentMode);
        return wa.l_2.a;
    }
}

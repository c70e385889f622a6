/*
 * Kotlin one-argument callback for the tabs screen, where the mode decides how the argument is
 * read; it always returns Unit. Mode 0 treats the argument as a list and, if it is non-null,
 * launches TabsLoadBlock in a new coroutine scope on the IO dispatcher. Any other mode treats it
 * as an error message and, if it is non-null, swaps the content for the error layout, stops the
 * loading animation and shows the message as a toast.
 */
package app.misavex.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import databinding.HashTagSubCategoryBinding;

import kotlinx.coroutines.CoroutineScopeKt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class TabsDataCallback implements Function1 {

    public final int mode;
    public final ActivityDpTabs tabs;

    public TabsDataCallback(ActivityDpTabs activityDpTabs, int mode) {
        this.mode = mode;
        this.tabs = activityDpTabs;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ActivityDpTabs activity = this.tabs;
        switch (this.mode) {
            case 0: {
                // The unchecked cast means a non-List argument throws ClassCastException here.
                List list = (List) obj;
                int defaultTab = ActivityDpTabs.DEFAULT_TAB;
                if (list != null) {
                    MainCoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
                    // A fresh CoroutineScope on the IO dispatcher is created per call and not
                    // kept, so nothing here cancels the job. TabsLoadBlock receives the list, the
                    // activity and null as its third argument.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabsLoadBlock(list, activity, null));
                }
                return unit;
            }
            default: {
                String message = (String) obj;
                // A null message leaves the screen as it is.
                if (message != null) {

                    HashTagSubCategoryBinding binding = activity.binding;
                    if (binding != null) {
                        // Each cast names the view's type, and both the binding and each view are
                        // null-checked before use.
                        View errorLayout = (RelativeLayout) binding.errorLayout;
                        if (errorLayout != null) {
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    }


                    binding = activity.binding;
                    if (binding != null) {
                        View contentLayout = (ConstraintLayout) binding.contentLayout;
                        if (contentLayout != null) {
                            contentLayout.setVisibility(View.GONE);
                        }
                    }

                    binding = activity.binding;
                    if (binding != null) {
                        // The loading view is hidden first, and its animation is cancelled in the
                        // next step.
                        View loadingView = (LottieAnimationView) binding.loadingAnimation;
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    binding = activity.binding;
                    if (binding != null) {
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) binding.loadingAnimation;
                        if (lottieAnimationView != null) {
                            lottieAnimationView.cancelAnimation();
                        }
                    }

                    Toast.makeText(activity, message, 0).show();
                } else {
                    int defaultTab = ActivityDpTabs.DEFAULT_TAB;
                }
                return unit;
            }
        }
    }
}

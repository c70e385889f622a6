/*
 * Handles the results of a hashtag load for ActivityHashTag and returns Unit so it can serve as a
 * Kotlin one-argument function. Code 0 treats its input as the loaded list, while any other code
 * treats it as an error message. Both paths end by hiding the progress layout and stopping its
 * animation. The activity's binding is re-read and null-checked before every view access, so a
 * binding cleared mid-way only skips the remaining view updates instead of crashing.
 */
package hashtag.callbacks;

import kotlin.jvm.functions.Function1;

import norrerio.MultiTypeAdapter;

import app.layout.ScreenBinding;

import kotlin.Unit;

import android.view.View;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;

import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;

import java.util.List;

public final class HashTagResultHandler implements Function1 {
    /**
     * Code 0 handles a list; every other value handles an error string.
     */
    public final int type;
    public final ActivityHashTag activity;

    public HashTagResultHandler(ActivityHashTag activityHashTag, int i) {
        this.type = i;
        this.activity = activityHashTag;
    }

    @Override // functions.Function1Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ActivityHashTag activityHashTag = this.activity;
        switch (this.type) {
            case 0:
                List list = (List) obj;
                int requestCode = ActivityHashTag.requestCode;
                // A null list changes nothing, so the progress animation keeps running.
                if (list != null) {
                    // An empty list shows the empty view and leaves the recycler's previous
                    // adapter in place.
                    if (list.isEmpty()) {
                        ScreenBinding screenBinding = activityHashTag.binding;
                        if (screenBinding != null) {
                            screenBinding.emptyView.setVisibility(0);
                        }
                    } else {
                        ScreenBinding screenBinding2 = activityHashTag.binding;
                        if (screenBinding2 != null) {
                            screenBinding2.emptyView.setVisibility(8);
                        }
                        // A new adapter is built on every non-empty result, replacing whatever
                        // list was shown before.
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(list, activityHashTag);
                        ScreenBinding screenBinding3 = activityHashTag.binding;
                        if (screenBinding3 != null) {
                            screenBinding3.recyclerView.setAdapter(multiTypeAdapter);
                        }
                    }
                    // Reached for both empty and non-empty lists, so loading always ends once any
                    // list arrives.
                    ScreenBinding screenBinding4 = activityHashTag.binding;
                    if (screenBinding4 != null) {
                        screenBinding4.progressLayout.setVisibility(8);
                    }
                    ScreenBinding screenBinding5 = activityHashTag.binding;
                    if (screenBinding5 != null) {
                        screenBinding5.progressAnimation.setVisibility(8);
                    }
                    ScreenBinding screenBinding6 = activityHashTag.binding;
                    if (screenBinding6 != null) {
                        screenBinding6.progressAnimation.cancelAnimation();
                        // Both paths leave the switch, so the later break is only reached when the
                        // binding is null.
                        break;
                    }
                }
                break;
            default:
                // A non-null message shows the empty view, hides the progress layout, stops the
                // animation and then shows a short toast with the text. A null message changes
                // nothing on screen.
                String str = (String) obj;
                if (str != null) {
                    ScreenBinding screenBinding7 = activityHashTag.binding;
                    if (screenBinding7 != null) {
                        View view = screenBinding7.emptyView;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                    }
                    ScreenBinding screenBinding8 = activityHashTag.binding;
                    if (screenBinding8 != null) {
                        View view = screenBinding8.progressLayout;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                    ScreenBinding screenBinding9 = activityHashTag.binding;
                    if (screenBinding9 != null) {
                        View view = screenBinding9.progressAnimation;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                    ScreenBinding screenBinding10 = activityHashTag.binding;
                    if (screenBinding10 != null) {
                        LottieAnimationView lottieAnimationView = screenBinding10.progressAnimation;
                        if (lottieAnimationView != null) {
                            lottieAnimationView.cancelAnimation();
                        }
                    }
                    Toast.makeText(activityHashTag, str, 0).show();
                } else {
                    int requestCode2 = ActivityHashTag.requestCode;
                }
                break;
        }
        return unit;
    }
}

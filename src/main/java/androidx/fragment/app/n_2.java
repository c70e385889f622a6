package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.carousel.CarouselLayoutManager;

import app.dispatch.ActionDispatcher;
import app.download.ui.ActivityActionHandler;
import app.download.ui.TwitterFragment;
import app.download.ui.TwitterPostLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.api.DetailApi;

/**
 * Posted work chosen by kind; target is the object the poster hands over.
 * 19: ActivityBioEditShare, half a second after it opens: puts the cursor at the end of the
 * focused text field and shows the keyboard for it.
 * 20: DetailApi, after its response was read: with no tweet the loading layout is hidden,
 * otherwise the tweet is turned into a post and shown (TwitterPostLoader).
 * 21: VideoSelectionSheet, after the selected videos were queued: closes the sheet.
 * 25: CarouselLayoutManager, after its RecyclerView changed size or place: lays it out again.
 * 29: TwitterFragment, when a link is entered without a stored X session: the sign-in sheet
 * (ActivityActionHandler kind 0), whose button opens ActivityXLogin.
 * 18: iZooto's advertising ID fetcher (b_2 kind 18), when reading the ID failed: logs the error.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Exception error;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.error = null;
    }

    public n_2(Object target, Exception error) {
        this.kind = 18;
        this.target = target;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                android.util.Log.e("iZooto", "Advertising ID not available", error);
                return;
            case 19: {
                Activity activity = (Activity) target;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                View focus = activity.getCurrentFocus();
                if (focus instanceof EditText) {
                    EditText field = (EditText) focus;
                    field.setSelection(field.length());
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                return;
            }
            case 20: {
                DetailApi api = (DetailApi) target;
                ActionDispatcher reply = api.listener;
                TwitterFragment fragment = (TwitterFragment) reply.primary;
                if (!fragment.isAdded()) {
                    return;
                }
                // A failed request or parse leaves tweet null: nothing will be shown, so the
                // loading layout goes away here. Otherwise the dialog that shows the post hides it.
                if (api.tweet == null) {
                    if (fragment.binding != null) {
                        ((View) fragment.binding.loadingLayout).setVisibility(View.GONE);
                    }
                    return;
                }
                TwitterPostLoader loader = new TwitterPostLoader(fragment, (String) reply.tertiary, api, (Activity) reply.secondary);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> loader.load(continuation));
                return;
            }
            case 21:
                ((DialogFragment) target).dismiss();
                return;
            case 25:
                ((CarouselLayoutManager) target).requestLayout();
                return;
            case 29: {
                TwitterFragment fragment = (TwitterFragment) target;
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded()) {
                    new ActivityActionHandler(fragment, 0).invoke(activity);
                }
                return;
            }
            default:
                return;
        }
    }
}

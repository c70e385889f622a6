/*
 * Runs a LinkDialogAction for the stored FacebookFragment, passing it the fragment's activity. The
 * action runs only while the fragment is added and not detached, and only while the activity is
 * neither finishing nor destroyed. The mode fixed at construction picks the LinkDialogAction
 * variant: 0 and 1 pass through unchanged, and any other value becomes 2. Exceptions thrown by the
 * action are printed and swallowed, so they never reach the thread that called run.
 */
package app.download.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedViewAction implements Runnable {
    /**
     * Selects the LinkDialogAction mode: 0 gives 0, 1 gives 1, and anything else (for example 5)
     * gives 2.
     */
    public final int mode;
    public final FacebookFragment fragment;

    // FacebookLinkHandler's form: a link that gave nothing while signed out opens the sign-in sheet (mode 0).
    public DelayedViewAction(FacebookFragment facebookFragment) {
        this(facebookFragment, 0);
    }

    public DelayedViewAction(FacebookFragment facebookFragment, int mode) {
        this.mode = mode;
        this.fragment = facebookFragment;
    }

    @Override
    public final void run() {
        // All three branches run the same guard sequence. Only the mode handed to LinkDialogAction
        // differs.
        switch (mode) {
            case 0:
                FacebookFragment fragment = this.fragment;
                LinkDialogAction action = new LinkDialogAction(fragment, 0);
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                // getActivity() can return null, so that is checked first. isAdded and isDetached
                // then stop the action from running for a fragment that is no longer attached.
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        // A finishing or destroyed activity is skipped. The surrounding try also
                        // catches anything the action itself throws.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                FacebookFragment fragment2 = this.fragment;
                LinkDialogAction action2 = new LinkDialogAction(fragment2, 1);
                Intrinsics.checkNotNullParameter(fragment2, "fragment");
                Activity activity2 = fragment2.getActivity();
                if (activity2 != null && fragment2.isAdded() && !fragment2.isDetached()) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            action2.invoke(activity2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                FacebookFragment fragment3 = this.fragment;
                // Every mode other than 0 and 1 ends up here as LinkDialogAction mode 2.
                LinkDialogAction action3 = new LinkDialogAction(fragment3, 2);
                Intrinsics.checkNotNullParameter(fragment3, "fragment");
                Activity activity3 = fragment3.getActivity();
                if (activity3 != null && fragment3.isAdded() && !fragment3.isDetached()) {
                    try {
                        if (!activity3.isFinishing() && !activity3.isDestroyed()) {
                            action3.invoke(activity3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}

/*
 * Runs one of several actions on the video sheet when a view is tapped, chosen by the mode fixed
 * at construction. Modes 0 to 2 first require that the fragment has an activity, is added and not
 * detached, and that the activity is neither finishing nor destroyed. Mode 0 builds a plain-text
 * share chooser itself. Modes 1 and 2 hand the activity to a ResultCallback with mode 2 or mode 3.
 * Any other mode dismisses the sheet.
 */
package app.download;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 shares, 1 copies, 2 runs the download checks, and any other
     * value dismisses.
     */
    public final int mode;
    public final FbVideoSheet fragment;

    public OptionClickListener(final FbVideoSheet fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final FbVideoSheet fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // Throws at once on a null fragment, before getActivity is read.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                final AppCompatActivity s = (AppCompatActivity) fragment.getActivity();
                // If the host screen is gone or going, the tap does nothing, so no intent starts
                // from a torn-down activity.
                if (s != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!s.isFinishing() && !s.isDestroyed()) {
                            String title = fragment.title;
                            // A null title becomes "", so the shared text is never null.
                            if (fragment.title == null) {
                                title = "";
                            }
                            final Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", s.getString(2132017204));
                            intent.setFlags(402653184);
                            intent.putExtra("android.intent.extra.TEXT", title);
                            // Any exception from building or starting the chooser is caught and
                            // only printed, so a failed share does not crash the tap handler.
                            s.startActivity(Intent.createChooser(intent, "Choose one"));
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                // ResultCallback mode 2 copies the fragment's title to the clipboard and shows a
                // toast.
                final ResultCallback resultCallback = new ResultCallback(fragment, 2);
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                final Activity s2 = fragment.getActivity();
                if (s2 != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!s2.isFinishing() && !s2.isDestroyed()) {
                            resultCallback.invoke(s2);
                        }
                    }
                    catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                // ResultCallback mode 3 checks connectivity and storage or media permissions
                // before collecting the selected videos.
                final ResultCallback resultCallback2 = new ResultCallback(fragment, 3);
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                final Activity s3 = fragment.getActivity();
                if (s3 != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!s3.isFinishing() && !s3.isDestroyed()) {
                            resultCallback2.invoke(s3);
                        }
                    }
                    catch (Exception ex3) {
                        ex3.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // Any mode other than 0, 1 or 2 falls here.
                fragment.dismiss();
            }
        }
    }
}

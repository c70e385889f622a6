/*
 * Reacts to a yes/no answer about a copied or pasted link, and clears the system clipboard by
 * setting an empty plain-text clip. The constructor that was called fixes mode, and mode picks one
 * of two flows in invoke. Mode 0 clears the clipboard, then either pushes the text to the view
 * model's download link or clears the clipboard a second time. Mode 1 marks the clipboard as
 * checked and clears it, then either posts a DispatchTask to the fragment's root view or pushes
 * the text to the pasted link.
 */
package app.download.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.player.controls.DispatchTask;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

public final class CopyToClipboardAction implements kotlin.jvm.functions.Function1 {
    /**
     * Set to 0 by the (Activity, MainFragment, String) constructor and to 1 by the (MainFragment,
     * Activity, String) one. No other value is ever assigned.
     */
    public final int mode;
    public final Activity activity;
    public final MainFragment fragment;
    public final String text;

    public CopyToClipboardAction(Activity activity, MainFragment fragment, String text) {
        this.mode = 0;
        this.activity = activity;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // The value must be a non-null Boolean; a null or non-Boolean value throws on the
                // cast or the unboxing.
                boolean isCopy = (Boolean) value;
                Context context = this.activity;

                // Clear the clipboard.
                try {
                    // Any exception here is swallowed so the view-model update below still runs.
                    // If the service is not a ClipboardManager, nothing is cleared.
                    Object service = context.getSystemService("clipboard");
                    ClipboardManager clipboardManager2 = service instanceof ClipboardManager ? (ClipboardManager) service : null;
                    ClipData emptyData = ClipData.newPlainText("label", "");
                    if (clipboardManager2 != null) {
                        clipboardManager2.setPrimaryClip(emptyData);
                    }
                } catch (Exception ignored) {
                }

                // Only a true answer sets clipboardChecked in this mode; a false answer leaves it
                // untouched.
                if (isCopy) {
                    MainFragment fragment = this.fragment;
                    fragment.getViewModel().clipboardChecked.setValue(Boolean.TRUE);
                    // String.valueOf turns a null text into the four-letter string "null" rather
                    // than passing null on.
                    fragment.getViewModel().downloadLink.postValue(String.valueOf(this.text));
                } else {
                    // On a false answer the clipboard is cleared again with an empty label, and
                    // errors are printed here instead of ignored.
                    try {
                        Object service2 = context.getSystemService("clipboard");
                        ClipboardManager clipboardManager3 = service2 instanceof ClipboardManager ? (ClipboardManager) service2 : null;
                        ClipData emptyData2 = ClipData.newPlainText("", "");
                        if (clipboardManager3 != null) {
                            clipboardManager3.setPrimaryClip(emptyData2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return kotlin.Unit.INSTANCE;

            default:
                boolean isCopy2 = (Boolean) value;
                MainFragment fragment = this.fragment;
                // In this mode clipboardChecked is set before the answer is even read, so both
                // true and false mark it.
                fragment.getViewModel().clipboardChecked.setValue(Boolean.TRUE);

                Context context2 = this.activity;
                try {
                    Object service3 = context2.getSystemService("clipboard");
                    ClipboardManager clipboardManager4 = service3 instanceof ClipboardManager ? (ClipboardManager) service3 : null;
                    ClipData emptyData3 = ClipData.newPlainText("label", "");
                    if (clipboardManager4 != null) {
                        clipboardManager4.setPrimaryClip(emptyData3);
                    }
                } catch (Exception ignored2) {
                }

                String clipText = this.text;
                if (isCopy2) {
                    String str = String.valueOf(clipText);
                    View rootView = fragment.getView();
                    // If the fragment has no view, the DispatchTask is never posted and the true
                    // answer has no further effect.
                    if (rootView != null) {
                        // DispatchTask receives the context, fragment and text together with the
                        // fixed code 22.
                        rootView.post(new DispatchTask(context2, fragment, str, 22));
                    }
                } else {
                    // A false answer hands the text to pastedLink instead of acting on it
                    // directly.
                    fragment.getViewModel().pastedLink.postValue(String.valueOf(clipText));
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Same fields as the first constructor, but the swapped argument order selects mode 1.
     */
    public CopyToClipboardAction(MainFragment fragment, Activity activity, String text) {
        this.mode = 1;
        this.fragment = fragment;
        this.activity = activity;
        this.text = text;
    }
}

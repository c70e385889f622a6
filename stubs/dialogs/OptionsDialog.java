// Stand-in for AmbilWarna's (yuku.ambilwarna.AmbilWarnaDialog) colour-picker dialog (not served by any registry): only the members this app calls.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

/**
 * A colour-picker dialog: the caller shows {@link #dialog}; OK hands the chosen colour to the
 * listener, Cancel (button, back or outside touch) calls its onCancel.
 */
public class OptionsDialog {

    /** Called with the result of the dialog. */
    public interface OnAmbilWarnaListener {
        void onCancel(OptionsDialog dialog);

        void onOk(OptionsDialog dialog, int color);
    }

    private static final String[] NAMES = {"Current", "White", "Black", "Grey", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta"};

    public final AlertDialog dialog;
    final OnAmbilWarnaListener listener;
    final int[] colors;
    int selected;

    public OptionsDialog(Context context, int color, OnAmbilWarnaListener listener) {
        this.listener = listener;
        // Unlike AmbilWarna, whose dialog lets the user pick any colour from a hue bar and a
        // saturation-value square, this stub offers only a single-choice list of these ten
        // colours, starting on the one passed in, so onOk can only give one of them.
        this.colors = new int[]{color, Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        this.selected = 0;
        this.dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(NAMES, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = which;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (OptionsDialog.this.listener != null) {
                            OptionsDialog.this.listener.onOk(OptionsDialog.this, colors[selected]);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (OptionsDialog.this.listener != null) {
                            OptionsDialog.this.listener.onCancel(OptionsDialog.this);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (OptionsDialog.this.listener != null) {
                            OptionsDialog.this.listener.onCancel(OptionsDialog.this);
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}

/*
 * Builds the rename dialog's views in code and keeps them in one binding. The constructor stores
 * each of the five views under every name that callers use, so all of those names point to the
 * same instances. inflate builds the view tree: a focusable root holding a white vertical card
 * with a title, a row with the name field and its clear icon, and a row of two buttons. Only the
 * field, the icon and the buttons are returned, along with the root.
 */
package databinding;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the rename dialog: the name field with its clear button, and the cancel and save
 * buttons. DialogUtils and the Kotlin listeners name them root / rootLayout, editor / editText,
 * clearButton, cancelButton and saveButton; the video options sheet (DialogClickListener2) names
 * the same views edtName, ivEdtClose, btnClose and btnRename. The dialog has no layout file, so
 * inflate builds the views in code.
 */
public final class DialogBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout rootLayout;
    public final AppCompatEditText editText;
    public final AppCompatEditText editor;
    public final AppCompatEditText edtName;
    public final AppCompatImageView clearButton;
    public final AppCompatImageView ivEdtClose;
    public final MaterialButton cancelButton;
    public final MaterialButton btnClose;
    public final MaterialButton saveButton;
    public final MaterialButton btnRename;

    /**
     * Fields are aliases, not copies: text set through edtName shows in editor and editText, and a
     * listener set on btnRename is the one saveButton has.
     */
    public DialogBinding(RelativeLayout root, AppCompatEditText editText, AppCompatImageView clearButton,
            MaterialButton cancelButton, MaterialButton saveButton) {
        this.root = root;
        this.rootLayout = root;
        this.editText = editText;
        this.editor = editText;
        this.edtName = editText;
        this.clearButton = clearButton;
        this.ivEdtClose = clearButton;
        this.cancelButton = cancelButton;
        this.btnClose = cancelButton;
        this.saveButton = saveButton;
        this.btnRename = saveButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The inflater is used only for its context; nothing is read from XML and the root is not
     * attached to any parent, so the caller must place it, for example as the dialog's content.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        Context context = inflater.getContext();
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(match, wrap));
        // The root takes focus when the keyboard is shown, so it must be focusable.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);

        // The dialog's window is transparent: the column draws its own card.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(0xFFFFFFFF);
        // Converts 24 dp to pixels with rounding: at density 2.75 this is 66 px on the left, top
        // and right, and 33 px on the bottom.
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad / 2);
        // The card fills the root's width and is only as tall as its contents.
        root.addView(column, new RelativeLayout.LayoutParams(match, wrap));

        android.widget.TextView title = new android.widget.TextView(context);
        title.setText(renrano.allvideodownloader.hdvideodownloaderapp.R.string.dl_rename_title);
        title.setTextSize(18);
        title.setTextColor(0xFF212121);
        column.addView(title, new LinearLayout.LayoutParams(match, wrap));

        LinearLayout field = new LinearLayout(context);
        field.setOrientation(LinearLayout.HORIZONTAL);
        AppCompatEditText editText = new AppCompatEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Keeps the name on a single line, so the field does not grow taller as the user types.
        editText.setSingleLine(true);
        editText.setHint(renrano.allvideodownloader.hdvideodownloaderapp.R.string.dl_new_name);
        // A width of 0 with weight 1 gives the field all of the row's width left over after the
        // clear icon takes its natural size.
        field.addView(editText, new LinearLayout.LayoutParams(0, wrap, 1f));
        AppCompatImageView clearButton = new AppCompatImageView(context);
        // The clear icon uses a platform drawable, so no app resource is needed.
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setContentDescription(context.getString(renrano.allvideodownloader.hdvideodownloaderapp.R.string.dl_clear_name));
        field.addView(clearButton, new LinearLayout.LayoutParams(wrap, wrap));
        column.addView(field, new LinearLayout.LayoutParams(match, wrap));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        MaterialButton cancelButton = new MaterialButton(context);
        cancelButton.setText(android.R.string.cancel);
        // Both buttons have width 0 and weight 1, so they split the row evenly: a 600 px row gives
        // each 300 px.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, wrap, 1f));
        MaterialButton saveButton = new MaterialButton(context);
        saveButton.setText(renrano.allvideodownloader.hdvideodownloaderapp.R.string.dl_menu_rename);
        buttons.addView(saveButton, new LinearLayout.LayoutParams(0, wrap, 1f));
        column.addView(buttons, new LinearLayout.LayoutParams(match, wrap));

        // The title and the inner layouts are not kept in the binding; they can be reached only
        // through the view tree under root.
        return new DialogBinding(root, editText, clearButton, cancelButton, saveButton);
    }
}

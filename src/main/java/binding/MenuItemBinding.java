/*
 * Wraps the confirm dialog's view tree. inflate builds it from the layout resource and bind looks
 * up the message and both buttons, so a caller gets all four views from one call.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Binding of the private folder's confirm dialog (layout dialog_private_confirm): a message with
 * a confirm and a cancel button.
 */
public final class MenuItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatTextView messageText;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    public MenuItemBinding(RelativeLayout root, AppCompatTextView messageText, MaterialButton confirmButton, MaterialButton cancelButton) {
        this.root = root;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Inflates with no parent, so the returned root is attached nowhere and its root layout
     * parameters from the resource are dropped.
     */
    public static MenuItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_private_confirm, null, false));
    }

    /**
     * Casts the view to RelativeLayout, so a root of another type throws ClassCastException; an id
     * missing from the tree leaves its field null.
     */
    public static MenuItemBinding bind(View view) {
        return new MenuItemBinding((RelativeLayout) view, view.findViewById(R.id.private_confirm_message),
                view.findViewById(R.id.private_confirm_ok), view.findViewById(R.id.private_confirm_cancel));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

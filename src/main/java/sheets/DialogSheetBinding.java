/*
 * Looks up the sheet's views once and keeps them as final fields, so each view is found in one
 * place. inflate builds the layout and hands it to bind, which resolves each id through required
 * before the constructor runs. Three views are exposed again under second names, so callers
 * written against either name reach the same view.
 */
package sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import static app.bindings.RequiredViews.required;

/**
 * Binding of sheet_download_progress, VideoOptionsSheet's progress sheet: the progress area (title,
 * message, detail and percentage) and the result area, with the close icon and the button that
 * opens the finished video (read as confirmButton and as actionButton).
 */
public final class DialogSheetBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageView closeButton;
    public final MaterialButton confirmButton;
    public final ConstraintLayout progressContainer;
    public final ConstraintLayout resultContainer;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView detailText;
    public final TextView percentText;
    /** Same view as confirmButton. */
    public final MaterialButton actionButton;
    /** Same view as titleText: ProgressTextUpdater writes the "downloading" status there. */
    public final AppCompatTextView statusText;
    /** Same view as percentText: the "NN%" progress. */
    public final TextView progressText;

    /**
     * Only the nine distinct views come in. The three alias fields are filled from them here, so
     * an alias can never point at a different view than its twin.
     */
    public DialogSheetBinding(RelativeLayout root, AppCompatImageView closeButton, MaterialButton confirmButton, ConstraintLayout progressContainer, ConstraintLayout resultContainer, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView detailText, TextView percentText) {
        this.root = root;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.progressContainer = progressContainer;
        this.resultContainer = resultContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.percentText = percentText;
        this.actionButton = confirmButton;
        this.statusText = titleText;
        this.progressText = percentText;
    }

    public static DialogSheetBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the returned root unattached and without
        // layout params from any container.
        return bind(inflater.inflate(R.layout.sheet_download_progress, null, false));
    }

    public static DialogSheetBinding bind(View view) {
        // The cast requires the layout's top view to be a RelativeLayout, or ClassCastException is
        // thrown here. The eight required lookups are listed in the constructor's parameter order,
        // so adding or reordering a view means changing both places together.
        return new DialogSheetBinding((RelativeLayout) view,
                required(view, R.id.close_button),
                required(view, R.id.confirm_button),
                required(view, R.id.progress_container),
                required(view, R.id.result_container),
                required(view, R.id.title_text),
                required(view, R.id.message_text),
                required(view, R.id.detail_text),
                required(view, R.id.percent_text));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

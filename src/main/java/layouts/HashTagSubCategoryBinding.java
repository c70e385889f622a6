/*
 * Wraps the views of one layout so callers reach them as fields. inflate builds the progress-sheet
 * tree and passes it to bind, which fetches each view by id through RequiredViews.required and
 * hands them to the second constructor. The first constructor is called with views its caller
 * already holds. Which constructor ran decides which group of fields is set.
 */
package layouts;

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
 * One binding type for two layouts, picked by the constructor:
 * the rating sheet of DownloadOptionsSheet (confirm button, the selected-face icon, five face
 * options and the skip text; kind is the caller's variant, 10), and sheet_post_download_progress,
 * the progress sheet of PostDownloadDialog (built by inflate, kind 0). The fields of the other
 * layout stay null.
 */
public final class HashTagSubCategoryBinding implements ViewBinding {
    /**
     * Set once at construction: whatever the caller passes to the rating constructor, or 0 from
     * the progress-sheet constructor.
     */
    public final int kind;
    public final View root;

    /**
     * Rating-sheet views, set only by the first constructor; they stay null on a binding made by
     * bind.
     */
    public MaterialButton confirmButton;
    public AppCompatImageView selectedIcon;
    public AppCompatImageView option1Image;
    public AppCompatImageView option2Image;
    public AppCompatImageView option3Image;
    public AppCompatImageView option4Image;
    public AppCompatImageView option5Image;
    public AppCompatTextView skipText;

    /**
     * Progress-sheet views, set only by the second constructor; they stay null on a rating-sheet
     * binding.
     */
    public AppCompatImageView closeDialog;
    public MaterialButton downloadExtract;
    public ConstraintLayout downloadingLayout;
    public ConstraintLayout defaultLayout;
    public AppCompatTextView textDownloadStatus;
    public AppCompatTextView textPreparingDownload;
    public AppCompatTextView textDownloadingPercentage;
    public TextView textProgress;
    /** Same view as textDownloadStatus (ProgressDialogCallback). */
    public AppCompatTextView statusTextView;
    /** Same view as textProgress (ProgressDialogCallback). */
    public TextView percentTextView;

    /**
     * The root must be a ConstraintLayout here. getRoot returns it as a plain View in both cases,
     * so callers need not know which layout they hold.
     */
    public HashTagSubCategoryBinding(ConstraintLayout root, MaterialButton confirmButton, AppCompatImageView selectedIcon, AppCompatImageView option1Image, AppCompatImageView option2Image, AppCompatImageView option3Image, AppCompatImageView option4Image, AppCompatImageView option5Image, AppCompatTextView skipText, int kind) {
        this.kind = kind;
        this.root = root;
        this.confirmButton = confirmButton;
        this.selectedIcon = selectedIcon;
        this.option1Image = option1Image;
        this.option2Image = option2Image;
        this.option3Image = option3Image;
        this.option4Image = option4Image;
        this.option5Image = option5Image;
        this.skipText = skipText;
    }

    /**
     * The alias fields get the same references as textDownloadStatus and textProgress, so text set
     * through either name appears on the one view.
     */
    public HashTagSubCategoryBinding(RelativeLayout root, AppCompatImageView closeDialog, MaterialButton downloadExtract, ConstraintLayout downloadingLayout, ConstraintLayout defaultLayout, AppCompatTextView textDownloadStatus, AppCompatTextView textPreparingDownload, AppCompatTextView textDownloadingPercentage, TextView textProgress) {
        this.kind = 0;
        this.root = root;
        this.closeDialog = closeDialog;
        this.downloadExtract = downloadExtract;
        this.downloadingLayout = downloadingLayout;
        this.defaultLayout = defaultLayout;
        this.textDownloadStatus = textDownloadStatus;
        this.textPreparingDownload = textPreparingDownload;
        this.textDownloadingPercentage = textDownloadingPercentage;
        this.textProgress = textProgress;
        this.statusTextView = textDownloadStatus;
        this.percentTextView = textProgress;
    }

    public static HashTagSubCategoryBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false returns a detached tree, so the root's layout_
        // attributes are not resolved against any parent at this point.
        return bind(inflater.inflate(R.layout.sheet_post_download_progress, null, false));
    }

    public static HashTagSubCategoryBinding bind(View view) {
        // The cast throws ClassCastException when the given root is not a RelativeLayout. The ids
        // are looked up in the constructor's parameter order, so a reordering here must match the
        // parameters.
        return new HashTagSubCategoryBinding((RelativeLayout) view,
                required(view, R.id.close_dialog),
                required(view, R.id.download_extract),
                required(view, R.id.downloading_layout),
                required(view, R.id.default_layout),
                required(view, R.id.text_download_status),
                required(view, R.id.text_preparing_download),
                required(view, R.id.text_downloading_percentage),
                required(view, R.id.text_progress));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

/*
 * Holds the views of one download row as final fields, each set once by the constructor, and
 * exposes the row's top view through ViewBinding's getRoot. Callers build it once per row and then
 * reach every child view directly through these fields instead of looking views up again.
 */
package app.views;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of one in-progress download row (InProgressAdapter, ProgressHolder): the action buttons,
 * the size and name texts, the thumbnail, the selection check box and the progress bar. kind is
 * the merged-binding tag the adapter passes (2).
 */
public final class DownloadBinding implements ViewBinding {
    public final int kind;
    /**
     * The row's top-level layout, and the only view getRoot returns; the other fields are its
     * descendants.
     */
    public final LinearLayout root;
    public final AppCompatImageView moreButton;
    public final AppCompatImageView downloadButton;
    public final AppCompatImageView pauseButton;
    public final AppCompatImageView stopButton;
    public final AppCompatImageView restartButton;
    public final AppCompatTextView sizeText;
    public final AppCompatImageView thumbnail;
    public final AppCompatTextView videoName;
    public final AppCompatImageView playButton;
    public final AppCompatImageView retryButton;
    public final MaterialCheckBox selectCheckBox;
    public final LinearProgressIndicator progressIndicator;

    /**
     * Arguments follow the field order with kind last. Most share the type AppCompatImageView, so
     * swapping two would still compile but would wire the wrong button.
     */
    public DownloadBinding(LinearLayout root, AppCompatImageView moreButton, AppCompatImageView downloadButton,
                           AppCompatImageView pauseButton, AppCompatImageView stopButton, AppCompatImageView restartButton,
                           AppCompatTextView sizeText, AppCompatImageView thumbnail, AppCompatTextView videoName,
                           AppCompatImageView playButton, AppCompatImageView retryButton, MaterialCheckBox selectCheckBox,
                           LinearProgressIndicator progressIndicator, int kind) {
        this.kind = kind;
        this.root = root;
        this.moreButton = moreButton;
        this.downloadButton = downloadButton;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        this.restartButton = restartButton;
        this.sizeText = sizeText;
        this.thumbnail = thumbnail;
        this.videoName = videoName;
        this.playButton = playButton;
        this.retryButton = retryButton;
        this.selectCheckBox = selectCheckBox;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}

package sheets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of sheet_video_selection (VideoSelectionSheet, built in its onCreateView): the copy
 * link (optionLayout), share and download rows, the native ad slot, the close icon, the select-all / deselect-all toggle texts, the
 * video list and the title. The sheet and its listeners read some views under a second name (the
 * field names of the merged app.layout.LogEventBuilder they were written against); those fields
 * hold the same view.
 */
public final class LogEventBuilder implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout optionLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout downloadLayout;
    public final FrameLayout adContainer;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView selectAllText;
    public final AppCompatTextView deselectAllText;
    public final RecyclerView videoRecyclerView;
    public final AppCompatTextView titleText;

    /** Same view as shareLayout. */
    public final LinearLayout encodedPayload;
    /** Same view as downloadLayout. */
    public final LinearLayout autoMetadata;
    /** Same view as adContainer. */
    public final FrameLayout eventMillis;
    /** Same view as closeButton. */
    public final AppCompatImageView uptimeMillis;
    /** Same view as selectAllText. */
    public final AppCompatTextView optionTextView;
    /** Same view as deselectAllText. */
    public final AppCompatTextView extraOptionTextView;
    /** Same view as deselectAllText (shown when a single video is listed). */
    public final AppCompatTextView singleVideoText;
    /** Same view as optionLayout; used only to hide the keyboard. */
    public final LinearLayout searchBar;

    public LogEventBuilder(ConstraintLayout root, LinearLayout optionLayout, LinearLayout shareLayout, LinearLayout downloadLayout, FrameLayout adContainer, AppCompatImageView closeButton, AppCompatTextView selectAllText, AppCompatTextView deselectAllText, RecyclerView videoRecyclerView, AppCompatTextView titleText) {
        this.root = root;
        this.optionLayout = optionLayout;
        this.shareLayout = shareLayout;
        this.downloadLayout = downloadLayout;
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.selectAllText = selectAllText;
        this.deselectAllText = deselectAllText;
        this.videoRecyclerView = videoRecyclerView;
        this.titleText = titleText;
        this.encodedPayload = shareLayout;
        this.autoMetadata = downloadLayout;
        this.eventMillis = adContainer;
        this.uptimeMillis = closeButton;
        this.optionTextView = selectAllText;
        this.extraOptionTextView = deselectAllText;
        this.singleVideoText = deselectAllText;
        this.searchBar = optionLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

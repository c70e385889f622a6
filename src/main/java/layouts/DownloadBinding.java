package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import static app.bindings.RequiredViews.required;

/**
 * Binding of sheet_video_download, the download sheet of one detected video (VideoOptionsSheet,
 * FbVideoSheet): thumbnail, name and size, the resolution list, the share / copy link / download
 * rows, the header with the close icon and the native ad slot. The sheets' callers read some views
 * under a second name; those fields hold the same view.
 */
public final class DownloadBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout contentLayout;
    public final FrameLayout adContainer;
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatTextView videoNameText;
    public final AppCompatTextView videoSizeText;
    public final LinearLayout loadingLayout;
    public final LinearLayout optionsLayout;
    public final RecyclerView resolutionList;
    public final LinearLayout shareLayout;
    public final LinearLayout copyLinkLayout;
    public final LinearLayout downloadLayout;
    /** Same view as resolutionList (FbVideoSheet). */
    public final RecyclerView recyclerView;
    /** Same view as resolutionList. */
    public final RecyclerView videoList;
    /** Same view as copyLinkLayout (FbVideoSheet). */
    public final LinearLayout copyLayout;
    /** Same view as headerLayout, which closes the sheet (FbVideoSheet). */
    public final ConstraintLayout closeLayout;
    /** Same view as thumbnailImage. */
    public final AppCompatImageView thumbnailView;
    /** Same view as videoNameText. */
    public final AppCompatTextView textVideoName;
    /** Same view as videoSizeText. */
    public final AppCompatTextView textVideoSize;

    public DownloadBinding(ConstraintLayout root, LinearLayout contentLayout, FrameLayout adContainer, ConstraintLayout headerLayout, AppCompatImageView closeButton, AppCompatImageView thumbnailImage, AppCompatTextView videoNameText, AppCompatTextView videoSizeText, LinearLayout loadingLayout, LinearLayout optionsLayout, RecyclerView resolutionList, LinearLayout shareLayout, LinearLayout copyLinkLayout, LinearLayout downloadLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.adContainer = adContainer;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.thumbnailImage = thumbnailImage;
        this.videoNameText = videoNameText;
        this.videoSizeText = videoSizeText;
        this.loadingLayout = loadingLayout;
        this.optionsLayout = optionsLayout;
        this.resolutionList = resolutionList;
        this.shareLayout = shareLayout;
        this.copyLinkLayout = copyLinkLayout;
        this.downloadLayout = downloadLayout;
        this.recyclerView = resolutionList;
        this.videoList = resolutionList;
        this.copyLayout = copyLinkLayout;
        this.closeLayout = headerLayout;
        this.thumbnailView = thumbnailImage;
        this.textVideoName = videoNameText;
        this.textVideoSize = videoSizeText;
    }

    public static DownloadBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.sheet_video_download, parent, false));
    }

    public static DownloadBinding bind(View view) {
        return new DownloadBinding((ConstraintLayout) view,
                required(view, R.id.content_layout),
                required(view, R.id.ad_container),
                required(view, R.id.header_layout),
                required(view, R.id.close_button),
                required(view, R.id.thumbnail_image),
                required(view, R.id.video_name_text),
                required(view, R.id.video_size_text),
                required(view, R.id.loading_layout),
                required(view, R.id.options_layout),
                required(view, R.id.resolution_list),
                required(view, R.id.share_layout),
                required(view, R.id.copy_link_layout),
                required(view, R.id.download_layout));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

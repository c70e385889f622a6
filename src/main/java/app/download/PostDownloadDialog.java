/*
 * Shows a Post in a bottom sheet with its text, username, thumbnail and profile picture, plus its
 * media as either an image grid with a checkbox or a list of video streams. The constructor
 * inflates and binds the views, picks the adapter by post type, and launches coroutines on a
 * main-dispatcher scope that work on the streams or images. A second bottom sheet, progressDialog,
 * holds the download progress views, which showIdleState$lambda$11 and PostDownloadUpdater reset.
 * onStop cancels the scope; coroutines are launched only in the constructor, so a stopped dialog
 * does not start them again.
 */
package app.download;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import app.adapter2.DiffCallback;
import app.adapter2.ShowMediaAdapter;
import app.adapter2.SiteAdapter;
import app.ui.click.ClickHandler;
import app.callbacks2.MultiActionCallback;
import dialogs.BookmarkHost;
import handlers.VideoStreamSelectHandler;
import layouts.HashTagSubCategoryBinding;
import listeners.DialogCancelListener;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.Post;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.VideoStream;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PostDownloadDialog extends BottomSheetDialog {

    public static final int INITIAL_STATE = 0;
    public boolean hasStarted;
    /**
     * showIdleState$lambda$11 resets the progress views only while this equals lastRequestId; once
     * the two differ, a reset does nothing.
     */
    public int currentRequestId;
    public int lastRequestId;
    public int retryCount;
    public final Post post;
    /**
     * Holds the main sheet's views; it is set once in the constructor and is non-null once the
     * constructor returns.
     */
    public final BookmarkHost contentBinding;
    public final SiteAdapter videoAdapter;
    public final ShowMediaAdapter imageAdapter;
    /**
     * This same list instance is submitted to imageAdapter right after the ImageStreamCollector
     * coroutine is launched with this dialog.
     */
    public final ArrayList imageUrls;
    public String statusText;
    /** Path of the downloaded video that the player button opens. */
    public String videoUrl;
    public final HashTagSubCategoryBinding downloadBinding;
    /**
     * A separate sheet whose content is the root of downloadBinding; its close and extract buttons
     * are wired in the constructor.
     */
    public final BottomSheetDialog progressDialog;
    /**
     * Coroutines launched here run on the main thread unless they switch dispatcher themselves;
     * onStop cancels the whole scope.
     */
    private final kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    public PostDownloadDialog(Activity context, Post post) {
        super(context);
        this.post  = post;
        View view = getLayoutInflater().inflate(2131558519, null, false);
        // id tracks the lookup in progress so the exception at the end names the first view not
        // found; the text view checked on its own below is not kept.
        int id = 2131361994;
        MaterialButton downloadItem = (MaterialButton) ViewBindings.findChildViewById(view, 2131361994);
        if (downloadItem != null) {
            id = 2131362050;
            MaterialCheckBox checkBoxSlide = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362050);
            if (checkBoxSlide != null) {
                id = 2131362444;
                ShapeableImageView mediaProvider = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362444);
                if (mediaProvider != null) {
                    id = 2131362460;
                    ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362460);
                    if (thumbnail != null) {
                        id = 2131363005;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363005);
                        if (recyclerView != null) {
                            id = 2131363355;
                            AppCompatTextView mediaTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363355);
                            if (mediaTitle != null) {
                                id = 2131363380;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363380) != null) {
                                    id = 2131363391;
                                    AppCompatTextView usernameText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363391);
                                    if (usernameText != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                        this.contentBinding = new BookmarkHost(rootLayout, downloadItem, checkBoxSlide,
                                                mediaProvider, thumbnail, recyclerView, mediaTitle, usernameText);
                                        this.videoAdapter = new SiteAdapter(new DiffCallback(3));
                                        this.imageAdapter = new ShowMediaAdapter();
                                        this.imageUrls = new ArrayList<>();
                                        this.statusText = "";
                                        // The main layout becomes this dialog's content before the
                                        // progress sheet is built.
                                        setContentView(rootLayout);
                                        this.downloadBinding = HashTagSubCategoryBinding.inflate(getLayoutInflater());
                                        this.progressDialog = new BottomSheetDialog(getContext());
                                        RelativeLayout root = null;
                                        if (this.downloadBinding != null) {
                                            root = (RelativeLayout)downloadBinding.root;
                                        }
                                        // Throws NullPointerException when downloadBinding or its
                                        // root is null, before the root could be set as content.
                                        Intrinsics.checkNotNull(root);
                                        progressDialog.setContentView(root);

                                        if (this.downloadBinding != null) {
                                            AppCompatImageView closeDialog = (AppCompatImageView)downloadBinding.closeDialog;
                                            closeDialog.setOnClickListener(new DialogClickListener(this,1));
                                        }
                                        if (this.downloadBinding != null) {
                                            MaterialButton downloadExtract = (MaterialButton)downloadBinding.downloadExtract;
                                            downloadExtract.setOnClickListener(new DialogClickListener(this,2));
                                        }

                                        // Types 0 and 1 show a grid of images; other types list video streams.
                                        androidx.recyclerview.widget.RecyclerView.Adapter adapterRecycle;
                                        // Visibility 8 is GONE and 0 is VISIBLE: video posts hide
                                        // the checkbox and use one vertical list, while image
                                        // posts show it with a three-column grid.
                                        if (post.getType() != 0 && post.getType() != 1) {
                                            checkBoxSlide.setVisibility(8);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                            adapterRecycle = this.videoAdapter;
                                        } else {
                                            checkBoxSlide.setVisibility(0);
                                            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                                            adapterRecycle = this.imageAdapter;
                                        }
                                        recyclerView.setAdapter(adapterRecycle);

                                        if (post.getType() != 0 && post.getType() != 1) {
                                            // The stream list is shown at once;
                                            // StreamLengthUpdater then gets the same list and this
                                            // dialog.
                                            this.videoAdapter.submitList(post.getVideoStreams());
                                            List<VideoStream> videoStream = post.getVideoStreams();
                                            kotlinx.coroutines.CoroutineDispatcher coroutineContext = Dispatchers.getDefault();
                                            // Launched with EmptyCoroutineContext and
                                            // CoroutineStart.DEFAULT, so it uses the scope's main
                                            // dispatcher and is queued rather than run inline.
                                            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StreamLengthUpdater(videoStream, this, null));
                                        } else if (post.getImageList().size() > 0) {
                                            List<String> imageLists = post.getImageList();
                                            kotlinx.coroutines.CoroutineDispatcher coroutineContext = Dispatchers.getDefault();
                                            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageStreamCollector(imageLists,this,null));
                                            // When the constructor runs on the main thread, the
                                            // launched body is still queued, so this submit
                                            // happens before the collector starts running.
                                            this.imageAdapter.submitList(this.imageUrls);
                                        }
                                        usernameText.setText(post.getUsername());
                                        mediaTitle.setText(post.getContent());
                                        // The same drawable serves as placeholder and error image,
                                        // so a failed load looks the same as one still pending.
                                        RequestBuilder jVarF = (RequestBuilder)Glide.with(context).load(post.getDisplayUrl()).placeholder(2131231268);
                                        ((RequestBuilder) jVarF.error(2131231268)).into(thumbnail);
                                        RequestBuilder jVarF2 = (RequestBuilder)Glide.with(context).load(post.getProfilePic()).placeholder(2131231268);
                                        ((RequestBuilder) jVarF2.error(2131231268)).into(mediaProvider);
                                        // Stream selections go to a VideoStreamSelectHandler and
                                        // image actions to a MultiActionCallback, both bound to
                                        // this dialog.
                                        this.videoAdapter.selectHandler = new VideoStreamSelectHandler(4,this);
                                        // The download button starts disabled at half opacity;
                                        // nothing in this constructor enables it.
                                        downloadItem.setEnabled(false);
                                        downloadItem.setAlpha(0.5f);
                                        this.imageAdapter.extra = new MultiActionCallback(7,this);
                                        checkBoxSlide.setOnClickListener(new DialogClickListener(this,0));
                                        // The download button's ClickHandler also gets the
                                        // activity passed to the constructor.
                                        downloadItem.setOnClickListener(new ClickHandler(this,22,context));
                                        setOnCancelListener(new DialogCancelListener(1,this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling the scope stops any stream or image coroutine still running, since both were
        // launched in it.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    /**
     * Static so that Runnables such as PostDownloadUpdater can call it with a dialog; it only
     * updates views, so it must run on the main thread.
     */
    public static final void showIdleState$lambda$11(PostDownloadDialog postDownloadDialog) {
        // Does nothing unless the two request ids match; for example, currentRequestId 3 with
        // lastRequestId 2 leaves every view as it is.
        if (postDownloadDialog.currentRequestId != postDownloadDialog.lastRequestId) {
            return;
        }

        // Hides the downloading layout (GONE) and shows the default layout (VISIBLE).
        if (postDownloadDialog.downloadBinding != null) {
            ConstraintLayout downloadingLayout = (ConstraintLayout)postDownloadDialog.downloadBinding.downloadingLayout;
            if (downloadingLayout != null) {
                downloadingLayout.setVisibility(8);
            }
        }

        if (postDownloadDialog.downloadBinding != null) {
            ConstraintLayout defaultLayout = (ConstraintLayout)postDownloadDialog.downloadBinding.defaultLayout;
            if (defaultLayout != null) {
                defaultLayout.setVisibility(0);
            }
        }

        // The status text is cleared and then set to a string resource, so it ends up showing that
        // string.
        if (postDownloadDialog.downloadBinding != null) {
            TextView textDownloadStatus = (AppCompatTextView)postDownloadDialog.downloadBinding.textDownloadStatus;
            if (textDownloadStatus != null) {
                textDownloadStatus.setText("");
            }
        }

        if (postDownloadDialog.downloadBinding != null) {
            TextView textDownloadStatus = (AppCompatTextView)postDownloadDialog.downloadBinding.textDownloadStatus;
            if (textDownloadStatus != null) {
                textDownloadStatus.setText(postDownloadDialog.getContext().getString(2132017429));
            }
        }

        // The preparing and percentage labels go back to their own string resources.
        if (postDownloadDialog.downloadBinding != null) {
            TextView textPreparingDownload = (AppCompatTextView)postDownloadDialog.downloadBinding.textPreparingDownload;
            if (textPreparingDownload != null) {
                textPreparingDownload.setText(postDownloadDialog.getContext().getString(2132017329));
            }
        }

        if (postDownloadDialog.downloadBinding != null) {
            TextView textDownloadingPercentage = (AppCompatTextView)postDownloadDialog.downloadBinding.textDownloadingPercentage;
            if (textDownloadingPercentage != null) {
                textDownloadingPercentage.setText(postDownloadDialog.getContext().getString(2132017330));
            }
        }
    }
}

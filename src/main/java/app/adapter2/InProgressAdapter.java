/*
 * RecyclerView adapter that shows each InProgressDownloadBucket as a row with name, size text,
 * progress bar, thumbnail, and action buttons. The visible buttons are decided on each bind from
 * the current network transport, the "isWifi" preference, and the bucket status, applied in that
 * order. Selection state is shared through the selectionMode flag and the selectedPositions list;
 * toggleSelection and setSelectionMode change it and rebind every row, and binding reads it to
 * show checkboxes and hide action controls. The attached fragment, when non-null, receives
 * callbacks about lost networks, mobile data, and selection changes.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.BaseRequestOptions;
import android.view.LayoutInflater;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.views.DownloadBinding;
import app.dialogs.DialogUtils;
import app.download.ui.InProgressActionHandler;
import app.ui.AppUtils;
import app.ui.PreferenceHelper;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Raw adapter type, so onBindViewHolder receives the base ViewHolder and casts it to
 * ProgressHolder, which is what onCreateViewHolder returns.
 */
public final class InProgressAdapter extends RecyclerView.Adapter {

    /**
     * In selection mode this hides the progress bar and all seven action buttons. Otherwise it
     * shows only restart, progress, more, play and download, and leaves stop, pause and retry as
     * they are, for setActionVisibility to decide.
     */
    public static void setProgressVisibility(ProgressHolder holder, boolean isSelectionMode) {
        if (isSelectionMode) {
            ((AppCompatImageView) holder.binding.restartButton).setVisibility(View.GONE);
            ((LinearProgressIndicator) holder.binding.progressIndicator).setVisibility(View.GONE);
            ((AppCompatImageView) holder.binding.stopButton).setVisibility(View.GONE);
            ((AppCompatImageView) holder.binding.downloadButton).setVisibility(View.GONE);
            ((AppCompatImageView) holder.binding.moreButton).setVisibility(View.GONE);
            ((AppCompatImageView) holder.binding.pauseButton).setVisibility(View.GONE);
            ((AppCompatImageView) holder.binding.retryButton).setVisibility(View.GONE);
            ((AppCompatImageView) holder.binding.playButton).setVisibility(View.GONE);
            return;
        }
        ((AppCompatImageView) holder.binding.restartButton).setVisibility(View.VISIBLE);
        ((LinearProgressIndicator) holder.binding.progressIndicator).setVisibility(View.VISIBLE);
        ((AppCompatImageView) holder.binding.moreButton).setVisibility(View.VISIBLE);
        ((AppCompatImageView) holder.binding.playButton).setVisibility(View.VISIBLE);
        ((AppCompatImageView) holder.binding.downloadButton).setVisibility(View.VISIBLE);
    }

    /**
     * Sets the bar to current bytes over the larger of current and total, with a null size counted
     * as 0, so the bar never goes past full.
     */
    public static void updateProgress(final InProgressDownloadBucket bucket, ProgressHolder holder) {

        final Long currentSize = bucket.getCurrentSize();
        final long currentProgress = currentSize != null ? currentSize : 0L;
        final Long videoSize = bucket.getVideoSize();
        final long totalSize = videoSize != null ? videoSize : 0L;

        // If current bytes exceed the reported total, current becomes the divisor. Example:
        // current 150, total 120 gives 150/150 = 1.0, a full bar instead of 125%.
        final long maxSize = currentProgress > totalSize ? currentProgress : totalSize;

        final LinearProgressIndicator progressIndicator = (LinearProgressIndicator) holder.binding.progressIndicator;
        // Worked example: current 30, total 120 gives 0.25, and with an indicator max of 100 the
        // progress becomes 25. When both sizes are 0 or missing, 0f/0 is NaN, and the int cast
        // below turns it into 0, an empty bar.
        final float progress = (float) currentProgress / maxSize;

        progressIndicator.setProgress((int) (progress * progressIndicator.getMax()));
    }


    /**
     * Writes "current/total" using AppUtils.formatFileSize for each side. A null size is
     * concatenated by Java as the text null on that side.
     */
    public static void updateSizeText(final InProgressDownloadBucket bucket, ProgressHolder holder) {
        AppCompatTextView sizeText = (AppCompatTextView) holder.binding.sizeText;
        final Long currentBytes = bucket.getCurrentSize();
        final String currentSize = currentBytes != null ? AppUtils.formatFileSize(currentBytes) : null;
        final Long videoBytes = bucket.getVideoSize();
        final String videoSize = videoBytes != null ? AppUtils.formatFileSize(videoBytes) : null;
        sizeText.setText(currentSize + "/" + videoSize);
    }

    /**
     * Adapter positions of checked rows, stored as Integer objects. It is read on bind, changed by
     * toggleSelection, and cleared when selection mode ends.
     */
    public ArrayList selectedPositions;

    /**
     * Items are cast to InProgressDownloadBucket on bind. getItemCount reads its size, so it must
     * be non-null before the adapter is used.
     */
    public ArrayList buckets;

    /**
     * When true, rows show checkboxes, action controls are hidden, and setActionVisibility does
     * nothing.
     */
    public boolean selectionMode;

    /**
     * Callback target for network and selection events. It may be null, and every use checks it
     * first.
     */
    public InProgressFragment fragment;

    @Override
    public final int getItemCount() {
        return buckets.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProgressHolder holder = (ProgressHolder) viewHolder;
        InProgressDownloadBucket bucket = (InProgressDownloadBucket) buckets.get(position);
        DownloadBinding binding = holder.binding;

        ((AppCompatTextView) binding.videoName).setText(bucket.getVideoName());


        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // getSystemService may return null; the instanceof test covers that, leaving
        // connectivityManager null and the label at noNetwork.
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = null;
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        }
        NetworkCapabilities networkCapabilities = connectivityManager != null ? connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) : null;
        // The default label holds when there are no capabilities or when the transport is neither
        // Wi-Fi nor cellular. Example: an Ethernet-only connection stays noNetwork.
        String network = "noNetwork";
        if (networkCapabilities != null) {
            // Wi-Fi is tested first, so a network that reports both transports is labelled wifi.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                network = "wifi";
            } else {
                boolean hasMobileData = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                if (hasMobileData) {
                    network = "mobileData";
                }
            }
        }
        // Wi-Fi-only preference, false when unset. The same value is also handed to the stop
        // button's listener below.
        boolean wifiOnly = PreferenceHelper.getInstance(holder.itemView.getContext()).prefs.getBoolean("isWifi", false);

        final MaterialCheckBox checkBox = (MaterialCheckBox) binding.selectCheckBox;
        if (this.selectionMode) {

            checkBox.setVisibility(View.VISIBLE);
            // The checkbox state is derived again on every bind because holders are recycled.
            // Otherwise a reused row would keep another position's check mark.
            if (this.selectedPositions.size() > 0) {
                checkBox.setChecked(this.selectedPositions.contains(Integer.valueOf(position)));
            } else {
                checkBox.setChecked(false);
            }
            // Controls hidden here stay hidden, because setActionVisibility is a no-op while
            // selectionMode is true.
            setProgressVisibility(holder, true);
        } else {
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);
            setProgressVisibility(holder, false);
        }
        // Downloads are stopped when the current network is not usable for them
        if (wifiOnly) {
            // On Wi-Fi with the preference on, nothing is changed here; the status block below
            // decides the buttons.
            if (network.equals("wifi")) {

            } else if (network.equals("mobileData")) {
                // Arguments are in the order retry, play, pause, stop, so this shows only the stop
                // button. The fragment is then told the item's name and type.
                setActionVisibility(holder, false, false, false, true);
                InProgressFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onNetworkUnavailable(bucket.getVideoName(), bucket.getVideoType());
                }
                fragment = this.fragment;
                // The fragment's mobileDataDialogShown flag limits onMobileDataDetected and the
                // dialog to once per fragment, although this runs for every row bound. Example:
                // three rows bound on mobile data give three onNetworkUnavailable calls but one
                // dialog.
                if (fragment != null && !fragment.mobileDataDialogShown) {
                    fragment.mobileDataDialogShown = true;
                    fragment.onMobileDataDetected();
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity at this point.
                    DialogUtils.showSimpleDialog(fragment.requireActivity(), new InProgressActionHandler(fragment, 1));
                }
            } else {
                // With no usable transport, the row gets the same stop-only state and notification
                // as on mobile data, but no dialog.
                setActionVisibility(holder, false, false, false, true);
                InProgressFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onNetworkUnavailable(bucket.getVideoName(), bucket.getVideoType());
                }
            }
        } else {
            // Without the Wi-Fi-only preference, only the noNetwork label reaches this branch;
            // Wi-Fi and mobile data are both accepted.
            if (!network.equals("wifi") && !network.equals("mobileData") && !network.equals("")) {
                setActionVisibility(holder, false, false, false, true);
                InProgressFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onNetworkUnavailable(bucket.getVideoName(), bucket.getVideoType());
                }
            }
        }


        // Statuses are compared exactly through Intrinsics.areEqual, so a null status matches none
        // of them and falls to the final else. "Queued" and "Connecting..." skip this whole block,
        // so size text, progress and buttons are not set for them here.
        if (!Intrinsics.areEqual(bucket.getStatus(), "Queued") && !Intrinsics.areEqual(bucket.getStatus(), "Connecting...")) {
            if (Intrinsics.areEqual(bucket.getStatus(), "NoInternet")) {
                updateSizeText(bucket, holder);
                // NoInternet shows only the retry button.
                setActionVisibility(holder, true, false, false, false);
                updateProgress(bucket, holder);
            } else if (Intrinsics.areEqual(bucket.isPause(), Boolean.TRUE) || Intrinsics.areEqual(bucket.getStatus(), "Paused")) {
                updateSizeText(bucket, holder);
                setActionVisibility(holder, false, false, false, true);
                updateProgress(bucket, holder);
            } else if (Intrinsics.areEqual(bucket.getStatus(), "Progressing") || Intrinsics.areEqual(bucket.getStatus(), "In process")) {
                updateSizeText(bucket, holder);
                // For the two running statuses only the pause button is shown.
                setActionVisibility(holder, false, false, true, false);
                updateProgress(bucket, holder);
            } else if (Intrinsics.areEqual(bucket.getStatus(), "Completed")) {
                ((AppCompatTextView) binding.sizeText).setText(bucket.getStatus());
                // For Completed the text shows the status word instead of sizes, only play is
                // shown, and the bar is forced to its max rather than computed from sizes.
                setActionVisibility(holder, false, true, false, false);
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) binding.progressIndicator;
                progressIndicator.setProgress((int) (1.0F * progressIndicator.getMax()));
            } else {
                // Any other status updates text and bar but leaves the buttons as the network step
                // set them.
                updateSizeText(bucket, holder);
                updateProgress(bucket, holder);
            }
        }


        String thumbUrl = bucket.getThumb();
        if (thumbUrl != null) {
            // A thumb counts only if it starts with "http" case-sensitively, because ignoreCase is
            // false. A value starting with "HTTP" in capitals is dropped.
            if (!StringsKt.startsWith(thumbUrl, "http", false)) {
                thumbUrl = null;
            }
        } else {
            thumbUrl = null;
        }

        if (thumbUrl == null) {
            // Falls back to the local video path when no usable thumb remains.
            thumbUrl = bucket.getVideoPath();
        }

        Context context2 = holder.itemView.getContext();
        // A builder scaled by 0.2 is passed as the thumbnail request. The Kotlin null check throws
        // NullPointerException if the library returns null.
        BaseRequestOptions requestOptions = Glide.with(context2).as(Drawable.class).sizeMultiplier(0.2F);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "sizeMultiplier(...)");
        RequestBuilder thumbRequest = (RequestBuilder) requestOptions;

        // RESOURCE disk caching keeps the decoded, transformed image. The memory cache stays
        // enabled, and the result is center-cropped into the thumbnail view.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context2).load(thumbUrl).thumbnail(thumbRequest).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        ((RequestBuilder) requestBuilder.skipMemoryCache(false).centerCrop()).into((AppCompatImageView) binding.thumbnail);

        // Listeners are set again on every bind so they capture this position's holder and bucket;
        // a recycled holder would otherwise act on the bucket it showed before. The row uses
        // variant 0 of SelectClickListener and the checkbox below uses variant 1.
        holder.itemView.setOnClickListener(new SelectClickListener(this, holder, 0));
        ((AppCompatImageView) binding.stopButton).setOnClickListener(new InProgressActionClickListener(this, wifiOnly, network, holder, bucket));
        ((AppCompatImageView) binding.pauseButton).setOnClickListener(new InProgressRetryClickListener(this, holder, bucket));
        ((AppCompatImageView) binding.restartButton).setOnClickListener(new InProgressRetryClickListener(holder, this, bucket));
        ((AppCompatImageView) binding.downloadButton).setOnClickListener(new DownloadClickListener(bucket, this));
        ((AppCompatImageView) binding.moreButton).setOnClickListener(new DownloadClickListener(this, bucket));
        checkBox.setOnClickListener(new SelectClickListener(this, holder, 1));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Kotlin null check throws NullPointerException if parent is null.
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.download, parent, false);
        // viewReferenceId is updated before each lookup, and the lookups stop at the first miss,
        // so the exception names the first absent view.
        int viewReferenceId = 2131362045;
        // The CardView is only checked for presence and is not stored in the binding; the same
        // holds for the lookups at the two later ids checked this way.
        if ((CardView) ViewBindings.findChildViewById(view, 2131362045) != null) {
            viewReferenceId = 2131362166;
            AppCompatImageView moreButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362166);
            if (moreButton != null) {
                viewReferenceId = 2131362167;
                AppCompatImageView downloadButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362167);
                if (downloadButton != null) {
                    viewReferenceId = 2131362173;
                    AppCompatImageView pauseButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362173);
                    if (pauseButton != null) {
                        viewReferenceId = 2131362174;
                        AppCompatImageView stopButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362174);
                        if (stopButton != null) {
                            viewReferenceId = 2131362175;
                            AppCompatImageView restartButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362175);
                            if (restartButton != null) {
                                viewReferenceId = 2131362176;
                                AppCompatTextView sizeText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362176);
                                if (sizeText != null) {
                                    viewReferenceId = 2131362177;
                                    AppCompatImageView thumbnail = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362177);
                                    if (thumbnail != null) {
                                        viewReferenceId = 2131362178;
                                        AppCompatTextView videoName = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362178);
                                        if (videoName != null) {
                                            viewReferenceId = 2131362179;
                                            AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362179);
                                            if (playButton != null) {
                                                viewReferenceId = 2131362180;
                                                AppCompatImageView retryButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362180);
                                                if (retryButton != null) {
                                                    viewReferenceId = 2131362410;
                                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362410) != null) {
                                                        viewReferenceId = 2131362472;
                                                        MaterialCheckBox selectCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362472);
                                                        if (selectCheckBox != null) {
                                                            viewReferenceId = 2131362870;
                                                            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, 2131362870);
                                                            if (progressIndicator != null) {
                                                                viewReferenceId = 2131363320;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363320) != null) {
                                                                    // The inflated root must be a LinearLayout, or the
                                                                    // cast throws ClassCastException.
                                                                    LinearLayout layout = (LinearLayout) view;
                                                                    DownloadBinding binding = new DownloadBinding(layout, moreButton, downloadButton,
                                                                            pauseButton, stopButton, restartButton, sizeText, thumbnail, videoName,
                                                                            playButton, retryButton, selectCheckBox, progressIndicator, 2);
                                                                    // The binding is set right after construction,
                                                                    // before any bind, because onBindViewHolder reads
                                                                    // every control through holder.binding.
                                                                    ProgressHolder holder = new ProgressHolder(layout);
                                                                    holder.binding = binding;
                                                                    return holder;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        // Converts the id into its resource name for the message; an id unknown to the resources
        // throws Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(viewReferenceId);
        throw new NullPointerException(str + missingId);
    }


    /**
     * Flips whether the position is selected, reports the new state to the fragment, and rebinds
     * all rows. Integer.valueOf makes remove take an object, not an index. Example: with [3, 0]
     * selected, toggleSelection(0) removes the value 0 and leaves [3], whereas remove(int 0) would
     * drop the 3.
     */
    public final void toggleSelection(int position) {
        if (this.selectedPositions.contains(Integer.valueOf(position))) {
            this.selectedPositions.remove(Integer.valueOf(position));
            InProgressFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.onSelectionChanged(position, false);
            }
        } else {
            this.selectedPositions.add(Integer.valueOf(position));
            InProgressFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.onSelectionChanged(position, true);
            }
        }

        // Rebinding every row, not just the toggled one, keeps each checkbox in step with
        // selectedPositions.
        this.notifyDataSetChanged();
    }



    /**
     * Leaving selection mode clears all selected positions; entering keeps any existing ones.
     * Every row is rebound so checkboxes and controls switch at once.
     */
    public final void setSelectionMode(boolean enabled) {
        this.selectionMode = enabled;
        if (!enabled) {
            this.selectedPositions.clear();
        }

        this.notifyDataSetChanged();
    }

    /** Batch mode is the selection mode. */
    public final void setBatchMode(boolean enabled) {
        setSelectionMode(enabled);
    }

    /**
     * Each flag maps to View.VISIBLE (0) or View.GONE (8) for the retry, play, pause and stop
     * buttons in that order. Restart, download and more are not touched. Example: (false, false,
     * true, false) leaves only pause showing. Nothing changes in selection mode.
     */
    public final void setActionVisibility(ProgressHolder holder, boolean showRetry, boolean showPlay, boolean showPause, boolean showStop) {
        if (!this.selectionMode) {
            AppCompatImageView actionView = (AppCompatImageView) holder.binding.retryButton;
            int visibility;
            if (showRetry) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            actionView.setVisibility(visibility);
            actionView = (AppCompatImageView) holder.binding.playButton;
            if (showPlay) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            actionView.setVisibility(visibility);
            actionView = (AppCompatImageView) holder.binding.pauseButton;
            if (showPause) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            actionView.setVisibility(visibility);
            actionView = (AppCompatImageView) holder.binding.stopButton;
            if (showStop) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            actionView.setVisibility(visibility);
        }
    }
}

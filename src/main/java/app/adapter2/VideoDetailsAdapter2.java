/*
 * Shows downloaded media files in a RecyclerView, one row per VideoDetailsBucket, in either a
 * compact or a full row layout. setItems wraps each bucket in a DownloadItem carrying its index
 * and the click listener, turns selection mode off, and rebinds every row. selectAll writes the
 * checked flag onto the same bucket objects and rebinds. onBindViewHolder does four things: it
 * swaps the checkbox and menu icon by selectionMode, shows batch or type badges, loads a Glide
 * thumbnail or an animation view by file name, and wires listeners that receive the row's index,
 * bucket and File.
 */
package app.adapter2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.analytics.ActionAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.BaseRequestOptions;
import app.tabs.TabsSwipeCallback;
import kotlin.text.StringsKt;
import app.ui.AppUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.RequestBuilder;

public final class VideoDetailsAdapter2 extends RecyclerView.Adapter {
    /**
     * Read only in onCreateViewHolder to pick the layout, so it affects holders created after it
     * changes. setItems assigns it before notifying.
     */
    public boolean isCompact;
    /**
     * One DownloadItem per bucket, rebuilt by setItems; its size is the row count.
     */
    public final ArrayList items = new ArrayList();
    /**
     * setItems resets this to false. When true, rows show the checkbox and hide the menu icon.
     */
    public boolean selectionMode;
    /**
     * The list passed to setItems, kept by reference, so selectAll edits the same bucket objects
     * the DownloadItems wrap.
     */
    public List videoDetails = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        ((DownloadItem) this.items.get(i)).getClass();
        // Every row is type 1. The get and getClass calls before the return only make an
        // out-of-range index or a null entry fail here.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DownloadItem downloadItem = (DownloadItem) this.items.get(i);
        // The flag is read once per bind, so a later change shows only after rows are rebound.
        boolean z = this.selectionMode;
        downloadItem.getClass();
        // A holder of any other class is left untouched.
        VideoViewHolder videoViewHolder = holder instanceof VideoViewHolder ? (VideoViewHolder) holder : null;
        if (videoViewHolder != null) {
            VideoDetailsBucket videoDetailsBucket = downloadItem.item;
            Intrinsics.checkNotNullParameter(videoDetailsBucket, "videoDetailsBucket");
            app.media.VideoItemListener videoItemListener = downloadItem.clickInterface;
            Intrinsics.checkNotNullParameter(videoItemListener, "recyclerViewClickInterface");
            // Both the click and long-click listeners of this row get this same BooleanRef, so
            // they share one mutable copy of the selection flag.
            BooleanRef booleanRef = new BooleanRef();
            booleanRef.element = z;
            View view = videoViewHolder.menuIcon;
            CheckBox checkBox = videoViewHolder.checkBox;
            if (z) {
                // The checkbox and menu icon are null-checked here and below, so a holder lacking
                // either still binds.
                if (checkBox != null) {
                    checkBox.setVisibility(0);
                }
                if (view != null) {
                    view.setVisibility(8);
                }
            } else {
                if (checkBox != null) {
                    checkBox.setVisibility(8);
                }
                if (view != null) {
                    view.setVisibility(0);
                }
            }
            // getBatch() may return null; comparing with TRUE treats null as not a batch.
            boolean isBatch = Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE);
            View view2 = videoViewHolder.batchIcon;
            AppCompatTextView appCompatTextView = videoViewHolder.batchCountText;
            AppCompatImageView appCompatImageView = videoViewHolder.typeIcon;
            if (isBatch) {
                Integer batchCount = videoDetailsBucket.getBatchCount();
                // A batch of exactly one reports its batchId to onItemRemoved on every bind of
                // this row. A null batchId throws at the check below.
                if (batchCount != null && batchCount.intValue() == 1) {
                    Integer batchId = videoDetailsBucket.getBatchId();
                    Intrinsics.checkNotNull(batchId);
                    videoItemListener.onItemRemoved(batchId);
                }
                appCompatTextView.setVisibility(0);
                view2.setVisibility(0);
                appCompatImageView.setVisibility(8);
                // The count is shown as text; a null count appears as "null".
                appCompatTextView.setText(String.valueOf(videoDetailsBucket.getBatchCount()));
            } else {
                appCompatTextView.setVisibility(8);
                view2.setVisibility(8);
                appCompatImageView.setVisibility(0);
            }
            if (Intrinsics.areEqual(videoDetailsBucket.isNewVideo(), Boolean.TRUE)) {
                videoViewHolder.newBadge.setVisibility(0);
            } else {
                videoViewHolder.newBadge.setVisibility(8);
            }
            // The File is built once from the path and shared by the click listeners. Nothing here
            // checks that it exists.
            File file = new File(videoDetailsBucket.getVideoPath());
            // The background is set only when gridView is true and is never reset here, so a
            // recycled holder keeps it.
            if (downloadItem.gridView) {
                videoViewHolder.cardView.setBackgroundResource(2131231435);
            }
            String videoPath = videoDetailsBucket.getVideoPath();
            String videoName = videoDetailsBucket.getVideoName();
            // The type checks are case-sensitive substring tests on the name. For example,
            // "clip.MP3" matches neither ".mp3" nor ".jpg" and falls to the last branch.
            boolean isMp3 = StringsKt.contains(videoName, ".mp3", false);
            AppCompatImageView appCompatImageView2 = videoViewHolder.thumbnail;
            View view3 = videoViewHolder.lottieView;
            View view4 = videoViewHolder.itemView;
            if (isMp3) {
                appCompatImageView2.setVisibility(8);
                view3.setVisibility(0);
            } else if (StringsKt.contains(videoName, ".jpg", false)) {
                view3.setVisibility(8);
                appCompatImageView2.setVisibility(0);
                // Glide shows a copy of the request at 0.4 of the target size as a thumbnail while
                // the full image decodes. The .jpg branch also shows a placeholder and the same
                // drawable on error.
                BaseRequestOptions sizeOptions = Glide.with(view4.getContext()).as(Drawable.class).sizeMultiplier(0.4f);
                Intrinsics.checkNotNullExpressionValue(sizeOptions, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) sizeOptions;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(view4.getContext()).as(Drawable.class).load(videoPath).centerCrop()).thumbnail(thumbnailRequest).placeholder(2131231269)).error(2131231269)).into(appCompatImageView2);
            } else {
                // All remaining names, videos included, load from the path through Glide with disk
                // caching of the decoded result and no placeholder or error drawable. The
                // animation view is hidden in both image branches.
                view3.setVisibility(8);
                appCompatImageView2.setVisibility(0);
                BaseRequestOptions sizeOptions2 = Glide.with(view4.getContext()).as(Drawable.class).sizeMultiplier(0.4f);
                Intrinsics.checkNotNullExpressionValue(sizeOptions2, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest2 = (RequestBuilder) sizeOptions2;
                ((RequestBuilder) ((RequestBuilder) Glide.with(view4.getContext()).as(Drawable.class).load(videoPath).centerCrop()).thumbnail(thumbnailRequest2).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(appCompatImageView2);
            }
            if (checkBox != null) {
                // A null isChecked shows as unchecked.
                checkBox.setChecked(Intrinsics.areEqual(videoDetailsBucket.isChecked(), Boolean.TRUE));
            }
            boolean isMp4 = StringsKt.contains(videoDetailsBucket.getVideoName(), ".mp4", false);
            TextView appCompatTextView2 = videoViewHolder.nameText;
            TextView textView = videoViewHolder.sizeText;
            // .mp3 and .mp4 names each get their own type icon; every other name, .jpg included,
            // gets a third one. The shown name is cut at its last dot: "song.final.mp3" shows
            // "song.final", and a name without a dot is shown whole.
            if (isMp4 || StringsKt.contains(videoDetailsBucket.getVideoName(), ".mp3", false)) {
                if (StringsKt.contains(videoDetailsBucket.getVideoName(), ".mp3", false)) {
                    String videoName2 = videoDetailsBucket.getVideoName();
                    appCompatTextView2.setText(StringsKt.substringBeforeLast(videoName2, ".", videoName2));
                    appCompatImageView.setImageResource(2131231196);
                } else {
                    String videoName3 = videoDetailsBucket.getVideoName();
                    appCompatTextView2.setText(StringsKt.substringBeforeLast(videoName3, ".", videoName3));
                    appCompatImageView.setImageResource(2131231265);
                }
                // Every branch shows the size through AppUtils.formatFileSize.
                textView.setText(AppUtils.formatFileSize(videoDetailsBucket.getVideoSize()));
            } else {
                String videoName4 = videoDetailsBucket.getVideoName();
                appCompatTextView2.setText(StringsKt.substringBeforeLast(videoName4, ".", videoName4));
                appCompatImageView.setImageResource(2131231232);
                textView.setText(AppUtils.formatFileSize(videoDetailsBucket.getVideoSize()));
            }
            // Listeners get the index stored by setItems, not the holder's current adapter
            // position. The two match as long as items changes only through setItems.
            int i2 = downloadItem.position;
            if (view != null) {
                view.setOnClickListener(new ThrottledClickListener(videoViewHolder, videoItemListener, file, videoDetailsBucket, i2));
            }
            // Item click and long click both get the shared BooleanRef. Long click also receives
            // fromSearch, and neither receives the File on the long-click side.
            view4.setOnClickListener(new VideoClickListener2(booleanRef, videoViewHolder, i2, videoDetailsBucket, videoItemListener, file));
            view4.setOnLongClickListener(new SelectionLongClickListener(downloadItem.fromSearch, booleanRef, videoViewHolder, i2, videoDetailsBucket, videoItemListener));
            if (checkBox != null) {
                checkBox.setOnClickListener(new MultiActionClickListener(videoViewHolder, i2, videoDetailsBucket, videoItemListener));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        boolean z = this.isCompact;
        // i2 is the ID reported when a lookup fails. The first lookup in each layout relies on
        // this starting value, and the others set i2 before or after their own lookup.
        int i2 = 2131361943;
        if (z) {
            // For the compact layout, every required child is checked for presence only. The root
            // itself must be a CardView for the cast below.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558525, parent, false);
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131361943)) != null) {
                if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131361942)) != null) {
                    if (((CardView) ViewBindings.findChildViewById(view, 2131362045)) != null) {
                        if (((MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362049)) != null) {
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362113)) != null) {
                                if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362410)) != null) {
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362416)) != null) {
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362428)) != null) {
                                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362460)) != null) {
                                                if (((LottieAnimationView) ViewBindings.findChildViewById(view, 2131362624)) != null) {
                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362730)) != null) {
                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363325)) != null) {
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363367)) != null) {
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363382)) != null) {
                                                                    return new VideoViewHolder(new TabsSwipeCallback((CardView) view));
                                                                }
                                                                i2 = 2131363382;
                                                            } else {
                                                                i2 = 2131363367;
                                                            }
                                                        } else {
                                                            i2 = 2131363325;
                                                        }
                                                    } else {
                                                        i2 = 2131362730;
                                                    }
                                                } else {
                                                    i2 = 2131362624;
                                                }
                                            } else {
                                                i2 = 2131362460;
                                            }
                                        } else {
                                            i2 = 2131362428;
                                        }
                                    } else {
                                        i2 = 2131362416;
                                    }
                                } else {
                                    i2 = 2131362410;
                                }
                            } else {
                                i2 = 2131362113;
                            }
                        } else {
                            i2 = 2131362049;
                        }
                    } else {
                        i2 = 2131362045;
                    }
                } else {
                    i2 = 2131361942;
                }
            }
            String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i2));
            throw new NullPointerException(strConcat);
        }
        // The full layout checks a different constraint layout ID and one extra text view, and its
        // root must be a ConstraintLayout, which goes to ActionAdapter.
        View view2 = LayoutInflater.from(parent.getContext()).inflate(2131558524, parent, false);
        if (((AppCompatImageView) ViewBindings.findChildViewById(view2, 2131361943)) != null) {
            if (((AppCompatTextView) ViewBindings.findChildViewById(view2, 2131361942)) != null) {
                if (((CardView) ViewBindings.findChildViewById(view2, 2131362045)) != null) {
                    if (((MaterialCheckBox) ViewBindings.findChildViewById(view2, 2131362049)) != null) {
                        i2 = 2131362101;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view2, 2131362101)) != null) {
                            if (((AppCompatImageView) ViewBindings.findChildViewById(view2, 2131362410)) != null) {
                                if (((AppCompatImageView) ViewBindings.findChildViewById(view2, 2131362416)) != null) {
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view2, 2131362428)) != null) {
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(view2, 2131362460)) != null) {
                                            if (((LottieAnimationView) ViewBindings.findChildViewById(view2, 2131362624)) != null) {
                                                if (((AppCompatImageView) ViewBindings.findChildViewById(view2, 2131362730)) != null) {
                                                    i2 = 2131363320;
                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view2, 2131363320)) != null) {
                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view2, 2131363325)) != null) {
                                                            i2 = 2131363367;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view2, 2131363367)) != null) {
                                                                i2 = 2131363382;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view2, 2131363382)) != null) {
                                                                    return new VideoViewHolder(new ActionAdapter((ConstraintLayout) view2));
                                                                }
                                                            }
                                                        } else {
                                                            i2 = 2131363325;
                                                        }
                                                    }
                                                } else {
                                                    i2 = 2131362730;
                                                }
                                            } else {
                                                i2 = 2131362624;
                                            }
                                        } else {
                                            i2 = 2131362460;
                                        }
                                    } else {
                                        i2 = 2131362428;
                                    }
                                } else {
                                    i2 = 2131362416;
                                }
                            } else {
                                i2 = 2131362410;
                            }
                        }
                    } else {
                        i2 = 2131362049;
                    }
                } else {
                    i2 = 2131362045;
                }
            } else {
                i2 = 2131361942;
            }
        }
        String strConcat2 = "Missing required view with ID: ".concat(view2.getResources().getResourceName(i2));
        throw new NullPointerException(strConcat2);
    }

    /**
     * The flag is set on every bucket in videoDetails, then all rows are rebound so their
     * checkboxes update. selectionMode is left unchanged, and an empty list only triggers the
     * rebind.
     */
    public final void selectAll(boolean checked) {
        Iterator it = videoDetails.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else {
                ((VideoDetailsBucket) it.next()).setChecked(Boolean.valueOf(checked));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each call turns selection mode off, keeps the list reference for selectAll, and rebuilds
     * items with running indexes 0, 1, 2 and so on. Both fields are set before
     * notifyDataSetChanged, so the following creates and binds see the new values.
     */
    public final void setItems(List detailsList, app.media.VideoItemListener recyclerViewClickInterface, boolean isCompact) {
        Intrinsics.checkNotNullParameter(detailsList, "detailsList");
        Intrinsics.checkNotNullParameter(recyclerViewClickInterface, "recyclerViewClickInterface");
        this.selectionMode = false;
        this.videoDetails = detailsList;
        this.isCompact = isCompact;
        ArrayList arrayList = this.items;
        arrayList.clear();
        if (arrayList.isEmpty()) {
            int i = 0;
            for (Object obj : detailsList) {
                int i2 = i + 1;
                // Guards against the index counter overflowing past Int.MAX_VALUE entries.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each DownloadItem gets its bucket, the compact flag, the shared listener, a
                // fixed false, and its index i, which is what its row's listeners receive.
                arrayList.add(new DownloadItem((VideoDetailsBucket) obj, isCompact, recyclerViewClickInterface, false, i));
                i = i2;
            }
        }
        notifyDataSetChanged();
    }
}

/*
 * Feeds a RecyclerView from one of seven item sources. The constructor that builds the adapter
 * fixes the mode and stores it in viewType. Every override switches on that mode: getItemCount
 * reads the size of whichever field holds the rows, onCreateViewHolder inflates the matching row
 * layout and holder, and onBindViewHolder fills that holder. Each bind branch casts the untyped
 * fields items, data and extra back to the types its constructor stored. Two modes show story
 * media with download, share and delete controls, set by whether the file already sits in a
 * download folder; downloads start through bindStoryImage or loadStoryImage. The other modes show
 * gallery paths, selectable text chips, asset-backed categories, masked previews, and filter
 * previews drawn from a shared thumbnail.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.analytics.MultiTypeHolder;
import app.callbacks3.ClickHandler;
import app.callbacks3.DownloadStatusListener;
import app.layout.CardItemBinding;
import app.layout.CueSubtitle;
import app.player.controls.ControlClickListener;
import app.player.controls.StoryClickListener;
import app.ui.AppConstants;
import app.ui.UrlClassifier;
import app.ui.click.ActionClickHandler;

import bio.BioViewHolder;
import colors.ColorPicker;
import downloads.TypedAttributes;
import misavex.MaskLoadListener;
import misavex.MaskViewHolder;
import misavex.PresetViewHolder;
import listeners.DownloadEventListener;
import listeners.StoryDownloadListener;
import stories.HashTagSubCategoryBinding;
import widgets.MenuItemBinding;
import widgets.RecentTabBinding;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.view.MaskableFrameLayout;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorImage;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelBio;
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelStoryRes;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelCandidates;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelImageVersion;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelItemInstagramStory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.text.StringsKt;

/**
 * The adapter uses the raw type, so holders arrive as plain RecyclerView.ViewHolder. Each bind
 * branch casts to the holder class its create branch returned, and a holder from another mode
 * would throw ClassCastException.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter {
    // Chosen by the constructor; selects the layout, binding and data shape used for every item.
    public final int viewType;
    /**
     * Final per-mode slot that holds a story or image ArrayList, a category List, a String array
     * of labels, or another helper object, depending on the constructor. getItemCount reads it in
     * modes 0, 1, 4, 5 and 6.
     */
    public final Object items;
    /**
     * Second per-mode slot. In modes 2 and 3 it is the row list that getItemCount reads. In modes
     * 0, 1, 4 and 6 it is the Context or Activity used for assets and filters. The no-argument
     * constructor leaves it null.
     */
    public Object data;
    /**
     * Third per-mode slot: the download folder path in modes 0 and 1, a media-kind string in mode
     * 2, the item callback in mode 3, and the filter helper in mode 6. In mode 5 it starts null
     * and holds a Uri that bind draws only once something has set it.
     */
    public Object extra;

    /**
     * Mode 3: data holds the strings shown as rows and extra holds the callback. items starts as
     * an empty list that binding treats as the selection, so a row is highlighted only when its
     * exact string is in that list.
     */
    public MultiViewAdapter(List list, util.ItemSelectCallback itemCallback) {
        this.viewType = 3;
        this.data = list;
        this.extra = itemCallback;
        this.items = new ArrayList<>();
    }

    // Starts downloading a story file into targetPath under fileName (the name the tile checks,
    // shares, shows and deletes) and attaches the download listeners.
    public static final void loadStoryImage(MultiViewAdapter adapter, String imageUrl, String targetPath, String fileName, HashTagSubCategoryBinding binding) {
        // Works like bindStoryImage, but the progress and completion listeners receive the row
        // binding and the file name instead of a holder and position. Every listener is attached
        // before start is called.
        downloader.DownloadRequest request = downloader.Downloader.download(imageUrl, targetPath, fileName).build();
        request.setOnStartOrResumeListener(new DownloadStatusListener(5));
        request.setOnPauseListener(new DownloadStatusListener(6));
        request.setOnProgressListener(new DownloadEventListener(25, binding));
        request.start(new TypedAttributes(binding, adapter, fileName, 20));
    }

    // Scales the bitmap so that its longer side is 500 px, keeping the aspect ratio.
    public static Bitmap scaleToFit(Bitmap bitmap) {
        // Longer side becomes 500 px. For example, 1000x400 gives ratio 2.5 and a result of
        // 500x200, while 300x600 gives ratio 0.5 and 250x500. Smaller images are enlarged the same
        // way, so 200x100 becomes 500x250.
        int dstWidth = bitmap.getWidth();
        int dstHeight = bitmap.getHeight();
        // Float division keeps the fraction here, where integer division would turn 300/600 into
        // 0. A square bitmap has ratio 1.0, fails the > test and comes out 500x500.
        float widthToHeightRatio = ((float) dstWidth) / dstHeight;
        if (((double) widthToHeightRatio) > 1.0d) {
            dstWidth = 500;
            // The int cast truncates, so 900x300 (ratio 3.0) gives 500/3.0 = 166.67, which becomes
            // a height of 166.
            dstHeight = (int) (500 / widthToHeightRatio);
        } else {
            dstWidth = (int) (500 * widthToHeightRatio);
            dstHeight = 500;
        }
        // Passing true asks for bilinear filtering while resampling, which smooths the result when
        // shrinking or enlarging.
        Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
        return bitmapScaled;
    }

    /**
     * Mode 6, served by the default branches: items is the label array whose length is the row
     * count, data is the Activity passed to each filter, and extra is a filter helper created
     * here.
     */
    public MultiViewAdapter(Activity activity, String[] strArr) {
        this.viewType = 6;
        this.data = activity;
        this.items = strArr;
        this.extra = new MenuItemBinding(16, false);
    }

    /**
     * Mode 1: items holds story entries with an id and a media type. extra is the download folder
     * under external storage, where bind looks for story_<id> with .mp4 or .png.
     */
    public MultiViewAdapter(Context context, ArrayList arrayList) {
        this.viewType = 1;
        this.data = context;
        this.items = arrayList;
        this.extra = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/";
    }

    /**
     * Mode 0 uses the same folder as mode 1, but each entry carries its own file name. Its local
     * copy is named story_ followed by that name.
     */
    public MultiViewAdapter(AppCompatActivity activity, ArrayList arrayList) {
        this.viewType = 0;
        this.data = activity;
        this.items = arrayList;
        this.extra = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/";
    }

    /**
     * Mode 2: data is the list of media paths and sets the row count. extra is a kind string, and
     * when it equals "video" every row shows the play badge.
     */
    public MultiViewAdapter(List list, String str, M1_2 whatsAppHelper) {
        this.viewType = 2;
        this.data = list;
        this.extra = str;
        this.items = whatsAppHelper;
    }

    /**
     * Mode 5: items starts empty, so the list shows nothing until entries are added to that list.
     * data and extra stay null here.
     */
    public MultiViewAdapter() {
        this.viewType = 5;
        this.items = new ArrayList<>();
    }

    /**
     * Mode 4: items holds the category entries, and data is the Context whose assets supply each
     * category image.
     */
    public MultiViewAdapter(Context context, List itemSource) {
        this.viewType = 4;
        this.data = context;
        this.items = itemSource;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        // Only mode 4 reports the position itself as the item id, so an id changes if rows shift.
        // Every other mode falls back to the base class, which returns NO_ID.
        switch (this.viewType) {
            case 4:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // The viewType argument is never read. The adapter's own mode picks the layout, so every
        // row in one adapter uses the same holder class.
        switch (this.viewType) {
            case 0:
                return new ProgressItemHolder(HashTagSubCategoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            case 1:
                // Mode 1 shares mode 0's tile layout, but its holder also keeps this adapter, and
                // the bind branch reads the folder path through that reference.
                return new OwnedViewHolder(this, HashTagSubCategoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            case 2: {
                // Rows are inflated with attach set to false because RecyclerView attaches each
                // row itself. Each required child is then looked up by id.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558597, viewGroup, false);
                // Holds the id currently being looked up, so the exception below names the first
                // child that was not found.
                int i10 = 2131362466;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(viewInflate, 2131362466);
                if (shapeableImageView != null) {
                    i10 = 2131362467;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362467);
                    if (appCompatImageView != null) {
                        // The root is cast to ConstraintLayout, so this layout's root view must be
                        // of that type.
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                        return new ConstraintViewHolder2(new MultiTypeHolder(constraintLayout, shapeableImageView, appCompatImageView, 14));
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the id left in
                // i10 into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
            }
            case 3: {
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558596, viewGroup, false);
                int i11 = 2131362425;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate2, 2131362425);
                if (appCompatImageView2 != null) {
                    i11 = 2131363372;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, 2131363372);
                    if (appCompatTextView != null) {
                        // The holder receives this adapter, and bind checks that adapter's items
                        // list to decide the selected state.
                        return new ClickableViewHolder(this, new CardItemBinding((ConstraintLayout) viewInflate2, appCompatImageView2, appCompatTextView, 2));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i11)));
            }
            case 4: {
                View viewInflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558571, viewGroup, false);
                int i12 = 2131362044;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewInflate3, 2131362044);
                if (materialCardView != null) {
                    i12 = 2131362484;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate3, 2131362484);
                    if (appCompatImageView3 != null) {
                        i12 = 2131363240;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131363240);
                        if (textView != null) {
                            // All three lookups must succeed before the holder is built around a
                            // RelativeLayout root. A missing child leaves its id in i12 for the
                            // exception below.
                            return new BioViewHolder(new RecentTabBinding((RelativeLayout) viewInflate3, materialCardView, appCompatImageView3, textView, 13));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(i12)));
            }
            case 5: {
                View viewInflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558581, viewGroup, false);
                int i13 = 2131362393;
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate4, 2131362393);
                if (appCompatImageView4 != null) {
                    i13 = 2131362648;
                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate4, 2131362648);
                    if (appCompatImageView5 != null) {
                        i13 = 2131362647;
                        MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) ViewBindings.findChildViewById(viewInflate4, 2131362647);
                        if (maskableFrameLayout != null) {
                            i13 = 2131362871;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate4, 2131362871);
                            if (progressBar != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) viewInflate4;
                                CueSubtitle cueSubtitle = new CueSubtitle(relativeLayout, appCompatImageView4, appCompatImageView5, maskableFrameLayout, progressBar, 0);
                                // The holder is built from the root view alone, and its binding
                                // field is assigned before the holder is returned, so bind can
                                // read it.
                                MaskViewHolder maskViewHolder = new MaskViewHolder(relativeLayout);
                                maskViewHolder.binding = cueSubtitle;
                                return maskViewHolder;
                            }
                        }
                    }
                }
                // Four lookups must all succeed, and i13 ends up holding the id of the first one
                // that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(i13)));
            }
            default: {
                // The default branch serves mode 6, the filter preset rows.
                View viewInflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558582, viewGroup, false);
                int i14 = 2131362418;
                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate5, 2131362418);
                if (appCompatImageView6 != null) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) viewInflate5;
                    i14 = 2131363198;
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(viewInflate5, 2131363198);
                    if (shapeableImageView2 != null) {
                        i14 = 2131363327;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate5, 2131363327);
                        if (appCompatTextView2 != null) {
                            com.google.firebase.messaging.u_2 presetItemBinding = new com.google.firebase.messaging.u_2(relativeLayout2, appCompatImageView6, shapeableImageView2, appCompatTextView2, 14);
                            PresetViewHolder presetViewHolder = new PresetViewHolder(relativeLayout2);
                            // Like the mode 5 holder, the binding is assigned after construction
                            // and before return, because bind reads it from the holder.
                            presetViewHolder.binding = presetItemBinding;
                            return presetViewHolder;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate5.getResources().getResourceName(i14)));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Each branch casts the holder to the class its create branch built and reads items, data
        // or extra as the types its constructor stored.
        switch (this.viewType) {
            case 0: {
                ProgressItemHolder progressItemHolder = (ProgressItemHolder) viewHolder;
                ArrayList arrayList = (ArrayList) this.items;
                // Calling into on a recycled image view replaces any earlier request on that view,
                // so a fast scroll does not leave an old story image in place.
                Glide.with(progressItemHolder.itemView.getContext()).load(((ModelStoryRes) arrayList.get(position)).getUrl()).into((ShapeableImageView) progressItemHolder.binding.tvStoryImg);
                // A name containing .mp4 anywhere, compared case-sensitively because ignoreCase is
                // false, shows the play icon. The visibility value 0 is VISIBLE and 8 is GONE.
                String fileName = ((ModelStoryRes) arrayList.get(position)).getFileName();
                ((AppCompatImageView) progressItemHolder.binding.playIcon).setVisibility(StringsKt.contains(fileName, ".mp4", false) ? 0 : 8);
                // The tile shows as downloaded when the folder holds story_ plus the file name:
                // the download layout becomes visible and the download icon is gone, and the
                // reverse otherwise. The check runs on every bind, so a finished download appears
                // once the row is rebound.
                if (new File((String) this.extra, "story_" + ((ModelStoryRes) arrayList.get(position)).getFileName()).exists()) {
                    ((LinearLayout) progressItemHolder.binding.downloadLayout).setVisibility(0);
                    ((AppCompatImageView) progressItemHolder.binding.downloadIvFB).setVisibility(8);
                } else {
                    ((LinearLayout) progressItemHolder.binding.downloadLayout).setVisibility(8);
                    ((AppCompatImageView) progressItemHolder.binding.downloadIvFB).setVisibility(0);
                }
                ((AppCompatImageView) progressItemHolder.binding.downloadIvFB).setOnClickListener(new app.adapter2.StoryClickListener(this, position, progressItemHolder, 0));
                ((AppCompatImageView) progressItemHolder.binding.shareIvFB).setOnClickListener(new ControlClickListener(this, position, 1));
                ((AppCompatImageView) progressItemHolder.binding.deleteIvFB).setOnClickListener(new app.adapter2.StoryClickListener(this, position, progressItemHolder, 1));
                // All four click listeners are replaced on every bind, so a recycled tile never
                // keeps the position of the row it showed before.
                progressItemHolder.itemView.setOnClickListener(new app.adapter2.StoryClickListener(this, position, progressItemHolder, 2));
                return;
            }
            case 1: {
                OwnedViewHolder ownedViewHolder = (OwnedViewHolder) viewHolder;
                Object obj = ((ArrayList) this.items).get(position);
                ModelItemInstagramStory modelItemInstagramStory = (ModelItemInstagramStory) obj;
                ModelImageVersion image_versions2;
                ArrayList<ModelCandidates> candidates;
                ModelCandidates modelCandidates;
                // The thumbnail URL is the first candidate of the image versions. A null at any
                // step of that chain makes null the load model.
                RequestBuilder requestBuilderN = Glide.with(ownedViewHolder.itemView.getContext()).load(((image_versions2 = modelItemInstagramStory.getImage_versions2()) == null || (candidates = image_versions2.getCandidates()) == null || (modelCandidates = candidates.get(0)) == null) ? null : modelCandidates.getUrl());
                requestBuilderN.into((ShapeableImageView) ownedViewHolder.binding.tvStoryImg);
                ((AppCompatImageView) ownedViewHolder.binding.playIcon).setVisibility(modelItemInstagramStory.getMedia_type() == 2 ? 0 : 8);
                // Media type 2 marks a video, which shows the play icon and is saved as .mp4. Any
                // other type is saved as .png. For example, id 42 with type 2 maps to
                // story_42.mp4.
                String transform;
                if (modelItemInstagramStory.getMedia_type() == 2) {
                    transform = "story_" + modelItemInstagramStory.getId() + ".mp4";
                } else {
                    transform = "story_" + modelItemInstagramStory.getId() + ".png";
                }
                // The folder comes from the holder's adapter reference, which onCreateViewHolder
                // set to this adapter.
                MultiViewAdapter adapter = ownedViewHolder.adapter;
                if (new File((String) adapter.extra, transform).exists()) {
                    ((LinearLayout) ownedViewHolder.binding.downloadLayout).setVisibility(0);
                    ((AppCompatImageView) ownedViewHolder.binding.downloadIvFB).setVisibility(8);
                } else {
                    ((LinearLayout) ownedViewHolder.binding.downloadLayout).setVisibility(8);
                    ((AppCompatImageView) ownedViewHolder.binding.downloadIvFB).setVisibility(0);
                }
                ((AppCompatImageView) ownedViewHolder.binding.downloadIvFB).setOnClickListener(new ClickHandler(adapter, modelItemInstagramStory, ownedViewHolder, 2));
                ((AppCompatImageView) ownedViewHolder.binding.shareIvFB).setOnClickListener(new ActionClickHandler(adapter, 13, transform));
                ((AppCompatImageView) ownedViewHolder.binding.deleteIvFB).setOnClickListener(new ClickHandler(adapter, transform, ownedViewHolder, 3));
                // Share, delete and the item listener all receive the same computed name, so they
                // act on the file whose presence was just checked. The download listener receives
                // the story model instead.
                ownedViewHolder.itemView.setOnClickListener(new StoryClickListener(adapter, transform, modelItemInstagramStory, ownedViewHolder, 1));
                return;
            }
            case 2: {
                ConstraintViewHolder2 constraintViewHolder2 = (ConstraintViewHolder2) viewHolder;
                // This second request loads at 0.4 of the target size and serves as a quick
                // thumbnail until the full request finishes.
                com.bumptech.glide.request.BaseRequestOptions baseRequestOptionsSizeMultiplier = Glide.with(constraintViewHolder2.itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4f);
                RequestBuilder thumbnailRequest = (RequestBuilder) baseRequestOptionsSizeMultiplier;
                RequestManager requestManager = Glide.with(constraintViewHolder2.itemView.getContext());
                List paths = (List) this.data;
                // The full request uses the path as its model, disk-caches the decoded resource,
                // keeps the memory cache on, center-crops the image, and shows a placeholder
                // drawable while loading.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load((String) paths.get(position))
                        .thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).skipMemoryCache(false)).centerCrop()).placeholder(2131231447);
                request.into((ShapeableImageView) constraintViewHolder2.binding.secondary);
                // The play badge appears when extra is "video" or the path ends with .mp4,
                // compared case-sensitively. "video".equals is null-safe, so a null extra simply
                // falls through to the suffix test.
                if ("video".equals(this.extra) || StringsKt.endsWith((String) paths.get(position), ".mp4", false)) {
                    ((AppCompatImageView) constraintViewHolder2.binding.tertiary).setVisibility(0);
                } else {
                    ((AppCompatImageView) constraintViewHolder2.binding.tertiary).setVisibility(8);
                }
                ((ShapeableImageView) constraintViewHolder2.binding.secondary).setOnClickListener(new ControlClickListener(this, position, 2));
                return;
            }
            case 3: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) viewHolder;
                // Row text comes from data, and a row counts as selected when its string is in the
                // adapter's items list by equals. Duplicate strings in data are therefore
                // highlighted together.
                String str = (String) ((List) this.data).get(position);
                CardItemBinding cardItemBinding = clickableViewHolder.binding;
                cardItemBinding.textView.setText(str);
                if (((ArrayList) clickableViewHolder.adapter.items).contains(str)) {
                    // Both branches set the background, the icon and the text color, so a recycled
                    // row never keeps the other state's look.
                    cardItemBinding.textView.setBackgroundResource(2131231426);
                    cardItemBinding.imageView.setImageResource(2131231263);
                    cardItemBinding.textView.setTextColor(clickableViewHolder.itemView.getContext().getColor(2131099681));
                } else {
                    cardItemBinding.textView.setBackgroundResource(2131231427);
                    cardItemBinding.imageView.setImageResource(2131231262);
                    cardItemBinding.textView.setTextColor(clickableViewHolder.itemView.getContext().getColor(2131100540));
                }
                return;
            }
            case 4: {
                BioViewHolder bioViewHolder = (BioViewHolder) viewHolder;
                Context context = bioViewHolder.itemView.getContext();
                Resources resources;
                Configuration configuration = (context == null || (resources = context.getResources()) == null) ? null : resources.getConfiguration();
                // uiMode is masked with 48 (UI_MODE_NIGHT_MASK) and compared to 32
                // (UI_MODE_NIGHT_YES), so i10 is 1 only in night mode.
                int i10 = (configuration.uiMode & 48) == 32 ? 1 : 0;
                RecentTabBinding recentTabBinding = bioViewHolder.binding;
                // In day mode the card stroke width is set to 0. In night mode the width is left
                // as it currently is.
                if (i10 == 0) {
                    ((MaterialCardView) recentTabBinding.cardView).setStrokeWidth(0);
                }
                // The entry is found by getBindingAdapterPosition, the holder's current position
                // within this adapter.
                ModelBio modelBio = (ModelBio) ((List) this.items).get(bioViewHolder.getBindingAdapterPosition());
                // A null category name sets null text. Otherwise the name is trimmed of
                // surrounding whitespace before it is shown.
                String catagryName = modelBio.getCatagryName();
                ((TextView) recentTabBinding.textView).setText(catagryName != null ? catagryName.trim() : null);
                // A color string is fetched and parsed on every bind. Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                int color = Color.parseColor(ColorPicker.getColorString());
                ((MaterialCardView) recentTabBinding.cardView).setCardBackgroundColor(color);
                try {
                    // The image name is treated as a path inside the assets of the Context held in
                    // data, and the drawable is decoded straight from the opened stream.
                    String catagryImage = modelBio.getCatagryImage();
                    // A null image name is opened as an empty asset path. Any IOException from
                    // open or decode is printed and the image is cleared. The stream is
                    // closed only when decoding returns normally.
                    InputStream inputStreamOpen = ((Context) this.data).getAssets().open(catagryImage == null ? "" : catagryImage);
                    ((AppCompatImageView) recentTabBinding.imageView).setImageDrawable(Drawable.createFromStream(inputStreamOpen, null));
                    inputStreamOpen.close();
                } catch (IOException e10) {
                    e10.printStackTrace();
                    ((AppCompatImageView) recentTabBinding.imageView).setImageDrawable(null);
                }
                // The listener receives the bound model and the position argument, so a click acts
                // on the entry shown in this bind.
                bioViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, position, modelBio, 3));
                return;
            }
            case 5: {
                MaskViewHolder maskViewHolder = (MaskViewHolder) viewHolder;
                ((MaskableFrameLayout) maskViewHolder.binding.maskableFrame).setMask(null);
                ((MaskableFrameLayout) maskViewHolder.binding.maskableFrame).setMask(2131231304);
                // The lock icon is loaded only when a Uri has been set in extra. Until then the
                // icon keeps whatever image it already had.
                if (this.extra != null) {
                    Glide.with(maskViewHolder.itemView.getContext()).load((Uri) this.extra).into((AppCompatImageView) maskViewHolder.binding.iconLock);
                }
                ((ProgressBar) maskViewHolder.binding.fontOrBitmaps).setVisibility(0);
                // The progress bar is made visible before the preview request starts. The
                // request's listener receives this holder, and Glide calls it when the load
                // succeeds or fails.
                RequestManager requestManager = Glide.with(maskViewHolder.itemView.getContext());
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
                synchronized (requestManager) {
                    requestManager.applyDefaultRequestOptions(requestOptions);
                }
                // Each row's preview model comes from the getPreview value of its entry in items.
                RequestBuilder requestBuilderN2 = requestManager.load(((DpCreatorImage) ((ArrayList) this.items).get(position)).getPreview())
                        .listener(new MaskLoadListener(maskViewHolder, 1));
                AppCompatImageView appCompatImageView = (AppCompatImageView) maskViewHolder.binding.data;
                requestBuilderN2.into(appCompatImageView);
                appCompatImageView.setOnClickListener(new ControlClickListener(this, position, 10));
                return;
            }
            default: {
                // Each row takes its label from the string array at this position and its preview
                // from the shared bitmap in UrlClassifier.thumbnail.
                PresetViewHolder presetViewHolder = (PresetViewHolder) viewHolder;
                com.google.firebase.messaging.u_2 presetItemBinding = presetViewHolder.binding;
                ((AppCompatTextView) presetItemBinding.J).setText(((String[]) this.items)[position]);
                AppCompatImageView previewImage = (ShapeableImageView) presetItemBinding.I;
                Activity activity = (Activity) this.data;
                MenuItemBinding filters = (MenuItemBinding) this.extra;
                // Position 0 shows the thumbnail unfiltered at its own size. Positions 1 to 11
                // first shrink or enlarge it with scaleToFit and then apply the filter with the
                // same number. Any later position leaves the image view as it was.
                switch (position) {
                    case 0:
                        previewImage.setImageBitmap(UrlClassifier.thumbnail);
                        break;
                    case 1: {
                        Bitmap bitmap = UrlClassifier.thumbnail;
                        // The full thumbnail is rescaled and refiltered on every bind of these
                        // rows, including when a row scrolls back into view.
                        previewImage.setImageBitmap(filters.applyFilter1(activity, scaleToFit(bitmap)));
                        break;
                    }
                    case 2: {
                        Bitmap bitmap2 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter2(activity, scaleToFit(bitmap2)));
                        break;
                    }
                    case 3: {
                        Bitmap bitmap3 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter3(activity, scaleToFit(bitmap3)));
                        break;
                    }
                    case 4: {
                        Bitmap bitmap4 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter4(activity, scaleToFit(bitmap4)));
                        break;
                    }
                    case 5: {
                        Bitmap bitmap5 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter5(activity, scaleToFit(bitmap5)));
                        break;
                    }
                    case 6: {
                        Bitmap bitmap6 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter6(activity, scaleToFit(bitmap6)));
                        break;
                    }
                    case 7: {
                        Bitmap bitmap7 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter7(activity, scaleToFit(bitmap7)));
                        break;
                    }
                    case 8: {
                        Bitmap bitmap8 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter8(activity, scaleToFit(bitmap8)));
                        break;
                    }
                    case 9: {
                        Bitmap bitmap9 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter9(activity, scaleToFit(bitmap9)));
                        break;
                    }
                    case 10: {
                        Bitmap bitmap10 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter10(activity, scaleToFit(bitmap10)));
                        break;
                    }
                    case 11: {
                        Bitmap bitmap11 = UrlClassifier.thumbnail;
                        previewImage.setImageBitmap(filters.applyFilter11(activity, scaleToFit(bitmap11)));
                        break;
                    }
                    default:
                        break;
                }
                // The listener receives this holder and position. The highlight below reads the
                // shared AppConstants.selectedFilterPosition, so a change to that position shows
                // only in rows that are rebound.
                presetViewHolder.itemView.setOnClickListener(new MultiActionClickListener(presetViewHolder, this, position, 6));
                // On the selected position, one image view becomes VISIBLE and the label takes one
                // color. On every other position that view is INVISIBLE (4), which keeps its space
                // so the row does not shift, and the label takes the other color.
                if (AppConstants.selectedFilterPosition == position) {
                    ((AppCompatImageView) presetItemBinding.H).setVisibility(0);
                    ((AppCompatTextView) presetItemBinding.J).setTextColor(androidx.core.content.ContextCompat.getColor(activity, 2131099689));
                    return;
                } else {
                    ((AppCompatImageView) presetItemBinding.H).setVisibility(4);
                    ((AppCompatTextView) presetItemBinding.J).setTextColor(androidx.core.content.ContextCompat.getColor(activity, 2131100561));
                    return;
                }
            }
        }
    }

    /**
     * Valid only in mode 0, where items holds story entries and extra holds the folder path. It
     * downloads the entry's URL as story_ plus its file name, the same name bind checks, so the
     * tile changes state when the row is next bound.
     */
    public void bindStoryImage(int position, ProgressItemHolder progressItemHolder) {
        ArrayList arrayList = (ArrayList) this.items;
        String url = ((ModelStoryRes) arrayList.get(position)).getUrl();
        String fileName = "story_" + ((ModelStoryRes) arrayList.get(position)).getFileName();
        downloader.DownloadRequest request = downloader.Downloader.download(url, (String) this.extra, fileName).build();
        request.setOnStartOrResumeListener(new DownloadStatusListener(5));
        request.setOnPauseListener(new DownloadStatusListener(6));
        // The progress listener receives the holder, and the completion listener also receives
        // this adapter and the position. All listeners are attached before start is called.
        request.setOnProgressListener(new DownloadEventListener(24, progressItemHolder));
        request.start(new StoryDownloadListener(progressItemHolder, this, position, 14));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Each mode counts the field its constructor filled with rows: items in modes 0, 1, 4, 5
        // and 6, and data in modes 2 and 3. In mode 3, items is the selection list, so selecting
        // strings never changes the count.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((List) this.data).size();
            case 3:
                return ((List) this.data).size();
            case 4:
                return ((List) this.items).size();
            case 5:
                return ((ArrayList) this.items).size();
            default:
                return ((String[]) this.items).length;
        }
    }
}

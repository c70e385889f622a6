/*
 * Feeds a RecyclerView in one of two modes fixed at construction. Mode 0 shows GeneralVideoInfo
 * rows with a checkbox, icons, a Glide thumbnail and a label filled by a background coroutine.
 * Every other mode shows String suggestions, with an optional header row at position 0. Both modes
 * share the items list and the hasHeader flag, which the two setters replace in place before
 * calling notifyDataSetChanged. In suggestion mode the header exists only when hasHeader is true
 * and the boolean read from StoriesStorage.prefs is true, so getItemCount, getItemViewType and
 * onBindViewHolder each re-read that preference and must agree on it.
 */
package app.adapter2;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.o1;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.StoriesStorage;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.RequestBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // 0: video info list, any other value: search suggestions
    public final int adapterType;
    /**
     * In suggestion mode this adds the header row when the preference is also on. In mode 0 it
     * decides whether onBindViewHolder loads thumbnails and names at all. setItemsFiltered
     * computes it from the data, and setItemsWithHeader takes it from the caller.
     */
    public boolean hasHeader;
    /**
     * Holds GeneralVideoInfo objects in mode 0 and Strings otherwise. The element type is never
     * checked, so callers must fill it to match adapterType or the casts in onBindViewHolder throw
     * ClassCastException.
     */
    public final ArrayList items;

    /**
     * Both switch branches build the same empty list, so the argument only sets adapterType.
     * Because items is final, the setters must clear and refill this one list.
     */
    public MultiTypeAdapter(int i) {
        this.adapterType = i;
        switch (i) {
            case 1:
                this.items = new ArrayList();
                break;
            default:
                this.items = new ArrayList();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // In suggestion mode the header adds one row only when the preference and hasHeader are
        // both true. For example, 5 suggestions with both set give 6 rows; with either false they
        // give 5.
        switch (this.adapterType) {
            case 0:
                return this.items.size();
            default:
                SharedPreferences sharedPreferences = StoriesStorage.prefs;
                // A null prefs object counts as the preference being off, so no header row can
                // appear before StoriesStorage.prefs is set.
                boolean z = sharedPreferences != null ? sharedPreferences.getBoolean("isAdtSiteHdVideoDownloaderApp", false) : false;
                ArrayList arrayList = this.items;
                if (!z) {
                    return arrayList.size();
                }
                boolean z2 = this.hasHeader;
                int size = arrayList.size();
                return z2 ? size + 1 : size;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.adapterType) {
            case 0:
                // In mode 0 each position is its own view type, and onCreateViewHolder ignores the
                // type in that mode, so every row still gets the same layout.
                return i;
            default:
                SharedPreferences sharedPreferences = StoriesStorage.prefs;
                boolean z = sharedPreferences != null ? sharedPreferences.getBoolean("isAdtSiteHdVideoDownloaderApp", false) : false;
                // Type 0 marks the header and is returned only at position 0, under the same two
                // conditions getItemCount uses to add that row. Every other row is type 1, which
                // gets the suggestion layout.
                return (z && i == 0 && this.hasHeader) ? 0 : 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.adapterType) {
            case 0:
                ArrayList arrayList = this.items;
                // An item whose videoResolution is exactly "-1" returns before anything is set, so
                // a recycled row keeps whatever its previous binding showed.
                if (Intrinsics.areEqual(((GeneralVideoInfo) arrayList.get(i)).videoResolution, "-1")) {
                    return;
                }
                // In mode 0, onCreateViewHolder either returns a TrustAllHostnameVerifier with
                // binding already assigned or throws, so this cast and the binding read below
                // hold.
                TrustAllHostnameVerifier viewHolder = (TrustAllHostnameVerifier) holder;
                GeneralVideoInfo item = (GeneralVideoInfo) arrayList.get(i);
                boolean z = this.hasHeader;
                if (item == null) {
                    return;
                }
                o1 o1Var = viewHolder.binding;
                ((CheckBox) o1Var.H).setChecked(item.selectedVideo);
                String str = item.videoLink;
                AppCompatImageView appCompatImageView = (AppCompatImageView) o1Var.I;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) o1Var.J;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) o1Var.K;
                // A null link, or one containing neither "_n.jpg?" nor "_n.webp?"
                // (case-sensitive), takes the first branch. The two branches set different
                // drawables on appCompatImageView and swap which of appCompatImageView2 and
                // appCompatImageView3 is visible; 0 is View.VISIBLE and 8 is View.GONE.
                if (str == null || (!StringsKt.contains(str, "_n.jpg?", false) && !StringsKt.contains(str, "_n.webp?", false))) {
                    appCompatImageView.setImageResource(2131231265);
                    appCompatImageView3.setVisibility(8);
                    appCompatImageView2.setVisibility(0);
                } else {
                    appCompatImageView.setImageResource(2131231232);
                    appCompatImageView3.setVisibility(0);
                    appCompatImageView2.setVisibility(8);
                }
                // The thumbnail, name and label are filled only when hasHeader is true and the
                // item has a thumb. Otherwise those views keep what an earlier bind put there.
                if (z) {
                    String str2 = item.videoLink;
                    // This is a case-sensitive substring test anywhere in the link. It picks both
                    // the target image view and which coroutine class fills the label.
                    boolean isMp4 = str2 != null ? StringsKt.contains(str2, "mp4", false) : false;
                    if (item.thumb != null) {
                        // RESOURCE caches the decoded, transformed image on disk rather than the
                        // source data. skipMemoryCache(false) keeps memory caching on.
                        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESOURCE;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) o1Var.M;
                        ConstraintLayout constraintLayout = (ConstraintLayout) o1Var.y;
                        // Links containing mp4 load center-cropped into appCompatImageView2.
                        // Others load uncropped into appCompatImageView3, matching whichever view
                        // the icon branch above made visible for a typical link.
                        if (isMp4) {
                            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(constraintLayout.getContext()).load(item.thumb).diskCacheStrategy(diskCacheStrategy)).skipMemoryCache(false)).centerCrop()).into(appCompatImageView2);
                            appCompatTextView.setText(item.videoName);
                            // A new scope on the IO dispatcher is created for each bind, and the
                            // item and holder are handed to the coroutine. No Job is kept, so this
                            // method neither waits for it nor cancels it.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoSizeLabelLoader(item, viewHolder, null));
                        } else {
                            ((RequestBuilder) ((RequestBuilder) Glide.with(constraintLayout.getContext()).load(item.thumb).diskCacheStrategy(diskCacheStrategy)).skipMemoryCache(false)).into(appCompatImageView3);
                            appCompatTextView.setText(item.videoName);
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoSizeLabelUpdater(item, viewHolder, null));
                        }
                    }
                }
                break;
            default:
                // The header row holds no data, so it stays as inflated.
                if (holder instanceof PlainViewHolder) {
                    return;
                }
                if (holder instanceof SearchSuggestionViewHolder) {
                    SharedPreferences sharedPreferences = StoriesStorage.prefs;
                    boolean z2 = sharedPreferences != null ? sharedPreferences.getBoolean("isAdtSiteHdVideoDownloaderApp", false) : false;
                    ArrayList arrayList2 = this.items;
                    if (z2) {
                        // With the header present, adapter position i maps to list index i - 1;
                        // for example, position 3 shows items.get(2). Position 0 never reaches
                        // this branch in that case, because it is typed 0 and so gets a
                        // PlainViewHolder.
                        Object obj = arrayList2.get(this.hasHeader ? i - 1 : i);
                        // A null entry in the list fails here with a NullPointerException rather
                        // than being bound.
                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        ((SearchSuggestionViewHolder) holder).bind((String) obj);
                    } else {
                        Object obj2 = arrayList2.get(i);
                        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                        ((SearchSuggestionViewHolder) holder).bind((String) obj2);
                    }
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.adapterType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558522, viewGroup, false);
                // i2 tracks the ID being looked up, so the exception below names the first
                // required child that is missing.
                int i2 = 2131362052;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, 2131362052);
                if (checkBox != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i2 = 2131362133;
                    // The CardView is only checked for presence; it is not kept in the binding.
                    if (((CardView) ViewBindings.findChildViewById(view, 2131362133)) != null) {
                        i2 = 2131362295;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362295);
                        if (appCompatImageView != null) {
                            i2 = 2131362380;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362380);
                            if (appCompatImageView2 != null) {
                                i2 = 2131362390;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362390);
                                if (appCompatImageView3 != null) {
                                    i2 = 2131363294;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363294);
                                    if (appCompatTextView != null) {
                                        i2 = 2131363296;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363296);
                                        if (appCompatTextView2 != null) {
                                            o1 o1Var = new o1(constraintLayout, checkBox, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatTextView, appCompatTextView2, 4);
                                            TrustAllHostnameVerifier viewHolder = new TrustAllHostnameVerifier(constraintLayout);
                                            // The binding is set after construction, and
                                            // onBindViewHolder reads it, so the holder must not be
                                            // returned before this line.
                                            viewHolder.binding = o1Var;
                                            return viewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returned null. getResourceName turns the numeric ID in
                // i2 into a readable resource name for the message.
                String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i2));
                throw new NullPointerException(strConcat);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // i5 holds the ID reported on failure. It starts at the ID checked by the one
                // lookup in each layout that has no branch of its own to set it, and other paths
                // reassign it before or after their lookup.
                int i5 = 2131363363;
                // Any non-zero view type gets a suggestion row. Only type 0, the header, falls
                // through to the header layout below.
                if (i != 0) {
                    View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558610, viewGroup, false);
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view2;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view2, 2131362452);
                    if (appCompatImageView4 != null) {
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view2, 2131363363);
                        if (appCompatTextView3 != null) {
                            i5 = 2131363364;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view2, 2131363364);
                            if (appCompatTextView4 != null) {
                                i5 = 2131363412;
                                View viewBelow = ViewBindings.findChildViewById(view2, 2131363412);
                                if (viewBelow != null) {
                                    // The holder receives this adapter alongside a binding of the
                                    // root and its four required children.
                                    return new SearchSuggestionViewHolder(this, new app.layout.CueSubtitle(constraintLayout2, appCompatImageView4, appCompatTextView3, appCompatTextView4, viewBelow, 2));
                                }
                            }
                        }
                    } else {
                        i5 = 2131362452;
                    }
                    String strConcat2 = "Missing required view with ID: ".concat(view2.getResources().getResourceName(i5));
                    throw new NullPointerException(strConcat2);
                }
                // For the header layout, its three children are checked for presence only, since
                // PlainViewHolder keeps just the root.
                View view3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558570, viewGroup, false);
                ConstraintLayout constraintLayout3 = (ConstraintLayout) view3;
                if (((AppCompatImageView) ViewBindings.findChildViewById(view3, 2131362447)) != null) {
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view3, 2131362452)) != null) {
                        if (((AppCompatTextView) ViewBindings.findChildViewById(view3, 2131363363)) != null) {
                            return new PlainViewHolder(constraintLayout3);
                        }
                    } else {
                        i5 = 2131362452;
                    }
                } else {
                    i5 = 2131362447;
                }
                String strConcat3 = "Missing required view with ID: ".concat(view3.getResources().getResourceName(i5));
                throw new NullPointerException(strConcat3);
        }
    }

    public void setItemsFiltered(ArrayList arrayList) {
        ArrayList arrayList2 = this.items;
        arrayList2.clear();
        // addAll copies the references into items, so later changes to the argument list itself do
        // not reach the adapter.
        arrayList2.addAll(arrayList);
        boolean isEmpty = arrayList.isEmpty();
        // hasHeader ends true only if at least one string contains one of the eight keywords
        // below, matched case-sensitively. An empty list gives false. For example, ["cats",
        // "sexy"] sets it true through "sex", while ["Sex"] leaves it false.
        boolean flagged = false;
        // flag the list when any entry matches an adult-site keyword
        if (!isEmpty) {
            Iterator it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    String str = (String) it.next();
                    // The empty if-body moves on to the next string; the first match sets the flag
                    // and stops the scan.
                    if (!StringsKt.contains(str, "pornhub", false) && !StringsKt.contains(str, "xvideos", false) && !StringsKt.contains(str, "xnxx", false) && !StringsKt.contains(str, "xhamster", false) && !StringsKt.contains(str, "youporn", false) && !StringsKt.contains(str, "redtube", false) && !StringsKt.contains(str, "sex", false) && !StringsKt.contains(str, "porn", false)) {
                    } else {
                        flagged = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.hasHeader = flagged;
        // The whole data set is signalled as changed, because the row count and the header
        // presence can change together.
        notifyDataSetChanged();
    }

    /**
     * Unlike setItemsFiltered, this takes hasHeader straight from the caller. A null list throws
     * before items is touched, and in mode 0 the list must hold GeneralVideoInfo objects.
     */
    public void setItemsWithHeader(List list, boolean z) {
        Intrinsics.checkNotNullParameter(list, "mList");
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(list);
        this.hasHeader = z;
        notifyDataSetChanged();
    }
}

/*
 * Serves two RecyclerView lists from one class, chosen by kind: a grid of named shortcut cards and
 * a list of selectable video resolutions. Both share the items list. setItems, also reached
 * through l and submitList, refills that list from GeneralVideoInfo entries, drops or renames
 * marker resolutions, and triggers a full rebind. onCreateViewHolder inflates a card layout with a
 * checked binding for kind 0, or a plain SimpleViewHolder otherwise. onBindViewHolder then fills
 * the card with a Glide-loaded icon and a name, or fills the row with a radio button label and an
 * asynchronously loaded size text.
 */
package app.adapter2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import app.layout.CardItemBinding;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.HomeItems;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HomeAndResolutionAdapter extends RecyclerView.Adapter {
    // 0: home shortcut grid, otherwise: video resolution list
    public final int kind;
    /**
     * Backing rows for both modes: HomeItems in the shortcut grid, GeneralVideoInfo in the
     * resolution list; setItems replaces the contents wholesale.
     */
    public final ArrayList items;

    public HomeAndResolutionAdapter(int i) {
        this.kind = i;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same count, so every stored item is shown in either mode.
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Only kind 1 gives each position its own view type, equal to the position, so
        // RecyclerView never reuses a holder across positions. Other kinds use the single default
        // type, and onCreateViewHolder ignores the type either way.
        switch (this.kind) {
            case 1:
                return i;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                HomeItemViewHolder homeItemViewHolder = (HomeItemViewHolder) viewHolder;
                // Reads the item at the holder's current adapter position rather than at the
                // passed index.
                Object obj = this.items.get(homeItemViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                HomeItems homeItems = (HomeItems) obj;
                String itemName = homeItems.getItemName();
                // Default icon resource, kept when the name is null or matches none of the cases
                // below.
                int iconRes = 2131231091;
                if (itemName != null) {
                    // Switches on the String hash first and then confirms with equals, so a
                    // different name that shares a hash keeps the default; several names map to
                    // the same resource.
                    switch (itemName.hashCode()) {
                        case -2134339857:
                            if (!itemName.equals("Dailymotion")) {
                                break;
                            }
                            iconRes = 2131231085;
                            break;
                        case -1866916001:
                            if (!itemName.equals("IG Save")) {
                                break;
                            }
                            iconRes = 2131231095;
                            break;
                        case -1703379852:
                            if (!itemName.equals("History")) {
                                break;
                            }
                            iconRes = 2131231093;
                            break;
                        case -377605503:
                            if (itemName.equals("FB Save")) {
                                iconRes = 2131231088;
                            }
                            break;
                        case -126857307:
                            if (!itemName.equals("Feedback")) {
                                break;
                            }
                            iconRes = 2131231090;
                            break;
                        case 1800180:
                            if (!itemName.equals("9gag")) {
                                break;
                            }
                            iconRes = 2131231081;
                            break;
                        case 2250946:
                            if (!itemName.equals("IMDb")) {
                                break;
                            }
                            iconRes = 2131231094;
                            break;
                        case 82658852:
                            if (!itemName.equals("Vimeo")) {
                                break;
                            }
                            iconRes = 2131231102;
                            break;
                        case 326716297:
                            if (!itemName.equals("Threads")) {
                                break;
                            }
                            iconRes = 2131231099;
                            break;
                        case 1178310933:
                            if (!itemName.equals("FB Reels")) {
                                break;
                            }
                            iconRes = 2131231088;
                            break;
                        case 1259335998:
                            if (!itemName.equals("LinkedIn")) {
                                break;
                            }
                            iconRes = 2131231096;
                            break;
                        case 1723157982:
                            if (!itemName.equals("X-Twitter")) {
                                break;
                            }
                            iconRes = 2131231100;
                            break;
                        case 1999424946:
                            if (!itemName.equals("Whatsapp")) {
                                break;
                            }
                            iconRes = 2131231103;
                            break;
                        case 2002933626:
                            if (!itemName.equals("Pinterest")) {
                                break;
                            }
                            iconRes = 2131231097;
                            break;
                        case 2032871314:
                            if (!itemName.equals("Instagram")) {
                                break;
                            }
                            iconRes = 2131231095;
                            break;
                        case 2070022486:
                            if (!itemName.equals("Bookmark")) {
                                break;
                            }
                            iconRes = 2131231083;
                            break;
                        case 2096998767:
                            if (!itemName.equals("Fandom")) {
                                break;
                            }
                            iconRes = 2131231087;
                            break;
                        case 2138589785:
                            itemName.equals("Google");
                            break;
                        default:
                            break;
                    }
                }
                // Glide loads the chosen Integer as a drawable resource into the card image, using
                // the row's context.
                RequestManager requestManager = Glide.with(homeItemViewHolder.itemView.getContext());
                Integer num = iconRes;
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                RequestBuilder loadBuilder = requestBuilder.load(num);
                CardItemBinding cardItemBinding = homeItemViewHolder.binding;
                loadBuilder.into(cardItemBinding.imageView);
                cardItemBinding.textView.setText(homeItems.getItemName());
                break;
            default:
                ArrayList arrayList = this.items;
                // In the resolution list the passed position i is used directly. An entry whose
                // resolution is the marker "-1" is left unbound, though setItems never stores one.
                Object obj2 = arrayList.get(i);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) obj2;
                if (!Intrinsics.areEqual(generalVideoInfo.videoResolution, "-1")) {
                    SimpleViewHolder simpleViewHolder = (SimpleViewHolder) viewHolder;
                    GeneralVideoInfo generalVideoInfo2 = (GeneralVideoInfo) arrayList.get(i);
                    if (generalVideoInfo2 != null) {
                        View view = simpleViewHolder.itemView;
                        // The radio button is looked up by id on every bind and may be absent, so
                        // each use is null-checked.
                        RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);
                        if (radioButton != null) {
                            // Reflects the entry's selectedVideo flag, so rebinding a recycled row
                            // shows the current selection.
                            radioButton.setChecked(generalVideoInfo2.selectedVideo);
                        }
                        // "Audio" and "Image" are shown as is; any other resolution gets a "p"
                        // suffix, so "720" becomes "720p".
                        if (Intrinsics.areEqual(generalVideoInfo2.videoResolution, "Audio") || Intrinsics.areEqual(generalVideoInfo2.videoResolution, "Image")) {
                            if (radioButton != null) {
                                radioButton.setText(generalVideoInfo2.videoResolution);
                            }
                        } else if (radioButton != null) {
                            radioButton.setText(generalVideoInfo2.videoResolution + "p");
                        }
                        // Starts a new coroutine on the IO dispatcher for each bind, handing the
                        // entry and the row's size text view to VideoSizeTextLoader, so the size
                        // lookup runs off the main thread.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new VideoSizeTextLoader(generalVideoInfo2, (AppCompatTextView) view.findViewById(R.id.tvSize)).load(c));
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflates the shortcut card layout without attaching it to the parent, leaving
                // attachment to RecyclerView.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558589, viewGroup, false);
                // Tracks which required child is being checked so the exception can name it; a
                // layout with imageView but no textView reports textView.
                int missingId = R.id.imageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                if (appCompatImageView != null) {
                    missingId = R.id.textView;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textView);
                    if (appCompatTextView != null) {
                        // The root must be a ConstraintLayout; it becomes both the holder's item
                        // view and the binding root.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        CardItemBinding cardItemBinding = new CardItemBinding(constraintLayout, appCompatImageView, appCompatTextView, 0);
                        HomeItemViewHolder homeItemViewHolder = new HomeItemViewHolder(constraintLayout);
                        // Assigned right after construction because the HomeItemViewHolder
                        // constructor takes only the view.
                        homeItemViewHolder.binding = cardItemBinding;
                        return homeItemViewHolder;
                    }
                }
                // Reached when either child is missing, so a card is never bound with null views.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Resolution rows need no binding object, since onBindViewHolder finds their views
                // by id.
                View viewInflated = LayoutInflater.from(viewGroup.getContext()).inflate(2131558521, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(viewInflated, "inflate(...)");
                return new SimpleViewHolder(viewInflated);
        }
    }

    /**
     * Aliases of setItems; each replaces the whole list.
     */
    public void l(ArrayList arrayList) { setItems(arrayList); }
    public void submitList(ArrayList arrayList) { setItems(arrayList); }

    /**
     * Copies the given list into items rather than keeping it, so later changes to the argument
     * are not reflected. Every element must be a GeneralVideoInfo, or the cast throws. Entries
     * with resolution "-1" are dropped. Entries with "-2" are renamed to "Audio" in place,
     * changing the caller's object, and kept. The rest are kept in order, so "1080", "-1", "-2"
     * yields "1080" and "Audio".
     */
    public void setItems(ArrayList arrayList) {
        ArrayList arrayList2 = this.items;
        arrayList2.clear();
        Iterator iterator = arrayList.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) next;
            if (!Intrinsics.areEqual(generalVideoInfo.videoResolution, "-1") && !Intrinsics.areEqual(generalVideoInfo.videoResolution, "-2")) {
                arrayList2.add(generalVideoInfo);
            }
            // The first test skipped "-2" entries, so each one is added exactly once, after its
            // rename.
            if (Intrinsics.areEqual(generalVideoInfo.videoResolution, "-2")) {
                generalVideoInfo.videoResolution = "Audio";
                arrayList2.add(generalVideoInfo);
            }
        }
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }
}

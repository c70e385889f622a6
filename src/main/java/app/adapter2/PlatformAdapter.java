/*
 * A RecyclerView adapter over a list of GenericModel entries, with two row styles fixed by the
 * constructor. In mode 0 it inflates menu rows held by ConstraintHolder. Binding trims and shows
 * each name, picks an icon by exact platform name, sets background and text color from the
 * selection flag, and attaches a click listener keyed by the row index. In mode 1 it inflates rows
 * held by NativeAdViewHolder and stores each row's original background and text colors in view
 * tags at creation, so that binding can restore them for unselected rows. Both modes read the same
 * items list for the count and for binding.
 */
package app.adapter2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;
import app.dao.DispatchLambda;
import app.ui.click.ClickHandler;
import app.player.controls.ControlClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.Md;
import android.view.LayoutInflater;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GenericModel;

import java.util.ArrayList;

import app.binding.MenuItemBinding;
import androidx.viewbinding.ViewBindings;

public final class PlatformAdapter extends RecyclerView.Adapter {
    /**
     * 0 for the no-argument constructor and 1 for the three-argument one. Every override switches
     * on it, and any value other than 0 takes the mode-1 path.
     */
    public final int mode;

    /**
     * Leaves items null, selectedColor 0 and listener null. items must be assigned before the
     * adapter is asked for its count.
     */
    public PlatformAdapter() {
        super();
        mode = 0;
    }

    /**
     * The list is kept by reference, so the caller's later changes show up once the adapter is
     * notified.
     */
    public PlatformAdapter(ArrayList items,
                           int colorVal,
                           DispatchLambda actionCallback) {
        super();
        mode = 1;
        this.items = items;
        selectedColor = colorVal;
        listener = actionCallback;
    }

    public ArrayList items;
    /**
     * In mode 0 this is the text color of unselected rows; in mode 1 it is the text color of
     * selected rows.
     */
    public int selectedColor;
    public Function1 listener;

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        switch (mode) {
            case 0: {
                ConstraintHolder constraintHolder = (ConstraintHolder) holder;
                Object listItem = items.get(index);
                Intrinsics.checkNotNullExpressionValue(listItem, "get(...)");
                GenericModel genericModel = (GenericModel) listItem;
                boolean isSelected = genericModel.isSelected();
                // The selection flag chooses both the text color, -1 when selected and
                // selectedColor otherwise, and which of two background drawables the container
                // gets.
                int colorInt = isSelected ? -1 : selectedColor;
                MenuItemBinding menuItemBinding = constraintHolder.binding;
                int resId;
                if (isSelected) {
                    resId = 2131230907;
                } else {
                    resId = 2131230906;
                }
                ((LinearLayout) menuItemBinding.container).setBackgroundResource(resId);
                ((AppCompatTextView) menuItemBinding.title).setTextColor(colorInt);
                String nameStr = genericModel.getName();
                // A null name stays null for setText; a non-null name loses its leading and
                // trailing whitespace.
                String trimmedName = nameStr != null ? StringsKt.trim(nameStr).toString() : null;
                ((AppCompatTextView) menuItemBinding.title).setText(trimmedName);
                // String.valueOf turns a null name into the text "null", which falls to the
                // default icon. Matching uses the untrimmed, case-sensitive name, so " Vimeo" is
                // shown as Vimeo but gets the default icon.
                String platformName = String.valueOf(genericModel.getName());

                // Pick the platform icon, with a generic icon for unknown names.
                switch (platformName) {
                    case "Dailymotion":
                        resId = 2131231085;
                        break;
                    case "9GAG":
                        resId = 2131231081;
                        break;
                    case "IMDb":
                        resId = 2131231094;
                        break;
                    case "Vimeo":
                        resId = 2131231102;
                        break;
                    case "Threads":
                        resId = 2131231099;
                        break;
                    case "Facebook":
                        resId = 2131231088;
                        break;
                    case "Linkedin":
                        resId = 2131231096;
                        break;
                    case "X-Twitter":
                        resId = 2131231100;
                        break;
                    case "Whatsapp":
                        resId = 2131231103;
                        break;
                    case "Pinterest":
                        resId = 2131231097;
                        break;
                    case "Instagram":
                        resId = 2131231095;
                        break;
                    case "Fandom":
                        resId = 2131231087;
                        break;
                    default:
                        resId = 2131231154;
                        break;
                }
                ((AppCompatImageView) menuItemBinding.icon).setImageResource(resId);
                // The listener is built with the index passed to this bind call, not with a
                // position read at click time.
                ControlClickListener clickListener = new ControlClickListener(this, index, 3);
                ((LinearLayout) menuItemBinding.container).setOnClickListener(clickListener);
                return;
            }
            default: {
                // The list index comes from the holder's current adapter position, not from the
                // index argument.
                NativeAdViewHolder hold = (NativeAdViewHolder) holder;
                Object listItem = items.get(hold.getBindingAdapterPosition());
                GenericModel genericModel = (GenericModel) listItem;
                Md nativeAdBinding = hold.nativeAd;
                ((AppCompatTextView) nativeAdBinding.J).setText(genericModel.getName());
                boolean isSelected = genericModel.isSelected();
                AppCompatImageView appCompatImageView = (AppCompatImageView) nativeAdBinding.H;
                View ll = (LinearLayout) nativeAdBinding.I;
                // The selected branch sets background and text color. The other branch restores
                // the ones the row was inflated with.
                if (isSelected) {
                    // Selected rows also get a different icon with 3 pixels of padding on every
                    // side; unselected rows get 1 pixel at the top only.
                    appCompatImageView.setImageResource(2131231154);
                    appCompatImageView.setPadding(3, 3, 3, 3);
                    ll.setBackgroundResource(2131230912);
                    ((AppCompatTextView) nativeAdBinding.J).setTextColor(selectedColor);
                } else {
                    appCompatImageView.setImageResource(2131231155);
                    appCompatImageView.setPadding(0, 1, 0, 0);
                    ll.setBackground((Drawable) ll.getTag());
                    ((AppCompatTextView) nativeAdBinding.J).setTextColor((ColorStateList) ((AppCompatTextView) nativeAdBinding.J).getTag());
                }
                ((LinearLayout) ll).setOnClickListener(new ClickHandler(this, 21, hold));
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        // Holds the ID of the child being looked up, so when a lookup fails the exception names
        // that child's resource.
        int idVar;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflating with attachToRoot false applies the parent's layout params but leaves
                // adding the view to RecyclerView.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558583, parent, false);
                idVar = 2131362536;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362536);
                if (imageView != null) {
                    idVar = 2131362614;
                    LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(view, 2131362614);
                    if (ll != null) {
                        idVar = 2131363285;
                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363285);
                        if (textView != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type throws ClassCastException here.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            MenuItemBinding binding = new MenuItemBinding(layout, imageView, ll, textView, 14, false);
                            return new ConstraintHolder(binding);
                        }
                    }
                }
                // Example: if the image view is found but the container is not, idVar still holds
                // the container's ID, and the message names that resource.
                String resName = view.getResources().getResourceName(idVar);
                String msg = "Missing required view with ID: ".concat(resName);
                throw new NullPointerException(msg);
            }
            default: {
                // The same three lookups as mode 0, on a different layout. The holder's nativeAd
                // field is set only after the holder is constructed.
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558594, parent, false);
                idVar = 2131362536;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362536);
                if (imageView != null) {
                    idVar = 2131362614;
                    LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(view, 2131362614);
                    if (ll != null) {
                        idVar = 2131363285;
                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363285);
                        if (textView != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            Md binding = new Md(layout, imageView, ll, textView, 15);
                            NativeAdViewHolder holder = new NativeAdViewHolder(layout);
                            holder.nativeAd = binding;
                            // Saving the inflated background and text colors as tags lets
                            // onBindViewHolder restore them for unselected rows. This must happen
                            // before any bind that reads the tags.
                            ll.setTag(ll.getBackground());
                            textView.setTag(textView.getTextColors());
                            return holder;
                        }
                    }
                }
                String resName = view.getResources().getResourceName(idVar);
                String msg = "Missing required view with ID: ".concat(resName);
                throw new NullPointerException(msg);
            }
        }
    }
}

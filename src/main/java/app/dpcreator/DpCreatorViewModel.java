package app.dpcreator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.MultiActionClickListener;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorImage;

/**
 * Grid adapter of one DP creator category page (DpCreatorState): the category's frame previews.
 * A tap (MultiActionClickListener kind 5) opens the editor (ActivityMisaVex) with the preview link
 * and dpId, the page's category id; the editor finds that category again in the shared
 * categories list, which the page fills from the downloaded list.
 */
public final class DpCreatorViewModel extends RecyclerView.Adapter<DpItemViewHolder> {
    /** Every downloaded category, shared with the editor. */
    public static List<DpCreatorCategory> categories = new ArrayList<>();
    /** Category id of the page whose frame was tapped last. */
    public static String selectedItem;

    public List<DpCreatorImage> images = new ArrayList<>();
    /** Category id of this page. */
    public String dpId;
    /** Same as dpId: the category the page shows. */
    public String selected;

    public DpCreatorViewModel(String dpId) {
        this.dpId = dpId;
        this.selected = dpId;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public DpItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DpItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dp_creator, parent, false));
    }

    @Override
    public void onBindViewHolder(DpItemViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(this.images.get(position).getPreview()).into(holder.image);
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, position, holder, 5));
    }
}

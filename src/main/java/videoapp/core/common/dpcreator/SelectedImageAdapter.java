/*
 * Lists AllVideoApplication.selectedImages in a RecyclerView, one thumbnail per pick in list
 * order, and makes rows removable only while panelExpanded is true. The flag is read at bind time
 * to show or hide each remove mark and again at tap time, so after changing it the owner must
 * rebind the rows for the marks to match. A tap removes through
 * AllVideoApplication.removeSelectedImage, redraws every row and reports the removed index to
 * clickListener.
 */
package videoapp.core.common.dpcreator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;

/**
 * The older photo picker's picked photos (the app's selectedImages). While the panel is expanded each
 * shows a remove mark and a tap removes that photo.
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.Holder> {
    public final Context context;
    public boolean panelExpanded;
    public OnItemClickListener<Object> clickListener;

    public SelectedImageAdapter(Context context) {
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView remove;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.photo_thumb);
            remove = view.findViewById(R.id.photo_remove);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_photo_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(context).load(AllVideoApplication.selectedImages.get(position).imagePath).centerCrop().into(holder.thumb);
        holder.remove.setVisibility(panelExpanded ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            // Ignores taps while collapsed, and stale positions: getAdapterPosition gives -1 for a
            // row being removed, and the list may have shrunk since binding.
            if (!panelExpanded || at < 0 || at >= AllVideoApplication.selectedImages.size()) {
                return;
            }
            AllVideoApplication.removeSelectedImage(at);
            // Every later row shifts up by one, so the whole set is refreshed; for example,
            // removing index 1 of 4 moves rows 2 and 3 to 1 and 2.
            notifyDataSetChanged();
            if (clickListener != null) {
                // at is the index from before the removal, so it can equal the new size.
                clickListener.onItemClick(v, at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return AllVideoApplication.selectedImages.size();
    }
}

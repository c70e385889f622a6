/*
 * Binds a RecyclerView grid to the static list PhotoSelection_Activity.selectedItems and gives
 * each row a badge counting its matches in the shared static AllVideoApplication.selectedImages,
 * compared by file path. Both lists are shared state, so the grid only sees a changed
 * selectedItems after a notify call on this adapter. A tap appends the photo to the shared picks,
 * stores it as pendingSelection, rebinds that row so its badge updates, then reports the row's
 * position to clickListener.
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
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.PhotoSelection_Activity;

/**
 * The older photo picker's photo grid: the photos of the album shown (PhotoSelection_Activity.selectedItems),
 * each with how many times it is picked; a tap adds the photo to the app's picked photos.
 */
public class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.Holder> {
    public final Context context;
    /**
     * Optional; when null a tap still updates the shared picks and the badge.
     */
    public OnItemClickListener<Object> clickListener;

    public AlbumImageAdapter(Context context) {
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView count;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.photo_thumb);
            count = view.findViewById(R.id.photo_count);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_photo_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageData image = PhotoSelection_Activity.selectedItems.get(position);
        // Counting by path rather than by object means a photo picked twice shows 2; for example,
        // picks with paths A, B, A give row A the count 2 and row B the count 1.
        int picked = 0;
        for (ImageData selected : AllVideoApplication.selectedImages) {
            if (selected.imagePath.equals(image.imagePath)) {
                picked++;
            }
        }
        holder.count.setText(String.valueOf(picked));
        // A count of zero hides the badge instead of showing 0.
        holder.count.setVisibility(picked > 0 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(image.imagePath).centerCrop().into(holder.thumb);
        holder.itemView.setOnClickListener(v -> {
            AllVideoApplication.selectedImages.add(image);
            AllVideoApplication.pendingSelection = image;
            // The position is read at tap time rather than taken from position, because the bound
            // position can be stale once rows move.
            notifyItemChanged(holder.getAdapterPosition());
            if (clickListener != null) {
                // The item handed on is the row index boxed as an Integer, not the ImageData.
                clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return PhotoSelection_Activity.selectedItems.size();
    }
}

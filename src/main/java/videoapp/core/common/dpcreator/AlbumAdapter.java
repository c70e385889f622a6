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

import java.util.ArrayList;

/** The older photo picker's album row: one cell per album (its newest photo and name); a tap shows that album. */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {
    public final Context context;
    public final ArrayList<String> albums;
    public OnItemClickListener<Object> clickListener;

    public AlbumAdapter(Context context) {
        this.context = context;
        this.albums = new ArrayList<>(AllVideoApplication.getAlbums(context).keySet());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView name;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.album_thumb);
            name = view.findViewById(R.id.album_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_photo_album, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String album = albums.get(position);
        ArrayList<ImageData> images = AllVideoApplication.getImagesForAlbum(album);
        holder.name.setText(album + " (" + images.size() + ")");
        holder.itemView.setAlpha(album.equals(AllVideoApplication.selectedAlbum) ? 1f : 0.6f);
        if (!images.isEmpty()) {
            Glide.with(context).load(images.get(0).imagePath).centerCrop().into(holder.thumb);
        }
        holder.itemView.setOnClickListener(v -> {
            AllVideoApplication.selectedAlbum = album;
            int clickedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (clickListener != null) {
                clickListener.onItemClick(v, clickedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}

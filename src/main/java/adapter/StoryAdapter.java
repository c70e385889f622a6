/*
 * Inflates item_user_story rows and binds each Model_Tray by position: the user's full name goes
 * into the text view, and Glide loads the profile picture URL into the image view. TrayHolder
 * looks up both views once per inflated row, so binding only sets content.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Tray;

/**
 * Rows of the older stories screen's story tray: each tray shows its user's profile picture and
 * full name.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.TrayHolder> {
    public final Context context;
    /**
     * Held by reference and read directly for size and items, so the caller must notify the
     * adapter after changing the list.
     */
    public final List<Model_Tray> trays;

    public StoryAdapter(Context context, List<Model_Tray> trays) {
        this.context = context;
        this.trays = trays;
    }

    @NonNull
    @Override
    public TrayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params apply.
        return new TrayHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrayHolder holder, int position) {
        Model_Tray tray = this.trays.get(position);
        // Every tray needs a user; a null getUser() throws NullPointerException here.
        holder.name.setText(tray.getUser().getFull_name());
        // When a row is recycled, this load into the same ImageView replaces the earlier request
        // for that view.
        Glide.with(this.context).load(tray.getUser().getProfile_pic_url()).into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return this.trays.size();
    }

    public static final class TrayHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final TextView name;

        public TrayHolder(View itemView) {
            super(itemView);
            this.picture = itemView.findViewById(R.id.iv_user_story);
            this.name = itemView.findViewById(R.id.tv_user_story);
        }
    }
}

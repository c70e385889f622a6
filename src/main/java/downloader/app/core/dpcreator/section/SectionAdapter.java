package downloader.app.core.dpcreator.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.Activity_Main_DPCreater;

import java.util.ArrayList;

/**
 * The older DP creator's frame list: the frame cells of all categories, one after another. A tap puts that
 * frame's ring on the picture (Activity_Main_DPCreater.link and isPro, then loadRingImage); a pro frame
 * shows the lock mark.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.Holder> {
    public final ArrayList<SectionItem> items = new ArrayList<>();

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final ImageView proMark;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.frame_thumb);
            proMark = view.findViewById(R.id.frame_pro);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dp_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SectionItem item = items.get(position);
        Glide.with(holder.itemView.getContext()).load(item.thumbnail).into(holder.thumb);
        holder.proMark.setVisibility(item.isPro ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            Activity_Main_DPCreater.link = item.link;
            Activity_Main_DPCreater.isPro = item.isPro;
            Activity_Main_DPCreater.loadRingImage();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

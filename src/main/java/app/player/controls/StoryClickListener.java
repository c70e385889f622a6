package app.player.controls;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.File;

import app.adapter2.MultiViewAdapter;
import app.adapter2.OwnedViewHolder;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityViewImage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelItemInstagramStory;

/**
 * Row click of an Instagram story tile (MultiViewAdapter mode 1, kind 1). A story already saved as
 * fileName in the adapter's download directory opens at once: a video (media type 2) in the
 * player with sharing enabled, anything else in the image viewer. A story not saved yet goes the
 * same way as the tile's download button.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final String fileName;
    public final ModelItemInstagramStory story;
    public final OwnedViewHolder holder;
    public final int kind;

    public StoryClickListener(MultiViewAdapter adapter, String fileName, ModelItemInstagramStory story, OwnedViewHolder holder, int kind) {
        this.adapter = adapter;
        this.fileName = fileName;
        this.story = story;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        File file = new File((String) this.adapter.extra, this.fileName);
        if (!file.exists()) {
            this.holder.binding.downloadIvFB.performClick();
            return;
        }
        Context context = (Context) this.adapter.data;
        Intent intent;
        if (this.story.getMedia_type() == 2) {
            intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("url", file.getAbsolutePath());
            intent.putExtra("id", "0");
            intent.putExtra("show_share", true);
        } else {
            intent = new Intent(context, ActivityViewImage.class);
            intent.putExtra("path", file.getAbsolutePath());
        }
        context.startActivity(intent);
    }
}

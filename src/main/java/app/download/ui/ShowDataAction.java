/*
 * Opens a detail activity for one status item when an operation reports that it has finished. The
 * intent carries the item position and type given to the constructor, and the fragment starts it.
 * The activity passed in serves only as the intent's context. mode selects a branch, but both
 * branches build and start the same intent.
 */
package app.download.ui;

import android.content.Intent;

import app.media.CompletionCallback;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;

public final class ShowDataAction implements CompletionCallback {

    public final androidx.appcompat.app.AppCompatActivity context;

    public final WhatsappVideosFragment fragment;

    public final int mode;

    public final int position;

    public final String type;

    public ShowDataAction(WhatsappVideosFragment whatsappVideosFragment, androidx.appcompat.app.AppCompatActivity activity, int position, String
                          type, int mode) {
        super();
        this.mode = mode;
        this.fragment = whatsappVideosFragment;
        this.context = activity;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onFinished() {
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(this.context, ShowWhatsappData.class);
                // The keys "position" and "type" must match the names the target activity uses to
                // read its extras.
                intent.putExtra("position", this.position);
                intent.putExtra("type", this.type);
                // Starting from the fragment requires it to be attached at the moment onFinished
                // runs.
                this.fragment.startActivity(intent);
                return;
            }
            default: {
                Intent showIntent = new Intent(this.context, ShowWhatsappData.class);
                showIntent.putExtra("position", this.position);
                showIntent.putExtra("type", this.type);
                this.fragment.startActivity(showIntent);
                return;
            }
        }
    }
}

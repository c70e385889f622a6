/*
 * A completion callback that opens ShowWhatsappData from the fragment, passing the stored position
 * and type as extras. The context is used only to build the Intent.
 */
package app.download.ui;

import android.content.Intent;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;

public final class OpenWhatsappDataAction implements app.media.CompletionCallback {
    public final int mode;
    public final WhatsappImagesFragment fragment;
    public final androidx.appcompat.app.AppCompatActivity context;
    public final int position;
    /**
     * Passed through unchanged as the type extra.
     */
    public final String type;

    public OpenWhatsappDataAction(WhatsappImagesFragment whatsappImagesFragment, androidx.appcompat.app.AppCompatActivity activity, int position, String type, int mode) {
        this.mode = mode;
        this.fragment = whatsappImagesFragment;
        this.context = activity;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onFinished() {
        // Mode 0 and every other mode build the same Intent with the same extras, so the mode
        // value does not change what is launched.
        switch (mode) {
            case 0:
                Intent intent = new Intent(this.context, (Class<?>) ShowWhatsappData.class);
                intent.putExtra("position", this.position);
                intent.putExtra("type", this.type);
                this.fragment.startActivity(intent);
                break;
            default:
                Intent intent2 = new Intent(this.context, (Class<?>) ShowWhatsappData.class);
                intent2.putExtra("position", this.position);
                intent2.putExtra("type", this.type);
                this.fragment.startActivity(intent2);
                break;
        }
    }
}

package app.scheduling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import dpcreator.DpCreatorViewModel;
import dpcreator.DpImageViewHolder;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappDownloadedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorImage;

import functions.ObjectMapper;

import java.util.List;

import app.media.CompletionCallback;

import player.PlayerController;
import player.PlayerState;

import sync.CriticalSection;

import transport.TransportContext;

/**
 * Shared callback object; mode selects the behaviour of onFinished, while execute and invoke
 * ignore it. Constructor argument orders differ, so check which one a caller uses before changing
 * field roles.
 */
public final class ActionRunnable implements CriticalSection, CompletionCallback, ObjectMapper {

    public final int mode;
    public final int position;
    public final Object target;
    public final Object argument;


    public ActionRunnable(Object obj, int i2, Object obj2, int i3) {

        this.mode = i3;
        this.target = obj;
        this.position = i2;
        this.argument = obj2;


    }

    public ActionRunnable(int i2, PlayerState oldState, PlayerState newState) {
        this.mode = 5;
        this.position = i2;
        this.target = oldState;
        this.argument = newState;
    }

    public ActionRunnable(Object obj, Object obj2, int i2, int i3) {
        this.mode = i3;
        this.target = obj;
        this.argument = obj2;
        this.position = i2;
    }

    @Override
    public final void onFinished() {
        switch (this.mode) {
            // Opens the caption subcategory screen, passing title and position as extras.
            case 1:
                Context context = (ActivityCaptions) this.target;
                Intent intent = new Intent(context, ActivityCaptionSubCategory.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", (String) this.argument);
                bundle.putInt("position", this.position);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            case 2:
                RecyclerView.ViewHolder holder = (DpImageViewHolder) this.target;
                Context context2 = holder.a.getContext();
                Intent intent2 = new Intent(context2, ActivityMisaVex.class);
                DpCreatorViewModel viewModel = (DpCreatorViewModel) this.argument;
                List items = viewModel.images;
                // position must be a valid index into viewModel.images.
                intent2.putExtra("link", ((DpCreatorImage) items.get(this.position)).getPreview());
                intent2.putExtra("dpId", viewModel.dpId);
                holder.a.getContext().startActivity(intent2);
                break;
            // The intent is started through the fragment passed as argument; the activity only
            // serves as its context.
            case 3:
                final Activity activity = (Activity) this.target;
                Intent intent3 = new Intent(activity, ShowWhatsappData.class);
                intent3.putExtra("position", this.position);
                intent3.putExtra("type", "download");
                ((CompletedFragment) this.argument).g0(intent3);
                break;
            default:
                // Any other mode lands here and is cast to WhatsappDownloadedFragment; argument
                // supplies the type extra.
                final Fragment fragment = (WhatsappDownloadedFragment) this.target;
                fragment.g0(new Intent(fragment.s(), ShowWhatsappData.class).putExtra("position", this.position).putExtra("type", (String) this.argument));
                break;
        }
    }

    @Override
    public final Object execute() {
        ((Uploader) this.target).workScheduler.schedule((TransportContext) this.argument, this.position + 1, false);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerController playerController = (PlayerController) obj;
        // Fails fast with NullPointerException when no controller is passed.
        playerController.getClass();
        playerController.onStateChanged(this.position, (PlayerState) this.target, (PlayerState) this.argument);
    }
}

/*
 * Bundles several unrelated callbacks into one object, and the mode field picks the branch that
 * onFinished runs. onFinished starts a caption sub-category, DP-creator editor or WhatsApp viewer
 * activity, using target as the launching context and argument as extra data. execute reschedules
 * an upload for the next attempt through the Uploader's work scheduler. invoke forwards a position
 * discontinuity to a Player.Listener. Each entry point casts target and argument to the types it
 * needs, so an instance only works for the entry point its constructor arguments were built for.
 */
package app.scheduling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dpcreator.DpCreatorViewModel;
import app.dpcreator.DpItemViewHolder;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappDownloadedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorImage;

import androidx.media3.common.util.ListenerSet;

import java.util.List;

import app.media.CompletionCallback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import androidx.media3.common.Player;
import androidx.media3.common.Player.PositionInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

import com.google.android.datatransport.runtime.TransportContext;

public final class ActionRunnable implements CriticalSection, CompletionCallback, ListenerSet.Event {

    /**
     * Only onFinished reads mode; execute and invoke run the same way whatever its value.
     */
    public final int mode;
    public final int position;
    public final Object target;
    public final Object argument;


    /**
     * Argument order is (target, position, argument, mode).
     */
    public ActionRunnable(Object obj, int i2, Object obj2, int i3) {

        this.mode = i3;
        this.target = obj;
        this.position = i2;
        this.argument = obj2;


    }

    /**
     * The old position goes into target and the new one into argument, so invoke can pass them in
     * that order with position as the reason.
     */
    public ActionRunnable(int i2, PositionInfo oldState, PositionInfo newState) {
        this.mode = 5;
        this.position = i2;
        this.target = oldState;
        this.argument = newState;
    }

    /**
     * Same fields as the first constructor, but with argument before position.
     */
    public ActionRunnable(Object obj, Object obj2, int i2, int i3) {
        this.mode = i3;
        this.target = obj;
        this.argument = obj2;
        this.position = i2;
    }

    @Override
    public final void onFinished() {
        switch (this.mode) {
            case 1:
                // Mode 1 sends argument as the "title" extra and position unchanged, both inside
                // one Bundle.
                Context context = (ActivityCaptions) this.target;
                Intent intent = new Intent(context, ActivityCaptionSubCategory.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", (String) this.argument);
                bundle.putInt("position", this.position);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            case 2:
                RecyclerView.ViewHolder holder = (DpItemViewHolder) this.target;
                Context context2 = holder.itemView.getContext();
                Intent intent2 = new Intent(context2, ActivityMisaVex.class);
                DpCreatorViewModel viewModel = (DpCreatorViewModel) this.argument;
                List items = viewModel.images;
                // position indexes viewModel.images, so it must be within that list's range or get
                // throws IndexOutOfBoundsException.
                intent2.putExtra("link", ((DpCreatorImage) items.get(this.position)).getPreview());
                intent2.putExtra("dpId", viewModel.dpId);
                holder.itemView.getContext().startActivity(intent2);
                break;
            case 3:
                final Activity activity = (Activity) this.target;
                Intent intent3 = new Intent(activity, ShowWhatsappData.class);
                intent3.putExtra("position", this.position);
                intent3.putExtra("type", "download");
                ((CompletedFragment) this.argument).startActivity(intent3);
                break;
            default:
                // Every mode other than 1 to 3 lands here, with argument supplying the "type"
                // extra.
                final Fragment fragment = (WhatsappDownloadedFragment) this.target;
                fragment.startActivity(new Intent(fragment.getActivity(), ShowWhatsappData.class).putExtra("position", this.position).putExtra("type", (String) this.argument));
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
        Player.Listener playerController = (Player.Listener) obj;
        // Calling getClass() throws NullPointerException when obj is null, before any listener
        // call is made.
        playerController.getClass();
        playerController.onPositionDiscontinuity((PositionInfo) this.target, (PositionInfo) this.argument, this.position);
    }
}

/*
 * Reacts to a choice from the per-item popup menu of the status viewer. The integer code given to
 * invoke picks the action: 25 shares the file at the stored position, 26 opens a media preview
 * dialog for that entry when currentList is not empty, and any other code does nothing. Returning
 * Unit.INSTANCE lets the object serve as a Kotlin one-argument function.
 */
package app.callbacks3;

import app.callbacks2.MultiActionCallback;
import app.dialogs.DialogUtils;
import app.ui.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;

import java.io.File;

public final class ActionResultCallback implements Function1 {
    public final ShowWhatsappData activity;
    public final int position;

    public ActionResultCallback(ShowWhatsappData activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer, or the cast or unboxing throws.
        int selected = (Integer) obj;
        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
        ShowWhatsappData activity = this.activity;
        int position = this.position;
        if (selected != 25) {
            if (selected == 26 && !activity.currentList.isEmpty()) {
                DialogUtils.showMediaPreviewDialog(activity, (String) activity.currentList.get(position),
                        (String) activity.currentList.get(position), new MultiActionCallback(3, activity));
            }
        } else {
            AppUtils.shareVideo(activity, (String) activity.currentList.get(position));
        }
        return Unit.INSTANCE;
    }
}

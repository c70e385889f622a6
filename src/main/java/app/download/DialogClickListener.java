/*
 * Click handler shared by the buttons of a PostDownloadDialog, with the constructor's integer
 * choosing what a click does. Action 0 toggles between selecting every row of the dialog's
 * ShowMediaAdapter and selecting none, using the dialog's hasStarted flag as the toggle state.
 * Action 1 dismisses the dialog's progress dialog. Any other value opens PlayerActivity for the
 * dialog's videoUrl and then dismisses the progress dialog. The selection lives in the adapter's
 * host set, and the adapter's extra callback is told each new selection count.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;

import app.adapter2.ShowMediaAdapter;
import app.callbacks2.MultiActionCallback;
import dialogs.BookmarkHost;

import java.util.LinkedHashSet;
import androidx.appcompat.app.AppCompatDialog;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 toggles selection, 1 dismisses, and every other value opens
     * the player.
     */
    public final int action;
    public final PostDownloadDialog target;

    public DialogClickListener(PostDownloadDialog postDownloadDialog, int i) {
        this.action = i;
        this.target = postDownloadDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PostDownloadDialog postDownloadDialog = this.target;
                boolean z = postDownloadDialog.hasStarted;
                ShowMediaAdapter showMediaAdapter = postDownloadDialog.imageAdapter;
                BookmarkHost bookmarkHost = postDownloadDialog.contentBinding;
                // When true, everything is currently selected, so this click clears the selection;
                // the flag is flipped at the end of either branch.
                if (z) {
                    // Clear the selection.
                    ((MaterialButton) bookmarkHost.actionButton).setEnabled(false);
                    // The adapter keeps selected row positions as Integers in this set; clearing
                    // it and then notifying rebinds every row as unselected.
                    LinkedHashSet linkedHashSet = (LinkedHashSet) showMediaAdapter.host;
                    linkedHashSet.clear();
                    showMediaAdapter.notifyDataSetChanged();
                    // The callback is optional; when present it receives the new count, which is
                    // always 0 on this path.
                    MultiActionCallback multiActionCallback = (MultiActionCallback) showMediaAdapter.extra;
                    if (multiActionCallback != null) {
                        multiActionCallback.invoke(linkedHashSet.size());
                    }
                } else {
                    // Select every position in the adapter.
                    ((MaterialButton) bookmarkHost.actionButton).setEnabled(true);
                    LinkedHashSet linkedHashSet2 = (LinkedHashSet) showMediaAdapter.host;
                    // Cleared before refilling so the set holds exactly 0 to count-1; for example,
                    // 3 items give {0, 1, 2}.
                    linkedHashSet2.clear();
                    int a2 = showMediaAdapter.getItemCount();
                    for (int i = 0; i < a2; i++) {
                        linkedHashSet2.add(Integer.valueOf(i));
                    }
                    showMediaAdapter.notifyDataSetChanged();
                    MultiActionCallback multiActionCallback2 = (MultiActionCallback) showMediaAdapter.extra;
                    if (multiActionCallback2 != null) {
                        // Here the reported count equals getItemCount.
                        multiActionCallback2.invoke(linkedHashSet2.size());
                    }
                }
                // Flipped after either branch so the next click does the opposite.
                postDownloadDialog.hasStarted = !postDownloadDialog.hasStarted;
                return;
            case 1:
                AppCompatDialog a2 = this.target.progressDialog;
                // A null progress dialog makes the click do nothing.
                if (a2 != null) {
                    a2.dismiss();
                    return;
                }
                return;
            default:
                PostDownloadDialog postDownloadDialog2 = this.target;
                // The player receives the url, the id "0" and show_share set to true, and it is
                // started from the dialog's context.
                Intent intent = new Intent(postDownloadDialog2.getContext(), PlayerActivity.class);
                intent.putExtra("url", postDownloadDialog2.videoUrl);
                intent.putExtra("id", "0");
                intent.putExtra("show_share", true);
                postDownloadDialog2.getContext().startActivity(intent);
                // The progress dialog is dismissed only after the player has been started, and
                // only if it exists.
                AppCompatDialog a22 = postDownloadDialog2.progressDialog;
                if (a22 != null) {
                    a22.dismiss();
                    return;
                }
                return;
        }
    }
}

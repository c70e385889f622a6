/*
 * Click handler for ChangeDownloadLocationActivity whose mode picks the action: go back, close,
 * save the current storage path as the download location and close, or open a dialog for entering
 * a folder name. Every mode first increments the shared AppConstants.actionCount counter. The
 * dialog path inflates its layout by hand, checks each required child view, bundles them into a
 * MultiTypeHolder and wires that holder into the listeners for the send button, text field, close
 * icon and cancel button.
 */
package app.callbacks3;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import app.analytics.MultiTypeHolder;
import app.callbacks.DispatchingRunnable;
import app.ui.AppConstants;
import app.ui.PreferenceHelper;
import app.ui.StoragePaths;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;
import androidx.viewbinding.ViewBindings;

public final class LocationClickListener implements View.OnClickListener {

    public final int mode;

    public final ChangeDownloadLocationActivity activity;

    public LocationClickListener(ChangeDownloadLocationActivity changeDownloadLocationActivity, int i2) {
        this.mode = i2;
        this.activity = changeDownloadLocationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChangeDownloadLocationActivity changeDownloadLocationActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i2 = ChangeDownloadLocationActivity.INITIAL_INDEX;
                AppConstants.actionCount++;
                // Mode 0 goes through onBackPressed, so any back handling the activity defines
                // runs, unlike mode 1's plain finish().
                changeDownloadLocationActivity.onBackPressed();
                return;
            case 1:
                int i3 = ChangeDownloadLocationActivity.INITIAL_INDEX;
                AppConstants.actionCount++;
                changeDownloadLocationActivity.finish();
                return;
            case 2:
                int i4 = ChangeDownloadLocationActivity.INITIAL_INDEX;
                AppConstants.actionCount++;
                ((PreferenceHelper) changeDownloadLocationActivity.prefsHolder.getValue()).putString2("downloadLocation", StoragePaths.getCurrentPath().toString());
                changeDownloadLocationActivity.finish();
                return;
            default:
                int i5 = ChangeDownloadLocationActivity.INITIAL_INDEX;
                AppConstants.actionCount++;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(changeDownloadLocationActivity);
                String str = "Missing required view with ID: ";
                View viewInflate = changeDownloadLocationActivity.getLayoutInflater().inflate(R.layout.dialog_name_container, null, false);
                // i6 always holds the ID of the view being looked up, so the exception below can
                // name whichever required child was missing.
                int i6 = R.id.btn_cancel;
                MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btn_cancel);
                if (cancelButton != null) {
                    i6 = R.id.btn_send;
                    MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btn_send);
                    if (sendButton != null) {
                        i6 = R.id.et_folder_name;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(viewInflate, R.id.et_folder_name);
                        if (appCompatEditText != null) {
                            i6 = R.id.iv_dialog_close;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_dialog_close);
                            if (appCompatImageView != null) {
                                i6 = R.id.tv_dialog_title;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_dialog_title);
                                if (appCompatTextView != null) {
                                    // The layout root is cast to RelativeLayout; a different root
                                    // type in dialog_name_container would throw ClassCastException
                                    // here.
                                    RelativeLayout layout = (RelativeLayout) viewInflate;
                                    MultiTypeHolder multiTypeHolder = new MultiTypeHolder(layout, cancelButton, sendButton, appCompatEditText, appCompatImageView);
                                    builder.setView(layout);
                                    // Dialog is not cancelable
                                    builder.setCancelable(false);
                                    Dialog dialog = builder.create();
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // Clears the window's default background so that only the
                                        // inflated layout is drawn.
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    dialog.show();
                                    // This runnable is posted 200 ms after show(), on the
                                    // activity's main handler, with the holder of dialog views.
                                    changeDownloadLocationActivity.mainHandler.postDelayed(new DispatchingRunnable(28, multiTypeHolder), 200L);
                                    // Listeners share the same MultiTypeHolder, so each sees the
                                    // same edit text and buttons; the send and cancel handlers
                                    // also receive the dialog.
                                    sendButton.setOnClickListener(new app.ui.click.ClickHandler(multiTypeHolder, 9, dialog));
                                    appCompatEditText.addTextChangedListener(new MultiTextWatcher(0, multiTypeHolder));
                                    appCompatImageView.setOnClickListener(new app.player.controls.ActionClickListener(12, multiTypeHolder));
                                    cancelButton.setOnClickListener(new ClickHandler(multiTypeHolder, changeDownloadLocationActivity, dialog, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message appends the resource name
                // of the missing ID.
                throw new NullPointerException(str.concat(viewInflate.getResources().getResourceName(i6)));
        }
    }
}

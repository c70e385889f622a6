/*
 * Handles clicks on the adult-site screen, with the action code given at construction deciding
 * what happens. Code 0 hands the click to the activity's back-press callback. Every other code
 * builds a dialog from a layout, wires its two buttons to ActionClickListener and ClickHandler,
 * and shows it. Both paths first increment the shared counter AppConstants.actionCount. The dialog
 * path checks each required child view in turn and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.callbacks3;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.player.controls.ActionClickListener;
import app.ui.AppConstants;
import app.ui.click.ClickHandler;
import androidx.viewbinding.ViewBindings;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityAdultSite;

public final class AdultSiteClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityAdultSite site;

    public AdultSiteClickListener(ActivityAdultSite site, int action) {
        this.action = action;
        this.site = site;
    }

    @Override
    public final void onClick(View view) {
        ActivityAdultSite site = this.site;
        switch (action) {
            case 0:
                {
                    int defaultState = ActivityAdultSite.DEFAULT_MODE;
                    AppConstants.actionCount++;
                    // Goes through the registered back callback rather than finishing directly, so
                    // whatever that callback decides applies here too.
                    site.backCallback.handleOnBackPressed();
                    return;
                }
            default:
                {
                    int defaultState = ActivityAdultSite.DEFAULT_MODE;
                    AppConstants.actionCount++;
                    // The second argument is a theme resource id applied to the dialog.
                    Dialog dialog = new Dialog(site, 2132082996);
                    View dialogView = site.getLayoutInflater().inflate(2131558484, null, false);
                    // missingId always holds the id being checked, so when a lookup fails the
                    // message names that exact view; each passed check moves it on to the next id.
                    int missingId = 2131361861;
                    View tryAgainButton = (MaterialButton) ViewBindings.findChildViewById(dialogView, 2131361861);
                    if (tryAgainButton != null) {
                        missingId = 2131361922;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(dialogView, 2131361922) != null) {
                            missingId = 2131362039;
                            View dismissButton = (MaterialButton) ViewBindings.findChildViewById(dialogView, 2131362039);
                            if (dismissButton != null) {
                                missingId = 2131363350;
                                if ((TextView) ViewBindings.findChildViewById(dialogView, 2131363350) != null) {
                                    // The content view is set only after all four views were
                                    // found, so a layout lacking any of them is never shown.
                                    dialog.setContentView((ConstraintLayout) dialogView);
                                    // A tap outside the dialog cancels it.
                                    dialog.setCanceledOnTouchOutside(true);
                                    tryAgainButton.setOnClickListener(new ActionClickListener(9, dialog));
                                    dismissButton.setOnClickListener(new ClickHandler(dialog, 6, site));
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                    // getResourceName turns the numeric id into its package:type/name form for the
                    // message.
                    String resourceName = dialogView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
        }
    }
}

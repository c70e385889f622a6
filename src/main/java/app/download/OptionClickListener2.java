/*
 * Handles every click in DownloadOptionsSheet, choosing its behaviour from the action id given at
 * construction. Ids 0 to 4 pick options one to five. Each stores the choice in the sheet's
 * selectedOption, enables the confirm button at full opacity, sets its label, swaps the selected
 * icon and repaints the five option images. Id 5 is the confirm action, which acts on the stored
 * choice, and any other id dismisses the sheet. All view changes go through the sheet's public
 * binding, each guarded against null, so a click after the views are gone only updates
 * selectedOption.
 */
package app.download;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Lazy;
import app.ui.StoriesStorage;
import app.download.tasks.DownloadViewModel;

import com.google.android.material.button.MaterialButton;

public final class OptionClickListener2 implements View.OnClickListener {

    /**
     * Set by DownloadOptionsSheet when wiring views: 0–4 for the option images, 5 for confirm and
     * 6 for the skip text.
     */
    public final int actionId;
    /**
     * The sheet whose selectedOption, binding views and view model each click reads or changes.
     */
    public final DownloadOptionsSheet fragment;

    public OptionClickListener2(DownloadOptionsSheet downloadOptionsSheet, int i) {
        this.actionId = i;
        this.fragment = downloadOptionsSheet;
    }

    @Override
    public final void onClick(View view) {
        // Each option branch paints the images up to and including the chosen one with one
        // drawable and the rest with another. For id 2 (option 3), images 1–3 get the first
        // drawable and images 4–5 the second.
        switch (this.actionId) {
            case 0: {
                DownloadOptionsSheet sheet = this.fragment;
                sheet.selectedOption = 1;
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setEnabled(true);
                }
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setAlpha(1.0f);
                }
                // Options one to three share this confirm label; options four and five use a
                // different string.
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setText(sheet.getString(2132017424));
                }
                // Each option sets its own selected-icon drawable, so the icon always reflects the
                // latest choice.
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.selectedIcon).setImageResource(2131231397);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option1Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option2Image).setImageResource(2131231276);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option3Image).setImageResource(2131231276);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option4Image).setImageResource(2131231276);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option5Image).setImageResource(2131231276);
                }
                // startAnimation replaces whatever animation the view had, so picking a lower
                // option after option five restarts the pulse that option five cancelled.
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option5Image).startAnimation(DownloadOptionsSheet.createPulseAnimation());
                }
                break;
            }
            case 1: {
                DownloadOptionsSheet sheet = this.fragment;
                sheet.selectedOption = 2;
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setEnabled(true);
                }
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setAlpha(1.0f);
                }
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setText(sheet.getString(2132017424));
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.selectedIcon).setImageResource(2131231398);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option1Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option2Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option3Image).setImageResource(2131231276);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option4Image).setImageResource(2131231276);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option5Image).setImageResource(2131231276);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option5Image).startAnimation(DownloadOptionsSheet.createPulseAnimation());
                }
                break;
            }
            case 2: {
                DownloadOptionsSheet sheet = this.fragment;
                sheet.selectedOption = 3;
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setEnabled(true);
                }
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setAlpha(1.0f);
                }
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setText(sheet.getString(2132017424));
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.selectedIcon).setImageResource(2131231399);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option1Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option2Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option3Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option4Image).setImageResource(2131231276);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option5Image).setImageResource(2131231276);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option5Image).startAnimation(DownloadOptionsSheet.createPulseAnimation());
                }
                break;
            }
            case 3: {
                DownloadOptionsSheet sheet = this.fragment;
                sheet.selectedOption = 4;
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setEnabled(true);
                }
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setAlpha(1.0f);
                }
                // Option four switches to the second label, matching the confirm branch that opens
                // the store page for choices above three.
                if (sheet.binding != null) {
                    ((MaterialButton) sheet.binding.confirmButton).setText(sheet.getString(2132017748));
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.selectedIcon).setImageResource(2131231400);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option1Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option2Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option3Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option4Image).setImageResource(2131231274);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option5Image).setImageResource(2131231276);
                }
                if (sheet.binding != null) {
                    ((AppCompatImageView) sheet.binding.option5Image).startAnimation(DownloadOptionsSheet.createPulseAnimation());
                }
                break;
            }
            case 4: {
                DownloadOptionsSheet sheet = this.fragment;
                sheet.selectedOption = 5;
                // Same steps as the other options, except that the pulse is stopped and every
                // image takes the chosen drawable.
                if (sheet.binding != null) {
                    MaterialButton button = (MaterialButton) sheet.binding.confirmButton;
                    if (button != null) {
                        button.setEnabled(true);
                    }
                }
                if (sheet.binding != null) {
                    MaterialButton button = (MaterialButton) sheet.binding.confirmButton;
                    if (button != null) {
                        button.setAlpha(1.0f);
                    }
                }
                if (sheet.binding != null) {
                    MaterialButton button = (MaterialButton) sheet.binding.confirmButton;
                    if (button != null) {
                        button.setText(sheet.getString(2132017748));
                    }
                }
                if (sheet.binding != null) {
                    AppCompatImageView image = (AppCompatImageView) sheet.binding.selectedIcon;
                    if (image != null) {
                        image.setImageResource(2131231401);
                    }
                }
                // Stops the fifth image's pulse once it is itself the choice; getAnimation is null
                // if nothing was started, and then nothing is cancelled.
                if (sheet.binding != null) {
                    AppCompatImageView image = (AppCompatImageView) sheet.binding.option5Image;
                    if (image != null) {
                        Animation animation = image.getAnimation();
                        if (animation != null) {
                            animation.cancel();
                        }
                    }
                }
                if (sheet.binding != null) {
                    AppCompatImageView image = (AppCompatImageView) sheet.binding.option1Image;
                    if (image != null) {
                        image.setImageResource(2131231274);
                    }
                }
                if (sheet.binding != null) {
                    AppCompatImageView image = (AppCompatImageView) sheet.binding.option2Image;
                    if (image != null) {
                        image.setImageResource(2131231274);
                    }
                }
                if (sheet.binding != null) {
                    AppCompatImageView image = (AppCompatImageView) sheet.binding.option3Image;
                    if (image != null) {
                        image.setImageResource(2131231274);
                    }
                }
                if (sheet.binding != null) {
                    AppCompatImageView image = (AppCompatImageView) sheet.binding.option4Image;
                    if (image != null) {
                        image.setImageResource(2131231274);
                    }
                }
                // With option five, all five images show the chosen drawable, so none keep the
                // other one.
                if (sheet.binding != null) {
                    AppCompatImageView image = (AppCompatImageView) sheet.binding.option5Image;
                    if (image != null) {
                        image.setImageResource(2131231274);
                    }
                }
                break;
            }
            case 5: {
                DownloadOptionsSheet downloadOptionsSheet6 = this.fragment;
                // A stored 0 means no option was picked yet; any value from 1 to 5 comes from the
                // branches above.
                int i = downloadOptionsSheet6.selectedOption;
                // Three outcomes by choice: 0 shows a toast, 1–3 set lowRating on the view model
                // and close, and 4–5 close and open the store page. For example, option 3 takes
                // the middle branch because 3 <= 3.
                if (i == 0) {
                    // Duration 0 is Toast.LENGTH_SHORT. The sheet stays open, so the user can
                    // still make a choice.
                    Toast.makeText(downloadOptionsSheet6.getContext(), downloadOptionsSheet6.getString(2132017781), 0).show();
                } else if (i <= 3) {
                    ((DownloadViewModel) ((Lazy) downloadOptionsSheet6.viewModel).getValue()).lowRating.setValue(Boolean.TRUE);
                    // Closes the sheet only after the view model value is set; the view model is
                    // built on this getValue call if nothing read it earlier.
                    downloadOptionsSheet6.dismiss();
                } else {
                    // Options four and five open the store page
                    downloadOptionsSheet6.dismiss();
                    // ACTION_VIEW with an https URI leaves it to the system to pick the installed
                    // app that opens the page.
                    downloadOptionsSheet6.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")));
                    // StoriesStorage.prefs is a static preferences instance. If it is null, the
                    // flag write is skipped, although the store page has already been launched.
                    SharedPreferences sharedPreferences = StoriesStorage.prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putBoolean = edit.putBoolean("isAppRatedHdVideoDownloaderApp", false);
                            if (putBoolean != null) {
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so the click is not blocked.
                                putBoolean.apply();
                            }
                        }
                    }
                }
                break;
            }
            // Any id not handled above, including 6 from the skip text, closes the sheet without
            // acting on the stored choice.
            default:
                this.fragment.dismiss();
                break;
        }
    }
}

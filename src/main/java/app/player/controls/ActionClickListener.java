/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores an integer action id and a target object. onClick switches on that id, casts the target
 * to the type that case expects and acts on it. The player-control cases change PlayerControlView
 * state or the player's track selection parameters, and MenuAdapter creates ids 1 and 3 for its
 * first row. The pin cases edit PinLockView's pin string and report to its listener, and most
 * other cases dismiss dialogs, fire back-press callbacks or start activities. An id paired with a
 * target of the wrong type throws ClassCastException only when the click happens.
 */
package app.player.controls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.analytics.MultiTypeHolder;

import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.PinLockView.PinNumberHolder;
import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.PinLockView.PinDeleteListener;
import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.PinLockView.PinKeypadListener;
import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.PinLockView.VideoActionListener;
import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.PinLockView.PinDeleteHolder;

import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ads.AppOpenManager;
import app.download.NativeAdBottomSheetFragment;
import app.dialogs.DialogUtils;
import app.download.ui.DownloadEventHandler;
import app.download.ui.HistoryFragment;
import app.download.ui.InProgressActionHandler;
import app.download.ui.PinLockFragment;
import app.download.ui.VideoListFragment;

import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityAdultSite;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityViewImage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityPreview;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.IndicatorDots;
import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.PinLockView;

import java.io.File;
import java.util.List;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.TrackSelectionParameters;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick: values 0 to 28 each have their own case, and any other value
     * falls through to the VideoListFragment back-press case.
     */
    public final int actionId;
    /**
     * Object the chosen case casts and acts on; its required type differs per case, e.g.
     * PlayerControlView for 0, MenuAdapter for 1 and 3, and an Activity for 7.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only by case 15, as the value its toggle falls back to.
        int zero = 0;
        switch (this.actionId) {
            case 0:
                {
                    PlayerControlView controls = (PlayerControlView) this.target;
                    // setControlsHidden receives the inverted current flag, so two clicks bring
                    // the controls back to their original state.
                    controls.setControlsHidden(!controls.controlsHidden);
                    return;
                }
            case 1:
                {
                    PlayerControlView controlView = ((MenuAdapter) this.target).host;
                    Player source = controlView.playerSource;
                    // Acts only when a player is attached and reports command 29 as available;
                    // otherwise the click does nothing and the popup stays open.
                    if (source != null && ((Player) source).isCommandAvailable(29)) {
                        TrackSelectionParameters state = controlView.playerSource.getTrackSelectionParameters();
                        Player source2 = controlView.playerSource;
                        // Builds from the player's current parameters so that only track type 1
                        // changes: its overrides are cleared and the type is enabled again, and
                        // all other settings are kept.
                        TrackSelectionParameters.Builder builder = state.buildUpon();
                        builder.clearOverridesOfType(1);
                        builder.setTrackTypeDisabled(1, false);
                        TrackSelectionParameters state2 = builder.build();
                        source2.setTrackSelectionParameters(state2);
                        String text = controlView.getResources().getString(2132017396);
                        // Index 1 of the settings adapter's labels gets the same string resource
                        // that MenuAdapter shows on its first row in mode 0, so the settings list
                        // shows the choice just made.
                        controlView.settingsAdapter.labels[1] = text;
                        controlView.settingsPopup.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    SpeedViewHolder manager = (SpeedViewHolder) this.target;
                    // Index 0 opens menuOne and index 1 opens menuTwo, both anchored at
                    // anchorView; any other index only closes the settings popup.
                    int selectedIndex = manager.selectedIndex();
                    PlayerControlView controlView = manager.controlView;
                    View anchorView = controlView.anchorView;
                    if (selectedIndex == 0) {
                        controlView.showMenu(controlView.menuOne, anchorView);
                    } else if (selectedIndex == 1) {
                        controlView.showMenu(controlView.menuTwo, anchorView);
                    } else {
                        controlView.settingsPopup.dismiss();
                    }
                    return;
                }
            case 3:
                {
                    PlayerControlView controlView = ((MenuAdapter) this.target).host;
                    Player source = controlView.playerSource;
                    if (source != null && ((Player) source).isCommandAvailable(29)) {
                        TrackSelectionParameters state = controlView.playerSource.getTrackSelectionParameters();
                        Player source2 = controlView.playerSource;
                        TrackSelectionParameters.Builder builder = state.buildUpon();
                        // Clears the overrides of track type 3 and resets the text preferences:
                        // ignored selection flags become -3, with no preferred languages and no
                        // preferred role flags. MenuAdapter attaches this case to its first row
                        // whenever its mode is not 0.
                        builder.clearOverridesOfType(3);
                        builder.setIgnoredTextSelectionFlags(-3);
                        builder.setPreferredTextLanguages(new String[0]);
                        builder.setPreferredTextRoleFlags(0);
                        TrackSelectionParameters state2 = builder.build();
                        source2.setTrackSelectionParameters(state2);
                        controlView.settingsPopup.dismiss();
                    }
                    return;
                }
            case 4:
                {
                    DialogShowAction dialog = (DialogShowAction) this.target;
                    // prepare() runs before either animator starts; a view id that matches neither
                    // branch still gets the prepare call but no animation.
                    dialog.prepare();
                    if (view.getId() == 2131362260) {
                        dialog.showAnimator.start();
                    } else if (view.getId() == 2131362259) {
                        dialog.hideAnimator.start();
                    }
                    return;
                }
            case 5:
                {
                    // Does nothing when the holder has no delete holder. Otherwise it removes the
                    // last pin character, e.g. "1234" becomes "123" and the dots show 3. An
                    // already empty pin only resets the listener's pinStep to 0, and only when a
                    // listener is set.
                    PinDeleteHolder deleteHolder = ((PinDeleteListener) this.target).holder.deleteHolder;
                    if (deleteHolder != null) {
                        PinLockView pinView = (PinLockView) deleteHolder.pinLockView;
                        if (pinView.pin.length() > 0) {
                            String pin = pinView.pin;
                            String trimmed = pinView.pin = pin.substring(0, pin.length() - 1);
                            IndicatorDots dots = pinView.dots;
                            if (dots != null) {
                                dots.updateIndicators(trimmed.length());
                            }
                            // Position 11 of the keypad adapter is rebound only when the pin
                            // becomes empty here, or when it reaches length 1 in case 6. That item
                            // is therefore refreshed only when the pin switches between empty and
                            // non-empty.
                            if (pinView.pin.length() == 0) {
                                pinView.dotAdapter.pinLength = pinView.pin.length();
                                PinLockView.KeypadAdapter dotAdapter = pinView.dotAdapter;
                                dotAdapter.notifyItemChanged(11);
                            }
                            if (pinView.listener != null) {
                                if (pinView.pin.length() == 0) {
                                    ((PinLockFragment) pinView.listener).pinStep = 0;
                                    pinView.pin = "";
                                } else {
                                    VideoActionListener listener = pinView.listener;
                                    ((PinLockFragment) listener).pinStep++;
                                }
                            }
                        } else {
                            VideoActionListener listener = pinView.listener;
                            if (listener != null) {
                                ((PinLockFragment) listener).pinStep = 0;
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    PinNumberHolder numberHolder = ((PinKeypadListener) this.target).holder.numberHolder;
                    if (numberHolder != null) {
                        // The pressed key's digit comes from its view tag; a view without a tag
                        // unboxes null and throws NullPointerException.
                        int intValue = (Integer) view.getTag();
                        PinLockView pinView = (PinLockView) numberHolder.pinLockView;
                        // Appends a digit while the pin is shorter than getPinLength(). Example
                        // with a pin length of 4: "123" plus tag 7 gives "1237" and the dots show
                        // 4. Because the length now equals pinLength, the listener's onPinComplete
                        // receives "1237"; a result still short of that length only advances
                        // pinStep.
                        if (pinView.pin.length() < pinView.getPinLength()) {
                            String entered = pinView.pin = pinView.pin.concat(String.valueOf(intValue));
                            IndicatorDots dots = pinView.dots;
                            if (dots != null) {
                                dots.updateIndicators(entered.length());
                            }
                            if (pinView.pin.length() == 1) {
                                pinView.dotAdapter.pinLength = pinView.pin.length();
                                PinLockView.KeypadAdapter dotAdapter = pinView.dotAdapter;
                                dotAdapter.notifyItemChanged(11);
                            }
                            if (pinView.listener != null) {
                                if (pinView.pin.length() == pinView.pinLength) {
                                    VideoActionListener listener = pinView.listener;
                                    String pin = pinView.pin;
                                    ((PinLockFragment) listener).onPinComplete(pin);
                                } else {
                                    VideoActionListener listener = pinView.listener;
                                    ((PinLockFragment) listener).pinStep++;
                                }
                            }
                        } else if (!pinView.locked) {
                            // The pin is already full: start over with the new digit.
                            pinView.resetDisplay();
                            String entered = pinView.pin = pinView.pin.concat(String.valueOf(intValue));
                            IndicatorDots dots = pinView.dots;
                            if (dots != null) {
                                dots.updateIndicators(entered.length());
                            }
                            VideoActionListener listener = pinView.listener;
                            if (listener != null) {
                                ((PinLockFragment) listener).pinStep++;
                            }
                        } else {
                            // On a locked view with a full pin, nothing is appended and the
                            // current pin is reported to onPinComplete again.
                            VideoActionListener listener = pinView.listener;
                            if (listener != null) {
                                String pin = pinView.pin;
                                ((PinLockFragment) listener).onPinComplete(pin);
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    AppConstants.actionCount++;
                    Activity activity = (Activity) this.target;
                    // Throws if the target is null; by then the counter has already been
                    // incremented.
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // The startup flag is set before the settings screen opens, and the shared
                    // DialogUtils.dialog, if one is stored, is dismissed afterwards.
                    MainActivity.isStartupDone = true;
                    // The action string is the value of Settings.ACTION_WIFI_SETTINGS, which opens
                    // the system Wi-Fi settings screen.
                    activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    androidx.appcompat.app.AlertDialog dialog = DialogUtils.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 8:
                {
                    ((DownloadEventHandler) this.target).invoke("All");
                    androidx.appcompat.app.AlertDialog dialog = DialogUtils.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 9:
                {
                    int stateCode = ActivityAdultSite.DEFAULT_MODE;
                    // Counts the click in the shared static AppConstants.actionCount before
                    // closing the target dialog.
                    AppConstants.actionCount++;
                    ((Dialog) this.target).dismiss();
                    return;
                }
            case 10:
                {
                    int stateCode = ActivityUserSuggestion.defaultValue;
                    AppConstants.actionCount++;
                    ((ActivityUserSuggestion) this.target).openMainActivity();
                    return;
                }
            case 11:
                {
                    int stateCode = ActivityViewImage.stateCode;
                    // Routes the click through the activity's own back-press callback object
                    // rather than through the dispatcher.
                    AppConstants.actionCount++;
                    ((ActivityViewImage) this.target).backPressedCallback.handleOnBackPressed();
                    return;
                }
            case 12:
                {
                    int stateCode = ChangeDownloadLocationActivity.INITIAL_INDEX;
                    AppConstants.actionCount++;
                    ((AppCompatEditText) ((MultiTypeHolder) this.target).secondary).setText("");
                    return;
                }
            case 13:
                {
                    AppUpdateManager appUpdateManager = ((MainActivity) this.target).appUpdateManager;
                    // Without an update manager the click does nothing; otherwise completeUpdate
                    // asks Play Core to finish installing an update that has already been
                    // downloaded.
                    if (appUpdateManager != null) {
                        appUpdateManager.completeUpdate();
                    }
                    return;
                }
            case 14:
                ((MediaActivity) this.target).backPressedCallback.handleOnBackPressed();
                return;
            case 15:
                {
                    com.google.android.material.datepicker.v_2 picker = (com.google.android.material.datepicker.v_2) this.target;
                    picker.s1.setEnabled(picker.o0().isSelectionComplete());
                    picker.q1.toggle();
                    // Sets the field to 1 unless it is already 1, in which case it becomes 0, so
                    // repeated clicks alternate between the two values.
                    picker.f1 = picker.f1 != 1 ? 1 : zero;
                    picker.s0(picker.q1);
                    picker.r0();
                    return;
                }
            case 16:
                {
                    com.google.android.material.textfield.c_2 endIcon = (com.google.android.material.textfield.c_2) this.target;
                    EditText editText = endIcon.i;
                    // Nothing happens when no edit text is attached; the text is cleared in place
                    // through its Editable, and then q() runs.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        endIcon.q();
                    }
                    return;
                }
            case 17:
                ((com.google.android.material.textfield.h_2) this.target).u();
                return;
            case 18:
                {
                    com.google.android.material.textfield.s_2 toggle = (com.google.android.material.textfield.s_2) this.target;
                    TextView textView = toggle.f;
                    if (textView != null) {
                        // Changing the transformation method resets the cursor, so the selection
                        // end is saved first and restored after the switch; a negative value means
                        // there is no selection and is not restored.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView current = toggle.f;
                        // An active password transformation is removed to show the text; any other
                        // transformation, or none, is replaced by the password one, which masks
                        // the text.
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            toggle.f.setTransformationMethod(null);
                        } else {
                            toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            toggle.f.setSelection(selectionEnd);
                        }
                        toggle.q();
                    }
                    return;
                }
            case 19:
                {
                    int stateCode = ActivityBio.defaultState;
                    AppConstants.actionCount++;
                    ((ActivityBio) this.target).backCallback.handleOnBackPressed();
                    return;
                }
            case 20:
                {
                    int stateCode = ActivityBioSubCategory.DEFAULT_DATA_MODEL;
                    AppConstants.actionCount++;
                    ((ActivityBioSubCategory) this.target).actionHandler.handleOnBackPressed();
                    return;
                }
            case 21:
                {
                    androidx.fragment.app.Fragment fragment = (NativeAdBottomSheetFragment) this.target;
                    // Deletes the whole cache directory of the fragment's context, then finishes
                    // the hosting activity if the fragment still has one. Last, it sets
                    // isSplashAdShowing on the shared AppOpenManager when one exists.
                    File cacheDir = fragment.requireContext().getCacheDir();
                    Intrinsics.checkNotNull(cacheDir);
                    AppUtils.deleteRecursively(cacheDir);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    AppOpenManager appOpenManager = MyApp.appOpenManager;
                    if (appOpenManager != null) {
                        appOpenManager.isSplashAdShowing = true;
                    }
                    return;
                }
            case 22:
                {
                    int stateCode = ActivityCaptionSubCategory.defaultIndex;
                    AppConstants.actionCount++;
                    ((ActivityCaptionSubCategory) this.target).actionTask.handleOnBackPressed();
                    return;
                }
            case 23:
                {
                    List captionList = ActivityCaptions.captionList;
                    AppConstants.actionCount++;
                    ((ActivityCaptions) this.target).actionTask.handleOnBackPressed();
                    return;
                }
            case 24:
                {
                    int stateCode = ActivityDpTabs.DEFAULT_TAB;
                    AppConstants.actionCount++;
                    ((ActivityDpTabs) this.target).onBackPressedCallback.handleOnBackPressed();
                    return;
                }
            case 25:
                {
                    String extraKey = ActivityPreview.imageUrl;
                    AppConstants.actionCount++;
                    ((ActivityPreview) this.target).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 26:
                ((com.google.android.material.bottomsheet.BottomSheetDialog) this.target).dismiss();
                return;
            case 27:
                ((HistoryFragment) this.target).clearSearchFocus();
                return;
            case 28:
                {
                    AppConstants.actionCount++;
                    InProgressFragment inProgressFragment = (InProgressFragment) this.target;
                    // Counts the click, then shows the save dialog on the fragment's activity with
                    // an InProgressActionHandler in mode 2 bound to this fragment; requireActivity
                    // throws if the fragment is detached.
                    DialogUtils.showSaveDialog(inProgressFragment.requireActivity(), new InProgressActionHandler(inProgressFragment, 2));
                    return;
                }
            default:
                ((VideoListFragment) this.target).handleBackPress();
                return;
        }
    }
}

/*
 * Dispatches clicks on the pin lock screen by kind, reading and writing state on PinLockFragment
 * and toggling views in its PinLockScreenBinding. Kind 0 opens the recovery form, 1 starts
 * choosing a new pin, 2 submits recovery by the spinner choice, 3 opens a VideoSelectionFragment
 * behind a debounce, and 4 toggles select-all. Any other kind shows a confirmation dialog for the
 * current selection.
 */
package app.download.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks3.ClickHandler;
import app.layout.PinLockScreenBinding;
import app.tasks.UiActionRunnable;
import app.tasks2.TaskRunnable;
import app.ui.AppUtils;
import binding.MenuItemBinding;
import kotlin.collections.CollectionsKt;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PinLockScreenBinding binding;
    public final PinLockFragment fragment;

    /**
     * Shortcut constructor that always builds kind 2, the recovery-submit action.
     */
    public DialogClickListener(PinLockScreenBinding pinLockScreenBinding, PinLockFragment pinLockFragment) {
        this.kind = 2;
        this.binding = pinLockScreenBinding;
        this.fragment = pinLockFragment;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Unlocks the screen and shows the recovery form. The passwordRetrieveType
                // preference picks the layout, and a missing value (default empty) falls to the
                // else branch.
                PinLockFragment pinLockFragment = this.fragment;
                pinLockFragment.pinLocked = false;
                PinLockScreenBinding pinLockScreenBinding = this.binding;
                pinLockScreenBinding.toolbar.setTitle(pinLockFragment.getString(2132017434));
                pinLockScreenBinding.timeLay.setVisibility(View.GONE);
                pinLockScreenBinding.answerInput.setText("");
                if (Intrinsics.areEqual(pinLockFragment.getPreferences().preferences.getString("passwordRetrieveType", ""), "QuestionAnswer")) {
                    pinLockScreenBinding.relativeLayoutQue.setVisibility(View.VISIBLE);
                    pinLockScreenBinding.oldPinLay.setVisibility(View.VISIBLE);
                    pinLockScreenBinding.imageRotate.setVisibility(View.VISIBLE);
                    pinLockScreenBinding.qtvQuestion.setVisibility(View.VISIBLE);
                    pinLockScreenBinding.lay.setVisibility(View.GONE);
                    // The question text comes from the forgetQuestion preference, prefixed with
                    // "Q. "; when that preference is unset, only the prefix is shown.
                    pinLockScreenBinding.qtvQuestion.setText("Q. " + pinLockFragment.getPreferences().preferences.getString("forgetQuestion", ""));
                    pinLockScreenBinding.answerLabel.setText(pinLockFragment.getString(2132017442));
                } else {
                    pinLockScreenBinding.answerLabel.setText(pinLockFragment.getString(2132017347));
                    pinLockScreenBinding.relativeLayoutQue.setVisibility(View.VISIBLE);
                    pinLockScreenBinding.lay.setVisibility(View.VISIBLE);
                    pinLockScreenBinding.imageRotate.setVisibility(View.GONE);
                    pinLockScreenBinding.qtvQuestion.setVisibility(View.GONE);
                    pinLockScreenBinding.oldPinLay.setVisibility(View.GONE);
                    pinLockScreenBinding.answerInput.requestFocus();
                    // Without a context no input method is looked up and the keyboard is simply
                    // not shown. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    Object systemService = pinLockFragment.getContext() != null ? pinLockFragment.getContext().getSystemService("input_method") : null;
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(pinLockScreenBinding.answerInput, 1);
                    }
                }
                break;
            case 1:
                PinLockFragment pinLockFragment2 = this.fragment;
                // Enters new-pin mode and resets the attempt counter before the two delayed UI
                // updates run.
                pinLockFragment2.settingNewPin = true;
                pinLockFragment2.pinAttempts = 0;
                // Both runnables go to the main looper with the same 300 ms delay, so they run in
                // the order posted: TaskRunnable first, then UiActionRunnable.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this.binding, 8, pinLockFragment2), 300L);
                new Handler(Looper.getMainLooper()).postDelayed(new UiActionRunnable(5, this.fragment, false), 300L);
                break;
            case 2:
                // Spinner position 1 selects email recovery. Every other position, including -1
                // when nothing is selected, takes the question route.
                if (this.binding.spinner.getSelectedItemPosition() == 1) {
                    this.fragment.submitEmailRecovery();
                } else {
                    this.fragment.submitQuestionRecovery();
                }
                break;
            case 3:
                long now = SystemClock.elapsedRealtime();
                // elapsedRealtime is monotonic, so wall-clock changes do not affect the debounce.
                // With retryDelayMs 1000 and lastActionTime 5000, clicks at 5800 or 6000 are
                // ignored because the test is strict, and a click at 6001 proceeds.
                PinLockFragment pinLockFragment3 = this.fragment;
                // Ignore clicks that come faster than the retry delay
                if (now - pinLockFragment3.lastActionTime > pinLockFragment3.retryDelayMs) {
                    VideoSelectionFragment videoSelectionFragment = new VideoSelectionFragment();
                    PinLockScreenBinding pinLockScreenBinding2 = this.binding;
                    // The container is shown (0 is VISIBLE) and the card hidden (8 is GONE) even
                    // when the host is not a MainActivity and no fragment gets attached.
                    pinLockScreenBinding2.frameB.setVisibility(0);
                    pinLockScreenBinding2.cardView.setVisibility(8);
                    AppCompatActivity hostActivity = (AppCompatActivity) pinLockFragment3.getActivity();
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (mainActivity != null) {
                        AppUtils.showWebFragment(mainActivity, pinLockScreenBinding2.frameB, videoSelectionFragment, true, "addprivate", "loadAddPrivate");
                    }
                    // The timestamp is refreshed after the work, so the debounce window starts
                    // when this click finishes.
                    pinLockFragment3.lastActionTime = SystemClock.elapsedRealtime();
                    break;
                }
                break;
            case 4:
                PinLockFragment pinLockFragment4 = this.fragment;
                // With no items, a toast is shown and both the flag and the selection stay
                // unchanged.
                if (!pinLockFragment4.items.isEmpty()) {
                    ArrayList arrayList = pinLockFragment4.selectedItems;
                    arrayList.clear();
                    // pendingPinReset serves here as the select-all flag. If it was false it
                    // becomes true and every item is added; if it was true it becomes false and
                    // the cleared selection stays empty. With 7 items, a first click titles "7
                    // ..." and a second "0 ...".
                    boolean wasAllSelected = pinLockFragment4.pendingPinReset;
                    pinLockFragment4.pendingPinReset = !wasAllSelected;
                    if (!wasAllSelected) {
                        arrayList.addAll(pinLockFragment4.items);
                    }
                    this.binding.toolbar.setTitle(arrayList.size() + " " + pinLockFragment4.getString(2132017787));
                    // The adapter receives the new flag so its rows match the selection list.
                    pinLockFragment4.getAdapter().setAllSelected(pinLockFragment4.pendingPinReset);
                    break;
                } else {
                    Toast.makeText(pinLockFragment4.requireActivity(), pinLockFragment4.getString(2132017733), 0).show();
                    break;
                }
            default:
                PinLockFragment pinLockFragment5 = this.fragment;
                // toMutableList copies the selection, so the confirm handler works on a snapshot
                // that later changes to selectedItems do not touch. An empty selection does
                // nothing.
                ArrayList selection = (ArrayList) CollectionsKt.toMutableList(pinLockFragment5.selectedItems);
                if (!selection.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(pinLockFragment5.requireActivity());
                    MenuItemBinding mICustomDialogBinding = MenuItemBinding.inflate(pinLockFragment5.getLayoutInflater());
                    builder.setView((RelativeLayout) mICustomDialogBinding.root);
                    // The dialog cannot be dismissed by back press or outside touch, and its
                    // default window background is replaced with transparent.
                    builder.setCancelable(false);
                    pinLockFragment5.confirmDialog = builder.create();
                    if (pinLockFragment5.confirmDialog != null && pinLockFragment5.confirmDialog.getWindow() != null) {
                        pinLockFragment5.confirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    Dialog dialog = pinLockFragment5.confirmDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    // The message is a leading string, the count, then one string when exactly one
                    // item is selected and another otherwise, ending in "?". For 3 items it reads
                    // "<lead> 3 <other>?".
                    String str = selection.size() == 1 ? pinLockFragment5.getString(2132017837) + " " + selection.size() + " " + pinLockFragment5.getString(2132017847) + "?" : pinLockFragment5.getString(2132017837) + " " + selection.size() + " " + pinLockFragment5.getString(2132017853) + "?";
                    ((AppCompatTextView) mICustomDialogBinding.messageText).setText(str);
                    ((MaterialButton) mICustomDialogBinding.confirmButton).setOnClickListener(new ClickHandler(this.binding, selection, pinLockFragment5, 9));
                    ((MaterialButton) mICustomDialogBinding.cancelButton).setOnClickListener(new DialogDismissClickListener(pinLockFragment5, 0));
                    break;
                }
                break;
        }
    }

    /**
     * General constructor: kinds 0 to 4 select their own cases, and any other value runs the
     * default confirmation branch.
     */
    public DialogClickListener(PinLockFragment pinLockFragment, PinLockScreenBinding pinLockScreenBinding, int i) {
        this.kind = i;
        this.fragment = pinLockFragment;
        this.binding = pinLockScreenBinding;
    }
}

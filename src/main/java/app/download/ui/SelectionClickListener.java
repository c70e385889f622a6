/*
 * Click handler for the tab screen's selection controls: kind 0 enters selection mode and any
 * other kind leaves it. Both paths bump AppConstants.actionCount, persist the selection flag
 * through the fragment's preference helper, and rewrite toolbar view visibility through
 * fragment.binding, null-checking each view. The extra view given at construction is shown on
 * entry and hidden on exit. The clicked view passed to onClick is not used.
 */
package app.download.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.layout.TabbedScreenBinding;
import app.ui.AppConstants;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final MainTabFragment fragment;
    /**
     * The extra view toggled with the mode. It may be null for kind 0, but the exit path calls it
     * without a check.
     */
    public final View view;

    public SelectionClickListener(MainTabFragment fragment, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        MainTabFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Counts every click, on either path.
                AppConstants.actionCount++;
                // Sets the persisted flag and the in-memory isSelectionMode together, the reverse
                // of the reset done by FragmentStateHandler kind 0.
                fragment.getPrefsHelper().putBoolean("selection", true);
                fragment.isSelectionMode = true;
                // Hides the four icons and layoutSecond, then shows the caption, the first
                // checkbox and the toolbar.
                TabbedScreenBinding firstIconBinding = fragment.binding;
                View firstIcon = firstIconBinding != null ? firstIconBinding.iconFirst : null;
                if (firstIcon != null) {
                    firstIcon.setVisibility(8);
                }
                TabbedScreenBinding fourthIconBinding = fragment.binding;
                View fourthIcon = fourthIconBinding != null ? fourthIconBinding.iconFourth : null;
                if (fourthIcon != null) {
                    fourthIcon.setVisibility(8);
                }
                TabbedScreenBinding secondIconBinding = fragment.binding;
                View secondIcon = secondIconBinding != null ? secondIconBinding.iconSecond : null;
                if (secondIcon != null) {
                    secondIcon.setVisibility(8);
                }
                TabbedScreenBinding captionBinding = fragment.binding;
                View caption = captionBinding != null ? captionBinding.captionFirst : null;
                if (caption != null) {
                    caption.setVisibility(0);
                }
                TabbedScreenBinding checkBoxBinding = fragment.binding;
                View checkBoxView = checkBoxBinding != null ? checkBoxBinding.checkBoxFirst : null;
                if (checkBoxView != null) {
                    checkBoxView.setVisibility(0);
                }
                TabbedScreenBinding secondLayoutBinding = fragment.binding;
                View secondLayout = secondLayoutBinding != null ? secondLayoutBinding.layoutSecond : null;
                if (secondLayout != null) {
                    secondLayout.setVisibility(8);
                }
                TabbedScreenBinding thirdIconBinding = fragment.binding;
                View thirdIcon = thirdIconBinding != null ? thirdIconBinding.iconThird : null;
                if (thirdIcon != null) {
                    thirdIcon.setVisibility(8);
                }
                TabbedScreenBinding toolbarViewBinding = fragment.binding;
                View toolbarView = toolbarViewBinding != null ? toolbarViewBinding.toolbar : null;
                if (toolbarView != null) {
                    toolbarView.setVisibility(0);
                }
                TabbedScreenBinding titleBinding = fragment.binding;
                Toolbar toolbar = titleBinding != null ? titleBinding.toolbar : null;
                if (toolbar != null) {
                    // Uses the same title format FragmentStateHandler kind 5 uses for a count,
                    // here with 0.
                    toolbar.setTitle("0 " + fragment.getString(2132017787));
                }
                // postValue delivers true on the main thread, so observers get it only after this
                // click handler returns.
                fragment.getMainViewModel().selectionActive.postValue(Boolean.TRUE);
                View targetView = this.view;
                if (targetView == null) {
                    return;
                }
                targetView.setVisibility(0);
                return;
            }
            default: {
                AppConstants.actionCount++;
                // Only the stored flag is cleared on this path; isSelectionMode keeps its value.
                fragment.getPrefsHelper().putBoolean("selection", false);
                SharedPreferences sharedPreferences = fragment.getPrefsHelper().prefs;
                // Both outcomes of showDelete hide the first and fourth icons. Missing preferences
                // take the first branch.
                if (sharedPreferences == null || !sharedPreferences.getBoolean("showDelete", false)) {
                    TabbedScreenBinding firstIconBinding = fragment.binding;
                    View firstIcon = firstIconBinding != null ? firstIconBinding.iconFirst : null;
                    if (firstIcon != null) {
                        firstIcon.setVisibility(8);
                    }
                    TabbedScreenBinding fourthIconBinding = fragment.binding;
                    View fourthIcon = fourthIconBinding != null ? fourthIconBinding.iconFourth : null;
                    if (fourthIcon != null) {
                        fourthIcon.setVisibility(8);
                    }
                } else {
                    TabbedScreenBinding firstIconBinding = fragment.binding;
                    View firstIcon = firstIconBinding != null ? firstIconBinding.iconFirst : null;
                    if (firstIcon != null) {
                        firstIcon.setVisibility(8);
                    }
                    TabbedScreenBinding fourthIconBinding = fragment.binding;
                    View fourthIcon = fourthIconBinding != null ? fourthIconBinding.iconFourth : null;
                    if (fourthIcon != null) {
                        fourthIcon.setVisibility(8);
                    }
                }
                // resetViews runs after the icon changes, so any visibility it sets on the same
                // views wins.
                fragment.resetViews();
                // There is no null check here, so this path requires a non-null view from the
                // constructor.
                this.view.setVisibility(8);
                return;
            }
        }
    }
}

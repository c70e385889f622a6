/*
 * Reacts to values pushed into a MainTabFragment, with one behaviour per kind. Kinds 0 and 1 leave
 * selection or search mode and choose which toolbar icons to show from the pager page and a stored
 * preference. Kind 2 switches pages, kind 4 tracks a finished-download badge count, and kinds 5, 6
 * and 7 mirror a count or checked state into the toolbar. Kind 3 and kinds above 7 hand off to the
 * fragment. Every view is reached through fragment.binding and null-checked each time, so with no
 * binding the view changes are skipped and the preference and view-model work still runs.
 */
package app.download.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.download.DownloadOptionsSheet;
import app.layout.TabbedScreenBinding;
import app.ui.PreferenceHelper;
import app.ui.StoriesStorage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentStateHandler implements Function1 {
    /**
     * Picks the branch in invoke and fixes the boxed type invoke expects: Integer for 4 and 5,
     * Boolean for every other kind.
     */
    public final int kind;
    public final MainTabFragment fragment;

    public FragmentStateHandler(MainTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        MainTabFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Unboxing means a null value throws. false does nothing and still returns Unit.
                if (((Boolean) value).booleanValue()) {
                    // Both the persisted and the in-memory selection state are reset, and
                    // pendingCount goes back to 0.
                    fragment.getPrefsHelper().putBoolean("selection", false);
                    TabbedScreenBinding toolbarBinding = fragment.binding;
                    ViewGroup toolbarGroup;
                    View childAt;
                    // getChildAt returns null when the toolbar has fewer than two children, which
                    // skips the hide.
                    if (toolbarBinding != null && (toolbarGroup = toolbarBinding.toolbar) != null && (childAt = toolbarGroup.getChildAt(1)) != null) {
                        childAt.setVisibility(8);
                    }
                    fragment.isSelectionMode = false;
                    fragment.pendingCount = 0;
                    TabbedScreenBinding captionBinding = fragment.binding;
                    View caption = captionBinding != null ? captionBinding.captionFirst : null;
                    if (caption != null) {
                        caption.setVisibility(8);
                    }
                    TabbedScreenBinding checkBoxViewBinding = fragment.binding;
                    View checkBoxView = checkBoxViewBinding != null ? checkBoxViewBinding.checkBoxFirst : null;
                    if (checkBoxView != null) {
                        checkBoxView.setVisibility(8);
                    }
                    TabbedScreenBinding titleBinding = fragment.binding;
                    Toolbar toolbar = titleBinding != null ? titleBinding.toolbar : null;
                    if (toolbar != null) {
                        // Replaces the count title written by kind 5 or by SelectionClickListener
                        // with the plain title resource.
                        toolbar.setTitle(fragment.getString(2132017331));
                    }
                    TabbedScreenBinding checkBoxBinding = fragment.binding;
                    MaterialCheckBox checkBox = checkBoxBinding != null ? checkBoxBinding.checkBoxFirst : null;
                    if (checkBox != null) {
                        checkBox.setChecked(false);
                    }
                    TabbedScreenBinding pagerBinding = fragment.binding;
                    ViewPager pager;
                    // A missing pager counts as not being on page 0. Then all four icons and
                    // layoutSecond are hidden and the download button is refreshed.
                    if (pagerBinding == null || (pager = pagerBinding.pager) == null || pager.getCurrentItem() != 0) {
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
                        TabbedScreenBinding secondIconBinding = fragment.binding;
                        View secondIcon = secondIconBinding != null ? secondIconBinding.iconSecond : null;
                        if (secondIcon != null) {
                            secondIcon.setVisibility(8);
                        }
                        fragment.updateDownloadButton();
                    } else {
                        SharedPreferences prefs = fragment.getPrefsHelper().prefs;
                        // On page 0, showDelete decides. When it is set, the first, second and
                        // third icons show; otherwise only the second does. The fourth icon and
                        // layoutSecond stay hidden either way, and missing preferences read as not
                        // set.
                        if (prefs != null && prefs.getBoolean("showDelete", false)) {
                            TabbedScreenBinding firstIconBinding = fragment.binding;
                            View firstIcon = firstIconBinding != null ? firstIconBinding.iconFirst : null;
                            if (firstIcon != null) {
                                firstIcon.setVisibility(0);
                            }
                            TabbedScreenBinding fourthIconBinding = fragment.binding;
                            View fourthIcon = fourthIconBinding != null ? fourthIconBinding.iconFourth : null;
                            if (fourthIcon != null) {
                                fourthIcon.setVisibility(8);
                            }
                            TabbedScreenBinding secondLayoutBinding = fragment.binding;
                            View secondLayout = secondLayoutBinding != null ? secondLayoutBinding.layoutSecond : null;
                            if (secondLayout != null) {
                                secondLayout.setVisibility(8);
                            }
                            TabbedScreenBinding thirdIconBinding = fragment.binding;
                            View thirdIcon = thirdIconBinding != null ? thirdIconBinding.iconThird : null;
                            if (thirdIcon != null) {
                                thirdIcon.setVisibility(0);
                            }
                            TabbedScreenBinding secondIconBinding = fragment.binding;
                            View secondIcon = secondIconBinding != null ? secondIconBinding.iconSecond : null;
                            if (secondIcon != null) {
                                secondIcon.setVisibility(0);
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
                            TabbedScreenBinding secondIconBinding = fragment.binding;
                            View secondIcon = secondIconBinding != null ? secondIconBinding.iconSecond : null;
                            if (secondIcon != null) {
                                secondIcon.setVisibility(0);
                            }
                        }
                    }
                    // postValue hands the value to the main thread, so this reset can run from any
                    // thread.
                    fragment.getMainViewModel().isSelecting.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Same unboxing rule as kind 0. This branch also clears the stored searchVideo
                // flag and calls resetViews before the toolbar reset. Unlike kind 0, it leaves
                // isSelectionMode, pendingCount, the third icon and layoutSecond untouched.
                if (((Boolean) value).booleanValue()) {
                    fragment.getPrefsHelper().putBoolean("selection", false);
                    fragment.getPrefsHelper().putBoolean("searchVideo", false);
                    fragment.resetViews();
                    TabbedScreenBinding toolbarBinding = fragment.binding;
                    ViewGroup toolbarGroup;
                    View childAt;
                    if (toolbarBinding != null && (toolbarGroup = toolbarBinding.toolbar) != null && (childAt = toolbarGroup.getChildAt(1)) != null) {
                        childAt.setVisibility(8);
                    }
                    TabbedScreenBinding captionBinding = fragment.binding;
                    View caption = captionBinding != null ? captionBinding.captionFirst : null;
                    if (caption != null) {
                        caption.setVisibility(8);
                    }
                    TabbedScreenBinding checkBoxViewBinding = fragment.binding;
                    View checkBoxView = checkBoxViewBinding != null ? checkBoxViewBinding.checkBoxFirst : null;
                    if (checkBoxView != null) {
                        checkBoxView.setVisibility(8);
                    }
                    TabbedScreenBinding titleBinding = fragment.binding;
                    Toolbar toolbar = titleBinding != null ? titleBinding.toolbar : null;
                    if (toolbar != null) {
                        toolbar.setTitle(fragment.getString(2132017331));
                    }
                    TabbedScreenBinding checkBoxBinding = fragment.binding;
                    MaterialCheckBox checkBox = checkBoxBinding != null ? checkBoxBinding.checkBoxFirst : null;
                    if (checkBox != null) {
                        checkBox.setChecked(false);
                    }
                    TabbedScreenBinding pagerBinding = fragment.binding;
                    ViewPager pager;
                    // Off page 0, or with no pager, the first, second and fourth icons are hidden.
                    // The download button is not refreshed here.
                    if (pagerBinding == null || (pager = pagerBinding.pager) == null || pager.getCurrentItem() != 0) {
                        TabbedScreenBinding firstIconBinding = fragment.binding;
                        View firstIcon = firstIconBinding != null ? firstIconBinding.iconFirst : null;
                        if (firstIcon != null) {
                            firstIcon.setVisibility(8);
                        }
                        TabbedScreenBinding secondIconBinding = fragment.binding;
                        View secondIcon = secondIconBinding != null ? secondIconBinding.iconSecond : null;
                        if (secondIcon != null) {
                            secondIcon.setVisibility(8);
                        }
                        TabbedScreenBinding fourthIconBinding = fragment.binding;
                        View fourthIcon = fourthIconBinding != null ? fourthIconBinding.iconFourth : null;
                        if (fourthIcon != null) {
                            fourthIcon.setVisibility(8);
                        }
                    } else {
                        SharedPreferences prefs = fragment.getPrefsHelper().prefs;
                        // A stored completedListSize above 0 shows the first and second icons. A
                        // value of 0, a missing key or missing preferences hides them, and the
                        // fourth icon stays hidden in every case.
                        if ((prefs != null ? prefs.getInt("completedListSize", 0) : 0) > 0) {
                            TabbedScreenBinding firstIconBinding = fragment.binding;
                            View firstIcon = firstIconBinding != null ? firstIconBinding.iconFirst : null;
                            if (firstIcon != null) {
                                firstIcon.setVisibility(0);
                            }
                            TabbedScreenBinding secondIconBinding = fragment.binding;
                            View secondIcon = secondIconBinding != null ? secondIconBinding.iconSecond : null;
                            if (secondIcon != null) {
                                secondIcon.setVisibility(0);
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
                            TabbedScreenBinding secondIconBinding = fragment.binding;
                            View secondIcon = secondIconBinding != null ? secondIconBinding.iconSecond : null;
                            if (secondIcon != null) {
                                secondIcon.setVisibility(8);
                            }
                            TabbedScreenBinding fourthIconBinding = fragment.binding;
                            View fourthIcon = fourthIconBinding != null ? fourthIconBinding.iconFourth : null;
                            if (fourthIcon != null) {
                                fourthIcon.setVisibility(8);
                            }
                        }
                    }
                    // Posts false back to searchVideo, the same way kind 0 resets isSelecting.
                    fragment.getMainViewModel().searchVideo.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The download button is refreshed before the page change. true goes to page 1 and
                // false to page 0. Without a pager only the refresh happens, and a null value
                // throws on unboxing.
                Boolean selected = (Boolean) value;
                fragment.updateDownloadButton();
                if (selected) {
                    TabbedScreenBinding pagerBinding = fragment.binding;
                    ViewPager pager;
                    if (pagerBinding != null && (pager = pagerBinding.pager) != null) {
                        pager.setCurrentItem(1);
                    }
                } else {
                    TabbedScreenBinding pagerBinding = fragment.binding;
                    ViewPager pager;
                    if (pagerBinding != null && (pager = pagerBinding.pager) != null) {
                        pager.setCurrentItem(0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The value is only cast, never read. The work is queued on the view's message
                // queue, and a fragment without a view does nothing.
                Boolean flag = (Boolean) value;
                View rootView = fragment.getView();
                if (rootView != null) {
                    rootView.post(new FragmentPostAction(fragment, 0));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Integer badgeCount = (Integer) value;
                TabbedScreenBinding pagerBinding = fragment.binding;
                FragmentManager fragmentManager = null;
                // Badge logic runs only off page 0, or with no pager, and only for a positive
                // count. Example: stored 2, new 3 on page 1; the counts differ and 2 < 3, so the
                // divider shows and the sheet may open. A repeat of 3 then matches and does
                // nothing. A drop to 1 differs but is not larger, so nothing shows.
                if (((pagerBinding != null ? pagerBinding.pager : null) == null || pagerBinding == null || pagerBinding.pager.getCurrentItem() != 0) && badgeCount.intValue() > 0) {
                    SharedPreferences prefs = fragment.getPrefsHelper().prefs;
                    if (!Intrinsics.areEqual(prefs != null ? Integer.valueOf(prefs.getInt("finishedBadgeValue", 0)) : null, badgeCount)) {
                        SharedPreferences storedPrefs = fragment.getPrefsHelper().prefs;
                        Integer storedCount = storedPrefs != null ? Integer.valueOf(storedPrefs.getInt("finishedBadgeValue", 0)) : null;
                        Intrinsics.checkNotNull(storedCount);
                        if (storedCount.intValue() < badgeCount.intValue()) {
                            TabbedScreenBinding dividerBinding = fragment.binding;
                            if (dividerBinding != null) {
                                dividerBinding.dividerView.setVisibility(0);
                            }
                            SharedPreferences storiesPrefs = StoriesStorage.prefs;
                            // The flag reads as true when StoriesStorage.prefs is null or the key
                            // is absent, so by default the sheet is shown.
                            if (storiesPrefs != null ? storiesPrefs.getBoolean("isAppRatedHdVideoDownloaderApp", true) : true) {
                                DialogFragment rateUsDialog = new DownloadOptionsSheet();
                                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) fragment.getActivity();
                                if (activity != null) {
                                    fragmentManager = activity.getSupportFragmentManager();
                                }
                                // A fragment with no activity makes checkNotNull throw before the
                                // sheet is shown.
                                Intrinsics.checkNotNull(fragmentManager);
                                rateUsDialog.show(fragmentManager, "rate_us_fragment");
                            }
                        }
                    }
                }
                // The count is stored on every call, whichever branch ran. So the next call
                // compares against the latest value, not the highest one seen.
                PreferenceHelper preferenceHelper = fragment.getPrefsHelper();
                Intrinsics.checkNotNull(badgeCount);
                preferenceHelper.putInt(badgeCount, "finishedBadgeValue");
                return Unit.INSTANCE;
            }
            case 5: {
                Integer count = (Integer) value;
                TabbedScreenBinding pagerBinding = fragment.binding;
                ViewPager pager;
                String title;
                // On page 1 the plain title is used and pendingCount is left alone. Elsewhere, or
                // with no pager, the count is saved and shown: 3 gives "3 " followed by the string
                // resource.
                if ((pagerBinding != null ? pagerBinding.pager : null) != null && pagerBinding != null && (pager = pagerBinding.pager) != null && pager.getCurrentItem() == 1) {
                    title = fragment.getResources().getString(2132017331);
                } else {
                    fragment.pendingCount = count;
                    title = count + " " + fragment.getString(2132017787);
                }
                TabbedScreenBinding titleBinding = fragment.binding;
                Toolbar toolbar = titleBinding != null ? titleBinding.toolbar : null;
                if (toolbar != null) {
                    toolbar.setTitle(title);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Mirrors the value into the first checkbox. setChecked unboxes it, so a null
                // value throws when the checkbox exists.
                Boolean checked = (Boolean) value;
                TabbedScreenBinding checkBoxBinding = fragment.binding;
                MaterialCheckBox checkBox = checkBoxBinding != null ? checkBoxBinding.checkBoxFirst : null;
                if (checkBox != null) {
                    checkBox.setChecked(checked);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Same as kind 6, but for the second checkbox.
                Boolean checked = (Boolean) value;
                TabbedScreenBinding checkBoxBinding = fragment.binding;
                MaterialCheckBox checkBox = checkBoxBinding != null ? checkBoxBinding.checkBoxSecond : null;
                if (checkBox != null) {
                    checkBox.setChecked(checked);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind above 7 ignores the value and asks the fragment to hide its hint.
                Boolean flag = (Boolean) value;
                fragment.hideHint();
                return Unit.INSTANCE;
            }
        }
    }
}

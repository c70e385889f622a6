/*
 * Single click listener for several TwitterFragment buttons, with the behaviour fixed by the
 * action number given at construction. Every branch first increments the shared
 * AppConstants.actionCount counter. Actions 1 to 3 act only while the fragment is added, not
 * detached, and its activity is neither finishing nor destroyed, and they print rather than
 * propagate any exception. Action 3 reads the link typed into the binding's input and hands it to
 * loadTweetUrl. Any number not in 0 to 3 opens the onboarding sheet.
 */
package app.download.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.bindings.HashTagSubCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import app.download.OnboardingSheet;
import sequences.SideEffectHandler;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.ui.AppConstants;

public final class OptionClickListener implements View.OnClickListener {
    public final int action;          // selects which click action this listener performs
    public final TwitterFragment fragment;

    public OptionClickListener(TwitterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The counter goes up on every click, even when the guarded action below ends up
                // doing nothing.
                AppConstants.actionCount += 1;
                this.fragment.closeFragment();
                break;

            case 1:
                AppConstants.actionCount += 1;
                androidx.fragment.app.Fragment host = this.fragment;
                SideEffectHandler handler = new SideEffectHandler(8);
                Activity hostActivity = host.getActivity();
                // Running the handler against a detached fragment or a dying activity could fail,
                // so both the attach checks and the finishing/destroyed checks are made first.
                if (hostActivity != null && host.isAdded() && !host.isDetached()) {
                    try {
                        if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                            handler.invoke(hostActivity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2:
                AppConstants.actionCount += 1;
                TwitterFragment owner = this.fragment;
                ActivityActionHandler linkAction = new ActivityActionHandler(owner, 1);
                Intrinsics.checkNotNullParameter(owner, "fragment");
                Activity ownerActivity = owner.getActivity();
                if (ownerActivity != null && owner.isAdded() && !owner.isDetached()) {
                    try {
                        if (!ownerActivity.isFinishing() && !ownerActivity.isDestroyed()) {
                            linkAction.invoke(ownerActivity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 3:
                AppConstants.actionCount += 1;
                TwitterFragment frag = this.fragment;
                Intrinsics.checkNotNullParameter(frag, "fragment");
                Activity activity = frag.getActivity();
                if (activity != null && frag.isAdded() && !frag.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            HashTagSubCategoryBinding binding = frag.binding;
                            // A null binding or null text becomes the literal string "null", which
                            // is then passed to loadTweetUrl.
                            String text = String.valueOf(binding != null ? ((AppCompatEditText) binding.input).getText() : null);

                            // x.com links are rewritten to their twitter.com form
                            if (!TextUtils.isEmpty(text) && StringsKt.contains(text, "x.com", false)) {
                                text = StringsKt.replace(text, "x.com", "twitter.com", false);
                            }
                            frag.loadTweetUrl(activity, text);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                AppConstants.actionCount += 1;
                androidx.fragment.app.DialogFragment onboardingSheet = new OnboardingSheet();
                // Unlike the other branches there is no attach guard here; a non-AppCompatActivity
                // host fails the cast with ClassCastException.
                androidx.appcompat.app.AppCompatActivity ctx = (androidx.appcompat.app.AppCompatActivity) this.fragment.getActivity();
                androidx.fragment.app.FragmentManager fm = (ctx != null) ? ctx.getSupportFragmentManager() : null;
                // With no activity the fragment manager is null and checkNotNull throws
                // NullPointerException instead of showing the sheet.
                Intrinsics.checkNotNull(fm);
                onboardingSheet.show(fm, "onBoardingTwitter_fragment");
                break;
        }
    }
}

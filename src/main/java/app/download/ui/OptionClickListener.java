package app.download.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import binding.HashTagSubCategoryBinding;
import checks.KotlinIntrinsics;
import app.download.OnboardingSheet;
import sequences.SideEffectHandler;
import app.callbacks2.StringUtils;
import app.callbacks2.StringUtils2;
import app.ui.AppConstants;

/**
 * One click listener shared by several TwitterFragment buttons. action picks the branch: 0 to 3,
 * with any other value opening the onboarding sheet.
 */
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
                // Every branch increments the shared AppConstants.actionCount before doing its own
                // work.
                AppConstants.actionCount += 1;
                this.fragment.closeFragment();
                break;

            case 1:
                AppConstants.actionCount += 1;
                androidx.fragment.app.x_2 host = this.fragment;
                SideEffectHandler handler = new SideEffectHandler(8);
                Activity hostActivity = host.s();
                // The action runs only when the host activity exists, D() is true, f0 is false,
                // and the activity is neither finishing nor destroyed. Otherwise the click is
                // silently dropped.
                if (hostActivity != null && host.D() && !host.f0) {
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
                ExternalLinkAction linkAction = new ExternalLinkAction(owner, 1);
                KotlinIntrinsics.checkNotNullParameter(owner, "fragment");
                Activity ownerActivity = owner.s();
                if (ownerActivity != null && owner.D() && !owner.f0) {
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
                KotlinIntrinsics.checkNotNullParameter(frag, "fragment");
                Activity activity = frag.s();
                if (activity != null && frag.D() && !frag.f0) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            HashTagSubCategoryBinding binding = frag.binding;
                            // With no binding or no text, String.valueOf gives the text "null".
                            // That passes the isEmpty check below and reaches loadTweetUrl.
                            String text = String.valueOf(binding != null ? ((AppCompatEditText) binding.input).getText() : null);

                            // x.com links are rewritten to their twitter.com form
                            if (!TextUtils.isEmpty(text) && StringUtils.contains(text, "x.com", false)) {
                                text = StringUtils2.replace(text, "x.com", "twitter.com", false);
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
                androidx.fragment.app.m_2 onboardingSheet = new OnboardingSheet();
                androidx.appcompat.app.h_2 ctx = this.fragment.s();
                androidx.fragment.app.U_2 fm = (ctx != null) ? ctx.l() : null;
                // Throws when the fragment has no host activity, so the sheet is shown only with
                // the fragment manager from l().
                KotlinIntrinsics.checkNotNull(fm);
                // The tag "onBoardingTwitter_fragment" is the name under which the sheet is added
                // to the fragment manager.
                onboardingSheet.n0(fm, "onBoardingTwitter_fragment");
                break;
        }
    }
}

/*
 * Feeds a ViewPager2 with fixed tutorial pages, one set per kind, and each page is a StepFragment
 * configured only through its argument bundle. getItemCount and createFragment switch on the same
 * kind, so their page counts must agree: two pages for kind 1 and four otherwise. Titles come from
 * two string resources of the activity passed in, alternating by position. Step texts are literals
 * for kinds 0, 2 and the default, but string resources for kind 1.
 */
package app.adapter2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.download.ui.StepFragment;
import logging.ErrorLogger;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Any value other than 0, 1 or 2 selects the default set.
     */
    public final int kind;
    /**
     * Source of the title and text strings; its getString is called each time a page is created.
     */
    public final AppCompatActivity activity;

    /**
     * host owns the fragments the pager creates, while activity only supplies strings; the same
     * object may serve as both.
     */
    public TabPagerAdapter(AppCompatActivity host, AppCompatActivity activity, int i) {
        super(host);
        this.kind = i;
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.T_2
    public final int getItemCount() {
        // These counts must match the branches below: 4 steps for kinds 0, 2 and the default, 2
        // for kind 1.
        switch (this.kind) {
            case 0:
                return 4;
            case 1:
                return 2;
            case 2:
                return 4;
            default:
                return 4;
        }
    }

    @Override // c2.d_2
    public final Fragment createFragment(int i) {
        switch (this.kind) {
            case 0: {
                Context context = this.activity;
                StepFragment stepFragment;
                // Positions 0 to 2 are matched explicitly; the else branch covers the fourth step
                // and any higher position.
                if (i == 0) {
                    // In every kind, even positions use the first title resource and odd positions
                    // the second.
                    String string = context.getString(2132017696);
                    stepFragment = new StepFragment();
                    // The bundle is built through ErrorLogger.h from two key/value pairs; an int
                    // resource under param3 and a false param4 are then added.
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", "Open facebook and click share");
                    bundle.putInt("param3", 2131231043);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else if (i == 1) {
                    String string = context.getString(2132017833);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", "Share To Video Downloader");
                    bundle.putInt("param3", 2131231045);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else if (i == 2) {
                    String string = context.getString(2132017696);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", "Open facebook and copy link");
                    bundle.putInt("param3", 2131231044);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else {
                    // The final step reuses the second title resource, matching the odd-position
                    // pattern.
                    String string = context.getString(2132017833);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2",
                            "Open Video Downloader App And Click Download");
                    bundle.putInt("param3", 2131231042);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                }
                // A new instance is returned on each call, so ViewPager2 gets a new fragment
                // whenever it recreates this page.
                return stepFragment;
            }
            case 1: {
                Context context = this.activity;
                StepFragment stepFragment;
                // Kind 1 has only two steps, so position 1 and anything beyond use the second
                // step's texts.
                if (i == 0) {
                    String string = context.getString(2132017696);
                    // Unlike the other kinds, both step descriptions here come from string
                    // resources rather than literals.
                    String string2 = context.getString(2132017486);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", string2);
                    bundle.putInt("param3", 2131231279);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else {
                    String string = context.getString(2132017833);
                    String string2 = context.getString(2132017491);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", string2);
                    bundle.putInt("param3", 2131231280);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                }
                return stepFragment;
            }
            case 2: {
                Context context = this.activity;
                StepFragment stepFragment;
                // Same four-step shape as kind 0, with its own texts and param3 resources.
                if (i == 0) {
                    String string = context.getString(2132017696);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", "Open instagram and click share to");
                    bundle.putInt("param3", 2131231282);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else if (i == 1) {
                    String string = context.getString(2132017833);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", "Share To All Video Downloader");
                    bundle.putInt("param3", 2131231284);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else if (i == 2) {
                    String string = context.getString(2132017696);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2",
                            "Open instagram and click copy link");
                    bundle.putInt("param3", 2131231283);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else {
                    String string = context.getString(2132017833);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2",
                            "Open All Video Downloader App And Click Download");
                    bundle.putInt("param3", 2131231281);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                }
                return stepFragment;
            }
            default: {
                Context context = this.activity;
                StepFragment stepFragment;
                // Default set, also used for any kind not matched above, with four steps and their
                // own texts.
                if (i == 0) {
                    String string = context.getString(2132017696);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", "Open twitter and click Share To.");
                    bundle.putInt("param3", 2131231441);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else if (i == 1) {
                    String string = context.getString(2132017833);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", "Share to All Video Downloader");
                    bundle.putInt("param3", 2131231443);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else if (i == 2) {
                    String string = context.getString(2132017696);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", "Click Share: Copy Link to Tweet");
                    bundle.putInt("param3", 2131231442);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else {
                    String string = context.getString(2132017833);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string, "param2",
                            "Open Video Downloader App And Click Download");
                    bundle.putInt("param3", 2131231440);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                }
                return stepFragment;
            }
        }
    }
}

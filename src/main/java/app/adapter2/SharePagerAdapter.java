/*
 * Supplies pages to a ViewPager2 in one of three modes picked by kind, with data holding whatever
 * that mode reads. Kind 0 builds three step pages from a Context. Kind 1 returns pages prebuilt by
 * the activity constructor. Any other kind creates one category page per DpCreatorCategory in a
 * list.
 */
package app.adapter2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorCategory;

import java.util.ArrayList;
import java.util.List;

import app.download.ui.NativeAdFragment;
import app.download.ui.StepFragment;

import app.dpcreator.ui.DpCreatorState;

import logging.ErrorLogger;

import app.scanner.MediaScanner;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.FragmentManager;

public final class SharePagerAdapter extends FragmentStateAdapter {
    public final int kind;
    /**
     * Untyped source for each mode: a Context for kind 0, a prebuilt fragment list for kind 1, and
     * a List of DpCreatorCategory for higher kinds. The first constructor leaves it null, so it
     * must be set before pages are requested.
     */
    public Object data;

    public SharePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int i) {
        super(fragmentManager, lifecycle);
        this.kind = i;
    }

    /**
     * Always sets kind 1 and builds seven pages: five MediaScanner.o pages that receive the given
     * flag, and ad pages at positions 1 and 4.
     */
    public SharePagerAdapter(AppCompatActivity host, AppCompatActivity context, boolean flag) {
        super(host);
        this.kind = 1;
        ArrayList arrayList = new ArrayList();
        this.data = arrayList;
        arrayList.add(MediaScanner.o(context.getString(2132017696), 2131231372, context.getString(2132017446), flag));
        arrayList.add(new NativeAdFragment());
        arrayList.add(MediaScanner.o(context.getString(2132017833), 2131231371, context.getString(2132017724), flag));
        arrayList.add(MediaScanner.o(context.getString(2132017823), 2131231409, context.getString(2132017776), flag));
        arrayList.add(new NativeAdFragment());
        arrayList.add(MediaScanner.o(context.getString(2132017435), 2131231370, context.getString(2132017263), flag));
        arrayList.add(MediaScanner.o(context.getString(2132017431), 2131231372, context.getString(2132017308), flag));
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // Fixed at three pages regardless of data.
                return 3;
            case 1:
                // Size of the prebuilt list, which is seven when built by the second constructor.
                return ((ArrayList) this.data).size();
            default:
                return ((List) this.data).size();
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.data;
                StepFragment stepFragment;
                // Positions 0 and 1 get their own texts; every other position falls through to the
                // last branch.
                if (i == 0) {
                    String string = context.getString(2132017696);
                    String string2 = context.getString(2132017438);
                    stepFragment = new StepFragment();
                    // Arguments are two strings under param1 and param2, an int resource under
                    // param3, and param4 set to false.
                    Bundle bundle = ErrorLogger.h("param1", string, "param2", string2);
                    bundle.putInt("param3", 2131231071);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else if (i == 1) {
                    String string3 = context.getString(2132017833);
                    String string4 = context.getString(2132017439);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string3, "param2", string4);
                    bundle.putInt("param3", 2131231073);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                } else {
                    String string5 = context.getString(2132017823);
                    String string6 = context.getString(2132017421);
                    stepFragment = new StepFragment();
                    Bundle bundle = ErrorLogger.h("param1", string5, "param2", string6);
                    bundle.putInt("param3", 2131231072);
                    bundle.putBoolean("param4", false);
                    stepFragment.setArguments(bundle);
                }
                return stepFragment;
            }
            case 1:
                // Returns the stored instance, so the same fragment object backs its position each
                // time.
                return (Fragment) ((ArrayList) this.data).get(i);
            default: {
                // Each category page receives only the category id, under the "category" key.
                String id = ((DpCreatorCategory) ((List) this.data).get(i)).getId();
                DpCreatorState dpCreatorState = new DpCreatorState();
                Bundle bundle = new Bundle();
                bundle.putString("category", id);
                dpCreatorState.setArguments(bundle);
                return dpCreatorState;
            }
        }
    }
}

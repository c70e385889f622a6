package app.scanner;

import android.os.Bundle;

import app.download.ui.StepFragment;

/**
 * Page factory of the onboarding pager (SharePagerAdapter): one StepFragment per step, with its
 * title, picture and text in the argument bundle StepFragment reads (param1 title, param2 text,
 * param3 drawable, param4 flag).
 */
public final class MediaScanner {
    private MediaScanner() {
    }

    public static StepFragment o(String title, int image, String message, boolean flag) {
        StepFragment stepFragment = new StepFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", title);
        bundle.putString("param2", message);
        bundle.putInt("param3", image);
        bundle.putBoolean("param4", flag);
        stepFragment.setArguments(bundle);
        return stepFragment;
    }
}

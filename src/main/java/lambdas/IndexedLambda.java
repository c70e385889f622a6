package lambdas;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import insets.InsetsListener;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Small callbacks of the profile-picture screens, chosen by kind. Kinds 8 (share screen), 9 (frame
 * tabs screen) and 10 (preview screen) pad the screen's root by the system bars. Kind 11 sets up
 * the preview pager's tabs: each names how its page (HomePagerAdapter type 1) cuts the picture.
 */
public final class IndexedLambda extends InsetsListener implements TabLayoutMediator.TabConfigurationStrategy {

    public IndexedLambda(int kind) {
        super(kind);
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.frame_preview_round
                : position == 1 ? R.string.frame_preview_square : R.string.frame_preview_full);
    }
}

package listeners;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import insets.InsetsListener;

/**
 * Small view callbacks of the first-launch screens; kind picks the job.
 * 24 (language screen) and 25 (onboarding): pad the root by the system bars.
 * 26 (onboarding): tab of the page indicator; the tabs are plain dots with no text.
 */
public final class ViewCallbacks extends InsetsListener implements TabLayoutMediator.TabConfigurationStrategy {

    public ViewCallbacks(int kind) {
        super(kind);
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
    }
}

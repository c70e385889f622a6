/*
 * Shows a preview screen for the image URL passed in the launching Intent, using a ViewPager2 of
 * pages linked to a TabLayout. onCreate inflates the binding, publishes the URL through a static
 * field, sets the pager adapter and attaches the tab mediator. It then registers both a back-view
 * click listener and a back-press callback.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpgenerate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.t_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import adapters.PreviewPagerAdapter;

import bindingbase.BaseBinding;

import bindings.ActivityPreviewBinding;

import callbacks.IndexedCallback;

import compat.BaseCompatActivity;

import fragments.BackPressHandler;
import fragments.FragmentRegistry;

import listeners.IndexedClickListener;

import tabmediator.TabMediator;

import tracking.AdCounter;

public final class ActivityPreview extends BaseCompatActivity {
    /**
     * Static, so other code can read it without this activity's Intent. Every onCreate replaces
     * it, and it is null when the Intent lacks the extra.
     */
    public static String imageUrl;
    public ActivityPreviewBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        // 8192 is the light-status-bar flag, so status icons draw dark against the white bar set
        // just above.
        getWindow().getDecorView().setSystemUiVisibility(8192);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The binding may be null, so each later access is null-checked; with a null binding the
        // content view is set to null.
        this.binding = (ActivityPreviewBinding) BaseBinding.inflateInternal(layoutInflater, 2131558449, null, false, null);
        setContentView(binding != null ? binding.root : null);
        imageUrl = getIntent().getStringExtra("imageUrl");
        ViewPager2 viewPager2 = this.binding != null ? this.binding.viewPager : null;
        if (viewPager2 != null) {
            FragmentRegistry fragmentManager = fragmentController.getManager();
            AdCounter.checkNotNullValue(fragmentManager, "supportFragmentManager");
            t_2 lifecycle = lifecycleRegistry;
            AdCounter.checkNotNullValue(lifecycle, "lifecycle");
            // The adapter receives this activity's fragment manager and lifecycle. It is set
            // before the tab mediator below attaches to the same pager.
            viewPager2.setAdapter(new PreviewPagerAdapter(fragmentManager, lifecycle));
        }
        TabLayout tabLayout = this.binding != null ? this.binding.tabLayout : null;
        AdCounter.checkNotNull(tabLayout);
        ViewPager2 mediatorPager = this.binding != null ? this.binding.viewPager : null;
        AdCounter.checkNotNull(mediatorPager);
        // Links the tabs to the pager's pages, with IndexedCallback 27 supplied for the tabs.
        new TabMediator(tabLayout, mediatorPager, new IndexedCallback(27)).attach();
        if (this.binding != null) {
            View view = this.binding.backView;
            if (view != null) {
                view.setOnClickListener(new IndexedClickListener(14, this));
            }
        }
        // System back presses go to BackPressHandler, registered with this activity as owner,
        // alongside the on-screen back view's click listener set above.
        getBackDispatcher().addCallback(this, new BackPressHandler(this, 7));
    }
}

/*
 * Shows a tabbed picker screen that is backed by lists shared on AllVideoApplication. onCreate
 * stores the display width, replaces those shared lists and the map with empty ones, wires the
 * back button and posts a TabsLoader to run shortly afterwards. setupTabs builds a ViewPager over
 * whatever AllVideoApplication.dpTabList holds when it is called and links a TabLayout to it.
 * Because onCreate recreates the lists, each opening of the screen starts from empty shared state.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater;

import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;

import videoapp.core.common.dpcreator.TabSelectionListener;
import videoapp.core.common.dpcreator.TabsBackClickListener;
import videoapp.core.common.dpcreator.TabsLoader;
import videoapp.core.common.dpcreator.adapter.TabsPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class Activity_ScrollableTabs extends AppCompatActivity {

    /**
     * Static, so it holds the pixel width seen by the most recently created instance and is shared
     * by every reader.
     */
    public static int screenWidth;
    public ProgressBar progressBar;
    public static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrollabledptabs);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // permitAll turns off StrictMode thread checks for the calling thread, so disk or network
        // work there is no longer flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // New empty collections replace any left from an earlier opening; anything that still
        // holds the old references keeps the old data.
        AllVideoApplication.dpItemList = new ArrayList<>();
        AllVideoApplication.dpThumbList = new ArrayList<>();
        AllVideoApplication.dpTabList = new ArrayList<>();
        AllVideoApplication.dpSelectedList = new ArrayList<>();
        AllVideoApplication.dpItemMap = new HashMap<>();
        progressBar = (ProgressBar) findViewById(R.id.progreees);
        findViewById(R.id.back).setOnClickListener(new TabsBackClickListener(this));
        // Posting to a Handler bound to this thread's looper means the loader runs after onCreate
        // returns, about 50 ms later.
        new Handler().postDelayed(new TabsLoader(this), 50L);
        // Any exception from the permission request is swallowed, so onCreate still completes.
        try {
            c.i.a.a.b.a(this, storagePermissions, null, null, new c.i.a.a.a() {
            });
        } catch (Exception e) {
        }


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Static and takes the activity explicitly; AllVideoApplication.dpTabList must be non-null,
     * which onCreate ensures.
     */
    public static void setupTabs(Activity_ScrollableTabs activityScrollableTabs) {
        ViewPager viewPager = (ViewPager) activityScrollableTabs.findViewById(R.id.viewpager);
        TabsPagerAdapter adapter = new TabsPagerAdapter(activityScrollableTabs.getSupportFragmentManager(), AllVideoApplication.dpTabList.size(), AllVideoApplication.dpTabList);
        viewPager.setAdapter(adapter);
        int i = adapter.pageCount;
        // Keeps every page alive: 4 pages give a limit of 3, and 0 or 1 pages give 1, the smallest
        // limit the ViewPager uses.
        viewPager.setOffscreenPageLimit(i > 1 ? i - 1 : 1);
        viewPager.setCurrentItem(0);
        TabLayout tabLayout = (TabLayout) activityScrollableTabs.findViewById(R.id.tabs);
        // Creates one tab per adapter page, so getTabCount below matches the page count.
        tabLayout.setupWithViewPager(viewPager);
        for (int i2 = 0; i2 < tabLayout.getTabCount(); i2++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i2);
            // A missing tab fails here with a NullPointerException rather than inside the call
            // below.
            Objects.requireNonNull(tab);
            e.b.a.c(tab.g, null);
        }
        // Registered after the per-tab loop, so that loop does not trigger selection callbacks
        // through this listener.
        TabSelectionListener listener = new TabSelectionListener(activityScrollableTabs, viewPager, tabLayout);
        tabLayout.addOnTabSelectedListener(listener);
    }
}

/*
 * Shows a swipeable onboarding walkthrough. It applies the stored language, builds four matching
 * lists of images, titles and descriptions, and hands them to a ViewPager adapter. A dots
 * indicator follows the pager. A page-change listener and click listeners on the next and back
 * views carry the flow onward; each listener gets this activity and an integer code.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import insets.WindowInsetsHelper;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;

import onboarding.OnboardingPagerAdapter;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

public class OnboradingActivity extends BaseActivity {
    public AppCompatImageView backImage;

    public ViewPager viewPager;

    public DotsIndicator dotsIndicator;

    public RelativeLayout skipLayout;

    public RelativeLayout nextLayout;

    public int currentPage = 0;
    /**
     * The three-slot starting array is replaced in onCreate by four descriptions, one per image,
     * and titles gets the same treatment.
     */
    public String[] description = new String[3];

    /**
     * Raw list of drawable resource IDs boxed as Integer. It goes to the adapter next to titles
     * and description, which are built in the same order, so all three lists must keep the same
     * length and order.
     */
    public final ArrayList images = new ArrayList<>();
    public String[] titles = new String[3];


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Lets the layout extend behind the system bars.
        getWindow().setFlags(512, 512);
        // On API 30 and above the system bars are also hidden through the decor view's insets
        // controller.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper.hideSystemBars(getWindow().getDecorView().getWindowInsetsController());
        }

        setContentView(R.layout.activity_onboarding);
        // Builds a Locale from the stored language code ("en" when none is saved) and makes it
        // both the default and the resource configuration. The getString calls below run after
        // this, so the titles and descriptions come out in that language.
        Locale locale = new Locale(AllVideoApplication.getLanguage());
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        configuration.setLayoutDirection(locale);

        backImage = findViewById(R.id.back_image);

        skipLayout = findViewById(R.id.layout_skip);
        nextLayout = findViewById(R.id.nextLayout);
        dotsIndicator = findViewById(R.id.dots_indicator);
        viewPager = findViewById(R.id.view_pager);
        // The order onboard_1, 3, 2, 0 matches str_onboard_des1, des3, des2, des0 below; reorder
        // all three lists together.
        this.images.add(Integer.valueOf(R.drawable.onboard_1));
        this.images.add(Integer.valueOf(R.drawable.onboard_3));
        this.images.add(Integer.valueOf(R.drawable.onboard_2));
        this.images.add(Integer.valueOf(R.drawable.onboard_0));
         this.titles = new String[]{getString(R.string.str_pro), getString(R.string.str_video_downloader), getString(R.string.str_browser), getString(R.string.str_saver_status)};
        this.description = new String[]{getString(R.string.str_onboard_des1), getString(R.string.str_onboard_des3), getString(R.string.str_onboard_des2), getString(R.string.str_onboard_des0)};

        viewPager.b(new PagerPageChangeListener(this, 5));
        // The adapter is filled through its public fields rather than a constructor. Every field
        // is set before setAdapter hands it to the pager.
        OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter();
        String[] pageTitles = this.titles;
        String[] pageDescriptions = this.description;
        onboardingPagerAdapter.activity = this;
        onboardingPagerAdapter.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
        onboardingPagerAdapter.imageResIds = this.images;
        onboardingPagerAdapter.titles = pageTitles;
        onboardingPagerAdapter.descriptions = pageDescriptions;

        viewPager.setAdapter(onboardingPagerAdapter);
        dotsIndicator.setViewPager(viewPager);
        // One listener class serves both views; the second argument (0 for next, 1 for back) is
        // what tells them apart.
        nextLayout.setOnClickListener(new OnboardingClickListener(this, 0));
        backImage.setOnClickListener(new OnboardingClickListener(this, 1));
    }
}

/*
 * Pages through a list of image paths with a ViewPager, starting at a given index. The paths come
 * from the "arraylist" extra and the start index from "pos". The title shows the current file name
 * and a counter shows position and total, and later page changes are handled by a
 * PagerPageChangeListener holding this activity.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

import java.io.File;
import java.util.ArrayList;

public class Activity_ViewSliderImage extends BaseActivity {

    public static final int UNUSED_FLAG = 0;
    public TextView titleText;
    public TextView countText;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public int position = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.image_preview_slider);
        this.titleText = (TextView) findViewById(R.id.txt_title);
        this.countText = (TextView) findViewById(R.id.txt_total_count);
        this.imagePaths = getIntent().getStringArrayListExtra("arraylist");
        this.position = getIntent().getIntExtra("pos", 0);
        findViewById(R.id.back_btn).setOnClickListener(new SliderClickListener(this, 0));
        findViewById(R.id.send_pdf_btn).setOnClickListener(new SliderClickListener(this, 1));
        // pos must be a valid index into the list; the title shows only the last name segment of
        // that path.
        this.titleText.setText(new File(this.imagePaths.get(this.position)).getName());
        ArrayList<String> arrayList = this.imagePaths;
        getSupportFragmentManager();
        ImagePagerAdapter viewPagerAdapter = new ImagePagerAdapter(arrayList,this);
        ((ViewPager) findViewById(R.id.view_pager)).setAdapter(viewPagerAdapter);
        ((ViewPager) findViewById(R.id.view_pager)).setCurrentItem(this.position);
        // The counter uses the raw index, so opening the first of five images shows "0/5".
        this.countText.setText(this.position + "/" + this.imagePaths.size());
        ((ViewPager) findViewById(R.id.view_pager)).addOnPageChangeListener(new PagerPageChangeListener(this, 2));
    }
}

/*
 * Lets the user compose a profile picture: a chosen photo sits in a layout masked by mask_circle,
 * and the image at the "link" extra is loaded into the ring view. onCreate reads the intent, sizes
 * a square canvas, loads the ring with Glide and builds a tab strip kept in step with a
 * RecyclerView of frames from AllVideoApplication.categories. A gallery pick returns through
 * onActivityResult with request code 2020. Saving draws the canvas into a bitmap, which
 * SaveImageTask writes as a JPEG, scans and hands to ActivityDpShare. Many views and settings are
 * static, so loadRingImage works only after onCreate has filled them.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;

import com.google.android.material.tabs.TabLayout;

import downloader.app.core.dpcreator.BackClickListener;
import downloader.app.core.dpcreator.CategoryScrollListener;
import downloader.app.core.dpcreator.GalleryClickListener;
import downloader.app.core.dpcreator.RewardedClickListener;
import downloader.app.core.dpcreator.RewardedHideTask;
import downloader.app.core.dpcreator.RingLoadListener;
import downloader.app.core.dpcreator.SaveClickListener;
import downloader.app.core.dpcreator.SectionMediatorCallback;
import downloader.app.core.dpcreator.TabSelectListener;
import downloader.app.core.dpcreator.model.Frame;
import downloader.app.core.dpcreator.model.FrameCategory;
import downloader.app.core.dpcreator.section.Section;
import downloader.app.core.dpcreator.section.SectionAdapter;
import downloader.app.core.dpcreator.section.SectionItem;
import downloader.app.core.dpcreator.section.SectionTabsMediator;
import touch.MaskTouchListener;

import androidx.appcompat.app.AppCompatActivity;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpShare;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.view.MaskableFrameLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class Activity_Main_DPCreater extends AppCompatActivity {
    /**
     * Read from the "Position_Category" extra, 0 when absent, and used as the section selected
     * when the screen opens.
     */
    public static int categoryPosition;

    /**
     * These static fields are overwritten by each onCreate and read by the static loadRingImage,
     * so they point at the views of the most recently created instance.
     */
    public static Context appContext;
    public static SharedPreferences preferences;
    public static String link;
    public static Boolean isPro;
    public static AppCompatImageView newBadge;
    public static ImageView ringImage, saveButton;
    public static ProgressBar progressBar;
    public static RelativeLayout rewardedLayout;
    public ImageView maskImage;
    public ProgressDialog progressDialog;
    /**
     * Written on the worker thread by doInBackground and read in onPostExecute; an empty string
     * means the write failed.
     */
    public String savedPath;
    /**
     * Set by saveCreatedImage before the task starts; saveBitmapToFile compresses this bitmap.
     */
    public Bitmap capturedBitmap;

    public SectionTabsMediator sectionController;
    public SectionAdapter adapter;
    /**
     * The adapter position where each section starts, plus a final entry for the total item count;
     * rebuilt in onCreate.
     */
    public ArrayList<Integer> sectionOffsets = new ArrayList<>();

    /**
     * Writes to Downloads/All Video Downloader/DP Creater/<current millis>.jpg. An empty string
     * is returned when opening or writing fails.
     */
    public static String saveBitmapToFile(Activity_Main_DPCreater creator) throws InterruptedException {
        String str = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader/DP Creater") + "/" + System.currentTimeMillis() + ".jpg";
        // mkdirs creates any missing folders, and its result is ignored; if the folder still
        // cannot be made, the FileOutputStream below throws FileNotFoundException and "" is
        // returned.
        new File(str).getParentFile().mkdirs();
        try (FileOutputStream fileOutputStream = new FileOutputStream(str)) {
            // Quality 100 is the highest JPEG setting. A false return from compress means the
            // image was not written, and try-with-resources still closes the stream on this early
            // return.
            if (!creator.capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                return "";
            }
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e2) {
            e2.printStackTrace();
            return "";
        }
        return str;
    }

    /**
     * Reloads the image at link into ringImage, showing the progress bar until Glide reports back;
     * if the rewarded panel is visible, it first starts the down1 animation and runs
     * RewardedHideTask 750 ms later.
     */
    public static void loadRingImage() {
        if (rewardedLayout.getVisibility() == View.VISIBLE) {
            rewardedLayout.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.down1));
            new Handler().postDelayed(RewardedHideTask.INSTANCE, 750);
        }
        RequestOptions requestOptions = new RequestOptions();
        // In these setVisibility calls, 0 is View.VISIBLE and 8 is View.GONE.
        progressBar.setVisibility(0);
        RequestManager requestManager = Glide.with(appContext);
        synchronized (requestManager) {
            requestManager.setDefaultRequestOptions(requestOptions);
        }
        requestManager.load(link).listener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(8);
                // Pivot type 1 is RELATIVE_TO_SELF at 0.5, so the ring turns one full 360-degree
                // circle around its own centre over 1000 ms at constant speed.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                ringImage.startAnimation(rotateAnimation);
                // Returning false lets Glide go on to set the image into ringImage as usual.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                // On failure the progress bar is left visible, and the load is not retried here.
                progressBar.setVisibility(0);
                return false;
            }
        }).into(ringImage);
    }

    public final void saveCreatedImage() {
        try {
            // captureMainLayout draws the view once for this check and again for the bitmap kept.
            // createBitmap throws IllegalArgumentException for a zero width or height, and the
            // empty catch swallows it, so a view with no size yet produces no message at all.
            if (captureMainLayout() != null) {
                capturedBitmap = captureMainLayout();
                new SaveImageTask().execute();
            } else {
                Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only the 2020 request started by photogalery is handled, and only with RESULT_OK (-1)
        // and a result intent; a cancelled pick changes nothing.
        if (i == 2020 && i2 == -1 && intent != null) {
            // The "imgUrl" extra goes into the application-wide selectedImageUrl and is loaded
            // into the masked image.
            AllVideoApplication.selectedImageUrl = intent.getStringExtra("imgUrl");
            Glide.with(appContext).load(AllVideoApplication.selectedImageUrl).into(maskImage);
            // After a new photo, the frame list jumps back to section 0 and is redrawn.
            sectionController.selectSection(0);
            sectionController.scrollingToSection = false;
            adapter.notifyDataSetChanged();
            // commit writes PhotoSelected synchronously, so the flag is stored before this method
            // returns.
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("PhotoSelected", true);
            edit.commit();
            Boolean valueOf = preferences.getBoolean(link, false);
            if (isPro) {
                valueOf.booleanValue();
            }
            // The save button switches to the ic_save_01_new icon once a photo has been chosen.
            saveButton.setImageResource(R.drawable.ic_save_01_new);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_createdp);
        appContext = getApplicationContext();
        // Mode 0 is MODE_PRIVATE; this same preference file stores PhotoSelected and one flag per
        // link.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPREFERENCES", 0);
        preferences = sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Each opening starts with no photo: PhotoSelected is reset and the shared
        // selectedImageUrl is cleared.
        edit.putBoolean("PhotoSelected", false);
        edit.commit();
        AllVideoApplication.selectedImageUrl = null;
        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.img_gallery).setOnClickListener(new GalleryClickListener(this));
        rewardedLayout = findViewById(R.id.rel_rewarded);
        rewardedLayout.setVisibility(View.GONE);
        rewardedLayout.setOnClickListener(new RewardedClickListener(this));
        progressBar = findViewById(R.id.progres);
        MaskableFrameLayout rel_main_center = findViewById(R.id.mask_main);


        maskImage = findViewById(R.id.mask_img_1);


        ringImage = findViewById(R.id.img_ring);

        RelativeLayout relativeLayout = findViewById(R.id.rel_main_new);
        RelativeLayout relativeLayout2 = findViewById(R.id.rel_main_center);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The square's side is the screen width minus the _20sdp dimension; on a 1080 px screen
        // where _20sdp is 40 px, both layouts become 1040 by 1040.
        int i = displayMetrics.widthPixels - ((int) getResources().getDimension(R.dimen._20sdp));
        relativeLayout2.getLayoutParams().height = i;
        relativeLayout2.getLayoutParams().width = i;
        relativeLayout2.requestLayout();
        relativeLayout.getLayoutParams().height = i;
        relativeLayout.getLayoutParams().width = i;
        relativeLayout.requestLayout();
        maskImage.setOnTouchListener(new MaskTouchListener());
        link = getIntent().getStringExtra("link");
        isPro = getIntent().getBooleanExtra("isPro", false);
        categoryPosition = getIntent().getIntExtra("Position_Category", 0);
        newBadge = findViewById(R.id.img_new);
        // The link doubles as a preference key. The rewarded panel and new badge appear only when
        // isPro is true and no true flag is stored under that link; otherwise the badge is hidden.
        Boolean valueOf = preferences.getBoolean(link, false);
        if (isPro && !valueOf) {
            rewardedLayout.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.bottom_up));
            rewardedLayout.setVisibility(0);
            newBadge.setVisibility(0);
        }
        else {
            newBadge.setVisibility(8);
        }
        ImageView imageView = findViewById(R.id.btnSave);
        saveButton = imageView;
        imageView.setOnClickListener(new SaveClickListener(this));
        RequestOptions requestOptions = new RequestOptions();
        progressBar.setVisibility(0);
        RequestManager requestManager = Glide.with(this);
        synchronized (requestManager) {
            requestManager.setDefaultRequestOptions(requestOptions);
        }
        requestManager.load(link).listener(new RingLoadListener(this)).into(ringImage);
        rel_main_center.setMask(null);
        rel_main_center.setMask(R.drawable.mask_circle);
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        // Both lists are indexed by category position, so categoryExtras must hold at least as
        // many entries as categories, or get(i2) throws IndexOutOfBoundsException.
        for (int i2 = 0; i2 < AllVideoApplication.categories.size(); i2++) {
            arrayList.add(((FrameCategory) AllVideoApplication.categories.get(i2)).name);
            arrayList2.add(AllVideoApplication.categoryExtras.get(i2));
        }
        ArrayList<Section> sections = new ArrayList<>();
        int sectionIndex = 0;
        int size = arrayList.size();

        // Builds one Section per category, numbered from 0 in list order. Each frame becomes a
        // SectionItem carrying its index j within the category, its imageUrl twice, its thumbnail
        // and its isPro flag; the flag is unboxed, so it must not be null.
        for (int i4 = 0; i4 < size; i4++) {
            String title = arrayList.get(i4).toString();
            int nextSectionIndex = sectionIndex + 1;
            ArrayList<SectionItem> sectionItems = new ArrayList<>();
            new ArrayList<>();
            List<Frame> frames = ((FrameCategory) AllVideoApplication.categories.get(i4)).frames;
            int size2 = frames.size();
            Log.e("var16 ", size2 + "");

            for(int j = 0; j < size2; ++j) {
                Frame frame = frames.get(j);
                String imageUrl = frame.imageUrl;
                SectionItem img = new SectionItem(j, imageUrl, imageUrl, frame.thumbnail, frame.isPro.booleanValue());
                sectionItems.add(img);
            }

            sections.add(new Section(sectionIndex, title, sectionItems));
            sectionIndex = nextSectionIndex;
        }


        SectionAdapter operationAdapter = new SectionAdapter();
        adapter = operationAdapter;
        ArrayList allItems = new ArrayList<>();
        Iterator<Section> iterator = sections.iterator();

        // Items from all sections are flattened in section order, so a frame's adapter position is
        // its section's offset plus its index j.
        while(iterator.hasNext()) {
            Section section = iterator.next();
            allItems.addAll(section.items);
        }

        operationAdapter.items.clear();
        operationAdapter.items.addAll(allItems);
        operationAdapter.notifyDataSetChanged();
        ((RecyclerView)this.findViewById(R.id.recyclerView)).setAdapter(this.adapter);

        TabLayout tabLayout = (TabLayout)this.findViewById(R.id.tabLayout);
        iterator = sections.iterator();

        // Tabs are added in the same order as the sections, so tab index and section index match.
        while(iterator.hasNext()) {
            Section section = iterator.next();
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(section.title);
            tabLayout.addTab(tab);
        }

        // Example: sections of 3, 5 and 2 items give offsets [0, 3, 8, 10], one entry more than
        // there are sections, with the last entry being the total item count.
        this.sectionOffsets = new ArrayList<>();
        this.sectionOffsets.add(0);
        iterator = sections.iterator();

        // Each entry is the adapter position at which a section starts
        while(iterator.hasNext()) {
            Section section = iterator.next();
            ArrayList<Integer> offsets = this.sectionOffsets;
            int lastOffset = offsets.get(offsets.size() - 1).intValue();
            offsets.add(section.items.size() + lastOffset);
        }

        ArrayList<Integer> offsets = this.sectionOffsets;
        TabLayout syncTabLayout = (TabLayout)this.findViewById(R.id.tabLayout);
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView);
        SectionTabsMediator mediator = new SectionTabsMediator(syncTabLayout, recyclerView, offsets, SectionMediatorCallback.INSTANCE);
        this.sectionController = mediator;
        // The attached flag keeps the mediator's scroll and tab listeners from being registered
        // twice.
        if (!mediator.attached) {
            recyclerView.addOnScrollListener(mediator.scrollListener);
            mediator.tabLayout.addOnTabSelectedListener(mediator.tabListener);
            mediator.attached = true;
        }

        this.sectionController.selectSection(categoryPosition);
        this.sectionController.scrollingToSection = false;
        syncTabLayout.setSmoothScrollingEnabled(true);
        // CategoryScrollListener is added alongside the mediator's own scroll listener, so both
        // receive each scroll event.
        recyclerView.addOnScrollListener(new CategoryScrollListener(this));

        // Clears the tooltip on every tab; requireNonNull turns a missing tab into an immediate
        // NullPointerException.
        for(int tabIndex = 0; tabIndex < syncTabLayout.getTabCount(); ++tabIndex) {
            TabLayout.Tab tab = syncTabLayout.getTabAt(tabIndex);
            Objects.requireNonNull(tab);
            TooltipCompat.setTooltipText(tab.view, null);
        }

        TabSelectListener tabSelectListener = new TabSelectListener(this, syncTabLayout);
        { // addOnTabSelectedListener adds a listener only when it is not there yet
            syncTabLayout.addOnTabSelectedListener(tabSelectListener);
        }

    }

    /**
     * Draws rel_main at its current size into a new ARGB_8888 bitmap at 4 bytes per pixel, so a
     * 1000 by 1000 layout takes about 4 MB; a width or height of 0 makes createBitmap throw
     * IllegalArgumentException.
     */
    public final Bitmap captureMainLayout(){
        RelativeLayout mainLayout = findViewById(R.id.rel_main);

        Bitmap b = Bitmap.createBitmap( mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas( b );

        mainLayout.draw( c );

        return b;
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, so the
     * file write stays off the UI thread while a progress dialog is shown.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {


        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(Activity_Main_DPCreater.this);
            progressDialog.setMessage("Please wait ...");
            // Touches outside the dialog do not close it; setCanceledOnTouchOutside leaves the
            // back key's behaviour unchanged.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                savedPath = Activity_Main_DPCreater.saveBitmapToFile(Activity_Main_DPCreater.this);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void voidR) {
            ProgressDialog dialog = progressDialog;
            // The dialog is dismissed only if it exists and is still showing.
            if (dialog != null && dialog.isShowing()) {
                progressDialog.dismiss();
            }
            // An empty path is the failure marker returned by saveBitmapToFile.
            if (savedPath.equals("")) {
                Toast.makeText(Activity_Main_DPCreater.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {
                Context applicationContext = getApplicationContext();
                File file = new File(savedPath);
                // The notifier connects itself, so no reference needs to be kept; it asks the
                // media scanner to index the new file.
                new MediaScanNotifier(applicationContext, file);
                Intent intent = new Intent().setClass(Activity_Main_DPCreater.this, ActivityDpShare.class);
                // Uri.parse on a plain path gives a Uri with no scheme, whose path is the file
                // path.
                intent.setData(Uri.parse(savedPath));
                startActivity(intent);
            }
            super.onPostExecute(voidR);
        }
    }

    public void photogalery(View view) {
        // Request code 2020 must match the check in onActivityResult.
        startActivityForResult(new Intent(new Intent(this, PhotoSelection_Activity.class)), 2020);
    }


    /**
     * Connects in the constructor, scans filePath once the connection is up, and disconnects when
     * that scan finishes, so each instance handles exactly one file.
     */
    public static final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
        public final String filePath;
        public final MediaScannerConnection scanner;

        public MediaScanNotifier(Context context, File file) {
            filePath = file.getAbsolutePath();
            scanner = new MediaScannerConnection(context, this);
            scanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type leaves the scanner to work out the type from the file extension.
            scanner.scanFile(filePath, null);
        }

        @Override
        public void onScanCompleted(String str, Uri uri) {
            scanner.disconnect();
        }
    }
}

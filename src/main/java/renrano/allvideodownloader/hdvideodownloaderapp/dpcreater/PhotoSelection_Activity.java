/*
 * Lets the user browse albums from AllVideoApplication.instance and pick an image, returning its
 * path to the caller. Albums scroll in a horizontal row, album images appear in a three-column
 * grid, and the current selection sits in a four-column grid inside a vertical sliding panel. The
 * selection lives in app.selectedImages, so every adapter refresh and counter update reads that
 * shared list. Clicking an image finishes the screen with the first selected path, unless it was
 * opened from preview. The back press and onDestroy both clear the selection and release app
 * images, and the back press also resets SelectionHelper.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;

import videoapp.core.common.ClickCounter;
import videoapp.core.common.dpcreator.AlbumAdapter;
import videoapp.core.common.dpcreator.AlbumImageAdapter;
import videoapp.core.common.dpcreator.ImageData;
import videoapp.core.common.dpcreator.OnItemClickListener;
import videoapp.core.common.dpcreator.PhotoSelectionBackListener;
import videoapp.core.common.dpcreator.SelectedImageAdapter;

import java.util.ArrayList;

public class PhotoSelection_Activity extends AppCompatActivity implements VerticalSlidingPanel.OnPanelSlideListener {

    /**
     * Set from the launching intent; when true, image clicks do not close the screen and a back
     * press returns RESULT_OK without data.
     */
    public boolean openedFromPreview = false;
    /**
     * Static, so it is shared across instances; it is reset in onCreate and replaced whenever an
     * album is clicked.
     */
    public static ArrayList<ImageData> selectedItems = new ArrayList<>();
    public VerticalSlidingPanel slidingPanel;
    public RecyclerView albumList;
    public RecyclerView albumImagesList;
    public RecyclerViewEmpty selectedList;
    public TextView countText;
    public View defaultHomePanel;
    public AlbumAdapter albumAdapter;
    public AlbumImageAdapter imageAdapter;
    public SelectedImageAdapter selectedAdapter;
    /**
     * Raised in onPause and consumed in onResume to redraw the counts and grids once.
     */
    public boolean needsRefresh = false;
    public AllVideoApplication app;
    public ViewExpandIcon expandIcon;


    /**
     * Ignores the click position and reloads images for app.selectedAlbum, so that field must
     * already name the chosen album when this runs.
     */
    public class OnAlbumSelectedListener implements OnItemClickListener<Object> {
        @Override
        public void onItemClick(View v, Object position) {
            selectedItems = null;
            selectedItems = new ArrayList<>();
            selectedItems = app.getImagesForAlbum(app.selectedAlbum);
            imageAdapter.notifyDataSetChanged();
        }
    }

    //image selected
    public class OnImageSelectedListener implements OnItemClickListener<Object> {
        @Override
        public void onItemClick(View v, Object position) {

            // Only acts when the shared selection is non-empty and the screen was not opened from
            // preview; otherwise the click leaves the screen open.
            if (app.selectedImages.size() > 0 && !openedFromPreview) {

                ArrayList<ImageData> mItemList = app.selectedImages;
                ImageData imgMedia = (mItemList.size() > 0) ? mItemList.get(0) : new ImageData();
                // The path is read before clearSelection, which removes every entry and would
                // leave nothing to return.
                String selectedImage = imgMedia.imagePath;

                clearSelection();
                Intent sendData = new Intent();
                sendData.putExtra("imgUrl", selectedImage);
                // -1 is RESULT_OK; the caller reads the chosen path from the "imgUrl" extra.
                setResult(-1, sendData);
                finish();

            }
        }
    }

    public class OnItemRemovedListener implements OnItemClickListener<Object> {

        @Override
        public void onItemClick(View v, Object position) {
            // Shows the selection size as it stands after the removal, and the grid redraw lets
            // image tiles reflect the change.
            countText.setText(String.valueOf(app.selectedImages.size()));
            imageAdapter.notifyDataSetChanged();
        }
    }


    //Click to clear the images
    public class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Static counter shared app-wide, raised once per clear click before the selection is
            // emptied.
            ClickCounter.count++;
            clearSelection();
        }
    }
   
   //on create method
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selection);
        selectedItems = new ArrayList<>();

        app = AllVideoApplication.instance;
        // Only the key's presence matters; its value is never read.
        openedFromPreview = getIntent().hasExtra("extra_from_preview");
        countText = (TextView) findViewById(R.id.ovr_txt_count);
        expandIcon = (ViewExpandIcon) findViewById(R.id.ovr_setting_arrow);
        albumList = (RecyclerView) findViewById(R.id.ovr_rv_album);
        albumImagesList = (RecyclerView) findViewById(R.id.ovr_rv_img_album);
        selectedList = (RecyclerViewEmpty) findViewById(R.id.ovr_rv_selected_img_list);
        slidingPanel = (VerticalSlidingPanel) findViewById(R.id.include_overview_panel);
        slidingPanel.setEnableDragViewTouchEvents(true);
        // Only touches on the header view drag the panel.
        slidingPanel.setDragView(findViewById(R.id.ovr_setting_header));
        // The activity itself receives the expand and collapse callbacks that toggle the home
        // panel.
        slidingPanel.setPanelSlideListener(this);
        defaultHomePanel = findViewById(R.id.ovr_lin_default_home_screen_panel);

        //this one select the albums
        albumAdapter = new AlbumAdapter(this);

        selectedItems = new ArrayList<>();
        // Loaded before the adapters are built, so the grid starts with the current album's
        // images.
        selectedItems = app.getImagesForAlbum(app.selectedAlbum);

        imageAdapter = new AlbumImageAdapter(this);
        selectedAdapter = new SelectedImageAdapter(this);


        // Orientation 0 is horizontal, so albums scroll sideways.
        albumList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        albumList.setItemAnimator(new DefaultItemAnimator());
        albumList.setAdapter(albumAdapter); //album adapter set

        albumImagesList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        albumImagesList.setHasFixedSize(true);
        albumImagesList.setItemAnimator(new DefaultItemAnimator());
        albumImagesList.setAdapter(imageAdapter);//imageAdapter

        selectedList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        selectedList.setItemAnimator(new DefaultItemAnimator());
        selectedList.setAdapter(selectedAdapter);
        // Set after setAdapter, so the empty view only takes effect on the adapter's next change
        // notification.
        selectedList.setEmptyView(findViewById(R.id.linear_list_empty));
        countText.setText(String.valueOf(app.selectedImages.size()));

        findViewById(R.id.back).setOnClickListener(new PhotoSelectionBackListener(this));
        findViewById(R.id.ovr_btn_clear).setOnClickListener(new ClearClickListener());
        // Listeners are attached last, after every adapter is bound to its list.
        albumAdapter.clickListener = new OnAlbumSelectedListener();
        imageAdapter.clickListener = new OnImageSelectedListener();
        selectedAdapter.clickListener = new OnItemRemovedListener();

    }

    //clean the images
    public final void clearSelection() {
        // Removes from the last index down so earlier indices stay valid; with 3 items it removes
        // 2, then 1, then 0.
        for (int size = app.selectedImages.size() - 1; size >= 0; size--) {
            app.removeSelectedImage(size);
        }
        // Written directly because the loop above leaves the selection empty.
        countText.setText("0");
        selectedAdapter.notifyDataSetChanged();
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the panel is expanded, it is collapsed; the selection and images are then released.
        if (slidingPanel.isPanelExpanded()) {
            slidingPanel.collapsePanel();
        }
        clearSelection();
        // Beyond clearSelection, the pending selection and the list itself are also dropped before
        // app images are released.
        app.pendingSelection = null;
        app.selectedImages.clear();
        System.gc();
        app.releaseImages();
    }


    @Override
    public void onPanelCollapsed(View panel) {
        if (defaultHomePanel != null) defaultHomePanel.setVisibility(View.VISIBLE);
        // The selected adapter reads this flag when it rebinds, so the notify below is needed for
        // the change to show.
        selectedAdapter.panelExpanded = false;
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPanelAnchored(View panel) {

    }

    @Override
    public void onPanelShown(View panel) {

    }

    @Override
    public void onPanelExpanded(View panel) {
        if (defaultHomePanel != null) defaultHomePanel.setVisibility(View.GONE);
        selectedAdapter.panelExpanded = true;
        selectedAdapter.notifyDataSetChanged();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Anything changed while paused is picked up by the refresh in onResume.
        needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before redrawing, so one pause causes only one refresh.
        if (needsRefresh) {
            needsRefresh = false;
            countText.setText(String.valueOf(app.selectedImages.size()));
            imageAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: an expanded panel is collapsed first; from preview the result is
        // RESULT_OK with no data; otherwise the selection is cleared and the screen is closed.
        if (slidingPanel.isPanelExpanded()) {
            slidingPanel.collapsePanel();
        } else if (openedFromPreview) {
            setResult(-1);
            finish();
        } else {
            clearSelection();
            app.pendingSelection = null;
            app.selectedImages.clear();
            System.gc();
            app.releaseImages();
            // SelectionHelper is reset only on this path; onDestroy does not reset it.
            SelectionHelper.reset();
            finish();
        }
    }

    /**
     * Both onCreateView overrides only delegate to the superclass and add no behaviour.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}

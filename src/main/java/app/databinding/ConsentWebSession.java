/*
 * Builds the saved-items screen's view tree in code and returns a binding that holds each piece
 * the screen changes later. inflate nests a vertical root holding the toolbar, the chip row and a
 * weighted FrameLayout, in which the list, the empty layout and the no-match image lie stacked.
 * The fields only keep references, so showing or hiding the empty layout and the image is not done
 * here.
 */
package app.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the saved-items screen (VideoListFragment): a toolbar whose first child is the back
 * button and which holds the search field, the host chips, the item list, the layout shown when
 * there are no items and the image shown when the search matched nothing. The screen has no
 * layout file, so inflate builds the views in code.
 */
public final class ConsentWebSession implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final SearchView searchView;
    public final RecyclerView sortList;
    public final RecyclerView videoList;
    public final LinearLayout emptyLayout;
    public final AppCompatImageView emptyImage;

    public ConsentWebSession(LinearLayout rootView, Toolbar toolbar, SearchView searchView, RecyclerView sortList,
            RecyclerView videoList, LinearLayout emptyLayout, AppCompatImageView emptyImage) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.sortList = sortList;
        this.videoList = videoList;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is touched only when attachToParent is true, so it may be null otherwise; either way
     * the caller gets the root back inside the binding, not the parent.
     */
    public static ConsentWebSession inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Plain ViewGroup params that fill both ways; a parent that needs its own param type
        // converts them when the root is added.
        root.setLayoutParams(new ViewGroup.LayoutParams(match, match));
        // Laid over the main screen: an opaque page that keeps the touches.
        root.setBackgroundColor(0xFFFFFFFF);
        root.setClickable(true);

        Toolbar toolbar = new Toolbar(context);
        // An ordinary child view, not the toolbar's navigation icon, so it gets no click action
        // here.
        AppCompatImageButton back = new AppCompatImageButton(context);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setBackground(null);
        back.setContentDescription(context.getString(renrano.allvideodownloader.hdvideodownloaderapp.R.string.dl_back));
        // The back button must stay the toolbar's first child.
        toolbar.addView(back, new Toolbar.LayoutParams(wrap, wrap, Gravity.START | Gravity.CENTER_VERTICAL));
        SearchView searchView = new SearchView(context);
        // Not iconified by default, so the field shows as an open text box rather than a search
        // icon that expands on tap.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(context.getString(renrano.allvideodownloader.hdvideodownloaderapp.R.string.dl_search_downloads));
        toolbar.addView(searchView, new Toolbar.LayoutParams(match, wrap));
        root.addView(toolbar, new LinearLayout.LayoutParams(match, wrap));

        RecyclerView sortList = new RecyclerView(context);
        root.addView(sortList, new LinearLayout.LayoutParams(match, wrap));

        // Children of a FrameLayout overlap in the order they are added, so the empty layout draws
        // above the list and the image above both.
        FrameLayout content = new FrameLayout(context);
        RecyclerView videoList = new RecyclerView(context);
        content.addView(videoList, new FrameLayout.LayoutParams(match, match));

        LinearLayout emptyLayout = new LinearLayout(context);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setGravity(Gravity.CENTER);
        TextView emptyText = new TextView(context);
        emptyText.setText(renrano.allvideodownloader.hdvideodownloaderapp.R.string.dl_nothing_completed);
        emptyLayout.addView(emptyText, new LinearLayout.LayoutParams(wrap, wrap));
        // Nothing here hides the empty layout, so as built it covers the list; only the no-match
        // image starts gone.
        content.addView(emptyLayout, new FrameLayout.LayoutParams(match, match));

        AppCompatImageView emptyImage = new AppCompatImageView(context);
        emptyImage.setImageResource(android.R.drawable.ic_menu_search);
        emptyImage.setVisibility(View.GONE);
        content.addView(emptyImage, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));
        // A height of 0 with weight 1 lets this area take whatever height the toolbar and chip row
        // leave in the vertical root.
        root.addView(content, new LinearLayout.LayoutParams(match, 0, 1f));

        if (attachToParent) {
            parent.addView(root);
        }
        return new ConsentWebSession(root, toolbar, searchView, sortList, videoList, emptyLayout, emptyImage);
    }
}

package bindings;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the folder picker of ChangeDownloadLocationActivity (kind 3): the back and folder
 * icons, the "new folder" and "select" buttons, the breadcrumb row inside its horizontal scroll
 * view (currentPath), the top select bar and the folder list. The root layout is passed twice,
 * as the root view and as rootLayout.
 */
public final class HashTagDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backIv;
    public final MaterialButton btnNew;
    public final LinearLayout breadcrumbLayout;
    public final HorizontalScrollView currentPath;
    /** DispatchingRunnable reads currentPath under this name. */
    public final HorizontalScrollView pathScrollView;
    public final AppCompatImageView folderBack;
    public final AppCompatImageView folderIv;
    public final MaterialButton select;
    public final ConstraintLayout topSelectLayout;
    public final RecyclerView videoListRV;
    public final ConstraintLayout rootLayout;
    public final int kind;

    public HashTagDetailsBinding(ConstraintLayout root, AppCompatImageView backIv, MaterialButton btnNew,
            LinearLayout breadcrumbLayout, HorizontalScrollView currentPath, AppCompatImageView folderBack,
            AppCompatImageView folderIv, MaterialButton select, ConstraintLayout topSelectLayout,
            RecyclerView videoListRV, ConstraintLayout rootLayout, int kind) {
        this.root = root;
        this.backIv = backIv;
        this.btnNew = btnNew;
        this.breadcrumbLayout = breadcrumbLayout;
        this.currentPath = currentPath;
        this.pathScrollView = currentPath;
        this.folderBack = folderBack;
        this.folderIv = folderIv;
        this.select = select;
        this.topSelectLayout = topSelectLayout;
        this.videoListRV = videoListRV;
        this.rootLayout = rootLayout;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

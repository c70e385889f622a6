/*
 * Wraps the Instagram download sheet's inflated views so callers reach the download button and
 * close icon without lookups. inflate inflates the layout with no parent and passes it to bind,
 * which finds both views by ID and fails fast if either is absent; getRoot returns the same
 * ConstraintLayout the binding was built on.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Binding of insta_bottom_sheet_layout, the Instagram download sheet: a download button and a
 * close icon.
 */
public final class RecentTabBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton downloadButton;
    public final AppCompatImageView closeButton;

    public RecentTabBinding(ConstraintLayout root, MaterialButton downloadButton, AppCompatImageView closeButton) {
        this.root = root;
        this.downloadButton = downloadButton;
        this.closeButton = closeButton;
    }

    /**
     * With a null parent, the root's layout attributes are not turned into layout params, so
     * whoever adds getRoot() to a container supplies them.
     */
    public static RecentTabBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.insta_bottom_sheet_layout, null, false));
    }

    /**
     * btnDownload is checked first, so if both views are missing the exception names it; the final
     * cast needs the layout root to be a ConstraintLayout.
     */
    public static RecentTabBinding bind(View view) {
        MaterialButton downloadButton = view.findViewById(R.id.btnDownload);
        if (downloadButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnDownload)));
        }
        AppCompatImageView closeButton = view.findViewById(R.id.imgClose);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgClose)));
        }
        return new RecentTabBinding((ConstraintLayout) view, downloadButton, closeButton);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

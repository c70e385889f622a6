package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of bookmarkscustom, the Facebook quality sheet that DownloadOptionsLambda inflates and
 * binds by hand: the download button, close button and thumbnail, and two option rows (layout,
 * radio button, label) with the description of the chosen one. SortOptionClickListener reads the
 * rows under option/other names: its kind 0 is the second row, so optionLayout/optionRadio are the
 * second row's and otherLayout/otherRadio the first row's; titleText is the line that shows the
 * chosen row's size (tvSecond, which starts with the HD size, the row chosen first).
 */
public final class BookmarkBinding implements ViewBinding {
    public final View root;
    public final View btnDownload;
    public final View ivClose;
    public final View ivThumbnail;
    public final View lytFirst;
    public final View lytSecond;
    public final View rbFirst;
    public final View rbSecond;
    public final View tvDesc;
    public final View tvFirst;
    public final View tvSecond;
    public final View tvTitle;
    public final View view;
    public final View optionLayout;
    public final View otherLayout;
    public final View optionRadio;
    public final View otherRadio;
    public final View titleText;

    public BookmarkBinding(View root, View btnDownload, View ivClose, View ivThumbnail, View lytFirst, View lytSecond,
            View rbFirst, View rbSecond, View tvDesc, View tvFirst, View tvSecond, View tvTitle, View view) {
        this.root = root;
        this.btnDownload = btnDownload;
        this.ivClose = ivClose;
        this.ivThumbnail = ivThumbnail;
        this.lytFirst = lytFirst;
        this.lytSecond = lytSecond;
        this.rbFirst = rbFirst;
        this.rbSecond = rbSecond;
        this.tvDesc = tvDesc;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvTitle = tvTitle;
        this.view = view;
        this.optionLayout = lytSecond;
        this.otherLayout = lytFirst;
        this.optionRadio = rbSecond;
        this.otherRadio = rbFirst;
        this.titleText = tvSecond;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

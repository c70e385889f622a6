package app.bookmark;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_bookmark (MultiTypeAdapter type 5): a message line shown for String rows, and a
 * bookmark block (icon, menu button, title, url) shown for Bookmark rows.
 */
public final class BookmarkBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View bookmarkContainer;
    public final View iconView;
    public final View menuButton;
    public final View messageText;
    public final View titleText;
    public final View urlText;
    // The video-details row (kind 5, VideoDetailsAdapter) fills the same slots; its callers read
    // them under these names.
    public final View checkBox;
    public final View imageView;
    public final View actionButton;
    public final View thumbnail;
    public final View audioAnimation;
    public final View nameText;
    public final View sizeText;

    public BookmarkBinding(View root, View bookmarkContainer, View iconView, View menuButton, View messageText,
            View titleText, View urlText, int kind) {
        this.kind = kind;
        this.root = root;
        this.bookmarkContainer = bookmarkContainer;
        this.iconView = iconView;
        this.menuButton = menuButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.urlText = urlText;
        this.checkBox = bookmarkContainer;
        this.imageView = iconView;
        this.actionButton = iconView;
        this.thumbnail = menuButton;
        this.audioAnimation = messageText;
        this.nameText = titleText;
        this.sizeText = urlText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

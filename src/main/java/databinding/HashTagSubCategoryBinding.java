package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the profile-picture screens, kept in the order the screens pass them (first to ninth):
 * kind 8 is the frame tabs screen (ActivityDpTabs: root, loading overlay, banner container, back
 * button, loading animation, root, error layout, tab row, pager), kind 7 the share screen
 * (ActivityDpShare: root, ad container, back button, preview, root, four share options).
 * TabsDataCallback reads the tabs screen's error layout, loading overlay and loading animation
 * under the names errorLayout, contentLayout and loadingAnimation.
 */
public final class HashTagSubCategoryBinding implements ViewBinding {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    public final View seventh;
    public final View eighth;
    public final View ninth;
    public final int kind;
    public final View errorLayout;
    public final View contentLayout;
    public final View loadingAnimation;

    public HashTagSubCategoryBinding(View first, View second, View third, View fourth, View fifth, View sixth,
            View seventh, View eighth, View ninth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.kind = kind;
        this.errorLayout = seventh;
        this.contentLayout = second;
        this.loadingAnimation = fifth;
    }

    @Override
    public View getRoot() {
        return first;
    }
}

/*
 * Handles the results of loading a hashtag sub-category list for ActivityHashTagSubCategory,
 * returning Unit as a Kotlin one-argument function. With code 0, the input is a list of
 * HashTagCategory, and the code searches it for the category whose id matches the activity's tagId
 * and shows that category's hashtags. With any other code, the input is an error message that is
 * shown as a toast. Both paths end by hiding the progress views. The binding is re-read and
 * null-checked before each view access, and each of its fields is cast to its concrete widget
 * type.
 */
package hashtag.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.HashTagSubCategoryBinding;

import norrerio.MultiTypeAdapter;

import kotlin.Unit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.HashTagCategory;

import java.util.Iterator;
import java.util.List;

public final class SubCategoryResultHandler implements Function1 {
    /**
     * Code 0 expects a category list; any other value expects an error string.
     */
    public final int type;
    public final ActivityHashTagSubCategory activity;

    public SubCategoryResultHandler(ActivityHashTagSubCategory activityHashTagSubCategory, int i) {
        this.type = i;
        this.activity = activityHashTagSubCategory;
    }

    @Override // functions.Function1Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ActivityHashTagSubCategory activityHashTagSubCategory = this.activity;
        switch (this.type) {
            case 0:
                List<HashTagCategory> list = (List) obj;
                int requestCode = ActivityHashTagSubCategory.requestCode;
                // Unlike the hashtag-list handler, a null list throws NullPointerException here
                // instead of being ignored.
                Intrinsics.checkNotNullParameter(list, "hashTagCategoryList");
                Iterator<HashTagCategory> it = list.iterator();
                HashTagCategory hashTagCategory;
                // This is a linear search that stops at the first match. For categories with ids a
                // and b and a tagId of b, the first pass reads a, which does not match, and the
                // second reads b and exits with it. If the list runs out, the result is null.
                // Intrinsics.areEqual is null-safe, so a null tagId matches a category whose id is
                // null. A null element throws at getId.
                do {
                    if (!it.hasNext()) {
                        hashTagCategory = null;
                        break;
                    }
                    hashTagCategory = it.next();
                } while (!Intrinsics.areEqual(hashTagCategory.getId(), activityHashTagSubCategory.tagId));
                if (hashTagCategory != null) {
                    HashTagSubCategoryBinding hashTagSubCategoryBinding = activityHashTagSubCategory.binding;
                    if (hashTagSubCategoryBinding != null) {
                        ((RelativeLayout) hashTagSubCategoryBinding.emptyView).setVisibility(8);
                    }
                    // The adapter takes the hashtags of the matched category, not the whole
                    // category list.
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(hashTagCategory.getHashtags(), activityHashTagSubCategory);
                    HashTagSubCategoryBinding hashTagSubCategoryBinding1 = activityHashTagSubCategory.binding;
                    if (hashTagSubCategoryBinding1 != null) {
                        ((RecyclerView) hashTagSubCategoryBinding1.recyclerView).setAdapter(multiTypeAdapter);
                    }
                } else {
                    // Reached when no category matches, including when the list is empty.
                    HashTagSubCategoryBinding hashTagSubCategoryBinding2 = activityHashTagSubCategory.binding;
                    if (hashTagSubCategoryBinding2 != null) {
                        ((RelativeLayout) hashTagSubCategoryBinding2.emptyView).setVisibility(0);
                    }
                }
                // Runs whether or not a category matched, so loading always ends for a non-null
                // list.
                HashTagSubCategoryBinding hashTagSubCategoryBinding3 = activityHashTagSubCategory.binding;
                if (hashTagSubCategoryBinding3 != null) {
                    ((ConstraintLayout) hashTagSubCategoryBinding3.progressLayout).setVisibility(8);
                }
                HashTagSubCategoryBinding hashTagSubCategoryBinding4 = activityHashTagSubCategory.binding;
                if (hashTagSubCategoryBinding4 != null) {
                    ((LottieAnimationView) hashTagSubCategoryBinding4.progressAnimation).setVisibility(8);
                }
                HashTagSubCategoryBinding hashTagSubCategoryBinding5 = activityHashTagSubCategory.binding;
                if (hashTagSubCategoryBinding5 != null) {
                    ((LottieAnimationView) hashTagSubCategoryBinding5.progressAnimation).cancelAnimation();
                    break;
                }
                break;
            default:
                // A null message changes nothing on screen. Otherwise the empty view is shown, the
                // progress layout is hidden, the animation is stopped and the text is shown as a
                // short toast, the same as the hashtag-list handler.
                String str2 = (String) obj;
                if (str2 != null) {
                    HashTagSubCategoryBinding hashTagSubCategoryBinding6 = activityHashTagSubCategory.binding;
                    if (hashTagSubCategoryBinding6 != null) {
                        View view = (RelativeLayout) hashTagSubCategoryBinding6.emptyView;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                    }
                    HashTagSubCategoryBinding hashTagSubCategoryBinding7 = activityHashTagSubCategory.binding;
                    if (hashTagSubCategoryBinding7 != null) {
                        View view = (ConstraintLayout) hashTagSubCategoryBinding7.progressLayout;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                    HashTagSubCategoryBinding hashTagSubCategoryBinding8 = activityHashTagSubCategory.binding;
                    if (hashTagSubCategoryBinding8 != null) {
                        View view = (LottieAnimationView) hashTagSubCategoryBinding8.progressAnimation;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                    HashTagSubCategoryBinding hashTagSubCategoryBinding9 = activityHashTagSubCategory.binding;
                    if (hashTagSubCategoryBinding9 != null) {
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) hashTagSubCategoryBinding9.progressAnimation;
                        if (lottieAnimationView != null) {
                            lottieAnimationView.cancelAnimation();
                        }
                    }
                    Toast.makeText(activityHashTagSubCategory, str2, 0).show();
                } else {
                    int requestCode2 = ActivityHashTagSubCategory.requestCode;
                }
                break;
        }
        return unit;
    }
}

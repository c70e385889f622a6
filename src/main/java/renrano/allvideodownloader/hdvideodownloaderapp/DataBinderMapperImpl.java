/*
 * Connects this app's 18 layout resources to their generated binding classes. A static
 * SparseIntArray turns each layout resource id into a case number from 1 to 18. Method b looks up
 * that number, checks that the inflated view's tag equals the expected "layout/<name>_0" string,
 * and builds the matching binding. Layouts not in the table give null. Method a returns one more
 * mapper from the androidx data binding base adapters library. Method c accepts several root
 * views, returns null for an empty array, and otherwise checks only the first view's tag before
 * returning null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import databinding.ActivityDpEditorBinding;
import databinding.ActivityDpShareBinding;
import databinding.ActivityExitappBinding;
import databinding.ActivityHashtagBinding;
import databinding.ActivityPreviewBinding;
import databinding.ActivityScrollabledptabsBinding;
import databinding.ActivitySubCategoryBinding;
import databinding.ActivityTagDetailsBinding;
import databinding.ActivityVideoPlayerBinding;
import databinding.FragmentDpCreatorsBinding;
import databinding.FragmentFacebookTabBinding;
import databinding.FragmentInstaTabBinding;
import databinding.FragmentWatsappTabBinding;
import databinding.ItemDpCreatorBinding;
import databinding.ItemDpCreatorLlistEditorBinding;
import databinding.ItemDpFilterBinding;
import databinding.ItemHashtagCategoryBinding;
import databinding.ItemHashtagSubCategoryBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a0.a_2 {

    /**
     * Keys are R.layout ids and values are the case numbers used in b's switch, so
     * R.layout.activity_preview gives 5. SparseIntArray.get returns 0 for a key that was never
     * put, and b and c treat 0 as "not one of these layouts". The initial capacity of 18 matches
     * the number of entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

    static {
        // Each number set here must match the case that builds that layout's binding in b. If the
        // two fall out of step, b tests the view against the wrong tag string and throws
        // IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dp_editor, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dp_share, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exitapp, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hashtag, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scrollabledptabs, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_category, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag_details, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dp_creators, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_facebook_tab, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insta_tab, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watsapp_tab, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dp_creator, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dp_creator_llist_editor, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dp_filter, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtag_category, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtag_sub_category, 18);
    }

    /**
     * Builds a new one-element list on each call, holding a new instance of the androidx base
     * adapters mapper.
     */
    @Override
    public final List<a0.a_2> a() {
        ArrayList<a0.a_2> result = new ArrayList<a0.a_2>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Unknown layout ids return null without reading the view. For a known layout, a view with no
     * tag throws RuntimeException, and a view whose tag does not match throws
     * IllegalArgumentException. Only a matching tag yields a binding.
     */
    @Override
    public final a0.e_2 b(View view, int layoutId) {
        // For example, passing R.layout.item_dp_filter gives 16, and passing an id missing from
        // the table gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with a missing tag fails here rather than returning null, so the
            // caller never confuses it with an unmapped layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            // Each case calls equals on the string literal, so a tag that is not a String never
            // matches and ends in that case's IllegalArgumentException.
            switch (localizedLayoutId) {
                case  1:
                    if ("layout/activity_dp_editor_0".equals(tag)) {
                        return new ActivityDpEditorBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dp_editor is invalid. Received: " + tag);
                case  2:
                    if ("layout/activity_dp_share_0".equals(tag)) {
                        return new ActivityDpShareBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dp_share is invalid. Received: " + tag);
                case  3:
                    if ("layout/activity_exitapp_0".equals(tag)) {
                        return new ActivityExitappBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exitapp is invalid. Received: " + tag);
                case  4:
                    if ("layout/activity_hashtag_0".equals(tag)) {
                        return new ActivityHashtagBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hashtag is invalid. Received: " + tag);
                case  5:
                    if ("layout/activity_preview_0".equals(tag)) {
                        return new ActivityPreviewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                case  6:
                    if ("layout/activity_scrollabledptabs_0".equals(tag)) {
                        return new ActivityScrollabledptabsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scrollabledptabs is invalid. Received: " + tag);
                case  7:
                    if ("layout/activity_sub_category_0".equals(tag)) {
                        return new ActivitySubCategoryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sub_category is invalid. Received: " + tag);
                case  8:
                    if ("layout/activity_tag_details_0".equals(tag)) {
                        return new ActivityTagDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tag_details is invalid. Received: " + tag);
                case  9:
                    if ("layout/activity_video_player_0".equals(tag)) {
                        return new ActivityVideoPlayerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                case  10:
                    if ("layout/fragment_dp_creators_0".equals(tag)) {
                        return new FragmentDpCreatorsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dp_creators is invalid. Received: " + tag);
                case  11:
                    if ("layout/fragment_facebook_tab_0".equals(tag)) {
                        return new FragmentFacebookTabBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_facebook_tab is invalid. Received: " + tag);
                case  12:
                    if ("layout/fragment_insta_tab_0".equals(tag)) {
                        return new FragmentInstaTabBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_insta_tab is invalid. Received: " + tag);
                case  13:
                    if ("layout/fragment_watsapp_tab_0".equals(tag)) {
                        return new FragmentWatsappTabBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_watsapp_tab is invalid. Received: " + tag);
                case  14:
                    if ("layout/item_dp_creator_0".equals(tag)) {
                        return new ItemDpCreatorBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_dp_creator is invalid. Received: " + tag);
                case  15:
                    if ("layout/item_dp_creator_llist_editor_0".equals(tag)) {
                        return new ItemDpCreatorLlistEditorBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_dp_creator_llist_editor is invalid. Received: " + tag);
                case  16:
                    if ("layout/item_dp_filter_0".equals(tag)) {
                        return new ItemDpFilterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_dp_filter is invalid. Received: " + tag);
                case  17:
                    if ("layout/item_hashtag_category_0".equals(tag)) {
                        return new ItemHashtagCategoryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_hashtag_category is invalid. Received: " + tag);
                case  18:
                    if ("layout/item_hashtag_sub_category_0".equals(tag)) {
                        // Unlike the other cases, this layout's binding is built inline. The view,
                        // the count 2 and viewsWithIds go to W, and the first two array slots are
                        // cast to RelativeLayout and AppCompatTextView. If the inflated views are
                        // of other types, these casts throw ClassCastException.
                        Object[] bindings = a0.e_2.W(view, 2, ItemHashtagSubCategoryBinding.viewsWithIds);
                        ItemHashtagSubCategoryBinding binding = new ItemHashtagSubCategoryBinding(view,
                                (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        // Clears the plain tag on rootLayout. The binding is then stored on the
                        // root view under a separate keyed tag, so the root view's own
                        // "layout/..." tag stays in place.
                        binding.rootLayout.setTag(null);
                        // data binding root tag id
                        view.setTag(2131362088, binding);
                        // Moves dirtyFlags from -1 to 1 while holding the binding's monitor, so
                        // the write completes under the lock before X runs.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.X();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_hashtag_sub_category is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
        // known case either returns or throws.
        return null;
    }

    @Override
    public final a0.e_2 c(View[] views, int layoutId) {
        // An empty array returns null before the table lookup, so views[0] below is never read out
        // of bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout, only the first view's tag is checked. A null tag throws
        // RuntimeException, and any non-null tag falls through to return null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

        }
        return null;
    }
}

package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View of one page of the home site grid (HomeItemsFirstBreak, HomeItemsSecondBreak): a grid of
 * eight site tiles, four to a row. The page has no layout file, so inflate builds the list in code.
 */
public final class HomeItemsBinding implements ViewBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public HomeItemsBinding(RecyclerView root) {
        this.root = root;
        this.recyclerView = root;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }

    public static HomeItemsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setNestedScrollingEnabled(false);
        return new HomeItemsBinding(list);
    }
}

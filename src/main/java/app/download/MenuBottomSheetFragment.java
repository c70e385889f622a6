/*
 * Shows a menu in a bottom sheet that opens fully expanded. onCreateView inflates the layout and
 * collects five views into a DialogBinding, throwing if any required view is missing.
 * onViewCreated then builds ten MenuItems, removes entries by index according to flags from the
 * lazily resolved DownloadViewModel, and shows the rest in a grid RecyclerView through a
 * MultiTypeAdapter. The binding is filled in onCreateView and read in onViewCreated, so the
 * platform's call order matters. onResume pauses the web view of a fragment tagged "loadWebView",
 * and onPause switches the window animation.
 */
package app.download;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.DispatchLambda;
import app.di.factory.ArgsProvider;
import app.di.factory.ServiceFactoryLambda;
import app.download.tasks.DownloadViewModel;
import app.download.ui.VideoDownloadFragment;
import norrerio.MultiTypeAdapter;
import bindings.DialogBinding;
import renrano.allvideodownloader.hdvideodownloaderapp.model.MenuItems;

import java.util.ArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class MenuBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set only in onCreateView once every required view is found, so it is null before that; each
     * later use checks it for null first.
     */
    public DialogBinding binding;
    /**
     * Holds a kotlin Lazy built with LazyThreadSafetyMode.NONE, so its value is created on first
     * access without locking and must only be read from one thread; getUiState is its only reader.
     */
    public final Object uiStateLazy$delegate;

    public MenuBottomSheetFragment() {
        ArgsProvider argsProvider = new ArgsProvider(20,this);
        this.uiStateLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this,4,argsProvider));
    }

    @Override
    public final void onPause() {
        Window window;
        WindowManager.LayoutParams attributes;
        super.onPause();
        Dialog dialog = getDialog();
        // Either the dialog or its window may be null; then attributes stays null and nothing is
        // changed.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            // Swaps the window animation style and writes the attributes back with setAttributes
            // so the window applies the new value.
            attributes.windowAnimations = 2132082985;
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    window2.setAttributes(attributes);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(2131558460, viewGroup, false);
        // id always holds the id being looked up, so when a lookup fails the exception below names
        // that first missing view.
        int id = 2131361961;
        AppCompatTextView textView7 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131361961);
        if (textView7 != null) {
            id = 2131362077;
            // This layout is only checked for presence; it is not passed to the binding.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362077)) != null) {
                id = 2131362495;
                AppCompatImageView imageView7 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362495);
                if (imageView7 != null) {
                    id = 2131362920;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, 2131362920);
                    if (cardView2 != null) {
                        id = 2131363013;
                        RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363013);
                        if (recyclerView4 != null) {
                            ConstraintLayout rootLayout7 = (ConstraintLayout) inflate;
                            binding = new DialogBinding( rootLayout7, textView7, imageView7, cardView2, recyclerView4, 26);
                            return rootLayout7;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag("loadWebView");
        VideoDownloadFragment videoDownloadFragment = fragment instanceof VideoDownloadFragment ? (VideoDownloadFragment) fragment : null;
        if (videoDownloadFragment != null) {
            // The web view is paused before the superclass resumes this sheet; nothing happens if
            // no fragment has that tag or it is of another type.
            videoDownloadFragment.pauseWebView();
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.binding != null) {
            CardView inlineNativeParent1 = (CardView)binding.cardView;
            inlineNativeParent1.setBackgroundResource(2131100561);
        }
        // Ten candidate entries are built and then trimmed by index; each remove shifts later
        // items left, so the order of removals decides which entries go.
        ArrayList<MenuItems> itemsList = new ArrayList<>();
        itemsList.add(new MenuItems(getString(2132017721), Integer.valueOf(2131231243), 10));
        itemsList.add(new MenuItems(getString(2132017742), Integer.valueOf(2131231175), 10));
        itemsList.add(new MenuItems(getString(2132017533), Integer.valueOf(2131231245), 11));
        itemsList.add(new MenuItems(getString(2132017790), Integer.valueOf(2131231098), 6));
        itemsList.add(new MenuItems(getString(2132017528), Integer.valueOf(2131231222), 9));
        itemsList.add(new MenuItems(getString(2132017290), Integer.valueOf(2131231254), 4));
        itemsList.add(new MenuItems(getString(2132017865), Integer.valueOf(2131231203), 20));
        itemsList.add(new MenuItems(getString(2132017287), Integer.valueOf(2131231197), 21));
        itemsList.add(new MenuItems(getString(2132017755), Integer.valueOf(2131231220), 8));
        itemsList.add(new MenuItems(getString(2132017301), Integer.valueOf(2131231208), 7));

        // Trace with items A0 to A9: primaryMode drops A1, leaving nine; secondaryMode drops A1
        // then A7, leaving eight; otherwise A7 then A0 go, again eight. Removing the higher index
        // first keeps the second index pointing at the intended entry.
        if (getUiState().primaryMode) {
            itemsList.remove(1);
        } else if (getUiState().secondaryMode) {

            itemsList.remove(1);
            itemsList.remove(6);
        } else {
            itemsList.remove(7);
            itemsList.remove(0);
        }
        // Index 5 is removed before 4 so both refer to positions from before this step; with
        // primaryMode this drops A6 and A5, taking the list from nine to seven.
        if (!getUiState().showExtraItems) {
            itemsList.remove(5);
            itemsList.remove(4);
        }
        if (getUiState().hideCard) {
            if (this.binding != null) {
                CardView inlineNativeParent2 = (CardView)binding.cardView;
                inlineNativeParent2.setVisibility(8);
            }
            if (itemsList.size() > 6) {
                itemsList.remove(6);
            }
        }
        // Nine entries remain only in primaryMode with extras shown and hideCard off; then A8, at
        // index 7, is dropped, leaving eight.
        if (itemsList.size() == 9) {
            itemsList.remove(7);
        }
        if (getUiState().compactMode) {
            if (this.binding != null) {
                CardView inlineNativeParent3 = (CardView)binding.cardView;
                inlineNativeParent3.setVisibility(8);
            }

            // Compact mode hides the card and removes two more entries: index 5 in primaryMode,
            // otherwise index 4, then index 1 in both cases.
            if (getUiState().primaryMode) {
                itemsList.remove(5);
            } else {
                itemsList.remove(4);
            }

            itemsList.remove(1);
        }
        // Two columns in compact mode, three otherwise.
        GridLayoutManager layoutManger = new GridLayoutManager(requireContext(), getUiState().compactMode ? 2 : 3);
        if (this.binding != null) {
            RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
            recyclerView.setLayoutManager(layoutManger);
            // The same trimmed list instance is given to both the adapter and the click
            // dispatcher.
            recyclerView.setAdapter(new MultiTypeAdapter(itemsList,new DispatchLambda(itemsList,10,this), 6));
        }

        if (this.binding != null) {
            AppCompatTextView textView8 = (AppCompatTextView)binding.titleText;
            textView8.setText(getUiState().title);
        }

        if (this.binding != null) {
            AppCompatImageView appCompatImageView3 = (AppCompatImageView)binding.iconView;
            appCompatImageView3.setOnClickListener( new SearchClickListener(this,0));
        }

        if (this.binding != null) {
            CardView inlineNativeParent4 = (CardView)binding.cardView;
            inlineNativeParent4.setOnClickListener( new SearchClickListener(this,1));
        }

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded; a tap
        // outside it cancels it.
        dialog.getBehavior().setState(3);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public final DownloadViewModel getUiState() {
        // Resolves the lazy value on the first call, then calls menuState() on it every time, so
        // each flag read in onViewCreated goes through this method.
        return ((DownloadViewModel) ((Lazy) this.uiStateLazy$delegate).getValue()).menuState();
    }

    /**
     * Returns exactly what getUiState returns.
     */
    public final DownloadViewModel getViewModel() {
        return getUiState();
    }
}

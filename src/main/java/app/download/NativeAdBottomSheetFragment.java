/*
 * Shows a bottom sheet that can hold a native ad and a button. onCreateView inflates the layout
 * and keeps the root, an ad frame, an image view and the button in the binding, throwing if a
 * required view is missing. When the ad slot config from ActivitySplash has ads enabled,
 * onViewCreated hands the frame and image view to AdManager.loadNativeAd along with an ad type
 * read from shared preferences. onDestroyView destroys the native ad held in AdManager's static
 * field, so that ad's lifetime is tied to this view.
 */
package app.download;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.button.MaterialButton;

import app.di.factory.ArgsProvider;
import app.di.factory.ServiceFactoryLambda;
import app.player.controls.ActionClickListener;
import app.ui.AdManager;
import app.ui.StoriesStorage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NativeAdBottomSheetFragment extends BottomSheetDialogFragment {

    public com.google.firebase.messaging.u_2 binding;

    public NativeAdBottomSheetFragment() {
        ArgsProvider argsProvider = new ArgsProvider(21 , this);
        // The lazy delegate is created but never kept.
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this,5,argsProvider));
    }

    @Override
    public final void onPause() {
        Window window;
        WindowManager.LayoutParams attributes;
        super.onPause();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = 2132082985;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(2131558462, viewGroup, false);
        // id tracks the lookup in progress so the exception names the first missing view; the
        // relative layout and the text view are checked but not kept.
        int id = 2131362313;
        FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362313);
        if (frameLayout8 != null) {
            id = 2131362394;
            AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362394);
            if (imageView5 != null) {
                id = 2131362940;
                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362940)) != null) {
                    id = 2131363322;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363322)) != null) {
                        id = 2131363378;
                        MaterialButton materialButton7 = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131363378);
                        if (materialButton7 != null) {
                            ConstraintLayout constraintLayout18 = (ConstraintLayout) inflate;
                            this.binding = new com.google.firebase.messaging.u_2( constraintLayout18, frameLayout8, imageView5, materialButton7, 12);
                            return constraintLayout18;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The ad lives in a static AdManager field, not in this fragment, so whatever native ad is
        // stored there is destroyed when this view goes away.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Ad loading depends on the slot config from ActivitySplash; when ads are off, only the
        // button is wired.
        if (ActivitySplash.adConfigSlot21.getEnableAds()) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();

            FrameLayout frameNativeAdContainer = null;
            if (this.binding != null) {
                frameNativeAdContainer = (FrameLayout)binding.H;
            }

            AppCompatImageView appCompatImageView8 = null;
            if (this.binding != null) {
                appCompatImageView8 = (AppCompatImageView)binding.I;
            }

            AdConfigData adConfigSlot21 = ActivitySplash.adConfigSlot21;
            SharedPreferences prefs = StoriesStorage.prefs;
            // Falls back to type 0 when the shared preferences are not set up or the key is
            // absent.
            int nativeAdType = 0;
            if (prefs != null) {
                nativeAdType = prefs.getInt("nativeExitHomeAdHdVideoDownloaderApp", 0);
            }
            AdManager.loadNativeAd(activity, frameNativeAdContainer, appCompatImageView8,adConfigSlot21,nativeAdType);
        }
        if (this.binding != null) {
            MaterialButton btNoAd = (MaterialButton)binding.J;
            // The button listener is set whether or not ads are enabled.
            btNoAd.setOnClickListener( new ActionClickListener(21,this));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a fixed theme resource rather than getTheme(), and opens expanded (state 3), with
        // outside taps cancelling the sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), 2132082991);
        dialog.getBehavior().setState(3);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}

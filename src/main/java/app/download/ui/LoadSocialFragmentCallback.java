/*
 * When finished, shows a new web-based fragment inside the MainFragment's frame container through
 * AppUtils.showWebFragment. Mode 0 shows Facebook, mode 1 shows WhatsApp status, and any other
 * mode shows Instagram. The container is read from the fragment's binding when the callback fires,
 * not at construction.
 */
package app.download.ui;

import android.widget.FrameLayout;

import binding.HashTagDetailsBinding;
import app.media.CompletionCallback;
import app.ui.AppUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

public final class LoadSocialFragmentCallback implements CompletionCallback {
    public final int mode;
    public final MainActivity activity;
    public final MainFragment fragment;

    public LoadSocialFragmentCallback(MainActivity mainActivity, MainFragment mainFragment, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.fragment = mainFragment;
    }

    @Override
    public final void onFinished() {
        // Each branch builds a fresh fragment instance, so repeated callbacks never reuse one.
        switch (this.mode) {
            case 0:
                MainFragment mainFragment = this.fragment;
                HashTagDetailsBinding hashTagDetailsBinding = mainFragment.binding;
                // A null binding passes a null container on to showWebFragment rather than
                // stopping here.
                FrameLayout frameLayout = hashTagDetailsBinding != null ? (FrameLayout) hashTagDetailsBinding.frameContainer : null;
                FacebookFragment facebookFragment = new FacebookFragment();
                // Only the fragment type and the title and tag strings differ between the three
                // branches.
                AppUtils.showWebFragment(this.activity, frameLayout, facebookFragment, true, "Facebook", "loadFacebook");
                break;
            case 1:
                MainFragment mainFragment2 = this.fragment;
                HashTagDetailsBinding hashTagDetailsBinding2 = mainFragment2.binding;
                FrameLayout frameLayout2 = hashTagDetailsBinding2 != null ? (FrameLayout) hashTagDetailsBinding2.frameContainer : null;
                WhatsAppStatusFragment whatsAppStatusFragment = new WhatsAppStatusFragment();
                AppUtils.showWebFragment(this.activity, frameLayout2, whatsAppStatusFragment, true, "Whatsapp", "loadWhatsapp");
                break;
            default:
                MainFragment mainFragment3 = this.fragment;
                HashTagDetailsBinding hashTagDetailsBinding3 = mainFragment3.binding;
                FrameLayout frameLayout3 = hashTagDetailsBinding3 != null ? (FrameLayout) hashTagDetailsBinding3.frameContainer : null;
                InstagramFragment instagramFragment = new InstagramFragment();
                AppUtils.showWebFragment(this.activity, frameLayout3, instagramFragment, true, "Instagram", "loadInstagram");
                break;
        }
    }
}

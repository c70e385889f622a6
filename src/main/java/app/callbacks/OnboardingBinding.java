package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * View holder of the tutorial sheets (IntroSheetFirst to IntroSheetFifth): the root, the pager of
 * steps, its dot indicator, and the skip / back / next / finish buttons. PageChangeDispatcher
 * (modes 3 to 7) swaps next for finish on each sheet's last page. kind tells which layout filled
 * it.
 */
public final class OnboardingBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View viewPager;
    public final View tabLayout;
    public final View skipButton;
    public final View backButton;
    public final View nextButton;
    public final View finishButton;
    // Kind 30: the WhatsApp lists (WhatsappImagesFragment, WhatsappVideosFragment,
    // WhatsappDownloadedFragment): a loading box, the grid, and an empty-state box with its text
    // and image.
    public final View loadingLayout;
    public final View recyclerView;
    public final View emptyView;
    public final View emptyText;
    public final View emptyImage;
    // The same views under the names WhatsappDownloadedCallback uses.
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    // Kind 10 (ActivityAdultSite, activity_adult_site): the root again, the back and menu images,
    // and the site list.
    public final View rootView;
    public final View primaryButton;
    public final View secondaryButton;
    public final View listView;
    // Kind 11 (ActivityPreview): the views by constructor-argument position (third = back image,
    // fourth = root, fifth = tab strip, sixth = pager).
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;

    public OnboardingBinding(View root, View viewPager, View tabLayout, View skipButton, View backButton, View nextButton, View finishButton, int kind) {
        this.kind = kind;
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.skipButton = skipButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.finishButton = finishButton;
        this.loadingLayout = this.recyclerView = this.emptyView = this.emptyText = this.emptyImage = null;
        this.firstView = this.secondView = this.thirdView = this.fourthView = this.fifthView = null;
        this.rootView = this.primaryButton = this.secondaryButton = this.listView = null;
        this.third = this.fourth = this.fifth = this.sixth = null;
    }

    /** Kind 30: a WhatsApp list; kinds 10 and 11 pass their six views in the same order. */
    public OnboardingBinding(View root, View loadingLayout, View recyclerView, View emptyView, View emptyText, View emptyImage, int kind) {
        this.kind = kind;
        this.root = root;
        this.viewPager = this.tabLayout = this.skipButton = this.backButton = this.nextButton = this.finishButton = null;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.firstView = emptyText;
        this.secondView = emptyImage;
        this.thirdView = emptyView;
        this.fourthView = loadingLayout;
        this.fifthView = recyclerView;
        // The same six-view shape also carries kinds 10 and 11.
        this.rootView = emptyText;
        this.primaryButton = recyclerView;
        this.secondaryButton = emptyView;
        this.listView = emptyImage;
        this.third = recyclerView;
        this.fourth = emptyView;
        this.fifth = emptyText;
        this.sixth = emptyImage;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /** Inflates fragment_whatsapp_list unattached (kind 30); a missing view throws, naming its id. */
    public static OnboardingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_whatsapp_list, null, false);
        int[] ids = {R.id.whatsapp_list_loading, R.id.whatsapp_list_recycler, R.id.whatsapp_list_empty,
                R.id.whatsapp_list_empty_text, R.id.whatsapp_list_empty_image};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new OnboardingBinding(root, v[0], v[1], v[2], v[3], v[4], 30);
    }

    /**
     * Inflates sheet_intro_pager unattached (the tutorial sheets: OnboardingSheet and
     * IntroSheetFirst to IntroSheetFifth); a missing view throws, naming its id.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.sheet_intro_pager, parent, false);
        int[] ids = {R.id.intro_pager, R.id.intro_tabs, R.id.intro_skip, R.id.intro_back,
                R.id.intro_next, R.id.intro_finish};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new OnboardingBinding(root, v[0], v[1], v[2], v[3], v[4], v[5], 0);
    }
}

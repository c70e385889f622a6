/*
 * Shows one page of a step sequence: a heading of Step plus the title, a message, an image, and an
 * accent colour on two texts when requested. onCreate copies these from the fragment arguments
 * into fields with empty, zero or false defaults. onCreateView inflates the step layout, checks
 * that each required child view exists, builds the binding and fills it. onDestroyView drops the
 * binding. One specific message string swaps the image for a tap hint text.
 */
package app.download.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.Md;

import kotlin.jvm.internal.Intrinsics;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

public final class StepFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use checks it
     * first.
     */
    public Md binding;
    /**
     * A drawable resource id read from param3, and 0 when the argument is absent, since getInt
     * defaults to 0.
     */
    public int stepImage;
    /**
     * Read from param4; true switches two texts to colorAccent.
     */
    public boolean excentMsg;
    public String title = "";
    public String message = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments the title and message stay empty, stepImage stays 0 and excentMsg
        // stays false.
        BaseBundle baseBundle = getArguments();
        String str = "";
        if (baseBundle != null) {
            // Missing strings fall back to empty, so the later setText calls never receive null.
            String stepTitle = baseBundle.getString("param1");
            if (stepTitle == null) {
                stepTitle = "";
            }
            this.title = stepTitle;
            String stepMessage = baseBundle.getString("param2");
            if (stepMessage != null) {
                str = stepMessage;
            }
            this.message = str;
            this.stepImage = baseBundle.getInt("param3");
            this.excentMsg = baseBundle.getBoolean("param4");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.step_item, viewGroup, false);
        // i4 tracks the id being checked so that the exception below can name the first view that
        // is missing.
        int i4 = R.id.stepGif;
        // The lookups run in this order: stepGif, stepImage, stepImageContainer, stepName,
        // stepText. The container is only checked for presence and is not kept.
        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.stepGif);
        if (appCompatTextView != null) {
            i4 = R.id.stepImage;
            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.stepImage);
            if (appCompatImageView != null) {
                i4 = R.id.stepImageContainer;
                if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.stepImageContainer)) != null) {
                    i4 = R.id.stepName;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.stepName);
                    if (appCompatTextView2 != null) {
                        i4 = R.id.stepText;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.stepText);
                        if (appCompatTextView3 != null) {
                            this.binding = new Md((RelativeLayout) inflate, appCompatTextView, appCompatImageView, appCompatTextView3, 12);
                            // A title of 2 shows Step 2, while an empty title shows Step followed
                            // by a space.
                            appCompatTextView2.setText("Step " + this.title);
                            Md md2 = this.binding;
                            if (md2 != null) {
                                ((AppCompatTextView) md2.J).setText(this.message);
                            }
                            Md md3 = this.binding;
                            if (md3 != null) {
                                ((AppCompatImageView) md3.I).setImageResource(this.stepImage);
                            }
                            // Colours change only when excentMsg is true; otherwise the colours
                            // from the layout remain.
                            if (this.excentMsg) {
                                Md md4 = this.binding;
                                if (md4 != null) {
                                    ((AppCompatTextView) md4.J).setTextColor(getResources().getColor(R.color.colorAccent));
                                }
                                Md md5 = this.binding;
                                if (md5 != null) {
                                    ((AppCompatTextView) md5.H).setTextColor(getResources().getColor(R.color.colorAccent));
                                }
                            }
                            String defaultStepMessage = getString(R.string.install_app_on_wa_get_statuses);
                            Intrinsics.checkNotNullExpressionValue(defaultStepMessage, "getString(...)");
                            // The message is compared with the localized install string, so this
                            // branch runs only on an exact match in the current language. On a
                            // match, the tap hint text is set and made visible (0) and the image
                            // is hidden (8). Any other message hides the hint and shows the image.
                            if (Intrinsics.areEqual(this.message, defaultStepMessage)) {
                                Md md6 = this.binding;
                                if (md6 != null) {
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) md6.H;
                                    appCompatTextView4.setText(getString(R.string.tap_get_statuses));
                                    appCompatTextView4.setVisibility(0);
                                }
                                Md md7 = this.binding;
                                if (md7 != null) {
                                    ((AppCompatImageView) md7.I).setVisibility(8);
                                }
                            } else {
                                Md md8 = this.binding;
                                if (md8 != null) {
                                    ((AppCompatTextView) md8.H).setVisibility(8);
                                }
                                Md md9 = this.binding;
                                if (md9 != null) {
                                    ((AppCompatImageView) md9.I).setVisibility(0);
                                }
                            }
                            Md md10 = this.binding;
                            if (md10 != null) {
                                // The binding was just assigned, so this returns the root layout;
                                // the null return below is only reached if the field is cleared in
                                // between.
                                return (RelativeLayout) md10.y;
                            }
                            return null;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above found nothing; the resource name for i4 identifies the
        // missing view in the NullPointerException.
        String resourceName = inflate.getResources().getResourceName(i4);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding its destroyed views while the
        // fragment instance itself lives on, for example on the back stack.
        this.binding = null;
    }
}

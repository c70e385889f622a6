/*
 * Shows a report form of eight checkboxes, a description field and two buttons, and decides how to
 * leave the screen. onCreateView inflates the layout and builds the binding, failing fast if any
 * required view is absent; onViewCreated then reads the "url" argument into closeMode and wires
 * the back icon, both buttons and a text watcher. closeScreen either finishes the host activity or
 * removes this fragment and pops the back stack, depending on closeMode, and clearForm resets
 * every field. The binding field is the shared state, and each method null-checks it before use.
 */
package app.download.ui;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.callbacks3.MultiTextWatcher;
import app.layout.SettingsFormBinding;
import app.ui.click.ClickHandler;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

public final class ReportFragment extends Fragment {

    public final int timeoutMillis;

    /**
     * Set by onCreateView once every required view is found; every method here reads it through a
     * null check rather than assuming it exists.
     */
    public SettingsFormBinding binding;

    public long lastActionTime;

    /**
     * Compared only with "yes" in closeScreen; any other value, including the default "no" and the
     * text "null", takes the back-stack branch.
     */
    public String closeMode;

    /**
     * closeMode starts as "no", so a closeScreen call before onViewCreated has read the arguments
     * removes the fragment instead of finishing the activity.
     */
    public ReportFragment() {
        super();
        this.timeoutMillis = 1000;
        this.closeMode = "no";
    }

    // Finishes the activity in "yes" mode, otherwise removes this fragment from the back stack
    public final void closeScreen() {
        final AppCompatActivity host;
        // The literal is the receiver of equals, so a null closeMode counts as not "yes" instead
        // of throwing.
        if ("yes".equals(this.closeMode)) {
            Activity attachedActivity = this.getActivity();
            // With no attached activity the "yes" branch does nothing; it does not fall back to
            // popping the back stack.
            if (attachedActivity != null) {
                attachedActivity.finish();
                return;
            }
        } else {
            Activity activity = this.getActivity();
            // Only a MainActivity host is handled; under any other activity, or with none, this
            // branch leaves the fragment where it is.
            host = activity instanceof MainActivity ? (MainActivity) this.getActivity() : null;
            if (host != null) {
                FragmentManager fm = host.getSupportFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                // With an empty back stack nothing is removed or popped, so the screen stays
                // shown.
                if (fm.getBackStackEntryCount() > 0) {
                    tx.remove(this);
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, at the cost that the removal may be lost if that saved
                    // state is later restored.
                    tx.commitAllowingStateLoss();
                    // popBackStack is queued and runs asynchronously, so the top back-stack entry
                    // is popped after this method returns, on top of the explicit removal.
                    fm.popBackStack();
                }
            }
        }
    }

    /**
     * Unchecks all eight checkboxes and empties the description; each step rereads the binding and
     * skips itself when it is null, so a call before the view exists or after the binding is gone
     * changes nothing.
     */
    public final void clearForm() {
        final SettingsFormBinding formBinding = this.binding;
        if (formBinding != null) {
            MaterialCheckBox checkBox = formBinding.firstCheckBox;

            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }

        final SettingsFormBinding binding1 = this.binding;
        if (binding1 != null) {
            MaterialCheckBox checkbox = binding1.eighthCheckBox;

            if (checkbox != null) {
                checkbox.setChecked(false);
            }
        }

        final SettingsFormBinding binding2 = this.binding;
        if (binding2 != null) {
            MaterialCheckBox fifthBox = binding2.fifthCheckBox;

            if (fifthBox != null) {
                fifthBox.setChecked(false);
            }
        }

        final SettingsFormBinding binding3 = this.binding;
        if (binding3 != null) {
            MaterialCheckBox seventhBox = binding3.seventhCheckBox;
            if (seventhBox != null) {
                seventhBox.setChecked(false);
            }
        }

        final SettingsFormBinding binding4 = this.binding;
        if (binding4 != null) {
            MaterialCheckBox fourthBox = binding4.fourthCheckBox;

            if (fourthBox != null) {
                fourthBox.setChecked(false);
            }
        }

        final SettingsFormBinding binding5 = this.binding;
        if (binding5 != null) {
            MaterialCheckBox thirdBox = binding5.thirdCheckBox;

            if (thirdBox != null) {
                thirdBox.setChecked(false);
            }
        }

        final SettingsFormBinding binding6 = this.binding;
        if (binding6 != null) {
            MaterialCheckBox secondBox = binding6.secondCheckBox;

            if (secondBox != null) {
                secondBox.setChecked(false);
            }
        }

        final SettingsFormBinding binding7 = this.binding;
        if (binding7 != null) {
            MaterialCheckBox sixthBox = binding7.sixthCheckBox;

            if (sixthBox != null) {
                sixthBox.setChecked(false);
            }
        }

        final SettingsFormBinding binding8 = this.binding;
        if (binding8 != null) {
            // descriptionText is read as a plain View for clearFocus and again as a TextView for
            // setText; both are the same field.
            View descView = binding8.descriptionText;

            if (descView != null) {
                descView.clearFocus();
            }
        }

        final SettingsFormBinding binding9 = this.binding;
        if (binding9 != null) {
            TextView descText2 = binding9.descriptionText;
            if (descText2 != null) {
                // setText("") fires the MultiTextWatcher attached in onViewCreated, so clearing
                // the form runs the same text-change handling as an edit by the user.
                descText2.setText("");
            }
        }
    }

    /**
     * Inflates the form and looks up each child by ID in a fixed order; the first lookup that
     * returns null ends the chain and falls through to the exception at the end, so the binding is
     * built only when all eighteen views exist.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // id always holds the ID of the latest lookup, so when the chain stops it still names the
        // view that was missing.
        int id;
        View root = inflater.inflate(2131558546, container, false);
        id = 2131361991;
        MaterialButton firstButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (firstButton != null) {
            id = 2131362019;
            MaterialButton secondButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (secondButton != null) {
                id = 2131362051;
                MaterialCheckBox firstBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (firstBox != null) {
                    id = 2131362053;
                    MaterialCheckBox secondBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (secondBox != null) {
                        id = 2131362056;
                        MaterialCheckBox thirdBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (thirdBox != null) {
                            id = 2131362057;
                            MaterialCheckBox fourthBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (fourthBox != null) {
                                id = 2131362058;
                                MaterialCheckBox fifthBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (fifthBox != null) {
                                    id = 2131362059;
                                    MaterialCheckBox sixthBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                    if (sixthBox != null) {
                                        id = 2131362060;
                                        MaterialCheckBox seventhBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                        if (seventhBox != null) {
                                            id = 2131362061;
                                            MaterialCheckBox eighthBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                            if (eighthBox != null) {
                                                id = 2131362230;
                                                AppCompatEditText descriptionInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                if (descriptionInput != null) {
                                                    id = 2131362290;
                                                    // The app bar, header text, both linear layouts and
                                                    // the title text must be present for the chain to
                                                    // continue, but none of them is passed into the
                                                    // binding.
                                                    AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                    if (appBar != null) {
                                                        id = 2131362291;
                                                        AppCompatImageView backIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                        if (backIcon != null) {
                                                            id = 2131362293;
                                                            AppCompatTextView headerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                            if (headerText != null) {
                                                                id = 2131362591;
                                                                LinearLayout optionsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                                if (optionsLayout != null) {
                                                                    id = 2131362609;
                                                                    LinearLayout buttonsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                                    if (buttonsLayout != null) {
                                                                        id = 2131363213;
                                                                        AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                                        if (titleText != null) {
                                                                            id = 2131363321;
                                                                            AppCompatTextView labelText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                                            if (labelText != null) {
                                                                                // The inflated root itself must be a
                                                                                // ConstraintLayout; it becomes the binding's root
                                                                                // and the view this method returns.
                                                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                                                // Arguments go in SettingsFormBinding's constructor
                                                                                // order: root, the two buttons, the eight checkboxes
                                                                                // in order, the description input, the back icon and
                                                                                // the label text.
                                                                                this.binding = new SettingsFormBinding(
                                                                                    layout,
                                                                                    firstButton,
                                                                                    secondButton,
                                                                                    firstBox,
                                                                                    secondBox,
                                                                                    thirdBox,
                                                                                    fourthBox,
                                                                                    fifthBox,
                                                                                    sixthBox,
                                                                                    seventhBox,
                                                                                    eighthBox,
                                                                                    descriptionInput,
                                                                                    backIcon,
                                                                                    labelText
                                                                                );
                                                                                return layout;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example, if every view up to the sixth
        // checkbox exists but the seventh is missing, id was last set just before the seventh
        // lookup and the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        // Throwing instead of returning a partial view means binding is never assigned for a
        // layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onCreateView has assigned binding; reads the close mode from the arguments and
     * attaches one listener each to the back icon, OK button and reset button, plus a watcher on
     * the description.
     */
    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        BaseBundle bundle = getArguments();
        // String.valueOf turns a missing argument into text: with no arguments or no "url" entry,
        // closeMode becomes "null", which closeScreen treats like any value other than "yes"; only
        // an argument of exactly "yes" makes closeScreen finish the activity.
        this.closeMode = String.valueOf(bundle != null ? bundle.getString("url") : null);

        final SettingsFormBinding formBinding = this.binding;
        if (formBinding != null) {
            AppCompatImageView backBtn = formBinding.backButton;
            // The back icon and the reset button share CounterClickListener, told apart by modes 0
            // and 1.
            backBtn.setOnClickListener(new CounterClickListener(this, 0));
        }

        final SettingsFormBinding binding2 = this.binding;
        if (binding2 != null) {
            MaterialButton okBtn = binding2.okButton;
            // The OK button's handler also receives the root view passed into this method.
            okBtn.setOnClickListener(new ClickHandler(this, 26, view));
        }

        final SettingsFormBinding binding3 = this.binding;
        if (binding3 != null) {
            MaterialButton resetBtn = binding3.resetButton;
            resetBtn.setOnClickListener(new CounterClickListener(this, 1));
        }

        final SettingsFormBinding binding4 = this.binding;
        if (binding4 != null) {
            TextView descText = binding4.descriptionText;
            // Every edit of the description, including the empty text set by clearForm, reaches
            // this watcher.
            descText.addTextChangedListener(new MultiTextWatcher(3, this));
        }
    }
}

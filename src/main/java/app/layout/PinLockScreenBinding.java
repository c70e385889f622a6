package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.IndicatorDots;
import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.PinLockView;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * The `PinLockScreenBinding` class represents the binding for the PIN lock screen layout.
 * It implements the `ViewBinding` interface and provides access to the views defined in the layout.
 */
public final class PinLockScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView; // The root ConstraintLayout of the layout.

    // Views within the binding
    public final MaterialButton button, buttonSecond;
    public final CardView cardView;
    /**
     * The five TextInputEditText fields and five TextInputLayout fields are paired only by name.
     * Nothing here links inputFirst to inputLayoutFirst.
     */
    public final TextInputEditText inputFirst;
    public final TextInputEditText inputSecond;
    public final TextInputEditText inputThird;
    public final TextInputEditText inputFourth;
    public final TextInputEditText inputFifth;
    public final TextInputLayout inputLayoutFirst;
    public final TextInputLayout inputLayoutSecond;
    public final TextInputLayout inputLayoutThird;
    public final TextInputLayout inputLayoutFourth;
    public final TextInputLayout inputLayoutFifth;
    /**
     * rootView and layoutA through layoutD are all ConstraintLayout. rootView is the one getRoot
     * hands out, so the outermost layout must go in that slot.
     */
    public final ConstraintLayout layoutA;

    public final ConstraintLayout layoutB;
    public final AppCompatTextView labelOne;
    public final ConstraintLayout layoutC;
    public final FrameLayout frameA;
    public final FrameLayout frameB;
    public final AppCompatTextView captionText;
    /**
     * indicatorDots and pinLockView are stored independently; this class does not connect one to
     * the other.
     */
    public final IndicatorDots indicatorDots;
    public final AppCompatImageView iconA, iconB, iconC;
    public final PinLockView pinLockView;
    public final Spinner spinner;
    public final ConstraintLayout layoutD;
    public final AppCompatTextView labelFour;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView labelFive;
    public final View dividerView;
    public final AppCompatTextView labelSix;
    public final Toolbar toolbar;

    /**
     * Constructor for the `PinLockScreenBinding` class.
     * @param rootView          The root ConstraintLayout of the layout.
     * @param button             The MaterialButton in the layout.
     * @param cardView           The CardView in the layout.
     * @param buttonSecond       The MaterialButton (second) in the layout.
     * @param inputFirst        The TextInputEditText (first) in the layout.
     * @param inputLayoutFirst   The TextInputLayout (first) in the layout.
     * @param inputSecond       The TextInputEditText (second) in the layout.
     * @param inputLayoutSecond  The TextInputLayout (second) in the layout.
     * @param inputThird        The TextInputEditText (third) in the layout.
     * @param inputLayoutThird   The TextInputLayout (third) in the layout.
     * @param layoutA            The first ConstraintLayout in the layout.
     * @param layoutB            The second ConstraintLayout in the layout.
     * @param labelOne           The AppCompatTextView (label) in the layout.
     * @param inputFourth       The TextInputEditText (fourth) in the layout.
     * @param inputLayoutFourth  The TextInputLayout (fourth) in the layout.
     * @param layoutC            The third ConstraintLayout in the layout.
     * @param frameA             The first FrameLayout in the layout.
     * @param frameB             The second FrameLayout in the layout.
     * @param captionText        The AppCompatTextView (caption) in the layout.
     * @param indicatorDots      The IndicatorDots view in the layout.
     * @param iconA              The first AppCompatImageView (icon) in the layout.
     * @param iconB              The second AppCompatImageView (icon) in the layout.
     * @param iconC              The third AppCompatImageView (icon) in the layout.
     * @param pinLockView        The PinLockView in the layout.
     * @param spinner            The Spinner in the layout.
     * @param inputFifth        The TextInputEditText (fifth) in the layout.
     * @param inputLayoutFifth   The TextInputLayout (fifth) in the layout.
     * @param layoutD            The fourth ConstraintLayout in the layout.
     * @param labelFour          The AppCompatTextView (label) in the layout.
     * @param linearLayout       The LinearLayout in the layout.
     * @param recyclerView       The RecyclerView in the layout.
     * @param labelFive          The AppCompatTextView (label) in the layout.
     * @param dividerView        The divider view in the layout.
     * @param labelSix            The AppCompatTextView (label) in the layout.
     * @param toolbar            The Toolbar in the layout.
     */
    public PinLockScreenBinding(
            ConstraintLayout rootView,
            MaterialButton button,
            CardView cardView,
            MaterialButton buttonSecond,
            TextInputEditText inputFirst,
            TextInputLayout inputLayoutFirst,
            TextInputEditText inputSecond,
            TextInputLayout inputLayoutSecond,
            TextInputEditText inputThird,
            TextInputLayout inputLayoutThird,
            ConstraintLayout layoutA,
            ConstraintLayout layoutB,
            AppCompatTextView labelOne,
            TextInputEditText inputFourth,
            TextInputLayout inputLayoutFourth,
            ConstraintLayout layoutC,
            FrameLayout frameA,
            FrameLayout frameB,
            AppCompatTextView captionText,
            IndicatorDots indicatorDots,
            AppCompatImageView iconA,
            AppCompatImageView iconB,
            AppCompatImageView iconC,
            PinLockView pinLockView,
            Spinner spinner,
            TextInputEditText inputFifth,
            TextInputLayout inputLayoutFifth,
            ConstraintLayout layoutD,
            AppCompatTextView labelFour,
            LinearLayout linearLayout,
            RecyclerView recyclerView,
            AppCompatTextView labelFive,
            View dividerView,
            AppCompatTextView labelSix,
            Toolbar toolbar) {
        // Parameter order differs from the field declarations. Inputs interleave with their
        // layouts, and inputFourth and inputFifth come after unrelated views. Callers must follow
        // the constructor's order, not the field list. Same-typed arguments passed in the wrong
        // place still compile.
        this.rootView = rootView;
        this.button = button;
        this.cardView = cardView;
        this.buttonSecond = buttonSecond;
        this.inputFirst = inputFirst;
        this.inputLayoutFirst = inputLayoutFirst;
        this.inputSecond = inputSecond;
        this.inputLayoutSecond = inputLayoutSecond;
        this.inputThird = inputThird;
        this.inputLayoutThird = inputLayoutThird;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.labelOne = labelOne;
        this.inputFourth = inputFourth;
        this.inputLayoutFourth = inputLayoutFourth;
        this.layoutC = layoutC;
        this.frameA = frameA;
        this.frameB = frameB;
        this.captionText = captionText;
        this.indicatorDots = indicatorDots;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.pinLockView = pinLockView;
        this.spinner = spinner;
        this.inputFifth = inputFifth;
        this.inputLayoutFifth = inputLayoutFifth;
        this.layoutD = layoutD;
        this.labelFour = labelFour;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.labelFive = labelFive;
        this.dividerView = dividerView;
        this.labelSix = labelSix;
        this.toolbar = toolbar;
    }

    /**
     * Get the root ConstraintLayout of the layout.
     * @return The root ConstraintLayout.
     */
    @Override
    public View getRoot() {
        // Returns the stored rootView unchanged on every call.
        return rootView;
    }

    /*
     * The names the screen's code uses besides the fields above. Most are the same views under a
     * second name (set by bind); oldPinLay, lay and imageRotate are views of their own.
     */
    public AppCompatTextView pinTitle, titleLabel, timeLay, emptyView, qtvQuestion, answerLabel;
    public TextInputEditText answerInput;
    public ConstraintLayout relativeLayoutQue, listLayout;
    public LinearLayout oldPinLay, lay, bottomLayout;
    public AppCompatImageView imageRotate, selectAllButton, deleteButton;
    public CardView addButton;
    public FrameLayout detailLayout;

    public static PinLockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PinLockScreenBinding bind(View root) {
        PinLockScreenBinding binding = new PinLockScreenBinding((ConstraintLayout) root,
                root.findViewById(R.id.pin_forgot_button), root.findViewById(R.id.cv_00e6), root.findViewById(R.id.pin_submit_button),
                root.findViewById(R.id.pin_input_first), root.findViewById(R.id.pin_input_layout_first),
                root.findViewById(R.id.pin_input_second), root.findViewById(R.id.pin_input_layout_second),
                root.findViewById(R.id.pin_input_third), root.findViewById(R.id.pin_input_layout_third),
                root.findViewById(R.id.pin_recovery_layout), root.findViewById(R.id.cl_01b0), root.findViewById(R.id.pin_title),
                root.findViewById(R.id.pin_input_fourth), root.findViewById(R.id.pin_input_layout_fourth),
                root.findViewById(R.id.pin_content_layout), root.findViewById(R.id.pin_detail_frame), root.findViewById(R.id.pin_add_frame),
                root.findViewById(R.id.pin_caption), root.findViewById(R.id.pin_indicator_dots),
                root.findViewById(R.id.pin_icon_menu), root.findViewById(R.id.pin_icon_select_all), root.findViewById(R.id.pin_icon_delete),
                root.findViewById(R.id.pin_lock_view), root.findViewById(R.id.pin_question_spinner),
                root.findViewById(R.id.pin_input_fifth), root.findViewById(R.id.pin_input_layout_fifth),
                root.findViewById(R.id.pin_list_layout), root.findViewById(R.id.pin_question_text), root.findViewById(R.id.pin_bottom_layout),
                root.findViewById(R.id.pin_recycler), root.findViewById(R.id.pin_empty_text), root.findViewById(R.id.pin_divider),
                root.findViewById(R.id.pin_answer_label), root.findViewById(R.id.pin_toolbar));
        binding.pinTitle = binding.labelOne;
        binding.titleLabel = binding.labelOne;
        binding.timeLay = binding.captionText;
        binding.emptyView = binding.labelFive;
        binding.qtvQuestion = binding.labelFour;
        binding.answerLabel = binding.labelSix;
        binding.answerInput = binding.inputFifth;
        binding.relativeLayoutQue = binding.layoutA;
        binding.listLayout = binding.layoutD;
        binding.bottomLayout = binding.linearLayout;
        binding.selectAllButton = binding.iconB;
        binding.deleteButton = binding.iconC;
        binding.addButton = binding.cardView;
        binding.detailLayout = binding.frameA;
        binding.oldPinLay = root.findViewById(R.id.pin_old_pin_layout);
        binding.lay = root.findViewById(R.id.pin_email_layout);
        binding.imageRotate = root.findViewById(R.id.pin_image_rotate);
        return binding;
    }
}

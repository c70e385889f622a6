package app.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * SettingsFormBinding is a concrete implementation of the ViewBinding interface,
 * providing access to the views of a layout.
 */
public final class SettingsFormBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Both buttons share a type, so swapping buttonFirst and buttonSecond at a call site compiles
     * and quietly exchanges their roles.
     */
    public final MaterialButton buttonFirst, buttonSecond;
    /**
     * The eight check boxes are told apart only by argument position, so the constructor must
     * receive them in the order checkBoxOne through checkBoxEight.
     */
    public final MaterialCheckBox checkBoxOne, checkBoxTwo, checkBoxThree, checkBoxFour;
    public final MaterialCheckBox checkBoxFive, checkBoxSix, checkBoxSeven, checkBoxEight;
    public final AppCompatEditText inputField;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelText;
    // The same views under the names ReportFragment uses (the report form: the clear and submit
    // buttons, the eight reason boxes, the description, the back icon).
    public final MaterialButton resetButton, okButton;
    public final MaterialCheckBox firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox;
    public final MaterialCheckBox fifthCheckBox, sixthCheckBox, seventhCheckBox, eighthCheckBox;
    public final AppCompatEditText descriptionText;
    public final AppCompatImageView backButton;

    /**
     * Creates a binding holding the given views.
     *
     * @param rootView       The root ConstraintLayout view of the layout.
     * @param buttonFirst    MaterialButton for the first button.
     * @param buttonSecond   MaterialButton for the second button.
     * @param checkBoxOne    MaterialCheckBox for the first checkbox.
     * @param checkBoxTwo    MaterialCheckBox for the second checkbox.
     * @param checkBoxThree  MaterialCheckBox for the third checkbox.
     * @param checkBoxFour   MaterialCheckBox for the fourth checkbox.
     * @param checkBoxFive   MaterialCheckBox for the fifth checkbox.
     * @param checkBoxSix    MaterialCheckBox for the sixth checkbox.
     * @param checkBoxSeven  MaterialCheckBox for the seventh checkbox.
     * @param checkBoxEight  MaterialCheckBox for the eighth checkbox.
     * @param inputField     AppCompatEditText for the input field.
     * @param iconView       AppCompatImageView for the icon.
     * @param labelText      AppCompatTextView for the label text.
     */
    public SettingsFormBinding(
            ConstraintLayout rootView,
            MaterialButton buttonFirst,
            MaterialButton buttonSecond,
            MaterialCheckBox checkBoxOne,
            MaterialCheckBox checkBoxTwo,
            MaterialCheckBox checkBoxThree,
            MaterialCheckBox checkBoxFour,
            MaterialCheckBox checkBoxFive,
            MaterialCheckBox checkBoxSix,
            MaterialCheckBox checkBoxSeven,
            MaterialCheckBox checkBoxEight,
            AppCompatEditText inputField,
            AppCompatImageView iconView,
            AppCompatTextView labelText) {
        // Every field is final and assigned exactly once here, with no null checks, so a null
        // argument stays null for the life of the binding.
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
        this.checkBoxFive = checkBoxFive;
        this.checkBoxSix = checkBoxSix;
        this.checkBoxSeven = checkBoxSeven;
        this.checkBoxEight = checkBoxEight;
        this.inputField = inputField;
        this.iconView = iconView;
        this.labelText = labelText;
        this.resetButton = buttonFirst;
        this.okButton = buttonSecond;
        this.firstCheckBox = checkBoxOne;
        this.secondCheckBox = checkBoxTwo;
        this.thirdCheckBox = checkBoxThree;
        this.fourthCheckBox = checkBoxFour;
        this.fifthCheckBox = checkBoxFive;
        this.sixthCheckBox = checkBoxSix;
        this.seventhCheckBox = checkBoxSeven;
        this.eighthCheckBox = checkBoxEight;
        this.descriptionText = inputField;
        this.backButton = iconView;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root ConstraintLayout view of the layout.
     */
    @Override
    public View getRoot() {
        // Always the same instance; no view is created or looked up.
        return rootView;
    }
}

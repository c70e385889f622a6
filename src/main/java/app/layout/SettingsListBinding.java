/*
 * Holds the views of a settings screen whose root is a ScrollView: five texts, one switch and
 * eighteen row layouts. The constructor only stores the views it is given, and getRoot returns the
 * scroll view.
 */
package app.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsListBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot.
     */
    public final ScrollView rootView;

    /* Defines view bindings for various UI elements within the layout */
    public final AppCompatTextView valueText, textValue, titleText;
    public final AppCompatTextView labelTwo, labelThree;
    public final MaterialSwitch switchToggle;
    // The switch under the name the settings click handler uses (download over Wi-Fi only).
    public final MaterialSwitch wifiSwitch;
    /**
     * The rows reach the constructor mixed in among the texts and the switch, so callers must
     * follow the parameter order, not the field order.
     */
    public final LinearLayout rowA,rowB,rowC, rowD;
    public final LinearLayout rowE, rowF, rowG, rowH, rowI, rowJ, rowK, rowL;
    public final LinearLayout rowM, rowN, rowO, rowP, rowQ, rowR;

    /**
     * Stores each view as it is given; nothing is looked up or checked for null here.
     */
    public SettingsListBinding(
               ScrollView rootView,
               AppCompatTextView valueText,
               LinearLayout rowA,
               LinearLayout rowB,
               AppCompatTextView textValue,
               LinearLayout rowC,
               LinearLayout rowD,
               LinearLayout rowE,
               LinearLayout rowF,
               LinearLayout rowG,
               LinearLayout rowH,
               MaterialSwitch switchToggle,
               LinearLayout rowI,
               LinearLayout rowJ,
               LinearLayout rowK,
               LinearLayout rowL,
               AppCompatTextView labelTwo,
               LinearLayout rowM,
               LinearLayout rowN,
               AppCompatTextView titleText,
               LinearLayout rowO,
               LinearLayout rowP,
               LinearLayout rowQ,
               LinearLayout rowR,
               AppCompatTextView labelThree) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.rowA = rowA;
        this.rowB = rowB;
        this.textValue = textValue;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.rowH = rowH;
        this.switchToggle = switchToggle;
        // wifiSwitch and switchToggle are the same object, so a change made through either name
        // affects one view.
        this.wifiSwitch = switchToggle;
        this.rowI = rowI;
        this.rowJ = rowJ;
        this.rowK = rowK;
        this.rowL = rowL;
        this.labelTwo = labelTwo;
        this.rowM = rowM;
        this.rowN = rowN;
        this.titleText = titleText;
        this.rowO = rowO;
        this.rowP = rowP;
        this.rowQ = rowQ;
        this.rowR = rowR;
        this.labelThree = labelThree;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * View binding of dialog_search_engine, the search engine picker of the settings screen: a radio
 * group with one radio per engine and the OK button.
 */
public final class EngineBinding implements ViewBinding {
    public final View root;
    public final View engineGroup;
    public final View firstEngineRadio;
    public final View secondEngineRadio;
    public final View thirdEngineRadio;
    public final View okButton;
    // The group and the button under the names the main screen's menu uses.
    public final View engineRadioGroup;
    public final View confirmButton;

    public EngineBinding(View root, View engineGroup, View firstEngineRadio, View secondEngineRadio, View thirdEngineRadio, View okButton) {
        this.root = root;
        this.engineGroup = engineGroup;
        this.firstEngineRadio = firstEngineRadio;
        this.secondEngineRadio = secondEngineRadio;
        this.thirdEngineRadio = thirdEngineRadio;
        this.okButton = okButton;
        this.engineRadioGroup = engineGroup;
        this.confirmButton = okButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /** Inflates the dialog unattached; a missing view throws, naming its id. */
    public static EngineBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_search_engine, null, false);
        int[] ids = {R.id.engine_radio_group, R.id.engine_radio_first, R.id.engine_radio_second,
                R.id.engine_radio_third, R.id.engine_ok_button};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new EngineBinding(root, v[0], v[1], v[2], v[3], v[4]);
    }
}

/*
 * Records the label of whichever radio button is checked in the binding's engineGroup: on each
 * change the label goes into a shared ObjectRef and is saved under the "selectedEngine" key of the
 * fragment's SharedPreferences, so both hold the latest choice.
 */
package app.download.ui;

import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import app.callbacks.OnboardingBinding;
import app.callbacks.EngineBinding;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EngineSelectionListener implements RadioGroup.OnCheckedChangeListener {
   public final EngineBinding binding;
   public final ObjectRef selectedEngine;
   public final MainFragment fragment;

   public EngineSelectionListener(EngineBinding onboardingBinding, ObjectRef mutableRef, MainFragment mainFragment) {
      this.binding = onboardingBinding;
      this.selectedEngine = mutableRef;
      this.fragment = mainFragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      // The button is looked up in the bound engineGroup, not in the radioGroup argument.
      RadioGroup engineGroup = (RadioGroup)this.binding.engineGroup;
      TextView selectedRadioButton = (RadioButton)engineGroup.findViewById(checkedId);
      CharSequence label;
      String engineName;
      // A missing button or a null label stores an empty string, for example after the group is
      // cleared and checkedId is -1.
      if (selectedRadioButton == null || (label = selectedRadioButton.getText()) == null || (engineName = label.toString()) == null) {
         engineName = "";
      }

      ObjectRef engineRef = this.selectedEngine;
      // Writing element updates the value seen by whoever shares this ObjectRef.
      engineRef.element = engineName;
      SharedPreferences sp = this.fragment.getPrefs().preferences;
      if (sp != null) {
         SharedPreferences.Editor editor = sp.edit();
         if (editor != null) {
            editor = editor.putString("selectedEngine", (String)engineRef.element);
            if (editor != null) {
               // apply updates memory at once and writes to disk in the background, returning no
               // result.
               editor.apply();
            }
         }
      }
   }
}

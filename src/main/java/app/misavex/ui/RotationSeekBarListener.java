/*
 * Maps seek bar progress to a rotation of the editor's rotating image and shows the raw progress
 * in a text view. The start and stop touch callbacks do nothing.
 */
package app.misavex.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

import app.layout.MediaScreenBinding;

public final class RotationSeekBarListener implements SeekBar.OnSeekBarChangeListener {


    public final ActivityMisaVex editor;

    public RotationSeekBarListener(ActivityMisaVex activityMisaVex) {
        this.editor = activityMisaVex;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ActivityMisaVex activity = this.editor;
        MediaScreenBinding binding = activity.binding;
        if (binding != null) {
            View rotatingImage = binding.rotatingImage;
            if (rotatingImage != null) {


                // 50 is the zero point and each step is 7.2 degrees, computed in int before
                // dividing. Progress 25 gives -9000/50 = -180, 75 gives 180, and 51 gives 360/50,
                // truncated to 7.
                rotatingImage.setRotation((progress <= 50 ? (50 - progress) * -360 : (progress - 50) * 360) / 50);

            }
        }
        binding = activity.binding;
        if (binding != null) {
            TextView rotationText = binding.rotationText;
            if (rotationText != null) {


                // Shows the progress value itself, not the angle.
                rotationText.setText(String.valueOf(progress));
            }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

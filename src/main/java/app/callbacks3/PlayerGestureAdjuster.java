/*
 * Turns dialog and gesture results into PlayerActivity changes, with the behaviour picked by the
 * mode given at construction. Mode 0 takes a Boolean answer, resumes playback when wasPlaying is
 * false and, on true, opens the system overlay-permission screen for this package. Mode 1 takes a
 * Float swipe delta and sets the music-stream volume relative to a baseline kept in
 * savedOrientation. Any other mode does the same for window brightness with savedBrightness. Each
 * swipe call updates the matching progress bar and text and returns Unit.
 */
package app.callbacks3;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerGestureAdjuster implements Function1 {
    public final int mode;
    public final PlayerActivity activity;

    public PlayerGestureAdjuster(PlayerActivity playerActivity, int i) {
        this.mode = i;
        this.activity = playerActivity;
    }

    // mode 0: overlay permission answer, 1: volume swipe, otherwise: brightness swipe
    @Override
    public final Object invoke(Object obj) {
        // This is the starting volume; it stays 0 when the target is negative, which shows "Off".
        float f = 0.0f;
        switch (this.mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PlayerActivity playerActivity = this.activity;
                if (!playerActivity.wasPlaying) {
                    playerActivity.resumePlayback();
                }
                if (booleanValue) {
                    // Request code 200 identifies this result when it comes back to the activity's
                    // onActivityResult.
                    playerActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + playerActivity.getPackageName())), 200);
                }
                return Unit.INSTANCE;
            case 1:
                float floatValue = ((Float) obj).floatValue();
                PlayerActivity playerActivity2 = this.activity;
                // A value of -1 means no baseline yet. The current volume of stream 3 (music) is
                // recorded once, with a missing AudioManager read as 0, and later deltas are added
                // to that recorded value rather than to the live volume.
                if (playerActivity2.savedOrientation == -1) {
                    AudioManager audioManager = playerActivity2.audioManager;
                    int streamVolume = audioManager != null ? audioManager.getStreamVolume(3) : 0;
                    if (streamVolume < 0) {
                        streamVolume = 0;
                    }
                    playerActivity2.savedOrientation = streamVolume;
                }
                AudioManager audioManager2 = playerActivity2.audioManager;
                Integer valueOf = audioManager2 != null ? Integer.valueOf(audioManager2.getStreamMaxVolume(3)) : null;
                // Without an AudioManager the maximum is unknown, so nothing changes.
                if (valueOf != null) {
                    float intValue = valueOf.intValue();
                    // Target = baseline + delta * max. Example: baseline 5, max 15 and
                    // delta 0.2 give 8, so the volume is set to 8 and the bar shows 53.
                    float f2 = (playerActivity2.savedOrientation + (floatValue * intValue));
                    // f is still 0 here, so this throws only when the reported maximum is
                    // negative; the target is then clamped into 0..max.
                    if (f <= intValue) {
                        if (!(f2 < 0.0f)) {
                            f = f2 > intValue ? intValue : f2;
                        }
                        AudioManager audioManager3 = playerActivity2.audioManager;
                        if (audioManager3 != null) {
                            // The cast truncates, so 8.9 becomes 8; flag 0 asks for no system
                            // volume UI.
                            audioManager3.setStreamVolume(3, (int) f, 0);
                        }
                        int i = (int) ((f / intValue) * 100);
                        String valueOf2 = f == 0.0f ? "Off" : String.valueOf(i);
                        ((ProgressBar) playerActivity2.getBinding().volumeProgress).setProgress(i);
                        ((Button) playerActivity2.getBinding().volumeText).setText(valueOf2);
                    } else {
                        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + intValue + " is less than minimum 0.0.");
                    }
                }
                return Unit.INSTANCE;
            default:
                float floatValue2 = ((Float) obj).floatValue();
                PlayerActivity playerActivity3 = this.activity;
                float f3 = playerActivity3.savedBrightness;
                // A negative savedBrightness means no baseline. The window value is used instead,
                // with 0 or below (no override set) replaced by 0.5 and tiny values raised to
                // 0.01.
                if (f3 < 0.0f) {
                    float f4 = playerActivity3.getWindow().getAttributes().screenBrightness;
                    if (f4 <= 0.0f) {
                        f4 = 0.5f;
                    } else if (f4 < 0.01f) {
                        f4 = 0.01f;
                    }
                    playerActivity3.savedBrightness = f4;
                }
                WindowManager.LayoutParams attributes = playerActivity3.getWindow().getAttributes();
                float f5 = playerActivity3.savedBrightness + floatValue2;
                // The value is clamped to 0.01..1 so the screen is never set fully dark. Example:
                // baseline 0.5 and delta 0.25 give 0.75, shown as 75.
                if (f5 > 1.0f) {
                    f5 = 1.0f;
                } else if (f5 < 0.01f) {
                    f5 = 0.01f;
                }
                attributes.screenBrightness = f5;
                ((Button) playerActivity3.getBinding().brightnessText).setText(String.valueOf((int) (attributes.screenBrightness * 100)));
                ((ProgressBar) playerActivity3.getBinding().brightnessProgress).setProgress((int) (attributes.screenBrightness * 100));
                // Writing the attributes back to the window is what makes the new brightness take
                // effect.
                playerActivity3.getWindow().setAttributes(attributes);
                return Unit.INSTANCE;
        }
    }
}

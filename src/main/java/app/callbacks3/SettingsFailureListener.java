/*
 * Handles a task failure according to kind: kind 0 ignores it, and any other kind logs it with its
 * exception under the FirebaseCrashlytics tag.
 */
package app.callbacks3;

import android.util.Log;

public final class SettingsFailureListener implements com.google.android.gms.tasks.OnFailureListener {

    public final int kind;

    public SettingsFailureListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreFailure(Exception exception) {}

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind){
            case 0:
                break;
            default:{
                Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
                break;
            }
        }
    }
}

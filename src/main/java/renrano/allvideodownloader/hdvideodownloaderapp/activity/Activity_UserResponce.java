/*
 * Shows a review screen with two text fields and two clickable views, and counts how often the
 * user leaves it. The count lives under "INTERVAL" in the "RemoteChanges" shared preferences:
 * onCreate loads it into interval and opens prefsEditor, and onBackPressed increments and writes
 * it back before finishing, so onCreate must have run first.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import tracking.AdCounter;
import base.BaseActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

public class Activity_UserResponce extends BaseActivity {

    public boolean hasChanged = false;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public EditText firstInput;
    public EditText secondInput;

    public int interval;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.conatv_view_user_review);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("RemoteChanges", 0);
        this.prefs = sharedPreferences;
        // Defaults to 0 when the key has never been written; after three back presses starting
        // from that state the stored value is 3.
        this.interval = sharedPreferences.getInt("INTERVAL", 0);
        this.prefsEditor = this.prefs.edit();
        this.firstInput = (EditText) findViewById(R.id.ed_first);
        this.secondInput = (EditText) findViewById(R.id.ed_second);
        findViewById(R.id.text_tou).setOnClickListener(new ButtonClickListener(this, 1));
        findViewById(2131361848).setOnClickListener(new ButtonClickListener(this, 0));
        getWindow().setSoftInputMode(3);
        // Hides the soft keyboard only if a view already has focus; any error is just printed.
        try {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        AdCounter.count++;
        // The pre-increment updates the field and stores the new value in one step; apply writes
        // in the background, so finish is not held up.
        this.prefsEditor.putInt("INTERVAL", ++this.interval);
        this.prefsEditor.apply();
        finish();
    }
}

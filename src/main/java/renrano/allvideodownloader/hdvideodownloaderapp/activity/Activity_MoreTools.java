/*
 * Activity_MoreTools is the more-tools screen. onCreate opens the private "rate" preferences and
 * an editor for them in public fields, then gives seven views MoreToolsClickListener instances
 * with codes 0 to 6. A back press raises AdCounter.clickCount, logs an analytics event and closes
 * the screen.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import analytics.AnalyticsLogger;
import androidx.appcompat.app.AppCompatActivity;
import tracking.AdCounter;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

public class Activity_MoreTools extends AppCompatActivity {
    public static final int INITIAL_INDEX = 0;
    public SharedPreferences ratePreferences;
    public SharedPreferences.Editor rateEditor;

    @Override
    public final void onBackPressed() {
        // The count is raised before the event is logged and the activity finishes, on every back
        // press.
        AdCounter.clickCount++;

        AnalyticsLogger.logEvent(this, "more_tools_back", "mt_back");
        finish();
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_tools);
        // Mode 0 is MODE_PRIVATE; the editor is created once here and kept in a field.
        this.ratePreferences = getSharedPreferences("rate", 0);
        this.rateEditor = this.ratePreferences.edit();
        findViewById(R.id.home).setOnClickListener(new MoreToolsClickListener(this, 0));
        findViewById(R.id.rate).setOnClickListener(new MoreToolsClickListener(this, 1));
        findViewById(R.id.btnYoutubedwnloadder).setOnClickListener(new MoreToolsClickListener(this, 2));
        findViewById(R.id.tab_facebook).setOnClickListener(new MoreToolsClickListener(this, 3));
        findViewById(R.id.bworkYT).setOnClickListener(new MoreToolsClickListener(this, 4));
        findViewById(R.id.bworkMultiDW).setOnClickListener(new MoreToolsClickListener(this, 5));
        findViewById(R.id.bworkint).setOnClickListener(new MoreToolsClickListener(this, 6));
    }


}

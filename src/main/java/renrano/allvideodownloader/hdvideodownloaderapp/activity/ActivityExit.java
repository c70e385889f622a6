/*
 * Exit screen. A back press increments the shared AppCounters.exitCount and then finishes.
 * onCreate inflates the view binding, opens the private "rate" SharedPreferences with an editor,
 * and attaches two ExitClickListener instances (index 0 and 1) and an ExitRatingBarListener, all
 * given this activity. Once "check_rate" is true, both onCreate and onResume swap the rate prompt
 * for the rated container, so a value stored while the screen was in the background shows when it
 * returns.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import counters.AppCounters;

import databinding.ActivityExitBinding;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

public class ActivityExit extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ActivityExitBinding binding;
    /**
     * Null until onCreate assigns it. onResume reads it without a check and relies on the
     * lifecycle running onCreate first.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public final void onBackPressed() {
        // The counter is bumped before finish(), so every back-press exit from this screen is
        // counted once.
        AppCounters.exitCount++;
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any of its views are used below.
        binding = ActivityExitBinding.inflate(getLayoutInflater());
        setContentView(binding.H);

        preferences = getSharedPreferences("rate", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // Once the app was rated, the rating prompt is replaced.
        if (preferences.getBoolean("check_rate", false)) {
            binding.rateContainer.setVisibility(View.GONE);
            binding.ratedContainer.setVisibility(View.VISIBLE);
        }
        // Both buttons share one listener class, told apart only by the index 0 or 1.
        binding.primaryAction.setOnClickListener(new ExitClickListener(this, 0));
        binding.secondaryAction.setOnClickListener(new ExitClickListener(this, 1));

        binding.ratingBar.setOnRatingBarChangeListener(new ExitRatingBarListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same check as in onCreate. Visibility only ever switches from the rate prompt to the
        // rated view here, never back.
        if (preferences.getBoolean("check_rate", false)) {
            binding.rateContainer.setVisibility(View.GONE);
            binding.ratedContainer.setVisibility(View.VISIBLE);
        }
    }
}

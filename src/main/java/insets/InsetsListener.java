package insets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root by the system bars. kind names the screen that set it (7: ActivityMisaVex,
 * 23: ActivityAdultSite, 28: ActivityUserSuggestion, 29: ActivityViewImage); all do the same.
 * listeners.ViewCallbacks and lambdas.IndexedLambda extend it for their screens' inset kinds.
 */
public class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        // setPadding replaces the padding, so repeated passes do not add up.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}

package util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter2.MultiViewAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion;
import sessions.ConsentWebSession;

/**
 * Called by the site list after each tap with (something selected, "Others" if it was just
 * picked, else null). kind 2: the suggestion screen. Submit is drawn at half opacity while
 * nothing is selected; the "Others" text box shows when "Others" is picked and hides when it is
 * dropped.
 */
public final class ItemSelectCallback implements Function2<Boolean, String, Unit> {
    public final int kind;
    public final Object target;

    public ItemSelectCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Boolean hasSelection, String others) {
        ActivityUserSuggestion activity = (ActivityUserSuggestion) this.target;
        ConsentWebSession binding = activity.binding;
        if (binding == null) {
            return Unit.INSTANCE;
        }
        binding.submitButton.setAlpha(hasSelection ? 1.0f : 0.5f);
        if (others != null) {
            binding.inputField.setVisibility(View.VISIBLE);
            binding.inputField.requestFocus();
        } else {
            RecyclerView.Adapter adapter = ((RecyclerView) binding.recyclerView).getAdapter();
            if (adapter instanceof MultiViewAdapter && !((List) ((MultiViewAdapter) adapter).items).contains("Others")) {
                binding.inputField.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}

package utils;

import java.util.ArrayList;

import app.download.ui.HistoryFragment;

/**
 * Kept in the history list adapter's tag (kind 19): the screen that owns the list and the rows it
 * shows, so a row's click listener can reach both.
 */
public final class ListActionCallback {
    public final HistoryFragment fragment;
    public final int kind;
    public final ArrayList items;

    public ListActionCallback(HistoryFragment fragment, int kind, ArrayList items) {
        this.fragment = fragment;
        this.kind = kind;
        this.items = items;
    }
}

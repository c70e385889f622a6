package app.links;

import android.view.View;

import app.bio.actions.ActionDispatcher;
import norrerio.MultiTypeAdapter;

/**
 * Click on one bio row (MultiTypeAdapter type 12). kind is the action handed to the dispatcher kept
 * in the adapter's tag: 0 copy, 1 share, 2 edit and share, 3 (whole row) open the share page. With
 * no dispatcher attached yet the click does nothing.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final String text;
    public final int kind;

    public LinkClickListener(MultiTypeAdapter adapter, int position, String text, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActionDispatcher dispatcher = (ActionDispatcher) this.adapter.tag;
        if (dispatcher != null) {
            dispatcher.handleShare(this.kind, this.text);
        }
    }
}

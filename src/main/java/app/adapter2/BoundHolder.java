/*
 * A RecyclerView view holder whose binding field is left unset by the constructor; callers assign
 * it after construction.
 */
package app.adapter2;

import android.view.View;

import androidx.appcompat.widget.o1;
import androidx.recyclerview.widget.RecyclerView;

public final class BoundHolder extends RecyclerView.ViewHolder {

    public BoundHolder(View view) {
        super(view);
    }
    public o1 binding;
}

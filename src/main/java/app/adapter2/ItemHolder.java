/*
 * A view holder that can be subclassed; its binding field is assigned by callers after
 * construction and is read by the text-setting coroutines.
 */
package app.adapter2;

import android.view.View;

import androidx.appcompat.widget.o1;
import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View view) {
        super(view);
    }
    public o1 binding;
}

/*
 * Holds a u_2 binding whose y view, cast to a ConstraintLayout, is the item view, and keeps the
 * binding reachable for filling the row.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    public final com.google.firebase.messaging.u_2 binding;

    public MessageViewHolder(com.google.firebase.messaging.u_2 u_2Var) {
        super((ConstraintLayout) u_2Var.y);
        this.binding = u_2Var;
    }
}

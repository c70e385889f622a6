package app.adapter2;

import android.view.View;

import androidx.appcompat.widget.o1;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the video resolution list (MultiTypeAdapter mode 0). The binding (check box H,
 * icons I, J and K, two texts) is assigned after construction, so it is null until the adapter
 * sets it.
 */
public final class TrustAllHostnameVerifier extends RecyclerView.ViewHolder {
    public o1 binding;

    public TrustAllHostnameVerifier(View view) {
        super(view);
    }
}

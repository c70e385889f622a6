package app.adapter2;

import android.view.View;

/**
 * Row holder of the video resolution list (MultiTypeAdapter mode 0). The binding (check box H,
 * icons I, J and K, two texts) is assigned after construction, so it is null until the adapter
 * sets it. It is an ItemHolder, so the size loaders (VideoSizeLabelLoader/Updater) can fill its
 * size text (binding L).
 */
public final class TrustAllHostnameVerifier extends ItemHolder {

    public TrustAllHostnameVerifier(View view) {
        super(view);
    }
}

package misavex;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of a DP creator frame preview (MultiViewAdapter mode 5, kind 1): the row's
 * progress bar is hidden once the preview has loaded or failed. Glide still sets the image itself.
 */
public final class MaskLoadListener implements RequestListener<Drawable> {
    public final MaskViewHolder holder;
    public final int kind;

    public MaskLoadListener(MaskViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    private void hideProgress() {
        if (this.holder.binding != null) {
            ((View) this.holder.binding.fontOrBitmaps).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideProgress();
        return false;
    }
}

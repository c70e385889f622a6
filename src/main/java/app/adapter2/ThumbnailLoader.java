/*
 * Coroutine body that fills a row's thumbnail area from a file name and path: audio files show the
 * animation view instead of an image, and other files get a Glide load into the img_raw ImageView.
 * VideoListAdapter launches one per bind on an IO-dispatcher scope. create and invoke follow the
 * Kotlin SuspendLambda contract, giving each run a fresh instance bound to its continuation. The
 * body never suspends, so all its work happens within one invokeSuspend call.
 */
package app.adapter2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

public final class ThumbnailLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Held only to reach itemView; the row's views are looked up again on each run.
     */
    public final ItemViewHolder2 holder;
    /**
     * Used only for the extension test, which is case-sensitive: "song.MP3" is not treated as
     * audio.
     */
    public final String videoName;
    public final String videoPath;

    public ThumbnailLoader(ItemViewHolder2 itemViewHolder2, String videoName, String videoPath, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = itemViewHolder2;
        this.videoName = videoName;
        this.videoPath = videoPath;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ThumbnailLoader(this.holder, this.videoName, this.videoPath, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ThumbnailLoader) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str = this.videoName;
        View view = this.holder.itemView;

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            ImageView thumbnail = (ImageView) view.findViewById(R.id.img_raw);
            ImageView lottie = (ImageView) view.findViewById(R.id.lottie_view);
            // setVisibility(8) is View.GONE and 0 is View.VISIBLE; audio hides the image and shows
            // the animation, and both image branches do the reverse.
            if (kotlin.text.StringsKt.endsWith(str, ".mp3", false)) {
                thumbnail.setVisibility(8);
                lottie.setVisibility(0);
            } else if (kotlin.text.StringsKt.endsWith(str, ".jpg", false)) {
                lottie.setVisibility(8);
                thumbnail.setVisibility(0);

                // A second request at 0.4 of the target size gives a quick low-resolution preview
                // until the full load finishes.
                com.bumptech.glide.request.BaseRequestOptions des = com.bumptech.glide.Glide.with(view.getContext()).as(Drawable.class).sizeMultiplier(0.4f);

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(des, "sizeMultiplier(...)");
                RequestBuilder thumb = (RequestBuilder) des;
                RequestBuilder thumLoader = ((RequestBuilder) com.bumptech.glide.Glide.with(view.getContext())
                        .as(Drawable.class)
                        .load(this.videoPath)
                        .centerCrop())
                        .thumbnail(thumb);
                RequestBuilder del = (RequestBuilder) ((RequestBuilder) thumLoader
                        .placeholder(R.drawable.placeholder))
                        .error(R.drawable.placeholder);

                // .jpg files show the placeholder drawable while loading and again if the load
                // fails.
                del.into(thumbnail);
            } else {
                lottie.setVisibility(8);
                thumbnail.setVisibility(0);

                com.bumptech.glide.request.BaseRequestOptions des2 = com.bumptech.glide.Glide.with(view.getContext()).as(Drawable.class).sizeMultiplier(0.4f);

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(des2, "sizeMultiplier(...)");
                RequestBuilder thumb2 = (RequestBuilder) des2;
                RequestBuilder thumLoader1 = ((RequestBuilder) com.bumptech.glide.Glide.with(view.getContext())
                        .as(Drawable.class)
                        .load(this.videoPath)
                        .centerCrop())
                        .thumbnail(thumb2);


                // Other files get no placeholder; Glide's RESOURCE strategy caches the decoded,
                // center-cropped result on disk rather than the source data.
                RequestBuilder del1 = (RequestBuilder) thumLoader1.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

                del1.into(thumbnail);
            }
        } catch (Exception innn) {
            // Any failure, such as a missing view id, is printed and the row keeps whatever it
            // showed before.
            innn.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.download;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body (run on IO) for FbVideoSheet's thumbnail when the video has no usable thumb link: a frame
 * is read from the video link one second in and handed to the main thread for the image view. A
 * link that cannot be read leaves the thumbnail empty.
 */
public final class VideoThumbnailExtractor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String videoLink;
    public final FbVideoSheet sheet;

    public VideoThumbnailExtractor(String videoLink, FbVideoSheet sheet, Continuation completion) {
        super(2, completion);
        this.videoLink = videoLink;
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VideoThumbnailExtractor(this.videoLink, this.sheet, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoThumbnailExtractor task = (VideoThumbnailExtractor) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap frame = frameAtOneSecond(this.videoLink);
        if (frame != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbnailLoader2(null, frame, this.sheet));
        }
        return Unit.INSTANCE;
    }

    /**
     * The frame one second into the video at videoLink, or null when the link cannot be read.
     * VideoThumbnailAction reads its frame here too.
     */
    static Bitmap frameAtOneSecond(String videoLink) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoLink, new HashMap<String, String>());
            frame = retriever.getFrameAtTime(1000000L);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return frame;
    }
}

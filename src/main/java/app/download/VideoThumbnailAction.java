package app.download;

import android.graphics.Bitmap;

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
 * Coroutine body (run on IO) for VideoOptionsSheet's thumbnail when the video has no usable thumb link: a frame
 * is read from the video link one second in and handed to the main thread for the image view. A
 * link that cannot be read leaves the thumbnail empty.
 */
public final class VideoThumbnailAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String videoLink;
    public final VideoOptionsSheet sheet;

    public VideoThumbnailAction(String videoLink, VideoOptionsSheet sheet, Continuation completion) {
        super(2, completion);
        this.videoLink = videoLink;
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VideoThumbnailAction(this.videoLink, this.sheet, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoThumbnailAction task = (VideoThumbnailAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap frame = VideoThumbnailExtractor.frameAtOneSecond(this.videoLink);
        if (frame != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbnailLoader(this.sheet, frame, null));
        }
        return Unit.INSTANCE;
    }
}

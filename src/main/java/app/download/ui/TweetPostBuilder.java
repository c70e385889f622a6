/*
 * Builds a Post for TwitterFragment from a tweet URL and an optional parsed TweetModel. The status
 * id is taken from the URL with a regex. Text, author and avatar are copied, and each media item
 * becomes an image URL, a GIF marker or MP4 video streams. A type code is then chosen from that
 * mix, the streams are sorted, and a single stream is moved into the image list. A null model
 * yields a Post with id -1 and status 11.
 */
package app.download.ui;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import app.sort.SortComparator;
import kotlin.text.StringsKt;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.Post;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.TweetModel;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.VideoStream;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class TweetPostBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final TweetModel model;
    public final TwitterFragment fragment;

    public TweetPostBuilder(TwitterFragment twitterFragment, String str, TweetModel tweetModel, Continuation continuation) {
        super(2, continuation);
        this.fragment = twitterFragment;
        this.url = str;
        this.model = tweetModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.url;
        TweetModel tweetModel = this.model;
        return new TweetPostBuilder(this.fragment, str, tweetModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns the Post built by invokeSuspend, so the caller receives the result
        // directly.
        return ((TweetPostBuilder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.url;
        TwitterFragment fragment = this.fragment;
        fragment.getClass();
        Pattern pattern = Pattern.compile("https?://(?:www\\.|m\\.|mobile\\.)?twitter\\.com/(?:i/web|[^/]+)/status/(\\d+)");
        Intrinsics.checkNotNull(pattern);
        String statusId = null;
        Matcher statusMatcher = pattern.matcher(str);
        if(statusMatcher.find()) {
            statusId = statusMatcher.group(1);
        }
        // toLongOrNull returns null for digits too long for a long, such as a 25-digit run. That
        // case, and a URL with no match, both give id -1.
        Long parsedId = statusId == null ? null : StringsKt.toLongOrNull(statusId);
        // Starts from a Post with all-default arguments; the setters below override the fields
        // this method fills.
        Post post = new Post(0L, null, null, null, 0, 0L, 0, 0, 0, null, null, null, null, null, null, null, null, 0x1FFFF, null);
        post.setId((parsedId == null ? -1L : parsedId.longValue()));
        post.setUrl(str);
        TweetModel tweetModel = this.model;
        if(tweetModel != null) {
            post.setContent(tweetModel.fullText);
            post.setUsername(tweetModel.username);
            post.setProfilePic(tweetModel.profilePicUrl);
            List<TweetModel.MediaModel> mediaModels = tweetModel.mediaModels;
            if(mediaModels != null) {
                for(TweetModel.MediaModel mediaModel : mediaModels) {
                    TweetModel.MediaModel.MediaType mediaType = mediaModel.type;
                    // Photo URLs go to the image list. A video item adds its MP4 streams and sets
                    // the display URL. Any other type marks the post as a GIF.
                    if(mediaType != TweetModel.MediaModel.MediaType.video) {
                        if(mediaType == TweetModel.MediaModel.MediaType.photo) {
                            List<String> imageList = post.getImageList();
                            String mediaUrl = mediaModel.mediaUrl;
                            // checkNotNullExpressionValue throws if the media URL is null, which
                            // stops the whole build.
                            Intrinsics.checkNotNullExpressionValue(mediaUrl, "mediaUrl");
                            imageList.add(mediaUrl);
                        }
                        else {
                            // Any other media type is treated as a GIF
                            post.setGif("gif");
                            List<String> imageList1 = post.getImageList();
                            String mediaUrl = mediaModel.mediaUrl;
                            Intrinsics.checkNotNullExpressionValue(mediaUrl, "mediaUrl");
                            imageList1.add(mediaUrl);
                        }
                    }
                    else {
                        TweetModel.MediaModel.VideoInfo videoInfo = mediaModel.videoInfo;
                        if(videoInfo != null) {
                            List<TweetModel.MediaModel.VideoModel> videoModels = videoInfo.videoModels;
                            if(videoModels != null) {
                                for(TweetModel.MediaModel.VideoModel videoModel : videoModels) {
                                    VideoStream videoStream = new VideoStream();
                                    videoStream.setBitrate(videoModel.bitrate);
                                    videoStream.setContentType(videoModel.contentType);
                                    videoStream.setUrl(videoModel.url);
                                    String streamUrl = videoModel.url;
                                    Intrinsics.checkNotNullExpressionValue(streamUrl, "url");
                                    // The resolution is the first run of at least three digits, an
                                    // "x", and at least three more digits. For example,
                                    // ".../vid/1280x720/clip.mp4" gives "1280x720"; if there is no
                                    // such run it stays "N/A".
                                    Pattern resolutionPattern = Pattern.compile("([0-9]{3,}[x][0-9]{3,})");
                                    Intrinsics.checkNotNull(resolutionPattern);
                                    Matcher resolutionMatcher = resolutionPattern.matcher(streamUrl);
                                    String resolution = "N/A";
                                    if(resolutionMatcher.find()) {
                                        String found = resolutionMatcher.group(0);
                                        if(found != null) {
                                            resolution = found;
                                        }
                                    }
                                    videoStream.setResolution(resolution);
                                    // The comparison is case-sensitive and accepts null. Only
                                    // streams whose content type is exactly "video/mp4" are kept,
                                    // so streams of any other content type are dropped.
                                    if(StringsKt.equals(videoStream.getContentType(), "video/mp4", false)) {
                                        post.getVideoStreams().add(videoStream);
                                    }
                                }
                            }
                        }
                        // Each video item sets the display URL, so when there are several videos
                        // the last one wins.
                        post.setDisplayUrl(mediaModel.mediaUrl);
                    }
                }
            }
            // Type codes are chosen in this order: a GIF gives 5; videos mixed with images give 1;
            // more than one image gives 1 and shows the first image; videos alone give 2; exactly
            // one image gives 0 and shows it. For example, one photo plus one video gives 1. With
            // no media at all, the type keeps its default.
            if(Intrinsics.areEqual(post.isGif(), "gif")) {
                post.setType(5);
            }
            else if(!post.getVideoStreams().isEmpty() && !post.getImageList().isEmpty()) {
                post.setType(1);
            }
            else if(post.getImageList().size() > 1) {
                post.setType(1);
                post.setDisplayUrl(post.getImageList().get(0));
            }
            else if(!post.getVideoStreams().isEmpty()) {
                post.setType(2);
            }
            else if(post.getImageList().size() == 1) {
                post.setType(0);
                post.setDisplayUrl(post.getImageList().get(0));
            }
            // Only lists of two or more streams are sorted, using SortComparator built with code
            // 9.
            if(post.getVideoStreams().size() > 1) {
                List<VideoStream> videoStreams = post.getVideoStreams();
                if(videoStreams.size() > 1) {
                    CollectionsKt.sortWith(videoStreams, new SortComparator(9));
                }
            }
            // A single stream is offered as a plain media item
            if(post.getVideoStreams().size() == 1) {
                // For example, one video and no photos: type 2 was set above, then the stream's
                // URL is added to the image list and the stream list is emptied. A null stream URL
                // becomes the string "null".
                post.getImageList().add(String.valueOf(post.getVideoStreams().get(0).getUrl()));
                post.getVideoStreams().clear();
            }
        }
        else {
            post.setStatus(15);
        }
        // A missing model always ends with id -1 and status 11, whatever the URL contained.
        if(tweetModel == null) {
            post.setId(-1L);
            post.setStatus(11);
        }
        return post;
    }
}

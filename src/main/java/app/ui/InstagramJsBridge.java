/*
 * Connects page scripts in a WebView to the download fragment. Script code calls the
 * @JavascriptInterface methods, which either schedule SpanInjectTask work on the WebView's UI
 * thread with CSS class names taken from string resources or literals, or turn post data into
 * lists of media URLs. The single and batch data callbacks share one throttle and reach
 * InstagramPostRunnable after a delay. requestPage queues a Volley request, and parseResponse maps
 * the two JSON shapes it recognises into video and image URL lists. Within this class, each path
 * that collects URLs hands them to VideoDownloadFragment.saveThreadsMedia, and empty or failed
 * results are reported through setLoadingState, showDownloadDialog and showToast; login-dependent
 * branches read the static userId and sessionId fields on VideoDownloadFragment.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph.EdgeSidecarToChildren;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph.EdgeXXXX;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph.NodeXXXX;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph.PostModel;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph.ShortcodeMedia;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel.Candidate;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel.CarouselMediaItem;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel.ImageVersions2;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel.Item;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel.NewPostModel;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel.VideoVersion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callbacks.ErrorCallback;
import queue.VolleySingleton;
import app.dispatch.ActionDispatcher;
import app.download.ui.BatchStartTask;
import app.download.ui.VideoDownloadFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.EmptyList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the fragment and the WebView given at construction. Methods check webView for null before
 * posting to it, but use generalWebView directly.
 */
public final class InstagramJsBridge {
    public long lastStartTime;
    /**
     * Time of the last accepted onData or onDataBatch call, in SystemClock.elapsedRealtime
     * milliseconds. Both methods compare against this one field, so a single throttle window
     * covers both of them. Starting at 0 lets the first call through, since elapsed uptime is far
     * past 1000 ms.
     */
    public long lastRequestTime;
    public final VideoDownloadFragment generalWebView;
    public final WebView webView;

    public InstagramJsBridge(VideoDownloadFragment generalWebView, WebView webView) {
        this.generalWebView = generalWebView;
        this.webView = webView;
    }

    /**
     * Posts a SpanInjectTask with trailing argument 3 onto the WebView's message queue. The work
     * therefore runs on the UI thread even though JavascriptInterface methods are called off it.
     * With no WebView, nothing is scheduled.
     */
    public final void postToView(String containerClass, String targetClass, String[] parents) {
        WebView webView = this.webView;
        if (webView != null) {
            webView.post(new SpanInjectTask(this, parents, containerClass, targetClass, 3));
        }
    }

    /**
     * A task is posted in both branches, despite the method's name: SpanInjectTask gets trailing
     * argument 1 when VideoDownloadFragment.userId is empty and 2 otherwise. A null WebView skips
     * both.
     */
    public final void postToViewIfLoggedIn(String containerClass, String targetClass, String[] parents) {
        int length = VideoDownloadFragment.userId.length();
        WebView webView = this.webView;
        if (length == 0) {
            if (webView != null) {
                webView.post(new SpanInjectTask(this, parents, containerClass, targetClass, 1));
                return;
            }
        } else if (webView != null) {
            webView.post(new SpanInjectTask(this, parents, containerClass, targetClass, 2));
        }
    }

    /**
     * Queues a HeadersRequest for url on the shared Volley queue. The response goes to an
     * ActionDispatcher built with this bridge, pageUrl and tag, and errors go to ErrorCallback.
     * Volley delivers results asynchronously, so this method returns before any of them. An
     * exception while building or adding the request is swallowed, which leaves no queued request
     * and no callback.
     */
    public final void requestPage(String url, String pageUrl, String tag) {
        try {
            View view = this.webView;
            // VideoDownloadFragment makes a new bridge per request, so the app's one queue is used.
            com.android.volley.RequestQueue queue = VolleySingleton.getInstance(view != null ? view.getContext() : null).requestQueue;
            ActionDispatcher listener = new ActionDispatcher(this, pageUrl, tag, 5);
            ErrorCallback errorListener = new ErrorCallback(22);
            queue.add(new HeadersRequest(url, listener, errorListener));
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns one media response into URL lists for the fragment, and the text itself picks the
     * parser. Gson syntax errors, a missing graphql object and any other runtime error all land in
     * the catch at the bottom. That catch shows "No Data Found", shows the download dialog, clears
     * loading, and adds a "Login Required" toast when userId is empty.
     */
    public final void parseResponse(String response, String pageUrl) {
        try {
            ArrayList videoUrls = new ArrayList();
            ArrayList imageUrls = new ArrayList();
            Gson jsonParser = new Gson();
            // Older GraphQL post format
            if (StringsKt.startsWith(response, "{\"graphql\":{\"shortcode_media\":", false)) {
                PostModel postModel = (PostModel) jsonParser.fromJson(response, PostModel.class);
                ShortcodeMedia shortcode_media = postModel.getGraphql().getShortcode_media();
                String typeName = shortcode_media != null ? shortcode_media.get__typename() : null;
                if (typeName != null) {
                    // Each case compares hash codes first and then confirms the name with equals,
                    // so a name that only shares a hash falls through to break. GraphSidecar,
                    // GraphImage and GraphVideo each save and return.
                    switch (typeName.hashCode()) {
                        case -253901297:
                            if (typeName.equals("GraphSidecar")) {
                                ShortcodeMedia sidecarMedia = postModel.getGraphql().getShortcode_media();
                                if (sidecarMedia != null) {
                                    EdgeSidecarToChildren edge_sidecar_to_children = sidecarMedia.getEdge_sidecar_to_children();
                                    List<EdgeXXXX> edges = edge_sidecar_to_children != null ? edge_sidecar_to_children.getEdges() : null;
                                    if (edges != null) {
                                        // Each child edge adds at most one URL. A video node
                                        // contributes video_url, and any other node goes to
                                        // display_url; that includes a null node, whose lookup is
                                        // null-safe and adds nothing. Replacing "&amp;" turns the
                                        // HTML entity back into a plain query separator. Example:
                                        // a sidecar with two image children and one video child
                                        // yields two image URLs and one video URL, saved in a
                                        // single call.
                                        for (EdgeXXXX edge : edges) {
                                            NodeXXXX node = edge.getNode();
                                            if (node != null && node.is_video()) {
                                                NodeXXXX videoNode = edge.getNode();
                                                String video_url = videoNode != null ? videoNode.getVideo_url() : null;
                                                if (video_url != null) {
                                                    videoUrls.add(StringsKt.replace(video_url, "&amp;", "&", false));
                                                }
                                            } else {
                                                NodeXXXX imageNode = edge.getNode();
                                                String display_url = imageNode != null ? imageNode.getDisplay_url() : null;
                                                if (display_url != null) {
                                                    imageUrls.add(StringsKt.replace(display_url, "&amp;", "&", false));
                                                }
                                            }
                                        }
                                    }
                                }
                                // Loading is switched off when the sidecar gave nothing, but
                                // saveThreadsMedia still runs with the empty lists.
                                if (imageUrls.isEmpty() && videoUrls.isEmpty()) {
                                    this.generalWebView.setLoadingState(false);
                                }
                                this.generalWebView.saveThreadsMedia(videoUrls, imageUrls, pageUrl, "Instagram");
                                return;
                            }
                            break;
                        case -40667955:
                            if (typeName.equals("GraphImage")) {
                                // GraphImage and GraphVideo each read one top-level URL. If it is
                                // null, the save still runs with both lists empty and the loading
                                // state is left as it was.
                                ShortcodeMedia imageMedia = postModel.getGraphql().getShortcode_media();
                                String display_url = imageMedia != null ? imageMedia.getDisplay_url() : null;
                                if (display_url != null) {
                                    imageUrls.add(StringsKt.replace(display_url, "&amp;", "&", false));
                                }
                                this.generalWebView.saveThreadsMedia(videoUrls, imageUrls, pageUrl, "Instagram");
                                return;
                            }
                            break;
                        case -28778515:
                            if (typeName.equals("GraphVideo")) {
                                ShortcodeMedia videoMedia = postModel.getGraphql().getShortcode_media();
                                String video_url = videoMedia != null ? videoMedia.getVideo_url() : null;
                                if (video_url != null) {
                                    videoUrls.add(StringsKt.replace(video_url, "&amp;", "&", false));
                                }
                                this.generalWebView.saveThreadsMedia(videoUrls, imageUrls, pageUrl, "Instagram");
                                return;
                            }
                            break;
                    }
                }
                // Reached for a null shortcode_media, a null type name, or any type name other
                // than the three handled above; nothing is saved.
                this.generalWebView.setLoadingState(false);
                return;
            }
            // Item list format
            NewPostModel newPostModel = (NewPostModel) new Gson().fromJson(response, NewPostModel.class);
            // A null items field falls back to Kotlin's shared EmptyList. An absent field
            // therefore takes the same path as an empty array: loading off, the download dialog,
            // and the login toast below.
            List emptyList = EmptyList.INSTANCE;
            List<Item> items = newPostModel.getItems();
            if (items == null) {
                items = emptyList;
            }
            if (!items.isEmpty()) {
                List<Item> allItems = newPostModel.getItems();
                if (allItems == null) {
                    allItems = emptyList;
                }
                Iterator<Item> itemIterator = allItems.iterator();
                while (itemIterator.hasNext()) {
                    Item item = itemIterator.next();
                    // imageUrls and videoUrls start empty for every item, so each
                    // saveThreadsMedia call gets only that item's URLs.
                    videoUrls = new ArrayList();
                    imageUrls = new ArrayList();
                    // A positive carousel_media_count selects this path even when carousel_media
                    // is null. In that case the list is replaced by an empty one, and the item
                    // saves two empty lists. Example: a count of 3 with entries of type 1, 2 and 1
                    // gives up to two image URLs and one video URL, sent in one save for this
                    // item.
                    if (item.getCarousel_media_count() > 0) {
                        List<CarouselMediaItem> carousel_media = item.getCarousel_media();
                        if (carousel_media == null) {
                            carousel_media = new ArrayList<>();
                        }
                        Iterator<CarouselMediaItem> mediaIterator = carousel_media.iterator();
                        while (mediaIterator.hasNext()) {
                            CarouselMediaItem mediaItem = mediaIterator.next();
                            // Type 1 entries read image_versions2 and type 2 entries read
                            // video_versions. Only the first candidate or version is taken, via
                            // firstOrNull, so each entry adds one URL at most. An entry of any
                            // other type adds nothing.
                            Integer media_type = mediaItem.getMedia_type();
                            if (media_type != null && media_type.intValue() == 1) {
                                ImageVersions2 image_versions2 = mediaItem.getImage_versions2();
                                List<Candidate> candidates;
                                Candidate candidate;
                                String candidateUrl;
                                String imageUrl;
                                // Each link of the && chain assigns one level and stops at the
                                // first null. A missing wrapper, an empty candidate list or a null
                                // url all give imageUrl null.
                                if (image_versions2 != null
                                        && (candidates = image_versions2.getCandidates()) != null
                                        && (candidate = (Candidate) CollectionsKt.firstOrNull(candidates)) != null
                                        && (candidateUrl = candidate.getUrl()) != null) {
                                    imageUrl = StringsKt.replace(candidateUrl, "&amp;", "&", false);
                                } else {
                                    imageUrl = null;
                                }
                                // An entry is added only when a URL was found.
                                if (imageUrl != null) {
                                    imageUrls.add(imageUrl);
                                }
                            }
                            Integer videoMediaType = mediaItem.getMedia_type();
                            if (videoMediaType != null && videoMediaType.intValue() == 2) {
                                List<VideoVersion> video_versions = mediaItem.getVideo_versions();
                                VideoVersion videoVersion;
                                String versionUrl;
                                String videoUrl;
                                if (video_versions != null
                                        && (videoVersion = (VideoVersion) CollectionsKt.firstOrNull(video_versions)) != null
                                        && (versionUrl = videoVersion.getUrl()) != null) {
                                    videoUrl = StringsKt.replace(versionUrl, "&amp;", "&", false);
                                } else {
                                    videoUrl = null;
                                }
                                if (videoUrl != null) {
                                    videoUrls.add(videoUrl);
                                }
                            }
                        }
                        // Both lists can only be empty here when no entry in this carousel gave
                        // a type 1 or 2 URL. The save still runs with the empty lists
                        // after loading is turned off.
                        if (imageUrls.isEmpty() && videoUrls.isEmpty()) {
                            this.generalWebView.setLoadingState(false);
                        }
                        this.generalWebView.saveThreadsMedia(videoUrls, imageUrls, pageUrl, "Instagram");
                    } else {
                        // A single-media item is read the same way as a carousel entry. Any media
                        // type other than 1 or 2 leaves both lists empty and still reaches the
                        // save.
                        Integer media_type = item.getMedia_type();
                        if (media_type != null && media_type.intValue() == 1) {
                            ImageVersions2 image_versions2 = item.getImage_versions2();
                            List<Candidate> candidates;
                            Candidate candidate;
                            String candidateUrl;
                            String imageUrl;
                            if (image_versions2 != null
                                    && (candidates = image_versions2.getCandidates()) != null
                                    && (candidate = (Candidate) CollectionsKt.firstOrNull(candidates)) != null
                                    && (candidateUrl = candidate.getUrl()) != null) {
                                imageUrl = StringsKt.replace(candidateUrl, "&amp;", "&", false);
                            } else {
                                imageUrl = null;
                            }
                            if (imageUrl != null) {
                                imageUrls.add(imageUrl);
                            }
                            // This check follows a possible add to imageUrls in the same branch.
                            if (imageUrls.isEmpty() && videoUrls.isEmpty()) {
                                this.generalWebView.setLoadingState(false);
                            }
                        }
                        // The loading-state check above sits only in the type 1 branch. A type 2
                        // item goes straight to the save, whether or not a URL was found.
                        Integer videoMediaType = item.getMedia_type();
                        if (videoMediaType != null && videoMediaType.intValue() == 2) {
                            List<VideoVersion> video_versions = item.getVideo_versions();
                            VideoVersion videoVersion;
                            String versionUrl;
                            String videoUrl;
                            if (video_versions != null
                                    && (videoVersion = (VideoVersion) CollectionsKt.firstOrNull(video_versions)) != null
                                    && (versionUrl = videoVersion.getUrl()) != null) {
                                videoUrl = StringsKt.replace(versionUrl, "&amp;", "&", false);
                            } else {
                                videoUrl = null;
                            }
                            if (videoUrl != null) {
                                videoUrls.add(videoUrl);
                            }
                        }
                        // There is one save per item, all with the same pageUrl. A response with
                        // three items therefore makes three saveThreadsMedia calls.
                        this.generalWebView.saveThreadsMedia(videoUrls, imageUrls, pageUrl, "Instagram");
                    }
                }
                // Returning here keeps the empty-result handling below from running after items
                // were processed.
                return;
            }
            this.generalWebView.setLoadingState(false);
            this.generalWebView.showDownloadDialog();
            // The login toast depends only on userId being empty, and follows the dialog.
            if (VideoDownloadFragment.userId.length() == 0) {
                this.generalWebView.showToast("Login Required");
            }
        } catch (Exception ignored) {
            this.generalWebView.showToast("No Data Found");
            this.generalWebView.showDownloadDialog();
            this.generalWebView.setLoadingState(false);
            if (VideoDownloadFragment.userId.length() == 0) {
                this.generalWebView.showToast("Login Required");
            }
        }
    }

    /**
     * Schedules four login-aware tasks. The first two pair the account-batch container resource
     * with each of the two shared target resources used by every loading callback here. The last
     * two use a literal class list as target, under that container and then under a literal
     * container.
     */
    @JavascriptInterface
    public final void onAccountBatchPostLoading(String[] parents) {
        Context context = this.generalWebView.getContext();
        Resources resources;
        // Each resource read fetches getContext again. When the fragment has no context, the name
        // is null and is passed on unchanged.
        String containerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017474);
        context = this.generalWebView.getContext();
        String targetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017483);
        postToViewIfLoggedIn(containerClass, targetClass, parents);
        context = this.generalWebView.getContext();
        String altTargetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017484);
        postToViewIfLoggedIn(containerClass, altTargetClass, parents);
        postToViewIfLoggedIn(containerClass, "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf", parents);
        postToViewIfLoggedIn("_aatb _aatc _aatd _aatf _aath", "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf", parents);
    }

    /**
     * Follows the same pattern as the batch variant, with a different container resource and
     * without the literal-class tasks, for two postToViewIfLoggedIn calls in all. All three names
     * are read before anything is posted.
     */
    @JavascriptInterface
    public final void onAccountPostLoading(String[] parents) {
        Context context = this.generalWebView.getContext();
        Resources resources;
        String containerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017475);
        context = this.generalWebView.getContext();
        String targetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017483);
        context = this.generalWebView.getContext();
        String altTargetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017484);
        postToViewIfLoggedIn(containerClass, targetClass, parents);
        postToViewIfLoggedIn(containerClass, altTargetClass, parents);
    }

    /**
     * Launches BatchStartTask with the fragment and a fresh Ref.ObjectRef whose element starts as
     * null. EmptyCoroutineContext adds nothing to lifecycleScope's context, so the task runs on
     * its main-thread dispatcher. It is cancelled when the fragment's lifecycle is destroyed.
     */
    @JavascriptInterface
    public final void onBatchStart(String data) {
        VideoDownloadFragment generalWebView = this.generalWebView;
        Ref.ObjectRef ref = new Ref.ObjectRef();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(generalWebView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatchStartTask(generalWebView, ref, null));
    }

    /**
     * Takes the video and image lists as bracketed, comma-separated text, keeps the entries that
     * are valid URLs, and saves them under a post URL built from data. The two try blocks separate
     * parsing failures, which return silently with no toast or state change, from failures while
     * reporting.
     */
    @JavascriptInterface
    public final void onCompleteBatch(String btnClass, String vidUrls, String imgUrls, String data) {
        ArrayList videoList;
        ArrayList imageList;
        boolean noImages;
        try {
            // Strip the JSON array brackets and split on commas
            Iterable videoParts = (Iterable) StringsKt.split(StringsKt.replace(StringsKt.replace(vidUrls, "[", "", false), "]", "", false), new String[]{","}, false, 0);
            ArrayList trimmedVideos = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoParts, 10));
            Iterator videoIterator = videoParts.iterator();
            while (videoIterator.hasNext()) {
                trimmedVideos.add(StringsKt.trim((String) videoIterator.next()).toString());
            }
            ArrayList rawVideoUrls = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) trimmedVideos);
            Iterable imageParts = (Iterable) StringsKt.split(StringsKt.replace(StringsKt.replace(imgUrls, "[", "", false), "]", "", false), new String[]{","}, false, 0);
            ArrayList trimmedImages = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageParts, 10));
            Iterator imageIterator = imageParts.iterator();
            while (imageIterator.hasNext()) {
                trimmedImages.add(StringsKt.trim((String) imageIterator.next()).toString());
            }
            ArrayList rawImageUrls = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) trimmedImages);
            videoList = new ArrayList();
            imageList = new ArrayList();
            Iterator rawImageIterator = rawImageUrls.iterator();
            while (rawImageIterator.hasNext()) {
                String rawUrl = (String) rawImageIterator.next();
                // Quotes are removed only after the split, so each quoted entry becomes a bare
                // URL. Empty entries, such as those from an empty list, fail isValidUrl and are
                // dropped.
                String imageUrl = StringsKt.replace(StringsKt.replace(rawUrl, "&amp;", "&", false), "\"", "", false);
                if (URLUtil.isValidUrl(imageUrl)) {
                    imageList.add(imageUrl);
                }
            }
            Iterator rawVideoIterator = rawVideoUrls.iterator();
            while (rawVideoIterator.hasNext()) {
                String rawUrl = (String) rawVideoIterator.next();
                String videoUrl = StringsKt.replace(StringsKt.replace(rawUrl, "&amp;", "&", false), "\"", "", false);
                if (URLUtil.isValidUrl(videoUrl)) {
                    videoList.add(videoUrl);
                }
            }
            noImages = imageList.isEmpty();
        } catch (Exception ignored) {
            return;
        }
        try {
            // With both lists empty after filtering, the user gets "No Data Found" and the dialog,
            // and loading is cleared; nothing is saved.
            if (noImages && videoList.isEmpty()) {
                this.generalWebView.showToast("No Data Found");
                this.generalWebView.showDownloadDialog();
                this.generalWebView.setLoadingState(false);
                return;
            }
            String shortcode = StringsKt.substringBefore(StringsKt.substringAfter(data, "href=\"/p/", data), "/", StringsKt.substringAfter(data, "href=\"/p/", data));
            StringBuilder sb = new StringBuilder("https://www.instagram.com/p/");
            sb.append(shortcode);
            sb.append('/');
            this.generalWebView.saveThreadsMedia(videoList, imageList, sb.toString(), "Instagram");
        } catch (Exception ignored) {
        }
    }

    /**
     * An accepted call turns loading on at once. It then posts an InstagramPostRunnable with data
     * and trailing argument 0 to the main looper after 1200 ms, moving the work off the JavaScript
     * bridge thread. Example: calls at elapsed 5000 and 5600 ms keep only the first, whose
     * runnable runs near 6200 ms.
     */
    @JavascriptInterface
    public final void onData(String btnClass, String data) {
        // Ignore repeated calls within one second
        if (SystemClock.elapsedRealtime() - this.lastRequestTime >= 1000) {
            this.lastRequestTime = SystemClock.elapsedRealtime();
            this.generalWebView.setLoadingState(true);
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new InstagramPostRunnable(this, data, 0);
            handler.postDelayed(runnable, 1200L);
        }
    }

    /**
     * Uses the same throttle field as onData, so a batch call 600 ms after a single call is
     * dropped. An accepted call posts the runnable with trailing argument 1. If scheduling throws,
     * loading is switched off again.
     */
    @JavascriptInterface
    public final void onDataBatch(String btnClass, String data) {
        try {
            if (SystemClock.elapsedRealtime() - this.lastRequestTime >= 1000) {
                this.lastRequestTime = SystemClock.elapsedRealtime();
                this.generalWebView.setLoadingState(true);
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new InstagramPostRunnable(this, data, 1);
                handler.postDelayed(runnable, 1200L);
            }
        } catch (Exception ignored) {
            this.generalWebView.setLoadingState(false);
        }
    }

    /**
     * Pairs the feed container resource with the two shared target resources through
     * postToViewIfLoggedIn, so the login state decides the trailing argument.
     */
    @JavascriptInterface
    public final void onFeedBatchPostLoading(String[] parents) {
        Context context = this.generalWebView.getContext();
        Resources resources;
        String containerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017480);
        context = this.generalWebView.getContext();
        String targetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017483);
        postToViewIfLoggedIn(containerClass, targetClass, parents);
        context = this.generalWebView.getContext();
        String altTargetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017484);
        postToViewIfLoggedIn(containerClass, altTargetClass, parents);
    }

    /**
     * Posts with postToView, which passes trailing argument 3 whatever the login state is, for the
     * loading container resource and both shared targets.
     */
    @JavascriptInterface
    public final void onLoading(String[] parents) {
        Context context = this.generalWebView.getContext();
        Resources resources;
        String containerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017487);
        context = this.generalWebView.getContext();
        String targetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017483);
        postToView(containerClass, targetClass, parents);
        context = this.generalWebView.getContext();
        String altTargetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017484);
        postToView(containerClass, altTargetClass, parents);
    }

    /**
     * Always posts the two shared-target tasks with argument 3. When userId is empty it also posts
     * the same two pairs through postToViewIfLoggedIn, and that call then passes 1. Example:
     * logged out, this gives four tasks with arguments 3, 3, 1 and 1; logged in, only the two with
     * 3.
     */
    @JavascriptInterface
    public final void onLoadingPublic(String[] parents) {
        Context context = this.generalWebView.getContext();
        Resources resources;
        String containerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017489);
        context = this.generalWebView.getContext();
        String targetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017483);
        postToView(containerClass, targetClass, parents);
        context = this.generalWebView.getContext();
        String altTargetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017484);
        postToView(containerClass, altTargetClass, parents);
        if (VideoDownloadFragment.userId.length() == 0) {
            context = this.generalWebView.getContext();
            String loggedOutTargetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017483);
            postToViewIfLoggedIn(containerClass, loggedOutTargetClass, parents);
            context = this.generalWebView.getContext();
            String loggedOutAltTargetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017484);
            postToViewIfLoggedIn(containerClass, loggedOutAltTargetClass, parents);
        }
    }

    /**
     * Does nothing unless sessionId is non-empty. If parents contains the marker resource string,
     * one task goes out with trailing argument 0, and its target class is that same resource.
     * Otherwise the single-post container gets a literal target through postToView. Either way, a
     * literal container and target pair then goes through postToViewIfLoggedIn.
     */
    @JavascriptInterface
    public final void onLoadingSingle(String[] parents) {
        if (VideoDownloadFragment.sessionId.length() > 0) {
            Context context = this.generalWebView.getContext();
            Resources resources;
            String markerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017473);
            if (ArraysKt.indexOf(parents, markerClass) >= 0) {
                context = this.generalWebView.getContext();
                String containerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017476);
                context = this.generalWebView.getContext();
                String targetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017473);
                WebView webView = this.webView;
                if (webView != null) {
                    webView.post(new SpanInjectTask(this, parents, containerClass, targetClass, 0));
                }
            } else {
                context = this.generalWebView.getContext();
                String containerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017476);
                postToView(containerClass, "x11i5rnm x1gryazu", parents);
            }
            postToViewIfLoggedIn("x78zum5 xdt5ytf x5yr21d xa1mljc xh8yej3 xwib8y2", "x11i5rnm x1gryazu", parents);
        }
    }

    /**
     * Pairs the search container resource with both shared targets, posting with argument 3
     * regardless of login.
     */
    @JavascriptInterface
    public final void onSearchPostLoading(String[] parents) {
        Context context = this.generalWebView.getContext();
        Resources resources;
        String containerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017490);
        context = this.generalWebView.getContext();
        String targetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017483);
        postToView(containerClass, targetClass, parents);
        context = this.generalWebView.getContext();
        String altTargetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017484);
        postToView(containerClass, altTargetClass, parents);
    }

    /**
     * Mirrors onAccountBatchPostLoading but always posts with argument 3. The second literal
     * container here omits the last class that the account-batch variant includes.
     */
    @JavascriptInterface
    public final void onSinglePostLoading(String[] parents) {
        Context context = this.generalWebView.getContext();
        Resources resources;
        String containerClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017492);
        context = this.generalWebView.getContext();
        String targetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017483);
        postToView(containerClass, targetClass, parents);
        context = this.generalWebView.getContext();
        String altTargetClass = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(2132017484);
        postToView(containerClass, altTargetClass, parents);
        postToView(containerClass, "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf", parents);
        postToView("_aatb _aatc _aatd _aatf", "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf", parents);
    }
}

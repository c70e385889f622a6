/*
 * Pulls a post id out of an HTML snippet and asks the InstagramJsBridge owner to request that
 * post's page, passing it a formatted request URL, the canonical post URL and the raw HTML. Both
 * modes run the same steps.
 */
package app.ui;

import kotlin.text.StringsKt;
import android.content.Context;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

public final class InstagramPostRunnable implements Runnable {
    public final int mode;
    public final InstagramJsBridge owner;
    public final String html;

    public InstagramPostRunnable(InstagramJsBridge instagramJsBridge, String str, int i) {
        this.mode = i;
        this.owner = instagramJsBridge;
        this.html = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                InstagramJsBridge instagramJsBridge = this.owner;
                Context context = instagramJsBridge.generalWebView.getContext();
                // Nothing is requested when the bridge's web view has no Context, because the base
                // URL comes from a string resource.
                if (context != null) {
                    Object[] objArr = new Object[1];
                    String str = this.html;
                    // The id is the text after the first href="/p/ up to the next slash, and a
                    // missing marker leaves the whole string. For <a href="/p/ABC123/"> this gives
                    // ABC123; with no marker at all, the id is the whole html up to its first
                    // slash.
                    String postId = StringsKt.substringBefore(StringsKt.substringAfter(str, "href=\"/p/", str), "/", StringsKt.substringAfter(str, "href=\"/p/", str));
                    // The id plus "/?" fills the only format slot in the base URL resource, for
                    // example ABC123/?.
                    objArr[0] = postId.concat("/?");
                    instagramJsBridge.requestPage(String.format(context.getString(R.string.instagram_base_url), objArr), "https://www.instagram.com/p/" + postId + "/", str);
                }
                return;
            default:
                InstagramJsBridge instagramJsBridge2 = this.owner;
                Context context2 = instagramJsBridge2.generalWebView.getContext();
                if (context2 != null) {
                    Object[] objArr2 = new Object[1];
                    String str2 = this.html;
                    String postId2 = StringsKt.substringBefore(StringsKt.substringAfter(str2, "href=\"/p/", str2), "/", StringsKt.substringAfter(str2, "href=\"/p/", str2));
                    objArr2[0] = postId2.concat("/?");
                    instagramJsBridge2.requestPage(String.format(context2.getString(R.string.instagram_base_url), objArr2), "https://www.instagram.com/p/" + postId2 + "/", str2);
                }
                return;
        }
    }
}

// Stand-in for a non-public internal of AndroidX Core (ContentInfoCompat.BuilderCompat31Impl) that merged library code here refers to: only the members it calls.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.annotation.RequiresApi;
import androidx.core.view.ContentInfoCompat;

import content.ContentBuilder;

/** The builder on API 31 and later: wraps the platform ContentInfo.Builder. */
@RequiresApi(31)
public final class ContentBuilderApi31 implements ContentBuilder {
    private final ContentInfo.Builder platformBuilder;

    public ContentBuilderApi31(ClipData clip, int source) {
        this.platformBuilder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        platformBuilder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        platformBuilder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(platformBuilder.build());
    }
}

// Stand-in for a non-public internal of AndroidX Core (ContentInfoCompat.BuilderCompat) that merged library code here refers to: only the members it calls.
package content;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Builds a ContentInfoCompat. */
public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}

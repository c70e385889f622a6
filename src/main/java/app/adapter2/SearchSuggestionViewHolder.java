/*
 * Fills one search suggestion row. bind shows the suggestion text and a matching "Search for"
 * prompt, then picks an icon resource through ordered substring tests on the text and loads it
 * into the image view with Glide. Entries carrying a "-Copied" marker are shown without their last
 * dash suffix. The icon is loaded only while the row's context is a live Activity, and Glide is
 * driven from the application context.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.CueSubtitle;
import app.ui.StoriesStorage;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.text.StringsKt;

public final class SearchSuggestionViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter listener;
    public final CueSubtitle binding;

    public SearchSuggestionViewHolder(MultiTypeAdapter multiTypeAdapter, CueSubtitle cueSubtitle) {
        super((ConstraintLayout) cueSubtitle.owner);
        this.listener = multiTypeAdapter;
        this.binding = cueSubtitle;
    }

    public final void bind(String str) {
        // Matching is case-sensitive because ignoreCase is false. For example, "clip-Copied" shows
        // as "clip" with the prompt Search for "clip", while "a-b-Copied" keeps "a-b" because only
        // the last dash is cut. Text without the marker is shown unchanged.
        if (StringsKt.contains(str, "-Copied", false)) {
            ((AppCompatTextView) this.binding.extra).setText(StringsKt.substringBeforeLast(str, "-", str));
            ((AppCompatTextView) this.binding.assets).setText("Search for \"" + StringsKt.substringBeforeLast(str, "-", str) + "\"");
        } else {
            ((AppCompatTextView) this.binding.extra).setText(str);
            ((AppCompatTextView) this.binding.assets).setText("Search for \"" + str + "\"");
        }
        // When the context is not an Activity, or the activity is finishing or destroyed, the
        // texts are still set but no icon load is started.
        Context context = ((ConstraintLayout) this.binding.owner).getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                // Throws NullPointerException if listener is null; the result is not used.
                this.listener.getClass();
                // z stays false unless one of the two flag-gated keyword branches below reads the
                // preference.
                boolean z = false;
                // choose an icon matching the site in the suggestion
                int i = 2131231179;
                // Tests run in order and the first match wins, so the copied marker beats every
                // domain and the domain checks beat the keyword checks. A copied link to a listed
                // domain therefore still gets the copied icon.
                if (StringsKt.contains(str, "-Copied", false)) {
                    i = 2131231241;
                } else if (StringsKt.contains(str, "facebook.com", false)) {
                    i = 2131231088;
                } else if (StringsKt.contains(str, "dailymotion.com", false)) {
                    i = 2131231085;
                } else if (StringsKt.contains(str, "vimeo.com", false)) {
                    i = 2131231102;
                } else if (StringsKt.contains(str, "twitter.com", false)) {
                    i = 2131231100;
                } else if (StringsKt.contains(str, "instagram.com", false)) {
                    i = 2131231095;
                } else if (StringsKt.contains(str, "pinterest.com", false)) {
                    i = 2131231097;
                } else if (StringsKt.contains(str, "imdb.com", false)) {
                    i = 2131231094;
                } else if (StringsKt.contains(str, "9gag.com", false)) {
                    i = 2131231081;
                } else if (StringsKt.contains(str, "linkedin.com", false)) {
                    i = 2131231096;
                } else if (StringsKt.contains(str, "fandom.com", false)) {
                    i = 2131231087;
                } else if (!StringsKt.contains(str, "search", false)) {
                    if (StringsKt.contains(str, "pornhub", false)) {
                        i = 2131231449;
                    } else if (StringsKt.contains(str, "xvideos", false)) {
                        i = 2131231456;
                    } else if (StringsKt.contains(str, "xnxx", false)) {
                        i = 2131231455;
                    } else if (StringsKt.contains(str, "xhamster", false)) {
                        i = 2131231454;
                    } else if (StringsKt.contains(str, "youporn", false)) {
                        i = 2131231457;
                    } else if (StringsKt.contains(str, "redtube", false)) {
                        i = 2131231451;
                    } else if (StringsKt.contains(str, "porn", false)) {
                        // A missing prefs object counts as a false flag. The keyword then gets the
                        // same fallback icon as unmatched text.
                        SharedPreferences sharedPreferences = StoriesStorage.prefs;
                        if (sharedPreferences != null) {
                            z = sharedPreferences.getBoolean("isAdtSiteHdVideoDownloaderApp", false);
                        }
                        if (z) {
                            i = 2131231450;
                        } else {
                            i = 2131231179;
                        }
                    } else if (StringsKt.contains(str, "sex", false)) {
                        // Same rule as the branch above: this keyword gets its own icon only when
                        // the stored flag is true.
                        SharedPreferences sharedPreferences2 = StoriesStorage.prefs;
                        if (sharedPreferences2 != null) {
                            z = sharedPreferences2.getBoolean("isAdtSiteHdVideoDownloaderApp", false);
                        }
                        if (z) {
                            i = 2131231452;
                        } else {
                            i = 2131231179;
                        }
                    } else if (StringsKt.contains(str, "thumbzilla", false)) {
                        i = 2131231453;
                    }
                }
                // Boxing the id to Integer makes Glide load it as a drawable resource id, not as a
                // path or URL.
                RequestManager requestManager = Glide.with(activity.getApplicationContext());
                Integer icon = i;
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                requestBuilder.load(icon).into((AppCompatImageView) this.binding.data);
            }
        }
    }
}

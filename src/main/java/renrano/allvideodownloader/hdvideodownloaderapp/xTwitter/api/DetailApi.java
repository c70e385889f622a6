/*
 * Fetches and decodes a single tweet. buildUrl turns buildRequestBody's two JSON objects into
 * query parameters on the TweetDetail GraphQL path. onResponse receives the HTTP result, stores
 * the raw body and its JSON form, then calls parseTweet to fill the tweet field. parseTweet reads
 * only the response stored by onResponse, so it yields a tweet only after onResponse has parsed a
 * body. Failures at each stage are logged under the CKRequest tag and leave tweet unset or null
 * instead of propagating, and onResponse ends by posting an n_2 task to the main looper.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.api;

import app.dispatch.ActionDispatcher;

import com.google.gson.Gson;

import okhttp3.Response;
import okhttp3.ResponseBody;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.n_2;

import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.TweetModel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the TweetDetail request for one tweet and parses its author, text and media.
 */
public final class DetailApi {
    public final ActionDispatcher listener;
    /**
     * Parsed form of responseBody; it stays null when the body is missing or is not valid JSON,
     * and in that case parseTweet does nothing.
     */
    public JSONObject response;
    public String responseBody;
    /**
     * Result of parseTweet; it is null until a tweet with media is found, and it is reset to null
     * whenever parsing throws.
     */
    public TweetModel tweet;
    /**
     * Sent as focalTweetId in the request and used to pick the matching timeline entry out of the
     * response.
     */
    public final String tweetId;

    public DetailApi(String tweetId, ActionDispatcher listener) {
        this.listener = listener;
        this.tweetId = tweetId;
    }

    /**
     * Builds a new object on each call with two members: "variables", which names the focal tweet
     * and its inclusion switches, and "features", which holds flags. buildUrl serializes both into
     * the query string.
     */
    public final JSONObject buildRequestBody() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("focalTweetId", this.tweetId);
        jSONObject2.put("with_rux_injections", true);
        jSONObject2.put("includePromotedContent", true);
        jSONObject2.put("withCommunity", true);
        jSONObject2.put("withQuickPromoteEligibilityTweetFields", true);
        jSONObject2.put("withBirdwatchNotes", false);
        jSONObject2.put("withSuperFollowsUserFields", true);
        jSONObject2.put("withDownvotePerspective", false);
        jSONObject2.put("withReactionsMetadata", false);
        jSONObject2.put("withReactionsPerspective", false);
        jSONObject2.put("withSuperFollowsTweetFields", true);
        jSONObject2.put("withVoice", true);
        jSONObject2.put("withV2Timeline", true);
        jSONObject.put("variables", jSONObject2);
        JSONObject jSONObject3 = new JSONObject();
        jSONObject3.put("responsive_web_graphql_timeline_navigation_enabled", false);
        jSONObject3.put("unified_cards_ad_metadata_container_dynamic_card_content_query_enabled", false);
        jSONObject3.put("dont_mention_me_view_api_enabled", true);
        jSONObject3.put("responsive_web_uc_gql_enabled", false);
        jSONObject3.put("vibe_api_enabled", true);
        jSONObject3.put("responsive_web_edit_tweet_api_enabled", true);
        jSONObject3.put("graphql_is_translatable_rweb_tweet_is_translatable_enabled", false);
        jSONObject3.put("standardized_nudges_misinfo", false);
        jSONObject3.put("tweet_with_visibility_results_prefer_gql_limited_actions_policy_enabled", false);
        jSONObject3.put("interactive_text_enabled", true);
        jSONObject3.put("responsive_web_text_conversations_enabled", false);
        jSONObject3.put("responsive_web_enhance_cards_enabled", true);
        jSONObject3.put("vibe_tweet_context_enabled", false);
        jSONObject3.put("responsive_web_edit_tweet_api_enabled", false);
        jSONObject.put("features", jSONObject3);
        return jSONObject;
    }

    public final String buildUrl() {
        String path = "i/api/graphql/Nze3idtpjn4wcl09GpmDRg/TweetDetail";
        if (!path.isEmpty() && path.charAt(0) == '/') {
            path = "/api/graphql/Nze3idtpjn4wcl09GpmDRg/TweetDetail";
        }
        // The base URL plus the GraphQL path form the prefix; the query is appended below.
        StringBuilder sb = new StringBuilder("https://twitter.com/".concat(path));
        try {
            buildRequestBody();
            // The query starts with '?', or with '&' when the text already contains "/?".
            if (sb.toString().contains("/?")) {
                sb.append("&");
            } else {
                if (sb.substring(sb.length() - 1).equalsIgnoreCase("/")) {
                    sb.append("?");
                } else {
                    sb.append("?");
                }
            }
            // Each top-level key becomes one parameter whose value is the nested object's JSON
            // text, URL-encoded as UTF-8. For example, variables becomes
            // variables=%7B%22focalTweetId%22%3A%22<id>%22..., and '&' is placed only between
            // parameters, not after the last one.
            Iterator<String> it = buildRequestBody().keys();
            while (it.hasNext()) {
                String next = it.next();
                // getString on a nested JSONObject value returns that object's JSON text.
                String string = buildRequestBody().getString(next);
                sb.append(next).append("=");
                try {
                    string = URLEncoder.encode(string, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                sb.append(string);
                if (it.hasNext()) {
                    sb.append("&");
                }
            }
        } catch (JSONException e) {
            // On a JSON error the URL built so far is still returned, possibly without its full
            // query.
            String str = e.getMessage();
            Log.e("CKRequest", "requestUrl : " + str);
        }
        String url = sb.toString();
        return url;
    }

    /**
     * Walks data.threaded_conversation_with_injections_v2.instructions and finds the entry whose
     * entryId contains tweetId. From that entry's tweet result, it reads the legacy block only
     * when extended_entities is present. It then builds a TweetModel from the author's name,
     * profile image URL and full_text, and lets Gson map the media array into mediaModels. A
     * result without legacy data or media leaves tweet unchanged, and a missing key makes org.json
     * throw JSONException.
     */
    public final void parseTweet() throws JSONException {
        JSONObject response = this.response;
        if (response != null) {
            JSONArray instructions = response.getJSONObject("data").getJSONObject("threaded_conversation_with_injections_v2").getJSONArray("instructions");
            int i = 0;
            // Only the first instruction's entries are searched; entries in later instructions are
            // never considered.
            JSONArray entries = instructions.getJSONObject(0).getJSONArray("entries");
            JSONObject entry;
            // find the timeline entry of the requested tweet
            while (true) {
                if (i >= entries.length()) {
                    entry = null;
                    break;
                }
                // This is a substring match on entryId, and the first matching entry in array
                // order is taken.
                if (entries.getJSONObject(i).getString("entryId").contains(this.tweetId)) {
                    entry = entries.getJSONObject(i);
                    break;
                }
                i++;
            }
            // When no entry matched, entry is null here and this chain throws
            // NullPointerException, which onResponse catches and turns into tweet = null.
            JSONObject result = entry.getJSONObject("content").getJSONObject("itemContent").getJSONObject("tweet_results").getJSONObject("result");
            if (result.has("legacy")) {
                JSONObject legacy = result.getJSONObject("legacy");
                if (legacy.has("extended_entities")) {
                    String fullText = legacy.getString("full_text");
                    JSONArray media = legacy.getJSONObject("extended_entities").getJSONArray("media");
                    // Author details come from core.user_results.result.legacy, a sibling of the
                    // tweet's own legacy block.
                    JSONObject user = result.getJSONObject("core").getJSONObject("user_results").getJSONObject("result").getJSONObject("legacy");
                    this.tweet = new TweetModel(user.getString("name"), user.getString("profile_image_url_https"), fullText);
                    Gson gsonHelper = new Gson();
                    // Gson fills each TweetModel.MediaModel from one media object, using the list
                    // type captured by DetailApi$1.
                    this.tweet.mediaModels = (List) gsonHelper.fromJson(media.toString(), new DetailApi$1().getType());
                }
            }
        }
    }

    /**
     * Callback for the HTTP call. iOException is non-null when the request failed, and in that
     * case the response is ignored.
     */
    public final void onResponse(Response response, IOException iOException) {
        if (iOException == null) {
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    // body.string() reads the whole body as text, and an OkHttp body can be
                    // consumed only once, so the text is kept in responseBody.
                    this.responseBody = body.string();
                    try {
                        // A JSON parse failure is only logged; response keeps its previous value
                        // and parsing still runs on it.
                        this.response = new JSONObject(this.responseBody);
                    } catch (JSONException e) {
                        String message = "setResponse JSONException : " + e.getMessage();
                        Log.d("CKRequest", message);
                    }
                    try {
                        // Any exception from parseTweet, including the NullPointerException for a
                        // missing entry, clears tweet, so a model half-built before the exception
                        // is discarded.
                        this.parseTweet();
                    } catch (Exception e) {
                        this.tweet = null;
                        Log.d("CKRequest", "parseTweet Exception : " + e.getMessage());
                    }
                }
            } catch (IOException e) {
                String message = "setResponse IOException : " + e.getMessage();
                Log.d("CKRequest", message);
            }
        }
        // Reached after success and after each handled failure, so the n_2 task is posted to the
        // main looper once per response.
        new Handler(Looper.getMainLooper()).post(new n_2(20, this));
    }
}

package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_ImageShow_DP;

/**
 * Answers of the HD picture screen's requests (Activity_ImageShow_DP), one kind each. The profile
 * requests come first: 0/1 answer and failure of the logged-in one (fetchUserByPk), 2/3 of the
 * one without a session; a profile without an HD picture, or a failure, falls back to the app's
 * backend (0/1 to sendUserInfoRequest, 2/3 to fetchUserByUsername), whose answers are 4/5 and 6/7.
 * A backend answer without a picture, or a backend failure, ends in the screen's "login required"
 * dialog (handleProfilePicUrl("")).
 */
@SuppressWarnings("rawtypes")
public final class ResponseListener implements Response.Listener, Response.ErrorListener {
    public final Activity_ImageShow_DP activity;
    public final int kind;

    public ResponseListener(Activity_ImageShow_DP activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The HD picture address in a profile answer: {"user": {...}} or {"data": {"user": {...}}},
     * taking hd_profile_pic_url_info.url, else profile_pic_url_hd; "" where there is none.
     */
    public static String hdPictureUrl(String body) {
        try {
            JSONObject root = new JSONObject(body);
            JSONObject user = root.optJSONObject("user");
            if (user == null && root.optJSONObject("data") != null) {
                user = root.optJSONObject("data").optJSONObject("user");
            }
            if (user == null) {
                return "";
            }
            JSONObject info = user.optJSONObject("hd_profile_pic_url_info");
            if (info != null && !info.optString("url", "").equals("")) {
                return info.optString("url", "");
            }
            return user.optString("profile_pic_url_hd", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** The HD picture address in a backend answer (a user record: hd_dp, else hd_dp2, else dp). */
    public static String backendPictureUrl(JSONObject user) {
        if (user == null) {
            return "";
        }
        for (String key : new String[]{"hd_dp", "hd_dp2", "dp"}) {
            String url = user.optString(key, "");
            if (!url.equals("") && !url.equals("null")) {
                return url;
            }
        }
        return "";
    }

    @Override
    public void onResponse(Object response) {
        switch (this.kind) {
            case 0:
            case 2: {
                String url = hdPictureUrl(String.valueOf(response));
                if (!url.equals("")) {
                    this.activity.handleProfilePicUrl(url);
                } else if (this.kind == 0) {
                    this.activity.sendUserInfoRequest();
                } else {
                    this.activity.fetchUserByUsername();
                }
                return;
            }
            case 4:
            case 6: {
                JSONObject body = response instanceof JSONObject ? (JSONObject) response : null;
                JSONObject user = body != null && body.optJSONObject("user") != null ? body.optJSONObject("user") : body;
                this.activity.handleProfilePicUrl(backendPictureUrl(user));
                return;
            }
            default:
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 1:
                this.activity.sendUserInfoRequest();
                return;
            case 3:
                this.activity.fetchUserByUsername();
                return;
            default:
                this.activity.handleProfilePicUrl("");
        }
    }
}

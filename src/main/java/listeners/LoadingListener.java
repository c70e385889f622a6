package listeners;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_Loading_DP;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_LowQuality_DP;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.models.InstaUserModel;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.models.UserModel;

import users.UsersAdapter;

/**
 * The DP search screen's listeners (Activity_Loading_DP), one kind each. 0: a tapped user opens
 * Activity_LowQuality_DP (the user as JSON under "user"). The search answers: 1/2 answer and
 * failure with the session (searchUsersPaged), 3/4 without (searchUsers); with no users found they
 * fall back to the app's backend (1/2 to fetchUserProfile, 3/4 to fetchUserDetails), whose answers
 * are 7/8 and 5/6. With no users there either: without a session the screen asks to log in
 * (checkLoginAndRetry); with one it says that no user was found.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LoadingListener implements Response.Listener, Response.ErrorListener, UsersAdapter.OnUserClickListener {
    public final Activity_Loading_DP activity;
    public final int kind;

    public LoadingListener(Activity_Loading_DP activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The users of a search answer: {"users": [{"user": {...}}, ...]} or {"users": [{...}, ...]},
     * each with pk, username, full_name, profile_pic_url, is_private.
     */
    public static ArrayList<InstaUserModel> searchUsers(String body) {
        ArrayList<InstaUserModel> users = new ArrayList<>();
        try {
            JSONArray list = new JSONObject(body).optJSONArray("users");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject entry = list.optJSONObject(i);
                JSONObject user = entry != null && entry.optJSONObject("user") != null ? entry.optJSONObject("user") : entry;
                if (user == null || user.optString("username", "").equals("")) {
                    continue;
                }
                InstaUserModel model = new InstaUserModel();
                model.setPk(user.optLong("pk", 0L));
                model.setUsername(user.optString("username", ""));
                model.setFull_name(user.optString("full_name", ""));
                model.setProfile_pic_url(user.optString("profile_pic_url", ""));
                model.setIs_private(user.optBoolean("is_private", false));
                model.setIs_verified(user.optBoolean("is_verified", false));
                users.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    /** The users of a backend answer: {"users": [record, ...]} or one record (UserModel's fields). */
    public static ArrayList<InstaUserModel> backendUsers(JSONObject body) {
        ArrayList<InstaUserModel> users = new ArrayList<>();
        if (body == null) {
            return users;
        }
        Gson gson = new Gson();
        JSONArray list = body.optJSONArray("users");
        ArrayList<JSONObject> records = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                if (list.optJSONObject(i) != null) {
                    records.add(list.optJSONObject(i));
                }
            }
        } else if (body.has("username")) {
            records.add(body);
        }
        for (JSONObject record : records) {
            try {
                users.add(InstaUserModel.convert(gson.fromJson(record.toString(), UserModel.class)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return users;
    }

    private void show(ArrayList<InstaUserModel> users) {
        this.activity.items.clear();
        this.activity.items.addAll(users);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadingAnimation.setVisibility(View.GONE);
        this.activity.statusText.setVisibility(View.GONE);
        this.activity.recyclerView.setVisibility(View.VISIBLE);
    }

    private void noUsers() {
        this.activity.loadingAnimation.setVisibility(View.GONE);
        this.activity.statusText.setVisibility(View.VISIBLE);
        this.activity.statusText.setText(R.string.dp_no_user_found);
    }

    /** What follows when a step found no user. */
    private void fallBack() {
        switch (this.kind) {
            case 1:
            case 2:
                this.activity.fetchUserProfile();
                return;
            case 3:
            case 4:
                this.activity.fetchUserDetails();
                return;
            case 5:
            case 6:
                this.activity.checkLoginAndRetry();
                return;
            default:
                noUsers();
        }
    }

    @Override
    public void onUserClick(InstaUserModel user) {
        Intent intent = new Intent(this.activity, Activity_LowQuality_DP.class);
        intent.putExtra("user", new Gson().toJson(user));
        this.activity.startActivity(intent);
    }

    @Override
    public void onResponse(Object response) {
        ArrayList<InstaUserModel> users;
        if (this.kind == 1 || this.kind == 3) {
            users = searchUsers(String.valueOf(response));
        } else {
            users = backendUsers(response instanceof JSONObject ? (JSONObject) response : null);
        }
        if (users.isEmpty()) {
            fallBack();
        } else {
            show(users);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fallBack();
    }
}

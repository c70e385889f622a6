/*
 * Searches for users matching the "search" intent extra and lists the results in a RecyclerView
 * backed by UsersAdapter. loadData picks one of two SearchStringRequest calls, chosen by whether a
 * "pull" value is stored in default preferences. LoadingListener instances, each given this
 * activity and a numeric code, handle every reply and the adapter's callbacks. When a login is
 * needed, a dialog opens, or failing that ActivityLoginAuth starts with request code 10. The
 * result comes back to onActivityResult, which reloads or closes.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities;

import com.android.volley.DefaultRetryPolicy;

import helpers.UrlPrefixHelper;

import queue.VolleySingleton;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import users.UsersAdapter;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.utils.LinearLayoutManagerWrapper;

import base.BaseActivity;

import listeners.LoadingListener;
import listeners.LoginDialogClickListener;
import listeners.SearchStringRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import clicks.ClickListener;

import com.android.volley.Request;

import com.android.volley.toolbox.JsonObjectRequest;

public class Activity_Loading_DP extends BaseActivity {
    /**
     * Read from UrlPrefixHelper in onCreate and put in front of the endpoints of the two POST
     * methods.
     */
    public String baseUrl;

    public UsersAdapter adapter;

    public RecyclerView recyclerView;

    public LottieAnimationView loadingAnimation;

    public TextView statusText;

    public String searchQuery;

    /**
     * Raw list passed to UsersAdapter in onCreate; it starts empty.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Only request code 10, the one checkLoginAndRetry uses, is handled. Example: the user logs in
     * and a "pull" value is now stored, so the search runs again; with none stored the screen
     * finishes.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("pull", "");
        if (i != 10) {
            return;
        }
        if (!string.equals("")) {
            loadData();
        } else {
            finish();
        }
    }

    /**
     * Sends the search query, device ID, app version and a hash of the query as a JSON body to
     * baseUrl plus a helper suffix. Volley posts it with a 10-second timeout, answered by
     * LoadingListener codes 5 and 6. A failing hash only drops that entry. A JSONException from an
     * earlier put still sends the request, from the catch block.
     */
    public final void fetchUserDetails() {
        String url;
        try {
            url = this.baseUrl + UrlPrefixHelper.getUrlPrefix("");
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        JSONObject params = new JSONObject();
        try {
            params.put("", this.searchQuery);
            params.put("", UrlPrefixHelper.getDeviceId(this));
            params.put("", UrlPrefixHelper.getAppVersion(this));
            try {
                params.put("", UrlPrefixHelper.getHash(this.searchQuery));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Request jsonObjectRequest = new JsonObjectRequest(url, params, new LoadingListener(this, 5), new LoadingListener(this, 6));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).add(jsonObjectRequest);
        } catch (JSONException e) {
            Request jsonObjectRequest = new JsonObjectRequest(url, params, new LoadingListener(this, 5), new LoadingListener(this, 6));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).add(jsonObjectRequest);
        }
    }

    /**
     * Same body and endpoint scheme as fetchUserDetails, but with LoadingListener codes 7 and 8
     * and a 5-second timeout.
     */
    public final void fetchUserProfile() {
        String url;
        try {
            url = this.baseUrl + UrlPrefixHelper.getUrlPrefix("");
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        JSONObject params = new JSONObject();
        try {
            params.put("", this.searchQuery);
            params.put("", UrlPrefixHelper.getDeviceId(this));
            params.put("", UrlPrefixHelper.getAppVersion(this));
            try {
                params.put("", UrlPrefixHelper.getHash(this.searchQuery));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Request jsonObjectRequest = new JsonObjectRequest(url, params, new LoadingListener(this, 7), new LoadingListener(this, 8));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).add(jsonObjectRequest);
        } catch (JSONException e) {
            Request jsonObjectRequest = new JsonObjectRequest(url, params, new LoadingListener(this, 7), new LoadingListener(this, 8));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).add(jsonObjectRequest);
        }
    }

    /**
     * Exceptions from either request builder are swallowed, so a failure here sends nothing and
     * shows no error.
     */
    public final void loadData() {
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("pull", "").equals("")) {
                searchUsers();
            } else {
                searchUsersPaged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Cancel goes to LoginDialogClickListener code 0 and the login button to code 1. The wording
     * matches the picture screen's login prompt.
     */
    public final void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.login_required));
        builder.setMessage(getString(R.string.we_could_not_load_the_profile_picture_please_make_sure_you_are_logged_in));
        builder.setCancelable(true);
        builder.setNegativeButton(getString(R.string.cancel), new LoginDialogClickListener(this, 0));
        builder.setPositiveButton(R.string.login_required, new LoginDialogClickListener(this, 1));
        builder.create().show();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Request variant 0, answered by LoadingListener codes 3 and 4; the query is appended to the
     * helper prefix as it is. Used when no "pull" value is stored.
     */
    public final void searchUsers() {
        String url;
        try {
            url = UrlPrefixHelper.getUrlPrefix("") + this.searchQuery;
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        Request searchStringRequest = new SearchStringRequest(this, url, new LoadingListener(this, 3), new LoadingListener(this, 4), 0);
        searchStringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).add(searchStringRequest);
    }

    /**
     * Request variant 1, answered by LoadingListener codes 1 and 2; used once a "pull" value is
     * stored.
     */
    public final void searchUsersPaged() {
        String url;
        try {
            url = UrlPrefixHelper.getUrlPrefix("") + this.searchQuery;
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        Request searchStringRequest = new SearchStringRequest(this, url, new LoadingListener(this, 1), new LoadingListener(this, 2), 1);
        searchStringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).add(searchStringRequest);
    }

    public final void checkLoginAndRetry() {
        try {
            showLoginDialog();
        } catch (Exception e) {
            // Falls back to opening the login screen directly.
            Toast.makeText(this, getString(R.string.we_could_not_load_the_profile_picture_please_make_sure_you_are_logged_in), 1).show();
            Intent intent = new Intent(this, ActivityLoginAuth.class);
            intent.putExtra("LogIn", true);
            // Request code 10 ties the login result to onActivityResult, which retries the search
            // or finishes.
            startActivityForResult(intent, 10);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.user_activity_loading);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            this.baseUrl = UrlPrefixHelper.getUrlPrefix("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.recyclerView = findViewById(R.id.usersList);
        this.loadingAnimation = findViewById(R.id.loadingAnimation);
        this.statusText = findViewById(R.id.statusText);
        findViewById(R.id.backImage).setOnClickListener(new ClickListener(12, this));
        this.recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(1));
        UsersAdapter usersAdapter = new UsersAdapter(this.items);
        this.adapter = usersAdapter;
        this.recyclerView.setAdapter(usersAdapter);
        // getStringExtra gives null when the "search" extra is absent.
        this.searchQuery = getIntent().getStringExtra("search");
        // The adapter's listener is set before loadData, so its callbacks reach LoadingListener
        // code 0 before any results arrive.
        this.adapter.listener = new LoadingListener(this, 0);
        loadData();
    }
}

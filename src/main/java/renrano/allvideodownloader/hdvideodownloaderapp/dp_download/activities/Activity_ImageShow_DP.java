/*
 * Shows a user's profile picture, passed in as a JSON "user" extra, behind a please-wait dialog
 * that cannot be cancelled. onCreate sends one of two ProfileStringRequest variants keyed by the
 * user's pk, chosen by whether a "pull" value is stored in default preferences. ResponseListener
 * instances, each given this activity and a numeric code, handle the replies and call back into
 * the public methods here. handleProfilePicUrl either asks the user to log in or stores the URL so
 * loadProfilePic can draw it with Picasso. Returning from another activity retries the pk request
 * or closes the screen.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities;

import com.android.volley.DefaultRetryPolicy;

import com.squareup.picasso.Picasso;

import helpers.UrlPrefixHelper;

import queue.VolleySingleton;

import callbacks.ImageLoadListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.models.InstaUserModel;

import base.BaseActivity;

import com.google.gson.Gson;

import listeners.DialogClickListener;
import listeners.ProfileStringRequest;
import listeners.ResponseListener;
import listeners.UserClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;

import com.android.volley.toolbox.JsonObjectRequest;

public class Activity_ImageShow_DP extends BaseActivity {
    public AppCompatTextView downloadButton;

    /**
     * Prefix read from UrlPrefixHelper in onCreate; it stays empty if that call throws. The two
     * POST methods put it in front of their endpoint.
     */
    public String baseUrl = "";

    /**
     * Built and shown in onCreate. The null checks before dismiss cover the case where creating it
     * failed and a toast was shown instead.
     */
    public Dialog loadingDialog;

    public InstaUserModel userModel;

    /**
     * No request code is checked, so any activity that returns here triggers this. Example: after
     * the login screen stores a "pull" value, the pk request runs again; if nothing was stored,
     * the dialog is dismissed and the screen finishes.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("pull", "").equals("")) {
            fetchUserByPk();
            return;
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    /**
     * Request variant 1, answered by ResponseListener codes 0 and 1. If building the URL throws,
     * the request is still queued, with the URL left empty.
     */
    public final void fetchUserByPk() {
        String url;
        try {
            url = UrlPrefixHelper.getUrlPrefix("") + this.userModel.pk + UrlPrefixHelper.getUrlPrefix("");
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        Request profileStringRequest = new ProfileStringRequest(this, url, new ResponseListener(this, 0), new ResponseListener(this, 1), 1);
        // Initial timeout of 5 seconds, with Volley's default retry count and backoff multiplier.
        profileStringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).add(profileStringRequest);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_single_image_pic);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        this.downloadButton = findViewById(R.id.downloadFull);
        findViewById(R.id.backImage).setOnClickListener(new UserClickListener(this, 0));
        // The button starts disabled, so its UserClickListener (code 1) gets no clicks until it is
        // enabled.
        this.downloadButton.setEnabled(false);
        this.downloadButton.setOnClickListener(new UserClickListener(this, 1));
        // If building the dialog fails at any step, a long toast with the same please-wait text is
        // shown instead.
        try {
            String string = getString(R.string.please_wait);
            Dialog dialog = new Dialog(this);
            this.loadingDialog = dialog;
            dialog.requestWindowFeature(1);
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setContentView(R.layout.downloading_item_layout);
            ((TextView) this.loadingDialog.findViewById(R.id.ItemTitle)).setText(string);
            this.loadingDialog.show();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.please_wait), 1).show();
        }
        // Without extras no request is sent and userModel stays null.
        if (getIntent().getExtras() != null) {
            this.userModel = (InstaUserModel) new Gson().fromJson(getIntent().getExtras().getString("user"), InstaUserModel.class);
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                this.baseUrl = UrlPrefixHelper.getUrlPrefix("");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = "";
            // With no stored "pull", request variant 0 is sent with ResponseListener codes 2 and
            // 3. Otherwise the same pk request used after a login runs (codes 0 and 1).
            if (defaultSharedPreferences.getString("pull", "").equals("")) {
                try {
                    url = UrlPrefixHelper.getUrlPrefix("") + this.userModel.pk + UrlPrefixHelper.getUrlPrefix("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Request profileStringRequest = new ProfileStringRequest(this, url, new ResponseListener(this, 2), new ResponseListener(this, 3), 0);
                profileStringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                VolleySingleton.getInstance(this).add(profileStringRequest);
                return;
            }
            fetchUserByPk();
        }
    }

    public final void loadProfilePic() {
        // An empty URL skips Picasso and only dismisses the wait dialog. Otherwise the image goes
        // into the profilePic view, and an ImageLoadListener given this activity gets the load
        // result.
        if (!this.userModel.getProfile_pic_url().equals("")) {
            Picasso.get().load(this.userModel.getProfile_pic_url()).into((ImageView) findViewById(R.id.profilePic), new ImageLoadListener(this));
            return;
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sends a JSON body with the user's pk and username, the device ID, the app version and a hash
     * of pk followed by username. Volley's JsonObjectRequest posts it to baseUrl plus a helper
     * suffix and waits 10 seconds, with ResponseListener codes 4 and 5. A failing hash only drops
     * that entry. A JSONException from an earlier put still sends the request, from the catch
     * block, with the entries added so far.
     */
    public final void sendUserInfoRequest() {
        String url;
        try {
            url = this.baseUrl + UrlPrefixHelper.getUrlPrefix("");
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        JSONObject params = new JSONObject();
        try {
            params.put("", this.userModel.pk);
            params.put("", this.userModel.username);
            params.put("", UrlPrefixHelper.getDeviceId(this));
            params.put("", UrlPrefixHelper.getAppVersion(this));
            try {
                params.put("", UrlPrefixHelper.getHash(this.userModel.pk + this.userModel.username));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Request jsonObjectRequest = new JsonObjectRequest(url, params, new ResponseListener(this, 4), new ResponseListener(this, 5));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).add(jsonObjectRequest);
        } catch (JSONException e) {
            Request jsonObjectRequest = new JsonObjectRequest(url, params, new ResponseListener(this, 4), new ResponseListener(this, 5));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).add(jsonObjectRequest);
        }
    }

    /**
     * Works like sendUserInfoRequest but is keyed by username alone and hashes only the username.
     * It uses ResponseListener codes 6 and 7 and a 5-second timeout.
     */
    public final void fetchUserByUsername() {
        String url;
        try {
            url = this.baseUrl + UrlPrefixHelper.getUrlPrefix("");
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        JSONObject params = new JSONObject();
        try {
            params.put("", this.userModel.username);
            params.put("", UrlPrefixHelper.getDeviceId(this));
            params.put("", UrlPrefixHelper.getAppVersion(this));
            try {
                params.put("", UrlPrefixHelper.getHash(this.userModel.username));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Request jsonObjectRequest = new JsonObjectRequest(url, params, new ResponseListener(this, 6), new ResponseListener(this, 7));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).add(jsonObjectRequest);
        } catch (JSONException e) {
            Request jsonObjectRequest = new JsonObjectRequest(url, params, new ResponseListener(this, 6), new ResponseListener(this, 7));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).add(jsonObjectRequest);
        }
    }

    /**
     * An empty URL shows a cancelable dialog telling the user to log in, with DialogClickListener
     * code 1 on the login button and code 0 on cancel. Any other value is stored on the model and
     * loaded, and errors from either step are ignored.
     */
    public final void handleProfilePicUrl(String profilePicUrl) {
        if (profilePicUrl.equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.login_required));
            builder.setMessage(getString(R.string.we_could_not_load_the_profile_picture_please_make_sure_you_are_logged_in));
            builder.setCancelable(true);
            builder.setNegativeButton(getString(R.string.cancel), new DialogClickListener(this, 0));
            builder.setPositiveButton(R.string.login_required, new DialogClickListener(this, 1));
            builder.create().show();
            return;
        }
        try {
            this.userModel.setProfile_pic_url(profilePicUrl);
            loadProfilePic();
        } catch (Exception e) {
        }
    }
}

/*
 * Defers navigation from ActivityBio to ActivityBioSubCategory. The constructor captures the
 * category list, chosen position and display strings, and onFinished later builds the intent from
 * them. The intent carries the category id, title, colour and image under fixed extra keys.
 */
package app.bio.actions;

import app.media.CompletionCallback;

import app.ui.AppConstants;

import android.content.Intent;
import android.os.Bundle;

import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelBio;

import java.util.List;

public final class OpenBioSubCategory implements CompletionCallback {
    public final ActivityBio activity;
    public final List<ModelBio> categories;
    public final int position;
    public final String title;
    public final String color;
    public final String imageUrl;

    public OpenBioSubCategory(ActivityBio activity, List<ModelBio> categories, int position, String title, String color, String imageUrl) {
        this.activity = activity;
        this.categories = categories;
        this.position = position;
        this.title = title;
        this.color = color;
        this.imageUrl = imageUrl;
    }

    /**
     * Each run counts one action, then reads the category at position from the list as it stands
     * at that moment, so the position must still be valid; a null catagryId is sent as 0.
     */
    @Override
    public final void onFinished() {
        AppConstants.actionCount++;
        ActivityBio activityBio = this.activity;
        Intent intent = new Intent(activityBio, ActivityBioSubCategory.class);
        Bundle bundle = new Bundle();
        Integer catagryId = ((ModelBio) this.categories.get(this.position)).getCatagryId();
        bundle.putInt("DATA_MODEL", catagryId != null ? catagryId.intValue() : 0);
        bundle.putString("TITLE", this.title);
        bundle.putString("COLOR", this.color);
        bundle.putString("IMAGE", this.imageUrl);
        intent.putExtras(bundle);
        activityBio.startActivity(intent);
    }
}

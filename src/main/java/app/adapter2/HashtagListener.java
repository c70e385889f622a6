package app.adapter2;

/**
 * Marks the screen that lists the hashtags of one sub category (ActivityHashTagSubCategory).
 * MultiTypeAdapter keeps it in tag (type 2), and ClickHandler kind 12 casts it back to the activity.
 */
public interface HashtagListener {
}

package adapters;

/**
 * Marks the screen that lists hashtag categories (ActivityHashTag). MultiTypeAdapter keeps it in
 * tag (type 14), and the category click casts it back to the activity.
 */
public interface CategoryListener {
}

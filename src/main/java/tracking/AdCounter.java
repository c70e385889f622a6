package tracking;

/**
 * Process-wide counters that screens bump on opens and back presses, the ad click count, and the
 * key derived from the app signature at start-up.
 */
public final class AdCounter {
    /** Bumped when a screen opens or is left with back. */
    public static int count;
    /** Back presses on the language and Instagram screens. */
    public static int backPressCount;
    /** Back presses on the profile-picture screens. */
    public static int counter;
    /** Ad clicks so far, compared with the "AdmobUserClickCounter" limit. */
    public static int clickCount;
    /** Key derived from the signing certificate digest at application start. */
    public static String key;

    private AdCounter() {
    }
}

package web;

/**
 * The dialog the app is showing now and the one waiting to be shown (own code, missing from the
 * first commit). MainFragment offers a copied link only while both are null; a screen that shows
 * such a dialog sets the field and clears it on dismiss.
 */
public final class DialogTracker {
    public static Object activeDialog;
    public static Object pendingDialog;

    private DialogTracker() {
    }
}

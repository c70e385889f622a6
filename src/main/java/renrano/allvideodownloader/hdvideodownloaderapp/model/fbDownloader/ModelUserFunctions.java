/*
 * Holds two strings, c_user and xs, in public fields.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader;

public class ModelUserFunctions {
    public String c_user, xs;

    public ModelUserFunctions(String c_user, String xs) {
        this.c_user = c_user;
        this.xs = xs;
    }

    @Override
    public String toString() {
        // Joins both values with " + ", so ("1", "2") prints "1 + 2" and null parts print as
        // "null".
        return c_user + " + " + xs;
    }
}

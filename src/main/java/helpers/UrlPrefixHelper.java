package helpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Request helpers of the older DP screens (Activity_Loading_DP, Activity_ImageShow_DP): the
 * address pieces, the device id, the app version and the request signature.
 */
public final class UrlPrefixHelper {
    private UrlPrefixHelper() {
    }

    /**
     * The address piece a screen's code names. The code keeps its address pieces hidden (this copy
     * holds them as ""), so a piece is given back as written.
     */
    public static String getUrlPrefix(String piece) {
        return piece;
    }

    /** The device's Android id, or "" where there is none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The installed version name, or "" where the package is unknown. */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** The request signature: the SHA-256 of the text, in lower-case hex. */
    public static String getHash(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}

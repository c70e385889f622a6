package web;

/**
 * Reads one cookie out of a Cookie header string such as "a=1; sessionid=xyz; b=2" (own code,
 * missing from the first commit; MainFragment reads the Instagram session cookies with it).
 */
public final class CookieParser {
    private CookieParser() {
    }

    /** The value of cookie name, or null when the string is null or lacks it. */
    public static String extract(String cookies, String name) {
        if (cookies == null || name == null) {
            return null;
        }
        for (String part : cookies.split(";")) {
            String pair = part.trim();
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                return pair.substring(eq + 1).trim();
            }
        }
        return null;
    }
}

package app.dialogs;

/**
 * Names and qualities of the Facebook resolutions read from a DASH manifest, whose
 * FBQualityLabel values look like "720p" or "1080p HD".
 */
public final class QualityLabelUtils {

    private QualityLabelUtils() {
    }

    /** The label's first run of digits ("720p" gives "720"); a label without digits as it is. */
    public static String qualityFromLabel(String label) {
        if (label == null) {
            return "";
        }
        int start = 0;
        while (start < label.length() && !Character.isDigit(label.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < label.length() && Character.isDigit(label.charAt(end))) {
            end++;
        }
        return end > start ? label.substring(start, end) : label;
    }

    /** A file name for one resolution, for example "Facebook-1700000000000_720". */
    public static String buildVideoName(String label) {
        return "Facebook-" + System.currentTimeMillis() + "_" + qualityFromLabel(label);
    }

    public static String toQuality(String label) {
        return qualityFromLabel(label);
    }

    public static String toResolution(String label) {
        return buildVideoName(label);
    }
}

package app.player.controls;

import java.util.Comparator;

import renrano.allvideodownloader.hdvideodownloaderapp.model.WhatsappStatusInfo;

/**
 * Orders of the media lists. Kind 29 orders saved statuses (WhatsappStatusInfo) by their
 * date_added value, newest first; an entry without a readable date goes last.
 */
public final class BytesComparator implements Comparator<Object> {
    public final int kind;

    public BytesComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(dateOf(second), dateOf(first));
    }

    private static long dateOf(Object entry) {
        String date = ((WhatsappStatusInfo) entry).getWhatsappStatusDate();
        if (date == null) {
            return Long.MIN_VALUE;
        }
        try {
            return Long.parseLong(date.trim());
        } catch (NumberFormatException e) {
            return Long.MIN_VALUE;
        }
    }
}

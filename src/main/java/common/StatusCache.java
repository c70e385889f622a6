package common;

import java.util.ArrayList;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Status;

/**
 * The WhatsApp statuses handed to the status viewer (Activity_ViewWhatsappImage): the live list and
 * the saved list. A screen that lists statuses sets one of them before opening the viewer; both
 * start empty (null).
 */
public final class StatusCache {
    public static ArrayList<Model_Status> statuses;
    public static ArrayList<Model_Status> savedStatuses;

    private StatusCache() {
    }
}

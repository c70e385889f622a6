package handlers;

/**
 * The handler a stream row of SiteAdapter (mode 1) hands its pick to, kept in
 * SiteAdapter.selectHandler. It carries the screen that owns the list: kind 4 is the post
 * download sheet (PostDownloadDialog), whose download of the picked stream ControlClickListener
 * kind 8 starts.
 */
public final class VideoStreamSelectHandler {
    public final int kind;
    public final Object fragment;

    public VideoStreamSelectHandler(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

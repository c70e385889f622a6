package common;

/**
 * What the bookmark list's adapter carries as its tag (MediaBrowserFragment.showItems, kind 19):
 * the fragment that shows the list (y) and the very list the adapter shows (H), so a row click can
 * find the clicked bookmark and the fragment to hand it to.
 */
public final class BookmarkHost {
    public final Object y;
    public final int kind;
    public final Object H;

    public BookmarkHost(Object fragment, int kind, Object items) {
        this.y = fragment;
        this.kind = kind;
        this.H = items;
    }
}

/*
 * A Runnable that applies one deferred reset to a SearchFragment, picked by the mode given at
 * construction, so a caller can post it to a handler and have the change happen later.
 */
package app.download.ui;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final SearchFragment target;

    public DelayedTask(SearchFragment searchFragment, int mode) {
        this.mode = mode;
        this.target = searchFragment;
    }

    @Override
    public final void run() {
        // Modes 2, 3 and 4 all clear the shared static pending-search flag, and any mode outside 0
        // to 4 clears the fragment's URL-loading flag instead.
        switch (mode) {
            case 0:
                this.target.hideSeeMoreSection();
                break;
            case 1:
                this.target.getHomeViewModel().pageState.isLoading = false;
                break;
            case 2:
                this.target.getClass();
                SearchFragment.isPendingSearch = false;
                break;
            case 3:
                this.target.getClass();
                SearchFragment.isPendingSearch = false;
                break;
            case 4:
                this.target.getClass();
                SearchFragment.isPendingSearch = false;
                break;
            default:
                this.target.isUrlLoading = false;
                break;
        }
    }
}

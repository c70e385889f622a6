package app.download;

/**
 * Work posted with a delay from the tab sheet, with the step chosen by kind.
 */
public final class DelayedAction2 implements Runnable {

    public final TabsBottomSheetFragment owner;
    public final int kind;

    public DelayedAction2(TabsBottomSheetFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {


            case 0: {

                TabsBottomSheetFragment tabsBottomSheetFragment = this.owner;
                tabsBottomSheetFragment.setWebViewLoading(true);
                tabsBottomSheetFragment.h0();
                break;
            }

            case 1: {


                TabsBottomSheetFragment tabsBottomSheetFragment = this.owner;

                tabsBottomSheetFragment.setWebViewLoading(true);
                // Reloads the tab list in a coroutine after the web view is flagged.
                Va.C_2.o(Va.C_2.b(Va.K.c), null, new RefreshTabsCoroutine(tabsBottomSheetFragment, null), 3);
                break;
            }

            default: {


                TabsBottomSheetFragment tabsBottomSheetFragment = this.owner;
                // The default kind follows clearing all tabs, so it adds a tab before loading.
                tabsBottomSheetFragment.getViewModel().addNewTab();
                tabsBottomSheetFragment.setWebViewLoading(true);
                tabsBottomSheetFragment.h0();
                break;
            }
        }

    }
}

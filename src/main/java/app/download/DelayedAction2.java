/*
 * Runnable that finishes a tab-sheet action on a TabsBottomSheetFragment after a delay, with kind
 * choosing the steps. Every caller here posts it through a main-looper Handler, so run executes on
 * the main thread. Kind 0 and the default kind both call setWebViewLoading(true) and then dismiss
 * the sheet, and the default kind first adds a tab through the view model. Kind 1 keeps the sheet
 * open and refreshes the tabs away from the main thread.
 */
package app.download;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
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
                tabsBottomSheetFragment.dismiss();
                break;
            }

            case 1: {


                TabsBottomSheetFragment tabsBottomSheetFragment = this.owner;

                tabsBottomSheetFragment.setWebViewLoading(true);
                // RefreshTabsCoroutine runs in a scope created for this launch alone, on the IO
                // dispatcher, so refreshTabs does not run on the main thread.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTabsCoroutine(tabsBottomSheetFragment, null));
                break;
            }

            default: {


                TabsBottomSheetFragment tabsBottomSheetFragment = this.owner;
                tabsBottomSheetFragment.getViewModel().addNewTab();
                tabsBottomSheetFragment.setWebViewLoading(true);
                tabsBottomSheetFragment.dismiss();
                break;
            }
        }

    }
}

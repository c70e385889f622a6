// Stand-in for a non-public internal of androidx.activity (the back-invoker lifecycle observer lambda) that merged library code here refers to: only the members it calls.
package lifecycle;

import activity.BackDispatcher;
import core.BaseActivity;

public final class ObserverTask {
    public final BackDispatcher dispatcher;
    public final int kind;
    public final BaseActivity activity;

    public ObserverTask(BackDispatcher dispatcher, int kind, BaseActivity activity) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.activity = activity;
    }
}

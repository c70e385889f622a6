// Stand-in for an iZooto SDK task posted after the advertising ID arrives (not served by any registry): only the members this app calls.
package tasks;

public final class IndexedTask implements Runnable {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        android.util.Log.d("iZooto", "task " + kind);
    }
}

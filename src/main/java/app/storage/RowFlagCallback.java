package app.storage;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

/**
 * Row callback that raises a flag. Kind 1 reads data_migrations rows: the flag goes up when the
 * BUILD_OVERLAYS migration is still pending.
 */
public final class RowFlagCallback implements Consumer<Cursor> {
    public final int kind;
    public final Boolean[] flag;

    public RowFlagCallback(int kind, Boolean[] flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void accept(Cursor row) {
        if ("BUILD_OVERLAYS".equals(row.getString(0))) {
            flag[0] = true;
        }
    }
}

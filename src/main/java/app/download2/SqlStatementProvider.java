/*
 * Supplies one of a fixed set of Room SQL statements, picked by an integer id given at
 * construction. Room's SharedSQLiteStatement base class calls createQuery to get the SQL text when
 * it prepares the statement. Callers then bind values to the question-mark placeholders in the
 * order they appear, from 1 upward, and run the statement.
 */
package app.download2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatementProvider extends SharedSQLiteStatement {

    /**
     * This id never changes after construction, so the same instance always yields the same SQL.
     * Ids 0 to 28 have their own cases, and every other id uses the default.
     */
    public final int statementId;

    /**
     * The RoomDatabase passed here goes to the base class, which prepares the statement against
     * it.
     */
    public SqlStatementProvider(RoomDatabase errorState, int statementId) {
        super(errorState);
        this.statementId = statementId;
    }

    /**
     * For example, id 12 gives an update with two placeholders: bind 1 is isCompleted and bind 2
     * is the row id.
     */
    @Override public final String createQuery() {
        switch (statementId) {
            case 0:
                // Only rows whose count is already above zero are changed, so rows with zero
                // visits keep zero.
                return "UPDATE History SET timesVisited = ? WHERE timesVisited > 0";

            case 1:
                return "DELETE FROM TabsHistory WHERE tabId = ?";

            case 2:
                return "UPDATE History SET timesVisited = ? WHERE hostUrl = ?";

            case 3:
                return "DELETE FROM Bookmark";

            case 4:
                return "DELETE FROM History";

            case 5:
                return "DELETE FROM BatchDetailsBucket WHERE batchId = ?";

            case 6:
                return "DELETE FROM BatchDetailsBucket WHERE id = ?";

            case 7:
                return "DELETE FROM Bookmark WHERE hostUrl = ?";

            case 8:
                return "DELETE FROM History WHERE hostUrl = ?";

            case 9:
                return "DELETE FROM NewTabs WHERE tabId = ?";

            case 10:
                return "DELETE FROM VideoDetailsBucket WHERE id = ?";

            case 11:
                return "UPDATE NewTabs SET selectedTab = ? WHERE tabId = ?";

            case 12:
                return "UPDATE DownloadBucket SET isCompleted = ? WHERE id = ?";

            case 13:
                return "UPDATE VideoDetailsBucket SET batchCount = ? WHERE batchId = ?";

            case 14:
                // The lock flag and path are set together in one statement, so they cannot drift
                // apart for a row.
                return "UPDATE BatchDetailsBucket SET isLocked = ?, videoPath = ? WHERE id = ?";

            case 15:
                return "UPDATE TabsHistory SET timeStamp = ? WHERE id = ?";

            case 16:
                return "UPDATE DownloadBucket SET haveToDownload = ? WHERE id = ?";

            case 17:
                return "UPDATE InProgressDownloadBucket SET haveToDownload = ?,isCompleted = ? WHERE videoName = ?";

            case 18:
                return "UPDATE InProgressDownloadBucket SET currentSize = ?, status = ?, videoPath = ?, isPause = ? WHERE videoName = ?";

            case 19:
                return "UPDATE History SET timeStamp = ?, timesVisited = ? WHERE hostUrl = ?";

            case 20:
                return "UPDATE InProgressDownloadBucket SET isPause = ? WHERE videoName = ?";

            case 21:
                return "UPDATE VideoDetailsBucket SET isNewVideo = ? WHERE id = ?";

            case 22:
                return "UPDATE NewTabs SET tabHostName = ?, hostUrl = ?, timestamp = ? WHERE tabId = ?";

            case 23:
                // Moves every tab holding the old selectedTab value to the new one; bind the new
                // value first and the old value second.
                return "UPDATE NewTabs SET selectedTab = ? WHERE selectedTab = ?";

            case 24:
                return "UPDATE VideoDetailsBucket SET videoName = ?, videoPath = ? WHERE id = ?";

            case 25:
                return "UPDATE VideoDetailsBucket SET videoName = ?, videoPath = ?, videoSize = ?, isNewVideo = ? WHERE id = ?";

            case 26:
                return "UPDATE VideoDetailsBucket SET isLocked = ?, videoPath = ? WHERE id = ?";

            case 27:
                return "UPDATE NewTabs SET tabHostName = ?, hostUrl = ?, timeStamp = ?, selectedTab = ? WHERE tabId = ?";

            case 28:
                return "UPDATE VideoDetailsBucket SET batch = ? WHERE batchId = ?";

            // Any id outside 0 to 28, such as 29 or -1, ends here and deletes by videoPath.
            default:
                return "DELETE FROM VideoDetailsBucket WHERE videoPath = ?";
        }
    }
}

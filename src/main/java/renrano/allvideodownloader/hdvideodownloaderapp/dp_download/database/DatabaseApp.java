/*
 * Abstract Room database type that declares no DAO accessors or other members of its own.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.database;

import androidx.room.RoomDatabase;

public abstract class DatabaseApp extends RoomDatabase {
}

/*
 * Builds the SQLite helper for a schema with one User table and keeps a single UserDao for it. d()
 * wires an anonymous callback and passes it, with the config's context and name, to the config's
 * factory. The callback holds the CREATE and DROP statements and a column check against the live
 * User table; it also stores the database handle and passes it to each entry of g. c() names User
 * as the only table, and userDao() creates its DAO lazily, once.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.database;

import android.content.Context;

import downloader.app.core.dpdownload.database.UserDao;
import downloader.app.core.dpdownload.database.UserDaoImpl;

import e.t.h_2;
import e.t.j_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DatabaseApp_Impl extends DatabaseApp {
  public volatile UserDao daoInstance;

  @Override
  public e.v.a.c_2 d(e.t.c_2 config) {
    final e.v.a.c_2.c_3 _factory = config.a;
    final Context _context = config.b;
    final String _name = config.c;
    final j_2 _openCallback = new j_2(config, new j_2.a(8) {
      @Override
      public void a(e.v.a.b _db) {
        // This column list must match the expected map in h below; id is the autoincrement primary
        // key, and is_private and is_verified are the only other NOT NULL columns.
        _db.o("CREATE TABLE IF NOT EXISTS `User` (`description` TEXT, `dp` TEXT, `hd_dp` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_private` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same hash string that is passed after this callback, so the two must
        // change together.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f312b79bf3260ccf9f1354659b94ab88\")");
      }

      @Override
      public void b(e.v.a.b _db) {
        _db.o("DROP TABLE IF EXISTS `User`");
      }

      @Override
      public void c(e.v.a.b _db) {
        if (DatabaseApp_Impl.this.g != null) {
          for (int _i = 0, _size = DatabaseApp_Impl.this.g.size(); _i < _size; _i++) {
            // Only checks each entry of g for null; a null entry throws NullPointerException, and
            // nothing else is done with the list.
            Objects.requireNonNull(DatabaseApp_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(e.v.a.b _db) {
        // The handle is stored in a_4 before h and the g entries' a methods run.
        DatabaseApp_Impl.this.a_4 = _db;
        DatabaseApp_Impl.this.h(_db);
        if (DatabaseApp_Impl.this.g != null) {
          for (int _i = 0, _size = DatabaseApp_Impl.this.g.size(); _i < _size; _i++) {
            DatabaseApp_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void h(e.v.a.b _db) {
        // Each expected column gives a name, a type, a NOT NULL flag and a primary-key position.
        // Only id has position 1, and the flag is true exactly for the NOT NULL columns of the
        // CREATE statement; any difference from the table found raises the IllegalStateException
        // below.
        final HashMap<String, e.t.o.c_2.a> _columnsUser = new HashMap<String, e.t.o.c_2.a>(9);
        _columnsUser.put("description", new e.t.o.c_2.a("description", "TEXT", false, 0));
        _columnsUser.put("dp", new e.t.o.c_2.a("dp", "TEXT", false, 0));
        _columnsUser.put("hd_dp", new e.t.o.c_2.a("hd_dp", "TEXT", false, 0));
        _columnsUser.put("id", new e.t.o.c_2.a("id", "INTEGER", true, 1));
        _columnsUser.put("is_private", new e.t.o.c_2.a("is_private", "INTEGER", true, 0));
        _columnsUser.put("is_verified", new e.t.o.c_2.a("is_verified", "INTEGER", true, 0));
        _columnsUser.put("name", new e.t.o.c_2.a("name", "TEXT", false, 0));
        _columnsUser.put("user_id", new e.t.o.c_2.a("user_id", "TEXT", false, 0));
        _columnsUser.put("username", new e.t.o.c_2.a("username", "TEXT", false, 0));
        final e.t.o.c_2 _infoUser = new e.t.o.c_2("User", _columnsUser, new HashSet<>(0), new HashSet<>(0));
        final e.t.o.c_2 _existingUser = e.t.o.c_2.a(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.candy.instaprofile.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
      }
    }, "f312b79bf3260ccf9f1354659b94ab88");
    // A null context fails here with IllegalArgumentException, before the factory is asked for a
    // helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e.v.a.c_2 _helper = _factory.a(new e.v.a.c_2.b(_context, _name, _openCallback, false));
    return _helper;
  }

  @Override
  public h_2 c() {
    // No shadow tables and no views are registered; User is the only table name given.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new h_2(this, _shadowTablesMap, _viewTables, new String[]{"User"});
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // check inside synchronized stops two racing threads from each building a UserDaoImpl, so
    // every call returns the same instance.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new UserDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}

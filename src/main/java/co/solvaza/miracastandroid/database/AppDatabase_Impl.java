/*
 * Implements the Room database over two tables, SocketConnectionData and CachedRemoteDevice, each
 * keyed by a non-null text host. createOpenHelper wires a RoomOpenHelper delegate at schema
 * version 5 that creates, drops, validates and opens the schema, and it records an identity hash
 * in room_master_table so that a later open can detect a schema mismatch. onOpen stores the open
 * database and starts the invalidation tracker, which watches both tables. myDao lazily builds one
 * MyDao_Impl that all callers share. clearAllTables empties both tables in one transaction.
 */
package co.solvaza.miracastandroid.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked null check in myDao sees a fully built instance published by
  // another thread.
  private volatile MyDao _myDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares version 5 with the version stored in the file to choose between
    // creating the schema, migrating it, or dropping and recreating it through dropAllTables and
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables use host as the primary key, so a second row with a host already present
        // conflicts with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SocketConnectionData` (`host` TEXT NOT NULL, `port` INTEGER NOT NULL, `jsonInfo` TEXT NOT NULL, PRIMARY KEY(`host`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CachedRemoteDevice` (`host` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `deviceVersion` TEXT NOT NULL, PRIMARY KEY(`host`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps the master table at a single row. The hash written
        // here is the value RoomOpenHelper checks on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee0f052d34f29f7f96af5feb8d0bd3b2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SocketConnectionData`");
        db.execSQL("DROP TABLE IF EXISTS `CachedRemoteDevice`");
        // The callback list is read into a local once, so the null check and the loop both work on
        // the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Assigned before the tracker starts and before the callbacks run, so they see this
        // instance as the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step touches the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected columns: host has primary-key position 1, and the other columns have 0, meaning
        // they are not part of the key; all three are NOT NULL. If the stored table lacked
        // jsonInfo, TableInfo.read would return two columns, equals would fail, and the result
        // would show the expected and found tables.
        final HashMap<String, TableInfo.Column> _columnsSocketConnectionData = new HashMap<String, TableInfo.Column>(3);
        _columnsSocketConnectionData.put("host", new TableInfo.Column("host", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocketConnectionData.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocketConnectionData.put("jsonInfo", new TableInfo.Column("jsonInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocketConnectionData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocketConnectionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocketConnectionData = new TableInfo("SocketConnectionData", _columnsSocketConnectionData, _foreignKeysSocketConnectionData, _indicesSocketConnectionData);
        final TableInfo _existingSocketConnectionData = TableInfo.read(db, "SocketConnectionData");
        // A mismatch returns at once, so CachedRemoteDevice is not checked when this table already
        // differs.
        if (!_infoSocketConnectionData.equals(_existingSocketConnectionData)) {
          return new RoomOpenHelper.ValidationResult(false, "SocketConnectionData(co.solvaza.miracastandroid.database.SocketConnectionData).\n"
                  + " Expected:\n" + _infoSocketConnectionData + "\n"
                  + " Found:\n" + _existingSocketConnectionData);
        }
        final HashMap<String, TableInfo.Column> _columnsCachedRemoteDevice = new HashMap<String, TableInfo.Column>(3);
        _columnsCachedRemoteDevice.put("host", new TableInfo.Column("host", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedRemoteDevice.put("friendlyName", new TableInfo.Column("friendlyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedRemoteDevice.put("deviceVersion", new TableInfo.Column("deviceVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedRemoteDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedRemoteDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedRemoteDevice = new TableInfo("CachedRemoteDevice", _columnsCachedRemoteDevice, _foreignKeysCachedRemoteDevice, _indicesCachedRemoteDevice);
        final TableInfo _existingCachedRemoteDevice = TableInfo.read(db, "CachedRemoteDevice");
        if (!_infoCachedRemoteDevice.equals(_existingCachedRemoteDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "CachedRemoteDevice(co.solvaza.miracastandroid.database.CachedRemoteDevice).\n"
                  + " Expected:\n" + _infoCachedRemoteDevice + "\n"
                  + " Found:\n" + _existingCachedRemoteDevice);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee0f052d34f29f7f96af5feb8d0bd3b2", "ee0f052d34f29f7f96af5feb8d0bd3b2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SocketConnectionData","CachedRemoteDevice");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the database builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETE statements commit together. If either throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back both.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SocketConnectionData`");
      _db.execSQL("DELETE FROM `CachedRemoteDevice`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. The FULL checkpoint copies the write-ahead
      // log into the main file. VACUUM runs only when no outer transaction is still open, because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes that MyDao_Impl declares it needs, so Room can check that each
    // was supplied to the builder.
    _typeConvertersMap.put(MyDao.class, MyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list is empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MyDao myDao() {
    // Fast path without the lock. Inside the lock the field is checked again, so two threads that
    // race past this check still create only one MyDao_Impl.
    if (_myDao != null) {
      return _myDao;
    } else {
      synchronized(this) {
        if(_myDao == null) {
          _myDao = new MyDao_Impl(this);
        }
        return _myDao;
      }
    }
  }
}

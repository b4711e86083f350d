/*
 * Implements the Room DAO over two tables, SocketConnectionData and CachedRemoteDevice. The
 * constructor builds the write statements once, and the insert and delete methods reuse them, each
 * running in its own transaction. The two read methods take a pooled RoomSQLiteQuery, bind the
 * arguments, and walk a cursor into entity objects. They close the cursor and release the query in
 * finally blocks. Every public DAO method first calls assertNotSuspendingTransaction, so these
 * blocking calls fail fast when made inside a suspending transaction.
 */
package co.solvaza.miracastandroid.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MyDao_Impl implements MyDao {
  /**
   * The one database that every adapter, shared statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocketConnectionData> __insertionAdapterOfSocketConnectionData;

  private final EntityInsertionAdapter<CachedRemoteDevice> __insertionAdapterOfCachedRemoteDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCachedRemoteDevice;

  public MyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that a row clashing with an existing one on a unique constraint
    // replaces that row instead of failing. The bind method fills placeholders 1 to 3 in the
    // column order named in the query.
    this.__insertionAdapterOfSocketConnectionData = new EntityInsertionAdapter<SocketConnectionData>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SocketConnectionData` (`host`,`port`,`jsonInfo`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SocketConnectionData value) {
        // SupportSQLiteStatement.bindString does not take null, so a null host is bound as SQL
        // NULL.
        if (value.getHost() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHost());
        }
        // The port is a primitive int, so it is never null and is widened to a long for binding.
        stmt.bindLong(2, value.getPort());
        if (value.getJsonInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJsonInfo());
        }
      }
    };
    this.__insertionAdapterOfCachedRemoteDevice = new EntityInsertionAdapter<CachedRemoteDevice>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CachedRemoteDevice` (`host`,`friendlyName`,`deviceVersion`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CachedRemoteDevice value) {
        if (value.getHost() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHost());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFriendlyName());
        }
        if (value.getDeviceVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceVersion());
        }
      }
    };
    // A SharedSQLiteStatement compiles the delete once and hands out the same statement. Each
    // acquire must be matched by a release.
    this.__preparedStmtOfDeleteCachedRemoteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CachedRemoteDevice where host = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertConnectionData(SocketConnectionData socketConnectionData) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if the insert returns normally. If the insert throws,
    // endTransaction in the finally block rolls the transaction back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocketConnectionData.insert(socketConnectionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCachedRemoteDevice(CachedRemoteDevice cachedRemoteDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedRemoteDevice.insert(cachedRemoteDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCachedRemoteDevice(String ip) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally
    // releases it even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedRemoteDevice.acquire();
    int _argIndex = 1;
    // A null ip binds SQL NULL, and in SQL "host = NULL" is never true, so passing null deletes no
    // rows.
    if (ip == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ip);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCachedRemoteDevice.release(_stmt);
    }
  }

  @Override
  public SocketConnectionData getConnectionData(String host) {
    final String _sql = "select * from SocketConnectionData where host = ?";
    // A query from Room's pool sized for one argument. It must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the delete, a null host matches no row, so the method returns null.
    if (host == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, host);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query uses select *, so each column's index is looked up by name. The lookup throws if
      // the table has no such column.
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfJsonInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonInfo");
      final SocketConnectionData _result;
      // Only the first row is read, and any further matches are ignored. If no row matches, the
      // result is null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final int _tmpPort;
        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
        final String _tmpJsonInfo;
        if (_cursor.isNull(_cursorIndexOfJsonInfo)) {
          _tmpJsonInfo = null;
        } else {
          _tmpJsonInfo = _cursor.getString(_cursorIndexOfJsonInfo);
        }
        _result = new SocketConnectionData(_tmpHost,_tmpPort,_tmpJsonInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool. Both happen even if
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CachedRemoteDevice> getCachedRemoteDeviceList() {
    // The columns are listed explicitly with aliases, so host, friendlyName and deviceVersion sit
    // at positions 0, 1 and 2. That lets the loop read them by position without looking up names.
    final String _sql = "select `CachedRemoteDevice`.`host` AS `host`, `CachedRemoteDevice`.`friendlyName` AS `friendlyName`, `CachedRemoteDevice`.`deviceVersion` AS `deviceVersion` from CachedRemoteDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list starts at the cursor's row count, so an empty table yields an empty list, never
      // null. For example, three rows give a three-item list in cursor order.
      final List<CachedRemoteDevice> _result = new ArrayList<CachedRemoteDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedRemoteDevice _item;
        final String _tmpHost;
        if (_cursor.isNull(0)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(0);
        }
        final String _tmpFriendlyName;
        if (_cursor.isNull(1)) {
          _tmpFriendlyName = null;
        } else {
          _tmpFriendlyName = _cursor.getString(1);
        }
        final String _tmpDeviceVersion;
        if (_cursor.isNull(2)) {
          _tmpDeviceVersion = null;
        } else {
          _tmpDeviceVersion = _cursor.getString(2);
        }
        _item = new CachedRemoteDevice(_tmpHost,_tmpFriendlyName,_tmpDeviceVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks for the type converters this DAO needs. No column here needs one, so the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

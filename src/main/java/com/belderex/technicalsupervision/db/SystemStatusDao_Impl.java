/*
 * Stores SystemStatus records in system_status_table and reads them back through Room. The
 * constructor builds insert and delete adapters and shared delete statements once. Each write
 * method then opens a transaction, runs its statement, marks success and ends the transaction, so
 * a thrown exception rolls the change back. Each read binds its arguments, then maps every cursor
 * row into a SystemStatus through the same column-by-column steps, with Calendar fields converted
 * through one shared Converters instance. Several methods hand their work to
 * SystemStatusDao.DefaultImpls and pass this instance, so that code can call back into the queries
 * and writes here.
 */
package com.belderex.technicalsupervision.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belderex.technicalsupervision.data.SystemStatus;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for the whole class. The class is final, so its row
 * mapping cannot be changed by subclassing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemStatusDao_Impl implements SystemStatusDao {
  // The database that every statement here runs against. Its beginTransaction,
  // setTransactionSuccessful and endTransaction calls wrap each write. Its
  // assertNotSuspendingTransaction check guards the blocking calls.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE statement that is reused for each entity in a batch.
  // insertSystemStatusList is its only user in this class.
  private final EntityInsertionAdapter<SystemStatus> __insertionAdapterOfSystemStatus;

  // Deletes by the id column alone, so only the id of the SystemStatus passed in matters.
  private final EntityDeletionOrUpdateAdapter<SystemStatus> __deletionAdapterOfSystemStatus;

  // Reusable statement that empties the whole table. Callers acquire it before use and release it
  // after the transaction ends, so repeated calls can reuse one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemStatus;

  // Has a single placeholder for object_id, which deleteSystemStatusForObject binds again on every
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemStatusForObject;

  // Takes no parameter despite its name. It removes only the rows whose deleted column equals 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemStatusWithParam;

  // Converts between Calendar fields and Long column values in both directions. bind uses
  // toTimestamp and every read method uses fromTimestamp, so changing Converters changes how
  // stored dates are read and written.
  private final Converters __converters = new Converters();

  // Runs no SQL. Each adapter or statement compiles its createQuery text when it is first
  // acquired, so building the DAO is cheap.
  public SystemStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemStatus = new EntityInsertionAdapter<SystemStatus>(__db) {
      @Override
      public String createQuery() {
        // The 22 columns and 22 placeholders pair up by position, and bind fills index n with the
        // n-th column. Adding or moving a column therefore means renumbering every later bind
        // call. OR REPLACE follows SQLite semantics: if a new row conflicts with an existing row
        // on a unique key, the old row is deleted and the new one is stored instead of failing.
        // Reinserting an existing record therefore overwrites it.
        return "INSERT OR REPLACE INTO `system_status_table` (`id`,`title`,`factStartDate`,`factFinishDate`,`tabletID`,`dateEdit`,`percent`,`lat`,`lon`,`upload`,`object_id`,`reson_id`,`status_id`,`system_id`,`userid`,`rskrUser`,`deleted`,`statusColor`,`statusDeleted`,`reasonDeleted`,`statusTitle`,`reasonTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemStatus value) {
        // The id is bound with no null branch, unlike every other field. Index 1 is the id column
        // in the list above.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Dates are stored as whatever Long Converters.toTimestamp returns. A null result writes
        // SQL NULL, so a missing date stays distinguishable from any stored number.
        final Long _tmp;
        _tmp = __converters.toTimestamp(value.getFactStartDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.toTimestamp(value.getFactFinishDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getTabletID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTabletID());
        }
        final Long _tmp_2;
        _tmp_2 = __converters.toTimestamp(value.getDateEdit());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // Nullable numbers keep their null. A missing percent writes NULL rather than 0, and the
        // read methods turn NULL back into a null Integer.
        if (value.getPercent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPercent());
        }
        if (value.getLat() == null) {
          stmt.bindNull(8);
        } else {
          // Coordinates are bound as REAL values through bindDouble, and they are read back with
          // getDouble.
          stmt.bindDouble(8, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getLon());
        }
        // A Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays NULL.
        // For example, getUpload() returning Boolean.FALSE binds 0 at index 10.
        final Integer _tmp_3;
        if (value.getUpload() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        // The property names differ from the column names here. getReasonId fills reson_id and
        // getSystemObjId fills system_id, and the read methods map the same columns back into the
        // same constructor positions.
        if (value.getObjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getObjectId());
        }
        if (value.getReasonId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getReasonId());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStatusId());
        }
        if (value.getSystemObjId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSystemObjId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUserId());
        }
        // rskrUser is bound as text, unlike userid, which is bound as a number.
        if (value.getRskrUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRskrUserId());
        }
        // deleted follows the same 1/0/NULL rule as upload. Because only 1 is ever written for
        // true, the deleted = 1 statement matches exactly the rows saved with getDeleted() true.
        final Integer _tmp_4;
        if (value.getDeleted() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        // These last five columns are written like the others. On reading, however, they are not
        // constructor arguments and are applied through setters after the object is built.
        if (value.getStatusColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getStatusColor());
        }
        if (value.getStatusDeleted() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStatusDeleted());
        }
        if (value.getReasonDeleted() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getReasonDeleted());
        }
        if (value.getStatusTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStatusTitle());
        }
        if (value.getReasonTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReasonTitle());
        }
      }
    };
    // Room uses this adapter for entity-based deletion. Its WHERE clause matches on id only, so a
    // stale object whose id is still correct still removes its row.
    this.__deletionAdapterOfSystemStatus = new EntityDeletionOrUpdateAdapter<SystemStatus>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `system_status_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemStatus value) {
        // Only the id is bound. A model whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSystemStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM system_status_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemStatusForObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose object_id is NULL are never removed, because NULL never equals the bound
        // value in SQL.
        final String _query = "DELETE FROM system_status_table WHERE object_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemStatusWithParam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the exact integer 1 matches. Rows whose deleted column is 0 or NULL are kept.
        final String _query = "DELETE from system_status_table  WHERE deleted =1";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row fails, setTransactionSuccessful is never
  // reached and endTransaction rolls back every row of the batch.
  @Override
  public List<Long> insertSystemStatusList(final List<SystemStatus> list) {
    // Fails fast if the call is made while a suspending Room transaction is active, because this
    // method blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id for each input entity, in input order. An empty list inserts nothing
      // and returns an empty list.
      List<Long> _result = __insertionAdapterOfSystemStatus.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike. It commits only if setTransactionSuccessful was reached
      // and otherwise rolls back.
      __db.endTransaction();
    }
  }

  // Deletes the single row whose id equals model.getId(), inside its own transaction.
  @Override
  public void deleteCurrentSystemStatus(final SystemStatus model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model's id into the DELETE statement and executes it.
      __deletionAdapterOfSystemStatus.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the SystemStatusDao.DefaultImpls body for a list inside one transaction. Writes that body
  // makes through this DAO then commit together, or roll back together if it throws.
  @Override
  public boolean updateSystemStatus(final ArrayList<SystemStatus> list) {
    __db.beginTransaction();
    try {
      // this is passed as the receiver, so the delegated body calls the concrete methods of this
      // class. The boolean it returns is passed back unchanged.
      boolean _result = SystemStatusDao.DefaultImpls.updateSystemStatus(SystemStatusDao_Impl.this, list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-item form of the transactional update. It follows the same commit-or-roll-back rule as
  // the list form.
  @Override
  public boolean updateSystemStatus(final SystemStatus item) {
    __db.beginTransaction();
    try {
      boolean _result = SystemStatusDao.DefaultImpls.updateSystemStatus(SystemStatusDao_Impl.this, item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties system_status_table in one transaction.
  @Override
  public void deleteSystemStatus() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only after it
    // ends. This keeps the compiled statement out of reach of other callers while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release happens after endTransaction so the statement returns to reuse whether the
      // delete committed or threw.
      __preparedStmtOfDeleteSystemStatus.release(_stmt);
    }
  }

  // Deletes every row whose object_id equals objectId. A value that matches nothing leaves the
  // table unchanged.
  @Override
  public void deleteSystemStatusForObject(final int objectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemStatusForObject.acquire();
    int _argIndex = 1;
    // The int is widened to long for binding. Index 1 is the only placeholder in the shared
    // statement.
    _stmt.bindLong(_argIndex, objectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemStatusForObject.release(_stmt);
    }
  }

  // Removes the rows flagged deleted = 1 in one transaction and keeps all rows whose flag is 0 or
  // NULL.
  @Override
  public void deleteSystemStatusWithParam() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemStatusWithParam.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemStatusWithParam.release(_stmt);
    }
  }

  // Returns every row sorted by ascending id. The query does not run here; it runs each time the
  // returned Single is subscribed.
  @Override
  public Single<List<SystemStatus>> getSystemStatusOld() {
    final String _sql = "SELECT * from system_status_table ORDER BY id ASC";
    // Acquires a query object with zero arguments from Room's pool. It stays held by the Callable
    // below rather than being released when this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle invokes call() on subscription, so the cursor work happens on whatever
    // scheduler the subscriber chooses.
    return RxRoom.createSingle(new Callable<List<SystemStatus>>() {
      @Override
      public List<SystemStatus> call() throws Exception {
        // Opens a cursor on the current database contents. The result is a snapshot taken at
        // subscription time, not a live view.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per query rather than once per row. A missing
          // column name throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFactStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factStartDate");
          final int _cursorIndexOfFactFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factFinishDate");
          final int _cursorIndexOfTabletID = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletID");
          final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reson_id");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfSystemObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfRskrUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDeleted");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonDeleted");
          final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
          final int _cursorIndexOfReasonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonTitle");
          // The list is presized from the row count. An empty table yields an empty, non-null
          // list.
          final List<SystemStatus> _result = new ArrayList<SystemStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemStatus _item;
            final long _tmpId;
            // id is read without a NULL check because the SystemStatus constructor takes it as a
            // primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFactStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfFactStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFactStartDate);
            }
            // fromTimestamp also receives null when the column is NULL, so what a missing date
            // becomes is decided by Converters.
            _tmpFactStartDate = __converters.fromTimestamp(_tmp);
            final Calendar _tmpFactFinishDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFactFinishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFactFinishDate);
            }
            _tmpFactFinishDate = __converters.fromTimestamp(_tmp_1);
            final String _tmpTabletID;
            if (_cursor.isNull(_cursorIndexOfTabletID)) {
              _tmpTabletID = null;
            } else {
              _tmpTabletID = _cursor.getString(_cursorIndexOfTabletID);
            }
            final Calendar _tmpDateEdit;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateEdit)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateEdit);
            }
            _tmpDateEdit = __converters.fromTimestamp(_tmp_2);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            }
            // Any non-zero integer reads as true, and NULL reads as null. For example, a stored 1
            // gives Boolean.TRUE and a stored 0 gives Boolean.FALSE.
            if (_tmp_3 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_3 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpReasonId;
            if (_cursor.isNull(_cursorIndexOfReasonId)) {
              _tmpReasonId = null;
            } else {
              _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
            }
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final Integer _tmpSystemObjId;
            if (_cursor.isNull(_cursorIndexOfSystemObjId)) {
              _tmpSystemObjId = null;
            } else {
              _tmpSystemObjId = _cursor.getInt(_cursorIndexOfSystemObjId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpRskrUserId;
            if (_cursor.isNull(_cursorIndexOfRskrUserId)) {
              _tmpRskrUserId = null;
            } else {
              _tmpRskrUserId = _cursor.getString(_cursorIndexOfRskrUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_4 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_4 != 0;
            }
            // The constructor takes the first 17 values in column-list order.
            _item = new SystemStatus(_tmpId,_tmpTitle,_tmpFactStartDate,_tmpFactFinishDate,_tmpTabletID,_tmpDateEdit,_tmpPercent,_tmpLat,_tmpLon,_tmpUpload,_tmpObjectId,_tmpReasonId,_tmpStatusId,_tmpSystemObjId,_tmpUserId,_tmpRskrUserId,_tmpDeleted);
            final Integer _tmpStatusColor;
            if (_cursor.isNull(_cursorIndexOfStatusColor)) {
              _tmpStatusColor = null;
            } else {
              _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
            }
            // statusColor, statusDeleted, reasonDeleted, statusTitle and reasonTitle are applied
            // after construction, each keeping a NULL column as null.
            _item.setStatusColor(_tmpStatusColor);
            final Integer _tmpStatusDeleted;
            if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
              _tmpStatusDeleted = null;
            } else {
              _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
            }
            _item.setStatusDeleted(_tmpStatusDeleted);
            final Integer _tmpReasonDeleted;
            if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
              _tmpReasonDeleted = null;
            } else {
              _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
            }
            _item.setReasonDeleted(_tmpReasonDeleted);
            final String _tmpStatusTitle;
            if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
              _tmpStatusTitle = null;
            } else {
              _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
            }
            _item.setStatusTitle(_tmpStatusTitle);
            final String _tmpReasonTitle;
            if (_cursor.isNull(_cursorIndexOfReasonTitle)) {
              _tmpReasonTitle = null;
            } else {
              _tmpReasonTitle = _cursor.getString(_cursorIndexOfReasonTitle);
            }
            _item.setReasonTitle(_tmpReasonTitle);
            _result.add(_item);
          }
          // The list is returned only after every row has been mapped. A failure partway through
          // propagates as an error from the Single.
          return _result;
        } finally {
          // The cursor is closed even if mapping throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is garbage-collected. This lets the
      // same Single be subscribed more than once, each time reusing the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same row mapping as getSystemStatusOld, limited to rows whose object_id equals id and ordered
  // by ascending id.
  @Override
  public Single<List<SystemStatus>> getSystemStatusForObjectOld(final int id) {
    final String _sql = "SELECT * from system_status_table WHERE object_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound when this method is called, not when the Single is subscribed. Every
    // later subscription queries with this same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<SystemStatus>>() {
      @Override
      public List<SystemStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFactStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factStartDate");
          final int _cursorIndexOfFactFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factFinishDate");
          final int _cursorIndexOfTabletID = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletID");
          final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reson_id");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfSystemObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfRskrUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDeleted");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonDeleted");
          final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
          final int _cursorIndexOfReasonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonTitle");
          // An id with no matching rows produces an empty list, not an error.
          final List<SystemStatus> _result = new ArrayList<SystemStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemStatus _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFactStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfFactStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFactStartDate);
            }
            _tmpFactStartDate = __converters.fromTimestamp(_tmp);
            final Calendar _tmpFactFinishDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFactFinishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFactFinishDate);
            }
            _tmpFactFinishDate = __converters.fromTimestamp(_tmp_1);
            final String _tmpTabletID;
            if (_cursor.isNull(_cursorIndexOfTabletID)) {
              _tmpTabletID = null;
            } else {
              _tmpTabletID = _cursor.getString(_cursorIndexOfTabletID);
            }
            final Calendar _tmpDateEdit;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateEdit)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateEdit);
            }
            _tmpDateEdit = __converters.fromTimestamp(_tmp_2);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_3 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_3 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpReasonId;
            if (_cursor.isNull(_cursorIndexOfReasonId)) {
              _tmpReasonId = null;
            } else {
              _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
            }
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final Integer _tmpSystemObjId;
            if (_cursor.isNull(_cursorIndexOfSystemObjId)) {
              _tmpSystemObjId = null;
            } else {
              _tmpSystemObjId = _cursor.getInt(_cursorIndexOfSystemObjId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpRskrUserId;
            if (_cursor.isNull(_cursorIndexOfRskrUserId)) {
              _tmpRskrUserId = null;
            } else {
              _tmpRskrUserId = _cursor.getString(_cursorIndexOfRskrUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_4 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_4 != 0;
            }
            // The constructor receives the values in the same positional order as the other read
            // methods. Reordering its parameters would need every one of these calls changed.
            _item = new SystemStatus(_tmpId,_tmpTitle,_tmpFactStartDate,_tmpFactFinishDate,_tmpTabletID,_tmpDateEdit,_tmpPercent,_tmpLat,_tmpLon,_tmpUpload,_tmpObjectId,_tmpReasonId,_tmpStatusId,_tmpSystemObjId,_tmpUserId,_tmpRskrUserId,_tmpDeleted);
            final Integer _tmpStatusColor;
            if (_cursor.isNull(_cursorIndexOfStatusColor)) {
              _tmpStatusColor = null;
            } else {
              _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
            }
            _item.setStatusColor(_tmpStatusColor);
            final Integer _tmpStatusDeleted;
            if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
              _tmpStatusDeleted = null;
            } else {
              _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
            }
            _item.setStatusDeleted(_tmpStatusDeleted);
            final Integer _tmpReasonDeleted;
            if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
              _tmpReasonDeleted = null;
            } else {
              _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
            }
            _item.setReasonDeleted(_tmpReasonDeleted);
            final String _tmpStatusTitle;
            if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
              _tmpStatusTitle = null;
            } else {
              _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
            }
            _item.setStatusTitle(_tmpStatusTitle);
            final String _tmpReasonTitle;
            if (_cursor.isNull(_cursorIndexOfReasonTitle)) {
              _tmpReasonTitle = null;
            } else {
              _tmpReasonTitle = _cursor.getString(_cursorIndexOfReasonTitle);
            }
            _item.setReasonTitle(_tmpReasonTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Filters on system_id, which is the column the constructor's _tmpSystemObjId slot is read from.
  // Results come back in ascending id order.
  @Override
  public Single<List<SystemStatus>> getSystemStatusForSystemObjectOld(final int id) {
    final String _sql = "SELECT * from system_status_table WHERE system_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here and reused by every subscription of the returned Single.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<SystemStatus>>() {
      @Override
      public List<SystemStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFactStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factStartDate");
          final int _cursorIndexOfFactFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factFinishDate");
          final int _cursorIndexOfTabletID = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletID");
          final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reson_id");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfSystemObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfRskrUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDeleted");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonDeleted");
          final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
          final int _cursorIndexOfReasonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonTitle");
          // Rows are mapped in cursor order, so the list keeps the ascending id order of the
          // query.
          final List<SystemStatus> _result = new ArrayList<SystemStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemStatus _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFactStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfFactStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFactStartDate);
            }
            _tmpFactStartDate = __converters.fromTimestamp(_tmp);
            final Calendar _tmpFactFinishDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFactFinishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFactFinishDate);
            }
            _tmpFactFinishDate = __converters.fromTimestamp(_tmp_1);
            final String _tmpTabletID;
            if (_cursor.isNull(_cursorIndexOfTabletID)) {
              _tmpTabletID = null;
            } else {
              _tmpTabletID = _cursor.getString(_cursorIndexOfTabletID);
            }
            final Calendar _tmpDateEdit;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateEdit)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateEdit);
            }
            _tmpDateEdit = __converters.fromTimestamp(_tmp_2);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_3 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_3 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpReasonId;
            if (_cursor.isNull(_cursorIndexOfReasonId)) {
              _tmpReasonId = null;
            } else {
              _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
            }
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final Integer _tmpSystemObjId;
            if (_cursor.isNull(_cursorIndexOfSystemObjId)) {
              _tmpSystemObjId = null;
            } else {
              _tmpSystemObjId = _cursor.getInt(_cursorIndexOfSystemObjId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpRskrUserId;
            if (_cursor.isNull(_cursorIndexOfRskrUserId)) {
              _tmpRskrUserId = null;
            } else {
              _tmpRskrUserId = _cursor.getString(_cursorIndexOfRskrUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_4 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_4 != 0;
            }
            // Each row yields a new SystemStatus, and no object is shared between rows.
            _item = new SystemStatus(_tmpId,_tmpTitle,_tmpFactStartDate,_tmpFactFinishDate,_tmpTabletID,_tmpDateEdit,_tmpPercent,_tmpLat,_tmpLon,_tmpUpload,_tmpObjectId,_tmpReasonId,_tmpStatusId,_tmpSystemObjId,_tmpUserId,_tmpRskrUserId,_tmpDeleted);
            final Integer _tmpStatusColor;
            if (_cursor.isNull(_cursorIndexOfStatusColor)) {
              _tmpStatusColor = null;
            } else {
              _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
            }
            _item.setStatusColor(_tmpStatusColor);
            final Integer _tmpStatusDeleted;
            if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
              _tmpStatusDeleted = null;
            } else {
              _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
            }
            _item.setStatusDeleted(_tmpStatusDeleted);
            final Integer _tmpReasonDeleted;
            if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
              _tmpReasonDeleted = null;
            } else {
              _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
            }
            _item.setReasonDeleted(_tmpReasonDeleted);
            final String _tmpStatusTitle;
            if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
              _tmpStatusTitle = null;
            } else {
              _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
            }
            _item.setStatusTitle(_tmpStatusTitle);
            final String _tmpReasonTitle;
            if (_cursor.isNull(_cursorIndexOfReasonTitle)) {
              _tmpReasonTitle = null;
            } else {
              _tmpReasonTitle = _cursor.getString(_cursorIndexOfReasonTitle);
            }
            _item.setReasonTitle(_tmpReasonTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of the system_id query. It runs on the caller's thread and returns the list
  // directly instead of through a Single.
  @Override
  public List<SystemStatus> getSystemStatusForSystemObjectNotReactiveOld(final int id) {
    final String _sql = "SELECT * from system_status_table WHERE system_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This check comes after binding but before the query opens, so a call inside a suspending
    // transaction throws before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFactStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factStartDate");
      final int _cursorIndexOfFactFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factFinishDate");
      final int _cursorIndexOfTabletID = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletID");
      final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reson_id");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfSystemObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfRskrUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
      final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDeleted");
      final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonDeleted");
      final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
      final int _cursorIndexOfReasonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonTitle");
      // The list is sized to the match count. No match gives an empty list.
      final List<SystemStatus> _result = new ArrayList<SystemStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SystemStatus _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Calendar _tmpFactStartDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfFactStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfFactStartDate);
        }
        _tmpFactStartDate = __converters.fromTimestamp(_tmp);
        final Calendar _tmpFactFinishDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFactFinishDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfFactFinishDate);
        }
        _tmpFactFinishDate = __converters.fromTimestamp(_tmp_1);
        final String _tmpTabletID;
        if (_cursor.isNull(_cursorIndexOfTabletID)) {
          _tmpTabletID = null;
        } else {
          _tmpTabletID = _cursor.getString(_cursorIndexOfTabletID);
        }
        final Calendar _tmpDateEdit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDateEdit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDateEdit);
        }
        _tmpDateEdit = __converters.fromTimestamp(_tmp_2);
        final Integer _tmpPercent;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        }
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        final Double _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        }
        final Boolean _tmpUpload;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
        }
        if (_tmp_3 == null) {
          _tmpUpload = null;
        } else {
          _tmpUpload = _tmp_3 != 0;
        }
        final Integer _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        }
        final Integer _tmpReasonId;
        if (_cursor.isNull(_cursorIndexOfReasonId)) {
          _tmpReasonId = null;
        } else {
          _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
        }
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        final Integer _tmpSystemObjId;
        if (_cursor.isNull(_cursorIndexOfSystemObjId)) {
          _tmpSystemObjId = null;
        } else {
          _tmpSystemObjId = _cursor.getInt(_cursorIndexOfSystemObjId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpRskrUserId;
        if (_cursor.isNull(_cursorIndexOfRskrUserId)) {
          _tmpRskrUserId = null;
        } else {
          _tmpRskrUserId = _cursor.getString(_cursorIndexOfRskrUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp_4 == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp_4 != 0;
        }
        _item = new SystemStatus(_tmpId,_tmpTitle,_tmpFactStartDate,_tmpFactFinishDate,_tmpTabletID,_tmpDateEdit,_tmpPercent,_tmpLat,_tmpLon,_tmpUpload,_tmpObjectId,_tmpReasonId,_tmpStatusId,_tmpSystemObjId,_tmpUserId,_tmpRskrUserId,_tmpDeleted);
        final Integer _tmpStatusColor;
        if (_cursor.isNull(_cursorIndexOfStatusColor)) {
          _tmpStatusColor = null;
        } else {
          _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
        }
        _item.setStatusColor(_tmpStatusColor);
        final Integer _tmpStatusDeleted;
        if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
          _tmpStatusDeleted = null;
        } else {
          _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
        }
        _item.setStatusDeleted(_tmpStatusDeleted);
        final Integer _tmpReasonDeleted;
        if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
          _tmpReasonDeleted = null;
        } else {
          _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
        }
        _item.setReasonDeleted(_tmpReasonDeleted);
        final String _tmpStatusTitle;
        if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
          _tmpStatusTitle = null;
        } else {
          _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
        }
        _item.setStatusTitle(_tmpStatusTitle);
        final String _tmpReasonTitle;
        if (_cursor.isNull(_cursorIndexOfReasonTitle)) {
          _tmpReasonTitle = null;
        } else {
          _tmpReasonTitle = _cursor.getString(_cursorIndexOfReasonTitle);
        }
        _item.setReasonTitle(_tmpReasonTitle);
        _result.add(_item);
      }
      // The list is handed back only after every row has been read.
      return _result;
    } finally {
      // Unlike the Single-based reads, this method can release the pooled query right away,
      // because nothing outlives the call.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows for one object whose upload flag equals the given boolean. Because the query
  // has no ORDER BY, the order of the rows is not fixed.
  @Override
  public Single<List<SystemStatus>> getSystemStatusForUpload(final boolean upload,
      final int objectId) {
    // Rows whose upload column is NULL match neither true nor false, so neither call form returns
    // them.
    final String _sql = "SELECT * from system_status_table  WHERE upload =? AND object_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The boolean is bound as the same 1/0 integer that bind writes. For example, upload=true with
    // objectId=5 binds 1 then 5.
    final int _tmp = upload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    // The query again runs only at subscription. Both arguments are already bound and are reused
    // by every subscriber.
    return RxRoom.createSingle(new Callable<List<SystemStatus>>() {
      @Override
      public List<SystemStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFactStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factStartDate");
          final int _cursorIndexOfFactFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "factFinishDate");
          final int _cursorIndexOfTabletID = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletID");
          final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reson_id");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfSystemObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfRskrUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDeleted");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonDeleted");
          final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
          final int _cursorIndexOfReasonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonTitle");
          final List<SystemStatus> _result = new ArrayList<SystemStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemStatus _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFactStartDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFactStartDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFactStartDate);
            }
            _tmpFactStartDate = __converters.fromTimestamp(_tmp_1);
            final Calendar _tmpFactFinishDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFactFinishDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFactFinishDate);
            }
            _tmpFactFinishDate = __converters.fromTimestamp(_tmp_2);
            final String _tmpTabletID;
            if (_cursor.isNull(_cursorIndexOfTabletID)) {
              _tmpTabletID = null;
            } else {
              _tmpTabletID = _cursor.getString(_cursorIndexOfTabletID);
            }
            final Calendar _tmpDateEdit;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateEdit)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateEdit);
            }
            _tmpDateEdit = __converters.fromTimestamp(_tmp_3);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_4 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_4 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpReasonId;
            if (_cursor.isNull(_cursorIndexOfReasonId)) {
              _tmpReasonId = null;
            } else {
              _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
            }
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final Integer _tmpSystemObjId;
            if (_cursor.isNull(_cursorIndexOfSystemObjId)) {
              _tmpSystemObjId = null;
            } else {
              _tmpSystemObjId = _cursor.getInt(_cursorIndexOfSystemObjId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpRskrUserId;
            if (_cursor.isNull(_cursorIndexOfRskrUserId)) {
              _tmpRskrUserId = null;
            } else {
              _tmpRskrUserId = _cursor.getString(_cursorIndexOfRskrUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_5 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_5 != 0;
            }
            // The _tmp counters here are shifted by one against the other read methods because
            // _tmp already holds the bound upload flag. The values still reach the constructor in
            // the same order.
            _item = new SystemStatus(_tmpId,_tmpTitle,_tmpFactStartDate,_tmpFactFinishDate,_tmpTabletID,_tmpDateEdit,_tmpPercent,_tmpLat,_tmpLon,_tmpUpload,_tmpObjectId,_tmpReasonId,_tmpStatusId,_tmpSystemObjId,_tmpUserId,_tmpRskrUserId,_tmpDeleted);
            final Integer _tmpStatusColor;
            if (_cursor.isNull(_cursorIndexOfStatusColor)) {
              _tmpStatusColor = null;
            } else {
              _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
            }
            _item.setStatusColor(_tmpStatusColor);
            final Integer _tmpStatusDeleted;
            if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
              _tmpStatusDeleted = null;
            } else {
              _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
            }
            _item.setStatusDeleted(_tmpStatusDeleted);
            final Integer _tmpReasonDeleted;
            if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
              _tmpReasonDeleted = null;
            } else {
              _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
            }
            _item.setReasonDeleted(_tmpReasonDeleted);
            final String _tmpStatusTitle;
            if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
              _tmpStatusTitle = null;
            } else {
              _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
            }
            _item.setStatusTitle(_tmpStatusTitle);
            final String _tmpReasonTitle;
            if (_cursor.isNull(_cursorIndexOfReasonTitle)) {
              _tmpReasonTitle = null;
            } else {
              _tmpReasonTitle = _cursor.getString(_cursorIndexOfReasonTitle);
            }
            _item.setReasonTitle(_tmpReasonTitle);
            _result.add(_item);
          }
          // An empty result is an empty list, and the Single still succeeds.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes every row whose system_id appears in bindingIds, in one transaction. A null list
  // throws at the size call before any SQL is built.
  @Override
  public void deleteSystemStatusWithBindIds(final ArrayList<Integer> bindingIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM system_status_table WHERE system_id IN (");
    final int _inputSize = bindingIds.size();
    // One placeholder is appended per element. For example, the list [3, 7] produces "...
    // system_id IN (?,?)", and the loop then binds 3 at index 1 and 7 at index 2. An empty list
    // produces an empty IN list, which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled anew on each call, because its text depends on the list size. This
    // is why it cannot be one of the shared statements.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : bindingIds) {
      // A null element is bound as NULL. Under IN, NULL never equals a stored system_id, so that
      // element removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // The argument index advances for every element, null or not, so each placeholder gets
      // exactly one value.
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the SystemStatusDao.DefaultImpls body and passes this instance, so that body
  // reads through the methods of this class.
  @Override
  public Single<List<SystemStatus>> getSystemStatusForObject(final int id) {
    return SystemStatusDao.DefaultImpls.getSystemStatusForObject(SystemStatusDao_Impl.this, id);
  }

  // Delegates the system_id lookup to the SystemStatusDao.DefaultImpls body and passes this
  // instance as the receiver.
  @Override
  public Single<List<SystemStatus>> getSystemStatusForSystemObject(final int id) {
    return SystemStatusDao.DefaultImpls.getSystemStatusForSystemObject(SystemStatusDao_Impl.this, id);
  }

  // Blocking lookup that also delegates to SystemStatusDao.DefaultImpls. Unlike
  // updateSystemStatus, no transaction is opened around it.
  @Override
  public List<SystemStatus> getSystemStatusForSystemObjectNotReactive(final int id) {
    return SystemStatusDao.DefaultImpls.getSystemStatusForSystemObjectNotReactive(SystemStatusDao_Impl.this, id);
  }

  // Hands the given SystemStatus to the SystemStatusDao.DefaultImpls body and returns the Single
  // that body builds.
  @Override
  public Single<SystemStatus> fillFields(final SystemStatus st) {
    return SystemStatusDao.DefaultImpls.fillFields(SystemStatusDao_Impl.this, st);
  }

  // Returns an empty list because Converters is created directly in a field here rather than
  // supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

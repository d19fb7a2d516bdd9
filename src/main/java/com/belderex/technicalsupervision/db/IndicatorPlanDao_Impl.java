/*
 * Stores, replaces, deletes and reads IndicatorPlan rows in the SQLite table indicator_plan_table
 * through Room, and returns query results as RxJava Single values. Every write first takes or
 * prepares a statement, then runs it inside a database transaction that commits only if no
 * exception escapes. Every read builds a bound RoomSQLiteQuery and wraps it in a Callable. That
 * Callable opens a cursor, turns each row into an IndicatorPlan in id order, and closes the
 * cursor. Calendar timestamps pass through a Converters instance, and Boolean columns are stored
 * as 1, 0 or NULL.
 */
package com.belderex.technicalsupervision.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belderex.technicalsupervision.data.IndicatorPlan;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements IndicatorPlanDao on one RoomDatabase. The instance owns its insert adapter, its three
 * delete statements and its converter, and reuses them for every call. Nothing is cached between
 * calls except those prepared statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IndicatorPlanDao_Impl implements IndicatorPlanDao {
  // The database every statement and query in this class runs against. Transactions are begun and
  // ended on it directly.
  private final RoomDatabase __db;

  // Turns one IndicatorPlan into the 18 bound parameters of the upsert statement built in the
  // constructor. It is shared by every insert call.
  private final EntityInsertionAdapter<IndicatorPlan> __insertionAdapterOfIndicatorPlan;

  // Statement that empties the whole table. It is kept so it can be reused between calls instead
  // of being prepared each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIndicatorPlan;

  // Statement that deletes the rows of one object_id. Its single parameter is bound on every call
  // before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIndicatorPlanForObject;

  // Statement that deletes only rows whose deleted flag is stored as 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIndicatorPlan;

  // Converts between Calendar and the Long stored in the modified column. It is used in both
  // directions: toTimestamp when binding, fromTimestamp when reading.
  private final Converters __converters = new Converters();

  // Only defines the SQL and the binding code here. Room calls createQuery when it first needs
  // each statement, so building the DAO runs no SQL.
  public IndicatorPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndicatorPlan = new EntityInsertionAdapter<IndicatorPlan>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a unique key makes SQLite
        // delete the old row and insert this one, instead of failing. Placeholder positions 1 to
        // 18 follow the column list in this exact order, and bind below must use the same
        // numbering.
        return "INSERT OR REPLACE INTO `indicator_plan_table` (`id`,`title`,`fact`,`plan`,`percent`,`lastFact`,`factValue`,`lastPlan`,`oldMeasurement`,`modified`,`rskrUser`,`newMeasurement`,`upload`,`object_id`,`objectJobtypeId`,`objectSystemId`,`stageIndicatorsId`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndicatorPlan value) {
        // The id is a primitive and is always bound, so it is never NULL here. Position 1 matches
        // the first column, id.
        stmt.bindLong(1, value.getId());
        // Each nullable field is checked first and written as SQL NULL when absent, because the
        // typed bind calls need a value.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFact() == null) {
          stmt.bindNull(3);
        } else {
          // The Float is widened to double for storage. For example, 1.1f is stored as
          // 1.100000023841858 and becomes 1.1f again when read back with getFloat.
          stmt.bindDouble(3, value.getFact());
        }
        if (value.getPlan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPlan());
        }
        // percent and lastFact are primitives, so they are bound without a null check and always
        // get a value.
        stmt.bindLong(5, value.getPercent());
        stmt.bindDouble(6, value.getLastFact());
        if (value.getFactValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFactValue());
        }
        if (value.getLastPlan() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLastPlan());
        }
        if (value.getOldMeasurement() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOldMeasurement());
        }
        final Long _tmp;
        // The Calendar is turned into a Long by the converter. A null result is written as NULL in
        // column 10.
        _tmp = __converters.toTimestamp(value.getModified());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getRskrUser() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRskrUser());
        }
        if (value.getNewMeasurement() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNewMeasurement());
        }
        final Integer _tmp_1;
        // Booleans are stored as integers: true becomes 1, false becomes 0, and a missing value
        // stays null so NULL is bound. The delete and upload queries below compare against these
        // exact 1 and 0 values.
        if (value.getUpload() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        // The four id columns (object_id, objectJobtypeId, objectSystemId, stageIndicatorsId) are
        // nullable Integers. Only object_id and objectSystemId are used as filters by the queries
        // in this class.
        if (value.getObjectId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getObjectId());
        }
        if (value.getObjectJobtypeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getObjectJobtypeId());
        }
        if (value.getObjectSystemId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getObjectSystemId());
        }
        if (value.getStageIndicatorsId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStageIndicatorsId());
        }
        final Integer _tmp_2;
        // Encodes deleted the same way as upload. A row saved with deleted=true gets 1 and is then
        // matched by deleteIndicatorPlan.
        if (value.getDeleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
      }
    };
    // No parameters. Every row in the table is removed when this runs.
    this.__preparedStmtOfDeleteAllIndicatorPlan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM indicator_plan_table";
        return _query;
      }
    };
    // The ? is filled by deleteIndicatorPlanForObject just before each run.
    this.__preparedStmtOfDeleteIndicatorPlanForObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM indicator_plan_table WHERE object_id=?";
        return _query;
      }
    };
    // Only rows with exactly 1 match. Rows whose deleted column is 0 or NULL survive this
    // statement.
    this.__preparedStmtOfDeleteIndicatorPlan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM indicator_plan_table WHERE deleted=1";
        return _query;
      }
    };
  }

  // Inserts or replaces all given plans as one transaction, so either every row is written or, if
  // one bind or insert throws, none are. An empty list commits an empty transaction and returns an
  // empty list.
  @Override
  public List<Long> insertIndicatorPlanList(final List<IndicatorPlan> indicatorPlanList) {
    // Room check made before a blocking write, so that this call does not run inside a transaction
    // held by a suspending caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input plan, in the same order as the list.
      final List<Long> _result = __insertionAdapterOfIndicatorPlan.insertAndReturnIdsList(indicatorPlanList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even on failure. Without setTransactionSuccessful having been reached, this rolls
      // back every row written so far.
      __db.endTransaction();
    }
  }

  // Runs the interface's own updateIndicatorPlan body inside one transaction. All writes that body
  // makes through this DAO commit together or are rolled back together if it throws.
  @Override
  public boolean updateIndicatorPlan(final ArrayList<IndicatorPlan> updateIndicatorPlanList) {
    __db.beginTransaction();
    try {
      // Passes this instance so the default body calls back into the methods of this class. Those
      // calls join the transaction already open here.
      boolean _result = IndicatorPlanDao.DefaultImpls.updateIndicatorPlan(IndicatorPlanDao_Impl.this, updateIndicatorPlanList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllIndicatorPlan() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement; Room hands back the same compiled statement when it is not
    // already in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIndicatorPlan.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement stays held until the transaction is
      // finished, and is returned even if the delete throws.
      __preparedStmtOfDeleteAllIndicatorPlan.release(_stmt);
    }
  }

  @Override
  public void deleteIndicatorPlanForObject(final int objectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIndicatorPlanForObject.acquire();
    int _argIndex = 1;
    // Binds before the transaction starts. For objectId 7, the statement becomes DELETE ... WHERE
    // object_id=7.
    _stmt.bindLong(_argIndex, objectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIndicatorPlanForObject.release(_stmt);
    }
  }

  @Override
  public void deleteIndicatorPlan() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIndicatorPlan.acquire();
    __db.beginTransaction();
    try {
      // Rows whose deleted flag is false (0) or unset (NULL) are kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIndicatorPlan.release(_stmt);
    }
  }

  @Override
  public Single<List<IndicatorPlan>> getIndicatorPlan() {
    final String _sql = "SELECT * from indicator_plan_table ORDER BY id ASC";
    // Zero bind arguments. The query object comes from Room's pool and is only given back to the
    // pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle calls the Callable on subscription, so each new subscriber runs the
    // query again on the current data.
    return RxRoom.createSingle(new Callable<List<IndicatorPlan>>() {
      @Override
      public List<IndicatorPlan> call() throws Exception {
        // Opens the cursor directly on the database. No cancellation signal is passed, so the
        // query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column index once by name, before the loop. A missing column throws here
          // instead of giving wrong fields, and the physical column order of the table does not
          // matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFact = CursorUtil.getColumnIndexOrThrow(_cursor, "fact");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfLastFact = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFact");
          final int _cursorIndexOfFactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "factValue");
          final int _cursorIndexOfLastPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlan");
          final int _cursorIndexOfOldMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMeasurement");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfNewMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "newMeasurement");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectJobtypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobtypeId");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfStageIndicatorsId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageIndicatorsId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sizes the list from the row count. An empty table gives an empty list, never null.
          final List<IndicatorPlan> _result = new ArrayList<IndicatorPlan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndicatorPlan _item;
            final int _tmpId;
            // The id column is read as a primitive int without a null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpFact;
            if (_cursor.isNull(_cursorIndexOfFact)) {
              _tmpFact = null;
            } else {
              // Nullable REAL columns are read back as Float. NULL becomes null rather than 0.
              _tmpFact = _cursor.getFloat(_cursorIndexOfFact);
            }
            final Float _tmpPlan;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmpPlan = null;
            } else {
              _tmpPlan = _cursor.getFloat(_cursorIndexOfPlan);
            }
            final int _tmpPercent;
            // percent and lastFact are read as primitives without an isNull check, matching the
            // non-null fields written by bind.
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            final float _tmpLastFact;
            _tmpLastFact = _cursor.getFloat(_cursorIndexOfLastFact);
            final String _tmpFactValue;
            if (_cursor.isNull(_cursorIndexOfFactValue)) {
              _tmpFactValue = null;
            } else {
              _tmpFactValue = _cursor.getString(_cursorIndexOfFactValue);
            }
            final Float _tmpLastPlan;
            if (_cursor.isNull(_cursorIndexOfLastPlan)) {
              _tmpLastPlan = null;
            } else {
              _tmpLastPlan = _cursor.getFloat(_cursorIndexOfLastPlan);
            }
            final String _tmpOldMeasurement;
            if (_cursor.isNull(_cursorIndexOfOldMeasurement)) {
              _tmpOldMeasurement = null;
            } else {
              _tmpOldMeasurement = _cursor.getString(_cursorIndexOfOldMeasurement);
            }
            final Calendar _tmpModified;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfModified);
            }
            // A NULL timestamp is passed as a null Long, and the converter decides which Calendar
            // (or null) results.
            _tmpModified = __converters.fromTimestamp(_tmp);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final String _tmpNewMeasurement;
            if (_cursor.isNull(_cursorIndexOfNewMeasurement)) {
              _tmpNewMeasurement = null;
            } else {
              _tmpNewMeasurement = _cursor.getString(_cursorIndexOfNewMeasurement);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfUpload);
            }
            // Any non-zero integer counts as true. For example, 2 gives true, 0 gives false and
            // NULL gives null.
            _tmpUpload = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectJobtypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobtypeId)) {
              _tmpObjectJobtypeId = null;
            } else {
              _tmpObjectJobtypeId = _cursor.getInt(_cursorIndexOfObjectJobtypeId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpStageIndicatorsId;
            if (_cursor.isNull(_cursorIndexOfStageIndicatorsId)) {
              _tmpStageIndicatorsId = null;
            } else {
              _tmpStageIndicatorsId = _cursor.getInt(_cursorIndexOfStageIndicatorsId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            // Arguments follow the IndicatorPlan constructor order, which matches the INSERT
            // column list. Swapping two same-typed arguments here would silently swap fields.
            _item = new IndicatorPlan(_tmpId,_tmpTitle,_tmpFact,_tmpPlan,_tmpPercent,_tmpLastFact,_tmpFactValue,_tmpLastPlan,_tmpOldMeasurement,_tmpModified,_tmpRskrUser,_tmpNewMeasurement,_tmpUpload,_tmpObjectId,_tmpObjectJobtypeId,_tmpObjectSystemId,_tmpStageIndicatorsId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable is garbage collected. This keeps it
        // bound and valid for every re-subscription of the Single.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<IndicatorPlan>> getIndicatorPlanForObject(final int objectId) {
    // Rows with a NULL object_id are never returned, since NULL=? is not true in SQL.
    final String _sql = "SELECT * from indicator_plan_table WHERE object_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter is bound once, when the method is called. Every subscription reuses objectId
    // as it was at that moment.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<IndicatorPlan>>() {
      @Override
      public List<IndicatorPlan> call() throws Exception {
        // Same row mapping as getIndicatorPlan. Only the WHERE clause and the bound parameter
        // differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFact = CursorUtil.getColumnIndexOrThrow(_cursor, "fact");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfLastFact = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFact");
          final int _cursorIndexOfFactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "factValue");
          final int _cursorIndexOfLastPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlan");
          final int _cursorIndexOfOldMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMeasurement");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfNewMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "newMeasurement");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectJobtypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobtypeId");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfStageIndicatorsId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageIndicatorsId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<IndicatorPlan> _result = new ArrayList<IndicatorPlan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndicatorPlan _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpFact;
            if (_cursor.isNull(_cursorIndexOfFact)) {
              _tmpFact = null;
            } else {
              _tmpFact = _cursor.getFloat(_cursorIndexOfFact);
            }
            final Float _tmpPlan;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmpPlan = null;
            } else {
              _tmpPlan = _cursor.getFloat(_cursorIndexOfPlan);
            }
            final int _tmpPercent;
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            final float _tmpLastFact;
            _tmpLastFact = _cursor.getFloat(_cursorIndexOfLastFact);
            final String _tmpFactValue;
            if (_cursor.isNull(_cursorIndexOfFactValue)) {
              _tmpFactValue = null;
            } else {
              _tmpFactValue = _cursor.getString(_cursorIndexOfFactValue);
            }
            final Float _tmpLastPlan;
            if (_cursor.isNull(_cursorIndexOfLastPlan)) {
              _tmpLastPlan = null;
            } else {
              _tmpLastPlan = _cursor.getFloat(_cursorIndexOfLastPlan);
            }
            final String _tmpOldMeasurement;
            if (_cursor.isNull(_cursorIndexOfOldMeasurement)) {
              _tmpOldMeasurement = null;
            } else {
              _tmpOldMeasurement = _cursor.getString(_cursorIndexOfOldMeasurement);
            }
            final Calendar _tmpModified;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final String _tmpNewMeasurement;
            if (_cursor.isNull(_cursorIndexOfNewMeasurement)) {
              _tmpNewMeasurement = null;
            } else {
              _tmpNewMeasurement = _cursor.getString(_cursorIndexOfNewMeasurement);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfUpload);
            }
            _tmpUpload = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectJobtypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobtypeId)) {
              _tmpObjectJobtypeId = null;
            } else {
              _tmpObjectJobtypeId = _cursor.getInt(_cursorIndexOfObjectJobtypeId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpStageIndicatorsId;
            if (_cursor.isNull(_cursorIndexOfStageIndicatorsId)) {
              _tmpStageIndicatorsId = null;
            } else {
              _tmpStageIndicatorsId = _cursor.getInt(_cursorIndexOfStageIndicatorsId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            // Each row becomes a new IndicatorPlan. The list keeps the cursor order, so it is
            // sorted by id ascending.
            _item = new IndicatorPlan(_tmpId,_tmpTitle,_tmpFact,_tmpPlan,_tmpPercent,_tmpLastFact,_tmpFactValue,_tmpLastPlan,_tmpOldMeasurement,_tmpModified,_tmpRskrUser,_tmpNewMeasurement,_tmpUpload,_tmpObjectId,_tmpObjectJobtypeId,_tmpObjectSystemId,_tmpStageIndicatorsId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on success and on any exception, before the result or the error
          // reaches the subscriber.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the single-argument query to Room's pool once the Single can no longer be
        // subscribed.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<IndicatorPlan>> getIndicatorPlanForObjectSystem(final int objectSystemId) {
    // Filters on objectSystemId, not on object_id. Rows whose objectSystemId is NULL are excluded.
    final String _sql = "SELECT * from indicator_plan_table WHERE objectSystemId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound at call time. For objectSystemId 12, only rows with objectSystemId 12 are read.
    _statement.bindLong(_argIndex, objectSystemId);
    return RxRoom.createSingle(new Callable<List<IndicatorPlan>>() {
      @Override
      public List<IndicatorPlan> call() throws Exception {
        // Runs on each subscription and reads whatever the table holds at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFact = CursorUtil.getColumnIndexOrThrow(_cursor, "fact");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfLastFact = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFact");
          final int _cursorIndexOfFactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "factValue");
          final int _cursorIndexOfLastPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlan");
          final int _cursorIndexOfOldMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMeasurement");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfNewMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "newMeasurement");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectJobtypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobtypeId");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfStageIndicatorsId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageIndicatorsId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<IndicatorPlan> _result = new ArrayList<IndicatorPlan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndicatorPlan _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpFact;
            if (_cursor.isNull(_cursorIndexOfFact)) {
              _tmpFact = null;
            } else {
              _tmpFact = _cursor.getFloat(_cursorIndexOfFact);
            }
            final Float _tmpPlan;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmpPlan = null;
            } else {
              _tmpPlan = _cursor.getFloat(_cursorIndexOfPlan);
            }
            final int _tmpPercent;
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            final float _tmpLastFact;
            _tmpLastFact = _cursor.getFloat(_cursorIndexOfLastFact);
            final String _tmpFactValue;
            if (_cursor.isNull(_cursorIndexOfFactValue)) {
              _tmpFactValue = null;
            } else {
              _tmpFactValue = _cursor.getString(_cursorIndexOfFactValue);
            }
            final Float _tmpLastPlan;
            if (_cursor.isNull(_cursorIndexOfLastPlan)) {
              _tmpLastPlan = null;
            } else {
              _tmpLastPlan = _cursor.getFloat(_cursorIndexOfLastPlan);
            }
            final String _tmpOldMeasurement;
            if (_cursor.isNull(_cursorIndexOfOldMeasurement)) {
              _tmpOldMeasurement = null;
            } else {
              _tmpOldMeasurement = _cursor.getString(_cursorIndexOfOldMeasurement);
            }
            final Calendar _tmpModified;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final String _tmpNewMeasurement;
            if (_cursor.isNull(_cursorIndexOfNewMeasurement)) {
              _tmpNewMeasurement = null;
            } else {
              _tmpNewMeasurement = _cursor.getString(_cursorIndexOfNewMeasurement);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfUpload);
            }
            _tmpUpload = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectJobtypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobtypeId)) {
              _tmpObjectJobtypeId = null;
            } else {
              _tmpObjectJobtypeId = _cursor.getInt(_cursorIndexOfObjectJobtypeId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpStageIndicatorsId;
            if (_cursor.isNull(_cursorIndexOfStageIndicatorsId)) {
              _tmpStageIndicatorsId = null;
            } else {
              _tmpStageIndicatorsId = _cursor.getInt(_cursorIndexOfStageIndicatorsId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            // Builds one plan per matching row. A result with no matching rows is an empty list.
            _item = new IndicatorPlan(_tmpId,_tmpTitle,_tmpFact,_tmpPlan,_tmpPercent,_tmpLastFact,_tmpFactValue,_tmpLastPlan,_tmpOldMeasurement,_tmpModified,_tmpRskrUser,_tmpNewMeasurement,_tmpUpload,_tmpObjectId,_tmpObjectJobtypeId,_tmpObjectSystemId,_tmpStageIndicatorsId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this Callable is finalized, as the other reads do.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<IndicatorPlan>> getPlanUpdateForUpload(final boolean upload, final int objectId) {
    // Rows whose upload column is NULL match neither upload=1 nor upload=0, so they are never
    // returned, whichever flag is passed.
    final String _sql = "SELECT * FROM indicator_plan_table WHERE upload=? AND object_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Encodes the flag the same way bind does. For example, true with objectId 5 selects rows
    // where upload=1 and object_id=5.
    final int _tmp = upload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The second placeholder takes objectId. Positions follow the order of the ? marks in the SQL.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<IndicatorPlan>>() {
      @Override
      public List<IndicatorPlan> call() throws Exception {
        // Runs the two-parameter query on subscription, with both values fixed when the method was
        // called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFact = CursorUtil.getColumnIndexOrThrow(_cursor, "fact");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfLastFact = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFact");
          final int _cursorIndexOfFactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "factValue");
          final int _cursorIndexOfLastPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlan");
          final int _cursorIndexOfOldMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMeasurement");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfNewMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "newMeasurement");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectJobtypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobtypeId");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfStageIndicatorsId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageIndicatorsId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<IndicatorPlan> _result = new ArrayList<IndicatorPlan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndicatorPlan _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpFact;
            if (_cursor.isNull(_cursorIndexOfFact)) {
              _tmpFact = null;
            } else {
              _tmpFact = _cursor.getFloat(_cursorIndexOfFact);
            }
            final Float _tmpPlan;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmpPlan = null;
            } else {
              _tmpPlan = _cursor.getFloat(_cursorIndexOfPlan);
            }
            final int _tmpPercent;
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            final float _tmpLastFact;
            _tmpLastFact = _cursor.getFloat(_cursorIndexOfLastFact);
            final String _tmpFactValue;
            if (_cursor.isNull(_cursorIndexOfFactValue)) {
              _tmpFactValue = null;
            } else {
              _tmpFactValue = _cursor.getString(_cursorIndexOfFactValue);
            }
            final Float _tmpLastPlan;
            if (_cursor.isNull(_cursorIndexOfLastPlan)) {
              _tmpLastPlan = null;
            } else {
              _tmpLastPlan = _cursor.getFloat(_cursorIndexOfLastPlan);
            }
            final String _tmpOldMeasurement;
            if (_cursor.isNull(_cursorIndexOfOldMeasurement)) {
              _tmpOldMeasurement = null;
            } else {
              _tmpOldMeasurement = _cursor.getString(_cursorIndexOfOldMeasurement);
            }
            final Calendar _tmpModified;
            // _tmp already holds the bound flag in this method, so the row temporaries here start
            // at _tmp_1 and are shifted by one compared with the other reads.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_1);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final String _tmpNewMeasurement;
            if (_cursor.isNull(_cursorIndexOfNewMeasurement)) {
              _tmpNewMeasurement = null;
            } else {
              _tmpNewMeasurement = _cursor.getString(_cursorIndexOfNewMeasurement);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
            }
            // Decodes the stored flag again per row. Every row returned here has the same upload
            // value, because the filter requires it.
            _tmpUpload = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectJobtypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobtypeId)) {
              _tmpObjectJobtypeId = null;
            } else {
              _tmpObjectJobtypeId = _cursor.getInt(_cursorIndexOfObjectJobtypeId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpStageIndicatorsId;
            if (_cursor.isNull(_cursorIndexOfStageIndicatorsId)) {
              _tmpStageIndicatorsId = null;
            } else {
              _tmpStageIndicatorsId = _cursor.getInt(_cursorIndexOfStageIndicatorsId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
            // Same constructor call as the other reads. The list keeps ascending id order.
            _item = new IndicatorPlan(_tmpId,_tmpTitle,_tmpFact,_tmpPlan,_tmpPercent,_tmpLastFact,_tmpFactValue,_tmpLastPlan,_tmpOldMeasurement,_tmpModified,_tmpRskrUser,_tmpNewMeasurement,_tmpUpload,_tmpObjectId,_tmpObjectJobtypeId,_tmpObjectSystemId,_tmpStageIndicatorsId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the two-argument query to the pool when the Callable is garbage collected.
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter instances have to be supplied from outside. Converters
  // is built directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

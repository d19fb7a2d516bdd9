/*
 * Stores and reads work-type rows of work_type_on_object_table through Room. Writes run inside
 * their own transactions and go through three paths: an INSERT OR REPLACE adapter, a delete-by-id
 * adapter, or one of three pooled DELETE statements. Each read builds a RoomSQLiteQuery and binds
 * its arguments at once. It then either runs the query on the caller's thread or hands it to
 * RxRoom as a Single that queries on each subscription. Every read copies each cursor row column
 * by column into a WorkTypeOnObject, turning stored integers back into booleans and Long values
 * back into Calendar through the shared Converters field. The object's whole state is the database
 * handle, the adapters and statements built once in the constructor, and that converter.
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

import com.belderex.technicalsupervision.data.WorkTypeOnObject;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fields hold only the database and reusable statements. Each call acquires its own statement or
 * pooled query, so one instance can serve every caller of the RoomDatabase it wraps.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorktypesDao_Impl implements WorktypesDao {
  // Every adapter, statement and query here runs against this database, which also supplies the
  // begin, success and end transaction calls that bracket each write.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so an element whose id already exists replaces the
  // stored row instead of failing on the key.
  private final EntityInsertionAdapter<WorkTypeOnObject> __insertionAdapterOfWorkTypeOnObject;

  // Deletes by id alone; every other field of the object passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<WorkTypeOnObject> __deletionAdapterOfWorkTypeOnObject;

  // Pooled DELETE with no WHERE clause. acquire hands out the cached compiled statement and
  // release returns it, so the pair must always be balanced.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWorkOnObjectTypes;

  // Pooled DELETE filtered by one object_id. Its single argument is bound on each call before
  // execution.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWorkOnObjectTypesForObject;

  // Pooled DELETE of rows flagged as deleted. It takes no arguments, so nothing is bound before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkTypes;

  // One converter instance is shared by the insert binding and every read mapping. It turns
  // Calendar fields into nullable Long column values and back again.
  private final Converters __converters = new Converters();

  // Only builds the adapters and statements. Their SQL is compiled lazily on first use, so a wrong
  // table or column name surfaces at the first call that uses it, not here.
  public WorktypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkTypeOnObject = new EntityInsertionAdapter<WorkTypeOnObject>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the placeholder indices used in bind: id is 1, title is 2, and
        // so on up to deleted at 15. Adding or moving a column means changing this list and bind
        // together.
        return "INSERT OR REPLACE INTO `work_type_on_object_table` (`id`,`title`,`flag`,`modified`,`percent`,`kvol`,`acceptValue`,`lastChangeDate`,`upload`,`deletePhoto`,`object_id`,`objectSystemId`,`objectTechnologyId`,`stageId`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkTypeOnObject value) {
        // id is a primitive and is bound on every insert. With INSERT OR REPLACE, an existing row
        // with the same id is removed before this one is written.
        stmt.bindLong(1, value.getId());
        // A null title is stored as NULL rather than as an empty string. The read methods hand
        // that NULL back as null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp;
        // flag is a primitive boolean kept as 1 for true and 0 for false. The reads turn any
        // nonzero value back into true.
        _tmp = value.getFlag() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The converter decides the Long for the Calendar. When it yields null, the column is set
        // to NULL, because passing an unboxed null to bindLong would throw a NullPointerException.
        final Long _tmp_1 = __converters.toTimestamp(value.getModified());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // percent is a nullable Double bound at full double precision. The reads get it back
        // unchanged through getDouble.
        if (value.getPercent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPercent());
        }
        // kvol is a primitive float widened to double, so a row written here never has NULL in
        // this column.
        stmt.bindDouble(6, value.getKvol());
        // acceptValue is a nullable Float widened to double on the way in. For example, 0.1f is
        // stored as 0.10000000149011612, and getFloat on read narrows it back to 0.1f.
        if (value.getAcceptValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getAcceptValue());
        }
        // lastChangeDate follows the same Calendar-to-Long path as modified, with NULL when the
        // converter returns null.
        final Long _tmp_2 = __converters.toTimestamp(value.getLastChangeDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // upload keeps three states: null becomes NULL, true becomes 1 and false becomes 0. The
        // intermediate Integer is what keeps null apart from false.
        final Integer _tmp_3;
        if (value.getUpload() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        // deletePhoto is a primitive boolean, so it is stored as 1 or 0 and is never NULL from
        // this insert.
        final int _tmp_4;
        _tmp_4 = value.getDeletePhoto() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        // Each of the four id references is a nullable Integer widened to long. A null leaves the
        // column NULL, and such rows never match the equality filters used by the read methods.
        if (value.getObjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getObjectId());
        }
        if (value.getObjectSystemId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getObjectSystemId());
        }
        if (value.getObjectTechnologyId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getObjectTechnologyId());
        }
        if (value.getStageId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getStageId());
        }
        // deleted keeps the same three states as upload. Only a stored 1 is removed by
        // deleteWorkTypes; rows stored with 0 or NULL survive it.
        final Integer _tmp_5;
        if (value.getDeleted() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfWorkTypeOnObject = new EntityDeletionOrUpdateAdapter<WorkTypeOnObject>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. An id that is not in the table deletes nothing and raises no error.
        return "DELETE FROM `work_type_on_object_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkTypeOnObject value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllWorkOnObjectTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table regardless of object or flags.
        final String _query = "DELETE FROM work_type_on_object_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWorkOnObjectTypesForObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose object_id is NULL can never equal the bound value, so this statement leaves
        // them in place.
        final String _query = "DELETE FROM work_type_on_object_table WHERE object_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWorkTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with deleted exactly 1 are removed. A row whose deleted column is 0 or NULL
        // stays.
        final String _query = "DELETE FROM work_type_on_object_table WHERE deleted=1";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so if any element throws, none of the list is kept.
  // Returns the rowid SQLite reports for each element, in list order; an empty list yields an
  // empty result.
  @Override
  public List<Long> insertWorkTypeOnObjectList(final List<WorkTypeOnObject> workTypeOnObjectList) {
    // Room's guard for blocking DAO calls made while a suspending transaction is active. It throws
    // instead of letting this call run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfWorkTypeOnObject.insertAndReturnIdsList(workTypeOnObjectList);
      // Marking success before endTransaction is what commits. An exception skips this line, so
      // endTransaction in finally rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCurrentWorkOnObject(final WorkTypeOnObject workTypeOnObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkTypeOnObject.handle(workTypeOnObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean updateWorkTypeOnObject(final WorkTypeOnObject workTypeOnObject) {
    __db.beginTransaction();
    try {
      // Passing this instance lets the default body call back into this class. Transactions those
      // calls begin are nested inside the one opened above, so a failure in any of them rolls back
      // the whole update.
      boolean _result = WorktypesDao.DefaultImpls.updateWorkTypeOnObject(WorktypesDao_Impl.this, workTypeOnObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean updateWorkTypesOnObject(final ArrayList<WorkTypeOnObject> workTypeOnObject) {
    __db.beginTransaction();
    try {
      boolean _result = WorktypesDao.DefaultImpls.updateWorkTypesOnObject(WorktypesDao_Impl.this, workTypeOnObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWorkOnObjectTypes() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the cached
    // statement is not handed to another caller while it is still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWorkOnObjectTypes.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted, which this method does not use; an
      // already empty table is simply a no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction so the pooled statement goes back even when
      // the delete throws.
      __preparedStmtOfDeleteAllWorkOnObjectTypes.release(_stmt);
    }
  }

  @Override
  public void deleteAllWorkOnObjectTypesForObject(final int objectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWorkOnObjectTypesForObject.acquire();
    int _argIndex = 1;
    // Index 1 matches the single placeholder in this statement's SQL. The value is bound before
    // the transaction starts and before execution.
    _stmt.bindLong(_argIndex, objectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the pool after the transaction closes, on success and on failure alike.
      __preparedStmtOfDeleteAllWorkOnObjectTypesForObject.release(_stmt);
    }
  }

  @Override
  public void deleteWorkTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned after endTransaction so the next caller of deleteWorkTypes can reuse the same
      // compiled statement.
      __preparedStmtOfDeleteWorkTypes.release(_stmt);
    }
  }

  @Override
  public Single<List<WorkTypeOnObject>> getWorkTypesOnObject() {
    final String _sql = "SELECT * from work_type_on_object_table ORDER BY id ASC";
    // A pooled query with zero arguments. The Callable below keeps hold of it until that Callable
    // is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs on subscription, not here, so every subscriber sees the table as it is at
    // that moment.
    return RxRoom.createSingle(new Callable<List<WorkTypeOnObject>>() {
      @Override
      public List<WorkTypeOnObject> call() throws Exception {
        // false means the cursor is used directly without being copied first, and null means the
        // query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // IllegalArgumentException, so renaming a column breaks every read here at its first
          // call.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfKvol = CursorUtil.getColumnIndexOrThrow(_cursor, "kvol");
          final int _cursorIndexOfAcceptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptValue");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTechnologyId");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count so the list does not grow while it fills. Rows are appended in
          // cursor order, which is ascending id.
          final List<WorkTypeOnObject> _result = new ArrayList<WorkTypeOnObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkTypeOnObject _item;
            final int _tmpId;
            // id is read with getInt and no null check. Every insert in this class binds a
            // concrete id.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFlag);
            // Any nonzero value reads as true: a stored 2 comes back as true and only 0 is false.
            _tmpFlag = _tmp != 0;
            final Long _tmp_1;
            // NULL is checked before getLong so an unset date reaches the converter as null rather
            // than as a number.
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            // The converter turns the Long, or null, into the Calendar stored on the item; the
            // same mapping as the insert, run in reverse.
            final Calendar _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Double _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              // Read back with getDouble, the same width it was bound with, so percent is returned
              // as stored.
              _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
            }
            final float _tmpKvol;
            // kvol has no null branch, so whatever getFloat returns for a NULL cell is used as it
            // is.
            _tmpKvol = _cursor.getFloat(_cursorIndexOfKvol);
            final Float _tmpAcceptValue;
            if (_cursor.isNull(_cursorIndexOfAcceptValue)) {
              _tmpAcceptValue = null;
            } else {
              // Read as a float, which narrows the double bound on insert back to the original
              // Float value.
              _tmpAcceptValue = _cursor.getFloat(_cursorIndexOfAcceptValue);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            final Calendar _tmpLastChangeDate = __converters.fromTimestamp(_tmp_2);
            final Boolean _tmpUpload;
            final Integer _tmp_3;
            // upload comes back in three states: NULL becomes null, 0 becomes false, and any other
            // value becomes true.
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
            final boolean _tmpDeletePhoto;
            final int _tmp_4;
            // deletePhoto has no null branch and is treated as a plain 0-or-nonzero flag, as with
            // flag above.
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_4 != 0;
            final Integer _tmpObjectId;
            // Each nullable id is checked with isNull first, because getInt would not tell a NULL
            // apart from a stored 0.
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectTechnologyId;
            if (_cursor.isNull(_cursorIndexOfObjectTechnologyId)) {
              _tmpObjectTechnologyId = null;
            } else {
              _tmpObjectTechnologyId = _cursor.getInt(_cursorIndexOfObjectTechnologyId);
            }
            final Integer _tmpStageId;
            if (_cursor.isNull(_cursorIndexOfStageId)) {
              _tmpStageId = null;
            } else {
              _tmpStageId = _cursor.getInt(_cursorIndexOfStageId);
            }
            // deleted is decoded the same three-way as upload, so a row never marked keeps null
            // rather than false.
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
            // Arguments are positional. The four Integer ids sit side by side with the same type,
            // so swapping two would still compile but would misassign them.
            _item = new WorkTypeOnObject(_tmpId,_tmpTitle,_tmpFlag,_tmpModified,_tmpPercent,_tmpKvol,_tmpAcceptValue,_tmpLastChangeDate,_tmpUpload,_tmpDeletePhoto,_tmpObjectId,_tmpObjectSystemId,_tmpObjectTechnologyId,_tmpStageId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or row conversion
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this Callable is garbage collected, not after each
        // run, because every subscription reuses the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WorkTypeOnObject>> getWorkTypesOnObjectForUpload(final boolean upload,
      final int objectId) {
    final String _sql = "SELECT * from work_type_on_object_table WHERE upload =? AND object_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // upload is bound as 1 or 0, matching how insert stores it. For example, upload false with
    // objectId 7 binds 0 to the first placeholder and 7 to the second.
    _tmp = upload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    // Both arguments are bound when this method is called, so every later subscription runs with
    // these same values.
    return RxRoom.createSingle(new Callable<List<WorkTypeOnObject>>() {
      @Override
      public List<WorkTypeOnObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same lookup by name as getWorkTypesOnObject. Each read method has its own copy of this
          // mapping, so a column change must be made in all of them.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfKvol = CursorUtil.getColumnIndexOrThrow(_cursor, "kvol");
          final int _cursorIndexOfAcceptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptValue");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTechnologyId");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Capacity set from the filtered row count; an object with no matching rows gives an
          // empty list, not an error.
          final List<WorkTypeOnObject> _result = new ArrayList<WorkTypeOnObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkTypeOnObject _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFlag);
            _tmpFlag = _tmp_1 != 0;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified = __converters.fromTimestamp(_tmp_2);
            final Double _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
            }
            final float _tmpKvol;
            _tmpKvol = _cursor.getFloat(_cursorIndexOfKvol);
            final Float _tmpAcceptValue;
            if (_cursor.isNull(_cursorIndexOfAcceptValue)) {
              _tmpAcceptValue = null;
            } else {
              _tmpAcceptValue = _cursor.getFloat(_cursorIndexOfAcceptValue);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            final Calendar _tmpLastChangeDate = __converters.fromTimestamp(_tmp_3);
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
              // Only rows matching the requested flag reach this point, so a non-null upload here
              // always equals the upload argument.
              _tmpUpload = _tmp_4 != 0;
            }
            final boolean _tmpDeletePhoto;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_5 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectTechnologyId;
            if (_cursor.isNull(_cursorIndexOfObjectTechnologyId)) {
              _tmpObjectTechnologyId = null;
            } else {
              _tmpObjectTechnologyId = _cursor.getInt(_cursorIndexOfObjectTechnologyId);
            }
            final Integer _tmpStageId;
            if (_cursor.isNull(_cursorIndexOfStageId)) {
              _tmpStageId = null;
            } else {
              _tmpStageId = _cursor.getInt(_cursorIndexOfStageId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_6 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_6 != 0;
            }
            // Built with the same argument order as every other read method here.
            _item = new WorkTypeOnObject(_tmpId,_tmpTitle,_tmpFlag,_tmpModified,_tmpPercent,_tmpKvol,_tmpAcceptValue,_tmpLastChangeDate,_tmpUpload,_tmpDeletePhoto,_tmpObjectId,_tmpObjectSystemId,_tmpObjectTechnologyId,_tmpStageId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here does not release the query; that happens in finalize below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Held until garbage collection, so the two bound arguments stay set for every
        // subscription of this Single.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WorkTypeOnObject>> getWorkTypesOnObjectForObject(final int objectId) {
    final String _sql = "SELECT * from work_type_on_object_table WHERE object_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound now, at call time. A Single kept and subscribed again later still reads this object's
    // rows as they are at that later moment.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<WorkTypeOnObject>>() {
      @Override
      public List<WorkTypeOnObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfKvol = CursorUtil.getColumnIndexOrThrow(_cursor, "kvol");
          final int _cursorIndexOfAcceptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptValue");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTechnologyId");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list holds only rows with this object_id, since rows with a NULL object_id cannot
          // match the filter.
          final List<WorkTypeOnObject> _result = new ArrayList<WorkTypeOnObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkTypeOnObject _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFlag);
            _tmpFlag = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Double _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
            }
            final float _tmpKvol;
            _tmpKvol = _cursor.getFloat(_cursorIndexOfKvol);
            final Float _tmpAcceptValue;
            if (_cursor.isNull(_cursorIndexOfAcceptValue)) {
              _tmpAcceptValue = null;
            } else {
              _tmpAcceptValue = _cursor.getFloat(_cursorIndexOfAcceptValue);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            final Calendar _tmpLastChangeDate = __converters.fromTimestamp(_tmp_2);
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
            final boolean _tmpDeletePhoto;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_4 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectTechnologyId;
            if (_cursor.isNull(_cursorIndexOfObjectTechnologyId)) {
              _tmpObjectTechnologyId = null;
            } else {
              _tmpObjectTechnologyId = _cursor.getInt(_cursorIndexOfObjectTechnologyId);
            }
            final Integer _tmpStageId;
            if (_cursor.isNull(_cursorIndexOfStageId)) {
              _tmpStageId = null;
            } else {
              _tmpStageId = _cursor.getInt(_cursorIndexOfStageId);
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
            // Each item carries object_id equal to the argument, since the WHERE clause admits no
            // other value.
            _item = new WorkTypeOnObject(_tmpId,_tmpTitle,_tmpFlag,_tmpModified,_tmpPercent,_tmpKvol,_tmpAcceptValue,_tmpLastChangeDate,_tmpUpload,_tmpDeletePhoto,_tmpObjectId,_tmpObjectSystemId,_tmpObjectTechnologyId,_tmpStageId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this Callable is collected, as in the other reactive reads.
        _statement.release();
      }
    });
  }

  @Override
  public WorkTypeOnObject getWorkTypesOnObjectForIdNotReactive(final int id) {
    final String _sql = "SELECT * from work_type_on_object_table WHERE id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Same guard as the writes: this call reads the database directly on the current thread, so it
    // is checked for an active suspending transaction first.
    __db.assertNotSuspendingTransaction();
    // Run synchronously here, so calling it on the main thread trips Room's main-thread check
    // unless the database allows such queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfKvol = CursorUtil.getColumnIndexOrThrow(_cursor, "kvol");
      final int _cursorIndexOfAcceptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptValue");
      final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
      final int _cursorIndexOfObjectTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTechnologyId");
      final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final WorkTypeOnObject _result;
      // Only the first row is read. Because of ORDER BY id, the choice is fixed even if more than
      // one row matched.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFlag);
        _tmpFlag = _tmp != 0;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
        }
        final Calendar _tmpModified = __converters.fromTimestamp(_tmp_1);
        final Double _tmpPercent;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
        }
        final float _tmpKvol;
        _tmpKvol = _cursor.getFloat(_cursorIndexOfKvol);
        final Float _tmpAcceptValue;
        if (_cursor.isNull(_cursorIndexOfAcceptValue)) {
          _tmpAcceptValue = null;
        } else {
          _tmpAcceptValue = _cursor.getFloat(_cursorIndexOfAcceptValue);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastChangeDate);
        }
        final Calendar _tmpLastChangeDate = __converters.fromTimestamp(_tmp_2);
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
        final boolean _tmpDeletePhoto;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeletePhoto);
        _tmpDeletePhoto = _tmp_4 != 0;
        final Integer _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        }
        final Integer _tmpObjectSystemId;
        if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
          _tmpObjectSystemId = null;
        } else {
          _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
        }
        final Integer _tmpObjectTechnologyId;
        if (_cursor.isNull(_cursorIndexOfObjectTechnologyId)) {
          _tmpObjectTechnologyId = null;
        } else {
          _tmpObjectTechnologyId = _cursor.getInt(_cursorIndexOfObjectTechnologyId);
        }
        final Integer _tmpStageId;
        if (_cursor.isNull(_cursorIndexOfStageId)) {
          _tmpStageId = null;
        } else {
          _tmpStageId = _cursor.getInt(_cursorIndexOfStageId);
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
        // Built field by field just as in the list reads, but stored straight into the result
        // instead of a list.
        _result = new WorkTypeOnObject(_tmpId,_tmpTitle,_tmpFlag,_tmpModified,_tmpPercent,_tmpKvol,_tmpAcceptValue,_tmpLastChangeDate,_tmpUpload,_tmpDeletePhoto,_tmpObjectId,_tmpObjectSystemId,_tmpObjectTechnologyId,_tmpStageId,_tmpDeleted);
      } else {
        // No row for this id: the caller receives null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after its single run, unlike the reactive reads, which keep
      // theirs alive for repeated subscriptions.
      _statement.release();
    }
  }

  @Override
  public Single<List<WorkTypeOnObject>> getWorkTypesOnObjectForInactiveTech(
      final ArrayList<Integer> objectId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is assembled at call time because its length depends on how many ids are passed.
    _stringBuilder.append("SELECT * from work_type_on_object_table WHERE object_id IN (");
    final int _inputSize = objectId.size();
    // One ? is written per element, separated by commas. For a list of three ids the SQL becomes
    // ... IN (?,?,?) ORDER BY id ASC.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count so the pooled query has a slot for every
    // index bound below. For three ids it is 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 in list order. A null element binds NULL, which IN never matches,
    // and a repeated id adds a placeholder without duplicating any row.
    for (Integer _item : objectId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Size and values were captured above, so adding to or clearing the list after this call does
    // not change what the Single queries.
    return RxRoom.createSingle(new Callable<List<WorkTypeOnObject>>() {
      @Override
      public List<WorkTypeOnObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfKvol = CursorUtil.getColumnIndexOrThrow(_cursor, "kvol");
          final int _cursorIndexOfAcceptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptValue");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTechnologyId");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<WorkTypeOnObject> _result = new ArrayList<WorkTypeOnObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Named _item_1 because _item is already the loop variable of the binding loop in this
            // method.
            final WorkTypeOnObject _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFlag);
            _tmpFlag = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Double _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
            }
            final float _tmpKvol;
            _tmpKvol = _cursor.getFloat(_cursorIndexOfKvol);
            final Float _tmpAcceptValue;
            if (_cursor.isNull(_cursorIndexOfAcceptValue)) {
              _tmpAcceptValue = null;
            } else {
              _tmpAcceptValue = _cursor.getFloat(_cursorIndexOfAcceptValue);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            final Calendar _tmpLastChangeDate = __converters.fromTimestamp(_tmp_2);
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
            final boolean _tmpDeletePhoto;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_4 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectTechnologyId;
            if (_cursor.isNull(_cursorIndexOfObjectTechnologyId)) {
              _tmpObjectTechnologyId = null;
            } else {
              _tmpObjectTechnologyId = _cursor.getInt(_cursorIndexOfObjectTechnologyId);
            }
            final Integer _tmpStageId;
            if (_cursor.isNull(_cursorIndexOfStageId)) {
              _tmpStageId = null;
            } else {
              _tmpStageId = _cursor.getInt(_cursorIndexOfStageId);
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
            // Rows come back in id order, not in the order of the ids passed in.
            _item_1 = new WorkTypeOnObject(_tmpId,_tmpTitle,_tmpFlag,_tmpModified,_tmpPercent,_tmpKvol,_tmpAcceptValue,_tmpLastChangeDate,_tmpUpload,_tmpDeletePhoto,_tmpObjectId,_tmpObjectSystemId,_tmpObjectTechnologyId,_tmpStageId,_tmpDeleted);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement with all its bound ids is held until this Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WorkTypeOnObject>> getWorkTypesOnObjectForBinding(final int id) {
    final String _sql = "SELECT * from work_type_on_object_table WHERE objectSystemId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long at index 1. Note that this filter uses objectSystemId, not object_id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<WorkTypeOnObject>>() {
      @Override
      public List<WorkTypeOnObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfKvol = CursorUtil.getColumnIndexOrThrow(_cursor, "kvol");
          final int _cursorIndexOfAcceptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptValue");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTechnologyId");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<WorkTypeOnObject> _result = new ArrayList<WorkTypeOnObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkTypeOnObject _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFlag);
            _tmpFlag = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Double _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
            }
            final float _tmpKvol;
            _tmpKvol = _cursor.getFloat(_cursorIndexOfKvol);
            final Float _tmpAcceptValue;
            if (_cursor.isNull(_cursorIndexOfAcceptValue)) {
              _tmpAcceptValue = null;
            } else {
              _tmpAcceptValue = _cursor.getFloat(_cursorIndexOfAcceptValue);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            final Calendar _tmpLastChangeDate = __converters.fromTimestamp(_tmp_2);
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
            final boolean _tmpDeletePhoto;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_4 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectTechnologyId;
            if (_cursor.isNull(_cursorIndexOfObjectTechnologyId)) {
              _tmpObjectTechnologyId = null;
            } else {
              _tmpObjectTechnologyId = _cursor.getInt(_cursorIndexOfObjectTechnologyId);
            }
            final Integer _tmpStageId;
            if (_cursor.isNull(_cursorIndexOfStageId)) {
              _tmpStageId = null;
            } else {
              _tmpStageId = _cursor.getInt(_cursorIndexOfStageId);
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
            // Every item returned carries objectSystemId equal to the argument.
            _item = new WorkTypeOnObject(_tmpId,_tmpTitle,_tmpFlag,_tmpModified,_tmpPercent,_tmpKvol,_tmpAcceptValue,_tmpLastChangeDate,_tmpUpload,_tmpDeletePhoto,_tmpObjectId,_tmpObjectSystemId,_tmpObjectTechnologyId,_tmpStageId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on finalization like the other Single-returning reads.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WorkTypeOnObject>> getWorkTypesForPhoto(final int id) {
    final String _sql = "SELECT * from work_type_on_object_table WHERE objectSystemId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument goes to index 1, as in getWorkTypesOnObjectForBinding.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<WorkTypeOnObject>>() {
      @Override
      public List<WorkTypeOnObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfKvol = CursorUtil.getColumnIndexOrThrow(_cursor, "kvol");
          final int _cursorIndexOfAcceptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptValue");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTechnologyId");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<WorkTypeOnObject> _result = new ArrayList<WorkTypeOnObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkTypeOnObject _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFlag);
            _tmpFlag = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Double _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
            }
            final float _tmpKvol;
            _tmpKvol = _cursor.getFloat(_cursorIndexOfKvol);
            final Float _tmpAcceptValue;
            if (_cursor.isNull(_cursorIndexOfAcceptValue)) {
              _tmpAcceptValue = null;
            } else {
              _tmpAcceptValue = _cursor.getFloat(_cursorIndexOfAcceptValue);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            final Calendar _tmpLastChangeDate = __converters.fromTimestamp(_tmp_2);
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
            final boolean _tmpDeletePhoto;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_4 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectTechnologyId;
            if (_cursor.isNull(_cursorIndexOfObjectTechnologyId)) {
              _tmpObjectTechnologyId = null;
            } else {
              _tmpObjectTechnologyId = _cursor.getInt(_cursorIndexOfObjectTechnologyId);
            }
            final Integer _tmpStageId;
            if (_cursor.isNull(_cursorIndexOfStageId)) {
              _tmpStageId = null;
            } else {
              _tmpStageId = _cursor.getInt(_cursorIndexOfStageId);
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
            // Built with the same positional order as every other read method here.
            _item = new WorkTypeOnObject(_tmpId,_tmpTitle,_tmpFlag,_tmpModified,_tmpPercent,_tmpKvol,_tmpAcceptValue,_tmpLastChangeDate,_tmpUpload,_tmpDeletePhoto,_tmpObjectId,_tmpObjectSystemId,_tmpObjectTechnologyId,_tmpStageId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on finalization like the other Single-returning reads.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WorkTypeOnObject>> getWorkTypesOnObjectForObjectWithoutPhoto(
      final int objectId) {
    // Both conditions must hold. A row for the right object with deletePhoto 0 is left out, and so
    // is a row with deletePhoto 1 for another object.
    final String _sql = "SELECT * from work_type_on_object_table WHERE object_id=? AND deletePhoto = 1 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the object id is bound; the deletePhoto value is fixed in the SQL text.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<WorkTypeOnObject>>() {
      @Override
      public List<WorkTypeOnObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfKvol = CursorUtil.getColumnIndexOrThrow(_cursor, "kvol");
          final int _cursorIndexOfAcceptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptValue");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTechnologyId");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<WorkTypeOnObject> _result = new ArrayList<WorkTypeOnObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkTypeOnObject _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFlag);
            _tmpFlag = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Double _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
            }
            final float _tmpKvol;
            _tmpKvol = _cursor.getFloat(_cursorIndexOfKvol);
            final Float _tmpAcceptValue;
            if (_cursor.isNull(_cursorIndexOfAcceptValue)) {
              _tmpAcceptValue = null;
            } else {
              _tmpAcceptValue = _cursor.getFloat(_cursorIndexOfAcceptValue);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            final Calendar _tmpLastChangeDate = __converters.fromTimestamp(_tmp_2);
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
            final boolean _tmpDeletePhoto;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            // Rows reaching here were filtered on a stored 1, so every item returned has
            // deletePhoto true.
            _tmpDeletePhoto = _tmp_4 != 0;
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectTechnologyId;
            if (_cursor.isNull(_cursorIndexOfObjectTechnologyId)) {
              _tmpObjectTechnologyId = null;
            } else {
              _tmpObjectTechnologyId = _cursor.getInt(_cursorIndexOfObjectTechnologyId);
            }
            final Integer _tmpStageId;
            if (_cursor.isNull(_cursorIndexOfStageId)) {
              _tmpStageId = null;
            } else {
              _tmpStageId = _cursor.getInt(_cursorIndexOfStageId);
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
            _item = new WorkTypeOnObject(_tmpId,_tmpTitle,_tmpFlag,_tmpModified,_tmpPercent,_tmpKvol,_tmpAcceptValue,_tmpLastChangeDate,_tmpUpload,_tmpDeletePhoto,_tmpObjectId,_tmpObjectSystemId,_tmpObjectTechnologyId,_tmpStageId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Held until this Callable is collected, so the bound object id stays valid for every
        // subscription.
        _statement.release();
      }
    });
  }

  // Empty, because the only converter this class uses is created directly in a field. No converter
  // instance has to be handed to the database builder for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads check results in the SQLite table check_result_table through Room. Writes go
 * through one insertion adapter that binds all twenty columns of a CheckResult in a fixed order,
 * through two cached delete statements, and through two delete statements built on each call for
 * id lists of any length. Each write runs in its own transaction, which commits only when the
 * statement finishes without throwing. Reads either return an RxJava Single that runs its query
 * when subscribed, or run on the calling thread and return the result directly. Every read turns
 * the same twenty columns back into a CheckResult through the one shared Converters instance, so
 * dates and result flags are decoded by the same object that encoded them.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belderex.technicalsupervision.data.CheckResult;
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CheckResultDao against the RoomDatabase given to the constructor. Apart from the
 * cached statements it keeps no state between calls, and each method opens its own transaction or
 * runs its own query, so the methods do not need to be called in any particular order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckResultDao_Impl implements CheckResultDao {
  // Database handle that every statement is compiled against and every transaction is opened on.
  // The asynchronous reads capture it in their callables.
  private final RoomDatabase __db;

  // Turns a CheckResult into one INSERT OR REPLACE row. Both insertCheckResult and
  // insertCheckResultList go through it, so the column list in createQuery and the bind indexes
  // below must change together.
  private final EntityInsertionAdapter<CheckResult> __insertionAdapterOfCheckResult;

  // One converter instance shared by the write path (bind, and the timestamp argument of
  // getCheckResultForManualUpload) and by every read path, so Calendar and RESULT_CHECK_ID values
  // come back through the same object that stored them.
  private final Converters __converters = new Converters();

  // Cached compiled DELETE used only by deleteOldUserCheckResult. It is acquired for each call and
  // released afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldUserCheckResult;

  // Cached compiled DELETE with no parameters, used only by deleteCheckResult to purge rows whose
  // deleted flag is 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckResult;

  // Sets up the insertion adapter and the two shared delete statements. Each one only supplies SQL
  // text through createQuery, and Room compiles that text when a statement is first acquired, not
  // here.
  public CheckResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckResult = new EntityInsertionAdapter<CheckResult>(__db) {
      @Override
      public String createQuery() {
        // The twenty placeholders match the twenty listed columns one to one and in order, so
        // placeholder 1 is title and placeholder 20 is dateKey, and bind depends on exactly this
        // order. OR REPLACE means a row that clashes with an existing one on a primary key or
        // unique constraint replaces the old row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `check_result_table` (`title`,`date`,`resultFlagId`,`verificationId`,`comment`,`deadline`,`eliminationDate`,`systemId`,`generatedId`,`mobileId`,`modified`,`rskrUser`,`deletePhoto`,`upload`,`contractor_id`,`verified_by_id`,`object_job_type_id`,`object_id`,`deleted`,`dateKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckResult value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        final Long _tmp;
        // The Calendar date becomes a Long through the shared converter. Whenever the converter
        // returns null, the column is stored as NULL rather than as a number.
        _tmp = __converters.toTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        // The RESULT_CHECK_ID flag is stored as the Integer the converter returns. Reads call
        // fromIntCheckResult on that number, so toIntCheckResult and fromIntCheckResult have to
        // stay exact inverses or the flags will not survive a round trip.
        _tmp_1 = __converters.toIntCheckResult(value.getResultFlagId());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // verificationId goes in with no null check. deleteOldUserCheckResult later targets only
        // rows where this column holds -1.
        stmt.bindLong(4, value.getVerificationId());
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        final Long _tmp_2;
        // The deadline at position 6 and the elimination date at position 7 use the same
        // Calendar-to-Long conversion as date, each with its own null check.
        _tmp_2 = __converters.toTimestamp(value.getDeadline());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __converters.toTimestamp(value.getEliminationDate());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // systemId is the sort key of getCheckResultOrderedBySystem and an exact-match filter in
        // getCheckResultForSPPWithoutPhoto.
        stmt.bindLong(8, value.getSystemId());
        // generatedId is written as text. It is the match key of deleteOldUserCheckResult,
        // getUserChecksWithId and the LIKE lookup in getCheckResultForPhoto, and the sort key of
        // both photo listings.
        if (value.getGeneratedId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGeneratedId());
        }
        if (value.getMobileId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobileId());
        }
        final Long _tmp_4;
        // modified is the column that getCheckResultForManualUpload compares with "greater than"
        // and that getEditDateForObject reduces with MAX. Both therefore depend on this Long
        // encoding being consistent across rows.
        _tmp_4 = __converters.toTimestamp(value.getModified());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        if (value.getRskrUser() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRskrUser());
        }
        final int _tmp_5;
        // deletePhoto is a plain boolean and always stored as 1 or 0, never NULL. The two photo
        // queries select on deletePhoto = 1.
        _tmp_5 = value.getDeletePhoto() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.getUpload();
        // The nullable Boolean keeps three states: null is stored as NULL, true as 1 and false as
        // 0. getCheckResultForUpload binds only 1 or 0, so a row stored with NULL here is returned
        // for neither value.
        _tmp_6 = _tmp_7 == null ? null : (_tmp_7 ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        if (value.getContractorId() == null) {
          stmt.bindNull(15);
        } else {
          // contractorId is unboxed only after the null check, so a missing contractor becomes SQL
          // NULL instead of a NullPointerException. Such a row never matches the contractor_id
          // filter in getCheckResultForSPPWithoutPhoto.
          stmt.bindLong(15, value.getContractorId());
        }
        if (value.getVerifiedById() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getVerifiedById());
        }
        // objectJobTypeId is bound with no null check. deleteCheckResultForWorkType deletes rows
        // by matching this column.
        stmt.bindLong(17, value.getObjectJobTypeId());
        if (value.getObjectId() == null) {
          stmt.bindNull(18);
        } else {
          // object_id is the column almost every read filters on. A row stored with NULL here
          // matches none of the object_id = ? filters, and none of the IN lists in
          // deleteCheckResultForObject.
          stmt.bindLong(18, value.getObjectId());
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = value.getDeleted();
        // deleted uses the same three-state encoding as upload. deleteCheckResult removes only
        // rows that store 1, so rows with false (0) or null (NULL) survive it.
        _tmp_8 = _tmp_9 == null ? null : (_tmp_9 ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        if (value.getDateKey() == null) {
          stmt.bindNull(20);
        } else {
          // dateKey is the last column at placeholder 20. After this point every placeholder of
          // the INSERT has a value.
          stmt.bindString(20, value.getDateKey());
        }
      }
    };
    this.__preparedStmtOfDeleteOldUserCheckResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when both conditions hold. For example, id "A" deletes rows with
        // generatedId "A" and verificationId -1, but a row with generatedId "A" and verificationId
        // 5 stays.
        final String _query = "DELETE FROM check_result_table WHERE generatedId=? AND verificationId=-1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCheckResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Ignores object and every other column: every row whose deleted column is exactly 1 is
        // removed across the whole table.
        final String _query = "DELETE FROM check_result_table WHERE deleted=1";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertCheckResultList(final ArrayList<CheckResult> listCheckResult) {
    // Room's guard that refuses this blocking call while a suspending transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element passes through the adapter's bind, so each one is written with INSERT OR
      // REPLACE. A list with two entries that clash on a key therefore leaves only the later one
      // in the table.
      List<Long> _result = __insertionAdapterOfCheckResult.insertAndReturnIdsList(listCheckResult);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertCheckResult(final CheckResult checkResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCheckResult.insertAndReturnId(checkResult);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean updateCheckResult(final ArrayList<CheckResult> list) {
    __db.beginTransaction();
    try {
      // Passing this instance lets the default body call back into the insert, query and delete
      // methods of this class, inside the transaction opened above.
      boolean _result = CheckResultDao.DefaultImpls.updateCheckResult(CheckResultDao_Impl.this, list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldUserCheckResult(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement. The matching release in finally returns it,
    // which keeps it reusable even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldUserCheckResult.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, generatedId = NULL is never true, so a null id deletes
    // nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The delete gets its own transaction. If executeUpdateDelete throws, the transaction is ended
    // without being marked successful and nothing is removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, so it is never handed to
      // another caller while this delete is still pending.
      __preparedStmtOfDeleteOldUserCheckResult.release(_stmt);
    }
  }

  @Override
  public void deleteCheckResult() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckResult.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCheckResult.release(_stmt);
    }
  }

  @Override
  public Single<List<CheckResult>> getCheckResult() {
    final String _sql = "SELECT * from check_result_table";
    // Takes a pooled query object with room for zero arguments. It is returned to the pool only by
    // the finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs this callable when the Single is subscribed. An exception thrown inside call
    // reaches the subscriber as an error. The callable always returns a list, which is empty when
    // the table has no rows.
    return RxRoom.createSingle(new Callable<List<CheckResult>>() {
      @Override
      public List<CheckResult> call() throws Exception {
        // Runs the query on the database with no cancellation signal. The cursor is the only
        // resource opened per subscription, and the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A column missing from
          // the result throws at once instead of letting values be read from the wrong position.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResultFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFlagId");
          final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfEliminationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminationDate");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_job_type_id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dateKey");
          // The list capacity is preset from the row count, so adding the rows never grows the
          // backing array.
          final List<CheckResult> _result = new ArrayList<CheckResult>(_cursor.getCount());
          // One CheckResult is built per row, in cursor order.
          while(_cursor.moveToNext()) {
            final CheckResult _item;
            final String _tmpTitle;
            // Each nullable text column is checked with isNull first, so a NULL becomes a Java
            // null rather than whatever getString returns for NULL.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            // The stored Long, or null for a NULL column, is turned back into a Calendar by the
            // same converter that bind used.
            _tmpDate = __converters.fromTimestamp(_tmp);
            final RESULT_CHECK_ID _tmpResultFlagId;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResultFlagId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfResultFlagId);
            }
            // The stored Integer, or null, is mapped back to RESULT_CHECK_ID through
            // fromIntCheckResult, the inverse of the conversion in bind.
            _tmpResultFlagId = __converters.fromIntCheckResult(_tmp_1);
            final int _tmpVerificationId;
            // verificationId is read with getInt and no NULL check, because the CheckResult
            // constructor takes a plain int here.
            _tmpVerificationId = _cursor.getInt(_cursorIndexOfVerificationId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Calendar _tmpDeadline;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpEliminationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEliminationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEliminationDate);
            }
            _tmpEliminationDate = __converters.fromTimestamp(_tmp_3);
            final int _tmpSystemId;
            _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            final String _tmpGeneratedId;
            if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
              _tmpGeneratedId = null;
            } else {
              _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
            }
            final String _tmpMobileId;
            if (_cursor.isNull(_cursorIndexOfMobileId)) {
              _tmpMobileId = null;
            } else {
              _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final boolean _tmpDeletePhoto;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            // Any nonzero value counts as true, so 1 becomes true and 0 becomes false. A stray 2
            // would also read as true.
            _tmpDeletePhoto = _tmp_5 != 0;
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            // Three-state decoding that mirrors bind: NULL becomes null, 0 becomes false, and any
            // other number becomes true.
            _tmpUpload = _tmp_6 == null ? null : _tmp_6 != 0;
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
            }
            final Integer _tmpVerifiedById;
            if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
              _tmpVerifiedById = null;
            } else {
              _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
            }
            final int _tmpObjectJobTypeId;
            _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpDateKey;
            if (_cursor.isNull(_cursorIndexOfDateKey)) {
              _tmpDateKey = null;
            } else {
              _tmpDateKey = _cursor.getString(_cursorIndexOfDateKey);
            }
            // The twenty values are passed in the CheckResult constructor's parameter order, which
            // is not the same order as the INSERT column list. Reordering either one means
            // checking both.
            _item = new CheckResult(_tmpTitle,_tmpDate,_tmpResultFlagId,_tmpVerificationId,_tmpComment,_tmpDeadline,_tmpEliminationDate,_tmpSystemId,_tmpGeneratedId,_tmpMobileId,_tmpModified,_tmpRskrUser,_tmpDeletePhoto,_tmpUpload,_tmpContractorId,_tmpVerifiedById,_tmpObjectJobTypeId,_tmpObjectId,_tmpDeleted,_tmpDateKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or a converter call
          // throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CheckResult>> getCheckResultOrderedBySystem(final int objectId) {
    final String _sql = "SELECT * from check_result_table WHERE object_id=? ORDER BY systemId";
    // Pooled query with room for one argument, the object id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // objectId is bound now, when the method is called. Every later subscription of the returned
    // Single queries that same object.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<CheckResult>>() {
      @Override
      public List<CheckResult> call() throws Exception {
        // The query runs only at subscription time, so rows inserted after this method returned
        // but before subscribing are included.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * returns every table column. Only the twenty named here are read, so a column
          // added to the table and not listed here would be silently ignored.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResultFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFlagId");
          final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfEliminationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminationDate");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_job_type_id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dateKey");
          // The list has exactly as many entries as matching rows, and is empty when the object
          // has no results.
          final List<CheckResult> _result = new ArrayList<CheckResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckResult _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            // An absent date leaves the Calendar as whatever fromTimestamp returns for null. No
            // default date is substituted here.
            _tmpDate = __converters.fromTimestamp(_tmp);
            final RESULT_CHECK_ID _tmpResultFlagId;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResultFlagId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfResultFlagId);
            }
            _tmpResultFlagId = __converters.fromIntCheckResult(_tmp_1);
            final int _tmpVerificationId;
            _tmpVerificationId = _cursor.getInt(_cursorIndexOfVerificationId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Calendar _tmpDeadline;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpEliminationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEliminationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEliminationDate);
            }
            _tmpEliminationDate = __converters.fromTimestamp(_tmp_3);
            final int _tmpSystemId;
            _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            final String _tmpGeneratedId;
            if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
              _tmpGeneratedId = null;
            } else {
              _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
            }
            final String _tmpMobileId;
            if (_cursor.isNull(_cursorIndexOfMobileId)) {
              _tmpMobileId = null;
            } else {
              _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final boolean _tmpDeletePhoto;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            // deletePhoto has no NULL branch, which matches bind always storing 1 or 0.
            _tmpDeletePhoto = _tmp_5 != 0;
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            _tmpUpload = _tmp_6 == null ? null : _tmp_6 != 0;
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
            }
            final Integer _tmpVerifiedById;
            if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
              _tmpVerifiedById = null;
            } else {
              _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
            }
            final int _tmpObjectJobTypeId;
            _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpDateKey;
            if (_cursor.isNull(_cursorIndexOfDateKey)) {
              _tmpDateKey = null;
            } else {
              _tmpDateKey = _cursor.getString(_cursorIndexOfDateKey);
            }
            // Each row becomes its own new CheckResult. No instance is shared between rows or
            // between subscriptions.
            _item = new CheckResult(_tmpTitle,_tmpDate,_tmpResultFlagId,_tmpVerificationId,_tmpComment,_tmpDeadline,_tmpEliminationDate,_tmpSystemId,_tmpGeneratedId,_tmpMobileId,_tmpModified,_tmpRskrUser,_tmpDeletePhoto,_tmpUpload,_tmpContractorId,_tmpVerifiedById,_tmpObjectJobTypeId,_tmpObjectId,_tmpDeleted,_tmpDateKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per subscription, while the bound query object stays alive until
          // finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CheckResult>> getCheckResultForUpload(final boolean upload,
      final int objectId) {
    final String _sql = "SELECT * from check_result_table WHERE upload =? AND object_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is encoded exactly as bind encodes it, true as 1 and false as 0, so the
    // comparison upload = ? matches the stored values.
    _tmp = upload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Placeholder 2 is the object id, which follows placeholder 1 in the SQL text.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<CheckResult>>() {
      @Override
      public List<CheckResult> call() throws Exception {
        // Runs the two-condition query. Both conditions must hold for a row to appear.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResultFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFlagId");
          final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfEliminationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminationDate");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_job_type_id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dateKey");
          final List<CheckResult> _result = new ArrayList<CheckResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckResult _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpDate;
            // The row locals start at _tmp_1 because _tmp already holds the bound upload value.
            // The numbering has no meaning beyond naming distinct locals.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __converters.fromTimestamp(_tmp_1);
            final RESULT_CHECK_ID _tmpResultFlagId;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfResultFlagId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfResultFlagId);
            }
            _tmpResultFlagId = __converters.fromIntCheckResult(_tmp_2);
            final int _tmpVerificationId;
            _tmpVerificationId = _cursor.getInt(_cursorIndexOfVerificationId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Calendar _tmpDeadline;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __converters.fromTimestamp(_tmp_3);
            final Calendar _tmpEliminationDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEliminationDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfEliminationDate);
            }
            _tmpEliminationDate = __converters.fromTimestamp(_tmp_4);
            final int _tmpSystemId;
            _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            final String _tmpGeneratedId;
            if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
              _tmpGeneratedId = null;
            } else {
              _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
            }
            final String _tmpMobileId;
            if (_cursor.isNull(_cursorIndexOfMobileId)) {
              _tmpMobileId = null;
            } else {
              _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            }
            final Calendar _tmpModified;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_5);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final boolean _tmpDeletePhoto;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_6 != 0;
            final Boolean _tmpUpload;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfUpload);
            }
            // The decoded upload flag of every returned row equals the requested value, because
            // NULL rows were excluded by the WHERE clause.
            _tmpUpload = _tmp_7 == null ? null : _tmp_7 != 0;
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
            }
            final Integer _tmpVerifiedById;
            if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
              _tmpVerifiedById = null;
            } else {
              _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
            }
            final int _tmpObjectJobTypeId;
            _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpDateKey;
            if (_cursor.isNull(_cursorIndexOfDateKey)) {
              _tmpDateKey = null;
            } else {
              _tmpDateKey = _cursor.getString(_cursorIndexOfDateKey);
            }
            // Rows are added in cursor order. The SQL has no ORDER BY, so callers should not rely
            // on any sequence.
            _item = new CheckResult(_tmpTitle,_tmpDate,_tmpResultFlagId,_tmpVerificationId,_tmpComment,_tmpDeadline,_tmpEliminationDate,_tmpSystemId,_tmpGeneratedId,_tmpMobileId,_tmpModified,_tmpRskrUser,_tmpDeletePhoto,_tmpUpload,_tmpContractorId,_tmpVerifiedById,_tmpObjectJobTypeId,_tmpObjectId,_tmpDeleted,_tmpDateKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a converter exception does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CheckResult>> getCheckResultForManualUpload(final int objectId,
      final Calendar lastSynchronizeCalendarDate, final int resultFlagId) {
    // The comparison is strict. A row whose stored modified value equals the converted sync moment
    // exactly is not returned, while one stored a single unit later is.
    final String _sql = "SELECT * from check_result_table WHERE object_id=? AND resultFlagId=? AND modified>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    // resultFlagId is bound as a raw int and compared with the Integer that toIntCheckResult
    // stored. The caller must therefore pass the converter's numeric encoding of the flag, not
    // some other index.
    _statement.bindLong(_argIndex, resultFlagId);
    _argIndex = 3;
    final Long _tmp;
    // The moment goes through the same toTimestamp used in bind, so both sides of modified > ? use
    // one encoding. A null result binds NULL, and since modified > NULL is never true, the list
    // comes back empty.
    _tmp = __converters.toTimestamp(lastSynchronizeCalendarDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return RxRoom.createSingle(new Callable<List<CheckResult>>() {
      @Override
      public List<CheckResult> call() throws Exception {
        // Runs the three-condition query at subscription time, with the moment that was fixed when
        // this method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResultFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFlagId");
          final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfEliminationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminationDate");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_job_type_id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dateKey");
          // Empty when nothing changed since the given moment, or when the moment converted to
          // null.
          final List<CheckResult> _result = new ArrayList<CheckResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckResult _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __converters.fromTimestamp(_tmp_1);
            final RESULT_CHECK_ID _tmpResultFlagId;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfResultFlagId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfResultFlagId);
            }
            // The flag of each returned row decodes to the requested value, because the WHERE
            // clause already matched its stored number.
            _tmpResultFlagId = __converters.fromIntCheckResult(_tmp_2);
            final int _tmpVerificationId;
            _tmpVerificationId = _cursor.getInt(_cursorIndexOfVerificationId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Calendar _tmpDeadline;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __converters.fromTimestamp(_tmp_3);
            final Calendar _tmpEliminationDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEliminationDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfEliminationDate);
            }
            _tmpEliminationDate = __converters.fromTimestamp(_tmp_4);
            final int _tmpSystemId;
            _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            final String _tmpGeneratedId;
            if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
              _tmpGeneratedId = null;
            } else {
              _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
            }
            final String _tmpMobileId;
            if (_cursor.isNull(_cursorIndexOfMobileId)) {
              _tmpMobileId = null;
            } else {
              _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            }
            final Calendar _tmpModified;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            }
            // modified is decoded for the returned rows. Each one is later than the bound moment
            // in the stored Long encoding.
            _tmpModified = __converters.fromTimestamp(_tmp_5);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final boolean _tmpDeletePhoto;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_6 != 0;
            final Boolean _tmpUpload;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfUpload);
            }
            _tmpUpload = _tmp_7 == null ? null : _tmp_7 != 0;
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
            }
            final Integer _tmpVerifiedById;
            if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
              _tmpVerifiedById = null;
            } else {
              _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
            }
            final int _tmpObjectJobTypeId;
            _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpDateKey;
            if (_cursor.isNull(_cursorIndexOfDateKey)) {
              _tmpDateKey = null;
            } else {
              _tmpDateKey = _cursor.getString(_cursorIndexOfDateKey);
            }
            // Built in the constructor's own parameter order, the same as in the other read paths.
            _item = new CheckResult(_tmpTitle,_tmpDate,_tmpResultFlagId,_tmpVerificationId,_tmpComment,_tmpDeadline,_tmpEliminationDate,_tmpSystemId,_tmpGeneratedId,_tmpMobileId,_tmpModified,_tmpRskrUser,_tmpDeletePhoto,_tmpUpload,_tmpContractorId,_tmpVerifiedById,_tmpObjectJobTypeId,_tmpObjectId,_tmpDeleted,_tmpDateKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every exit from the callable, including exceptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CheckResult>> getCheckResultForObjectWithoutPhoto(final int objectId) {
    // generatedId is written with bindString, so the sort compares text. For example, "10" sorts
    // before "9", and "A2" sorts before "B1".
    final String _sql = "SELECT * from check_result_table WHERE object_id=? AND deletePhoto = 1 ORDER BY generatedId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the object id is a parameter. The deletePhoto = 1 condition is fixed in the SQL text.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<CheckResult>>() {
      @Override
      public List<CheckResult> call() throws Exception {
        // Runs the query at subscription time. Rows whose deletePhoto was stored as 0 are
        // excluded.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResultFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFlagId");
          final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfEliminationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminationDate");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_job_type_id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dateKey");
          // The list keeps the generatedId order from the cursor, so callers get the rows already
          // sorted.
          final List<CheckResult> _result = new ArrayList<CheckResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckResult _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __converters.fromTimestamp(_tmp);
            final RESULT_CHECK_ID _tmpResultFlagId;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResultFlagId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfResultFlagId);
            }
            _tmpResultFlagId = __converters.fromIntCheckResult(_tmp_1);
            final int _tmpVerificationId;
            _tmpVerificationId = _cursor.getInt(_cursorIndexOfVerificationId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Calendar _tmpDeadline;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpEliminationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEliminationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEliminationDate);
            }
            _tmpEliminationDate = __converters.fromTimestamp(_tmp_3);
            final int _tmpSystemId;
            _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            final String _tmpGeneratedId;
            if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
              _tmpGeneratedId = null;
            } else {
              _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
            }
            final String _tmpMobileId;
            if (_cursor.isNull(_cursorIndexOfMobileId)) {
              _tmpMobileId = null;
            } else {
              _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final boolean _tmpDeletePhoto;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            // Every returned row decodes to true here, because the WHERE clause required the
            // stored value 1.
            _tmpDeletePhoto = _tmp_5 != 0;
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            _tmpUpload = _tmp_6 == null ? null : _tmp_6 != 0;
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
            }
            final Integer _tmpVerifiedById;
            if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
              _tmpVerifiedById = null;
            } else {
              _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
            }
            final int _tmpObjectJobTypeId;
            _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpDateKey;
            if (_cursor.isNull(_cursorIndexOfDateKey)) {
              _tmpDateKey = null;
            } else {
              _tmpDateKey = _cursor.getString(_cursorIndexOfDateKey);
            }
            // The row's generatedId is passed through as read from the cursor, with no trimming or
            // conversion.
            _item = new CheckResult(_tmpTitle,_tmpDate,_tmpResultFlagId,_tmpVerificationId,_tmpComment,_tmpDeadline,_tmpEliminationDate,_tmpSystemId,_tmpGeneratedId,_tmpMobileId,_tmpModified,_tmpRskrUser,_tmpDeletePhoto,_tmpUpload,_tmpContractorId,_tmpVerifiedById,_tmpObjectJobTypeId,_tmpObjectId,_tmpDeleted,_tmpDateKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is released even if building a CheckResult throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CheckResult>> getCheckResultForSPPWithoutPhoto(final int contractorId,
      final int systemId, final int objectId) {
    // A row stored with contractor_id NULL never matches, because contractor_id = ? is not true
    // for NULL.
    final String _sql = "SELECT * from check_result_table WHERE object_id=? AND deletePhoto = 1 AND contractor_id=? AND systemId = ? ORDER BY generatedId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Values are bound in placeholder order, not parameter order. objectId, the third parameter,
    // fills placeholder 1, then contractorId fills 2 and systemId fills 3. Swapping conditions in
    // the SQL text means swapping these bindings too.
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contractorId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, systemId);
    return RxRoom.createSingle(new Callable<List<CheckResult>>() {
      @Override
      public List<CheckResult> call() throws Exception {
        // Runs the four-condition query when the Single is subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResultFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFlagId");
          final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfEliminationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminationDate");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_job_type_id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dateKey");
          // Empty when no row of that object, contractor and system has deletePhoto set.
          final List<CheckResult> _result = new ArrayList<CheckResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckResult _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __converters.fromTimestamp(_tmp);
            final RESULT_CHECK_ID _tmpResultFlagId;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResultFlagId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfResultFlagId);
            }
            _tmpResultFlagId = __converters.fromIntCheckResult(_tmp_1);
            final int _tmpVerificationId;
            _tmpVerificationId = _cursor.getInt(_cursorIndexOfVerificationId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Calendar _tmpDeadline;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpEliminationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEliminationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEliminationDate);
            }
            _tmpEliminationDate = __converters.fromTimestamp(_tmp_3);
            final int _tmpSystemId;
            _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            final String _tmpGeneratedId;
            if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
              _tmpGeneratedId = null;
            } else {
              _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
            }
            final String _tmpMobileId;
            if (_cursor.isNull(_cursorIndexOfMobileId)) {
              _tmpMobileId = null;
            } else {
              _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final boolean _tmpDeletePhoto;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_5 != 0;
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            // upload is decoded with its null state intact. This query does not filter on it, so
            // all three states can appear.
            _tmpUpload = _tmp_6 == null ? null : _tmp_6 != 0;
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
            }
            final Integer _tmpVerifiedById;
            if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
              _tmpVerifiedById = null;
            } else {
              _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
            }
            final int _tmpObjectJobTypeId;
            _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpDateKey;
            if (_cursor.isNull(_cursorIndexOfDateKey)) {
              _tmpDateKey = null;
            } else {
              _tmpDateKey = _cursor.getString(_cursorIndexOfDateKey);
            }
            // Each matching row becomes a new CheckResult, in generatedId order.
            _item = new CheckResult(_tmpTitle,_tmpDate,_tmpResultFlagId,_tmpVerificationId,_tmpComment,_tmpDeadline,_tmpEliminationDate,_tmpSystemId,_tmpGeneratedId,_tmpMobileId,_tmpModified,_tmpRskrUser,_tmpDeletePhoto,_tmpUpload,_tmpContractorId,_tmpVerifiedById,_tmpObjectJobTypeId,_tmpObjectId,_tmpDeleted,_tmpDateKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally keeps the cursor from outliving this subscription.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CheckResult>> getCheckResultForAddress(final int addressId) {
    final String _sql = "SELECT * from check_result_table WHERE object_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // addressId is bound to the object_id placeholder. There is no separate address column in this
    // table.
    _statement.bindLong(_argIndex, addressId);
    return RxRoom.createSingle(new Callable<List<CheckResult>>() {
      @Override
      public List<CheckResult> call() throws Exception {
        // Runs the query when the Single is subscribed, reading the twenty columns as in the other
        // object queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResultFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFlagId");
          final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfEliminationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminationDate");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_job_type_id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dateKey");
          // Sized to the number of matching rows. Empty when the object has no results.
          final List<CheckResult> _result = new ArrayList<CheckResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckResult _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __converters.fromTimestamp(_tmp);
            final RESULT_CHECK_ID _tmpResultFlagId;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResultFlagId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfResultFlagId);
            }
            _tmpResultFlagId = __converters.fromIntCheckResult(_tmp_1);
            final int _tmpVerificationId;
            _tmpVerificationId = _cursor.getInt(_cursorIndexOfVerificationId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Calendar _tmpDeadline;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpEliminationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEliminationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEliminationDate);
            }
            _tmpEliminationDate = __converters.fromTimestamp(_tmp_3);
            final int _tmpSystemId;
            _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            final String _tmpGeneratedId;
            if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
              _tmpGeneratedId = null;
            } else {
              _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
            }
            final String _tmpMobileId;
            if (_cursor.isNull(_cursorIndexOfMobileId)) {
              _tmpMobileId = null;
            } else {
              _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final boolean _tmpDeletePhoto;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            // deletePhoto may be either value here, because this query does not filter on it.
            _tmpDeletePhoto = _tmp_5 != 0;
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            _tmpUpload = _tmp_6 == null ? null : _tmp_6 != 0;
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
            }
            final Integer _tmpVerifiedById;
            if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
              _tmpVerifiedById = null;
            } else {
              _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
            }
            final int _tmpObjectJobTypeId;
            _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpDateKey;
            if (_cursor.isNull(_cursorIndexOfDateKey)) {
              _tmpDateKey = null;
            } else {
              _tmpDateKey = _cursor.getString(_cursorIndexOfDateKey);
            }
            // The constructor call receives the twenty decoded values for this row.
            _item = new CheckResult(_tmpTitle,_tmpDate,_tmpResultFlagId,_tmpVerificationId,_tmpComment,_tmpDeadline,_tmpEliminationDate,_tmpSystemId,_tmpGeneratedId,_tmpMobileId,_tmpModified,_tmpRskrUser,_tmpDeletePhoto,_tmpUpload,_tmpContractorId,_tmpVerifiedById,_tmpObjectJobTypeId,_tmpObjectId,_tmpDeleted,_tmpDateKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every exit from the callable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CheckResult getCheckResultForPhoto(final String generatedId) {
    // The argument is a LIKE pattern, not an exact key. Any % or _ inside it acts as a wildcard,
    // and SQLite's LIKE ignores ASCII case by default, so "ab" also matches "AB".
    final String _sql = "SELECT * from check_result_table WHERE generatedId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. generatedId LIKE NULL is never true, so the method returns null.
    if (generatedId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, generatedId);
    }
    // The guard is checked after binding but before the query, so no cursor is opened when it
    // fails.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately on the caller's thread. Unlike the Single-returning reads,
    // nothing here is deferred.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResultFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFlagId");
      final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
      final int _cursorIndexOfEliminationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminationDate");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
      final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
      final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
      final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
      final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_job_type_id");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dateKey");
      final CheckResult _result;
      // Only the first row is read and any further matches are ignored. With no ORDER BY, which
      // row comes first when several match is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Calendar _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        // The date is decoded with the same converter as in the list queries, so a single lookup
        // returns the same values as a list query would for that row.
        _tmpDate = __converters.fromTimestamp(_tmp);
        final RESULT_CHECK_ID _tmpResultFlagId;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfResultFlagId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfResultFlagId);
        }
        _tmpResultFlagId = __converters.fromIntCheckResult(_tmp_1);
        final int _tmpVerificationId;
        _tmpVerificationId = _cursor.getInt(_cursorIndexOfVerificationId);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final Calendar _tmpDeadline;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeadline);
        }
        _tmpDeadline = __converters.fromTimestamp(_tmp_2);
        final Calendar _tmpEliminationDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEliminationDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfEliminationDate);
        }
        _tmpEliminationDate = __converters.fromTimestamp(_tmp_3);
        final int _tmpSystemId;
        _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
        final String _tmpGeneratedId;
        if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
          _tmpGeneratedId = null;
        } else {
          _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
        }
        final String _tmpMobileId;
        if (_cursor.isNull(_cursorIndexOfMobileId)) {
          _tmpMobileId = null;
        } else {
          _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
        }
        final Calendar _tmpModified;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __converters.fromTimestamp(_tmp_4);
        final String _tmpRskrUser;
        if (_cursor.isNull(_cursorIndexOfRskrUser)) {
          _tmpRskrUser = null;
        } else {
          _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
        }
        final boolean _tmpDeletePhoto;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeletePhoto);
        // The single row's deletePhoto is decoded the same way as in the lists: any nonzero value
        // becomes true.
        _tmpDeletePhoto = _tmp_5 != 0;
        final Boolean _tmpUpload;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
        }
        _tmpUpload = _tmp_6 == null ? null : _tmp_6 != 0;
        final Integer _tmpContractorId;
        if (_cursor.isNull(_cursorIndexOfContractorId)) {
          _tmpContractorId = null;
        } else {
          _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
        }
        final Integer _tmpVerifiedById;
        if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
          _tmpVerifiedById = null;
        } else {
          _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
        }
        final int _tmpObjectJobTypeId;
        _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
        final Integer _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_7 == null ? null : _tmp_7 != 0;
        final String _tmpDateKey;
        if (_cursor.isNull(_cursorIndexOfDateKey)) {
          _tmpDateKey = null;
        } else {
          _tmpDateKey = _cursor.getString(_cursorIndexOfDateKey);
        }
        // The first matching row becomes the result, built in the constructor's parameter order.
        _result = new CheckResult(_tmpTitle,_tmpDate,_tmpResultFlagId,_tmpVerificationId,_tmpComment,_tmpDeadline,_tmpEliminationDate,_tmpSystemId,_tmpGeneratedId,_tmpMobileId,_tmpModified,_tmpRskrUser,_tmpDeletePhoto,_tmpUpload,_tmpContractorId,_tmpVerifiedById,_tmpObjectJobTypeId,_tmpObjectId,_tmpDeleted,_tmpDateKey);
      } else {
        // No matching row gives null, not an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released right away here, because no Single will run it again.
      _statement.release();
    }
  }

  @Override
  public Single<List<Calendar>> getEditDateForObject(final int objectId) {
    // An aggregate with no GROUP BY always yields exactly one row. When the object has no rows, or
    // all of its modified values are NULL, MAX yields NULL.
    final String _sql = "SELECT MAX(modified) FROM check_result_table WHERE object_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The object id is fixed when this method is called, and every subscription reads the maximum
    // for that object.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<Calendar>>() {
      @Override
      public List<Calendar> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor holds one row, so the list always gets exactly one entry.
          final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Calendar _item;
            final Long _tmp;
            // The aggregate column has no table column name to look up, so it is read by position
            // 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            // For an empty object this passes null to fromTimestamp. The list entry is whatever
            // that converter returns for null.
            _item = __converters.fromTimestamp(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per subscription, even if the converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CheckResult> getUserChecksWithId(final String id) {
    final String _sql = "SELECT * FROM check_result_table WHERE generatedId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and generatedId = NULL matches nothing, so the result is an empty list
    // rather than null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getCheckResultForPhoto this is an exact match, so % and _ in the id are ordinary
    // characters.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResultFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFlagId");
      final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
      final int _cursorIndexOfEliminationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminationDate");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
      final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
      final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
      final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
      final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_job_type_id");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dateKey");
      // Sized to the number of matching rows. More than one row may share a generatedId and all of
      // them are returned.
      final List<CheckResult> _result = new ArrayList<CheckResult>(_cursor.getCount());
      // Every matching row is mapped, in cursor order, with no ORDER BY.
      while(_cursor.moveToNext()) {
        final CheckResult _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Calendar _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __converters.fromTimestamp(_tmp);
        final RESULT_CHECK_ID _tmpResultFlagId;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfResultFlagId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfResultFlagId);
        }
        _tmpResultFlagId = __converters.fromIntCheckResult(_tmp_1);
        final int _tmpVerificationId;
        _tmpVerificationId = _cursor.getInt(_cursorIndexOfVerificationId);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final Calendar _tmpDeadline;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeadline);
        }
        _tmpDeadline = __converters.fromTimestamp(_tmp_2);
        final Calendar _tmpEliminationDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEliminationDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfEliminationDate);
        }
        _tmpEliminationDate = __converters.fromTimestamp(_tmp_3);
        final int _tmpSystemId;
        _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
        final String _tmpGeneratedId;
        if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
          _tmpGeneratedId = null;
        } else {
          _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
        }
        final String _tmpMobileId;
        if (_cursor.isNull(_cursorIndexOfMobileId)) {
          _tmpMobileId = null;
        } else {
          _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
        }
        final Calendar _tmpModified;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __converters.fromTimestamp(_tmp_4);
        final String _tmpRskrUser;
        if (_cursor.isNull(_cursorIndexOfRskrUser)) {
          _tmpRskrUser = null;
        } else {
          _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
        }
        final boolean _tmpDeletePhoto;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeletePhoto);
        // deletePhoto is decoded from 1 or 0, so any nonzero value becomes true.
        _tmpDeletePhoto = _tmp_5 != 0;
        final Boolean _tmpUpload;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
        }
        _tmpUpload = _tmp_6 == null ? null : _tmp_6 != 0;
        final Integer _tmpContractorId;
        if (_cursor.isNull(_cursorIndexOfContractorId)) {
          _tmpContractorId = null;
        } else {
          _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
        }
        final Integer _tmpVerifiedById;
        if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
          _tmpVerifiedById = null;
        } else {
          _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
        }
        final int _tmpObjectJobTypeId;
        _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
        final Integer _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_7 == null ? null : _tmp_7 != 0;
        final String _tmpDateKey;
        if (_cursor.isNull(_cursorIndexOfDateKey)) {
          _tmpDateKey = null;
        } else {
          _tmpDateKey = _cursor.getString(_cursorIndexOfDateKey);
        }
        // One new CheckResult per matching row.
        _item = new CheckResult(_tmpTitle,_tmpDate,_tmpResultFlagId,_tmpVerificationId,_tmpComment,_tmpDeadline,_tmpEliminationDate,_tmpSystemId,_tmpGeneratedId,_tmpMobileId,_tmpModified,_tmpRskrUser,_tmpDeletePhoto,_tmpUpload,_tmpContractorId,_tmpVerifiedById,_tmpObjectJobTypeId,_tmpObjectId,_tmpDeleted,_tmpDateKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released as soon as the cursor is closed, because nothing is deferred.
      _statement.release();
    }
  }

  @Override
  public void deleteCheckResultForWorkType(final ArrayList<Integer> id) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on each call because the number of placeholders depends on the list size.
    _stringBuilder.append("DELETE FROM check_result_table WHERE object_job_type_id IN (");
    final int _inputSize = id.size();
    // Appends one comma-separated ? per element. For example, a list of size 3 gives IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than through a cached SharedSQLiteStatement, because the SQL text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are filled in list order, starting at 1.
    for (Integer _item : id) {
      // A null element binds NULL, which matches no row inside IN, so it has no effect on what
      // gets deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction and is rolled back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCheckResultForObject(final ArrayList<Integer> id) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows stored with a NULL object_id are never deleted here, whatever the list contains.
    _stringBuilder.append("DELETE FROM check_result_table WHERE object_id IN (");
    final int _inputSize = id.size();
    // For example, a list of ids {4, 7} gives IN (?,?), bound with 4 and then 7.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows list order. Duplicate ids only repeat a value and delete nothing extra.
    for (Integer _item : id) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // A failure during the delete rolls back, leaving every listed object's rows in place.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO needs no converter instances supplied from outside. The Converters it
  // uses is created by its own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

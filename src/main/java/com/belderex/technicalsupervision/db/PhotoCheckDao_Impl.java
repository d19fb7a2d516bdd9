/*
 * Maps PhotoCheck objects to and from rows of check_photo_table in a Room database. Writes go
 * through one INSERT OR REPLACE adapter, whose bind method fixes the order of the 29 columns. Two
 * reusable delete statements and a transaction wrapper around the interface's default update body
 * handle the other writes. Reads build a pooled query and bind its arguments when the method is
 * called; all but the single-row lookup by file data defer execution to an RxJava Single whose
 * callable rebuilds a PhotoCheck from each cursor row. Dates, photo type and check result pass
 * through one shared Converters instance in both directions. The column list in the insert SQL,
 * the bind indexes, the cursor lookups and the PhotoCheck constructor arguments must stay in the
 * same order.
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

import com.belderex.technicalsupervision.data.PHOTO_TYPE;
import com.belderex.technicalsupervision.data.PhotoCheck;
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PhotoCheckDao directly with SQL against one RoomDatabase. Every field is assigned
 * once, in the constructor, and never reassigned. Per-call state such as bound queries, cursors
 * and acquired statements lives in locals, so one call does not leave data behind for the next.
 * The only shared mutable resources are the two reusable delete statements, which each delete
 * method acquires and releases in pairs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoCheckDao_Impl implements PhotoCheckDao {
  // Database that every statement, transaction and cursor in the class runs against. The caller
  // supplies it to the constructor, and the three statement holders below keep their own reference
  // to it.
  private final RoomDatabase __db;

  // Compiles and binds the INSERT OR REPLACE statement used by both insert methods. The compiled
  // statement is reused between calls, so bind must overwrite all 29 parameters every time. It
  // does this by binding either a value or NULL at every index from 1 to 29, so no value from an
  // earlier object can leak into the next insert.
  private final EntityInsertionAdapter<PhotoCheck> __insertionAdapterOfPhotoCheck;

  // Single Converters instance shared by every bind and every read in the class. It turns Calendar
  // values into Long timestamps and PHOTO_TYPE and RESULT_CHECK_ID values into Integer codes, and
  // back again. Whatever integer form it writes is the form that the photoType comparisons in
  // getPhotoCheckForCurrentStage and getPhotoCheckForAccept must match.
  private final Converters __converters = new Converters();

  // Reusable statement that deletes rows by object_id. acquire hands out the cached compiled
  // statement, and release gives it back for the next caller. Every acquire must therefore be
  // matched by a release, which deletePhotoCheckForObject does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeletePhotoCheckForObject;

  // Reusable statement that purges rows whose deleted column is 1. It has no parameters, so
  // deletePhotoCheck can execute it as soon as it is acquired, without binding anything.
  private final SharedSQLiteStatement __preparedStmtOfDeletePhotoCheck;

  // Creates the three statement holders up front, but none of their SQL is compiled here. Each
  // holder calls createQuery the first time it is acquired. The database must already be
  // constructed, because each holder keeps the reference passed in.
  public PhotoCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoCheck = new EntityInsertionAdapter<PhotoCheck>(__db) {
      @Override
      public String createQuery() {
        // The column names and the 29 placeholders must line up one to one with the indexes used
        // in bind: index 1 is id, 8 is mainPhoto, 10 is created, 12 is photoType, 24 is upload, 25
        // is object_id, 28 is deleted and 29 is path. With OR REPLACE, a row that collides with an
        // existing one on its primary key or a unique index is deleted, and the new values are
        // written in its place, so the insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `check_photo_table` (`id`,`title`,`description`,`fkrFlat`,`entrance`,`floor`,`verificationResult`,`mainPhoto`,`extPhotoId`,`created`,`verificationPhotoBeforeId`,`photoType`,`imageCreateDate`,`checkResultId`,`fileId`,`objectName`,`latitude`,`longitude`,`modified`,`rskrUser`,`userId`,`objectJobTypeId`,`photoStageVerification`,`upload`,`object_id`,`fileData`,`fileType`,`deleted`,`path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoCheck value) {
        // id comes from a primitive getter and is bound as given, with no null branch. Indexes are
        // 1-based and follow the placeholder order of the query above.
        stmt.bindLong(1, value.getId());
        // Nullable text columns all follow this pattern: bindNull when the getter returns null,
        // and bindString otherwise. Android's bindString rejects a null argument, which is why
        // every reference-typed getter is tested before binding.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // fkrFlat, entrance and floor come from primitive getters, so these three columns are
        // never written as NULL. The readers fetch them back with getInt and no null check.
        stmt.bindLong(4, value.getFkrFlat());
        stmt.bindLong(5, value.getEntrance());
        stmt.bindLong(6, value.getFloor());
        // verificationResult is the text column that getPhotoCheckForCurrentStage compares with
        // its mobileId argument and that getPhotoCheckDeleted checks against its first list.
        if (value.getVerificationResult() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVerificationResult());
        }
        final int _tmp;
        // mainPhoto is a non-nullable boolean stored as 1 for true and 0 for false. On the way
        // back, the readers treat any non-zero stored value as true.
        _tmp = value.getMainPhoto() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getExtPhotoId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtPhotoId());
        }
        final Long _tmp_1;
        // Dates go through the converter first, and its Long result decides which branch runs. A
        // null Calendar, or any value the converter maps to null, is stored as SQL NULL in column
        // 10. The same happens for imageCreateDate at 13 and modified at 19.
        _tmp_1 = __converters.toTimestamp(value.getCreated());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getVerificationPhotoBeforeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVerificationPhotoBeforeId());
        }
        final Integer _tmp_2;
        // photoType is stored as the converter's Integer code, not as an enum name. The literal in
        // getPhotoCheckForAccept and the IN list in getPhotoCheckForCurrentStage are compared with
        // this stored integer, so any change to the converter's mapping changes which rows those
        // queries return.
        _tmp_2 = __converters.toIntPhotoType(value.getPhotoType());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __converters.toTimestamp(value.getImageCreateDate());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4;
        // checkResultId goes through its own converter to an Integer code in column 14. NULL is
        // stored when the converter returns null.
        _tmp_4 = __converters.toIntCheckResult(value.getCheckResultId());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        if (value.getFileId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFileId());
        }
        if (value.getObjectName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getObjectName());
        }
        // Latitude and longitude are boxed Doubles bound with bindDouble. A missing coordinate is
        // therefore kept as NULL rather than 0.0, and the readers restore it as a Java null.
        if (value.getLatitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getLongitude());
        }
        final Long _tmp_5;
        _tmp_5 = __converters.toTimestamp(value.getModified());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        if (value.getRskrUser() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRskrUser());
        }
        // userId and objectJobTypeId are nullable Integers bound as longs. getPhotoCheckForUpload
        // requires userId to be non-NULL. getPhotoCheckForAccept and getPhotoCheckForWorkType
        // filter on objectJobTypeId, so a row saved with null there is invisible to both.
        if (value.getUserId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getUserId());
        }
        if (value.getObjectJobTypeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getObjectJobTypeId());
        }
        if (value.getPhotoStageVerification() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPhotoStageVerification());
        }
        final Integer _tmp_6;
        final Boolean _tmp_7;
        // upload is a three-state Boolean and is first collapsed to a nullable Integer: null stays
        // null, true becomes 1 and false becomes 0. The second step then binds NULL or that
        // number, so the three states remain distinct in the column.
        _tmp_7 = value.getUpload();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_6);
        }
        // object_id is the column that getPhotoCheckForObject, getPhotoCheckForUpload,
        // getNewPhotoCheck and deletePhotoCheckForObject filter on. A null objectId stores NULL,
        // which no object_id comparison matches.
        if (value.getObjectId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getObjectId());
        }
        if (value.getFileData() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFileData());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFileType());
        }
        final Integer _tmp_8;
        final Boolean _tmp_9;
        // deleted uses the same null, 1 and 0 encoding as upload. deletePhotoCheck removes only
        // the rows where this column is 1. Storing true marks the row for that purge, while null
        // or false keeps it.
        _tmp_9 = value.getDeleted();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_8);
        }
        // path is the last parameter, index 29. getPhotoCheckForUpload skips rows where it is
        // NULL, and getPhotoCheckPath does not consult it.
        if (value.getPath() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPath());
        }
      }
    };
    // Removes every row whose object_id equals the bound value. The SQL is compiled once on first
    // acquire and rebound on each call.
    this.__preparedStmtOfDeletePhotoCheckForObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from check_photo_table WHERE object_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePhotoCheck = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows whose deleted column is exactly 1. Rows holding NULL or 0 in that
        // column are kept.
        final String _query = "DELETE FROM check_photo_table WHERE deleted=1";
        return _query;
      }
    };
  }

  // Inserts or replaces one PhotoCheck and returns the row id that SQLite reports for the written
  // row. The insert runs inside its own transaction, so a failure while binding or executing
  // leaves the table unchanged.
  @Override
  public long insertPhotoCheck(final PhotoCheck photoCheck) {
    // Room's guard that throws if this blocking method is called while a suspending transaction is
    // active, before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPhotoCheck.insertAndReturnId(photoCheck);
      // Marking success before endTransaction is what makes the insert commit. If
      // insertAndReturnId throws, this line is skipped, and the finally block ends the transaction
      // without success, which rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so either every element is written or, if any
  // bind or insert throws, none are. If two elements collide on a key, the later one in iteration
  // order replaces the earlier one because of OR REPLACE.
  @Override
  public List<Long> insertPhotoCheckList(final ArrayList<PhotoCheck> photoCheck) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the list's iteration order. For example, a list of three objects
      // gives three ids, the first belonging to the first element. An empty list returns an empty
      // id list and commits an empty transaction.
      List<Long> _result = __insertionAdapterOfPhotoCheck.insertAndReturnIdsList(photoCheck);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default updatePhotoCheck body inside one transaction and returns that
  // body's boolean result. This instance is passed as the receiver, so any DAO calls the body
  // makes run on this object. Their own transactions nest inside this outer one.
  @Override
  public boolean updatePhotoCheck(final ArrayList<PhotoCheck> list) {
    __db.beginTransaction();
    try {
      boolean _result = PhotoCheckDao.DefaultImpls.updatePhotoCheck(PhotoCheckDao_Impl.this, list);
      // If the default body throws, success is never marked, and the finally block ends the outer
      // transaction unsuccessfully. Any writes made through this DAO during the call are then
      // rolled back together.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row belonging to one object. The shared statement is acquired and bound before
  // the transaction opens. An objectId with no matching rows deletes nothing and raises no error.
  @Override
  public void deletePhotoCheckForObject(final int objectId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement if it is free, and otherwise a freshly
    // compiled one, so overlapping calls do not share bound values.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotoCheckForObject.acquire();
    int _argIndex = 1;
    // object_id=? is the only placeholder, so the id always goes to index 1.
    _stmt.bindLong(_argIndex, objectId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That count is discarded here, and
      // the method returns nothing, so callers cannot tell how many rows were deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits after endTransaction and inside finally, so the cached statement goes back to
      // its holder even when the delete throws. Without it, later calls would each compile a new
      // statement instead of reusing this one.
      __preparedStmtOfDeletePhotoCheckForObject.release(_stmt);
    }
  }

  // Purges every row flagged deleted=1 in one transaction. Because the statement has no
  // parameters, the acquired statement is executed as it is.
  @Override
  public void deletePhotoCheck() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotoCheck.acquire();
    __db.beginTransaction();
    try {
      // As with the per-object delete, the affected row count is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePhotoCheck.release(_stmt);
    }
  }

  // Returns every row of the table as a Single. Nothing is read when this method is called. The
  // query runs each time the Single is subscribed, and with no ORDER BY the rows come back in
  // whatever order SQLite scans them.
  @Override
  public Single<List<PhotoCheck>> getPhotoCheck() {
    final String _sql = "SELECT * from check_photo_table";
    // Takes a pooled query object sized for zero arguments. It stays checked out until finalize
    // below runs, not when a read finishes, because the same Single may be subscribed more than
    // once and each subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs call() on the thread that performs the subscription. An exception thrown
    // while querying or converting is delivered to the subscriber as an error, not thrown from
    // this method.
    return RxRoom.createSingle(new Callable<List<PhotoCheck>>() {
      @Override
      public List<PhotoCheck> call() throws Exception {
        // The false argument reads from the live cursor rather than a copied one, and the null
        // cancellation signal means the read cannot be aborted once it starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query, before the loop. getColumnIndexOrThrow
          // throws if the result lacks any of these names, which makes the Single fail instead of
          // producing half-filled objects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFkrFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "fkrFlat");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationResult");
          final int _cursorIndexOfMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhoto");
          final int _cursorIndexOfExtPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPhotoId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfVerificationPhotoBeforeId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationPhotoBeforeId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
          final int _cursorIndexOfCheckResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResultId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobTypeId");
          final int _cursorIndexOfPhotoStageVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStageVerification");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // The cursor's row count presizes the list. An empty table gives an empty list, not
          // null, so a successful Single carries a list even when there are no rows.
          final List<PhotoCheck> _result = new ArrayList<PhotoCheck>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false when the rows run out.
          while (_cursor.moveToNext()) {
            final PhotoCheck _item;
            final int _tmpId;
            // id, fkrFlat, entrance and floor are read with getInt and no null check. On an
            // Android cursor, a stored NULL in such a column reads back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // Text columns are checked with isNull first, so a stored NULL becomes a Java null and
            // the PhotoCheck sees the same absence that bind wrote.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpFkrFlat;
            _tmpFkrFlat = _cursor.getInt(_cursorIndexOfFkrFlat);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            final String _tmpVerificationResult;
            if (_cursor.isNull(_cursorIndexOfVerificationResult)) {
              _tmpVerificationResult = null;
            } else {
              _tmpVerificationResult = _cursor.getString(_cursorIndexOfVerificationResult);
            }
            final boolean _tmpMainPhoto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMainPhoto);
            // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
            // would also give true.
            _tmpMainPhoto = _tmp != 0;
            final String _tmpExtPhotoId;
            if (_cursor.isNull(_cursorIndexOfExtPhotoId)) {
              _tmpExtPhotoId = null;
            } else {
              _tmpExtPhotoId = _cursor.getString(_cursorIndexOfExtPhotoId);
            }
            final Calendar _tmpCreated;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            }
            // The raw long, or null when the column is NULL, goes to the converter to rebuild the
            // Calendar. A NULL column reaches fromTimestamp as null, and the field gets whatever
            // the converter returns for that.
            _tmpCreated = __converters.fromTimestamp(_tmp_1);
            final String _tmpVerificationPhotoBeforeId;
            if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
              _tmpVerificationPhotoBeforeId = null;
            } else {
              _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
            }
            final PHOTO_TYPE _tmpPhotoType;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhotoType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPhotoType);
            }
            // photoType and checkResultId are read as Integers and mapped back to enums by the
            // converter. bind wrote them with the opposite converter methods, so a correct round
            // trip depends on both directions agreeing.
            _tmpPhotoType = __converters.fromIntPhotoType(_tmp_2);
            final Calendar _tmpImageCreateDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfImageCreateDate);
            }
            _tmpImageCreateDate = __converters.fromTimestamp(_tmp_3);
            final RESULT_CHECK_ID _tmpCheckResultId;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCheckResultId);
            }
            _tmpCheckResultId = __converters.fromIntCheckResult(_tmp_4);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpObjectName;
            if (_cursor.isNull(_cursorIndexOfObjectName)) {
              _tmpObjectName = null;
            } else {
              _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // Latitude is read with getDouble only when the column is not NULL, so a coordinate
              // stored as NULL comes back as null and not 0.0.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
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
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpObjectJobTypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobTypeId)) {
              _tmpObjectJobTypeId = null;
            } else {
              _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            }
            final String _tmpPhotoStageVerification;
            if (_cursor.isNull(_cursorIndexOfPhotoStageVerification)) {
              _tmpPhotoStageVerification = null;
            } else {
              _tmpPhotoStageVerification = _cursor.getString(_cursorIndexOfPhotoStageVerification);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_6 == null) {
              _tmpUpload = null;
            } else {
              // upload and deleted are decoded in two steps so that all three states survive: NULL
              // becomes null, 0 becomes false, and any other integer becomes true. For example, a
              // row written with upload=false stores 0 and reads back as Boolean.FALSE.
              _tmpUpload = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final String _tmpFileData;
            if (_cursor.isNull(_cursorIndexOfFileData)) {
              _tmpFileData = null;
            } else {
              _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_7 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_7 != 0;
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            // The constructor arguments follow the column order of the insert query. Adding or
            // moving a column means updating the insert SQL, the bind indexes, the cursor lookups
            // and this call together, in every reader of the class.
            _item = new PhotoCheck(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpImageCreateDate,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpObjectId,_tmpFileData,_tmpFileType,_tmpDeleted,_tmpPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even if a conversion throws. The query object
          // is not released here, because later subscriptions reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object when the callable is garbage-collected. This is the only
        // point where a query handed to a Single goes back to the pool.
        _statement.release();
      }
    });
  }

  // Same row mapping as getPhotoCheck, limited to one object_id. The id is bound when this method
  // is called, so every later subscription to the returned Single queries the value given here.
  @Override
  public Single<List<PhotoCheck>> getPhotoCheckForObject(final int objectId) {
    final String _sql = "SELECT * from check_photo_table WHERE object_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // objectId is the single argument, at index 1 of object_id=?. An id with no rows makes the
    // Single succeed with an empty list.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<PhotoCheck>>() {
      @Override
      public List<PhotoCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // From here on, the decoding matches getPhotoCheck field for field. Only the SQL and its
          // bound argument differ.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFkrFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "fkrFlat");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationResult");
          final int _cursorIndexOfMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhoto");
          final int _cursorIndexOfExtPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPhotoId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfVerificationPhotoBeforeId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationPhotoBeforeId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
          final int _cursorIndexOfCheckResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResultId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobTypeId");
          final int _cursorIndexOfPhotoStageVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStageVerification");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final List<PhotoCheck> _result = new ArrayList<PhotoCheck>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoCheck _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpFkrFlat;
            _tmpFkrFlat = _cursor.getInt(_cursorIndexOfFkrFlat);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            final String _tmpVerificationResult;
            if (_cursor.isNull(_cursorIndexOfVerificationResult)) {
              _tmpVerificationResult = null;
            } else {
              _tmpVerificationResult = _cursor.getString(_cursorIndexOfVerificationResult);
            }
            final boolean _tmpMainPhoto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMainPhoto);
            _tmpMainPhoto = _tmp != 0;
            final String _tmpExtPhotoId;
            if (_cursor.isNull(_cursorIndexOfExtPhotoId)) {
              _tmpExtPhotoId = null;
            } else {
              _tmpExtPhotoId = _cursor.getString(_cursorIndexOfExtPhotoId);
            }
            final Calendar _tmpCreated;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __converters.fromTimestamp(_tmp_1);
            final String _tmpVerificationPhotoBeforeId;
            if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
              _tmpVerificationPhotoBeforeId = null;
            } else {
              _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
            }
            final PHOTO_TYPE _tmpPhotoType;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhotoType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPhotoType);
            }
            _tmpPhotoType = __converters.fromIntPhotoType(_tmp_2);
            final Calendar _tmpImageCreateDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfImageCreateDate);
            }
            _tmpImageCreateDate = __converters.fromTimestamp(_tmp_3);
            final RESULT_CHECK_ID _tmpCheckResultId;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCheckResultId);
            }
            _tmpCheckResultId = __converters.fromIntCheckResult(_tmp_4);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpObjectName;
            if (_cursor.isNull(_cursorIndexOfObjectName)) {
              _tmpObjectName = null;
            } else {
              _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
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
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpObjectJobTypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobTypeId)) {
              _tmpObjectJobTypeId = null;
            } else {
              _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            }
            final String _tmpPhotoStageVerification;
            if (_cursor.isNull(_cursorIndexOfPhotoStageVerification)) {
              _tmpPhotoStageVerification = null;
            } else {
              _tmpPhotoStageVerification = _cursor.getString(_cursorIndexOfPhotoStageVerification);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_6 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final String _tmpFileData;
            if (_cursor.isNull(_cursorIndexOfFileData)) {
              _tmpFileData = null;
            } else {
              _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_7 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_7 != 0;
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item = new PhotoCheck(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpImageCreateDate,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpObjectId,_tmpFileData,_tmpFileType,_tmpDeleted,_tmpPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in getPhotoCheck, only the cursor is closed per subscription; the query object
          // waits for finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the rows for one object whose upload flag equals the argument and whose path and
  // userId are both present.
  @Override
  public Single<List<PhotoCheck>> getPhotoCheckForUpload(final boolean upload, final int objectId) {
    // path IS NOT NULL and userId IS NOT NULL drop rows that lack either value, whatever their
    // upload flag. Because upload is compared with 1 or 0, a row whose upload is NULL matches
    // neither upload=true nor upload=false.
    final String _sql = "SELECT * from check_photo_table WHERE upload =? AND object_id=? AND path IS NOT NULL AND userId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is converted to the same 1 or 0 form that bind writes. For example, the
    // arguments (true, 42) bind 1 at index 1 and 42 at index 2, which selects rows with upload=1
    // and object_id=42.
    _tmp = upload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<PhotoCheck>>() {
      @Override
      public List<PhotoCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFkrFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "fkrFlat");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationResult");
          final int _cursorIndexOfMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhoto");
          final int _cursorIndexOfExtPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPhotoId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfVerificationPhotoBeforeId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationPhotoBeforeId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
          final int _cursorIndexOfCheckResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResultId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobTypeId");
          final int _cursorIndexOfPhotoStageVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStageVerification");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final List<PhotoCheck> _result = new ArrayList<PhotoCheck>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoCheck _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpFkrFlat;
            _tmpFkrFlat = _cursor.getInt(_cursorIndexOfFkrFlat);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            final String _tmpVerificationResult;
            if (_cursor.isNull(_cursorIndexOfVerificationResult)) {
              _tmpVerificationResult = null;
            } else {
              _tmpVerificationResult = _cursor.getString(_cursorIndexOfVerificationResult);
            }
            final boolean _tmpMainPhoto;
            final int _tmp_1;
            // The decoding mirrors getPhotoCheck. mainPhoto uses _tmp_1 here only because _tmp
            // already holds the bound upload flag in the enclosing method.
            _tmp_1 = _cursor.getInt(_cursorIndexOfMainPhoto);
            _tmpMainPhoto = _tmp_1 != 0;
            final String _tmpExtPhotoId;
            if (_cursor.isNull(_cursorIndexOfExtPhotoId)) {
              _tmpExtPhotoId = null;
            } else {
              _tmpExtPhotoId = _cursor.getString(_cursorIndexOfExtPhotoId);
            }
            final Calendar _tmpCreated;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __converters.fromTimestamp(_tmp_2);
            final String _tmpVerificationPhotoBeforeId;
            if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
              _tmpVerificationPhotoBeforeId = null;
            } else {
              _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
            }
            final PHOTO_TYPE _tmpPhotoType;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPhotoType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfPhotoType);
            }
            _tmpPhotoType = __converters.fromIntPhotoType(_tmp_3);
            final Calendar _tmpImageCreateDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfImageCreateDate);
            }
            _tmpImageCreateDate = __converters.fromTimestamp(_tmp_4);
            final RESULT_CHECK_ID _tmpCheckResultId;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCheckResultId);
            }
            _tmpCheckResultId = __converters.fromIntCheckResult(_tmp_5);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpObjectName;
            if (_cursor.isNull(_cursorIndexOfObjectName)) {
              _tmpObjectName = null;
            } else {
              _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Calendar _tmpModified;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_6);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpObjectJobTypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobTypeId)) {
              _tmpObjectJobTypeId = null;
            } else {
              _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            }
            final String _tmpPhotoStageVerification;
            if (_cursor.isNull(_cursorIndexOfPhotoStageVerification)) {
              _tmpPhotoStageVerification = null;
            } else {
              _tmpPhotoStageVerification = _cursor.getString(_cursorIndexOfPhotoStageVerification);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_7 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_7 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final String _tmpFileData;
            if (_cursor.isNull(_cursorIndexOfFileData)) {
              _tmpFileData = null;
            } else {
              _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_8 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_8 != 0;
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item = new PhotoCheck(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpImageCreateDate,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpObjectId,_tmpFileData,_tmpFileType,_tmpDeleted,_tmpPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here leaves the two bound arguments in place for any later
          // subscription.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the rows created after a given date for any of the listed objects, limited to rows
  // that carry fileData. The SQL is assembled when the method is called, because the number of
  // placeholders depends on the size of objectIds.
  @Override
  public Single<List<PhotoCheck>> getNewPhotoCheck(final Calendar date,
      final List<Integer> objectIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // SQLite matches column names without regard to case, so Created here is the created column
    // that bind writes at index 10.
    _stringBuilder.append("SELECT * from check_photo_table WHERE Created >");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND object_id in (");
    final int _inputSize = objectIds.size();
    // appendPlaceholders writes one comma-separated ? per id. With three ids the text becomes
    // object_id in (?,?,?). With an empty list the parentheses stay empty, which SQLite accepts,
    // and nothing matches.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND fileData IS NOT NULL");
    final String _sql = _stringBuilder.toString();
    // One slot for the date plus one per id. For example, three ids give an argument count of 4,
    // with the date at index 1 and the ids at indexes 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final Long _tmp;
    // The date goes through the same converter that bind uses, so both sides of the comparison
    // share one encoding. A null result binds NULL, and since created > NULL is never true, the
    // Single then succeeds with an empty list.
    _tmp = __converters.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // Binds the ids in iteration order, starting at index 2. A null element binds NULL, which an
    // IN comparison never matches, so it selects nothing and raises no error.
    for (Integer _item : objectIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<PhotoCheck>>() {
      @Override
      public List<PhotoCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFkrFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "fkrFlat");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationResult");
          final int _cursorIndexOfMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhoto");
          final int _cursorIndexOfExtPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPhotoId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfVerificationPhotoBeforeId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationPhotoBeforeId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
          final int _cursorIndexOfCheckResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResultId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobTypeId");
          final int _cursorIndexOfPhotoStageVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStageVerification");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // Row decoding from here matches getPhotoCheck. Only rows that passed the fileData IS
          // NOT NULL filter arrive, so fileData is non-null in each object returned.
          final List<PhotoCheck> _result = new ArrayList<PhotoCheck>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoCheck _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpFkrFlat;
            _tmpFkrFlat = _cursor.getInt(_cursorIndexOfFkrFlat);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            final String _tmpVerificationResult;
            if (_cursor.isNull(_cursorIndexOfVerificationResult)) {
              _tmpVerificationResult = null;
            } else {
              _tmpVerificationResult = _cursor.getString(_cursorIndexOfVerificationResult);
            }
            final boolean _tmpMainPhoto;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMainPhoto);
            _tmpMainPhoto = _tmp_1 != 0;
            final String _tmpExtPhotoId;
            if (_cursor.isNull(_cursorIndexOfExtPhotoId)) {
              _tmpExtPhotoId = null;
            } else {
              _tmpExtPhotoId = _cursor.getString(_cursorIndexOfExtPhotoId);
            }
            final Calendar _tmpCreated;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __converters.fromTimestamp(_tmp_2);
            final String _tmpVerificationPhotoBeforeId;
            if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
              _tmpVerificationPhotoBeforeId = null;
            } else {
              _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
            }
            final PHOTO_TYPE _tmpPhotoType;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPhotoType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfPhotoType);
            }
            _tmpPhotoType = __converters.fromIntPhotoType(_tmp_3);
            final Calendar _tmpImageCreateDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfImageCreateDate);
            }
            _tmpImageCreateDate = __converters.fromTimestamp(_tmp_4);
            final RESULT_CHECK_ID _tmpCheckResultId;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCheckResultId);
            }
            _tmpCheckResultId = __converters.fromIntCheckResult(_tmp_5);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpObjectName;
            if (_cursor.isNull(_cursorIndexOfObjectName)) {
              _tmpObjectName = null;
            } else {
              _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Calendar _tmpModified;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_6);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpObjectJobTypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobTypeId)) {
              _tmpObjectJobTypeId = null;
            } else {
              _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            }
            final String _tmpPhotoStageVerification;
            if (_cursor.isNull(_cursorIndexOfPhotoStageVerification)) {
              _tmpPhotoStageVerification = null;
            } else {
              _tmpPhotoStageVerification = _cursor.getString(_cursorIndexOfPhotoStageVerification);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_7 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_7 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final String _tmpFileData;
            if (_cursor.isNull(_cursorIndexOfFileData)) {
              _tmpFileData = null;
            } else {
              _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_8 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_8 != 0;
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item_1 = new PhotoCheck(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpImageCreateDate,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpObjectId,_tmpFileData,_tmpFileType,_tmpDeleted,_tmpPath);
            _result.add(_item_1);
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

  // Looks up one row synchronously, on the calling thread, and returns either the first match or
  // null. The argument is compared with the fileData column, not with path.
  @Override
  public PhotoCheck getPhotoCheckPath(final String path) {
    // LIKE treats % and _ in the argument as wildcards and, in SQLite's default setup, ignores
    // ASCII case. Without wildcards it acts as a case-insensitive equality, so both 'A.jpg' and
    // 'a.jpg' match a stored 'a.jpg'.
    final String _sql = "SELECT * from check_photo_table WHERE fileData LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. Because fileData LIKE NULL is never true, the method then
    // returns null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // Same guard as the insert methods. Because this read runs at once rather than inside a
    // Single, it is checked before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFkrFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "fkrFlat");
      final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationResult");
      final int _cursorIndexOfMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhoto");
      final int _cursorIndexOfExtPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPhotoId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfVerificationPhotoBeforeId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationPhotoBeforeId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
      final int _cursorIndexOfCheckResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResultId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobTypeId");
      final int _cursorIndexOfPhotoStageVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStageVerification");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final PhotoCheck _result;
      // Only the first row is decoded. With no ORDER BY, SQLite decides which of several matching
      // rows comes first. When the cursor is empty, moveToFirst returns false and the else branch
      // yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpFkrFlat;
        _tmpFkrFlat = _cursor.getInt(_cursorIndexOfFkrFlat);
        final int _tmpEntrance;
        _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
        final int _tmpFloor;
        _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
        final String _tmpVerificationResult;
        if (_cursor.isNull(_cursorIndexOfVerificationResult)) {
          _tmpVerificationResult = null;
        } else {
          _tmpVerificationResult = _cursor.getString(_cursorIndexOfVerificationResult);
        }
        final boolean _tmpMainPhoto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMainPhoto);
        _tmpMainPhoto = _tmp != 0;
        final String _tmpExtPhotoId;
        if (_cursor.isNull(_cursorIndexOfExtPhotoId)) {
          _tmpExtPhotoId = null;
        } else {
          _tmpExtPhotoId = _cursor.getString(_cursorIndexOfExtPhotoId);
        }
        final Calendar _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __converters.fromTimestamp(_tmp_1);
        final String _tmpVerificationPhotoBeforeId;
        if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
          _tmpVerificationPhotoBeforeId = null;
        } else {
          _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
        }
        final PHOTO_TYPE _tmpPhotoType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPhotoType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPhotoType);
        }
        _tmpPhotoType = __converters.fromIntPhotoType(_tmp_2);
        final Calendar _tmpImageCreateDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfImageCreateDate);
        }
        _tmpImageCreateDate = __converters.fromTimestamp(_tmp_3);
        final RESULT_CHECK_ID _tmpCheckResultId;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCheckResultId);
        }
        _tmpCheckResultId = __converters.fromIntCheckResult(_tmp_4);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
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
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpObjectJobTypeId;
        if (_cursor.isNull(_cursorIndexOfObjectJobTypeId)) {
          _tmpObjectJobTypeId = null;
        } else {
          _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
        }
        final String _tmpPhotoStageVerification;
        if (_cursor.isNull(_cursorIndexOfPhotoStageVerification)) {
          _tmpPhotoStageVerification = null;
        } else {
          _tmpPhotoStageVerification = _cursor.getString(_cursorIndexOfPhotoStageVerification);
        }
        final Boolean _tmpUpload;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
        }
        if (_tmp_6 == null) {
          _tmpUpload = null;
        } else {
          _tmpUpload = _tmp_6 != 0;
        }
        final Integer _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        }
        final String _tmpFileData;
        if (_cursor.isNull(_cursorIndexOfFileData)) {
          _tmpFileData = null;
        } else {
          _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
        }
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp_7 == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp_7 != 0;
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result = new PhotoCheck(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpImageCreateDate,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpObjectId,_tmpFileData,_tmpFileType,_tmpDeleted,_tmpPath);
      } else {
        // No row matched, so null is returned instead of an exception. Callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the readers that return a Single, this method releases the query object here,
      // because the query has already run and nothing will reuse it.
      _statement.release();
    }
  }

  // Returns the rows whose verificationResult equals the given id and whose photoType is one of
  // the listed codes. The list holds raw Integers, so callers must pass codes in the converter's
  // stored form, not enum values.
  @Override
  public Single<List<PhotoCheck>> getPhotoCheckForCurrentStage(final String mobileId,
      final ArrayList<Integer> photoType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // mobileId is compared with verificationResult, the text column that bind writes at index 7.
    _stringBuilder.append("SELECT * from check_photo_table WHERE verificationResult=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND photoType IN (");
    final int _inputSize = photoType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for mobileId plus one per type code. For example, types [1, 2] end the SQL with
    // photoType IN (?,?), give an argument count of 3, and put mobileId at index 1 and the codes
    // at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null mobileId binds NULL, and verificationResult = NULL is never true in SQL. No rows come
    // back, even those whose verificationResult is itself NULL.
    if (mobileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileId);
    }
    _argIndex = 2;
    // Codes are bound from index 2 in list order. A null entry binds NULL and matches nothing. An
    // empty list leaves IN () with no codes, so no row qualifies.
    for (Integer _item : photoType) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<PhotoCheck>>() {
      @Override
      public List<PhotoCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFkrFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "fkrFlat");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationResult");
          final int _cursorIndexOfMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhoto");
          final int _cursorIndexOfExtPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPhotoId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfVerificationPhotoBeforeId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationPhotoBeforeId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
          final int _cursorIndexOfCheckResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResultId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobTypeId");
          final int _cursorIndexOfPhotoStageVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStageVerification");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // The decoding matches getPhotoCheck, and rows arrive in whatever order SQLite scans
          // them.
          final List<PhotoCheck> _result = new ArrayList<PhotoCheck>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoCheck _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpFkrFlat;
            _tmpFkrFlat = _cursor.getInt(_cursorIndexOfFkrFlat);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            final String _tmpVerificationResult;
            if (_cursor.isNull(_cursorIndexOfVerificationResult)) {
              _tmpVerificationResult = null;
            } else {
              _tmpVerificationResult = _cursor.getString(_cursorIndexOfVerificationResult);
            }
            final boolean _tmpMainPhoto;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMainPhoto);
            _tmpMainPhoto = _tmp_1 != 0;
            final String _tmpExtPhotoId;
            if (_cursor.isNull(_cursorIndexOfExtPhotoId)) {
              _tmpExtPhotoId = null;
            } else {
              _tmpExtPhotoId = _cursor.getString(_cursorIndexOfExtPhotoId);
            }
            final Calendar _tmpCreated;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __converters.fromTimestamp(_tmp_2);
            final String _tmpVerificationPhotoBeforeId;
            if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
              _tmpVerificationPhotoBeforeId = null;
            } else {
              _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
            }
            final PHOTO_TYPE _tmpPhotoType;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPhotoType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfPhotoType);
            }
            _tmpPhotoType = __converters.fromIntPhotoType(_tmp_3);
            final Calendar _tmpImageCreateDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfImageCreateDate);
            }
            _tmpImageCreateDate = __converters.fromTimestamp(_tmp_4);
            final RESULT_CHECK_ID _tmpCheckResultId;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCheckResultId);
            }
            _tmpCheckResultId = __converters.fromIntCheckResult(_tmp_5);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpObjectName;
            if (_cursor.isNull(_cursorIndexOfObjectName)) {
              _tmpObjectName = null;
            } else {
              _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Calendar _tmpModified;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_6);
            final String _tmpRskrUser;
            if (_cursor.isNull(_cursorIndexOfRskrUser)) {
              _tmpRskrUser = null;
            } else {
              _tmpRskrUser = _cursor.getString(_cursorIndexOfRskrUser);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpObjectJobTypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobTypeId)) {
              _tmpObjectJobTypeId = null;
            } else {
              _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            }
            final String _tmpPhotoStageVerification;
            if (_cursor.isNull(_cursorIndexOfPhotoStageVerification)) {
              _tmpPhotoStageVerification = null;
            } else {
              _tmpPhotoStageVerification = _cursor.getString(_cursorIndexOfPhotoStageVerification);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_7 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_7 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final String _tmpFileData;
            if (_cursor.isNull(_cursorIndexOfFileData)) {
              _tmpFileData = null;
            } else {
              _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_8 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_8 != 0;
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item_1 = new PhotoCheck(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpImageCreateDate,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpObjectId,_tmpFileData,_tmpFileType,_tmpDeleted,_tmpPath);
            _result.add(_item_1);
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

  // Returns the rows for one objectJobTypeId whose stored photoType code is the literal 3. The
  // literal is compared with the integer that the converter writes at bind index 12, so the rows
  // this returns depend on that converter's mapping.
  @Override
  public Single<List<PhotoCheck>> getPhotoCheckForAccept(final int workTypeOnObjectId) {
    final String _sql = "SELECT * from check_photo_table WHERE objectJobTypeId=? AND photoType=3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // workTypeOnObjectId is bound against the objectJobTypeId column. Rows whose objectJobTypeId
    // is NULL never match.
    _statement.bindLong(_argIndex, workTypeOnObjectId);
    return RxRoom.createSingle(new Callable<List<PhotoCheck>>() {
      @Override
      public List<PhotoCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFkrFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "fkrFlat");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationResult");
          final int _cursorIndexOfMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhoto");
          final int _cursorIndexOfExtPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPhotoId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfVerificationPhotoBeforeId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationPhotoBeforeId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
          final int _cursorIndexOfCheckResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResultId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobTypeId");
          final int _cursorIndexOfPhotoStageVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStageVerification");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // The decoding matches getPhotoCheck. Each returned object's photoType is whatever the
          // converter maps the stored code to.
          final List<PhotoCheck> _result = new ArrayList<PhotoCheck>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoCheck _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpFkrFlat;
            _tmpFkrFlat = _cursor.getInt(_cursorIndexOfFkrFlat);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            final String _tmpVerificationResult;
            if (_cursor.isNull(_cursorIndexOfVerificationResult)) {
              _tmpVerificationResult = null;
            } else {
              _tmpVerificationResult = _cursor.getString(_cursorIndexOfVerificationResult);
            }
            final boolean _tmpMainPhoto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMainPhoto);
            _tmpMainPhoto = _tmp != 0;
            final String _tmpExtPhotoId;
            if (_cursor.isNull(_cursorIndexOfExtPhotoId)) {
              _tmpExtPhotoId = null;
            } else {
              _tmpExtPhotoId = _cursor.getString(_cursorIndexOfExtPhotoId);
            }
            final Calendar _tmpCreated;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __converters.fromTimestamp(_tmp_1);
            final String _tmpVerificationPhotoBeforeId;
            if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
              _tmpVerificationPhotoBeforeId = null;
            } else {
              _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
            }
            final PHOTO_TYPE _tmpPhotoType;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhotoType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPhotoType);
            }
            _tmpPhotoType = __converters.fromIntPhotoType(_tmp_2);
            final Calendar _tmpImageCreateDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfImageCreateDate);
            }
            _tmpImageCreateDate = __converters.fromTimestamp(_tmp_3);
            final RESULT_CHECK_ID _tmpCheckResultId;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCheckResultId);
            }
            _tmpCheckResultId = __converters.fromIntCheckResult(_tmp_4);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpObjectName;
            if (_cursor.isNull(_cursorIndexOfObjectName)) {
              _tmpObjectName = null;
            } else {
              _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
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
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpObjectJobTypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobTypeId)) {
              _tmpObjectJobTypeId = null;
            } else {
              _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            }
            final String _tmpPhotoStageVerification;
            if (_cursor.isNull(_cursorIndexOfPhotoStageVerification)) {
              _tmpPhotoStageVerification = null;
            } else {
              _tmpPhotoStageVerification = _cursor.getString(_cursorIndexOfPhotoStageVerification);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_6 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final String _tmpFileData;
            if (_cursor.isNull(_cursorIndexOfFileData)) {
              _tmpFileData = null;
            } else {
              _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_7 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_7 != 0;
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item = new PhotoCheck(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpImageCreateDate,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpObjectId,_tmpFileData,_tmpFileType,_tmpDeleted,_tmpPath);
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

  // Returns the rows whose verificationResult is in the first list or whose objectJobTypeId is in
  // the second; a row needs to satisfy only one of the two. The query does not filter on the
  // deleted column.
  @Override
  public Single<List<PhotoCheck>> getPhotoCheckDeleted(final List<String> verificationId,
      final List<Integer> objectJobTypeIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from check_photo_table WHERE verificationResult IN (");
    final int _inputSize = verificationId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The OR joins two IN lists built one after the other. If the first list is empty, only the
    // second condition can select rows. If both lists are empty, nothing matches.
    _stringBuilder.append(") OR objectJobTypeId IN (");
    final int _inputSize_1 = objectJobTypeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments, only the two lists. For example, two verification ids and
    // three job type ids give an argument count of 5.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // String ids are bound in list order from index 1. A null entry binds NULL and can never
    // satisfy the IN test.
    for (String _item : verificationId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The second list starts right after the first. With two verification ids, the job type ids
    // are bound at indexes 3, 4 and 5. Setting the index from _inputSize keeps this alignment tied
    // to the placeholder count written into the SQL.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : objectJobTypeIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<PhotoCheck>>() {
      @Override
      public List<PhotoCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFkrFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "fkrFlat");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationResult");
          final int _cursorIndexOfMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhoto");
          final int _cursorIndexOfExtPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPhotoId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfVerificationPhotoBeforeId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationPhotoBeforeId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
          final int _cursorIndexOfCheckResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResultId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobTypeId");
          final int _cursorIndexOfPhotoStageVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStageVerification");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // The decoding matches getPhotoCheck. A row that satisfies both IN conditions still
          // appears only once, because the query has no join.
          final List<PhotoCheck> _result = new ArrayList<PhotoCheck>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoCheck _item_2;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpFkrFlat;
            _tmpFkrFlat = _cursor.getInt(_cursorIndexOfFkrFlat);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            final String _tmpVerificationResult;
            if (_cursor.isNull(_cursorIndexOfVerificationResult)) {
              _tmpVerificationResult = null;
            } else {
              _tmpVerificationResult = _cursor.getString(_cursorIndexOfVerificationResult);
            }
            final boolean _tmpMainPhoto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMainPhoto);
            _tmpMainPhoto = _tmp != 0;
            final String _tmpExtPhotoId;
            if (_cursor.isNull(_cursorIndexOfExtPhotoId)) {
              _tmpExtPhotoId = null;
            } else {
              _tmpExtPhotoId = _cursor.getString(_cursorIndexOfExtPhotoId);
            }
            final Calendar _tmpCreated;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __converters.fromTimestamp(_tmp_1);
            final String _tmpVerificationPhotoBeforeId;
            if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
              _tmpVerificationPhotoBeforeId = null;
            } else {
              _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
            }
            final PHOTO_TYPE _tmpPhotoType;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhotoType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPhotoType);
            }
            _tmpPhotoType = __converters.fromIntPhotoType(_tmp_2);
            final Calendar _tmpImageCreateDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfImageCreateDate);
            }
            _tmpImageCreateDate = __converters.fromTimestamp(_tmp_3);
            final RESULT_CHECK_ID _tmpCheckResultId;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCheckResultId);
            }
            _tmpCheckResultId = __converters.fromIntCheckResult(_tmp_4);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpObjectName;
            if (_cursor.isNull(_cursorIndexOfObjectName)) {
              _tmpObjectName = null;
            } else {
              _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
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
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpObjectJobTypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobTypeId)) {
              _tmpObjectJobTypeId = null;
            } else {
              _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            }
            final String _tmpPhotoStageVerification;
            if (_cursor.isNull(_cursorIndexOfPhotoStageVerification)) {
              _tmpPhotoStageVerification = null;
            } else {
              _tmpPhotoStageVerification = _cursor.getString(_cursorIndexOfPhotoStageVerification);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_6 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final String _tmpFileData;
            if (_cursor.isNull(_cursorIndexOfFileData)) {
              _tmpFileData = null;
            } else {
              _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_7 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_7 != 0;
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item_2 = new PhotoCheck(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpImageCreateDate,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpObjectId,_tmpFileData,_tmpFileType,_tmpDeleted,_tmpPath);
            _result.add(_item_2);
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

  // Returns every row for one objectJobTypeId, whatever its photo type. getPhotoCheckForAccept
  // runs the same query narrowed to photoType 3.
  @Override
  public Single<List<PhotoCheck>> getPhotoCheckForWorkType(final int workTypeOnObjectId) {
    final String _sql = "SELECT * from check_photo_table WHERE objectJobTypeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The work type id is the single parameter. The returned Single queries with this same value
    // on every subscription.
    _statement.bindLong(_argIndex, workTypeOnObjectId);
    return RxRoom.createSingle(new Callable<List<PhotoCheck>>() {
      @Override
      public List<PhotoCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFkrFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "fkrFlat");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationResult");
          final int _cursorIndexOfMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhoto");
          final int _cursorIndexOfExtPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPhotoId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfVerificationPhotoBeforeId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationPhotoBeforeId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
          final int _cursorIndexOfCheckResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResultId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectJobTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJobTypeId");
          final int _cursorIndexOfPhotoStageVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStageVerification");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final List<PhotoCheck> _result = new ArrayList<PhotoCheck>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoCheck _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpFkrFlat;
            _tmpFkrFlat = _cursor.getInt(_cursorIndexOfFkrFlat);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            final String _tmpVerificationResult;
            if (_cursor.isNull(_cursorIndexOfVerificationResult)) {
              _tmpVerificationResult = null;
            } else {
              _tmpVerificationResult = _cursor.getString(_cursorIndexOfVerificationResult);
            }
            final boolean _tmpMainPhoto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMainPhoto);
            _tmpMainPhoto = _tmp != 0;
            final String _tmpExtPhotoId;
            if (_cursor.isNull(_cursorIndexOfExtPhotoId)) {
              _tmpExtPhotoId = null;
            } else {
              _tmpExtPhotoId = _cursor.getString(_cursorIndexOfExtPhotoId);
            }
            final Calendar _tmpCreated;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __converters.fromTimestamp(_tmp_1);
            final String _tmpVerificationPhotoBeforeId;
            if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
              _tmpVerificationPhotoBeforeId = null;
            } else {
              _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
            }
            final PHOTO_TYPE _tmpPhotoType;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhotoType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPhotoType);
            }
            _tmpPhotoType = __converters.fromIntPhotoType(_tmp_2);
            final Calendar _tmpImageCreateDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfImageCreateDate);
            }
            _tmpImageCreateDate = __converters.fromTimestamp(_tmp_3);
            final RESULT_CHECK_ID _tmpCheckResultId;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCheckResultId);
            }
            _tmpCheckResultId = __converters.fromIntCheckResult(_tmp_4);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpObjectName;
            if (_cursor.isNull(_cursorIndexOfObjectName)) {
              _tmpObjectName = null;
            } else {
              _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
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
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpObjectJobTypeId;
            if (_cursor.isNull(_cursorIndexOfObjectJobTypeId)) {
              _tmpObjectJobTypeId = null;
            } else {
              _tmpObjectJobTypeId = _cursor.getInt(_cursorIndexOfObjectJobTypeId);
            }
            final String _tmpPhotoStageVerification;
            if (_cursor.isNull(_cursorIndexOfPhotoStageVerification)) {
              _tmpPhotoStageVerification = null;
            } else {
              _tmpPhotoStageVerification = _cursor.getString(_cursorIndexOfPhotoStageVerification);
            }
            final Boolean _tmpUpload;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_6 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final String _tmpFileData;
            if (_cursor.isNull(_cursorIndexOfFileData)) {
              _tmpFileData = null;
            } else {
              _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_7 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_7 != 0;
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item = new PhotoCheck(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpImageCreateDate,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpObjectId,_tmpFileData,_tmpFileType,_tmpDeleted,_tmpPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor while keeping the query object means a resubscribed Single can run
          // the read again. The query object goes back to the pool only when finalize runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the converter classes Room must supply from outside. The list is empty because this
  // class creates its Converters instance itself, in the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and loads four archive tables in a Room SQLite database: work types on an object,
 * indicator plans, object–technology bindings and check photos. The constructor prepares one
 * INSERT OR REPLACE adapter per table, which binds an entity's fields by position. It also
 * prepares three reusable DELETE statements keyed by an object system id. Insert and delete
 * methods run their statement inside a database transaction on the calling thread. Each query
 * method binds its arguments at call time and returns an RxJava Single whose callable runs the
 * SELECT and maps every cursor row back into an entity. Calendar, photo type and check result
 * values pass through one shared Converters instance in both directions, and the update and SPP
 * delete methods hand this object to the interface's default bodies.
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

import com.belderex.technicalsupervision.data.BindObjectTechnologyArchive;
import com.belderex.technicalsupervision.data.IndicatorPlanArchive;
import com.belderex.technicalsupervision.data.PHOTO_TYPE;
import com.belderex.technicalsupervision.data.PhotoCheckArchive;
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID;
import com.belderex.technicalsupervision.data.WorkTypeOnObjectArchive;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field below is set once, in the constructor or at declaration, and then shared by all
 * calls; per-call state lives only in the statements and cursors each method acquires and gives
 * back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArchiveDao_Impl implements ArchiveDao {
  // The database that every adapter, shared statement and query is tied to; all transactions in
  // this class begin and end on it.
  private final RoomDatabase __db;

  // Writes rows of work_type_on_object_table_archive; built once in the constructor and reused by
  // every work type insert.
  private final EntityInsertionAdapter<WorkTypeOnObjectArchive> __insertionAdapterOfWorkTypeOnObjectArchive;

  // Writes rows of indicator_plan_table_archive for insertIndicatorPlanArchive.
  private final EntityInsertionAdapter<IndicatorPlanArchive> __insertionAdapterOfIndicatorPlanArchive;

  // Writes rows of bind_object_technology_table_archive for insertTechnologyArchive.
  private final EntityInsertionAdapter<BindObjectTechnologyArchive> __insertionAdapterOfBindObjectTechnologyArchive;

  // Writes rows of check_photo_table_archive and serves both insertPhotoArchive overloads.
  private final EntityInsertionAdapter<PhotoCheckArchive> __insertionAdapterOfPhotoCheckArchive;

  // Reusable DELETE for work types of one objectSystem; acquire() hands out the compiled statement
  // and release() must return it so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorktypeArchiveForBinding;

  // Reusable DELETE for indicator plans of one objectSystem, used with the same acquire and
  // release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIndicatorPlanArchiveForBinding;

  // Reusable DELETE for bindings whose objectSystemId matches, used with the same acquire and
  // release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBindingsObjectTechWithBindingId;

  // One Converters instance used by every bind and every row mapping: Calendar to a Long
  // timestamp, PHOTO_TYPE and RESULT_CHECK_ID to Integers, and each of these back again on read.
  private final Converters __converters = new Converters();

  // Only builds SQL text and binding logic here; no statement touches the database until a method
  // below acquires and runs it.
  public ArchiveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose key collides with an incoming one is removed and the new
    // row written, so archiving the same work type id twice overwrites instead of failing.
    this.__insertionAdapterOfWorkTypeOnObjectArchive = new EntityInsertionAdapter<WorkTypeOnObjectArchive>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders; bind() below must fill positions 1 to 15 in
        // exactly this column order, so a new column needs a matching change in both places.
        return "INSERT OR REPLACE INTO `work_type_on_object_table_archive` (`id`,`title`,`flag`,`stage`,`technology`,`modified`,`userObject`,`percent`,`kvol`,`acceptValue`,`lastChangeDate`,`objectSystem`,`upload`,`deletePhoto`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkTypeOnObjectArchive value) {
        // The id is bound exactly as the entity holds it, so SQLite never picks the key here; an
        // entity whose id is 0 is stored under 0.
        stmt.bindLong(1, value.getId());
        // Nullable fields all follow one pattern: a Java null becomes SQL NULL through bindNull,
        // any other value goes through the typed bind, and the query side turns NULL back into
        // null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp;
        // A primitive boolean is stored as 1 for true and 0 for false; the query turns any
        // non-zero value back into true.
        _tmp = value.getFlag() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getStage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStage());
        }
        if (value.getTechnology() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTechnology());
        }
        // The Calendar is converted to a Long timestamp first, and only a null result from the
        // converter is stored as NULL.
        final Long _tmp_1 = __converters.toTimestamp(value.getModified());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getUserObject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUserObject());
        }
        if (value.getPercent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getPercent());
        }
        // kvol is a primitive and so is never NULL; it is written with bindDouble, but the query
        // reads it back with getFloat.
        stmt.bindDouble(9, value.getKvol());
        if (value.getAcceptValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getAcceptValue());
        }
        final Long _tmp_2 = __converters.toTimestamp(value.getLastChangeDate());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        if (value.getObjectSystem() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getObjectSystem());
        }
        // A nullable Boolean has three states: true gives 1, false gives 0 and null gives SQL
        // NULL, and the query maps all three back the same way.
        final Integer _tmp_3;
        if (value.getUpload() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final int _tmp_4;
        // deletePhoto is a primitive boolean, so unlike upload and deleted it has no NULL case and
        // is always written as 0 or 1.
        _tmp_4 = value.getDeletePhoto() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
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
    // The same replace-on-conflict insert for indicator_plan_table_archive, with nineteen
    // placeholders filled in column order.
    this.__insertionAdapterOfIndicatorPlanArchive = new EntityInsertionAdapter<IndicatorPlanArchive>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `indicator_plan_table_archive` (`id`,`title`,`fact`,`plan`,`objectJob`,`systems`,`stageIndicator`,`percent`,`lastFact`,`factValue`,`lastPlan`,`oldMeasurement`,`modified`,`userObject`,`rskrUser`,`newMeasurement`,`objectSystem`,`upload`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndicatorPlanArchive value) {
        // Positions 1 to 19 here must track the column list in createQuery one for one; a shifted
        // index would write a value into the wrong column with no error.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFact() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getFact());
        }
        if (value.getPlan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPlan());
        }
        if (value.getObjectJob() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getObjectJob());
        }
        if (value.getSystems() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSystems());
        }
        if (value.getStageIndicator() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStageIndicator());
        }
        // percent and lastFact are primitives and are always written as numbers, percent as an
        // integer and lastFact as a double.
        stmt.bindLong(8, value.getPercent());
        stmt.bindDouble(9, value.getLastFact());
        if (value.getFactValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFactValue());
        }
        if (value.getLastPlan() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLastPlan());
        }
        if (value.getOldMeasurement() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOldMeasurement());
        }
        // The modified Calendar goes through the shared converter, exactly as in the work type
        // adapter.
        final Long _tmp = __converters.toTimestamp(value.getModified());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        if (value.getUserObject() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getUserObject());
        }
        if (value.getRskrUser() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRskrUser());
        }
        if (value.getNewMeasurement() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNewMeasurement());
        }
        if (value.getObjectSystem() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getObjectSystem());
        }
        // upload and deleted use the same three-state Boolean encoding as the other archive
        // tables.
        final Integer _tmp_1;
        if (value.getUpload() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getDeleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
      }
    };
    // Insert for bind_object_technology_table_archive with nine columns; here the object system
    // column is called objectSystemId, which the matching delete and IN query also filter on.
    this.__insertionAdapterOfBindObjectTechnologyArchive = new EntityInsertionAdapter<BindObjectTechnologyArchive>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bind_object_technology_table_archive` (`id`,`title`,`technology`,`objectSystemId`,`modified`,`userObject`,`inactive`,`upload`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BindObjectTechnologyArchive value) {
        // Binding starts with the id at position 1 and then follows the column order of
        // createQuery.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getTechnology() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTechnology());
        }
        if (value.getObjectSystemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getObjectSystemId());
        }
        final Long _tmp = __converters.toTimestamp(value.getModified());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getUserObject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUserObject());
        }
        final Integer _tmp_1;
        // inactive is a nullable Boolean stored as 1, 0 or NULL, so a binding whose inactive is
        // unknown stays NULL instead of turning false.
        if (value.getInactive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getInactive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getUpload() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getDeleted() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
      }
    };
    // Insert for check_photo_table_archive with twenty-nine columns, the widest of the four
    // adapters; positions 1 to 29 follow the column list exactly.
    this.__insertionAdapterOfPhotoCheckArchive = new EntityInsertionAdapter<PhotoCheckArchive>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_photo_table_archive` (`id`,`title`,`description`,`fkrFlat`,`entrance`,`floor`,`verificationResult`,`mainPhoto`,`extPhotoId`,`created`,`verificationPhotoBeforeId`,`photoType`,`userObject`,`imageCreateDate`,`path`,`checkResultId`,`fileId`,`objectName`,`latitude`,`longitude`,`modified`,`rskrUser`,`userId`,`objectJobTypeId`,`photoStageVerification`,`upload`,`fileData`,`fileType`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoCheckArchive value) {
        stmt.bindLong(1, value.getId());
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
        // fkrFlat, entrance and floor are primitive ints and are always written, with no NULL
        // case.
        stmt.bindLong(4, value.getFkrFlat());
        stmt.bindLong(5, value.getEntrance());
        stmt.bindLong(6, value.getFloor());
        if (value.getVerificationResult() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVerificationResult());
        }
        final int _tmp;
        // mainPhoto is a primitive boolean stored as 0 or 1.
        _tmp = value.getMainPhoto() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getExtPhotoId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtPhotoId());
        }
        // created and imageCreateDate both go through the same timestamp converter as modified.
        final Long _tmp_1 = __converters.toTimestamp(value.getCreated());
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
        // The photo type enum is stored as the Integer returned by toIntPhotoType;
        // getPhotoCheckForAccept filters on this stored number, so the converter's mapping and
        // that query must agree.
        final Integer _tmp_2 = __converters.toIntPhotoType(value.getPhotoType());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getUserObject() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUserObject());
        }
        final Long _tmp_3 = __converters.toTimestamp(value.getImageCreateDate());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        if (value.getPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPath());
        }
        // The check result enum is stored as the Integer returned by toIntCheckResult, or NULL
        // when the converter returns null.
        final Integer _tmp_4 = __converters.toIntCheckResult(value.getCheckResultId());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        if (value.getFileId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFileId());
        }
        if (value.getObjectName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getObjectName());
        }
        // Latitude and longitude are nullable doubles, so a photo without coordinates keeps NULL
        // rather than 0.0.
        if (value.getLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getLongitude());
        }
        final Long _tmp_5 = __converters.toTimestamp(value.getModified());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        if (value.getRskrUser() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRskrUser());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getUserId());
        }
        if (value.getObjectJobTypeId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getObjectJobTypeId());
        }
        if (value.getPhotoStageVerification() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhotoStageVerification());
        }
        final Integer _tmp_6;
        if (value.getUpload() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_6);
        }
        // fileData is written with bindString into a text column, so whatever string the entity
        // holds is stored inline in the row.
        if (value.getFileData() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFileData());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFileType());
        }
        final Integer _tmp_7;
        if (value.getDeleted() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getDeleted() ? 1 : 0;
        }
        // deleted uses the same three-state encoding as upload.
        if (_tmp_7 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_7);
        }
      }
    };
    // Deletes every archived work type whose objectSystem equals the id bound at position 1 on
    // each call.
    this.__preparedStmtOfDeleteWorktypeArchiveForBinding = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM work_type_on_object_table_archive WHERE objectSystem=?";
        return _query;
      }
    };
    // Deletes every archived indicator plan whose objectSystem equals the bound id.
    this.__preparedStmtOfDeleteIndicatorPlanArchiveForBinding = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM indicator_plan_table_archive WHERE objectSystem=?";
        return _query;
      }
    };
    // Deletes every archived binding whose objectSystemId equals the bound id.
    this.__preparedStmtOfDeleteAllBindingsObjectTechWithBindingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bind_object_technology_table_archive WHERE objectSystemId=?";
        return _query;
      }
    };
  }

  // Inserts every item inside one transaction, so if any bind or insert throws, endTransaction
  // rolls back all rows written so far. Returns each row id in list order; an empty list writes
  // nothing and returns an empty list.
  @Override
  public List<Long> insertWorkTypeOnObject(final List<WorkTypeOnObjectArchive> list) {
    // Throws IllegalStateException before any work if the caller is inside one of Room's
    // suspending transactions, where this blocking transaction must not start.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfWorkTypeOnObjectArchive.insertAndReturnIdsList(list);
      // Marking success before returning is what lets endTransaction commit; when an exception
      // skips this line the transaction is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally so the transaction is closed on both success and failure.
      __db.endTransaction();
    }
  }

  // Same transactional batch insert for indicator plans: all rows or none, with one returned row
  // id per item in list order.
  @Override
  public List<Long> insertIndicatorPlanArchive(final List<IndicatorPlanArchive> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfIndicatorPlanArchive.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch insert for object–technology bindings, returning one row id per item.
  @Override
  public List<Long> insertTechnologyArchive(final List<BindObjectTechnologyArchive> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfBindObjectTechnologyArchive.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Batch photo insert; with INSERT OR REPLACE, a photo whose key already exists is replaced and
  // its new row id returned in that item's slot.
  @Override
  public List<Long> insertPhotoArchive(final List<PhotoCheckArchive> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPhotoCheckArchive.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a single photo in its own transaction, replacing any row with the same key; unlike the
  // list overload it returns no row id.
  @Override
  public void insertPhotoArchive(final PhotoCheckArchive list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert() binds the entity through the photo adapter's bind and executes it once.
      __insertionAdapterOfPhotoCheckArchive.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default body for this update, passing this object in, wrapped in one
  // transaction so the writes it makes through this DAO commit or roll back together. The boolean
  // it returns is passed through unchanged.
  @Override
  public boolean updateWorktypeOnObject(final ArrayList<WorkTypeOnObjectArchive> list) {
    __db.beginTransaction();
    try {
      // The default body receives this instance, so any DAO call it makes uses the same database
      // and joins the transaction opened just above.
      boolean _result = ArchiveDao.DefaultImpls.updateWorktypeOnObject(ArchiveDao_Impl.this, list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default indicator plan update inside one transaction and returns its boolean.
  @Override
  public boolean updateIndicatorPlan(final ArrayList<IndicatorPlanArchive> list) {
    __db.beginTransaction();
    try {
      boolean _result = ArchiveDao.DefaultImpls.updateIndicatorPlan(ArchiveDao_Impl.this, list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default technology update inside one transaction and returns its boolean.
  @Override
  public boolean updateTechnology(final ArrayList<BindObjectTechnologyArchive> list) {
    __db.beginTransaction();
    try {
      boolean _result = ArchiveDao.DefaultImpls.updateTechnology(ArchiveDao_Impl.this, list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default photo update inside one transaction and returns its boolean.
  @Override
  public boolean updatePhoto(final ArrayList<PhotoCheckArchive> list) {
    __db.beginTransaction();
    try {
      boolean _result = ArchiveDao.DefaultImpls.updatePhoto(ArchiveDao_Impl.this, list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every archived work type of one object system. The shared statement is acquired and
  // bound before the transaction, executed inside it and released only after the transaction ends,
  // so it is held for the whole delete.
  @Override
  public void deleteWorktypeArchiveForBinding(final int bindingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorktypeArchiveForBinding.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bindingId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped; an id that matches no rows simply deletes nothing
      // and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the same finally, after endTransaction, gives the statement back for reuse
      // even when the delete threw.
      __preparedStmtOfDeleteWorktypeArchiveForBinding.release(_stmt);
    }
  }

  // Removes every archived indicator plan of one object system, using the same acquire, bind,
  // execute and release order as the work type delete.
  @Override
  public void deleteIndicatorPlanArchiveForBinding(final int bindingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIndicatorPlanArchiveForBinding.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bindingId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIndicatorPlanArchiveForBinding.release(_stmt);
    }
  }

  // Removes every archived binding whose objectSystemId equals bindingId, again acquiring,
  // executing in a transaction and releasing in finally.
  @Override
  public void deleteAllBindingsObjectTechWithBindingId(final int bindingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBindingsObjectTechWithBindingId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bindingId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBindingsObjectTechWithBindingId.release(_stmt);
    }
  }

  // The pooled query is acquired and bound now, at call time, not on subscription. The returned
  // Single runs the SELECT each time it is subscribed, on the subscriber's thread, so subscribing
  // again reads the rows current at that moment.
  @Override
  public Single<List<WorkTypeOnObjectArchive>> getWorkTypesOnObjectArchiveForBinding(final int id) {
    // Rows come back in ascending id; an object system with no archived work types yields an empty
    // list, not an error.
    final String _sql = "SELECT * from work_type_on_object_table_archive WHERE objectSystem=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<WorkTypeOnObjectArchive>>() {
      @Override
      public List<WorkTypeOnObjectArchive> call() throws Exception {
        // The cursor is used directly, without copying and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up once by name before the loop; a missing column
          // throws here instead of being misread later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
          final int _cursorIndexOfTechnology = CursorUtil.getColumnIndexOrThrow(_cursor, "technology");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUserObject = CursorUtil.getColumnIndexOrThrow(_cursor, "userObject");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfKvol = CursorUtil.getColumnIndexOrThrow(_cursor, "kvol");
          final int _cursorIndexOfAcceptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptValue");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfObjectSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystem");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeletePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePhoto");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count up front so the list does not grow while it fills.
          final List<WorkTypeOnObjectArchive> _result = new ArrayList<WorkTypeOnObjectArchive>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkTypeOnObjectArchive _item;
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
            // Any non-zero stored value becomes true: a stored 1 or 5 gives true, 0 gives false.
            _tmpFlag = _tmp != 0;
            final Integer _tmpStage;
            if (_cursor.isNull(_cursorIndexOfStage)) {
              _tmpStage = null;
            } else {
              _tmpStage = _cursor.getInt(_cursorIndexOfStage);
            }
            final Integer _tmpTechnology;
            if (_cursor.isNull(_cursorIndexOfTechnology)) {
              _tmpTechnology = null;
            } else {
              _tmpTechnology = _cursor.getInt(_cursorIndexOfTechnology);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified;
            // A NULL modified column reaches the converter as null, and whatever the converter
            // returns for it becomes the entity's modified value.
            _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Integer _tmpUserObject;
            if (_cursor.isNull(_cursorIndexOfUserObject)) {
              _tmpUserObject = null;
            } else {
              _tmpUserObject = _cursor.getInt(_cursorIndexOfUserObject);
            }
            final Double _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
            }
            final float _tmpKvol;
            // kvol is read as a primitive float, so a value written with bindDouble comes back
            // narrowed to float precision.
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
            final Calendar _tmpLastChangeDate;
            _tmpLastChangeDate = __converters.fromTimestamp(_tmp_2);
            final Integer _tmpObjectSystem;
            if (_cursor.isNull(_cursorIndexOfObjectSystem)) {
              _tmpObjectSystem = null;
            } else {
              _tmpObjectSystem = _cursor.getInt(_cursorIndexOfObjectSystem);
            }
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            }
            final Boolean _tmpUpload;
            // A NULL upload stays null instead of becoming false, keeping the three states the
            // adapter wrote.
            if(_tmp_3 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_3 != 0;
            }
            final boolean _tmpDeletePhoto;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeletePhoto);
            _tmpDeletePhoto = _tmp_4 != 0;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final Boolean _tmpDeleted;
            if(_tmp_5 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_5 != 0;
            }
            // Arguments must follow the entity constructor's parameter order; all fifteen columns
            // map one to one into it.
            _item = new WorkTypeOnObjectArchive(_tmpId,_tmpTitle,_tmpFlag,_tmpStage,_tmpTechnology,_tmpModified,_tmpUserObject,_tmpPercent,_tmpKvol,_tmpAcceptValue,_tmpLastChangeDate,_tmpObjectSystem,_tmpUpload,_tmpDeletePhoto,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failed column lookup or mapping still frees the cursor.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage collected, which
      // keeps its bound argument available for every later subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same deferred pattern for indicator plans of one object system, in ascending id order, giving
  // an empty list when nothing matches.
  @Override
  public Single<List<IndicatorPlanArchive>> getIndicatorPlanArchiveForBinding(final int id) {
    final String _sql = "SELECT * from indicator_plan_table_archive WHERE objectSystem=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<IndicatorPlanArchive>>() {
      @Override
      public List<IndicatorPlanArchive> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFact = CursorUtil.getColumnIndexOrThrow(_cursor, "fact");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfObjectJob = CursorUtil.getColumnIndexOrThrow(_cursor, "objectJob");
          final int _cursorIndexOfSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "systems");
          final int _cursorIndexOfStageIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "stageIndicator");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfLastFact = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFact");
          final int _cursorIndexOfFactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "factValue");
          final int _cursorIndexOfLastPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlan");
          final int _cursorIndexOfOldMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMeasurement");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUserObject = CursorUtil.getColumnIndexOrThrow(_cursor, "userObject");
          final int _cursorIndexOfRskrUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrUser");
          final int _cursorIndexOfNewMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "newMeasurement");
          final int _cursorIndexOfObjectSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystem");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count before mapping begins.
          final List<IndicatorPlanArchive> _result = new ArrayList<IndicatorPlanArchive>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndicatorPlanArchive _item;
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
            final Integer _tmpObjectJob;
            if (_cursor.isNull(_cursorIndexOfObjectJob)) {
              _tmpObjectJob = null;
            } else {
              _tmpObjectJob = _cursor.getInt(_cursorIndexOfObjectJob);
            }
            final Integer _tmpSystems;
            if (_cursor.isNull(_cursorIndexOfSystems)) {
              _tmpSystems = null;
            } else {
              _tmpSystems = _cursor.getInt(_cursorIndexOfSystems);
            }
            final Integer _tmpStageIndicator;
            if (_cursor.isNull(_cursorIndexOfStageIndicator)) {
              _tmpStageIndicator = null;
            } else {
              _tmpStageIndicator = _cursor.getInt(_cursorIndexOfStageIndicator);
            }
            final int _tmpPercent;
            // percent and lastFact are read as primitives, so they are taken as numbers directly,
            // without a NULL check.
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
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified;
            // The stored timestamp goes back through the converter, the reverse of the bind in the
            // indicator plan adapter.
            _tmpModified = __converters.fromTimestamp(_tmp);
            final Integer _tmpUserObject;
            if (_cursor.isNull(_cursorIndexOfUserObject)) {
              _tmpUserObject = null;
            } else {
              _tmpUserObject = _cursor.getInt(_cursorIndexOfUserObject);
            }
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
            final Integer _tmpObjectSystem;
            if (_cursor.isNull(_cursorIndexOfObjectSystem)) {
              _tmpObjectSystem = null;
            } else {
              _tmpObjectSystem = _cursor.getInt(_cursorIndexOfObjectSystem);
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfUpload);
            }
            final Boolean _tmpUpload;
            if(_tmp_1 == null) {
              _tmpUpload = null;
            } else {
              // Same three-state decoding: NULL stays null, 0 becomes false and anything else
              // true.
              _tmpUpload = _tmp_1 != 0;
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final Boolean _tmpDeleted;
            if(_tmp_2 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_2 != 0;
            }
            // Nineteen values passed in the entity's constructor order, which must match the order
            // the columns were read.
            _item = new IndicatorPlanArchive(_tmpId,_tmpTitle,_tmpFact,_tmpPlan,_tmpObjectJob,_tmpSystems,_tmpStageIndicator,_tmpPercent,_tmpLastFact,_tmpFactValue,_tmpLastPlan,_tmpOldMeasurement,_tmpModified,_tmpUserObject,_tmpRskrUser,_tmpNewMeasurement,_tmpObjectSystem,_tmpUpload,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally whether mapping succeeded or threw.
          _cursor.close();
        }
      }

      // The bound query is returned to Room's pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads bindings for several object systems at once. The SQL is built at call time with one
  // placeholder per id, so each call with a different list size compiles a different statement.
  @Override
  public Single<List<BindObjectTechnologyArchive>> getObjectTechnologyArchiveForBinding(
      final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from bind_object_technology_table_archive WHERE objectSystemId IN (");
    final int _inputSize = ids.size();
    // Adds one comma-separated placeholder per id; for ids [4, null, 9] the SQL becomes "...
    // objectSystemId IN (?,?,?) ORDER BY id ASC", and with zero ids nothing is added, leaving an
    // empty IN list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id ASC");
    final String _sql = _stringBuilder.toString();
    // One argument per id and no others, so the pooled query is sized exactly to the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id is bound as SQL NULL; for [4, null, 9] positions 1 to 3 get 4, NULL and 9, and
      // since IN never matches NULL only rows for 4 and 9 can come back.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<BindObjectTechnologyArchive>>() {
      @Override
      public List<BindObjectTechnologyArchive> call() throws Exception {
        // Runs the assembled IN query on each subscription with the arguments bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTechnology = CursorUtil.getColumnIndexOrThrow(_cursor, "technology");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUserObject = CursorUtil.getColumnIndexOrThrow(_cursor, "userObject");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count, as in the other queries.
          final List<BindObjectTechnologyArchive> _result = new ArrayList<BindObjectTechnologyArchive>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BindObjectTechnologyArchive _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Integer _tmpTechnology;
            if (_cursor.isNull(_cursorIndexOfTechnology)) {
              _tmpTechnology = null;
            } else {
              _tmpTechnology = _cursor.getInt(_cursorIndexOfTechnology);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified;
            _tmpModified = __converters.fromTimestamp(_tmp);
            final Integer _tmpUserObject;
            if (_cursor.isNull(_cursorIndexOfUserObject)) {
              _tmpUserObject = null;
            } else {
              _tmpUserObject = _cursor.getInt(_cursorIndexOfUserObject);
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInactive);
            }
            final Boolean _tmpInactive;
            if(_tmp_1 == null) {
              _tmpInactive = null;
            } else {
              // inactive keeps its three states when read: NULL becomes null, 0 false, anything
              // else true.
              _tmpInactive = _tmp_1 != 0;
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
            }
            final Boolean _tmpUpload;
            if(_tmp_2 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_2 != 0;
            }
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final Boolean _tmpDeleted;
            if(_tmp_3 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_3 != 0;
            }
            // Nine values passed in constructor order, matching the order read from the cursor.
            _item_1 = new BindObjectTechnologyArchive(_tmpId,_tmpTitle,_tmpTechnology,_tmpObjectSystemId,_tmpModified,_tmpUserObject,_tmpInactive,_tmpUpload,_tmpDeleted);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping throws.
          _cursor.close();
        }
      }

      // Releasing on collection keeps the bound ids available for re-subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Selects photos of one work type on an object whose stored photoType integer is 3, the value
  // written through toIntPhotoType. There is no ORDER BY, so rows come in whatever order SQLite
  // returns them.
  @Override
  public Single<List<PhotoCheckArchive>> getPhotoCheckForAccept(final int workTypeOnObjectId) {
    final String _sql = "SELECT * from check_photo_table_archive WHERE objectJobTypeId=? AND photoType=3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workTypeOnObjectId);
    return RxRoom.createSingle(new Callable<List<PhotoCheckArchive>>() {
      @Override
      public List<PhotoCheckArchive> call() throws Exception {
        // The SELECT runs when the Single is subscribed, not when this method is called.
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
          final int _cursorIndexOfUserObject = CursorUtil.getColumnIndexOrThrow(_cursor, "userObject");
          final int _cursorIndexOfImageCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCreateDate");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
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
          final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count, as in the other queries.
          final List<PhotoCheckArchive> _result = new ArrayList<PhotoCheckArchive>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoCheckArchive _item;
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
            // fkrFlat, entrance and floor are primitives read directly, matching the adapter that
            // always writes them.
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
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            }
            final Calendar _tmpCreated;
            _tmpCreated = __converters.fromTimestamp(_tmp_1);
            final String _tmpVerificationPhotoBeforeId;
            if (_cursor.isNull(_cursorIndexOfVerificationPhotoBeforeId)) {
              _tmpVerificationPhotoBeforeId = null;
            } else {
              _tmpVerificationPhotoBeforeId = _cursor.getString(_cursorIndexOfVerificationPhotoBeforeId);
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhotoType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPhotoType);
            }
            final PHOTO_TYPE _tmpPhotoType;
            // The stored integer goes back through fromIntPhotoType; every row this query returns
            // holds 3 in that column.
            _tmpPhotoType = __converters.fromIntPhotoType(_tmp_2);
            final Integer _tmpUserObject;
            if (_cursor.isNull(_cursorIndexOfUserObject)) {
              _tmpUserObject = null;
            } else {
              _tmpUserObject = _cursor.getInt(_cursorIndexOfUserObject);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageCreateDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfImageCreateDate);
            }
            final Calendar _tmpImageCreateDate;
            _tmpImageCreateDate = __converters.fromTimestamp(_tmp_3);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCheckResultId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCheckResultId);
            }
            final RESULT_CHECK_ID _tmpCheckResultId;
            // The check result integer goes back through fromIntCheckResult, and a NULL column
            // reaches the converter as null.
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
              // Latitude and longitude keep NULL as null, so a photo without coordinates is not
              // placed at 0.0.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            }
            final Calendar _tmpModified;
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
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUpload);
            }
            final Boolean _tmpUpload;
            if(_tmp_6 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_6 != 0;
            }
            final String _tmpFileData;
            if (_cursor.isNull(_cursorIndexOfFileData)) {
              _tmpFileData = null;
            } else {
              // fileData comes back as the same string that was bound on insert.
              _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final Boolean _tmpDeleted;
            if(_tmp_7 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_7 != 0;
            }
            // Twenty-nine values passed in the photo constructor's order; a column added to the
            // table must be added here, in the reads above and in the adapter.
            _item = new PhotoCheckArchive(_tmpId,_tmpTitle,_tmpDescription,_tmpFkrFlat,_tmpEntrance,_tmpFloor,_tmpVerificationResult,_tmpMainPhoto,_tmpExtPhotoId,_tmpCreated,_tmpVerificationPhotoBeforeId,_tmpPhotoType,_tmpUserObject,_tmpImageCreateDate,_tmpPath,_tmpCheckResultId,_tmpFileId,_tmpObjectName,_tmpLatitude,_tmpLongitude,_tmpModified,_tmpRskrUser,_tmpUserId,_tmpObjectJobTypeId,_tmpPhotoStageVerification,_tmpUpload,_tmpFileData,_tmpFileType,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally after every row is mapped or after a failure.
          _cursor.close();
        }
      }

      // The bound work type id stays in the pooled query until this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Delegates straight to the interface's default body with this object; unlike the update
  // methods, no transaction is opened here.
  @Override
  public void deleteArchiveForSPP(final int bindingId) {
    ArchiveDao.DefaultImpls.deleteArchiveForSPP(ArchiveDao_Impl.this, bindingId);
  }

  // Returns an empty list because Converters is created directly in a field above rather than
  // being supplied to Room from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

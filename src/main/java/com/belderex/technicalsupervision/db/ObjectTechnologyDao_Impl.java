/*
 * Stores and reads two kinds of rows through Room on a SQLite database: technology records in
 * technologies_table and object-to-technology bindings in bind_object_technology_table. Each write
 * opens a transaction on the shared RoomDatabase, commits only after the statement succeeds, and
 * closes the transaction in a finally block so a failure rolls back. Reads either run at once on
 * the caller's thread or are wrapped in an RxJava Single that queries the database only when
 * subscribed. Every read turns each cursor row back into an entity, converting 0/1 integers into
 * Booleans and stored longs into Calendar values through one shared Converters instance. Two
 * update methods and two title lookups pass this DAO to static defaults in
 * ObjectTechnologyDao.DefaultImpls, so those defaults call back into the methods here.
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

import com.belderex.technicalsupervision.data.BindObjectTechnology;
import com.belderex.technicalsupervision.data.Technology;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state: the database handle, three entity adapters, four fixed-text delete
 * statements and the converter are all built once in the constructor and shared by later calls, so
 * calls must not rely on anything left over from an earlier call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObjectTechnologyDao_Impl implements ObjectTechnologyDao {
  // Database handle behind every method; its beginTransaction, setTransactionSuccessful and
  // endTransaction calls bracket each write, and every adapter and shared statement is built
  // against it.
  private final RoomDatabase __db;

  // Writes all nine binding columns with INSERT OR REPLACE; used only by insertBindObjectTechList,
  // which runs it for each list element inside one transaction.
  private final EntityInsertionAdapter<BindObjectTechnology> __insertionAdapterOfBindObjectTechnology;

  // Writes all eight technology columns with INSERT OR REPLACE; used only by insertTechnologyList.
  private final EntityInsertionAdapter<Technology> __insertionAdapterOfTechnology;

  // Deletes one binding by matching its id alone; every other field of the passed object is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<BindObjectTechnology> __deletionAdapterOfBindObjectTechnology;

  // Shared compiled statement for wiping the whole binding table; acquired and released around
  // each deleteAllBindingsObjectTech call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBindingsObjectTech;

  // Shared compiled statement with one placeholder for the object id; each
  // deleteAllBindingsObjectTechForObject call binds it again before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBindingsObjectTechForObject;

  // Shared statement behind deleteAllTechnology; its SQL removes only flagged rows, not the whole
  // table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTechnology;

  // Shared statement behind deleteBindingTechnology; removes binding rows whose deleted flag is 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBindingTechnology;

  // Converts the modified column between Calendar and Long for both tables; the writers call
  // toTimestamp and the readers call fromTimestamp, so changing how one side encodes a date means
  // changing the other side to match.
  private final Converters __converters = new Converters();

  // Builds every adapter and shared statement against the one database passed in; the SQL text
  // each returns from createQuery is fixed here, and the bind methods must fill placeholders in
  // the same column order that text lists.
  public ObjectTechnologyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBindObjectTechnology = new EntityInsertionAdapter<BindObjectTechnology>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a unique or primary key and
        // then inserts the new one, so inserting a binding whose id already exists overwrites all
        // nine columns instead of failing. The column list here sets the 1-based indexes used by
        // bind below.
        return "INSERT OR REPLACE INTO `bind_object_technology_table` (`id`,`title`,`modified`,`inactive`,`upload`,`technologyId`,`objectSystemId`,`object_id`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BindObjectTechnology value) {
        // The id is bound as a plain number with no null branch, so every insert supplies an
        // explicit id, including 0, rather than leaving SQLite to choose one.
        stmt.bindLong(1, value.getId());
        // A null title is written as SQL NULL; any other string is bound as text at index 2.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final Long _tmp;
        // The Calendar is turned into a Long by the converter; when that result is null the
        // modified column gets NULL, otherwise the number is stored as is.
        _tmp = __converters.toTimestamp(value.getModified());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        // Nullable Booleans are kept in three states: true is stored as 1, false as 0 and null as
        // NULL. For example inactive=false binds 0 at index 4, while inactive=null binds NULL, and
        // a later inactive=? query matches neither.
        if (value.getInactive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getInactive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        // Same three-state encoding for upload at index 5; getBindingsObjectForUpload later
        // compares this column with 1 or 0, so rows stored as NULL are never returned by it.
        if (value.getUpload() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // The three id columns are nullable Integers bound as longs; a null id becomes NULL, which
        // no equality or IN filter in this class will match.
        if (value.getTechnologyId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTechnologyId());
        }
        if (value.getObjectSystemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getObjectSystemId());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getObjectId());
        }
        final Integer _tmp_3;
        // The deleted flag uses the same encoding; only rows stored as 1 are removed by
        // deleteBindingTechnology, so a null flag keeps the row.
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
    this.__insertionAdapterOfTechnology = new EntityInsertionAdapter<Technology>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule for technologies; the eight columns listed here fix the
        // bind indexes 1 to 8 used below.
        return "INSERT OR REPLACE INTO `technologies_table` (`id`,`title`,`isActive`,`selected`,`modified`,`isGarant`,`systemId`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Technology value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final Integer _tmp;
        // isActive follows the three-state rule: true to 1, false to 0, null to NULL at index 3.
        if (value.isActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.isActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final int _tmp_1;
        // selected is a primitive boolean, so unlike the other flags it has no null branch and is
        // always written as 1 or 0.
        _tmp_1 = value.getSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final Long _tmp_2;
        // The modified Calendar goes through the same converter as in the binding table and lands
        // at index 5, or NULL when the converter returns null.
        _tmp_2 = __converters.toTimestamp(value.getModified());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        // isGarant uses the three-state encoding at index 6.
        if (value.isGarant() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isGarant() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // systemId is nullable; getSystemTechnologies filters on this column, so a technology
        // stored with NULL here is never returned by it.
        if (value.getSystemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSystemId());
        }
        final Integer _tmp_4;
        // Technologies flagged deleted=1 are the only rows removed by deleteAllTechnology; 0 and
        // NULL both keep the row.
        if (value.getDeleted() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfBindObjectTechnology = new EntityDeletionOrUpdateAdapter<BindObjectTechnology>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so passing an object with id 12 deletes row 12 whatever its title
        // or flags; when no row has that id nothing is deleted and no error is raised.
        return "DELETE FROM `bind_object_technology_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BindObjectTechnology value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllBindingsObjectTech = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every binding row for every object is removed.
        final String _query = "DELETE FROM bind_object_technology_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBindingsObjectTechForObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The object_id placeholder is bound per call; a value that matches no row deletes
        // nothing.
        final String _query = "DELETE FROM bind_object_technology_table WHERE object_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTechnology = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with deleted=1 are removed; technologies whose flag is 0 or NULL stay.
        final String _query = "DELETE FROM technologies_table WHERE deleted=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBindingTechnology = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes flagged bindings only, mirroring the technology statement above.
        final String _query = "DELETE FROM bind_object_technology_table WHERE deleted=1";
        return _query;
      }
    };
  }

  // Inserts the whole list as one unit and returns the row ids in the same order as the input; an
  // empty list gives an empty result.
  @Override
  public List<Long> insertBindObjectTechList(final List<BindObjectTechnology> list) {
    // Room throws here when called from a thread that has a suspending transaction open, before
    // any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails to insert, the exception skips setTransactionSuccessful, so
      // endTransaction in finally rolls back the rows already written for this list.
      List<Long> _result = __insertionAdapterOfBindObjectTechnology.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertTechnologyList(final List<Technology> technologyList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTechnology.insertAndReturnIdsList(technologyList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCurrentBindingTechnology(final BindObjectTechnology bindObjectTechnology) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBindObjectTechnology.handle(bindObjectTechnology);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean updateBindObjectTech(final ArrayList<BindObjectTechnology> list) {
    // Unlike most writes, this method makes no assertNotSuspendingTransaction check before
    // starting the transaction.
    __db.beginTransaction();
    try {
      // Whatever the default body returns is passed on unchanged; if it throws, the outer
      // transaction ends without being marked successful and all its nested writes roll back.
      boolean _result = ObjectTechnologyDao.DefaultImpls.updateBindObjectTech(ObjectTechnologyDao_Impl.this, list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean updateTechnologyList(final ArrayList<Technology> technologyList) {
    __db.beginTransaction();
    try {
      boolean _result = ObjectTechnologyDao.DefaultImpls.updateTechnologyList(ObjectTechnologyDao_Impl.this, technologyList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBindingsObjectTech() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBindingsObjectTech.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement stays held for the whole transaction.
      __preparedStmtOfDeleteAllBindingsObjectTech.release(_stmt);
    }
  }

  @Override
  public void deleteAllBindingsObjectTechForObject(final int objectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBindingsObjectTechForObject.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins; the shared statement is already held, so no
    // other caller can rebind it in between.
    _stmt.bindLong(_argIndex, objectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBindingsObjectTechForObject.release(_stmt);
    }
  }

  @Override
  public void deleteAllTechnology() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTechnology.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTechnology.release(_stmt);
    }
  }

  @Override
  public void deleteBindingTechnology() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBindingTechnology.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBindingTechnology.release(_stmt);
    }
  }

  @Override
  public Single<List<BindObjectTechnology>> getBindingsObjectTech() {
    final String _sql = "SELECT * from bind_object_technology_table ORDER BY id ASC";
    // Takes a pooled query object sized for zero arguments; it is released only in finalize below,
    // because every subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BindObjectTechnology>>() {
      @Override
      public List<BindObjectTechnology> call() throws Exception {
        // Runs the query directly on the database; passing false skips copying the cursor, and
        // null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column throws, so the
          // table schema and the names here must match.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "technologyId");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is sized from the row count; an empty table gives an empty list, and the
          // Single still succeeds rather than failing.
          final List<BindObjectTechnology> _result = new ArrayList<BindObjectTechnology>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BindObjectTechnology _item;
            final int _tmpId;
            // id is read as a plain int with no null check, matching the non-null id the insert
            // adapter always binds.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpModified;
            final Long _tmp;
            // A NULL modified column passes null to fromTimestamp; otherwise the stored long is
            // turned back into a Calendar.
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp);
            final Boolean _tmpInactive;
            final Integer _tmp_1;
            // Decodes the three-state flag: NULL gives null, 0 gives false and any other integer
            // gives true, so a stored 2 would also read as true.
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInactive);
            }
            if (_tmp_1 == null) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _tmp_1 != 0;
            }
            final Boolean _tmpUpload;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_2 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_2 != 0;
            }
            final Integer _tmpTechnologyId;
            if (_cursor.isNull(_cursorIndexOfTechnologyId)) {
              _tmpTechnologyId = null;
            } else {
              _tmpTechnologyId = _cursor.getInt(_cursorIndexOfTechnologyId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_3 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_3 != 0;
            }
            // Constructor arguments follow the entity's field order; reordering the entity's
            // constructor means reordering this call too.
            _item = new BindObjectTechnology(_tmpId,_tmpTitle,_tmpModified,_tmpInactive,_tmpUpload,_tmpTechnologyId,_tmpObjectSystemId,_tmpObjectId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failure while mapping a row does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the callable is garbage-collected, so repeated
        // subscriptions to the same Single can keep running it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BindObjectTechnology>> getBindingsObjectForUpload(final boolean upload,
      final int objectId) {
    final String _sql = "SELECT * from bind_object_technology_table WHERE upload =? AND object_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is bound as 1 or 0 to match how the insert adapter stores it; for upload=false
    // and objectId=42 the bound arguments are 0 and 42.
    _tmp = upload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<BindObjectTechnology>>() {
      @Override
      public List<BindObjectTechnology> call() throws Exception {
        // Row mapping from here on is the same as in getBindingsObjectTech, with the temporaries
        // renumbered because _tmp already holds the bound upload value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "technologyId");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<BindObjectTechnology> _result = new ArrayList<BindObjectTechnology>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BindObjectTechnology _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpModified;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Boolean _tmpInactive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInactive);
            }
            if (_tmp_2 == null) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _tmp_2 != 0;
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
            final Integer _tmpTechnologyId;
            if (_cursor.isNull(_cursorIndexOfTechnologyId)) {
              _tmpTechnologyId = null;
            } else {
              _tmpTechnologyId = _cursor.getInt(_cursorIndexOfTechnologyId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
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
            _item = new BindObjectTechnology(_tmpId,_tmpTitle,_tmpModified,_tmpInactive,_tmpUpload,_tmpTechnologyId,_tmpObjectSystemId,_tmpObjectId,_tmpDeleted);
            _result.add(_item);
          }
          // The list holds only rows matching both conditions; no match gives an empty list.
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

  @Override
  public Single<List<BindObjectTechnology>> getBindingsObjectTechForObjectBinding(
      final List<Integer> bindingObjectsId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id, because the number of values is not known until the
    // call; for ids [3, 7] the SQL ends "IN (?,?) ORDER BY id ASC".
    _stringBuilder.append("SELECT * from bind_object_technology_table WHERE objectSystemId IN (");
    final int _inputSize = bindingObjectsId.size();
    // An empty list produces "IN ()", which SQLite accepts and treats as matching no row, so the
    // Single emits an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to exactly the number of placeholders just written; a size
    // mismatch would leave some placeholders unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : bindingObjectsId) {
      // A null element is bound as NULL, which matches no row, since comparing anything with NULL
      // is never true.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Arguments are bound in list order starting at 1; for [3, 7] index 1 gets 3 and index 2
        // gets 7.
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<BindObjectTechnology>>() {
      @Override
      public List<BindObjectTechnology> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "technologyId");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<BindObjectTechnology> _result = new ArrayList<BindObjectTechnology>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The row variable is named _item_1 because _item is already the loop variable of the
            // binding loop above; the mapping is otherwise the same as in getBindingsObjectTech.
            final BindObjectTechnology _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpModified;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp);
            final Boolean _tmpInactive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInactive);
            }
            if (_tmp_1 == null) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _tmp_1 != 0;
            }
            final Boolean _tmpUpload;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_2 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_2 != 0;
            }
            final Integer _tmpTechnologyId;
            if (_cursor.isNull(_cursorIndexOfTechnologyId)) {
              _tmpTechnologyId = null;
            } else {
              _tmpTechnologyId = _cursor.getInt(_cursorIndexOfTechnologyId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_3 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_3 != 0;
            }
            _item_1 = new BindObjectTechnology(_tmpId,_tmpTitle,_tmpModified,_tmpInactive,_tmpUpload,_tmpTechnologyId,_tmpObjectSystemId,_tmpObjectId,_tmpDeleted);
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

  @Override
  public List<BindObjectTechnology> getActiveBindingsObjectTechForObjectBindingNotReactive(
      final int bindingObjectsId) {
    // The IN list holds a single placeholder, which makes it an equality test on objectSystemId;
    // the inactive and deleted columns play no part in the filter.
    final String _sql = "SELECT * from bind_object_technology_table WHERE objectSystemId IN (?)  ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bindingObjectsId);
    // The suspending-transaction check comes after binding but before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "technologyId");
      final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<BindObjectTechnology> _result = new ArrayList<BindObjectTechnology>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BindObjectTechnology _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Calendar _tmpModified;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __converters.fromTimestamp(_tmp);
        final Boolean _tmpInactive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInactive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfInactive);
        }
        if (_tmp_1 == null) {
          _tmpInactive = null;
        } else {
          _tmpInactive = _tmp_1 != 0;
        }
        final Boolean _tmpUpload;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
        }
        if (_tmp_2 == null) {
          _tmpUpload = null;
        } else {
          _tmpUpload = _tmp_2 != 0;
        }
        final Integer _tmpTechnologyId;
        if (_cursor.isNull(_cursorIndexOfTechnologyId)) {
          _tmpTechnologyId = null;
        } else {
          _tmpTechnologyId = _cursor.getInt(_cursorIndexOfTechnologyId);
        }
        final Integer _tmpObjectSystemId;
        if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
          _tmpObjectSystemId = null;
        } else {
          _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
        }
        final Integer _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp_3 == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp_3 != 0;
        }
        _item = new BindObjectTechnology(_tmpId,_tmpTitle,_tmpModified,_tmpInactive,_tmpUpload,_tmpTechnologyId,_tmpObjectSystemId,_tmpObjectId,_tmpDeleted);
        _result.add(_item);
      }
      // Rows are mapped in the same way as the reactive readers; no match returns an empty list.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released right after use here, because no Single will run it again.
      _statement.release();
    }
  }

  @Override
  public Single<List<BindObjectTechnology>> getBindingsObjectTechForObject(final int objectId) {
    final String _sql = "SELECT * from bind_object_technology_table WHERE object_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The object id fills the single placeholder; the same bound query runs on each subscription.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<BindObjectTechnology>>() {
      @Override
      public List<BindObjectTechnology> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "technologyId");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<BindObjectTechnology> _result = new ArrayList<BindObjectTechnology>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BindObjectTechnology _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpModified;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp);
            final Boolean _tmpInactive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInactive);
            }
            if (_tmp_1 == null) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _tmp_1 != 0;
            }
            final Boolean _tmpUpload;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_2 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_2 != 0;
            }
            final Integer _tmpTechnologyId;
            if (_cursor.isNull(_cursorIndexOfTechnologyId)) {
              _tmpTechnologyId = null;
            } else {
              _tmpTechnologyId = _cursor.getInt(_cursorIndexOfTechnologyId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_3 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_3 != 0;
            }
            _item = new BindObjectTechnology(_tmpId,_tmpTitle,_tmpModified,_tmpInactive,_tmpUpload,_tmpTechnologyId,_tmpObjectSystemId,_tmpObjectId,_tmpDeleted);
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

  @Override
  public Single<List<BindObjectTechnology>> getBindingsObjectTechInactive(final boolean inactive) {
    final String _sql = "SELECT * from bind_object_technology_table WHERE inactive=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is bound as 1 or 0, the same encoding the insert adapter writes, so true matches
    // stored 1 and false matches stored 0.
    _tmp = inactive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<BindObjectTechnology>>() {
      @Override
      public List<BindObjectTechnology> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfTechnologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "technologyId");
          final int _cursorIndexOfObjectSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSystemId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<BindObjectTechnology> _result = new ArrayList<BindObjectTechnology>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BindObjectTechnology _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpModified;
            // This _tmp is declared inside the callable, so it does not clash with the outer _tmp
            // that holds the bound flag.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp);
            final Boolean _tmpInactive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInactive);
            }
            if (_tmp_1 == null) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _tmp_1 != 0;
            }
            final Boolean _tmpUpload;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_2 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_2 != 0;
            }
            final Integer _tmpTechnologyId;
            if (_cursor.isNull(_cursorIndexOfTechnologyId)) {
              _tmpTechnologyId = null;
            } else {
              _tmpTechnologyId = _cursor.getInt(_cursorIndexOfTechnologyId);
            }
            final Integer _tmpObjectSystemId;
            if (_cursor.isNull(_cursorIndexOfObjectSystemId)) {
              _tmpObjectSystemId = null;
            } else {
              _tmpObjectSystemId = _cursor.getInt(_cursorIndexOfObjectSystemId);
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_3 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_3 != 0;
            }
            _item = new BindObjectTechnology(_tmpId,_tmpTitle,_tmpModified,_tmpInactive,_tmpUpload,_tmpTechnologyId,_tmpObjectSystemId,_tmpObjectId,_tmpDeleted);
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

  @Override
  public Single<List<Technology>> getTechnologies() {
    final String _sql = "SELECT * from technologies_table ORDER BY id ASC";
    // Zero-argument pooled query, released in finalize like the other Single readers.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Technology>>() {
      @Override
      public List<Technology> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // Technology columns are looked up by name, the same fail-fast check as for bindings.
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfIsGarant = CursorUtil.getColumnIndexOrThrow(_cursor, "isGarant");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<Technology> _result = new ArrayList<Technology>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Technology _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Boolean _tmpIsActive;
            final Integer _tmp;
            // isActive is decoded with the three-state rule: NULL gives null, 0 gives false, any
            // other value gives true.
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp != 0;
            }
            final boolean _tmpSelected;
            final int _tmp_1;
            // selected is read with no null check because the entity field is a primitive boolean;
            // the insert adapter always writes 1 or 0 here.
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            final Calendar _tmpModified;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
            }
            // Rebuilds the Calendar from the stored long through the shared converter, or passes
            // null when the column is NULL.
            _tmpModified = __converters.fromTimestamp(_tmp_2);
            final Boolean _tmpIsGarant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsGarant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsGarant);
            }
            if (_tmp_3 == null) {
              _tmpIsGarant = null;
            } else {
              _tmpIsGarant = _tmp_3 != 0;
            }
            final Integer _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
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
            // Constructor order is id, title, isActive, selected, modified, isGarant, systemId and
            // deleted, matching the insert adapter's column list.
            _item = new Technology(_tmpId,_tmpTitle,_tmpIsActive,_tmpSelected,_tmpModified,_tmpIsGarant,_tmpSystemId,_tmpDeleted);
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

  @Override
  public List<Technology> getTechnology(final int id) {
    final String _sql = "SELECT * from technologies_table WHERE id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the suspending-transaction check, then the query runs straight away.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfIsGarant = CursorUtil.getColumnIndexOrThrow(_cursor, "isGarant");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<Technology> _result = new ArrayList<Technology>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Technology _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Boolean _tmpIsActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        }
        if (_tmp == null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp != 0;
        }
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        final Calendar _tmpModified;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __converters.fromTimestamp(_tmp_2);
        final Boolean _tmpIsGarant;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsGarant)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsGarant);
        }
        if (_tmp_3 == null) {
          _tmpIsGarant = null;
        } else {
          _tmpIsGarant = _tmp_3 != 0;
        }
        final Integer _tmpSystemId;
        if (_cursor.isNull(_cursorIndexOfSystemId)) {
          _tmpSystemId = null;
        } else {
          _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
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
        _item = new Technology(_tmpId,_tmpTitle,_tmpIsActive,_tmpSelected,_tmpModified,_tmpIsGarant,_tmpSystemId,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query in finally together with the cursor, since this read is never
      // rerun.
      _statement.release();
    }
  }

  @Override
  public Single<List<Technology>> getSystemTechnologies(final int id) {
    final String _sql = "SELECT * from technologies_table WHERE systemId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once; every subscription reruns the query with this same value.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<Technology>>() {
      @Override
      public List<Technology> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfIsGarant = CursorUtil.getColumnIndexOrThrow(_cursor, "isGarant");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<Technology> _result = new ArrayList<Technology>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Technology _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Boolean _tmpIsActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp != 0;
            }
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            final Calendar _tmpModified;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_2);
            final Boolean _tmpIsGarant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsGarant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsGarant);
            }
            if (_tmp_3 == null) {
              _tmpIsGarant = null;
            } else {
              _tmpIsGarant = _tmp_3 != 0;
            }
            final Integer _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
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
            _item = new Technology(_tmpId,_tmpTitle,_tmpIsActive,_tmpSelected,_tmpModified,_tmpIsGarant,_tmpSystemId,_tmpDeleted);
            _result.add(_item);
          }
          // Each row is mapped with the same conversions as getTechnologies; no match gives an
          // empty list.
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

  @Override
  public void deleteAllBindingsObjectTechWithBindingId(final ArrayList<Integer> bindingId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The placeholder count depends on the list size, so the statement is built and compiled on
    // each call instead of being kept as a shared statement; for [5, 9] the SQL is "DELETE ... IN
    // (?,?)".
    _stringBuilder.append("DELETE FROM bind_object_technology_table WHERE objectSystemId IN (");
    final int _inputSize = bindingId.size();
    // An empty list gives "IN ()", which SQLite treats as matching nothing, so no row is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled straight from the database, so it goes through no acquire or release pairing like
    // the shared deletes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : bindingId) {
      // Null ids are bound as NULL and match no row; the other ids are bound in list order from
      // index 1.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // All matching rows are removed in one statement, so the transaction commits all of them or,
      // on failure, none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<BindObjectTechnology>> getTechnologyForObjectWithTitle(final int objectId) {
    return ObjectTechnologyDao.DefaultImpls.getTechnologyForObjectWithTitle(ObjectTechnologyDao_Impl.this, objectId);
  }

  @Override
  public Single<List<BindObjectTechnology>> getTechnologyForSPPWithTitle(
      final List<Integer> sppId) {
    return ObjectTechnologyDao.DefaultImpls.getTechnologyForSPPWithTitle(ObjectTechnologyDao_Impl.this, sppId);
  }

  // Reports no type converters for Room to supply, so the Converters used by this class is only
  // the instance created in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and loads AddressObject rows in the SQLite table address_table through Room. One
 * insertion adapter writes all 38 columns of an object with INSERT OR REPLACE, and each query
 * rebuilds objects from a cursor by looking up columns by name. Every write runs inside a begin,
 * setTransactionSuccessful, end sequence on the shared RoomDatabase, so a failure rolls back the
 * whole call. The one Converters field serves both writing and reading: it turns Calendar,
 * integer-list and StatusType values into stored longs, strings and ints, and back again. Three
 * queries return an RxJava Single that queries only when subscribed, while
 * getAddressObjectNotReactive queries on the calling thread.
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

import com.belderex.technicalsupervision.data.AddressObject;
import com.belderex.technicalsupervision.data.StatusType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AddressDao over one RoomDatabase, with unchecked-cast warnings suppressed for the
 * whole class. The fields are the database, the insertion adapter, the converters and the
 * delete-all statement, and all of them are set once at construction.
 */
@SuppressWarnings("unchecked")
public final class AddressDao_Impl implements AddressDao {
  /**
   * Database that every method works against. It supplies transactions, compiled statements and
   * the cursor for each query, and each method that begins a transaction on it also ends it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor from the 38-column INSERT OR REPLACE and the bind routine below.
   * Both insert methods reuse it.
   */
  private final EntityInsertionAdapter<AddressObject> __insertionAdapterOfAddressObject;

  /**
   * One Converters instance used when binding (toTimestamp, fromIntList, toIntStatusType) and when
   * reading (fromTimestamp, toIntList, fromIntStatusType). A stored value reads back as an equal
   * object only if each pair undoes the other.
   */
  private final Converters __converters = new Converters();

  /**
   * Compiled DELETE of the whole table. It is acquired before each use and released after, so the
   * statement can be handed back for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAddresses;

  /**
   * Only builds the helper objects against the given database; no query runs here.
   */
  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressObject = new EntityInsertionAdapter<AddressObject>(__db) {
      @Override
      public String createQuery() {
        // Lists 38 columns and 38 placeholders. The bind method below fills placeholder N with the
        // Nth column, so adding a column means changing this list, the bind indexes and every
        // reader together. OR REPLACE makes SQLite delete any row that conflicts on a unique or
        // primary key and insert the new one instead of failing. Re-inserting an object whose key
        // is already stored therefore overwrites that row.
        return "INSERT OR REPLACE INTO `address_table` (`id`,`title`,`hasProjectDocs`,`psdLink`,`statusId`,`modified`,`deadLine`,`startDate`,`lastChangeDate`,`latitude`,`longitude`,`isUpdated`,`lastSynchronizeDate`,`drains`,`heaterSections`,`entrances`,`manCompany`,`series`,`year`,`floors`,`elevators`,`flatsResidental`,`flatsNonResidental`,`areaResidental`,`areaNonResidental`,`comission`,`rskrid`,`usersid`,`customUserId`,`needUpload`,`district_id`,`region_id`,`deleted`,`regionTitle`,`districtFullname`,`districtTitle`,`statusCode`,`statusTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressObject value) {
        // Placeholder 1 is id, a primitive int widened to long, so it is never NULL. For an object
        // with id 42 this binds 42.
        stmt.bindLong(1, value.getId());
        // Every nullable getter below follows this shape: null binds SQL NULL, and any other value
        // binds the typed value at its fixed index.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // hasProjectDocs is a primitive boolean, so index 3 never gets NULL: true binds 1 and
        // false binds 0.
        final int _tmp;
        _tmp = value.getHasProjectDocs() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getPsdLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPsdLink());
        }
        // statusId is a nullable number bound as a long at index 5. The readers turn it back into
        // an Integer with getInt.
        if (value.getStatusId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatusId());
        }
        // Dates pass through the converter first. Whatever Long it yields for modified is bound at
        // index 6, and a null result binds NULL. Indexes 7 to 9 and 13 repeat this for deadLine,
        // startDate, lastChangeDate and lastSynchronizeDate.
        final Long _tmp_1;
        _tmp_1 = __converters.toTimestamp(value.getModified());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __converters.toTimestamp(value.getDeadLine());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __converters.toTimestamp(value.getStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __converters.toTimestamp(value.getLastChangeDate());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        // Coordinates bind as doubles at indexes 10 and 11, with NULL when absent. The readers
        // restore them with getDouble.
        if (value.getLatitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLongitude());
        }
        // isUpdated is a nullable Boolean with three stored states: null binds NULL, true binds 1
        // and false binds 0. getActiveAddresses compares this column with 1 or 0, so a row saved
        // with NULL here matches neither call.
        final Integer _tmp_5;
        if (value.isUpdated() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isUpdated() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = __converters.toTimestamp(value.getLastSynchronizeDate());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_6);
        }
        // From here to index 27 the numeric fields bind as longs behind the same null check. The
        // exceptions are manCompany, series and comission, which bind as strings.
        if (value.getDrains() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDrains());
        }
        if (value.getHeaterSections() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getHeaterSections());
        }
        if (value.getEntrances() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEntrances());
        }
        if (value.getManCompany() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getManCompany());
        }
        if (value.getSeries() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSeries());
        }
        if (value.getYear() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getYear());
        }
        if (value.getFloors() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getFloors());
        }
        if (value.getElevators() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getElevators());
        }
        if (value.getFlatsResidental() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getFlatsResidental());
        }
        if (value.getFlatsNonResidental() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getFlatsNonResidental());
        }
        // The area fields are bound with bindLong like the counts, so they are stored as whole
        // numbers, and the readers use getInt for them.
        if (value.getAreaResidental() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getAreaResidental());
        }
        if (value.getAreaNonResidental() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getAreaNonResidental());
        }
        if (value.getComission() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getComission());
        }
        if (value.getRskrid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getRskrid());
        }
        // fromIntList flattens each of the two id lists to one string, bound at index 28 and 29.
        // The reader passes that same string to toIntList, so both sides depend on the pair
        // agreeing on the format.
        final String _tmp_7;
        _tmp_7 = __converters.fromIntList(value.getUsersid());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __converters.fromIntList(value.getCustomUserId());
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_8);
        }
        final Integer _tmp_9;
        // needUpload at index 30 and deleted at index 33 use the same three-state mapping as
        // isUpdated: null, 1 or 0.
        if (value.getNeedUpload() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getNeedUpload() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_9);
        }
        // district_id and region_id are the only snake_case columns. The getters are getDistrictId
        // and getRegionId, and the readers look these columns up by their column names, not by the
        // property names.
        if (value.getDistrictId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getDistrictId());
        }
        if (value.getRegionId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getRegionId());
        }
        final Integer _tmp_10;
        if (value.getDeleted() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_10);
        }
        // Indexes 34 to 38 are written like any other column. When reading, these five are applied
        // through setters after construction, because the constructor takes only the first 33
        // values.
        if (value.getRegionTitle() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRegionTitle());
        }
        if (value.getDistrictFullname() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDistrictFullname());
        }
        if (value.getDistrictTitle() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDistrictTitle());
        }
        // statusCode is a StatusType stored as the Integer that toIntStatusType returns, or NULL.
        // On read, fromIntStatusType maps the stored value back.
        final Integer _tmp_11;
        _tmp_11 = __converters.toIntStatusType(value.getStatusCode());
        if (_tmp_11 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_11);
        }
        // statusTitle at index 38 is the last placeholder. The number of bound indexes must stay
        // equal to the 38 placeholders in the query above.
        if (value.getStatusTitle() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStatusTitle());
        }
      }
    };
    // Table-wide delete with no arguments, so the compiled statement needs no binding between
    // uses.
    this.__preparedStmtOfDeleteAllAddresses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM address_table";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row and returns the row id the adapter reports for it.
   */
  @Override
  public long insertAddress(final AddressObject address) {
    // Throws if the thread is inside a suspending Room transaction on this database; the blocking
    // transaction below must not run within one.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. Inside an outer transaction on the same thread it
    // nests, and it commits only when the outer one does.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAddressObject.insertAndReturnId(address);
      // Reached only after the insert returned. An exception skips this line, and endTransaction
      // in the finally block then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths: it commits if the transaction was marked successful and rolls back
      // otherwise, so no transaction is left open.
      __db.endTransaction();
    }
  }

  /**
   * Inserts every object in one transaction and returns their row ids in list order. If any insert
   * throws, the earlier inserts of this call are rolled back too.
   */
  @Override
  public List<Long> insertAddressList(final List<AddressObject> addressList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single adapter call binds and runs the insert once for each element of the list.
      List<Long> _result = __insertionAdapterOfAddressObject.insertAndReturnIdsList(addressList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default update logic for the whole list inside one transaction. Any
   * writes it makes through this DAO therefore commit together or not at all.
   */
  @Override
  public boolean updateAddressList(final ArrayList<AddressObject> addressList) {
    __db.beginTransaction();
    try {
      // AddressDao.DefaultImpls receives this instance. Any DAO method it calls runs against the
      // same database on this thread and joins the transaction begun above.
      boolean _result = AddressDao.DefaultImpls.updateAddressList(AddressDao_Impl.this, addressList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapper for a single object. The default logic's result is returned only after the
   * transaction has been marked successful.
   */
  @Override
  public boolean updateAddress(final AddressObject address) {
    __db.beginTransaction();
    try {
      boolean _result = AddressDao.DefaultImpls.updateAddress(AddressDao_Impl.this, address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row from address_table in one transaction. Nothing is returned, so callers
   * cannot see how many rows were removed.
   */
  @Override
  public void deleteAllAddresses() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and released in finally after
    // the transaction ends. It is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAddresses.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAddresses.release(_stmt);
    }
  }

  /**
   * Returns every row sorted by title as a Single. Nothing reads the table until the Single is
   * subscribed, and each subscription runs the query again.
   */
  @Override
  public Single<List<AddressObject>> getAddressesOld() {
    // ORDER BY title ASC puts rows with a NULL title first, because SQLite sorts NULL before any
    // text.
    final String _sql = "SELECT * from address_table ORDER BY title ASC";
    // No arguments are bound, so the statement holds zero arguments. Every subscription reuses it
    // until finalize in the callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AddressObject>>() {
      @Override
      public List<AddressObject> call() throws Exception {
        // Queries on whatever thread subscribes. The false argument asks for the cursor without
        // copying it, and the null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. Because the query uses
          // SELECT *, table column order does not matter, but a renamed or missing column makes
          // getColumnIndexOrThrow throw, and the Single fails with that error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHasProjectDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProjectDocs");
          final int _cursorIndexOfPsdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "psdLink");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "deadLine");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdated");
          final int _cursorIndexOfLastSynchronizeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynchronizeDate");
          final int _cursorIndexOfDrains = CursorUtil.getColumnIndexOrThrow(_cursor, "drains");
          final int _cursorIndexOfHeaterSections = CursorUtil.getColumnIndexOrThrow(_cursor, "heaterSections");
          final int _cursorIndexOfEntrances = CursorUtil.getColumnIndexOrThrow(_cursor, "entrances");
          final int _cursorIndexOfManCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "manCompany");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfFloors = CursorUtil.getColumnIndexOrThrow(_cursor, "floors");
          final int _cursorIndexOfElevators = CursorUtil.getColumnIndexOrThrow(_cursor, "elevators");
          final int _cursorIndexOfFlatsResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "flatsResidental");
          final int _cursorIndexOfFlatsNonResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "flatsNonResidental");
          final int _cursorIndexOfAreaResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "areaResidental");
          final int _cursorIndexOfAreaNonResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNonResidental");
          final int _cursorIndexOfComission = CursorUtil.getColumnIndexOrThrow(_cursor, "comission");
          final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
          final int _cursorIndexOfUsersid = CursorUtil.getColumnIndexOrThrow(_cursor, "usersid");
          final int _cursorIndexOfCustomUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "customUserId");
          final int _cursorIndexOfNeedUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpload");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRegionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "regionTitle");
          final int _cursorIndexOfDistrictFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "districtFullname");
          final int _cursorIndexOfDistrictTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "districtTitle");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
          // Sized to the row count up front. An empty table gives an empty list, not an error.
          final List<AddressObject> _result = new ArrayList<AddressObject>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last one, so each
          // row is visited once.
          while(_cursor.moveToNext()) {
            final AddressObject _item;
            final int _tmpId;
            // id is read with getInt and no null check, matching its primitive binding on insert.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // hasProjectDocs is read without an isNull check and mapped with != 0, so any nonzero
            // stored value becomes true. For example, 1 gives true and 0 gives false.
            final boolean _tmpHasProjectDocs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasProjectDocs);
            _tmpHasProjectDocs = _tmp != 0;
            final String _tmpPsdLink;
            if (_cursor.isNull(_cursorIndexOfPsdLink)) {
              _tmpPsdLink = null;
            } else {
              _tmpPsdLink = _cursor.getString(_cursorIndexOfPsdLink);
            }
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            // Each date column is read as a nullable Long and passed to fromTimestamp, so a stored
            // NULL reaches the converter as null rather than as 0.
            final Calendar _tmpModified;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Calendar _tmpDeadLine;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeadLine)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeadLine);
            }
            _tmpDeadLine = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpStartDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp_3);
            final Calendar _tmpLastChangeDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            _tmpLastChangeDate = __converters.fromTimestamp(_tmp_4);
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
            // Nullable booleans take two steps. isNull chooses between null and an integer, then
            // the integer becomes true when nonzero: a stored 0 gives false, and NULL gives null.
            final Boolean _tmpIsUpdated;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsUpdated)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsUpdated);
            }
            if (_tmp_5 == null) {
              _tmpIsUpdated = null;
            } else {
              _tmpIsUpdated = _tmp_5 != 0;
            }
            final Calendar _tmpLastSynchronizeDate;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLastSynchronizeDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfLastSynchronizeDate);
            }
            _tmpLastSynchronizeDate = __converters.fromTimestamp(_tmp_6);
            final Integer _tmpDrains;
            if (_cursor.isNull(_cursorIndexOfDrains)) {
              _tmpDrains = null;
            } else {
              _tmpDrains = _cursor.getInt(_cursorIndexOfDrains);
            }
            final Integer _tmpHeaterSections;
            if (_cursor.isNull(_cursorIndexOfHeaterSections)) {
              _tmpHeaterSections = null;
            } else {
              _tmpHeaterSections = _cursor.getInt(_cursorIndexOfHeaterSections);
            }
            final Integer _tmpEntrances;
            if (_cursor.isNull(_cursorIndexOfEntrances)) {
              _tmpEntrances = null;
            } else {
              _tmpEntrances = _cursor.getInt(_cursorIndexOfEntrances);
            }
            final String _tmpManCompany;
            if (_cursor.isNull(_cursorIndexOfManCompany)) {
              _tmpManCompany = null;
            } else {
              _tmpManCompany = _cursor.getString(_cursorIndexOfManCompany);
            }
            final String _tmpSeries;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmpSeries = null;
            } else {
              _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpFloors;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmpFloors = null;
            } else {
              _tmpFloors = _cursor.getInt(_cursorIndexOfFloors);
            }
            final Integer _tmpElevators;
            if (_cursor.isNull(_cursorIndexOfElevators)) {
              _tmpElevators = null;
            } else {
              _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
            }
            final Integer _tmpFlatsResidental;
            if (_cursor.isNull(_cursorIndexOfFlatsResidental)) {
              _tmpFlatsResidental = null;
            } else {
              _tmpFlatsResidental = _cursor.getInt(_cursorIndexOfFlatsResidental);
            }
            final Integer _tmpFlatsNonResidental;
            if (_cursor.isNull(_cursorIndexOfFlatsNonResidental)) {
              _tmpFlatsNonResidental = null;
            } else {
              _tmpFlatsNonResidental = _cursor.getInt(_cursorIndexOfFlatsNonResidental);
            }
            final Integer _tmpAreaResidental;
            if (_cursor.isNull(_cursorIndexOfAreaResidental)) {
              _tmpAreaResidental = null;
            } else {
              _tmpAreaResidental = _cursor.getInt(_cursorIndexOfAreaResidental);
            }
            final Integer _tmpAreaNonResidental;
            if (_cursor.isNull(_cursorIndexOfAreaNonResidental)) {
              _tmpAreaNonResidental = null;
            } else {
              _tmpAreaNonResidental = _cursor.getInt(_cursorIndexOfAreaNonResidental);
            }
            final String _tmpComission;
            if (_cursor.isNull(_cursorIndexOfComission)) {
              _tmpComission = null;
            } else {
              _tmpComission = _cursor.getString(_cursorIndexOfComission);
            }
            final Integer _tmpRskrid;
            if (_cursor.isNull(_cursorIndexOfRskrid)) {
              _tmpRskrid = null;
            } else {
              _tmpRskrid = _cursor.getInt(_cursorIndexOfRskrid);
            }
            // Each id list comes back as the stored string, or as null for NULL. toIntList then
            // turns it into the ArrayList the object holds.
            final ArrayList<Integer> _tmpUsersid;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUsersid)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUsersid);
            }
            _tmpUsersid = __converters.toIntList(_tmp_7);
            final ArrayList<Integer> _tmpCustomUserId;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCustomUserId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCustomUserId);
            }
            _tmpCustomUserId = __converters.toIntList(_tmp_8);
            final Boolean _tmpNeedUpload;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfNeedUpload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfNeedUpload);
            }
            if (_tmp_9 == null) {
              _tmpNeedUpload = null;
            } else {
              _tmpNeedUpload = _tmp_9 != 0;
            }
            final Integer _tmpDistrictId;
            if (_cursor.isNull(_cursorIndexOfDistrictId)) {
              _tmpDistrictId = null;
            } else {
              _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
            }
            final Integer _tmpRegionId;
            if (_cursor.isNull(_cursorIndexOfRegionId)) {
              _tmpRegionId = null;
            } else {
              _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_10 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_10 != 0;
            }
            // The constructor receives the first 33 values in the same order as the insert's
            // indexes 1 to 33. The remaining five columns are applied through setters after this.
            _item = new AddressObject(_tmpId,_tmpTitle,_tmpHasProjectDocs,_tmpPsdLink,_tmpStatusId,_tmpModified,_tmpDeadLine,_tmpStartDate,_tmpLastChangeDate,_tmpLatitude,_tmpLongitude,_tmpIsUpdated,_tmpLastSynchronizeDate,_tmpDrains,_tmpHeaterSections,_tmpEntrances,_tmpManCompany,_tmpSeries,_tmpYear,_tmpFloors,_tmpElevators,_tmpFlatsResidental,_tmpFlatsNonResidental,_tmpAreaResidental,_tmpAreaNonResidental,_tmpComission,_tmpRskrid,_tmpUsersid,_tmpCustomUserId,_tmpNeedUpload,_tmpDistrictId,_tmpRegionId,_tmpDeleted);
            final String _tmpRegionTitle;
            if (_cursor.isNull(_cursorIndexOfRegionTitle)) {
              _tmpRegionTitle = null;
            } else {
              _tmpRegionTitle = _cursor.getString(_cursorIndexOfRegionTitle);
            }
            // The setter is called for every row, so whatever the constructor put in these five
            // properties is replaced by the stored value, including null when the column is NULL.
            _item.setRegionTitle(_tmpRegionTitle);
            final String _tmpDistrictFullname;
            if (_cursor.isNull(_cursorIndexOfDistrictFullname)) {
              _tmpDistrictFullname = null;
            } else {
              _tmpDistrictFullname = _cursor.getString(_cursorIndexOfDistrictFullname);
            }
            _item.setDistrictFullname(_tmpDistrictFullname);
            final String _tmpDistrictTitle;
            if (_cursor.isNull(_cursorIndexOfDistrictTitle)) {
              _tmpDistrictTitle = null;
            } else {
              _tmpDistrictTitle = _cursor.getString(_cursorIndexOfDistrictTitle);
            }
            _item.setDistrictTitle(_tmpDistrictTitle);
            final StatusType _tmpStatusCode;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            // The stored integer, or null, goes through fromIntStatusType to rebuild the
            // StatusType value before the setter runs.
            _tmpStatusCode = __converters.fromIntStatusType(_tmp_11);
            _item.setStatusCode(_tmpStatusCode);
            final String _tmpStatusTitle;
            if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
              _tmpStatusTitle = null;
            } else {
              _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
            }
            _item.setStatusTitle(_tmpStatusTitle);
            // Rows are appended in cursor order, so the list keeps the title ordering from the
            // query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed both on success and on any exception thrown while mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage-collected. Until then the
        // same statement stays usable for every later subscription of the returned Single.
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as getAddressesOld but filtered by id. The Single emits a list, empty when no row
   * has that id, rather than a single object.
   */
  @Override
  public Single<List<AddressObject>> getAddressObject(final int id) {
    // ORDER BY title only affects the result if several rows share the id; either way the caller
    // gets a list.
    final String _sql = "SELECT * from address_table WHERE id=? ORDER BY title ASC";
    // Acquired with room for exactly one argument, the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when this method is called, not at subscription, so every subscription of
    // this Single queries the same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<AddressObject>>() {
      @Override
      public List<AddressObject> call() throws Exception {
        // Runs the bound query each time the Single is subscribed, on the subscribing thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHasProjectDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProjectDocs");
          final int _cursorIndexOfPsdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "psdLink");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "deadLine");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdated");
          final int _cursorIndexOfLastSynchronizeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynchronizeDate");
          final int _cursorIndexOfDrains = CursorUtil.getColumnIndexOrThrow(_cursor, "drains");
          final int _cursorIndexOfHeaterSections = CursorUtil.getColumnIndexOrThrow(_cursor, "heaterSections");
          final int _cursorIndexOfEntrances = CursorUtil.getColumnIndexOrThrow(_cursor, "entrances");
          final int _cursorIndexOfManCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "manCompany");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfFloors = CursorUtil.getColumnIndexOrThrow(_cursor, "floors");
          final int _cursorIndexOfElevators = CursorUtil.getColumnIndexOrThrow(_cursor, "elevators");
          final int _cursorIndexOfFlatsResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "flatsResidental");
          final int _cursorIndexOfFlatsNonResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "flatsNonResidental");
          final int _cursorIndexOfAreaResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "areaResidental");
          final int _cursorIndexOfAreaNonResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNonResidental");
          final int _cursorIndexOfComission = CursorUtil.getColumnIndexOrThrow(_cursor, "comission");
          final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
          final int _cursorIndexOfUsersid = CursorUtil.getColumnIndexOrThrow(_cursor, "usersid");
          final int _cursorIndexOfCustomUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "customUserId");
          final int _cursorIndexOfNeedUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpload");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRegionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "regionTitle");
          final int _cursorIndexOfDistrictFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "districtFullname");
          final int _cursorIndexOfDistrictTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "districtTitle");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
          // An id that matches no row leaves the loop unentered and returns an empty list.
          final List<AddressObject> _result = new ArrayList<AddressObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddressObject _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpHasProjectDocs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasProjectDocs);
            _tmpHasProjectDocs = _tmp != 0;
            final String _tmpPsdLink;
            if (_cursor.isNull(_cursorIndexOfPsdLink)) {
              _tmpPsdLink = null;
            } else {
              _tmpPsdLink = _cursor.getString(_cursorIndexOfPsdLink);
            }
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final Calendar _tmpModified;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_1);
            final Calendar _tmpDeadLine;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeadLine)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeadLine);
            }
            _tmpDeadLine = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpStartDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp_3);
            final Calendar _tmpLastChangeDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            _tmpLastChangeDate = __converters.fromTimestamp(_tmp_4);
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
            final Boolean _tmpIsUpdated;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsUpdated)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsUpdated);
            }
            if (_tmp_5 == null) {
              _tmpIsUpdated = null;
            } else {
              _tmpIsUpdated = _tmp_5 != 0;
            }
            final Calendar _tmpLastSynchronizeDate;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLastSynchronizeDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfLastSynchronizeDate);
            }
            _tmpLastSynchronizeDate = __converters.fromTimestamp(_tmp_6);
            final Integer _tmpDrains;
            if (_cursor.isNull(_cursorIndexOfDrains)) {
              _tmpDrains = null;
            } else {
              _tmpDrains = _cursor.getInt(_cursorIndexOfDrains);
            }
            final Integer _tmpHeaterSections;
            if (_cursor.isNull(_cursorIndexOfHeaterSections)) {
              _tmpHeaterSections = null;
            } else {
              _tmpHeaterSections = _cursor.getInt(_cursorIndexOfHeaterSections);
            }
            final Integer _tmpEntrances;
            if (_cursor.isNull(_cursorIndexOfEntrances)) {
              _tmpEntrances = null;
            } else {
              _tmpEntrances = _cursor.getInt(_cursorIndexOfEntrances);
            }
            final String _tmpManCompany;
            if (_cursor.isNull(_cursorIndexOfManCompany)) {
              _tmpManCompany = null;
            } else {
              _tmpManCompany = _cursor.getString(_cursorIndexOfManCompany);
            }
            final String _tmpSeries;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmpSeries = null;
            } else {
              _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpFloors;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmpFloors = null;
            } else {
              _tmpFloors = _cursor.getInt(_cursorIndexOfFloors);
            }
            final Integer _tmpElevators;
            if (_cursor.isNull(_cursorIndexOfElevators)) {
              _tmpElevators = null;
            } else {
              _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
            }
            final Integer _tmpFlatsResidental;
            if (_cursor.isNull(_cursorIndexOfFlatsResidental)) {
              _tmpFlatsResidental = null;
            } else {
              _tmpFlatsResidental = _cursor.getInt(_cursorIndexOfFlatsResidental);
            }
            final Integer _tmpFlatsNonResidental;
            if (_cursor.isNull(_cursorIndexOfFlatsNonResidental)) {
              _tmpFlatsNonResidental = null;
            } else {
              _tmpFlatsNonResidental = _cursor.getInt(_cursorIndexOfFlatsNonResidental);
            }
            final Integer _tmpAreaResidental;
            if (_cursor.isNull(_cursorIndexOfAreaResidental)) {
              _tmpAreaResidental = null;
            } else {
              _tmpAreaResidental = _cursor.getInt(_cursorIndexOfAreaResidental);
            }
            final Integer _tmpAreaNonResidental;
            if (_cursor.isNull(_cursorIndexOfAreaNonResidental)) {
              _tmpAreaNonResidental = null;
            } else {
              _tmpAreaNonResidental = _cursor.getInt(_cursorIndexOfAreaNonResidental);
            }
            final String _tmpComission;
            if (_cursor.isNull(_cursorIndexOfComission)) {
              _tmpComission = null;
            } else {
              _tmpComission = _cursor.getString(_cursorIndexOfComission);
            }
            final Integer _tmpRskrid;
            if (_cursor.isNull(_cursorIndexOfRskrid)) {
              _tmpRskrid = null;
            } else {
              _tmpRskrid = _cursor.getInt(_cursorIndexOfRskrid);
            }
            final ArrayList<Integer> _tmpUsersid;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUsersid)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUsersid);
            }
            _tmpUsersid = __converters.toIntList(_tmp_7);
            final ArrayList<Integer> _tmpCustomUserId;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCustomUserId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCustomUserId);
            }
            _tmpCustomUserId = __converters.toIntList(_tmp_8);
            final Boolean _tmpNeedUpload;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfNeedUpload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfNeedUpload);
            }
            if (_tmp_9 == null) {
              _tmpNeedUpload = null;
            } else {
              _tmpNeedUpload = _tmp_9 != 0;
            }
            final Integer _tmpDistrictId;
            if (_cursor.isNull(_cursorIndexOfDistrictId)) {
              _tmpDistrictId = null;
            } else {
              _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
            }
            final Integer _tmpRegionId;
            if (_cursor.isNull(_cursorIndexOfRegionId)) {
              _tmpRegionId = null;
            } else {
              _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_10 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_10 != 0;
            }
            // Construction and the five setters follow the same 33-plus-5 split as
            // getAddressesOld. A column added to the table must be handled in all four readers the
            // same way.
            _item = new AddressObject(_tmpId,_tmpTitle,_tmpHasProjectDocs,_tmpPsdLink,_tmpStatusId,_tmpModified,_tmpDeadLine,_tmpStartDate,_tmpLastChangeDate,_tmpLatitude,_tmpLongitude,_tmpIsUpdated,_tmpLastSynchronizeDate,_tmpDrains,_tmpHeaterSections,_tmpEntrances,_tmpManCompany,_tmpSeries,_tmpYear,_tmpFloors,_tmpElevators,_tmpFlatsResidental,_tmpFlatsNonResidental,_tmpAreaResidental,_tmpAreaNonResidental,_tmpComission,_tmpRskrid,_tmpUsersid,_tmpCustomUserId,_tmpNeedUpload,_tmpDistrictId,_tmpRegionId,_tmpDeleted);
            final String _tmpRegionTitle;
            if (_cursor.isNull(_cursorIndexOfRegionTitle)) {
              _tmpRegionTitle = null;
            } else {
              _tmpRegionTitle = _cursor.getString(_cursorIndexOfRegionTitle);
            }
            _item.setRegionTitle(_tmpRegionTitle);
            final String _tmpDistrictFullname;
            if (_cursor.isNull(_cursorIndexOfDistrictFullname)) {
              _tmpDistrictFullname = null;
            } else {
              _tmpDistrictFullname = _cursor.getString(_cursorIndexOfDistrictFullname);
            }
            _item.setDistrictFullname(_tmpDistrictFullname);
            final String _tmpDistrictTitle;
            if (_cursor.isNull(_cursorIndexOfDistrictTitle)) {
              _tmpDistrictTitle = null;
            } else {
              _tmpDistrictTitle = _cursor.getString(_cursorIndexOfDistrictTitle);
            }
            _item.setDistrictTitle(_tmpDistrictTitle);
            final StatusType _tmpStatusCode;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            _tmpStatusCode = __converters.fromIntStatusType(_tmp_11);
            _item.setStatusCode(_tmpStatusCode);
            final String _tmpStatusTitle;
            if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
              _tmpStatusTitle = null;
            } else {
              _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
            }
            _item.setStatusTitle(_tmpStatusTitle);
            _result.add(_item);
          }
          // Ownership of the list passes to the subscriber; nothing here keeps a reference to it.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the one-argument statement when this callable is collected, as in
        // getAddressesOld.
        _statement.release();
      }
    });
  }

  /**
   * Synchronous form of getAddressObject. It queries on the calling thread and returns the list
   * directly, empty when no row has the id.
   */
  @Override
  public List<AddressObject> getAddressObjectNotReactive(final int id) {
    final String _sql = "SELECT * from address_table WHERE id=? ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked before the query runs, as the write methods do before their transactions.
    __db.assertNotSuspendingTransaction();
    // Unlike the reactive readers, the query runs at once, and this method releases its statement
    // in its own finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHasProjectDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProjectDocs");
      final int _cursorIndexOfPsdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "psdLink");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "deadLine");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdated");
      final int _cursorIndexOfLastSynchronizeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynchronizeDate");
      final int _cursorIndexOfDrains = CursorUtil.getColumnIndexOrThrow(_cursor, "drains");
      final int _cursorIndexOfHeaterSections = CursorUtil.getColumnIndexOrThrow(_cursor, "heaterSections");
      final int _cursorIndexOfEntrances = CursorUtil.getColumnIndexOrThrow(_cursor, "entrances");
      final int _cursorIndexOfManCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "manCompany");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfFloors = CursorUtil.getColumnIndexOrThrow(_cursor, "floors");
      final int _cursorIndexOfElevators = CursorUtil.getColumnIndexOrThrow(_cursor, "elevators");
      final int _cursorIndexOfFlatsResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "flatsResidental");
      final int _cursorIndexOfFlatsNonResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "flatsNonResidental");
      final int _cursorIndexOfAreaResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "areaResidental");
      final int _cursorIndexOfAreaNonResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNonResidental");
      final int _cursorIndexOfComission = CursorUtil.getColumnIndexOrThrow(_cursor, "comission");
      final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
      final int _cursorIndexOfUsersid = CursorUtil.getColumnIndexOrThrow(_cursor, "usersid");
      final int _cursorIndexOfCustomUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "customUserId");
      final int _cursorIndexOfNeedUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpload");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfRegionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "regionTitle");
      final int _cursorIndexOfDistrictFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "districtFullname");
      final int _cursorIndexOfDistrictTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "districtTitle");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
      // Same row mapping as the reactive readers; only where the query runs and when the statement
      // is released differ.
      final List<AddressObject> _result = new ArrayList<AddressObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddressObject _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpHasProjectDocs;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasProjectDocs);
        _tmpHasProjectDocs = _tmp != 0;
        final String _tmpPsdLink;
        if (_cursor.isNull(_cursorIndexOfPsdLink)) {
          _tmpPsdLink = null;
        } else {
          _tmpPsdLink = _cursor.getString(_cursorIndexOfPsdLink);
        }
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        final Calendar _tmpModified;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __converters.fromTimestamp(_tmp_1);
        final Calendar _tmpDeadLine;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeadLine)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeadLine);
        }
        _tmpDeadLine = __converters.fromTimestamp(_tmp_2);
        final Calendar _tmpStartDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __converters.fromTimestamp(_tmp_3);
        final Calendar _tmpLastChangeDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastChangeDate);
        }
        _tmpLastChangeDate = __converters.fromTimestamp(_tmp_4);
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
        final Boolean _tmpIsUpdated;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsUpdated)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsUpdated);
        }
        if (_tmp_5 == null) {
          _tmpIsUpdated = null;
        } else {
          _tmpIsUpdated = _tmp_5 != 0;
        }
        final Calendar _tmpLastSynchronizeDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastSynchronizeDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastSynchronizeDate);
        }
        _tmpLastSynchronizeDate = __converters.fromTimestamp(_tmp_6);
        final Integer _tmpDrains;
        if (_cursor.isNull(_cursorIndexOfDrains)) {
          _tmpDrains = null;
        } else {
          _tmpDrains = _cursor.getInt(_cursorIndexOfDrains);
        }
        final Integer _tmpHeaterSections;
        if (_cursor.isNull(_cursorIndexOfHeaterSections)) {
          _tmpHeaterSections = null;
        } else {
          _tmpHeaterSections = _cursor.getInt(_cursorIndexOfHeaterSections);
        }
        final Integer _tmpEntrances;
        if (_cursor.isNull(_cursorIndexOfEntrances)) {
          _tmpEntrances = null;
        } else {
          _tmpEntrances = _cursor.getInt(_cursorIndexOfEntrances);
        }
        final String _tmpManCompany;
        if (_cursor.isNull(_cursorIndexOfManCompany)) {
          _tmpManCompany = null;
        } else {
          _tmpManCompany = _cursor.getString(_cursorIndexOfManCompany);
        }
        final String _tmpSeries;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmpSeries = null;
        } else {
          _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
        }
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final Integer _tmpFloors;
        if (_cursor.isNull(_cursorIndexOfFloors)) {
          _tmpFloors = null;
        } else {
          _tmpFloors = _cursor.getInt(_cursorIndexOfFloors);
        }
        final Integer _tmpElevators;
        if (_cursor.isNull(_cursorIndexOfElevators)) {
          _tmpElevators = null;
        } else {
          _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
        }
        final Integer _tmpFlatsResidental;
        if (_cursor.isNull(_cursorIndexOfFlatsResidental)) {
          _tmpFlatsResidental = null;
        } else {
          _tmpFlatsResidental = _cursor.getInt(_cursorIndexOfFlatsResidental);
        }
        final Integer _tmpFlatsNonResidental;
        if (_cursor.isNull(_cursorIndexOfFlatsNonResidental)) {
          _tmpFlatsNonResidental = null;
        } else {
          _tmpFlatsNonResidental = _cursor.getInt(_cursorIndexOfFlatsNonResidental);
        }
        final Integer _tmpAreaResidental;
        if (_cursor.isNull(_cursorIndexOfAreaResidental)) {
          _tmpAreaResidental = null;
        } else {
          _tmpAreaResidental = _cursor.getInt(_cursorIndexOfAreaResidental);
        }
        final Integer _tmpAreaNonResidental;
        if (_cursor.isNull(_cursorIndexOfAreaNonResidental)) {
          _tmpAreaNonResidental = null;
        } else {
          _tmpAreaNonResidental = _cursor.getInt(_cursorIndexOfAreaNonResidental);
        }
        final String _tmpComission;
        if (_cursor.isNull(_cursorIndexOfComission)) {
          _tmpComission = null;
        } else {
          _tmpComission = _cursor.getString(_cursorIndexOfComission);
        }
        final Integer _tmpRskrid;
        if (_cursor.isNull(_cursorIndexOfRskrid)) {
          _tmpRskrid = null;
        } else {
          _tmpRskrid = _cursor.getInt(_cursorIndexOfRskrid);
        }
        final ArrayList<Integer> _tmpUsersid;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUsersid)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUsersid);
        }
        _tmpUsersid = __converters.toIntList(_tmp_7);
        final ArrayList<Integer> _tmpCustomUserId;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCustomUserId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCustomUserId);
        }
        _tmpCustomUserId = __converters.toIntList(_tmp_8);
        final Boolean _tmpNeedUpload;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfNeedUpload)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfNeedUpload);
        }
        if (_tmp_9 == null) {
          _tmpNeedUpload = null;
        } else {
          _tmpNeedUpload = _tmp_9 != 0;
        }
        final Integer _tmpDistrictId;
        if (_cursor.isNull(_cursorIndexOfDistrictId)) {
          _tmpDistrictId = null;
        } else {
          _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
        }
        final Integer _tmpRegionId;
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _tmpRegionId = null;
        } else {
          _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp_10 == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp_10 != 0;
        }
        // The constructor again takes the first 33 values, with the last five columns applied
        // through setters afterwards.
        _item = new AddressObject(_tmpId,_tmpTitle,_tmpHasProjectDocs,_tmpPsdLink,_tmpStatusId,_tmpModified,_tmpDeadLine,_tmpStartDate,_tmpLastChangeDate,_tmpLatitude,_tmpLongitude,_tmpIsUpdated,_tmpLastSynchronizeDate,_tmpDrains,_tmpHeaterSections,_tmpEntrances,_tmpManCompany,_tmpSeries,_tmpYear,_tmpFloors,_tmpElevators,_tmpFlatsResidental,_tmpFlatsNonResidental,_tmpAreaResidental,_tmpAreaNonResidental,_tmpComission,_tmpRskrid,_tmpUsersid,_tmpCustomUserId,_tmpNeedUpload,_tmpDistrictId,_tmpRegionId,_tmpDeleted);
        final String _tmpRegionTitle;
        if (_cursor.isNull(_cursorIndexOfRegionTitle)) {
          _tmpRegionTitle = null;
        } else {
          _tmpRegionTitle = _cursor.getString(_cursorIndexOfRegionTitle);
        }
        _item.setRegionTitle(_tmpRegionTitle);
        final String _tmpDistrictFullname;
        if (_cursor.isNull(_cursorIndexOfDistrictFullname)) {
          _tmpDistrictFullname = null;
        } else {
          _tmpDistrictFullname = _cursor.getString(_cursorIndexOfDistrictFullname);
        }
        _item.setDistrictFullname(_tmpDistrictFullname);
        final String _tmpDistrictTitle;
        if (_cursor.isNull(_cursorIndexOfDistrictTitle)) {
          _tmpDistrictTitle = null;
        } else {
          _tmpDistrictTitle = _cursor.getString(_cursorIndexOfDistrictTitle);
        }
        _item.setDistrictTitle(_tmpDistrictTitle);
        final StatusType _tmpStatusCode;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfStatusCode)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfStatusCode);
        }
        _tmpStatusCode = __converters.fromIntStatusType(_tmp_11);
        _item.setStatusCode(_tmpStatusCode);
        final String _tmpStatusTitle;
        if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
          _tmpStatusTitle = null;
        } else {
          _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
        }
        _item.setStatusTitle(_tmpStatusTitle);
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so callers never touch the cursor.
      return _result;
    } finally {
      // Closes the cursor first, then releases the statement. Both steps happen even when mapping
      // throws.
      _cursor.close();
      // Released here because the statement serves this one call. The reactive methods keep theirs
      // alive for later subscriptions.
      _statement.release();
    }
  }

  /**
   * Returns the rows whose isUpdated column equals the given flag, sorted by title, as a Single
   * that queries on subscription.
   */
  @Override
  public Single<List<AddressObject>> getActiveAddresses(final boolean active) {
    // Rows with a NULL isUpdated are unknown under =, so they are returned for neither true nor
    // false.
    final String _sql = "SELECT * from address_table WHERE isUpdated=? ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound the way isUpdated is written: true binds 1 and false binds 0.
    // getActiveAddresses(true) therefore selects rows saved with isUpdated true.
    _tmp = active ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<AddressObject>>() {
      @Override
      public List<AddressObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHasProjectDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProjectDocs");
          final int _cursorIndexOfPsdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "psdLink");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "deadLine");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDate");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdated");
          final int _cursorIndexOfLastSynchronizeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynchronizeDate");
          final int _cursorIndexOfDrains = CursorUtil.getColumnIndexOrThrow(_cursor, "drains");
          final int _cursorIndexOfHeaterSections = CursorUtil.getColumnIndexOrThrow(_cursor, "heaterSections");
          final int _cursorIndexOfEntrances = CursorUtil.getColumnIndexOrThrow(_cursor, "entrances");
          final int _cursorIndexOfManCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "manCompany");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfFloors = CursorUtil.getColumnIndexOrThrow(_cursor, "floors");
          final int _cursorIndexOfElevators = CursorUtil.getColumnIndexOrThrow(_cursor, "elevators");
          final int _cursorIndexOfFlatsResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "flatsResidental");
          final int _cursorIndexOfFlatsNonResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "flatsNonResidental");
          final int _cursorIndexOfAreaResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "areaResidental");
          final int _cursorIndexOfAreaNonResidental = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNonResidental");
          final int _cursorIndexOfComission = CursorUtil.getColumnIndexOrThrow(_cursor, "comission");
          final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
          final int _cursorIndexOfUsersid = CursorUtil.getColumnIndexOrThrow(_cursor, "usersid");
          final int _cursorIndexOfCustomUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "customUserId");
          final int _cursorIndexOfNeedUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpload");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRegionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "regionTitle");
          final int _cursorIndexOfDistrictFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "districtFullname");
          final int _cursorIndexOfDistrictTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "districtTitle");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
          final List<AddressObject> _result = new ArrayList<AddressObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddressObject _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpHasProjectDocs;
            // Temporaries in this method are numbered one higher than in the other readers,
            // because _tmp already holds the bound flag. _tmp_1 here plays the role of _tmp
            // elsewhere, up to _tmp_12 for statusCode.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasProjectDocs);
            _tmpHasProjectDocs = _tmp_1 != 0;
            final String _tmpPsdLink;
            if (_cursor.isNull(_cursorIndexOfPsdLink)) {
              _tmpPsdLink = null;
            } else {
              _tmpPsdLink = _cursor.getString(_cursorIndexOfPsdLink);
            }
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final Calendar _tmpModified;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpDeadLine;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeadLine)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDeadLine);
            }
            _tmpDeadLine = __converters.fromTimestamp(_tmp_3);
            final Calendar _tmpStartDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp_4);
            final Calendar _tmpLastChangeDate;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastChangeDate);
            }
            _tmpLastChangeDate = __converters.fromTimestamp(_tmp_5);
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
            // The null check stays even though the WHERE clause already excludes NULL, so every
            // returned item has a non-null isUpdated equal to the requested flag.
            final Boolean _tmpIsUpdated;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsUpdated)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsUpdated);
            }
            if (_tmp_6 == null) {
              _tmpIsUpdated = null;
            } else {
              _tmpIsUpdated = _tmp_6 != 0;
            }
            final Calendar _tmpLastSynchronizeDate;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLastSynchronizeDate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfLastSynchronizeDate);
            }
            _tmpLastSynchronizeDate = __converters.fromTimestamp(_tmp_7);
            final Integer _tmpDrains;
            if (_cursor.isNull(_cursorIndexOfDrains)) {
              _tmpDrains = null;
            } else {
              _tmpDrains = _cursor.getInt(_cursorIndexOfDrains);
            }
            final Integer _tmpHeaterSections;
            if (_cursor.isNull(_cursorIndexOfHeaterSections)) {
              _tmpHeaterSections = null;
            } else {
              _tmpHeaterSections = _cursor.getInt(_cursorIndexOfHeaterSections);
            }
            final Integer _tmpEntrances;
            if (_cursor.isNull(_cursorIndexOfEntrances)) {
              _tmpEntrances = null;
            } else {
              _tmpEntrances = _cursor.getInt(_cursorIndexOfEntrances);
            }
            final String _tmpManCompany;
            if (_cursor.isNull(_cursorIndexOfManCompany)) {
              _tmpManCompany = null;
            } else {
              _tmpManCompany = _cursor.getString(_cursorIndexOfManCompany);
            }
            final String _tmpSeries;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmpSeries = null;
            } else {
              _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpFloors;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmpFloors = null;
            } else {
              _tmpFloors = _cursor.getInt(_cursorIndexOfFloors);
            }
            final Integer _tmpElevators;
            if (_cursor.isNull(_cursorIndexOfElevators)) {
              _tmpElevators = null;
            } else {
              _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
            }
            final Integer _tmpFlatsResidental;
            if (_cursor.isNull(_cursorIndexOfFlatsResidental)) {
              _tmpFlatsResidental = null;
            } else {
              _tmpFlatsResidental = _cursor.getInt(_cursorIndexOfFlatsResidental);
            }
            final Integer _tmpFlatsNonResidental;
            if (_cursor.isNull(_cursorIndexOfFlatsNonResidental)) {
              _tmpFlatsNonResidental = null;
            } else {
              _tmpFlatsNonResidental = _cursor.getInt(_cursorIndexOfFlatsNonResidental);
            }
            final Integer _tmpAreaResidental;
            if (_cursor.isNull(_cursorIndexOfAreaResidental)) {
              _tmpAreaResidental = null;
            } else {
              _tmpAreaResidental = _cursor.getInt(_cursorIndexOfAreaResidental);
            }
            final Integer _tmpAreaNonResidental;
            if (_cursor.isNull(_cursorIndexOfAreaNonResidental)) {
              _tmpAreaNonResidental = null;
            } else {
              _tmpAreaNonResidental = _cursor.getInt(_cursorIndexOfAreaNonResidental);
            }
            final String _tmpComission;
            if (_cursor.isNull(_cursorIndexOfComission)) {
              _tmpComission = null;
            } else {
              _tmpComission = _cursor.getString(_cursorIndexOfComission);
            }
            final Integer _tmpRskrid;
            if (_cursor.isNull(_cursorIndexOfRskrid)) {
              _tmpRskrid = null;
            } else {
              _tmpRskrid = _cursor.getInt(_cursorIndexOfRskrid);
            }
            final ArrayList<Integer> _tmpUsersid;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUsersid)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUsersid);
            }
            _tmpUsersid = __converters.toIntList(_tmp_8);
            final ArrayList<Integer> _tmpCustomUserId;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCustomUserId)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCustomUserId);
            }
            _tmpCustomUserId = __converters.toIntList(_tmp_9);
            final Boolean _tmpNeedUpload;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfNeedUpload)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfNeedUpload);
            }
            if (_tmp_10 == null) {
              _tmpNeedUpload = null;
            } else {
              _tmpNeedUpload = _tmp_10 != 0;
            }
            final Integer _tmpDistrictId;
            if (_cursor.isNull(_cursorIndexOfDistrictId)) {
              _tmpDistrictId = null;
            } else {
              _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
            }
            final Integer _tmpRegionId;
            if (_cursor.isNull(_cursorIndexOfRegionId)) {
              _tmpRegionId = null;
            } else {
              _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp_11 == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp_11 != 0;
            }
            // Object assembly matches the other readers: 33 constructor values, then the five
            // setters.
            _item = new AddressObject(_tmpId,_tmpTitle,_tmpHasProjectDocs,_tmpPsdLink,_tmpStatusId,_tmpModified,_tmpDeadLine,_tmpStartDate,_tmpLastChangeDate,_tmpLatitude,_tmpLongitude,_tmpIsUpdated,_tmpLastSynchronizeDate,_tmpDrains,_tmpHeaterSections,_tmpEntrances,_tmpManCompany,_tmpSeries,_tmpYear,_tmpFloors,_tmpElevators,_tmpFlatsResidental,_tmpFlatsNonResidental,_tmpAreaResidental,_tmpAreaNonResidental,_tmpComission,_tmpRskrid,_tmpUsersid,_tmpCustomUserId,_tmpNeedUpload,_tmpDistrictId,_tmpRegionId,_tmpDeleted);
            final String _tmpRegionTitle;
            if (_cursor.isNull(_cursorIndexOfRegionTitle)) {
              _tmpRegionTitle = null;
            } else {
              _tmpRegionTitle = _cursor.getString(_cursorIndexOfRegionTitle);
            }
            _item.setRegionTitle(_tmpRegionTitle);
            final String _tmpDistrictFullname;
            if (_cursor.isNull(_cursorIndexOfDistrictFullname)) {
              _tmpDistrictFullname = null;
            } else {
              _tmpDistrictFullname = _cursor.getString(_cursorIndexOfDistrictFullname);
            }
            _item.setDistrictFullname(_tmpDistrictFullname);
            final String _tmpDistrictTitle;
            if (_cursor.isNull(_cursorIndexOfDistrictTitle)) {
              _tmpDistrictTitle = null;
            } else {
              _tmpDistrictTitle = _cursor.getString(_cursorIndexOfDistrictTitle);
            }
            _item.setDistrictTitle(_tmpDistrictTitle);
            final StatusType _tmpStatusCode;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            _tmpStatusCode = __converters.fromIntStatusType(_tmp_12);
            _item.setStatusCode(_tmpStatusCode);
            final String _tmpStatusTitle;
            if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
              _tmpStatusTitle = null;
            } else {
              _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
            }
            _item.setStatusTitle(_tmpStatusTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound one-argument statement when the callable is collected, so repeated
        // subscriptions keep using the same flag.
        _statement.release();
      }
    });
  }

  /**
   * Deletes every row whose id is in the given list, using one statement sized to the list, inside
   * one transaction.
   */
  @Override
  public void deleteAddressesForId(final List<Integer> id) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on each call because the number of placeholders depends on the list
    // length. For a list [3, 7, 9] the text becomes DELETE FROM address_table WHERE id IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM address_table WHERE id IN (");
    // A null list fails here with a NullPointerException before anything is compiled.
    final int _inputSize = id.size();
    // Appends one placeholder per element, separated by commas. With an empty list none are
    // appended and the text ends in IN ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for this call rather than taken from a shared statement, since its text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the elements in list order, starting at index 1. For [3, 7, 9], index 1 gets 3, index
    // 2 gets 7 and index 3 gets 9.
    for (Integer _item : id) {
      // A null element binds NULL, and comparing id with NULL is never true, so null entries
      // remove nothing. A duplicate id just repeats a value already in the list, and the matching
      // row is deleted once.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction wraps only the execution; building and binding happen before it begins.
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so callers cannot tell whether any id matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates entirely to the interface's default implementation, passing this DAO. This method
   * itself starts no transaction and runs no query.
   */
  @Override
  public Single<List<AddressObject>> getAddresses() {
    return AddressDao.DefaultImpls.getAddresses(AddressDao_Impl.this);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the Converters this class uses is the instance it creates itself in
    // __converters.
    return Collections.emptyList();
  }
}

/*
 * Stores and reads accept-fact records in the SQLite table accept_fact_table through Room, mapping
 * each AcceptFact object to one row of twelve columns. Writes use one insert-or-replace adapter
 * and three fixed delete statements, all built once in the constructor and reused. One more delete
 * assembles its SQL on each call to fit a variable-length id list. Every write method runs inside
 * a database transaction. Reads return RxJava Single values whose SQL and arguments are bound when
 * the method is called, but the query runs only when the Single is subscribed. Calendar fields are
 * stored as long timestamps through the shared Converters instance, and Booleans are stored as 1,
 * 0 or NULL.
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

import com.belderex.technicalsupervision.data.AcceptFact;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AcceptFactDao on top of a single RoomDatabase that every method uses for
 * transactions, statements and cursors, so it must be built with the database that holds
 * accept_fact_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AcceptFactDao_Impl implements AcceptFactDao {
// Database handle supplied by the caller; used to begin and end transactions, compile statements
// and run queries.
private final RoomDatabase __db;

// One converter object shared by all methods. Its toTimestamp turns a Calendar into the Long
// written to acceptDate and modified, and fromTimestamp turns that Long back into a Calendar when
// rows are read.
private final Converters __converters = new Converters();

// Single insertion adapter behind both insert methods, so the column list and the binding order
// are defined in one place.
private final EntityInsertionAdapter<AcceptFact> __insertionAdapterOfAcceptFact;

// Reusable statement that empties the whole table.
private final SharedSQLiteStatement __preparedStmtOfDeleteAcceptFactList;

// Reusable statement that removes the rows of one object_id; its one placeholder is bound on each
// call.
private final SharedSQLiteStatement __preparedStmtOfDeleteAcceptFactListForObject;

// Reusable statement that removes only rows whose deleted column holds exactly 1.
private final SharedSQLiteStatement __preparedStmtOfDeleteAcceptFact;

// The adapter and the three delete statements are created here and reused for the life of this
// object instead of being rebuilt on every call.
public AcceptFactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter pairing the INSERT text with the bind step that fills its placeholders
    // from an AcceptFact.
    this.__insertionAdapterOfAcceptFact = new EntityInsertionAdapter<AcceptFact>(__db) {
        @Override
        public String createQuery() {
            // Placeholders match the twelve listed columns by position, so bind below must use
            // indexes 1 to 12 in this exact order. nullif(?, 0) turns an id of 0 into NULL so the
            // database assigns a new id, while any other id is written as given. OR REPLACE makes
            // a row that clashes on a unique key replace the old row instead of failing. Example:
            // id 0 creates a fresh row; id 42 overwrites an existing row keyed 42.
            return "INSERT OR REPLACE INTO `accept_fact_table` (`id`,`verificationId`,`title`,`acceptDate`,`fact`,`percent`,`modified`,`upload`,`acceptance_id`,`verified_by_id`,`object_id`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, AcceptFact value) {
            // id is always bound as a number, never NULL; the nullif in the SQL decides whether 0
            // means "assign a new id".
            stmt.bindLong(1, value.getId());
            // Each nullable field gets an explicit bindNull, so a null field is stored as SQL NULL
            // and reads back as null.
            if (value.getVerificationId() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.getVerificationId());
            }
            if (value.getTitle() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, value.getTitle());
            }
            final Long _tmp;
            // The Calendar passes through the converter first; if the converter yields null,
            // column 4 is stored as NULL.
            _tmp = __converters.toTimestamp(value.getAcceptDate());
            if (_tmp == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindLong(4, _tmp);
            }
            if (value.getFact() == null) {
                stmt.bindNull(5);
            } else {
                // fact is written with bindDouble, widening the object's value, and the read paths
                // below fetch it back with getFloat.
                stmt.bindDouble(5, value.getFact());
            }
            // percent is a plain int and is always bound, so this adapter never writes NULL into
            // that column.
            stmt.bindLong(6, value.getPercent());
            final Long _tmp_1;
            _tmp_1 = __converters.toTimestamp(value.getModified());
            if (_tmp_1 == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindLong(7, _tmp_1);
            }
            final Integer _tmp_2;
            // The upload Boolean is flattened to three states: true becomes 1, false becomes 0 and
            // null stays NULL. The read paths undo this same encoding.
            final Boolean _tmp_3 = value.getUpload();
            if (_tmp_3 == null) {
                _tmp_2 = null;
            } else {
                _tmp_2 = _tmp_3 ? 1 : 0;
            }
            if (_tmp_2 == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindLong(8, _tmp_2);
            }
            // The three Integer ids are bound as numbers or NULL. A NULL here later keeps the row
            // out of every object_id or acceptance_id filter below, since NULL never equals a
            // bound value.
            if (value.getAcceptancePlanId() == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindLong(9, value.getAcceptancePlanId());
            }
            if (value.getVerifiedById() == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindLong(10, value.getVerifiedById());
            }
            if (value.getObjectId() == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindLong(11, value.getObjectId());
            }
            final Integer _tmp_4;
            // Same 1/0/NULL encoding as upload. Only a stored 1 is removed by deleteAcceptFact, so
            // a false or null deleted flag keeps the row.
            final Boolean _tmp_5 = value.getDeleted();
            if (_tmp_5 == null) {
                _tmp_4 = null;
            } else {
                _tmp_4 = _tmp_5 ? 1 : 0;
            }
            if (_tmp_4 == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindLong(12, _tmp_4);
            }
        }
    };
    // No WHERE clause, so every row in the table is removed.
    this.__preparedStmtOfDeleteAcceptFactList = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
            final String _query = "DELETE FROM accept_fact_table";
            return _query;
        }
    };
    this.__preparedStmtOfDeleteAcceptFactListForObject = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
            // A row whose object_id is NULL never equals the bound value, so such rows survive
            // this delete.
            final String _query = "DELETE FROM accept_fact_table WHERE object_id=?";
            return _query;
        }
    };
    this.__preparedStmtOfDeleteAcceptFact = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
            // Rows whose deleted column is 0 or NULL are kept.
            final String _query = "DELETE FROM accept_fact_table WHERE deleted=1";
            return _query;
        }
    };
}

// Inserts one record in its own transaction and returns the row id the database reports; for an id
// of 0 this is the newly assigned id. The commit happens only if setTransactionSuccessful is
// reached, and endTransaction in finally rolls back when the insert throws.
@Override
public long insertAcceptFact(final AcceptFact acceptFact) {
    // Room check that throws when called from inside a suspending transaction on this database,
    // before any blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
        final long _result = __insertionAdapterOfAcceptFact.insertAndReturnId(acceptFact);
        __db.setTransactionSuccessful();
        return _result;
    } finally {
        __db.endTransaction();
    }
}

// Inserts all records in one transaction, so either every record is stored or, if one insert
// throws, none is. Element i of the result is the row id of element i of the input, and an empty
// input gives an empty result.
@Override
public List<Long> insertAcceptFactList(final ArrayList<AcceptFact> acceptFactList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
        final List<Long> _result = __insertionAdapterOfAcceptFact.insertAndReturnIdsList(acceptFactList);
        __db.setTransactionSuccessful();
        return _result;
    } finally {
        __db.endTransaction();
    }
}

// Runs the interface's default updateAcceptFactList body on this instance inside one transaction,
// so every DAO call that body makes commits or rolls back together. Its boolean result is returned
// unchanged.
@Override
public boolean updateAcceptFactList(final ArrayList<AcceptFact> list) {
    __db.beginTransaction();
    try {
        // Passing this object routes the default body's calls back into the methods of this class,
        // where they join the transaction opened above.
        boolean _result = AcceptFactDao.DefaultImpls.updateAcceptFactList(AcceptFactDao_Impl.this, list);
        __db.setTransactionSuccessful();
        return _result;
    } finally {
        __db.endTransaction();
    }
}

// Clears the table in one transaction. The shared statement is acquired before the transaction and
// released in finally after it ends, so it is returned for reuse even if the delete throws.
@Override
public void deleteAcceptFactList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAcceptFactList.acquire();
    __db.beginTransaction();
    try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
    } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteAcceptFactList.release(_stmt);
    }
}

@Override
public void deleteAcceptFactListForObject(final int objectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAcceptFactListForObject.acquire();
    // SQLite parameter indexes start at 1, not 0.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, objectId);
    __db.beginTransaction();
    try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
    } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteAcceptFactListForObject.release(_stmt);
    }
}

@Override
public void deleteAcceptFact() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAcceptFact.acquire();
    __db.beginTransaction();
    try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
    } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteAcceptFact.release(_stmt);
    }
}

// Returns every row sorted by id ascending. The SQL runs only when the Single is subscribed, each
// subscription runs it again with the same statement, and an empty table gives an empty list
// rather than an error.
@Override
public Single<List<AcceptFact>> getAcceptFactList() {
    final String _sql = "SELECT * FROM accept_fact_table ORDER BY id ASC";
    // Takes a pooled query object sized for zero arguments. It is not released after the query, so
    // it stays usable for every subscription; finalize below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AcceptFact>>() {
        @Override
        public List<AcceptFact> call() throws Exception {
            // Runs on whatever thread subscribes; the cursor is closed in finally even if mapping
            // a row throws.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop.
                // getColumnIndexOrThrow throws if any of these twelve names is absent from the
                // result, so a mismatched schema fails before any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfAcceptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptDate");
                final int _cursorIndexOfFact = CursorUtil.getColumnIndexOrThrow(_cursor, "fact");
                final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
                final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
                final int _cursorIndexOfAcceptancePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_id");
                final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
                final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
                final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                // Presized from the row count so the list never grows while it is filled.
                final List<AcceptFact> _result = new ArrayList<AcceptFact>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final AcceptFact _item;
                    final int _tmpId;
                    // id and percent map to primitive ints, so they are read directly with no null
                    // branch.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpVerificationId;
                    if (_cursor.isNull(_cursorIndexOfVerificationId)) {
                        _tmpVerificationId = null;
                    } else {
                        _tmpVerificationId = _cursor.getString(_cursorIndexOfVerificationId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final Calendar _tmpAcceptDate;
                    final Long _tmp;
                    // A NULL column becomes a null Long, and the converter decides which Calendar,
                    // if any, that produces.
                    if (_cursor.isNull(_cursorIndexOfAcceptDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfAcceptDate);
                    }
                    _tmpAcceptDate = __converters.fromTimestamp(_tmp);
                    final Float _tmpFact;
                    if (_cursor.isNull(_cursorIndexOfFact)) {
                        _tmpFact = null;
                    } else {
                        // Read as a Float to match the type the AcceptFact constructor takes for
                        // fact.
                        _tmpFact = _cursor.getFloat(_cursorIndexOfFact);
                    }
                    final int _tmpPercent;
                    _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
                    final Calendar _tmpModified;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfModified)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
                    }
                    _tmpModified = __converters.fromTimestamp(_tmp_1);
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
                        // Any non-zero integer counts as true, so a stored 2 also reads as true;
                        // NULL stays null instead of becoming false.
                        _tmpUpload = _tmp_2 != 0;
                    }
                    final Integer _tmpAcceptancePlanId;
                    if (_cursor.isNull(_cursorIndexOfAcceptancePlanId)) {
                        _tmpAcceptancePlanId = null;
                    } else {
                        _tmpAcceptancePlanId = _cursor.getInt(_cursorIndexOfAcceptancePlanId);
                    }
                    final Integer _tmpVerifiedById;
                    if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
                        _tmpVerifiedById = null;
                    } else {
                        _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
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
                        // The deleted flag uses the same rule as upload: non-zero is true, 0 is
                        // false and NULL is null.
                        _tmpDeleted = _tmp_3 != 0;
                    }
                    // Positional constructor call. Adding or reordering a column means changing
                    // this call in every query together with the bind method above.
                    _item = new AcceptFact(_tmpId,_tmpVerificationId,_tmpTitle,_tmpAcceptDate,_tmpFact,_tmpPercent,_tmpModified,_tmpUpload,_tmpAcceptancePlanId,_tmpVerifiedById,_tmpObjectId,_tmpDeleted);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
            }
        }

        // Returns the pooled query to Room when this callable is garbage-collected, which ties the
        // statement's lifetime to the Single that holds it.
        @Override
        protected void finalize() {
            _statement.release();
        }
    });
}

// Same row mapping as getAcceptFactList, limited to one object_id and sorted by id. Example: id 5
// returns the rows with object_id 5 in ascending id order, and rows with NULL object_id never
// appear.
@Override
public Single<List<AcceptFact>> getAcceptFactForObject(final int id) {
    final String _sql = "SELECT * FROM accept_fact_table WHERE object_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when the method is called, so every subscription to this Single reuses the
    // same filter value.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<AcceptFact>>() {
        @Override
        public List<AcceptFact> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column lookup and per-row decoding are identical to getAcceptFactList; a schema
                // change must be applied to both.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfAcceptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptDate");
                final int _cursorIndexOfFact = CursorUtil.getColumnIndexOrThrow(_cursor, "fact");
                final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
                final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
                final int _cursorIndexOfAcceptancePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_id");
                final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
                final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
                final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                final List<AcceptFact> _result = new ArrayList<AcceptFact>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final AcceptFact _item;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpVerificationId;
                    if (_cursor.isNull(_cursorIndexOfVerificationId)) {
                        _tmpVerificationId = null;
                    } else {
                        _tmpVerificationId = _cursor.getString(_cursorIndexOfVerificationId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final Calendar _tmpAcceptDate;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfAcceptDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfAcceptDate);
                    }
                    _tmpAcceptDate = __converters.fromTimestamp(_tmp);
                    final Float _tmpFact;
                    if (_cursor.isNull(_cursorIndexOfFact)) {
                        _tmpFact = null;
                    } else {
                        _tmpFact = _cursor.getFloat(_cursorIndexOfFact);
                    }
                    final int _tmpPercent;
                    _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
                    final Calendar _tmpModified;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfModified)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
                    }
                    _tmpModified = __converters.fromTimestamp(_tmp_1);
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
                    final Integer _tmpAcceptancePlanId;
                    if (_cursor.isNull(_cursorIndexOfAcceptancePlanId)) {
                        _tmpAcceptancePlanId = null;
                    } else {
                        _tmpAcceptancePlanId = _cursor.getInt(_cursorIndexOfAcceptancePlanId);
                    }
                    final Integer _tmpVerifiedById;
                    if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
                        _tmpVerifiedById = null;
                    } else {
                        _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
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
                    _item = new AcceptFact(_tmpId,_tmpVerificationId,_tmpTitle,_tmpAcceptDate,_tmpFact,_tmpPercent,_tmpModified,_tmpUpload,_tmpAcceptancePlanId,_tmpVerifiedById,_tmpObjectId,_tmpDeleted);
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

// Returns the latest modified timestamp among one object's rows, wrapped in a list. MAX without
// GROUP BY always yields exactly one row, so the list always has one element. When no row matches,
// or every match has NULL modified, that element is whatever fromTimestamp gives for null.
// Example: rows for object 7 with modified 100 and 250 give a one-element list converted from 250.
@Override
public Single<List<Calendar>> getEditDateForObjectFromAcceptTable(final int objectId) {
    final String _sql = "SELECT MAX(modified) FROM accept_fact_table WHERE object_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<Calendar>>() {
        @Override
        public List<Calendar> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Capacity comes from the row count, which is 1 for this aggregate query.
                final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final Calendar _item;
                    final Calendar _tmp_2;
                    final Long _tmp;
                    // The single result column has no name to look up, so it is read by position
                    // 0.
                    if (_cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(0);
                    }
                    // The converter's output is added as returned, so the element may be null.
                    _tmp_2 = __converters.fromTimestamp(_tmp);
                    _item = _tmp_2;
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

// Returns every row with the given acceptance_id, not a single row. There is no ORDER BY, so the
// order of the list is left to the database.
@Override
public Single<List<AcceptFact>> getLastAcceptFactForIndicator(final int acceptPlanId) {
    final String _sql = "SELECT * FROM accept_fact_table WHERE acceptance_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // acceptPlanId fills the acceptance_id placeholder; rows with NULL acceptance_id never match.
    _statement.bindLong(_argIndex, acceptPlanId);
    return RxRoom.createSingle(new Callable<List<AcceptFact>>() {
        @Override
        public List<AcceptFact> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Same twelve-column lookup as the other full-row queries.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfAcceptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptDate");
                final int _cursorIndexOfFact = CursorUtil.getColumnIndexOrThrow(_cursor, "fact");
                final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
                final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
                final int _cursorIndexOfAcceptancePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_id");
                final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
                final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
                final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                final List<AcceptFact> _result = new ArrayList<AcceptFact>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final AcceptFact _item;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpVerificationId;
                    if (_cursor.isNull(_cursorIndexOfVerificationId)) {
                        _tmpVerificationId = null;
                    } else {
                        _tmpVerificationId = _cursor.getString(_cursorIndexOfVerificationId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final Calendar _tmpAcceptDate;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfAcceptDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfAcceptDate);
                    }
                    _tmpAcceptDate = __converters.fromTimestamp(_tmp);
                    final Float _tmpFact;
                    if (_cursor.isNull(_cursorIndexOfFact)) {
                        _tmpFact = null;
                    } else {
                        _tmpFact = _cursor.getFloat(_cursorIndexOfFact);
                    }
                    final int _tmpPercent;
                    _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
                    final Calendar _tmpModified;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfModified)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
                    }
                    _tmpModified = __converters.fromTimestamp(_tmp_1);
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
                    final Integer _tmpAcceptancePlanId;
                    if (_cursor.isNull(_cursorIndexOfAcceptancePlanId)) {
                        _tmpAcceptancePlanId = null;
                    } else {
                        _tmpAcceptancePlanId = _cursor.getInt(_cursorIndexOfAcceptancePlanId);
                    }
                    final Integer _tmpVerifiedById;
                    if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
                        _tmpVerifiedById = null;
                    } else {
                        _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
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
                    _item = new AcceptFact(_tmpId,_tmpVerificationId,_tmpTitle,_tmpAcceptDate,_tmpFact,_tmpPercent,_tmpModified,_tmpUpload,_tmpAcceptancePlanId,_tmpVerifiedById,_tmpObjectId,_tmpDeleted);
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

// Filters by both the upload flag and object_id, sorted by id. The boolean is bound as 1 or 0, the
// encoding the insert adapter writes, so rows whose upload is NULL match neither true nor false.
// Example: upload=false and objectId=5 bind 0 and 5 and return the rows stored with upload 0 for
// object 5.
@Override
public Single<List<AcceptFact>> getAcceptFactListForUpload(final boolean upload, final int objectId) {
    final String _sql = "SELECT * FROM accept_fact_table WHERE upload =? AND object_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // SQLite compares against the stored integer, so the flag is converted to 1 or 0 before
    // binding.
    _tmp = upload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<AcceptFact>>() {
        @Override
        public List<AcceptFact> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfVerificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationId");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfAcceptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptDate");
                final int _cursorIndexOfFact = CursorUtil.getColumnIndexOrThrow(_cursor, "fact");
                final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
                final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
                final int _cursorIndexOfAcceptancePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_id");
                final int _cursorIndexOfVerifiedById = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by_id");
                final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
                final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                final List<AcceptFact> _result = new ArrayList<AcceptFact>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final AcceptFact _item;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpVerificationId;
                    if (_cursor.isNull(_cursorIndexOfVerificationId)) {
                        _tmpVerificationId = null;
                    } else {
                        _tmpVerificationId = _cursor.getString(_cursorIndexOfVerificationId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final Calendar _tmpAcceptDate;
                    // Temporaries are numbered one higher than in the other queries because _tmp
                    // already holds the bound flag; the decoding itself is unchanged.
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAcceptDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfAcceptDate);
                    }
                    _tmpAcceptDate = __converters.fromTimestamp(_tmp_1);
                    final Float _tmpFact;
                    if (_cursor.isNull(_cursorIndexOfFact)) {
                        _tmpFact = null;
                    } else {
                        _tmpFact = _cursor.getFloat(_cursorIndexOfFact);
                    }
                    final int _tmpPercent;
                    _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
                    final Calendar _tmpModified;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfModified)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
                    }
                    _tmpModified = __converters.fromTimestamp(_tmp_2);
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
                    final Integer _tmpAcceptancePlanId;
                    if (_cursor.isNull(_cursorIndexOfAcceptancePlanId)) {
                        _tmpAcceptancePlanId = null;
                    } else {
                        _tmpAcceptancePlanId = _cursor.getInt(_cursorIndexOfAcceptancePlanId);
                    }
                    final Integer _tmpVerifiedById;
                    if (_cursor.isNull(_cursorIndexOfVerifiedById)) {
                        _tmpVerifiedById = null;
                    } else {
                        _tmpVerifiedById = _cursor.getInt(_cursorIndexOfVerifiedById);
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
                    _item = new AcceptFact(_tmpId,_tmpVerificationId,_tmpTitle,_tmpAcceptDate,_tmpFact,_tmpPercent,_tmpModified,_tmpUpload,_tmpAcceptancePlanId,_tmpVerifiedById,_tmpObjectId,_tmpDeleted);
                    _result.add(_item);
                }
                // The list may be empty when no row carries both values.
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

// Removes every row whose acceptance_id appears in the list, in one transaction. The SQL is built
// on each call with one placeholder per element, so it is compiled fresh rather than taken from a
// shared statement. Example: [3, 8] gives "... IN (?,?)" with 3 bound at index 1 and 8 at index 2.
@Override
public void deleteAcceptFactListWithIndicatorId(final ArrayList<Integer> indicatorIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM accept_fact_table WHERE acceptance_id IN (");
    final int _inputSize = indicatorIds.size();
    // Appends one question mark per element, separated by commas; an empty list gives "IN ()" with
    // nothing bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : indicatorIds) {
        // A null element is bound as NULL, which never equals any acceptance_id, so it removes
        // nothing.
        if (_item == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _item);
        }
        // Advances the one-based placeholder index in step with the loop so each element lands in
        // its own "?".
        _argIndex ++;
    }
    // Compiling and binding happen before the transaction opens; only the delete itself runs
    // inside it, and endTransaction in finally rolls back if the delete throws.
    __db.beginTransaction();
    try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
    } finally {
        __db.endTransaction();
    }
}

// Reports that no converters need to be supplied from outside; the Converters this class uses is
// created directly in its own field.
public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
}
}

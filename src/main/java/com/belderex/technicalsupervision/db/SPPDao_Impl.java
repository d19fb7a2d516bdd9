/*
 * Stores and loads BindingObjectSystem records in the SQLite table bindings_table through Room's
 * RoomDatabase. Writes use three entity adapters and two shared DELETE statements that the
 * constructor creates once. Each write opens a transaction, marks it successful only after the
 * statement finishes, and ends it in a finally block, so a failure rolls the write back. Reads
 * returning Single hand a Callable to RxRoom, so their SQL runs only when subscribed; the one
 * non-reactive read runs on the calling thread. Every read maps the same 32 columns back into
 * objects, and the last seven methods plus updateBindingsList forward to SPPDao.DefaultImpls with
 * this instance.
 */
package com.belderex.technicalsupervision.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import com.belderex.technicalsupervision.data.BindingObjectSystem;
import com.belderex.technicalsupervision.data.CauseOfFailureObject;
import com.belderex.technicalsupervision.data.StatusObject;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SPPDao against bindings_table, with the row-to-object mapping written out in full
 * inside each of the seven read methods. A column change must therefore be repeated in all seven
 * readers, in both column-writing adapters and in their SQL strings.
 */
public final class SPPDao_Impl implements SPPDao {
  /**
   * The database that every adapter, shared statement and query below is bound to; it supplies the
   * transactions, query execution and statement compilation used throughout the class.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. When a row with the same object_system_bind
   * already exists, SQLite removes it and inserts the new values, so re-inserting a binding with
   * id 10 overwrites every column of row 10 instead of failing on the key.
   */
  private final EntityInsertionAdapter<BindingObjectSystem> __insertionAdapterOfBindingObjectSystem;

  /**
   * Deletes by key alone. Its bind method reads only getId(), so an entity whose other fields are
   * stale or empty still removes the matching row.
   */
  private final EntityDeletionOrUpdateAdapter<BindingObjectSystem> __deletionAdapterOfBindingObjectSystem;

  /**
   * Rewrites all 32 columns of an existing row found by object_system_bind. With UPDATE OR ABORT,
   * a constraint violation aborts the statement, and the exception skips setTransactionSuccessful
   * in updateBinding.
   */
  private final EntityDeletionOrUpdateAdapter<BindingObjectSystem> __updateAdapterOfBindingObjectSystem;

  /**
   * Compiled statement handed out by acquire and taken back by release in deleteAllBindings. It
   * has no parameters, so it can be reused without rebinding.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBindings;

  /**
   * Shared statement for deleteBindings, which purges rows flagged as deleted; like the one above
   * it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBindings;

  /**
   * Converts between Calendar and the Long stored in the five date columns: startDate, finishDate,
   * factualDateStartWorks, factualDateFinishWorks and modified. The same instance serves both
   * write adapters and every reader, so toTimestamp and fromTimestamp must stay inverse for a date
   * to survive a round trip.
   */
  private final Converters __converters = new Converters();

  /**
   * Wires the adapters and shared statements to the database and defines their SQL and binding
   * code. Nothing is executed against the database until one of the DAO methods runs.
   */
  public SPPDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind in this adapter must agree: the column list fixes the order, and bind
    // fills placeholder N with the value for the Nth listed column.
    this.__insertionAdapterOfBindingObjectSystem = new EntityInsertionAdapter<BindingObjectSystem>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 32 follow this column list exactly. The two embedded objects
        // take the last nine columns: 24 to 28 for the work-state status and 29 to 32 for the
        // failure cause.
        return "INSERT OR REPLACE INTO `bindings_table` (`object_system_bind`,`dogovor`,`startDate`,`title`,`finishDate`,`rskrName`,`rskrid`,`totalStage`,`passedStage`,`remarksCount`,`factualDateStartWorks`,`factualDateFinishWorks`,`percent`,`modified`,`upload`,`downloadArchive`,`object_id`,`system_id`,`contractor_id`,`deleted`,`systemTitle`,`contractorTitle`,`objectTitle`,`state_works_on_system_id`,`state_works_on_system_title`,`state_works_on_system_color`,`state_works_on_system_statusDeleted`,`state_works_on_system_deleted`,`case_failure_id`,`case_failure_title`,`case_failure_reasonDeleted`,`case_failure_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BindingObjectSystem value) {
        // The key has no null branch. Under INSERT OR REPLACE its value decides which existing
        // row, if any, is replaced.
        stmt.bindLong(1, value.getId());
        if (value.getDogovor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDogovor());
        }
        // The date first passes through Converters.toTimestamp and only then through the null
        // check, so a null result from the converter also stores NULL in startDate.
        final Long _tmp = __converters.toTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final Long _tmp_1 = __converters.toTimestamp(value.getFinishDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getRskrName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRskrName());
        }
        // rskrid is bound as text with bindString, unlike object_id, system_id and contractor_id,
        // and the readers fetch it back with getString.
        if (value.getRskrid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRskrid());
        }
        // Integer counters are widened to long by bindLong. The readers narrow them again with
        // getInt, which loses nothing for a value that came from an Integer.
        if (value.getTotalStage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalStage());
        }
        if (value.getPassedStage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPassedStage());
        }
        if (value.getRemarksCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRemarksCount());
        }
        final Long _tmp_2 = __converters.toTimestamp(value.getFactualDateStartWorks());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(value.getFactualDateFinishWorks());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        // percent is stored exactly as given; nothing in this class clamps it to a range.
        if (value.getPercent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPercent());
        }
        final Long _tmp_4 = __converters.toTimestamp(value.getModified());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        // Boolean flags are stored in three states: null becomes NULL, true becomes 1 and false
        // becomes 0. deleteBindings and getBindingsForUpload filter on exactly these encodings.
        final Integer _tmp_5;
        if (value.getUpload() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        // downloadArchive uses the same null, 1 and 0 encoding as upload, in its own column at
        // position 16.
        final Integer _tmp_6;
        if (value.getDownloadArchive() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getDownloadArchive() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        // object_id, system_id and contractor_id are nullable integers. object_id is the column
        // filtered by getBindingsForObjectOld, getBindingsForAllObjectForUserOld,
        // getBindingsForUpload and deleteBindingsForObject, and a NULL object_id matches none of
        // them.
        if (value.getObjectId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getObjectId());
        }
        if (value.getSystemId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSystemId());
        }
        if (value.getContractorId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getContractorId());
        }
        // The deleted flag written at position 20 is the value deleteBindings tests with
        // deleted=1, so only bindings whose getDeleted() is true are removed by that purge.
        final Integer _tmp_7;
        if (value.getDeleted() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_7);
        }
        // The three titles are written like any other nullable string. The readers restore them
        // through setters after construction, not through the constructor.
        if (value.getSystemTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSystemTitle());
        }
        if (value.getContractorTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getContractorTitle());
        }
        if (value.getObjectTitle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getObjectTitle());
        }
        // The work-state StatusObject is flattened into columns 24 to 28. A null object writes
        // NULL to all five, which is exactly the condition the readers test before returning a
        // null status.
        final StatusObject _tmpStateWorksOnSystem = value.getStateWorksOnSystem();
        if (_tmpStateWorksOnSystem != null) {
          // Inside a present StatusObject the id has no null branch, so a stored status always has
          // a non-NULL id and a reader always rebuilds it as an object.
          stmt.bindLong(24, _tmpStateWorksOnSystem.getId());
          if (_tmpStateWorksOnSystem.getTitle() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpStateWorksOnSystem.getTitle());
          }
          if (_tmpStateWorksOnSystem.getColor() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpStateWorksOnSystem.getColor());
          }
          // statusDeleted is an integer value stored as a number, separate from the boolean
          // deleted flag bound at position 28.
          if (_tmpStateWorksOnSystem.getStatusDeleted() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpStateWorksOnSystem.getStatusDeleted());
          }
          // The nested deleted flag uses the same null, 1 and 0 encoding as the outer one, but it
          // lands in state_works_on_system_deleted, which deleteBindings does not examine.
          final Integer _tmp_8;
          if (_tmpStateWorksOnSystem.getDeleted() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpStateWorksOnSystem.getDeleted() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_8);
          }
        } else {
          // All five status columns are set to NULL here. A value left in any one of them would
          // make the readers build a StatusObject that was never stored.
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The failure cause takes columns 29 to 32 under the same rule: a null
        // CauseOfFailureObject writes NULL to all four, and a present one always writes its id.
        final CauseOfFailureObject _tmpCaseFailure = value.getCaseFailure();
        if (_tmpCaseFailure != null) {
          stmt.bindLong(29, _tmpCaseFailure.getId());
          if (_tmpCaseFailure.getTitle() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpCaseFailure.getTitle());
          }
          // reasonDeleted is an integer stored as is, distinct from the boolean deleted flag in
          // column 32.
          if (_tmpCaseFailure.getReasonDeleted() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpCaseFailure.getReasonDeleted());
          }
          final Integer _tmp_9;
          if (_tmpCaseFailure.getDeleted() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpCaseFailure.getDeleted() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmp_9);
          }
        } else {
          // Four NULLs for a missing cause, matching the four-column null test in every reader.
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Delete adapter: its SQL matches only the key column, so each handled entity removes at most
    // one row.
    this.__deletionAdapterOfBindingObjectSystem = new EntityDeletionOrUpdateAdapter<BindingObjectSystem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bindings_table` WHERE `object_system_bind` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BindingObjectSystem value) {
        // Only the key is bound. An entity whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: the same 32 column bindings as the insert adapter, then the key once more
    // for the WHERE clause.
    this.__updateAdapterOfBindingObjectSystem = new EntityDeletionOrUpdateAdapter<BindingObjectSystem>(__db) {
      @Override
      public String createQuery() {
        // 33 placeholders: positions 1 to 32 set the columns in the insert adapter's order, and
        // position 33 selects the row. A binding with id 7 sets object_system_bind to 7 WHERE
        // object_system_bind = 7, so the key itself never changes.
        return "UPDATE OR ABORT `bindings_table` SET `object_system_bind` = ?,`dogovor` = ?,`startDate` = ?,`title` = ?,`finishDate` = ?,`rskrName` = ?,`rskrid` = ?,`totalStage` = ?,`passedStage` = ?,`remarksCount` = ?,`factualDateStartWorks` = ?,`factualDateFinishWorks` = ?,`percent` = ?,`modified` = ?,`upload` = ?,`downloadArchive` = ?,`object_id` = ?,`system_id` = ?,`contractor_id` = ?,`deleted` = ?,`systemTitle` = ?,`contractorTitle` = ?,`objectTitle` = ?,`state_works_on_system_id` = ?,`state_works_on_system_title` = ?,`state_works_on_system_color` = ?,`state_works_on_system_statusDeleted` = ?,`state_works_on_system_deleted` = ?,`case_failure_id` = ?,`case_failure_title` = ?,`case_failure_reasonDeleted` = ?,`case_failure_deleted` = ? WHERE `object_system_bind` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BindingObjectSystem value) {
        stmt.bindLong(1, value.getId());
        if (value.getDogovor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDogovor());
        }
        // Each update recomputes the date columns from the entity's Calendar values, so a Calendar
        // changed in memory after loading is persisted by this call.
        final Long _tmp = __converters.toTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // finishDate follows startDate's pattern: a null Calendar erases the stored date by
        // writing NULL.
        final Long _tmp_1 = __converters.toTimestamp(value.getFinishDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getRskrName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRskrName());
        }
        if (value.getRskrid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRskrid());
        }
        if (value.getTotalStage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalStage());
        }
        if (value.getPassedStage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPassedStage());
        }
        if (value.getRemarksCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRemarksCount());
        }
        final Long _tmp_2 = __converters.toTimestamp(value.getFactualDateStartWorks());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(value.getFactualDateFinishWorks());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        if (value.getPercent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPercent());
        }
        final Long _tmp_4 = __converters.toTimestamp(value.getModified());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        // Setting upload to null and updating writes NULL. Such a row then matches neither
        // upload=1 nor upload=0 in getBindingsForUpload.
        final Integer _tmp_5;
        if (value.getUpload() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getUpload() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getDownloadArchive() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getDownloadArchive() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        // Changing objectId and calling updateBinding moves the binding to another object as far
        // as the object_id queries and deleteBindingsForObject are concerned.
        if (value.getObjectId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getObjectId());
        }
        if (value.getSystemId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSystemId());
        }
        if (value.getContractorId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getContractorId());
        }
        // An update that stores deleted as true makes the row match the deleted=1 filter of
        // deleteBindings.
        final Integer _tmp_7;
        if (value.getDeleted() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_7);
        }
        if (value.getSystemTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSystemTitle());
        }
        if (value.getContractorTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getContractorTitle());
        }
        if (value.getObjectTitle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getObjectTitle());
        }
        // Setting getStateWorksOnSystem() to null before updating clears all five status columns,
        // so later reads return the binding with no status.
        final StatusObject _tmpStateWorksOnSystem = value.getStateWorksOnSystem();
        if (_tmpStateWorksOnSystem != null) {
          // A present status always writes its id at position 24, so after this update the readers
          // rebuild a StatusObject even if all of its other fields are null.
          stmt.bindLong(24, _tmpStateWorksOnSystem.getId());
          if (_tmpStateWorksOnSystem.getTitle() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpStateWorksOnSystem.getTitle());
          }
          if (_tmpStateWorksOnSystem.getColor() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpStateWorksOnSystem.getColor());
          }
          if (_tmpStateWorksOnSystem.getStatusDeleted() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpStateWorksOnSystem.getStatusDeleted());
          }
          final Integer _tmp_8;
          if (_tmpStateWorksOnSystem.getDeleted() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpStateWorksOnSystem.getDeleted() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_8);
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The failure cause behaves the same way: a null object clears columns 29 to 32, and a
        // present one rewrites all four.
        final CauseOfFailureObject _tmpCaseFailure = value.getCaseFailure();
        if (_tmpCaseFailure != null) {
          stmt.bindLong(29, _tmpCaseFailure.getId());
          if (_tmpCaseFailure.getTitle() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpCaseFailure.getTitle());
          }
          if (_tmpCaseFailure.getReasonDeleted() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpCaseFailure.getReasonDeleted());
          }
          final Integer _tmp_9;
          if (_tmpCaseFailure.getDeleted() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpCaseFailure.getDeleted() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmp_9);
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // The WHERE placeholder reuses getId(). An entity whose id matches no row updates nothing,
        // and this adapter does not insert it.
        stmt.bindLong(33, value.getId());
      }
    };
    // Parameterless DELETE of every row in bindings_table, used by deleteAllBindings.
    this.__preparedStmtOfDeleteAllBindings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bindings_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBindings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only rows whose deleted column equals 1, that is bindings stored with
        // getDeleted() true; rows with deleted 0 or NULL are kept.
        final String _query = "DELETE FROM bindings_table WHERE deleted=1";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction and returns the ids the adapter reports, one per
   * element in list order. Because the adapter uses INSERT OR REPLACE, elements that share an id
   * with each other or with stored rows leave only the last written values.
   */
  @Override
  public List<Long> insertBindingsList(final List<BindingObjectSystem> bindingsList) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before this method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls back every row already inserted from this list, so a partial list is
      // never committed.
      List<Long> _result = __insertionAdapterOfBindingObjectSystem.insertAndReturnIdsList(bindingsList);
      // This call must come after the last write and before endTransaction, which commits only a
      // transaction marked successful.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the stored row whose object_system_bind equals the entity's id, in its own
   * transaction. The count of deleted rows returned by handle is not passed on.
   */
  @Override
  public void deleteCurrentBinding(final BindingObjectSystem bindingObjectSystem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBindingObjectSystem.handle(bindingObjectSystem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with the entity's current values, matched by id, in its own
   * transaction. An entity that is not stored yet is not inserted.
   */
  @Override
  public void updateBinding(final BindingObjectSystem bindingObjectSystem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBindingObjectSystem.handle(bindingObjectSystem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs SPPDao.DefaultImpls.updateBindingsList with this DAO inside one transaction, so writes it
   * makes through this database on the same thread join that transaction and roll back together if
   * it throws. The boolean result comes straight from that implementation.
   */
  @Override
  public boolean updateBindingsList(final ArrayList<BindingObjectSystem> bindingsList) {
    __db.beginTransaction();
    try {
      boolean _result = SPPDao.DefaultImpls.updateBindingsList(this, bindingsList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties bindings_table in one transaction, using the shared parameterless statement.
   */
  @Override
  public void deleteAllBindings() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and released in finally after
    // endTransaction, so it goes back to the shared slot whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBindings.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows; this method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBindings.release(_stmt);
    }
  }

  /**
   * Physically removes only the rows whose deleted flag is stored as 1, in one transaction, with
   * the same acquire and release order as deleteAllBindings.
   */
  @Override
  public void deleteBindings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBindings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBindings.release(_stmt);
    }
  }

  /**
   * Reads every row in ascending object_system_bind order. The statement is prepared now, but the
   * SELECT runs only when the Single is subscribed, and again on each new subscription. An empty
   * table yields an empty list, not an error.
   */
  @Override
  public Single<List<BindingObjectSystem>> getBindingsOld() {
    // The 0 is the number of bound arguments, because this query text has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from bindings_table ORDER BY object_system_bind ASC", 0);
    return RxRoom.createSingle(new Callable<List<BindingObjectSystem>>() {
      @Override
      public List<BindingObjectSystem> call() throws Exception {
        // Runs the SELECT on whichever thread the Single is subscribed on, without a cancellation
        // signal. The cursor is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws when a column is absent, so a renamed column surfaces as
          // an exception instead of as silently null fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_system_bind");
          final int _cursorIndexOfDogovor = CursorUtil.getColumnIndexOrThrow(_cursor, "dogovor");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfRskrName = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrName");
          final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
          final int _cursorIndexOfTotalStage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStage");
          final int _cursorIndexOfPassedStage = CursorUtil.getColumnIndexOrThrow(_cursor, "passedStage");
          final int _cursorIndexOfRemarksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksCount");
          final int _cursorIndexOfFactualDateStartWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateStartWorks");
          final int _cursorIndexOfFactualDateFinishWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateFinishWorks");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDownloadArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadArchive");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSystemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTitle");
          final int _cursorIndexOfContractorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorTitle");
          final int _cursorIndexOfObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTitle");
          // The _1 and _2 suffixes separate the status object's id, title and deleted columns from
          // the outer binding's and from the failure cause's columns of the same kind.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_color");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_statusDeleted");
          final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_deleted");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_id");
          final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_title");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_reasonDeleted");
          final int _cursorIndexOfDeleted_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_deleted");
          // The list is sized from the cursor's row count, so it does not need to grow while rows
          // are added.
          final List<BindingObjectSystem> _result = new ArrayList<BindingObjectSystem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BindingObjectSystem _item;
            final int _tmpId;
            // The key is read with getInt and no null check; neither write adapter stores it as
            // NULL.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDogovor;
            if (_cursor.isNull(_cursorIndexOfDogovor)) {
              _tmpDogovor = null;
            } else {
              _tmpDogovor = _cursor.getString(_cursorIndexOfDogovor);
            }
            final Calendar _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            // fromTimestamp receives null for a NULL column, so Converters alone decides how a
            // missing date appears in the object.
            _tmpStartDate = __converters.fromTimestamp(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFinishDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFinishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFinishDate);
            }
            _tmpFinishDate = __converters.fromTimestamp(_tmp_1);
            final String _tmpRskrName;
            if (_cursor.isNull(_cursorIndexOfRskrName)) {
              _tmpRskrName = null;
            } else {
              _tmpRskrName = _cursor.getString(_cursorIndexOfRskrName);
            }
            final String _tmpRskrid;
            if (_cursor.isNull(_cursorIndexOfRskrid)) {
              _tmpRskrid = null;
            } else {
              _tmpRskrid = _cursor.getString(_cursorIndexOfRskrid);
            }
            final Integer _tmpTotalStage;
            if (_cursor.isNull(_cursorIndexOfTotalStage)) {
              _tmpTotalStage = null;
            } else {
              _tmpTotalStage = _cursor.getInt(_cursorIndexOfTotalStage);
            }
            final Integer _tmpPassedStage;
            if (_cursor.isNull(_cursorIndexOfPassedStage)) {
              _tmpPassedStage = null;
            } else {
              _tmpPassedStage = _cursor.getInt(_cursorIndexOfPassedStage);
            }
            final Integer _tmpRemarksCount;
            if (_cursor.isNull(_cursorIndexOfRemarksCount)) {
              _tmpRemarksCount = null;
            } else {
              _tmpRemarksCount = _cursor.getInt(_cursorIndexOfRemarksCount);
            }
            final Calendar _tmpFactualDateStartWorks;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFactualDateStartWorks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFactualDateStartWorks);
            }
            _tmpFactualDateStartWorks = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpFactualDateFinishWorks;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFactualDateFinishWorks)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFactualDateFinishWorks);
            }
            _tmpFactualDateFinishWorks = __converters.fromTimestamp(_tmp_3);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            // Flags decode in two steps: column to Integer, where NULL stays null, then Integer to
            // Boolean by comparing with 0. A stored 1 gives true and 0 gives false; any other
            // non-zero value, say 2, also reads as true.
            final Boolean _tmpUpload;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_5 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_5 != 0;
            }
            final Boolean _tmpDownloadArchive;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDownloadArchive)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadArchive);
            }
            if (_tmp_6 == null) {
              _tmpDownloadArchive = null;
            } else {
              _tmpDownloadArchive = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            }
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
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
            final StatusObject _tmpStateWorksOnSystem;
            // A StatusObject is built when at least one of its five columns is non-NULL, and the
            // status is null only when all five are NULL, the inverse of the adapters' null case.
            // A row with state_works_on_system_id 3 and nothing else set yields id 3 with null
            // title, color, statusDeleted and deleted.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatusDeleted) && _cursor.isNull(_cursorIndexOfDeleted_1))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final Integer _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
              }
              final Integer _tmpStatusDeleted;
              if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
                _tmpStatusDeleted = null;
              } else {
                _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
              }
              final Boolean _tmpDeleted_1;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              if (_tmp_8 == null) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _tmp_8 != 0;
              }
              _tmpStateWorksOnSystem = new StatusObject(_tmpId_1,_tmpTitle_1,_tmpColor,_tmpStatusDeleted,_tmpDeleted_1);
            } else {
              _tmpStateWorksOnSystem = null;
            }
            final CauseOfFailureObject _tmpCaseFailure;
            // The failure cause uses the same test over its four columns, so it is rebuilt
            // whenever an adapter wrote case_failure_id.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfReasonDeleted) && _cursor.isNull(_cursorIndexOfDeleted_2))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpTitle_2;
              if (_cursor.isNull(_cursorIndexOfTitle_2)) {
                _tmpTitle_2 = null;
              } else {
                _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2);
              }
              final Integer _tmpReasonDeleted;
              if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
                _tmpReasonDeleted = null;
              } else {
                _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
              }
              final Boolean _tmpDeleted_2;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfDeleted_2)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted_2);
              }
              if (_tmp_9 == null) {
                _tmpDeleted_2 = null;
              } else {
                _tmpDeleted_2 = _tmp_9 != 0;
              }
              _tmpCaseFailure = new CauseOfFailureObject(_tmpId_2,_tmpTitle_2,_tmpReasonDeleted,_tmpDeleted_2);
            } else {
              _tmpCaseFailure = null;
            }
            // The constructor's argument order differs from the column order: the status and
            // failure objects come after percent and before modified, and the three titles are not
            // parameters. Reordering the constructor needs matching edits in all seven readers.
            _item = new BindingObjectSystem(_tmpId,_tmpDogovor,_tmpStartDate,_tmpTitle,_tmpFinishDate,_tmpRskrName,_tmpRskrid,_tmpTotalStage,_tmpPassedStage,_tmpRemarksCount,_tmpFactualDateStartWorks,_tmpFactualDateFinishWorks,_tmpPercent,_tmpStateWorksOnSystem,_tmpCaseFailure,_tmpModified,_tmpUpload,_tmpDownloadArchive,_tmpObjectId,_tmpSystemId,_tmpContractorId,_tmpDeleted);
            final String _tmpSystemTitle;
            if (_cursor.isNull(_cursorIndexOfSystemTitle)) {
              _tmpSystemTitle = null;
            } else {
              _tmpSystemTitle = _cursor.getString(_cursorIndexOfSystemTitle);
            }
            // systemTitle, contractorTitle and objectTitle are stored columns without constructor
            // parameters, so they are assigned through setters once the object exists.
            _item.setSystemTitle(_tmpSystemTitle);
            final String _tmpContractorTitle;
            if (_cursor.isNull(_cursorIndexOfContractorTitle)) {
              _tmpContractorTitle = null;
            } else {
              _tmpContractorTitle = _cursor.getString(_cursorIndexOfContractorTitle);
            }
            _item.setContractorTitle(_tmpContractorTitle);
            final String _tmpObjectTitle;
            if (_cursor.isNull(_cursorIndexOfObjectTitle)) {
              _tmpObjectTitle = null;
            } else {
              _tmpObjectTitle = _cursor.getString(_cursorIndexOfObjectTitle);
            }
            _item.setObjectTitle(_tmpObjectTitle);
            // Rows are appended in cursor order, which the ORDER BY makes ascending by
            // object_system_bind.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the prepared statement to Room's pool when the Callable is garbage-collected
      // rather than after call(), because the Single may run the Callable again on a later
      // subscription and still needs the statement then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one binding by key. The id is bound now, at call time, while the SELECT runs on
   * subscription. When no row matches, the Single fails with EmptyResultSetException instead of
   * emitting null.
   */
  @Override
  public Single<BindingObjectSystem> getBindingsForIdOld(final int id) {
    // Equality on object_system_bind, the column the delete and update adapters match on, selects
    // at most one row, so the ordering cannot change the result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from bindings_table WHERE object_system_bind=? ORDER BY object_system_bind ASC", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<BindingObjectSystem>() {
      @Override
      public BindingObjectSystem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_system_bind");
          final int _cursorIndexOfDogovor = CursorUtil.getColumnIndexOrThrow(_cursor, "dogovor");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfRskrName = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrName");
          final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
          final int _cursorIndexOfTotalStage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStage");
          final int _cursorIndexOfPassedStage = CursorUtil.getColumnIndexOrThrow(_cursor, "passedStage");
          final int _cursorIndexOfRemarksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksCount");
          final int _cursorIndexOfFactualDateStartWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateStartWorks");
          final int _cursorIndexOfFactualDateFinishWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateFinishWorks");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDownloadArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadArchive");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSystemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTitle");
          final int _cursorIndexOfContractorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorTitle");
          final int _cursorIndexOfObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTitle");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_color");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_statusDeleted");
          final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_deleted");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_id");
          final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_title");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_reasonDeleted");
          final int _cursorIndexOfDeleted_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_deleted");
          final BindingObjectSystem _result;
          // Only the first row is mapped; with the key filter there is no second row to skip.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDogovor;
            if (_cursor.isNull(_cursorIndexOfDogovor)) {
              _tmpDogovor = null;
            } else {
              _tmpDogovor = _cursor.getString(_cursorIndexOfDogovor);
            }
            final Calendar _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFinishDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFinishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFinishDate);
            }
            _tmpFinishDate = __converters.fromTimestamp(_tmp_1);
            final String _tmpRskrName;
            if (_cursor.isNull(_cursorIndexOfRskrName)) {
              _tmpRskrName = null;
            } else {
              _tmpRskrName = _cursor.getString(_cursorIndexOfRskrName);
            }
            final String _tmpRskrid;
            if (_cursor.isNull(_cursorIndexOfRskrid)) {
              _tmpRskrid = null;
            } else {
              _tmpRskrid = _cursor.getString(_cursorIndexOfRskrid);
            }
            final Integer _tmpTotalStage;
            if (_cursor.isNull(_cursorIndexOfTotalStage)) {
              _tmpTotalStage = null;
            } else {
              _tmpTotalStage = _cursor.getInt(_cursorIndexOfTotalStage);
            }
            final Integer _tmpPassedStage;
            if (_cursor.isNull(_cursorIndexOfPassedStage)) {
              _tmpPassedStage = null;
            } else {
              _tmpPassedStage = _cursor.getInt(_cursorIndexOfPassedStage);
            }
            final Integer _tmpRemarksCount;
            if (_cursor.isNull(_cursorIndexOfRemarksCount)) {
              _tmpRemarksCount = null;
            } else {
              _tmpRemarksCount = _cursor.getInt(_cursorIndexOfRemarksCount);
            }
            final Calendar _tmpFactualDateStartWorks;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFactualDateStartWorks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFactualDateStartWorks);
            }
            _tmpFactualDateStartWorks = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpFactualDateFinishWorks;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFactualDateFinishWorks)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFactualDateFinishWorks);
            }
            _tmpFactualDateFinishWorks = __converters.fromTimestamp(_tmp_3);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            final Boolean _tmpUpload;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_5 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_5 != 0;
            }
            final Boolean _tmpDownloadArchive;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDownloadArchive)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadArchive);
            }
            if (_tmp_6 == null) {
              _tmpDownloadArchive = null;
            } else {
              _tmpDownloadArchive = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            }
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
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
            final StatusObject _tmpStateWorksOnSystem;
            // The status is rebuilt under the same any-column-non-NULL test as in the list
            // readers, so a single binding and the same binding read through a list come back with
            // identical nested objects.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatusDeleted) && _cursor.isNull(_cursorIndexOfDeleted_1))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final Integer _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
              }
              final Integer _tmpStatusDeleted;
              if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
                _tmpStatusDeleted = null;
              } else {
                _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
              }
              final Boolean _tmpDeleted_1;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              if (_tmp_8 == null) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _tmp_8 != 0;
              }
              _tmpStateWorksOnSystem = new StatusObject(_tmpId_1,_tmpTitle_1,_tmpColor,_tmpStatusDeleted,_tmpDeleted_1);
            } else {
              _tmpStateWorksOnSystem = null;
            }
            final CauseOfFailureObject _tmpCaseFailure;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfReasonDeleted) && _cursor.isNull(_cursorIndexOfDeleted_2))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpTitle_2;
              if (_cursor.isNull(_cursorIndexOfTitle_2)) {
                _tmpTitle_2 = null;
              } else {
                _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2);
              }
              final Integer _tmpReasonDeleted;
              if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
                _tmpReasonDeleted = null;
              } else {
                _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
              }
              final Boolean _tmpDeleted_2;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfDeleted_2)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted_2);
              }
              if (_tmp_9 == null) {
                _tmpDeleted_2 = null;
              } else {
                _tmpDeleted_2 = _tmp_9 != 0;
              }
              _tmpCaseFailure = new CauseOfFailureObject(_tmpId_2,_tmpTitle_2,_tmpReasonDeleted,_tmpDeleted_2);
            } else {
              _tmpCaseFailure = null;
            }
            // The result variable is assigned in both branches; the else branch below sets null
            // only so the empty case can be turned into an error afterwards.
            _result = new BindingObjectSystem(_tmpId,_tmpDogovor,_tmpStartDate,_tmpTitle,_tmpFinishDate,_tmpRskrName,_tmpRskrid,_tmpTotalStage,_tmpPassedStage,_tmpRemarksCount,_tmpFactualDateStartWorks,_tmpFactualDateFinishWorks,_tmpPercent,_tmpStateWorksOnSystem,_tmpCaseFailure,_tmpModified,_tmpUpload,_tmpDownloadArchive,_tmpObjectId,_tmpSystemId,_tmpContractorId,_tmpDeleted);
            final String _tmpSystemTitle;
            if (_cursor.isNull(_cursorIndexOfSystemTitle)) {
              _tmpSystemTitle = null;
            } else {
              _tmpSystemTitle = _cursor.getString(_cursorIndexOfSystemTitle);
            }
            _result.setSystemTitle(_tmpSystemTitle);
            final String _tmpContractorTitle;
            if (_cursor.isNull(_cursorIndexOfContractorTitle)) {
              _tmpContractorTitle = null;
            } else {
              _tmpContractorTitle = _cursor.getString(_cursorIndexOfContractorTitle);
            }
            _result.setContractorTitle(_tmpContractorTitle);
            final String _tmpObjectTitle;
            if (_cursor.isNull(_cursorIndexOfObjectTitle)) {
              _tmpObjectTitle = null;
            } else {
              _tmpObjectTitle = _cursor.getString(_cursorIndexOfObjectTitle);
            }
            _result.setObjectTitle(_tmpObjectTitle);
          } else {
            _result = null;
          }
          // Turns the empty case into an error: for id 42 with no stored row, the subscriber
          // receives EmptyResultSetException whose message ends with this query's SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The release is tied to collection of the Callable, so a Single kept for resubscription
      // keeps its bound id ready.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fetches the bindings for several keys in one SELECT. For id = [5, 9, 12] the SQL ends with IN
   * (?,?,?) ORDER BY object_system_bind ASC, with 5, 9 and 12 bound at positions 1 to 3. Keys with
   * no row are absent from the result, and a key listed twice still returns its row once.
   */
  @Override
  public Single<List<BindingObjectSystem>> getBindingsForIdOld(final List<Integer> id) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from bindings_table WHERE object_system_bind IN (");
    final int _inputSize = id.size();
    // appendPlaceholders writes the comma-separated question marks. Their count and the number of
    // values bound in the loop below both come from id.size(), so they stay equal.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY object_system_bind ASC");
    final String _sql = _stringBuilder.toString();
    // The list supplies every argument; the fixed part of the SQL adds no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in iteration order starting at 1, matching the placeholders from left to
    // right.
    for (Integer _item : id) {
      // A null element is bound as NULL. object_system_bind IN (NULL) is never true in SQL, so
      // such an entry matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<BindingObjectSystem>>() {
      @Override
      public List<BindingObjectSystem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_system_bind");
          final int _cursorIndexOfDogovor = CursorUtil.getColumnIndexOrThrow(_cursor, "dogovor");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfRskrName = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrName");
          final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
          final int _cursorIndexOfTotalStage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStage");
          final int _cursorIndexOfPassedStage = CursorUtil.getColumnIndexOrThrow(_cursor, "passedStage");
          final int _cursorIndexOfRemarksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksCount");
          final int _cursorIndexOfFactualDateStartWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateStartWorks");
          final int _cursorIndexOfFactualDateFinishWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateFinishWorks");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDownloadArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadArchive");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSystemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTitle");
          final int _cursorIndexOfContractorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorTitle");
          final int _cursorIndexOfObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTitle");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_color");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_statusDeleted");
          final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_deleted");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_id");
          final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_title");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_reasonDeleted");
          final int _cursorIndexOfDeleted_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_deleted");
          final List<BindingObjectSystem> _result = new ArrayList<BindingObjectSystem>(_cursor.getCount());
          // The result order comes from the ORDER BY, not from the order of the requested ids:
          // asking for [12, 5] returns row 5 before row 12.
          while(_cursor.moveToNext()) {
            final BindingObjectSystem _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDogovor;
            if (_cursor.isNull(_cursorIndexOfDogovor)) {
              _tmpDogovor = null;
            } else {
              _tmpDogovor = _cursor.getString(_cursorIndexOfDogovor);
            }
            final Calendar _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFinishDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFinishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFinishDate);
            }
            _tmpFinishDate = __converters.fromTimestamp(_tmp_1);
            final String _tmpRskrName;
            if (_cursor.isNull(_cursorIndexOfRskrName)) {
              _tmpRskrName = null;
            } else {
              _tmpRskrName = _cursor.getString(_cursorIndexOfRskrName);
            }
            final String _tmpRskrid;
            if (_cursor.isNull(_cursorIndexOfRskrid)) {
              _tmpRskrid = null;
            } else {
              _tmpRskrid = _cursor.getString(_cursorIndexOfRskrid);
            }
            final Integer _tmpTotalStage;
            if (_cursor.isNull(_cursorIndexOfTotalStage)) {
              _tmpTotalStage = null;
            } else {
              _tmpTotalStage = _cursor.getInt(_cursorIndexOfTotalStage);
            }
            final Integer _tmpPassedStage;
            if (_cursor.isNull(_cursorIndexOfPassedStage)) {
              _tmpPassedStage = null;
            } else {
              _tmpPassedStage = _cursor.getInt(_cursorIndexOfPassedStage);
            }
            final Integer _tmpRemarksCount;
            if (_cursor.isNull(_cursorIndexOfRemarksCount)) {
              _tmpRemarksCount = null;
            } else {
              _tmpRemarksCount = _cursor.getInt(_cursorIndexOfRemarksCount);
            }
            final Calendar _tmpFactualDateStartWorks;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFactualDateStartWorks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFactualDateStartWorks);
            }
            _tmpFactualDateStartWorks = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpFactualDateFinishWorks;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFactualDateFinishWorks)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFactualDateFinishWorks);
            }
            _tmpFactualDateFinishWorks = __converters.fromTimestamp(_tmp_3);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            final Boolean _tmpUpload;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_5 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_5 != 0;
            }
            final Boolean _tmpDownloadArchive;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDownloadArchive)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadArchive);
            }
            if (_tmp_6 == null) {
              _tmpDownloadArchive = null;
            } else {
              _tmpDownloadArchive = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            }
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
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
            final StatusObject _tmpStateWorksOnSystem;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatusDeleted) && _cursor.isNull(_cursorIndexOfDeleted_1))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final Integer _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
              }
              final Integer _tmpStatusDeleted;
              if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
                _tmpStatusDeleted = null;
              } else {
                _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
              }
              final Boolean _tmpDeleted_1;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              if (_tmp_8 == null) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _tmp_8 != 0;
              }
              _tmpStateWorksOnSystem = new StatusObject(_tmpId_1,_tmpTitle_1,_tmpColor,_tmpStatusDeleted,_tmpDeleted_1);
            } else {
              _tmpStateWorksOnSystem = null;
            }
            final CauseOfFailureObject _tmpCaseFailure;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfReasonDeleted) && _cursor.isNull(_cursorIndexOfDeleted_2))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpTitle_2;
              if (_cursor.isNull(_cursorIndexOfTitle_2)) {
                _tmpTitle_2 = null;
              } else {
                _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2);
              }
              final Integer _tmpReasonDeleted;
              if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
                _tmpReasonDeleted = null;
              } else {
                _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
              }
              final Boolean _tmpDeleted_2;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfDeleted_2)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted_2);
              }
              if (_tmp_9 == null) {
                _tmpDeleted_2 = null;
              } else {
                _tmpDeleted_2 = _tmp_9 != 0;
              }
              _tmpCaseFailure = new CauseOfFailureObject(_tmpId_2,_tmpTitle_2,_tmpReasonDeleted,_tmpDeleted_2);
            } else {
              _tmpCaseFailure = null;
            }
            _item_1 = new BindingObjectSystem(_tmpId,_tmpDogovor,_tmpStartDate,_tmpTitle,_tmpFinishDate,_tmpRskrName,_tmpRskrid,_tmpTotalStage,_tmpPassedStage,_tmpRemarksCount,_tmpFactualDateStartWorks,_tmpFactualDateFinishWorks,_tmpPercent,_tmpStateWorksOnSystem,_tmpCaseFailure,_tmpModified,_tmpUpload,_tmpDownloadArchive,_tmpObjectId,_tmpSystemId,_tmpContractorId,_tmpDeleted);
            final String _tmpSystemTitle;
            if (_cursor.isNull(_cursorIndexOfSystemTitle)) {
              _tmpSystemTitle = null;
            } else {
              _tmpSystemTitle = _cursor.getString(_cursorIndexOfSystemTitle);
            }
            _item_1.setSystemTitle(_tmpSystemTitle);
            final String _tmpContractorTitle;
            if (_cursor.isNull(_cursorIndexOfContractorTitle)) {
              _tmpContractorTitle = null;
            } else {
              _tmpContractorTitle = _cursor.getString(_cursorIndexOfContractorTitle);
            }
            _item_1.setContractorTitle(_tmpContractorTitle);
            final String _tmpObjectTitle;
            if (_cursor.isNull(_cursorIndexOfObjectTitle)) {
              _tmpObjectTitle = null;
            } else {
              _tmpObjectTitle = _cursor.getString(_cursorIndexOfObjectTitle);
            }
            _item_1.setObjectTitle(_tmpObjectTitle);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same pooled release as the other reactive readers; here the statement holds the whole
      // bound id list until it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous single-row lookup on the calling thread. It returns null when no row has this id,
   * where getBindingsForIdOld(int) fails instead. The statement is released in finally because the
   * query runs exactly once.
   */
  @Override
  public BindingObjectSystem getBindingsForIdNotReactiveOld(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from bindings_table WHERE object_system_bind=? ORDER BY object_system_bind ASC", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The suspending-transaction check runs after binding but before the query, so a call from the
    // wrong context fails before the database is touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_system_bind");
      final int _cursorIndexOfDogovor = CursorUtil.getColumnIndexOrThrow(_cursor, "dogovor");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
      final int _cursorIndexOfRskrName = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrName");
      final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
      final int _cursorIndexOfTotalStage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStage");
      final int _cursorIndexOfPassedStage = CursorUtil.getColumnIndexOrThrow(_cursor, "passedStage");
      final int _cursorIndexOfRemarksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksCount");
      final int _cursorIndexOfFactualDateStartWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateStartWorks");
      final int _cursorIndexOfFactualDateFinishWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateFinishWorks");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfDownloadArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadArchive");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
      final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSystemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTitle");
      final int _cursorIndexOfContractorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorTitle");
      final int _cursorIndexOfObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTitle");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_id");
      final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_title");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_color");
      final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_statusDeleted");
      final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_deleted");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_id");
      final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_title");
      final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_reasonDeleted");
      final int _cursorIndexOfDeleted_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_deleted");
      final BindingObjectSystem _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDogovor;
        if (_cursor.isNull(_cursorIndexOfDogovor)) {
          _tmpDogovor = null;
        } else {
          _tmpDogovor = _cursor.getString(_cursorIndexOfDogovor);
        }
        final Calendar _tmpStartDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __converters.fromTimestamp(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Calendar _tmpFinishDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFinishDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfFinishDate);
        }
        _tmpFinishDate = __converters.fromTimestamp(_tmp_1);
        final String _tmpRskrName;
        if (_cursor.isNull(_cursorIndexOfRskrName)) {
          _tmpRskrName = null;
        } else {
          _tmpRskrName = _cursor.getString(_cursorIndexOfRskrName);
        }
        final String _tmpRskrid;
        if (_cursor.isNull(_cursorIndexOfRskrid)) {
          _tmpRskrid = null;
        } else {
          _tmpRskrid = _cursor.getString(_cursorIndexOfRskrid);
        }
        final Integer _tmpTotalStage;
        if (_cursor.isNull(_cursorIndexOfTotalStage)) {
          _tmpTotalStage = null;
        } else {
          _tmpTotalStage = _cursor.getInt(_cursorIndexOfTotalStage);
        }
        final Integer _tmpPassedStage;
        if (_cursor.isNull(_cursorIndexOfPassedStage)) {
          _tmpPassedStage = null;
        } else {
          _tmpPassedStage = _cursor.getInt(_cursorIndexOfPassedStage);
        }
        final Integer _tmpRemarksCount;
        if (_cursor.isNull(_cursorIndexOfRemarksCount)) {
          _tmpRemarksCount = null;
        } else {
          _tmpRemarksCount = _cursor.getInt(_cursorIndexOfRemarksCount);
        }
        final Calendar _tmpFactualDateStartWorks;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFactualDateStartWorks)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFactualDateStartWorks);
        }
        _tmpFactualDateStartWorks = __converters.fromTimestamp(_tmp_2);
        final Calendar _tmpFactualDateFinishWorks;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFactualDateFinishWorks)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfFactualDateFinishWorks);
        }
        _tmpFactualDateFinishWorks = __converters.fromTimestamp(_tmp_3);
        final Integer _tmpPercent;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        }
        final Calendar _tmpModified;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __converters.fromTimestamp(_tmp_4);
        final Boolean _tmpUpload;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUpload);
        }
        if (_tmp_5 == null) {
          _tmpUpload = null;
        } else {
          _tmpUpload = _tmp_5 != 0;
        }
        final Boolean _tmpDownloadArchive;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDownloadArchive)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadArchive);
        }
        if (_tmp_6 == null) {
          _tmpDownloadArchive = null;
        } else {
          _tmpDownloadArchive = _tmp_6 != 0;
        }
        final Integer _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        }
        final Integer _tmpSystemId;
        if (_cursor.isNull(_cursorIndexOfSystemId)) {
          _tmpSystemId = null;
        } else {
          _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
        }
        final Integer _tmpContractorId;
        if (_cursor.isNull(_cursorIndexOfContractorId)) {
          _tmpContractorId = null;
        } else {
          _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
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
        final StatusObject _tmpStateWorksOnSystem;
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatusDeleted) && _cursor.isNull(_cursorIndexOfDeleted_1))) {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          final String _tmpTitle_1;
          if (_cursor.isNull(_cursorIndexOfTitle_1)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
          }
          final Integer _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
          }
          final Integer _tmpStatusDeleted;
          if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
            _tmpStatusDeleted = null;
          } else {
            _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
          }
          final Boolean _tmpDeleted_1;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted_1);
          }
          if (_tmp_8 == null) {
            _tmpDeleted_1 = null;
          } else {
            _tmpDeleted_1 = _tmp_8 != 0;
          }
          _tmpStateWorksOnSystem = new StatusObject(_tmpId_1,_tmpTitle_1,_tmpColor,_tmpStatusDeleted,_tmpDeleted_1);
        } else {
          _tmpStateWorksOnSystem = null;
        }
        final CauseOfFailureObject _tmpCaseFailure;
        if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfReasonDeleted) && _cursor.isNull(_cursorIndexOfDeleted_2))) {
          final int _tmpId_2;
          _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
          final String _tmpTitle_2;
          if (_cursor.isNull(_cursorIndexOfTitle_2)) {
            _tmpTitle_2 = null;
          } else {
            _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2);
          }
          final Integer _tmpReasonDeleted;
          if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
            _tmpReasonDeleted = null;
          } else {
            _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
          }
          final Boolean _tmpDeleted_2;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfDeleted_2)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted_2);
          }
          if (_tmp_9 == null) {
            _tmpDeleted_2 = null;
          } else {
            _tmpDeleted_2 = _tmp_9 != 0;
          }
          _tmpCaseFailure = new CauseOfFailureObject(_tmpId_2,_tmpTitle_2,_tmpReasonDeleted,_tmpDeleted_2);
        } else {
          _tmpCaseFailure = null;
        }
        // The mapping is the same as in the reactive single-row reader, but it runs inline without
        // a Callable, so any exception reaches the caller directly.
        _result = new BindingObjectSystem(_tmpId,_tmpDogovor,_tmpStartDate,_tmpTitle,_tmpFinishDate,_tmpRskrName,_tmpRskrid,_tmpTotalStage,_tmpPassedStage,_tmpRemarksCount,_tmpFactualDateStartWorks,_tmpFactualDateFinishWorks,_tmpPercent,_tmpStateWorksOnSystem,_tmpCaseFailure,_tmpModified,_tmpUpload,_tmpDownloadArchive,_tmpObjectId,_tmpSystemId,_tmpContractorId,_tmpDeleted);
        final String _tmpSystemTitle;
        if (_cursor.isNull(_cursorIndexOfSystemTitle)) {
          _tmpSystemTitle = null;
        } else {
          _tmpSystemTitle = _cursor.getString(_cursorIndexOfSystemTitle);
        }
        _result.setSystemTitle(_tmpSystemTitle);
        final String _tmpContractorTitle;
        if (_cursor.isNull(_cursorIndexOfContractorTitle)) {
          _tmpContractorTitle = null;
        } else {
          _tmpContractorTitle = _cursor.getString(_cursorIndexOfContractorTitle);
        }
        _result.setContractorTitle(_tmpContractorTitle);
        final String _tmpObjectTitle;
        if (_cursor.isNull(_cursorIndexOfObjectTitle)) {
          _tmpObjectTitle = null;
        } else {
          _tmpObjectTitle = _cursor.getString(_cursorIndexOfObjectTitle);
        }
        _result.setObjectTitle(_tmpObjectTitle);
      } else {
        // With no matching row the method returns null, so callers must handle a missing binding
        // themselves.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both released here, unlike the reactive readers,
      // which leave the statement release to finalize.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every binding whose object_id equals objectId, ascending by key. The query runs at
   * subscription, an object with no bindings gives an empty list, and rows with NULL object_id
   * never match.
   */
  @Override
  public Single<List<BindingObjectSystem>> getBindingsForObjectOld(final int objectId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from bindings_table WHERE object_id=? ORDER BY object_system_bind ASC", 1);
    int _argIndex = 1;
    // objectId is bound when this method is called, so the Single queries the value passed in even
    // if it is subscribed much later.
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<BindingObjectSystem>>() {
      @Override
      public List<BindingObjectSystem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_system_bind");
          final int _cursorIndexOfDogovor = CursorUtil.getColumnIndexOrThrow(_cursor, "dogovor");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfRskrName = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrName");
          final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
          final int _cursorIndexOfTotalStage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStage");
          final int _cursorIndexOfPassedStage = CursorUtil.getColumnIndexOrThrow(_cursor, "passedStage");
          final int _cursorIndexOfRemarksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksCount");
          final int _cursorIndexOfFactualDateStartWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateStartWorks");
          final int _cursorIndexOfFactualDateFinishWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateFinishWorks");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDownloadArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadArchive");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSystemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTitle");
          final int _cursorIndexOfContractorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorTitle");
          final int _cursorIndexOfObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTitle");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_color");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_statusDeleted");
          final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_deleted");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_id");
          final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_title");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_reasonDeleted");
          final int _cursorIndexOfDeleted_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_deleted");
          final List<BindingObjectSystem> _result = new ArrayList<BindingObjectSystem>(_cursor.getCount());
          // Each pass of the loop maps one row; the loop ends when moveToNext finds no further
          // row, which for zero matches is on the first call.
          while(_cursor.moveToNext()) {
            final BindingObjectSystem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDogovor;
            if (_cursor.isNull(_cursorIndexOfDogovor)) {
              _tmpDogovor = null;
            } else {
              _tmpDogovor = _cursor.getString(_cursorIndexOfDogovor);
            }
            final Calendar _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFinishDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFinishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFinishDate);
            }
            _tmpFinishDate = __converters.fromTimestamp(_tmp_1);
            final String _tmpRskrName;
            if (_cursor.isNull(_cursorIndexOfRskrName)) {
              _tmpRskrName = null;
            } else {
              _tmpRskrName = _cursor.getString(_cursorIndexOfRskrName);
            }
            final String _tmpRskrid;
            if (_cursor.isNull(_cursorIndexOfRskrid)) {
              _tmpRskrid = null;
            } else {
              _tmpRskrid = _cursor.getString(_cursorIndexOfRskrid);
            }
            final Integer _tmpTotalStage;
            if (_cursor.isNull(_cursorIndexOfTotalStage)) {
              _tmpTotalStage = null;
            } else {
              _tmpTotalStage = _cursor.getInt(_cursorIndexOfTotalStage);
            }
            final Integer _tmpPassedStage;
            if (_cursor.isNull(_cursorIndexOfPassedStage)) {
              _tmpPassedStage = null;
            } else {
              _tmpPassedStage = _cursor.getInt(_cursorIndexOfPassedStage);
            }
            final Integer _tmpRemarksCount;
            if (_cursor.isNull(_cursorIndexOfRemarksCount)) {
              _tmpRemarksCount = null;
            } else {
              _tmpRemarksCount = _cursor.getInt(_cursorIndexOfRemarksCount);
            }
            final Calendar _tmpFactualDateStartWorks;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFactualDateStartWorks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFactualDateStartWorks);
            }
            _tmpFactualDateStartWorks = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpFactualDateFinishWorks;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFactualDateFinishWorks)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFactualDateFinishWorks);
            }
            _tmpFactualDateFinishWorks = __converters.fromTimestamp(_tmp_3);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            final Boolean _tmpUpload;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_5 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_5 != 0;
            }
            final Boolean _tmpDownloadArchive;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDownloadArchive)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadArchive);
            }
            if (_tmp_6 == null) {
              _tmpDownloadArchive = null;
            } else {
              _tmpDownloadArchive = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            }
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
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
            final StatusObject _tmpStateWorksOnSystem;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatusDeleted) && _cursor.isNull(_cursorIndexOfDeleted_1))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final Integer _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
              }
              final Integer _tmpStatusDeleted;
              if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
                _tmpStatusDeleted = null;
              } else {
                _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
              }
              final Boolean _tmpDeleted_1;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              if (_tmp_8 == null) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _tmp_8 != 0;
              }
              _tmpStateWorksOnSystem = new StatusObject(_tmpId_1,_tmpTitle_1,_tmpColor,_tmpStatusDeleted,_tmpDeleted_1);
            } else {
              _tmpStateWorksOnSystem = null;
            }
            final CauseOfFailureObject _tmpCaseFailure;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfReasonDeleted) && _cursor.isNull(_cursorIndexOfDeleted_2))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpTitle_2;
              if (_cursor.isNull(_cursorIndexOfTitle_2)) {
                _tmpTitle_2 = null;
              } else {
                _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2);
              }
              final Integer _tmpReasonDeleted;
              if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
                _tmpReasonDeleted = null;
              } else {
                _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
              }
              final Boolean _tmpDeleted_2;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfDeleted_2)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted_2);
              }
              if (_tmp_9 == null) {
                _tmpDeleted_2 = null;
              } else {
                _tmpDeleted_2 = _tmp_9 != 0;
              }
              _tmpCaseFailure = new CauseOfFailureObject(_tmpId_2,_tmpTitle_2,_tmpReasonDeleted,_tmpDeleted_2);
            } else {
              _tmpCaseFailure = null;
            }
            // Each row becomes a new BindingObjectSystem, so no instance is shared between rows or
            // between subscriptions.
            _item = new BindingObjectSystem(_tmpId,_tmpDogovor,_tmpStartDate,_tmpTitle,_tmpFinishDate,_tmpRskrName,_tmpRskrid,_tmpTotalStage,_tmpPassedStage,_tmpRemarksCount,_tmpFactualDateStartWorks,_tmpFactualDateFinishWorks,_tmpPercent,_tmpStateWorksOnSystem,_tmpCaseFailure,_tmpModified,_tmpUpload,_tmpDownloadArchive,_tmpObjectId,_tmpSystemId,_tmpContractorId,_tmpDeleted);
            final String _tmpSystemTitle;
            if (_cursor.isNull(_cursorIndexOfSystemTitle)) {
              _tmpSystemTitle = null;
            } else {
              _tmpSystemTitle = _cursor.getString(_cursorIndexOfSystemTitle);
            }
            _item.setSystemTitle(_tmpSystemTitle);
            final String _tmpContractorTitle;
            if (_cursor.isNull(_cursorIndexOfContractorTitle)) {
              _tmpContractorTitle = null;
            } else {
              _tmpContractorTitle = _cursor.getString(_cursorIndexOfContractorTitle);
            }
            _item.setContractorTitle(_tmpContractorTitle);
            final String _tmpObjectTitle;
            if (_cursor.isNull(_cursorIndexOfObjectTitle)) {
              _tmpObjectTitle = null;
            } else {
              _tmpObjectTitle = _cursor.getString(_cursorIndexOfObjectTitle);
            }
            _item.setObjectTitle(_tmpObjectTitle);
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

  /**
   * Multi-object form of getBindingsForObjectOld: one IN placeholder per entry, so [3, 4] produces
   * object_id IN (?,?) and returns every binding of objects 3 and 4 together, sorted by
   * object_system_bind rather than grouped by object.
   */
  @Override
  public Single<List<BindingObjectSystem>> getBindingsForAllObjectForUserOld(
      final List<Integer> objectId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from bindings_table WHERE object_id IN (");
    // The placeholder count and the number of bound values both derive from objectId.size(), which
    // keeps the arguments lined up with the placeholders.
    final int _inputSize = objectId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY object_system_bind ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : objectId) {
      // A null entry binds NULL and therefore matches nothing, while the other entries still
      // select their rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<BindingObjectSystem>>() {
      @Override
      public List<BindingObjectSystem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_system_bind");
          final int _cursorIndexOfDogovor = CursorUtil.getColumnIndexOrThrow(_cursor, "dogovor");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfRskrName = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrName");
          final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
          final int _cursorIndexOfTotalStage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStage");
          final int _cursorIndexOfPassedStage = CursorUtil.getColumnIndexOrThrow(_cursor, "passedStage");
          final int _cursorIndexOfRemarksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksCount");
          final int _cursorIndexOfFactualDateStartWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateStartWorks");
          final int _cursorIndexOfFactualDateFinishWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateFinishWorks");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDownloadArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadArchive");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSystemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTitle");
          final int _cursorIndexOfContractorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorTitle");
          final int _cursorIndexOfObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTitle");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_color");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_statusDeleted");
          final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_deleted");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_id");
          final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_title");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_reasonDeleted");
          final int _cursorIndexOfDeleted_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_deleted");
          final List<BindingObjectSystem> _result = new ArrayList<BindingObjectSystem>(_cursor.getCount());
          // Bindings of different objects are interleaved in key order, so a caller that needs
          // them per object has to group them itself.
          while(_cursor.moveToNext()) {
            final BindingObjectSystem _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDogovor;
            if (_cursor.isNull(_cursorIndexOfDogovor)) {
              _tmpDogovor = null;
            } else {
              _tmpDogovor = _cursor.getString(_cursorIndexOfDogovor);
            }
            final Calendar _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFinishDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFinishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFinishDate);
            }
            _tmpFinishDate = __converters.fromTimestamp(_tmp_1);
            final String _tmpRskrName;
            if (_cursor.isNull(_cursorIndexOfRskrName)) {
              _tmpRskrName = null;
            } else {
              _tmpRskrName = _cursor.getString(_cursorIndexOfRskrName);
            }
            final String _tmpRskrid;
            if (_cursor.isNull(_cursorIndexOfRskrid)) {
              _tmpRskrid = null;
            } else {
              _tmpRskrid = _cursor.getString(_cursorIndexOfRskrid);
            }
            final Integer _tmpTotalStage;
            if (_cursor.isNull(_cursorIndexOfTotalStage)) {
              _tmpTotalStage = null;
            } else {
              _tmpTotalStage = _cursor.getInt(_cursorIndexOfTotalStage);
            }
            final Integer _tmpPassedStage;
            if (_cursor.isNull(_cursorIndexOfPassedStage)) {
              _tmpPassedStage = null;
            } else {
              _tmpPassedStage = _cursor.getInt(_cursorIndexOfPassedStage);
            }
            final Integer _tmpRemarksCount;
            if (_cursor.isNull(_cursorIndexOfRemarksCount)) {
              _tmpRemarksCount = null;
            } else {
              _tmpRemarksCount = _cursor.getInt(_cursorIndexOfRemarksCount);
            }
            final Calendar _tmpFactualDateStartWorks;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFactualDateStartWorks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFactualDateStartWorks);
            }
            _tmpFactualDateStartWorks = __converters.fromTimestamp(_tmp_2);
            final Calendar _tmpFactualDateFinishWorks;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFactualDateFinishWorks)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFactualDateFinishWorks);
            }
            _tmpFactualDateFinishWorks = __converters.fromTimestamp(_tmp_3);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Calendar _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_4);
            final Boolean _tmpUpload;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfUpload);
            }
            if (_tmp_5 == null) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _tmp_5 != 0;
            }
            final Boolean _tmpDownloadArchive;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDownloadArchive)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadArchive);
            }
            if (_tmp_6 == null) {
              _tmpDownloadArchive = null;
            } else {
              _tmpDownloadArchive = _tmp_6 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            }
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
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
            final StatusObject _tmpStateWorksOnSystem;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatusDeleted) && _cursor.isNull(_cursorIndexOfDeleted_1))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final Integer _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
              }
              final Integer _tmpStatusDeleted;
              if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
                _tmpStatusDeleted = null;
              } else {
                _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
              }
              final Boolean _tmpDeleted_1;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              if (_tmp_8 == null) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _tmp_8 != 0;
              }
              _tmpStateWorksOnSystem = new StatusObject(_tmpId_1,_tmpTitle_1,_tmpColor,_tmpStatusDeleted,_tmpDeleted_1);
            } else {
              _tmpStateWorksOnSystem = null;
            }
            final CauseOfFailureObject _tmpCaseFailure;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfReasonDeleted) && _cursor.isNull(_cursorIndexOfDeleted_2))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpTitle_2;
              if (_cursor.isNull(_cursorIndexOfTitle_2)) {
                _tmpTitle_2 = null;
              } else {
                _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2);
              }
              final Integer _tmpReasonDeleted;
              if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
                _tmpReasonDeleted = null;
              } else {
                _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
              }
              final Boolean _tmpDeleted_2;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfDeleted_2)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted_2);
              }
              if (_tmp_9 == null) {
                _tmpDeleted_2 = null;
              } else {
                _tmpDeleted_2 = _tmp_9 != 0;
              }
              _tmpCaseFailure = new CauseOfFailureObject(_tmpId_2,_tmpTitle_2,_tmpReasonDeleted,_tmpDeleted_2);
            } else {
              _tmpCaseFailure = null;
            }
            _item_1 = new BindingObjectSystem(_tmpId,_tmpDogovor,_tmpStartDate,_tmpTitle,_tmpFinishDate,_tmpRskrName,_tmpRskrid,_tmpTotalStage,_tmpPassedStage,_tmpRemarksCount,_tmpFactualDateStartWorks,_tmpFactualDateFinishWorks,_tmpPercent,_tmpStateWorksOnSystem,_tmpCaseFailure,_tmpModified,_tmpUpload,_tmpDownloadArchive,_tmpObjectId,_tmpSystemId,_tmpContractorId,_tmpDeleted);
            final String _tmpSystemTitle;
            if (_cursor.isNull(_cursorIndexOfSystemTitle)) {
              _tmpSystemTitle = null;
            } else {
              _tmpSystemTitle = _cursor.getString(_cursorIndexOfSystemTitle);
            }
            _item_1.setSystemTitle(_tmpSystemTitle);
            final String _tmpContractorTitle;
            if (_cursor.isNull(_cursorIndexOfContractorTitle)) {
              _tmpContractorTitle = null;
            } else {
              _tmpContractorTitle = _cursor.getString(_cursorIndexOfContractorTitle);
            }
            _item_1.setContractorTitle(_tmpContractorTitle);
            final String _tmpObjectTitle;
            if (_cursor.isNull(_cursorIndexOfObjectTitle)) {
              _tmpObjectTitle = null;
            } else {
              _tmpObjectTitle = _cursor.getString(_cursorIndexOfObjectTitle);
            }
            _item_1.setObjectTitle(_tmpObjectTitle);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection of the Callable like the other reactive readers, after which this
      // prepared IN query can no longer be executed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one object's bindings whose upload flag equals the given boolean. For upload=false and
   * objectId=7 the query matches rows with upload 0 and object_id 7, and rows with a NULL upload
   * are returned for neither value. The SQL has no ORDER BY, so row order is whatever SQLite
   * produces.
   */
  @Override
  public Single<List<BindingObjectSystem>> getBindingsForUpload(final boolean upload,
      final int objectId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bindings_table WHERE upload =? AND object_id=?", 2);
    int _argIndex = 1;
    // Encodes the flag the same way the write adapters store it: 1 for true and 0 for false.
    final int _tmp = upload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The index is set to 2 explicitly for object_id, the second placeholder in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<List<BindingObjectSystem>>() {
      @Override
      public List<BindingObjectSystem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_system_bind");
          final int _cursorIndexOfDogovor = CursorUtil.getColumnIndexOrThrow(_cursor, "dogovor");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfRskrName = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrName");
          final int _cursorIndexOfRskrid = CursorUtil.getColumnIndexOrThrow(_cursor, "rskrid");
          final int _cursorIndexOfTotalStage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStage");
          final int _cursorIndexOfPassedStage = CursorUtil.getColumnIndexOrThrow(_cursor, "passedStage");
          final int _cursorIndexOfRemarksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksCount");
          final int _cursorIndexOfFactualDateStartWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateStartWorks");
          final int _cursorIndexOfFactualDateFinishWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "factualDateFinishWorks");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDownloadArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadArchive");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSystemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTitle");
          final int _cursorIndexOfContractorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorTitle");
          final int _cursorIndexOfObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTitle");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_color");
          final int _cursorIndexOfStatusDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_statusDeleted");
          final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_works_on_system_deleted");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_id");
          final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_title");
          final int _cursorIndexOfReasonDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_reasonDeleted");
          final int _cursorIndexOfDeleted_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "case_failure_deleted");
          final List<BindingObjectSystem> _result = new ArrayList<BindingObjectSystem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BindingObjectSystem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDogovor;
            if (_cursor.isNull(_cursorIndexOfDogovor)) {
              _tmpDogovor = null;
            } else {
              _tmpDogovor = _cursor.getString(_cursorIndexOfDogovor);
            }
            final Calendar _tmpStartDate;
            // Names here are shifted by one (_tmp_1 for startDate up to _tmp_10 for the cause
            // flag), because _tmp already holds the encoded upload flag outside the Callable.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp_1);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Calendar _tmpFinishDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFinishDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFinishDate);
            }
            _tmpFinishDate = __converters.fromTimestamp(_tmp_2);
            final String _tmpRskrName;
            if (_cursor.isNull(_cursorIndexOfRskrName)) {
              _tmpRskrName = null;
            } else {
              _tmpRskrName = _cursor.getString(_cursorIndexOfRskrName);
            }
            final String _tmpRskrid;
            if (_cursor.isNull(_cursorIndexOfRskrid)) {
              _tmpRskrid = null;
            } else {
              _tmpRskrid = _cursor.getString(_cursorIndexOfRskrid);
            }
            final Integer _tmpTotalStage;
            if (_cursor.isNull(_cursorIndexOfTotalStage)) {
              _tmpTotalStage = null;
            } else {
              _tmpTotalStage = _cursor.getInt(_cursorIndexOfTotalStage);
            }
            final Integer _tmpPassedStage;
            if (_cursor.isNull(_cursorIndexOfPassedStage)) {
              _tmpPassedStage = null;
            } else {
              _tmpPassedStage = _cursor.getInt(_cursorIndexOfPassedStage);
            }
            final Integer _tmpRemarksCount;
            if (_cursor.isNull(_cursorIndexOfRemarksCount)) {
              _tmpRemarksCount = null;
            } else {
              _tmpRemarksCount = _cursor.getInt(_cursorIndexOfRemarksCount);
            }
            final Calendar _tmpFactualDateStartWorks;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFactualDateStartWorks)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFactualDateStartWorks);
            }
            _tmpFactualDateStartWorks = __converters.fromTimestamp(_tmp_3);
            final Calendar _tmpFactualDateFinishWorks;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFactualDateFinishWorks)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfFactualDateFinishWorks);
            }
            _tmpFactualDateFinishWorks = __converters.fromTimestamp(_tmp_4);
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final Calendar _tmpModified;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __converters.fromTimestamp(_tmp_5);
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
              // The decoded upload value always equals the requested flag, since the WHERE clause
              // kept only rows storing that exact 1 or 0.
              _tmpUpload = _tmp_6 != 0;
            }
            final Boolean _tmpDownloadArchive;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDownloadArchive)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDownloadArchive);
            }
            if (_tmp_7 == null) {
              _tmpDownloadArchive = null;
            } else {
              _tmpDownloadArchive = _tmp_7 != 0;
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            }
            final Integer _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getInt(_cursorIndexOfContractorId);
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
            final StatusObject _tmpStateWorksOnSystem;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatusDeleted) && _cursor.isNull(_cursorIndexOfDeleted_1))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final Integer _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
              }
              final Integer _tmpStatusDeleted;
              if (_cursor.isNull(_cursorIndexOfStatusDeleted)) {
                _tmpStatusDeleted = null;
              } else {
                _tmpStatusDeleted = _cursor.getInt(_cursorIndexOfStatusDeleted);
              }
              final Boolean _tmpDeleted_1;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              if (_tmp_9 == null) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _tmp_9 != 0;
              }
              _tmpStateWorksOnSystem = new StatusObject(_tmpId_1,_tmpTitle_1,_tmpColor,_tmpStatusDeleted,_tmpDeleted_1);
            } else {
              _tmpStateWorksOnSystem = null;
            }
            final CauseOfFailureObject _tmpCaseFailure;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfReasonDeleted) && _cursor.isNull(_cursorIndexOfDeleted_2))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpTitle_2;
              if (_cursor.isNull(_cursorIndexOfTitle_2)) {
                _tmpTitle_2 = null;
              } else {
                _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2);
              }
              final Integer _tmpReasonDeleted;
              if (_cursor.isNull(_cursorIndexOfReasonDeleted)) {
                _tmpReasonDeleted = null;
              } else {
                _tmpReasonDeleted = _cursor.getInt(_cursorIndexOfReasonDeleted);
              }
              final Boolean _tmpDeleted_2;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfDeleted_2)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted_2);
              }
              if (_tmp_10 == null) {
                _tmpDeleted_2 = null;
              } else {
                _tmpDeleted_2 = _tmp_10 != 0;
              }
              _tmpCaseFailure = new CauseOfFailureObject(_tmpId_2,_tmpTitle_2,_tmpReasonDeleted,_tmpDeleted_2);
            } else {
              _tmpCaseFailure = null;
            }
            _item = new BindingObjectSystem(_tmpId,_tmpDogovor,_tmpStartDate,_tmpTitle,_tmpFinishDate,_tmpRskrName,_tmpRskrid,_tmpTotalStage,_tmpPassedStage,_tmpRemarksCount,_tmpFactualDateStartWorks,_tmpFactualDateFinishWorks,_tmpPercent,_tmpStateWorksOnSystem,_tmpCaseFailure,_tmpModified,_tmpUpload,_tmpDownloadArchive,_tmpObjectId,_tmpSystemId,_tmpContractorId,_tmpDeleted);
            final String _tmpSystemTitle;
            if (_cursor.isNull(_cursorIndexOfSystemTitle)) {
              _tmpSystemTitle = null;
            } else {
              _tmpSystemTitle = _cursor.getString(_cursorIndexOfSystemTitle);
            }
            _item.setSystemTitle(_tmpSystemTitle);
            final String _tmpContractorTitle;
            if (_cursor.isNull(_cursorIndexOfContractorTitle)) {
              _tmpContractorTitle = null;
            } else {
              _tmpContractorTitle = _cursor.getString(_cursorIndexOfContractorTitle);
            }
            _item.setContractorTitle(_tmpContractorTitle);
            final String _tmpObjectTitle;
            if (_cursor.isNull(_cursorIndexOfObjectTitle)) {
              _tmpObjectTitle = null;
            } else {
              _tmpObjectTitle = _cursor.getString(_cursorIndexOfObjectTitle);
            }
            _item.setObjectTitle(_tmpObjectTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement keeps both bound values until it is released here, so every subscription
        // queries the same flag and object.
        _statement.release();
      }
    });
  }

  /**
   * Deletes every row whose key is in idList, in one transaction. The SQL is assembled per call
   * because its placeholder count follows idList.size(); for [1, 2, 3] it reads DELETE FROM
   * bindings_table WHERE object_system_bind IN (?,?,?). Ids with no row are ignored.
   */
  @Override
  public void deleteAllBindingsWithId(final ArrayList<Integer> idList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM bindings_table WHERE object_system_bind IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly from the database for this call instead of from a shared slot, because the
    // SQL text differs with each list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : idList) {
      // A null element binds NULL and deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Arguments are bound before the transaction begins; only the execution itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern keyed on object_id: removes every binding of each listed object, so [3] deletes
   * all rows with object_id 3 whatever their key.
   */
  @Override
  public void deleteBindingsForObject(final ArrayList<Integer> idList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM bindings_table WHERE object_id IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete and its commit sit inside the transaction; if executeUpdateDelete throws,
    // endTransaction rolls the deletion back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates to SPPDao.DefaultImpls.getBindings with this instance as the DAO; the returned
   * Single is whatever that implementation builds.
   */
  @Override
  public Single<List<BindingObjectSystem>> getBindings() {
    return SPPDao.DefaultImpls.getBindings(this);
  }

  /**
   * Result comes entirely from SPPDao.DefaultImpls.getBindingsForObject, which receives this DAO
   * and the objectId unchanged.
   */
  @Override
  public Single<List<BindingObjectSystem>> getBindingsForObject(final int objectId) {
    return SPPDao.DefaultImpls.getBindingsForObject(this, objectId);
  }

  /**
   * Forwards the single id to SPPDao.DefaultImpls.getBindingsForId; its empty-result behaviour is
   * defined there, not by this class.
   */
  @Override
  public Single<BindingObjectSystem> getBindingsForId(final int id) {
    return SPPDao.DefaultImpls.getBindingsForId(this, id);
  }

  /**
   * List overload forwarded to SPPDao.DefaultImpls.getBindingsForId with the same id list.
   */
  @Override
  public Single<List<BindingObjectSystem>> getBindingsForId(final List<Integer> id) {
    return SPPDao.DefaultImpls.getBindingsForId(this, id);
  }

  @Override
  public Single<List<BindingObjectSystem>> getBindingsForAllObjectForUser(
      final List<Integer> objectId) {
    // Passes the object id list unchanged to SPPDao.DefaultImpls together with this instance.
    return SPPDao.DefaultImpls.getBindingsForAllObjectForUser(this, objectId);
  }

  @Override
  public BindingObjectSystem getBindingsForIdNotReactive(final int id) {
    // Synchronous lookup forwarded to SPPDao.DefaultImpls; whether it can return null depends on
    // that implementation.
    return SPPDao.DefaultImpls.getBindingsForIdNotReactive(this, id);
  }

  @Override
  public Single<BindingObjectSystem> fillSpp(final BindingObjectSystem item) {
    // Hands the item and this DAO to SPPDao.DefaultImpls.fillSpp and returns its Single as is.
    return SPPDao.DefaultImpls.fillSpp(this, item);
  }

  /**
   * Reports no required converters; the Converters used here is instead created by this class's
   * own field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

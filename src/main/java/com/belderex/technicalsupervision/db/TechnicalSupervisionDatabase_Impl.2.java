package com.belderex.technicalsupervision.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TechnicalSupervisionDatabase_Impl extends TechnicalSupervisionDatabase {
  private volatile TechnicalSupervisionDao _technicalSupervisionDao;

  private volatile ArchiveDao _archiveDao;

  private volatile AddressDao _addressDao;

  private volatile SPPDao _sPPDao;

  private volatile WorktypesDao _worktypesDao;

  private volatile IndicatorPlanDao _indicatorPlanDao;

  private volatile PhotoCheckDao _photoCheckDao;

  private volatile CheckResultDao _checkResultDao;

  private volatile ObjectTechnologyDao _objectTechnologyDao;

  private volatile SystemStatusDao _systemStatusDao;

  private volatile AcceptFactDao _acceptFactDao;

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table listed here is watched for changes; a table left out would never notify
    // observers. The list must match the DELETE statements in clearAllTables and the entity tables
    // of the schema.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sync_table","address_table","district_table","system_table","statuses_table","cause_of_failure","contractors_table","bindings_table","technologies_table","bind_object_technology_table","object_system_id","work_type_table","work_type_on_object_table","check_table","stage_table","indicator_table","indicator_stage_table","photo_table","indicator_plan_table","user_table","check_result_table","check_photo_table","accept_fact_table","acceptance_plan_table","documents_table","psd_table","system_status_table","generate_doc_table","template_table","control_plan_table","help_table","measurement_table","smeta_table","modify_plan_table","room_type_table","indicators_room_type_table","local_flat_document","notification_type_table","notification_table","kvol_table","area_table","exec_documentation_table","flat_doc_table","archive_documentation_table","doc_types_table","location_table","doc_vid_table","doc_status_dictionary_table","rskr_doc_table","document_status_table","archive_table","work_type_on_object_table_archive","indicator_plan_table_archive","bind_object_technology_table_archive","check_photo_table_archive","employee_table","address_status_table");
  }

  @Override
  public void clearAllTables() {
    // Deleting every table and vacuuming is slow and blocking, so calling this on the main thread
    // throws instead of freezing the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if any statement
      // fails, none is, and observers see a single change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sync_table`");
      _db.execSQL("DELETE FROM `address_table`");
      _db.execSQL("DELETE FROM `district_table`");
      _db.execSQL("DELETE FROM `system_table`");
      _db.execSQL("DELETE FROM `statuses_table`");
      _db.execSQL("DELETE FROM `cause_of_failure`");
      _db.execSQL("DELETE FROM `contractors_table`");
      _db.execSQL("DELETE FROM `bindings_table`");
      _db.execSQL("DELETE FROM `technologies_table`");
      _db.execSQL("DELETE FROM `bind_object_technology_table`");
      _db.execSQL("DELETE FROM `object_system_id`");
      _db.execSQL("DELETE FROM `work_type_table`");
      _db.execSQL("DELETE FROM `work_type_on_object_table`");
      _db.execSQL("DELETE FROM `check_table`");
      _db.execSQL("DELETE FROM `stage_table`");
      _db.execSQL("DELETE FROM `indicator_table`");
      _db.execSQL("DELETE FROM `indicator_stage_table`");
      _db.execSQL("DELETE FROM `photo_table`");
      _db.execSQL("DELETE FROM `indicator_plan_table`");
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `check_result_table`");
      _db.execSQL("DELETE FROM `check_photo_table`");
      _db.execSQL("DELETE FROM `accept_fact_table`");
      _db.execSQL("DELETE FROM `acceptance_plan_table`");
      _db.execSQL("DELETE FROM `documents_table`");
      _db.execSQL("DELETE FROM `psd_table`");
      _db.execSQL("DELETE FROM `system_status_table`");
      _db.execSQL("DELETE FROM `generate_doc_table`");
      _db.execSQL("DELETE FROM `template_table`");
      _db.execSQL("DELETE FROM `control_plan_table`");
      _db.execSQL("DELETE FROM `help_table`");
      _db.execSQL("DELETE FROM `measurement_table`");
      _db.execSQL("DELETE FROM `smeta_table`");
      _db.execSQL("DELETE FROM `modify_plan_table`");
      _db.execSQL("DELETE FROM `room_type_table`");
      _db.execSQL("DELETE FROM `indicators_room_type_table`");
      _db.execSQL("DELETE FROM `local_flat_document`");
      _db.execSQL("DELETE FROM `notification_type_table`");
      _db.execSQL("DELETE FROM `notification_table`");
      _db.execSQL("DELETE FROM `kvol_table`");
      _db.execSQL("DELETE FROM `area_table`");
      _db.execSQL("DELETE FROM `exec_documentation_table`");
      _db.execSQL("DELETE FROM `flat_doc_table`");
      _db.execSQL("DELETE FROM `archive_documentation_table`");
      _db.execSQL("DELETE FROM `doc_types_table`");
      _db.execSQL("DELETE FROM `location_table`");
      _db.execSQL("DELETE FROM `doc_vid_table`");
      _db.execSQL("DELETE FROM `doc_status_dictionary_table`");
      _db.execSQL("DELETE FROM `rskr_doc_table`");
      _db.execSQL("DELETE FROM `document_status_table`");
      _db.execSQL("DELETE FROM `archive_table`");
      _db.execSQL("DELETE FROM `work_type_on_object_table_archive`");
      _db.execSQL("DELETE FROM `indicator_plan_table_archive`");
      _db.execSQL("DELETE FROM `bind_object_technology_table_archive`");
      _db.execSQL("DELETE FROM `check_photo_table_archive`");
      _db.execSQL("DELETE FROM `employee_table`");
      _db.execSQL("DELETE FROM `address_status_table`");
      // Without this mark, endTransaction in the finally block rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so the deleted pages are flushed from the
      // write-ahead log into the main file; the cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, e.g. when this method is called from within another transaction's block.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO's converter classes are looked up here so that Room can check, when the database is
    // built, that every required type converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TechnicalSupervisionDao.class, TechnicalSupervisionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArchiveDao.class, ArchiveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SPPDao.class, SPPDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorktypesDao.class, WorktypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IndicatorPlanDao.class, IndicatorPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoCheckDao.class, PhotoCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckResultDao.class, CheckResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ObjectTechnologyDao.class, ObjectTechnologyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemStatusDao.class, SystemStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AcceptFactDao.class, AcceptFactDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration needs a custom spec, so the set is empty and the spec map passed to
    // getAutoMigrations goes unused.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Only the steps 38 to 39 and 39 to 40 are automatic; opening a database older than version 38
    // relies on other migrations being registered or on a destructive fallback.
    return Arrays.asList(new TechnicalSupervisionDatabase_AutoMigration_38_39_Impl(),
      new TechnicalSupervisionDatabase_AutoMigration_39_40_Impl());
  }

  @Override
  public TechnicalSupervisionDao appDao() {
    // Double-checked lazy creation: the unsynchronized read is valid only because the field is
    // volatile, so a thread seeing a non-null value also sees a fully built DAO. Each DAO getter
    // below follows the same pattern and returns one instance per database.
    if (_technicalSupervisionDao != null) {
      return _technicalSupervisionDao;
    } else {
      // Locking on this instance, rather than on a per-field lock, means only one DAO of any kind
      // is built at a time; contention is brief because construction only happens once per field.
      synchronized(this) {
        if(_technicalSupervisionDao == null) {
          _technicalSupervisionDao = new TechnicalSupervisionDao_Impl(this);
        }
        return _technicalSupervisionDao;
      }
    }
  }

  @Override
  public ArchiveDao archiveDao() {
    if (_archiveDao != null) {
      return _archiveDao;
    } else {
      synchronized(this) {
        if(_archiveDao == null) {
          _archiveDao = new ArchiveDao_Impl(this);
        }
        return _archiveDao;
      }
    }
  }

  @Override
  public AddressDao addressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public SPPDao sppDao() {
    if (_sPPDao != null) {
      return _sPPDao;
    } else {
      synchronized(this) {
        if(_sPPDao == null) {
          _sPPDao = new SPPDao_Impl(this);
        }
        return _sPPDao;
      }
    }
  }

  @Override
  public WorktypesDao worktypesDao() {
    if (_worktypesDao != null) {
      return _worktypesDao;
    } else {
      synchronized(this) {
        if(_worktypesDao == null) {
          _worktypesDao = new WorktypesDao_Impl(this);
        }
        return _worktypesDao;
      }
    }
  }

  @Override
  public IndicatorPlanDao indicatorPlanDao() {
    if (_indicatorPlanDao != null) {
      return _indicatorPlanDao;
    } else {
      synchronized(this) {
        if(_indicatorPlanDao == null) {
          _indicatorPlanDao = new IndicatorPlanDao_Impl(this);
        }
        return _indicatorPlanDao;
      }
    }
  }

  @Override
  public PhotoCheckDao photoCheckDao() {
    if (_photoCheckDao != null) {
      return _photoCheckDao;
    } else {
      synchronized(this) {
        if(_photoCheckDao == null) {
          _photoCheckDao = new PhotoCheckDao_Impl(this);
        }
        return _photoCheckDao;
      }
    }
  }

  @Override
  public CheckResultDao checkResultDao() {
    if (_checkResultDao != null) {
      return _checkResultDao;
    } else {
      synchronized(this) {
        if(_checkResultDao == null) {
          _checkResultDao = new CheckResultDao_Impl(this);
        }
        return _checkResultDao;
      }
    }
  }

  @Override
  public ObjectTechnologyDao objectTechnologyDao() {
    if (_objectTechnologyDao != null) {
      return _objectTechnologyDao;
    } else {
      synchronized(this) {
        if(_objectTechnologyDao == null) {
          _objectTechnologyDao = new ObjectTechnologyDao_Impl(this);
        }
        return _objectTechnologyDao;
      }
    }
  }

  @Override
  public SystemStatusDao systemStatusDao() {
    if (_systemStatusDao != null) {
      return _systemStatusDao;
    } else {
      synchronized(this) {
        if(_systemStatusDao == null) {
          _systemStatusDao = new SystemStatusDao_Impl(this);
        }
        return _systemStatusDao;
      }
    }
  }

  @Override
  public AcceptFactDao acceptFactDao() {
    if (_acceptFactDao != null) {
      return _acceptFactDao;
    } else {
      synchronized(this) {
        if(_acceptFactDao == null) {
          _acceptFactDao = new AcceptFactDao_Impl(this);
        }
        return _acceptFactDao;
      }
    }
  }
}

/*
 * Builds, checks, empties and hands out access to the app's local SQLite database at schema
 * version 40. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create 57 tables on
 * a fresh file, drop them for a destructive reset, and compare each live table against an expected
 * description whenever Room asks for schema validation. The same 57 table names, in the same
 * order, are also listed for the invalidation tracker and for clearAllTables, so the lists must
 * change together. DAO objects are built lazily, one per database instance, using double-checked
 * locking on this object's monitor.
 */
package com.belderex.technicalsupervision.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.HashSet;
import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of TechnicalSupervisionDatabase. Room instantiates it, then uses its open
 * helper, invalidation tracker, converter map and migration list during database construction. The
 * suppressions cover the unchecked generic and deprecated library calls in the bodies below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TechnicalSupervisionDatabase_Impl extends TechnicalSupervisionDatabase {
  // Set on the first call to acceptFactDao(). It is volatile so that the unlocked null check there
  // never sees a half-built instance published by another thread.
  private volatile AcceptFactDao _acceptFactDao;

  // Filled once by addressDao(), then shared by every later caller of that accessor on this
  // database object.
  private volatile AddressDao _addressDao;

  // Filled once by archiveDao(). Stays null until that accessor is first used, so no archive DAO
  // is built if nothing asks for one.
  private volatile ArchiveDao _archiveDao;

  // Holds the single CheckResultDao_Impl created by checkResultDao(). Like the other DAO fields,
  // it is volatile for the lock-free fast path.
  private volatile CheckResultDao _checkResultDao;

  // Lazily set by indicatorPlanDao(). All callers on this database share the one instance it
  // holds.
  private volatile IndicatorPlanDao _indicatorPlanDao;

  // Lazily set by objectTechnologyDao(). It is written only inside the synchronized block of that
  // accessor.
  private volatile ObjectTechnologyDao _objectTechnologyDao;

  // Lazily set by photoCheckDao(). It is read without a lock once it is non-null.
  private volatile PhotoCheckDao _photoCheckDao;

  // Backs sppDao(). The field name keeps the SPP casing of its type, while the accessor is named
  // sppDao.
  private volatile SPPDao _sPPDao;

  // Backs systemStatusDao(). It is set at most once per database object.
  private volatile SystemStatusDao _systemStatusDao;

  // Backs appDao(), the accessor whose name differs most from its type, TechnicalSupervisionDao.
  private volatile TechnicalSupervisionDao _technicalSupervisionDao;

  // Backs worktypesDao(). This is the eleventh DAO field, and each of the eleven has a matching
  // accessor and an entry in getRequiredTypeConverters.
  private volatile WorktypesDao _worktypesDao;

  // Called by Room while the database is being initialised. It returns the SupportSQLiteOpenHelper
  // through which every connection is opened. The helper's callback is a RoomOpenHelper, which
  // decides between create, upgrade and open and delegates schema work to the anonymous Delegate
  // below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate's version 40 is the schema version that RoomOpenHelper compares with the file's
    // stored version to pick create or upgrade. The two strings passed after the delegate are the
    // identity hashes that RoomOpenHelper checks against room_master_table on open. The first of
    // them must equal the value written by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(40) {
      // Runs on a brand-new file, and after dropAllTables in a destructive reset. Every statement
      // uses IF NOT EXISTS, so rerunning it over existing tables keeps their data but also leaves
      // their old shape untouched. Such a table then has to pass onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // sync_table has a required integer id as key and one nullable integer, lastSuccessSync. A
        // row can therefore be stored while that value is still NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_table` (`id` INTEGER NOT NULL, `lastSuccessSync` INTEGER, PRIMARY KEY(`id`))");
        // address_table has 38 columns keyed by integer id. Only id, title and hasProjectDocs are
        // NOT NULL, so every other field may be NULL on insert. District, region and status titles
        // sit beside their ids in the same row with no REFERENCES clause, so those copies change
        // only when the writing code updates them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `hasProjectDocs` INTEGER NOT NULL, `psdLink` TEXT, `statusId` INTEGER, `modified` INTEGER, `deadLine` INTEGER, `startDate` INTEGER, `lastChangeDate` INTEGER, `latitude` REAL, `longitude` REAL, `isUpdated` INTEGER, `lastSynchronizeDate` INTEGER, `drains` INTEGER, `heaterSections` INTEGER, `entrances` INTEGER, `manCompany` TEXT, `series` TEXT, `year` INTEGER, `floors` INTEGER, `elevators` INTEGER, `flatsResidental` INTEGER, `flatsNonResidental` INTEGER, `areaResidental` INTEGER, `areaNonResidental` INTEGER, `comission` TEXT, `rskrid` INTEGER, `usersid` TEXT, `customUserId` TEXT, `needUpload` INTEGER, `district_id` INTEGER, `region_id` INTEGER, `deleted` INTEGER, `regionTitle` TEXT, `districtFullname` TEXT, `districtTitle` TEXT, `statusCode` INTEGER, `statusTitle` TEXT, PRIMARY KEY(`id`))");
        // district_table is keyed by id and also carries a separate nullable districtId. The two
        // columns are independent, and nothing constrains address_table's district_id to match
        // either of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `district_table` (`id` INTEGER NOT NULL, `title` TEXT, `districtId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // system_table requires only id and title. Because number, abbr and abbrOrder are
        // nullable, ordering by abbrOrder ascending puts NULL rows first, which is SQLite's
        // default NULL ordering.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `modified` INTEGER, `number` INTEGER, `rskrid` INTEGER, `abbr` TEXT, `abbrOrder` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // statuses_table keeps statusDeleted and deleted as two separate nullable integers. color
        // is INTEGER, so any colour value stored here must fit SQLite's 64-bit integer range.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statuses_table` (`id` INTEGER NOT NULL, `title` TEXT, `color` INTEGER, `statusDeleted` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // cause_of_failure has the same four columns that bindings_table repeats under the
        // case_failure_ prefix. It has reasonDeleted where statuses_table has statusDeleted, and
        // it has no color column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cause_of_failure` (`id` INTEGER NOT NULL, `title` TEXT, `reasonDeleted` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // contractors_table leaves every column except id nullable. contractor_id values in
        // bindings_table and check_result_table match these ids by value only, since no foreign
        // key is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contractors_table` (`id` INTEGER NOT NULL, `title` TEXT, `employeeName` TEXT, `employeeEmail` TEXT, `modified` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // bindings_table is keyed by object_system_bind rather than id. The state_works_on_system_
        // and case_failure_ column groups repeat the columns of statuses_table and
        // cause_of_failure inside each row, so a changed status or reason must also be written
        // here. rskrid is TEXT in this table, while address_table and system_table store rskrid as
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bindings_table` (`object_system_bind` INTEGER NOT NULL, `dogovor` TEXT, `startDate` INTEGER, `title` TEXT, `finishDate` INTEGER, `rskrName` TEXT, `rskrid` TEXT, `totalStage` INTEGER, `passedStage` INTEGER, `remarksCount` INTEGER, `factualDateStartWorks` INTEGER, `factualDateFinishWorks` INTEGER, `percent` INTEGER, `modified` INTEGER, `upload` INTEGER, `downloadArchive` INTEGER, `object_id` INTEGER, `system_id` INTEGER, `contractor_id` INTEGER, `deleted` INTEGER, `systemTitle` TEXT, `contractorTitle` TEXT, `objectTitle` TEXT, `state_works_on_system_id` INTEGER, `state_works_on_system_title` TEXT, `state_works_on_system_color` INTEGER, `state_works_on_system_statusDeleted` INTEGER, `state_works_on_system_deleted` INTEGER, `case_failure_id` INTEGER, `case_failure_title` TEXT, `case_failure_reasonDeleted` INTEGER, `case_failure_deleted` INTEGER, PRIMARY KEY(`object_system_bind`))");
        // technologies_table declares selected as NOT NULL with no DEFAULT, so every insert must
        // supply it. isActive and isGarant may stay NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `technologies_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER, `selected` INTEGER NOT NULL, `modified` INTEGER, `isGarant` INTEGER, `systemId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // bind_object_technology_table relates technologyId, objectSystemId and object_id through
        // plain integers. No uniqueness covers those columns, so the same technology can be linked
        // to one object system by several rows with different ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bind_object_technology_table` (`id` INTEGER NOT NULL, `title` TEXT, `modified` INTEGER, `inactive` INTEGER, `upload` INTEGER, `technologyId` INTEGER, `objectSystemId` INTEGER, `object_id` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // object_system_id holds only a required integer key. Inserting an id that already exists
        // hits whatever primary-key conflict policy the inserting DAO uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `object_system_id` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // work_type_table requires title and allows modified to be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_type_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `modified` INTEGER, PRIMARY KEY(`id`))");
        // work_type_on_object_table declares flag, kvol and deletePhoto as NOT NULL with no
        // DEFAULT, so inserts must supply all three. The archive copy names its link columns
        // differently, so moving rows between the two tables needs an explicit column mapping.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_type_on_object_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `flag` INTEGER NOT NULL, `modified` INTEGER, `percent` REAL, `kvol` REAL NOT NULL, `acceptValue` REAL, `lastChangeDate` INTEGER, `upload` INTEGER, `deletePhoto` INTEGER NOT NULL, `object_id` INTEGER, `objectSystemId` INTEGER, `objectTechnologyId` INTEGER, `stageId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // check_table has a composite key of (id, localMobileId). The same id may appear in
        // several rows as long as localMobileId differs: id 5 with localMobileId "a" and id 5 with
        // "b" are two separate rows. localMobileId is NOT NULL because it is part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_table` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `prescription` TEXT, `methodLink` TEXT, `mobileId` TEXT, `modified` INTEGER, `userCheck` INTEGER NOT NULL, `localMobileId` TEXT NOT NULL, `sortOrder` INTEGER, `upload` INTEGER, `stage_id` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`, `localMobileId`))");
        // stage_table requires activity, sortOrder, kvol and stageType. technologyId is TEXT here
        // but INTEGER in kvol_table and bind_object_technology_table, so comparisons across those
        // tables follow SQLite's type-affinity conversion rules.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stage_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `activity` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `kvol` REAL NOT NULL, `remarksCount` INTEGER, `lastDate` INTEGER, `totalCount` INTEGER, `passedCount` INTEGER, `modified` INTEGER, `needEntrance` INTEGER, `needFloor` INTEGER, `needFlat` INTEGER, `qControlLinkText` TEXT, `stageType` INTEGER NOT NULL, `technologyId` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // indicator_table requires title and unit. initValue is stored as TEXT rather than REAL,
        // so any arithmetic on it needs a conversion in code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `indicator_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `unit` TEXT NOT NULL, `modified` INTEGER, `initValue` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // indicator_stage_table stores stageIds as a single TEXT value per row rather than in a
        // link table. indicatorId carries no constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `indicator_stage_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `modified` INTEGER, `indicatorType` INTEGER, `stageIds` TEXT, `indicatorId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // photo_table requires mainPhoto and hasFile. No CHECK ties hasFile to fileData, so a row
        // may have hasFile set while fileData is NULL, or the other way round.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_table` (`id` INTEGER NOT NULL, `title` TEXT, `verification_id` INTEGER, `instructions` TEXT, `mainPhoto` INTEGER NOT NULL, `isCorrect` INTEGER, `isEntrance` INTEGER, `isFloor` INTEGER, `isFlat` INTEGER, `modified` INTEGER, `hasFile` INTEGER NOT NULL, `devicePhotoId` TEXT, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // indicator_plan_table declares percent and lastFact as NOT NULL with no DEFAULT. fact,
        // plan and lastPlan are nullable REAL, while factValue and both measurement columns are
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `indicator_plan_table` (`id` INTEGER NOT NULL, `title` TEXT, `fact` REAL, `plan` REAL, `percent` INTEGER NOT NULL, `lastFact` REAL NOT NULL, `factValue` TEXT, `lastPlan` REAL, `oldMeasurement` TEXT, `modified` INTEGER, `rskrUser` TEXT, `newMeasurement` TEXT, `upload` INTEGER, `object_id` INTEGER, `objectJobtypeId` INTEGER, `objectSystemId` INTEGER, `stageIndicatorsId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // user_table lists rskrid first but is keyed on id. Both rskrid and hash are required
        // TEXT, so a user row cannot be stored without them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`rskrid` TEXT NOT NULL, `title` TEXT, `id` INTEGER NOT NULL, `hash` TEXT NOT NULL, `lastSynchronizeDate` INTEGER, `login` TEXT, `role` TEXT, `roleType` TEXT, PRIMARY KEY(`id`))");
        // check_result_table has no single id. Its key is (verificationId, object_job_type_id,
        // generatedId, dateKey), in that order, and object_job_type_id defaults to 0 when omitted.
        // For example, two results with verificationId 12 and the same generatedId and dateKey,
        // but object_job_type_id 0 and 3, are separate rows. Repeating all four values conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_result_table` (`title` TEXT, `date` INTEGER, `resultFlagId` INTEGER NOT NULL, `verificationId` INTEGER NOT NULL, `comment` TEXT, `deadline` INTEGER, `eliminationDate` INTEGER, `systemId` INTEGER NOT NULL, `generatedId` TEXT NOT NULL, `mobileId` TEXT, `modified` INTEGER NOT NULL, `rskrUser` TEXT, `deletePhoto` INTEGER NOT NULL, `upload` INTEGER, `contractor_id` INTEGER, `verified_by_id` INTEGER, `object_job_type_id` INTEGER NOT NULL DEFAULT 0, `object_id` INTEGER, `deleted` INTEGER, `dateKey` TEXT NOT NULL, PRIMARY KEY(`verificationId`, `object_job_type_id`, `generatedId`, `dateKey`))");
        // check_photo_table is keyed by the TEXT column extPhotoId. Its integer id is required but
        // is not a key, so two rows may share an id. path comes last here but sits mid-table in
        // the archive copy; validation matches columns by name, so that order difference does not
        // matter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_photo_table` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `fkrFlat` INTEGER NOT NULL, `entrance` INTEGER NOT NULL, `floor` INTEGER NOT NULL, `verificationResult` TEXT, `mainPhoto` INTEGER NOT NULL, `extPhotoId` TEXT NOT NULL, `created` INTEGER NOT NULL, `verificationPhotoBeforeId` TEXT, `photoType` INTEGER NOT NULL, `imageCreateDate` INTEGER, `checkResultId` INTEGER, `fileId` TEXT, `objectName` TEXT, `latitude` REAL, `longitude` REAL, `modified` INTEGER, `rskrUser` TEXT, `userId` INTEGER, `objectJobTypeId` INTEGER, `photoStageVerification` TEXT, `upload` INTEGER, `object_id` INTEGER, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, `path` TEXT, PRIMARY KEY(`extPhotoId`))");
        // accept_fact_table uses AUTOINCREMENT, as do psd_table, generate_doc_table,
        // control_plan_table and smeta_table. Ids in these tables are never reused, even after
        // rows are deleted. verificationId is TEXT here, whereas check_result_table stores
        // verificationId as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accept_fact_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `verificationId` TEXT, `title` TEXT NOT NULL, `acceptDate` INTEGER, `fact` REAL, `percent` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `upload` INTEGER, `acceptance_id` INTEGER, `verified_by_id` INTEGER, `object_id` INTEGER, `deleted` INTEGER)");
        // acceptance_plan_table holds only an id and a nullable title. No REFERENCES clause
        // elsewhere points at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `acceptance_plan_table` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        // documents_table leaves every column except id nullable. The URL columns and the inline
        // fileData/fileType pair can each be set or left NULL independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `documents_table` (`id` INTEGER NOT NULL, `name` TEXT, `fileUrl` TEXT, `dirUrl` TEXT, `title` TEXT, `description` TEXT, `modified` INTEGER, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // psd_table uses an AUTOINCREMENT id and a required fileSize. partname_partNum and
        // partname_title are a prefixed pair stored flat in the same row. The layout matches
        // smeta_table column for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `psd_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUrl` TEXT, `dirUrl` TEXT, `title` TEXT, `fileSize` INTEGER NOT NULL, `modified` INTEGER, `comment` TEXT, `objectId` INTEGER, `partname_partNum` TEXT, `partname_title` TEXT)");
        // system_status_table has 22 columns keyed by id. status_id, reson_id, system_id and
        // userid are plain integers. The status and reason titles, colour and deleted flags are
        // copied into the row instead of being joined.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_status_table` (`id` INTEGER NOT NULL, `title` TEXT, `factStartDate` INTEGER, `factFinishDate` INTEGER, `tabletID` TEXT, `dateEdit` INTEGER, `percent` INTEGER, `lat` REAL, `lon` REAL, `upload` INTEGER, `object_id` INTEGER, `reson_id` INTEGER, `status_id` INTEGER, `system_id` INTEGER, `userid` INTEGER, `rskrUser` TEXT, `deleted` INTEGER, `statusColor` INTEGER, `statusDeleted` INTEGER, `reasonDeleted` INTEGER, `statusTitle` TEXT, `reasonTitle` TEXT, PRIMARY KEY(`id`))");
        // generate_doc_table uses AUTOINCREMENT ids and requires path, type, date, title and
        // objectId. contractor, dogovor and system are stored as TEXT values rather than ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `generate_doc_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `title` TEXT NOT NULL, `contractor` TEXT, `dateAct` INTEGER, `objectId` INTEGER NOT NULL, `dogovor` TEXT, `system` TEXT, `objectSystemId` INTEGER)");
        // template_table relates to a document type only through the nullable docTypeId. It
        // carries the same fileData/fileType pair as the other file-bearing tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `template_table` (`id` INTEGER NOT NULL, `title` TEXT, `modified` INTEGER, `docTypeId` INTEGER, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // control_plan_table uses AUTOINCREMENT, and every other column, including objectId, may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `control_plan_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER, `deadLine` INTEGER, `title` TEXT, `objectId` INTEGER, `deleted` INTEGER)");
        // help_table has no deleted column, unlike most of the lookup tables here. type and
        // fileVersion are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `help_table` (`id` INTEGER NOT NULL, `fileUrl` TEXT, `dirUrl` TEXT, `title` TEXT, `modified` INTEGER, `type` TEXT, `fileVersion` TEXT, `fileData` TEXT, `fileType` TEXT, PRIMARY KEY(`id`))");
        // measurement_table makes id both the key and a column with DEFAULT 0. That default must
        // also appear in the expected description during validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `measurement_table` (`id` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // smeta_table has the same ten columns, AUTOINCREMENT and partname_ pair as psd_table. It
        // is still a separate table with its own AUTOINCREMENT counter, so ids in the two tables
        // advance independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `smeta_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUrl` TEXT, `dirUrl` TEXT, `title` TEXT, `fileSize` INTEGER NOT NULL, `modified` INTEGER, `comment` TEXT, `objectId` INTEGER, `partname_partNum` TEXT, `partname_title` TEXT)");
        // modify_plan_table requires title. modDate and modified are separate integer columns,
        // idev and newVal are TEXT, and planId and objectId carry no constraints.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `modify_plan_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `idev` TEXT, `newVal` TEXT, `modDate` INTEGER, `user` TEXT, `unitText` TEXT, `modified` INTEGER, `objectId` INTEGER, `planId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // room_type_table keeps systems as one TEXT value per row, alongside shortName and title.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_type_table` (`id` INTEGER NOT NULL, `shortName` TEXT, `systems` TEXT, `title` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // indicators_room_type_table holds an id, a title, a nullable systemId and a deleted flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `indicators_room_type_table` (`id` INTEGER NOT NULL, `title` TEXT, `systemId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // local_flat_document is keyed by idDocument rather than id. idObject and status are
        // required, and idFlat may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_flat_document` (`idDocument` INTEGER NOT NULL, `idObject` INTEGER NOT NULL, `status` INTEGER NOT NULL, `idFlat` INTEGER, PRIMARY KEY(`idDocument`))");
        // notification_type_table requires title, subject and action, all as TEXT, so a type row
        // cannot be stored with any of them missing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_type_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subject` TEXT NOT NULL, `action` TEXT NOT NULL, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // notification_table makes every column except notificationTypeId NOT NULL with no
        // DEFAULT. An insert must therefore supply title, text, created, isRead, subjectIds and
        // isShow.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `created` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `subjectIds` TEXT NOT NULL, `notificationTypeId` INTEGER, `isShow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // kvol_table leaves everything except id nullable, including kvol itself. In stage_table
        // and work_type_on_object_table, kvol is NOT NULL, so code reading this value into a
        // non-null field must handle NULL first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kvol_table` (`id` INTEGER NOT NULL, `kvol` REAL, `sortOrder` INTEGER, `stageId` INTEGER, `technologyId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // area_table holds an id with nullable title, fullName and deleted columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area_table` (`id` INTEGER NOT NULL, `title` TEXT, `fullName` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // exec_documentation_table has no id. The NOT NULL TEXT title is its whole key, so rows
        // are unique by title alone. objectId is not part of the key, so the same title under two
        // objects is one key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exec_documentation_table` (`comment` TEXT, `date` INTEGER, `docType` INTEGER, `docTypeName` TEXT, `fileSize` INTEGER, `title` TEXT NOT NULL, `url` TEXT, `version` TEXT, `objectId` INTEGER, PRIMARY KEY(`title`))");
        // flat_doc_table requires docType and approved. The flat is recorded twice, as the integer
        // flatid and as the TEXT flatNumber, and nothing keeps the two consistent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flat_doc_table` (`id` INTEGER NOT NULL, `finishDate` INTEGER, `docType` INTEGER NOT NULL, `approved` INTEGER NOT NULL, `created` INTEGER, `isChanged` INTEGER, `systemId` INTEGER, `flatid` INTEGER, `objectId` INTEGER, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, `flatNumber` TEXT, PRIMARY KEY(`id`))");
        // archive_documentation_table uses the exec_documentation_table layout plus groupTitle. It
        // is likewise keyed by title alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `archive_documentation_table` (`comment` TEXT, `date` INTEGER, `docType` INTEGER, `docTypeName` TEXT, `fileSize` INTEGER, `title` TEXT NOT NULL, `url` TEXT, `version` TEXT, `objectId` INTEGER, `groupTitle` TEXT, PRIMARY KEY(`title`))");
        // doc_types_table stores statusChangingAllowed as a nullable integer next to title and
        // rskrid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doc_types_table` (`id` INTEGER NOT NULL, `title` TEXT, `rskrid` INTEGER, `statusChangingAllowed` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // location_table is keyed on userId, which defaults to 0, not on id. It therefore holds at
        // most one row per user, while id, lat, lon and isCurrent are required. Storing a second
        // location for userId 7 conflicts with the first, and the DAO's conflict policy decides
        // which one stays.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_table` (`id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `created` INTEGER, `isCurrent` INTEGER NOT NULL, `userId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`))");
        // doc_vid_table holds an id, a nullable title and a deleted flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doc_vid_table` (`id` INTEGER NOT NULL, `title` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // doc_status_dictionary_table carries docVid and docTypeid as plain nullable integers with
        // no constraint. allowedInMobile is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doc_status_dictionary_table` (`id` INTEGER NOT NULL, `title` TEXT, `docVid` INTEGER, `docTypeid` INTEGER, `allowedInMobile` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // rskr_doc_table is the only table whose key column is declared without NOT NULL. As a
        // single INTEGER primary key, id aliases SQLite's rowid, so inserting NULL there makes
        // SQLite assign the next rowid. docIdRscr, docStatus, docType, docVid and addressObject
        // are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rskr_doc_table` (`id` INTEGER, `barcode` TEXT, `docIdRscr` INTEGER NOT NULL, `docStatus` INTEGER NOT NULL, `docType` INTEGER NOT NULL, `docVid` INTEGER NOT NULL, `linkRskr` TEXT, `addressObject` INTEGER NOT NULL, `rskrContractWork` TEXT, `localPath` TEXT, `docTypeTitle` TEXT, `docVidTitle` TEXT, `docStatusTitle` TEXT, PRIMARY KEY(`id`))");
        // document_status_table is keyed by docId, so it holds one status row per document.
        // userId, objectId and docStatusId are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_status_table` (`docId` INTEGER NOT NULL, `dateEdit` INTEGER, `comment` TEXT, `userId` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `docStatusId` INTEGER NOT NULL, PRIMARY KEY(`docId`))");
        // archive_table is keyed by objectSystemId, giving one row per object system. id and
        // objectId are required but are not keys, so several rows may share them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `archive_table` (`objectSystemId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `title` TEXT, `archivationDate` INTEGER, `archived` INTEGER, `upload` INTEGER, `isDelete` INTEGER, `isNew` INTEGER, `deleted` INTEGER, PRIMARY KEY(`objectSystemId`))");
        // work_type_on_object_table_archive requires the same columns as the live table: title,
        // flag, kvol and deletePhoto. Its link columns are stage, technology, objectSystem and
        // userObject. It has none of the live table's object_id, objectSystemId,
        // objectTechnologyId or stageId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_type_on_object_table_archive` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `flag` INTEGER NOT NULL, `stage` INTEGER, `technology` INTEGER, `modified` INTEGER, `userObject` INTEGER, `percent` REAL, `kvol` REAL NOT NULL, `acceptValue` REAL, `lastChangeDate` INTEGER, `objectSystem` INTEGER, `upload` INTEGER, `deletePhoto` INTEGER NOT NULL, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // indicator_plan_table_archive has 19 columns against the live table's 18. It links
        // through objectJob, systems, stageIndicator, objectSystem and userObject instead of
        // object_id, objectJobtypeId, objectSystemId and stageIndicatorsId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `indicator_plan_table_archive` (`id` INTEGER NOT NULL, `title` TEXT, `fact` REAL, `plan` REAL, `objectJob` INTEGER, `systems` INTEGER, `stageIndicator` INTEGER, `percent` INTEGER NOT NULL, `lastFact` REAL NOT NULL, `factValue` TEXT, `lastPlan` REAL, `oldMeasurement` TEXT, `modified` INTEGER, `userObject` INTEGER, `rskrUser` TEXT, `newMeasurement` TEXT, `objectSystem` INTEGER, `upload` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // bind_object_technology_table_archive keeps objectSystemId under the same name as the
        // live table. It uses technology and userObject where the live table has technologyId and
        // object_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bind_object_technology_table_archive` (`id` INTEGER NOT NULL, `title` TEXT, `technology` INTEGER, `objectSystemId` INTEGER, `modified` INTEGER, `userObject` INTEGER, `inactive` INTEGER, `upload` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // check_photo_table_archive shares the live table's key on extPhotoId and its required
        // columns. It adds userObject and has no object_id column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_photo_table_archive` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `fkrFlat` INTEGER NOT NULL, `entrance` INTEGER NOT NULL, `floor` INTEGER NOT NULL, `verificationResult` TEXT, `mainPhoto` INTEGER NOT NULL, `extPhotoId` TEXT NOT NULL, `created` INTEGER NOT NULL, `verificationPhotoBeforeId` TEXT, `photoType` INTEGER NOT NULL, `userObject` INTEGER, `imageCreateDate` INTEGER, `path` TEXT, `checkResultId` INTEGER, `fileId` TEXT, `objectName` TEXT, `latitude` REAL, `longitude` REAL, `modified` INTEGER, `rskrUser` TEXT, `userId` INTEGER, `objectJobTypeId` INTEGER, `photoStageVerification` TEXT, `upload` INTEGER, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, PRIMARY KEY(`extPhotoId`))");
        // employee_table stores rskrid as nullable TEXT, whereas user_table requires it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employee_table` (`id` INTEGER NOT NULL, `title` TEXT, `fio` TEXT, `role` TEXT, `roleType` TEXT, `rskrid` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // address_status_table holds a nullable integer statusType with a title and a deleted
        // flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address_status_table` (`id` INTEGER NOT NULL, `statusType` INTEGER, `title` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table sits outside all the entity lists. dropAllTables, clearAllTables and
        // the invalidation tracker never touch it, so the stored identity survives a data wipe.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash at a fixed key with INSERT OR REPLACE, so repeated runs leave
        // exactly one row. The value must match the first hash argument given to RoomOpenHelper,
        // which reads this row on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5331d2dcf6a468a624429a6d8e44fd1f')");
      }

      // Used for destructive resets: all 57 entity tables and their data are removed.
      // RoomOpenHelper then calls createAllTables to rebuild them empty, and that call also
      // rewrites the room_master_table row that this method leaves in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the reset continue when a file lacks some table, for example one created
        // before that table existed in the schema.
        _db.execSQL("DROP TABLE IF EXISTS `sync_table`");
        _db.execSQL("DROP TABLE IF EXISTS `address_table`");
        _db.execSQL("DROP TABLE IF EXISTS `district_table`");
        _db.execSQL("DROP TABLE IF EXISTS `system_table`");
        _db.execSQL("DROP TABLE IF EXISTS `statuses_table`");
        _db.execSQL("DROP TABLE IF EXISTS `cause_of_failure`");
        _db.execSQL("DROP TABLE IF EXISTS `contractors_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bindings_table`");
        _db.execSQL("DROP TABLE IF EXISTS `technologies_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bind_object_technology_table`");
        _db.execSQL("DROP TABLE IF EXISTS `object_system_id`");
        _db.execSQL("DROP TABLE IF EXISTS `work_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `work_type_on_object_table`");
        _db.execSQL("DROP TABLE IF EXISTS `check_table`");
        _db.execSQL("DROP TABLE IF EXISTS `stage_table`");
        _db.execSQL("DROP TABLE IF EXISTS `indicator_table`");
        _db.execSQL("DROP TABLE IF EXISTS `indicator_stage_table`");
        _db.execSQL("DROP TABLE IF EXISTS `photo_table`");
        _db.execSQL("DROP TABLE IF EXISTS `indicator_plan_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_table`");
        _db.execSQL("DROP TABLE IF EXISTS `check_result_table`");
        _db.execSQL("DROP TABLE IF EXISTS `check_photo_table`");
        _db.execSQL("DROP TABLE IF EXISTS `accept_fact_table`");
        _db.execSQL("DROP TABLE IF EXISTS `acceptance_plan_table`");
        _db.execSQL("DROP TABLE IF EXISTS `documents_table`");
        _db.execSQL("DROP TABLE IF EXISTS `psd_table`");
        _db.execSQL("DROP TABLE IF EXISTS `system_status_table`");
        _db.execSQL("DROP TABLE IF EXISTS `generate_doc_table`");
        _db.execSQL("DROP TABLE IF EXISTS `template_table`");
        _db.execSQL("DROP TABLE IF EXISTS `control_plan_table`");
        _db.execSQL("DROP TABLE IF EXISTS `help_table`");
        _db.execSQL("DROP TABLE IF EXISTS `measurement_table`");
        _db.execSQL("DROP TABLE IF EXISTS `smeta_table`");
        _db.execSQL("DROP TABLE IF EXISTS `modify_plan_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `indicators_room_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `local_flat_document`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_table`");
        _db.execSQL("DROP TABLE IF EXISTS `kvol_table`");
        _db.execSQL("DROP TABLE IF EXISTS `area_table`");
        _db.execSQL("DROP TABLE IF EXISTS `exec_documentation_table`");
        _db.execSQL("DROP TABLE IF EXISTS `flat_doc_table`");
        _db.execSQL("DROP TABLE IF EXISTS `archive_documentation_table`");
        _db.execSQL("DROP TABLE IF EXISTS `doc_types_table`");
        _db.execSQL("DROP TABLE IF EXISTS `location_table`");
        _db.execSQL("DROP TABLE IF EXISTS `doc_vid_table`");
        _db.execSQL("DROP TABLE IF EXISTS `doc_status_dictionary_table`");
        _db.execSQL("DROP TABLE IF EXISTS `rskr_doc_table`");
        _db.execSQL("DROP TABLE IF EXISTS `document_status_table`");
        _db.execSQL("DROP TABLE IF EXISTS `archive_table`");
        _db.execSQL("DROP TABLE IF EXISTS `work_type_on_object_table_archive`");
        _db.execSQL("DROP TABLE IF EXISTS `indicator_plan_table_archive`");
        _db.execSQL("DROP TABLE IF EXISTS `bind_object_technology_table_archive`");
        _db.execSQL("DROP TABLE IF EXISTS `check_photo_table_archive`");
        _db.execSQL("DROP TABLE IF EXISTS `employee_table`");
        _db.execSQL("DROP TABLE IF EXISTS `address_status_table`");
        // mCallbacks is null when no callbacks were registered on the builder. The loop caches the
        // size once and calls each callback in registration order, after every table is already
        // gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see the full empty schema and can
      // seed rows. This override does nothing beyond forwarding to the callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before tracker setup and before the callbacks. Any DAO call
        // made from an onOpen callback then uses this same connection.
        mDatabase = _db;
        // Change tracking is set up on this connection before callbacks run, so writes made inside
        // those callbacks reach observers of the tracked tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations are applied. It removes any FTS content-sync triggers so that
      // migration SQL does not fire them. createAllTables defines no FTS tables, so normally there
      // is nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No step runs after migrations. Any later work happens in onOpen and the registered
      // callbacks.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected description of each of the 57 tables and compares it with what the
      // file actually contains. The result is a ValidationResult that RoomOpenHelper uses to
      // accept the file or stop the open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the column name, the declared type affinity, whether it is NOT NULL,
        // its position in the primary key (0 for none, 1 for the first key column), its default as
        // SQL text or null, and where the definition came from. The map's capacity equals the
        // column count, but it is only a sizing hint.
        final HashMap<String, TableInfo.Column> _columnsSyncTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSyncTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("lastSuccessSync", new TableInfo.Column("lastSuccessSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign key and index sets are empty in this block and in every block
        // below, matching CREATE statements that declare neither. An index or foreign key present
        // only in the live table makes the two descriptions differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncTable = new TableInfo("sync_table", _columnsSyncTable, _foreignKeysSyncTable, _indicesSyncTable);
        // Reads the table as it actually exists in the opened file. A missing table reads back
        // with no columns, so it fails the comparison below rather than throwing here.
        final TableInfo _existingSyncTable = TableInfo.read(_db, "sync_table");
        // Equality covers the table name, each column's affinity, NOT NULL flag and key position,
        // and the foreign keys and indices.
        if (! _infoSyncTable.equals(_existingSyncTable)) {
          // Returns at the first mismatch, putting both descriptions in the message. Tables after
          // a failing one are not checked in this pass, so the message names only that table.
          return new RoomOpenHelper.ValidationResult(false, "sync_table(com.belderex.technicalsupervision.data.SyncInfo).\n"
                  + " Expected:\n" + _infoSyncTable + "\n"
                  + " Found:\n" + _existingSyncTable);
        }
        // The expected address_table has 38 columns. id is key position 1, and title and
        // hasProjectDocs are its only other NOT NULL columns. A field added on one side but not
        // the other fails this comparison.
        final HashMap<String, TableInfo.Column> _columnsAddressTable = new HashMap<String, TableInfo.Column>(38);
        _columnsAddressTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("hasProjectDocs", new TableInfo.Column("hasProjectDocs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("psdLink", new TableInfo.Column("psdLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("statusId", new TableInfo.Column("statusId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("deadLine", new TableInfo.Column("deadLine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("lastChangeDate", new TableInfo.Column("lastChangeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("isUpdated", new TableInfo.Column("isUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("lastSynchronizeDate", new TableInfo.Column("lastSynchronizeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("drains", new TableInfo.Column("drains", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("heaterSections", new TableInfo.Column("heaterSections", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("entrances", new TableInfo.Column("entrances", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("manCompany", new TableInfo.Column("manCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("series", new TableInfo.Column("series", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("floors", new TableInfo.Column("floors", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("elevators", new TableInfo.Column("elevators", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("flatsResidental", new TableInfo.Column("flatsResidental", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("flatsNonResidental", new TableInfo.Column("flatsNonResidental", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("areaResidental", new TableInfo.Column("areaResidental", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("areaNonResidental", new TableInfo.Column("areaNonResidental", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("comission", new TableInfo.Column("comission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("rskrid", new TableInfo.Column("rskrid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("usersid", new TableInfo.Column("usersid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("customUserId", new TableInfo.Column("customUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("needUpload", new TableInfo.Column("needUpload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("district_id", new TableInfo.Column("district_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("region_id", new TableInfo.Column("region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("regionTitle", new TableInfo.Column("regionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("districtFullname", new TableInfo.Column("districtFullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("districtTitle", new TableInfo.Column("districtTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("statusTitle", new TableInfo.Column("statusTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressTable = new TableInfo("address_table", _columnsAddressTable, _foreignKeysAddressTable, _indicesAddressTable);
        final TableInfo _existingAddressTable = TableInfo.read(_db, "address_table");
        if (! _infoAddressTable.equals(_existingAddressTable)) {
          return new RoomOpenHelper.ValidationResult(false, "address_table(com.belderex.technicalsupervision.data.AddressObject).\n"
                  + " Expected:\n" + _infoAddressTable + "\n"
                  + " Found:\n" + _existingAddressTable);
        }
        // district_table expects four columns, with only id NOT NULL. districtId is an ordinary
        // nullable integer, not a key.
        final HashMap<String, TableInfo.Column> _columnsDistrictTable = new HashMap<String, TableInfo.Column>(4);
        _columnsDistrictTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictTable.put("districtId", new TableInfo.Column("districtId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrictTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrictTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrictTable = new TableInfo("district_table", _columnsDistrictTable, _foreignKeysDistrictTable, _indicesDistrictTable);
        final TableInfo _existingDistrictTable = TableInfo.read(_db, "district_table");
        if (! _infoDistrictTable.equals(_existingDistrictTable)) {
          return new RoomOpenHelper.ValidationResult(false, "district_table(com.belderex.technicalsupervision.data.District).\n"
                  + " Expected:\n" + _infoDistrictTable + "\n"
                  + " Found:\n" + _existingDistrictTable);
        }
        // system_table expects eight columns, with title NOT NULL and rskrid as INTEGER affinity.
        final HashMap<String, TableInfo.Column> _columnsSystemTable = new HashMap<String, TableInfo.Column>(8);
        _columnsSystemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemTable.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemTable.put("rskrid", new TableInfo.Column("rskrid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemTable.put("abbr", new TableInfo.Column("abbr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemTable.put("abbrOrder", new TableInfo.Column("abbrOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemTable = new TableInfo("system_table", _columnsSystemTable, _foreignKeysSystemTable, _indicesSystemTable);
        final TableInfo _existingSystemTable = TableInfo.read(_db, "system_table");
        if (! _infoSystemTable.equals(_existingSystemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "system_table(com.belderex.technicalsupervision.data.SystemObject).\n"
                  + " Expected:\n" + _infoSystemTable + "\n"
                  + " Found:\n" + _existingSystemTable);
        }
        // statuses_table expects five columns. color, statusDeleted and deleted are all nullable
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsStatusesTable = new HashMap<String, TableInfo.Column>(5);
        _columnsStatusesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusesTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusesTable.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusesTable.put("statusDeleted", new TableInfo.Column("statusDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusesTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatusesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatusesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatusesTable = new TableInfo("statuses_table", _columnsStatusesTable, _foreignKeysStatusesTable, _indicesStatusesTable);
        final TableInfo _existingStatusesTable = TableInfo.read(_db, "statuses_table");
        if (! _infoStatusesTable.equals(_existingStatusesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "statuses_table(com.belderex.technicalsupervision.data.StatusObject).\n"
                  + " Expected:\n" + _infoStatusesTable + "\n"
                  + " Found:\n" + _existingStatusesTable);
        }
        // cause_of_failure expects four columns. Its shape must stay consistent with the
        // case_failure_ group in bindings_table only by convention, as the check does not compare
        // the two.
        final HashMap<String, TableInfo.Column> _columnsCauseOfFailure = new HashMap<String, TableInfo.Column>(4);
        _columnsCauseOfFailure.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCauseOfFailure.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCauseOfFailure.put("reasonDeleted", new TableInfo.Column("reasonDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCauseOfFailure.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCauseOfFailure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCauseOfFailure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCauseOfFailure = new TableInfo("cause_of_failure", _columnsCauseOfFailure, _foreignKeysCauseOfFailure, _indicesCauseOfFailure);
        final TableInfo _existingCauseOfFailure = TableInfo.read(_db, "cause_of_failure");
        if (! _infoCauseOfFailure.equals(_existingCauseOfFailure)) {
          return new RoomOpenHelper.ValidationResult(false, "cause_of_failure(com.belderex.technicalsupervision.data.CauseOfFailureObject).\n"
                  + " Expected:\n" + _infoCauseOfFailure + "\n"
                  + " Found:\n" + _existingCauseOfFailure);
        }
        // contractors_table expects six columns, all nullable except the id key.
        final HashMap<String, TableInfo.Column> _columnsContractorsTable = new HashMap<String, TableInfo.Column>(6);
        _columnsContractorsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorsTable.put("employeeName", new TableInfo.Column("employeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorsTable.put("employeeEmail", new TableInfo.Column("employeeEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorsTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorsTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractorsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContractorsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContractorsTable = new TableInfo("contractors_table", _columnsContractorsTable, _foreignKeysContractorsTable, _indicesContractorsTable);
        final TableInfo _existingContractorsTable = TableInfo.read(_db, "contractors_table");
        if (! _infoContractorsTable.equals(_existingContractorsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "contractors_table(com.belderex.technicalsupervision.data.Contractor).\n"
                  + " Expected:\n" + _infoContractorsTable + "\n"
                  + " Found:\n" + _existingContractorsTable);
        }
        // bindings_table expects 32 columns with object_system_bind at key position 1. Both
        // prefixed groups are validated as ordinary flat columns of this table.
        final HashMap<String, TableInfo.Column> _columnsBindingsTable = new HashMap<String, TableInfo.Column>(32);
        _columnsBindingsTable.put("object_system_bind", new TableInfo.Column("object_system_bind", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("dogovor", new TableInfo.Column("dogovor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("finishDate", new TableInfo.Column("finishDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("rskrName", new TableInfo.Column("rskrName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("rskrid", new TableInfo.Column("rskrid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("totalStage", new TableInfo.Column("totalStage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("passedStage", new TableInfo.Column("passedStage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("remarksCount", new TableInfo.Column("remarksCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("factualDateStartWorks", new TableInfo.Column("factualDateStartWorks", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("factualDateFinishWorks", new TableInfo.Column("factualDateFinishWorks", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("percent", new TableInfo.Column("percent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("downloadArchive", new TableInfo.Column("downloadArchive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("object_id", new TableInfo.Column("object_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("system_id", new TableInfo.Column("system_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("contractor_id", new TableInfo.Column("contractor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("systemTitle", new TableInfo.Column("systemTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("contractorTitle", new TableInfo.Column("contractorTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("objectTitle", new TableInfo.Column("objectTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("state_works_on_system_id", new TableInfo.Column("state_works_on_system_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("state_works_on_system_title", new TableInfo.Column("state_works_on_system_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("state_works_on_system_color", new TableInfo.Column("state_works_on_system_color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("state_works_on_system_statusDeleted", new TableInfo.Column("state_works_on_system_statusDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("state_works_on_system_deleted", new TableInfo.Column("state_works_on_system_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("case_failure_id", new TableInfo.Column("case_failure_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("case_failure_title", new TableInfo.Column("case_failure_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("case_failure_reasonDeleted", new TableInfo.Column("case_failure_reasonDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindingsTable.put("case_failure_deleted", new TableInfo.Column("case_failure_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBindingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBindingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBindingsTable = new TableInfo("bindings_table", _columnsBindingsTable, _foreignKeysBindingsTable, _indicesBindingsTable);
        final TableInfo _existingBindingsTable = TableInfo.read(_db, "bindings_table");
        if (! _infoBindingsTable.equals(_existingBindingsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bindings_table(com.belderex.technicalsupervision.data.BindingObjectSystem).\n"
                  + " Expected:\n" + _infoBindingsTable + "\n"
                  + " Found:\n" + _existingBindingsTable);
        }
        // technologies_table expects selected and title as NOT NULL, besides the id key.
        final HashMap<String, TableInfo.Column> _columnsTechnologiesTable = new HashMap<String, TableInfo.Column>(8);
        _columnsTechnologiesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnologiesTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnologiesTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnologiesTable.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnologiesTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnologiesTable.put("isGarant", new TableInfo.Column("isGarant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnologiesTable.put("systemId", new TableInfo.Column("systemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnologiesTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTechnologiesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTechnologiesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTechnologiesTable = new TableInfo("technologies_table", _columnsTechnologiesTable, _foreignKeysTechnologiesTable, _indicesTechnologiesTable);
        final TableInfo _existingTechnologiesTable = TableInfo.read(_db, "technologies_table");
        if (! _infoTechnologiesTable.equals(_existingTechnologiesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "technologies_table(com.belderex.technicalsupervision.data.Technology).\n"
                  + " Expected:\n" + _infoTechnologiesTable + "\n"
                  + " Found:\n" + _existingTechnologiesTable);
        }
        // bind_object_technology_table expects nine columns. technologyId, objectSystemId and
        // object_id are checked only as nullable integers.
        final HashMap<String, TableInfo.Column> _columnsBindObjectTechnologyTable = new HashMap<String, TableInfo.Column>(9);
        _columnsBindObjectTechnologyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTable.put("inactive", new TableInfo.Column("inactive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTable.put("technologyId", new TableInfo.Column("technologyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTable.put("objectSystemId", new TableInfo.Column("objectSystemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTable.put("object_id", new TableInfo.Column("object_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBindObjectTechnologyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBindObjectTechnologyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBindObjectTechnologyTable = new TableInfo("bind_object_technology_table", _columnsBindObjectTechnologyTable, _foreignKeysBindObjectTechnologyTable, _indicesBindObjectTechnologyTable);
        final TableInfo _existingBindObjectTechnologyTable = TableInfo.read(_db, "bind_object_technology_table");
        if (! _infoBindObjectTechnologyTable.equals(_existingBindObjectTechnologyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bind_object_technology_table(com.belderex.technicalsupervision.data.BindObjectTechnology).\n"
                  + " Expected:\n" + _infoBindObjectTechnologyTable + "\n"
                  + " Found:\n" + _existingBindObjectTechnologyTable);
        }
        // object_system_id expects a single INTEGER key column, so any added column would fail
        // here.
        final HashMap<String, TableInfo.Column> _columnsObjectSystemId = new HashMap<String, TableInfo.Column>(1);
        _columnsObjectSystemId.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectSystemId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObjectSystemId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectSystemId = new TableInfo("object_system_id", _columnsObjectSystemId, _foreignKeysObjectSystemId, _indicesObjectSystemId);
        final TableInfo _existingObjectSystemId = TableInfo.read(_db, "object_system_id");
        if (! _infoObjectSystemId.equals(_existingObjectSystemId)) {
          return new RoomOpenHelper.ValidationResult(false, "object_system_id(com.belderex.technicalsupervision.data.ObjectSystemId).\n"
                  + " Expected:\n" + _infoObjectSystemId + "\n"
                  + " Found:\n" + _existingObjectSystemId);
        }
        // work_type_table expects three columns, with title NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWorkTypeTable = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkTypeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkTypeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkTypeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkTypeTable = new TableInfo("work_type_table", _columnsWorkTypeTable, _foreignKeysWorkTypeTable, _indicesWorkTypeTable);
        final TableInfo _existingWorkTypeTable = TableInfo.read(_db, "work_type_table");
        if (! _infoWorkTypeTable.equals(_existingWorkTypeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "work_type_table(com.belderex.technicalsupervision.data.WorkType).\n"
                  + " Expected:\n" + _infoWorkTypeTable + "\n"
                  + " Found:\n" + _existingWorkTypeTable);
        }
        // work_type_on_object_table expects 15 columns. flag, kvol and deletePhoto are NOT NULL,
        // and percent and kvol are checked with REAL affinity.
        final HashMap<String, TableInfo.Column> _columnsWorkTypeOnObjectTable = new HashMap<String, TableInfo.Column>(15);
        _columnsWorkTypeOnObjectTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("percent", new TableInfo.Column("percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("kvol", new TableInfo.Column("kvol", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("acceptValue", new TableInfo.Column("acceptValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("lastChangeDate", new TableInfo.Column("lastChangeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("deletePhoto", new TableInfo.Column("deletePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("object_id", new TableInfo.Column("object_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("objectSystemId", new TableInfo.Column("objectSystemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("objectTechnologyId", new TableInfo.Column("objectTechnologyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("stageId", new TableInfo.Column("stageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkTypeOnObjectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkTypeOnObjectTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkTypeOnObjectTable = new TableInfo("work_type_on_object_table", _columnsWorkTypeOnObjectTable, _foreignKeysWorkTypeOnObjectTable, _indicesWorkTypeOnObjectTable);
        final TableInfo _existingWorkTypeOnObjectTable = TableInfo.read(_db, "work_type_on_object_table");
        if (! _infoWorkTypeOnObjectTable.equals(_existingWorkTypeOnObjectTable)) {
          return new RoomOpenHelper.ValidationResult(false, "work_type_on_object_table(com.belderex.technicalsupervision.data.WorkTypeOnObject).\n"
                  + " Expected:\n" + _infoWorkTypeOnObjectTable + "\n"
                  + " Found:\n" + _existingWorkTypeOnObjectTable);
        }
        // check_table expects a two-part key. id is position 1 and localMobileId is position 2,
        // the same order as PRIMARY KEY(`id`, `localMobileId`).
        final HashMap<String, TableInfo.Column> _columnsCheckTable = new HashMap<String, TableInfo.Column>(13);
        _columnsCheckTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("prescription", new TableInfo.Column("prescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("methodLink", new TableInfo.Column("methodLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("mobileId", new TableInfo.Column("mobileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("userCheck", new TableInfo.Column("userCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 makes localMobileId the second part of the composite key. Swapping the
        // positions would describe a different key order and fail the comparison.
        _columnsCheckTable.put("localMobileId", new TableInfo.Column("localMobileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("stage_id", new TableInfo.Column("stage_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckTable = new TableInfo("check_table", _columnsCheckTable, _foreignKeysCheckTable, _indicesCheckTable);
        final TableInfo _existingCheckTable = TableInfo.read(_db, "check_table");
        if (! _infoCheckTable.equals(_existingCheckTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_table(com.belderex.technicalsupervision.data.Check).\n"
                  + " Expected:\n" + _infoCheckTable + "\n"
                  + " Found:\n" + _existingCheckTable);
        }
        // stage_table expects 17 columns. stageType, sortOrder, activity and kvol are NOT NULL,
        // and technologyId has TEXT affinity.
        final HashMap<String, TableInfo.Column> _columnsStageTable = new HashMap<String, TableInfo.Column>(17);
        _columnsStageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("kvol", new TableInfo.Column("kvol", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("remarksCount", new TableInfo.Column("remarksCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("lastDate", new TableInfo.Column("lastDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("passedCount", new TableInfo.Column("passedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("needEntrance", new TableInfo.Column("needEntrance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("needFloor", new TableInfo.Column("needFloor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("needFlat", new TableInfo.Column("needFlat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("qControlLinkText", new TableInfo.Column("qControlLinkText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("stageType", new TableInfo.Column("stageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("technologyId", new TableInfo.Column("technologyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStageTable = new TableInfo("stage_table", _columnsStageTable, _foreignKeysStageTable, _indicesStageTable);
        final TableInfo _existingStageTable = TableInfo.read(_db, "stage_table");
        if (! _infoStageTable.equals(_existingStageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "stage_table(com.belderex.technicalsupervision.data.Stage).\n"
                  + " Expected:\n" + _infoStageTable + "\n"
                  + " Found:\n" + _existingStageTable);
        }
        // indicator_table expects title and unit as NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsIndicatorTable = new HashMap<String, TableInfo.Column>(6);
        _columnsIndicatorTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorTable.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorTable.put("initValue", new TableInfo.Column("initValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndicatorTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndicatorTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndicatorTable = new TableInfo("indicator_table", _columnsIndicatorTable, _foreignKeysIndicatorTable, _indicesIndicatorTable);
        final TableInfo _existingIndicatorTable = TableInfo.read(_db, "indicator_table");
        if (! _infoIndicatorTable.equals(_existingIndicatorTable)) {
          return new RoomOpenHelper.ValidationResult(false, "indicator_table(com.belderex.technicalsupervision.data.Indicator).\n"
                  + " Expected:\n" + _infoIndicatorTable + "\n"
                  + " Found:\n" + _existingIndicatorTable);
        }
        // indicator_stage_table expects seven columns, with only id and title required.
        final HashMap<String, TableInfo.Column> _columnsIndicatorStageTable = new HashMap<String, TableInfo.Column>(7);
        _columnsIndicatorStageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorStageTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorStageTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorStageTable.put("indicatorType", new TableInfo.Column("indicatorType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorStageTable.put("stageIds", new TableInfo.Column("stageIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorStageTable.put("indicatorId", new TableInfo.Column("indicatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorStageTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndicatorStageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndicatorStageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndicatorStageTable = new TableInfo("indicator_stage_table", _columnsIndicatorStageTable, _foreignKeysIndicatorStageTable, _indicesIndicatorStageTable);
        final TableInfo _existingIndicatorStageTable = TableInfo.read(_db, "indicator_stage_table");
        if (! _infoIndicatorStageTable.equals(_existingIndicatorStageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "indicator_stage_table(com.belderex.technicalsupervision.data.IndicatorStage).\n"
                  + " Expected:\n" + _infoIndicatorStageTable + "\n"
                  + " Found:\n" + _existingIndicatorStageTable);
        }
        // photo_table expects 15 columns, with mainPhoto and hasFile NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPhotoTable = new HashMap<String, TableInfo.Column>(15);
        _columnsPhotoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("verification_id", new TableInfo.Column("verification_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("mainPhoto", new TableInfo.Column("mainPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("isEntrance", new TableInfo.Column("isEntrance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("isFloor", new TableInfo.Column("isFloor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("isFlat", new TableInfo.Column("isFlat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("hasFile", new TableInfo.Column("hasFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("devicePhotoId", new TableInfo.Column("devicePhotoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("fileData", new TableInfo.Column("fileData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoTable = new TableInfo("photo_table", _columnsPhotoTable, _foreignKeysPhotoTable, _indicesPhotoTable);
        final TableInfo _existingPhotoTable = TableInfo.read(_db, "photo_table");
        if (! _infoPhotoTable.equals(_existingPhotoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_table(com.belderex.technicalsupervision.data.Photo).\n"
                  + " Expected:\n" + _infoPhotoTable + "\n"
                  + " Found:\n" + _existingPhotoTable);
        }
        // indicator_plan_table expects 18 columns. percent and lastFact are NOT NULL, with INTEGER
        // and REAL affinity respectively.
        final HashMap<String, TableInfo.Column> _columnsIndicatorPlanTable = new HashMap<String, TableInfo.Column>(18);
        _columnsIndicatorPlanTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("fact", new TableInfo.Column("fact", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("plan", new TableInfo.Column("plan", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("lastFact", new TableInfo.Column("lastFact", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("factValue", new TableInfo.Column("factValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("lastPlan", new TableInfo.Column("lastPlan", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("oldMeasurement", new TableInfo.Column("oldMeasurement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("rskrUser", new TableInfo.Column("rskrUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("newMeasurement", new TableInfo.Column("newMeasurement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("object_id", new TableInfo.Column("object_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("objectJobtypeId", new TableInfo.Column("objectJobtypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("objectSystemId", new TableInfo.Column("objectSystemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("stageIndicatorsId", new TableInfo.Column("stageIndicatorsId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndicatorPlanTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndicatorPlanTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndicatorPlanTable = new TableInfo("indicator_plan_table", _columnsIndicatorPlanTable, _foreignKeysIndicatorPlanTable, _indicesIndicatorPlanTable);
        final TableInfo _existingIndicatorPlanTable = TableInfo.read(_db, "indicator_plan_table");
        if (! _infoIndicatorPlanTable.equals(_existingIndicatorPlanTable)) {
          return new RoomOpenHelper.ValidationResult(false, "indicator_plan_table(com.belderex.technicalsupervision.data.IndicatorPlan).\n"
                  + " Expected:\n" + _infoIndicatorPlanTable + "\n"
                  + " Found:\n" + _existingIndicatorPlanTable);
        }
        // user_table is described in the same order as its CREATE statement, with rskrid first.
        // Only the key position puts id at position 1.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(8);
        _columnsUserTable.put("rskrid", new TableInfo.Column("rskrid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("lastSynchronizeDate", new TableInfo.Column("lastSynchronizeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("roleType", new TableInfo.Column("roleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        final TableInfo _existingUserTable = TableInfo.read(_db, "user_table");
        if (! _infoUserTable.equals(_existingUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "user_table(com.belderex.technicalsupervision.data.NewUser).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        // check_result_table expects a four-part key. The position numbers below must follow the
        // CREATE order: verificationId 1, object_job_type_id 2, generatedId 3, dateKey 4.
        final HashMap<String, TableInfo.Column> _columnsCheckResultTable = new HashMap<String, TableInfo.Column>(20);
        _columnsCheckResultTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("resultFlagId", new TableInfo.Column("resultFlagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("verificationId", new TableInfo.Column("verificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("deadline", new TableInfo.Column("deadline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("eliminationDate", new TableInfo.Column("eliminationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("systemId", new TableInfo.Column("systemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("generatedId", new TableInfo.Column("generatedId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("mobileId", new TableInfo.Column("mobileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("rskrUser", new TableInfo.Column("rskrUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("deletePhoto", new TableInfo.Column("deletePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("contractor_id", new TableInfo.Column("contractor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("verified_by_id", new TableInfo.Column("verified_by_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only column in the table with a default. The expected default is the text
        // "0", matching DEFAULT 0 in the CREATE statement.
        _columnsCheckResultTable.put("object_job_type_id", new TableInfo.Column("object_job_type_id", "INTEGER", true, 2, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("object_id", new TableInfo.Column("object_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckResultTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dateKey is the last key part, at position 4, and is required TEXT. A result therefore
        // cannot be stored without it.
        _columnsCheckResultTable.put("dateKey", new TableInfo.Column("dateKey", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckResultTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckResultTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckResultTable = new TableInfo("check_result_table", _columnsCheckResultTable, _foreignKeysCheckResultTable, _indicesCheckResultTable);
        final TableInfo _existingCheckResultTable = TableInfo.read(_db, "check_result_table");
        if (! _infoCheckResultTable.equals(_existingCheckResultTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_result_table(com.belderex.technicalsupervision.data.CheckResult).\n"
                  + " Expected:\n" + _infoCheckResultTable + "\n"
                  + " Found:\n" + _existingCheckResultTable);
        }
        // check_photo_table expects 29 columns with extPhotoId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsCheckPhotoTable = new HashMap<String, TableInfo.Column>(29);
        // id is NOT NULL but has key position 0, so it is an ordinary required column here and not
        // part of the key.
        _columnsCheckPhotoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("fkrFlat", new TableInfo.Column("fkrFlat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("entrance", new TableInfo.Column("entrance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("floor", new TableInfo.Column("floor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("verificationResult", new TableInfo.Column("verificationResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("mainPhoto", new TableInfo.Column("mainPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("extPhotoId", new TableInfo.Column("extPhotoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("verificationPhotoBeforeId", new TableInfo.Column("verificationPhotoBeforeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("photoType", new TableInfo.Column("photoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("imageCreateDate", new TableInfo.Column("imageCreateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("checkResultId", new TableInfo.Column("checkResultId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("objectName", new TableInfo.Column("objectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("rskrUser", new TableInfo.Column("rskrUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("objectJobTypeId", new TableInfo.Column("objectJobTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("photoStageVerification", new TableInfo.Column("photoStageVerification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("object_id", new TableInfo.Column("object_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("fileData", new TableInfo.Column("fileData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTable.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckPhotoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckPhotoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckPhotoTable = new TableInfo("check_photo_table", _columnsCheckPhotoTable, _foreignKeysCheckPhotoTable, _indicesCheckPhotoTable);
        final TableInfo _existingCheckPhotoTable = TableInfo.read(_db, "check_photo_table");
        if (! _infoCheckPhotoTable.equals(_existingCheckPhotoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_photo_table(com.belderex.technicalsupervision.data.PhotoCheck).\n"
                  + " Expected:\n" + _infoCheckPhotoTable + "\n"
                  + " Found:\n" + _existingCheckPhotoTable);
        }
        // accept_fact_table expects id at key position 1. AUTOINCREMENT is not part of what is
        // compared, so the check would not notice if it were missing.
        final HashMap<String, TableInfo.Column> _columnsAcceptFactTable = new HashMap<String, TableInfo.Column>(12);
        _columnsAcceptFactTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("verificationId", new TableInfo.Column("verificationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("acceptDate", new TableInfo.Column("acceptDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("fact", new TableInfo.Column("fact", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("acceptance_id", new TableInfo.Column("acceptance_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("verified_by_id", new TableInfo.Column("verified_by_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("object_id", new TableInfo.Column("object_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptFactTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcceptFactTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcceptFactTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcceptFactTable = new TableInfo("accept_fact_table", _columnsAcceptFactTable, _foreignKeysAcceptFactTable, _indicesAcceptFactTable);
        final TableInfo _existingAcceptFactTable = TableInfo.read(_db, "accept_fact_table");
        if (! _infoAcceptFactTable.equals(_existingAcceptFactTable)) {
          return new RoomOpenHelper.ValidationResult(false, "accept_fact_table(com.belderex.technicalsupervision.data.AcceptFact).\n"
                  + " Expected:\n" + _infoAcceptFactTable + "\n"
                  + " Found:\n" + _existingAcceptFactTable);
        }
        // acceptance_plan_table expects just id and a nullable title.
        final HashMap<String, TableInfo.Column> _columnsAcceptancePlanTable = new HashMap<String, TableInfo.Column>(2);
        _columnsAcceptancePlanTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptancePlanTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcceptancePlanTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcceptancePlanTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcceptancePlanTable = new TableInfo("acceptance_plan_table", _columnsAcceptancePlanTable, _foreignKeysAcceptancePlanTable, _indicesAcceptancePlanTable);
        final TableInfo _existingAcceptancePlanTable = TableInfo.read(_db, "acceptance_plan_table");
        if (! _infoAcceptancePlanTable.equals(_existingAcceptancePlanTable)) {
          return new RoomOpenHelper.ValidationResult(false, "acceptance_plan_table(com.belderex.technicalsupervision.data.AcceptancePlan).\n"
                  + " Expected:\n" + _infoAcceptancePlanTable + "\n"
                  + " Found:\n" + _existingAcceptancePlanTable);
        }
        // documents_table expects ten columns, all nullable except the id key.
        final HashMap<String, TableInfo.Column> _columnsDocumentsTable = new HashMap<String, TableInfo.Column>(10);
        _columnsDocumentsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentsTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentsTable.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentsTable.put("dirUrl", new TableInfo.Column("dirUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentsTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentsTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentsTable.put("fileData", new TableInfo.Column("fileData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentsTable.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentsTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentsTable = new TableInfo("documents_table", _columnsDocumentsTable, _foreignKeysDocumentsTable, _indicesDocumentsTable);
        final TableInfo _existingDocumentsTable = TableInfo.read(_db, "documents_table");
        if (! _infoDocumentsTable.equals(_existingDocumentsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "documents_table(com.belderex.technicalsupervision.data.FileResponse).\n"
                  + " Expected:\n" + _infoDocumentsTable + "\n"
                  + " Found:\n" + _existingDocumentsTable);
        }
        // psd_table expects ten columns, with fileSize NOT NULL and the partname_ pair as nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsPsdTable = new HashMap<String, TableInfo.Column>(10);
        _columnsPsdTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsdTable.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsdTable.put("dirUrl", new TableInfo.Column("dirUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsdTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsdTable.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsdTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsdTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsdTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsdTable.put("partname_partNum", new TableInfo.Column("partname_partNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsdTable.put("partname_title", new TableInfo.Column("partname_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsdTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsdTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsdTable = new TableInfo("psd_table", _columnsPsdTable, _foreignKeysPsdTable, _indicesPsdTable);
        final TableInfo _existingPsdTable = TableInfo.read(_db, "psd_table");
        if (! _infoPsdTable.equals(_existingPsdTable)) {
          return new RoomOpenHelper.ValidationResult(false, "psd_table(com.belderex.technicalsupervision.data.Psd).\n"
                  + " Expected:\n" + _infoPsdTable + "\n"
                  + " Found:\n" + _existingPsdTable);
        }
        // system_status_table expects 22 columns. Only the id key is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSystemStatusTable = new HashMap<String, TableInfo.Column>(22);
        _columnsSystemStatusTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("factStartDate", new TableInfo.Column("factStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("factFinishDate", new TableInfo.Column("factFinishDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("tabletID", new TableInfo.Column("tabletID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("percent", new TableInfo.Column("percent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("object_id", new TableInfo.Column("object_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("reson_id", new TableInfo.Column("reson_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("status_id", new TableInfo.Column("status_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("system_id", new TableInfo.Column("system_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("rskrUser", new TableInfo.Column("rskrUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("statusColor", new TableInfo.Column("statusColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("statusDeleted", new TableInfo.Column("statusDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("reasonDeleted", new TableInfo.Column("reasonDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("statusTitle", new TableInfo.Column("statusTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemStatusTable.put("reasonTitle", new TableInfo.Column("reasonTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemStatusTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemStatusTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemStatusTable = new TableInfo("system_status_table", _columnsSystemStatusTable, _foreignKeysSystemStatusTable, _indicesSystemStatusTable);
        final TableInfo _existingSystemStatusTable = TableInfo.read(_db, "system_status_table");
        if (! _infoSystemStatusTable.equals(_existingSystemStatusTable)) {
          return new RoomOpenHelper.ValidationResult(false, "system_status_table(com.belderex.technicalsupervision.data.SystemStatus).\n"
                  + " Expected:\n" + _infoSystemStatusTable + "\n"
                  + " Found:\n" + _existingSystemStatusTable);
        }
        // generate_doc_table expects path, type, date, title and objectId as NOT NULL, besides the
        // key.
        final HashMap<String, TableInfo.Column> _columnsGenerateDocTable = new HashMap<String, TableInfo.Column>(11);
        _columnsGenerateDocTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("contractor", new TableInfo.Column("contractor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("dateAct", new TableInfo.Column("dateAct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("dogovor", new TableInfo.Column("dogovor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("system", new TableInfo.Column("system", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateDocTable.put("objectSystemId", new TableInfo.Column("objectSystemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenerateDocTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenerateDocTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenerateDocTable = new TableInfo("generate_doc_table", _columnsGenerateDocTable, _foreignKeysGenerateDocTable, _indicesGenerateDocTable);
        final TableInfo _existingGenerateDocTable = TableInfo.read(_db, "generate_doc_table");
        if (! _infoGenerateDocTable.equals(_existingGenerateDocTable)) {
          return new RoomOpenHelper.ValidationResult(false, "generate_doc_table(com.belderex.technicalsupervision.data.GeneratedDoc).\n"
                  + " Expected:\n" + _infoGenerateDocTable + "\n"
                  + " Found:\n" + _existingGenerateDocTable);
        }
        // template_table expects seven columns, all nullable except id.
        final HashMap<String, TableInfo.Column> _columnsTemplateTable = new HashMap<String, TableInfo.Column>(7);
        _columnsTemplateTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateTable.put("docTypeId", new TableInfo.Column("docTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateTable.put("fileData", new TableInfo.Column("fileData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateTable.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateTable = new TableInfo("template_table", _columnsTemplateTable, _foreignKeysTemplateTable, _indicesTemplateTable);
        final TableInfo _existingTemplateTable = TableInfo.read(_db, "template_table");
        if (! _infoTemplateTable.equals(_existingTemplateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "template_table(com.belderex.technicalsupervision.data.Template).\n"
                  + " Expected:\n" + _infoTemplateTable + "\n"
                  + " Found:\n" + _existingTemplateTable);
        }
        // control_plan_table expects six columns, with only the AUTOINCREMENT id required.
        final HashMap<String, TableInfo.Column> _columnsControlPlanTable = new HashMap<String, TableInfo.Column>(6);
        _columnsControlPlanTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlPlanTable.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlPlanTable.put("deadLine", new TableInfo.Column("deadLine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlPlanTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlPlanTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlPlanTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysControlPlanTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesControlPlanTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoControlPlanTable = new TableInfo("control_plan_table", _columnsControlPlanTable, _foreignKeysControlPlanTable, _indicesControlPlanTable);
        final TableInfo _existingControlPlanTable = TableInfo.read(_db, "control_plan_table");
        if (! _infoControlPlanTable.equals(_existingControlPlanTable)) {
          return new RoomOpenHelper.ValidationResult(false, "control_plan_table(com.belderex.technicalsupervision.data.ControlPlan).\n"
                  + " Expected:\n" + _infoControlPlanTable + "\n"
                  + " Found:\n" + _existingControlPlanTable);
        }
        // help_table expects nine columns and, unlike most tables here, no deleted column.
        final HashMap<String, TableInfo.Column> _columnsHelpTable = new HashMap<String, TableInfo.Column>(9);
        _columnsHelpTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpTable.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpTable.put("dirUrl", new TableInfo.Column("dirUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpTable.put("fileVersion", new TableInfo.Column("fileVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpTable.put("fileData", new TableInfo.Column("fileData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpTable.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHelpTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHelpTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHelpTable = new TableInfo("help_table", _columnsHelpTable, _foreignKeysHelpTable, _indicesHelpTable);
        final TableInfo _existingHelpTable = TableInfo.read(_db, "help_table");
        if (! _infoHelpTable.equals(_existingHelpTable)) {
          return new RoomOpenHelper.ValidationResult(false, "help_table(com.belderex.technicalsupervision.data.Help).\n"
                  + " Expected:\n" + _infoHelpTable + "\n"
                  + " Found:\n" + _existingHelpTable);
        }
        // measurement_table expects three columns, with id carrying default text "0".
        final HashMap<String, TableInfo.Column> _columnsMeasurementTable = new HashMap<String, TableInfo.Column>(3);
        // The id column has both key position 1 and default "0", mirroring `id` INTEGER NOT NULL
        // DEFAULT 0 in the CREATE statement.
        _columnsMeasurementTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurementTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurementTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurementTable = new TableInfo("measurement_table", _columnsMeasurementTable, _foreignKeysMeasurementTable, _indicesMeasurementTable);
        final TableInfo _existingMeasurementTable = TableInfo.read(_db, "measurement_table");
        if (! _infoMeasurementTable.equals(_existingMeasurementTable)) {
          return new RoomOpenHelper.ValidationResult(false, "measurement_table(com.belderex.technicalsupervision.data.Measurement).\n"
                  + " Expected:\n" + _infoMeasurementTable + "\n"
                  + " Found:\n" + _existingMeasurementTable);
        }
        // smeta_table is checked with exactly the same column list as psd_table, apart from the
        // table name.
        final HashMap<String, TableInfo.Column> _columnsSmetaTable = new HashMap<String, TableInfo.Column>(10);
        _columnsSmetaTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmetaTable.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmetaTable.put("dirUrl", new TableInfo.Column("dirUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmetaTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmetaTable.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmetaTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmetaTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmetaTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmetaTable.put("partname_partNum", new TableInfo.Column("partname_partNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmetaTable.put("partname_title", new TableInfo.Column("partname_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmetaTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmetaTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmetaTable = new TableInfo("smeta_table", _columnsSmetaTable, _foreignKeysSmetaTable, _indicesSmetaTable);
        final TableInfo _existingSmetaTable = TableInfo.read(_db, "smeta_table");
        if (! _infoSmetaTable.equals(_existingSmetaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "smeta_table(com.belderex.technicalsupervision.data.Smeta).\n"
                  + " Expected:\n" + _infoSmetaTable + "\n"
                  + " Found:\n" + _existingSmetaTable);
        }
        // modify_plan_table expects eleven columns, with title as the only required non-key
        // column.
        final HashMap<String, TableInfo.Column> _columnsModifyPlanTable = new HashMap<String, TableInfo.Column>(11);
        _columnsModifyPlanTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("idev", new TableInfo.Column("idev", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("newVal", new TableInfo.Column("newVal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("modDate", new TableInfo.Column("modDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("unitText", new TableInfo.Column("unitText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("planId", new TableInfo.Column("planId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifyPlanTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifyPlanTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModifyPlanTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifyPlanTable = new TableInfo("modify_plan_table", _columnsModifyPlanTable, _foreignKeysModifyPlanTable, _indicesModifyPlanTable);
        final TableInfo _existingModifyPlanTable = TableInfo.read(_db, "modify_plan_table");
        if (! _infoModifyPlanTable.equals(_existingModifyPlanTable)) {
          return new RoomOpenHelper.ValidationResult(false, "modify_plan_table(com.belderex.technicalsupervision.data.ModifyPlan).\n"
                  + " Expected:\n" + _infoModifyPlanTable + "\n"
                  + " Found:\n" + _existingModifyPlanTable);
        }
        // room_type_table expects five columns, with systems as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsRoomTypeTable = new HashMap<String, TableInfo.Column>(5);
        _columnsRoomTypeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTypeTable.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTypeTable.put("systems", new TableInfo.Column("systems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTypeTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTypeTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomTypeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomTypeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomTypeTable = new TableInfo("room_type_table", _columnsRoomTypeTable, _foreignKeysRoomTypeTable, _indicesRoomTypeTable);
        final TableInfo _existingRoomTypeTable = TableInfo.read(_db, "room_type_table");
        if (! _infoRoomTypeTable.equals(_existingRoomTypeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "room_type_table(com.belderex.technicalsupervision.data.RoomType).\n"
                  + " Expected:\n" + _infoRoomTypeTable + "\n"
                  + " Found:\n" + _existingRoomTypeTable);
        }
        // indicators_room_type_table expects four columns, with systemId as a nullable integer.
        final HashMap<String, TableInfo.Column> _columnsIndicatorsRoomTypeTable = new HashMap<String, TableInfo.Column>(4);
        _columnsIndicatorsRoomTypeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorsRoomTypeTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorsRoomTypeTable.put("systemId", new TableInfo.Column("systemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorsRoomTypeTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndicatorsRoomTypeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndicatorsRoomTypeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndicatorsRoomTypeTable = new TableInfo("indicators_room_type_table", _columnsIndicatorsRoomTypeTable, _foreignKeysIndicatorsRoomTypeTable, _indicesIndicatorsRoomTypeTable);
        final TableInfo _existingIndicatorsRoomTypeTable = TableInfo.read(_db, "indicators_room_type_table");
        if (! _infoIndicatorsRoomTypeTable.equals(_existingIndicatorsRoomTypeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "indicators_room_type_table(com.belderex.technicalsupervision.data.IndicatorRoomType).\n"
                  + " Expected:\n" + _infoIndicatorsRoomTypeTable + "\n"
                  + " Found:\n" + _existingIndicatorsRoomTypeTable);
        }
        // local_flat_document expects idDocument at key position 1, with idObject and status NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsLocalFlatDocument = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalFlatDocument.put("idDocument", new TableInfo.Column("idDocument", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFlatDocument.put("idObject", new TableInfo.Column("idObject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFlatDocument.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFlatDocument.put("idFlat", new TableInfo.Column("idFlat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalFlatDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalFlatDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalFlatDocument = new TableInfo("local_flat_document", _columnsLocalFlatDocument, _foreignKeysLocalFlatDocument, _indicesLocalFlatDocument);
        final TableInfo _existingLocalFlatDocument = TableInfo.read(_db, "local_flat_document");
        if (! _infoLocalFlatDocument.equals(_existingLocalFlatDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "local_flat_document(com.belderex.technicalsupervision.data.LocalFlatDocuments).\n"
                  + " Expected:\n" + _infoLocalFlatDocument + "\n"
                  + " Found:\n" + _existingLocalFlatDocument);
        }
        // notification_type_table expects title, subject and action all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNotificationTypeTable = new HashMap<String, TableInfo.Column>(5);
        _columnsNotificationTypeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTypeTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTypeTable.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTypeTable.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTypeTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationTypeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationTypeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationTypeTable = new TableInfo("notification_type_table", _columnsNotificationTypeTable, _foreignKeysNotificationTypeTable, _indicesNotificationTypeTable);
        final TableInfo _existingNotificationTypeTable = TableInfo.read(_db, "notification_type_table");
        if (! _infoNotificationTypeTable.equals(_existingNotificationTypeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_type_table(com.belderex.technicalsupervision.data.NotificationType).\n"
                  + " Expected:\n" + _infoNotificationTypeTable + "\n"
                  + " Found:\n" + _existingNotificationTypeTable);
        }
        // notification_table expects seven of its eight columns as NOT NULL. notificationTypeId is
        // the exception.
        final HashMap<String, TableInfo.Column> _columnsNotificationTable = new HashMap<String, TableInfo.Column>(8);
        _columnsNotificationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("subjectIds", new TableInfo.Column("subjectIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("notificationTypeId", new TableInfo.Column("notificationTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationTable = new TableInfo("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final TableInfo _existingNotificationTable = TableInfo.read(_db, "notification_table");
        if (! _infoNotificationTable.equals(_existingNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_table(com.belderex.technicalsupervision.data.Notification).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        // kvol_table expects kvol as nullable REAL, unlike the NOT NULL kvol columns checked for
        // stage_table and the work-type tables.
        final HashMap<String, TableInfo.Column> _columnsKvolTable = new HashMap<String, TableInfo.Column>(6);
        _columnsKvolTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKvolTable.put("kvol", new TableInfo.Column("kvol", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKvolTable.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKvolTable.put("stageId", new TableInfo.Column("stageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKvolTable.put("technologyId", new TableInfo.Column("technologyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKvolTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKvolTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKvolTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKvolTable = new TableInfo("kvol_table", _columnsKvolTable, _foreignKeysKvolTable, _indicesKvolTable);
        final TableInfo _existingKvolTable = TableInfo.read(_db, "kvol_table");
        if (! _infoKvolTable.equals(_existingKvolTable)) {
          return new RoomOpenHelper.ValidationResult(false, "kvol_table(com.belderex.technicalsupervision.data.KVol).\n"
                  + " Expected:\n" + _infoKvolTable + "\n"
                  + " Found:\n" + _existingKvolTable);
        }
        // area_table expects four columns, all nullable except id.
        final HashMap<String, TableInfo.Column> _columnsAreaTable = new HashMap<String, TableInfo.Column>(4);
        _columnsAreaTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaTable.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaTable = new TableInfo("area_table", _columnsAreaTable, _foreignKeysAreaTable, _indicesAreaTable);
        final TableInfo _existingAreaTable = TableInfo.read(_db, "area_table");
        if (! _infoAreaTable.equals(_existingAreaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "area_table(com.belderex.technicalsupervision.data.Area).\n"
                  + " Expected:\n" + _infoAreaTable + "\n"
                  + " Found:\n" + _existingAreaTable);
        }
        // exec_documentation_table expects title as the only key column, at position 1, and NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsExecDocumentationTable = new HashMap<String, TableInfo.Column>(9);
        _columnsExecDocumentationTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecDocumentationTable.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecDocumentationTable.put("docType", new TableInfo.Column("docType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecDocumentationTable.put("docTypeName", new TableInfo.Column("docTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecDocumentationTable.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecDocumentationTable.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecDocumentationTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecDocumentationTable.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecDocumentationTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExecDocumentationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExecDocumentationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExecDocumentationTable = new TableInfo("exec_documentation_table", _columnsExecDocumentationTable, _foreignKeysExecDocumentationTable, _indicesExecDocumentationTable);
        final TableInfo _existingExecDocumentationTable = TableInfo.read(_db, "exec_documentation_table");
        if (! _infoExecDocumentationTable.equals(_existingExecDocumentationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "exec_documentation_table(com.belderex.technicalsupervision.data.ExecDocumentation).\n"
                  + " Expected:\n" + _infoExecDocumentationTable + "\n"
                  + " Found:\n" + _existingExecDocumentationTable);
        }
        // flat_doc_table expects 13 columns, with docType and approved NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFlatDocTable = new HashMap<String, TableInfo.Column>(13);
        _columnsFlatDocTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("finishDate", new TableInfo.Column("finishDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("docType", new TableInfo.Column("docType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("approved", new TableInfo.Column("approved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("systemId", new TableInfo.Column("systemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("flatid", new TableInfo.Column("flatid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("fileData", new TableInfo.Column("fileData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlatDocTable.put("flatNumber", new TableInfo.Column("flatNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlatDocTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlatDocTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlatDocTable = new TableInfo("flat_doc_table", _columnsFlatDocTable, _foreignKeysFlatDocTable, _indicesFlatDocTable);
        final TableInfo _existingFlatDocTable = TableInfo.read(_db, "flat_doc_table");
        if (! _infoFlatDocTable.equals(_existingFlatDocTable)) {
          return new RoomOpenHelper.ValidationResult(false, "flat_doc_table(com.belderex.technicalsupervision.data.FlatDoc).\n"
                  + " Expected:\n" + _infoFlatDocTable + "\n"
                  + " Found:\n" + _existingFlatDocTable);
        }
        // archive_documentation_table expects the exec_documentation_table columns plus
        // groupTitle, again keyed on title.
        final HashMap<String, TableInfo.Column> _columnsArchiveDocumentationTable = new HashMap<String, TableInfo.Column>(10);
        _columnsArchiveDocumentationTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveDocumentationTable.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveDocumentationTable.put("docType", new TableInfo.Column("docType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveDocumentationTable.put("docTypeName", new TableInfo.Column("docTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveDocumentationTable.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveDocumentationTable.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveDocumentationTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveDocumentationTable.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveDocumentationTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveDocumentationTable.put("groupTitle", new TableInfo.Column("groupTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArchiveDocumentationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArchiveDocumentationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArchiveDocumentationTable = new TableInfo("archive_documentation_table", _columnsArchiveDocumentationTable, _foreignKeysArchiveDocumentationTable, _indicesArchiveDocumentationTable);
        final TableInfo _existingArchiveDocumentationTable = TableInfo.read(_db, "archive_documentation_table");
        if (! _infoArchiveDocumentationTable.equals(_existingArchiveDocumentationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "archive_documentation_table(com.belderex.technicalsupervision.data.ArchiveDocumentation).\n"
                  + " Expected:\n" + _infoArchiveDocumentationTable + "\n"
                  + " Found:\n" + _existingArchiveDocumentationTable);
        }
        // doc_types_table expects five columns, with rskrid as INTEGER affinity here.
        final HashMap<String, TableInfo.Column> _columnsDocTypesTable = new HashMap<String, TableInfo.Column>(5);
        _columnsDocTypesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocTypesTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocTypesTable.put("rskrid", new TableInfo.Column("rskrid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocTypesTable.put("statusChangingAllowed", new TableInfo.Column("statusChangingAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocTypesTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocTypesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocTypesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocTypesTable = new TableInfo("doc_types_table", _columnsDocTypesTable, _foreignKeysDocTypesTable, _indicesDocTypesTable);
        final TableInfo _existingDocTypesTable = TableInfo.read(_db, "doc_types_table");
        if (! _infoDocTypesTable.equals(_existingDocTypesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "doc_types_table(com.belderex.technicalsupervision.data.DocTypes).\n"
                  + " Expected:\n" + _infoDocTypesTable + "\n"
                  + " Found:\n" + _existingDocTypesTable);
        }
        // location_table expects six columns. The key is on userId, and id is merely required.
        final HashMap<String, TableInfo.Column> _columnsLocationTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLocationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userId is key position 1 with default text "0", matching `userId` INTEGER NOT NULL
        // DEFAULT 0 in the CREATE statement.
        _columnsLocationTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationTable = new TableInfo("location_table", _columnsLocationTable, _foreignKeysLocationTable, _indicesLocationTable);
        final TableInfo _existingLocationTable = TableInfo.read(_db, "location_table");
        if (! _infoLocationTable.equals(_existingLocationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "location_table(com.belderex.technicalsupervision.data.UserLocation).\n"
                  + " Expected:\n" + _infoLocationTable + "\n"
                  + " Found:\n" + _existingLocationTable);
        }
        // doc_vid_table expects three columns.
        final HashMap<String, TableInfo.Column> _columnsDocVidTable = new HashMap<String, TableInfo.Column>(3);
        _columnsDocVidTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocVidTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocVidTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocVidTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocVidTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocVidTable = new TableInfo("doc_vid_table", _columnsDocVidTable, _foreignKeysDocVidTable, _indicesDocVidTable);
        final TableInfo _existingDocVidTable = TableInfo.read(_db, "doc_vid_table");
        if (! _infoDocVidTable.equals(_existingDocVidTable)) {
          return new RoomOpenHelper.ValidationResult(false, "doc_vid_table(com.belderex.technicalsupervision.data.DocVid).\n"
                  + " Expected:\n" + _infoDocVidTable + "\n"
                  + " Found:\n" + _existingDocVidTable);
        }
        // doc_status_dictionary_table expects six columns, with allowedInMobile nullable.
        final HashMap<String, TableInfo.Column> _columnsDocStatusDictionaryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDocStatusDictionaryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocStatusDictionaryTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocStatusDictionaryTable.put("docVid", new TableInfo.Column("docVid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocStatusDictionaryTable.put("docTypeid", new TableInfo.Column("docTypeid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocStatusDictionaryTable.put("allowedInMobile", new TableInfo.Column("allowedInMobile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocStatusDictionaryTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocStatusDictionaryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocStatusDictionaryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocStatusDictionaryTable = new TableInfo("doc_status_dictionary_table", _columnsDocStatusDictionaryTable, _foreignKeysDocStatusDictionaryTable, _indicesDocStatusDictionaryTable);
        final TableInfo _existingDocStatusDictionaryTable = TableInfo.read(_db, "doc_status_dictionary_table");
        if (! _infoDocStatusDictionaryTable.equals(_existingDocStatusDictionaryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "doc_status_dictionary_table(com.belderex.technicalsupervision.data.DocStatusDictionary).\n"
                  + " Expected:\n" + _infoDocStatusDictionaryTable + "\n"
                  + " Found:\n" + _existingDocStatusDictionaryTable);
        }
        // rskr_doc_table expects 13 columns.
        final HashMap<String, TableInfo.Column> _columnsRskrDocTable = new HashMap<String, TableInfo.Column>(13);
        // notNull is false on this key column because the CREATE statement declares `id` INTEGER
        // without NOT NULL. Adding NOT NULL on only one side would fail the check.
        _columnsRskrDocTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("docIdRscr", new TableInfo.Column("docIdRscr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("docStatus", new TableInfo.Column("docStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("docType", new TableInfo.Column("docType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("docVid", new TableInfo.Column("docVid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("linkRskr", new TableInfo.Column("linkRskr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("addressObject", new TableInfo.Column("addressObject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("rskrContractWork", new TableInfo.Column("rskrContractWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("docTypeTitle", new TableInfo.Column("docTypeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("docVidTitle", new TableInfo.Column("docVidTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRskrDocTable.put("docStatusTitle", new TableInfo.Column("docStatusTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRskrDocTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRskrDocTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRskrDocTable = new TableInfo("rskr_doc_table", _columnsRskrDocTable, _foreignKeysRskrDocTable, _indicesRskrDocTable);
        final TableInfo _existingRskrDocTable = TableInfo.read(_db, "rskr_doc_table");
        if (! _infoRskrDocTable.equals(_existingRskrDocTable)) {
          return new RoomOpenHelper.ValidationResult(false, "rskr_doc_table(com.belderex.technicalsupervision.data.RskrDoc).\n"
                  + " Expected:\n" + _infoRskrDocTable + "\n"
                  + " Found:\n" + _existingRskrDocTable);
        }
        // document_status_table expects docId as the key, with userId, objectId and docStatusId
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDocumentStatusTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDocumentStatusTable.put("docId", new TableInfo.Column("docId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentStatusTable.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentStatusTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentStatusTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentStatusTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentStatusTable.put("docStatusId", new TableInfo.Column("docStatusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentStatusTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentStatusTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentStatusTable = new TableInfo("document_status_table", _columnsDocumentStatusTable, _foreignKeysDocumentStatusTable, _indicesDocumentStatusTable);
        final TableInfo _existingDocumentStatusTable = TableInfo.read(_db, "document_status_table");
        if (! _infoDocumentStatusTable.equals(_existingDocumentStatusTable)) {
          return new RoomOpenHelper.ValidationResult(false, "document_status_table(com.belderex.technicalsupervision.data.DocumentStatus).\n"
                  + " Expected:\n" + _infoDocumentStatusTable + "\n"
                  + " Found:\n" + _existingDocumentStatusTable);
        }
        // archive_table expects objectSystemId at key position 1, with id and objectId required
        // but not keys.
        final HashMap<String, TableInfo.Column> _columnsArchiveTable = new HashMap<String, TableInfo.Column>(10);
        _columnsArchiveTable.put("objectSystemId", new TableInfo.Column("objectSystemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveTable.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveTable.put("archivationDate", new TableInfo.Column("archivationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveTable.put("archived", new TableInfo.Column("archived", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveTable.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveTable.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveTable.put("isNew", new TableInfo.Column("isNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArchiveTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArchiveTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArchiveTable = new TableInfo("archive_table", _columnsArchiveTable, _foreignKeysArchiveTable, _indicesArchiveTable);
        final TableInfo _existingArchiveTable = TableInfo.read(_db, "archive_table");
        if (! _infoArchiveTable.equals(_existingArchiveTable)) {
          return new RoomOpenHelper.ValidationResult(false, "archive_table(com.belderex.technicalsupervision.data.Archive).\n"
                  + " Expected:\n" + _infoArchiveTable + "\n"
                  + " Found:\n" + _existingArchiveTable);
        }
        // work_type_on_object_table_archive expects 15 columns, with the archive's own link column
        // names.
        final HashMap<String, TableInfo.Column> _columnsWorkTypeOnObjectTableArchive = new HashMap<String, TableInfo.Column>(15);
        _columnsWorkTypeOnObjectTableArchive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("stage", new TableInfo.Column("stage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("technology", new TableInfo.Column("technology", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("userObject", new TableInfo.Column("userObject", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("percent", new TableInfo.Column("percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("kvol", new TableInfo.Column("kvol", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("acceptValue", new TableInfo.Column("acceptValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("lastChangeDate", new TableInfo.Column("lastChangeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("objectSystem", new TableInfo.Column("objectSystem", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("deletePhoto", new TableInfo.Column("deletePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTypeOnObjectTableArchive.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkTypeOnObjectTableArchive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkTypeOnObjectTableArchive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkTypeOnObjectTableArchive = new TableInfo("work_type_on_object_table_archive", _columnsWorkTypeOnObjectTableArchive, _foreignKeysWorkTypeOnObjectTableArchive, _indicesWorkTypeOnObjectTableArchive);
        final TableInfo _existingWorkTypeOnObjectTableArchive = TableInfo.read(_db, "work_type_on_object_table_archive");
        if (! _infoWorkTypeOnObjectTableArchive.equals(_existingWorkTypeOnObjectTableArchive)) {
          return new RoomOpenHelper.ValidationResult(false, "work_type_on_object_table_archive(com.belderex.technicalsupervision.data.WorkTypeOnObjectArchive).\n"
                  + " Expected:\n" + _infoWorkTypeOnObjectTableArchive + "\n"
                  + " Found:\n" + _existingWorkTypeOnObjectTableArchive);
        }
        // indicator_plan_table_archive expects 19 columns, with percent and lastFact NOT NULL as
        // in the live table.
        final HashMap<String, TableInfo.Column> _columnsIndicatorPlanTableArchive = new HashMap<String, TableInfo.Column>(19);
        _columnsIndicatorPlanTableArchive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("fact", new TableInfo.Column("fact", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("plan", new TableInfo.Column("plan", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("objectJob", new TableInfo.Column("objectJob", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("systems", new TableInfo.Column("systems", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("stageIndicator", new TableInfo.Column("stageIndicator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("lastFact", new TableInfo.Column("lastFact", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("factValue", new TableInfo.Column("factValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("lastPlan", new TableInfo.Column("lastPlan", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("oldMeasurement", new TableInfo.Column("oldMeasurement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("userObject", new TableInfo.Column("userObject", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("rskrUser", new TableInfo.Column("rskrUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("newMeasurement", new TableInfo.Column("newMeasurement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("objectSystem", new TableInfo.Column("objectSystem", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorPlanTableArchive.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndicatorPlanTableArchive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndicatorPlanTableArchive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndicatorPlanTableArchive = new TableInfo("indicator_plan_table_archive", _columnsIndicatorPlanTableArchive, _foreignKeysIndicatorPlanTableArchive, _indicesIndicatorPlanTableArchive);
        final TableInfo _existingIndicatorPlanTableArchive = TableInfo.read(_db, "indicator_plan_table_archive");
        if (! _infoIndicatorPlanTableArchive.equals(_existingIndicatorPlanTableArchive)) {
          return new RoomOpenHelper.ValidationResult(false, "indicator_plan_table_archive(com.belderex.technicalsupervision.data.IndicatorPlanArchive).\n"
                  + " Expected:\n" + _infoIndicatorPlanTableArchive + "\n"
                  + " Found:\n" + _existingIndicatorPlanTableArchive);
        }
        // bind_object_technology_table_archive expects nine columns, including technology and
        // userObject.
        final HashMap<String, TableInfo.Column> _columnsBindObjectTechnologyTableArchive = new HashMap<String, TableInfo.Column>(9);
        _columnsBindObjectTechnologyTableArchive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTableArchive.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTableArchive.put("technology", new TableInfo.Column("technology", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTableArchive.put("objectSystemId", new TableInfo.Column("objectSystemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTableArchive.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTableArchive.put("userObject", new TableInfo.Column("userObject", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTableArchive.put("inactive", new TableInfo.Column("inactive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTableArchive.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindObjectTechnologyTableArchive.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBindObjectTechnologyTableArchive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBindObjectTechnologyTableArchive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBindObjectTechnologyTableArchive = new TableInfo("bind_object_technology_table_archive", _columnsBindObjectTechnologyTableArchive, _foreignKeysBindObjectTechnologyTableArchive, _indicesBindObjectTechnologyTableArchive);
        final TableInfo _existingBindObjectTechnologyTableArchive = TableInfo.read(_db, "bind_object_technology_table_archive");
        if (! _infoBindObjectTechnologyTableArchive.equals(_existingBindObjectTechnologyTableArchive)) {
          return new RoomOpenHelper.ValidationResult(false, "bind_object_technology_table_archive(com.belderex.technicalsupervision.data.BindObjectTechnologyArchive).\n"
                  + " Expected:\n" + _infoBindObjectTechnologyTableArchive + "\n"
                  + " Found:\n" + _existingBindObjectTechnologyTableArchive);
        }
        // check_photo_table_archive expects 29 columns. extPhotoId is key position 1, and id is
        // NOT NULL at position 0.
        final HashMap<String, TableInfo.Column> _columnsCheckPhotoTableArchive = new HashMap<String, TableInfo.Column>(29);
        _columnsCheckPhotoTableArchive.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("fkrFlat", new TableInfo.Column("fkrFlat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("entrance", new TableInfo.Column("entrance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("floor", new TableInfo.Column("floor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("verificationResult", new TableInfo.Column("verificationResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("mainPhoto", new TableInfo.Column("mainPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("extPhotoId", new TableInfo.Column("extPhotoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("verificationPhotoBeforeId", new TableInfo.Column("verificationPhotoBeforeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("photoType", new TableInfo.Column("photoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("userObject", new TableInfo.Column("userObject", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("imageCreateDate", new TableInfo.Column("imageCreateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("checkResultId", new TableInfo.Column("checkResultId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("objectName", new TableInfo.Column("objectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("rskrUser", new TableInfo.Column("rskrUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("objectJobTypeId", new TableInfo.Column("objectJobTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("photoStageVerification", new TableInfo.Column("photoStageVerification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("upload", new TableInfo.Column("upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("fileData", new TableInfo.Column("fileData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPhotoTableArchive.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckPhotoTableArchive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckPhotoTableArchive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckPhotoTableArchive = new TableInfo("check_photo_table_archive", _columnsCheckPhotoTableArchive, _foreignKeysCheckPhotoTableArchive, _indicesCheckPhotoTableArchive);
        final TableInfo _existingCheckPhotoTableArchive = TableInfo.read(_db, "check_photo_table_archive");
        if (! _infoCheckPhotoTableArchive.equals(_existingCheckPhotoTableArchive)) {
          return new RoomOpenHelper.ValidationResult(false, "check_photo_table_archive(com.belderex.technicalsupervision.data.PhotoCheckArchive).\n"
                  + " Expected:\n" + _infoCheckPhotoTableArchive + "\n"
                  + " Found:\n" + _existingCheckPhotoTableArchive);
        }
        // employee_table expects seven columns, with rskrid as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsEmployeeTable = new HashMap<String, TableInfo.Column>(7);
        _columnsEmployeeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeTable.put("fio", new TableInfo.Column("fio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeTable.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeTable.put("roleType", new TableInfo.Column("roleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeTable.put("rskrid", new TableInfo.Column("rskrid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployeeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployeeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployeeTable = new TableInfo("employee_table", _columnsEmployeeTable, _foreignKeysEmployeeTable, _indicesEmployeeTable);
        final TableInfo _existingEmployeeTable = TableInfo.read(_db, "employee_table");
        if (! _infoEmployeeTable.equals(_existingEmployeeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "employee_table(com.belderex.technicalsupervision.data.Employee).\n"
                  + " Expected:\n" + _infoEmployeeTable + "\n"
                  + " Found:\n" + _existingEmployeeTable);
        }
        // address_status_table is the last table checked, with four columns.
        final HashMap<String, TableInfo.Column> _columnsAddressStatusTable = new HashMap<String, TableInfo.Column>(4);
        _columnsAddressStatusTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressStatusTable.put("statusType", new TableInfo.Column("statusType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressStatusTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressStatusTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressStatusTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressStatusTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressStatusTable = new TableInfo("address_status_table", _columnsAddressStatusTable, _foreignKeysAddressStatusTable, _indicesAddressStatusTable);
        final TableInfo _existingAddressStatusTable = TableInfo.read(_db, "address_status_table");
        if (! _infoAddressStatusTable.equals(_existingAddressStatusTable)) {
          return new RoomOpenHelper.ValidationResult(false, "address_status_table(com.belderex.technicalsupervision.data.StatusAddress).\n"
                  + " Expected:\n" + _infoAddressStatusTable + "\n"
                  + " Found:\n" + _existingAddressStatusTable);
        }
        // Reached only when all 57 comparisons match, which lets RoomOpenHelper accept the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5331d2dcf6a468a624429a6d8e44fd1f", "646e11c0533567d3f6588df1d83c214d");
    // The file name comes from the configuration; a null name gives an in-memory database. The
    // RoomOpenHelper built above is attached as the only callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is created by the factory supplied in the configuration, so whatever
    // SupportSQLiteOpenHelper implementation the builder chose is used. The return value is this
    // database's open helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes can be observed. Both maps are empty because the schema has no
  // FTS shadow tables and no views. The 57 names follow createAllTables' order, and a query
  // observing a name not listed here cannot be tracked.
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sync_table","address_table","district_table","system_table","statuses_table","cause_of_failure","contractors_table","bindings_table","technologies_table","bind_object_technology_table","object_system_id","work_type_table","work_type_on_object_table","check_table","stage_table","indicator_table","indicator_stage_table","photo_table","indicator_plan_table","user_table","check_result_table","check_photo_table","accept_fact_table","acceptance_plan_table","documents_table","psd_table","system_status_table","generate_doc_table","template_table","control_plan_table","help_table","measurement_table","smeta_table","modify_plan_table","room_type_table","indicators_room_type_table","local_flat_document","notification_type_table","notification_table","kvol_table","area_table","exec_documentation_table","flat_doc_table","archive_documentation_table","doc_types_table","location_table","doc_vid_table","doc_status_dictionary_table","rskr_doc_table","document_status_table","archive_table","work_type_on_object_table_archive","indicator_plan_table_archive","bind_object_technology_table_archive","check_photo_table_archive","employee_table","address_status_table");
  }

  // Empties all 57 tables in one transaction, then checkpoints the write-ahead log and compacts
  // the file. The table definitions and the room_master_table row are kept.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries, because
    // deleting every row and vacuuming can take a long time.
    super.assertNotMainThread();
    // Getting the writable database may first run creation or migrations if the file has not been
    // opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through the RoomDatabase methods lets the invalidation tracker
      // sync before the deletes and refresh observers when the transaction ends.
      super.beginTransaction();
      // DELETE FROM removes the rows but keeps each table and its schema, so no validation or
      // migration is needed afterwards.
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
      // user_table is cleared like everything else, so stored user rows, including hash, are gone
      // after this call.
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `check_result_table`");
      _db.execSQL("DELETE FROM `check_photo_table`");
      // accept_fact_table uses AUTOINCREMENT, and DELETE does not reset its counter in
      // sqlite_sequence. If the highest id was 57 before clearing, the next insert gets 58, not 1.
      _db.execSQL("DELETE FROM `accept_fact_table`");
      _db.execSQL("DELETE FROM `acceptance_plan_table`");
      _db.execSQL("DELETE FROM `documents_table`");
      // psd_table's AUTOINCREMENT counter also survives the delete, so new rows continue numbering
      // from the old maximum.
      _db.execSQL("DELETE FROM `psd_table`");
      _db.execSQL("DELETE FROM `system_status_table`");
      // generate_doc_table keeps its AUTOINCREMENT counter after this delete as well.
      _db.execSQL("DELETE FROM `generate_doc_table`");
      _db.execSQL("DELETE FROM `template_table`");
      // control_plan_table's AUTOINCREMENT counter likewise persists after being emptied.
      _db.execSQL("DELETE FROM `control_plan_table`");
      _db.execSQL("DELETE FROM `help_table`");
      _db.execSQL("DELETE FROM `measurement_table`");
      // smeta_table keeps its own AUTOINCREMENT counter, separate from psd_table's, after this
      // delete.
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
      // This is the last of the 57 deletes; its order matches the other table lists.
      _db.execSQL("DELETE FROM `address_status_table`");
      // Reached only if all 57 deletes succeed. If any delete throws, endTransaction rolls back
      // and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on both success and failure, so the transaction is always ended
      // before the exception, if any, propagates.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // begin above nested inside it and the end above left it open, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the eleven DAO interfaces to the converter classes its implementation needs. Room
  // checks this against converter instances added to the builder. Adding a DAO requires an entry
  // here, a field and an accessor.
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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

  // No auto-migration here needs a spec object, so the set is empty. getAutoMigrations ignores the
  // spec map it is given.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the automatic schema steps in version order.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // These two steps take a version 38 file to 39 and then to 40, the version passed to the
    // Delegate. A file at version 37 or lower gets no step from this list.
    return Arrays.asList(new TechnicalSupervisionDatabase_AutoMigration_38_39_Impl(),
      new TechnicalSupervisionDatabase_AutoMigration_39_40_Impl());
  }

  // The fast path returns the cached instance without locking. On a miss, the second null check
  // inside the lock stops two racing threads from both building one. For example, if two threads
  // call at once while the field is null, one builds TechnicalSupervisionDao_Impl and the other,
  // entering the lock next, returns that same object.
  @Override
  public TechnicalSupervisionDao appDao() {
    if (_technicalSupervisionDao != null) {
      return _technicalSupervisionDao;
    } else {
      synchronized(this) {
        if(_technicalSupervisionDao == null) {
          _technicalSupervisionDao = new TechnicalSupervisionDao_Impl(this);
        }
        return _technicalSupervisionDao;
      }
    }
  }

  // Same double-checked pattern as appDao(), locking this database object. First-time creation of
  // different DAOs therefore runs one at a time.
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

  // Lazily builds AddressDao_Impl against this database object. Later calls return that instance.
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

  // Named sppDao but backed by the _sPPDao field. The rest follows the same double-checked
  // locking.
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

  // Builds WorktypesDao_Impl once per database object. Every caller gets the same instance.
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

  // Creates IndicatorPlanDao_Impl on first use. The unlocked read relies on the field being
  // volatile.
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

  // Creates PhotoCheckDao_Impl on first use and caches it in _photoCheckDao.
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

  // Creates CheckResultDao_Impl on first use. The re-check inside the lock prevents a second
  // instance.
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

  // Creates ObjectTechnologyDao_Impl on first use and returns the cached one thereafter.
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

  // Creates SystemStatusDao_Impl on first use, locking the same monitor as the other accessors.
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

  // Creates AcceptFactDao_Impl on first use. This is the last of the eleven accessors.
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

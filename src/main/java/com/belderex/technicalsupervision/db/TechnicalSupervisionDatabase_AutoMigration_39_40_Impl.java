/*
 * Upgrades the app's Room database from schema version 39 to version 40 in a single migrate call.
 * That call runs SQL statements in a fixed order and then passes the database to an
 * AutoMigrationSpec hook. The work has four phases: five tables are dropped, nullable columns are
 * appended to existing tables with ALTER TABLE, two tables are created empty, and thirty-one
 * tables are rebuilt by creating a _new_ copy, copying rows, dropping the old table and renaming.
 * Each rebuild copies only the columns its INSERT names, so a column new to a table gets no data
 * from the old rows. The hook field is the only state, and it is used once, after the last
 * statement.
 */
package com.belderex.technicalsupervision.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Extends Migration so that Room receives the version pair through the superclass constructor and
 * calls migrate once when a stored database at version 39 has to move to version 40.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class TechnicalSupervisionDatabase_AutoMigration_39_40_Impl extends Migration {
  // Hook whose onPostMigrate is called at the very end of migrate. Because execSQL throws when a
  // statement fails, the hook runs only after every statement above has succeeded. Each migration
  // object creates its own instance.
  private final AutoMigrationSpec callback = new DeleteOldColumn40();

  // Passes 39 and 40 to Migration, which tells Room that this object covers exactly the step from
  // 39 to 40. When a database needs a longer upgrade, for example from 38 to 41, Room chains this
  // step with other migrations that cover 38 to 39 and 40 to 41.
  public TechnicalSupervisionDatabase_AutoMigration_39_40_Impl() {
    super(39, 40);
  }

  // Runs every statement on the connection it is given, one after another, and later statements
  // depend on earlier ones. Each INSERT ... SELECT needs its old table to still exist, and each
  // RENAME needs the DROP before it to free the target name. A failing execSQL throws, so no later
  // statement runs and the hook is not called.
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // Removes the five short tables along with their rows, and nothing in this method copies that
    // data anywhere else. DROP TABLE has no IF EXISTS here, so each of these tables must be
    // present at version 39 or the statement fails.
    database.execSQL("DROP TABLE `stage_short_table`");
    database.execSQL("DROP TABLE `indicator_short_table`");
    database.execSQL("DROP TABLE `technology_short_table`");
    database.execSQL("DROP TABLE `address_short_table`");
    database.execSQL("DROP TABLE `system_object_short_table`");
    // Each ADD COLUMN appends a nullable column, and because of DEFAULT NULL, SQLite reads NULL
    // for it in every existing row. ADD COLUMN fails when the table already has a column of that
    // name, so each column must be absent at version 39. notification_table is rebuilt further
    // down, and the rebuild's copy step does not select notificationTypeId, so the column stays
    // NULL in the final table too.
    database.execSQL("ALTER TABLE `notification_table` ADD COLUMN `notificationTypeId` INTEGER DEFAULT NULL");
    // indicators_room_type_table gets systemId and deleted here and is rebuilt later with both
    // columns. Neither column is in that rebuild's copy list, so both remain NULL in every
    // carried-over row.
    database.execSQL("ALTER TABLE `indicators_room_type_table` ADD COLUMN `systemId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `indicators_room_type_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // technologies_table gets systemId, deleted and isGarant here. Its later rebuild declares all
    // three again but copies only modified, id, title, isActive and selected, so the three new
    // columns stay NULL.
    database.execSQL("ALTER TABLE `technologies_table` ADD COLUMN `systemId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `technologies_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `technologies_table` ADD COLUMN `isGarant` INTEGER DEFAULT NULL");
    // check_photo_table_archive gets fileData, deleted and fileType in both this step and its
    // rebuild, and in both steps they start as NULL for existing rows.
    database.execSQL("ALTER TABLE `check_photo_table_archive` ADD COLUMN `fileData` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `check_photo_table_archive` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `check_photo_table_archive` ADD COLUMN `fileType` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `indicator_plan_table_archive` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // area_table is not among the rebuilt tables, so this ADD COLUMN is its only change at version
    // 40.
    database.execSQL("ALTER TABLE `area_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // indicator_stage_table gets stageIds as TEXT and indicatorId as INTEGER. The later rebuild
    // copies only indicatorType, modified, id and title, so these two columns and deleted remain
    // NULL.
    database.execSQL("ALTER TABLE `indicator_stage_table` ADD COLUMN `stageIds` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `indicator_stage_table` ADD COLUMN `indicatorId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `indicator_stage_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // check_table is rebuilt later with a composite key, and the deleted column added here is not
    // in that copy list.
    database.execSQL("ALTER TABLE `check_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // Adds nine columns to address_table: statusTitle, regionTitle, districtFullname, usersid,
    // districtTitle, customUserId, deleted, statusId and statusCode. The later rebuild declares
    // all nine again but selects none of them from the old table. For example, a row with id 7
    // keeps its title, coordinates and counts, while statusId and the other eight read NULL.
    database.execSQL("ALTER TABLE `address_table` ADD COLUMN `statusTitle` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `address_table` ADD COLUMN `regionTitle` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `address_table` ADD COLUMN `districtFullname` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `address_table` ADD COLUMN `usersid` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `address_table` ADD COLUMN `districtTitle` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `address_table` ADD COLUMN `customUserId` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `address_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `address_table` ADD COLUMN `statusId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `address_table` ADD COLUMN `statusCode` INTEGER DEFAULT NULL");
    // documents_table is not rebuilt, so deleted, fileData and fileType stay on it exactly as
    // added here, with NULL in all existing rows.
    database.execSQL("ALTER TABLE `documents_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `documents_table` ADD COLUMN `fileData` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `documents_table` ADD COLUMN `fileType` TEXT DEFAULT NULL");
    // cause_of_failure is rebuilt later, and the deleted column added here is not copied, so it
    // stays NULL.
    database.execSQL("ALTER TABLE `cause_of_failure` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // photo_table gets fileData, deleted and fileType here. The rebuild declares them again
    // without copying them.
    database.execSQL("ALTER TABLE `photo_table` ADD COLUMN `fileData` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `photo_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `photo_table` ADD COLUMN `fileType` TEXT DEFAULT NULL");
    // system_status_table gets six columns here: statusColor, statusTitle, reasonDeleted, deleted,
    // reasonTitle and statusDeleted. Its rebuild copies the older columns only, so all six remain
    // NULL.
    database.execSQL("ALTER TABLE `system_status_table` ADD COLUMN `statusColor` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `system_status_table` ADD COLUMN `statusTitle` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `system_status_table` ADD COLUMN `reasonDeleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `system_status_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `system_status_table` ADD COLUMN `reasonTitle` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `system_status_table` ADD COLUMN `statusDeleted` INTEGER DEFAULT NULL");
    // template_table gets four columns here, and the rebuild carries over only modified, id and
    // title.
    database.execSQL("ALTER TABLE `template_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `template_table` ADD COLUMN `docTypeId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `template_table` ADD COLUMN `fileData` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `template_table` ADD COLUMN `fileType` TEXT DEFAULT NULL");
    // control_plan_table gets deleted and objectId here. The rebuild copies id, title, startDate
    // and deadLine, so both added columns stay NULL.
    database.execSQL("ALTER TABLE `control_plan_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `control_plan_table` ADD COLUMN `objectId` INTEGER DEFAULT NULL");
    // doc_status_dictionary_table and doc_types_table both get deleted here. Only
    // doc_status_dictionary_table is rebuilt later, and that rebuild does not copy deleted.
    database.execSQL("ALTER TABLE `doc_status_dictionary_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `doc_types_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // bind_object_technology_table gets objectSystemId, deleted and technologyId here, and none of
    // them is among the columns its rebuild copies.
    database.execSQL("ALTER TABLE `bind_object_technology_table` ADD COLUMN `objectSystemId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `bind_object_technology_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `bind_object_technology_table` ADD COLUMN `technologyId` INTEGER DEFAULT NULL");
    // doc_vid_table and bind_object_technology_table_archive are not rebuilt, so the deleted
    // column added to each here is final.
    database.execSQL("ALTER TABLE `doc_vid_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `bind_object_technology_table_archive` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // statuses_table and stage_table are both rebuilt later, and their new deleted and
    // technologyId columns are not in the copy lists.
    database.execSQL("ALTER TABLE `statuses_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `stage_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `stage_table` ADD COLUMN `technologyId` TEXT DEFAULT NULL");
    // work_type_on_object_table gets four columns here: objectSystemId, objectTechnologyId,
    // deleted and stageId. Its rebuild, the last one in this method, copies none of them.
    database.execSQL("ALTER TABLE `work_type_on_object_table` ADD COLUMN `objectSystemId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `work_type_on_object_table` ADD COLUMN `objectTechnologyId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `work_type_on_object_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `work_type_on_object_table` ADD COLUMN `stageId` INTEGER DEFAULT NULL");
    // system_table is not rebuilt, so deleted, abbrOrder and abbr are its final changes. Existing
    // rows read NULL for all three.
    database.execSQL("ALTER TABLE `system_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `system_table` ADD COLUMN `abbrOrder` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `system_table` ADD COLUMN `abbr` TEXT DEFAULT NULL");
    // contractors_table and work_type_on_object_table_archive are not rebuilt, so the deleted
    // column added to each of them stays as added here.
    database.execSQL("ALTER TABLE `contractors_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `work_type_on_object_table_archive` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // Adds six columns to bindings_table. The later rebuild declares each of them again but copies
    // none, so all six are NULL for rows that come from version 39.
    database.execSQL("ALTER TABLE `bindings_table` ADD COLUMN `state_works_on_system_deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `bindings_table` ADD COLUMN `contractorTitle` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `bindings_table` ADD COLUMN `objectTitle` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `bindings_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `bindings_table` ADD COLUMN `systemTitle` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `bindings_table` ADD COLUMN `case_failure_deleted` INTEGER DEFAULT NULL");
    // check_photo_table gets fileData, deleted and fileType here. Its rebuild declares them
    // alongside path and object_id, which are copied from the old table.
    database.execSQL("ALTER TABLE `check_photo_table` ADD COLUMN `fileData` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `check_photo_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `check_photo_table` ADD COLUMN `fileType` TEXT DEFAULT NULL");
    // indicator_plan_table gets objectSystemId, objectJobtypeId, stageIndicatorsId and deleted
    // here. Its rebuild selects none of these four, so they stay NULL.
    database.execSQL("ALTER TABLE `indicator_plan_table` ADD COLUMN `objectSystemId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `indicator_plan_table` ADD COLUMN `objectJobtypeId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `indicator_plan_table` ADD COLUMN `stageIndicatorsId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `indicator_plan_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // help_table is not rebuilt, so fileData and fileType stay as added here, both as nullable
    // TEXT.
    database.execSQL("ALTER TABLE `help_table` ADD COLUMN `fileData` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `help_table` ADD COLUMN `fileType` TEXT DEFAULT NULL");
    // modify_plan_table gets deleted and planId here. Its rebuild copies objectId and the older
    // columns but not these two.
    database.execSQL("ALTER TABLE `modify_plan_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `modify_plan_table` ADD COLUMN `planId` INTEGER DEFAULT NULL");
    // notification_type_table, indicator_table, district_table and archive_table are not rebuilt.
    // For each of them, the deleted column added here is the only change at version 40.
    database.execSQL("ALTER TABLE `notification_type_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `indicator_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `district_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `archive_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    // kvol_table gets deleted, technologyId and stageId here. Its rebuild copies only sortOrder,
    // kvol and id.
    database.execSQL("ALTER TABLE `kvol_table` ADD COLUMN `deleted` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `kvol_table` ADD COLUMN `technologyId` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `kvol_table` ADD COLUMN `stageId` INTEGER DEFAULT NULL");
    // Creates a table that has no source to copy from, so it starts with no rows. Because of IF
    // NOT EXISTS, a table that already has this name is kept as it is, whatever columns it has.
    database.execSQL("CREATE TABLE IF NOT EXISTS `address_status_table` (`id` INTEGER NOT NULL, `statusType` INTEGER, `title` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
    // employee_table also starts empty. Every column except id is nullable, so rows inserted later
    // need to supply only the key.
    database.execSQL("CREATE TABLE IF NOT EXISTS `employee_table` (`id` INTEGER NOT NULL, `title` TEXT, `fio` TEXT, `role` TEXT, `roleType` TEXT, `rskrid` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
    // Rebuilds location_table so that userId becomes the primary key. The old id is kept as an
    // ordinary NOT NULL column. userId has no counterpart in the old table, so the copied rows get
    // its value from this column definition and not from old data.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_location_table` (`id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `created` INTEGER, `isCurrent` INTEGER NOT NULL, `userId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`))");
    // Both column lists of an INSERT ... SELECT are matched by position, so the two lists must
    // keep the same order when edited. Because every column is named explicitly, the column order
    // in the CREATE statement does not affect the copy.
    database.execSQL("INSERT INTO `_new_location_table` (`isCurrent`,`created`,`lon`,`id`,`lat`) SELECT `isCurrent`,`created`,`lon`,`id`,`lat` FROM `location_table`");
    // The old table is dropped only after its rows have been copied. Dropping first would lose the
    // data, and renaming before the drop would fail because the name location_table is still in
    // use.
    database.execSQL("DROP TABLE `location_table`");
    // After the rename, the rebuilt table has the name the app queries, and no _new_ table is left
    // behind.
    database.execSQL("ALTER TABLE `_new_location_table` RENAME TO `location_table`");
    // flat_doc_table gets six columns that were not in the old table: systemId, flatid, fileData,
    // fileType, deleted and flatNumber. The copy selects none of them, so they are NULL in every
    // carried-over row.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_flat_doc_table` (`id` INTEGER NOT NULL, `finishDate` INTEGER, `docType` INTEGER NOT NULL, `approved` INTEGER NOT NULL, `created` INTEGER, `isChanged` INTEGER, `systemId` INTEGER, `flatid` INTEGER, `objectId` INTEGER, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, `flatNumber` TEXT, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_flat_doc_table` (`docType`,`created`,`approved`,`isChanged`,`finishDate`,`id`,`objectId`) SELECT `docType`,`created`,`approved`,`isChanged`,`finishDate`,`id`,`objectId` FROM `flat_doc_table`");
    database.execSQL("DROP TABLE `flat_doc_table`");
    database.execSQL("ALTER TABLE `_new_flat_doc_table` RENAME TO `flat_doc_table`");
    // room_type_table gains deleted, which is not copied, while systems, id, shortName and title
    // carry over unchanged.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_room_type_table` (`id` INTEGER NOT NULL, `shortName` TEXT, `systems` TEXT, `title` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_room_type_table` (`systems`,`id`,`shortName`,`title`) SELECT `systems`,`id`,`shortName`,`title` FROM `room_type_table`");
    database.execSQL("DROP TABLE `room_type_table`");
    database.execSQL("ALTER TABLE `_new_room_type_table` RENAME TO `room_type_table`");
    // check_result_table is keyed by four columns together, so two rows may share verificationId
    // 5, object_job_type_id 0 and generatedId g1 as long as their dateKey differs. The DEFAULT 0
    // on object_job_type_id applies only when an insert omits that column. The copy below supplies
    // it from the old rows, and deleted is the one column left NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_check_result_table` (`title` TEXT, `date` INTEGER, `resultFlagId` INTEGER NOT NULL, `verificationId` INTEGER NOT NULL, `comment` TEXT, `deadline` INTEGER, `eliminationDate` INTEGER, `systemId` INTEGER NOT NULL, `generatedId` TEXT NOT NULL, `mobileId` TEXT, `modified` INTEGER NOT NULL, `rskrUser` TEXT, `deletePhoto` INTEGER NOT NULL, `upload` INTEGER, `contractor_id` INTEGER, `verified_by_id` INTEGER, `object_job_type_id` INTEGER NOT NULL DEFAULT 0, `object_id` INTEGER, `deleted` INTEGER, `dateKey` TEXT NOT NULL, PRIMARY KEY(`verificationId`, `object_job_type_id`, `generatedId`, `dateKey`))");
    // The old table must hold a non-null value for every NOT NULL column here, such as
    // generatedId, dateKey, modified and deletePhoto. Otherwise this INSERT fails and stops the
    // migration.
    database.execSQL("INSERT INTO `_new_check_result_table` (`date`,`systemId`,`rskrUser`,`upload`,`verified_by_id`,`title`,`object_id`,`deletePhoto`,`eliminationDate`,`generatedId`,`contractor_id`,`mobileId`,`dateKey`,`modified`,`comment`,`resultFlagId`,`deadline`,`object_job_type_id`,`verificationId`) SELECT `date`,`systemId`,`rskrUser`,`upload`,`verified_by_id`,`title`,`object_id`,`deletePhoto`,`eliminationDate`,`generatedId`,`contractor_id`,`mobileId`,`dateKey`,`modified`,`comment`,`resultFlagId`,`deadline`,`object_job_type_id`,`verificationId` FROM `check_result_table`");
    database.execSQL("DROP TABLE `check_result_table`");
    database.execSQL("ALTER TABLE `_new_check_result_table` RENAME TO `check_result_table`");
    // accept_fact_table keeps AUTOINCREMENT on id. The copy inserts the old ids explicitly, so
    // existing rows keep their ids, and only deleted is left NULL. title is NOT NULL, so every old
    // row needs a title for the copy to succeed.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_accept_fact_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `verificationId` TEXT, `title` TEXT NOT NULL, `acceptDate` INTEGER, `fact` REAL, `percent` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `upload` INTEGER, `acceptance_id` INTEGER, `verified_by_id` INTEGER, `object_id` INTEGER, `deleted` INTEGER)");
    database.execSQL("INSERT INTO `_new_accept_fact_table` (`acceptDate`,`fact`,`acceptance_id`,`upload`,`verified_by_id`,`modified`,`id`,`title`,`percent`,`object_id`,`verificationId`) SELECT `acceptDate`,`fact`,`acceptance_id`,`upload`,`verified_by_id`,`modified`,`id`,`title`,`percent`,`object_id`,`verificationId` FROM `accept_fact_table`");
    database.execSQL("DROP TABLE `accept_fact_table`");
    database.execSQL("ALTER TABLE `_new_accept_fact_table` RENAME TO `accept_fact_table`");
    // Only title is copied into measurement_table, so the old id values are not carried over. Each
    // copied row's id comes from this column definition instead, and deleted is NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_measurement_table` (`id` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_measurement_table` (`title`) SELECT `title` FROM `measurement_table`");
    database.execSQL("DROP TABLE `measurement_table`");
    database.execSQL("ALTER TABLE `_new_measurement_table` RENAME TO `measurement_table`");
    // rskr_doc_table has every column copied, so row contents carry over unchanged. The only
    // change is the declared definition, in which id is a nullable INTEGER primary key.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_rskr_doc_table` (`id` INTEGER, `barcode` TEXT, `docIdRscr` INTEGER NOT NULL, `docStatus` INTEGER NOT NULL, `docType` INTEGER NOT NULL, `docVid` INTEGER NOT NULL, `linkRskr` TEXT, `addressObject` INTEGER NOT NULL, `rskrContractWork` TEXT, `localPath` TEXT, `docTypeTitle` TEXT, `docVidTitle` TEXT, `docStatusTitle` TEXT, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_rskr_doc_table` (`docIdRscr`,`rskrContractWork`,`docType`,`linkRskr`,`docVidTitle`,`docStatus`,`docVid`,`localPath`,`docTypeTitle`,`id`,`barcode`,`addressObject`,`docStatusTitle`) SELECT `docIdRscr`,`rskrContractWork`,`docType`,`linkRskr`,`docVidTitle`,`docStatus`,`docVid`,`localPath`,`docTypeTitle`,`id`,`barcode`,`addressObject`,`docStatusTitle` FROM `rskr_doc_table`");
    database.execSQL("DROP TABLE `rskr_doc_table`");
    database.execSQL("ALTER TABLE `_new_rskr_doc_table` RENAME TO `rskr_doc_table`");
    // doc_status_dictionary_table gets its deleted column from this definition, and the column is
    // not copied. All other columns carry over.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_doc_status_dictionary_table` (`id` INTEGER NOT NULL, `title` TEXT, `docVid` INTEGER, `docTypeid` INTEGER, `allowedInMobile` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_doc_status_dictionary_table` (`docVid`,`docTypeid`,`allowedInMobile`,`id`,`title`) SELECT `docVid`,`docTypeid`,`allowedInMobile`,`id`,`title` FROM `doc_status_dictionary_table`");
    database.execSQL("DROP TABLE `doc_status_dictionary_table`");
    database.execSQL("ALTER TABLE `_new_doc_status_dictionary_table` RENAME TO `doc_status_dictionary_table`");
    // check_photo_table_archive is keyed by extPhotoId, which is TEXT NOT NULL. Each old row
    // therefore needs a distinct, non-null extPhotoId for the copy to succeed. fileData, fileType
    // and deleted start as NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_check_photo_table_archive` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `fkrFlat` INTEGER NOT NULL, `entrance` INTEGER NOT NULL, `floor` INTEGER NOT NULL, `verificationResult` TEXT, `mainPhoto` INTEGER NOT NULL, `extPhotoId` TEXT NOT NULL, `created` INTEGER NOT NULL, `verificationPhotoBeforeId` TEXT, `photoType` INTEGER NOT NULL, `userObject` INTEGER, `imageCreateDate` INTEGER, `path` TEXT, `checkResultId` INTEGER, `fileId` TEXT, `objectName` TEXT, `latitude` REAL, `longitude` REAL, `modified` INTEGER, `rskrUser` TEXT, `userId` INTEGER, `objectJobTypeId` INTEGER, `photoStageVerification` TEXT, `upload` INTEGER, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, PRIMARY KEY(`extPhotoId`))");
    database.execSQL("INSERT INTO `_new_check_photo_table_archive` (`upload`,`latitude`,`objectJobTypeId`,`description`,`mainPhoto`,`title`,`verificationResult`,`path`,`modified`,`id`,`fkrFlat`,`entrance`,`floor`,`extPhotoId`,`longitude`,`rskrUser`,`created`,`imageCreateDate`,`checkResultId`,`userId`,`photoStageVerification`,`verificationPhotoBeforeId`,`photoType`,`objectName`,`userObject`,`fileId`) SELECT `upload`,`latitude`,`objectJobTypeId`,`description`,`mainPhoto`,`title`,`verificationResult`,`path`,`modified`,`id`,`fkrFlat`,`entrance`,`floor`,`extPhotoId`,`longitude`,`rskrUser`,`created`,`imageCreateDate`,`checkResultId`,`userId`,`photoStageVerification`,`verificationPhotoBeforeId`,`photoType`,`objectName`,`userObject`,`fileId` FROM `check_photo_table_archive`");
    database.execSQL("DROP TABLE `check_photo_table_archive`");
    database.execSQL("ALTER TABLE `_new_check_photo_table_archive` RENAME TO `check_photo_table_archive`");
    // address_table keeps id as its key. The copy carries over only the columns that existed
    // before this migration, so the nine columns added above start as NULL in every row.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_address_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `hasProjectDocs` INTEGER NOT NULL, `psdLink` TEXT, `statusId` INTEGER, `modified` INTEGER, `deadLine` INTEGER, `startDate` INTEGER, `lastChangeDate` INTEGER, `latitude` REAL, `longitude` REAL, `isUpdated` INTEGER, `lastSynchronizeDate` INTEGER, `drains` INTEGER, `heaterSections` INTEGER, `entrances` INTEGER, `manCompany` TEXT, `series` TEXT, `year` INTEGER, `floors` INTEGER, `elevators` INTEGER, `flatsResidental` INTEGER, `flatsNonResidental` INTEGER, `areaResidental` INTEGER, `areaNonResidental` INTEGER, `comission` TEXT, `rskrid` INTEGER, `usersid` TEXT, `customUserId` TEXT, `needUpload` INTEGER, `district_id` INTEGER, `region_id` INTEGER, `deleted` INTEGER, `regionTitle` TEXT, `districtFullname` TEXT, `districtTitle` TEXT, `statusCode` INTEGER, `statusTitle` TEXT, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_address_table` (`year`,`psdLink`,`latitude`,`isUpdated`,`needUpload`,`areaResidental`,`title`,`rskrid`,`deadLine`,`hasProjectDocs`,`floors`,`flatsResidental`,`manCompany`,`modified`,`id`,`entrances`,`longitude`,`heaterSections`,`drains`,`lastChangeDate`,`region_id`,`lastSynchronizeDate`,`series`,`comission`,`elevators`,`flatsNonResidental`,`district_id`,`areaNonResidental`,`startDate`) SELECT `year`,`psdLink`,`latitude`,`isUpdated`,`needUpload`,`areaResidental`,`title`,`rskrid`,`deadLine`,`hasProjectDocs`,`floors`,`flatsResidental`,`manCompany`,`modified`,`id`,`entrances`,`longitude`,`heaterSections`,`drains`,`lastChangeDate`,`region_id`,`lastSynchronizeDate`,`series`,`comission`,`elevators`,`flatsNonResidental`,`district_id`,`areaNonResidental`,`startDate` FROM `address_table`");
    database.execSQL("DROP TABLE `address_table`");
    database.execSQL("ALTER TABLE `_new_address_table` RENAME TO `address_table`");
    // notification_table declares six NOT NULL columns: title, text, created, isRead, subjectIds
    // and isShow. All six are copied, and notificationTypeId is left NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_notification_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `created` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `subjectIds` TEXT NOT NULL, `notificationTypeId` INTEGER, `isShow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_notification_table` (`subjectIds`,`created`,`isRead`,`id`,`text`,`title`,`isShow`) SELECT `subjectIds`,`created`,`isRead`,`id`,`text`,`title`,`isShow` FROM `notification_table`");
    database.execSQL("DROP TABLE `notification_table`");
    database.execSQL("ALTER TABLE `_new_notification_table` RENAME TO `notification_table`");
    // indicators_room_type_table carries over only id and title.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_indicators_room_type_table` (`id` INTEGER NOT NULL, `title` TEXT, `systemId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_indicators_room_type_table` (`id`,`title`) SELECT `id`,`title` FROM `indicators_room_type_table`");
    database.execSQL("DROP TABLE `indicators_room_type_table`");
    database.execSQL("ALTER TABLE `_new_indicators_room_type_table` RENAME TO `indicators_room_type_table`");
    // control_plan_table keeps AUTOINCREMENT on id, and the copy supplies the old ids explicitly,
    // so existing plan rows keep their numbers.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_control_plan_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER, `deadLine` INTEGER, `title` TEXT, `objectId` INTEGER, `deleted` INTEGER)");
    database.execSQL("INSERT INTO `_new_control_plan_table` (`id`,`title`,`startDate`,`deadLine`) SELECT `id`,`title`,`startDate`,`deadLine` FROM `control_plan_table`");
    database.execSQL("DROP TABLE `control_plan_table`");
    database.execSQL("ALTER TABLE `_new_control_plan_table` RENAME TO `control_plan_table`");
    // template_table carries over modified, id and title. docTypeId, fileData, fileType and
    // deleted are NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_template_table` (`id` INTEGER NOT NULL, `title` TEXT, `modified` INTEGER, `docTypeId` INTEGER, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_template_table` (`modified`,`id`,`title`) SELECT `modified`,`id`,`title` FROM `template_table`");
    database.execSQL("DROP TABLE `template_table`");
    database.execSQL("ALTER TABLE `_new_template_table` RENAME TO `template_table`");
    // photo_table has hasFile and mainPhoto declared NOT NULL, and both are copied from the old
    // rows. fileData, fileType and deleted are left NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_photo_table` (`id` INTEGER NOT NULL, `title` TEXT, `verification_id` INTEGER, `instructions` TEXT, `mainPhoto` INTEGER NOT NULL, `isCorrect` INTEGER, `isEntrance` INTEGER, `isFloor` INTEGER, `isFlat` INTEGER, `modified` INTEGER, `hasFile` INTEGER NOT NULL, `devicePhotoId` TEXT, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_photo_table` (`instructions`,`isFlat`,`isEntrance`,`mainPhoto`,`title`,`devicePhotoId`,`verification_id`,`hasFile`,`modified`,`isFloor`,`id`,`isCorrect`) SELECT `instructions`,`isFlat`,`isEntrance`,`mainPhoto`,`title`,`devicePhotoId`,`verification_id`,`hasFile`,`modified`,`isFloor`,`id`,`isCorrect` FROM `photo_table`");
    database.execSQL("DROP TABLE `photo_table`");
    database.execSQL("ALTER TABLE `_new_photo_table` RENAME TO `photo_table`");
    // check_photo_table is keyed by extPhotoId, like its archive table, but it also has object_id,
    // and that column is copied. path is declared last here, which does not matter because the
    // copy names every column.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_check_photo_table` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `fkrFlat` INTEGER NOT NULL, `entrance` INTEGER NOT NULL, `floor` INTEGER NOT NULL, `verificationResult` TEXT, `mainPhoto` INTEGER NOT NULL, `extPhotoId` TEXT NOT NULL, `created` INTEGER NOT NULL, `verificationPhotoBeforeId` TEXT, `photoType` INTEGER NOT NULL, `imageCreateDate` INTEGER, `checkResultId` INTEGER, `fileId` TEXT, `objectName` TEXT, `latitude` REAL, `longitude` REAL, `modified` INTEGER, `rskrUser` TEXT, `userId` INTEGER, `objectJobTypeId` INTEGER, `photoStageVerification` TEXT, `upload` INTEGER, `object_id` INTEGER, `fileData` TEXT, `fileType` TEXT, `deleted` INTEGER, `path` TEXT, PRIMARY KEY(`extPhotoId`))");
    database.execSQL("INSERT INTO `_new_check_photo_table` (`upload`,`latitude`,`objectJobTypeId`,`description`,`mainPhoto`,`title`,`verificationResult`,`path`,`modified`,`id`,`fkrFlat`,`entrance`,`floor`,`extPhotoId`,`longitude`,`rskrUser`,`created`,`imageCreateDate`,`checkResultId`,`userId`,`object_id`,`photoStageVerification`,`verificationPhotoBeforeId`,`photoType`,`objectName`,`fileId`) SELECT `upload`,`latitude`,`objectJobTypeId`,`description`,`mainPhoto`,`title`,`verificationResult`,`path`,`modified`,`id`,`fkrFlat`,`entrance`,`floor`,`extPhotoId`,`longitude`,`rskrUser`,`created`,`imageCreateDate`,`checkResultId`,`userId`,`object_id`,`photoStageVerification`,`verificationPhotoBeforeId`,`photoType`,`objectName`,`fileId` FROM `check_photo_table`");
    database.execSQL("DROP TABLE `check_photo_table`");
    database.execSQL("ALTER TABLE `_new_check_photo_table` RENAME TO `check_photo_table`");
    // check_table's key is the pair (id, localMobileId), so the same id can appear in several rows
    // if their localMobileId values differ. deleted is not copied.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_check_table` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `prescription` TEXT, `methodLink` TEXT, `mobileId` TEXT, `modified` INTEGER, `userCheck` INTEGER NOT NULL, `localMobileId` TEXT NOT NULL, `sortOrder` INTEGER, `upload` INTEGER, `stage_id` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`, `localMobileId`))");
    database.execSQL("INSERT INTO `_new_check_table` (`upload`,`stage_id`,`description`,`title`,`userCheck`,`prescription`,`mobileId`,`sortOrder`,`modified`,`id`,`localMobileId`,`methodLink`) SELECT `upload`,`stage_id`,`description`,`title`,`userCheck`,`prescription`,`mobileId`,`sortOrder`,`modified`,`id`,`localMobileId`,`methodLink` FROM `check_table`");
    database.execSQL("DROP TABLE `check_table`");
    database.execSQL("ALTER TABLE `_new_check_table` RENAME TO `check_table`");
    // indicator_stage_table requires title to be NOT NULL, and it is copied along with
    // indicatorType, modified and id.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_indicator_stage_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `modified` INTEGER, `indicatorType` INTEGER, `stageIds` TEXT, `indicatorId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_indicator_stage_table` (`indicatorType`,`modified`,`id`,`title`) SELECT `indicatorType`,`modified`,`id`,`title` FROM `indicator_stage_table`");
    database.execSQL("DROP TABLE `indicator_stage_table`");
    database.execSQL("ALTER TABLE `_new_indicator_stage_table` RENAME TO `indicator_stage_table`");
    // stage_table stores technologyId as TEXT. Neither technologyId nor deleted is copied, while
    // kvol, sortOrder, activity and stageType are NOT NULL and carried over.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_stage_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `activity` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `kvol` REAL NOT NULL, `remarksCount` INTEGER, `lastDate` INTEGER, `totalCount` INTEGER, `passedCount` INTEGER, `modified` INTEGER, `needEntrance` INTEGER, `needFloor` INTEGER, `needFlat` INTEGER, `qControlLinkText` TEXT, `stageType` INTEGER NOT NULL, `technologyId` TEXT, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_stage_table` (`activity`,`needEntrance`,`stageType`,`title`,`totalCount`,`qControlLinkText`,`needFloor`,`sortOrder`,`remarksCount`,`modified`,`kvol`,`passedCount`,`id`,`needFlat`,`lastDate`) SELECT `activity`,`needEntrance`,`stageType`,`title`,`totalCount`,`qControlLinkText`,`needFloor`,`sortOrder`,`remarksCount`,`modified`,`kvol`,`passedCount`,`id`,`needFlat`,`lastDate` FROM `stage_table`");
    database.execSQL("DROP TABLE `stage_table`");
    database.execSQL("ALTER TABLE `_new_stage_table` RENAME TO `stage_table`");
    // kvol_table carries over sortOrder, kvol and id. stageId, technologyId and deleted start as
    // NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_kvol_table` (`id` INTEGER NOT NULL, `kvol` REAL, `sortOrder` INTEGER, `stageId` INTEGER, `technologyId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_kvol_table` (`sortOrder`,`kvol`,`id`) SELECT `sortOrder`,`kvol`,`id` FROM `kvol_table`");
    database.execSQL("DROP TABLE `kvol_table`");
    database.execSQL("ALTER TABLE `_new_kvol_table` RENAME TO `kvol_table`");
    // technologies_table keeps selected and title as NOT NULL, and both are copied.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_technologies_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER, `selected` INTEGER NOT NULL, `modified` INTEGER, `isGarant` INTEGER, `systemId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_technologies_table` (`modified`,`id`,`title`,`isActive`,`selected`) SELECT `modified`,`id`,`title`,`isActive`,`selected` FROM `technologies_table`");
    database.execSQL("DROP TABLE `technologies_table`");
    database.execSQL("ALTER TABLE `_new_technologies_table` RENAME TO `technologies_table`");
    // modify_plan_table carries over objectId from the old table, while planId and deleted are
    // left NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_modify_plan_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `idev` TEXT, `newVal` TEXT, `modDate` INTEGER, `user` TEXT, `unitText` TEXT, `modified` INTEGER, `objectId` INTEGER, `planId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_modify_plan_table` (`modDate`,`modified`,`newVal`,`id`,`title`,`idev`,`user`,`objectId`,`unitText`) SELECT `modDate`,`modified`,`newVal`,`id`,`title`,`idev`,`user`,`objectId`,`unitText` FROM `modify_plan_table`");
    database.execSQL("DROP TABLE `modify_plan_table`");
    database.execSQL("ALTER TABLE `_new_modify_plan_table` RENAME TO `modify_plan_table`");
    // bindings_table is keyed by object_system_bind. The copy carries over every column that
    // existed before this migration, including the state_works_on_system and case_failure fields.
    // It leaves NULL the six columns added above, such as systemTitle and case_failure_deleted.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_bindings_table` (`object_system_bind` INTEGER NOT NULL, `dogovor` TEXT, `startDate` INTEGER, `title` TEXT, `finishDate` INTEGER, `rskrName` TEXT, `rskrid` TEXT, `totalStage` INTEGER, `passedStage` INTEGER, `remarksCount` INTEGER, `factualDateStartWorks` INTEGER, `factualDateFinishWorks` INTEGER, `percent` INTEGER, `modified` INTEGER, `upload` INTEGER, `downloadArchive` INTEGER, `object_id` INTEGER, `system_id` INTEGER, `contractor_id` INTEGER, `deleted` INTEGER, `systemTitle` TEXT, `contractorTitle` TEXT, `objectTitle` TEXT, `state_works_on_system_id` INTEGER, `state_works_on_system_title` TEXT, `state_works_on_system_color` INTEGER, `state_works_on_system_statusDeleted` INTEGER, `state_works_on_system_deleted` INTEGER, `case_failure_id` INTEGER, `case_failure_title` TEXT, `case_failure_reasonDeleted` INTEGER, `case_failure_deleted` INTEGER, PRIMARY KEY(`object_system_bind`))");
    database.execSQL("INSERT INTO `_new_bindings_table` (`upload`,`object_system_bind`,`title`,`rskrid`,`percent`,`totalStage`,`state_works_on_system_title`,`case_failure_title`,`modified`,`state_works_on_system_id`,`case_failure_id`,`factualDateFinishWorks`,`passedStage`,`system_id`,`rskrName`,`object_id`,`downloadArchive`,`state_works_on_system_statusDeleted`,`contractor_id`,`state_works_on_system_color`,`remarksCount`,`case_failure_reasonDeleted`,`finishDate`,`dogovor`,`startDate`,`factualDateStartWorks`) SELECT `upload`,`object_system_bind`,`title`,`rskrid`,`percent`,`totalStage`,`state_works_on_system_title`,`case_failure_title`,`modified`,`state_works_on_system_id`,`case_failure_id`,`factualDateFinishWorks`,`passedStage`,`system_id`,`rskrName`,`object_id`,`downloadArchive`,`state_works_on_system_statusDeleted`,`contractor_id`,`state_works_on_system_color`,`remarksCount`,`case_failure_reasonDeleted`,`finishDate`,`dogovor`,`startDate`,`factualDateStartWorks` FROM `bindings_table`");
    database.execSQL("DROP TABLE `bindings_table`");
    database.execSQL("ALTER TABLE `_new_bindings_table` RENAME TO `bindings_table`");
    // statuses_table carries over color, id, title and statusDeleted. deleted is NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_statuses_table` (`id` INTEGER NOT NULL, `title` TEXT, `color` INTEGER, `statusDeleted` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_statuses_table` (`color`,`id`,`title`,`statusDeleted`) SELECT `color`,`id`,`title`,`statusDeleted` FROM `statuses_table`");
    database.execSQL("DROP TABLE `statuses_table`");
    database.execSQL("ALTER TABLE `_new_statuses_table` RENAME TO `statuses_table`");
    // cause_of_failure carries over reasonDeleted, id and title.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_cause_of_failure` (`id` INTEGER NOT NULL, `title` TEXT, `reasonDeleted` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_cause_of_failure` (`reasonDeleted`,`id`,`title`) SELECT `reasonDeleted`,`id`,`title` FROM `cause_of_failure`");
    database.execSQL("DROP TABLE `cause_of_failure`");
    database.execSQL("ALTER TABLE `_new_cause_of_failure` RENAME TO `cause_of_failure`");
    // system_status_table carries over sixteen older columns, and the six added above are left
    // NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_system_status_table` (`id` INTEGER NOT NULL, `title` TEXT, `factStartDate` INTEGER, `factFinishDate` INTEGER, `tabletID` TEXT, `dateEdit` INTEGER, `percent` INTEGER, `lat` REAL, `lon` REAL, `upload` INTEGER, `object_id` INTEGER, `reson_id` INTEGER, `status_id` INTEGER, `system_id` INTEGER, `userid` INTEGER, `rskrUser` TEXT, `deleted` INTEGER, `statusColor` INTEGER, `statusDeleted` INTEGER, `reasonDeleted` INTEGER, `statusTitle` TEXT, `reasonTitle` TEXT, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_system_status_table` (`tabletID`,`rskrUser`,`upload`,`system_id`,`factFinishDate`,`lon`,`title`,`dateEdit`,`percent`,`object_id`,`userid`,`reson_id`,`status_id`,`factStartDate`,`id`,`lat`) SELECT `tabletID`,`rskrUser`,`upload`,`system_id`,`factFinishDate`,`lon`,`title`,`dateEdit`,`percent`,`object_id`,`userid`,`reson_id`,`status_id`,`factStartDate`,`id`,`lat` FROM `system_status_table`");
    database.execSQL("DROP TABLE `system_status_table`");
    database.execSQL("ALTER TABLE `_new_system_status_table` RENAME TO `system_status_table`");
    // indicator_plan_table_archive copies every column except deleted. lastFact and percent are
    // NOT NULL, so old rows need values in both.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_indicator_plan_table_archive` (`id` INTEGER NOT NULL, `title` TEXT, `fact` REAL, `plan` REAL, `objectJob` INTEGER, `systems` INTEGER, `stageIndicator` INTEGER, `percent` INTEGER NOT NULL, `lastFact` REAL NOT NULL, `factValue` TEXT, `lastPlan` REAL, `oldMeasurement` TEXT, `modified` INTEGER, `userObject` INTEGER, `rskrUser` TEXT, `newMeasurement` TEXT, `objectSystem` INTEGER, `upload` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_indicator_plan_table_archive` (`fact`,`rskrUser`,`upload`,`oldMeasurement`,`objectJob`,`objectSystem`,`title`,`percent`,`newMeasurement`,`systems`,`modified`,`id`,`userObject`,`plan`,`stageIndicator`,`lastFact`,`lastPlan`,`factValue`) SELECT `fact`,`rskrUser`,`upload`,`oldMeasurement`,`objectJob`,`objectSystem`,`title`,`percent`,`newMeasurement`,`systems`,`modified`,`id`,`userObject`,`plan`,`stageIndicator`,`lastFact`,`lastPlan`,`factValue` FROM `indicator_plan_table_archive`");
    database.execSQL("DROP TABLE `indicator_plan_table_archive`");
    database.execSQL("ALTER TABLE `_new_indicator_plan_table_archive` RENAME TO `indicator_plan_table_archive`");
    // indicator_plan_table copies its older columns, including object_id. Any column of the old
    // table that this definition does not declare is discarded when the old table is dropped.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_indicator_plan_table` (`id` INTEGER NOT NULL, `title` TEXT, `fact` REAL, `plan` REAL, `percent` INTEGER NOT NULL, `lastFact` REAL NOT NULL, `factValue` TEXT, `lastPlan` REAL, `oldMeasurement` TEXT, `modified` INTEGER, `rskrUser` TEXT, `newMeasurement` TEXT, `upload` INTEGER, `object_id` INTEGER, `objectJobtypeId` INTEGER, `objectSystemId` INTEGER, `stageIndicatorsId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_indicator_plan_table` (`fact`,`rskrUser`,`upload`,`oldMeasurement`,`title`,`percent`,`object_id`,`newMeasurement`,`modified`,`id`,`plan`,`lastFact`,`lastPlan`,`factValue`) SELECT `fact`,`rskrUser`,`upload`,`oldMeasurement`,`title`,`percent`,`object_id`,`newMeasurement`,`modified`,`id`,`plan`,`lastFact`,`lastPlan`,`factValue` FROM `indicator_plan_table`");
    database.execSQL("DROP TABLE `indicator_plan_table`");
    database.execSQL("ALTER TABLE `_new_indicator_plan_table` RENAME TO `indicator_plan_table`");
    // user_table has all of its columns copied, so the rebuild changes only the declared
    // definition. Every old row must hold non-null rskrid, id and hash values.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_table` (`rskrid` TEXT NOT NULL, `title` TEXT, `id` INTEGER NOT NULL, `hash` TEXT NOT NULL, `lastSynchronizeDate` INTEGER, `login` TEXT, `role` TEXT, `roleType` TEXT, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_user_table` (`role`,`lastSynchronizeDate`,`id`,`rskrid`,`title`,`login`,`roleType`,`hash`) SELECT `role`,`lastSynchronizeDate`,`id`,`rskrid`,`title`,`login`,`roleType`,`hash` FROM `user_table`");
    database.execSQL("DROP TABLE `user_table`");
    database.execSQL("ALTER TABLE `_new_user_table` RENAME TO `user_table`");
    // bind_object_technology_table carries over inactive, upload, modified, id, title and
    // object_id. technologyId, objectSystemId and deleted are NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_bind_object_technology_table` (`id` INTEGER NOT NULL, `title` TEXT, `modified` INTEGER, `inactive` INTEGER, `upload` INTEGER, `technologyId` INTEGER, `objectSystemId` INTEGER, `object_id` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_bind_object_technology_table` (`inactive`,`upload`,`modified`,`id`,`title`,`object_id`) SELECT `inactive`,`upload`,`modified`,`id`,`title`,`object_id` FROM `bind_object_technology_table`");
    database.execSQL("DROP TABLE `bind_object_technology_table`");
    database.execSQL("ALTER TABLE `_new_bind_object_technology_table` RENAME TO `bind_object_technology_table`");
    // This is the last rebuild. title, flag, kvol and deletePhoto are NOT NULL and are copied,
    // while the four columns added to work_type_on_object_table above start as NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_work_type_on_object_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `flag` INTEGER NOT NULL, `modified` INTEGER, `percent` REAL, `kvol` REAL NOT NULL, `acceptValue` REAL, `lastChangeDate` INTEGER, `upload` INTEGER, `deletePhoto` INTEGER NOT NULL, `object_id` INTEGER, `objectSystemId` INTEGER, `objectTechnologyId` INTEGER, `stageId` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_work_type_on_object_table` (`flag`,`upload`,`lastChangeDate`,`title`,`percent`,`object_id`,`deletePhoto`,`acceptValue`,`modified`,`kvol`,`id`) SELECT `flag`,`upload`,`lastChangeDate`,`title`,`percent`,`object_id`,`deletePhoto`,`acceptValue`,`modified`,`kvol`,`id` FROM `work_type_on_object_table`");
    database.execSQL("DROP TABLE `work_type_on_object_table`");
    database.execSQL("ALTER TABLE `_new_work_type_on_object_table` RENAME TO `work_type_on_object_table`");
    // Runs after every table has its final name and definition, so the hook works on the version
    // 40 schema and never sees a _new_ table.
    callback.onPostMigrate(database);
  }
}

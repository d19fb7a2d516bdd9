/*
 * Moves the SQLite schema from version 38 to 39 by rebuilding system_table and check_table. Each
 * table is created under a temporary name, the listed columns are copied across, the old table is
 * dropped and the new one is renamed into place. Any old column missing from a copy list is lost.
 * The DeleteOldColumn39 callback runs only after both tables are rebuilt.
 */
package com.belderex.technicalsupervision.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class TechnicalSupervisionDatabase_AutoMigration_38_39_Impl extends Migration {
  private final AutoMigrationSpec callback = new DeleteOldColumn39();

  public TechnicalSupervisionDatabase_AutoMigration_38_39_Impl() {
    super(38, 39);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_system_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `modified` INTEGER, `number` INTEGER, `rskrid` INTEGER, PRIMARY KEY(`id`))");
    // A row with a null id or title breaks the NOT NULL constraints and makes this INSERT fail.
    database.execSQL("INSERT INTO `_new_system_table` (`number`,`modified`,`id`,`title`,`rskrid`) SELECT `number`,`modified`,`id`,`title`,`rskrid` FROM `system_table`");
    // Dropping the old table before the rename frees the system_table name that the rename needs.
    database.execSQL("DROP TABLE `system_table`");
    database.execSQL("ALTER TABLE `_new_system_table` RENAME TO `system_table`");
    // The primary key is the pair of id and localMobileId. Two rows with the same id but different
    // localMobileId both survive the copy, while a duplicated pair makes it fail.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_check_table` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `prescription` TEXT, `methodLink` TEXT, `mobileId` TEXT, `modified` INTEGER, `userCheck` INTEGER NOT NULL, `localMobileId` TEXT NOT NULL, `sortOrder` INTEGER, `upload` INTEGER, `stage_id` INTEGER, `stage_title` TEXT, PRIMARY KEY(`id`, `localMobileId`))");
    database.execSQL("INSERT INTO `_new_check_table` (`upload`,`stage_id`,`stage_title`,`description`,`title`,`userCheck`,`prescription`,`mobileId`,`sortOrder`,`modified`,`id`,`localMobileId`,`methodLink`) SELECT `upload`,`stage_id`,`stage_title`,`description`,`title`,`userCheck`,`prescription`,`mobileId`,`sortOrder`,`modified`,`id`,`localMobileId`,`methodLink` FROM `check_table`");
    database.execSQL("DROP TABLE `check_table`");
    database.execSQL("ALTER TABLE `_new_check_table` RENAME TO `check_table`");
    callback.onPostMigrate(database);
  }
}

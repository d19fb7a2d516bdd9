/*
 * Supplies the app's Room database by opening TechnicalSupervision.db in initInstance and
 * registering a chain of schema migrations from version 1 to 38. Each Migration object changes
 * tables with raw SQL, and Room runs the ones between the installed and target versions in
 * ascending order. Several migrations also act outside the schema. They copy or clear values in
 * Preferences through the delegated preferences property, open RskrActivity or
 * ManualUploadActivity, or start Rx chains over the address and notification DAOs obtained by
 * invoking DatabaseProvider() and PreferencesProvider(). A new step has to be declared with a
 * version pair that continues the chain and added to addMigrations.
 */
package com.belderex.technicalsupervision.di

import android.content.Intent
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.ext.rx.applySchedulersSingle
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.activities.manual_upload.ManualUploadActivity
import org.greenrobot.eventbus.EventBus

object DatabaseProvider : IndependentProvider<TechnicalSupervisionDatabase>() {
    /**
     * Preferences reached through the PreferencesProvider delegate. MIGRATION_3_4, MIGRATION_12_13
     * and MIGRATION_13_14 read sync dates from it, and several later migrations set update flags
     * on it to false.
     */
    val preferences: Preferences by PreferencesProvider()

    /**
     * Only configures and builds the database. Room opens the file and runs any pending migrations
     * on first access, not inside this call.
     */
    override fun initInstance(): TechnicalSupervisionDatabase {
        // Invoked to get a holder whose value is the Context handed to Room; several migrations
        // use a ContextProvider value in the same way to start activities.
        val context = ContextProvider()

        // Room looks up migrations by their start and end versions, so their order in
        // addMigrations does not matter, but the pairs must link without gaps. For example, if the
        // declared version is 38, a device at version 20 runs MIGRATION_20_21 and every following
        // step through MIGRATION_37_38, which is 18 migrations. No fallback is configured, so a
        // missing step makes Room throw instead of opening the database.
        return Room
            .databaseBuilder(
                context.value,
                TechnicalSupervisionDatabase::class.java,
                "TechnicalSupervision.db"
            )
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11,
                MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16,
                MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21,
                MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26,
                MIGRATION_26_27, MIGRATION_27_28, MIGRATION_28_29, MIGRATION_29_30, MIGRATION_30_31,
                MIGRATION_31_32, MIGRATION_32_33, MIGRATION_33_34,MIGRATION_34_35,MIGRATION_35_36,
                MIGRATION_36_37,MIGRATION_37_38)
            .build()
    }

    /**
     * Creates a measurement table keyed by title and adds a nullable newMeasurement column, which
     * reads NULL on existing indicator_plan_table rows.
     */
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `measurement_table` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))")
            database.execSQL("ALTER TABLE `indicator_plan_table`  ADD COLUMN newMeasurement TEXT")
        }
    }

    /**
     * The column is nullable with no default, so existing photo rows read objectJobTypeId as NULL.
     */
    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `check_photo_table`  ADD COLUMN objectJobTypeId INTEGER")
        }
    }

    /**
     * Makes no schema change. It sets five per-kind sync dates equal to the single
     * lastSynchronizeCalendarDate. MIGRATION_12_13 later writes these values into column defaults,
     * so on an upgrade that spans both, this step must run first, which Room's ascending order
     * guarantees.
     */
    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {

            preferences.lastSynchronizedUserCheckDate =
                    preferences.lastSynchronizeCalendarDate

            preferences.lastSynchronizedSystemStatusDate =
                    preferences.lastSynchronizeCalendarDate

            preferences.lastSynchronizedPlanUpdateDate =
                    preferences.lastSynchronizeCalendarDate

            preferences.lastSynchronizedAcceptDate =
                    preferences.lastSynchronizeCalendarDate

            preferences.lastSynchronizedPhotoDate =
                    preferences.lastSynchronizeCalendarDate
        }
    }

    /**
     * Creates smeta_table with NOT NULL partname columns and a plain integer key. MIGRATION_10_11
     * later rebuilds it with AUTOINCREMENT and nullable partname columns.
     */
    val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `smeta_table` (`id` INTEGER NOT NULL, `fileUrl` TEXT, `dirUrl` TEXT, `title` TEXT, `fileSize` INTEGER NOT NULL, `modified` INTEGER, `comment` TEXT, `partname_partNum` TEXT NOT NULL, `partname_title` TEXT NOT NULL, `objectId` INTEGER, PRIMARY KEY(`id`))")

        }
    }

    /**
     * Adds three nullable INTEGER columns to stage_table; each existing stage gets NULL in all
     * three.
     */
    val MIGRATION_5_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `stage_table`  ADD COLUMN needEntrance INTEGER")
            database.execSQL("ALTER TABLE `stage_table`  ADD COLUMN needFloor INTEGER")
            database.execSQL("ALTER TABLE `stage_table`  ADD COLUMN needFlat INTEGER")

        }
    }

    /**
     * SQLite's ALTER TABLE cannot redefine an existing column, so the table is rebuilt. The steps
     * are: create the target schema under a temporary name, copy the rows, drop the original and
     * rename the copy. The INSERT and SELECT column lists match values by position, so both lists
     * must keep the same order. plan is quoted because PLAN is an SQLite keyword.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            // percent and lastFact are NOT NULL here. An old row holding NULL in either makes the
            // copying INSERT fail, and the exception ends the migration.
            database.execSQL("CREATE TABLE IF NOT EXISTS `indicator_plan_temp` (`id` INTEGER NOT NULL, `title` TEXT, `fact` REAL, `plan` REAL, `percent` INTEGER NOT NULL, `lastFact` REAL NOT NULL, `factValue` TEXT, `lastPlan` REAL, `modified` INTEGER, `rskrUser` TEXT, `newMeasurement` TEXT, `indicator_id` INTEGER NOT NULL, `indicator_title` TEXT, `object_job_type_id` INTEGER NOT NULL, `object_job_type_title` TEXT, `system_id` INTEGER, `system_title` TEXT, `stage_indicatorsid` INTEGER, `stage_indicatorstitle` TEXT, `object_id` INTEGER, `object_title` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("INSERT INTO indicator_plan_temp (id,title,fact,`plan`,percent,lastFact, factValue, lastPlan, modified, rskrUser, newMeasurement,indicator_id,indicator_title,object_job_type_id,object_job_type_title,system_id,system_title,stage_indicatorsid,stage_indicatorstitle,object_id,object_title) SELECT id,title,fact,`plan`,percent,lastFact, factValue, lastPlan, modified, rskrUser, newMeasurement,indicator_id,indicator_title,object_job_type_id,object_job_type_title,system_id,system_title,stage_indicatorsid,stage_indicatorstitle,object_id,object_title FROM indicator_plan_table ")
            database.execSQL("DROP TABLE indicator_plan_table;")
            // The rename happens after the drop, so the copy takes the original table name that
            // the rest of the schema refers to.
            database.execSQL("ALTER TABLE 'indicator_plan_temp' RENAME TO 'indicator_plan_table';")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * The column is nullable with no default, so existing bind_object_technology rows read
     * inactive as NULL.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `bind_object_technology_table`  ADD COLUMN inactive INTEGER")
        }
    }

    /**
     * isUpdated has DEFAULT 1, so every existing address row reads 1 as soon as the column is
     * added, while lastSynchronizeDate starts as NULL.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN isUpdated INTEGER DEFAULT 1")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastSynchronizeDate INTEGER")
        }
    }

    /**
     * Adds the object_technology id and title pair; both read NULL on existing indicator plans.
     */
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `indicator_plan_table`  ADD COLUMN object_technology_id INTEGER")
            database.execSQL("ALTER TABLE `indicator_plan_table`  ADD COLUMN object_technology_title TEXT")
        }
    }

    /**
     * Rebuilds psd_table and smeta_table with the same create, copy, drop and rename steps as
     * MIGRATION_6_7. The id column becomes INTEGER PRIMARY KEY AUTOINCREMENT and the partname
     * columns become nullable. Copied rows keep their ids, and with AUTOINCREMENT new ids continue
     * above the largest id the table has held.
     */
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `psd_table_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUrl` TEXT, `dirUrl` TEXT, `title` TEXT, `fileSize` INTEGER NOT NULL, `modified` INTEGER, `comment` TEXT, `objectId` INTEGER, `partname_partNum` TEXT, `partname_title` TEXT)")
            // fileSize is NOT NULL in the new table, so a source row with a NULL fileSize makes
            // this copy fail.
            database.execSQL("INSERT INTO psd_table_temp (id, fileUrl, dirUrl, title,fileSize,modified,comment,objectId,partname_partNum,partname_title) SELECT id, fileUrl, dirUrl, title,fileSize,modified,comment,objectId,partname_partNum,partname_title FROM psd_table")
            database.execSQL("DROP TABLE psd_table;")
            database.execSQL("ALTER TABLE 'psd_table_temp' RENAME TO 'psd_table';")

            database.execSQL("CREATE TABLE IF NOT EXISTS `smeta_table_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUrl` TEXT, `dirUrl` TEXT, `title` TEXT, `fileSize` INTEGER NOT NULL, `modified` INTEGER, `comment` TEXT, `objectId` INTEGER, `partname_partNum` TEXT, `partname_title` TEXT)")
            database.execSQL("INSERT INTO smeta_table_temp (id, fileUrl, dirUrl, title,fileSize,modified,comment,objectId,partname_partNum,partname_title) SELECT id, fileUrl, dirUrl, title,fileSize,modified,comment,objectId,partname_partNum,partname_title FROM smeta_table")
            database.execSQL("DROP TABLE smeta_table;")
            database.execSQL("ALTER TABLE 'smeta_table_temp' RENAME TO 'smeta_table';")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * qControlLinkText is nullable TEXT, so existing stages start with NULL.
     */
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `stage_table`  ADD COLUMN qControlLinkText TEXT")
        }
    }

    /**
     * The default values are formatted into the SQL text when the migration runs, so each new
     * column gets a fixed number taken from the current preferences. For example, if
     * lastSynchronizedPhotoDate has a timeInMillis of 1000, the statement ends with DEFAULT 1000
     * and every existing address row reads 1000.
     */
    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The ?: 0L fallback makes the default 0 rather than NULL when the preference is
            // unset.
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastUserCheckSynchronize INTEGER DEFAULT ${preferences.lastSynchronizedUserCheckDate?.timeInMillis ?: 0L}")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastSynchronizePhotoDate INTEGER DEFAULT ${preferences.lastSynchronizedPhotoDate?.timeInMillis ?: 0L}")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastSynchronizeAcceptDate INTEGER DEFAULT ${preferences.lastSynchronizedAcceptDate?.timeInMillis ?: 0L}")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastSynchronizePlanUpdateDate INTEGER DEFAULT ${preferences.lastSynchronizedPlanUpdateDate?.timeInMillis ?: 0L}")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastSynchronizeSystemStatusDate INTEGER DEFAULT ${preferences.lastSynchronizedSystemStatusDate?.timeInMillis ?: 0L}")
        }
    }

    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // lastFullUploadSynchronizeDate takes its default from
            // lastSynchronizedSystemStatusDate. The value is fixed when the migration runs, with 0
            // when that preference is null, as in MIGRATION_12_13.
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastFullUploadSynchronizeDate INTEGER DEFAULT ${preferences.lastSynchronizedSystemStatusDate?.timeInMillis ?: 0L}")

            database.execSQL("ALTER TABLE `check_photo_table`  ADD COLUMN photoStageVerification TEXT")

        }
    }

    /**
     * Makes no schema change; it only opens ManualUploadActivity while the upgrade runs. Android
     * requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that is not an
     * Activity.
     */
    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {

            ContextProvider().also { context ->

                val manualPhotoUpload = Intent(context.value, ManualUploadActivity::class.java)
                manualPhotoUpload.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.value.startActivity(manualPhotoUpload)


            }
        }
    }

    /**
     * Adds lastChangeDate, then starts an Rx chain over all addresses. The chain maps them with
     * AddressListMapper using the preferences provider, then flat-maps them with StageFetchMapper
     * using the database provider. The chain is only subscribed: the empty two-argument callback
     * ignores both the resulting list and any error, and nothing in migrate uses its outcome.
     */
    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("ALTER TABLE `work_type_on_object_table`  ADD COLUMN lastChangeDate INTEGER")

            // The addresses are read through the DAO of the provider's value, not through the
            // SupportSQLiteDatabase passed to migrate.
            DatabaseProvider().also { dbProvider ->
                PreferencesProvider().also { preferencesProvider ->
                   dbProvider.value.addressDao()
                        .getAddresses()
                        .map(AddressListMapper(preferencesProvider))
                        .flatMap(StageFetchMapper(dbProvider))
                        .applySchedulersSingle()
                        .subscribe { someList, t -> }
                }
            }

        }
    }

    /**
     * Adds deleted flags with DEFAULT 0, so existing statuses, reasons, bindings and system
     * statuses all read 0. It also adds the nullable rskrName and oldMeasurement columns and
     * creates modify_plan_table, then opens RskrActivity.
     */
    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("ALTER TABLE `statuses_table`  ADD COLUMN statusDeleted INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE `cause_of_failure`  ADD COLUMN reasonDeleted INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE `bindings_table`  ADD COLUMN state_works_on_system_statusDeleted INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE `bindings_table`  ADD COLUMN case_failure_reasonDeleted INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE `bindings_table`  ADD COLUMN rskrName TEXT")
            database.execSQL("ALTER TABLE `system_status_table`  ADD COLUMN status_statusDeleted INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE `system_status_table`  ADD COLUMN reson_reasonDeleted INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE `indicator_plan_table`  ADD COLUMN oldMeasurement TEXT")

            database.execSQL("CREATE TABLE IF NOT EXISTS `modify_plan_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `idev` TEXT, `newVal` TEXT, `modDate` INTEGER, `user` TEXT, `unitText` TEXT, `modified` INTEGER, `objectId` INTEGER, `idplan_id` INTEGER, `idplan_title` TEXT, PRIMARY KEY(`id`))")

            ContextProvider().also { context ->

                val rskrActivity = Intent(context.value, RskrActivity::class.java)
                rskrActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.value.startActivity(rskrActivity)


            }
        }
    }

    /**
     * Creates two room type tables. IF NOT EXISTS leaves any existing table with the same name as
     * it is.
     */
    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `room_type_table` (`id` INTEGER NOT NULL, `shortName` TEXT, `systems` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `indicators_room_type_table` (`id` INTEGER NOT NULL, `system_id` INTEGER, `system_title` TEXT, `title` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * Adds lastPhotoSynchronizeDate, then runs all addresses through AddressListMapper and
     * AddressFlagMapper. subscribe() is called with no callbacks, so the mapped list is dropped.
     */
    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastPhotoSynchronizeDate INTEGER")

            DatabaseProvider().also { dbProvider ->
                PreferencesProvider().also { preferencesProvider ->
                    dbProvider.value.addressDao()
                        .getAddresses()
                        .map(AddressListMapper(preferencesProvider))
                        .map(AddressFlagMapper(dbProvider))
                        .applySchedulersSingle()
                        .subscribe()
                }
            }
        }
    }

    /**
     * Creates local_flat_document, adds imageCreateDate and empties control_plan_table between
     * BEGIN and COMMIT. It then repeats the address flag refresh from MIGRATION_18_19.
     */
    val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `local_flat_document` (`idObject` INTEGER NOT NULL, `idFlat` INTEGER, `idDocument` INTEGER NOT NULL,  `status` INTEGER NOT NULL,  PRIMARY KEY(`idDocument`))")
            database.execSQL("ALTER TABLE `check_photo_table`  ADD COLUMN imageCreateDate INTEGER")
            // A DELETE with no WHERE clause removes every control plan row but keeps the table.
            database.execSQL("DELETE FROM `control_plan_table`")
            database.execSQL("COMMIT;")

            // A Single's two-argument callback runs on both success and error, so
            // UpdateCompleteEvent is posted on the default EventBus either way once the chain
            // ends.
            DatabaseProvider().also { dbProvider ->
                PreferencesProvider().also { preferencesProvider ->
                    dbProvider.value.addressDao()
                        .getAddresses()
                        .map(AddressListMapper(preferencesProvider))
                        .map(AddressFlagMapper(dbProvider))
                        .applySchedulersSingle()
                        .subscribe { someList, t ->
                            EventBus.getDefault().post(UpdateCompleteEvent())
                        }
                }
            }
        }
    }

    /**
     * SQLite accepts a NOT NULL column added by ALTER TABLE only if it has a non-null default, so
     * DEFAULT '' is what gives existing photo rows a value here.
     */
    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `check_photo_table`  ADD COLUMN linkFileName TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * stageType is NOT NULL DEFAULT 0, so existing stages get 0, while the other four added
     * columns start as NULL. After COMMIT, updateStage54version is set to false and RskrActivity
     * is opened.
     */
    val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `check_result_table`  ADD COLUMN contractor_id INTEGER")
            database.execSQL("ALTER TABLE `check_result_table`  ADD COLUMN contractor_title TEXT")
            database.execSQL("ALTER TABLE `stage_table`  ADD COLUMN stageType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `user_table`  ADD COLUMN login TEXT")
            database.execSQL("ALTER TABLE `accept_fact_table`  ADD COLUMN verificationId TEXT")
            database.execSQL("COMMIT;")
            
            ContextProvider().also { context ->
                preferences.updateStage54version = false

                val rskrActivity = Intent(context.value, RskrActivity::class.java)
                rskrActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.value.startActivity(rskrActivity)
            }
        }
    }

    /**
     * Adds sortOrder, which is NULL for existing checks, sets updateCheck56version to false and
     * opens RskrActivity.
     */
    val MIGRATION_22_23 = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `check_table`  ADD COLUMN sortOrder INTEGER")

            database.execSQL("COMMIT;")

            ContextProvider().also { context ->
                preferences.updateCheck56version = false

                val rskrActivity = Intent(context.value, RskrActivity::class.java)
                rskrActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.value.startActivity(rskrActivity)
            }
        }
    }

    /**
     * Creates notification_type_table and notification_table. notification_type_id and
     * notification_type_title are nullable, so a notification row can exist without a type.
     */
    val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `notification_type_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subject` TEXT NOT NULL, `action` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `created` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `subjectIds` TEXT NOT NULL, `notification_type_id` INTEGER, `notification_type_title` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * Makes the schema changes first and then runs the address flag refresh. Here the
     * updateKvol61version reset and the RskrActivity launch sit inside the chain's callback, so
     * they happen only after the chain ends, whether it succeeds or fails.
     */
    val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `kvol_table` (`id` INTEGER NOT NULL, `kvol` REAL, `sortOrder` INTEGER, `stage_id` INTEGER, `stage_title` TEXT, `technology_id` INTEGER, `technology_title` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastSynchronizeBindObjectTechnology INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastSynchronizeWorktypeOnObject INTEGER")
            database.execSQL("ALTER TABLE `stage_table`  ADD COLUMN technology_techValue TEXT")
            database.execSQL("ALTER TABLE `indicator_stage_table`  ADD COLUMN stage_value TEXT")
            database.execSQL("ALTER TABLE `stage_short_table`  ADD COLUMN value TEXT")
            database.execSQL("ALTER TABLE `indicator_plan_table`  ADD COLUMN object_system_id INTEGER")
            database.execSQL("ALTER TABLE `indicator_plan_table`  ADD COLUMN object_system_title TEXT")
            database.execSQL("ALTER TABLE `indicator_stage_table`  ADD COLUMN indicatorType INTEGER")
            database.execSQL("COMMIT;")

            // The chain reads addresses through the DAO of the provider's value rather than
            // through the database passed to migrate.
            DatabaseProvider().also { dbProvider ->
                PreferencesProvider().also { preferencesProvider ->
                    dbProvider.value.addressDao()
                        .getAddresses()
                        .map(AddressListMapper(preferencesProvider))
                        .map(AddressFlagMapper(dbProvider))
                        .applySchedulersSingle()
                        .subscribe { someList, t ->
                            ContextProvider().also { context ->
                                preferences.updateKvol61version = false

                                val rskrActivity =
                                    Intent(context.value, RskrActivity::class.java)
                                rskrActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.value.startActivity(rskrActivity)
                            }
                        }
                }
            }
        }
    }

    /**
     * Makes no schema change. It repeats the updateKvol61version reset and RskrActivity launch
     * from MIGRATION_24_25 at once. An upgrade from 24 passes through both, so this launch happens
     * right away while the launch in MIGRATION_24_25 waits for its chain.
     */
    val MIGRATION_25_26 = object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            ContextProvider().also { context ->
                preferences.updateKvol61version = false

                val rskrActivity =
                    Intent(context.value, RskrActivity::class.java)
                rskrActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.value.startActivity(rskrActivity)
            }
        }
    }

    /**
     * Adds nullable drains and heaterSections columns to address_table, sets
     * updateAddress62version to false and opens RskrActivity.
     */
    val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN drains INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN heaterSections INTEGER")
            database.execSQL("COMMIT;")

            ContextProvider().also { context ->
                preferences.updateAddress62version = false

                val rskrActivity =
                    Intent(context.value, RskrActivity::class.java)
                rskrActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.value.startActivity(rskrActivity)
            }
        }
    }

    /**
     * isShow is NOT NULL DEFAULT 0, so every existing notification gets 0. After COMMIT, all
     * notifications from appDao().getAllNotification() go through NotificationFlagMapper, and the
     * empty callback ignores both the result and any error.
     */
    val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN entrances INTEGER")
            database.execSQL("ALTER TABLE `notification_table`  ADD COLUMN isShow INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `system_table`  ADD COLUMN number INTEGER")
            database.execSQL("COMMIT;")
            DatabaseProvider().also { dbProvider ->
                dbProvider.value.appDao()
                    .getAllNotification()
                    .map(NotificationFlagMapper(dbProvider))
                    .applySchedulersSingle()
                    .subscribe { someList, t -> }
            }
        }
    }

    /**
     * Adds a batch of nullable columns to the address, district, user, work type and help tables
     * and creates four tables, all inside one BEGIN and COMMIT block.
     */
    val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN manCompany TEXT")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN series TEXT")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN year INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN floors INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN elevators INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN flatsResidental INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN flatsNonResidental INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN areaResidental INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN areaNonResidental INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN comission TEXT")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN region_id INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN region_title TEXT")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN region_districtId INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN district_fullName TEXT")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN needUpload INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN lastSynchronizeObjectDate INTEGER")
            database.execSQL("ALTER TABLE `address_table`  ADD COLUMN rskrid INTEGER")
            database.execSQL("ALTER TABLE `district_table`  ADD COLUMN districtId INTEGER")
            database.execSQL("ALTER TABLE `user_table`  ADD COLUMN role TEXT")
            database.execSQL("ALTER TABLE `user_table`  ADD COLUMN roleType TEXT")
            database.execSQL("ALTER TABLE `work_type_on_object_table`  ADD COLUMN object_system_id INTEGER")
            database.execSQL("ALTER TABLE `work_type_on_object_table`  ADD COLUMN object_system_title TEXT")
            database.execSQL("ALTER TABLE `help_table`  ADD COLUMN type TEXT")
            database.execSQL("ALTER TABLE `help_table`  ADD COLUMN fileVersion TEXT")
            database.execSQL("CREATE TABLE IF NOT EXISTS `area_table` (`id` INTEGER NOT NULL, `title` TEXT, `fullName` TEXT, PRIMARY KEY(`id`))")
            // exec_documentation_table is keyed by title, so two documents with the same title
            // cannot both be stored; archive_documentation_table below follows the same rule.
            database.execSQL("CREATE TABLE IF NOT EXISTS `exec_documentation_table` (`comment` TEXT, `date` INTEGER, `docType` INTEGER, `docTypeName` TEXT, `fileSize` INTEGER, `title` TEXT NOT NULL, `url` TEXT, `version` TEXT, `objectId` INTEGER, PRIMARY KEY(`title`))")
            // flat_doc_table requires dir, file, docType, approved, objectId and flat_id; every
            // other column may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `flat_doc_table` (`id` INTEGER NOT NULL, `finishDate` INTEGER, `dir` TEXT NOT NULL, `file` TEXT NOT NULL, `docType` INTEGER NOT NULL, `approved` INTEGER NOT NULL, `created` INTEGER, `isChanged` INTEGER, `objectId` INTEGER NOT NULL, `system_id` INTEGER, `system_title` TEXT, `flat_id` INTEGER NOT NULL, `flat_number` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `archive_documentation_table` (`comment` TEXT, `date` INTEGER, `docType` INTEGER, `docTypeName` TEXT, `fileSize` INTEGER, `title` TEXT NOT NULL, `url` TEXT, `version` TEXT, `objectId` INTEGER, `groupTitle` TEXT, PRIMARY KEY(`title`))")
            database.execSQL("COMMIT;")

            // Sets updateAddress62version to false again, the same flag that MIGRATION_26_27
            // clears.
            preferences.updateAddress62version = false

            // Uses the context imported from the data package directly rather than a
            // ContextProvider value, and still adds FLAG_ACTIVITY_NEW_TASK before starting
            // RskrActivity.
            val rskrActivity =
                Intent(context, RskrActivity::class.java)
            rskrActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(rskrActivity)
        }
    }

    /**
     * An empty step with no schema or data change. Its only effect is to give Room a link from 29
     * to 30, so upgrades across that version still find a path.
     */
    val MIGRATION_29_30 = object : Migration(29, 30) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    /**
     * Adds nullable lon and lat columns to system_status_table and upload columns to two tables,
     * then opens RskrActivity without changing any preference flag.
     */
    val MIGRATION_30_31 = object : Migration(30, 31) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `system_status_table` ADD COLUMN lon REAL")
            database.execSQL("ALTER TABLE `system_status_table` ADD COLUMN lat REAL")
            database.execSQL("ALTER TABLE `work_type_on_object_table` ADD COLUMN upload INTEGER")
            database.execSQL("ALTER TABLE `bind_object_technology_table` ADD COLUMN upload INTEGER")
            database.execSQL("COMMIT;")

            val rskrActivity =
                Intent(context, RskrActivity::class.java)
            rskrActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(rskrActivity)
        }
    }

    /**
     * deletePhoto is NOT NULL DEFAULT 0 on both tables that receive it, so existing rows get 0.
     * Every other added column starts as NULL. doc_types_table is created empty.
     */
    val MIGRATION_31_32 = object : Migration(31, 32) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `doc_types_table` (`id` INTEGER NOT NULL, `title` TEXT, `rskrid` INTEGER, PRIMARY KEY(`id`))")
            database.execSQL("ALTER TABLE `template_table` ADD COLUMN doc_type_id INTEGER")
            database.execSQL("ALTER TABLE `template_table` ADD COLUMN doc_type_title TEXT")
            database.execSQL("ALTER TABLE `check_result_table` ADD COLUMN deletePhoto INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `work_type_on_object_table` ADD COLUMN deletePhoto INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `generate_doc_table` ADD COLUMN dogovor TEXT")
            database.execSQL("ALTER TABLE `generate_doc_table` ADD COLUMN system TEXT")
            database.execSQL("ALTER TABLE `system_status_table` ADD COLUMN upload INTEGER")
            database.execSQL("ALTER TABLE `accept_fact_table` ADD COLUMN upload INTEGER")
            database.execSQL("ALTER TABLE `generate_doc_table` ADD COLUMN objectSystemId INTEGER")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * location_table's primary key is the pair (user_id, user_title), not id. Each such pair can
     * therefore hold at most one row, and id values may repeat.
     */
    val MIGRATION_32_33 = object : Migration(32, 33) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `location_table` (`id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `created` INTEGER, `isCurrent` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_title` TEXT NOT NULL, PRIMARY KEY(`user_id`, `user_title`))")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * customUsers is nullable TEXT, so existing addresses start with NULL.
     */
    val MIGRATION_33_34 = object : Migration(33, 34) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `address_table` ADD COLUMN customUsers TEXT")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * Adds a nullable upload column to four more tables, matching the upload columns added in
     * MIGRATION_30_31 and MIGRATION_31_32.
     */
    val MIGRATION_34_35 = object : Migration(34, 35) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `indicator_plan_table` ADD COLUMN upload INTEGER")
            database.execSQL("ALTER TABLE `check_table` ADD COLUMN upload INTEGER")
            database.execSQL("ALTER TABLE `check_photo_table` ADD COLUMN upload INTEGER")
            database.execSQL("ALTER TABLE `check_result_table` ADD COLUMN upload INTEGER")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * bindings_table receives the same nullable upload column; existing bindings read NULL.
     */
    val MIGRATION_35_36 = object : Migration(35, 36) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `bindings_table` ADD COLUMN upload INTEGER")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * initValue is nullable, so existing indicators start with NULL.
     */
    val MIGRATION_36_37 = object : Migration(36, 37) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("ALTER TABLE `indicator_table` ADD COLUMN initValue TEXT")
            database.execSQL("COMMIT;")
        }
    }

    /**
     * Creates document, status and archive tables and extends the system, bindings and doc type
     * tables. rskr_doc_table is keyed by its TEXT uid, while its id column is nullable and not
     * unique.
     */
    val MIGRATION_37_38 = object : Migration(37, 38) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("BEGIN TRANSACTION;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `document_status_table` (`docId` INTEGER NOT NULL, `dateEdit` INTEGER, `comment` TEXT, `userId` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `docStatusId` INTEGER NOT NULL, PRIMARY KEY(`docId`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `rskr_doc_table` (`id` INTEGER, `barcode` TEXT, `docIdRscr` INTEGER NOT NULL, `docStatus` INTEGER NOT NULL, `docType` INTEGER NOT NULL, `docVid` INTEGER NOT NULL, `linkRskr` TEXT, `addressObject` INTEGER NOT NULL, `rskrContractWork` TEXT, `uid` TEXT NOT NULL, `localPath` TEXT, `docTypeTitle` TEXT, `docVidTitle` TEXT, `docStatusTitle` TEXT, PRIMARY KEY(`uid`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `doc_status_dictionary_table` (`id` INTEGER NOT NULL, `title` TEXT, `docVid` INTEGER, `docTypeid` INTEGER, `docTypetitle` TEXT, `allowedInMobile` INTEGER, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `doc_vid_table` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("ALTER TABLE `system_table` ADD COLUMN rskrid INTEGER")
            database.execSQL("ALTER TABLE `bindings_table` ADD COLUMN rskrid TEXT")
            database.execSQL("ALTER TABLE `bindings_table` ADD COLUMN downloadArchive INTEGER")
            database.execSQL("ALTER TABLE `doc_types_table` ADD COLUMN statusChangingAllowed INTEGER")
            // check_photo_table_archive is keyed by extPhotoId and requires linkFileName without a
            // default, so every insert must supply both.
            database.execSQL("CREATE TABLE IF NOT EXISTS `check_photo_table_archive` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `fkrFlat` INTEGER NOT NULL, `entrance` INTEGER NOT NULL, `floor` INTEGER NOT NULL, `verificationResult` TEXT, `mainPhoto` INTEGER NOT NULL, `extPhotoId` TEXT NOT NULL, `created` INTEGER NOT NULL, `verificationPhotoBeforeId` TEXT, `photoType` INTEGER NOT NULL, `userObject` INTEGER, `imageCreateDate` INTEGER, `path` TEXT, `checkResultId` INTEGER, `fileId` TEXT, `objectName` TEXT, `latitude` REAL, `longitude` REAL, `modified` INTEGER, `rskrUser` TEXT, `userId` INTEGER, `objectJobTypeId` INTEGER, `photoStageVerification` TEXT, `linkFileName` TEXT NOT NULL, `upload` INTEGER, PRIMARY KEY(`extPhotoId`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `bind_object_technology_table_archive` (`id` INTEGER NOT NULL, `title` TEXT, `technology` INTEGER, `objectSystemId` INTEGER, `modified` INTEGER, `userObject` INTEGER, `inactive` INTEGER, `upload` INTEGER, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `indicator_plan_table_archive` (`id` INTEGER NOT NULL, `title` TEXT, `fact` REAL, `plan` REAL, `indicatorOld` INTEGER, `objectJob` INTEGER, `systems` INTEGER, `stageIndicator` INTEGER, `percent` INTEGER NOT NULL, `lastFact` REAL NOT NULL, `factValue` TEXT, `lastPlan` REAL, `oldMeasurement` TEXT, `modified` INTEGER, `userObject` INTEGER, `rskrUser` TEXT, `newMeasurement` TEXT, `objectTechnologyOld` INTEGER, `objectSystem` INTEGER, `upload` INTEGER, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `work_type_on_object_table_archive` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `flag` INTEGER NOT NULL, `stage` INTEGER, `technology` INTEGER, `modified` INTEGER, `userObject` INTEGER, `percent` REAL, `kvol` REAL NOT NULL, `acceptValue` REAL, `lastChangeDate` INTEGER, `objectSystem` INTEGER, `upload` INTEGER, `deletePhoto` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // archive_table is keyed by objectSystemId, so each objectSystemId value has at most
            // one row; id and objectId are required but not unique.
            database.execSQL("CREATE TABLE IF NOT EXISTS `archive_table` (`objectSystemId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `title` TEXT, `archivationDate` INTEGER, `archived` INTEGER, `upload` INTEGER, `isDelete` INTEGER, `isNew` INTEGER, PRIMARY KEY(`objectSystemId`))")
            database.execSQL("COMMIT;")
        }
    }
}

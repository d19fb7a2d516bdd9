/*
 * After Room's auto-migration, clears the stored synchronize dates in preferences at once and on
 * every address asynchronously, so onPostMigrate returns before the addresses are rewritten.
 */
package com.belderex.technicalsupervision.db

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.UpdateDatabaseEvent
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.rx.applySchedulersSingle
import org.greenrobot.eventbus.EventBus

class DeleteOldColumn40 : AutoMigrationSpec {

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        super.onPostMigrate(db)
        val preferences: Preferences by PreferencesProvider()
        val database: TechnicalSupervisionDatabase by DatabaseProvider()

        preferences.lastSynchronizeDate = null
        preferences.lastSynchronizeCalendarDate = null

        // Uses the database from DatabaseProvider, not the migrating db handle, to clear each
        // address's date and save the list back; the two-argument subscribe runs on success or on
        // error, so UpdateDatabaseEvent is posted either way.
        database.addressDao().getAddresses()
            .map { list ->
                for (i in list) {
                    i.lastSynchronizeDate = null
                }
                database.addressDao().updateAddressList(ArrayList(list))
            }
            .applySchedulersSingle()
            .subscribe { _, _ -> EventBus.getDefault().post(UpdateDatabaseEvent()) }
    }
}

/*
 * Reads, writes and deletes system_status rows through Room, and fills each loaded row's reason
 * and status fields from lookup queries on appDao(). The list readers fetch raw rows with a *Old
 * query, then pass each row through fillFields (reactive) or an inline loop (blocking), so callers
 * get entities with reasonTitle, statusTitle, statusColor and the deleted flags set. Writes go
 * through insertSystemStatusList with REPLACE, and updateSystemStatus reports success by comparing
 * the number of returned row ids with the input size.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.di.DatabaseProvider
import io.reactivex.Single

@Dao
interface SystemStatusDao {

    @Query("DELETE FROM system_status")
    fun deleteSystemStatus()

    @Query("DELETE FROM system_status WHERE system_object_id = :objectId")
    fun deleteSystemStatusForObject(objectId: Int)

    @Query("DELETE FROM system_status WHERE binding_id in (:bindingIds)")
    fun deleteSystemStatusWithBindIds(bindingIds: ArrayList<Int>)

    /**
     * Removes only rows flagged is_upload = 1 and leaves unflagged ones.
     */
    @Query("DELETE FROM system_status WHERE is_upload = 1")
    fun deleteSystemStatusWithParam()

    @Delete
    fun deleteCurrentSystemStatus(model: SystemStatus)

    @Query("SELECT * FROM system_status")
    fun getSystemStatusOld(): Single<List<SystemStatus>>

    @Query("SELECT * FROM system_status WHERE system_object_id = :id")
    fun getSystemStatusForObjectOld(id: Int): Single<List<SystemStatus>>

    fun getSystemStatusForObject(id: Int): Single<List<SystemStatus>> {
        // Each row is looked up on its own. flatMap merges the results as each lookup finishes, so
        // the list order can differ from the query's order. An empty query result gives an empty
        // list.
        val systemStatuses = getSystemStatusForObjectOld(id).flattenAsFlowable { x -> x }.flatMap { fillFields(it).toFlowable() }

        return systemStatuses.toList()
    }

    @Query("SELECT * FROM system_status WHERE is_upload = :upload and system_object_id = :objectId")
    fun getSystemStatusForUpload(upload: Boolean, objectId: Int): Single<List<SystemStatus>>

    // Fills the reason and status fields from their lookup tables
    @Transaction
    fun fillFields(st: SystemStatus): Single<SystemStatus> {
        // A new DatabaseProvider is made on each call, and both lookups below go through its
        // value's appDao().
        val database = DatabaseProvider()
        return Single.just(st).flatMap { systemStatus ->
            database.value.appDao().getCauseOfFailureForId(systemStatus.reasonId ?: 0).map { list -> systemStatus.apply {
                reasonTitle = list.firstOrNull()?.title
                reasonDeleted = list.firstOrNull()?.reasonDeleted
            } }
        }.flatMap { systemStatus -> database.value.appDao().getStatusForId(systemStatus.statusId ?: 0).map { statusList -> systemStatus.apply {
            statusColor = statusList.firstOrNull()?.color
            statusTitle = statusList.firstOrNull()?.title
            statusDeleted = statusList.firstOrNull()?.statusDeleted
        } } }
    }

    fun getSystemStatusForSystemObject(id: Int): Single<List<SystemStatus>> {
        val systemStatuses = getSystemStatusForSystemObjectOld(id).flattenAsFlowable { x -> x }.flatMap { fillFields(it).toFlowable() }

        return systemStatuses.toList()
    }

    fun getSystemStatusForSystemObjectNotReactive(id: Int): List<SystemStatus> {
        val database = DatabaseProvider()
        val systemStatus = getSystemStatusForSystemObjectNotReactiveOld(id)

        // Runs two blocking lookups per row and changes each entity in place. A missing reason or
        // status row sets its fields to null.
        systemStatus.forEach {
            val reason = database.value.appDao().getCauseOfFailureForIdNotReactive(it.reasonId ?: 0).firstOrNull()
            val status = database.value.appDao().getStatusesNotReactive(it.statusId ?: 0).firstOrNull()

            it.reasonTitle = reason?.title
            it.reasonDeleted = reason?.reasonDeleted
            it.statusColor = status?.color
            it.statusDeleted = status?.statusDeleted
            it.statusTitle = status?.title
        }

        return systemStatus
    }

    @Query("SELECT * FROM system_status WHERE system_object_id = :id")
    fun getSystemStatusForSystemObjectNotReactiveOld(id: Int): List<SystemStatus>

    @Query("SELECT * FROM system_status WHERE system_object_id = :id")
    fun getSystemStatusForSystemObjectOld(id: Int): Single<List<SystemStatus>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSystemStatusList(list: List<SystemStatus>): List<Long>

    fun updateSystemStatus(item: SystemStatus): Boolean {
        return updateSystemStatus(ArrayList<SystemStatus>().apply {
            add(item)
        })
    }

    fun updateSystemStatus(list: ArrayList<SystemStatus>?): Boolean {
        if (list == null) return true
        // Each inserted item yields one row id, so 3 items giving 3 ids returns true. An empty
        // list gives 0 and 0, which is also true.
        val result = insertSystemStatusList(list)
        return list.size == result.size
    }
}

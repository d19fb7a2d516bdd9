/*
 * Stores and queries check_result rows through Room. Most reads filter on bind_id, which callers
 * pass as an object or address id, and sort by date_check or system_id. Inserts use REPLACE, so a
 * row with an existing key is overwritten. The filtered deletes remove only rows with resultFlagId
 * 0, photoCount 0 and an empty comment, leaving rows that carry entered data. updateCheckResult
 * returns true for a null list or when the insert returned one id per row.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belderex.technicalsupervision.data.CheckResult
import io.reactivex.Single
import java.util.Calendar

@Dao
interface CheckResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCheckResultList(listCheckResult: ArrayList<CheckResult>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCheckResult(checkResult: CheckResult): Long

    @Query("SELECT * FROM check_result WHERE check_result.bind_id = :objectId AND bind_id IS NOT NULL ORDER BY system_id ASC")
    fun getCheckResultOrderedBySystem(objectId: Int): Single<List<CheckResult>>

    @Query("SELECT * FROM check_result WHERE check_result.bind_id = :objectId AND isPhotoAdded = 0 AND bind_id IS NOT NULL ORDER BY date_check ASC")
    fun getCheckResultForObjectWithoutPhoto(objectId: Int): Single<List<CheckResult>>

    @Query("SELECT * FROM check_result WHERE check_result.bind_id = :objectId AND bind_id IS NULL ORDER BY date_check ASC")
    fun getCheckResultForManualUpload(objectId: Int, lastSynchronizeCalendarDate: Calendar? = null, resultFlagId: Int): Single<List<CheckResult>>

    @Query("SELECT * FROM check_result WHERE check_result.system_id = :systemId AND check_result.contractor_id = :contractorId AND bind_id = :objectId AND isPhotoAdded = 0 ORDER BY date_check ASC")
    fun getCheckResultForSPPWithoutPhoto(contractorId: Int, systemId: Int, objectId: Int): Single<List<CheckResult>>

    @Query("SELECT * FROM check_result WHERE isUpload = :upload AND bind_id = :objectId ORDER BY date_check ASC")
    fun getCheckResultForUpload(upload: Boolean, objectId: Int): Single<List<CheckResult>>

    @Query("SELECT * FROM check_result")
    fun getCheckResult(): Single<List<CheckResult>>

    /**
     * A sync_id of 0 and one of NULL both match, so a row is picked up whichever of the two its
     * writer stored.
     */
    @Query("SELECT * FROM check_result WHERE ((sync_id = 0 OR sync_id IS NULL) AND bind_id = :addressId)")
    fun getCheckResultForAddress(addressId: Int): Single<List<CheckResult>>

    @Query("DELETE FROM check_result")
    fun deleteCheckResult()

    /**
     * The String binds as a single value, so the IN list holds one id; unlike the other filtered
     * deletes, this one also requires quantity 0.
     */
    @Query("DELETE FROM check_result WHERE bind_id IN (:id) AND resultFlagId = 0 AND comment = '' AND photoCount = 0 AND quantity = 0")
    fun deleteOldUserCheckResult(id: String)

    @Query("SELECT * FROM check_result WHERE generatedId = :generatedId")
    fun getCheckResultForPhoto(generatedId: String): CheckResult

    /**
     * Uses the same filter as deleteCheckResultForObject; an empty id list deletes nothing.
     */
    @Query("DELETE FROM check_result WHERE resultFlagId = 0 AND photoCount = 0 AND comment = '' AND bind_id in (:id)")
    fun deleteCheckResultForWorkType(id: ArrayList<Int>)

    @Query("DELETE FROM check_result WHERE resultFlagId = 0 AND photoCount = 0 AND comment = '' AND bind_id in (:id)")
    fun deleteCheckResultForObject(id: ArrayList<Int>)

    /**
     * Ordering by date_check with LIMIT 1 returns the date from the earliest BUILD row, so the
     * list holds at most one Calendar and is empty when no row matches.
     */
    @Query("SELECT date_planned_end FROM check_result WHERE bind_id = :objectId AND bind_id IS NOT NULL AND object_stage LIKE \"BUILD\" ORDER BY date_check ASC LIMIT 1")
    fun getEditDateForObject(objectId: Int): Single<List<Calendar>>

    /**
     * Blocking lookup that returns every row with this generatedId, whereas getCheckResultForPhoto
     * returns a single row.
     */
    @Query("SELECT * FROM check_result WHERE check_result.generatedId = :id")
    fun getUserChecksWithId(id: String): List<CheckResult>

    fun updateCheckResult(list: ArrayList<CheckResult>?): Boolean {
        list ?: return true
        val listLong = insertCheckResultList(list)
        return list.size == listLong.size
    }
}

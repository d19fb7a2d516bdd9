/*
 * Queries, inserts and deletes worktypes_on_objects rows through Room. Readers filter by system
 * object, by the in_actual and is_upload flags, and by whether the work type already has a
 * photocheck row for that object. Writes go through insertWorkTypeOnObjectList with REPLACE,
 * wrapped by updateWorkTypesOnObject, which reports success by comparing the returned row ids with
 * the input size.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import io.reactivex.Single

@Dao
interface WorktypesDao {

    @Query("SELECT * FROM worktypes_on_objects")
    fun getWorkTypesOnObject(): Single<List<WorkTypeOnObject>>

    @Query("SELECT * FROM worktypes_on_objects WHERE is_upload = :upload and system_object_id = :objectId")
    fun getWorkTypesOnObjectForUpload(upload: Boolean, objectId: Int): Single<List<WorkTypeOnObject>>

    /**
     * This is the in_actual = 0 counterpart of getWorkTypesOnObjectForBinding, which applies the
     * same photocheck exclusion to in_actual = 1 rows.
     */
    @Query("SELECT * FROM worktypes_on_objects WHERE system_object_id = :objectId and in_actual = 0 and work_type_id not in (select work_type_id from photocheck where system_object_id = :objectId)")
    fun getWorkTypesOnObjectForObjectWithoutPhoto(objectId: Int): Single<List<WorkTypeOnObject>>

    @Query("SELECT * FROM worktypes_on_objects WHERE id = :id")
    fun getWorkTypesOnObjectForIdNotReactive(id: Int): WorkTypeOnObject

    @Query("SELECT * FROM worktypes_on_objects WHERE system_object_id = :objectId and in_actual = 1")
    fun getWorkTypesOnObjectForObject(objectId: Int): Single<List<WorkTypeOnObject>>

    /**
     * Unlike the queries that exclude photos, this one ignores in_actual and keeps only rows whose
     * work type has a photocheck row for the same object.
     */
    @Query("SELECT * FROM worktypes_on_objects WHERE system_object_id = :id and work_type_id in (select work_type_id from photocheck where system_object_id = :id)")
    fun getWorkTypesForPhoto(id: Int): Single<List<WorkTypeOnObject>>

    @Query("SELECT * FROM worktypes_on_objects WHERE system_object_id = :id and in_actual = 1 and work_type_id not in (select work_type_id from photocheck where system_object_id = :id)")
    fun getWorkTypesOnObjectForBinding(id: Int): Single<List<WorkTypeOnObject>>

    /**
     * Takes several objects at once and treats an empty-string type_of_design_documentation the
     * same as null. Results come sorted by technological_order.
     */
    @Query("SELECT * FROM worktypes_on_objects WHERE system_object_id in (:objectId) and (type_of_design_documentation = '' or type_of_design_documentation is null) order by technological_order")
    fun getWorkTypesOnObjectForInactiveTech(objectId: ArrayList<Int>): Single<List<WorkTypeOnObject>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkTypeOnObjectList(list: List<WorkTypeOnObject?>): List<Long>

    @Query("DELETE FROM worktypes_on_objects")
    fun deleteWorkTypes()

    /**
     * Runs the same statement as deleteWorkTypes, so both clear the whole table.
     */
    @Query("DELETE FROM worktypes_on_objects")
    fun deleteAllWorkOnObjectTypes()

    @Query("DELETE FROM worktypes_on_objects WHERE system_object_id = :objectId")
    fun deleteAllWorkOnObjectTypesForObject(objectId: Int)

    @Delete
    fun deleteCurrentWorkOnObject(workTypeOnObject: WorkTypeOnObject)

    fun updateWorkTypesOnObject(list: ArrayList<WorkTypeOnObject>?): Boolean {
        if (list == null) return true
        // REPLACE overwrites a row with a conflicting key instead of failing, so each item yields
        // one id. A null list counts as success without touching the table.
        val result = insertWorkTypeOnObjectList(list)
        return list.size == result.size
    }

    fun updateWorkTypeOnObject(workTypeOnObject: WorkTypeOnObject): Boolean {
        return updateWorkTypesOnObject(ArrayList<WorkTypeOnObject>().apply { add(workTypeOnObject) })
    }
}

/*
 * Maintains archive tables tied to a binding id: work types on an object, technologies on an
 * object, indicator plans and photo checks. deleteArchiveForSPP clears the first three for one
 * binding with separate delete statements run in sequence. Each update method returns true at once
 * for an empty list without touching the database. Otherwise it returns true when the insert
 * returned as many row ids as rows passed in.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belderex.technicalsupervision.data.BindObjectTechnologyArchive
import com.belderex.technicalsupervision.data.IndicatorPlanArchive
import com.belderex.technicalsupervision.data.PhotoCheckArchive
import com.belderex.technicalsupervision.data.WorkTypeOnObjectArchive
import io.reactivex.Single

@Dao
interface ArchiveDao {

    @Query("DELETE FROM work_types_on_object WHERE work_types_on_object.addressObjectBindId = :bindingId")
    fun deleteWorktypeArchiveForBinding(bindingId: Int)

    @Query("DELETE FROM technology_on_object WHERE technology_on_object.bindingId = :bindingId")
    fun deleteAllBindingsObjectTechWithBindingId(bindingId: Int)

    @Query("DELETE FROM indicator_plan_table WHERE indicator_plan_table.bindingId = :bindingId")
    fun deleteIndicatorPlanArchiveForBinding(bindingId: Int)

    /**
     * Work types are matched on addressObjectBindId and the other two tables on bindingId;
     * photo_check rows are left untouched here.
     */
    fun deleteArchiveForSPP(bindingId: Int) {
        deleteWorktypeArchiveForBinding(bindingId)
        deleteAllBindingsObjectTechWithBindingId(bindingId)
        deleteIndicatorPlanArchiveForBinding(bindingId)
    }

    @Query("SELECT * FROM indicator_plan_table WHERE indicator_plan_table.bindingId = :id")
    fun getIndicatorPlanArchiveForBinding(id: Int): Single<List<IndicatorPlanArchive>>

    /**
     * IGNORE keeps an existing row with the same key unchanged instead of overwriting it, unlike
     * the REPLACE used for addresses.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIndicatorPlanArchive(list: List<IndicatorPlanArchive>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTechnologyArchive(list: List<BindObjectTechnologyArchive>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertWorkTypeOnObject(list: List<WorkTypeOnObjectArchive>): List<Long>

    fun updateTechnology(list: ArrayList<BindObjectTechnologyArchive>): Boolean {
        if (list.isEmpty()) return true
        val listLong = insertTechnologyArchive(list)
        return list.size == listLong.size
    }

    fun updateWorktypeOnObject(list: ArrayList<WorkTypeOnObjectArchive>): Boolean {
        if (list.isEmpty()) return true
        val listLong = insertWorkTypeOnObject(list)
        return list.size == listLong.size
    }

    fun updateIndicatorPlan(list: ArrayList<IndicatorPlanArchive>): Boolean {
        if (list.isEmpty()) return true
        val listLong = insertIndicatorPlanArchive(list)
        return list.size == listLong.size
    }

    /**
     * Takes a list of binding ids, unlike the single-id readers, so one query can fetch
     * technologies for several bindings; an empty list matches no rows.
     */
    @Query("SELECT * FROM technology_on_object WHERE technology_on_object.bindingId IN (:ids)")
    fun getObjectTechnologyArchiveForBinding(ids: List<Int>): Single<List<BindObjectTechnologyArchive>>

    @Query("SELECT * FROM work_types_on_object WHERE work_types_on_object.addressObjectBindId = :id")
    fun getWorkTypesOnObjectArchiveForBinding(id: Int): Single<List<WorkTypeOnObjectArchive>>

    /**
     * Filters on objectJobTypeId, so callers pass the id of a work type on an object, and keeps
     * only rows whose photoType column is 3.
     */
    @Query("SELECT * FROM photo_check WHERE photo_check.objectJobTypeId = :workTypeOnObjectId AND photo_check.photoType = 3")
    fun getPhotoCheckForAccept(workTypeOnObjectId: Int): Single<List<PhotoCheckArchive>>

    /**
     * This single-row overload returns no row id, so updatePhoto uses the list overload to get ids
     * it can count.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPhotoArchive(list: PhotoCheckArchive)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPhotoArchive(list: List<PhotoCheckArchive>) : List<Long>

    fun updatePhoto(list: ArrayList<PhotoCheckArchive>): Boolean {
        if (list.isEmpty()) return true
        val listLong = insertPhotoArchive(list)
        return list.size == listLong.size
    }
}

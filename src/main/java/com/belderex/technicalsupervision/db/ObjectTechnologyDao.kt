/*
 * Room data access for the technology and bind_obj_technology tables. Lists come in through
 * transactional upserts that treat null as success and report success when Room returns one row id
 * per item. Bindings are read as Rx Singles, and the two WithTitle methods stream each binding
 * through a blocking getTechnology lookup, attach the found Technology and collect the list again.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.Technology
import io.reactivex.Single

@Dao
interface ObjectTechnologyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTechnologyList(technologyList: List<Technology>): List<Long>

    /**
     * Returns a plain list and blocks the calling thread; callers take firstOrNull, so a missing
     * id yields a null technology.
     */
    @Query("SELECT * FROM technology WHERE id == :id")
    fun getTechnology(id: Int): List<Technology>

    @Query("DELETE FROM technology WHERE id==id")
    fun deleteAllTechnology()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBindObjectTechList(list: List<BindObjectTechnology>): List<Long>

    @Query("SELECT * FROM bind_obj_technology WHERE objectId == :objectId")
    fun getBindingsObjectTechForObject(objectId: Int): Single<List<BindObjectTechnology>>

    /**
     * Matches any id in the list; an empty list matches no rows.
     */
    @Query("SELECT * FROM bind_obj_technology WHERE bindingOjectsId IN(:bindingObjectsId)")
    fun getBindingsObjectTechForObjectBinding(bindingObjectsId: List<Int>): Single<List<BindObjectTechnology>>

    /**
     * Synchronous, unlike the Single queries here, so it blocks the calling thread.
     */
    @Query("SELECT * FROM bind_obj_technology WHERE bindingOjectsId == :bindingObjectsId")
    fun getActiveBindingsObjectTechForObjectBindingNotReactive(bindingObjectsId: Int): List<BindObjectTechnology>

    @Query("SELECT * FROM bind_obj_technology WHERE objectId == :objectId AND upload == :upload")
    fun getBindingsObjectForUpload(
        upload: Boolean,
        objectId: Int
    ): Single<List<BindObjectTechnology>>

    @Query("DELETE FROM bind_obj_technology WHERE objectId == :objectId")
    fun deleteAllBindingsObjectTechForObject(objectId: Int)

    @Query("DELETE FROM bind_obj_technology WHERE bindingId IN(:bindingId)")
    fun deleteAllBindingsObjectTechWithBindingId(bindingId: ArrayList<Int>)

    /**
     * id==id is true for every non-null id, so this empties the table, the same as
     * deleteAllBindingsObjectTech.
     */
    @Query("DELETE FROM bind_obj_technology WHERE id==id")
    fun deleteBindingTechnology()

    @Query("DELETE FROM bind_obj_technology WHERE id==id")
    fun deleteAllBindingsObjectTech()

    /**
     * Deletes by the entity's primary key.
     */
    @Delete
    fun deleteCurrentBindingTechnology(bindObjectTechnology: BindObjectTechnology)

    @Query("SELECT * FROM bind_obj_technology WHERE inactive == :inactive")
    fun getBindingsObjectTechInactive(inactive: Boolean): Single<List<BindObjectTechnology>>

    @Query("SELECT * FROM bind_obj_technology")
    fun getBindingsObjectTech(): Single<List<BindObjectTechnology>>

    @Query("SELECT * FROM technology")
    fun getTechnologies(): Single<List<Technology>>

    @Query("SELECT * FROM technology WHERE bindingId == :id")
    fun getSystemTechnologies(id: Int): Single<List<Technology>>

    /**
     * Null counts as success; otherwise REPLACE-inserts and compares sizes, e.g. 4 bindings
     * returning 4 ids gives true.
     */
    @Transaction
    fun updateBindObjectTech(list: ArrayList<BindObjectTechnology>?): Boolean {
        if (list == null) {
            return true
        }

        val insertResult = insertBindObjectTechList(list)
        return list.size == insertResult.size
    }

    @Transaction
    fun updateTechnologyList(technologyList: ArrayList<Technology>?): Boolean {
        if (technologyList == null) {
            return true
        }

        val insertResult = insertTechnologyList(technologyList)
        return technologyList.size == insertResult.size
    }

    /**
     * Flattens the queried list and, for each binding, runs the blocking getTechnology on the
     * emitting thread; a null technologyId is looked up as 0. An empty list emits an empty list.
     */
    @Transaction
    fun getTechnologyForObjectWithTitle(objectId: Int): Single<List<BindObjectTechnology>> {
        return getBindingsObjectTechForObject(objectId)
            .toFlowable()
            .flatMapIterable { element -> element }
            .map { element ->
                val technology = getTechnology(element?.technologyId ?: 0).firstOrNull()
                element.technology = technology
                element
            }
            .toList()
    }

    /**
     * Same enrichment as getTechnologyForObjectWithTitle, but starting from bindings whose
     * bindingOjectsId is in sppId.
     */
    @Transaction
    fun getTechnologyForSPPWithTitle(sppId: List<Int>): Single<List<BindObjectTechnology>> {
        return getBindingsObjectTechForObjectBinding(sppId)
            .toFlowable()
            .flatMapIterable { element -> element }
            .map { element ->
                val technology = getTechnology(element?.technologyId ?: 0).firstOrNull()
                element.technology = technology
                element
            }
            .toList()
    }
}

/*
 * Room data access for indicator_plan rows: Rx Single reads filtered by object, object system or
 * upload flag, blocking deletes, and a transactional bulk upsert.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belderex.technicalsupervision.data.IndicatorPlan
import io.reactivex.Single

@Dao
interface IndicatorPlanDao {
    @Query("SELECT * FROM indicator_plan WHERE objectId == :objectId")
    fun getIndicatorPlanForObject(objectId: Int): Single<List<IndicatorPlan>>

    @Query("SELECT * FROM indicator_plan")
    fun getIndicatorPlan(): Single<List<IndicatorPlan>>

    @Query("SELECT * FROM indicator_plan WHERE objectId == :objectId AND upload == :upload")
    fun getPlanUpdateForUpload(upload: Boolean, objectId: Int): Single<List<IndicatorPlan>>

    /**
     * id==id compares the column with itself, so every row with a non-null id is deleted.
     */
    @Query("DELETE FROM indicator_plan WHERE id==id")
    fun deleteIndicatorPlan()

    @Query("SELECT * FROM indicator_plan WHERE objectSystemId == :objectSystemId")
    fun getIndicatorPlanForObjectSystem(objectSystemId: Int): Single<List<IndicatorPlan>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIndicatorPlanList(list: List<IndicatorPlan>): List<Long>

    @Transaction
    fun updateIndicatorPlan(list: ArrayList<IndicatorPlan>?): Boolean {
        if (list == null) {
            return true
        }

        val insertResult = insertIndicatorPlanList(list)
        return list.size == insertResult.size
    }

    @Query("DELETE FROM indicator_plan WHERE objectId == :objectId")
    fun deleteIndicatorPlanForObject(objectId: Int)

    @Query("DELETE FROM indicator_plan")
    fun deleteAllIndicatorPlan()
}

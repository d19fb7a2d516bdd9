package com.belderex.technicalsupervision.db

import android.util.Log
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.belderex.technicalsupervision.data.AcceptFact
import io.reactivex.Single
import java.util.Calendar

@Dao
interface AcceptFactDao {

    /**
     *  Выборка данных из таблицы [accept_fact_table]
     */
    @Query("SELECT * FROM accept_fact_table")
    fun getAcceptFactList(): Single<List<AcceptFact>>

    /**
     *  Вставка данных в таблицу [accept_fact_table]
     */
    @Insert
    fun insertAcceptFact(acceptFact: AcceptFact): Long

    /**
     *  Вставка данных объекта in table [accept_fact_table]
     */
    @Insert
    fun insertAcceptFactList(acceptFactList: ArrayList<AcceptFact>): List<Long>

    /**
     *  Обновление данных таблицы [accept_fact_table]
     *  @return successful operation rows:  true - принятые, false - не принятые
     */
    @Transaction
    fun updateAcceptFactList(list: ArrayList<AcceptFact>?): Boolean {
        Log.d("test", list?.size.toString())
        // A null list counts as a successful update with nothing written.
        if (list == null) {
            return true
        } else {
            // Runs inside the same transaction as the caller, so a failed insert rolls back all
            // rows from this list.
            val ids = insertAcceptFactList(list)
            // True when every item got a row id back; an empty list gives 0 == 0 and so also
            // returns true.
            return list.size == ids.size
        }
    }

    /**
     *  Очистка данных переданного объекта в таблице [accept_fact_table]
     */
    @Query("DELETE FROM accept_fact_table WHERE planmetadataid =:objectId")
    fun deleteAcceptFactListForObject(objectId: Int)


    /**
     *  Очистка данных таблицы [accept_fact_table]
     */
    @Query("DELETE FROM accept_fact_table")
    fun deleteAcceptFact()

    /**
     *  Очистка данных таблицы [accept_fact_table]
     */
    @Query("DELETE FROM accept_fact_table")
    fun deleteAcceptFactList()

    /**
     * Deletes rows for several planmetadataid values in one statement; Room expands the list into
     * the IN clause.
     */
    @Query("DELETE FROM accept_fact_table WHERE planmetadataid IN (:indicatorIds)")
    fun deleteAcceptFactListWithIndicatorId(indicatorIds: ArrayList<Int>)

    /**
     *  Выборка данных из таблицы [accept_fact_table]
     */
    @Query("SELECT * FROM accept_fact_table WHERE uploadavailable = :upload AND planmetadataid = :objectId")
    fun getAcceptFactListForUpload(upload: Boolean, objectId: Int): Single<List<AcceptFact>>

    /**
     *  Получение списка изменений (дат принятых фактов) переданного объекта
     */
    @Query("SELECT factdate FROM accept_fact_table WHERE planmetadataid = :objectId")
    fun getEditDateForObjectFromAcceptTable(objectId: Int): Single<List<Calendar>>


    @Query("SELECT * FROM accept_fact_table WHERE planmetadataid = :id")
    fun getAcceptFactForObject(id: Int): Single<List<AcceptFact>>

    /**
     * Returns at most one element, the row with the latest factdate, or an empty list when the
     * plan has no facts.
     */
    @Query("SELECT * FROM accept_fact_table WHERE acceptplanid = :acceptPlanId ORDER BY factdate DESC LIMIT 1")
    fun getLastAcceptFactForIndicator(acceptPlanId: Int): Single<List<AcceptFact>>
}

/*
 * Reads and writes binding rows of the bindingObjectSystem table through Room and fills in their
 * contractor, object and system titles. Each query ending in Old returns raw rows. Its wrapper
 * passes every row through fillSpp, which looks up the three titles in the app and address DAOs
 * and writes them onto the same object. getBindingsForIdNotReactive does the same lookups with
 * blocking calls, and writes replace rows that have the same key.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.di.DatabaseProvider
import io.reactivex.Single

@Dao
interface SPPDao {
    @Query("SELECT * FROM bindingObjectSystem")
    fun getBindingsOld(): Single<List<BindingObjectSystem>>

    /**
     * Each row is emitted on its own and enriched, then collected again, so an empty table gives
     * an empty list. Because flatMap does not keep source order, the list can come back in a
     * different order if the lookups finish out of order.
     */
    fun getBindings(): Single<List<BindingObjectSystem>> =
            getBindingsOld().flattenAsFlowable { it }
                    .flatMap { fillSpp(it).toFlowable() }
                    .toList()

    @Query("SELECT * FROM bindingObjectSystem WHERE id IN (:id)")
    fun getBindingsForIdOld(id: List<Int>): Single<List<BindingObjectSystem>>

    fun getBindingsForId(id: List<Int>):  Single<List<BindingObjectSystem>> =
            getBindingsForIdOld(id).flattenAsFlowable { it }
                    .flatMap { fillSpp(it).toFlowable() }
                    .toList()

    @Query("SELECT DISTINCT * FROM bindingObjectSystem WHERE objectId = :objectId")
    fun getBindingsForObjectOld(objectId: Int): Single<List<BindingObjectSystem>>

    fun getBindingsForObject(objectId: Int): Single<List<BindingObjectSystem>> =
            getBindingsForObjectOld(objectId).flattenAsFlowable { it }
                    .flatMap { fillSpp(it).toFlowable() }
                    .toList()

    @Query("SELECT * FROM bindingObjectSystem WHERE isNeedUpload = :upload AND objectId = :objectId")
    fun getBindingsForUpload(upload: Boolean, objectId: Int): Single<List<BindingObjectSystem>>

    /**
     * REPLACE overwrites any row with the same primary key, and Room returns one row id per
     * inserted item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertBindingsList(bindingsList: List<BindingObjectSystem>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun updateBinding(bindingObjectSystem: BindingObjectSystem)

    @Delete
    fun deleteCurrentBinding(bindingObjectSystem: BindingObjectSystem)

    /**
     * Removes every row in the table, exactly like deleteAllBindings.
     */
    @Query("DELETE FROM bindingObjectSystem")
    fun deleteBindings()

    @Query("DELETE FROM bindingObjectSystem")
    fun deleteAllBindings()

    /**
     * Keeps only the rows whose id is in idList and deletes all the others.
     */
    @Query("DELETE FROM bindingObjectSystem WHERE id NOT IN (:idList)")
    fun deleteBindingsForObject(idList: ArrayList<Int>)

    @Query("DELETE FROM bindingObjectSystem WHERE id IN (:idList)")
    fun deleteAllBindingsWithId(idList: ArrayList<Int>)

    @Query("SELECT * FROM bindingObjectSystem WHERE id = :id")
    fun getBindingsForIdOld(id: Int): Single<BindingObjectSystem>

    /**
     * When no row has this id, Room's Single fails with an error, so fillSpp never runs.
     */
    fun getBindingsForId(id: Int): Single<BindingObjectSystem> =
            getBindingsForIdOld(id)
                    .flatMap { fillSpp(it) }

    // Fills contractor, object and system titles from their tables; a missing id is looked up as 0
    fun fillSpp (item: BindingObjectSystem): Single<BindingObjectSystem> {
        val database by DatabaseProvider()
        // The three lookups run one after another on the same mutated item. A title stays null
        // when its lookup returns an empty list, and an error from any lookup fails the whole
        // Single.
        return Single.just(item)
                .flatMap { spp -> database.appDao().getContractorsForId(spp.contractorId ?: 0)
                        .map { list ->
                            spp.apply {
                                contractorTitle = list.firstOrNull()?.title
                            }
                        }
                }
                .flatMap { spp -> database.addressDao().getAddressObject(spp.objectId ?: 0)
                        .map { list ->
                            spp.apply {
                                objectTitle = list.firstOrNull()?.title
                            }
                        }
                }
                .flatMap { spp -> database.appDao().getSystemsForId(spp.systemId ?: 0)
                        .map { list ->
                            spp.apply {
                                systemTitle = list.firstOrNull()?.title
                            }
                        }
                }

    }

    @Query("SELECT * FROM bindingObjectSystem WHERE id = :id")
    fun getBindingsForIdNotReactiveOld(id: Int): BindingObjectSystem?

    fun getBindingsForIdNotReactive(id: Int): BindingObjectSystem? {
        val database by DatabaseProvider()
        // Unlike fillSpp, a null id skips its lookup and leaves that title null, and a missing row
        // returns null. These are blocking queries, which Room rejects on the main thread unless
        // it is configured to allow them.
        return getBindingsForIdNotReactiveOld(id)?.apply {
            systemTitle = systemId?.let { database.appDao().getSystemsForIdNotReactive(it).firstOrNull()?.title }
        }?.apply {
            contractorTitle = contractorId?.let { database.appDao().getContractorsForIdNotReactive(it).firstOrNull()?.title }
            }?.apply {
                objectTitle = objectId?.let { database.addressDao().getAddressObjectNotReactive(it).firstOrNull()?.title }
        }
    }

    @Query("SELECT * FROM bindingObjectSystem WHERE objectId IN (:objectId)")
    fun getBindingsForAllObjectForUserOld(objectId: List<Int>): Single<List<BindingObjectSystem>>

    fun getBindingsForAllObjectForUser(objectId: List<Int>): Single<List<BindingObjectSystem>> =
        getBindingsForAllObjectForUserOld(objectId).flattenAsFlowable { it }
                .flatMap { fillSpp(it).toFlowable() }
                .toList()

    /**
     * Success means the insert returned one id per item, so three items giving three ids returns
     * true. An empty list gives 0 == 0 and also returns true.
     */
    fun updateBindingsList(bindingsList: ArrayList<BindingObjectSystem>?): Boolean {
        // A null list is treated as nothing to save and counts as success.
        if (bindingsList == null) {
            return true
        }
        return insertBindingsList(bindingsList).size == bindingsList.size
    }
}

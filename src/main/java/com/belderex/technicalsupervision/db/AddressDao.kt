/*
 * Reads and writes address_object_table rows through Room, offering Single-returning queries for
 * reactive callers and a blocking variant of the id lookup. getAddresses builds on getAddressesOld
 * and enriches each row with data from a lookup DAO obtained through DatabaseProvider. It emits
 * one list once every row has passed all three lookups. Inserts use REPLACE, so a row whose key
 * already exists is overwritten, and the update methods report success by comparing the insert's
 * id count with the row count.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.di.DatabaseProvider
import io.reactivex.Single

@Dao
interface AddressDao {

    @Query("SELECT * FROM address_object_table")
    fun getAddressesOld(): Single<List<AddressObject>>

    @Query("SELECT * FROM address_object_table WHERE address_object_table.objectId = :id")
    fun getAddressObject(id: Int): Single<List<AddressObject>>

    @Query("SELECT * FROM address_object_table WHERE address_object_table.objectId = :id")
    fun getAddressObjectNotReactive(id: Int): List<AddressObject>

    @Query("SELECT * FROM address_object_table WHERE address_object_table.isUpdated = :active")
    fun getActiveAddresses(active: Boolean): Single<List<AddressObject>>

    // Fills in district, region and status titles from their lookup tables
    fun getAddresses() : Single<List<AddressObject>> {
        // This is a delegated property, and each flatMap stage below asks it for the lookup DAO.
        val database by DatabaseProvider()
        return getAddressesOld()
            .flattenAsFlowable { x -> x }
            .flatMap { addressObject ->
                val db = database.appDao()
                // A null districtId is queried as 0; when no area row matches, firstOrNull yields
                // null and both district fields are set to null.
                db.getAreaForId(addressObject.districtId ?: 0)
                    .map { areaList ->
                        addressObject.districtFullname = areaList.firstOrNull()?.fullName
                        addressObject.districtTitle = areaList.firstOrNull()?.title
                        // The same instance is mutated and passed on, so later stages and the
                        // final list see these fields.
                        addressObject
                    }
                    .toFlowable()
            }
            .flatMap { addressObject ->
                val db = database.appDao()
                // flatMap merges rows as their lookups complete, so the final list order may
                // differ from the table order.
                db.getDistrictForId(addressObject.regionId ?: 0)
                    .map { districtList ->
                        addressObject.regionTitle = districtList.firstOrNull()?.title
                        addressObject
                    }
                    .toFlowable()
            }
            .flatMap { addressObject ->
                val db = database.appDao()
                db.getObjectStatusForId(addressObject.statusId ?: 0)
                    .map { objectStatusList ->
                        addressObject.statusCode = objectStatusList.firstOrNull()?.statusType
                        addressObject.statusTitle = objectStatusList.firstOrNull()?.title
                        addressObject
                    }
                    .toFlowable()
            }
            .toList()
    }

    @Query("DELETE FROM address_object_table WHERE address_object_table.objectId IN (:id)")
    fun deleteAddressesForId(id: List<Int>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddressList(addressList: List<AddressObject>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddress(address: AddressObject): Long

    @Query("DELETE FROM address_object_table")
    fun deleteAllAddresses()

    fun updateAddress(address: AddressObject): Boolean {
        val list = arrayListOf(address)
        val listLong = insertAddressList(list)
        return list.size == listLong.size
    }

    fun updateAddressList(addressList: ArrayList<AddressObject>?) : Boolean {
        // A null list writes nothing and counts as success.
        addressList ?: return true
        val listLong = insertAddressList(addressList)
        return addressList.size == listLong.size
    }
}

/*
 * Room data access for photo_check rows: Rx Single reads filtered by work type, object, upload
 * state, path, date or stage, single and list REPLACE inserts, a transactional bulk update, and
 * deletes.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belderex.technicalsupervision.data.PhotoCheck
import io.reactivex.Single
import java.util.Calendar

@Dao
interface PhotoCheckDao {
    /**
     * Only rows with deletable 0, oldest time first.
     */
    @Query("SELECT * FROM photo_check WHERE deletable = 0 AND objectJobTypeId == :workTypeOnObjectId ORDER BY time " + "ASC")
    fun getPhotoCheckForWorkType(workTypeOnObjectId: Int): Single<List<PhotoCheck>>

    /**
     * Rows with status 1 and deletable 0 for one work type.
     */
    @Query("SELECT * FROM " + "photo_check WHERE objectJobTypeId == :workTypeOnObjectId AND " + "status == 1 AND deletable == 0")
    fun getPhotoCheckForAccept(workTypeOnObjectId: Int): Single<List<PhotoCheck>>

    @Query("SELECT * FROM photo_check WHERE objectId == :objectId ORDER BY time " + "ASC")
    fun getPhotoCheckForObject(objectId: Int): Single<List<PhotoCheck>>

    /**
     * Rows for one object with the given upload flag, excluding photoType 40, oldest first.
     */
    @Query("SELECT * FROM photo_check WHERE upload == :upload AND objectId == :objectId AND photoType NOT IN(40) ORDER BY time ASC")
    fun getPhotoCheckForUpload(upload: Boolean, objectId: Int): Single<List<PhotoCheck>>

    @Query("SELECT * FROM photo_check WHERE personVerificationId IN(:verificationId) OR " + "photoCheckObjectId IN(:verificationId) AND objectJobTypeId IN" + "(:objectJobTypeIds) AND deletable == 1")
    fun getPhotoCheckDeleted(verificationId: List<String>, objectJobTypeIds: List<Int>): Single<List<PhotoCheck>>

    @Query("SELECT * FROM photo_check")
    fun getPhotoCheck(): Single<List<PhotoCheck>>

    /**
     * A path with no matching row gives null.
     */
    @Query("SELECT * FROM photo_check WHERE pathToLargeImage == :path")
    fun getPhotoCheckPath(path: String): PhotoCheck?

    @Query("SELECT * FROM " + "photo_check WHERE date_stage >= :date AND mobileId IN(:objectIds)")
    fun getNewPhotoCheck(date: Calendar, objectIds: List<Int>): Single<List<PhotoCheck>>

    @Query("SELECT * FROM photo_check WHERE mobileId == :mobileId AND photoType IN(:photoType)")
    fun getPhotoCheckForCurrentStage(mobileId: String, photoType: ArrayList<Int>): Single<List<PhotoCheck>>

    /**
     * REPLACE removes any row with the same primary key before inserting, and one row id is
     * returned per inserted item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhotoCheckList(photoCheck: ArrayList<PhotoCheck>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhotoCheck(photoCheck: PhotoCheck): Long

    /**
     * Null counts as success; otherwise success means the insert returned as many ids as items,
     * e.g. 2 photos and 2 ids give true.
     */
    @Transaction
    fun updatePhotoCheck(list: ArrayList<PhotoCheck>?): Boolean {
        if (list == null) {
            return true
        }

        val insertResult = insertPhotoCheckList(list)
        return list.size == insertResult.size
    }

    /**
     * Empties the table; deletePhotoCheckForObject below removes only one object's rows.
     */
    @Query("DELETE FROM photo_check")
    fun deletePhotoCheck()

    @Query("DELETE FROM photo_check WHERE objectId == :objectId")
    fun deletePhotoCheckForObject(objectId: Int)
}

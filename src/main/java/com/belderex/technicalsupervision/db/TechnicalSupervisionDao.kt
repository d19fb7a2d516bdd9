/*
 * Declares the Room data access object for the app's local SQLite tables. Queries returning Single
 * are read when the Single is subscribed; inserts, deletes and the few queries returning a list or
 * SyncInfo directly run at once on the calling thread. The methods with bodies wrap the generated
 * calls: each writes a batch through an insert and reports success when the count of returned row
 * ids equals the count of items passed in. Some of them delete the rows being replaced before
 * inserting, keyed by mobile id for checks or by object id for smeta, psd and exec documentation.
 * updateUserCheck and updateDeleteRecords also reach other DAOs through the DatabaseProvider
 * delegate, so one call can change tables this interface never queries.
 */
package com.belderex.technicalsupervision.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Transaction
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.data.Area
import com.belderex.technicalsupervision.data.CauseOfFailureObject
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.Contractor
import com.belderex.technicalsupervision.data.ControlPlan
import com.belderex.technicalsupervision.data.District
import com.belderex.technicalsupervision.data.DocStatusDictionary
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.data.DocVid
import com.belderex.technicalsupervision.data.DocumentStatus
import com.belderex.technicalsupervision.data.Employee
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.GeneratedDoc
import com.belderex.technicalsupervision.data.Help
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.KVol
import com.belderex.technicalsupervision.data.LocalFlatDocuments
import com.belderex.technicalsupervision.data.Measurement
import com.belderex.technicalsupervision.data.ModifyPlan
import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.NotificationType
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.StatusAddress
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.Template
import com.belderex.technicalsupervision.data.UserLocation
import com.belderex.technicalsupervision.data.WorkType
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty

import io.reactivex.Single

import java.util.Calendar

/**
 * Room generates the bodies of the annotated methods from their SQL and entity types. The methods
 * with bodies are plain Kotlin that call those generated methods in sequence. Room rejects
 * synchronous database access on the main thread unless the database allows it, so those methods
 * and the non-Single queries must be called from a background thread.
 */
@Dao
interface TechnicalSupervisionDao {

    /**
     * COUNT() with no argument counts every row in check_table, the same as COUNT(*).
     */
    @Query("SELECT COUNT() FROM check_table")
    fun getRowCount(): Single<Int?>

    /**
     * Returns every check row, including rows marked deleted or uploaded, unlike
     * getUserChecksForUpload. An empty table gives an empty list, not an error.
     */
    @Query("SELECT * FROM check_table")
    fun getCheck(): Single<List<Check>>

    /**
     * Rows with deleted set are left out, whatever their upload flag is.
     */
    @Query("SELECT * FROM check_table where upload = :upload and deleted = 0")
    fun getUserChecksForUpload(upload: Boolean): Single<List<Check>>

    /**
     * Filters on stage_id only, so deleted checks for the stage are included.
     */
    @Query("SELECT * FROM check_table where stage_id = :stageId")
    fun getCheckForStage(stageId: Int): Single<List<Check>>

    /**
     * Matches the mobileId column exactly. A list is returned, so an unknown id gives an empty
     * list rather than an error.
     */
    @Query("SELECT * FROM check_table WHERE mobileId= :generateId ")
    fun getCheckForId(generateId: String): Single<List<Check>>

    /**
     * Reads check_photo_table rows as PhotoCheck, keeping those not yet uploaded and not
     * deleted.
     */
    @Query("SELECT * FROM check_photo_table where upload = 0 and deleted = 0")
    fun getAllPhotoCheckForAccept(): Single<List<PhotoCheck>>

    /**
     * REPLACE makes a check whose primary key is already stored overwrite that row. The returned
     * list has one row id per input check, which updateCheck and updateUserCheck compare with the
     * input size.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertCheckList(list: List<Check>): List<Long>

    /**
     * Clears every check whose upload flag is 1, the same flag that getUserChecksForUpload(true)
     * selects. Rows with upload 0 stay.
     */
    @Query("DELETE FROM check_table where upload = 1")
    fun deleteSendingUserCheck()

    /**
     * Room expands the IN list into one bound value per element. An empty list matches no rows and
     * deletes nothing. updateCheck calls this before re-inserting the same checks.
     */
    @Query("DELETE FROM check_table where mobileId IN (:mobileId)")
    fun deleteCheck(mobileId: List<String>)

    /**
     * Deletes by a single mobile id. updateUserCheck calls this right after writing the old check
     * back.
     */
    @Query("DELETE FROM check_table where mobileId = :id")
    fun deleteOldUserCheck(id: String)

    /**
     * No conflict strategy is set, so Room's default ABORT applies: a duplicate primary key throws
     * SQLiteConstraintException instead of replacing the row. The table has to be emptied first,
     * for example with deleteDocuments, before the same rows are loaded again.
     */
    @Insert
    @Transaction
    fun insertDocumentList(list: List<FileResponse>): List<Long>

    /**
     * Returns every stored document row; updateDeleteRecords empties this table through
     * deleteDocuments.
     */
    @Query("SELECT * FROM documents_table")
    fun getDocuments(): Single<List<FileResponse>>

    @Query("DELETE FROM documents_table")
    fun deleteDocuments()

    /**
     * Returns every stored user; deleteUser is the only method here that clears this table.
     */
    @Query("SELECT * FROM user_table")
    fun getUsers(): Single<List<NewUser>>

    /**
     * login is a LIKE pattern (the login search passes a prefix). LIMIT 1 keeps the result to at
     * most one user. An empty list means there is no such login.
     */
    @Query("SELECT * FROM user_table WHERE login LIKE :login LIMIT 1")
    fun getUserWithLogin(login: String): Single<List<NewUser>>

    /**
     * Unlike the login lookup, the hash is compared with =, so only an exact match returns a row.
     * LIMIT 1 caps the list at one element.
     */
    @Query("SELECT * FROM user_table WHERE hash= :hash LIMIT 1")
    fun getUserWithHash(hash: String): Single<List<NewUser>>

    /**
     * REPLACE lets updateUser overwrite a stored user that has the same primary key.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertUserList(list: List<NewUser>): List<Long>

    /**
     * Returns all measurement rows with no filter.
     */
    @Query("SELECT * FROM measurement_table")
    fun getMeasurement(): Single<List<Measurement>>

    /**
     * Uses the default ABORT strategy, so a measurement whose key is already stored throws.
     * updateDeleteRecords clears the table through deleteMeasurement.
     */
    @Insert
    @Transaction
    fun insertMeasurement(list: List<Measurement>): List<Long>

    @Query("DELETE FROM measurement_table")
    fun deleteMeasurement()

    /**
     * Looks up notification types by id and returns a list, which is empty when the id is unknown.
     */
    @Query("SELECT * FROM notification_type_table where id = :id")
    fun getNotificationTypeForId(id: Int): Single<List<NotificationType>>

    /**
     * Uses the default ABORT strategy, so loading types again requires deleteNotificationType
     * first, which updateDeleteRecords calls.
     */
    @Insert
    @Transaction
    fun insertNotificationType(list: List<NotificationType>): List<Long>

    @Query("DELETE FROM notification_type_table")
    fun deleteNotificationType()

    /**
     * Both updateNotification overloads go through this method. REPLACE lets a notification with a
     * known id overwrite its stored flags.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertNotification(list: List<Notification>): List<Long>

    /**
     * Removes notifications by server id. The id column holds the server's id, which ties a row to
     * the server.
     */
    @Query("DELETE FROM notification_table WHERE id IN (:ids)")
    fun deleteNotification(ids: ArrayList<Int>)

    /**
     * Deletes one notification by id; an unknown id deletes nothing.
     */
    @Query("DELETE FROM notification_table WHERE id = :id")
    fun deleteNotification(id: Int)

    /**
     * Empties notification_table. updateDeleteRecords does not call this, so notifications survive
     * that reset.
     */
    @Query("DELETE FROM notification_table")
    fun deleteNotification()

    /**
     * Returns every notification whatever its isShow or isRead flags.
     */
    @Query("SELECT * FROM notification_table")
    fun getAllNotification(): Single<List<Notification>>

    /**
     * Returns the stored notification with this id
     * @param id - notification's id
     * @return Single<List<Notification>>
     */
    @SkipQueryVerification
    @Query("select * from notification_table where id = :id")
    fun getAllNotification(id: Int): Single<List<Notification>>

    /**
     * Room needs a type converter to bind a Calendar here. Rows with created below the
     * converted value are removed.
     */
    @Query("delete from `notification_table` where created < :calendar")
    fun deleteOldNotificationMessage(calendar: Calendar)

    /**
     * Room stores Boolean fields as 0 or 1, so this returns notifications whose isShow flag is
     * false.
     */
    @Query("SELECT * FROM notification_table where isShow = 0")
    fun getNotShowingNotification(): Single<List<Notification>>

    /**
     * Returns notifications whose isRead flag is false, independent of isShow.
     */
    @Query("SELECT * FROM notification_table where isRead = 0")
    fun getNotReadingNotification(): Single<List<Notification>>

    /**
     * No conflict strategy is set, so a Help row with an existing primary key makes the insert
     * throw rather than return fewer ids.
     */
    @Insert
    fun insertHelp(list: List<Help>): List<Long>

    /**
     * Looks across all types and returns at most one row, the one with the greatest fileVersion
     * under SQLite ordering.
     */
    @Query("SELECT * FROM help_table ORDER BY fileVersion DESC limit 1")
    fun getHelp(): Single<List<Help>>

    /**
     * Returns every help row of the given type, in any version.
     */
    @Query("SELECT * FROM help_table WHERE type = :type")
    fun getGeneralHelpWithType(type: String): Single<List<Help>>

    /**
     * Both the type and the version must match; the version is bound as the string passed in.
     */
    @Query("SELECT * FROM help_table WHERE type = :type and fileVersion = :version")
    fun getGeneralHelpWithTypeAndVersion(type: String, version: String): Single<List<Help>>

    /**
     * Empties help_table. updateDeleteRecords does not clear this table.
     */
    @Query("DELETE FROM help_table")
    fun deleteHelp()

    /**
     * Uses the default ABORT strategy, so a duplicate key throws inside updateGeneratedDoc.
     */
    @Insert
    fun insertGenerateDoc(list: List<GeneratedDoc>): List<Long>

    @Query("SELECT * FROM generate_doc_table")
    fun getGeneratedDoc(): Single<List<GeneratedDoc>>

    /**
     * Both type and objectId must match; either one alone is not enough.
     */
    @Query("SELECT * FROM generate_doc_table WHERE type = :type and objectId = :objectId")
    fun getGeneratedDocWithType(type: Int, objectId: Int): Single<List<GeneratedDoc>>

    /**
     * Empties generate_doc_table; updateDeleteRecords leaves this table alone.
     */
    @Query("DELETE FROM generate_doc_table")
    fun deleteGenerateDoc()

    @Delete
    fun deleteCurrentRscrDoc(rskrDoc: RskrDoc)

    /**
     * REPLACE lets a re-sent RskrDoc overwrite the stored one. updateRskrDocList relies on the
     * returned ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRskrDoc(list: List<RskrDoc>): List<Long>

    /**
     * Single-item form of the insert above, with no returned id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRskrDoc(item: RskrDoc)

    @Query("DELETE FROM rskr_doc_table")
    fun deleteRskrDoc()

    @Query("SELECT * FROM rskr_doc_table")
    fun getRskrDoc(): Single<List<RskrDoc>>

    /**
     * The id parameter is matched against the addressObject column.
     */
    @Query("SELECT * FROM rskr_doc_table where addressObject=:id")
    fun getRskrDocForObject(id: Int): Single<List<RskrDoc>>

    @Query("SELECT * FROM location_table")
    fun getLocation(): Single<List<UserLocation>>

    /**
     * REPLACE lets a location with a known key be overwritten. updateLocations compares the
     * returned count with the input size.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertLocation(list: List<UserLocation>): List<Long>

    /**
     * Empties location_table; updateDeleteRecords does not clear it.
     */
    @Query("DELETE FROM location_table")
    fun deleteLocation()

    /**
     * Empties user_table. updateDeleteRecords does not call this, so stored users survive that
     * reset.
     */
    @Query("DELETE FROM user_table")
    fun deleteUser()

    @Query("SELECT * FROM contractors_table")
    fun getContractors(): Single<List<Contractor>>

    /**
     * Returns a list, normally empty or with one contractor, and runs when subscribed.
     */
    @Query("SELECT * FROM contractors_table where id = :id")
    fun getContractorsForId(id: Int): Single<List<Contractor>>

    /**
     * Same query as getContractorsForId, but returns the list directly and runs synchronously on
     * the calling thread.
     */
    @Query("SELECT * FROM contractors_table where id = :id")
    fun getContractorsForIdNotReactive(id: Int): MutableList<Contractor>

    /**
     * REPLACE lets reloaded contractors overwrite rows with the same key; updateContractorsList
     * compares the returned ids with the input size.
     */
    @Insert(onConflict = REPLACE)
    fun insertContractorsList(contractorsList: List<Contractor>): MutableList<Long>

    @Query("DELETE FROM contractors_table")
    fun deleteAllContractors()

    @Query("SELECT * FROM district_table")
    fun getDistrict(): Single<List<District>>

    /**
     * Filters on the id column.
     */
    @Query("SELECT * FROM district_table where id = :id")
    fun getDistrictForId(id: Int): Single<List<District>>

    /**
     * Filters on the districtId column, not on id, so the result can differ from getDistrictForId
     * for the same number.
     */
    @Query("SELECT * FROM district_table where districtId = :id")
    fun getDistrictWithDistrictId(id: Int): Single<List<District>>

    @Query("DELETE FROM district_table")
    fun deleteDistrict()

    /**
     * REPLACE; updateDistrict skips this call for null or empty lists.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertDistrict(list: List<District>): List<Long>

    /**
     * A null objectId binds as NULL. Since objectId = NULL is never true in SQL, the query then
     * returns an empty list.
     */
    @Query("SELECT * FROM smeta_table WHERE objectId = :objectId")
    fun getSmeta(objectId: Int?): Single<List<Smeta>>

    /**
     * Overload with no argument: returns every smeta row for all objects.
     */
    @Query("SELECT * FROM smeta_table")
    fun getSmeta(): Single<List<Smeta>>

    /**
     * REPLACE; updateSmeta deletes the object's rows before calling this.
     */
    @Insert(onConflict = REPLACE)
    fun insertSmetaList(list: List<Smeta>): List<Long>

    @Query("DELETE FROM smeta_table")
    fun deleteSmeta()

    /**
     * Called first by updateSmeta, so the rows for the object are cleared even when the new list
     * is null.
     */
    @Query("DELETE FROM smeta_table WHERE objectId = :objectId")
    fun deleteSmetaForObject(objectId: Int)

    /**
     * Returns the row id of the written row. On failure the Android SQLite insert gives -1, which
     * updateSyncInfo treats as failure through its > 0 test.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSyncInfo(syncInfo: SyncInfo): Long

    /**
     * As with getSmeta(objectId), a null objectId matches no rows and yields an empty list.
     */
    @Query("SELECT * FROM `psd_table` WHERE objectId = :objectId")
    fun getPsd(objectId: Int?): Single<List<Psd>>

    /**
     * REPLACE; updatePsd deletes the object's rows before calling this.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPsdList(list: List<Psd>): List<Long>

    @Query("DELETE FROM `psd_table`")
    fun deletePsd()

    /**
     * Called first by updatePsd, so the object's psd rows are removed whatever list follows.
     */
    @Query("DELETE FROM `psd_table` WHERE objectId = :objectId")
    fun deletePsdForObject(objectId: Int)

    @Query("SELECT * FROM area_table")
    fun getArea(): Single<List<Area>>

    /**
     * Returns a list, which is empty when no area has this id.
     */
    @Query("SELECT * FROM area_table where id = :id")
    fun getAreaForId(id: Int): Single<List<Area>>

    /**
     * REPLACE; updateArea returns true without calling this for null or empty lists.
     */
    @Insert(onConflict = REPLACE)
    fun insertArea(list: List<Area>): List<Long>

    @Query("DELETE FROM area_table")
    fun deleteArea()


    /**
     * Reactive lookup; the NotReactive variant below runs the same SQL synchronously.
     */
    @Query("SELECT * FROM cause_of_failure where id = :id")
    fun getCauseOfFailureForId(id: Int): Single<List<CauseOfFailureObject>>

    /**
     * Runs synchronously on the calling thread and returns a mutable list.
     */
    @Query("SELECT * FROM cause_of_failure where id = :id")
    fun getCauseOfFailureForIdNotReactive(id: Int): MutableList<CauseOfFailureObject>

    @Query("SELECT * FROM cause_of_failure")
    fun getCauseOfFailure(): Single<List<CauseOfFailureObject>>

    /**
     * REPLACE lets a reload overwrite rows with the same key; updateCauseOfFailureList compares
     * the returned count with the input size.
     */
    @Insert(onConflict = REPLACE)
    fun insertCauseOfFailureList(statusesList: List<CauseOfFailureObject>): MutableList<Long>

    @Query("DELETE FROM cause_of_failure")
    fun deleteAllCauseOfFailure()

    @Query("SELECT * FROM employee_table")
    fun getEmployees(): Single<List<Employee>>

    /**
     * REPLACE; both updateEmployee overloads use this method.
     */
    @Insert(onConflict = REPLACE)
    fun insertEmployeeList(list: List<Employee>): MutableList<Long>

    @Query("DELETE FROM employee_table")
    fun deleteEmployee()

    @Query("SELECT * FROM statuses_table")
    fun getStatuses(): Single<List<StatusObject>>

    /**
     * Reactive lookup by id in statuses_table.
     */
    @Query("SELECT * FROM statuses_table where id = :id")
    fun getStatusForId(id: Int): Single<List<StatusObject>>

    /**
     * Same SQL as getStatusForId, returned directly on the calling thread.
     */
    @Query("SELECT * FROM statuses_table where id = :id")
    fun getStatusesNotReactive(id: Int): MutableList<StatusObject>

    /**
     * REPLACE; updateStatusesList compares the returned count with the input size.
     */
    @Insert(onConflict = REPLACE)
    fun insertStatusesList(statusesList: List<StatusObject>): MutableList<Long>

    @Query("DELETE FROM statuses_table")
    fun deleteAllStatuses()

    @Query("SELECT * FROM indicator_table")
    fun getIndicator(): Single<List<Indicator>>

    /**
     * REPLACE; used by updateIndicator.
     */
    @Insert(onConflict = REPLACE)
    fun insertIndicatorList(list: List<Indicator>): MutableList<Long>

    @Query("DELETE FROM indicator_table")
    fun deleteIndicator()

    @Query("SELECT * FROM stage_table")
    fun getStage(): Single<List<Stage>>

    /**
     * REPLACE; used by updateStage.
     */
    @Insert(onConflict = REPLACE)
    fun insertStageList(list: List<Stage>): MutableList<Long>

    @Query("DELETE FROM stage_table")
    fun deleteStage()

    @Query("SELECT * FROM work_type_table")
    fun getWorkTypes(): Single<List<WorkType>>

    /**
     * REPLACE; used by updateWorkTypes. updateDeleteRecords does not clear work_type_table.
     */
    @Insert(onConflict = REPLACE)
    fun insertWorkTypeList(list: List<WorkType>): MutableList<Long>

    @Query("DELETE FROM work_type_table")
    fun deleteAllWorkTypes()

    @Query("select * from system_table where id = :id")
    fun getSystemsForId(id: Int): Single<List<SystemObject>>

    @Query("SELECT * FROM system_table")
    fun getSystems(): Single<List<SystemObject>>

    /**
     * Synchronous form of getSystemsForId.
     */
    @Query("SELECT * FROM system_table where id = :id")
    fun getSystemsForIdNotReactive(id: Int): MutableList<SystemObject>

    /**
     * Filters on the rskrid column. An empty list matches nothing.
     */
    @Query("SELECT * FROM system_table where rskrid in (:ids)")
    fun getSystemsForRskrId(ids: MutableList<Int>): Single<List<SystemObject>>

    /**
     * REPLACE; used by updateSystemList.
     */
    @Insert(onConflict = REPLACE)
    fun insertSystemList(systemList: List<SystemObject>): MutableList<Long>

    @Query("DELETE FROM system_table")
    fun deleteAllSystems()

    @Query("SELECT * FROM address_status_table")
    fun getObjectStatus(): Single<List<StatusAddress>>

    /**
     * Returns a list, which is empty when no row has this id.
     */
    @Query("SELECT * FROM address_status_table where id = :id")
    fun getObjectStatusForId(id: Int): Single<List<StatusAddress>>

    /**
     * No conflict strategy: inserting a StatusAddress whose key is already stored throws.
     */
    @Insert
    fun insertObjectStatus(item: StatusAddress)

    /**
     * Also uses ABORT, so updateObjectStatusList depends on the table having been emptied, for
     * example by updateDeleteRecords, before a reload.
     */
    @Insert
    @Transaction
    fun insertObjectStatusList(list: List<StatusAddress>): List<Long>

    @Query("DELETE FROM address_status_table")
    fun deleteObjectStatus()

    /**
     * Removes one row matched by the entity's primary key.
     */
    @Delete
    fun deleteObjectStatus(item: StatusAddress)

    /**
     * REPLACE lets a re-sent archive overwrite the stored row.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertArchive(list: List<Archive>): List<Long>

    /**
     * Rows with isDelete set are always excluded, and upload and objectId must both match.
     */
    @Query("SELECT * FROM archive_table where upload = :upload and isDelete = 0 and objectId = :objectId")
    fun getArchiveForUpload(upload: Boolean, objectId: Int): Single<List<Archive>>

    /**
     * The upload parameter is bound to isDelete. Passing true returns archives marked deleted
     * for the object.
     */
    @Query("SELECT * FROM archive_table where isDelete = :upload and objectId = :objectId")
    fun getArchiveForDelete(upload: Boolean, objectId: Int): Single<List<Archive>>

    /**
     * REPLACE; updateArchiveDocumentation uses it and skips the call for null or empty lists.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertArchiveDocumentation(list: List<ArchiveDocumentation>): List<Long>

    @Query("SELECT * FROM archive_documentation_table")
    fun getArchiveDocumentation(): Single<List<ArchiveDocumentation>>

    /**
     * Returns the archive documentation of one object.
     */
    @Query("SELECT * FROM archive_documentation_table where objectId = :objectId")
    fun getArchiveDocumentationForObject(objectId: Int): Single<List<ArchiveDocumentation>>

    @Query("DELETE FROM archive_documentation_table")
    fun deleteArchiveDocumentation()

    @Query("SELECT * FROM archive_table where objectId = :objectId")
    fun getArchiveForObject(objectId: Int): Single<List<Archive>>

    /**
     * Removes only the given object's rows; deleteArchiveDocumentation clears all of them.
     */
    @Query("DELETE FROM archive_documentation_table where objectId = :objectId")
    fun deleteArchiveDocumentationForObject(objectId: Int)

    @Query("SELECT * FROM archive_table")
    fun getArchive(): Single<List<Archive>>

    /**
     * Removes archives by objectId; deleteArchiveForId filters on objectSystemId instead.
     */
    @Query("DELETE FROM archive_table where objectId = :objectId")
    fun deleteArchiveForObject(objectId: Int)

    @Query("DELETE FROM archive_table")
    fun deleteArchive()

    /**
     * The id is matched against objectSystemId, the same column that getArchiveForSPP reads.
     */
    @Query("DELETE FROM archive_table where objectSystemId = :id")
    fun deleteArchiveForId(id: Int)

    /**
     * Reads by objectSystemId, the column that deleteArchiveForId clears.
     */
    @Query("SELECT * FROM archive_table where objectSystemId = :sppId")
    fun getArchiveForSPP(sppId: Int): Single<List<Archive>>

    /**
     * Returns every row of photo_table.
     */
    @Query("SELECT * FROM photo_table")
    fun getPhoto(): Single<List<Photo>>

    /**
     * hasFile is matched against the hasFile column. Passing false returns photos not yet synced.
     */
    @Query("SELECT * FROM photo_table where hasFile = :hasFile")
    fun getPhotoWithoutFile(hasFile: Boolean): Single<List<Photo>>

    /**
     * Empties photo_table; updateDeleteRecords calls this.
     */
    @Query("DELETE FROM photo_table")
    fun deletePhoto()

    /**
     * Unlike the overload with no argument, this deletes from check_photo_table, matching
     * extPhotoId.
     */
    @Query("DELETE FROM check_photo_table where extPhotoId = :id")
    fun deletePhoto(id: String)

    /**
     * Synchronous, with a non-null return type. The RequestType argument is bound to the id
     * column, so Room must be able to convert that type to a column value.
     */
    @Query("SELECT * FROM sync_table where id = :requestType")
    fun getSyncInfoByType(requestType: RequestType): SyncInfo

    /**
     * Empties sync_table; updateDeleteRecords does not call this.
     */
    @Query("DELETE FROM sync_table")
    fun deleteAllSyncInfo()

    /**
     * REPLACE; used by updateKVol.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertKVol(list: List<KVol>): List<Long>

    @Query("SELECT * FROM kvol_table")
    fun getKvol(): Single<List<KVol>>

    @Query("DELETE FROM kvol_table")
    fun deleteKVol()

    /**
     * REPLACE; used by updateDocTypes.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertDocTypes(list: List<DocTypes>): List<Long>

    @Query("SELECT * FROM doc_types_table")
    fun getDocTypes(): Single<List<DocTypes>>

    @Query("delete from doc_types_table")
    fun deleteDocTypes()

    /**
     * REPLACE; used by updateFlatDoc.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertFlatDoc(list: List<FlatDoc>): List<Long>

    @Query("SELECT * FROM flat_doc_table")
    fun getFlatDoc(): Single<List<FlatDoc>>

    /**
     * Returns one object's flat documents.
     */
    @Query("SELECT * FROM flat_doc_table where objectId=:objectId")
    fun getFlatDocForObject(objectId: Int): Single<List<FlatDoc>>

    @Query("delete from flat_doc_table")
    fun deleteFlatDocumentation()

    /**
     * Clears only one object's rows; deleteFlatDocumentation clears the whole table.
     */
    @Query("delete from flat_doc_table where objectId=:objectId")
    fun deleteFlatDocumentationForObject(objectId: Int)

    /**
     * REPLACE lets updateLocalFlatDocStatus overwrite the stored status of the same key.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertLocalFlatDocStatus(list: List<LocalFlatDocuments>): List<Long>

    /**
     * Filters on idObject only, so all flats of the object are returned.
     */
    @Query("SELECT * FROM local_flat_document where idObject=:objectId")
    fun getLocalFlatDocStatus(objectId: Int): Single<List<LocalFlatDocuments>>

    /**
     * A null flatId makes idFlat = NULL false, so no rows come back.
     */
    @Query("SELECT * FROM local_flat_document where idFlat=:flatId and idObject=:objectId")
    fun getLocalFlatDocStatus(objectId: Int, flatId: Int?): Single<List<LocalFlatDocuments>>

    /**
     * The single idDocument value is compared with =, so at most one document id is cleared per
     * call.
     */
    @Query("delete from local_flat_document where idDocument=:idsDocument")
    fun deleteLocalFlatDocStatus(idsDocument: Int)

    /**
     * REPLACE; used by updateRoomType.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertRoomType(list: List<RoomType>): List<Long>

    @Query("SELECT * FROM room_type_table")
    fun getRoomTypes(): Single<List<RoomType>>

    /**
     * The column is id. An empty list matches no rows.
     */
    @Query("SELECT * FROM room_type_table where id in (:ids)")
    fun getRoomTypeForRoomId(ids: ArrayList<Int>): Single<List<RoomType>>

    @Query("DELETE FROM room_type_table")
    fun deleteRoomType()

    /**
     * REPLACE; used by updateTemplates.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertTemplateList(list: List<Template>): List<Long>

    @Query("DELETE FROM template_table")
    fun deleteTemplates()

    @Query("SELECT * FROM template_table")
    fun getTemplates(): Single<List<Template>>

    /**
     * Filters on the docTypeId column.
     */
    @Query("SELECT * FROM template_table where docTypeId = :type")
    fun getTemplatesForType(type: Int): Single<List<Template>>

    /**
     * Clears all of check_result_table with no filter on any deleted flag.
     */
    @Query("DELETE FROM check_result_table")
    fun deleteCheckWithDeleted()

    /**
     * REPLACE; used by updatePhoto.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertPhotoList(list: List<Photo>): List<Long>

    /**
     * Deletes from check_photo_table every row whose objectJobTypeId is in the list; an empty list
     * deletes nothing.
     */
    @Query("DELETE FROM check_photo_table where objectJobTypeId IN (:id)")
    fun deletePhotoCheckForWorktype(id: ArrayList<Int>)

    /**
     * REPLACE; used by updateModifyList.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertModifyPlanList(list: List<ModifyPlan>): List<Long>

    /**
     * Runs the same statement as deleteModifyPlanList.
     */
    @Query("DELETE FROM modify_plan_table")
    fun deleteModifyPlan()

    @Query("DELETE FROM modify_plan_table")
    fun deleteModifyPlanList()

    /**
     * Clears one object's modify plans only.
     */
    @Query("DELETE FROM modify_plan_table where objectId = :objectId")
    fun deleteModifyPlanListForObject(objectId: Int)

    @Query("SELECT * FROM modify_plan_table")
    fun getModifyPlan(): Single<List<ModifyPlan>>

    @Query("SELECT * FROM modify_plan_table where objectId = :objectId")
    fun getModifyPlanWithObject(objectId: Int): Single<List<ModifyPlan>>

    /**
     * REPLACE; updateExecDocumentation calls it after clearing the object's rows.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertExecDocumentation(list: List<ExecDocumentation>): List<Long>

    @Query("SELECT * FROM exec_documentation_table")
    fun getExecDocumentation(): Single<List<ExecDocumentation>>

    @Query("SELECT * FROM exec_documentation_table where objectId = :objectId")
    fun getExecDocumentationForObject(objectId: Int): Single<List<ExecDocumentation>>

    @Query("DELETE FROM exec_documentation_table")
    fun deleteExecDocumentation()

    /**
     * Called first by updateExecDocumentation, so an object's rows are removed even when no new
     * list follows.
     */
    @Query("DELETE FROM exec_documentation_table where objectId = :objectId")
    fun deleteExecDocumentationForObject(objectId: Int)

    @Query("SELECT * FROM control_plan_table")
    fun getControlPlan(): Single<List<ControlPlan>>

    /**
     * REPLACE; used by updateControlPlan.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertControlPLan(list: List<ControlPlan>): List<Long>

    @Query("DELETE FROM control_plan_table")
    fun deleteControlPlan()

    @Query("SELECT * FROM doc_vid_table")
    fun getDocumentVid(): Single<List<DocVid>>

    /**
     * REPLACE; used by updateDocumentVidList.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertDocumentVid(list: List<DocVid>): List<Long>

    @Query("DELETE FROM doc_vid_table")
    fun deleteDocumentVid()

    @Query("SELECT * FROM doc_status_dictionary_table")
    fun getDocumentStatus(): Single<List<DocStatusDictionary>>

    /**
     * Filters the dictionary on the docVid column.
     */
    @Query("SELECT * FROM doc_status_dictionary_table where docVid = :docVid")
    fun getDocumentStatusForVid(docVid: Int): Single<List<DocStatusDictionary>>

    /**
     * Filters the dictionary on the docTypeid column.
     */
    @Query("SELECT * FROM doc_status_dictionary_table where docTypeid = :docType")
    fun getDocumentStatusForType(docType: Int): Single<List<DocStatusDictionary>>

    /**
     * Reads document_status_table, not the dictionary table, by document id.
     */
    @Query("SELECT * FROM document_status_table where docId = :id")
    fun getDocumentStatusForDoc(id: Int): Single<List<DocumentStatus>>

    /**
     * Reads document_status_table by object id.
     */
    @Query("SELECT * FROM document_status_table where objectId = :objectId")
    fun getDocumentStatusForObject(objectId: Int): Single<List<DocumentStatus>>

    /**
     * This overload writes DocStatusDictionary rows to doc_status_dictionary_table, the table that
     * deleteDocumentStatus() clears.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertDocumentStatus(list: List<DocStatusDictionary>): List<Long>

    /**
     * This overload writes one DocumentStatus to document_status_table. REPLACE lets a new status
     * overwrite the row with the same key.
     */
    @Insert(onConflict = REPLACE)
    fun insertDocumentStatus(item: DocumentStatus)

    @Query("DELETE FROM doc_status_dictionary_table")
    fun deleteDocumentStatus()

    /**
     * Removes one DocumentStatus matched by its primary key.
     */
    @Delete()
    fun deleteDocumentStatus(item: DocumentStatus)

    /**
     * REPLACE; used by updateIndicatorStage.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertIndicatorStageList(list: List<IndicatorStage>): List<Long>

    @Query("DELETE FROM indicator_stage_table")
    fun deleteIndicatorStage()

    @Query("SELECT * FROM indicator_stage_table")
    fun getIndicatorStage(): Single<List<IndicatorStage>>

    /**
     * REPLACE; used by updateIndicatorRoomType.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    fun insertIndicatorRoomType(list: List<IndicatorRoomType>): List<Long>

    /**
     * Returns every row of indicators_room_type_table; there is no flat filter in the SQL.
     */
    @Query("SELECT * FROM indicators_room_type_table")
    fun getIndicatorsForFlat(): Single<List<IndicatorRoomType>>

    @Query("DELETE FROM indicators_room_type_table")
    fun deleteIndicatorRoomType()


    /**
     * A null list is treated as nothing to do. Success means the insert returned one row id per
     * user; a stored user with the same id is replaced.
     */
    fun updateUser(list: MutableList<NewUser>?): Boolean {
        // Returns before any database access, so the table is untouched.
        if (list == null) return true
        // With REPLACE every user yields a row id, so a size mismatch means some insert did not
        // produce an id.
        return list.size == insertUserList(list).size
    }

    /**
     * Wraps one user in a list to reuse insertUserList; true when exactly one row id comes back.
     */
    fun updateUser(user: NewUser): Boolean {
        val list = arrayListOf(user)
        return list.size == insertUserList(list).size
    }


    /**
     * A null list counts as success. Existing rows with the incoming mobile ids are deleted first;
     * checks with a null or empty mobile id replace the stored row with the same id.
     */
    fun updateCheck(list: ArrayList<Check>?): Boolean {
        // A null list is skipped; the else branch returns true without touching check_table.
        if (list != null) {
            val mobileIds = arrayListOf<String>()
            list.forEach { check -> mobileIds.add(check.localMobileId) }
            // Blank ids are filtered out so they are not sent to deleteCheck. For mobile ids "a",
            // "" and "b", only "a" and "b" are deleted.
            val filteredMobileIds = mobileIds.filter { it.isNotNullOrEmpty() }

            // The delete runs before the insert, so rows keyed by these mobile ids are replaced
            // rather than duplicated under a new primary key.
            deleteCheck(filteredMobileIds)
            // In the example all three checks are inserted, including the blank one; the result is
            // true when three row ids come back.
            return list.size == insertCheckList(list).size
        } else return true
    }

    fun updateUserCheck(newCheck: Check, oldCheck: Check): Boolean {
        // The delegate supplies the database whose checkResultDao is used below.
        val database by DatabaseProvider()
        // The old check is written back with upload cleared before rows with its mobile id are
        // deleted.
        oldCheck.upload = false
        insertCheckList(arrayListOf(oldCheck))

        // Removes every check_table row with the old mobile id, including the row just written,
        // before the new check is inserted.
        deleteOldUserCheck(oldCheck.localMobileId)
        val result = arrayListOf(newCheck)
        val addCheck = insertCheckList(result)

        // Loads the check results tied to the old mobile id so they can be moved to the new check.
        val listUserCheck = database.checkResultDao().getUserChecksWithId(oldCheck.localMobileId)
        listUserCheck.forEach {
            // Each result is deleted by generatedId and then given the new check's id, and the
            // changed objects are inserted again below.
            database.checkResultDao().deleteOldUserCheckResult(it.generatedId)
            it.verificationId = newCheck.id
        }

        // Re-inserts the moved results. An empty list inserts nothing.
        database.checkResultDao().insertCheckResultList(ArrayList(listUserCheck))
        // Only the insert of the new check decides the result; the check-result steps do not
        // change it.
        return result.size == addCheck.size
    }

    /**
     * An empty list returns true. Since insertHelp uses ABORT, a duplicate key throws instead of
     * making the sizes differ.
     */
    fun updateHelp(list: MutableList<Help>): Boolean {
        if (list.isEmpty()) return true
        return list.size == insertHelp(list).size
    }

    /**
     * There is no empty check; an empty list inserts nothing and 0 == 0 returns true.
     */
    fun updateGeneratedDoc(list: MutableList<GeneratedDoc>): Boolean {
        return list.size == insertGenerateDoc(list).size
    }

    /**
     * A null list counts as success. A duplicate key throws because insertDocumentList has no
     * conflict strategy.
     */
    fun updateDocuments(list: ArrayList<FileResponse>?): Boolean {
        if (list == null) return true
        return list.size == insertDocumentList(list).size
    }

    /**
     * Clears reference tables plus check_result_table and photo_table, and clears the technology
     * rows through objectTechnologyDao. It does not clear users, checks, notifications, archives,
     * smeta, psd, help or sync info.
     */
    fun updateDeleteRecords() {
        val database by DatabaseProvider()

        deleteIndicatorRoomType()
        deleteAllContractors()
        deleteAllSystems()
        deleteDistrict()
        deleteArea()
        deleteAllCauseOfFailure()
        deleteEmployee()
        deleteAllStatuses()
        deleteIndicatorStage()
        database.objectTechnologyDao().deleteAllTechnology()
        deleteKVol()
        deleteDocTypes()
        // Clears doc_status_dictionary_table only; document_status_table keeps its rows.
        deleteDocumentStatus()
        deleteDocuments()
        deleteMeasurement()
        deleteRoomType()
        // The indicators_room_type_table has already been cleared at the start. Running the delete
        // again leaves it empty.
        deleteIndicatorRoomType()
        deletePhoto()
        deleteTemplates()
        // This clears check_result_table, not check_table.
        deleteCheckWithDeleted()
        deleteObjectStatus()
        deleteDocumentVid()
        deleteControlPlan()
        deleteIndicator()
        deleteStage()
        deleteNotificationType()
    }

    /**
     * A null list returns true; an empty list inserts nothing and also returns true.
     */
    fun updateContractorsList(contractorsList: ArrayList<Contractor>?): Boolean {
        if (contractorsList == null) return true
        return contractorsList.size == insertContractorsList(contractorsList).size
    }

    /**
     * Null and empty lists both return true before any insert.
     */
    fun updateDistrict(list: ArrayList<District>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertDistrict(list).size
    }

    fun updateArea(list: ArrayList<Area>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertArea(list).size
    }

    /**
     * A null list returns true without touching cause_of_failure.
     */
    fun updateCauseOfFailureList(statusesList: ArrayList<CauseOfFailureObject>?): Boolean {
        if (statusesList == null) return true
        return statusesList.size == insertCauseOfFailureList(statusesList).size
    }

    fun updateEmployee(list: MutableList<Employee>?): Boolean {
        if (list == null) return true

        return list.size == insertEmployeeList(list).size
    }

    /**
     * Wraps one employee in a list; REPLACE lets it overwrite a stored employee with the same key.
     */
    fun updateEmployee(employee: Employee): Boolean {
        val list = arrayListOf(employee)
        return list.size == insertEmployeeList(list).size
    }

    fun updateStatusesList(statusesList: ArrayList<StatusObject>?): Boolean {
        if (statusesList == null) return true
        return statusesList.size == insertStatusesList(statusesList).size
    }

    fun updateIndicator(list: ArrayList<Indicator>?): Boolean {
        if (list == null) return true
        return list.size == insertIndicatorList(list).size
    }

    fun updateStage(list: ArrayList<Stage>?): Boolean {
        if (list == null) return true
        return list.size == insertStageList(list).size
    }

    fun updateWorkTypes(list: ArrayList<WorkType>?): Boolean {
        if (list == null) return true
        return list.size == insertWorkTypeList(list).size
    }

    fun updateSystemList(systemList: ArrayList<SystemObject>?): Boolean {
        if (systemList == null) return true
        return systemList.size == insertSystemList(systemList).size
    }

    /**
     * insertObjectStatusList uses ABORT, so reloading rows that are still stored throws instead of
     * returning false.
     */
    fun updateObjectStatusList(list: ArrayList<StatusAddress>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertObjectStatusList(list).size
    }

    /**
     * Only one row is written, so success is a positive row id rather than a size comparison.
     */
    fun updateSyncInfo(syncInfo: SyncInfo): Boolean {
        return insertSyncInfo(syncInfo) > 0
    }

    /**
     * The list is non-null, so only emptiness is checked before the insert.
     */
    fun updateArchive(list: ArrayList<Archive>): Boolean {
        if (list.isEmpty()) return true
        return list.size == insertArchive(list).size
    }

    /**
     * Null and empty lists return true; otherwise the rows are written with REPLACE.
     */
    fun updateArchiveDocumentation(
        list: ArrayList<ArchiveDocumentation>?,
        objectId: Int
    ): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertArchiveDocumentation(list).size
    }

    fun updateKVol(list: ArrayList<KVol>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertKVol(list).size
    }

    fun updateDocTypes(list: ArrayList<DocTypes>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertDocTypes(list).size
    }

    /**
     * insertMeasurement uses ABORT, so a duplicate key throws before the sizes can be compared.
     */
    fun updateMeasurement(list: ArrayList<Measurement>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertMeasurement(list).size
    }

    /**
     * Writes dictionary rows only; DocumentStatus rows go through the single-item
     * insertDocumentStatus overload.
     */
    fun updateDocumentStatusList(list: ArrayList<DocStatusDictionary>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertDocumentStatus(list).size
    }

    fun updateRoomType(list: ArrayList<RoomType>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertRoomType(list).size
    }

    fun updateRskrDocList(list: ArrayList<RskrDoc>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertRskrDoc(list).size
    }

    fun updateIndicatorRoomType(list: ArrayList<IndicatorRoomType>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertIndicatorRoomType(list).size
    }

    fun updateIndicatorStage(list: ArrayList<IndicatorStage>?): Boolean {
        if (list == null) return true
        return list.size == insertIndicatorStageList(list).size
    }

    fun updatePhoto(list: MutableList<Photo>?): Boolean {
        if (list == null) return true
        return list.size == insertPhotoList(list).size
    }

    fun updateControlPlan(list: MutableList<ControlPlan>?): Boolean {
        if (list == null) return true
        return list.size == insertControlPLan(list).size
    }


    fun updateTemplates(list: ArrayList<Template>?): Boolean {
        if (list == null) return true
        return list.size == insertTemplateList(list).size
    }

    fun updateDocumentVidList(list: ArrayList<DocVid>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertDocumentVid(list).size
    }

    fun updateModifyList(list: ArrayList<ModifyPlan>?): Boolean {
        if (list == null) return true
        return list.size == insertModifyPlanList(list).size
    }

    /**
     * Wraps one document in a list; the list always holds one item, so the result is true when one
     * row id returns.
     */
    fun updateLocalFlatDocStatus(doc: LocalFlatDocuments): Boolean {
        val list = arrayListOf(doc)
        if (list.isEmpty()) return true
        return list.size == insertLocalFlatDocStatus(list).size
    }

    /**
     * Existing rows for objectId are deleted before the null check. A null or empty list therefore
     * clears the object's exec documentation and returns true.
     */
    fun updateExecDocumentation(
        list: ArrayList<ExecDocumentation>?,
        objectId: Int
    ): Boolean {
        // For object 7 with a list of two rows, both stored rows of object 7 are removed first,
        // then two are inserted and the result is true.
        deleteExecDocumentationForObject(objectId)
        if (list == null || list.isEmpty()) return true
        return list.size == insertExecDocumentation(list).size
    }

    fun updateLocations(list: ArrayList<UserLocation>): Boolean {
        if (list.isEmpty()) return true
        return list.size == insertLocation(list).size
    }

    fun updateFlatDoc(list: ArrayList<FlatDoc>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertFlatDoc(list).size
    }

    /**
     * Null and empty lists return true before insertNotification runs.
     */
    fun updateNotification(list: ArrayList<Notification>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertNotification(list).size
    }

    /**
     * The single-item list is never empty. insertNotification replaces a stored row with the same
     * id, so the row is written back with its new flags.
     */
    fun updateNotification(notification: Notification): Boolean {
        val list = arrayListOf(notification)
        if (list.isEmpty()) return true
        return list.size == insertNotification(list).size
    }

    /**
     * insertNotificationType uses ABORT, so types still stored make the insert throw;
     * updateDeleteRecords clears them first.
     */
    fun updateNotificationType(list: ArrayList<NotificationType>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return list.size == insertNotificationType(list).size
    }

    /**
     * Unlike updateExecDocumentation, an empty list reaches the insert; nothing is written and 0
     * == 0 returns true.
     */
    fun updateSmeta(list: ArrayList<Smeta>?, objectId: Int): Boolean {
        deleteSmetaForObject(objectId)
        if (list == null) return true
        return list.size == insertSmetaList(list).size
    }

    /**
     * Same order as updateSmeta: the object's psd rows are deleted first, then a null list returns
     * true and any other list is inserted.
     */
    fun updatePsd(list: ArrayList<Psd>?, objectId: Int): Boolean {
        deletePsdForObject(objectId)
        if (list == null) return true
        return list.size == insertPsdList(list).size
    }
}

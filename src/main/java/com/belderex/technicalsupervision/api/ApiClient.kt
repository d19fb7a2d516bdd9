/*
 * Builds the requests an Android client makes to a list-based OData REST server and hands each one
 * to a wrapped ApiEndpoint. The public helpers assemble $select, $expand and $filter strings, or a
 * verbose OData JSON body, and then call the client. The override methods at the end forward every
 * interface call to that same client without change, so the helpers and any other caller share one
 * transport. Shared state comes from preferences: the request token, the last sync filter, the
 * version flags and the current user. Every helper that sends data reads preferences.token with
 * !!, so the token must be stored before any of them runs.
 */
package com.belderex.technicalsupervision.api

import android.content.Context
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.TelephonyManager

import androidx.exifinterface.media.ExifInterface

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.AddressId
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.data.Area
import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.BaseObjectResponse
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindObjectTechnologyArchive
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CauseOfFailureObject
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.Contractor
import com.belderex.technicalsupervision.data.ControlPlan
import com.belderex.technicalsupervision.data.District
import com.belderex.technicalsupervision.data.DocStatusDictionary
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.data.DocVid
import com.belderex.technicalsupervision.data.DocumentStatus
import com.belderex.technicalsupervision.data.EntranceRequestBody
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.data.ExecResponse
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.Help
import com.belderex.technicalsupervision.data.IdResponse
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorForFlat
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorPlanArchive
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.KVol
import com.belderex.technicalsupervision.data.LoginResponse
import com.belderex.technicalsupervision.data.Measurement
import com.belderex.technicalsupervision.data.ModifyPlan
import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.NotificationType
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.PhotoCheckArchive
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.data.QlikResponse
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.Room
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.RootYandexResponse
import com.belderex.technicalsupervision.data.RskrDocResponse
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.SystemStatusRSKR
import com.belderex.technicalsupervision.data.Technology
import com.belderex.technicalsupervision.data.Template
import com.belderex.technicalsupervision.data.User
import com.belderex.technicalsupervision.data.UserLocation
import com.belderex.technicalsupervision.data.WorkDateForFlat
import com.belderex.technicalsupervision.data.WorkType
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.data.WorkTypeOnObjectArchive
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.hourOffset
import com.belderex.technicalsupervision.ext.date.longToDateMonthFirstWithTime
import com.belderex.technicalsupervision.ext.net.isConnectedToWifi
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ext.text.generateId
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.ui.serverDateFormat

import io.reactivex.Flowable
import io.reactivex.Single

import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Is an ApiEndpoint itself and also wraps one, so code that holds the interface can be given
 * either the raw client or this class. Helpers never reach the network directly. Each one ends in
 * a method of client, either by calling it or by going through one of the overrides below, which
 * pass their arguments on unchanged. The Retrofit annotations on those overrides restate each
 * endpoint's path, query names and headers. When these methods are called on an ApiClient, the
 * forwarding body is what runs.
 */
class ApiClient(private val client: ApiEndpoint) : ApiEndpoint {
    /**
     * Every read goes through the PreferencesProvider delegate, so each helper sees the values
     * current at call time. These are the token used for X-RequestDigest, lastSynchronizeDate for
     * incremental filters, the updateAddress62version, updateStage54version and
     * updateKvol61version flags, and currentUser. None of them is cached in this class.
     */
    val preferences: Preferences by PreferencesProvider()

    /**
     * Lists the address objects linked to userId through either the Users or the CustomUser
     * lookup. When lastSyncDate is non-empty, it is appended in parentheses after the user clause
     * as an extra filter expression; null or empty fetches the whole set. Example: userId 12 with
     * no sync date gives the filter ((Users/Id eq 12) or (CustomUser/Id eq 12)). Every lookup path
     * named in select with a slash also appears in expand, because lookup fields only come back
     * when expanded.
     */
    fun getAddressObjects(userId: Int, lastSyncDate: String?): Single<BaseListResponse<AddressObject>> {
        return client.getObjects(
            select =
            "ID,Title,Status/Title,Status/Code,District/FullName,District/Title,District/Id,Users/Id,Users/Title," +
                    "HasProjectDocs,Modified,PSDLink,Drains,HeaterSections,Entrances,Region/Id,Region/Title,ManCompany," +
                    "Series,Year,Entrances,Floors,Elevators,FlatsResidental,FlatsNonResidental,AreaResidental," +
                    "AreaNonResidental,Comission,RSKRID, CustomUser/Id,CustomUser/Title",
            expand = "Status/Title,Status/Code,District/FullName,District/Title,District/Id,Users/ID,Region/Id," +
                    "Region/Title,CustomUser/Id,CustomUser/Title",
            filter = "((Users/Id eq $userId) or (CustomUser/Id eq $userId))${if (lastSyncDate.isNotNullOrEmpty()) "and ($lastSyncDate)" else ""}"
        )
    }

    /**
     * Fetches one address object by ID with the same select and expand as getAddressObjects, so a
     * refreshed row has the same shape as one from the full sync. When a column is added, keep
     * both select lists in step; otherwise an object loaded here lacks fields that a synced one
     * has.
     */
    fun getAddressObjectsForId(id: Int): Single<BaseListResponse<AddressObject>> {
        return client.getObjects(
            select =
            "ID,Title,Status/Title,Status/Code,District/FullName,District/Title,District/Id,Users/Id,Users/Title," +
                    "HasProjectDocs,Modified,PSDLink,Drains,HeaterSections,Entrances,Region/Id,Region/Title,ManCompany," +
                    "Series,Year,Entrances,Floors,Elevators,FlatsResidental,FlatsNonResidental,AreaResidental," +
                    "AreaNonResidental,Comission,RSKRID,CustomUser/Id,CustomUser/Title",
            expand = "Status/Title,Status/Code,District/FullName,District/Title,District/Id,Users/ID,Region/Id," +
                    "Region/Title,CustomUser/Id,CustomUser/Title",
            filter = "ID eq $id"
        )
    }

    /**
     * Returns only the IDs of all objects the user is linked to. No sync clause is added, so every
     * call gets the full current set no matter what lastSynchronizeDate holds. expand is null
     * because ID needs no lookup.
     */
    fun getAddressObjectsOnlyId(userId: Int): Single<BaseListResponse<AddressId>> {
        return client.getObjectsOnlyId(
            select = "ID",
            expand = null,
            filter = "((Users/Id eq $userId) or (CustomUser/Id eq $userId))"
        )
    }

    /**
     * Reads the whole areas list with no filter and requests only Id, Title and FullName.
     */
    fun getAreas(): Single<BaseListResponse<Area>> {
        return client.getAreas("Id,Title,FullName")
    }

    /**
     * Only the select string is passed; the top argument of client.getDistricts is left at its
     * default.
     */
    fun getDistricts(): Single<BaseListResponse<District>> {
        return client.getDistricts("Id,Title,DistrictId")
    }

    /**
     * The filter depends on two inputs. It is null, so the whole list comes back, when downloadAll
     * is true or when updateAddress62version is null or false. Only when that flag is true and
     * downloadAll is false is lastSynchronizeDate used. Example: downloadAll false with the flag
     * true gives an incremental fetch; the same call with the flag null gives a full download.
     * This null case works the other way round in getStage.
     */
    fun getSystemsObjects(downloadAll: Boolean): Single<BaseListResponse<SystemObject>> {
        return client.getSystems(
            "Title,ID,Modified,Number,RSKRID",
            if (downloadAll || (preferences.updateAddress62version == null) || (!preferences.updateAddress62version!!)) {
                null
            } else preferences.lastSynchronizeDate
        )
    }

    /**
     * Statuses are always fetched whole. The endpoint's filter argument is left at its default,
     * and StatusDeletedNum comes with each row.
     */
    fun getStatusesObjects(): Single<BaseListResponse<StatusObject>> {
        return client.getStatuses(
            "Title,ID,Color,StatusDeletedNum"
        )
    }

    /**
     * Failure reasons are fetched whole, like statuses, with ReasonDeletedNum on each row.
     */
    fun getCausesOfFailure(): Single<BaseListResponse<CauseOfFailureObject>> {
        return client.getCausesOfFailure(
            "Title,ID,ReasonDeletedNum"
        )
    }

    /**
     * downloadAll true sends a null filter and fetches every contractor; false uses
     * lastSynchronizeDate exactly as stored.
     */
    fun getContractors(downloadAll: Boolean): Single<BaseListResponse<Contractor>> {
        return client.getContractors(
            "Title,EmployeeFullName,EmployeeEmail,ID,Modified",
            if (downloadAll) null else preferences.lastSynchronizeDate
        )
    }

    /**
     * Lists the contractor bindings of one object, always in full. No sync clause is ever added,
     * so each call returns every binding row for objectId, with its Contractor, Object and System
     * lookups expanded.
     */
    fun getBindings(objectId: Int): Single<BaseListResponse<BindingObjectSystem>> {
        var filter = "(Object/ID eq $objectId)"
        return client.getBindings(
            select =
            "ID,Title,Contractor/Title,Contractor/ID,Object/Title,Object/ID,System/Title,System/ID," +
                    "Modified,StartDate,FinishDate,Dogovor,RSKRName,Percent,RSKRID",
            expand = "Contractor/Title,Contractor/ID,Object/Title,Object/ID,System/Title,System/ID",
            filter = filter
        )
    }

    /**
     * Uses the same downloadAll rule as getContractors. expand pulls in the System lookup, so
     * System/Title and System/ID arrive on each technology.
     */
    fun getTechnologies(downloadAll: Boolean): Single<BaseListResponse<Technology>> {
        return client.getTechnologies(
            "Title,System/Title,System/ID,Activity,ID,Modified",
            "System/Title,System/ID", if (downloadAll) null else preferences.lastSynchronizeDate
        )
    }

    /**
     * Filters technology bindings by object. The sync clause is added only when needModify is true
     * and syncDate is non-empty, so either switch alone turns the call into a full fetch for that
     * object. Example: objectId 7, needModify true and syncDate "Modified gt D" give (Object/ID eq
     * 7) and (Modified gt D).
     */
    fun getBindingsObjectTechnology(
        objectId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<BindObjectTechnology>> {
        //Получим связки Работа на объекте и Системы на объекте по id
        var filter = "(Object/ID eq $objectId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += " and (${if (syncDate == null) "" else syncDate})"

        return client.getBindingsObjectTechnology(
            select =
            "ID,Title,ObjectSystem/Title,ObjectSystem/ID,Technology/Title,Inactive,Technology/ID,Modified,Object/ID",
            expand =
            "ObjectSystem/Title,ObjectSystem/ID,Technology/Title,Technology/ID," + "Object/ID",
            filter = filter
        )
    }

    /**
     * Creates a server folder at url by posting an SP.Folder entity to web/folders. Unlike the
     * other helpers that send data, it takes the digest token from the caller instead of reading
     * preferences, so it does not depend on preferences.token being set. Content-length is the
     * character length of the serialized body.
     */
    fun createFolder(token: String, url: String): Single<BaseListResponse<BindObjectTechnology>> {
        val body = JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Folder")
            }
            add("__metadata", metadata)
            addProperty("ServerRelativeUrl", url.replace("/", "/"))
        }
        return client.createFolder(token, body.toString().length, body)
    }

    /**
     * Work type dictionary. downloadAll true sends no filter; otherwise the filter is
     * lastSynchronizeDate as stored, and the Technology lookup is expanded on each row.
     */
    fun getWorkTypes(downloadAll: Boolean): Single<BaseListResponse<WorkType>> {
        return client.getWorkTypes(
            "ID,Title,Technology/Title,Technology/ID,Modified",
            "Technology/Title,Technology/ID", if (downloadAll) null else preferences.lastSynchronizeDate
        )
    }

    /**
     * Work stages on one object. The sync clause follows the same needModify and non-empty rule as
     * getBindingsObjectTechnology. expand brings in the Stage, ObjectTechnology, Object and
     * ObjectSystem lookups, so each row can be tied to its object system without further requests.
     */
    fun getWorkTypesOnObject(
        objectId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<WorkTypeOnObject>> {
        //Получим связки Работа на объекте и Системы на объекте по id
        var filter = "(Object/ID eq $objectId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += " and (${if (syncDate == null) "" else syncDate})"

        return client.getWorkTypesOnObject(
            select =
            "ID,Title,Stage/ID,Stage/Title,ObjectTechnology/ID,ObjectTechnology/Title,Flag," +
                    "Modified,Object/ID,ObjectSystem/ID,ObjectSystem/Title,Percent",
            expand =
            "Stage/ID,Stage/Title,ObjectTechnology/ID,ObjectTechnology/Title,Object/ID,ObjectSystem/ID," +
                    "ObjectSystem/Title",
            filter = filter
        )
    }

    /**
     * Fetches everything when downloadAll is true or when updateStage54version is explicitly
     * false. A null flag falls through to lastSynchronizeDate, the reverse of getSystemsObjects,
     * where null forces a full fetch. Example: downloadAll false with the flag null gives an
     * incremental fetch; with the flag false it gives a full one.
     */
    fun getStage(downloadAll: Boolean): Single<BaseListResponse<Stage>> {
        return client.getStage(
            select = "ID,Title,Activity,SortOrder,KVol, NeedEntrance,NeedFloor,NeedFlat," +
                    "Technology/Title,Technology/ID,Modified, QControlLinkText,StageType",
            expand = "Technology/Title,Technology/ID",
            filter = if (downloadAll || ((preferences.updateStage54version != null) && (!preferences.updateStage54version!!))) null
            else preferences.lastSynchronizeDate
        )
    }

    /**
     * Loads every check whose UserCheck is not -1, plus the rows with UserCheck -1 whose MobileID
     * contains this device's androidId. Example: androidId "a1" keeps a row with UserCheck -1 and
     * MobileID "x-a1-3", and drops one whose MobileID lacks "a1". No sync clause is used, so each
     * call fetches the whole matching set.
     */
    fun getCheck(androidId: String): Single<BaseListResponse<Check>> {
        return client.getCheck(
            select = "ID,Title,Description,Prescription,MethodLink,Stage/Title,Stage/ID,Modified,MobileID,UserCheck,SortOrder",
            expand = "Stage/Title,Stage/ID",
            filter =
            "(UserCheck ne -1) or ((UserCheck eq -1) and (substringof('${androidId}',MobileID)))"
        )
    }

    /**
     * Matches MobileID exactly, unlike getCheck, which matches a substring. The id is placed
     * between single quotes in the filter, so it is compared as text.
     */
    fun getCheckWithId(id: String): Single<BaseListResponse<Check>> {
        return client.getCheck(
            select =
            "ID,Title,Description,Prescription,MethodLink,Stage/Title,Stage/ID,Modified,MobileID,UserCheck,SortOrder",
            expand = "Stage/Title,Stage/ID", filter = "MobileID eq '${id}'"
        )
    }

    /**
     * downloadAll true sends a null filter; otherwise the filter is exactly lastSynchronizeDate.
     */
    fun getIndicators(downloadAll: Boolean): Single<BaseListResponse<Indicator>> {
        return client.getIndicators(
            select = "ID,Title,Unit,Modified,InitValue",
            filter = if (downloadAll) null else preferences.lastSynchronizeDate
        )
    }

    /**
     * Fetches everything whenever updateKvol61version is explicitly false, whatever downloadAll
     * says. Otherwise downloadAll true means a full fetch and false means an incremental one by
     * lastSynchronizeDate. getKVol reads the same flag the same way, so both lists switch
     * together.
     */
    fun getIndicatorsStage(downloadAll: Boolean): Single<BaseListResponse<IndicatorStage>> {
        return client.getIndicatorsStage(
            select =
            "ID,Title,Stage/Title,Stage/ID,Indicator/Title,Indicator/ID,Modified,IndicatorType",
            expand = "Stage/Title,Stage/ID,Indicator/Title,Indicator/ID",
            filter = if ((preferences.updateKvol61version != null) && (!preferences.updateKvol61version!!)) {
                null
            } else {
                if (downloadAll) null else preferences.lastSynchronizeDate
            }
        )
    }

    /**
     * Sample photo rows. The Verification lookup is expanded, so each row carries the id and title
     * of its check. The filter follows the downloadAll rule of getContractors.
     */
    fun getPhotoCheck(downloadAll: Boolean): Single<BaseListResponse<Photo>> {
        return client.getPhotoCheck(
            select =
            "Id,Title,Verification/ID,Verification/Title,Instructions,MainPhoto,IsCorrect,IsFloor,IsFlat,IsEntrance,FileLeafRef,FileDirRef,Modified",
            expand = "Verification/ID,Verification/Title",
            filter = if (downloadAll) null else preferences.lastSynchronizeDate
        )
    }

    /**
     * Plan and fact values of one object, with the same needModify and syncDate rule as the other
     * per-object loaders. The select asks for ObjectTechnology/Id and ObjectSystem/ID and expand
     * names both, so each plan row can be tied to its technology and system.
     */
    fun getIndicatorsPlan(
        objectId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<IndicatorPlan>> {
        //Получим Показатели по id
        var filter = "(Object/ID eq $objectId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += " and (${if (syncDate == null) "" else syncDate})"
        return client.getIndicatorsPlan(
            select =
            "ID,Title,ObjectJobType/ID,ObjectJobType/Title,Indicator/ID,Indicator/Title,Fact,Plan,Modified," +
                    "Object/ID,Systems/ID,StageIndicators/ID,ObjectTechnology/Id, UnitText,ObjectSystem/ID",
            expand =
            "ObjectJobType/ID,ObjectJobType/Title,Indicator/ID,Indicator/Title,Object/ID,Systems/ID,StageIndicators/ID," +
                    "ObjectTechnology/Id,ObjectSystem/ID",
            filter = filter
        )
    }

    /**
     * Reference documents. downloadAll true sends a null filter; otherwise lastSynchronizeDate is
     * the filter as it stands.
     */
    fun getDocuments(downloadAll: Boolean): Single<BaseListResponse<FileResponse>> {
        return client.getDocuments(
            select = "ID,Title,Description0,FileLeafRef,FileDirRef,Modified",
            filter = if (downloadAll) null else preferences.lastSynchronizeDate
        )
    }

    /**
     * Has no downloadAll switch: the filter is always lastSynchronizeDate, so that value alone
     * decides between a full and a narrowed list. getAcceptFactForObject is the variant limited by
     * object and FactValue.
     */
    fun getAcceptFact(): Single<BaseListResponse<AcceptFact>> {
        return client.getAcceptFact(
            select = "ID,Title,ExtAccFactID,VerificationResult,AcceptanceDate,FactValue," +
                    "AcceptancePlan/ID,AcceptancePlan/Title,Modified",
            expand = "AcceptancePlan/ID,AcceptancePlan/Title",
            filter = preferences.lastSynchronizeDate
        )
    }

    /**
     * Turns a CheckResult into a verbose OData item for the verification results list. Dates go
     * through longToDateMonthFirstWithTime with a slash separator. A null Calendar becomes a JSON
     * null rather than being left out, because addProperty with a null value adds a null entry.
     * ResultFlagId carries the id of resultFlagId, not the value itself.
     */
    fun sendCheckResult(checkResult: CheckResult): Single<BaseObjectResponse<FileResponse>> {
        val body = checkResult.run {
            JsonObject().apply {
                val metadata = JsonObject().apply {
                    addProperty("type", "SP.Data.VerificationResultsListItem")
                }
                add("__metadata", metadata)
                addProperty("VerificationResult", generatedId)
                addProperty("Title", title)
                addProperty(
                    "VerificationDate",
                    date?.run { timeInMillis.longToDateMonthFirstWithTime("/") })
                addProperty("ResultFlagId", resultFlagId.id)
                addProperty("VerificationId", verificationId)
                addProperty("ObjectId", objectId)
                addProperty("MobileID", mobileId)
                addProperty("Comment", comment)
                addProperty("Deadline", deadline?.run { timeInMillis.longToDateMonthFirstWithTime("/") })
                addProperty(
                    "EliminationDate",
                    eliminationDate?.run { timeInMillis.longToDateMonthFirstWithTime("/") })
                addProperty("ObjectJobTypeId", objectJobTypeId)
                addProperty("VerifiedById", verifiedById)
                addProperty("RSKRUserIdVerifiedBy", rskrUser)
                addProperty("ContractorId", contractorId)
            }
        }
        // Content-length is the character count of the serialized body, taken from the same
        // JsonObject that is sent. Every property must be added before this point; any later
        // change would make the header disagree with the body.
        return client.sendCheckResult(
            preferences.token!!,
            body.toString().length, body
        )
    }

    /**
     * Updates the metadata of an existing photo item, the one whose id is photoCheck.fileId, with
     * a MERGE request. No create call is made here, so that item must already exist.
     */
    fun sendPhotoCheck(photoCheck: PhotoCheck): Single<BaseObjectResponse<FileResponse>> {
        // Opening ExifInterface on fullUrl reads the image file on the calling thread, so this
        // method does disk I/O before any network work. The file must be readable at that path, or
        // the constructor throws an IOException.
        val exifInterface = ExifInterface(photoCheck.fullUrl)
        // The ISO value is read once from EXIF. A photo without the tag gives null, and Iso is
        // then sent as a JSON null. A present value is converted with toInt, so it must be a plain
        // integer string.
        val iso = exifInterface.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)
        val body = photoCheck.run {
            JsonObject().apply {
                val metadata = JsonObject().apply {
                    addProperty("type", "SP.Data.PhotoVerificationsItem")
                }
                add("__metadata", metadata)
                addProperty("Title", "")
                addProperty("Description", "")
                addProperty("FkrFlat", fkrFlat)
                addProperty("Lat", latitude)
                addProperty("Lon", longitude)
                addProperty("Entrance", entrance)
                addProperty("Floor", floor)
                addProperty("VerificationResult", verificationResult)
                addProperty("MainPhoto", mainPhoto)
                addProperty("ExtPhotoID", extPhotoId)
                // MobileID comes from androidId() of the device doing the send, not from
                // photoCheck, so the item records the sending device.
                addProperty("MobileID", androidId())
                addProperty("PhotoType", photoType.id)
                addProperty("ObjectId", objectId)
                addProperty("RSKRUserId", rskrUser)
                addProperty("UserId", userId)
                addProperty("Iso", iso?.toInt())
                addProperty("Created", created.timeInMillis.longToDateMonthFirstWithTime("/"))
                addProperty("VerificationPhotoBefore", verificationPhotoBeforeId)
                addProperty("ObjectJobTypesID", objectJobTypeId)
                addProperty("PhotoStageVerification", photoStageVerification)
                // ImageCreateDate is always present in the body: the formatted date when
                // imageCreateDate is set, otherwise an explicit JSON null. The elvis branch runs
                // only when the date is null, because addProperty returns Unit, which is not null.
                imageCreateDate?.let {
                    addProperty("ImageCreateDate", it.timeInMillis.longToDateMonthFirstWithTime("/"))
                } ?: addProperty("ImageCreateDate", null as String?)
            }
        }
        return client.sendPhotoCheck(
            preferences.token!!,
            body.toString().length,
            photoCheck.fileId,
            body
        )
    }

    /**
     * Posts an accepted fact without a __metadata block, unlike most other helpers that send data.
     * VerificationResult carries verificationId, MobileID is this device's androidId(), and a null
     * acceptDate is sent as a JSON null.
     */
    fun sendAcceptFact(acceptFact: AcceptFact): Single<BaseObjectResponse<FileResponse>> {
        val body = acceptFact.run {
            JsonObject().apply {
                addProperty("Title", title)
                addProperty("VerificationResult", verificationId)
                addProperty("MobileID", androidId())
                addProperty("ObjectId", objectId)
                addProperty("AcceptanceDate", acceptDate?.run { timeInMillis.longToDateMonthFirstWithTime("/") })
                addProperty("FactValue", fact)
                addProperty("AcceptancePlanId", acceptancePlanId)
                addProperty("VerifiedById", verifiedById)
            }
        }
        return client.sendAcceptFact(
            preferences.token!!,
            body.toString().length, body
        )
    }

    /**
     * Lists the PDF files of one project card from the library whose title is given by path, which
     * fills the {name} placeholder of the URL. substringof('.pdf',FileLeafRef) matches the text
     * anywhere in the file name, so plan.pdf.bak also passes.
     */
    fun getProjectDoc(path: String, id: String): Single<BaseListResponse<Psd>> {
        return client.getProjectDoc(
            path = path,
            select = "ID,Title,PartName/PartNum,PartName/Title,ProjectCardID/Id,FileLeafRef," +
                    "FileDirRef,Modified,FileSizeDisplay,Comment",
            expand = "PartName/PartNum,ProjectCardID/Id",
            filter = "(ProjectCardID/Id eq $id) and " +
                    "(substringof('.pdf',FileLeafRef))"
        )
    }

    /**
     * Per-object work states. The sync clause is added under the usual needModify rule, then every
     * Modified in the whole filter is renamed to DateEdit, so the sync window is measured on
     * DateEdit. Example: objectId 7 and syncDate "Modified gt D" give (Object/ID eq 7) and
     * (DateEdit gt D). The base clause contains no Modified, so only the sync part changes.
     */
    fun getSystemStatus(
        objectId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<SystemStatus>> {
        var filter = "(Object/ID eq $objectId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += " and (${if (syncDate == null) "" else syncDate})"
        filter = filter.replace("Modified", "DateEdit")
        return client.getSystemStatus(
            select = "ID,Title,SystemObj/Id,SystemObj/Title,Status/Id,Status/Title,Status/Color," +
                    "Status/StatusDeletedNum,Reson/ReasonDeletedNum,Reson/Id,Reson/Title,FactStartDate,FactFinishDate," +
                    "TabletID,DateEdit,Object/ID,PercentFact,Created,Modified",
            expand = "SystemObj/Id,SystemObj/Title,Status/Id,Status/Title,Status/Color,Reson/Id," +
                    "Reson/Title,Object/ID,Status/StatusDeletedNum,Reson/ReasonDeletedNum",
            filter = filter
        )
    }

    fun getTemplates(downloadAll: Boolean): Single<BaseListResponse<Template>> {
        return client.getTemplates(
            "ID,Title,DocType/Id,DocType/Title,FileLeafRef,FileDirRef,Modified",
            "DocType/Id,DocType/Title", null
        )
    }

    /**
     * Posts a new check item and returns a Flowable rather than a Single, matching the sendCheck
     * endpoint. StageId links the check to its stage. MobileID is copied from the check, and it is
     * the same field getCheckWithId matches on.
     */
    fun sendCheck(check: Check): Flowable<BaseObjectResponse<Check>> {
        val body = check.run {
            JsonObject().apply {
                val metadata = JsonObject().apply {
                    addProperty("type", "SP.Data.VerificationsListItem")
                }
                add("__metadata", metadata)
                addProperty("StageId", stageId)
                addProperty("Title", title)
                addProperty("Description", description)
                addProperty("Prescription", prescription)
                addProperty("MethodLink", methodLink)
                addProperty("UserCheck", userCheck)
                addProperty("MobileID", mobileId)
            }
        }
        return client.sendCheck(
            preferences.token!!,
            body.toString().length, body
        )
    }

    /**
     * Control plan rows with the ObjectId lookup expanded. No filter is built, and the top
     * argument is left at its default.
     */
    fun getControlPlan(): Single<BaseListResponse<ControlPlan>> {
        return client.getControlPlan(
            select = "Title,StartDate,DeadeLine,ObjectId/Title,ObjectId/MasterID,ObjectId/ID",
            expand = "ObjectId/Title,ObjectId/MasterID,ObjectId/ID"
        )
    }

    /**
     * Records a plan change as a new ModifyPlan item rather than editing the plan row. Title comes
     * from the change_plan_value string resource filled with lastPlan and oldMeasurement. NewVal
     * and UnitText carry the new plan and unit, IDdev comes from a generateId() call made on each
     * send, and User is the current user's title, or null when no user is set.
     */
    fun sendPlanUpdate(item: IndicatorPlan): Single<BaseObjectResponse<FileResponse>> {
        val body = item.run {
            JsonObject().apply {
                val metadata = JsonObject().apply {
                    addProperty("type", "SP.Data.ModifyPlanListItem")
                }
                add("__metadata", metadata)
                addProperty("Title", context.getString(R.string.change_plan_value, lastPlan.toString(), oldMeasurement))
                addProperty("IDdev", generateId())
                addProperty("IDPlanId", id)
                addProperty("UnitText", newMeasurement)
                addProperty("NewVal", plan)
                addProperty("User", preferences.currentUser?.title)
                addProperty("ObjectID", objectId)
                addProperty("ModDate", modified?.run { timeInMillis.longToDateMonthFirstWithTime("/") })
            }
        }
        return client.sendPlanUpdate(
            preferences.token!!, body.toString().length, body
        )
    }

    /**
     * With a null objectId no filter is sent, so every check result the server returns is loaded
     * and needModify and syncDate play no part. With an id, the object clause is used and the sync
     * part is added under the usual rule. Both branches select and expand the same fields.
     */
    fun getCheckResult(
        objectId: Int?,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<CheckResult>> {
        if (objectId == null) {
            return client.getCheckResult(
                select = "Title,VerificationDate,ResultFlagId,VerificationId,Comment,Deadline," +
                        "EliminationDate,ObjectJobType/Id,VerifiedBy/Id,VerifiedBy/FIO,VerificationResult,Object/ID,MobileID,Contractor/Id,Modified",
                expand =
                "ObjectJobType/Id,VerifiedBy/Id,VerifiedBy/FIO,Object/ID,Contractor/Id",
                filter = null
            )
        } else {
            var filter = "(Object/ID eq $objectId)"
            if (syncDate.isNotNullOrEmpty() && needModify)
                filter += "and (${if (syncDate == null) "" else syncDate})"
            return client.getCheckResult(
                select = "Title,VerificationDate,ResultFlagId,VerificationId,Comment,Deadline," +
                        "EliminationDate,ObjectJobType/Id,VerifiedBy/Id,VerifiedBy/FIO,VerificationResult,MobileID,Modified," +
                        "Object/ID,Contractor/Id",
                expand = "ObjectJobType/Id,VerifiedBy/Id,VerifiedBy/FIO,Object/ID,Contractor/Id",
                filter = filter
            )
        }
    }

    /**
     * Photo check items of one object, with the sync part under the same rule. Only the Object
     * lookup is expanded; ObjectJobTypesID and VerificationResult are read as plain fields.
     */
    fun getPhotoCheckUser(
        objectId: Int?,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<PhotoCheck>> {
        var filter = "(Object/ID eq $objectId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += "and (${if (syncDate == null) "" else syncDate})"
        return client.getPhotoCheckUser(
            select = "Id,Title,Description,FkrFlat,Entrance,Floor,PhotoType,MainPhoto,ExtPhotoID," +
                    "Created,VerificationPhotoBefore,VerificationResult,Object/ID,MobileID,ObjectJobTypesID," +
                    "Modified,ImageCreateDate,LinkFilename",
            expand = "Object/ID",
            filter = filter
        )
    }

    /**
     * Accepted facts of one object, limited to rows whose FactValue is zero or more, so rows with
     * a negative fact never come back. The sync part follows the usual rule, and the VerifiedBy
     * lookup is expanded for the verifier's FIO.
     */
    fun getAcceptFactForObject(
        objectId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<AcceptFact>> {
        var filter = "(Object/ID eq $objectId) and (FactValue ge 0)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += "and (${if (syncDate == null) "" else syncDate})"
        return client.getAcceptFact(
            select = "ID,Title,ExtAccFactID,VerificationResult,AcceptanceDate,FactValue,AcceptancePlan/ID," +
                    "AcceptancePlan/Title,Modified,Object/ID,MobileID,VerifiedBy/Id,VerifiedBy/FIO",
            expand = "AcceptancePlan/ID,AcceptancePlan/Title,Object/ID,VerifiedBy/Id,VerifiedBy/FIO",
            filter = filter
        )
    }

    fun sendWorkState(systemStatus: SystemStatus): Single<BaseObjectResponse<FileResponse>> {
        // Without a current user nothing is sent, and the returned Single never emits a value or
        // an error. A caller waiting for completion therefore waits forever, so code that depends
        // on completion has to handle this case itself.
        return if (preferences.currentUser == null)
            Single.never<BaseObjectResponse<FileResponse>>()
        else {
            // Both fact dates are changed in place on the caller's SystemStatus. Each takes the
            // hour from its own hourOffset, with minutes and seconds set to zero and milliseconds
            // left as they were. Example: a start date at 14:37:22 whose hourOffset is 3 becomes
            // 03:00:00 on the same day. This must run before the body is built so the formatted
            // dates carry the adjusted time, and the caller's objects keep the change afterwards.
            systemStatus.run {
                //Перевод в серверную дату
                factStartDate?.set(Calendar.HOUR_OF_DAY, factStartDate?.hourOffset ?: 0)
                factStartDate?.set(Calendar.MINUTE, 0)
                factStartDate?.set(Calendar.SECOND, 0)

                factFinishDate?.set(Calendar.HOUR_OF_DAY, factFinishDate?.hourOffset ?: 0)
                factFinishDate?.set(Calendar.MINUTE, 0)
                factFinishDate?.set(Calendar.SECOND, 0)
            }
            val body = systemStatus.run {
                JsonObject().apply {
                    val metadata = JsonObject().apply {
                        addProperty("type", "SP.Data.SystemStatusListItem")
                    }
                    add("__metadata", metadata)
                    addProperty("Title", title)
                    addProperty("SystemObjId", systemObjId)
                    addProperty("StatusId", statusId)
                    addProperty("ResonId", reasonId)
                    addProperty("PercentFact", percent)
                    addProperty("Lat", lat)
                    addProperty("Lon", lon)
                    addProperty(
                        "FactStartDate",
                        factStartDate?.run { timeInMillis.longToDateMonthFirstWithTime("/") })
                    addProperty("ObjectId", objectId)
                    // RSKRUserId, TabletID and UserId each prefer the value on the row and fall
                    // back to the current user or device: the current user's rskrid, androidId(),
                    // and the current user's id.
                    addProperty("RSKRUserId", rskrUserId ?: preferences.currentUser?.rskrid)
                    addProperty(
                        "FactFinishDate",
                        factFinishDate?.run { timeInMillis.longToDateMonthFirstWithTime("/") })
                    addProperty("TabletID", tabletID ?: androidId())
                    addProperty("DateEdit", dateEdit?.run { timeInMillis.longToDateMonthFirstWithTime("/") })
                    addProperty("UserId", userId ?: preferences.currentUser?.id)
                }
            }
            // Posts to the SystemStatus list through saveWorksState. The token is dereferenced
            // with !! here as in every helper that sends data.
            client.saveWorksState(preferences.token!!, body.toString().length, body)
        }
    }

    /**
     * Asks for the single most recently modified entry of AppVersions, sorted by Modified
     * descending and limited to one row by top 1.
     */
    fun getVersion(): Single<BaseListResponse<FileResponse>> {
        return client.getVersion(
            select = "Id,Title,FileLeafRef,FileDirRef",
            orderby = "Modified desc",
            top = "1"
        )
    }

    /**
     * Sends the login and password as a plain JSON object to the authorization service. No
     * preferences are read, so this call works before any token exists.
     */
    fun userLogin(login: String, password: String): Single<NewUser> {
        return client.userLogin(JsonObject().apply {
            addProperty("Login", login)
            addProperty("Password", password)
        })
    }

    /**
     * Help files. The filter follows the same downloadAll rule as getDocuments, and Type and
     * FileVersion come with each row.
     */
    fun getHelp(downloadAll: Boolean): Single<BaseListResponse<Help>> {
        return client.getHelp(
            select = "ID,Title,FileLeafRef,FileDirRef,Modified,Type,FileVersion",
            filter = if (downloadAll) null else preferences.lastSynchronizeDate
        )
    }

    /**
     * Only Title is requested for each measurement unit.
     */
    fun getMeasurments(): Single<BaseListResponse<Measurement>> {
        return client.getMeasurements("Title")
    }

    /**
     * Finds the estimate spreadsheets of one project card: rows whose part title contains the
     * fixed phrase and whose file name contains .xls. Because substringof matches anywhere in the
     * text, .xlsx files also pass. The library title comes from path, as in getProjectDoc.
     */
    fun getSmeta(path: String, id: String): Single<BaseListResponse<Smeta>> {
        return client.getSmeta(
            path = path,
            select = "ID,Title,PartName/PartNum,PartName/Title,ProjectCardID/Id,FileLeafRef,FileDirRef," +
                    "Modified,FileSizeDisplay,Comment",
            expand = "PartName/PartNum,ProjectCardID/Id",
            filter = "(ProjectCardID/Id eq $id) and " +
                    "(substringof('Смета на строительство объектов', PartName/Title)) and " +
                    "(substringof('.xls',FileLeafRef))"
        )
    }

    /**
     * Builds and posts one sync log entry. The signal level, title, timing and device fields are
     * gathered here, while token comes from the caller instead of preferences, so logging does not
     * need preferences.token.
     */
    fun sendLog(
        isCorrect: Boolean,
        fio: String,
        login: String,
        traffic: Float,
        t: Throwable?,
        token: String,
        syncType: SYNC_TYPE,
        syncTime: Long,
        notificationsCount: Int,
        additionalData: String? = null
    ): Single<JsonElement> {
        val c = Calendar.getInstance()
        var asu = 0
        // asu starts at 0. On Wi-Fi it is set to 1000, which is above the ASU values that LTE and
        // GSM cells report. Otherwise the first entry of allCellInfo decides: an LTE or GSM cell
        // gives its asuLevel, and any other cell type, an empty list or a null TelephonyManager
        // leaves 0.
        if (isConnectedToWifi()) asu = 1000
        else {
            // The Context comes from ContextProvider through a local delegated property, which
            // hides the imported context inside this branch only.
            val context: Context by ContextProvider()
            val telephonyManager = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if ((telephonyManager != null) && (telephonyManager.allCellInfo.size > 0)) {
                if (telephonyManager.allCellInfo[0] is CellInfoLte) {
                    val cellInfoGsm = telephonyManager.allCellInfo[0] as CellInfoLte
                    val cellSignalStrengthGsm = cellInfoGsm.cellSignalStrength
                    asu = cellSignalStrengthGsm.asuLevel
                } else if (telephonyManager.allCellInfo[0] is CellInfoGsm) {
                    val cellInfoGsm = telephonyManager.allCellInfo[0] as CellInfoGsm
                    val cellSignalStrengthGsm = cellInfoGsm.cellSignalStrength
                    asu = cellSignalStrengthGsm.asuLevel
                }
            }
        }
        val body = JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Data.List3ListItem")
            }
            // The title is chosen in order. A SocketTimeoutException gives timeout even when
            // isCorrect is true; otherwise isCorrect picks correct or incorrect.
            val title = when {
                t is SocketTimeoutException -> "timeout"
                isCorrect -> "correct"
                else -> "incorrect"
            }
            add("__metadata", metadata)
            addProperty("Title", title)
            addProperty("FIO", fio)
            addProperty("RSKRLogin", login)
            addProperty("SyncDate", c.timeInMillis.longToDateMonthFirstWithTime("/"))
            // Traffic is formatted with two decimals through String.format in the default locale,
            // so 3.456 becomes 3.46, or 3,46 in a locale that uses a decimal comma.
            addProperty("Traffic", "%.2f".format(traffic))
            addProperty("GSMSignal", asu)
            addProperty("MobileID", androidId())
            addProperty("SyncTimingSec", syncTime)
            addProperty("Notifications", notificationsCount)
            addProperty("AppVersion", "2.1.0")
            addProperty("SyncTypeFlag", syncType.id)
            addProperty("AdditionalData", additionalData)
            // ExceptionText joins the localized message and the local time from getTime, the time
            // in parentheses. With no throwable, the message part is the text null.
            addProperty("ExceptionText", "${t?.localizedMessage}(${getTime()})")
        }
        return client.sendLog(token, body.toString().length, body)
    }

    /**
     * Formats the current device time as year-month-day with 24-hour time, in the default time
     * zone. A new SimpleDateFormat is created on every call.
     */
    private fun getTime(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time)

    fun getSystemStatusForBinding(
        objectBindingId: Int,
        syncDate: String?
    ): Single<BaseListResponse<SystemStatus>> {
        var filter = "(SystemObj/Id eq $objectBindingId)"
        if (syncDate.isNotNullOrEmpty())
            filter += " and ($syncDate)"
        // The sync part is appended only when `syncDate` is non-empty. "Modified" is then
        // rewritten to "Created", so here the sync window
        // applies to when the status row was created.
        filter = filter.replace("Modified", "Created")

        // Selects fewer fields than getSystemStatus: no Created or Modified, and no deleted-number
        // fields for Status or Reson.
        return client.getSystemStatus(
            select = "ID,Title,SystemObj/Id,SystemObj/Title,Status/Id,Status/Title,Status/Color," +
                    "Reson/Id,Reson/Title,FactStartDate,FactFinishDate,TabletID,DateEdit,Object/ID,PercentFact",
            expand = "SystemObj/Id,SystemObj/Title,Status/Id,Status/Title,Status/Color,Reson/Id," +
                    "Reson/Title,Object/ID",
            filter = filter
        )
    }

    /**
     * Room types with the Systems lookup expanded, including Abbr and AbbrOrder, always fetched
     * whole.
     */
    fun getRoomTypes(): Single<BaseListResponse<RoomType>> {
        return client.getRoomsType(
            select = "Id,Title,ShortName,Systems/Id,Systems/Title,Systems/Abbr,Systems/AbbrOrder",
            expand = "Systems/Id,Systems/Title,Systems/Abbr,Systems/AbbrOrder"
        )
    }

    /**
     * Indicators per room type, always fetched whole, each with its System lookup.
     */
    fun getIndicatorsRoomTypes(): Single<BaseListResponse<IndicatorRoomType>> {
        return client.getIndicatorsRoomType(
            select = "Id,Title,System/Id,System/Title",
            expand = "System/Id,System/Title"
        )
    }

    /**
     * Flats of one object, skipping rows with Deleted equal to 1 and rows whose Floor or Entrance
     * title is not greater than 0. The Contractor, Entrance and Floor lookups are expanded, so
     * each flat carries its position and contractor.
     */
    fun getFlats(objectId: Int): Single<BaseListResponse<ResultFlat>> {
        return client.getFlats(
            select = "Id,Title,Number,Type,Owner,Phones,NextVisitDate,Comment,NoDecision,NoAccess," +
                    "FlatOrder,Object/Id,Object/Title,Entrance/Id,Floor/Number,Contractor/Id," +
                    "Contractor/Title,Entrance/Number,Floor/Title,Entrance/Title",
            expand = "Object/Id,Object/Title,Entrance/Id,Floor/Number,Contractor/Id," +
                    "Contractor/Title,Entrance/Number,Floor/Title,Entrance/Title",
            filter = "Object/ID eq $objectId and Deleted ne 1 and Floor/Title gt 0 and Entrance/Title gt 0"
        )
    }

    /**
     * Rooms of one object, leaving out deleted rows. RoomType/ShortName and Flat/Number come with
     * each room through expand.
     */
    fun getRooms(objectId: Int): Single<BaseListResponse<Room>> {
        return client.getRooms(
            select = "Id,Title,Systems/Id,Systems/Title,Flat/Id,Flat/Number,RoomType/Id," +
                    "RoomType/ShortName,Object/Id,Object/Title",
            expand = "Systems/Id,Systems/Title,Flat/Id,Flat/Number,RoomType/Id,RoomType/ShortName,Object/Id," +
                    "Object/Title",
            filter = "Object/ID eq $objectId and Deleted ne 1"
        )
    }

    /**
     * Indicator values of one flat, skipping deleted rows, with the room and room-type lookups
     * expanded.
     */
    fun getIndicatorsForFlat(flatId: Int): Single<BaseListResponse<IndicatorForFlat>> {
        return client.getIndicatorsForFlat(
            select = "Id,IndicatorByRoomType/Id,IndicatorByRoomType/Title,Flat/Id,Flat/Number," +
                    "RoomInFlat/Id,RoomInFlat/Title, Value",
            expand = "IndicatorByRoomType/Id,IndicatorByRoomType/Title,Flat/Id,Flat/Number," +
                    "RoomInFlat/Id,RoomInFlat/Title",
            filter = "Flat/Id eq $flatId and Deleted ne 1"
        )
    }

    /**
     * Flat documents of DocType 1 or 2 for an object. A null flatId keeps the object-wide list,
     * and a non-null one appends a Flat/Id clause.
     */
    fun getDocumentsForFlat(flatId: Int?, objectId: Int): Single<BaseListResponse<FlatDoc>> {
        return client.getDocumentsForFlat(
            select = "Id,Title,Object/Id,System/Id,Flat/Id,Flat/Number,FinishDate,Approved,DocType," +
                    "FileLeafRef,FileDirRef,Created",
            expand = "Object/Id,System/Id,Flat/Id,Flat/Number",
            filter = "(DocType eq 1 or DocType eq 2) and Object/Id eq $objectId" +
                    "${if (flatId != null) "and Flat/Id eq $flatId" else ""}"
        )
    }

    /**
     * Per-object work states of the RSKRSystemStatus list. After the sync part is added, Modified
     * is renamed to StatusChangedDate, so the window applies to when the status changed rather
     * than when the row was edited.
     */
    fun getSystemStatusRSKR(
        objectId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<SystemStatusRSKR>> {
        var filter = "(Object/Id eq $objectId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += "and (${if (syncDate == null) "" else syncDate})"
        filter = filter.replace("Modified", "StatusChangedDate")
        return client.getSystemStatusRSKR(
            select = "Object/Id,Object/Title,System/Id,System/Title,Status/Id,Status/Title," +
                    "StatusChangedDate,Contractor/Id," +
                    "RealStartWorkDate,RealFinishWorkDate,Percent,Created,RealStartWorkDateTimeChange," +
                    "RealFinishWorkDateTimeChange,PercentDateTime,ObjectSystem/ID",
            expand = "Object/Id,Object/Title,System/Id,System/Title,Status/Id," +
                    "Status/Title,Contractor/Id,ObjectSystem/ID",
            filter = filter
        )
    }

    /**
     * Work dates of one flat; getWorkInFlatDateForObject queries the same list by object instead.
     */
    fun getWorkInFlatDate(flatId: Int): Single<BaseListResponse<WorkDateForFlat>> {
        return client.getWorkInFlatDate(
            select = "Id,StartDate,FinishDate,Flat/Id,Flat/Number,System/Id," +
                    "System/Title,Modified,Object/Id,Object/Title",
            expand = "Flat/Id,Flat/Number,System/Id,System/Title,Object/Id,Object/Title",
            filter = "Flat/Id eq $flatId"
        )
    }

    /**
     * Reuses the flat indicator endpoint with an object filter. It adds Object/Id and Deleted to
     * the select, so callers can see which object each row belongs to.
     */
    fun getIndicatorsForObject(objectId: Int): Single<BaseListResponse<IndicatorForFlat>> {
        return client.getIndicatorsForFlat(
            select = "Id,IndicatorByRoomType/Id,IndicatorByRoomType/Title,Flat/Id,Flat/Number," +
                    "RoomInFlat/Id,RoomInFlat/Title, Value,Object/Id,Deleted",
            expand = "IndicatorByRoomType/Id,IndicatorByRoomType/Title,Flat/Id,Flat/Number," +
                    "RoomInFlat/Id,RoomInFlat/Title,Object/Id",
            filter = "(Object/Id eq $objectId) and (Deleted ne 1)"
        )
    }

    /**
     * Same list, select and expand as getWorkInFlatDate, filtered by object instead of flat.
     */
    fun getWorkInFlatDateForObject(objectId: Int): Single<BaseListResponse<WorkDateForFlat>> {
        return client.getWorkInFlatDate(
            select = "Id,StartDate,FinishDate,Flat/Id,Flat/Number,System/Id," +
                    "System/Title,Modified,Object/Id,Object/Title",
            expand = "Flat/Id,Flat/Number,System/Id,System/Title,Object/Id,Object/Title",
            filter = "Object/Id eq $objectId"
        )
    }

    /**
     * Sets only the Approved field of the flat document with the given id through a MERGE. status
     * is sent as a number, and id becomes a path segment of the URL.
     */
    fun sendDocStatus(status: Int, id: Int): Single<BaseObjectResponse<FileResponse>> {
        val body = JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Data.FlatDocumentsItem")
            }
            add("__metadata", metadata)
            addProperty("Approved", status)
        }
        return client.sendStatusDoc(preferences.token!!, body.toString().length, id.toString(), body)
    }

    /**
     * Plan change records of one object. ObjectID is a plain number field, not a lookup, so its
     * clause has no slash and is not expanded.
     */
    fun getModifyPlan(
        objectId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<ModifyPlan>> {
        var filter = "(ObjectID eq $objectId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += "and (${if (syncDate == null) "" else syncDate})"
        return client.getModifyPlan(
            select = "Id,Title,IDdev,IDPlan/Id,IDPlan/Title,NewVal,ModDate,User,UnitText,ObjectID",
            expand = "IDPlan/Id,IDPlan/Title",
            filter = filter
        )
    }

    /**
     * Sets Inactive on one technology-on-object item. inactive may be null and is then sent as a
     * JSON null.
     */
    fun sendBindingTechnology(id: Int, inactive: Boolean?): Single<BaseObjectResponse<FileResponse>> {
        val body = JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Data.ObjectTechnologiesListItem")
            }
            add("__metadata", metadata)
            addProperty("Inactive", inactive)
        }
        // The named arguments resolve to this class's own sendBindingTechnology override, which
        // forwards to client. The helpers that call sendWorktypeOnObject, sendBuildCity,
        // sendNotification, sendEntrance, sendDataToObjectTable and sendSPPTable reach the client
        // the same way.
        return sendBindingTechnology(
            token = preferences.token!!,
            length = body.toString().length,
            body = body, id = id
        )
    }

    /**
     * Updates Flag and Percent of one work stage on an object with a MERGE. A null percent is
     * written as a JSON null.
     */
    fun sendWorktypeOnObject(
        id: Int,
        flag: Boolean,
        percent: Double?
    ): Single<BaseObjectResponse<FileResponse>> {
        val body = JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Data.ObjectJobTypesListItem")
            }
            add("__metadata", metadata)
            addProperty("Flag", flag)
            addProperty("Percent", percent)
        }
        return sendWorktypeOnObject(
            token = preferences.token!!,
            length = body.toString().length,
            body = body, id = id
        )
    }

    /**
     * Posts a plain JSON body, without __metadata, to the CreateSystemObjectContractor service,
     * carrying the contract number and the contractor, object and system ids.
     */
    fun sendBuildCity(bindingObjectSystem: BindingObjectSystem): Single<BaseObjectResponse<FileResponse>> {
        val body = with(bindingObjectSystem) {
            JsonObject().apply {
                addProperty("ContractNumber", dogovor)
                addProperty("ContractorID", contractorId)
                addProperty("ObjectID", objectId)
                addProperty("SystemID", systemId)
            }
        }
        return sendBuildCity(
            token = preferences.token!!,
            length = body.toString().length,
            body = body
        )
    }

    /**
     * Notification types with Subject and Action, fetched whole with no filter.
     */
    fun getNotificationType(): Single<BaseListResponse<NotificationType>> {
        return client.getNotificationType("Id,Title,Subject,Action")
    }

    fun sendNotification(
        fromUserId: Int,
        addressObject: AddressObject,
        resultId: RESULT_CHECK_ID
    ): Single<BaseObjectResponse<FileResponse>> {
        val ids = JsonArray()
        // Recipients are the object's usersid with fromUserId removed. Example: usersid [4, 7, 9]
        // with fromUserId 7 gives results [4, 9]. A null usersid leaves the array empty.
        addressObject.usersid?.filter { it != fromUserId }?.forEach { ids.add(it) }
        val body = JsonObject().apply {
            // Title and Text are set only for REMARKS and FIXED. Any other result id sends the
            // item without them.
            if (resultId == RESULT_CHECK_ID.REMARKS) {
                addProperty(
                    "Title",
                    context.getString(R.string.curator_visit_object_title, addressObject.title)
                )
                addProperty(
                    "Text",
                    context.getString(R.string.curator_visit_object_text, addressObject.title)
                )
            } else if (resultId == RESULT_CHECK_ID.FIXED) {
                addProperty(
                    "Title",
                    context.getString(R.string.fix_remark_object_title, addressObject.title)
                )
                addProperty("Text", context.getString(R.string.fix_remark_object_text, addressObject.title))
            }
            addProperty("NotificationTypeId", 1)
            addProperty("SubjectIds", addressObject.id.toString())
            addProperty("FromUserId", fromUserId)
            val metadata = JsonObject().apply {
                addProperty("type", "Collection(Edm.Int32)")
            }
            // Recipients go in the verbose OData form for a multi-value field: an object with its
            // own __metadata of type Collection(Edm.Int32) and a results array of ids.
            val toUserId = JsonObject().apply {
                add("__metadata", metadata)
                add("results", ids)
            }
            add("ToUsersId", toUserId)
            val meta = JsonObject().apply {
                addProperty("type", "SP.Data.NotificationsListItem")
            }
            add("__metadata", meta)
        }
        return sendNotification(
            token = preferences.token!!,
            length = body.toString().length,
            body = body
        )
    }

    /**
     * Sends a direct message to one user as a notification item with a fixed title and the given
     * text, reusing the notifications endpoint of sendNotification.
     */
    fun sendMessage(userId: Int, message: String): Single<BaseObjectResponse<FileResponse>> {
        val ids = JsonArray()
        ids.add(userId)
        val body = JsonObject().apply {
            addProperty("Title", "Сообщение пользователю")
            addProperty("Text", message)
            val metadata = JsonObject().apply {
                addProperty("type", "Collection(Edm.Int32)")
            }
            val toUserId = JsonObject().apply {
                add("__metadata", metadata)
                add("results", ids)
            }
            add("ToUsersId", toUserId)
            addProperty("NotificationTypeId", 6)
            // FromUserId falls back to 0 when no user is set.
            addProperty("FromUserId", preferences.currentUser?.id ?: 0)
            val meta = JsonObject().apply {
                addProperty("type", "SP.Data.NotificationsListItem")
            }
            add("__metadata", meta)
        }
        return sendNotification(
            token = preferences.token!!,
            length = body.toString().length,
            body = body
        )
    }

    /**
     * Uses the same flag rule as getIndicatorsStage: updateKvol61version explicitly false forces a
     * full fetch; otherwise downloadAll chooses between a full and an incremental one.
     */
    fun getKVol(downloadAll: Boolean): Single<BaseListResponse<KVol>> {
        return client.getKVol(
            select = "Id,KVol,Stage/Id,Stage/Title,Technology/Id,Technology/Title,SortOrder",
            expand = "Stage/Id,Stage/Title,Technology/Id,Technology/Title",
            filter = if ((preferences.updateKvol61version != null) && (!preferences.updateKvol61version!!))
                null
            else if (downloadAll) null else preferences.lastSynchronizeDate
        )
    }

    /**
     * Posts the entrance count with the object system and technology ids to the CreateEntranceSOC
     * service as plain JSON.
     */
    fun sendEntrance(entranceRequestBody: EntranceRequestBody): Single<BaseObjectResponse<FileResponse>> {
        val body = with(entranceRequestBody) {
            JsonObject().apply {
                addProperty("EntrancesCount", entranceCount)
                addProperty("ObjectSystemID", objectSystemID)
                addProperty("TechnologyID", technologyID)
            }
        }
        return sendEntrance(
            token = preferences.token!!,
            length = body.toString().length,
            body = body
        )
    }

    /**
     * Changes only the Entrances field of an object item. updateAllObject writes the full set of
     * descriptive fields through the same endpoint.
     */
    fun updateObject(entranceCount: Int, objectId: Int): Single<BaseObjectResponse<FileResponse>> {
        val body = JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Data.ObjectsListItem")
            }
            add("__metadata", metadata)
            addProperty("Entrances", entranceCount)
        }
        return sendDataToObjectTable(
            token = preferences.token!!,
            body = body,
            length = body.toString().length,
            id = objectId
        )
    }


    /**
     * Writes Percent onto item sppId of the list behind sendSPPTable with a MERGE. A null percent
     * is sent as a JSON null.
     */
    fun sendSPP(percent: Int?, sppId: Int): Single<BaseObjectResponse<FileResponse>> {
        val body = JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Data.SystemsObjectsContractorsListItem")
            }
            add("__metadata", metadata)
            addProperty("Percent", percent)
        }
        return sendSPPTable(
            token = preferences.token!!,
            body = body,
            length = body.toString().length,
            id = sppId
        )
    }

    /**
     * Copies the descriptive fields of addressObject onto its server item with a MERGE. Every
     * field listed is written, nulls included.
     */
    fun updateAllObject(addressObject: AddressObject): Single<BaseObjectResponse<FileResponse>> {
        val body = JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Data.ObjectsListItem")
            }
            add("__metadata", metadata)
            addProperty("DistrictId", addressObject.districtId)
            addProperty("RegionId", addressObject.regionId)
            addProperty("ManCompany", addressObject.manCompany)
            addProperty("Series", addressObject.series)
            addProperty("Year", addressObject.year)
            addProperty("Entrances", addressObject.entrances)
            addProperty("Floors", addressObject.floors)
            addProperty("Elevators", addressObject.elevators)
            addProperty("FlatsResidental", addressObject.flatsResidental)
            addProperty("FlatsNonResidental", addressObject.flatsNonResidental)
            addProperty("AreaResidental", addressObject.areaResidental)
            addProperty("AreaNonResidental", addressObject.areaNonResidental)
            addProperty("Comission", addressObject.comission)
        }
        // Unlike the other helpers, the length here is counted after backslash characters are
        // removed from the serialized body. Example: a 140-character body containing 3 backslashes
        // gives a length of 137.
        val token = preferences.token!!
        return sendDataToObjectTable(
            token = token,
            body = body,
            length = body.toString().replace("\\", "").length,
            id = addressObject.id
        )
    }

    /**
     * Calls qlikTest with md5String as both the xrfkey query value and the X-Qlik-Xrfkey header.
     * The body names the TABLET user directory and uses login as the user id.
     */
    fun sendQlikInfo(login: String, md5String: String): Single<QlikResponse> {
        return qlikTest(md5String, md5String, JsonObject().apply {
            addProperty("UserDirectory", "TABLET")
            addProperty("UserId", login)
        })
    }

    /**
     * Updates the acts archive item fileId with its title, user, object and document type through
     * a MERGE.
     */
    fun sendPdfAct(
        title: String,
        userId: Int,
        type: Int,
        fileId: String,
        objectId: Int,
        objectBindingId: Int
    ): Single<BaseObjectResponse<FileResponse>> {
        val body = JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Data.ActsArchiveItem")
            }
            add("__metadata", metadata)
            addProperty("Title", title)
            addProperty("UserId", userId)
            addProperty("ObjectId", objectId)
            // objectBindingId -1 leaves ObjectSystemId out of the body entirely, rather than
            // sending it as null.
            if (objectBindingId != -1) {
                addProperty("ObjectSystemId", objectBindingId)
            }
            addProperty("DocTypeId", type)
        }
        return client.sendPDF(preferences.token!!, body.toString().length, fileId, body)
    }

    /**
     * Posts the current position to the location list, marked IsCurrent and carrying the device id
     * and current user id. lat and lon may be null and are then sent as JSON nulls, and date is
     * sent as the caller formatted it.
     */
    fun sendLocation(lon: Double?, lat: Double?, date: String): Flowable<BaseObjectResponse<FileResponse>> {
        val body =
            JsonObject().apply {
                val metadata = JsonObject().apply {
                    addProperty("type", "SP.Data.UserTrackerListItem")
                }
                addProperty("Lon", lon)
                addProperty("Lat", lat)
                add("__metadata", metadata)
                addProperty("Title", "Трекинг")
                addProperty("IsCurrent", true)
                addProperty("MobileID", androidId())
                addProperty("UserId", preferences.currentUser?.id)
                addProperty("DateTime", date)
            }
        return client.sendLocation(
            preferences.token!!,
            body.toString().length, body
        )
    }

    /**
     * Only document types with IsActual equal to 1 are fetched.
     */
    fun getDocumentTypes(): Single<BaseListResponse<DocTypes>> {
        return client.getDocumentTypes(
            "Id,Title,RSKRID,StatusChangingAllowed", "IsActual eq 1"
        )
    }

    /**
     * Current positions of all users, newest first. The filter keeps only rows with IsCurrent
     * equal to 1, and the User lookup is expanded for the title and id.
     */
    fun getUserLocation(downloadAll: Boolean): Single<BaseListResponse<UserLocation>> {
        return client.getUserLocation(
            select = "ID,Lat,Lon,Created,User/Title,User/Id,Modified, IsCurrent",
            expand = "User/Title,User/Id",
            filter = "IsCurrent eq 1",
            order = "Created desc"
        )
    }

    /**
     * Only the Title of each minimum supported version row is read.
     */
    fun getMinVersion(): Single<BaseListResponse<BaseShortObject>> {
        return client.getMinVersion("Title")
    }

    /**
     * Posts the employee and object ids to the GetRSKRDocs service and returns its response as is.
     */
    fun getRskrDoc(objectId: Int, employeeId: Int): Single<RskrDocResponse> {
        return client.getRscrDoc(body = JsonObject().apply {
            addProperty("EmployeeID", employeeId)
            addProperty("ObjectID", objectId)
        })
    }

    fun getDocumentVid(): Single<BaseListResponse<DocVid>> {
        return client.getDocumentVid("Id,Title")
    }

    /**
     * Document status dictionary with the DocType lookup expanded; top is left at its default.
     */
    fun getDocumentStatus(): Single<BaseListResponse<DocStatusDictionary>> {
        return client.getDocumentStatus(
            select = "Id,Title,DocType/Id,DocVid,AllowedInMobile",
            expand = "DocType/Id"
        )
    }

    /**
     * Forwards to the client unchanged. The overload below builds the body from a DocumentStatus
     * and then calls client.sendDocumentStatus directly.
     */
    override fun sendDocumentStatus(token: String, length: Int, body: JsonObject) =
        client.sendDocumentStatus(token, length, body)

    /**
     * The Title ends with docStatusId, so each status change item names the status it set.
     * DateEdit is formatted like the other dates, and a null one becomes a JSON null.
     */
    fun sendDocumentStatus(documentStatus: DocumentStatus): Single<BaseObjectResponse<FileResponse>> {
        val body = documentStatus.run {
            JsonObject().apply {
                val metadata = JsonObject().apply {
                    addProperty("type", "SP.Data.DocumentStatusListItem")
                }
                add("__metadata", metadata)
                addProperty("Title", "Смена статуса документа ${docStatusId}")
                addProperty("DocIdId", docId)
                addProperty("DateEdit", dateEdit?.run { timeInMillis.longToDateMonthFirstWithTime("/") })
                addProperty("Comment", comment)
                addProperty("UserId", userId)
                addProperty("ObjectIdId", objectId)
                addProperty("DocStatusId", docStatusId)
            }
        }
        return client.sendDocumentStatus(preferences.token!!, body.toString().length, body)
    }

    /**
     * Finds the item id of an RSKR document by exact UID; only ID is selected.
     */
    fun getRskrDocumentId(uid: String): Single<BaseListResponse<IdResponse>> {
        return client.getRskrDocumentID("ID", "UID eq '${uid}'")
    }

    fun getArchive(
        objectId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<Archive>> {
        var filter = "(Object/ID eq $objectId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += "and (${if (syncDate == null) "" else syncDate})"
        return client.getArchive(select = "ID,ObjectID,ObjectSystemID,ArchivationDate,Archived", filter = "ObjectID eq $objectId")
    }

    /**
     * Creates or updates one archive request. ArchivationDate uses serverDateFormat, with an empty
     * string when no date is set, and Archived is always false in the body.
     */
    fun toArchive(archive: Archive): Single<BaseObjectResponse<FileResponse>> {
        return JsonObject().apply {
            val metadata = JsonObject().apply {
                addProperty("type", "SP.Data.ToArchiveListItem")
            }
            add("__metadata", metadata)
            addProperty("ObjectID", archive.objectId)
            addProperty("Title", archive.title)
            addProperty("ObjectSystemID", archive.objectSystemId)
            addProperty("ArchivationDate", archive.archivationDate?.serverDateFormat() ?: "")
            addProperty("Archived", false)
        }.run {
            // When isNew is true, a new item is posted. When it is false or null, the existing
            // item archive.id is updated with a MERGE, so an archive whose isNew is unset is
            // treated as already stored.
            if (archive.isNew == true) client.createArchive(
                preferences.token!!,
                body = this,
                length = this.toString().length
            )
            else client.updateArchive(preferences.token!!, body = this, length = this.toString().length, id = archive.id)
        }
    }

    /**
     * Deletes the archive item by posting with X-HTTP-Method DELETE and reads the response as a
     * String.
     */
    fun deleteArchive(archive: Archive): Single<String> {
        return client.deleteArchive(preferences.token!!,  id = archive.id)
    }

    /**
     * Archive work stages of one object system. ObjectSystem is compared directly with bindingId
     * and nothing is expanded; the sync part follows the usual rule.
     */
    fun getWorkTypesOnObjectArchive(
        bindingId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<WorkTypeOnObjectArchive>> {
        //Получим связки Работа на объекте и Системы на объекте по id
        var filter = "(ObjectSystem eq $bindingId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += " and (${if (syncDate == null) "" else syncDate})"

        return client.getWorkTypesOnObjectArchive(
            select =
            "ID,Title,Stage,ObjectTechnology,Flag," +
                    "Modified,Object,TechsvnID,ObjectSystem,Percent",
            filter = filter
        )
    }

    /**
     * Archive plan values, filtered by object system in the same way. Rows are keyed by TechsvnID
     * rather than ID in the select.
     */
    fun getIndicatorsPlanArchive(
        bindingId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<IndicatorPlanArchive>> {
        //Получим Показатели по id
        var filter = "(ObjectSystem eq $bindingId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += " and (${if (syncDate == null) "" else syncDate})"
        return client.getIndicatorsPlanArchive(
            select ="TechsvnID,Title,ObjectJobType,Indicator,Fact,Plan,Modified," +
                    "Object,Systems,StageIndicators,ObjectTechnology, UnitText,ObjectSystem",
            filter = filter
        )
    }

    /**
     * Archive technology bindings of one object system, using the same filter rule and also keyed
     * by TechsvnID.
     */
    fun getBindingsObjectTechnologyArchive(
        bindingId: Int,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<BindObjectTechnologyArchive>> {
        //Получим связки Работа на объекте и Системы на объекте по id
        var filter = "(ObjectSystem eq $bindingId)"
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += " and (${if (syncDate == null) "" else syncDate})"

        return client.getBindingsObjectTechnologyArchive(
            select = "TechsvnID,Title,ObjectSystem,Technology,Inactive,Modified,Object", filter = filter
        )
    }

    fun getPhotoArchive(
        worktypesList: List<Int>,
        needModify: Boolean,
        syncDate: String?
    ): Single<BaseListResponse<PhotoCheckArchive>> {
        // Each work type id becomes `(ObjectJobTypesID eq N)` and the clauses are joined with "
        // or " inside parentheses. The list [3, 4] gives `((ObjectJobTypesID eq 3) or (ObjectJobTypesID eq 4))`. An
        // empty list gives an empty string.
        var filter: String? = worktypesList.joinToString(separator = " or ") { "(ObjectJobTypesID eq $it)" }.let { if (it.isEmpty()) it else "($it)" }

        // The sync part is added under the same needModify rule as the other loaders.
        if (syncDate.isNotNullOrEmpty() && needModify)
            filter += " and (${if (syncDate == null) "" else syncDate})"

        // An empty filter becomes null, so a call with no work types and no sync part asks for the
        // archive photos with no filter at all.
        if (filter?.isEmpty() == true)
            filter = null

        return client.getPhotoCheckUserArchive(
            select = "TechsvnID,Title,Description,FkrFlat,Entrance,Floor,PhotoType,MainPhoto,ExtPhotoID," +
                    "Created,VerificationPhotoBefore,VerificationResult,Object,MobileID,ObjectJobTypesID," +
                    "Modified,ImageCreateDate,LinkFilename",
            filter = filter
        )
    }

    /**
     * Forwards unchanged. The annotations record the GET path of the objects list, the $select,
     * $expand and $filter query names, and the verbose Accept header.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041e\u0431\u044a\u0435\u043a\u0442\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getObjects(@Query("\$select") select: String, @Query("\$expand") expand: String?, @Query("\$filter") filter: String?): Single<BaseListResponse<AddressObject>> = client.getObjects(select, expand, filter)

    /**
     * Paging variants take the whole query as a map, so the caller supplies every OData parameter
     * by name: each key is a query name such as $select, and each value is its text.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041e\u0431\u044a\u0435\u043a\u0442\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getObjectsPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<AddressObject>> {
        return client.getObjectsPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041e\u0431\u044a\u0435\u043a\u0442\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getObjectsOnlyId(@Query("\$select") select: String, @Query("\$expand") expand: String?, @Query("\$filter") filter: String?): Single<BaseListResponse<AddressId>> = client.getObjectsOnlyId(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041e\u0431\u044a\u0435\u043a\u0442\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getObjectsIdPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<AddressId>> {
        return client.getObjectsIdPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0421\u0438\u0441\u0442\u0435\u043c\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getSystems(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<SystemObject>> = client.getSystems(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041e\u043a\u0440\u0443\u0433\u0430')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getAreas(@Query("\$select") select: String): Single<BaseListResponse<Area>> = client.getAreas(select)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0420\u0430\u0439\u043e\u043d\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getDistricts(@Query("\$select") select: String, @Query("\$top") top: String?): Single<BaseListResponse<District>> = client.getDistricts(select, top)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('Status')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getStatuses(@Query("\$select") select: String, @Query("\$filter") filter: String?):  Single<BaseListResponse<StatusObject>> = client.getStatuses(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('Reson')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getCausesOfFailure(@Query("\$select") select: String, @Query("\$filter") filter: String?):  Single<BaseListResponse<CauseOfFailureObject>> = client.getCausesOfFailure(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u0434\u0440\u044f\u0434\u0447\u0438\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getContractors(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<Contractor>> = client.getContractors(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u0434\u0440\u044f\u0434\u0447\u0438\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getContractorsPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<Contractor>> {
        return client.getContractorsPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0421\u0438\u0441\u0442\u0435\u043c\u044b-\u041f\u0440\u043e\u0435\u043a\u0442\u044b-\u041f\u043e\u0434\u0440\u044f\u0434\u0447\u0438\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getBindings(@Query("\$select") select: String, @Query("\$expand") expand: String, @Query("\$filter") filter: String?): Single<BaseListResponse<BindingObjectSystem>> = client.getBindings(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0421\u0438\u0441\u0442\u0435\u043c\u044b-\u041f\u0440\u043e\u0435\u043a\u0442\u044b-\u041f\u043e\u0434\u0440\u044f\u0434\u0447\u0438\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getBindingsPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<BindingObjectSystem>> {
        return client.getBindingsPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('SystemStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getSystemStatusPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<SystemStatus>> {
        return client.getSystemStatusPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0422\u0435\u0445\u043d\u043e\u043b\u043e\u0433\u0438\u044f \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getBindingsObjectTechnology(@Query("\$select") select: String, @Query("\$expand") expand: String, @Query("\$filter") filter: String?): Single<BaseListResponse<BindObjectTechnology>> = client.getBindingsObjectTechnology (select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0422\u0435\u0445\u043d\u043e\u043b\u043e\u0433\u0438\u044f \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getBindingsObjectTechnologyPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<BindObjectTechnology>> {
        return client.getBindingsObjectTechnologyPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0422\u0435\u0445\u043d\u043e\u043b\u043e\u0433\u0438\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getTechnologies(@Query("\$select") select: String, @Query("\$expand") expand: String, @Query("\$filter") filter: String?): Single<BaseListResponse<Technology>> = client.getTechnologies(select, expand, filter)

    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('\u042d\u0442\u0430\u043f\u044b \u0440\u0430\u0431\u043e\u0442 \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getWorkTypesOnObjectArchivePaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<WorkTypeOnObjectArchive>> {
        return client.getWorkTypesOnObjectArchivePaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u042d\u0442\u0430\u043f\u044b \u0440\u0430\u0431\u043e\u0442 \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getWorkTypesOnObjectPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<WorkTypeOnObject>> {
        return client.getWorkTypesOnObjectPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u042d\u0442\u0430\u043f\u044b \u0440\u0430\u0431\u043e\u0442 \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getWorkTypesOnObject(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<WorkTypeOnObject>> = client.getWorkTypesOnObject(select, expand, filter)

    /**
     * Also takes top, which getCheck and getCheckWithId leave at its default.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getCheck(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?,
        @Query("\$top") top: String?
    ): Single<BaseListResponse<Check>> = client.getCheck(select, expand, filter, top)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getCheckPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<Check>>  = client.getCheckPaging(param)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getCheckResult(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<CheckResult>> = client.getCheckResult(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getCheckResultPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<CheckResult>> {
        return client.getCheckResultPaging(param)
    }

    /**
     * Endpoints that write data carry the digest in X-RequestDigest and the caller's computed
     * Content-length. The Content-type header marks the body as verbose OData.
     */
    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/Items")
    override fun sendCheckResult(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>>  = client.sendCheckResult(token, length, body)

    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('\u042d\u0442\u0430\u043f\u044b \u0440\u0430\u0431\u043e\u0442 \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getWorkTypesOnObjectArchive(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<WorkTypeOnObjectArchive>> = client.getWorkTypesOnObjectArchive(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u042d\u0442\u0430\u043f\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getStage(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<Stage>> = client.getStage(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u042d\u0442\u0430\u043f\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getStagePaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<Stage>> {
        return client.getStagePaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0435\u043b\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicators(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<Indicator>> =
        client.getIndicators(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0435\u043b\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicatorsPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<Indicator>> {
        return client.getIndicatorsPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0435\u043b\u0438 - \u044d\u0442\u0430\u043f\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicatorsStage(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<IndicatorStage>> = client.getIndicatorsStage(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0435\u043b\u0438 - \u044d\u0442\u0430\u043f\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicatorsStagePaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<IndicatorStage>> {
        return client.getIndicatorsStagePaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041a\u043e\u044d\u0444\u0444\u0438\u0446\u0438\u0435\u043d\u0442\u044b \u044d\u0442\u0430\u043f\u043e\u0432')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getKVol(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<KVol>> = client.getKVol(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041a\u043e\u044d\u0444\u0444\u0438\u0446\u0438\u0435\u043d\u0442\u044b \u044d\u0442\u0430\u043f\u043e\u0432')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getKvolPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<KVol>> {
        return client.getKvolPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0424\u043e\u0442\u043e \u043e\u0431\u0440\u0430\u0437\u0446\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getPhotoCheckPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<Photo>> {
        return client.getPhotoCheckPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u0440\u0438\u0435\u043c\u043a\u0430 \u043f\u043b\u0430\u043d-\u0444\u0430\u043a\u0442')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicatorsPlan(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<IndicatorPlan>> = client.getIndicatorsPlan(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u0440\u0438\u0435\u043c\u043a\u0430 \u043f\u043b\u0430\u043d-\u0444\u0430\u043a\u0442')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicatorsPlanPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<IndicatorPlan>> {
        return client.getIndicatorsPlanPaging(param)
    }

    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('\u041f\u0440\u0438\u0435\u043c\u043a\u0430 \u043f\u043b\u0430\u043d-\u0444\u0430\u043a\u0442')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicatorsPlanArchive(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<IndicatorPlanArchive>> = client.getIndicatorsPlanArchive(select, filter)

    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('\u041f\u0440\u0438\u0435\u043c\u043a\u0430 \u043f\u043b\u0430\u043d-\u0444\u0430\u043a\u0442')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicatorPlanArchivePaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<IndicatorPlanArchive>> {
        return client.getIndicatorPlanArchivePaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041d\u043e\u0440\u043c\u0430\u0442\u0438\u0432\u043d\u044b\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getDocuments(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<FileResponse>> = client.getDocuments(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u0440\u0438\u0435\u043c\u043a\u0430 \u0444\u0430\u043a\u0442')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getAcceptFact(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<AcceptFact>> = client.getAcceptFact(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u0440\u0438\u0435\u043c\u043a\u0430 \u0444\u0430\u043a\u0442')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getAcceptFactPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<AcceptFact>> {
        return client.getAcceptFactPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0424\u043e\u0442\u043e \u043e\u0431\u0440\u0430\u0437\u0446\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getPhotoCheck(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<Photo>> = client.getPhotoCheck(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('AppVersions')/items")
    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    override fun getVersion(
        @Query("\$select") select: String,
        @Query("\$orderby") orderby: String,
        @Query("\$top") top: String
    ): Single<BaseListResponse<FileResponse>> = client.getVersion(select, orderby, top)

    /**
     * The {name} segment is filled from path, so the same method serves any library on the
     * documentation site; getSmeta uses the same form.
     */
    @GET("sites/documentation/_api/web/lists/GetByTitle('{name}')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getProjectDoc(
        @Path("name") path: String,
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<Psd>> = client.getProjectDoc(path, select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('ControlPlan')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getControlPlan(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$top") top: String?
    ): Single<BaseListResponse<ControlPlan>> = client.getControlPlan(select, expand, top)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('ControlPlan')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getControlPlanPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<ControlPlan>> {
        return client.getControlPlanPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('ModifyPlan')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getModifyPlan(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<ModifyPlan>> = client.getModifyPlan(select, expand, filter)

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('ModifyPlan')/Items")
    override fun sendPlanUpdate(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>>  = client.sendPlanUpdate(token, length, body)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0422\u0438\u043f\u044b \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u0439')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getNotificationType(@Query("\$select") select: String): Single<BaseListResponse<NotificationType>> = client.getNotificationType(select)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getNotifications(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<Notification>> = client.getNotifications(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0418\u043d\u0441\u0442\u0440\u0443\u043a\u0446\u0438\u0438 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getHelp(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<Help>> = client.getHelp(select, filter)

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u041b\u043e\u0433 \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0430\u0446\u0438\u0438')/Items")
    override fun sendLog(
        @Header("X-RequestDigest") token: String, @Header("Content-length") length: Int, @Body body: JsonObject): Single<JsonElement> = client.sendLog(token, length, body)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041c\u0435\u0441\u0442\u043e\u043d\u0430\u0445\u043e\u0436\u0434\u0435\u043d\u0438\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getUserLocation(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?,
        @Query("\$orderby") order: String,
        @Query("\$top") top: String?
    ): Single<BaseListResponse<UserLocation>> = client.getUserLocation(select, expand, filter, order, top)

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u041c\u0435\u0441\u0442\u043e\u043d\u0430\u0445\u043e\u0436\u0434\u0435\u043d\u0438\u0435')/Items")
    override fun sendLocation(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Body body: JsonObject): Flowable<BaseObjectResponse<FileResponse>>  = client.sendLocation(token, length, body)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0422\u0438\u043f\u044b \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u043e\u0432')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getDocumentTypes(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<DocTypes>> = client.getDocumentTypes(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0415\u0434\u0438\u043d\u0438\u0446\u044b \u0438\u0437\u043c\u0435\u0440\u0435\u043d\u0438\u044f')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getMeasurements(@Query("\$select") select: String): Single<BaseListResponse<Measurement>> = client.getMeasurements(select)

    @GET("sites/documentation/_api/web/lists/GetByTitle('{name}')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getSmeta(
        @Path("name") path: String,
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<Smeta>> = client.getSmeta(path, select, expand, filter)

    @GET
    @Streaming
    override fun downloadFIle(@Url fileUrl: String): Single<ResponseBody> = client.downloadFIle(fileUrl)

    /**
     * Same download, but wrapped in Response so the status code and headers are available along
     * with the body.
     */
    @GET
    @Streaming
    override fun downloadFileWithHeaders(@Url fileUrl: String): Single<Response<ResponseBody>> = client.downloadFileWithHeaders(fileUrl)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0435\u043b\u0438 \u0432 \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicatorsForFlat(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<IndicatorForFlat>> = client.getIndicatorsForFlat(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0435\u043b\u0438 \u0432 \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getRoomsIndicatorPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<IndicatorForFlat>> {
        return client.getRoomsIndicatorPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0435\u043b\u0438 \u043f\u043e \u0442\u0438\u043f\u0430\u043c \u043f\u043e\u043c\u0435\u0449\u0435\u043d\u0438\u0439')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getIndicatorsRoomType(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String
    ): Single<BaseListResponse<IndicatorRoomType>> = client.getIndicatorsRoomType(select, expand)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u043c\u0435\u0449\u0435\u043d\u0438\u044f \u0432 \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getRooms(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<Room>> = client.getRooms(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u043e\u043c\u0435\u0449\u0435\u043d\u0438\u044f \u0432 \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getRoomsPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<Room>> {
        return client.getRoomsPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0422\u0438\u043f\u044b \u043f\u043e\u043c\u0435\u0449\u0435\u043d\u0438\u0439')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getRoomsType(@Query("\$select") select: String, @Query("\$expand") expand: String): Single<BaseListResponse<RoomType>> = client.getRoomsType(select, expand)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041a\u0432\u0430\u0440\u0442\u0438\u0440\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getFlats(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<ResultFlat>> = client.getFlats(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0414\u0430\u0442\u044b \u0440\u0430\u0431\u043e\u0442 \u0432 \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getFlatWorkDatePaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<WorkDateForFlat>> {
        return client.getFlatWorkDatePaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u041a\u0432\u0430\u0440\u0442\u0438\u0440\u044b')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getFlatsPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<ResultFlat>> {
        return client.getFlatsPaging(param)
    }

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/Items")
    override fun createArchive(
        @Header("X-RequestDigest") token: String, @Header("Content-length") length: Int, @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>> = client.createArchive(token, length, body)

    /**
     * A MERGE sent over POST with IF-MATCH * updates item {id} whatever its current version tag,
     * and only the fields present in the body change.
     */
    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE", "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/Items({id})")
    override fun updateArchive(
        @Header("X-RequestDigest") token: String, @Header("Content-length") length: Int, @Body body: JsonObject, @Path("id") id: Int): Single<BaseObjectResponse<FileResponse>>  = client.updateArchive(token, length, body, id)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getArchive(
        @Query("\$select") select: String,
        @Query("\$filter") filter: String
    ): Single<BaseListResponse<Archive>>  = client.getArchive(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getArchivePaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<Archive>> {
        return client.getArchivePaging(param)
    }

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f')/items")
    override fun sendNotification(
        @Header("X-RequestDigest") token: String, @Header("content-length") length: Int, @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>> = client.sendNotification(token, length, body)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('RSKRSystemStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getSystemStatusRSKRPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<SystemStatusRSKR>> {
        return client.getSystemStatusRSKRPaging(param)
    }

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/folders")
    override fun createFolder(
        @Header("X-RequestDigest") token: String, @Header("Content-length") length: Int, @Body data: JsonObject): Single<BaseListResponse<BindObjectTechnology>> = client.createFolder(token, length, data)

    /**
     * The path starts with a slash, so it resolves from the host root rather than under the base
     * URL's path. getFileId and the barcode downloads work the same way.
     */
    @POST("/sites/techsvn/_vti_bin/Fkr/TechSvnService.svc/GetRSKRDocs")
    override fun getRscrDoc(@Body body: JsonObject): Single<RskrDocResponse>  = client.getRscrDoc(body)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0412\u0438\u0434\u044b \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u043e\u0432')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getDocumentVid(@Query("\$select") select: String): Single<BaseListResponse<DocVid>> = client.getDocumentVid(select)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b \u0438\u0437 \u0420\u0421\u041a\u0420')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getRskrDocumentID(
        @Query("\$select") select: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<IdResponse>> = client.getRskrDocumentID(select, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0428\u0430\u0431\u043b\u043e\u043d\u044b \u0444\u043e\u0440\u043c')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getTemplates(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<Template>> = client.getTemplates(select, expand, filter)

    /**
     * path and filename go into quoted segments of the URL, and the result is the list item id of
     * that file.
     */
    @GET("/sites/techsvn/_api/web/GetFolderByServerRelativeUrl('{path}')/Files('{filename}')/ListItemAllFields/Id")
    @Headers("Accept: application/json;odata=verbose")
    override fun getFileId(@Path("path") path: String?, @Path("filename") filename: String?): Single<BaseObjectResponse<IdResponse>> {
        return client.getFileId(path, filename)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b \u043f\u043e \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0430\u043c')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getDocumentsForFlat(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<FlatDoc>> = client.getDocumentsForFlat(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b \u043f\u043e \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0430\u043c')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getDocumentsForFlatPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<FlatDoc>> {
        return client.getDocumentsForFlatPaging(param)
    }

    /**
     * Reads the site's current user with no query parameters.
     */
    @GET("sites/techsvn/_api/web/currentuser")
    @Headers("Accept: application/json;odata=verbose")
    override fun getUsers(): Single<BaseObjectResponse<User>> = client.getUsers()

    /**
     * A GET on "." resolves to the base URL itself, with the key, format and geocode passed as
     * query parameters.
     */
    @GET(".")
    override fun getLocation(
        @Query("apikey") key: String,
        @Query("format") format: String,
        @Query("geocode") geocode: String
    ): Single<RootYandexResponse> = client.getLocation(key, format, geocode)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('SystemStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getSystemStatus(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<SystemStatus>>  = client.getSystemStatus(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('RSKRSystemStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getSystemStatusRSKR(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<SystemStatusRSKR>>  = client.getSystemStatusRSKR(select, expand, filter)

    /**
     * Posts an empty body to contextinfo. Content-Length 0 is set as a static header because the
     * method has no body parameter.
     */
    @Headers("Accept: application/json;odata=verbose", "Content-Type: application/json;odata=verbose",
        "Content-Length:0")
    @POST("sites/techsvn/_api/contextinfo")
    override fun login(): Single<LoginResponse> = client.login()

    /**
     * Posts to ticket with the same key passed as a query value and as a header. No digest token
     * is involved.
     */
    @Headers("Accept: application/json;odata=verbose")
    @POST("ticket?")
    override fun qlikTest(
        @Query("xrfkey") key: String,
        @Header("X-Qlik-Xrfkey") keyHeader: String,
        @Body body: JsonObject
    ): Single<QlikResponse>  = client.qlikTest(key, keyHeader, body)

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('SystemStatus')/items")
    override fun saveWorksState(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>> = client.saveWorksState(token, length, body)

    /**
     * Same MERGE form as updateArchive, here on the work stages list. The header names are in
     * lower case, which HTTP treats the same.
     */
    @Headers("content-type:application/json;odata=verbose", "accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE", "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u042d\u0442\u0430\u043f\u044b \u0440\u0430\u0431\u043e\u0442 \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/Items({id})")
    override fun sendWorktypeOnObject(
        @Header("X-RequestDigest") token: String,
        @Header("content-length") length: Int,
        @Path("id") id: Int,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>> = client.sendWorktypeOnObject(token, length, id, body)

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/Items")
    override fun sendCheck(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Body body: JsonObject
    ): Flowable<BaseObjectResponse<Check>> = client.sendCheck(token, length, body)

    /**
     * No static headers are declared for this service call; only the digest and length supplied by
     * the caller are sent.
     */
    @POST("sites/techsvn/_vti_bin/Fkr/TechSvnService.svc/CreateSystemObjectContractor")
    override fun sendBuildCity(
        @Header("X-RequestDigest") token: String,
        @Header("content-length") length: Int,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>> = client.sendBuildCity(token, length, body)

    @Headers("content-type:application/json;odata=verbose", "accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE", "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u0422\u0435\u0445\u043d\u043e\u043b\u043e\u0433\u0438\u044f \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/Items({id})")
    override fun sendBindingTechnology(
        @Header("X-RequestDigest") token: String,
        @Header("content-length") length: Int, @Path("id") id: Int,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>> = client.sendBindingTechnology(token, length, id, body)

    @Headers("content-type:application/json;odata=verbose", "accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE", "IF-MATCH:*")
    @POST("sites/techsvn/_api/lists/GetByTitle('\u0421\u0438\u0441\u0442\u0435\u043c\u044b-\u041f\u0440\u043e\u0435\u043a\u0442\u044b-\u041f\u043e\u0434\u0440\u044f\u0434\u0447\u0438\u043a\u0438')/Items({id})")
    override fun sendSPPTable(@Header("X-RequestDigest") token: String, @Header("content-length") length: Int, @Body body: JsonObject, @Path("id") id: Int): Single<BaseObjectResponse<FileResponse>> = client.sendSPPTable(token, length, body, id)

    @POST("sites/techsvn/_vti_bin/Fkr/TechSvnService.svc/CreateEntranceSOC")
    override fun sendEntrance(
        @Header("X-RequestDigest") token: String,
        @Header("content-length") length: Int,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>> = client.sendEntrance(token, length, body)

    @Headers("content-type:application/json;odata=verbose", "accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE", "IF-MATCH:*")
    @POST("sites/techsvn/_api/lists/GetByTitle('\u041e\u0431\u044a\u0435\u043a\u0442\u044b')/Items({id})")
    override fun sendDataToObjectTable(
        @Header("X-RequestDigest") token: String,
        @Header("content-length") length: Int,
        @Body body: JsonObject,
        @Path("id") id: Int
    ): Single<BaseObjectResponse<FileResponse>> = client.sendDataToObjectTable(token, length, body, id)

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE", "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u0410\u0440\u0445\u0438\u0432 \u0430\u043a\u0442\u043e\u0432')/Items({id})")
    override fun sendPDF(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Path("id") photoId: String?,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>> = client.sendPDF(token, length, photoId, body)

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE", "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u0424\u043e\u0442\u043e \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/Items({photoId})")
    override fun sendPhotoCheck(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Path("photoId") photoId: String?,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>>  = client.sendPhotoCheck(token, length, photoId, body)

    /**
     * Adds a file named filename to folder path, and overwrite=true replaces an existing file with
     * the same name. The body is a raw RequestBody, not JSON.
     */
    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/GetFolderByServerRelativeUrl('{path}')/Files/add(url='{filename}',overwrite=true)")
    override fun uploadFile(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Path("path") path: String, @Path("filename") filename: String,
        @Body data: RequestBody
    ): Flowable<BaseObjectResponse<FileResponse>> = client.uploadFile(token, length, path, filename, data)

    @Headers("content-type:application/json;odata=verbose", "accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u041f\u0440\u0438\u0435\u043c\u043a\u0430 \u0444\u0430\u043a\u0442')/Items")
    override fun sendAcceptFact(
        @Header("X-RequestDigest") token: String,
        @Header("content-length") length: Int,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>>  = client.sendAcceptFact(token, length, body)

    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE", "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b \u043f\u043e \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0430\u043c')/Items({docId})")
    override fun sendStatusDoc(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Path("docId") photoId: String?,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>> = client.sendStatusDoc(token, length, photoId, body)

    /**
     * X-HTTP-Method DELETE with IF-MATCH * removes item {id} over POST. The request has no body
     * and no Content-length parameter.
     */
    @Headers("Content-type: application/json;odata=verbose", "Accept: application/json;odata=verbose", "IF-MATCH: *",
        "X-HTTP-Method: DELETE")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/Items({id})")
    override fun deleteArchive(@Header("X-RequestDigest") token: String, @Path("id") id: Int): Single<String> = client.deleteArchive(token, id)

    /**
     * Downloads a scan by barcode from the host root; the barcode is added as a query parameter
     * after the trailing question mark.
     */
    @GET("/GetScan/DocByBarcode.aspx?")
    @Streaming
    override fun downloadFileBarcode(@Query("barcode") barcode: String): Single<ResponseBody> = client.downloadFileBarcode(barcode)

    @GET("/GetScan/DocByBarcode.aspx?")
    @Streaming
    override fun downloadFileBarcodeWithHeaders(@Query("barcode") barcode: String): Single<Response<ResponseBody>> = client.downloadFileBarcodeWithHeaders(barcode)

    /**
     * Archive documentation for an rskrid, from a service path directly under the base URL, not
     * under the sites prefix that most calls use.
     */
    @GET("_vti_bin/Fkr/DocsService.svc/GetArchiveDocs?")
    @Headers("Accept: application/json;odata=verbose")
    override fun getArchiveDocumentation(@Query("rskrid") id: Int): Single<ExecResponse<ArchiveDocumentation>> = client.getArchiveDocumentation(id)

    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('\u0422\u0435\u0445\u043d\u043e\u043b\u043e\u0433\u0438\u044f \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getBindingsObjectTechnologyArchive(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<BindObjectTechnologyArchive>> = client.getBindingsObjectTechnologyArchive(select, filter)

    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('\u0422\u0435\u0445\u043d\u043e\u043b\u043e\u0433\u0438\u044f \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getBindingsObjectTechnologyArchivePaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<BindObjectTechnologyArchive>> {
        return client.getBindingsObjectTechnologyArchivePaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('DocStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getDocumentStatus(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$top") top: String?
    ): Single<BaseListResponse<DocStatusDictionary>> = client.getDocumentStatus(select, expand, top)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('DocStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getDocumentStatusPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<DocStatusDictionary>> {
        return client.getDocumentStatusPaging(param)
    }

    /**
     * Executive documentation for an rskrid, from the service on the documentation site.
     */
    @GET("sites/documentation/_vti_bin/Fkr/DocsService.svc/GetExecutiveUrl?")
    @Headers("Accept: application/json;odata=verbose")
    override fun getExecDocumentation(@Query("rskrid") id: Int): Single<ExecResponse<ExecDocumentation>> = client.getExecDocumentation(id)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('MinSupportedVersion')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getMinVersion(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String?,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<BaseShortObject>> = client.getMinVersion(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('ModifyPlan')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getModifyPlanPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<ModifyPlan>> {
        return client.getModifyPlanPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0424\u043e\u0442\u043e \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getPhotoCheckUser(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<PhotoCheck>> = client.getPhotoCheckUser(select, expand, filter)

    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('\u0424\u043e\u0442\u043e \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getPhotoCheckUserArchive(@Query("\$select") select: String, @Query("\$filter") filter: String?): Single<BaseListResponse<PhotoCheckArchive>> = client.getPhotoCheckUserArchive(select, filter)

    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('\u0424\u043e\u0442\u043e \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getPhotoCheckUserArchivePaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<PhotoCheckArchive>> {
        return client.getPhotoCheckUserArchivePaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0424\u043e\u0442\u043e \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getPhotoCheckUserPaging(@QueryMap param: HashMap<String, String>): Single<BaseListResponse<PhotoCheck>> {
        return client.getPhotoCheckUserPaging(param)
    }

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0414\u0430\u0442\u044b \u0440\u0430\u0431\u043e\u0442 \u0432 \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0435')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getWorkInFlatDate(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<WorkDateForFlat>> = client.getWorkInFlatDate(select, expand, filter)

    @GET("sites/techsvn/_api/web/lists/GetByTitle('\u0412\u0438\u0434\u044b \u0440\u0430\u0431\u043e\u0442')/items")
    @Headers("Accept: application/json;odata=verbose")
    override fun getWorkTypes(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String?
    ): Single<BaseListResponse<WorkType>> = client.getWorkTypes(select, expand, filter)

    /**
     * Declares plain JSON with charset utf-8 rather than verbose OData for both Accept and
     * Content-Type.
     */
    @Headers("Accept: application/json; charset=utf-8", "Content-Type: application/json; charset=utf-8")
    @POST("sites/techsvn/_vti_bin/Fkr/RSKRAuthService.svc/Authorize")
    override fun userLogin(@Body data: JsonElement): Single<NewUser> = client.userLogin(data)

    /**
     * Same authorize endpoint as userLogin, but returned as a Call so the caller can execute it
     * directly or enqueue it, without RxJava. No static headers are declared.
     */
    @POST("sites/techsvn/_vti_bin/Fkr/RSKRAuthService.svc/Authorize")
    override fun userLoginCall(@Body data: JsonElement): Call<NewUser> = client.userLoginCall(data)

}

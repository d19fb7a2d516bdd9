/*
 * Turns the app's data objects into the JSON bodies, multipart forms and SQL-like filter strings
 * the server expects, then sends them through a wrapped endpoint. The class implements
 * ApiEndpointNew by delegating to client, so any endpoint method it does not wrap is forwarded
 * unchanged, while its own overloads build a body first and then call the matching client method.
 * Most query methods compose a condition string and ask for 100 rows at a caller-given offset.
 * Write methods copy fields under lowercase server keys, passing Calendar values through
 * millisecondsToZero. Several senders fall back to the signed-in user from preferences and to the
 * device id from androidId when a field is missing.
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
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindObjectTechnologyArchive
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.DocumentStatus
import com.belderex.technicalsupervision.data.Entrance
import com.belderex.technicalsupervision.data.EntranceRequestBody
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.Floor
import com.belderex.technicalsupervision.data.IndicatorForFlat
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorPlanArchive
import com.belderex.technicalsupervision.data.ModifyPlan
import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.PhotoCheckArchive
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.Room
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.UserLocation
import com.belderex.technicalsupervision.data.WorkDateForFlat
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.data.WorkTypeOnObjectArchive
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.cropMilliseconds
import com.belderex.technicalsupervision.ext.date.hourOffset
import com.belderex.technicalsupervision.ext.date.millisecondsToZero
import com.belderex.technicalsupervision.ext.net.isConnectedToWifi
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ext.text.generateId
import com.belderex.technicalsupervision.ext.text.md5

import io.reactivex.Single

import java.io.File
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Because of the delegation, a method here with the same name as an endpoint method but plain
 * arguments is an overload. Calls that pass a JsonObject go straight to client and skip the field
 * mapping below.
 */
class ApiClientNew(private val client: ApiEndpointNew) : ApiEndpointNew by client {

    /**
     * Holds the provider. The preferences property below reads value through it on every access
     * instead of keeping its own Preferences reference.
     */
    private val preferencesLazy = PreferencesProvider()

    val preferences: Preferences
        get() = preferencesLazy.value

    /**
     * A new formatter is made on each call, using the default locale and time zone. The result is
     * the current local time to the second, and only the log's exceptiontext uses it.
     */
    private fun getTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time)

    /**
     * Overload of the endpoint's userLogin that takes raw credentials and wraps them as login and
     * password properties. The password is sent as given, unlike in login() below.
     */
    fun userLogin(login: String, password: String): Single<BaseResponse<NewUser>> = JsonObject().apply {
        addProperty("login", login)
        addProperty("password", password)
    }.let(client::userLogin)

    /**
     * Builds the same body as userLogin but returns a Retrofit Call, which can be executed or
     * enqueued, instead of a Single.
     */
    fun userLoginCall(login: String, password: String): Call<BaseResponse<NewUser>> = JsonObject().apply {
        addProperty("login", login)
        addProperty("password", password)
    }.let(client::userLoginCall)

    /**
     * Logs in with a fixed service account. The password literal goes through md5() before it is
     * added, so the server receives the hashed form.
     */
    fun login() = JsonObject().apply {
        addProperty("login", "masterapp")
        addProperty("password", "PASSWORD_PLACEHOLDER".md5())
    }.let(client::login)

    /**
     * Call-returning twin of login(), with an identical body.
     */
    fun loginCall() = JsonObject().apply {
        addProperty("login", "masterapp")
        addProperty("password", "PASSWORD_PLACEHOLDER".md5())
    }.let(client::loginCall)

    /**
     * Asks for up to 500 current locations that have a user and were created in the same calendar
     * year as the server's now(), newest first, from offset 0. Rows past the first 500 are not
     * fetched.
     */
    fun getLocations(): Single<BaseListResponse<UserLocation>> {
        val condition = "iscurrent=true AND userid is not null AND " +
                "DATE_PART('year', now()) - DATE_PART('year', created) = 0"
        return client.getUserLocation(condition, "created desc", 500, 0)
    }

    /**
     * Builds one synchronisation log entry and posts it. Signal strength and the title are derived
     * here. Every other field comes from the arguments, the device id, the current time or a
     * literal.
     */
    fun sendLog(
            isCorrect: Boolean,
            fio: String,
            login: String,
            traffic: Float,
            t: Throwable?,
            syncType: SYNC_TYPE,
            syncTime: Long,
            notificationsCount: Int,
            additionalData: String? = null
    ): Single<JsonElement> {
        val day = Calendar.getInstance()

        // On Wi-Fi the signal field is set to 1000 instead of a measured value. Otherwise only the
        // first entry of allCellInfo is read: its asuLevel if it is LTE or GSM, and 0 for any
        // other cell type, an empty list or a missing telephony service.
        val asuLevel = if (isConnectedToWifi()) {
            1000
        } else {
            val context: Context by ContextProvider()
            val signalStrength: Int = context.getSystemService(Context.TELEPHONY_SERVICE)?.let { t ->
                val telephonyManager = t as TelephonyManager
                // In both branches the stored value is the cell's asuLevel, whatever the local
                // variable is called.
                if (telephonyManager.allCellInfo.size > 0 &&
                        telephonyManager.allCellInfo[0] is CellInfoLte) {
                    val cellInfoLte = telephonyManager.allCellInfo[0] as CellInfoLte
                    val cellSignalStrengthLte = cellInfoLte.cellSignalStrength
                    val signalGsmStrengthDbm = cellSignalStrengthLte.asuLevel
                    signalGsmStrengthDbm

                } else if (telephonyManager.allCellInfo.size > 0 &&
                        telephonyManager.allCellInfo[0] is CellInfoGsm) {
                    val cellInfoGsm = telephonyManager.allCellInfo[0] as CellInfoGsm
                    val cellSignalStrengthLte = cellInfoGsm.cellSignalStrength
                    val signalGsmStrengthDbm = cellSignalStrengthLte.asuLevel
                    signalGsmStrengthDbm
                } else {
                    0
                }
            } ?: 0
            signalStrength
        }


        val jsonObject = JsonObject().apply {

            // A SocketTimeoutException takes precedence over isCorrect, so a timed-out sync is
            // logged as "timeout" even when isCorrect is true. Otherwise the flag picks "correct"
            // or "incorrect".
            val title = when {
                t is SocketTimeoutException -> "timeout"
                isCorrect -> "correct"
                else -> "incorrect"
            }

            addProperty("title", title)
            addProperty("fio", fio)
            addProperty("rskrlogin", login)
            // syncdate is the moment this log is built, passed through millisecondsToZero. It is
            // not the time the sync started.
            addProperty("syncdate", day.millisecondsToZero())
            addProperty("traffic", traffic)
            addProperty("gsmsignal", asuLevel)
            addProperty("mobileid", androidId())
            addProperty("synctimingsec", syncTime)
            addProperty("notifications", notificationsCount)
            // appversion is a fixed literal here and is not read from the installed package.
            addProperty("appversion", "2.1.0")
            addProperty("synctypeflag", syncType.id)
            addProperty("additionaldata", additionalData)
            // With no throwable the template prints the text null, so the field becomes null
            // followed by the formatted current time in parentheses.
            addProperty("exceptiontext", "${t?.localizedMessage}(${getTime()})")
        }

        // The first argument is the character length of the serialised JSON, taken from toString
        // before the object is sent.
        return client.sendLog(jsonObject.toString().length, jsonObject)
    }

    /**
     * Uploads a photo as multipart: the image file under the part name "file" plus text fields
     * made with createBody. check.path must be non-null, because the !! throws
     * NullPointerException before any request is built.
     */
    fun sendPhotoCheck(check: PhotoCheck): Single<BaseResponse<PhotoCheck>> {
        val map: HashMap<String, RequestBody> = HashMap()
        val file = File(check.path!!)
        val bitsPerSample = ExifInterface.BITS_PER_SAMPLE_RGB
        val ex = ExifInterface(check.path!!)
        // The ISO value comes from the file's EXIF tag. A photo without that tag sends "0".
        val iso = ex.getAttribute("PhotographicSensitivity") ?: "0"

        // OkHttp reads a file-backed body from disk when the request is written, so the file has
        // to exist until the upload actually runs.
        val requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        map["title"] = createBody("")
        // A value inserted through a string template sends the text "null" when the property is
        // null. A value passed straight to createBody, such as verificationResult or extPhotoId,
        // sends an empty string instead.
        map["objectid"] = createBody("${check.objectId}")
        map["filetype"] = createBody(file.extension)
        map["description"] = createBody("")
        map["fkrflat"] = createBody("${check.fkrFlat}")
        map["lat"] = createBody("${check.latitude}")
        map["lon"] = createBody("${check.longitude}")
        map["entrance"] = createBody("${check.entrance}")
        map["floor"] = createBody("${check.floor}")
        map["verificationresult"] = createBody(check.verificationResult)
        map["mainphoto"] = createBody("${check.mainPhoto}")
        map["extphotoid"] = createBody(check.extPhotoId)
        map["mobileid"] = createBody(androidId())
        map["phototype"] = createBody("${check.photoType.id}")
        map["rskruserid"] = createBody(check.rskrUser)
        map["userid"] = createBody("${check.userId}")
        map["iso"] = createBody(iso)
        map["created"] = createBody(check.created.millisecondsToZero().toString())
        map["verificationphotobefore"] = createBody(check.verificationPhotoBeforeId)
        map["objectjobtypesid"] = createBody("${check.objectJobTypeId}")
        map["photostageverification"] = createBody("${check.photoStageVerification}")
        // imageCreateDate is optional. When it is null this field carries the text "null" rather
        // than being left out.
        map["imagecreatedate"] = createBody("${check.imageCreateDate?.millisecondsToZero()}")

        return client.sendPhotoCheck(map, body)
    }

    /**
     * Posts one tracking point marked as current. A null lon or lat is stored as JSON null, userid
     * is null when no user is signed in, and date is forwarded exactly as the caller formatted it.
     */
    fun sendLocation(lon: Double?, lat: Double?, date: String): Single<JsonElement> {
        val jsonObject = JsonObject().apply {
            addProperty("lon", lon)
            addProperty("lat", lat)
            addProperty("title", "Трекинг")
            addProperty("iscurrent", true)
            addProperty("mobileid", androidId())
            addProperty("userid", preferences.currentUser?.id)
            addProperty("datetime", date)
        }

        // As in sendLog, the serialised length is passed before the body.
        return client.sendLocation(jsonObject.toString().length, jsonObject)
    }

    /**
     * Splits fileUrl into a name and a type for the query. With no dot, fileType is appended after
     * a new dot; otherwise everything from the last dot on is dropped. For example "docs/a.pdf"
     * with "pdf" gives fileData=docs/a, while "docs/a" with "pdf" gives fileData=docs/a.pdf. A
     * null fileUrl leaves url null, which the template prints as null.
     */
    fun downloadFile(fileUrl: String?, fileType: String?): Single<ResponseBody> {
        val point = fileUrl?.lastIndexOf('.')
        val url = when (point) {
            -1 -> "$fileUrl.${fileType}"
            else -> fileUrl?.substring(0, point!!)
        }

        // The relative path goes to the endpoint as one string with both query parameters already
        // in it.
        return client.downloadFile("system/get/file?fileData=${url}&fileType=${fileType}")
    }

    /**
     * Every text part goes through here. Null becomes an empty string, so each part is always
     * present with a text/plain type.
     */
    fun createBody(value: String?): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value ?: "")

    /**
     * Filters on the row's own id, without the deleted check that getFlats applies.
     */
    fun getFlatsForId(id: Int, offset: Int): Single<BaseListResponse<ResultFlat>> {
        val condition = "id=${id}"
        return client.getFlats(condition, 100, offset)
    }

    /**
     * For example, objectId 42 gives "objectid=42 and deleted!=true". Callers page through results
     * by passing offsets in steps of 100.
     */
    fun getFlats(objectId: Int, offset: Int): Single<BaseListResponse<ResultFlat>> {
        val condition = "objectid=${objectId} and deleted!=true"
        return client.getFlats(condition, 100, offset)
    }

    fun getRooms(objectId: Int, offset: Int): Single<BaseListResponse<Room>> {
        val condition = "objectid=${objectId} and deleted!=true"
        return client.getRooms(condition, 100, offset)
    }

    /**
     * A null flatId drops the flat filter, so every type 1 and type 2 document of the object comes
     * back. objectId 5 with flatId 12 gives "(doctype=1 or doctype=2) and objectid=5 and
     * flatid=12". This filter has no deleted check.
     */
    fun getFlatDocuments(flatId: Int?, objectId: Int, offset: Int): Single<BaseListResponse<FlatDoc>> {
        val flatCondition = if (flatId == null) "" else " and flatid=${flatId}"
        val condition = "(doctype=1 or doctype=2) and objectid=${objectId}$flatCondition"
        return client.getFlatDocuments(condition, 100, offset)
    }

    /**
     * Uses the same endpoint as getIndicatorsForFlat; only the filtered column differs.
     */
    fun getIndicatorsForObject(objectId: Int, offset: Int): Single<BaseListResponse<IndicatorForFlat>> {
        val condition = "objectid=${objectId} and deleted!=true"
        return client.getIndicatorsForFlat(condition, 100, offset)
    }

    fun getIndicatorsForFlat(flatId: Int, offset: Int): Single<BaseListResponse<IndicatorForFlat>> {
        val condition = "flatid=${flatId} and deleted!=true"
        return client.getIndicatorsForFlat(condition, 100, offset)
    }

    /**
     * Filters getWorkDatForFlat by flatid. The object-level variant below filters the same
     * endpoint by objectid.
     */
    fun getWorkdateForFlat(flatId: Int, offset: Int): Single<BaseListResponse<WorkDateForFlat>> {
        val condition = "flatid=${flatId} and deleted!=true"
        return client.getWorkDatForFlat(condition, 100, offset)
    }

    fun getWorkdateForFlatForObject(objectId: Int, offset: Int): Single<BaseListResponse<WorkDateForFlat>> {
        val condition = "objectid=${objectId} and deleted!=true"
        return client.getWorkDatForFlat(condition, 100, offset)
    }

    fun getFloors(objectid: Int, offset: Int): Single<BaseListResponse<Floor>> {
        val condition = "objectid=${objectid} and deleted!=true"
        return client.getFloors(condition, 100, offset)
    }

    fun getEntrances(objectid: Int, offset: Int): Single<BaseListResponse<Entrance>> {
        val condition = "objectid=${objectid} and deleted!=true"
        return client.getEntrances(condition, 100, offset)
    }


    /**
     * Sorting by modified descending with limit 1 and offset 0 returns at most the single newest
     * version entry.
     */
    fun getAppVersions(): Single<BaseListResponse<FileResponse>> {
        val order = "modified desc"
        return client.getVersion(order, 1, 0)
    }

    /**
     * approved carries the status integer as given, with no mapping.
     */
    fun sendDocStatus(status: Int, id: Int): Single<JsonElement> {
        val jsonObject = JsonObject().apply {
            addProperty("approved", status)
            addProperty("id", id)
        }

        return client.sendStatusDoc(jsonObject)
    }

    /**
     * Copies the check's own mobileId rather than reading androidId.
     */
    fun sendCheck(check: Check): Single<BaseResponse<Check>> {
        val jsonObject = JsonObject().apply {
            addProperty("stageid", check.stageId)
            addProperty("title", check.title)
            addProperty("description", check.description)
            addProperty("prescription", check.prescription)
            addProperty("methodlink", check.methodLink)
            addProperty("usercheck", check.userCheck)
            addProperty("mobileid", check.mobileId)
        }

        return client.sendCheck(jsonObject)
    }

    /**
     * Updates the row by id. A null inactive is stored as JSON null.
     */
    fun sendBindingTechnology(id: Int, inactive: Boolean?): Single<BaseResponse<BindObjectTechnology>> {
        val jsonObject = JsonObject().apply {
            addProperty("inactive", inactive)
            addProperty("id", id)
        }

        return client.updateBindingTechnology(jsonObject)
    }

    /**
     * Updates the row by id. A null percent is stored as JSON null, while flag is always a
     * boolean.
     */
    fun sendWorktypeOnObject(id: Int, flag: Boolean, percent: Double?): Single<BaseResponse<WorkTypeOnObject>> {
        val jsonObject = JsonObject().apply {
            addProperty("flag", flag)
            addProperty("id", id)
            addProperty("percent", percent)
        }

        return client.updateWorktypeonObject(jsonObject)
    }

    /**
     * verificationresult is filled from verificationId. acceptancedate is null when acceptDate is
     * missing.
     */
    fun sendAcceptFact(acceptFact: AcceptFact): Single<BaseResponse<AcceptFact>> {
        val jsonObject = JsonObject().apply {
            addProperty("title", acceptFact.title)
            addProperty("verificationresult", acceptFact.verificationId)
            addProperty("mobileid", androidId())
            addProperty("objectid", acceptFact.objectId)
            addProperty("acceptancedate", acceptFact.acceptDate?.millisecondsToZero())
            addProperty("factvalue", acceptFact.fact)
            addProperty("acceptanceplanid", acceptFact.acceptancePlanId)
            addProperty("verifiedbyid", acceptFact.verifiedById)
        }

        return client.addAcceptFact(jsonObject)
    }

    /**
     * Only percent and id go into the body sent to updateSPP.
     */
    fun sendSPP(percent: Int?, sppId: Int): Single<BaseResponse<BindingObjectSystem>> {
        val json = JsonObject().apply {
            val jsonText = JsonObject()
            addProperty("percent", percent)
            addProperty("id", sppId)
        }

        return client.updateSPP(json)
    }

    /**
     * If isNew is true, the body goes to addArchive without an id. If it is false or null, the
     * archive's id is added and the body goes to updateArchive. Both paths send archived as false.
     */
    fun toArchive(archive: Archive): Single<BaseResponse<Archive>> {
        val json = JsonObject().apply {
            addProperty("objectid", archive.objectId)
            addProperty("title", archive.title)
            addProperty("objectsystemid", archive.objectSystemId)
            addProperty("archivationdate", archive.archivationDate?.millisecondsToZero())
            addProperty("archived", false)
        }

        return if (archive.isNew == true) client.addArchive(json)
        else {
            json.addProperty("id", archive.id)
            client.updateArchive(json)
        }
    }

    /**
     * Soft delete: sends the same fields as toArchive plus deleted set to true, and always goes
     * through updateArchive. archive.id therefore has to identify an existing row.
     */
    fun deleteArchive(archive: Archive): Single<BaseResponse<Archive>> {
        val json = JsonObject().apply {
            addProperty("objectid", archive.objectId)
            addProperty("title", archive.title)
            addProperty("objectsystemid", archive.objectSystemId)
            addProperty("archivationdate", archive.archivationDate?.millisecondsToZero())
            addProperty("archived", false)
            addProperty("deleted", true)
            addProperty("id", archive.id)
        }

        return client.updateArchive(json)
    }

    /**
     * Sends every listed column of the object, keyed by id. Compare updateObject below, which
     * sends only id and entrances to the same endpoint.
     */
    fun updateAllObject(addressObject: AddressObject): Single<BaseResponse<AddressObject>> {
        val jsonObject = JsonObject().apply {
            addProperty("id", addressObject.id)
            addProperty("districtid", addressObject.districtId)
            addProperty("regionid", addressObject.regionId)
            addProperty("mancompany", addressObject.manCompany)
            addProperty("series", addressObject.series)
            addProperty("year", addressObject.year)
            addProperty("entrances", addressObject.entrances)
            addProperty("floors", addressObject.floors)
            addProperty("elevators", addressObject.elevators)
            addProperty("flatsresidental", addressObject.flatsResidental)
            addProperty("flatsnonresidental", addressObject.flatsNonResidental)
            addProperty("arearesidental", addressObject.areaResidental)
            addProperty("areanonresidental", addressObject.areaNonResidental)
            addProperty("comission", addressObject.comission)
        }

        return client.updateObject(jsonObject)
    }

    /**
     * Records a plan change. The title comes from a string resource filled with the previous plan
     * value and the old unit, iddev gets a new generateId value on each call, and user is the
     * signed-in user's title or null.
     */
    fun sendPlanUpdate(item: IndicatorPlan): Single<BaseResponse<ModifyPlan>> {
        val jsonObject = JsonObject().apply {
            addProperty("title", context.getString(R.string.change_plan_value, "${item.lastPlan}", item.oldMeasurement))
            addProperty("iddev", generateId())
            addProperty("idplanid", item.id)
            addProperty("unittext", item.newMeasurement)
            addProperty("newval", item.plan)
            addProperty("user", preferences.currentUser?.title)
            addProperty("objectid", item.objectId)
            addProperty("moddate", item.modified?.millisecondsToZero())
        }

        return client.addModifyPlan(jsonObject)
    }

    /**
     * Posts a work status. With no signed-in user it returns Single.never(), which neither emits
     * nor errors, and the dates below are left unchanged.
     */
    fun sendWorkState(systemStatus: SystemStatus): Single<BaseResponse<SystemStatus>> {
        if (preferences.currentUser == null) return Single.never()

        // These calls change the caller's Calendar objects in place. The hour is set to
        // hourOffset and the minutes and seconds to zero, so the same SystemStatus carries the
        // rounded dates after this call.
        systemStatus.factStartDate?.apply {
            set(Calendar.HOUR_OF_DAY, systemStatus.factStartDate?.let { it.hourOffset } ?: 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        systemStatus.factFinishDate?.apply {
            set(Calendar.HOUR_OF_DAY, systemStatus.factFinishDate?.let { it.hourOffset } ?: 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        // The rounding above runs first, so factstartdate and factfinishdate are computed from the
        // adjusted Calendars.
        val jsonObject = JsonObject().apply {
            addProperty("title", systemStatus.title)
            addProperty("systemobjid", systemStatus.systemObjId)
            addProperty("statusid", systemStatus.statusId)
            addProperty("resonid", systemStatus.reasonId)
            addProperty("percentfact", systemStatus.percent)
            addProperty("lat", systemStatus.lat)
            addProperty("lon", systemStatus.lon)
            addProperty("factstartdate", systemStatus.factStartDate?.millisecondsToZero())
            addProperty("objectid", systemStatus.objectId)
            // For rskruserid, tabletid and userid, the status's own value wins. When it is null,
            // the code falls back to the signed-in user or to this device.
            addProperty("rskruserid", systemStatus.rskrUserId ?: preferences.currentUser?.rskrid)
            addProperty("factfinishdate", systemStatus.factFinishDate?.millisecondsToZero())
            addProperty("tabletid", systemStatus.tabletID ?: androidId())
            addProperty("dateedit", systemStatus.dateEdit?.millisecondsToZero())
            addProperty("userid", systemStatus.userId ?: preferences.currentUser?.id)
        }

        return client.addSystemStatus(jsonObject)
    }

    /**
     * Notifies every user attached to the object except the sender. A null usersid gives an empty
     * recipient array.
     */
    fun sendNotification(fromUserId: Int, addressObject: AddressObject, resultId: RESULT_CHECK_ID):
            Single<BaseResponse<Notification>> {
        val users = JsonArray().apply {
            addressObject.usersid?.filter { it != fromUserId }?.forEach {
                this.add(it)
            }
        }

        val jsonObject = JsonObject().apply {
            // Only REMARKS and FIXED set a title and text. Any other result sends the notification
            // without either field.
            when (resultId) {
                RESULT_CHECK_ID.REMARKS -> {
                    addProperty("title",
                            context.getString(R.string.curator_visit_object_title, addressObject.title))
                    addProperty("text",
                            context.getString(R.string.curator_visit_object_text, addressObject.title))
                }
                RESULT_CHECK_ID.FIXED -> {
                    addProperty("title",
                            context.getString(R.string.fix_remark_object_title, addressObject.title))
                    addProperty("text",
                            context.getString(R.string.fix_remark_object_text, addressObject.title))
                }
                else -> {
                }
            }
            // These object notifications use type 1, and direct messages below use type 6.
            // subjectids is the object id as a string.
            addProperty("notificationtypeid", 1)
            addProperty("subjectids", "${addressObject.id}")
            addProperty("fromuserid", fromUserId)
            add("tousersid", users)
        }

        return client.addNotification(jsonObject)
    }
    /**
     * Sends a direct message to one user with a fixed title. fromuserid is 0 when nobody is signed
     * in.
     */
    fun sendMessage(userId: Int, message: String):
            Single<BaseResponse<Notification>> {
        val users = JsonArray().apply {
            add(userId)
        }

        val jsonObject = JsonObject().apply {
            addProperty("title",
                    "Сообщение пользователю")
            addProperty("text",
                    message)

            add("tousersid", users)
            addProperty("notificationtypeid", 6)
            addProperty("fromuserid", preferences.currentUser?.id ?: 0)
        }

        return client.addNotification(jsonObject)
    }

    /**
     * verificationresult carries the locally generated id, and verificationid carries the check it
     * belongs to. Each optional date becomes null when missing.
     */
    fun sendCheckResult(checkResult: CheckResult): Single<BaseResponse<CheckResult>> {
        val jsonObject = JsonObject().apply {
            addProperty("verificationresult", checkResult.generatedId)
            addProperty("title", checkResult.title)
            addProperty("verificationdate", checkResult.date?.millisecondsToZero())
            addProperty("resultflagid", checkResult.resultFlagId.id)
            addProperty("verificationid", checkResult.verificationId)
            addProperty("objectid", checkResult.objectId)
            addProperty("mobileid", checkResult.mobileId)
            addProperty("comment", checkResult.comment)
            addProperty("deadline", checkResult.deadline?.millisecondsToZero())
            addProperty("eliminationdate", checkResult.eliminationDate?.millisecondsToZero())
            addProperty("objectjobtypeid", checkResult.objectJobTypeId)
            addProperty("verifiedbyid", checkResult.verifiedById)
            addProperty("rskruseridverifiedby", checkResult.rskrUser)
            addProperty("contractorid", checkResult.contractorId)
        }

        return client.addVerificationResult(jsonObject)
    }

    /**
     * The title ends with the new status id, and the same id is also sent on its own as
     * docstatusid.
     */
    fun sendDocumentStatus(documentStatus: DocumentStatus): Single<BaseResponse<DocumentStatus>> {
        val jsonObject = JsonObject().apply {
            addProperty("title", "Смена статуса документа ${documentStatus.docStatusId}")
            addProperty("docidid", documentStatus.docId)
            addProperty("dateedit", documentStatus.dateEdit?.millisecondsToZero())
            addProperty("comment", documentStatus.comment)
            addProperty("userid", documentStatus.userId)
            addProperty("objectidid", documentStatus.objectId)
            addProperty("docstatusid", documentStatus.docStatusId)
        }

        return client.addDocumentStatus(jsonObject)
    }

    /**
     * contractnumber comes from the dogovor field. The response is returned as raw JSON.
     */
    fun sendBuildCity(bindingObjectSystem: BindingObjectSystem): Single<JsonElement> {
        val jsonObject = JsonObject().apply {
            addProperty("contractnumber", bindingObjectSystem.dogovor)
            addProperty("contractorid", bindingObjectSystem.contractorId)
            addProperty("objectid", bindingObjectSystem.objectId)
            addProperty("systemid", bindingObjectSystem.systemId)
        }

        return client.createSoC(jsonObject)
    }

    /**
     * Asks the server to create entranceCount entrances for this binding and technology.
     */
    fun sendEntrance(entranceRequestBody: EntranceRequestBody): Single<JsonElement> {
        val jsonObject = JsonObject().apply {
            addProperty("entrancescount", entranceRequestBody.entranceCount)
            addProperty("objectsystemid", entranceRequestBody.objectSystemID)
            addProperty("technologyid", entranceRequestBody.technologyID)
        }

        return client.createEntrances(jsonObject)
    }

    /**
     * Partial update: only id and entrances are sent.
     */
    fun updateObject(entranceCount: Int, objectId: Int): Single<BaseResponse<AddressObject>> {
        val jsonObject = JsonObject().apply {
            addProperty("id", objectId)
            addProperty("entrances", entranceCount)
        }

        return client.updateObject(jsonObject)
    }

    /**
     * Passes only objectId to getRSKRDoc. No condition string or paging values are built.
     */
    fun getRskrDoc(objectId: Int, offset: Int): Single<BaseListResponse<RskrDoc>> {
        return client.getRSKRDoc(objectId)
    }

    /**
     * A null date fetches without a time bound; otherwise only notifications created after
     * to_timestamp of the cropped date are returned. The user must be in tousersid and must not be
     * the sender, deleted rows are excluded, and only the first 100 rows from offset 0 are
     * requested.
     */
    fun getNotification(userID: Int, date: Calendar?): Single<BaseListResponse<Notification>> {
        val dateCondition = when (date) {
            null -> ""
            else -> " AND created > to_timestamp(${date.cropMilliseconds()})"
        }
        val condition = "$userID = ANY(tousersid) AND fromuserid != $userID AND deleted !=true $dateCondition"
        return client.getNotifications(condition, 100, 0)
    }

    /**
     * Uploads a document act as multipart, with the same file-part layout as sendPhotoCheck. The
     * file at path is read when the request is written.
     */
    fun sendPdfAct(title: String,
                   userId: Int,
                   type: Int,
                   objectId: Int,
                   objectBindingId: Int,
                   path: String): Single<BaseResponse<JsonElement>> {
        val map: HashMap<String, RequestBody> = HashMap()
        val file = File(path)


        val requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        map["title"] = createBody(title)
        map["userid"] = createBody("${userId}")
        map["filetype"] = createBody(file.extension)
        map["objectid"] = createBody(objectId.toString())
        // A value of -1 means there is no binding, and objectsystemid is then left out of the
        // form.
        if (objectBindingId != -1) {
            map["objectsystemid"] = createBody(objectBindingId.toString())
        }
        map["doctypeid"] = createBody(type.toString())

        return client.sendPDF(map, body)
    }

    /**
     * page counts from zero and is turned into a row offset: page 2 requests rows 200 to 299.
     */
    fun getWorkTypesOnObjectArchive(bindingId: Int, page:Int): Single<BaseListResponse<WorkTypeOnObjectArchive>> {
        val condition = "objectsystemid=$bindingId"
        return client.getWorktypeonObjectArchive(condition, 100, page * 100)
    }

    /**
     * Pages the same way as the other archive queries, 100 rows per page.
     */
    fun getIndicatorPlanArchive(bindingId: Int, page:Int): Single<BaseListResponse<IndicatorPlanArchive>> {
        val condition = "objectsystemid=$bindingId"
        return client.getIndicatorPlanFactArchive(condition, 100, page * 100)
    }

    /**
     * Filters by binding id, with the offset computed as page times 100.
     */
    fun getTechnologyArchive(bindingId: Int, page:Int): Single<BaseListResponse<BindObjectTechnologyArchive>> {
        val condition = "objectsystemid=$bindingId"
        return client.getTechnologyArchive(condition, 100, page * 100)
    }

    fun getPhotoArchive(worktypesList: List<Int>, page:Int): Single<BaseListResponse<PhotoCheckArchive>> {
        // Each id becomes its own parenthesised clause. For example, [3, 7] gives
        // "(objectjobtypesid=3) or (objectjobtypesid=7)", and an empty list gives an empty
        // condition.
        val condition = worktypesList.joinToString(separator = " or ") { "(objectjobtypesid=$it)" }
        // Uses the same paging as the other archive queries, so page 3 requests offset 300.
        return client.getPhotoArchive(condition, 100, page * 100)
    }
}

/*
 * Declares the HTTP API the app talks to as a Retrofit interface, where each method maps to one
 * request path and Retrofit builds the implementation at runtime. Most reads are GETs under list/
 * that page with limit and offset; most of them also take a conditions filter string and resolve
 * to a BaseListResponse of the row type. Most writes are POSTs under add/, edit/ and system/ that
 * send a Gson JsonObject or JsonElement body and get back a BaseResponse or raw JSON. Nearly every
 * call returns an RxJava Single, so its request runs only when that Single is subscribed. Two
 * login calls return a Retrofit Call instead, and two streaming GETs take a full URL.
 */
package com.belderex.technicalsupervision.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.data.Area
import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.BaseResponse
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
import com.belderex.technicalsupervision.data.Employee
import com.belderex.technicalsupervision.data.Entrance
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.Floor
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorForFlat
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
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.Room
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.StatusAddress
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.SystemStatusRSKR
import com.belderex.technicalsupervision.data.Technology
import com.belderex.technicalsupervision.data.Template
import com.belderex.technicalsupervision.data.UpdateDataResponse
import com.belderex.technicalsupervision.data.UserLocation
import com.belderex.technicalsupervision.data.WorkDateForFlat
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.data.WorkTypeOnObjectArchive

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiEndpointNew {

    /**
     * Each paging call puts limit and offset into the query string. Offset has no default and
     * comes after limit, so a Kotlin caller that keeps the default limit has to name offset:
     * getObjects(offset = 200) sends limit=100&offset=200. The default of 100 applies only at
     * Kotlin call sites, and Retrofit always sends both values.
     */
    @GET("list/objects")
    fun getObjects(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<AddressObject>>

    @GET("objects/by/user")
    fun getUserObjects(@Query("userid") userid: Int, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<AddressObject>>

    /**
     * Reads list/objectstatus without a filter and decodes the rows as SystemStatus. The overload
     * below reads the same path but decodes the rows as StatusAddress.
     */
    @GET("list/objectstatus")
    fun getObjectStatus(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<SystemStatus>>

    /**
     * Kotlin picks this overload whenever a conditions string is passed. That first parameter is
     * the only thing that separates it from the overload above, so dropping conditions from a call
     * switches the decoded row type.
     */
    @GET("list/objectstatus")
    fun getObjectStatus(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<StatusAddress>>

    /**
     * The conditions string is sent as one query value, and Retrofit URL-encodes it because the
     * annotation does not mark it as encoded. Passing a string that is already encoded would
     * encode its percent signs a second time. The same holds for every conditions parameter in
     * this interface.
     */
    @GET("list/systems")
    fun getSystems(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<SystemObject>>

    @GET("list/objecttechnologies")
    fun getObjectTechnology(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<BindObjectTechnology>>

    @GET("list/status")
    fun getStatus(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<StatusObject>>

    @GET("list/stageindicators")
    fun getIndicatorsStages(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<IndicatorStage>>

    @GET("list/contractors")
    fun getContractors(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Contractor>>

    @GET("list/systemstatus")
    fun getSystemStatus(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<SystemStatus>>

    @GET("list/stages")
    fun getStages(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Stage>>

    @GET("list/notifications")
    fun getNotifications(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Notification>>

    @GET("list/entrances?")
    fun getEntrances(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Entrance>>

    @GET("list/floors?")
    fun getFloors(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Floor>>

    @GET("list/flats?")
    fun getFlats(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<ResultFlat>>

    @GET("list/indicators")
    fun getIndicators(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Indicator>>

    @GET("list/controlplan")
    fun getControlPlan(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<ControlPlan>>

    @GET("list/measureunits")
    fun getMeasureUnits(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Measurement>>

    @GET("list/indicatorsinroom")
    fun getIndicatorsForFlat(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<IndicatorForFlat>>

    @GET("list/flatworksdates?")
    fun getWorkDatForFlat(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<WorkDateForFlat>>

    @GET("list/acceptanceplan/archive")
    fun getIndicatorPlanFactArchive(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<IndicatorPlanArchive>>

    @GET("list/roomtypes")
    fun getRoomTypes(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<RoomType>>

    @GET("list/roomsinflat?")
    fun getRooms(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Room>>

    @GET("list/indicatorsbyroomtype")
    fun getIndicatorsRoomTypes(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<IndicatorRoomType>>

    /**
     * Decodes District rows from the list/regions path, while getAreas below decodes Area rows
     * from list/districts. Go by the path string when matching a method to a server list.
     */
    @GET("list/regions")
    fun getDistricts(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<District>>

    @GET("list/districts")
    fun getAreas(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Area>>

    @GET("list/toarchive")
    fun getToArchive(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Archive>>

    @GET("list/docstatus")
    fun getDocStatus(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<DocStatusDictionary>>

    @GET("list/flatdocuments")
    fun getFlatDocuments(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<FlatDoc>>

    /**
     * Has no conditions parameter, so each call pages through list/photoverifications without a
     * filter.
     */
    @GET("list/photoverifications")
    fun getPhotoChecks(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<PhotoCheck>>

    @GET("list/photosamples")
    fun getPhotoSample(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Photo>>

    @GET("list/verifications")
    fun getChecks(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Check>>

    @GET("list/verificationresults")
    fun getVerificationResults(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<CheckResult>>

    @GET("list/regulations")
    fun getRegulations(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<FileResponse>>

    @GET("list/stagekvols")
    fun getKvols(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<KVol>>

    @GET("list/systemsobjectscontractors")
    fun getObjectSystems(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<BindingObjectSystem>>

    /**
     * Unlike most list calls, limit has no default here, so the caller passes orderBy, limit and
     * offset explicitly. Like conditions, orderBy is URL-encoded as a single value.
     */
    @GET("list/appversions?")
    fun getVersion(@Query("orderBy") orderBy: String, @Query("limit") limit: Int, @Query("offset") offset:Int): Single<BaseListResponse<FileResponse>>

    @GET("list/minsupportedversion")
    fun getMinVersion(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<BaseShortObject>>

    /**
     * Takes both a conditions filter and an orderBy value. Like getVersion, it has no default
     * limit, so all four arguments must be given.
     */
    @GET("list/usertracker")
    fun getUserLocation(@Query("conditions") conditions: String, @Query("orderBy") orderBy: String, @Query("limit") limit: Int, @Query("offset") offset:Int): Single<BaseListResponse<UserLocation>>

    @GET("list/notificationtypes")
    fun getNotificationsType(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<NotificationType>>

    @GET("list/rskrsystemstatus")
    fun getSystemStatusRSKR(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<SystemStatusRSKR>>

    @GET("list/employee")
    fun getUsers(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Employee>>

    @GET("list/dockinds")
    fun getDocVid(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<DocVid>>

    @GET("list/doctypes")
    fun getDocTypes(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<DocTypes>>

    @GET("list/formservertemplates")
    fun getTemplates(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Template>>

    @GET("list/objecttechnologies/archive")
    fun getTechnologyArchive(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<BindObjectTechnologyArchive>>

    @GET("list/modifyplan")
    fun getModifyPlan(@Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<ModifyPlan>>

    @GET("list/reson")
    fun getReason(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<CauseOfFailureObject>>

    @GET("list/technologies")
    fun getTechnologies(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<Technology>>

    @GET("list/photoverifications/archive")
    fun getPhotoArchive(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<PhotoCheckArchive>>

    @GET("list/objectjobtypes/archive")
    fun getWorktypeonObjectArchive(@Query("conditions") conditions: String, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<WorkTypeOnObjectArchive>>

    /**
     * Retrofit leaves a nullable query parameter out of the URL when it is null, so getUpdates(t,
     * null, 5, null) sends only from_date=t and objectid=5. The result is one UpdateDataResponse
     * rather than a paged list.
     */
    @GET("system/get/changes")
    fun getUpdates(@Query("from_date") date: Long, @Query("withData") withData: Int?, @Query("objectid") objectId: Int?, @Query("tables") tables: String?): Single<UpdateDataResponse>

    /**
     * Shares the system/get/docs path with getArchiveDocumentation below. It sends only objectid,
     * with no paging values, and decodes RskrDoc rows.
     */
    @GET("system/get/docs")
    fun getRSKRDoc(@Query("objectid") objectId: Int): Single<BaseListResponse<RskrDoc>>

    /**
     * Same path as getRSKRDoc, but adds limit and offset and decodes ArchiveDocumentation. When
     * objectid is null it is dropped from the query, so the call carries only the paging values.
     */
    @GET("system/get/docs")
    fun getArchiveDocumentation(@Query("objectid") objectid: Int?, @Query("limit") limit: Int = 100, @Query("offset") offset:Int): Single<BaseListResponse<ArchiveDocumentation>>

    /**
     * The JsonObject is handed to the configured converter as the whole request body, so the
     * caller must build every field the server expects. The reply wraps an AcceptFact in
     * BaseResponse, and the other add/ and edit/ methods with a typed reply follow the same
     * pattern.
     */
    @POST("add/acceptancefact")
    fun addAcceptFact(@Body body: JsonObject): Single<BaseResponse<AcceptFact>>

    @POST("add/toarchive")
    fun addArchive(@Body body: JsonObject): Single<BaseResponse<Archive>>

    @POST("add/documentstatus")
    fun addDocumentStatus(@Body body: JsonObject): Single<BaseResponse<DocumentStatus>>

    @POST("add/modifyplan")
    fun addModifyPlan(@Body body: JsonObject): Single<BaseResponse<ModifyPlan>>

    @POST("add/notifications")
    fun addNotification(@Body body: JsonObject): Single<BaseResponse<Notification>>

    @POST("add/systemstatus")
    fun addSystemStatus(@Body body: JsonObject): Single<BaseResponse<SystemStatus>>

    @POST("add/verificationresults")
    fun addVerificationResult(@Body body: JsonObject): Single<BaseResponse<CheckResult>>

    /**
     * The caller supplies the Content-length header value, which has to match the byte length of
     * the serialized body. The reply is kept as an untyped JsonElement rather than decoded into a
     * BaseResponse.
     */
    @POST("add/synclog")
    fun sendLog(@Header("Content-length") length: Int, @Body body: JsonObject): Single<JsonElement>

    /**
     * Same header and reply handling as sendLog, posted to add/usertracker. The list/usertracker
     * path that getUserLocation reads has the same resource name.
     */
    @POST("add/usertracker")
    fun sendLocation(@Header("Content-length") length: Int, @Body body: JsonObject): Single<JsonElement>

    @POST("add/verifications")
    fun sendCheck(@Body body: JsonObject): Single<BaseResponse<Check>>

    @POST("edit/toarchive")
    fun updateArchive(@Body body: JsonObject): Single<BaseResponse<Archive>>

    @POST("edit/objects")
    fun updateObject(@Body body: JsonObject): Single<BaseResponse<AddressObject>>

    /**
     * Posts to edit/systemsobjectscontractors, the resource that getObjectSystems pages through,
     * and decodes the reply as BindingObjectSystem.
     */
    @POST("edit/systemsobjectscontractors")
    fun updateSPP(@Body body: JsonObject): Single<BaseResponse<BindingObjectSystem>>

    @POST("edit/objecttechnologies")
    fun updateBindingTechnology(@Body body: JsonObject): Single<BaseResponse<BindObjectTechnology>>

    @POST("edit/objectjobtypes")
    fun updateWorktypeonObject(@Body body: JsonObject): Single<BaseResponse<WorkTypeOnObject>>

    /**
     * Unlike the other edit/ calls, the reply is not decoded into a BaseResponse. Callers read any
     * fields from the raw JsonElement themselves.
     */
    @POST("edit/flatdocuments")
    fun sendStatusDoc(@Body body: JsonObject): Single<JsonElement>

    /**
     * The body is a JsonElement, so any JSON shape can be posted. The reply decodes straight into
     * LoginResponse, without the BaseResponse wrapper that userLogin uses.
     */
    @POST("system/auth")
    fun login(@Body data: JsonElement): Single<LoginResponse>

    @POST("system/login")
    fun userLogin(@Body data: JsonElement): Single<BaseResponse<NewUser>>

    @Multipart
    @POST("add/photoverifications")
    fun sendPhotoCheck(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part?): Single<BaseResponse<PhotoCheck>>

    /**
     * Uses the same multipart layout as sendPhotoCheck, posted to add/actsarchive. The reply's
     * payload stays an untyped JsonElement inside BaseResponse.
     */
    @Multipart
    @POST("add/actsarchive")
    fun sendPDF(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part?): Single<BaseResponse<JsonElement>>

    /**
     * Sends the same request as login, but returns a Retrofit Call, so the caller can run it
     * synchronously with execute() or enqueue it instead of subscribing to a Single. A Call can be
     * executed only once, so a repeat needs clone().
     */
    @POST("system/auth")
    fun loginCall(@Body data: JsonElement): Call<LoginResponse>

    /**
     * The Call counterpart of userLogin, with the same body and the same BaseResponse<NewUser>
     * reply.
     */
    @POST("system/login")
    fun userLoginCall(@Body data: JsonElement): Call<BaseResponse<NewUser>>

    /**
     * Posts a JsonObject to a system/create path and returns raw JSON; createSoC below has the
     * same shape.
     */
    @POST("system/create/entrances")
    fun createEntrances(@Body data: JsonObject): Single<JsonElement>

    @POST("system/create/soc")
    fun createSoC(@Body data: JsonObject): Single<JsonElement>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Single<ResponseBody>

    /**
     * Wrapping the body in Response exposes the status code and headers. With Retrofit's RxJava
     * adapter, this Single succeeds even on a non-2xx reply, so the caller checks isSuccessful.
     * downloadFile, by contrast, fails on those codes.
     */
    @Streaming
    @GET
    fun downloadFileWithHeaders(@Url fileUrl: String): Single<Response<ResponseBody>>
}

/*
 * Retrofit interface for the server's OData REST API. It reads named lists in the main, archive
 * and documentation sites, and also covers file transfer, login, geocoding and custom service
 * calls. List reads come in an annotated form taking $select, $expand and $filter, and many also
 * have a Paging twin that takes a raw query map. Most writes are POSTs that take a digest for
 * X-RequestDigest and the body length for Content-length. Updates add the MERGE override with
 * IF-MATCH:*, and deleteArchive uses the DELETE override. Replies are mostly RxJava Single or
 * Flowable; userLoginCall returns a plain Call.
 */
package com.belderex.technicalsupervision.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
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
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.data.QlikResponse
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.Room
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.RootYandexResponse
import com.belderex.technicalsupervision.data.RskrDocResponse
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

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.HashMap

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
 * Retrofit generates the implementation at runtime. Relative paths resolve against the client's
 * base URL, while paths starting with a slash resolve against the host root.
 */
interface ApiEndpoint {
    // получить токен с сервака
    @Headers("Accept: application/json;odata=verbose",
        "Content-Type: application/json;odata=verbose",
        "Content-Length:0")
    /**
     * Sends an empty POST, hence the fixed Content-Length:0, to the contextinfo endpoint and
     * parses the reply as LoginResponse. Unlike the writes below, it takes no X-RequestDigest
     * argument.
     */
    @POST("sites/techsvn/_api/contextinfo")
    fun login(): Single<LoginResponse>

    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * The length argument goes straight into the Content-length header, so pass the byte count of
     * the serialized JSON body along with the digest.
     */
    @POST("sites/techsvn/_api/web/folders")
    fun createFolder(@Header("X-RequestDigest") token: String,
                     @Header("Content-length") length: Int,
                     @Body data: JsonObject): Single<BaseListResponse<BindObjectTechnology>>

    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Retrofit URL-encodes {path} and {filename} into the quoted literals, so callers pass plain
     * folder and file names. With overwrite=true an existing file of the same name is replaced
     * instead of rejected.
     */
    @POST("sites/techsvn/_api/web/GetFolderByServerRelativeUrl('{path}')/Files/add(url='{filename}',overwrite=true)")
    fun uploadFile(@Header("X-RequestDigest") token: String,
                         @Header("Content-length") length: Int,
                         @Path("path") path: String,
                         @Path("filename") filename: String,
                         @Body data: RequestBody): Flowable<BaseObjectResponse<FileResponse>>

    /**
     * The leading slash makes Retrofit resolve from the host root, dropping any path in the base
     * URL. Both values are nullable in Kotlin, but Retrofit throws when a path value is null.
     */
    @GET("/sites/techsvn/_api/web/GetFolderByServerRelativeUrl('{path}')/Files('{filename}')/ListItemAllFields/Id")
    @Headers("Accept: application/json;odata=verbose")
    fun getFileId(@Path("path") path: String?,
                   @Path("filename") filename: String?): Single<BaseObjectResponse<IdResponse>>

    @Streaming
    @GET
    fun downloadFIle(@Url fileUrl: String): Single<ResponseBody>

    /**
     * Root-relative like getFileId; the barcode argument is added as the barcode query parameter.
     */
    @Streaming
    @GET("/GetScan/DocByBarcode.aspx?")
    fun downloadFileBarcode(@Query("barcode") barcode: String): Single<ResponseBody>

    /**
     * Same request as downloadFileBarcode, wrapped in Response. A non-2xx status arrives as a
     * normal value instead of an HttpException, and the headers stay readable next to the body.
     */
    @Streaming
    @GET("/GetScan/DocByBarcode.aspx?")
    fun downloadFileBarcodeWithHeaders(@Query("barcode") barcode: String): Single<Response<ResponseBody>>

    /**
     * Response-wrapped twin of downloadFIle, with the same handling of non-2xx statuses and
     * headers as downloadFileBarcodeWithHeaders.
     */
    @Streaming
    @GET
    fun downloadFileWithHeaders(@Url fileUrl: String): Single<Response<ResponseBody>>

    // получаем пользователя
    @GET("sites/techsvn/_api/web/currentuser")
    @Headers("Accept: application/json;odata=verbose")
    fun getUsers(): Single<BaseObjectResponse<User>>

    @GET("sites/techsvn/_api/web/lists/GetByTitle('MinSupportedVersion')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getMinVersion(@Query("\$select") select: String,
                      @Query("\$expand") expand: String? = null,
                      @Query("\$filter") filter: String? = null): Single<BaseListResponse<BaseShortObject>>

    /**
     * Reads the same list as getObjectsPaging, getObjectsIdPaging and getObjectsOnlyId; the
     * variants differ only in how arguments are passed and whether rows parse as AddressObject or
     * AddressId.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Объекты')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getObjects(@Query("\$select") select: String,
                   @Query("\$expand") expand: String? = null,
                   @Query("\$filter") filter: String? = null): Single<BaseListResponse<AddressObject>>

    /**
     * Every map entry becomes a query parameter with its key used verbatim, so keys need the $
     * prefix the annotated methods add. Any paging option the caller wants travels in the same
     * map.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Объекты')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getObjectsPaging(@QueryMap param: HashMap<String,String>): Single<BaseListResponse<AddressObject>>

    /**
     * Same list and map handling as getObjectsPaging, with each row parsed as AddressId.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Объекты')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getObjectsIdPaging(@QueryMap param: HashMap<String,String>): Single<BaseListResponse<AddressId>>

    /**
     * Annotated counterpart of getObjectsIdPaging; expand and filter may be left null and are then
     * not sent.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Объекты')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getObjectsOnlyId(@Query("\$select") select: String,
                         @Query("\$expand") expand: String? = null,
                         @Query("\$filter") filter: String? = null): Single<BaseListResponse<AddressId>>

    /**
     * Updates existing item {id} in place. The POST carries X-HTTP-Method:MERGE, so only the
     * fields in the body change. IF-MATCH:* applies the change whatever the item's current ETag,
     * so a concurrent edit to the same field is overwritten.
     */
    @Headers("content-type:application/json;odata=verbose",
        "accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE",
        "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Технология на объекте')/Items({id})")
    fun sendBindingTechnology(@Header("X-RequestDigest") token: String,
                              @Header("content-length") length: Int,
                              @Path("id") id: Int,
                              @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>

    /**
     * Calls a custom service method rather than a list. No Content-type or Accept header is
     * declared, so the body's content type is whatever the converter sets for a JsonObject.
     */
    @POST("sites/techsvn/_vti_bin/Fkr/TechSvnService.svc/CreateSystemObjectContractor")
    fun sendBuildCity(@Header("X-RequestDigest") token: String,
                      @Header("content-length") length: Int,
                      @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>


    /**
     * Here expand is required; only filter may be left null.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Технология на объекте')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getBindingsObjectTechnology(@Query("\$select") select: String,
                                    @Query("\$expand") expand: String,
                                    @Query("\$filter") filter: String? = null): Single<BaseListResponse<BindObjectTechnology>>

    /**
     * Same list title as the live list but under sites/techsvn_archive, parsed into
     * BindObjectTechnologyArchive rows.
     */
    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('Технология на объекте')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getBindingsObjectTechnologyArchivePaging(@QueryMap param: HashMap<String,String>): Single<BaseListResponse<BindObjectTechnologyArchive>>

    /**
     * Archive read without $expand; a null filter is omitted.
     */
    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('Технология на объекте')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getBindingsObjectTechnologyArchive(@Query("\$select") select: String,
                                           @Query("\$filter") filter: String? = null): Single<BaseListResponse<BindObjectTechnologyArchive>>


    /**
     * Paged twin of getBindingsObjectTechnology on the live site, with map keys sent verbatim.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Технология на объекте')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getBindingsObjectTechnologyPaging(@QueryMap param:  HashMap<String,String>)
    : Single<BaseListResponse<BindObjectTechnology>>


    // получаем бинды с сервака
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Системы-Проекты-Подрядчики')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getBindings(@Query("\$select") select: String,
                    @Query("\$expand") expand: String,
                    @Query("\$filter") filter: String? = null): Single<BaseListResponse<BindingObjectSystem>>
    /**
     * Paged twin of getBindings; the select, expand and filter of the annotated form must appear
     * as $-prefixed map keys.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Системы-Проекты-Подрядчики')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getBindingsPaging(@QueryMap param: HashMap<String,String>): Single<BaseListResponse<BindingObjectSystem>>

    /**
     * Expand is required; filter defaults to null and is then left out.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Приемка факт')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getAcceptFact(@Query("\$select") select: String,
                      @Query("\$expand") expand: String,
                      @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<AcceptFact>>

    /**
     * Paged twin of getAcceptFact; both return AcceptFact rows.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Приемка факт')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getAcceptFactPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<AcceptFact>>

    // геокодирование, путь задаётся базовым адресом клиента
    @GET(".")
    fun getLocation(@Query("apikey") key: String,
                    @Query("format") format: String,
                    @Query("geocode") geocode: String ): Single<RootYandexResponse>

    // Проверка
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Creates a new item in the list. The Flowable emits the one parsed response and completes,
     * since a Retrofit call yields a single response.
     */
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Проверки')/Items")
    fun sendCheck(@Header("X-RequestDigest") token: String,
                  @Header("Content-length") length: Int,
                  @Body body: JsonObject): Flowable<BaseObjectResponse<Check>>

    // получить со списка Проверки
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Проверки')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getCheck(@Query("\$select") select: String,
                 @Query("\$expand") expand: String,
                 @Query("\$filter") filter: String? = null,
                 @Query("\$top") top: String? = "500")
    : Single<BaseListResponse<Check>>

    /**
     * Paged twin of getCheck. getCheck sends $top=500 unless told otherwise, while this form sends
     * only what the map holds.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Проверки')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getCheckPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<Check>>

    // записать результаты проверки
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * No MERGE override, so each call adds a new row rather than changing one.
     */
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Результаты проверки')/Items")
    fun sendCheckResult(@Header("X-RequestDigest") token: String,
                  @Header("Content-length") length: Int,
                  @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>

    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Adds a row to ModifyPlan, the list that getModifyPlan and getModifyPlanPaging read.
     */
    @POST("sites/techsvn/_api/web/lists/GetByTitle('ModifyPlan')/Items")
    fun sendPlanUpdate(@Header("X-RequestDigest") token: String,
                        @Header("Content-length") length: Int,
                        @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>


    // получить подрядчиков с сервака
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Подрядчики')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getContractors(@Query("\$select") select: String,
                       @Query("\$filter") filter: String? = null): Single<BaseListResponse<Contractor>>

    /**
     * Paged twin of getContractors. The annotated form has no $expand, so the map typically holds
     * $select, $filter and any paging keys.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Подрядчики')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getContractorsPaging(@QueryMap param: HashMap<String,String>): Single<BaseListResponse<Contractor>>

    // получить статусы с сервака
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Status')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getStatuses(@Query("\$select") select: String,
                    @Query("\$filter") filter: String? = null): Single<BaseListResponse<StatusObject>>

    // получить системы
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Системы')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getSystems(@Query("\$select") select: String,
                   @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<SystemObject>>

    // получить HELP
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Инструкции пользователя')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getHelp(@Query("\$select") select: String,
                @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<Help>>

    // получить виды работ
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Виды работ')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getWorkTypes(@Query("\$select") select: String,
                     @Query("\$expand") expand: String,
                     @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<WorkType>>

    // получить районы
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Районы')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getDistricts(@Query("\$select") select: String,
                     @Query("\$top") top: String? = "300")
    : Single<BaseListResponse<District>>

    // получить технологии
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Технологии')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getTechnologies(@Query("\$select") select: String,
                        @Query("\$expand") expand: String,
                        @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<Technology>>

    // получить этапы работ на объекте
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Этапы работ на объекте')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getWorkTypesOnObject(@Query("\$select") select: String,
                             @Query("\$expand") expand: String,
                             @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<WorkTypeOnObject>>

    /**
     * Paged archive read returning WorkTypeOnObjectArchive rows, the same type
     * getWorkTypesOnObjectArchive returns.
     */
    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('Этапы работ на объекте')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getWorkTypesOnObjectArchivePaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<WorkTypeOnObjectArchive>>

    /**
     * Archive read without $expand; a null filter is not sent.
     */
    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('Этапы работ на объекте')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getWorkTypesOnObjectArchive(@Query("\$select") select: String,
                                    @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<WorkTypeOnObjectArchive>>

    /**
     * Paged twin of getWorkTypesOnObject on the live site.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Этапы работ на объекте')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getWorkTypesOnObjectPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<WorkTypeOnObject>>

    // получить типы документов для проекта
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Типы документов')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getDocumentTypes(@Query("\$select") select: String,
                         @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<DocTypes>>

    // получить единицы измерения
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Единицы измерения')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getMeasurements(@Query("\$select") select: String)
    : Single<BaseListResponse<Measurement>>

    // получить нормативные документы
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Нормативные документы')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getDocuments(@Query("\$select") select: String,
                     @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<FileResponse>>

    // получить виды документов для проекта
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Виды документов')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getDocumentVid(@Query("\$select") select: String)
    : Single<BaseListResponse<DocVid>>

    /**
     * Custom service call shaped like sendBuildCity: digest and length go in headers, and no
     * content or accept type is declared.
     */
    @POST("sites/techsvn/_vti_bin/Fkr/TechSvnService.svc/CreateEntranceSOC")
    fun sendEntrance(@Header("X-RequestDigest") token: String,
                        @Header("content-length") length: Int,
                        @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>

    /**
     * MERGE update of one item by id. photoId is nullable in Kotlin, but Retrofit rejects a null
     * path value, so callers need a real id.
     */
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE",
        "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Архив актов')/Items({id})")
    fun sendPDF(@Header("X-RequestDigest") token: String,
                     @Header("Content-length") length: Int,
                     @Path("id") photoId: String?,
                     @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>

    // Получаем статусы документов для проекта
    @GET("sites/techsvn/_api/web/lists/GetByTitle('DocStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getDocumentStatus(@Query("\$select") select: String,
                          @Query("\$expand") expand: String,
                          @Query("\$top") top: String? = "500")
    : Single<BaseListResponse<DocStatusDictionary>>

    /**
     * Paged twin of getDocumentStatus, which otherwise limits results with $top=500.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('DocStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getDocumentStatusPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<DocStatusDictionary>>

    // Отправляем новые статусы документов для проекта
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Writes go to the DocumentStatus list while getDocumentStatus reads DocStatus; the titles
     * differ, so these are separate lists.
     */
    @POST("sites/techsvn/_api/web/lists/GetByTitle('DocumentStatus')/Items")
    fun sendDocumentStatus(@Header("X-RequestDigest") token: String,
                           @Header("Content-length") length: Int,
                           @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>


    // версии приложения на сервере
    @GET("sites/techsvn/_api/web/lists/GetByTitle('AppVersions')/items")
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Unlike the other reads, orderby and top have no defaults, so every call states its own
     * ordering and row limit.
     */
    fun getVersion(@Query("\$select") select: String,
                   @Query("\$orderby") orderby: String,
                   @Query("\$top") top: String): Single<BaseListResponse<FileResponse>>

    // Загружаю текущее местоположение на сервер
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Adds one location row per call. As with sendCheck, the Flowable emits one response and
     * completes.
     */
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Местонахождение')/Items")
    fun sendLocation(@Header("X-RequestDigest") token: String,
                     @Header("Content-length") length: Int,
                     @Body body: JsonObject): Flowable<BaseObjectResponse<FileResponse>>


    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Adds a row to the list that getNotifications reads.
     */
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Уведомления')/items")
    fun sendNotification(@Header("X-RequestDigest") token: String,
                         @Header("content-length") length: Int,
                         @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>

    /**
     * MERGE update of one photo-check item by id. A null photoId fails when Retrofit builds the
     * request.
     */
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE",
        "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Фото проверки')/Items({photoId})")
    fun sendPhotoCheck(@Header("X-RequestDigest") token: String,
                       @Header("Content-length") length: Int,
                       @Path("photoId") photoId: String?,
                       @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>

    /**
     * Only $select is sent, so no filter or expand is applied to the list.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Округа')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getAreas(@Query("\$select") select: String): Single<BaseListResponse<Area>>

    /**
     * MERGE update of one item in the list read by getObjects. This path goes through _api/lists
     * rather than _api/web/lists, and id comes after the body in the argument order.
     */
    @Headers("content-type:application/json;odata=verbose",
        "accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE",
        "IF-MATCH:*")
    @POST("sites/techsvn/_api/lists/GetByTitle('Объекты')/Items({id})")
    fun sendDataToObjectTable(@Header("X-RequestDigest") token: String,
                              @Header("content-length") length: Int,
                              @Body body: JsonObject,
                              @Path("id") id: Int): Single<BaseObjectResponse<FileResponse>>


    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Adds a log row and returns the raw JsonElement, leaving any parsing to the caller.
     */
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Лог синхронизации')/Items")
    fun sendLog(@Header("X-RequestDigest") token: String,
                @Header("Content-length") length: Int,
                @Body body: JsonObject): Single<JsonElement>

    // получить местоположение пользователей
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Местонахождение')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getUserLocation(@Query("\$select") select: String,
                        @Query("\$expand") expand: String,
                        @Query("\$filter") filter: String? = null,
                        @Query("\$orderby") order: String,
                        @Query("\$top") top: String? = "500"): Single<BaseListResponse<UserLocation>>

    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Adds a ToArchive row. updateArchive and deleteArchive address such rows by numeric id, and
     * getArchive and getArchivePaging read them back.
     */
    @POST("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/Items")
    fun createArchive(@Header("X-RequestDigest") token: String,
                      @Header("Content-length") length: Int,
                      @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>

    /**
     * MERGE update of an existing ToArchive row, with the id after the body as in
     * sendDataToObjectTable.
     */
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE",
        "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/Items({id})")
    fun updateArchive(@Header("X-RequestDigest") token: String,
                       @Header("Content-length") length: Int,
                       @Body body: JsonObject,
                       @Path("id") id: Int): Single<BaseObjectResponse<FileResponse>>
    /**
     * Deletes ToArchive item {id} by tunnelling DELETE through POST. Retrofit sends an empty body
     * here, and unlike the other writes there is no length argument.
     */
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose",
        "IF-MATCH: *",
        "X-HTTP-Method: DELETE")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/Items({id})")
    fun deleteArchive(@Header("X-RequestDigest") token: String,
                      @Path("id") id: Int): Single<String>

    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose")
    /**
     * Adds a SystemStatus row, the list that getSystemStatus and getSystemStatusPaging read.
     */
    @POST("sites/techsvn/_api/web/lists/GetByTitle('SystemStatus')/items")
    fun saveWorksState(
        @Header("X-RequestDigest") token: String,
        @Header("Content-length") length: Int,
        @Body body: JsonObject
    ): Single<BaseObjectResponse<FileResponse>>

    /**
     * The key is sent twice, as the xrfkey query value and in the X-Qlik-Xrfkey header, and the
     * pair only matches when both carry the same string. The relative path "ticket?" resolves
     * against whatever base URL the client was built with.
     */
    @Headers("Accept: application/json;odata=verbose")
    @POST("ticket?")
    fun qlikTest(@Query("xrfkey") key: String,
                      @Header("X-Qlik-Xrfkey") keyHeader: String,
                      @Body body: JsonObject): Single<QlikResponse>


    /**
     * MERGE update of one row in the list read by getBindings. Like sendDataToObjectTable it uses
     * the _api/lists path and takes the id last.
     */
    @Headers("content-type:application/json;odata=verbose",
        "accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE",
        "IF-MATCH:*")
    @POST("sites/techsvn/_api/lists/GetByTitle('Системы-Проекты-Подрядчики')/Items({id})")
    fun sendSPPTable(@Header("X-RequestDigest") token: String,
                                  @Header("content-length") length: Int,
                                  @Body body: JsonObject,
                                  @Path("id") id: Int)
    : Single<BaseObjectResponse<FileResponse>>


    /**
     * MERGE update of one row in the list read by getWorkTypesOnObject; here id comes before the
     * body.
     */
    @Headers("content-type:application/json;odata=verbose",
        "accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE",
        "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Этапы работ на объекте')/Items({id})")
    fun sendWorktypeOnObject(@Header("X-RequestDigest") token: String,
                                          @Header("content-length") length: Int,
                                          @Path("id") id: Int,
                                          @Body body: JsonObject)
    : Single<BaseObjectResponse<FileResponse>>


    /**
     * No MERGE headers, so this adds a new row to the list that getAcceptFact reads.
     */
    @Headers("content-type:application/json;odata=verbose",
        "accept: application/json;odata=verbose")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Приемка факт')/Items")
    fun sendAcceptFact(
        @Header("X-RequestDigest") token: String,
        @Header("content-length") length: Int,
        @Body body: JsonObject)
    : Single<BaseObjectResponse<FileResponse>>


    /**
     * Only ids are parsed from this list, as IdResponse rows.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Документы из РСКР')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getRskrDocumentID(@Query("\$select") select: String,
                          @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<IdResponse>>

    /**
     * Root-relative POST to a custom service, with no digest or length argument; the reply parses
     * as RskrDocResponse.
     */
    @POST("/sites/techsvn/_vti_bin/Fkr/TechSvnService.svc/GetRSKRDocs")
    fun getRscrDoc(@Body body: JsonObject): Single<RskrDocResponse>

    /**
     * {name} selects the list title inside the documentation site, so any list whose rows fit Psd
     * can be read. filter has no default and must be passed, even as null.
     */
    @Headers("Accept: application/json;odata=verbose")
    @GET("sites/documentation/_api/web/lists/GetByTitle('{name}')/items")
    fun getProjectDoc(@Path("name") path: String,
                      @Query("\$select") select: String,
                      @Query("\$expand") expand: String,
                      @Query("\$filter") filter: String?)
    : Single<BaseListResponse<Psd>>

    /**
     * Same request shape as getProjectDoc against a caller-named list, with rows parsed as Smeta.
     */
    @Headers("Accept: application/json;odata=verbose")
    @GET("sites/documentation/_api/web/lists/GetByTitle('{name}')/items")
    fun getSmeta(@Path("name") path: String,
                   @Query("\$select") select: String,
                   @Query("\$expand") expand: String,
                   @Query("\$filter") filter: String?)
    : Single<BaseListResponse<Smeta>>

    // Получить Шаблоны форм
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Шаблоны форм')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getTemplates(@Query("\$select") select: String,
                      @Query("\$expand") expand: String,
                      @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<Template>>

    /**
     * Paged twin of getPhotoCheckUser on the live site.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Фото проверки')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getPhotoCheckUserPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<PhotoCheck>>
    /**
     * filter has no default, so callers pass null explicitly to read without one.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Фото проверки')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getPhotoCheckUser(@Query("\$select") select: String,
                          @Query("\$expand") expand: String,
                          @Query("\$filter") filter: String?)
    : Single<BaseListResponse<PhotoCheck>>

    /**
     * Archive-site photo checks without $expand, parsed as PhotoCheckArchive.
     */
    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('Фото проверки')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getPhotoCheckUserArchive(@Query("\$select") select: String,
                                 @Query("\$filter") filter: String?)
    : Single<BaseListResponse<PhotoCheckArchive>>

    /**
     * Paged twin of getPhotoCheckUserArchive.
     */
    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('Фото проверки')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getPhotoCheckUserArchivePaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<PhotoCheckArchive>>


    // получить инфу по фото образцам
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Фото образцы')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getPhotoCheck(@Query("\$select") select: String,
                      @Query("\$expand") expand: String,
                      @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<Photo>>
    /**
     * Paged twin of getPhotoCheck, returning the same Photo rows.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Фото образцы')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getPhotoCheckPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<Photo>>
    /**
     * Only $select is sent, so the request covers every notification type.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Типы уведомлений')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getNotificationType(@Query("\$select") select: String): Single<BaseListResponse<NotificationType>>

    // Получить уведомления
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Уведомления')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getNotifications(@Query("\$select") select: String,
                         @Query("\$expand") expand: String,
                         @Query("\$filter") filter: String?)
    : Single<BaseListResponse<Notification>>

    /**
     * Explicit UTF-8 JSON headers replace the odata=verbose ones used elsewhere, and the reply
     * parses as NewUser.
     */
    @Headers("Accept: application/json; charset=utf-8",
        "Content-Type: application/json; charset=utf-8")
    @POST("sites/techsvn/_vti_bin/Fkr/RSKRAuthService.svc/Authorize")
    fun userLogin(@Body data: JsonElement) : Single<NewUser>

    /**
     * Same endpoint as userLogin but returns a plain Call, which the caller runs with execute() or
     * enqueue() instead of subscribing. No headers are declared, so the content type comes from
     * the converter.
     */
    @POST("sites/techsvn/_vti_bin/Fkr/RSKRAuthService.svc/Authorize")
    fun userLoginCall(@Body data: JsonElement) : Call<NewUser>


    // Получение исполнительной документации
    @GET("sites/documentation/_vti_bin/Fkr/DocsService.svc/GetExecutiveUrl?")
    @Headers("Accept: application/json;odata=verbose")
    fun getExecDocumentation(@Query("rskrid") id: Int): Single<ExecResponse<ExecDocumentation>>

    // Получение архивных документов
    @GET("_vti_bin/Fkr/DocsService.svc/GetArchiveDocs?")
    @Headers("Accept: application/json;odata=verbose")
    fun getArchiveDocumentation(@Query("rskrid") id: Int): Single<ExecResponse<ArchiveDocumentation>>

    /**
     * Paged twin of getFlats; both return ResultFlat rows.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Квартиры')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getFlatsPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<ResultFlat>>


    /**
     * filter has no default here, so it must be passed, even as null.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Квартиры')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getFlats(@Query("\$select") select: String,
                 @Query("\$expand") expand: String,
                 @Query("\$filter") filter: String?)
    : Single<BaseListResponse<ResultFlat>>


    /**
     * Expand is required; filter defaults to null and is then omitted.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Приемка план-факт')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicatorsPlan(@Query("\$select") select: String,
                          @Query("\$expand") expand: String,
                          @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<IndicatorPlan>>

    /**
     * Paged twin of getIndicatorsPlan.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Приемка план-факт')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicatorsPlanPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<IndicatorPlan>>

    /**
     * Archive-site read of the same list title, without $expand, parsed as IndicatorPlanArchive.
     */
    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('Приемка план-факт')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicatorsPlanArchive(@Query("\$select") select: String,
                                 @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<IndicatorPlanArchive>>

    /**
     * Paged twin of getIndicatorsPlanArchive.
     */
    @GET("sites/techsvn_archive/_api/web/lists/GetByTitle('Приемка план-факт')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicatorPlanArchivePaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<IndicatorPlanArchive>>

    /**
     * filter must be passed here, possibly as null.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('ModifyPlan')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getModifyPlan(@Query("\$select") select: String,
                      @Query("\$expand") expand: String,
                      @Query("\$filter") filter: String?)
    : Single<BaseListResponse<ModifyPlan>>
    /**
     * Paged twin of getModifyPlan.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('ModifyPlan')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getModifyPlanPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<ModifyPlan>>
    /**
     * No $expand option; filter may be left null.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Показатели')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicators(@Query("\$select") select: String,
                      @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<Indicator>>
    /**
     * Paged twin of getIndicators.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Показатели')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicatorsPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<Indicator>>
    /**
     * No filter argument, so the whole list is fetched with the given select and expand.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Показатели по типам помещений')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicatorsRoomType(@Query("\$select") select: String,
                              @Query("\$expand") expand: String)
    : Single<BaseListResponse<IndicatorRoomType>>

    /**
     * filter defaults to null and is then omitted.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Коэффициенты этапов')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getKVol(@Query("\$select") select: String,
                @Query("\$expand") expand: String,
                @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<KVol>>
    /**
     * Paged twin of getKVol.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Коэффициенты этапов')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getKvolPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<KVol>>

    /**
     * filter must be passed, possibly as null.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Помещения в квартире')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getRooms(@Query("\$select") select: String,
                 @Query("\$expand") expand: String,
                 @Query("\$filter") filter: String?)
    : Single<BaseListResponse<Room>>

    /**
     * Paged twin of getRooms.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Помещения в квартире')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getRoomsPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<Room>>


    // получить индикаторы для квартир

    @GET("sites/techsvn/_api/web/lists/GetByTitle('Показатели в квартире')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicatorsForFlat(@Query("\$select") select: String,
                             @Query("\$expand") expand: String,
                             @Query("\$filter") filter: String?)
    : Single<BaseListResponse<IndicatorForFlat>>


    /**
     * Pages through the same list as getIndicatorsForFlat, returning IndicatorForFlat rows.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Показатели в квартире')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getRoomsIndicatorPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<IndicatorForFlat>>


    // получить дату работ для квартир

    @GET("sites/techsvn/_api/web/lists/GetByTitle('Даты работ в квартире')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getWorkInFlatDate(@Query("\$select") select: String,
                          @Query("\$expand") expand: String,
                          @Query("\$filter") filter: String?)
    : Single<BaseListResponse<WorkDateForFlat>>

    /**
     * Pages through the same list as getWorkInFlatDate.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Даты работ в квартире')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getFlatWorkDatePaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<WorkDateForFlat>>

    /**
     * Like getIndicatorsRoomType, this takes no filter and reads every row.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Типы помещений')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getRoomsType(@Query("\$select") select: String,
                     @Query("\$expand") expand: String)
    : Single<BaseListResponse<RoomType>>

    // получение документов для квартиры
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Документы по квартирам')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getDocumentsForFlat(@Query("\$select") select: String,
                            @Query("\$expand") expand: String,
                            @Query("\$filter") filter: String?)
    : Single<BaseListResponse<FlatDoc>>

    /**
     * Paged twin of getDocumentsForFlat.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Документы по квартирам')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getDocumentsForFlatPaging(@QueryMap param: HashMap<String,String>): Single<BaseListResponse<FlatDoc>>

    /**
     * MERGE update of one flat document. The path key is docId while the Kotlin parameter is
     * photoId, and a null value fails when the request is built.
     */
    @Headers("Content-type: application/json;odata=verbose",
        "Accept: application/json;odata=verbose",
        "X-HTTP-Method:MERGE",
        "IF-MATCH:*")
    @POST("sites/techsvn/_api/web/lists/GetByTitle('Документы по квартирам')/Items({docId})")
    fun sendStatusDoc(@Header("X-RequestDigest") token: String,
                      @Header("Content-length") length: Int,
                      @Path("docId") photoId: String?,
                      @Body body: JsonObject): Single<BaseObjectResponse<FileResponse>>



    /**
     * Sends $top=500 unless the caller overrides top; there is no filter option.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('ControlPlan')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getControlPlan(@Query("\$select") select: String,
                       @Query("\$expand") expand: String,
                       @Query("\$top") top: String? = "500")
    : Single<BaseListResponse<ControlPlan>>

    /**
     * Paged twin of getControlPlan, sending only what the map holds.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('ControlPlan')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getControlPlanPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<ControlPlan>>


    /**
     * No $expand; filter defaults to null and is then omitted.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Reson')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getCausesOfFailure(@Query("\$select") select: String,
                           @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<CauseOfFailureObject>>

    /**
     * Pages through the list that sendCheckResult adds rows to.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Результаты проверки')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getCheckResultPaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<CheckResult>>

    /**
     * Annotated read of that list; filter must be passed, possibly as null.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Результаты проверки')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getCheckResult(@Query("\$select") select: String,
                       @Query("\$expand") expand: String,
                       @Query("\$filter") filter: String?)
    : Single<BaseListResponse<CheckResult>>

    // запрос на получение индикаторов за этапы проекта
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Показатели - этапы')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicatorsStage(@Query("\$select") select: String,
                           @Query("\$expand") expand: String,
                           @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<IndicatorStage>>


    /**
     * Paged twin of getIndicatorsStage.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Показатели - этапы')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getIndicatorsStagePaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<IndicatorStage>>


    /**
     * Expand is required; filter defaults to null.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Этапы')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getStage(@Query("\$select") select: String,
                 @Query("\$expand") expand: String,
                 @Query("\$filter") filter: String? = null)
    : Single<BaseListResponse<Stage>>

    /**
     * Paged twin of getStage.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('Этапы')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getStagePaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<Stage>>


    /**
     * Pages through ToArchive, the list createArchive writes to.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getArchivePaging(@QueryMap param: HashMap<String,String>)
    : Single<BaseListResponse<Archive>>

    /**
     * filter is a non-null String here, so every call must supply one.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('ToArchive')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getArchive(@Query("\$select") select: String,
                   @Query("\$filter") filter: String)
    : Single<BaseListResponse<Archive>>

    /**
     * Reads the SystemStatus list that saveWorksState adds rows to.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('SystemStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getSystemStatus(@Query("\$select") select: String,
                        @Query("\$expand") expand: String,
                        @Query("\$filter") filter: String? = null)
            : Single<BaseListResponse<SystemStatus>>


    /**
     * Paged twin of getSystemStatus.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('SystemStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getSystemStatusPaging(@QueryMap param:  HashMap<String, String>): Single<BaseListResponse<SystemStatus>>

    /**
     * Reads a separate RSKRSystemStatus list; expand is required and filter optional.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('RSKRSystemStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getSystemStatusRSKR(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String? = null
    ): Single<BaseListResponse<SystemStatusRSKR>>

    /**
     * Paged twin of getSystemStatusRSKR.
     */
    @GET("sites/techsvn/_api/web/lists/GetByTitle('RSKRSystemStatus')/items")
    @Headers("Accept: application/json;odata=verbose")
    fun getSystemStatusRSKRPaging(@QueryMap param:  HashMap<String, String>): Single<BaseListResponse<SystemStatusRSKR>>

}

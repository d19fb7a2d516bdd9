package com.belderex.technicalsupervision.ui.activities.synchronize_new

import android.net.Uri
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.HostSelectionInterceptor
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.api.ApiClientNew
import com.belderex.technicalsupervision.api.DICT_AREA
import com.belderex.technicalsupervision.api.DICT_CHECK
import com.belderex.technicalsupervision.api.DICT_CONTRACTOR
import com.belderex.technicalsupervision.api.DICT_CONTROL_PLAN
import com.belderex.technicalsupervision.api.DICT_DISTRICT
import com.belderex.technicalsupervision.api.DICT_DOCUMENTS
import com.belderex.technicalsupervision.api.DICT_DOCUMENT_TYPES
import com.belderex.technicalsupervision.api.DICT_DOCUMENT_VID
import com.belderex.technicalsupervision.api.DICT_DOC_STATUS
import com.belderex.technicalsupervision.api.DICT_EMPLOYEE
import com.belderex.technicalsupervision.api.DICT_INDICATORS
import com.belderex.technicalsupervision.api.DICT_INDICATORS_ROOM_TYPE
import com.belderex.technicalsupervision.api.DICT_INDICATORS_STAGES
import com.belderex.technicalsupervision.api.DICT_KVOL
import com.belderex.technicalsupervision.api.DICT_MEASUREMENT
import com.belderex.technicalsupervision.api.DICT_NOTIFICATION_TYPE
import com.belderex.technicalsupervision.api.DICT_OBJECT_STATUS
import com.belderex.technicalsupervision.api.DICT_PHOTO
import com.belderex.technicalsupervision.api.DICT_REASON
import com.belderex.technicalsupervision.api.DICT_ROOM_TYPE
import com.belderex.technicalsupervision.api.DICT_STAGE
import com.belderex.technicalsupervision.api.DICT_STATUS
import com.belderex.technicalsupervision.api.DICT_SYSTEM
import com.belderex.technicalsupervision.api.DICT_TECHNOLOGY
import com.belderex.technicalsupervision.api.DICT_TEMPLATES
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.api.HELP_URL
import com.belderex.technicalsupervision.api.LIMIT
import com.belderex.technicalsupervision.api.START_DATE
import com.belderex.technicalsupervision.api.VIDEO_HELP_URL
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CauseOfFailureObject
import com.belderex.technicalsupervision.data.EntranceRequestBody
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.ListTables
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.apiclient.ApiNullableClientProvider
import com.belderex.technicalsupervision.di.apiclient.PSDApiClientProvider
import com.belderex.technicalsupervision.ext.date.cropMilliseconds
import com.belderex.technicalsupervision.ext.date.longToDateWithoutTime
import com.belderex.technicalsupervision.ext.intentActionInstallApk
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.net.extensionFromDownloadFile
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Publisher
import java.io.File
import java.util.Calendar

/**
 * Runs the sync screen: local changes are uploaded first, then dictionaries, the user's objects and
 * their data are downloaded. A failed request type is kept in errorRequestList and the rest goes on;
 * startOnlyErrorSynchronize repeats only those types.
 */
@InjectViewState
class SynchronizePresenterNew : BasePresenterImpl<SynchronizeViewNew>() {

    override val view = viewState

    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    private val psdClient: ApiClient by PSDApiClientProvider()
    private val nullableClient: ApiClientNew by ApiNullableClientProvider()

    val errorRequestList = mutableListOf<RequestType>()

    lateinit var syncType: SYNC_TYPE
    var currentUrl = BuildConfig.API_BASE_URL
    var currentAddress: AddressObject? = null
    var dictionaryList: ArrayList<String> = ArrayList()
    var entrance: EntranceRequestBody? = null
    var buildCity: BindingObjectSystem? = null
    var notification: Notification? = null
    var uploadedObject: ArrayList<AddressObject> = ArrayList()
    var fullUploadForObject = false
    var uploadAllObject = false
    var firstTime = false
    var onlyCalculatePercent = false
    var fromNotification = false
    var uploadOnlyPlanFact = false
    var downloadPhoto = false
    var onlyUpload = false
    var enableObject = false
    var startTime: Long = 0
    var contentSize: Float = 0f
    var saveObjectToFile = ""
    val reasons = arrayListOf<CauseOfFailureObject>()
    val statuses = arrayListOf<StatusObject>()
    private var newVersion: FileResponse? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        syncType = when {
            buildCity != null -> SYNC_TYPE.CITY_CREATE
            entrance != null -> SYNC_TYPE.ENTRANCE_CREATE
            fromNotification -> SYNC_TYPE.NOTIFICATION
            enableObject -> SYNC_TYPE.OBJECT_ON
            onlyUpload -> SYNC_TYPE.SYNC_BUTTON
            firstTime -> SYNC_TYPE.FIRST_TIME_IN_DAY
            currentAddress != null && fullUploadForObject -> SYNC_TYPE.FULL_UPLOAD_FOR_OBJECT
            else -> SYNC_TYPE.MENU
        }
        startSynchronize()
    }

    private fun startSynchronize() {
        startTime = Calendar.getInstance().timeInMillis
        contentSize = 0f
        saveObjectToFile = ""
        uploadedObject.clear()
        errorRequestList.clear()
        clearError()
        viewState.showSyncState(false, true, "")
        val hostInterceptor: HostSelectionInterceptor by HostInterceptorProvider()
        hostInterceptor.setHost(currentUrl)

        val sync = if (onlyCalculatePercent) calculatePercent()
        else upload().flatMap {
            if (onlyUpload || uploadOnlyPlanFact) Single.just(true)
            else createObjects().flatMap { download() }
        }
        sync.await(false, onError = { onSyncFinished(it) }, onSuccess = { onSyncFinished(null) })
    }

    fun startOnlyErrorSynchronize() {
        val types = ArrayList(errorRequestList)
        errorRequestList.clear()
        clearError()
        viewState.showSyncState(false, true, "")
        val requests = arrayListOf<Single<Boolean>>()
        if (onlyCalculatePercent) requests.add(calculatePercent())
        else {
            val onlySend = onlyUpload || uploadOnlyPlanFact
            if (RequestType.UPLOAD in types) requests.add(if (onlySend) upload() else upload().flatMap { createObjects() })
            types.mapNotNull { type -> DICTIONARIES.firstOrNull { dictionaryType(it) == type } }
                .forEach { requests.add(dictionaryRequest(it)!!) }
            if (!onlySend && (types.any { it in OBJECT_TYPES } || RequestType.UPLOAD in types)) requests.add(downloadObjects())
        }
        if (requests.isEmpty()) requests.add(Single.just(true))
        Single.zip(requests) { it }
            .map(StartOnlyErrorSynchronizeCallback)
            .await(false, onError = { onSyncFinished(it) }, onSuccess = { onSyncFinished(null) })
    }

    fun showErrors() {
        Single.just(errorRequestList.toList())
            .flattenAsFlowable(ShowErrorsRequestTypes)
            .map {
                val info: SyncInfo? = database.appDao().getSyncInfoByType(it)
                info ?: SyncInfo(it, null)
            }
            .toList()
            .await(false, onError = ErrorReporter(this)) { viewState.showSyncErrorsDialogState(it) }
    }

    fun onFinishClick() {
        if (newVersion != null) {
            viewState.showNewVersionDialog()
            return
        }
        if (firstTime) navigator.showAddressesActivity(null)
        viewState.close()
    }

    fun downloadNewVersion() {
        val file = Ref.ObjectRef<FileResponse>()
        viewState.showSyncState(false, true, "")
        runOnMainLooper(DownloadUpdatingAppLoading(this))
        newApi.getAppVersions()
            .flatMap {
                file.element = it.data!!.first()
                newApi.downloadFile(file.element.fileData, file.element.fileType)
            }
            .map(DownloadResponseWriter(file, this))
            .map { intentActionInstallApk(it.fullUrl) }
            .await(false, onError = { runOnMainLooper(DownloadErrorHandler(this, it)) }) {
                runOnMainLooper(DownloadFinishedLoading(this))
            }
    }

    private fun onSyncFinished(throwable: Throwable?) {
        throwable?.let { onError(it) }
        val success = throwable == null && errorRequestList.isEmpty()
        if (success) {
            localStorage.updateLastSynchronizeDate()
            localStorage.lastSynchronizeCalendarDate = Calendar.getInstance()
            if (onlyCalculatePercent) localStorage.calculatePercentAfterRelease = true
            else if (currentAddress == null && !onlyUpload && dictionaryList.isEmpty()) localStorage.updateKvol61version = true
            notification?.let { deleteNotification(it) }
        }
        sendLogInfo(success, throwable)
        EventBus.getDefault().post(UpdateCompleteEvent())
        SyncFinishedNotifier(this).invoke()
    }

    private fun updateSyncState(requestType: RequestType, syncSuccess: Boolean) {
        if (syncSuccess) {
            database.appDao().updateSyncInfo(SyncInfo(requestType, Calendar.getInstance()))
        } else {
            errorRequestList.add(requestType)
        }
    }

    // The result of a request type is recorded; an error is shown and the sync goes on with the next type.
    private fun Single<Boolean>.track(requestType: RequestType): Single<Boolean> =
        map {
            updateSyncState(requestType, it)
            it
        }.onErrorReturn {
            runOnMainLooper { onError(it) }
            updateSyncState(requestType, false)
            false
        }

    private fun sendLogInfo(isCorrect: Boolean, throwable: Throwable?) {
        val time = (Calendar.getInstance().timeInMillis - startTime) / 1000
        database.appDao().getNotReadingNotification()
            .flatMap {
                newApi.sendLog(
                    isCorrect,
                    localStorage.currentUser?.title ?: "",
                    localStorage.login ?: "",
                    contentSize,
                    throwable,
                    syncType,
                    time,
                    it.size,
                    saveObjectToFile
                )
            }
            .onErrorResumeNext(ThrowableToEmptyJson)
            .await(false, onSuccess = SendLogInfoCallback)
    }

    private fun deleteNotification(notification: Notification) {
        Single.fromCallable { database.appDao().deleteNotification(notification.id) }
            .await(false, onError = IgnoreError) { EventBus.getDefault().post(NewNotification()) }
    }

    // ---------------------------------------------------------------- upload

    private fun upload(): Single<Boolean> =
        uploadAddresses()
            .flatMap { addresses -> uploadUserChecks().map(ConstantListReturner(addresses)) }
            .flattenAsFlowable(AddressListToIterable)
            .concatMap { uploadAddress(it).toFlowable() }
            .toList()
            .map {
                updateSyncState(RequestType.UPLOAD, true)
                true
            }
            .doOnError { updateSyncState(RequestType.UPLOAD, false) }

    private fun uploadAddresses(): Single<List<AddressObject>> =
        currentAddress?.let { database.addressDao().getAddressObject(it.id) }
            ?: database.addressDao().getActiveAddresses(true).map(CurrentUserFilter)

    private fun uploadUserChecks(): Single<Boolean> =
        database.appDao().getUserChecksForUpload(true)
            .doOnSuccess { if (it.isNotEmpty()) runOnMainLooper(UserCheckLoadingStep(this)) }
            .flattenAsFlowable(UploadChecksMapper)
            .concatMap { check -> newApi.sendCheck(check).map(UpdateUserCheckStep(check, this)).toFlowable() }
            .toList()
            .map(UpdateAllDictionaryResult)

    private fun uploadAddress(address: AddressObject): Single<AddressObject> =
        if (uploadOnlyPlanFact) uploadAcceptFacts(address).flatMap { uploadPlanUpdates(it) }
        else uploadCheckResults(address)
            .flatMap { uploadPhotos(it) }
            .flatMap { uploadBindings(it) }
            .flatMap { uploadWorkTypes(it) }
            .flatMap { uploadFlatDocStatuses(it) }
            .flatMap { uploadDocumentStatuses(it) }
            .flatMap { uploadAcceptFacts(it) }
            .flatMap { uploadBindingPercents(it) }
            .flatMap { uploadArchives(it) }
            .flatMap { deleteArchives(it) }
            .flatMap { uploadAddressCard(it) }
            .flatMap { uploadPlanUpdates(it) }
            .flatMap { uploadSystemStatuses(it) }

    // Check results go first (their checks are fetched when missing locally); a failed supervision
    // result then notifies the object's users.
    private fun uploadCheckResults(address: AddressObject): Single<AddressObject> =
        database.checkResultDao().getCheckResultForUpload(true, address.id)
            .map(FilterGeneratedIdResults)
            .flattenAsFlowable(CheckResultListToIterable)
            .concatMap(CheckResultToPublisher(this))
            .concatMap(UploadCheckResultSender(this, address))
            .toList()
            .flattenAsFlowable(CheckResultListFlatten)
            .filter(UploadFailedSupervisionFilter)
            .concatMap(UploadNotificationSender(this, address))
            .toList()
            .map(UploadAddressResult(address))

    private fun uploadPhotos(address: AddressObject): Single<AddressObject> =
        database.photoCheckDao().getPhotoCheckForUpload(true, address.id)
            .flattenAsFlowable(UploadPhotoListToIterable)
            .concatMap(UploadPhotoSender(this, address))
            .toList()
            .map(UploadPhotosDoneMapper(address))

    private fun uploadBindings(address: AddressObject): Single<AddressObject> =
        database.objectTechnologyDao().getBindingsObjectForUpload(true, address.id)
            .flattenAsFlowable(UploadBindingListToIterable)
            .concatMap(UploadBindingSender(this))
            .toList()
            .map(UploadBindingsDoneMapper(address))

    private fun uploadWorkTypes(address: AddressObject): Single<AddressObject> =
        database.worktypesDao().getWorkTypesOnObjectForUpload(true, address.id)
            .flattenAsFlowable(UploadWorkTypeListToIterable)
            .concatMap(UploadWorkTypeSender(this))
            .toList()
            .map(UploadWorkTypesDoneMapper(address))

    private fun uploadFlatDocStatuses(address: AddressObject): Single<AddressObject> =
        database.appDao().getLocalFlatDocStatus(address.id)
            .doOnSuccess { if (it.isNotEmpty()) runOnMainLooper(DocStatusLoadingStep(this)) }
            .flattenAsFlowable(DocumentListFlatten)
            .concatMap(SendDocStatusStep(this))
            .map(DeleteDocStatusStep(this))
            .toList()
            .map(DocumentsAddressStep(address))

    private fun uploadDocumentStatuses(address: AddressObject): Single<AddressObject> =
        database.appDao().getDocumentStatusForObject(address.id)
            .flattenAsFlowable(UploadDocumentStatusesMapper)
            .concatMap(UploadDocumentStatusSend(this, address))
            .toList()
            .map(UploadDocumentStatusAddress(address))

    private fun uploadAcceptFacts(address: AddressObject): Single<AddressObject> =
        database.acceptFactDao().getAcceptFactListForUpload(true, address.id)
            .flattenAsFlowable(UploadAcceptFactsMapper)
            .concatMap(UploadAcceptFactSend(this, address))
            .toList()
            .map(UploadAcceptFactAddress(address))

    private fun uploadBindingPercents(address: AddressObject): Single<AddressObject> =
        database.sppDao().getBindingsForUpload(true, address.id)
            .flattenAsFlowable(BindingListToIterable)
            .concatMap(SendBindingPercent(this, address))
            .toList()
            .map(BooleansToBindingAddress(address))

    private fun uploadArchives(address: AddressObject): Single<AddressObject> =
        database.appDao().getArchiveForUpload(true, address.id)
            .flattenAsFlowable(ArchiveListToIterable)
            .concatMap(SendArchive(this, address))
            .toList()
            .map(BooleansToArchiveAddress(address))

    private fun deleteArchives(address: AddressObject): Single<AddressObject> =
        database.appDao().getArchiveForDelete(true, address.id)
            .flattenAsFlowable(DeleteArchiveListToIterable)
            .concatMap(DeleteArchive(this, address))
            .toList()
            .map(UnitsToDeleteAddress(address))

    private fun uploadAddressCard(address: AddressObject): Single<AddressObject> =
        if (address.needUpload == true) {
            nullableClient.updateAllObject(address)
                .map(AddressFromResponse(address))
                .map(MarkAddressUploaded(address, this))
        } else Single.just(address)

    private fun uploadPlanUpdates(address: AddressObject): Single<AddressObject> =
        database.indicatorPlanDao().getPlanUpdateForUpload(true, address.id)
            .flattenAsFlowable(IndicatorPlanListToIterable)
            .concatMap(SendIndicatorPlanStep(this))
            .toList()
            .map(IndicatorPlanAddressStep(address))

    private fun uploadSystemStatuses(address: AddressObject): Single<AddressObject> =
        database.systemStatusDao().getSystemStatusForUpload(true, address.id)
            .flattenAsFlowable(SystemStatusListFlatten)
            .concatMap(SendSystemStatusStep(this))
            .toList()
            .map(SystemStatusAddressStep(address))

    // A city system or entrances asked for by the work list are created on the server before the
    // object is downloaded again.
    private fun createObjects(): Single<Boolean> {
        val requests = arrayListOf<Single<*>>()
        buildCity?.let { requests.add(newApi.sendBuildCity(it)) }
        entrance?.let { request ->
            requests.add(newApi.sendEntrance(request).flatMap { json ->
                currentAddress?.let { newApi.updateObject(request.entranceCount, it.id).map { json } } ?: Single.just(json)
            })
        }
        if (requests.isEmpty()) return Single.just(true)
        return Single.zip(requests) { it }
            .map(IgnoreArray)
            .map { true }
            .doOnError { updateSyncState(RequestType.UPLOAD, false) }
    }

    // ---------------------------------------------------------------- download

    private fun download(): Single<Boolean> {
        val dictionaries = when {
            dictionaryList.isNotEmpty() -> downloadDictionaries(dictionaryList)
            currentAddress == null -> Single.fromCallable { database.appDao().updateDeleteRecords() }
                .flatMap { downloadDictionaries(DICTIONARIES) }
            else -> Single.just(true)
        }
        return dictionaries
            .flatMap { loadReasonsAndStatuses() }
            .flatMap { if (dictionaryList.isNotEmpty()) Single.just(true) else downloadObjects() }
            .flatMap { downloadHelp() }
            .flatMap { checkVersion() }
    }

    private fun downloadDictionaries(names: List<String>): Single<Boolean> =
        Flowable.fromIterable(names.mapNotNull { dictionaryRequest(it) })
            .concatMap { it.toFlowable() }
            .toList()
            .map(UpdateAllDictionaryResult)

    private fun loadReasonsAndStatuses(): Single<Boolean> =
        database.appDao().getCauseOfFailure()
            .map(SynchronizePresenterNewReasonsLoad(this))
            .flatMap { database.appDao().getStatuses().map(SynchronizePresenterNewStatusesLoad(this)) }

    private fun dictionaryType(name: String): RequestType? = when (name) {
        DICT_SYSTEM -> RequestType.SYSTEM_LIST
        DICT_STATUS -> RequestType.STATUSES_BY_SYSTEM
        DICT_OBJECT_STATUS -> RequestType.OBJECT_STATUS
        DICT_INDICATORS_STAGES -> RequestType.INDICATORS_STAGE
        DICT_CONTRACTOR -> RequestType.CONTRACTORS_LIST
        DICT_STAGE -> RequestType.STAGE
        DICT_INDICATORS -> RequestType.INDICATORS
        DICT_CONTROL_PLAN -> RequestType.CONTROL_PLAN
        DICT_MEASUREMENT -> RequestType.MEASUREMENT
        DICT_ROOM_TYPE -> RequestType.ROOM_TYPE
        DICT_INDICATORS_ROOM_TYPE -> RequestType.INDICATOR_ROOM_TYPE
        DICT_DISTRICT -> RequestType.DISTRICT
        DICT_AREA -> RequestType.AREA
        DICT_DOC_STATUS -> RequestType.DOCUMENT_STATUS
        DICT_PHOTO -> RequestType.PHOTO
        DICT_DOCUMENTS -> RequestType.DOCUMENTS
        DICT_KVOL -> RequestType.KVOL
        DICT_NOTIFICATION_TYPE -> RequestType.NOTIFICATION_TYPE
        DICT_EMPLOYEE -> RequestType.USERS
        DICT_DOCUMENT_VID -> RequestType.DOCUMENT_VID
        DICT_DOCUMENT_TYPES -> RequestType.DOCUMENT_TYPES
        DICT_TEMPLATES -> RequestType.TEMPLATES
        DICT_REASON -> RequestType.CAUSES_OF_FAILURE
        DICT_TECHNOLOGY -> RequestType.TECHNOLOGIES_LIST
        DICT_CHECK -> RequestType.CHECK
        else -> null
    }

    private fun dictionaryRequest(name: String): Single<Boolean>? {
        val type = dictionaryType(name) ?: return null
        val request: Single<Boolean> = when (name) {
            DICT_SYSTEM -> loadPages({ newApi.getSystems(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> SystemListHandler(c, p, this) }
            DICT_STATUS -> loadPages({ newApi.getStatus(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> StatusListHandler(c, p, this) }
            DICT_OBJECT_STATUS -> loadPages({ newApi.getObjectStatus(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> FetchObjectStatusResult(c, p, this) }
            DICT_INDICATORS_STAGES -> loadPages({ newApi.getIndicatorsStages(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> IndicatorStageResultHandler(c, p, this) }
            DICT_CONTRACTOR -> loadPages({ newApi.getContractors(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> ContractorHandler(c, p, this) }
            DICT_STAGE -> loadPages({ newApi.getStages(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> StageListHandler(c, p, this) }
            DICT_INDICATORS -> loadPages({ newApi.getIndicators(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> IndicatorResultHandler(c, p, this) }
            DICT_CONTROL_PLAN -> loadPages({ newApi.getControlPlan(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> ControlPlanHandler(c, p, this) }
            DICT_MEASUREMENT -> loadPages({ newApi.getMeasureUnits(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> FetchMeasurmentsResult(c, p, this) }
            DICT_ROOM_TYPE -> loadPages({ newApi.getRoomTypes(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> RoomTypeListHandler(c, p, this) }
            DICT_INDICATORS_ROOM_TYPE -> loadPages({ newApi.getIndicatorsRoomTypes(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> IndicatorRoomTypeResultHandler(c, p, this) }
            DICT_DISTRICT -> loadPages({ newApi.getDistricts(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> DistrictHandler(c, p, this) }
            DICT_AREA -> loadPages({ newApi.getAreas(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> AreaHandler(c, p, this) }
            DICT_DOC_STATUS -> loadPages({ newApi.getDocStatus(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> DocStatusResultHandler(c, p, this) }
            DICT_KVOL -> loadPages({ newApi.getKvols(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> KVolResultHandler(c, p, this) }
            DICT_NOTIFICATION_TYPE -> loadPages({ newApi.getNotificationsType(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> FetchNotificationTypesResult(c, p, this) }
            DICT_EMPLOYEE -> loadPages({ newApi.getUsers(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> EmployeeResultHandler(c, p, this) }
            DICT_DOCUMENT_VID -> loadPages({ newApi.getDocVid(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> DocVidResultHandler(c, p, this) }
            DICT_DOCUMENT_TYPES -> loadPages({ newApi.getDocTypes(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> DocTypesResultHandler(c, p, this) }
            DICT_REASON -> loadPages({ newApi.getReason(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> FetchReasonsResult(c, p, this) }
            DICT_TECHNOLOGY -> loadPages({ newApi.getTechnologies(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> TechnologyListHandler(c, p, this) }
            DICT_CHECK -> loadPages({ newApi.getChecks(DICTIONARY_CONDITION, LIMIT, it) }) { c, p -> CheckHandler(c, p, this) }
            DICT_PHOTO -> downloadPhotoSamples()
            DICT_DOCUMENTS -> downloadRegulations()
            else -> downloadTemplates()
        }
        return request.track(type)
    }

    // Requests pages of LIMIT rows until a page comes back short; the handler counts the rows,
    // moves the page on and stores the rows.
    private fun <T> loadPages(
        request: (offset: Int) -> Single<BaseListResponse<T>>,
        handler: (Ref.IntRef, Ref.IntRef) -> (BaseListResponse<T>) -> Boolean
    ): Single<Boolean> {
        val recordCount = Ref.IntRef()
        val page = Ref.IntRef()
        val onPage = handler(recordCount, page)
        return Single.defer { request(page.element * LIMIT) }
            .map(onPage)
            .repeatUntil { recordCount.element < LIMIT }
            .toList()
            .map(UpdateAllDictionaryResult)
    }

    private fun downloadPhotoSamples(): Single<Boolean> {
        val recordCount = Ref.IntRef()
        val page = Ref.IntRef()
        return Single.defer { newApi.getPhotoSample(DICTIONARY_CONDITION, LIMIT, page.element * LIMIT) }
            .map(FetchPhotoSampleResult(recordCount, page, this))
            .repeatUntil { recordCount.element < LIMIT }
            .flatMapIterable(FetchPhotoSampleFlatten)
            .concatMap(FetchPhotoSampleDownload(this))
            .toList()
            .map(FetchPhotoSampleSave(this))
            .doOnSuccess { runOnMainLooper(FetchPhotoSampleClear(this)) }
    }

    private fun downloadRegulations(): Single<Boolean> {
        val recordCount = Ref.IntRef()
        val page = Ref.IntRef()
        return Single.defer { newApi.getRegulations(DICTIONARY_CONDITION, LIMIT, page.element * LIMIT) }
            .map(FetchRegulationsResult(recordCount, page, this))
            .repeatUntil { recordCount.element < LIMIT }
            .flatMapIterable(RegulationsToIterable)
            .concatMap(RegulationFileFetcher(this))
            .toList()
            .map { true }
            .doOnSuccess { runOnMainLooper(ClearSecondaryLoadingAction(this)) }
    }

    private fun downloadTemplates(): Single<Boolean> {
        val recordCount = Ref.IntRef()
        val page = Ref.IntRef()
        return Single.defer { newApi.getTemplates(DICTIONARY_CONDITION, LIMIT, page.element * LIMIT) }
            .map(FetchTemplatesPageMapper(recordCount, page, this))
            .repeatUntil { recordCount.element < LIMIT }
            .flatMapIterable(TemplateListToIterable)
            .concatMap(TemplateDownloadMapper(this))
            .toList()
            .map { true }
            .doOnSuccess { runOnMainLooper(ClearSecondaryLoadingAction(this)) }
    }

    // The user's objects (or the current one), then each enabled object's data, then old photo files.
    private fun downloadObjects(): Single<Boolean> =
        downloadAddresses()
            .flatMap { addresses ->
                Flowable.fromIterable(AddressListAsIterable(addresses))
                    .concatMap { downloadObject(it).toFlowable() }
                    .toList()
            }
            .flatMap { removeOldPhotos() }

    private fun downloadAddresses(): Single<List<AddressObject>> {
        val address = currentAddress
        if (address != null) {
            return database.addressDao().getAddressObject(address.id)
                .map { stored ->
                    val current = stored.firstOrNull() ?: address
                    if (enableObject || uploadAllObject) current.isUpdated = true
                    database.addressDao().updateAddress(current)
                    listOf(current)
                }
        }
        val list = Ref.ObjectRef<ArrayList<AddressObject>?>()
        list.element = arrayListOf()
        val recordCount = Ref.IntRef()
        val page = Ref.IntRef()
        runOnMainLooper(SynchronizePresenterNewAddressListLoading(this))
        return Single.defer { newApi.getUserObjects(localStorage.currentUser?.id ?: 0, LIMIT, page.element * LIMIT) }
            .map {
                recordCount.element = it.dataCount ?: 0
                page.element++
                it.data?.let { data -> list.element!!.addAll(data) }
                true
            }
            .repeatUntil { recordCount.element < LIMIT }
            .toList()
            .flatMap { database.addressDao().getAddressesOld() }
            .map { stored -> saveAddresses(list.element!!, stored) }
            .map(SynchronizePresenterNewAddressListResult(list))
            .map { CurrentUserFilter(it) }
            .map(UpdatedAddressFilter)
            .doOnSuccess { updateSyncState(RequestType.ADDRESS_LIST, true) }
            .doOnError { updateSyncState(RequestType.ADDRESS_LIST, false) }
    }

    // Downloaded objects keep the local sync fields of the stored copy; an object seen for the first
    // time is enabled. Objects no longer assigned to the user are removed; their ids are returned.
    private fun saveAddresses(addresses: ArrayList<AddressObject>, stored: List<AddressObject>): List<Int> {
        addresses.forEach { address ->
            val local = stored.firstOrNull { it.id == address.id }
            if (local != null) address.fillFields(local) else address.isUpdated = true
            if (uploadAllObject) address.isUpdated = true
        }
        database.addressDao().updateAddressList(addresses)
        val removed = stored.map { it.id }.filter { id -> addresses.none { it.id == id } }
        if (removed.isNotEmpty()) database.addressDao().deleteAddressesForId(removed)
        return removed
    }

    private fun downloadObject(address: AddressObject): Single<AddressObject> {
        val syncDate = Calendar.getInstance()
        val lastSync = address.lastSynchronizeDate
        val date = if (fullUploadForObject || lastSync == null) START_DATE
        else (lastSync.clone() as Calendar).cropMilliseconds()
        return fetchUpdates(address, date)
            .flatMap { fetchArchiveDocumentation(address) }
            .flatMap { fetchPsd(address) }
            .flatMap { fetchSmeta(address) }
            .flatMap { database.sppDao().getBindingsForObject(address.id) }
            .flattenAsFlowable<BindingObjectSystem>(SynchronizePresenterNewBindingsIterable)
            .concatMap(BindingWorkTypesLoader(this))
            .concatMap(SynchronizePresenterNewStageFetcher(this))
            .toList()
            .flatMap { database.addressDao().getAddressObject(address.id) }
            .flatMap { stored ->
                val current = stored.firstOrNull() ?: address
                current.lastSynchronizeDate = syncDate
                database.worktypesDao().getWorkTypesOnObjectForObject(address.id)
                    .map(AddressLastChangeUpdater(current, this))
            }
            .onErrorReturn {
                runOnMainLooper { onError(it) }
                updateSyncState(RequestType.ADDRESS_LIST, false)
                address
            }
    }

    // The object's changes since date: the server's photo files are fetched first (when photos are
    // downloaded), then every table is stored.
    private fun fetchUpdates(address: AddressObject, date: Long): Single<Boolean> {
        val localPhotos = Ref.ObjectRef<ArrayList<PhotoCheck>>()
        localPhotos.element = arrayListOf()
        val listTables = Ref.ObjectRef<ListTables?>()
        return database.photoCheckDao().getPhotoCheckForObject(address.id)
            .flatMap(UpdatesAfterPhotoVerifications(localPhotos, this, address, date))
            .flattenAsFlowable { response ->
                listTables.element = response.data
                response.data?.let(PhotoVerificationsToIterable) ?: arrayListOf()
            }
            .concatMap { downloadPhotoFile(it) }
            .toList()
            .map(SynchronizePresenterNewFetchUpdatesListTables(listTables))
            .flatMap { saveTables(address, it, localPhotos.element) }
    }

    private fun downloadPhotoFile(photoCheck: PhotoCheck): Publisher<out PhotoCheck> =
        if (downloadPhoto && photoCheck.fileData.isNotNullOrEmpty() && photoCheck.fullUrl.needFileDownload(photoCheck.modified)) {
            runOnMainLooper(ShowPhotoLoadingAction(this, photoCheck))
            newApi.downloadFile(photoCheck.fileData, photoCheck.fileType)
                .map(WritePhotoFile(photoCheck))
                .map(ReturnPhotoCheck(photoCheck))
                .toFlowable()
                .onErrorResumeNext(SynchronizePresenterNewFetchUpdatesError(this, photoCheck))
        } else Flowable.just(photoCheck)

    private fun saveTables(address: AddressObject, tables: ListTables?, localPhotos: List<PhotoCheck>): Single<Boolean> {
        tables ?: return Single.just(true)
        tables.objects?.data?.let { objects ->
            objects.forEach { if (it.id == address.id) it.fillFields(address) }
            database.addressDao().updateAddressList(objects)
        }
        database.worktypesDao().updateWorkTypesOnObject(tables.workTypeOnObjects?.data)
        database.objectTechnologyDao().updateBindObjectTech(tables.objectTechnology?.data)
        database.acceptFactDao().updateAcceptFactList(tables.acceptFacts?.data)
        tables.archives?.data?.let { database.appDao().updateArchive(it) }
        database.sppDao().updateBindingsList(tables.spp?.data)
        database.indicatorPlanDao().updateIndicatorPlan(tables.indicatorsPlan?.data)
        database.appDao().updateModifyList(tables.modifyPlan?.data)
        database.systemStatusDao().updateSystemStatus(tables.systemStatus?.data)
        // the server keeps no dateKey: a downloaded result is keyed by its day, as the check list keys its own
        tables.checkResults?.data?.forEach { it.dateKey = it.date?.timeInMillis?.longToDateWithoutTime("/").orEmpty() }
        database.checkResultDao().updateCheckResult(tables.checkResults?.data)
        tables.photoVerificatons?.data?.let { photos ->
            photos.forEach { photo -> localPhotos.firstOrNull { it.id == photo.id }?.let { photo.path = it.path } }
            database.photoCheckDao().updatePhotoCheck(photos)
        }
        return saveFlatDocs(tables)
    }

    // Flat documents are stored with the number of their flat.
    private fun saveFlatDocs(tables: ListTables): Single<Boolean> =
        Flowable.fromIterable(SynchronizePresenterNewFetchUpdatesFlatDocs(tables))
            .doOnSubscribe { runOnMainLooper(SynchronizePresenterNewFetchUpdatesLoadingTask(this)) }
            .concatMap { doc ->
                newApi.getFlatsForId(doc.flatid ?: 0, 0)
                    .map(SynchronizePresenterNewFetchUpdatesFlatNumber(doc))
                    .toFlowable()
            }
            .toList()
            .map { database.appDao().updateFlatDoc(ArrayList(it)) }
            .doOnSuccess { runOnMainLooper(SynchronizePresenterNewFetchUpdatesClearTask(this)) }

    private fun fetchArchiveDocumentation(address: AddressObject): Single<Boolean> {
        val recordCount = Ref.IntRef()
        val page = Ref.IntRef()
        return Single.defer { newApi.getArchiveDocumentation(address.id, LIMIT, page.element * LIMIT) }
            .map(ArchiveDocumentationHandler(recordCount, page, this, address.id))
            .repeatUntil { recordCount.element < LIMIT }
            .toList()
            .map(UpdateAllDictionaryResult)
            .track(RequestType.ARCHIVE)
    }

    // Project documents and estimates come from the documentation server, for objects with a card link.
    private fun fetchPsd(address: AddressObject): Single<Boolean> {
        val id = address.psdLink?.let { Uri.parse(it).getQueryParameter("ID") } ?: return Single.just(true)
        return psdClient.getProjectDoc("ProjectScan", id)
            .flattenAsFlowable(SynchronizePresenterNewPsdResults)
            .concatMap(SynchronizePresenterNewPsdObjectId(address))
            .toList()
            .map { database.appDao().updatePsd(ArrayList(it.filterNotNull()), address.id) }
            .track(RequestType.PSD_DOC)
    }

    private fun fetchSmeta(address: AddressObject): Single<Boolean> {
        val id = address.psdLink?.let { Uri.parse(it).getQueryParameter("ID") } ?: return Single.just(true)
        return psdClient.getSmeta("ProjectScan", id)
            .flattenAsFlowable(SynchronizePresenterNewSmetaResults)
            .concatMap(SynchronizePresenterNewSmetaObjectId(address))
            .toList()
            .map { database.appDao().updateSmeta(ArrayList(it.filterNotNull()), address.id) }
            .doOnSuccess { updateSyncState(RequestType.SMETA, it) }
            .onErrorReturn {
                runOnMainLooper(SynchronizePresenterNewSmetaErrorTask(this, it))
                updateSyncState(RequestType.SMETA, false)
                false
            }
    }

    private fun removeOldPhotos(): Single<Boolean> {
        val emptyAddress = Ref.BooleanRef()
        return database.addressDao().getActiveAddresses(true)
            .map(CurrentUserFilter)
            .flatMap(OldPhotoRemover(emptyAddress, this))
            .map(RemoveOldPhotoCheck(emptyAddress, this))
            .track(RequestType.PHOTO_CHECK)
    }

    private fun calculatePercent(): Single<Boolean> =
        database.addressDao().getActiveAddresses(true)
            .map(CurrentUserFilter)
            .flatMap { addresses ->
                database.sppDao().getBindingsForAllObjectForUser(addresses.map { it.id })
                    .flattenAsFlowable<BindingObjectSystem>(SynchronizePresenterNewBindingsIterable)
                    .concatMap(SynchronizePresenterNewStageFetcher(this))
                    .toList()
                    .map(ConstantAddressList(addresses))
            }
            .map { true }
            .doOnError { updateSyncState(RequestType.STAGE, false) }

    // The help manual, then the help video of this version (downloaded once); a missing file does
    // not fail the sync.
    private fun downloadHelp(): Single<List<Boolean>> {
        val manual = newApi.downloadFileWithHeaders(HELP_URL)
            .map {
                val fileName = "help" + it.extensionFromDownloadFile
                it.body()!!.writeResponseBodyToDisk(fileName).also { written ->
                    if (written) localStorage.helpPath = "${FILE_PATH.path}/$fileName"
                }
            }
            .onErrorReturnItem(false)
        val path = localStorage.videoHelpPath
        if (path != null && File(path).exists()) return manual.map(HelpFlagToList)
        return manual.flatMap { newApi.downloadFileWithHeaders(VIDEO_HELP_URL + BuildConfig.VERSION_NAME) }
            .map(HelpResponseHandler(this))
            .onErrorReturnItem(false)
            .map(HelpFlagToList)
    }

    // The latest version on the server; the finish button offers it when it is not this one.
    private fun checkVersion(): Single<Boolean> =
        newApi.getAppVersions()
            .map { response ->
                newVersion = response.data?.firstOrNull()
                    ?.takeIf { it.title != null && it.title != BuildConfig.VERSION_NAME }
                true
            }
            .onErrorReturnItem(false)

    companion object {
        private const val DICTIONARY_CONDITION = "(deleted is null or deleted=false)"

        private val DICTIONARIES = listOf(
            DICT_SYSTEM, DICT_STATUS, DICT_OBJECT_STATUS, DICT_INDICATORS_STAGES, DICT_CONTRACTOR,
            DICT_STAGE, DICT_INDICATORS, DICT_CONTROL_PLAN, DICT_MEASUREMENT, DICT_ROOM_TYPE,
            DICT_INDICATORS_ROOM_TYPE, DICT_DISTRICT, DICT_AREA, DICT_DOC_STATUS, DICT_PHOTO,
            DICT_DOCUMENTS, DICT_KVOL, DICT_NOTIFICATION_TYPE, DICT_EMPLOYEE, DICT_DOCUMENT_VID,
            DICT_DOCUMENT_TYPES, DICT_TEMPLATES, DICT_REASON, DICT_TECHNOLOGY, DICT_CHECK
        )

        private val OBJECT_TYPES = listOf(
            RequestType.ADDRESS_LIST, RequestType.ARCHIVE, RequestType.PSD_DOC, RequestType.SMETA,
            RequestType.PHOTO_CHECK
        )
    }
}

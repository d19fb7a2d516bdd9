/*
 * Loads remote RSKR system-status changes for the current user's addresses, matches them to local
 * object-system bindings and their latest local status, and hands the view grouped records to
 * review. Data flows from getUserAdrresses into upload. Results collect in listTriple, and the
 * success handler filters and groups them for showRskrStatusList, or calls saveDataSuccess when
 * there is nothing to show. saveData then copies the chosen remote values into local statuses,
 * stamps them through updateData, and resets facts and work-type percents through setZeroFacts
 * when a percent is reset. Failed sync types gather in errorRequestList for showErrors.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskrstatus

import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.HostSelectionInterceptor
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RSKRGroup
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.data.SystemStatusRSKR
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.di.apiclient.PSDApiClientProvider
import com.belderex.technicalsupervision.ext.checkTechnologies
import com.belderex.technicalsupervision.ext.date.cropMilliseconds
import com.belderex.technicalsupervision.ext.date.dayOfMonth
import com.belderex.technicalsupervision.ext.date.hour
import com.belderex.technicalsupervision.ext.date.minute
import com.belderex.technicalsupervision.ext.date.month
import com.belderex.technicalsupervision.ext.date.year
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ext.text.generateId
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import moxy.InjectViewState

@InjectViewState
class RskrPresenter : BasePresenterImpl<RskrView>() {

    /**
     * Every view call in this presenter goes through viewState, cast once here to RskrView.
     */
    override val view: RskrView = viewState as RskrView

    internal val database by DatabaseProvider()
    /**
     * Written only by updateSyncState on failure and read by showErrors.
     */
    private val errorRequestList = arrayListOf<RequestType>()
    var addressId = arrayListOf<Int>()
    var bindingsObjects = arrayListOf<BindingObjectSystem>()
    /**
     * Shared accumulator: upload appends a group for every matched remote status across all
     * addresses and pages, and the success handler reads it.
     */
    var listTriple = arrayListOf<RSKRGroup>()
    lateinit var syncType: SYNC_TYPE
    var cancelListener: (() -> Unit)? = null
    var saveListener: (() -> Unit)? = null
    var contentSize = 0f
    var firstTime = false
    var currentAddress : AddressObject? = null
    var currentUrl : String = BuildConfig.API_BASE_URL
    private val psdClient: ApiClient by PSDApiClientProvider()
    val preferences: Preferences by PreferencesProvider()
    var statuses = arrayListOf<StatusObject>()

    /**
     * Resets the host interceptor to the build's base URL, then tells the view the host check is
     * done.
     */
    fun checkUrl(){
        view.showSyncState(false, true, "")
        val hostInterceptor: HostSelectionInterceptor by HostInterceptorProvider()
        currentUrl = BuildConfig.API_BASE_URL
        hostInterceptor.setHost(currentUrl)
        view.checkHostComplete()
    }

    fun onFinishClick() {
    }

    /**
     * A success stores the current time as the last sync for this request type; a failure only
     * queues the type for showErrors.
     */
    private fun updateSyncState(requestType: RequestType, syncSuccess: Boolean) {
        if (syncSuccess) {
            database.appDao().updateSyncInfo(SyncInfo(requestType, Calendar.getInstance()))
        } else {
            errorRequestList.add(requestType)
        }
    }

    fun showErrors() {
        // Each failed type is paired with its stored SyncInfo, or with a SyncInfo that has a null
        // date if none was saved, and the list goes to the error dialog.
        Single.just(errorRequestList)
            .flattenAsObservable { it }
            .map { database.appDao().getSyncInfoByType(it) ?: SyncInfo(it, null) }
            .toList()
            .await(onSuccess = { view.showSyncErrorsDialogState(it) })
    }

    /**
     * Keeps active addresses whose usersid contains the current user's id; a null usersid counts
     * as empty, so that address is dropped.
     */
    fun getUserAdrresses(){
        database.addressDao()
            .getActiveAddresses(true)
            .flattenAsFlowable { it }
            .filter { !it.usersid.orEmpty().filter { it == localStorage.currentUser?.id }.isNullOrEmpty() }
            .toList()
            .await(onSuccess = {
                upload(ArrayList(it))
            })
    }

    fun upload(addressObjects: ArrayList<AddressObject>) {
        Single.just(addressObjects).flattenAsFlowable { addressObjects }.flatMap { address ->
            var tempDate = ""
            if (address.lastSynchronizeDate != null) {
                // The clone keeps the stored date unchanged; seconds and milliseconds are zeroed,
                // so 10:15:42.300 becomes 10:15:00.000 before it goes into the filter.
                tempDate = (address.lastSynchronizeDate!!.clone() as Calendar).apply {
                    set(
                        year,
                        month,
                        dayOfMonth,
                        hour,
                        minute,
                        0
                    )
                }.cropMilliseconds().toString()

                // Server-side filter: the record matches if any of the four change timestamps is
                // at or after the last sync moment.
                tempDate =
                    "statuschangeddate>=to_timestamp(" + tempDate + ") or " +
                            "realstartworkdatetimechange>=to_timestamp(" + tempDate + ") or " +
                            "realfinishworkdatetimechange>=to_timestamp(" + tempDate + ") or " +
                            "percentdatetime>=to_timestamp(" + tempDate + ")"
            }
            // An address with no last sync date is emitted as is, with no request.
            if (tempDate.isEmpty()) return@flatMap (Single.just(address)).toFlowable()
            // These counters are captured by the lambdas. repeatUntil resubscribes to the Single,
            // which runs the flatMap again with the updated page: the first request uses offset 0,
            // the map sets currentPage to 1, and the next request uses offset 100.
            var currentPage = 0
            var responseDataSize = 0
            Single.just(tempDate)
                .flatMap {
                    newApi.getSystemStatusRSKR(it, limit = 100, offset = currentPage * 100)
                }
                .map {
                    // A null dataCount becomes 0, which satisfies the repeatUntil check and ends
                    // paging.
                    responseDataSize = it.dataCount ?: 0
                    currentPage++
                    val rskrStatus = arrayListOf<SystemStatusRSKR>()
                    it.data?.let { data -> rskrStatus.addAll(data) }
                    rskrStatus.forEach { rskr ->
                        val binding =
                            database.sppDao().getBindingsForIdNotReactive(rskr.objectSystemId ?: -1)
                        // A remote status with no local binding is skipped; a null objectSystemId
                        // is looked up as -1.
                        if (binding != null) {
                            val listObjectTechnology = database.objectTechnologyDao().
                            getActiveBindingsObjectTechForObjectBindingNotReactive(binding.id)
                            val checkTechnologies = checkTechnologies(binding.id, ArrayList(listObjectTechnology))

                            // Processing continues only when checkTechnologies returns null for
                            // this binding's active technologies.
                            if(checkTechnologies == null){
                                // Picks the local status with the latest dateEdit; a missing
                                // dateEdit compares as the epoch, so any dated status wins over
                                // it.
                                val lateStatus =
                                database.systemStatusDao()
                                    .getSystemStatusForSystemObjectNotReactive(binding.id)
                                    ?.maxByOrNull {  it.dateEdit?.time ?: Date(0) }

                                if (lateStatus != null) {
                                    // The title comes from the local statuses table; it stays null
                                    // if statusId is null or nothing matches.
                                    rskr.statusTitle =
                                        rskr.statusId?.let {
                                            database.appDao()
                                                .getStatusesNotReactive(it)?.firstOrNull()?.title
                                        }
                                    // Each match is stored with four false flags; a remote status
                                    // without a local status is not added.
                                    listTriple.add(
                                        RSKRGroup(
                                            rskr,
                                            binding,
                                            lateStatus,
                                            false,
                                            false,
                                            false,
                                            false
                                        )
                                    )

                                }
                            }
                        }
                    }
                    // The address is the emitted value; the fetched data survives only in
                    // listTriple.
                    address
                }
                // keep requesting pages of 100 records while the server reports a full page
                .repeatUntil { responseDataSize < 100 }
                .toList().toFlowable()
        }
            .toList().await(false, onError = {
                this.onError(it)
                view.error()
            }, onSuccess = {
                if (listTriple.filter { r -> r.needShowRecord() }.sortedByDescending { r -> r.rskrSystemStatus.created }
                        .distinctBy { r -> r.bindingObjectSystem.id }
                        .groupBy { r -> r.bindingObjectSystem.objectId }
                        .isEmpty()) {
                    // The chain above keeps records that needShowRecord accepts, sorts them newest
                    // created first, and keeps one per binding id (the newest). It then groups by
                    // objectId. An empty result reports success directly.
                    view.saveDataSuccess()
                } else {
                    // Same chain as the check, but the objectId grouping key is asserted non-null
                    // here.
                    view.showRskrStatusList(
                        listTriple.filter { r -> r.needShowRecord() }
                        .sortedByDescending { r -> r.rskrSystemStatus.created }
                        .distinctBy { r -> r.bindingObjectSystem.id }
                        .groupBy { r -> r.bindingObjectSystem.objectId!! })
                }


            })


    }

    fun setZeroFacts(rskrGroup: RSKRGroup):Single<RSKRGroup>{

        // For each indicator plan of the binding, a zero fact is written when the latest fact has
        // a value. After all plans are handled, flagged work types with a positive percent are
        // zeroed. The group itself is returned.
        return  database.indicatorPlanDao().getIndicatorPlanForObjectSystem(rskrGroup.bindingObjectSystem.id)
            .flattenAsFlowable { it }
            .flatMap { indicatorPlan ->
                database.acceptFactDao().getLastAcceptFactForIndicator(indicatorPlan.id)
                    .map { acceptFacts ->
                        val time = Calendar.getInstance()

                        // Plans with no accept facts pass through unchanged.
                        if (acceptFacts.isEmpty()) return@map indicatorPlan

                        // The fact with the highest id is treated as the latest one.
                        val acceptFact = acceptFacts.maxByOrNull { it.id}!!
                        // A new zero fact is inserted only when the latest fact is non-null, and
                        // it is marked for upload.
                        if (acceptFact.fact != null) {
                            val accept =  AcceptFact(
                                id = 0,
                                verificationId = generateId(),
                                title = "Обнуление процентов",
                                acceptDate = time,
                                fact = 0f,
                                percent = 0,
                                modified = Calendar.getInstance(),
                                upload = true,
                                acceptancePlanId = indicatorPlan.id,
                                verifiedById = preferences.currentUser?.id,
                                objectId = rskrGroup.bindingObjectSystem.objectId,
                                deleted = false
                            )

                            database.acceptFactDao().insertAcceptFact(accept)
                        }
                        acceptFacts
                    }.toFlowable()
            }
            .toList()
            .flatMap {
                // Work types are loaded only after every indicator plan has been processed,
                // because toList waits for all of them.
                database.worktypesDao().getWorkTypesOnObjectForBinding(rskrGroup.bindingObjectSystem.id)
                }
            .flattenAsFlowable { it }
            .map { worktype ->
                if (worktype.flag) {
                    // Elvis binds tighter than the comparison, so a null percent counts as 0.0 and
                    // is left alone.
                    if ((worktype.percent) ?: 0.0 > 0.0) {
                        worktype.percent = 0.0
                        worktype.upload = true
                        database.worktypesDao().updateWorkTypeOnObject(worktype)
                    }
                }
                worktype
            }
            .toList()
            .map { rskrGroup }


    }

    /**
     * Applies each group's change flags to its local status, persists the status, and runs
     * setZeroFacts for percent resets before reporting success.
     */
    fun saveData(list: ArrayList<RSKRGroup>) {
        Single.just(list)
            .flattenAsFlowable { it }
            .map {
                var isFind = false
                if(it.changeStartDate){
                    isFind = true
                    it.systemStatus.factStartDate = it.rskrSystemStatus.realStartWorkDate
                    it.systemStatus.upload = true
                }
                if(it.changePercent) {
                    isFind = true
                    it.systemStatus.percent = 0
                    // A percent reset clears the percent on both the status and the binding, and
                    // only the binding is saved right away.
                    it.bindingObjectSystem.percent = 0
                    it.systemStatus.upload = true
                    it.bindingObjectSystem.upload = true
                    it.systemStatus.factFinishDate = null
                    database.sppDao().updateBindingsList(arrayListOf(it.bindingObjectSystem))
                }
                // The finish date is skipped when the percent is reset, because the reset has just
                // set factFinishDate to null.
                if(it.changeFinishDate && !it.changePercent) {
                    isFind = true
                    it.systemStatus.upload = true
                    it.systemStatus.factFinishDate = it.rskrSystemStatus.realFinishWorkDate
                }
                if(it.changeStatus) {
                    isFind = true
                    it.systemStatus.upload = true
                    it.systemStatus.statusId = it.rskrSystemStatus.statusId
                }
                // Stamping comes before the status update, so the user, device and edit time are
                // saved too; groups with no flag set are not written.
                if(isFind){
                    updateData(it)
                    database.systemStatusDao().updateSystemStatus(arrayListOf(it.systemStatus))
                }
                it
            }
            .flatMap {

                // Facts and work types are zeroed only for groups whose percent was reset, after
                // their status was saved.
                if(it.changePercent) setZeroFacts(it).toFlowable()
                else  Single.just(it).toFlowable()
            }
            .toList()
            .await(onSuccess = {
                view.saveDataSuccess()
            })
    }

    /**
     * Records who edited the status and when; userId falls back to 0 when no user is stored.
     */
    fun updateData(rskrGroup: RSKRGroup) {
        rskrGroup.systemStatus.rskrUserId = preferences.currentUser?.rskrid
        rskrGroup.systemStatus.userId = preferences.currentUser?.id ?: 0
        rskrGroup.systemStatus.tabletID = androidId()
        rskrGroup.systemStatus.dateEdit = Calendar.getInstance()
    }
}

/*
 * Loads an address's system bindings from the local database, groups them by contract and shows
 * them, then routes a tapped item to a dialog, a status check or the task list.
 * fetchAddressWorkList zips five database queries into a list of contract groups, caches it in
 * addressesList and passes it to the view. onItemClick picks the route, and fetchSystemStatus
 * checks the latest recorded status before showTaskList stores the chosen system type, binding and
 * contractor in preferences and navigates. createEntrance chooses a technology for a new entrance
 * and either launches RskrActivity or asks the user through a dialog.
 */
package com.belderex.technicalsupervision.ui.fragments.work_list

import android.content.Intent
import android.text.TextUtils
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.EntranceRequestBody
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.checkNotSendingData
import com.belderex.technicalsupervision.ext.checkTechnologies
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import java.util.Date
import moxy.InjectViewState

/** Presenter for the address work list screen */
@InjectViewState
class AddressWorkListPresenter : BasePresenterImpl<AddressWorkListView>() {

    override val view: AddressWorkListView = viewState

    private val databaseProvider = DatabaseProvider()
    /**
     * Read through the provider on each access instead of being kept in a field.
     */
    private val database: TechnicalSupervisionDatabase
        get() = databaseProvider.value
    private val preferencesProvider = PreferencesProvider()
    val preferences: Preferences
        get() = preferencesProvider.value

    /**
     * Holds the last loaded groups, each a contract string paired with its (binding, system)
     * pairs.
     */
    private val addressesList =
        ArrayList<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>>()

    /** Fetch all systems of the address from database, grouped by contract */
    fun fetchAddressWorkList(id: Int) {
        fetchLocalSystemList(id).await(false, { onError(it) }) {
            // Clearing before addAll means a repeated fetch replaces the groups instead of
            // appending to them.
            addressesList.clear()
            addressesList.addAll(it)
            view.showWorkCategoryList(addressesList)
        }
    }

    /**
     * Bindings and technologies are queried by the id argument, but check results and accept facts
     * use the id of the object stored in preferences, or 0 when none is stored. The combiner runs
     * once all five queries have emitted.
     */
    private fun fetchLocalSystemList(id: Int): Single<ArrayList<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>>> =
        Single.zip(
            database.appDao().getSystems(),
            database.sppDao().getBindingsForObject(id),
            database.checkResultDao().getCheckResultForAddress(
                preferences.object_?.id ?: 0
            ),
            database.acceptFactDao().getAcceptFactForObject(
                preferences.object_?.id ?: 0
            ),
            database.objectTechnologyDao().getTechnologyForObjectWithTitle(id)
        ) { systems, bindings, checkResults, acceptFact, technologies ->
            val result = ArrayList<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>>()
            // groupBy keeps contracts in first-seen order, and bindings without a contract share a
            // null key that later becomes an empty string.
            val bindingMap = bindings.groupBy { it.dogovor }
            val tempAccept = acceptFact.maxByOrNull { it.modified }
            val lastChange = checkResults.maxByOrNull { it.modified }
            when {
                // Sets the last-changes label. With no change date on the stored object it is "not
                // verified". With no check result but at least one accept fact it is the formatted
                // change date. Otherwise it is left unchanged.
                preferences.object_?.lastChangeDate == null -> preferences.lastChanges = context.getString(R.string.not_verified2)
                lastChange == null -> tempAccept?.let {
                    preferences.lastChanges = preferences.object_?.lastChangeDate!!.timeInMillis.longToDate()
                }
            }
            // The stored object, if present, is written back to the address table on every fetch.
            preferences.object_?.let {
                database.addressDao().updateAddress(
                    it
                )
            }
            // Each binding is paired with every system whose systemType equals its systemId. A
            // binding with no matching system is left out, and one matching two systems appears
            // twice. bindingTechnology is set on the binding object itself.
            bindingMap.forEach { (dogovor, listSystem) ->
                val systemObject = ArrayList<Pair<BindingObjectSystem, SystemObject>>()
                listSystem.forEach { system ->
                    systems.forEach { systemK ->
                        if (systemK.systemType == system.systemId) {
                            system.bindingTechnology =
                                checkTechnologies(system.id, ArrayList(technologies))
                            systemObject.add(Pair(system, systemK))
                        }
                    }

                }
                // Groups with an empty contract are kept. In the sort below, a contract whose last
                // dash-separated part is empty or not all digits goes first. Equal last numbers
                // fall back to the next-to-last part, larger first, so "B-5-12" precedes "A-3-12"
                // and "Y-10" precedes "X-7".
                result.add(Pair(dogovor.orEmpty(), systemObject))
            }
            // Contracts are ordered by their trailing numeric parts, larger numbers first
            result.sortWith { o1, o2 ->
                if (
                    o1.first?.split("-")?.lastOrNull().isNullOrEmpty()
                    || !TextUtils.isDigitsOnly(o1.first?.split("-")?.last()!!)
                ) -1
                else if (
                    o2.first?.split("-")?.lastOrNull().isNullOrEmpty()
                    || !TextUtils.isDigitsOnly(o2.first?.split("-")?.last()!!)
                ) 1
                else if (
                    o1.first?.split("-")?.last()?.trim()?.toInt()
                    == o2.first?.split("-")?.last()?.trim()?.toInt()
                ) (o2.first?.split("-")?.getOrNull(o2.first!!.split("-").size - 2)?.trim()?.toIntOrNull()
                    ?: 0) - (o1.first?.split("-")
                    ?.getOrNull(o1.first!!.split("-").size - 2)?.trim()?.toIntOrNull() ?: 0)
                else o2.first?.split("-")?.last()?.toInt()!! - o1.first?.split("-")
                    ?.last()?.trim()?.toInt()!!
            }
            // Returns a new ArrayList built from the sorted result.
            return@zip ArrayList(result)
        }


    /** Get particular item of work list
     * @param item particular item of work list
     * Show dialog for select action with work item:
     *
     * 1) Start (Edit) System (binding) with system object
     *
     * 2) Binding of object is empty. Show information that work list is empty
     *
     * @see fetchSystemStatus get system status of binding object system
     * @see showTaskList showing listing for each system type */
    fun onItemClick(item: Pair<BindingObjectSystem, SystemObject>) =
        when {
            // For city and supervision systems, an id of -1 marks a binding not yet stored. The
            // city dialog opens only when it has both a contract and a contractor; otherwise an
            // error dialog is shown.
            item.second.systemType == SystemType.CITY.id || item.second.systemType == SystemType.SUPERVISION.id -> {
                if (item.first.id == -1) {
                    if (item.first.dogovor.isNullOrEmpty() || item.first.contractorId == null)
                        viewState.showErrorDialog()
                    else viewState.showCityDialog(item.first)
                } else {
                    // Stored city or supervision bindings skip the status check and go straight to
                    // the task list.
                    preferences.writeSystemStatus = false
                    showTaskList(item.first, item.second)
                }
            }
            // Other systems that already have a technology attached also skip the status check.
            item.first.bindingTechnology != null -> {
                preferences.writeSystemStatus = false
                showTaskList(item.first, item.second)
            }
            else -> {
                // Only this remaining case turns writeSystemStatus on before the status checks
                // run.
                preferences.writeSystemStatus = true
                fetchSystemStatus(item.first, item.second)
            }
        }

    private fun fetchSystemStatus(binding: BindingObjectSystem, systemObject: SystemObject) {

        val contextProvider = ContextProvider()

        // Stamps each status row of this binding with the deleted flag of its matching status,
        // then with the deleted flag of its matching failure cause. A row with no match gets null
        // for that flag.
        val combine = database.appDao().getStatuses()
            .flatMap { listStatus ->
                database.systemStatusDao()
                    .getSystemStatusForSystemObject(id = binding.id)
                    .map { listSystemStatus ->
                        listSystemStatus.forEach { systemStatus ->
                            systemStatus.statusDeleted = listStatus.firstOrNull {
                                it.id == systemStatus.statusId
                            }?.statusDeleted
                        }
                        listSystemStatus
                    }
            }.flatMap { listSystemStatus ->
                database.appDao().getCauseOfFailure().map { listReason ->
                    listSystemStatus.forEach { systemStatus ->
                        systemStatus.reasonDeleted = listReason.firstOrNull {
                            it.id == systemStatus.reasonId
                        }?.reasonDeleted
                    }
                    listSystemStatus
                }
            }

        combine.await { status ->
            if (systemObject.systemType == SystemType.CITY.id) {
                showTaskList(binding, systemObject)
            } else
                if (status.isEmpty()) view.showAdditionalInfoSystemDialog(
                    binding,
                    null,
                    systemObject,
                    contextProvider.value.getString(R.string.empty_status)
                )
                else {
                    // The most recently edited status decides the outcome, and a missing edit date
                    // counts as the epoch, so dated entries rank higher. Checks run in order:
                    // status id missing or 0, then a positive percent with no fact start date,
                    // then a deleted status, then a deleted reason. The first check that matches
                    // shows the info dialog with its message. Only a status passing all four
                    // checks opens the task list.
                    val statusObject = status.maxByOrNull { it.dateEdit?.time ?: Date(0) }
                    if (statusObject?.statusId == null || statusObject.statusId == 0) {
                        view.showAdditionalInfoSystemDialog(
                            binding,
                            statusObject,
                            systemObject,
                            contextProvider.value.getString(R.string.empty_status)
                        )
                    } else if ((binding.percent ?: 0) > 0 && statusObject.factStartDate == null) {
                        view.showAdditionalInfoSystemDialog(
                            binding,
                            statusObject,
                            systemObject,
                            contextProvider.value.getString(R.string.empty_start_fact)
                        )
                    } else if (statusObject.statusDeleted == 1) {
                        view.showAdditionalInfoSystemDialog(
                            binding,
                            statusObject,
                            systemObject,
                            contextProvider.value.getString(
                                R.string.deleted_status,
                                statusObject.statusTitle
                            )
                        )
                    } else if (statusObject.reasonDeleted == 1) {
                        view.showAdditionalInfoSystemDialog(
                            binding,
                            statusObject,
                            systemObject,
                            contextProvider.value.getString(
                                R.string.deleted_reason,
                                statusObject.reasonTitle
                            )
                        )
                    } else {
                        showTaskList(binding, systemObject)
                    }
                }
        }

    }

    /** Check for data not yet sent and show the sync icon accordingly */
    fun checkData() {
        // Passes whatever the unsent-data check emits to the view to set the sync icon.
        checkNotSendingData().await {
            view.showSyncIcon(it)
        }
    }

    /** Direct to task list of system object
     * @param binding selected particular binding of items work list (page work list)
     * @param systemObject selected particular system object of items work list (page work list)
     *
     * Stores the system type, the binding and its contractor in preferences */
    fun showTaskList(
        binding: BindingObjectSystem,
        systemObject: SystemObject
    ) {
        // These values are written before navigation; currentSystemObjectId is set from the
        // system's type value.
        preferences.currentSystemObjectId = systemObject.systemType
        preferences.currentSystemBinding =
            BaseShortObject(binding.id, binding.title)
        preferences.contractorId = binding.contractorId
        navigator.showTasksListFragment(systemObject)
    }


    /** Start entrance creation with the only available technology or let the user pick one */
    fun createEntrance(binding: BindingObjectSystem, systemObject: SystemObject, entranceCount: Int) {

        // Porch system technologies are the fallback when this binding has no linked technologies
        // of its own.
        val systemTechnology = database.objectTechnologyDao().getSystemTechnologies(SystemType.PORCH.id)
        val bindingTechnology = database.objectTechnologyDao()
            .getTechnologyForSPPWithTitle(listOf(binding.id))

        Single.zip(systemTechnology, bindingTechnology) { t1, t2 -> Pair(t1, t2) }.await {
            // Exactly one binding technology starts creation directly, and nothing happens if its
            // technologyId is null. Several binding technologies open the full dialog. Otherwise
            // one porch technology starts directly, several open the short dialog, and none falls
            // back to the task list.
            when {
                (it.second.isNotEmpty() && it.second.size == 1) ->
                    it.second.first().technologyId?.let { technologyId ->
                        startSynchronizeActivityForCreateEntrance(
                            binding, entranceCount, technologyId
                        )
                    }
                (it.second.isNotEmpty() && it.second.size > 1) ->
                    view.showTechnologiesDialog(
                        ArrayList(it.second),
                        systemObject, binding, entranceCount
                    )
                (it.first.isNotEmpty() && it.first.size == 1) ->
                    startSynchronizeActivityForCreateEntrance(
                        binding,
                        entranceCount,
                        it.first.first().id
                    )
                (it.first.isNotEmpty() && it.first.size > 1) ->
                    view.showTechnologiesShortDialog(
                        ArrayList(it.first), systemObject, binding, entranceCount
                    )
                else -> navigator.showTasksListFragment(systemObject)
            }

        }

    }

    /**
     * Builds an intent for RskrActivity carrying the stored address object and a request of
     * entrance count, binding id and technology id, then hands it to the navigator.
     */
    fun startSynchronizeActivityForCreateEntrance(
        binding: BindingObjectSystem,
        entranceCount: Int, technologyId: Int
    ) {
        Intent(context, RskrActivity::class.java).apply {
            val request = EntranceRequestBody(entranceCount, binding.id, technologyId)
            putExtra("address", preferences.object_)
            putExtra("entrance", request)
            navigator.startActivity(this)
        }
    }
}

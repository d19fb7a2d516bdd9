/*
 * Drives a settings screen for the systems bound to an object and saves the user's changes.
 * fetchSettingsList runs ten database queries together and builds one SettingsGroup per visible
 * binding, filtered by the user's role, with cloned "old" lists kept beside the editable ones.
 * saveButtonClick compares each group's edited lists with those clones by position and writes only
 * the changed work types and technology bindings. It then recalculates stage percentages and the
 * latest system status for every affected binding, and posts SaveSettingsEvent once all of them
 * finish.
 */
package com.belderex.technicalsupervision.ui.fragments.settings

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.KVol
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.SaveSettingsEvent
import com.belderex.technicalsupervision.data.SettingsGroup
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.data.Technology
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.calculatePercent
import com.belderex.technicalsupervision.ext.fetchLocalStagesList
import com.belderex.technicalsupervision.ext.fetchPercentValue
import com.belderex.technicalsupervision.ext.savePercentBindingAndArchive
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

@InjectViewState
class SettingsPresenter : BasePresenterImpl<SettingsView>() {

    override val view: SettingsView = viewState as SettingsView
    val preferences: Preferences by PreferencesProvider()
    private val database: TechnicalSupervisionDatabase by DatabaseProvider()

    /**
     * Nothing happens for a null item, and the item itself is never passed on; only bindingId
     * reaches the view.
     */
    fun onSwitchItemClick(item: WorkTypeOnObject?, bindingId: Int?) {
        item?.let {
            view.updateItem(bindingId)
        }
    }

    /**
     * objectId is used only for the first query, which collects binding ids; the zipped queries
     * below use the id of preferences.object_, falling back to 0 when no object is stored.
     */
    fun fetchSettingsList(objectId: Int) {
        database.sppDao().getBindingsForObject(objectId).await(onSuccess = { bindings ->
            val idList = ArrayList<Int>()
            bindings.forEach { idList.add(it.id) }
            val singleList = listOf<Single<out List<Any>>>(
                    database.sppDao().getBindingsForObject(preferences.object_?.id ?: 0),
                    database.objectTechnologyDao().getTechnologies(),
                    database.objectTechnologyDao().getTechnologyForSPPWithTitle(idList),
                    database.appDao().getStage(),
                    database.worktypesDao().getWorkTypesOnObjectForObject(preferences.object_?.id ?: 0),
                    database.appDao().getSystems(),
                    database.appDao().getKvol(),
                    database.indicatorPlanDao().getIndicatorPlanForObject(preferences.object_?.id ?: 0),
                    database.appDao().getIndicatorStage(),
                    database.appDao().getArchiveForObject(preferences.object_?.id ?: 0)
            )
            val single = Single.zip(singleList) { results ->
                @Suppress("UNCHECKED_CAST")
                val bindingList: List<BindingObjectSystem> = results[0] as List<BindingObjectSystem>

                // Each index of results matches its query's position in singleList, so reordering
                // that list means changing every cast here.
                @Suppress("UNCHECKED_CAST")
                val technologyList = results[1] as List<Technology>

                @Suppress("UNCHECKED_CAST")
                val objectTechnologyList = results[2] as List<BindObjectTechnology>

                @Suppress("UNCHECKED_CAST")
                val listStage = results[3] as List<Stage>

                @Suppress("UNCHECKED_CAST")
                val listWorkTypes = results[4] as List<WorkTypeOnObject>

                @Suppress("UNCHECKED_CAST")
                val listSystems = results[5] as List<SystemObject>

                @Suppress("UNCHECKED_CAST")
                val listKvol = results[6] as List<KVol>

                @Suppress("UNCHECKED_CAST")
                val listIndicatorPlan = results[7] as List<IndicatorPlan>

                @Suppress("UNCHECKED_CAST")
                val listIndicatorStage = results[8] as List<IndicatorStage>

                @Suppress("UNCHECKED_CAST")
                val list = results[9] as List<Archive>


                val settingsGroup = ArrayList<SettingsGroup>()
                val roleType = preferences.currentUser?.roleType
                val bindingFilterList = bindingList.filter { it.systemId != SystemType.SUPERVISION.id }
                val bindingList2 = if (roleType == context.getString(R.string.responsible_for_psd_smr) || roleType == context.getString(R.string.responsible_for_smr)) {
                    bindingList.filter { it.systemId != SystemType.ELEVATORS.id && it.systemId != SystemType.SUPERVISION.id }
                } else {
                    bindingFilterList
                }
                val filterList2 = if (roleType == context.getString(R.string.responsible_for_elevators)) {
                    bindingList.filter { it.systemId == SystemType.ELEVATORS.id }
                } else bindingList2
                for (binding in filterList2) {

                    val listSettingsItem: ArrayList<WorkTypeOnObject> = ArrayList()
                    val listTechnology: ArrayList<Technology> = ArrayList()
                    val listBinding: ArrayList<BindObjectTechnology> = ArrayList()

                    var isFind = false
                    for (technology in technologyList) {
                        if (technology.systemId == binding.systemId) {

                            for (bindObjectTechnology in objectTechnologyList) {
                                if (bindObjectTechnology.technologyId == technology.id && bindObjectTechnology.objectSystemId == binding.id) {
                                    listBinding.add(bindObjectTechnology)
                                    isFind = true
                                }
                            }

                            listTechnology.add(technology)
                        }
                    }
                    // A work type with a null objectSystemId is compared as 0, so it matches only
                    // a binding whose id is 0.
                    listSettingsItem.addAll(listWorkTypes.filter { (it.objectSystemId ?: 0) == binding.id })
                    if (isFind) {
                        // The clones are the baseline that saveButtonClick compares against by
                        // index, so the edited and old lists must keep the same order and length.
                        val copyBindTechnology = ArrayList(listBinding.map { it.clone() })
                        val copyListSettings = ArrayList(listSettingsItem.map { it.clone() })
                        // A null technologyId becomes 0 here.
                        val listTechnologyId : MutableList<Int> = listBinding.map { it.technologyId ?: 0 }.toMutableList()
                        // A stage stays when any of its technology ids is bound, e.g. a stage with
                        // technologyId [3, 7] and bound ids [7] is kept; a null technologyId drops
                        // it.
                        val listStageFilter = listStage.filter { it.technologyId?.any(listTechnologyId::contains) == true }
                        // Takes the first system whose systemType equals the binding's systemId;
                        // this can be null.
                        val system = listSystems.firstOrNull { binding.systemId == it.systemType }
                        settingsGroup.add(
                                SettingsGroup(
                                        title = binding,
                                        system = system,
                                        stages = ArrayList(listStageFilter),
                                        settingsList = listSettingsItem,
                                        oldSettingsList = copyListSettings,
                                        bindingTechnology = listBinding,
                                        oldBindingTechnology = copyBindTechnology,
                                        kvols = ArrayList(listKvol),
                                        indicatorsPlan = ArrayList(listIndicatorPlan.filter { it.objectSystemId == binding.id }),
                                        indicatorsStage = ArrayList(listIndicatorStage.filter { it.stageIds?.any(listStageFilter.map { it.id }::contains) == true })
                                )
                        )
                    }
                }
                // The list is empty when no visible binding has a bound technology.
                return@zip settingsGroup
            }
            single.await(onSuccess = {
                view.showSettingsList(ArrayList(it))
            })
        })
    }


    fun saveButtonClick(listItems: List<SettingsGroup>) {
        preferences.object_
        val newIds = ArrayList<Int>()
        val listWorkType = ArrayList<WorkTypeOnObject>()
        listItems.forEach { group ->
            group.settingsList.forEachIndexed { index, settingsItem ->
                if (settingsItem.flag != group.oldSettingsList[index].flag) {
                    // Only changed items are marked for upload and sent to the database; their
                    // binding id is queued for recalculation, possibly more than once.
                    settingsItem.upload = true
                    settingsItem.objectSystemId?.let {
                        newIds.add(it)
                    }
                    listWorkType.add(settingsItem)
                }
            }
        }


        // The database writes run inside map, so they happen only when await subscribes; work
        // types are updated before technology bindings.
        Single.just(listWorkType).map { database.worktypesDao().updateWorkTypesOnObject(it) }.map {
            listItems.forEach { group ->
                val listItem = ArrayList<BindObjectTechnology>()
                group.bindingTechnology?.forEachIndexed { index, bindingItem ->
                    if (bindingItem.inactive != group.oldBindingTechnology?.get(index)?.inactive) {
                        bindingItem.upload = true
                        listItem.add(bindingItem)

                        bindingItem.objectSystemId?.let {
                            newIds.add(it)
                        }
                    }
                }
                // Skips the write for groups where no technology binding changed.
                if (listItem.isNotEmpty()) {
                    database.objectTechnologyDao().updateBindObjectTech(listItem)
                }
            }
        }.await(false, onSuccess = {

            val binding = database.sppDao().getBindingsForId(newIds).flattenAsFlowable { it }.flatMap {
                // Each binding loaded for newIds goes through fetchStages and is emitted back
                // unchanged; toList completes only after every one of them has finished.
                fetchStages(it).map { _ -> it }.toFlowable()
            }.toList()


            binding.await(false, onError = {
                onError(it)
            }, onSuccess = {
                EventBus.getDefault().post(SaveSettingsEvent())
            })

        }, onError = {
            onError(it)
        })


    }

    /**
     * Loads the local stage pairs, fetches a percent value for each and combines them with
     * calculatePercent. It then saves that percent with savePercentBindingAndArchive, which needs
     * preferences.object_ to be set or it throws. Last, it writes one refreshed SystemStatus for
     * the binding and emits the ids returned by the insert.
     */
    private fun fetchStages(item: BindingObjectSystem): Single<List<Long>> {
        return fetchLocalStagesList(item).flattenAsFlowable { it }.flatMap { keyStages ->
            fetchPercentValue(keyStages.first, keyStages.second, item).map { keyStages }
        }.toList().map { percent ->
            return@map Pair(percent.calculatePercent(), item)
        }.flatMap { result ->
            savePercentBindingAndArchive(result.first, result.second, preferences.object_!!, archive = false, displayComplete = true).map { result }
        }.flatMap {
            // Runs only after the percent is saved, so the status is built after that write.
            database.systemStatusDao().getSystemStatusForSystemObject(item.id).map { result2 ->
                return@map Pair(item, ArrayList(result2))
            }.map { list ->
                // Creates a default status when none is stored for this binding yet
                if (list.second.isEmpty()) {
                    // The current time in milliseconds is passed as the first argument, and the
                    // device id from androidId() is included.
                    val system = SystemStatus(
                            Calendar.getInstance().timeInMillis,
                            item.title,
                            null,
                            null,
                            androidId(),
                            Calendar.getInstance(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false
                    )
                    list.second.add(system)
                }
                // The newest status by dateEdit is chosen; a null dateEdit counts as the epoch, so
                // it loses to any dated entry.
                val obj = list.second.maxByOrNull { it.dateEdit?.time ?: Date(0) }
                // it.first is the percent calculated earlier in this chain.
                obj?.fillFileds(it.first)
                // The stored location from preferences replaces the status coordinates.
                obj?.lat = preferences.locationLat
                obj?.lon = preferences.locationLong
                obj?.systemObjId = item.id
                // An existing title is kept; only an empty one takes the binding's title.
                if (obj?.title.isNullOrEmpty()) {
                    obj?.title = item.title
                }
                val arrayList = ArrayList<SystemStatus>()
                obj?.let { arrayList.add(it) }
                // Only the single newest status is written back; older stored statuses are not
                // touched here.
                return@map database.systemStatusDao().insertSystemStatusList(arrayList)
            }
        }
    }

    /**
     * Closes the screen without writing anything, so edits made in the groups are dropped.
     */
    fun cancelButtonClick() {
        view.closeView()
    }


}

/*
 * Builds the stage list for the current system binding and sends it to the view, together with a
 * completion percent, a system status and the archive state. getBindingTechnology is the entry
 * point. It loads the archive record, the binding and the binding's technology records, reading
 * archive copies when downloadArchive is set, and stores the result in bindingsTechnologies.
 * fetchStages must run only after that step, because fetchLocalStagesList dereferences that field
 * with !!. fetchStages then chains into fetchSystemStatus and savePercent, which store the percent
 * and reload the archive. The archive and bindingObject fields are mutable state filled during
 * loading and read later by the click and clear handlers.
 */
package com.belderex.technicalsupervision.ui.fragments.tasks_list

import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.calculatePercent
import com.belderex.technicalsupervision.ext.checkNotSendingData
import com.belderex.technicalsupervision.ext.checkTechnologies
import com.belderex.technicalsupervision.ext.savePercentBindingAndArchive
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import moxy.InjectViewState

@InjectViewState
class TasksPresenter: BasePresenterImpl<TasksView>() {

    override val view: TasksView = viewState
    internal val database: TechnicalSupervisionDatabase by DatabaseProvider()
    val preferences: Preferences by PreferencesProvider()

    var archive: Archive? = null
    var bindingObject: BindingObjectSystem? = null
    /**
     * Holds the selected technology id (0 when none is chosen), the work types on the object and
     * the binding's technology records. It stays null until getBindingTechnology completes.
     */
    private var bindingsTechnologies : Triple<Int,List<WorkTypeOnObject>,List<BindObjectTechnology>>? = null

    fun onStageItemClick(item: Pair<Stage, WorkTypeOnObject?>) {
        // Every stage opening resets the eliminationDate preference to 10.
        preferences.eliminationDate = 10
        // The last argument tells the stage screen whether the binding is shown from downloaded
        // archive data; it is false when bindingObject is null.
        navigator.showStageActivity(
                item.second,
                item.first.title,
                item.first,
                bindingObject?.downloadArchive == true
        )
    }

    /**
     * Shows the first archive record for the binding, or null if there is none, together with the
     * current bindingObject.
     */
    fun getArchiveForSPP(bindingId: Int ) {
        database.appDao().getArchiveForSPP(bindingId).await {
            viewState.showArchive(it.firstOrNull(),bindingObject)
        }
    }

    /**
     * Zips four queries: the stages, the check results for the selected address object (id 0 if
     * none is selected), the checks and the kvol rows. It emits stage/work-type pairs, where the
     * work type is null for stages that have no work-type records.
     */
    private fun fetchLocalStagesList(): Single<List<Pair<Stage,WorkTypeOnObject?>>> =
            Single.zip(
                            database.appDao().getStage(),
                            database.checkResultDao().getCheckResultForAddress(preferences.object_?.id ?: 0),
                            database.appDao().getCheck(),
                            database.appDao().getKvol()) { t1, t2, t3,kvol ->

                        val stagesList = ArrayList<Pair<Stage, WorkTypeOnObject?>>()
                        // A stage is kept only if its technologyId contains the selected
                        // technology id; a null technologyId drops the stage.
                        t1.filter { stage -> stage.technologyId?.contains(bindingsTechnologies!!.first) ?: false}.forEach { stage ->
                            if(stage.stageType == STAGE_TYPE.WITHOUT_WORKTYPE_RECORD) {
                                var countPassed = 0
                                var notPassed:Int? = null
                                // totalCount is the number of checks that belong to this stage.
                                stage.totalCount = t3.filter { it.stageId == stage.id}.count()

                                val checks = ArrayList<CheckResult>()
                                // Gathers the results of every check in the stage. Results are
                                // limited to the selected object and contractor and to
                                // objectJobTypeId -1, which means results not tied to a work type.
                                // A selected object is required here.
                                t3.filter { it.stageId == stage.id }.forEach { check ->
                                    checks.addAll(t2.filter { it.verificationId == check.id &&
                                            it.objectId == preferences.object_!!.id  &&
                                            it.contractorId == preferences.contractorId &&
                                            it.objectJobTypeId == -1})
                                }

                                val maxDate = checks.sortedBy { it.date }.lastOrNull()
                                stage.lastDate = maxDate?.date
                                // The results are sorted by date before grouping, so last() in
                                // each group is the newest result. countPassed grows by one per
                                // group, including the -1 group. For example, verification 5 with
                                // a remark on day 1 and a clean result on day 3 gives 1 passed and
                                // 0 remarks.
                                val mapChecks = checks.sortedBy { it.date }.groupBy { it.verificationId }
                                // results without a verification all count; otherwise only the latest result counts
                                mapChecks.forEach { (id, checksList) ->
                                    if(id == -1) {
                                        countPassed ++
                                        checksList.forEach {
                                            // notPassed stays null when the stage has no results
                                            // at all. A null remarksCount therefore marks an
                                            // untouched stage, which is different from a stage
                                            // with zero remarks.
                                            if(notPassed == null)
                                                notPassed = 0
                                            if(it.resultFlagId == RESULT_CHECK_ID.REMARKS)
                                                notPassed = notPassed!!.plus(1)
                                        }
                                    } else {
                                        val check = checksList.last()
                                        countPassed ++
                                        if(notPassed == null)
                                            notPassed = 0
                                        if(check.resultFlagId == RESULT_CHECK_ID.REMARKS)
                                            notPassed = notPassed!!.plus(1)
                                    }
                                }

                                // The stage is flagged for photo deletion if any of its results
                                // has deletePhoto set; emptyChecks keeps exactly those results.
                                stage.deletePhoto = checks.filter { it.deletePhoto }.isNotEmpty()
                                stage.emptyChecks = ArrayList(checks.filter { it.deletePhoto })

                                stage.remarksCount = notPassed
                                stage.passedCount = countPassed
                                stagesList.add(Pair(stage, null))
                            } else {
                                // For each work type linked to the stage, the stagesList check
                                // below lets only the first match in list order add the stage. As
                                // a result, a stage appears at most once.
                                bindingsTechnologies?.second?.forEach { workTypeOnObject ->
                                    var countPassed = 0
                                    if (workTypeOnObject.stageId == stage.id) {
                                        val jobType = stagesList.firstOrNull {
                                            it.first.id == stage.id
                                        }
                                        if (jobType == null) {
                                            // A work type whose flag is false still adds its
                                            // stage, but without counts. Such pairs are later left
                                            // out of totalStage and out of the list shown to the
                                            // view.
                                            if (workTypeOnObject.flag) {
                                                stage.totalCount = t3.filter { it.stageId == stage.id }.count()
                                                // Here results are matched only by objectJobTypeId
                                                // against the work type id. They are sorted by date
                                                // so that last() in each group is the newest result.
                                                val checkResultsListForStage = t2.filter { it.objectJobTypeId == workTypeOnObject.id }.sortedBy { it.date }
                                                stage.lastDate = checkResultsListForStage.lastOrNull()?.date
                                                val checkResultByVerification = checkResultsListForStage.groupBy {
                                                    it.verificationId
                                                }
                                                var notPassed: Int? = null

                                                checkResultByVerification.forEach { (id, checks) ->
                                                    if (id == -1) {
                                                        countPassed++
                                                        checks.forEach {
                                                            if (notPassed == null)
                                                                notPassed = 0
                                                            if (it.resultFlagId === RESULT_CHECK_ID.REMARKS)
                                                                notPassed = notPassed!!.plus(1)
                                                        }
                                                    } else {
                                                        val check = checks.last()
                                                        countPassed++
                                                        if (notPassed == null)
                                                            notPassed = 0
                                                        if (check.resultFlagId === RESULT_CHECK_ID.REMARKS)
                                                            notPassed = notPassed!!.plus(1)
                                                    }
                                                }
                                                stage.remarksCount = notPassed
                                                stage.passedCount = countPassed

                                                // Photo deletion is also flagged when the work type
                                                // itself carries deletePhoto.
                                                stage.deletePhoto = checkResultsListForStage.filter { it.deletePhoto }.isNotEmpty() || workTypeOnObject.deletePhoto
                                                stage.emptyChecks = ArrayList(checkResultsListForStage.filter { it.deletePhoto })

                                            }
                                            stagesList.add(Pair(stage, workTypeOnObject))
                                        }
                                    }
                                }
                            }
                        }
                        // Each stage takes sortOrder and kvol from the kvol row for the same stage
                        // and the selected technology, using 0 for null fields. Stages without
                        // such a row keep their own values.
                        stagesList.forEach { pair ->
                            val localKvol =  kvol.firstOrNull {
                                it.stageId == pair.first.id && it.technologyId == bindingsTechnologies?.first }
                            localKvol?.let {
                                pair.first.sortOrder = it.sortOrder ?: 0
                                pair.first.kvol = it.kvol ?: 0f
                            }
                        }

                        stagesList.sortBy { it.first.sortOrder }

                        // totalStage counts pairs whose work type is flagged or absent.
                        // passedStage counts only stages whose remarksCount is exactly 0, so
                        // untouched (null) stages do not count. Example: remarks null, 0 and 2
                        // give passedStage 1 and remarksCount 2.
                        bindingObject?.totalStage = stagesList.count { it.second?.flag ?: true }
                        bindingObject?.passedStage = stagesList.count { it.first.remarksCount == 0 }
                        bindingObject?.remarksCount = stagesList.sumOf { it.first.remarksCount ?: 0 }

                        // Saves the updated binding, or an empty list when bindingObject is null.
                        // Errors go to onError. The list is returned without waiting for this
                        // write to finish.
                        Single.just(bindingObject).map { database.sppDao().insertBindingsList(
                                arrayListOf<BindingObjectSystem>().apply { bindingObject?.let { add(it) } }) }.await(false,{onError(it)}){}
                        stagesList
            }

    /**
     * The percent is computed from every pair, but the view receives only pairs whose work type is
     * flagged or absent.
     */
    private fun fetchStages() {
     fetchLocalStagesList().await { stagesList ->
         val percent = stagesList.calculatePercent()

         val sourceList = stagesList.filter { it.second?.flag ?: true }
         viewState.showStagesList(sourceList,percent)
         fetchSystemStatus(percent)
     }
    }

    private fun fetchSystemStatus(percent:Int) {
        // Loads the binding for the current system binding (id 0 if there is none) and pairs it
        // with a mutable copy of its status records.
        val query = database.sppDao().getBindingsForId(preferences.currentSystemBinding?.id ?: 0)
                .flatMap { bind ->  database.systemStatusDao().getSystemStatusForSystemObject(bind.id).map { Pair(bind,ArrayList(it))}}
        query.await { bindStatus  ->
            if(bindStatus.second.isEmpty()) {
                // When no status exists yet, a new one is built from the current time, the system
                // title and androidId(). This makes the list non-empty, so maxByOrNull below
                // always finds a record.
                val system = SystemStatus(Calendar.getInstance().timeInMillis,
                        preferences.currentSystemBinding?.title,
                        null,null,androidId(), Calendar.getInstance(),null,null,null,null,null,null,null,null,null,null,false)

                bindStatus.second.add(system)
            }

            // Picks the most recently edited status; a record with no dateEdit is treated as the
            // epoch.
            val systemStatus = bindStatus.second.maxByOrNull { it.dateEdit?.time ?: Date(0) }

            // The status is rewritten and stored only when its percent differs from the new one. A
            // missing title falls back to the system binding's title.
            if(systemStatus == null || systemStatus.percent != percent ) {
               systemStatus?.fillFileds(percent)
               systemStatus?.systemObjId = preferences.currentSystemBinding?.id
               val title = systemStatus?.title
               if(title.isNullOrEmpty())
               systemStatus?.title = preferences.currentSystemBinding?.title

                Single.just(arrayListOf<SystemStatus>().apply { systemStatus?.let { add(it) } }).map {
                    database.systemStatusDao().insertSystemStatusList(arrayListOf<SystemStatus>().apply { systemStatus?.let { add(it) } }) }.await {}
            }
            // The last argument is true when checkTechnologies returns a value for this binding
            // and its technology records.
            viewState.showSystemStatus(bindStatus.first,systemStatus,
                    checkTechnologies(bindingObject?.id ?: 0, bindingsTechnologies?.third) != null)
            // The percent is saved on every fetch, even when the status itself was left unchanged.
            savePercent(percent, bindStatus.first)
        }
    }

    /**
     * Stores the percent for the binding and the selected address object, then reloads the archive
     * so the view shows its updated state.
     */
    private fun savePercent(percent: Int, bindObj: BindingObjectSystem) {
        val addressObject = preferences.object_!!
        savePercentBindingAndArchive(percent,bindObj, addressObject,false,true).await {
            getArchiveForSPP(bindObj.id)
        }
    }


    /**
     * Shows the sync icon according to the result of checkNotSendingData.
     */
    fun checkData() {
       checkNotSendingData().await {
           viewState.showSyncIcon(it)
       }
    }

    /**
     * The steps run in order: the archive is stored first, then bindingObject is set, and its
     * downloadArchive flag decides whether technologies and work types come from archive tables or
     * live tables.
     */
    fun getBindingTechnology() {
        val archiveSingle =
        database.appDao().getArchiveForSPP(preferences.currentSystemBinding?.id ?: 0)
        val query = archiveSingle.map {
            archive = it.firstOrNull()
        }.flatMap {
            database.sppDao().getBindingsForId(preferences.currentSystemBinding?.id ?: 0)
        }.flatMap { sppBinding ->
            val sppList = arrayListOf(sppBinding.id)
            bindingObject = sppBinding
            if(bindingObject?.downloadArchive == true)
                database.archiveDao().getObjectTechnologyArchiveForBinding(sppList).map { list ->
                    list.map {
                        // Archived technology records, and later archived work types through
                        // cloneArchiveToBase, are cloned before they are used.
                        it.clone()
                    }
                }
            else
                database.objectTechnologyDao().getTechnologyForSPPWithTitle(sppList)
        }.flatMap { bindTech ->

            val spp = bindTech.filter { it.inactive != true }
            // If there is exactly one technology record, it is used even when inactive. Otherwise
            // the only active record is used, if exactly one exists. In any other case
            // bindingTechnology is left unchanged. Example: three records with one active select
            // the active one.
            if(bindTech.size == 1)
                bindingObject?.bindingTechnology = bindTech.firstOrNull()
            else if(spp.size == 1)
                bindingObject?.bindingTechnology = spp.firstOrNull()
            val techId = bindingObject?.bindingTechnology?.technologyId ?: 0

            val ids =  bindTech.map { it.id }
            if (bindingObject?.downloadArchive == true)
                database.archiveDao()
                        .getWorkTypesOnObjectArchiveForBinding(bindingObject?.id ?: 0).map { list ->
                        Triple(techId,list.map { it.cloneArchiveToBase() },bindTech)
                    }
            else
                database.worktypesDao()
                        .getWorkTypesOnObjectForBinding(bindingObject?.id ?: 0)
                        .map { Triple(techId,it,bindTech) }
        }

        query.await {
            // For an archived binding, the archive is shown and stages are built directly, with no
            // technology activation and no selection dialog.
            if(archive?.archived == true) {
                viewState.showArchive(archive,bindingObject)
                bindingsTechnologies = it
                fetchStages()
                return@await
            } else {
                bindingsTechnologies = it
                val spp = it.third.filter { spp -> spp.inactive != true }
                // Stages are built when exactly one record is active or when only one record
                // exists at all.
                if ((spp.isNotEmpty() && spp.size <= 1) || it.third.size == 1) {
                    // A sole record that is not explicitly active is marked active and pending
                    // upload, then saved. fetchStages does not wait for this save.
                    if(it.third.size == 1 && it.third[0].inactive != false) {
                        it.third[0].inactive = false
                        it.third[0].upload = true
                        Single.just(it.third[0])
                                .map { spp -> database.objectTechnologyDao().updateBindObjectTech(arrayListOf(spp)) }.await {}

                    }
                    fetchStages()
                } else {
                    // With zero or several active records, all of them are marked inactive in
                    // memory and the user picks one in the dialog.
                    for (sppTechnology in it.third) {
                        sppTechnology.inactive = true
                    }
                    viewState.showTechnologiesDialog(ArrayList(it.third), bindingObject!!)
                }
            }
        }
    }

    /**
     * Marks the given archive record for upload and saves it; the parameter shadows the archive
     * field.
     */
    fun postponeDate(archive : Archive ) {
        Single.just(archive).map {
            archive.upload = true
            database.appDao().updateArchive(arrayListOf(archive))
        }.await {

        }
    }

    /**
     * Turns off archive mode and saves the binding, then deletes its archive rows. After that,
     * getBindingTechnology reloads everything from the live tables.
     */
    fun clearArchive() {
        bindingObject?.downloadArchive = false
        val query = Single.just(bindingObject)
                .map { bindingObj ->
                    database.sppDao().updateBinding(bindingObj!!)
                    database.archiveDao().deleteArchiveForSPP(bindingObj.id)

                }
        query.await {
             getBindingTechnology()
        }
    }
}

/*
 * Drives the regulations screen: it lists generated documents of the chosen type for the current
 * object and builds new document files from check results, system bindings and indicators.
 * Database queries run as Rx Singles and finish through await, which hands results to the view.
 * checkRemarks fills the shared list of unresolved checks, and openStage fills listIndicators and
 * then calls generateWordDoc. That call goes to generateDoc or generateActOfCity, and both save a
 * GeneratedDoc row per file and reload the list through selectDocType. If generation runs before
 * those two steps, it uses an empty check list and null indicators.
 */
package com.belderex.technicalsupervision.ui.fragments.regulations

import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.GeneratedDoc
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.ModifyPlan
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.data.SignObject
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.generateFiles
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.date.longToDateWithoutTime
import com.belderex.technicalsupervision.ext.text.isCheckBox
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4

import java.util.Calendar

import moxy.InjectViewState

@InjectViewState
class RegulationsPresenter : BasePresenterImpl<RegulationsView>() {
    val END = "{#END}"
    val START = "{#START}"

    private var pageNumber: Int? = null

    fun updatePageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }
    val preferences: Preferences by PreferencesProvider()
    /**
     * Remembers whether the share menu is open so shareClick can toggle it, while each specific
     * share action closes it.
     */
    private var visibleShareMenu: Boolean = false
    /**
     * Taken from Moxy's viewState, so commands go to the view state and not to one view instance.
     */
    override val view: RegulationsView = viewState
    fun shareClick() {
        showShare(!visibleShareMenu)
    }


    fun shareYourself() {
        showShare(false)
    }

    fun shareContractor() {
        showShare(false)
    }

    fun sharePdf() {
        showShare(false)
    }

    fun shareWord() {
        showShare(false)
    }

    /**
     * Fetches check results and work types for the current object that have no photo, zips them
     * into one pair and sends it to the view; with no object set, id 0 is queried.
     */
    fun checkObjectWithoutPhoto() {
        Single.zip(
                database.checkResultDao().getCheckResultForObjectWithoutPhoto(preferences.object_?.id ?: 0),
                database.worktypesDao().getWorkTypesOnObjectForObjectWithoutPhoto(preferences.object_?.id ?: 0),
                BiFunction { checkMasterList: List<CheckResult>, workTypeList: List<WorkTypeOnObject> ->
                    Pair(checkMasterList, workTypeList)
                }
            ).await(
            false,
            onError = {
            },
            onSuccess = {
                view.showEmptyCheckResults(it)
            }
        )
    }

    /**
     * Same check scoped to the current system binding: it loads that binding (id 0 if none is
     * set), and the first binding found supplies the contractor, system and object ids for the
     * photo-less query, with null ids read as 0.
     */
    fun checkSPPWithoutPhoto() {

        val bindings = database.sppDao().getBindingsForId(arrayListOf(preferences.currentSystemBinding?.id ?: 0))

        bindings.flatMap {
                if (it.isNotEmpty()) {
                    val first = it.first()
                    database.checkResultDao().getCheckResultForSPPWithoutPhoto(
                        first.contractorId ?: 0,
                        first.systemId ?: 0,
                        first.objectId ?: 0
                    )

                } else {
                    // With no binding found, an empty list is emitted so the view still receives a
                    // result, paired with an empty work type list.
                    Single.just(arrayListOf())
                }
            }.await(
            false,
            onError = {

            },
            onSuccess = {
                view.showEmptyCheckResults(Pair(it, arrayListOf()))
            }
        )
    }

    /**
     * The type the list currently shows; generation reloads the list only when it produces this
     * same type.
     */
    var selectedDocumentType = RegulationDocumentType.ACT_OF_VIOLATION

    val database: TechnicalSupervisionDatabase by DatabaseProvider()

    /**
     * Stores the type, then loads that type's generated docs for the current object and groups
     * them by creation day written with dots. For example, two docs made on one day and one made
     * the next day give two groups of two and one, in the order the days first appear in the query
     * result.
     */
    fun selectDocType(type: RegulationDocumentType) {
        selectedDocumentType = type
       database.appDao().getGeneratedDocWithType(selectedDocumentType.id, preferences.object_?.id ?: 0).map { generatedDocs ->
               // documents grouped by creation date, dates in first-seen order
               val result = arrayListOf<Pair<String, ArrayList<GeneratedDoc>>>()
               val listDate = arrayListOf<String>()
               generatedDocs.forEach {
                   // The contains check keeps each date once and keeps first-seen order, so group
                   // order follows the DAO's order.
                   if (!listDate.contains(it.date.timeInMillis.longToDateWithoutTime("."))) {
                       listDate.add(it.date.timeInMillis.longToDateWithoutTime("."))
                   }
               }
               listDate.forEach {
                   val list = arrayListOf<GeneratedDoc>()
                   // Each doc matches exactly one date string, so it ends up in exactly one group.
                   generatedDocs.forEach { itgenerate ->
                       if (it == itgenerate.date.timeInMillis.longToDateWithoutTime(".")) {
                           list.add(itgenerate)
                       }
                   }

                   result.add(Pair(it, list))
               }
                result
           }.await(
           false,
           onError = {
             onError(it)
           },
           onSuccess = {
               view.showRegulationList(it, selectedDocumentType)
           }
       )
    }


    /**
     * The view receives the stored path with .html appended, together with the doc itself.
     */
    fun onItemClick(item: GeneratedDoc) {
        view.showHtml("${item.path}.html", item)
    }

    private fun showShare(visibility: Boolean) {
        visibleShareMenu = visibility
        view.showShareView(visibility)
    }

    /**
     * Unresolved checks with their photos, set by checkRemarks; generateDoc builds its files from
     * it, so it stays empty until checkRemarks succeeds.
     */
    var list: ArrayList<Pair<CheckResult, List<PhotoCheck>>> = arrayListOf()
    /**
     * Indicator rows prepared by openStage and passed to every generateFiles call; null until
     * openStage succeeds.
     */
    var listIndicators: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>? = null


    val END_BLOCK= "{#END_BLOCK}"

    /**
     * Builds a single document for the current system binding with an empty check list, so only
     * the binding, dates, signers and indicators feed the file, then saves a row for it.
     * currentSystemBinding and its id must be set, or the !! throws before any query starts, and
     * object_ must be set when the row is built.
     */
    fun generateActOfCity(path: String, startDate: Calendar?, deadlineDate: Calendar?, type: RegulationDocumentType, signers: ArrayList<SignObject>) {
        val binding = database.sppDao().getBindingsForId(preferences.currentSystemBinding!!.id!!).map {
            val result  = arrayListOf<Pair<CheckResult, List<PhotoCheck>>>()
            // Text reported through this OnShowError callback is ignored.
            val fileName = generateFiles(result, it, it.contractorTitle, path, startDate, deadlineDate, type, it.systemTitle ?: "",object : OnShowError {
                override fun onShowText(text: String) {

                }
            }, signers, listIndicators)
            // The row stores the file path, type, creation time, start date and the binding's
            // contractor, contract, system and id, so selectDocType can list it under its day.
            database.appDao().insertGenerateDoc(
                arrayListOf(
                    GeneratedDoc(
                        id = 0,
                        path = fileName,
                        type = type.id,
                        date = Calendar.getInstance(),
                        title = "",
                        contractor = it.contractorTitle,
                        dateAct = startDate,
                        objectId = preferences.object_!!.id,
                        dogovor = it.dogovor,
                            system = it.systemTitle,
                        objectSystemId = it.id
                    )
                )
            )
        }


        // The list reloads only if the screen is showing the type that was just generated.
        binding.await(
            onSuccess = {
                if (type == selectedDocumentType) {
                    selectDocType(type)
                }
            }
        )
    }
    /**
     * ACT_OF_CITY is built from the single current system binding, and every other type is built
     * per contractor and system of the object.
     */
    fun generateWordDoc(path: String, startDate: Calendar?, deadlineDate: Calendar?, type: RegulationDocumentType, signers: ArrayList<SignObject>) {
        if (type != RegulationDocumentType.ACT_OF_CITY) {
            generateDoc(path, startDate, deadlineDate, type, signers)
        } else {
            generateActOfCity(path, startDate, deadlineDate, type, signers)
        }
    }

    /**
     * For each stage, joins the current binding's indicator plans with indicators and indicator
     * stages, then overrides fact and percent from the latest accepted fact. The result replaces
     * listIndicators and starts generation. The four queries run again for every stage, and rows
     * from all stages are merged in one list.
     */
    fun openStage(listStage: ArrayList<Stage>, path: String, startDate: Calendar?, deadlineDate: Calendar?, type: RegulationDocumentType, signers: ArrayList<SignObject>) {
        Single.just(listStage)
            .flattenAsFlowable { it }.flatMap { stage ->
                Single.zip(
                    database.indicatorPlanDao().getIndicatorPlanForObjectSystem(preferences.currentSystemBinding?.id ?: 0),
                    database.appDao().getIndicator(),
                    database.appDao().getIndicatorStage(),
                    database.appDao().getModifyPlan(),
                    Function4<List<IndicatorPlan>, List<Indicator>, List<IndicatorStage>, List<ModifyPlan>, ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>>
                    { t1, t2, t3, t4 ->
                        val result = arrayListOf<Triple<IndicatorPlan, Indicator, IndicatorStage>>()

                        // Indicator stages linked to this stage; a null stageIds list counts as
                        // not linked.
                        val list = t3.filter { it.stageIds?.contains(stage.id) ?: false }
                        val listIndicatorPlan = arrayListOf<IndicatorPlan>()
                        // A plan belongs to an indicator stage when its stageIndicatorsId equals
                        // that stage's id; a plan whose indicator is not found is left out of the
                        // result.
                        list.forEach {indicatorStage ->
                            t1.forEach { indicatorPlan ->
                                if (indicatorStage.id == indicatorPlan.stageIndicatorsId) {
                                    listIndicatorPlan.add(indicatorPlan)
                                    val indicator = t2.find { indicator: Indicator -> indicator.id == indicatorStage.indicatorId }
                                    indicator?.let { indicator ->
                                        indicatorPlan.factValue = indicatorPlan.fact?.toString()?:""
                                        result.add(Triple(indicatorPlan, indicator, indicatorStage))
                                    }
                                }
                            }
                        }
                        result
                    }
                ).toFlowable()
            }
                .flatMapIterable { it }

                .flatMap { triple ->
                    database.acceptFactDao().getLastAcceptFactForIndicator(triple.first.id)
                        .map {
                            // With no accepted fact, the plan keeps its own values.
                            if (it.isEmpty()) return@map triple
                            // the accepted fact with the highest id is the latest one
                            val acceptFact = it.maxBy { it.id }!!
                            // With both a fact and a plan, checkbox units turn the fact into 100
                            // or 0 and use it as the percent. Other units use fact / plan * 100,
                            // truncated and capped at 100: fact 45 of plan 60 gives 75, and fact
                            // 90 of plan 60 gives 100. A plan of 0 gives Infinity, which is capped
                            // to 100 for a positive fact, while 0 / 0 is NaN and gives 0.
                            if (acceptFact.fact != null && triple.first.plan != null ) {
                                if (triple.second.unit.isCheckBox()) acceptFact.fact = if (acceptFact.fact == 100f) 100f else 0f
                                triple.first.factValue = acceptFact.fact!!.toString()
                                triple.first.lastFact = acceptFact.fact!!
                                triple.first.fact = acceptFact.fact!!
                                val percent = if (triple.second.unit.isCheckBox()) {
                                    if (triple.first.fact == 100f) 100 else 0
                                } else {
                                    if ((acceptFact.fact!! / triple.first.plan!!*100).toInt()>100) 100
                                else ((acceptFact.fact!! / triple.first.plan!!* 100).toInt())
                                }
                                triple.first.percent = percent

                            }
                            // A checkbox indicator with no plan still takes the accepted fact as
                            // 100 or 0, and a null fact becomes 0 here because it does not equal
                            // 100.
                            if (triple.first.plan == null && triple.second.unit.isCheckBox()) {
                                acceptFact.fact = if (acceptFact.fact == 100f) 100f else 0f
                                triple.first.factValue = acceptFact.fact!!.toString()
                                triple.first.lastFact = acceptFact.fact!!
                                triple.first.fact = acceptFact.fact!!
                                val percent = if (triple.first.fact == 100f) 100 else 0
                                triple.first.percent = percent
                            }
                            // The plan inside the triple is changed in place, and the same triple
                            // is emitted for collection.
                            triple
                        }
                        .toFlowable()
                }
                .toList().await(
           false,
           onError = {

           },
           onSuccess = {
               listIndicators = ArrayList(it)
               generateWordDoc(path, startDate, deadlineDate, type, signers)
           }
        )
    }


    /**
     * Finds unresolved remarks for the current object, which must be set. For each generatedId
     * only the check with the latest modified value counts, paired with photos whose
     * verificationResult equals that id, and it is dropped when its flag is SUCCESS or FIXED.
     */
    fun checkRemarks() {
        Single.zip(
                database.checkResultDao().getCheckResultOrderedBySystem(preferences.object_!!.id),
                database.photoCheckDao().getPhotoCheck(),
                BiFunction { checkList: List<CheckResult>, photoCheckList: List<PhotoCheck> ->
                    // keep only the latest modified check of each generated id
                    val listCheck = arrayListOf<CheckResult>()
                    // Grouping by generatedId means that a failed check later re-recorded as FIXED
                    // under the same id no longer shows up, because only the newest record is
                    // judged.
                    checkList.groupBy { it.generatedId }.forEach { (_, list) ->
                        val maxCheck = list.maxBy { it.modified }!!
                        listCheck.add(maxCheck)
                    }
                    val resultList = arrayListOf<Pair<CheckResult, List<PhotoCheck>>>()
                    for (it in listCheck) {
                        val listPhoto = photoCheckList.filter { photoCheck ->
                            it.generatedId == photoCheck.verificationResult
                        }
                        if (it.resultFlagId != RESULT_CHECK_ID.SUCCESS && it.resultFlagId != RESULT_CHECK_ID.FIXED)
                            resultList.add(Pair(it, ArrayList(listPhoto)))
                    }
                    resultList
                }
            ).await(
            false,
            onError = {
                view.hideProgressIndicator()
                view.showMessage(it.localizedMessage)
            },
            onSuccess = {
                list = it
                if (list.isEmpty()) {
                    // With no remarks the view shows the empty dialog; otherwise the photo-less
                    // check runs next.
                    viewState.showEmptyDialog()
                } else {
                    checkObjectWithoutPhoto()
                }
            }
        )

    }
    /**
     * Generates one file per contractor and system of the current object from list. Contractors
     * are collected in first-seen order, the checks are filtered to each contractor's systems and
     * grouped by systemId, and each file that is produced gets a GeneratedDoc row.
     */
    fun generateDoc(path: String, startDate: Calendar?, deadlineDate: Calendar?, type: RegulationDocumentType, signers: ArrayList<SignObject>) {
        val binding = database.sppDao().getBindingsForObject( preferences.object_!!.id).map {
            val contractorId = arrayListOf<Int>()
            val contractorTitle = arrayListOf<String?>()
            // contractorId and contractorTitle stay index-aligned; bindings with a null
            // contractorId are skipped.
            it.forEach { binding ->
                if (!contractorId.contains(binding.contractorId)) {
                    binding.contractorId?.let { it1 ->
                        contractorId.add(it1)
                        contractorTitle.add(binding.contractorTitle)
                    }
                }
            }
            contractorId.forEachIndexed { index, contId ->
                val list2 = it.filter { it.contractorId == contId }
                // list2 always holds the binding that contId came from, so first() has an element.
                val first = list2.first()
                val filterCheckResult = arrayListOf<Pair<CheckResult, List<PhotoCheck>>>()
                // A check is kept when its systemId equals a binding's systemId (null read as 0)
                // and its contractor is contId; a check that matches several bindings is added
                // several times.
                list.forEach { itCheckResult ->
                    list2.forEach { itBindingObjectSystem ->
                        if (itCheckResult.first.systemId == (itBindingObjectSystem.systemId ?: 0) && itCheckResult.first.contractorId == contId) {
                            filterCheckResult.add(itCheckResult)
                        }
                    }
                }
                // distinct drops the repeats added above, and grouping then gives one entry per
                // system.
                val hm = filterCheckResult.distinct().groupBy { it.first.systemId }
                if (hm.isEmpty()) view.writeToLog("ничего нет")
                hm.keys.forEach { systemId ->
                    if (filterCheckResult.isNotEmpty()) {
                        runOnMainLooper { view.writeToLog("генерация файла для системы$systemId") }

                        // One file is made for each system of the contractor, from the binding
                        // that matches systemId, or from the first binding if none matches.
                        val systemBinding = list2.firstOrNull { (it.systemId ?: 0) == systemId } ?: first
                        // Each system group becomes its own file, named by generateFiles from the
                        // checks, binding, contractor title, dates, type and signers.
                        val fileName = generateFiles(
                            ArrayList(hm[systemId]!!), systemBinding, contractorTitle[index], path, startDate, deadlineDate, type,
                            list2.firstOrNull { (it.systemId ?: 0) == systemId }?.systemTitle ?: "",
                            object : OnShowError {
                                override fun onShowText(text: String) {
                                }

                            }, signers, listIndicators
                        )
                        // An empty file name means generation failed: it is logged and no row is
                        // saved.
                        if (fileName.isEmpty()) {
                            runOnMainLooper { view.writeToLog("генерация файла для системы" + systemId + " не удалась") }
                        } else {
                            // The saved row takes its contract, system title and id from the same
                            // binding.
                            database.appDao().insertGenerateDoc(
                                arrayListOf(
                                    GeneratedDoc(
                                        id = 0,
                                        path = fileName,
                                        type = type.id,
                                        date = Calendar.getInstance(),
                                        title = "",
                                        contractor = contractorTitle[index],
                                        dateAct = startDate,
                                        objectId = preferences.object_!!.id,
                                        dogovor = systemBinding.dogovor,
                                        system = systemBinding.systemTitle ?: "",
                                        objectSystemId = systemBinding.id
                                        )
                                )
                            )
                        }
                    }
                }
            }
        }
        // On failure the message is logged and the progress indicator hidden; on success the list
        // reloads if this type is on screen.
        binding.await(
            false,
            onError = {
                view.writeToLog(it.localizedMessage)
                runOnMainLooper {
                view.hideProgressIndicator()
                }
            },
            onSuccess = {
                if (type == selectedDocumentType) {
                    selectDocType(type)
                }
            }
        )
    }

    /**
     * Reads the signers stored in the document at path and passes them to the view; any error is
     * dropped.
     */
    fun getSignersFromDoc(path: String) {
        Single.just(path)
               .map {
                   com.belderex.technicalsupervision.ext.getSigners(it)
               }.await(
           false,
           onError = {

           },
           onSuccess = {
               viewState.showSigners(it)
           }
        )
    }

}

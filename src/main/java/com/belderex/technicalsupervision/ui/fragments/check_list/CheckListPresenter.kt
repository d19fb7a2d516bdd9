/*
 * Builds the checklist screen for one stage and records what the user does with each check.
 * fetchCheckList loads checks, photos, check results and photo results together, pairs each check
 * with its newest result and matching photos as a Triple, sorts them and passes them to the view.
 * It then starts fetchPercentValue, which turns indicator plans and their latest accepted facts
 * into percentages and stores the average on workTypeOnObject. The button handlers either navigate
 * with a check's Triple or write a result or placeholder photo results, then post
 * UpdateCompleteEvent. stage must be assigned before any path that reads it, and workTypeOnObject
 * and isArchive change what is loaded.
 */
package com.belderex.technicalsupervision.ui.fragments.check_list

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.Highlight
import com.belderex.technicalsupervision.data.INDICATOR_TYPE
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO
import com.belderex.technicalsupervision.data.PHOTO_TYPE
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.data.copyRecursively
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.date.longToDateWithoutTime
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ext.text.generateId
import com.belderex.technicalsupervision.ext.text.isCheckBox
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import io.reactivex.Single

import java.io.File
import java.util.Calendar

import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

/**
 * Moxy presenter. Every view call goes through viewState, so the commands reach the view that is
 * attached when they are issued.
 */
@InjectViewState
class CheckListPresenter : BasePresenterImpl<CheckListView>() {

    /**
     * Shared source of the current user, object, contractor and system binding. The save methods
     * also write lastChanges and object_ back to it.
     */
    val preferences: Preferences by PreferencesProvider()
    internal val database: TechnicalSupervisionDatabase by DatabaseProvider()
    /**
     * Same object as viewState, exposed to the base presenter as its view.
     */
    override val view: CheckListView = viewState


    /**
     * When null, saved results and reloads use -1 as the job type id, and fetchPercentValue stores
     * no percent.
     */
    var workTypeOnObject: WorkTypeOnObject? = null
    /**
     * When true, fetchCheckList keeps only checks with userCheck == -1, and fetchPercentValue
     * reads archived plans and writes nothing back.
     */
    var isArchive: Boolean? = null
    /**
     * Read by saveWithoutPhoto's reload, noViolationButtonClick, the fetchCheckList success path,
     * showNewViolationFragment and createPhotoCheck, so it must be set before any of these runs.
     */
    lateinit var stage: Stage
    lateinit var title: String

    /**
     * Passes the tapped check straight to the view, with no database access.
     */
    fun onSelectItemClick(selectedItem: Triple<Check, ArrayList<Photo>, List<PhotoCheck>>?) {
        viewState.updateSelectedItem(selectedItem)
    }

    /**
     * Opens the full-size URL of the first photo marked isCorrect == true. Nothing happens when
     * the item, such a photo or its URL is missing.
     */
    fun onHowToButtonClick(item: Triple<Check, List<Photo>, List<PhotoCheck>>?) {
        //показываем фотографию образец
        item?.let {
            it.second.firstOrNull { ph -> ph.isCorrect == true }?.fullUrl?.let {
                    url ->
                navigator.showZoomPhotoActivity(url)
            }
        }
    }

    /**
     * Writes a SUCCESS result for the check, using its description as the comment and no deadline.
     * The result is built only when the item, its title and the current user are all non-null.
     * Otherwise no row is inserted, but the last-change stamp and address update still run and the
     * list still reloads.
     */
    fun saveWithoutPhoto(item: Triple<Check, List<Photo>, List<PhotoCheck>>?, stageId: Int) {
        // One timestamp serves as the result date, the dateKey and the lastChanges text, so all
        // three agree.
        val time = Calendar.getInstance()
        var checkResult: CheckResult? = null
        item?.let {
            item.first.title?.let {
                preferences.currentUser?.let { currentUser ->
                    checkResult = CheckResult(
                        title = item.first.title!!,
                        date = time,
                        resultFlagId = RESULT_CHECK_ID.SUCCESS,
                        verificationId = item.first.id,
                        comment = item.first.description ?: "",
                        deadline = null,
                        eliminationDate = null,
                        systemId = preferences.currentSystemObjectId,
                        generatedId = generateId(),
                        mobileId = androidId(),
                        modified = Calendar.getInstance(),
                        rskrUser = preferences.currentUser!!.rskrid,
                        deletePhoto = false,
                        upload = true,
                        contractorId = preferences.contractorId,
                        verifiedById = preferences.currentUser!!.id,
                        objectJobTypeId = workTypeOnObject?.id ?: -1,
                        objectId = preferences.object_?.id,
                        deleted = false,
                        dateKey = time.timeInMillis.longToDateWithoutTime(
                            "/"
                        )
                    )
                }
            }
        }
        // The writes run inside map, so they happen only when await subscribes; onSuccess comes
        // after all of them.
        Single.just(0).map {
            checkResult?.let { it1 ->
                database.checkResultDao().insertCheckResult(it1)
            }
            // Stamp format is "formatted time / user title", with an empty title when there is no
            // user.
            preferences.lastChanges =
                "${time.timeInMillis.longToDate()} / ${preferences.currentUser?.title ?: ""}"
            // The object is taken from preferences, given a new lastChangeDate, stored back, and
            // then saved in the address table.
            val address = preferences.object_
            address?.lastChangeDate = Calendar.getInstance()
            preferences.object_ = address
            address?.let { database.addressDao().updateAddress(it) }
        }.await(
            onSuccess = {
                EventBus.getDefault().post(UpdateCompleteEvent())

                fetchCheckList(
                    stageId,
                    workTypeId = workTypeOnObject?.id ?: -1,
                    stageType = this@CheckListPresenter.stage.stageType
                )
            }
        )
    }

    /**
     * The view shows a confirmation dialog first; saving happens later through saveWithoutPhoto.
     */
    fun noViolationButtonClick(item: Triple<Check, List<Photo>, List<PhotoCheck>>?) {
        viewState.showWarningDialog(item, stage)
    }

    /**
     * Opens photo capture in FIXED mode. Only the violation photos (isCorrect == false) go in as
     * before-photos, together with every existing photo result. Throws if item is null.
     */
    fun onEliminatedButtonClick(item: Triple<Check, List<Photo>, List<PhotoCheck>>?) {

        navigator.showPhotoCaptureFragment(
            RESULT_CHECK_ID.FIXED,
            ArrayList(item!!.second.filter { photo -> photo.isCorrect == false }),
            ArrayList(item.third),
            item.first,
            workTypeOnObject,
            NAVIGATION_TO_PHOTO.FROM_CHECK,
            stage
        )
    }

    /**
     * Lists the issue photos of the check; a null item does nothing.
     */
    fun onMoreViolationButtonClick(item: Triple<Check, List<Photo>, List<PhotoCheck>>?) {

        item?.let {
            navigator.showIssuePhotosFragment(item.first, workTypeOnObject)
        }
    }

    /**
     * Opens before/after comparison for the check's photos; a null item does nothing.
     */
    fun onMoreFixViolationButtonClick(item: Triple<Check, ArrayList<Photo>, List<PhotoCheck>>?) {

        item?.let {
            navigator.showPhotoCompareFragment(
                NAVIGATION_TO_PHOTO.FROM_CHECK,
                item.first,
                item.second,
                workTypeOnObject
            )
        }
    }

    /**
     * Sets resultId on the shared Check object itself, so every holder of that instance sees
     * REMARKS before the dialog opens.
     */
    fun commitViolationButtonClick(item: Triple<Check, List<Photo>, List<PhotoCheck>>?) {
        item?.let {
            it.first.resultId = RESULT_CHECK_ID.REMARKS
        }
        viewState.showRemarkWithoutPhoto(Triple(item!!.first, item.second, item.third), stage)
    }

    /**
     * Runs four queries at once: the stage's checks, and all photos, check results and photo
     * results. The matching is done in memory in the zip function.
     */
    fun fetchCheckList(stageId: Int, workTypeId: Int?, stageType: STAGE_TYPE) {
        Single.zip(
            database.appDao().getCheckForStage(stageId),
            database.appDao().getPhoto(),
            database.checkResultDao().getCheckResult(),
            database.photoCheckDao().getPhotoCheck(),
            { checks, iPhoto, iCheckResult, photosCheckResult ->
                val result: ArrayList<Triple<Check, ArrayList<Photo>, List<PhotoCheck>>> =
                    arrayListOf()

                // In archive mode only checks with userCheck == -1 remain; otherwise every check
                // of the stage is processed.
                checks.filter { !(this.isArchive == true && it.userCheck != -1) }.forEach { item ->

                    val checkResult = if (item.userCheck == -1) {
                        // A check with userCheck == -1 has no catalog id, so its results are found
                        // by generatedId == the check's mobileId. Catalog checks are found by
                        // verificationId instead (the second when).
                        when (stageType) {
                            // For this stage type a result must also belong to the current object
                            // and contractor; this throws if preferences hold no object.
                            STAGE_TYPE.WITHOUT_WORKTYPE_RECORD -> {
                                iCheckResult.filter { check ->
                                    check.generatedId == item.mobileId
                                            && check.objectId == preferences.object_!!.id
                                            && check.contractorId == preferences.contractorId
                                            && check.objectJobTypeId == workTypeId
                                }
                            }
                            else -> {
                                // Other stage types match only on the id and the job type.
                                iCheckResult.filter { check ->
                                    check.generatedId == item.mobileId
                                            && check.objectJobTypeId == workTypeId
                                }
                            }
                        }
                    } else {
                        // Catalog checks match results on verificationId == check id, with the
                        // same stage-type rules as above.
                        when (stageType) {
                            STAGE_TYPE.WITHOUT_WORKTYPE_RECORD -> {
                                iCheckResult.filter { check ->
                                    check.verificationId == item.id
                                            && check.objectId == preferences.object_!!.id
                                            && check.contractorId == preferences.contractorId
                                            && check.objectJobTypeId == workTypeId
                                }
                            }
                            else -> {
                                iCheckResult.filter { check ->
                                    check.verificationId == item.id
                                            && check.objectJobTypeId == workTypeId
                                }
                            }
                        }
                    }
                    // Copies the check id onto its in-memory results, so the Check built from the
                    // newest result carries the list item's id.
                    if (item.userCheck == -1) {
                        checkResult.forEach { result ->
                            //присваиваем id
                            result.verificationId = item.id
                        }
                    }
                    // When several results match, the one with the latest modified time is shown.
                    if (checkResult.isNotEmpty()) {
                        checkResult.maxByOrNull { check ->
                            check.modified
                        }?.let { result ->
                            val photos = ArrayList<Photo>()
                            var photoCheckResult = ArrayList<PhotoCheck>()
                            // violationDate comes from the deadline for REMARKS and from the
                            // elimination date for FIXED. Any other flag, or a missing date, gives
                            // 0.
                            val time = when (result.resultFlagId) {
                                RESULT_CHECK_ID.REMARKS -> {
                                    result.deadline?.timeInMillis ?: 0
                                }
                                RESULT_CHECK_ID.FIXED -> {
                                    result.eliminationDate?.timeInMillis ?: 0
                                }
                                else -> {
                                    0
                                }
                            }
                            // A SUCCESS result keeps the catalog title, description and
                            // prescription. Other results show the result's title and use its
                            // comment for both description and prescription. Both mobile ids take
                            // the result's generatedId.
                            val checkLocal = Check(
                                id = result.verificationId,
                                title = when (result.resultFlagId) {
                                    RESULT_CHECK_ID.SUCCESS -> item.title
                                    else -> result.title
                                },
                                description = when (result.resultFlagId) {
                                    RESULT_CHECK_ID.SUCCESS -> item.description
                                    else -> result.comment
                                },
                                prescription = when (result.resultFlagId) {
                                    RESULT_CHECK_ID.SUCCESS -> item.prescription
                                    else -> result.comment
                                },
                                methodLink = item.methodLink,
                                mobileId = result.generatedId,
                                modified = item.modified,
                                userCheck = item.userCheck,
                                localMobileId = result.generatedId,
                                sortOrder = item.sortOrder,
                                null,
                                stageId = item.stageId,
                                deleted = false
                            ).apply {
                                this.violationDate = time
                                this.resultId = result.resultFlagId
                            }
                            // Collects photo results from every matched result, not only the
                            // newest, by verificationResult == generatedId.
                            checkResult.forEach {
                                val listPhotoCheckResult: List<PhotoCheck> =
                                    photosCheckResult.filter { p ->
                                        p.verificationResult == it.generatedId
                                    }
                                photoCheckResult.addAll(listPhotoCheckResult)
                            }
                            // A null before-id becomes "" so the string comparisons below have a
                            // value to compare.
                            photoCheckResult.forEach { check ->
                                if (check.verificationPhotoBeforeId == null) {
                                    check.verificationPhotoBeforeId = ""
                                }
                            }
                            // Catalog photos linked to this check. A null verificationId is
                            // replaced with Int.MAX_VALUE so it does not match a normal id.
                            iPhoto.forEach { photo ->
                                if (item.id == (photo.verificationId ?: Int.MAX_VALUE)) {
                                    photos.add(photo)
                                }
                            }
                            // A user check has no catalog photos. Each photo result that points at
                            // its localMobileId becomes a violation Photo with id -1, and its file
                            // fields are then moved to the last photo in that result chain.
                            if (item.userCheck == -1) {
                                photoCheckResult.filter { pr ->
                                    pr.verificationPhotoBeforeId == item.localMobileId
                                }.forEach { p ->
                                    var photo = Photo(
                                        -1,
                                        "",
                                        0,
                                        "",
                                        mainPhoto = p.mainPhoto,
                                        isCorrect = false,
                                        isEntrance = true,
                                        isFloor = true,
                                        isFlat = true,
                                        modified = p.modified,
                                        hasFile = true,
                                        devicePhotoId = p.extPhotoId,
                                        fileData = p.fileData,
                                        fileType = File(p.fullUrl).extension,
                                        deleted = false
                                    )
                                    photo = getLastElement(photoCheckResult, photo)
                                    photos.add(photo)
                                }
                            } else {
                                // For catalog checks, placeholder photos from the results are
                                // added only when there are no violation photos or the result is
                                // REMARKS. distinct drops repeated photo results.
                                if (photos.filter { !it.isCorrect!! }
                                        .isEmpty() || checkLocal.resultId == RESULT_CHECK_ID.REMARKS) {
                                    photoCheckResult.filter { pr ->
                                        pr.verificationPhotoBeforeId == item.localMobileId
                                    }.distinct().forEach { p ->
                                        val photo = Photo(
                                            -1,
                                            "",
                                            0,
                                            "",
                                            mainPhoto = p.mainPhoto,
                                            isCorrect = false,
                                            isEntrance = true,
                                            isFloor = true,
                                            isFlat = true,
                                            modified = p.modified,
                                            hasFile = true,
                                            devicePhotoId = p.extPhotoId,
                                            fileData = p.fileData,
                                            fileType = File(p.fullUrl).extension,
                                            deleted = false
                                        )
                                        photos.add(photo)
                                    }
                                }
                                // Gives each violation photo the file data of the last photo
                                // reached through the before-id chain.
                                photos.filter { !it.isCorrect!! }.forEach { photo ->
                                    getLastElement(photoCheckResult, photo).apply {
                                        photo.fileData = this.fileData
                                        photo.fileType = this.fileType
                                        photo.devicePhotoId = this.devicePhotoId
                                    }
                                }
                            }

                            if (photoCheckResult.isEmpty()) {
                                photoCheckResult = ArrayList()
                            }

                            // Copies photos into a new ArrayList; each Triple holds the check, its
                            // photos and its photo results.
                            Triple(checkLocal, ArrayList(photos), photoCheckResult)
                        }?.let { check -> result.add(check) }
                    } else {
                        // No result: a catalog check is shown with its catalog photos and no photo
                        // results. A user check with no results is not added.
                        val photos = ArrayList<Photo>()
                        iPhoto.forEach { photo ->
                            if (item.id == photo.verificationId) {
                                photos.add(photo)
                            }
                        }
                        if (item.userCheck != -1)
                            result.add(
                                Triple(
                                    item, ArrayList(photos), ArrayList()
                                )
                            )
                    }
                    // The sort runs after every check inside the loop, and its last run decides
                    // the order. Rows are ordered by sortOrder with nulls last, e.g. 3, null, 1
                    // becomes 1, 3, null.
                    result.sortWith(compareBy(nullsLast(naturalOrder())) { it.first.sortOrder })
                }
                result
            }
        ).await(
            false,
            onSuccess = { checkList ->
                viewState.showCheckList(ArrayList(checkList))
                fetchPercentValue(stage)
            },
            onError = { error ->
                onError(error)
            }
        )
    }

    /**
     * Matches plans to the stage's indicators, sets each plan's percent from the latest accepted
     * fact, then shows the average and, outside the archive, stores it on workTypeOnObject.
     */
    private fun fetchPercentValue(stage: Stage) {
        val planSource =
            if (isArchive == true) {
                // With no system binding, id 0 is queried. Archived plans pass through clone()
                // before they are used below.
                database.archiveDao().getIndicatorPlanArchiveForBinding(preferences.currentSystemBinding?.id ?: 0).map { list -> list.map{ it.clone() } }
            } else {
                database.indicatorPlanDao().getIndicatorPlanForObjectSystem(preferences.currentSystemBinding?.id ?: 0)
            }

        Single.zip(
            planSource,
            database.appDao().getIndicator(),
            database.appDao().getIndicatorStage(),
            database.appDao().getModifyPlanWithObject(preferences.object_?.id ?: 0),
            { plans, indicator, indicatorsStage, ignore ->
                val listPair = ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>()

                // Picks the indicator stages whose stageIds include this stage. Each of their
                // plans, together with its indicator, becomes a (plan, indicator, indicator stage)
                // triple. Inside the loop, stage names the indicator stage, not the parameter.
                indicatorsStage.filter { it.stageIds?.contains(stage.id) ?: false }.forEach { stage ->
                    plans.filter { plan -> plan.stageIndicatorsId == stage.id }.forEach { plan ->
                        indicator.find { it.id == stage.indicatorId }?.let {
                            // factValue is the fact as text, or "" when the fact is null.
                            plan.factValue = plan.fact?.toString() ?: ""
                            listPair.add(
                                Triple(
                                    plan,
                                    it,
                                    stage
                                )
                            )
                        }
                    }
                }
                listPair
            }
        ).flattenAsFlowable { list ->
            list
        }.flatMap { itemPlan ->
            database.acceptFactDao().getLastAcceptFactForIndicator(itemPlan.first.id).map { list ->
                if (list.isNotEmpty()) {
                    // The accepted fact with the highest id counts as the latest. With no accepted
                    // facts the plan keeps its current percent.
                    val item = list.maxByOrNull { it.id }!!
                    // For checkbox units any value other than 100 is treated as 0.
                    if (itemPlan.second.unit.isCheckBox()) {
                        item.fact = if (item.fact == 100f) 100f else 0f
                    }
                    when {
                        // The first matching branch decides. Not-in-percent gives 0, checkbox
                        // gives 100 or 0, and a non-zero plan gives the ratio truncated toward
                        // zero, e.g. fact 45, plan 60 gives 75, and fact 7, plan 3 gives 233.
                        // Anything else gives 0.
                        itemPlan.third.indicatorType == INDICATOR_TYPE.NOT_USING_IN_PERCENT -> {
                            itemPlan.first.percent = 0
                        }
                        itemPlan.second.unit.isCheckBox() -> {
                            itemPlan.first.percent = if (item.fact == 100f) 100 else 0
                        }

                        itemPlan.first.plan != null && itemPlan.first.plan != 0f -> {
                            itemPlan.first.percent = ((item.fact
                                ?: 0f) / (itemPlan.first.plan!!) * 100f).toInt()
                        }
                        else -> {
                            itemPlan.first.percent = 0
                        }
                    }
                }
                itemPlan
            }.toFlowable()

        }.toList().await(onSuccess = { listPlan ->
            if (isArchive != true) {

                // Only plans that count toward the average are included: used in percent, with a
                // non-zero plan or a checkbox unit, and with an empty initValue.
                val percentList = arrayListOf<Int>()
                listPlan.filter { item ->
                    item.third.indicatorType != INDICATOR_TYPE.NOT_USING_IN_PERCENT
                            && ((item.first.plan != null && item.first.plan != 0f)
                            || item.second.unit.isCheckBox()) && item.second.initValue.isNullOrEmpty()
                }
                    .forEach {
                        percentList.add(it.first.percent)
                    }
                // Kotlin's average of an empty list is NaN, and that NaN goes to the view as is.
                viewState.showPercentValue(percentList.average())
                workTypeOnObject?.let {
                    val oldPercent = workTypeOnObject?.percent
                    // With no counted indicators the work type stores -1.0 instead of an average.
                    if (percentList.isEmpty()) {
                        workTypeOnObject?.percent = -1.0
                    } else {
                        workTypeOnObject?.percent = percentList.average()
                    }
                    // The upload flag is set only when the stored percent actually changed;
                    // otherwise it is left alone.
                    if (oldPercent != workTypeOnObject?.percent) workTypeOnObject?.upload = true
                    val workTypeOnObjectList = ArrayList<WorkTypeOnObject>()
                    workTypeOnObjectList.add(workTypeOnObject!!)
                    // The single work type is saved through the list-based update DAO.
                    Single
                        .just(workTypeOnObjectList)
                        .map { wTypeOnObject ->
                            database.worktypesDao().updateWorkTypesOnObject(wTypeOnObject)
                        }.await(onSuccess = {

                        })
                }
            }
        }
        )
    }

    /**
     * Starts a user-defined violation. The new Check has id -1, userCheck -1 and one generated id
     * used as both mobileId and localMobileId, which is how fetchCheckList later finds its
     * results.
     */
    fun showNewViolationFragment() {
        val generatedId = generateId()
        val item = (Check(
            id = -1,
            title = "",
            description = "",
            prescription = "",
            methodLink = "",
            mobileId = generatedId,
            modified = Calendar.getInstance(),
            userCheck = -1,
            localMobileId = generatedId,
            sortOrder = null,
            true,
            stageId = stage.id,
            deleted = false
        ).apply {
            // The new violation starts as REMARKS with violationDate 0, and photo capture opens
            // with no before-photos and no photo results.
            resultId = RESULT_CHECK_ID.REMARKS
            violationDate = 0
        })
        navigator.showPhotoCaptureFragment(
            RESULT_CHECK_ID.REMARKS,
            ArrayList(),
            ArrayList(),
            item,
            workTypeOnObject,
            NAVIGATION_TO_PHOTO.FROM_CHECK,
            stage
        )
    }

    /**
     * The viewer receives the regulations folder under FILE_PATH joined with the given relative
     * path.
     */
    fun showPdfFragment(path: String, selection: ArrayList<Highlight>) {
        navigator.showPdfViewerFragment(
            FILE_PATH.path + "/sites/techsvn/Regulations/" + path,
            selection,
            context.getString(R.string.normativ_documentation)
        )
    }

    //получаем последнее фото в цепочке
    private fun getLastElement(photoCheck: ArrayList<PhotoCheck>, sample: Photo): Photo {
        // First pass: looks for a photo result whose before-id is the sample's numeric id as text,
        // and copies its file data and its extPhotoId into the sample.
        photoCheck.forEach {
            if (sample.id.toString() == it.verificationPhotoBeforeId) {
                sample.fileData = it.fileData
                sample.fileType = File(it.fullUrl).extension
                sample.devicePhotoId = it.extPhotoId
            }
        }
        // When no device id was found, the first pass is final and the sample is returned.
        if (sample.devicePhotoId.isNullOrEmpty()) return sample
        else {
            // Follows the chain: each pass looks for a result whose before-id equals the current
            // devicePhotoId and moves on to its extPhotoId, until a pass finds nothing. Example:
            // A→B and B→C end at C. The sample is changed in place and also returned.
            do {
                var tmp = false
                photoCheck.forEach {
                    if (sample.devicePhotoId == it.verificationPhotoBeforeId) {
                        tmp = true
                        sample.fileData = it.fileData
                        sample.fileType = File(it.fullUrl).extension
                        sample.devicePhotoId = it.extPhotoId
                    }
                }
            } while (tmp)

            return sample
        }
    }

    /**
     * Writes placeholder photo results for a remark without real photos: one per violation photo,
     * or a single one when the check has none. Throws if item is null.
     */
    fun createRemarkWithoutPhoto(item: Triple<Check, List<Photo>, List<PhotoCheck>>?) {
        val samplePhotos: ArrayList<Photo> =
            ArrayList(item!!.second.filter { photo -> photo.isCorrect == false })

        val time = Calendar.getInstance()

        val listPhotoCheck = ArrayList<PhotoCheck>()
        // Each placeholder copies the bundled image to its own file.
        if (samplePhotos.isNotEmpty()) {
            for (numberPhoto in samplePhotos.indices) {
                val photoCheck = createPhotoCheck(item, numberPhoto, samplePhotos)
                listPhotoCheck.add(photoCheck)
            }
        } else {
            listPhotoCheck.add(createPhotoCheck(item, 0, samplePhotos))
        }

        // The last-change stamp and address update come before the photo results are inserted.
        // Navigation to the issue photos happens only after all of them succeed.
        Single.just(0).map {
            preferences.lastChanges =
                "${time.timeInMillis.longToDate()} / ${preferences.currentUser?.title ?: ""}"
            val address = preferences.object_
            address?.lastChangeDate = Calendar.getInstance()
            preferences.object_ = address
            address?.let { database.addressDao().updateAddress(it) }
            database.photoCheckDao().insertPhotoCheckList(listPhotoCheck)
        }.await(
            onSuccess = {
                EventBus.getDefault().post(UpdateCompleteEvent())
                navigator.showIssuePhotosFragment(item.first, workTypeOnObject)
            }
        )
    }

    /**
     * Copies the bundled no_photo.jpg into FILE_PATH under a name taken from the current time in
     * milliseconds, and returns that path.
     */
    private fun readFileFromAsset(): String {
        val nameFile = FILE_PATH.path + "/" + Calendar.getInstance().timeInMillis + ".jpg"
        val assetManager = context.resources.assets
        assetManager.copyRecursively("no_photo.jpg", File(nameFile))
        return nameFile
    }

    /**
     * Chooses what the placeholder points back to. With sample photos it is that photo's
     * devicePhotoId when non-empty, otherwise its numeric id. Without samples, a user check uses
     * its localMobileId and a catalog check gets "".
     */
    private fun setBeforeId(
        photoNumber: Int,
        samplePhotos: ArrayList<Photo>,
        check: Check
    ): String {
        var beforeId = ""

        // These values are the keys that fetchCheckList and getLastElement compare against
        // verificationPhotoBeforeId.
        if (samplePhotos.isNotEmpty()) {
            beforeId =
                if (samplePhotos[photoNumber].devicePhotoId.isNotNullOrEmpty()) samplePhotos[photoNumber].devicePhotoId.toString()
                else samplePhotos[photoNumber].id.toString()
        } else {
            if (check.userCheck == -1) {
                beforeId = check.localMobileId
            }
        }
        return beforeId
    }

    /**
     * Builds one PLUG photo result with flag NONE. Its boolean argument is true only for the last
     * sample photo, or when there are no samples.
     */
    private fun createPhotoCheck(
        item: Triple<Check, List<Photo>, List<PhotoCheck>>,
        photoNumber: Int,
        samplePhotos: ArrayList<Photo>,
    ): PhotoCheck {
        // Every call copies the placeholder asset to a new file, and the extension of that file is
        // stored as the type.
        val path = readFileFromAsset()
        val type = File(path).extension
        val time = Calendar.getInstance()
        // The same 0.0 is passed as both coordinate arguments.
        val lt = 0.0
        return PhotoCheck(
            0,
            item.first.title ?: "",
            item.first.description ?: "",
            0,
            0,
            0,
            if (item.first.localMobileId.isNotNullOrEmpty()) item.first.localMobileId else "",
            (samplePhotos.isEmpty()) || (samplePhotos.size - 1 == photoNumber),
            generateId(),
            time,
            setBeforeId(photoNumber, samplePhotos, item.first),
            PHOTO_TYPE.PLUG,
            time,
            RESULT_CHECK_ID.NONE,
            "",
            preferences.object_?.title ?: "",
            lt,
            lt,
            time,
            preferences.currentUser?.rskrid ?: "",
            preferences.currentUser?.id,
            workTypeOnObject?.id,
            "${workTypeOnObject?.title ?: ""} ${stage.title} ${item.first.title ?: ""}",
            null,
            preferences.object_?.id,
            "",
            type,
            false,
            path
        )
    }
}

/*
 * Prepares and saves the work acceptance sheet for one stage of a work type on an object. It loads
 * that work type's photos and builds a list of rows, each pairing a plan with its indicator and
 * stage link and carrying the last accepted fact. The click and popup handlers record a row
 * position that the later popup selection writes into, so the click must come before the
 * selection. Each edit is copied into savedList, and a later fetch restores from it instead of
 * querying again. On save the presenter inserts facts for changed rows, deletes photo files marked
 * for removal and recomputes the work percent. It then either closes or recomputes the stages and
 * the system status first, depending on writeSystemStatus.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import android.graphics.Rect
import android.view.View
import android.widget.CompoundButton

import androidx.viewpager.widget.ViewPager

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.INDICATOR_TYPE
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.Issue
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.calculatePercent
import com.belderex.technicalsupervision.ext.savePercentBindingAndArchive
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ext.text.generateId
import com.belderex.technicalsupervision.ext.text.isCheckBox
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import io.reactivex.Single

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

/**
 * Подготовка и сохранение Ведомости приёмки работ
 */
@InjectViewState
class WorkAcceptancePresenter : BasePresenterImpl<WorkAcceptanceView>(),
    ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Row index used by newMeasurement and updateCurrentItem; the click handlers and
     * onFactTextChanged set it before a popup result or text change is applied.
     */
    private var currentItemPosition: Int = 0
    /**
     * Index into issue.photos of the photo on screen; onPageSelected moves it and
     * deleteCurrentPhoto clamps it after a removal.
     */
    private var currentPhotoPosition: Int = 0
    /**
     * Last percent picked from the popup menu; updateCurrentItem reads it to rebuild the fact of
     * the current row.
     */
    private var currentSelectPercent: Int = 0

    override val view: WorkAcceptanceView = viewState
    /**
     * Rows shown on screen, in adapter order; every handler that takes a position indexes this
     * list directly.
     */
    var parametersList: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>> = arrayListOf()
    val preferences: Preferences by PreferencesProvider()
    internal val database: TechnicalSupervisionDatabase by DatabaseProvider()
    /**
     * Needed by navigation on close, by isKeyboardOpen and by checkErrorParameter, which asserts
     * it is non-null when a planned row has a fact.
     */
    var stage: Stage? = null
    /**
     * True switches the plan and photo sources to the archive DAO and skips the work percent
     * recalculation on save; null behaves like false.
     */
    var isArchive: Boolean? = null
    /**
     * Must be assigned before saving, launching photo capture or closing, otherwise Kotlin throws
     * on the first read.
     */
    lateinit var workObjectJobType: WorkTypeOnObject
    /**
     * Wraps the loaded photos; stays null until fetchPhotoList gets a non-empty result, and
     * deleteCurrentPhoto asserts it is non-null.
     */
    private var issue: Issue? = null
    /**
     * Read by onFactTextChanged and selectPercent; when set, any row dropping below 100 percent
     * clears it through discardFullAcceptance.
     */
    private var fullAcceptanceIsChecked = false

    /**
     * Snapshot of parametersList taken after every edit; addAll copies references, so it holds the
     * same triple objects. Non-empty makes fetchWorkAcceptanceParameters skip the database, and
     * closeWindow empties it.
     */
    private var savedList: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>> = arrayListOf()
    /**
     * Copies of the rows as loaded from the database, compared index by index with parametersList
     * at save to find changed plans and units, so index i must describe the same row in both
     * lists.
     */
    var originalList: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>> = arrayListOf()
    /**
     * Photos removed on screen; their files are deleted only when the save runs, and a non-empty
     * list forces the full save path even with no rows.
     */
    var deletedItems: ArrayList<PhotoCheck> = arrayListOf()


    /**
     * Подготовка списка фотографий для выдачи персоналу на экран
     *
     * @param workTypeOnObject - Вид работ на объекте для получения фотографий
     */
    fun fetchPhotoList(workTypeOnObject: WorkTypeOnObject) {
        (if (isArchive == true) database.archiveDao().getPhotoCheckForAccept(workTypeOnObject.id)
                .map {
                    // Archive photos go through clone() item by item before being shown; the live
                    // branch uses the DAO result as is.
                    it.map { photoCheck -> photoCheck.clone() }
                }
            else
                database.photoCheckDao().getPhotoCheckForAccept(workTypeOnObject.id)).await(onSuccess = {
                if (it.isNotEmpty()) {
                    // ArrayList(it) gives a mutable list so deleteCurrentPhoto can remove entries;
                    // title and description stay empty.
                    issue = Issue(
                        title = "",
                        description = "",
                        photos = ArrayList(it)
                    )
                    viewState.showPhotoList(
                        issuePhotosList = issue!!.photos
                    )
                    // currentPhotoPosition starts at 0, so on first load this shows the first
                    // photo.
                    viewState.updateCurrentPhotoInfo(
                        currentPhoto = issue!!.photos[currentPhotoPosition],
                        position = currentPhotoPosition
                    )
                    viewState.hideTakePhotoSuggestion()
                } else {
                    // With no photos the info buttons are hidden and a suggestion to take one is
                    // shown; issue keeps its previous value, null on a first call.
                    viewState.hidePhotoInfoButtons()
                    viewState.showTakePhotoSuggestion()
                }
            }
        )
    }


    /**
     * Подготовка списка Ведомости приёмки работ для выдачи на экран
     *
     * @param stage - выбранный этап
     */
    fun fetchWorkAcceptanceParameters(stage: Stage) {
        // The database path runs only while savedList is empty, which holds until the first edit
        // and again after closeWindow.
        if (savedList.isEmpty()) {
            (Single.zip(
                    if (isArchive == true) database.archiveDao()
                        .getIndicatorPlanArchiveForBinding(preferences.currentSystemBinding?.id ?: 0)
                        .map {
                            // The archive plans are cloned one by one; a missing current binding
                            // queries with id 0. The fourth source, the modify plans, is loaded
                            // but ignored by the combiner.
                            it.map { plan -> plan.clone() }
                        } else database.indicatorPlanDao()
                        .getIndicatorPlanForObjectSystem(preferences.currentSystemBinding?.id ?: 0),
                    database.appDao().getIndicator(),
                    database.appDao().getIndicatorStage(),
                    database.appDao().getModifyPlan()
                )
                { t1, t2, t3, _ ->
                    val listPair: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>> =
                        arrayListOf()

                    // Keeps only stage links whose stageIds contain this stage, then pairs each
                    // with every plan whose stageIndicatorsId equals its id; a plan without a
                    // matching indicator yields no row. Example: a link with id 7 matched by plans
                    // A and B gives two rows sharing one indicator.
                    t3.filter { it.stageIds?.contains(stage.id) == true }.forEach { indicatorStage ->
                        t1.forEach { alias ->
                            if (indicatorStage.id == alias.stageIndicatorsId) {
                                t2.firstOrNull { indicator ->
                                    indicator.id == indicatorStage.indicatorId
                                }?.let { indicator ->
                                    alias.factValue = alias.fact?.toString() ?: ""
                                    listPair.add(
                                        Triple(
                                            first = alias,
                                            second = indicator,
                                            third = indicatorStage
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Rows come out grouped by stage link in the order of the links, then of the
                    // plans.
                    listPair
                }
                    .flattenAsFlowable { it }
                    .flatMap {
                        // Each row looks up the last accept fact for its plan id and is merged
                        // with it through FactToPlanFunction before the rows are collected back
                        // into a list.
                        database.acceptFactDao().getLastAcceptFactForIndicator(
                            acceptPlanId = it.first.id
                        ).map { acceptFact ->
                            FactToPlanFunction(it)(acceptFact)
                        }
                            .toFlowable()
                    }
                    .toList()).await(onSuccess = {
                    parametersList = ArrayList(it)
                    it.forEach { item ->
                        originalList.add(
                            Triple(
                                first = item.first.copy(),
                                second = item.second.copy(),
                                third = item.third.copy()
                            )
                        )
                    }
                    viewState.showWorkParameters(
                        workParametersList = ArrayList(it)
                    )

                    if (checkErrorParameter().isNotEmpty()) {
                        // The check runs twice, once to test and once to pass the positions to the
                        // view.
                        viewState.showErrorParameter(
                            errorParameter = checkErrorParameter()
                        )
                    }
                }
            )
        } else {
            // Restores the edited rows without querying; originalList is not touched, so save
            // still compares them against the values first loaded.
            parametersList.clear()
            parametersList.addAll(savedList)
            viewState.showWorkParameters(
                workParametersList = parametersList
            )

            if (checkErrorParameter().isNotEmpty()) {
                viewState.showErrorParameter(
                    errorParameter = checkErrorParameter()
                )
            }
        }
    }


    /**
     * Функция, вызываемая при нажатии на список процентов исполнения работы
     *
     * @param v - вид выборочного поля процентов исполнения работы
     * @param position - позиция этого вида
     */
    fun onPercentTextViewClick(v: View, position: Int) {
        // Stores the row so the percent picked later in selectPercent is written to it.
        view.showPopupMenu(v)
        currentItemPosition = position
    }

    /**
     * Функция, вызываемая при нажатии на спиннер единиц измерения
     *
     * @param v - вид выборочного поля единиц измерения
     * @param position - позиция этого вида
     */
    fun onMeasurementTextViewClick(v: View, position: Int) {
        // The units load asynchronously while the position is stored at once, so newMeasurement
        // writes to this row once a unit is picked.
        database.appDao().getMeasurement().await(onSuccess = {
                view.showMeasurementPopupMenu(
                    anchorView = v,
                    measurements = ArrayList(it)
                )
            })
        currentItemPosition = position
    }


    /**
     * Сохраняем результат замены единицы измерения в переменную
     * @param value - указанная единица измерения
     */
    fun newMeasurement(value: String) {
        // Only keeps the unit text on the plan; it is written to the database at save when it
        // differs from the loaded unit.
        parametersList[currentItemPosition].first.newMeasurement = value
        view.closeMeasurementPopupMenu()
    }


    /**
     * Изменяем данные при изменении факта пользователем с клавиатуры или нажатии на кнопку в всплывающем меню
     * @param fact - принятый пользователем показатель факта выполнения работ
     * @param position - позиция в списке, для внесения в неё изменений
     * @param isCheckbox - является ли это чекбоксом
     */
    fun onFactTextChanged(fact: String, position: Int, isCheckbox: Boolean) {
        // A position of -1 means the row is no longer bound, so the change is dropped.
        if (position == -1) return
        if (fact.isNotNullOrEmpty()) {
            currentItemPosition = position
            // The raw text is always kept, even when it is not a number, so the field shows what
            // was typed.
            parametersList[position].first.factValue = fact

            // Numeric text sets fact. For a checkbox the text itself is the percent; otherwise
            // percent is fact divided by plan times 100, truncated, and 0 without a plan. Example:
            // fact 30 with plan 40 gives 75.
            if (fact.toFloatOrNull() != null) {
                parametersList[currentItemPosition].first.fact = fact.toFloat()
                val factPercent = when {
                    isCheckbox -> fact.toInt()

                    else -> {
                        parametersList[currentItemPosition].first.plan?.let {
                            ((fact.toFloat() / it) * 100).toInt()
                        } ?: 0
                    }
                }

                // Values above 100 are capped, so fact 50 with plan 40 gives 125 and is stored as
                // 100; with plan 0 a positive fact gives infinity, which becomes Int.MAX_VALUE and
                // is also capped.
                if (factPercent <= 100)
                    parametersList[currentItemPosition].first.percent = factPercent
                else
                    parametersList[currentItemPosition].first.percent = 100
            } else {
                // Non-numeric text zeroes fact and percent while factValue keeps the text.
                parametersList[currentItemPosition].first.fact = 0F
                parametersList[currentItemPosition].first.percent = 0
            }

            // Any row below 100 percent clears full acceptance when it is set.
            if (parametersList[currentItemPosition].first.percent < 100) {
                if (fullAcceptanceIsChecked) discardFullAcceptance()
            }
        } else {
            // Empty text resets text, fact and percent of the row together.
            currentItemPosition = position
            parametersList[position].first.factValue = ""
            parametersList[currentItemPosition].first.fact = 0F
            parametersList[currentItemPosition].first.percent = 0
        }

        view.updateWorkParametersItem(
            position = currentItemPosition,
            item = parametersList[currentItemPosition]
        )
        // The snapshot keeps the edits when the list is fetched again before closing.
        savedList.clear()
        savedList.addAll(parametersList)
    }


    /**
     * Функция для обновления текущего выбранного элемента в зависимости от выбора пользователя с выпадающего списка процентов исполнения работ
     */
    private fun updateCurrentItem() {
        // Derives fact from the chosen percent: plan 40 at 75 percent gives 30.0 and the text
        // "30.0"; with no plan the fact is 0.0.
        parametersList[currentItemPosition].first.percent = currentSelectPercent
        parametersList[currentItemPosition].first.fact =
            (parametersList[currentItemPosition].first.plan?.times(currentSelectPercent) ?: 0F) / 100
        parametersList[currentItemPosition].first.factValue =
            parametersList[currentItemPosition].first.fact.toString()
        view.updateWorkParametersItem(
            position = currentItemPosition,
            item = parametersList[currentItemPosition]
        )
        savedList.clear()
        savedList.addAll(parametersList)
    }

    /**
     * Handles a pick from the percent popup: anything other than 100 clears full acceptance, then
     * the popup closes and the row at currentItemPosition is rebuilt.
     */
    fun selectPercent(value: Int) {
        currentSelectPercent = value
        if (fullAcceptanceIsChecked && value != 100) {
            discardFullAcceptance()
        }
        view.closePopupMenu()
        updateCurrentItem()
    }

    /**
     * Opens the full-screen viewer for the given image path.
     */
    fun zoomCurrentPhoto(res: String) {
        navigator.showZoomPhotoActivity(
            imageUrl = res
        )
    }


    /**
     * Проходимся по списку работ и генерируем список запросов на сохранение
     *
     * @param parametersList - список работ для генерации запросов
     * @return - список запросов для сохранения
     */
    private fun generateSaveRequests(parametersList: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>): List<Single<Long>> {
        // One Calendar stamps all facts of this save in the fourth argument, while each fact also
        // gets its own Calendar.getInstance() in the seventh.
        val time = Calendar.getInstance()
        // An empty list still yields one source, so Single.zip in saveWorkAcceptance has something
        // to combine.
        if (parametersList.isEmpty()) return listOf(Single.just(0L))
        return parametersList.map {
            // Unchanged rows produce a 0L placeholder, and so does a null fact whose last fact was
            // 0, so only real changes insert a record.
            if (it.first.fact != it.first.lastFact)
                if (it.first.fact == null && it.first.lastFact == 0.0F)
                    Single.just(0L)
                else
                    AcceptFact(
                        0,
                        generateId(),
                        it.second.title,
                        time,
                        it.first.fact,
                        it.first.percent,
                        Calendar.getInstance(),
                        true,
                        it.first.id,
                        preferences.currentUser?.id,
                        preferences.object_?.id,
                        false
                    ).let { acceptFact ->
                        Single.just(acceptFact)
                            .map {
                                // This runs only when the zip subscribes: it stamps the address
                                // lastChangeDate in the preferences and in the database, then
                                // inserts the fact and emits its row id. Each changed row updates
                                // the address again.
                                val address = preferences.object_
                                address?.lastChangeDate = Calendar.getInstance()
                                preferences.object_ = address
                                if (address != null) database.addressDao()
                                    .updateAddress(
                                        address
                                    )
                                database.acceptFactDao().insertAcceptFact(
                                    acceptFact
                                )
                            }
                    }

            else
                Single.just(0L)
        }
    }

    /**
     * Сохраняем ведомость приёмки работ
     * @param fromBack - если сохранение вызвано нажатием кнопки назад
     */
    fun saveWorkAcceptance(
        fromBack: Boolean
    ) {
        // With no rows and no deleted photos nothing is written; the screen closes as in
        // closeWindow, but no event is posted and savedList is not cleared.
        if (parametersList.isEmpty() && deletedItems.isEmpty()) {
            if (fromBack) {
                view.showMessage(R.string.acceptance_save)
                view.onBackButtonClicked()
            } else {
                stage?.let {
                    navigator.showCheckListFragment(
                        isArchive = isArchive,
                        stage = it,
                        workTypeOnObject = workObjectJobType
                    )
                }
            }
        } else {
            // Any invalid row blocks the whole save and is shown instead.
            if (checkErrorParameter().isNotEmpty()) {
                view.showErrorParameter(
                    errorParameter = checkErrorParameter()
                )
            } else {
                // Zipping subscribes every insert request; only after all of them succeed does the
                // combiner delete the marked photo files.
                Single.zip(generateSaveRequests(parametersList))
                    { _ ->
                        deleteFromBase()
                    }.await(onSuccess = {
                        if (isArchive != true) {
                            // Rows count toward the percent when they are used in percent, have a
                            // non-zero plan or are a checkbox, and have no initValue.
                            val percentList = arrayListOf<Int>()
                            // sumFact adds 100 for a checkbox and the plan otherwise. Example:
                            // plan 40 at 75 percent plus a checkbox at 100 gives an average
                            // percent of 87.5 and an acceptValue of 140.
                            var sumFact: Float? = null
                            parametersList.filter {
                                it.third.indicatorType != INDICATOR_TYPE.NOT_USING_IN_PERCENT && (it.first.plan != null && it.first.plan != 0f || it.second.unit.isCheckBox()) && it.second.initValue.isNullOrEmpty()
                            }.forEach {
                                percentList.add(it.first.percent)
                                if (sumFact == null) sumFact = 0F
                                when {
                                    it.second.unit.isCheckBox() -> {
                                        sumFact = sumFact!! + 100
                                    }
                                    else -> sumFact = sumFact!! + it.first.plan!!
                                }
                            }

                            // With no counting rows the percent becomes -1.0 and acceptValue stays
                            // null.
                            val oldPercent = workObjectJobType.percent
                            if (percentList.isEmpty()) {
                                workObjectJobType.percent = -1.0
                            } else {
                                workObjectJobType.percent = percentList.average()
                            }

                            // The upload flag is raised only when the percent changed, while the
                            // change date is always refreshed.
                            if (oldPercent != workObjectJobType.percent) {
                                workObjectJobType.upload = true
                            }
                            workObjectJobType.acceptValue = sumFact
                            workObjectJobType.lastChangeDate = Calendar.getInstance()
                        }

                        Single.just(workObjectJobType)
                                .map {
                                    // The work type is written through
                                    // ArchiveGuardedWorkTypeUpdater; afterwards the screen closes,
                                    // or stages and system status are recomputed first when
                                    // writeSystemStatus is set.
                                    ArchiveGuardedWorkTypeUpdater(this)(it)
                                }.await(onSuccess = {
                                if (!preferences.writeSystemStatus) {
                                    closeWindow(fromBack = fromBack)
                                } else {
                                    fetchStages(
                                        fromBack = fromBack
                                    )
                                }
                            })
                    }
                )


                (Single.just(parametersList)
                        .map { list ->
                            val modifyPlan = ArrayList<IndicatorPlan>()
                            // This chain starts right after the first one and is not ordered
                            // against it. A row counts as changed when its plan differs from the
                            // loaded copy at the same index, or when it has a new unit that
                            // differs from the loaded one.
                            list.forEachIndexed { index, pair ->
                                if (pair.first.plan != originalList[index].first.plan || (pair.first.newMeasurement != null && pair.first.newMeasurement != originalList[index].first.newMeasurement)) {
                                    // Stamps the edit time and the user's rskrid, using an empty
                                    // string with no user, and keeps the loaded plan as lastPlan.
                                    pair.first.modified = Calendar.getInstance()
                                    pair.first.rskrUser = preferences.currentUser?.rskrid
                                        ?: ""
                                    pair.first.lastPlan = originalList[index].first.plan

                                    // Without a new unit the indicator's own unit is stored as the
                                    // new one; the old unit is the unit loaded earlier, or the
                                    // indicator's unit if none was loaded.
                                    if (pair.first.newMeasurement.isNullOrEmpty())
                                        pair.first.newMeasurement = originalList[index].second.unit
                                    pair.first.oldMeasurement =
                                        if (originalList[index].first.newMeasurement.isNullOrEmpty()) originalList[index].second.unit else originalList[index].first.newMeasurement

                                    // A plan cleared by the user is stored as 0 rather than null
                                    // when it had a value before.
                                    if (originalList[index].first.plan != null && pair.first.plan == null) pair.first.plan =
                                        0f
                                    pair.first.upload = true
                                    modifyPlan.add(pair.first)
                                }
                            }
                            // All changed plans are written in one batch, and only when there is
                            // at least one.
                            if (modifyPlan.isNotEmpty())
                                database.indicatorPlanDao().updateIndicatorPlan(modifyPlan)
                        }).await(onSuccess = {}
                )
            }
        }
    }


    /**
     * Функция пометки текущей фотографии на удаление и удаления её из списка фотографий
     */
    fun deleteCurrentPhoto() {
        // Requires issue to have been set by fetchPhotoList; the photo is only marked here, and
        // its file is removed at save.
        if (issue!!.photos.isNotEmpty()) {
            deletedItems.add(issue!!.photos[currentPhotoPosition])
            issue!!.photos.removeAt(currentPhotoPosition)
            viewState.showPhotoList(
                issuePhotosList = issue!!.photos
            )
            // After removing the last photo in the list the position is pulled back: 3 photos at
            // index 2 leave 2 photos at index 1. If no photos remain, the info is not refreshed.
            if (issue!!.photos.isNotEmpty()) {
                // после удаления последней фотографии позиция выходит за пределы списка
                if (currentPhotoPosition >= issue!!.photos.size) currentPhotoPosition = issue!!.photos.size - 1
                viewState.updateCurrentPhotoInfo(
                    currentPhoto = issue!!.photos[currentPhotoPosition],
                    position = currentPhotoPosition
                )
            }
        }
    }


    /**
     * Функция установки текущей фотографии как основной и обновление информации о ней
     */
    fun starCurrentPhoto() {
        // Marks the current photo as main and clears the flag on all the others, then writes the
        // whole list through the live photoCheckDao, in archive mode as well.
        if (issue != null && issue!!.photos.isNotEmpty()) {
            issue!!.photos.forEachIndexed { index, photoCheck ->
                photoCheck.mainPhoto = index == currentPhotoPosition
            }
            Single.just(
                    issue
                ).map {
                    database.photoCheckDao()
                        .insertPhotoCheckList(issue!!.photos)
                }.await(onSuccess = {
                    viewState.updateCurrentPhotoInfo(
                        currentPhoto = issue!!.photos[currentPhotoPosition],
                        position = currentPhotoPosition
                    )
                }
            )
        }
    }


    /**
     * Открытие экрана для съёмки фотографии для выдачи её на экран
     */
    fun launchPhotoCapture() {
        // Opens capture for this work type and stage with no sample photos and no check attached.
        navigator.showPhotoCaptureFragment(
            photoId = RESULT_CHECK_ID.NONE,
            samplePhotos = ArrayList(),
            photo = ArrayList(),
            check = null,
            workTypeOnObject = workObjectJobType,
            fromWhat = NAVIGATION_TO_PHOTO.FROM_CHECK,
            stage = stage
        )
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Обновление информации о выбранной в ViewPager фотографии
     * @param position - текущая позиция фотографии
     */
    override fun onPageSelected(position: Int) {
        // Records the swiped-to page as the current photo and refreshes its info when photos are
        // loaded.
        currentPhotoPosition = position
        issue?.let {
            it.photos[currentPhotoPosition]?.let { photo ->
                viewState.updateCurrentPhotoInfo(
                    currentPhoto = photo,
                    position = currentPhotoPosition
                )
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }


    /**
     * Обработка радио кнопок для определения состояния значения полного/частичного принятия работ
     * @param buttonView - нажатая кнопка
     * @param isChecked - состояние значения, отмечается ли нажатая кнопка или происходит сброс состояния
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checking the button enables the fact fields and unchecking disables them; the full
        // acceptance flag is not changed here.
        view.updateEditText(
            enabled = isChecked
        )
    }

    /**
     * Функция для обработки открытия/закрытия клавиатуры на устройстве
     * @param v - вид корневого элемента
     */
    fun isKeyboardOpen(v: View?) {
        v?.let {
            // The visible frame's bottom sits above the keypad, so root height minus that bottom
            // is the keypad height. Example: root 2000 and bottom 1200 give 800, which is above
            // 300 and hides the buttons.
            val rec = Rect()
            it.getWindowVisibleDisplayFrame(rec)
            val screenHeight = it.rootView.height

            // rec.bottom is the position above soft keypad or device button.
            // if keypad is shown, the rec.bottom is smaller than that before.
            val keypadHeight = screenHeight - rec.bottom

            // The buttons toggle only for a stage with id 0; for other stages the keyboard state
            // is ignored.
            if (stage != null && stage!!.id == 0) {
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    view.hideButtons()
                } else {
                    view.showButtons()
                }
            }
        }
    }


    /**
     * Функция для сброса отметки полного принятия работ
     */
    private fun discardFullAcceptance() {
        // Clears both the flag and the control on screen so they stay in step.
        fullAcceptanceIsChecked = false
        view.setFullAcceptance(
            isChecked = false
        )
    }


    /**
     * Функция для получения списка Этапов и состояния его выполнения для всех видов работ
     */
    private fun fetchLocalStagesList(): Single<List<Pair<Stage, WorkTypeOnObject>>> {
        // The IntRef lets LocalStagesBindingFunction record the active technology id, which the
        // zip below reads; flatMap makes sure it is set before the zip runs.
        val activeBindingId = Ref.IntRef()

        // Loads the technologies for the current binding, or for id 0 when there is none.
        return database.objectTechnologyDao()
            .getTechnologyForSPPWithTitle(
                sppId = arrayListOf(preferences.currentSystemBinding?.id ?: 0)
            )
            .flatMap { technologyList ->
                LocalStagesBindingFunction(activeBindingId, this)(technologyList)
            }
            .flatMap {
                // Combines all stages, the check results for the current address, which default to
                // address 0, and the volume table.
                Single.zip(
                    database.appDao().getStage(),
                    database.checkResultDao().getCheckResultForAddress(
                        addressId = preferences.object_?.id ?: 0
                    ),
                    database.appDao().getKvol()
                ) { t3, t5, kvol ->

                    val stagesList = arrayListOf<Pair<Stage, WorkTypeOnObject>>()
                    // For each stage of the active technology and each flagged work type on it,
                    // lastDate becomes the date of that work type's latest check, or null; a stage
                    // with several work types keeps the value from the last one.
                    t3.filter { stage ->
                        stage.technologyId?.contains(
                            activeBindingId.element
                        ) == true
                    }.forEach { stage ->
                        it.filter { workObjectJobType ->
                            workObjectJobType.stageId == stage.id && workObjectJobType.flag
                        }.forEach { workObjectJobType ->
                            t5.filter { checkResult ->
                                checkResult.objectJobTypeId == workObjectJobType.id
                            }.sortedBy { checkResult ->
                                checkResult.date
                            }.lastOrNull().let { checkResult ->
                                stage.lastDate = checkResult?.date
                            }
                            // One pair is added per work type, so a stage can appear more than
                            // once.
                            stagesList.add(
                                element = Pair(stage, workObjectJobType)
                            )

                        }
                    }
                    // Sort order and volume come from the volume row for this stage and
                    // technology; without one both default to 0.
                    stagesList.forEach { pair ->
                        kvol.firstOrNull { kVol ->
                            kVol.stageId == pair.first.id
                                    && kVol.technologyId == activeBindingId.element
                        }.let { kVol ->
                            pair.first.sortOrder = kVol?.sortOrder ?: 0
                            pair.first.kvol = kVol?.kvol ?: 0f
                        }
                    }
                    // Pairs are sorted by ascending sortOrder; pairs with equal order keep their
                    // insertion order.
                    stagesList.sortBy { pair -> pair.first.sortOrder }
                    stagesList
                }
            }
    }

    /**
     * Метод для подготовки доступных для этой технологии и соответствующих ей по дате начала проверки этапов
     *
     * @param fromBack - если сохранение вызвано нажатием кнопки назад
     */
    internal fun fetchStages(fromBack: Boolean) {
        // The combined percent over all stage pairs is passed on to update the system status.
        fetchLocalStagesList().await(onSuccess = {
                val countPercent = it.calculatePercent()
                fetchSystemStatus(
                    fromBack = fromBack,
                    sum = countPercent
                )
            }
        )
    }

    /**
     * Функция для получения состояния системы из базы данных и его обновления
     *
     * @param fromBack - если сохранение вызвано нажатием кнопки назад
     * @param sum -  cумма всех этапов проверки работ
     */
    private fun fetchSystemStatus(fromBack: Boolean, sum: Int) {
        (database.sppDao().getBindingsForId(
                id = preferences.currentSystemBinding?.id ?: 0
            ).flatMap { it ->
                database.systemStatusDao().getSystemStatusForSystemObject(
                    id = preferences.currentSystemBinding?.id ?: 0
                ).map { status ->
                    SystemStatusPairFunction(it)(status)
                }
            }).await(false,
            onError = {
                onError(
                    throwable = it
                )
            },
            onSuccess = {
                if (!preferences.writeSystemStatus) {
                    // writeSystemStatus is checked again, so if it is off by now the screen closes
                    // without writing a status.
                    closeWindow(
                        fromBack = fromBack
                    )
                } else {
                    // When the system has no status yet, a new one is built from the current time,
                    // the binding title and androidId(), so there is always one to update.
                    if (it.second.isEmpty()) {
                        it.second.add(
                            SystemStatus(
                                Calendar.getInstance().timeInMillis,
                                preferences.currentSystemBinding?.title,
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
                        )
                    }

                    // Updates the most recently edited status, counting a missing dateEdit as the
                    // epoch, with the percent, the saved location and the binding id; the binding
                    // title is used only when the status has none.
                    val systemStatus =
                        it.second.maxByOrNull { status -> status.dateEdit?.time ?: Date(0L) }?.apply {
                            fillFileds(
                                percent = sum
                            )
                            this.lat = preferences.locationLat
                            this.lon = preferences.locationLong
                            this.systemObjId = preferences.currentSystemBinding?.id
                            if (this.title.isNullOrEmpty()) {
                                this.title = preferences.currentSystemBinding?.title
                            }
                        }

                    // The list holds at most one status, the one just updated.
                    val statusList = arrayListOf<SystemStatus>()
                    systemStatus?.let { status -> statusList.add(status) }

                    // The status insert is started but not awaited before savePercent runs.
                    Single.just(
                            statusList
                        ).map { listSystemStatus ->
                            SystemStatusInsertFunction(this, statusList)(listSystemStatus)
                        }.await(onSuccess = {}
                    )
                    // The binding from the first query is used to save the percent for the binding
                    // and its archive copy.
                    savePercent(
                        fromBack = fromBack,
                        sum = sum,
                        bindingObjectSystem = it.first
                    )
                }
            }
        )
    }

    /**
     * функция обновления процента по выбранной технологии и работам на ней в основной БД и По текущей версии объекта в архиве БД
     *
     * @param fromBack - если сохранение вызвано нажатием кнопки назад
     * @param sum -  cумма всех этапов проверки работ
     * @param bindingObjectSystem - зафиксированная связка, необходимая для обзновления процента по текущему виду работ
     */
    private fun savePercent(fromBack: Boolean, sum: Int, bindingObjectSystem: BindingObjectSystem) {
        // Asserts that an object is selected in the preferences; the screen closes only after the
        // percent is saved.
        savePercentBindingAndArchive(
                sum,
                bindingObjectSystem,
                preferences.object_!!,
                true,
                true
            ).await(onSuccess = {
                closeWindow(
                    fromBack = fromBack
                )
            }
        )
    }


    /**
     * функция удаления фотографии из реального хранилища устройства
     */
    private fun deleteFromBase() {
        // Only photos with fileData are handled, and the database record is removed only when
        // deleting the file at fullUrl returns true; deletedItems itself is not emptied.
        deletedItems.forEach {
            if (it.fileData != null) {
                File(it.fullUrl).delete().apply {
                    if (this) {
                        database.appDao().deletePhoto(it.extPhotoId)
                    }
                }
            }
        }
    }


    /**
     * функция-сигнал о завершении сохранения карточки работ и закрытие фрагмента
     *
     * @param fromBack - если сохранение вызвано нажатием кнопки назад
     */
    private fun closeWindow(fromBack: Boolean) {
        // Posts the completion event, records the time and user name as the last change, and
        // clears savedList so the next fetch reads the database again.
        EventBus.getDefault().post(UpdateCompleteEvent())
        preferences.lastChanges =
            "${Calendar.getInstance().timeInMillis.longToDate()} / ${preferences.currentUser?.title ?: ""}"
        savedList.clear()
        if (fromBack) {
            view.showMessage(R.string.acceptance_save)
            view.onBackButtonClicked()
        } else {
            stage?.let {
                navigator.showCheckListFragment(
                    isArchive = isArchive,
                    stage = it,
                    workTypeOnObject = workObjectJobType
                )
            }
        }
    }


    /**
     * Проверка заполненности полей ведомости приёма работ
     * @return - массив позиций проблемных работ в списке
     */
    private fun checkErrorParameter(): ArrayList<Int> {
        // Collects row positions that block saving; checkbox rows and rows not used in percent are
        // never checked.
        val errorParameter = arrayListOf<Int>()
        parametersList.forEachIndexed { index, pair ->
            if (!pair.second.unit.isCheckBox() && pair.third.indicatorType != INDICATOR_TYPE.NOT_USING_IN_PERCENT) {
                //Проверка на наличие более сделанной работы, чем нужно было бы по плану
                if (pair.first.plan != null && pair.first.fact != null && pair.first.fact!! > pair.first.plan!! && stage!!.stageType == STAGE_TYPE.ACCEPT_WORK) {
                    // On an acceptance stage a fact above the plan is invalid: plan 40 with fact
                    // 45 is flagged.
                    errorParameter.add(index)
                }

                //Проверка сделанной работы, если у неё не установлен её план
                if (pair.first.plan == null && pair.first.fact != null && pair.first.fact!! > 0) {
                    // A positive fact without a plan is invalid, for example fact 3 with a null
                    // plan. The two checks need the plan present or absent, so a row is added at
                    // most once.
                    errorParameter.add(index)
                }
            }
        }
        // An empty list means the save may go ahead.
        return errorParameter
    }
}

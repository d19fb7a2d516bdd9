package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.INDICATOR_TYPE
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.text.isCheckBox
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Calendar

/**
 * Days from reaching 100 % until the binding's data goes to the archive; the archive card
 * postpones by the same step.
 */
private const val ARCHIVE_AFTER_DAYS = 14

/**
 * The guarantee technology (Technology.isGarant) among the technologies of the binding that are
 * not switched off; null when there is none or the technologies were loaded without titles.
 */
fun checkTechnologies(bindingId: Int, technologies: List<BindObjectTechnology>?): BindObjectTechnology? =
    technologies?.firstOrNull {
        it.objectSystemId == bindingId && it.inactive != true && it.technology?.isGarant == true
    }

/**
 * Emits true when the current object has rows that the background upload still has to send, or
 * is itself marked for upload. Uses the same queries as UploadWorker.
 */
fun checkNotSendingData(): Single<Boolean> {
    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    val preferences: Preferences by PreferencesProvider()
    val objectId = preferences.object_?.id ?: 0
    val sources = listOf<Single<out List<Any>>>(
        database.checkResultDao().getCheckResultForUpload(true, objectId),
        database.objectTechnologyDao().getBindingsObjectForUpload(true, objectId),
        database.worktypesDao().getWorkTypesOnObjectForUpload(true, objectId),
        database.photoCheckDao().getPhotoCheckForUpload(true, objectId),
        database.appDao().getDocumentStatusForObject(objectId),
        database.acceptFactDao().getAcceptFactListForUpload(true, objectId),
        database.sppDao().getBindingsForUpload(true, objectId),
        database.appDao().getArchiveForUpload(true, objectId),
        database.appDao().getArchiveForDelete(true, objectId),
        database.indicatorPlanDao().getPlanUpdateForUpload(true, objectId),
        database.systemStatusDao().getSystemStatusForUpload(true, objectId)
    )
    return Single.zip(sources) { lists ->
        preferences.object_?.needUpload == true || lists.any { (it as List<*>).isNotEmpty() }
    }
}

/**
 * Stages of the binding's active technology, each paired with every switched-on work type of the
 * binding for it, with sortOrder and kvol of that technology, ordered by sortOrder.
 */
fun fetchLocalStagesList(binding: BindingObjectSystem): Single<List<Pair<Stage, WorkTypeOnObject>>> {
    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    return Single.zip(
        database.objectTechnologyDao().getTechnologyForSPPWithTitle(listOf(binding.id)),
        database.worktypesDao().getWorkTypesOnObjectForBinding(binding.id),
        database.appDao().getStage(),
        database.appDao().getKvol()
    ) { technologies, workTypes, stages, kvols ->
        val technologyId = technologies.firstOrNull { it.inactive != true }?.technologyId
            ?: return@zip emptyList()
        val stagesList = arrayListOf<Pair<Stage, WorkTypeOnObject>>()
        stages.filter { it.technologyId?.contains(technologyId) == true }.forEach { stage ->
            workTypes.filter { it.stageId == stage.id && it.flag }.forEach { stagesList.add(Pair(stage, it)) }
        }
        stagesList.forEach { pair ->
            val kVol = kvols.firstOrNull { it.stageId == pair.first.id && it.technologyId == technologyId }
            pair.first.sortOrder = kVol?.sortOrder ?: 0
            pair.first.kvol = kVol?.kvol ?: 0f
        }
        stagesList.sortedWith(StageSortOrderComparator<Int>())
    }
}

/**
 * Recomputes the work type's percent from the latest accept facts of the stage's indicators, as
 * the check list does, and saves the work type. -1 marks a work type without countable
 * indicators.
 */
fun fetchPercentValue(stage: Stage, workTypeOnObject: WorkTypeOnObject, binding: BindingObjectSystem): Flowable<Unit> {
    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    return Single.zip(
        database.indicatorPlanDao().getIndicatorPlanForObjectSystem(binding.id),
        database.appDao().getIndicator(),
        database.appDao().getIndicatorStage()
    ) { plans, indicators, indicatorStages ->
        indicatorStages.filter { it.stageIds?.contains(stage.id) == true }.flatMap { indicatorStage ->
            val indicator = indicators.find { it.id == indicatorStage.indicatorId }
            if (indicator == null) emptyList()
            else plans.filter { it.stageIndicatorsId == indicatorStage.id }.map { Triple(it, indicator, indicatorStage) }
        }
    }.flattenAsFlowable(PercentValueIdentity).flatMap { triple ->
        database.acceptFactDao().getLastAcceptFactForIndicator(triple.first.id)
            .map(UpdateIndicatorFromAcceptFacts(triple, workTypeOnObject)).toFlowable()
    }.toList().map { triples ->
        val percentList = triples.filter {
            it.third.indicatorType != INDICATOR_TYPE.NOT_USING_IN_PERCENT
                    && ((it.first.plan != null && it.first.plan != 0f) || it.second.unit.isCheckBox())
                    && it.second.initValue.isNullOrEmpty()
        }.map { it.first.percent }
        val oldPercent = workTypeOnObject.percent
        workTypeOnObject.percent = if (percentList.isEmpty()) -1.0 else percentList.average()
        if (oldPercent != workTypeOnObject.percent) workTypeOnObject.upload = true
        database.worktypesDao().updateWorkTypeOnObject(workTypeOnObject)
        Unit
    }.toFlowable()
}

/**
 * The binding's percent: the work types' percents weighted by their stages' kvol, a share of 100.
 * As on the settings screen, the share of stages without a counting work type (switched off,
 * marked -1 or missing) is spread evenly over those with a non-zero kvol.
 */
fun List<Pair<Stage, WorkTypeOnObject?>>.calculatePercent(): Int {
    val active = filter { it.second?.flag == true && it.second?.percent != -1.0 && it.first.kvol != 0f }
    if (active.isEmpty()) return 0
    val spread = (100 - active.sumOf { it.first.kvol.toDouble() }) / active.size
    val sum = active.sumOf { (it.first.kvol + spread) * (it.second?.percent ?: 0.0) / 100 }
    // The epsilon keeps a sum such as 99.9999999 of a finished binding from truncating to 99.
    return (sum + 1e-6).toInt().coerceIn(0, 100)
}

/**
 * Saves the percent on the binding and, with archive, keeps its archive entry in step: one is
 * created when the works reach 100 % and withdrawn when they fall below before being archived.
 * displayComplete is true at every call site and changes nothing here.
 */
fun savePercentBindingAndArchive(
    percent: Int,
    binding: BindingObjectSystem,
    address: AddressObject,
    archive: Boolean,
    displayComplete: Boolean
): Single<Boolean> {
    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    val saved = Single.fromCallable { binding.savePercent(percent, database) }
    if (!archive) return saved
    return saved.flatMap { database.appDao().getArchiveForSPP(binding.id) }.map { list ->
        val current = list.firstOrNull()
        when {
            percent == 100 && current == null -> database.appDao().updateArchive(arrayListOf(Archive(
                binding.id, 0, address.id, binding.title,
                Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, ARCHIVE_AFTER_DAYS) },
                archived = false, upload = true, isDelete = false, isNew = true, deleted = false
            )))
            percent == 100 && current?.isDelete == true -> {
                current.isDelete = false
                current.upload = true
                database.appDao().updateArchive(arrayListOf(current))
            }
            percent < 100 && current != null && current.archived != true && current.isDelete != true -> {
                // An entry the server has not received yet is simply dropped.
                if (current.isNew == true && current.upload == true) {
                    database.appDao().deleteArchiveForId(binding.id)
                } else {
                    current.isDelete = true
                    database.appDao().updateArchive(arrayListOf(current))
                }
                true
            }
            else -> true
        }
    }
}

/**
 * Recomputes the percents of the binding's work types and of the binding during a sync. Unless
 * onlyCalculatePercent, the work types' last change dates are first moved up to their newest
 * photos. Messages may be sent from a background thread.
 */
fun BindingObjectSystem.fetchStages(
    onlyCalculatePercent: Boolean,
    secondaryMessage: (String) -> Unit,
    loadingMessage: (String) -> Unit
): Single<BindingObjectSystem> {
    val databaseDelegate = DatabaseProvider()
    val binding = this
    loadingMessage(title ?: "")
    return fetchLocalStagesList(binding).flattenAsFlowable(LocalStagesIdentity).concatMap { pair ->
        secondaryMessage(pair.first.title)
        val withDates = if (onlyCalculatePercent) Single.just(pair)
        else databaseDelegate.value.photoCheckDao().getPhotoCheckForWorkType(pair.second.id)
            .map(UpdateLastChangeDateFromPhotos(pair, databaseDelegate))
        withDates.flatMapPublisher { fetchPercentValue(pair.first, pair.second, binding).map(FetchStagesPairProvider(pair)) }
    }.toList().map { stages ->
        binding.savePercent(stages.calculatePercent(), databaseDelegate.value)
        binding
    }
}

/**
 * Marks the binding for upload only when its percent changes.
 */
private fun BindingObjectSystem.savePercent(percent: Int, database: TechnicalSupervisionDatabase): Boolean {
    if (this.percent == percent) return true
    this.percent = percent
    upload = true
    database.sppDao().updateBinding(this)
    return true
}

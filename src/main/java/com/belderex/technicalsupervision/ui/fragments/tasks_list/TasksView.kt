/*
 * Declares what the task list screen must be able to show, and a presenter drives it through
 * Moxy's view state. Calls deliver stage lists with a sum, system status with a guarantee flag,
 * the sync icon toggle, a technology choice dialog, indicator triples, archive screens and log
 * text. Through the interface-level strategy, the view state keeps the latest call of each kind
 * and replays it to a view that attaches later.
 */
package com.belderex.technicalsupervision.ui.fragments.tasks_list

import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.ui.base.BaseView

import java.util.ArrayList

import kotlin.Pair
import kotlin.Triple

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleStrategy covers every method declared here that has no annotation of its own. Only
 * showTechnologiesDialog overrides it, so that dialog is shown once and not reopened on re-attach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TasksView : BaseView {

    // Показать список стадий
    fun showStagesList(stagesList: List<Pair<Stage, WorkTypeOnObject?>>, sum : Int)

    // Показать Статусы системы
    fun showSystemStatus(
            it: BindingObjectSystem,
            systemStatus: SystemStatus?,
            isGuarantee: Boolean
    )

    // Показать иконку синхронизации
    fun showSyncIcon(showIcon : Boolean)

    // Показать диалог выбора технологии
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTechnologiesDialog(
            list: ArrayList<BindObjectTechnology>,
            bindingObjectSystem: BindingObjectSystem
    )

    // Показать сообщение в логе
    fun writeToLog(text: String)

    // Показать список показателей
    fun showIndicators(listIndicators: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>)

    // Показать экран архива
    fun showArchive(archive: Archive?, bindingObjectSystem: BindingObjectSystem?)

    // Показать экран загрузки архива
    fun showLoadArchiveView()
}

/*
 * Collects the stages, work types, technology bindings, KVols and indicators of one system
 * binding, with mutable selected and archive flags.
 */
package com.belderex.technicalsupervision.data

/**
 * Work types and technology bindings each keep an old list beside the current one.
 */
data class SettingsGroup(
    val title: BindingObjectSystem,
    val system: SystemObject?,
    val stages: ArrayList<Stage>,
    val settingsList: ArrayList<WorkTypeOnObject>,
    val oldSettingsList: ArrayList<WorkTypeOnObject>,
    val bindingTechnology: ArrayList<BindObjectTechnology>? = null,
    val oldBindingTechnology: ArrayList<BindObjectTechnology>? = null,
    val kvols: ArrayList<KVol>,
    val indicatorsPlan: ArrayList<IndicatorPlan>,
    val indicatorsStage: ArrayList<IndicatorStage>,
    var selected: Boolean = false,
    var isArchive: Boolean = false
)

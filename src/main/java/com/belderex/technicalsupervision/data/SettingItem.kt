/*
 * Mutable record pairing one work type with its optional KVol, planned indicators, system binding
 * and stage title.
 */
package com.belderex.technicalsupervision.data

data class SettingItem(
    var workTypeOnObject: WorkTypeOnObject,
    var kVol: KVol?,
    var listIndicatorPlan: List<IndicatorPlan>,
    var bindingObjectSystem: BindingObjectSystem,
    var stageTitle: String?
)

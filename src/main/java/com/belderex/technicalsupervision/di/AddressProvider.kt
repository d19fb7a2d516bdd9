/*
 * Holds fixed in-memory data for one address as a singleton: a title, the work categories shown
 * for it, and a small hierarchy of task categories, tasks and checklist items. The hierarchy is
 * built bottom-up: checklist items first, then tasks that list them, then categories that list the
 * tasks, ending in taskCategoryList. Kotlin initializes these properties top to bottom on first
 * access to the object, so each value must be declared before any list that holds it.
 */
package com.belderex.technicalsupervision.di

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressWorkCategory
import com.belderex.technicalsupervision.data.CheckListItem
import com.belderex.technicalsupervision.data.TaskCategory
import com.belderex.technicalsupervision.data.TaskItem

object AddressProvider {
    val addressTitle: String = "Примерный пр. 1"
    /**
     * Mutable ArrayList shared by every caller; each entry pairs a string resource id with a
     * drawable resource id, and adding or removing entries changes what all readers of this object
     * see.
     */
    val workCategories = arrayListOf(
        AddressWorkCategory(R.string.facade, R.drawable.facade),
        AddressWorkCategory(R.string.indoor_drain, R.drawable.indoor_drain),
        AddressWorkCategory(R.string.cold_water_supply, R.drawable.cold_water_supply),
        AddressWorkCategory(R.string.cold_water_supply_risers, R.drawable.cold_water_supply_risers),
        AddressWorkCategory(R.string.garbage, R.drawable.garbage),
        AddressWorkCategory(R.string.highway_sewer, R.drawable.highway_sewer),
        AddressWorkCategory(R.string.roof, R.drawable.roof),
        AddressWorkCategory(R.string.power_supply, R.drawable.power_supply),
        AddressWorkCategory(R.string.hot_water_supply, R.drawable.hot_water_supply),
        AddressWorkCategory(R.string.hot_water_supply_risers, R.drawable.hot_water_supply_risers),
        AddressWorkCategory(R.string.central_heating_risers, R.drawable.central_heating_risers),
        AddressWorkCategory(R.string.central_heating, R.drawable.central_heating),
        AddressWorkCategory(R.string.sewer_risers, R.drawable.sewer_risers),
        AddressWorkCategory(R.string.gas_supply, R.drawable.gas_supply),
        AddressWorkCategory(R.string.fire_water_supply, R.drawable.fire_water_supply),
        AddressWorkCategory(R.string.basement, R.drawable.basement),
        AddressWorkCategory(R.string.porch, R.drawable.porch),
        AddressWorkCategory(R.string.elevators, R.drawable.elevators)
        )

    /**
     * Checklist items are built before the tasks below, which reference these exact instances
     * rather than copies.
     */
    val checkListItem1 = CheckListItem(
        "Внешний осмотр кровельного покрытия",
        "Кровельный ковер должен быть надежно приклеен к основанию, не расслаиваться и не иметь пузырей, впадин.",
        "Кровельный ковер должен быть надежно приклеен к основанию, не расслаиваться и не иметь пузырей, впадин.",
        "СНИП 17.13330.2017 п.4.12.",
        R.drawable.bg_issue_photo1
    )

    val checkListItem2 = CheckListItem(
        "Проверить качество приклейки кровельного ковра",
        "Осмотр поверхности, особенно у воронок, в лотках и местах примыканий к выступающим конструкциям...",
        "Осмотр поверхности, особенно у воронок, в лотках и местах примыканий к выступающим конструкциям...",
        "СНИП 17.13330.2017 п.4.12.",
        R.drawable.bg_issue_photo2
    )

    /**
     * Unlike the first two items, the second and third text arguments differ here.
     */
    val checkListItem3 = CheckListItem(
        "Проверить отсутствие разрушения покровного слоя рулонного материала: появление трещин, пузырей, сплошных каверн.",
        "Кровельный ковер должен быть надежно приклеен к основанию, не расслаиваться и не иметь пузырей, впадин.",
        "Не обеспечена изоляция в  местах пропуска через кровлю водосточных воронок, стяжек, ограждений, мачт.",
        "СНИП 17.13330.2017 п.4.12.",
        R.drawable.bg_issue_photo3
    )

    /**
     * All three tasks share the same three checklist instances in the same order, so an item
     * reached through one task is the same object as the one reached through another.
     */
    val taskItem1 = TaskItem(
        "Приёмка завершенной кровли", 5,
        checkList = arrayListOf(checkListItem1, checkListItem2, checkListItem3), 83)

    val taskItem2 = TaskItem(
        "Укладка теплоизоляционного слоя", 5,
        checkList = arrayListOf(checkListItem1, checkListItem2, checkListItem3), 5)

    val taskItem3 = TaskItem(
        "Устройство кровли с помощью наплавляемого гидроизоляционного кровельного материала ", 5,
        checkList = arrayListOf(checkListItem1, checkListItem2, checkListItem3), 12)

    /**
     * Each category lists the same three task instances, so the three categories differ only by
     * title.
     */
    val taskCategory1 = TaskCategory(
        "Ремонт кровли",
        tasks = arrayListOf(taskItem1, taskItem2, taskItem3)
    )

    val taskCategory2 = TaskCategory(
        "Ремонт металлических конструкций на кровле",
        tasks = arrayListOf(taskItem1, taskItem2, taskItem3)
    )

    val taskCategory3 = TaskCategory(
        "Выполнение пароизоляции",
        tasks = arrayListOf(taskItem1, taskItem2, taskItem3)
    )

    /**
     * Top-level list of the three categories in declaration order; it holds references, so it sees
     * the same task and checklist objects as the individual vals.
     */
    val taskCategoryList = arrayListOf(taskCategory1, taskCategory2, taskCategory3)
}

package com.belderex.technicalsupervision.data

import com.belderex.technicalsupervision.R

/**
 * Ids are not contiguous: 11, 17, 24 and 26 are absent, ELEVATORS is 22, and TEST_WINDOW shares
 * the window drawable with WINDOW.
 */
enum class SystemType(val id: Int, val drawableId: Int) {

    ROOF(1, R.drawable.roof), // Кровля
    COLD_WATER_SUPPLY(2, R.drawable.cold_water_supply), // ХВС
    GARBAGE(3, R.drawable.garbage), // Удаление отходов
    FACADE(4, R.drawable.facade), // Фасад
    BASEMENT(5, R.drawable.basement), // Подвал
    SEWER_RISERS(6, R.drawable.sewer_risers), // Канализационные стояки
    HIGHWAY_SEWER(7, R.drawable.highway_sewer), // Внутридомовая канализация
    HOT_WATER_SUPPLY_RISERS(8, R.drawable.hot_water_supply_risers), // Стояки ГВС
    HOT_WATER_SUPPLY(9, R.drawable.hot_water_supply), // ГВС
    COLD_WATER_SUPPLY_RISERS(10, R.drawable.cold_water_supply_risers), // Стояки ХВС
    CENTRAL_HEATING_RISERS(12, R.drawable.central_heating_risers), // Стояки ЦО
    GAS_SUPPLY(13, R.drawable.gas_supply), // Газоснабжение
    CENTRAL_HEATING(14, R.drawable.central_heating), // ЦО
    POWER_SUPPLY(15, R.drawable.power_supply), // ВРУ
    FIRE_WATER_SUPPLY(16, R.drawable.fire_water_supply), // ППВ
    ELEVATORS(22, R.drawable.elevators), // Лифты
    INDOOR_DRAIN(18, R.drawable.indoor_drain), // Водостоки
    UNKNOWN1(19, R.drawable.duppa),
    BASEMENT2(20, R.drawable.basement2), // Цоколь
    PORCH(21, R.drawable.porch), // Крыльцо
    CITY(23, R.drawable.little_city), // Благоустройство
    PSD(25, R.drawable.psd), // ПСД
    SUPERVISION(28, R.drawable.supervision), // Технадзор
    WINDOW(29, R.drawable.window), // Окно/дверь
    TEST_WINDOW(36, R.drawable.window), // Окно/дверь
    ASPHALT(504, R.drawable.asphalt), // Асфальт
    CURBSTONE(503, R.drawable.curbstone), // Бордюр
    TILE_COVERING(502, R.drawable.tile_covering), // Плитка
    /**
     * -1 is the only negative id and sits apart from all server ids.
     */
    UNKNOWN4(-1, R.drawable.under_construction); // В разработке

    // If need to get system by id
    object IdMap : Map<Int, SystemType> by SystemType.values().associateBy(SystemType::id)
}

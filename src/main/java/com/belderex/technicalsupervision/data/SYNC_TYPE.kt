/*
 * Sync triggers, each with an integer id. NONE uses -1, and ENTRANCE_CREATE has id 10 although it
 * is declared last, so ids and ordinals differ.
 */
package com.belderex.technicalsupervision.data

enum class SYNC_TYPE(val id: Int) {
    BACKGROUND(0),
    MENU(1),
    AUTH(2),
    OBJECT_ON(3),
    SYNC_BUTTON(4),
    FIRST_TIME_IN_DAY(5),
    LOGOUT(6),
    CITY_CREATE(7),
    FULL_UPLOAD_FOR_OBJECT(8),
    NOTIFICATION(9),
    NONE(-1),
    ENTRANCE_CREATE(10)
}

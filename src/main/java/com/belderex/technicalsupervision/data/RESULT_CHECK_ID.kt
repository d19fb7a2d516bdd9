/*
 * Enumerates check results by numeric id; IdMap resolves an id to its constant, or null.
 */
package com.belderex.technicalsupervision.data

enum class RESULT_CHECK_ID constructor(val id: Int) {
    NONE(0),

    NOT_DOING(3),//Отказ
    SUCCESS(1),//Соответствует
    FIXED(4),//Устранен
    REMARKS(2);//Замечания

    object IdMap : Map<Int, RESULT_CHECK_ID> by values().associateBy(RESULT_CHECK_ID::id)
}

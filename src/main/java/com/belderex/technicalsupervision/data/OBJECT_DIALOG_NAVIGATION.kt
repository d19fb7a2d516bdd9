/*
 * Six object dialog targets, each given an integer from zero to five.
 */
package com.belderex.technicalsupervision.data

enum class OBJECT_DIALOG_NAVIGATION(id: Int) {
    CARD_INFO(0),
    STAGE(1),
    PSD(2),
    ACT_OF_VIOLATION(3),
    SMETA(4),
    ACT_OF_CITY(5)
}

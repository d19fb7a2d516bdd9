/*
 * Lists regulation document kinds, each with a numeric id and a title string resource.
 */
package com.belderex.technicalsupervision.data

import androidx.annotation.StringRes
import com.belderex.technicalsupervision.R

enum class RegulationDocumentType(
    val id: Int,
    @StringRes val title: Int,
) {
    ACT_OF_VIOLATION(1, R.string.act_of_violation),
    PRESCRIPTIO(2, R.string.prescription),
    ACT_OF_ELIMINATION(3, R.string.act_of_elimination),
    ACT_OF_CITY(4, R.string.act_of_city);

    /**
     * Maps ids to types, so get returns null for an unknown id, and a duplicate id would keep the
     * last entry.
     */
    object IdMap : Map<Int, RegulationDocumentType> by values().associateBy(RegulationDocumentType::id)
}

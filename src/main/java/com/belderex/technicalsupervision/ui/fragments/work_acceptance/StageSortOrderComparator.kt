package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.Stage

/**
 * Orders pairs by the sortOrder of their stage, the first element, ascending; the second element
 * plays no part.
 */
private class StageSortOrderComparator : Comparator<Pair<Stage, *>> {
    override fun compare(a: Pair<Stage, *>, b: Pair<Stage, *>): Int = compareValues(a.first.sortOrder, b.first.sortOrder)
}

/*
 * Orders check results by date ascending through compareValues, which places null dates first.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.CheckResult

private class CheckResultDateComparator : Comparator<CheckResult> {
    override fun compare(a: CheckResult, b: CheckResult): Int = compareValues(a.date, b.date)
}

/*
 * Predicate that keeps a check result only when both conditions hold: its flag is not SUCCESS and
 * it belongs to the SUPERVISION system.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.SystemType

object UploadCheckResultFilter: (CheckResult) -> Boolean {
    /**
     * For example, a non-SUCCESS result from another system gives false, as does a SUCCESS
     * supervision result.
     */
    override fun invoke(it: CheckResult): Boolean = (it.resultFlagId != RESULT_CHECK_ID.SUCCESS) && (it.systemId == SystemType.SUPERVISION.id)
}

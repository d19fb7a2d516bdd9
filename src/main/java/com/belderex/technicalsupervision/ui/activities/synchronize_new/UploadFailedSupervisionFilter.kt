/*
 * Predicate over check results, keeping those whose flag is not SUCCESS and whose system is
 * SUPERVISION.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.SystemType

//отправляемыми будут все результаты не успешной проверки строительного контроля
internal object UploadFailedSupervisionFilter : (CheckResult) -> Boolean{
        override fun invoke(it: CheckResult): Boolean {
            // Both conditions must hold, so a successful supervision result and a failed result
            // from another system are both dropped.
            return it.resultFlagId != RESULT_CHECK_ID.SUCCESS && it.systemId == SystemType.SUPERVISION.id
        }
}

/*
 * Maps archived photo checks to photo checks by calling clone on each element, keeping their
 * order.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.PhotoCheckArchive

private object PhotoCheckCloneFunction : Function1<List<PhotoCheckArchive>, List<PhotoCheck>> {
    override fun invoke(it: List<PhotoCheckArchive>): List<PhotoCheck> = it.map { it.clone() }
}

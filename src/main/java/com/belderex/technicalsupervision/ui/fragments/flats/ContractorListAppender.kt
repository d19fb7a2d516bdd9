/*
 * Appends each contractor list it receives to the presenter's contractorList and returns whether
 * addAll changed it.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.Contractor

private class ContractorListAppender(private val presenter: FlatsPresenter) : (List<Contractor>) -> Boolean {
    override fun invoke(it: List<Contractor>) = presenter.contractorList.addAll(it)
}

/*
 * Prepares checks fetched from the server for local storage, then returns the original check
 * result so the chain continues with it.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.CheckResult

internal class SetCheckMobileIds(
	private val checkResult: CheckResult,
	private val presenter: SynchronizePresenterNew
) : Function1<BaseListResponse<Check>, CheckResult> {

	override fun invoke(response: BaseListResponse<Check>): CheckResult {
		response.data?.forEach {
			// A null or empty mobileId becomes an empty localMobileId; otherwise the mobileId is
			// copied.
			if (it.mobileId.isNullOrEmpty()) {
				it.localMobileId = ""
			} else {
				it.localMobileId = it.mobileId!!
			}
		}
		// A null data list skips the insert, and the check result is returned either way.
		response.data?.let { presenter.database.appDao().insertCheckList(it.toList()) }
		return checkResult
	}
}

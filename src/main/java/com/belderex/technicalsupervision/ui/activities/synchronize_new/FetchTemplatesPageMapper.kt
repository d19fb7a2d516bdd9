/*
 * Maps one page of the template listing and saves that page's templates to the local database
 * before returning them.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Template
import kotlin.jvm.internal.Ref

internal class FetchTemplatesPageMapper(
	private val recordCount: Ref.IntRef,
	private val page: Ref.IntRef,
	private val presenter: SynchronizePresenterNew
) : Function1<BaseListResponse<Template>, ArrayList<Template>> {
	override fun invoke(it: BaseListResponse<Template>): ArrayList<Template> {
		// The count and page live in shared Ref holders, so anyone holding the same Ref sees the
		// new values; a missing dataCount becomes 0.
		recordCount.element = it.dataCount ?: 0
		page.element++
		presenter.database.appDao()
			.updateTemplates(it.data)
		return it.data!!
	}
}

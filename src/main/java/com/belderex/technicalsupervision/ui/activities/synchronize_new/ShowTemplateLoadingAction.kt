/*
 * Sets the loading text to the templates request label and, only when the template has a non-empty
 * title, shows that title as secondary text.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.Template

internal class ShowTemplateLoadingAction(
	private val presenter: SynchronizePresenterNew,
	private val template: Template
) : Function0<Unit> {
	override fun invoke() {
		with(presenter) {
			viewState.showLoadingString(context.getString(RequestType.TEMPLATES.stringId))
			if (!template.title.isNullOrEmpty()) {
				viewState.showSecondaryLoadingString(template.title)
			}
		}
	}
}

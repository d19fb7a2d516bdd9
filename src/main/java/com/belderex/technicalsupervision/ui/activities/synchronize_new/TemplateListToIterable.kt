/*
 * Returns the template list unchanged, typed as an Iterable for operators that take one.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Template

internal object TemplateListToIterable : Function1<ArrayList<Template>, Iterable<Template>> {
	override fun invoke(it: ArrayList<Template>): Iterable<Template> {
		return it
	}
}

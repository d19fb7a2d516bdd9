/*
 * Writes a downloaded body using the template's fileData as the target, ignores the write result
 * and returns the template so the stream continues.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Template
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody

internal class WriteTemplateFile(private val template: Template) : Function1<ResponseBody, Template> {
	override fun invoke(it: ResponseBody): Template {
		it.writeResponseBodyToDisk(template.fileData)
		return template
	}
}

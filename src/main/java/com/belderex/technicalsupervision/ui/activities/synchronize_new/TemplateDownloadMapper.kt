/*
 * Emits each template again, first downloading and writing its file when needFileDownload says so
 * for its fullUrl and modified time. When a download is needed and fileData is set, it posts a
 * progress action to the main looper, downloads the file and writes it with WriteTemplateFile.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Template
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class TemplateDownloadMapper(private val presenter: SynchronizePresenterNew) : Function1<Template, Publisher<out Template>> {
	override fun invoke(template: Template): Publisher<out Template> {
		if (template.fullUrl.needFileDownload(template.modified)) {
			if (template.fileData.isNotNullOrEmpty()) {
				runOnMainLooper(ShowTemplateLoadingAction(presenter, template))
				return presenter.newApi.downloadFile(template.fileData!!, template.fileType).map(
					WriteTemplateFile(
						template
					)
				).doOnError(IgnoreError).toFlowable()
			} else {
				// Without fileData there is no target to download to, so the template passes
				// through as is.
				return Flowable.just(template)
			}
		} else {
			return Flowable.just(template)
		}
	}
}

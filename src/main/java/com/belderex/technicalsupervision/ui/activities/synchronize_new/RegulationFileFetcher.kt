/*
 * Turns one file entry into a publisher of that same entry. It first downloads and saves the
 * entry's file when needFileDownload approves and file data is present. Progress text is posted to
 * the view on the main looper before the download starts.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty

import io.reactivex.Flowable

import org.reactivestreams.Publisher

class RegulationFileFetcher(
        private val presenter: SynchronizePresenterNew
) : (FileResponse) -> Publisher<out FileResponse> {

    override fun invoke(p1: FileResponse): Publisher<out FileResponse> {
        return if (p1.fullUrl.needFileDownload(p1.modified)) {
            // Without file data nothing can be fetched, so the entry passes through unchanged.
            if (p1.fileData.isNotNullOrEmpty()) {
                runOnMainLooper {
                    presenter.run {
                        viewState.showLoadingString(context.getString(RequestType.DOCUMENTS.stringId))
                        // A null or empty title leaves the secondary text as it was.
                        p1.title?.let {
                            if (it.isNotEmpty()) viewState.showSecondaryLoadingString(it)
                        }
                    }
                }
                presenter.newApi.downloadFile(p1.fileData!!, p1.fileType)
                        .map { body ->
                            body.writeResponseBodyToDisk(p1.fileData)
                            // The written body is dropped, and downstream receives the original
                            // entry once the file is on disk.
                            p1
                        }.doOnError { }
                        .toFlowable()
            } else Flowable.just(p1)
        } else Flowable.just(p1)
    }

}

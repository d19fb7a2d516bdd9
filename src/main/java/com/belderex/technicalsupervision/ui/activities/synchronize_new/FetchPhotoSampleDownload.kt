/*
 * Maps one photo to a publisher that emits that photo, downloading its file first when needed.
 * Labels are updated through runOnMainLooper before any work starts. needFileDownload, given the
 * full URL and the modified value, decides whether a download happens. A successful download
 * writes the body to disk and sets hasFile before the photo is emitted.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk

import android.widget.Toast

import io.reactivex.Flowable

import org.reactivestreams.Publisher

internal class FetchPhotoSampleDownload(
        private val presenter: SynchronizePresenterNew
) : Function1<Photo, Publisher<out Photo>> {
    override fun invoke(photo: Photo): Publisher<out Photo> {
        runOnMainLooper {
            presenter.viewState.showLoadingString(presenter.context.getString(RequestType.PHOTO.stringId))
            // The secondary label is shown only when the title is non-empty.
            if(!photo.title.isNullOrEmpty())
                presenter.viewState.showSecondaryLoadingString(photo.title)
        }
        return if (photo.fullUrl.needFileDownload(photo.modified)) {
            // If a download is needed but fileData is null or empty, the photo is emitted
            // unchanged and hasFile is left as it was.
            if (photo.fileData.isNotNullOrEmpty()) {
                presenter.newApi.downloadFile(photo.fileData!!, photo.fileType)
                        .map {
                            // hasFile is set only after writeResponseBodyToDisk returns without
                            // throwing.
                            it.writeResponseBodyToDisk(photo.fileData)
                            photo.hasFile = true
                            return@map photo
                        }
                        .doOnError {
                            // doOnError only shows the toast. The error still travels downstream.
                            Toast.makeText(presenter.context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                        .toFlowable()
            } else Flowable.just(photo)
        } else {
            // When no download is needed, the file counts as already present.
            photo.hasFile = true
            Flowable.just(photo)
        }
    }
}

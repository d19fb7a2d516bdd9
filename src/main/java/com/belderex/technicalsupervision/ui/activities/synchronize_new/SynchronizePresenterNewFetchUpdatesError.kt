package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.PhotoCheck
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/** Если ошибка при получении обновлений, оповещаем о ошибке и отдаем данные дальше */
internal class SynchronizePresenterNewFetchUpdatesError(
    private val presenter: SynchronizePresenterNew,
    private val photoCheck: PhotoCheck
) : Function1<Throwable, Publisher<PhotoCheck>> {
    /**
     * Reports the error to the presenter, then emits the original photoCheck, so one failed update
     * does not end the stream.
     */
    override fun invoke(throwable: Throwable): Publisher<PhotoCheck> {
        presenter.onError(throwable)
        return Flowable.just(photoCheck)
    }
}

/*
 * Subscribes a Single or Flowable on the io scheduler and delivers results on the main thread. It
 * can show the presenter's progress indicator before the work starts and hide it when the work
 * ends. Because the view is accessed with ?., nothing happens to the indicator when the view is
 * null.
 */
package com.belderex.technicalsupervision.ext.rx

import com.belderex.technicalsupervision.ui.base.BasePresenter
import com.belderex.technicalsupervision.ui.base.BaseView
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <R, P: BasePresenter<*>> Single<R>.subscribe(withProgress: Boolean, presenter: P, onError: (e: Throwable) -> Unit, onSuccess: (res: R) -> Unit): Disposable {
    // Runs synchronously on the calling thread before subscription, so the indicator appears
    // before any work begins.
    if (withProgress) presenter.view?.showProgressIndicator()

    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { if (withProgress) presenter.view?.hideProgressIndicator() }
            .doOnError { if (withProgress) presenter.view?.hideProgressIndicator() }
            .subscribe({ res -> onSuccess(res) }) { e -> onError(e) }
}

/**
 * onSuccess runs once for each emitted item. On completion both doOnComplete and doOnTerminate
 * fire, and on error both doOnTerminate and doOnError fire, so hide can be called twice in one
 * run.
 */
fun <R, P: BasePresenter<*>> Flowable<R>.subscribe(withProgress: Boolean, presenter: P, onError: (e: Throwable) -> Unit, onSuccess: (res: R) -> Unit): Disposable {
    if (withProgress) presenter.view?.showProgressIndicator()

    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { if (withProgress) presenter.view?.hideProgressIndicator() }
            .doOnTerminate { if (withProgress) presenter.view?.hideProgressIndicator() }
            .doOnError { if (withProgress) presenter.view?.hideProgressIndicator() }
            .subscribe({ res -> onSuccess(res) }) { e -> onError(e) }
}

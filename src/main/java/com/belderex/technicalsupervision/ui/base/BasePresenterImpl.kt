/*
 * Base presenter that subscribes Rx streams, tracks their subscriptions and turns failures into
 * messages on the view. The await helpers register each subscription in one CompositeDisposable,
 * which onDestroy disposes. Failures go through onError(Throwable), which hides progress, picks a
 * message by exception type and then calls an overridable hook. For HTTP failures on a
 * SynchronizeViewNew, the text and request details also build up in errorText until clearError
 * resets it.
 */
package com.belderex.technicalsupervision.ui.base

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.api.ApiClientNew
import com.belderex.technicalsupervision.data.ApiError
import com.belderex.technicalsupervision.data.BaseData
import com.belderex.technicalsupervision.data.BaseObjectResponse
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.di.apiclient.ApiClientProvider
import com.belderex.technicalsupervision.di.apiclient.NewApiClientProvider
import com.belderex.technicalsupervision.ext.net.isOffline
import com.belderex.technicalsupervision.ext.rx.subscribe
import com.belderex.technicalsupervision.ui.activities.synchronize_new.SynchronizeViewNew
import com.belderex.technicalsupervision.ui.navigation.ViewNavigator
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URLDecoder
import java.util.Calendar
import okhttp3.ResponseBody

abstract class BasePresenterImpl<V : BaseView> : MvpPresenter<V>(), BasePresenter<V> {

    /**
     * Must be set before it is read, or the lateinit access throws.
     */
    override lateinit var navigator: ViewNavigator

    /**
     * Holds every subscription made by the await helpers; disposing it in onDestroy cancels any
     * that are still running, and anything added after that is disposed at once.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val localStorage: Preferences by PreferencesProvider()
    val apiClient: ApiClient by ApiClientProvider()
    val newApi : ApiClientNew by NewApiClientProvider()
    val context: Context by ContextProvider()
    protected val mapper: Gson by ObjectMapperProvider()

    /**
     * Gathers one "message url;" entry per HTTP error shown on a SynchronizeViewNew; only
     * clearError empties it.
     */
    var errorText: String = ""

    override fun onDestroy() {
        compositeDisposable.dispose()
    }

    /**
     * Default error handler for the await helpers: it logs the trace, hides progress, shows a
     * message chosen by exception type, and calls the no-argument hook last.
     */
    fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        viewState?.hideProgressIndicator()
        viewState?.let { it.onError(throwable) }
        onError()
    }

    /**
     * Hook that subclasses override to react after the message is shown; empty by default.
     */
    protected open fun onError() {}

    protected fun setProgressIndicator(active: Boolean) {
        if (active) {
            viewState?.showProgressIndicator()
        } else {
            viewState?.hideProgressIndicator()
        }
    }


    private fun V.onError(baseData: BaseData) {
        showMessage(baseData.message)
    }

    /**
     * The checks run in order, so a SocketTimeoutException shows the timeout text even when
     * offline, and an HttpException comes before the offline check; only other errors reach the
     * connectivity test and then the raw message.
     */
    protected fun V.onError(throwable: Throwable) {
        if (throwable is SocketTimeoutException) {
            if(view is SynchronizeViewNew)(view as SynchronizeViewNew).showError(context.getString(R.string.timeout_error), throwable.message)
            else showMessage(R.string.timeout_error)
        } else if (throwable is HttpException) {
           if(view is SynchronizeViewNew)
           {
               val text = readMessage(throwable)
               errorText=errorText + text.first + " " + text.second + ";"
               (view as SynchronizeViewNew).showError(text.first, text.second)
           }else{
               val text = readMessage(throwable)
               showMessage(text.first)
           }

        } else if (isOffline()) {
            if(view is SynchronizeViewNew)(view as SynchronizeViewNew).showErrorInt(R.string.network_error)
            else showMessage(R.string.network_error)
        } else {
            view?.showError(throwable.localizedMessage) ?: showMessage(throwable.message)
        }
    }

    // Returns the error message and the decoded request URL followed by the request body
    private fun readMessage(exception: HttpException): Pair<String?, String?> {
        var url = ""
        url += exception.response()?.raw()?.request()?.url()?.url()?.let { URLDecoder.decode(it.toString(), "UTF-8") } + '\n'
        var body: String? = null
        exception.response()?.raw()?.request()?.body()?.let { body = bodyToString(it) }
        // The text is the error field of the body parsed as ApiError; with no error body, or a
        // null result, the HTTP status message is used.
        var text: String? = exception.response()?.errorBody()?.let { readMessage(it) } ?: exception.message()
        url +=body

        return Pair(text,url)
    }

    /**
     * string() consumes the response body, so it can be parsed only once; a malformed body logs
     * the trace and gives null.
     */
    private fun readMessage(body: ResponseBody): String? {
        return try {
            mapper.fromJson(
                body.string(),
                ApiError::class.java
            )?.error
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Subscribes through the subscribe extension with this presenter and registers the disposable,
     * so it is cancelled with the presenter.
     */
    @SuppressLint("CheckResult")
    protected fun <R> Single<R>.await(
        withProgress: Boolean = true,
        onError: (Throwable) -> Unit = this@BasePresenterImpl::onError,
        onSuccess: (response: R) -> Unit
    ) = subscribe(
        withProgress = withProgress,
        presenter = this@BasePresenterImpl,
        onError = onError,
        onSuccess = { onSuccess(it) })
        .also { connect(it) }


    /**
     * Works like the Single version but passes only each response's data field to onSuccess.
     */
    @SuppressLint("CheckResult")
    protected fun <R> Flowable<BaseObjectResponse<R>>.await(
        withProgress: Boolean = true,
        onError: (Throwable) -> Unit = this@BasePresenterImpl::onError,
        onSuccess: (response: R) -> Unit
    ) = subscribe(
        withProgress = withProgress,
        presenter = this@BasePresenterImpl,
        onError = onError,
        onSuccess = { onSuccess(it.data) }
    ).also {
        connect(it)
    }


    /**
     * Runs both Singles on the io scheduler and zips them: a + b emits Pair(resultA, resultB) once
     * both succeed, and fails if either fails.
     */
    protected operator fun <R1, R2> Single<R1>.plus(
        second: Single<R2>
    ): Single<Pair<R1, R2>> =
        subscribeOn(Schedulers.io()).zipWith(second.subscribeOn(Schedulers.io())) { t1, t2 ->
            t1 to t2
        }

    private fun connect(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun backButtonClick() {
        view?.onBackButtonClicked()
    }

    /**
     * Writes the body into a buffer and reads it back as UTF-8; on IOException it returns a fixed
     * placeholder text instead of throwing.
     */
    fun bodyToString(request: RequestBody): String {
        return try {
            val buffer = Buffer()
            request.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    /**
     * Builds a placeholder response around a FileResponse with a zero id, empty text fields, the
     * current time and a false flag.
     */
    fun initBaseResponse(): BaseObjectResponse<FileResponse> =
        BaseObjectResponse(
            FileResponse(
                0,
                "",
                "",
                "",
                "",
                "",
                Calendar.getInstance(),
                "",
                "",
                null
            ), false
        )

    fun clearError() {
        errorText = ""
    }
}

/*
 * Uploads locally stored check results to the server by chaining RxJava calls: log in to refresh
 * the token, then load the current user's addresses, create a remote folder per address, and send
 * each matching check result. Each sent result is marked as not pending and saved back to the
 * database. Success or failure of the whole batch sets `preferences.isNeedManualUpload` and
 * updates the sync state shown by the view. The private helpers follow paginated `next` links and
 * upload a file's bytes.
 */
package com.belderex.technicalsupervision.ui.activities.manual_upload

import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.BaseObjectResponse
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.text.parseQueryParam
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import io.reactivex.Flowable
import io.reactivex.Single

import java.io.File
import java.util.Calendar

import moxy.InjectViewState

import okhttp3.MediaType
import okhttp3.RequestBody

@InjectViewState
class ManualUploadPresenter : BasePresenterImpl<ManualUploadView>() {

    override val view: ManualUploadView = viewState

    val preferences: Preferences by PreferencesProvider()
    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    var listAcceptFactFull: ArrayList<AcceptFact> = arrayListOf()
    var listPhotoCheckFull: ArrayList<PhotoCheck> = arrayListOf()
    lateinit var syncType: SYNC_TYPE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val c = Calendar.getInstance()
        // Months are zero-based: 5 is June
        c.set(2022, 5, 6)
        upload(
            "Modified gt datetime'2022-06-06T00:00:00.000Z'",
            c
        )
        viewState.showSyncState(false, false, "")
    }

    fun upload(syncDate: String, syncDateLocal: Calendar) {

        // Login runs first and stores the token, because every later request reads
        // `localStorage.token`.
        apiClient.login().map {
            runOnMainLooper { viewState.showLoadingString("Обновляем токен") }
            localStorage.token = it.token
        }.flatMap {
            // Only addresses passing `checkCurrentUser()` go on, and `flattenAsFlowable` then
            // emits them one at a time.
            database.addressDao().getAddresses()
                .map { it.filter { address -> address.checkCurrentUser() } }
        }.flattenAsFlowable { it }
            .flatMap { address ->
                runOnMainLooper { viewState.showLoadingString("Создаём папку \n${address.title}") }
                // The folder response is dropped and the address is passed on, so sending results
                // starts only after that address's folder request succeeds.
                apiClient.createFolder(
                    localStorage.token.toString(),
                    "/sites/techsvn/PhotoVerifications/" + address.checkTitle()
                ).map { address }.toFlowable()
            }.flatMap { address ->
                runOnMainLooper { viewState.showLoadingString(address.title) }
                // Fetches this address's results with `syncDateLocal` and the FIXED status id as
                // query arguments, then emits each result separately.
                database.checkResultDao()
                    .getCheckResultForManualUpload(
                        address.id,
                        syncDateLocal,
                        RESULT_CHECK_ID.FIXED.id
                    )
                    .flattenAsFlowable { it }
                    .flatMap { checkResult ->
                        runOnMainLooper {
                            viewState.showLoadingString(
                                "Отправка результата проверки \n${address.title}",
                            )
                        }
                        apiClient.sendCheckResult(checkResult)
                            // An empty response counts as a successful send
                            .onErrorResumeNext {
                                // Any other error is re-raised and ends the whole chain through
                                // the `await` error handler.
                                if (it is NoSuchElementException)
                                    Single.just(initBaseResponse())
                                else Single.error(it)
                            }
                            .map {
                                // The `upload` flag is cleared and saved only after the server
                                // call succeeds, so a result whose send failed keeps its stored
                                // flag.
                                checkResult.upload = false
                                database.checkResultDao().updateCheckResult(arrayListOf(checkResult))
                                checkResult
                            }.toFlowable()
                    }
            }.toList().await(false, {
                onError(it)
                // On failure, the flag that requests a manual upload stays set and the error
                // message is shown.
                preferences.isNeedManualUpload = true
                viewState.showSyncState(true, true, "")
                viewState.showError(it.localizedMessage, "")
            }) {
                viewState.showLoadingString("")
                // After a full success the manual-upload flag is cleared.
                preferences.isNeedManualUpload = false
                viewState.showSyncState(true, true, "")
            }
    }

    private fun fetchAcceptFactPaging(item: BaseListResponse<AcceptFact>): Single<BaseListResponse<AcceptFact>> {
        // Recurses while a page has a non-empty `next` link, parsing that link into query
        // parameters for the following request. Each fetched page's results are appended to
        // `listAcceptFactFull`. Once a page has no `next` link, that page is returned unchanged.
        return if (item.resultsContainer.next.isNotNullOrEmpty()) {
            val query = item.resultsContainer.next!!.parseQueryParam()
            apiClient.getAcceptFactPaging(query)
                .map {
                    it.resultsContainer.results?.let { it1 ->
                        listAcceptFactFull.addAll(it1)
                    }
                    it
                }
                .flatMap { fetchAcceptFactPaging(it) }
        } else {
            Single.just(item)
        }
    }

    /**
     * Follows `next` links recursively, like the accept-fact helper. Results are added to
     * `listPhotoCheckFull` only from pages that themselves carry a `next` link.
     */
    private fun fetchUserPhotoPaging(item: BaseListResponse<PhotoCheck>): Single<BaseListResponse<PhotoCheck>> {
        return if (item.resultsContainer.next.isNotNullOrEmpty()) {
            val query = item.resultsContainer.next!!.parseQueryParam()
            apiClient.getPhotoCheckUserPaging(query)
                .map {
                    if (it.resultsContainer.next.isNotNullOrEmpty()) {
                        it.resultsContainer.results?.let { it1 ->
                            listPhotoCheckFull.addAll(it1)
                        }
                    }
                    it
                }
                .flatMap { fetchUserPhotoPaging(it) }
        } else {
            Single.just(item)
        }
    }

    private fun sendData(
        path: String,
        webPath: String,
    ): Flowable<BaseObjectResponse<FileResponse>> {
        val f = File(path)
        // The whole file is read into memory, and its byte count is sent as the size alongside an
        // octet-stream body under the current token.
        return if (f.exists()) {
            val s = f.readBytes()
            val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), s)
            apiClient.uploadFile(
                localStorage.token.toString(),
                s.size,
                webPath,
                f.name,
                requestFile
            )
        } else
            Flowable.just(null)
    }
}

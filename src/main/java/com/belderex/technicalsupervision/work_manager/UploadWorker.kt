/*
 * Runs a background sync that, while the user is logged in, reads the active addresses from the
 * local database and pushes the locally pending changes for each of them to the server. doWork
 * blocks on one RxJava chain built by upload. That chain first sends the pending user checks. Then
 * each address passes through a fixed series of stages, and each stage loads that address's rows
 * flagged for upload, hands them to a step object built with this worker, and emits the address
 * again. Because the steps receive the worker, they can reach its database, API clients,
 * contentSize counter and error helpers. senLogInfo reports the result afterwards.
 */
package com.belderex.technicalsupervision.work_manager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseObjectResponse
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.di.apiclient.ApiNullableClientProvider
import com.belderex.technicalsupervision.di.apiclient.NewApiClientProvider
import com.belderex.technicalsupervision.ext.date.millisecondsToZero
import com.belderex.technicalsupervision.ui.fragments.tasks_list.TasksPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.NoSuchElementException

/**
 * WorkManager calls doWork on its own background thread, so blocking inside it does not stall the
 * UI.
 */
class UploadWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    val presenter = TasksPresenter()
    var startTime: Long = 0
    /**
     * Reset to zero at the start of each logged-in run and sent as the traffic value of the sync
     * log.
     */
    var contentSize: Float = 0f
    val newApi by NewApiClientProvider()
    val database by DatabaseProvider()
    val preferences by PreferencesProvider()
    /**
     * In the code shown, this client is used only to push addresses whose needUpload flag is true.
     */
    private val nullableClient by ApiNullableClientProvider()
    var wasUploadSomething = false

    override fun doWork(): Result {
        // When logged out, nothing is read or sent and success is returned, so WorkManager does
        // not schedule a retry.
        if (preferences.isLogin) {
            var wasUploadSomething = false
            startTime = 0
            // startTime stays at zero, so the log measures time from zero; contentSize sums the
            // photo files sent.
            contentSize = 0f
            // ignoreElement turns the Single into a Completable, and blockingGet returns its error
            // or null. The doOnSuccess and doOnError callbacks run on the main thread before this
            // wait ends.
            val failure = database
                .addressDao()
                .getActiveAddresses(true)
                .map { addresses -> addresses }
                .flatMap { addresses ->
                    upload(ArrayList(addresses))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { uploaded ->
                    wasUploadSomething = wasUploadSomething || uploaded
                    // upload only ever emits true, so every successful run logs a correct sync.
                    if (wasUploadSomething) senLogInfo(true, null)
                }
                .doOnError { error ->
                    wasUploadSomething = false
                    // The error is logged and still reaches blockingGet, which makes failure
                    // non-null.
                    senLogInfo(false, error)
                }
                .ignoreElement()
                .blockingGet()
            if (failure != null) return Result.retry()
        }
        // The chain above is waited for here, so success is returned only after the uploads
        // finish. Upload errors ask WorkManager to retry.
        return Result.success()
    }

    /**
     * Checks go first, and toList waits for every check response before the address list is used.
     * Every per-address stage collects its rows with toList before it emits the address again, so
     * the stages for one address run in the written order. Because flatMap merges, different
     * addresses can interleave across stages. An error in any step fails the whole Single. With no
     * addresses, the final toList emits an empty list and the result is still true.
     */
    private fun upload(addresses: ArrayList<AddressObject>): Single<Boolean> {
        return database
            .appDao()
            .getUserChecksForUpload(true)
            .flattenAsFlowable { it }
            .flatMap { check ->
                newApi.sendCheck(check)
                    .map(CheckResponseHandler(check, this))
                    .toFlowable()
            }
            .toList()
            .map {
                // This line is reached only after every check response has been mapped, including
                // when there were no checks, and the address list then replaces the check results.
                database.appDao().deleteSendingUserCheck()
                addresses
            }
            .flattenAsFlowable { it }
            .flatMap { address ->
                database.appDao()
                    .getLocalFlatDocStatus(address.id)
                    .flattenAsFlowable { it }
                    .flatMap(DocStatusStep(this))
                    .map(DocStatusCleanup(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database.checkResultDao()
                    .getCheckResultForUpload(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(UploadCheckResultSend(this))
                    .filter(UploadCheckResultFilter)
                    .flatMap(UploadNotificationSend(this, address))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database
                    .objectTechnologyDao()
                    .getBindingsObjectForUpload(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(UploadBindingSend(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database
                    .worktypesDao()
                    .getWorkTypesOnObjectForUpload(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(UploadWorkTypeSend(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database
                    .photoCheckDao()
                    .getPhotoCheckForUpload(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(UploadPhotoCheckSend(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database
                    .appDao()
                    .getDocumentStatusForObject(address.id)
                    .flattenAsFlowable { it }
                    .flatMap(UploadDocumentStatus(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database
                    .acceptFactDao()
                    .getAcceptFactListForUpload(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(UploadAcceptFact(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database
                    .sppDao()
                    .getBindingsForUpload(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(UploadBinding(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database
                    .appDao()
                    .getArchiveForUpload(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(UploadArchive(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database
                    .appDao()
                    .getArchiveForDelete(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(ArchiveDeleteStep(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            // only addresses flagged for upload are sent to the server
            .flatMap { address ->
                if (address.needUpload == true) {
                    // The response body is dropped; the same address object is re-emitted and
                    // handed to SaveAddress.
                    nullableClient.updateAllObject(address)
                        .map { address }
                        .map(SaveAddress(address, this))
                        .toFlowable()
                } else {
                    // An address not flagged for upload skips the server call and goes on
                    // unchanged.
                    Single.just(address).toFlowable()
                }
            }
            .flatMap { address ->
                database
                    .indicatorPlanDao()
                    .getPlanUpdateForUpload(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(PlanUpdateStep(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .flatMap { address ->
                database
                    .systemStatusDao()
                    .getSystemStatusForUpload(true, address.id)
                    .flattenAsFlowable { it }
                    .flatMap(WorkStateStep(this))
                    .toList()
                    .map { address }
                    .toFlowable()
            }
            .toList()
            .flatMap {
                // The collected addresses are discarded. Reaching this point means every stage
                // finished for every address without error.
                Single.just(true)
            }
    }

    /**
     * Fire-and-forget: the request runs asynchronously and its errors are only printed, so doWork
     * can return before the log is sent, and a logging failure never causes a retry. Integer
     * division gives whole seconds, for example a difference of 90500 ms becomes 90. A missing
     * user title or login is sent as an empty string, and the notification count is the size of
     * the list the DAO returns.
     */
    internal fun senLogInfo(isCorrect: Boolean, exception: Throwable?) {
        val now = Calendar.getInstance()
        val endTime = (now.millisecondsToZero() - startTime) / 1000
        database
            .appDao()
            .getNotReadingNotification()
            .flatMap { notifications ->
                newApi.sendLog(
                    isCorrect = isCorrect,
                    fio = preferences.currentUser?.title ?: "",
                    login = preferences.login ?: "",
                    traffic = contentSize,
                    t = exception,
                    syncType = SYNC_TYPE.BACKGROUND,
                    syncTime = endTime,
                    notificationsCount = notifications.size
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { it.printStackTrace() })

    }

    /**
     * Each call builds a new response with a zero id, empty strings, the current time, a false
     * flag and deleted false. This is why the apply in initErrorResponse changes only its own
     * copy.
     */
    fun initBaseResponse(): BaseObjectResponse<FileResponse> {
        return BaseObjectResponse(
            data = FileResponse(
                0, "", "", "",
                "", "", Calendar.getInstance(), "", "", false
            ),
            deleted = false
        )
    }

    /**
     * Turns a failed call into a Single. NoSuchElementException becomes an ordinary response with
     * deleted false, so the stream continues as if the call had succeeded. NullPointerException
     * becomes a response marked deleted.
     */
    fun initErrorResponse(t: Throwable): Single<BaseObjectResponse<FileResponse>> {
        return when (t) {
            is NoSuchElementException -> Single.just(initBaseResponse())
            is NullPointerException -> {
                // deleted = true lets a caller's filter drop this response, so nothing is marked
                // uploaded.
                Single.just(initBaseResponse().apply { deleted = true })
            }
            else -> {
                // Any other error is re-emitted unchanged, so the chain that uses this helper
                // fails with that error.
                Single.error(t)
            }
        }
    }
}

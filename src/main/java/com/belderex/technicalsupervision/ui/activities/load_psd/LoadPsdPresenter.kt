/*
 * Downloads project documents, estimates, executive and archive documentation, registry PDFs and
 * deleted photos for the current object. Files are written under FILE_PATH, some results go to the
 * local database, and progress goes to LoadPsdView. Most loaders follow one pattern: point
 * HostSelectionInterceptor at the PSD host, flatten a list into a Flowable, download only items
 * that needFileDownload asks for, collect everything with toList, then persist and restore the
 * default host on both success and error. currentUrl decides whether that host switch happens.
 * Every write is preceded by requireInsideFileDir, so a name that resolves outside FILE_PATH fails
 * the stream.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import android.net.Uri
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.HostSelectionInterceptor
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.di.apiclient.BasicApiClientProvider
import com.belderex.technicalsupervision.di.apiclient.PSDApiClientProvider
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.needFileDownloadWithDateCreate
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Flowable
import io.reactivex.Single
import moxy.InjectViewState
import java.io.File

@InjectViewState
class LoadPsdPresenter : BasePresenterImpl<LoadPsdView>() {

    /**
     * The same object as viewState under the name the base class expects; both names are used
     * below.
     */
    override val view: LoadPsdView = viewState
    val preferences: Preferences by PreferencesProvider()
    internal val database: TechnicalSupervisionDatabase by DatabaseProvider()
    private val psdClient: ApiClient by PSDApiClientProvider()
    /**
     * A loader switches the interceptor to PSD_API_BASE_URL only while this equals API_BASE_URL,
     * and restores API_BASE_URL under the same test. The switch and the restore must keep the same
     * condition.
     */
    private var currentUrl = BuildConfig.API_BASE_URL
    /**
     * Sets the sync indicator to its not-finished state, points the interceptor at API_BASE_URL,
     * resets currentUrl to match, and reports a successful URL check.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Throughout this class the first flag is false when work starts and true when it ends.
        // The second flag is false in several of the error paths.
        viewState.showSyncState(false, false)
        val interceptor: HostSelectionInterceptor by HostInterceptorProvider()
        currentUrl = BuildConfig.API_BASE_URL
        interceptor.setHost(currentUrl)
        viewState.checkUrlSuccess()
    }

    /**
     * Fetches the project's document list, downloads the files that need it, stamps each item with
     * the current object id and replaces the stored Psd rows in one updatePsd call.
     */
    fun loadPsdData() {
        val interceptor: HostSelectionInterceptor by HostInterceptorProvider()
        var isClean = true
        // With no PSD link there is no project to query, so the run ends at once as finished and
        // clean, and the empty-files dialog is shown.
        if (preferences.object_?.psdLink.isNullOrEmpty()) {
            view.showSyncState(true, true)
            view.showEmptyFilesDialog()
            return
        }

        // Documents are served by a separate host; the default host is restored once loading ends
        if (currentUrl == BuildConfig.API_BASE_URL) {
            interceptor.setHost(BuildConfig.PSD_API_BASE_URL)
        }

        view.showSyncState(false, false)
        // The project id is the ID query parameter of the stored link; for example, a link ending
        // in ?ID=42 gives "42".
        val projectID =
            Uri.parse(preferences.object_?.psdLink).getQueryParameter("ID")
        psdClient.getProjectDoc("ProjectScan", projectID.toString())
            .flattenAsFlowable(LoadPsdDataMapResults)
            .flatMap {
                // The local copy is at FILE_PATH.path + dirUrl + "/" + fileUrl, and the server's
                // modified value goes to needFileDownload with it. A false result passes the item
                // on without a download. The URL uses an empty string for a null dirUrl, so dirUrl
                // "/a" and fileUrl "b.pdf" give PSD_API_BASE_URL + "/a/b.pdf".
                if ((FILE_PATH.path + it.dirUrl + "/" + it.fileUrl).needFileDownload(it.modified)) {
                    psdClient.downloadFIle(BuildConfig.PSD_API_BASE_URL + (it.dirUrl ?: "") + "/" + it.fileUrl)
                        .toFlowable()
                        .map { response ->
                            it.apply {
                                val bytes = response.bytes()
                                // A fileUrl such as "../x" resolves outside FILE_PATH and throws
                                // here. That error fails the whole list, and nothing is saved.
                                requireInsideFileDir(FILE_PATH.path + dirUrl, fileUrl)
                                writeFileToDir(FILE_PATH.path + dirUrl, fileUrl, bytes)
                                // The else branch stamps the same id, so each row given to
                                // updatePsd carries objectId whether or not it was downloaded.
                                objectId = preferences.object_?.id
                            }
                        }
                } else Flowable.just(it.apply { objectId = preferences.object_?.id })
            }
            .toList()
            .map { database.appDao().updatePsd(ArrayList(it), preferences.object_!!.id); it }
            .doOnSuccess {
                // Because of toList, the database update runs once, after every item has finished;
                // this then restores the host. One failed download fails the list, so updatePsd is
                // skipped.
                if (currentUrl == BuildConfig.API_BASE_URL)
                    interceptor.setHost(BuildConfig.API_BASE_URL)
            }
            .doOnError {
                if (currentUrl == BuildConfig.API_BASE_URL)
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                // doOnError runs before the await onError callback, so clearing isClean here makes
                // that callback report the run as not clean.
                isClean = false
            }
            .await(withProgress = false, onError = {
                view.showSyncState(true, isClean)
                onError(it)
            }, onSuccess = {
                if (it.isEmpty()) view.showEmptyFilesDialog()
                view.showSyncState(true, isClean)
            })
    }

    /**
     * Same flow as loadPsdData, for the estimate list from getSmeta, stored with updateSmeta. It
     * also shows the title of each file while that file downloads.
     */
    fun loadSmetaData() {
        val interceptor: HostSelectionInterceptor by HostInterceptorProvider()
        var isClean = true
        if (preferences.object_?.psdLink.isNullOrEmpty()) {
            view.showSyncState(true, true)
            view.showEmptyFilesDialog()
            return
        }
        if (currentUrl == BuildConfig.API_BASE_URL) {
            interceptor.setHost(BuildConfig.PSD_API_BASE_URL)
        }
        view.showSyncState(false, false)
        val projectID =
            Uri.parse(preferences.object_?.psdLink).getQueryParameter("ID")
        psdClient.getSmeta("ProjectScan", projectID.toString())
            .flattenAsFlowable(LoadSmetaDataMapResults)
            .flatMap {
                if ((FILE_PATH.path + it.dirUrl + "/" + it.fileUrl).needFileDownload(it.modified)) {
                    // Only titles that need a download are shown. They are posted through
                    // runOnMainLooper because this lambda runs inside the stream, not in the await
                    // callbacks.
                    runOnMainLooper {
                        view.showLoadingString(it.title)
                    }
                    psdClient.downloadFIle(BuildConfig.PSD_API_BASE_URL + (it.dirUrl ?: "") + "/" + it.fileUrl)
                        .toFlowable()
                        .map { response ->
                            it.apply {
                                val bytes = response.bytes()
                                requireInsideFileDir(FILE_PATH.path + dirUrl, fileUrl)
                                writeFileToDir(FILE_PATH.path + dirUrl, fileUrl, bytes)
                                objectId = preferences.object_?.id
                            }
                        }
                } else Flowable.just(it.apply { objectId = preferences.object_?.id })
            }
            .toList()
            .map {
                // Runs once after all items have finished. The list is passed on so onSuccess can
                // tell when the result is empty.
                database.appDao().updateSmeta(ArrayList(it), preferences.object_!!.id); it
            }
            .doOnSuccess {
                if (currentUrl == BuildConfig.API_BASE_URL)
                    interceptor.setHost(BuildConfig.API_BASE_URL)
            }
            .doOnError {
                if (currentUrl == BuildConfig.API_BASE_URL)
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                isClean = false
            }
            .await(withProgress = false, onError = {
                view.showSyncState(true, isClean)
                onError(it)
            }, onSuccess = {
                if (it.isEmpty()) view.showEmptyFilesDialog()
                view.showSyncState(true, isClean)
            })
    }

    /**
     * Downloads a caller-supplied list of executive documents into FILE_PATH/exec_doc, each named
     * by its title, with no database writes. Unlike the project loaders, it fetches from each
     * item's own url and shows every title, downloaded or not.
     */
    fun loadExecDocumentation(execDocumentationList: ArrayList<ExecDocumentation>) {
        val interceptor: HostSelectionInterceptor by HostInterceptorProvider()
        if (currentUrl == BuildConfig.API_BASE_URL) {
            interceptor.setHost(BuildConfig.PSD_API_BASE_URL)
        }
        view.showSyncState(false, false)
        Single.just(execDocumentationList)
            .flattenAsFlowable { it }
            .flatMap {
                runOnMainLooper {
                    view.showLoadingString(it.title)
                }
                // needFileDownload gets null instead of a modified date here. For title "act.pdf"
                // the checked path is FILE_PATH.path + "/exec_doc/act.pdf".
                if ((FILE_PATH.path + "/exec_doc/" + it.title).needFileDownload(null)) {
                    psdClient.downloadFIle(it.url!!)
                        .toFlowable()
                        .map { response ->
                            val bytes = response.bytes()
                            requireInsideFileDir(FILE_PATH.path + "/exec_doc", it.title)
                            writeFileToDir(FILE_PATH.path + "/exec_doc", it.title, bytes)
                            it
                        }
                } else Flowable.just(it)
            }.toList()
            .await(withProgress = false, onError = {
                if (currentUrl == BuildConfig.API_BASE_URL) {
                    // This chain has no doOnSuccess or doOnError, so the host is restored in both
                    // await callbacks instead.
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                }
                view.showSyncState(true, false)
                onError(it)
            }, onSuccess = {
                runOnMainLooper {
                    // Once every item is done, a completion message replaces the last title shown.
                    view.showLoadingString("Завершено")
                }
                if (it.isEmpty()) view.showEmptyFilesDialog()
                if (currentUrl == BuildConfig.API_BASE_URL) {
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                }
                view.showSyncState(true, true)
            })
    }

    /**
     * Downloads a caller-supplied list of Psd items to their dirUrl/fileUrl paths with no modified
     * date. It does not write to the database and, unlike loadPsdData, does not set objectId.
     */
    fun loadPSDForObject(execDocumentationList: ArrayList<Psd>) {
        val interceptor: HostSelectionInterceptor by HostInterceptorProvider()
        var isClean = true
        view.showSyncState(false, false)
        if (currentUrl == BuildConfig.API_BASE_URL) {
            interceptor.setHost(BuildConfig.PSD_API_BASE_URL)
        }
        Single.just(execDocumentationList)
            .flattenAsFlowable { it }
            .flatMap {
                if ((FILE_PATH.path + it.dirUrl + "/" + it.fileUrl).needFileDownload(null)) {
                    runOnMainLooper {
                        view.showLoadingString(it.title)
                    }
                    psdClient.downloadFIle(BuildConfig.PSD_API_BASE_URL + (it.dirUrl ?: "") + "/" + it.fileUrl)
                        .toFlowable()
                        .map { response ->
                            it.apply {
                                val bytes = response.bytes()
                                // Inside apply, it still refers to the outer Psd item, so
                                // it.dirUrl and dirUrl are the same value.
                                requireInsideFileDir(FILE_PATH.path + it.dirUrl, it.fileUrl)
                                writeFileToDir(FILE_PATH.path + it.dirUrl, it.fileUrl, bytes)
                            }
                        }
                } else Flowable.just(it)
            }.toList()
            .await(withProgress = false, onError = {
                view.showSyncState(true, isClean)
                if (currentUrl == BuildConfig.API_BASE_URL) {
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                }
                onError(it)
            }, onSuccess = {
                runOnMainLooper {
                    view.showLoadingString("Завершено")
                }
                if (currentUrl == BuildConfig.API_BASE_URL) {
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                }
                if (it.isEmpty()) view.showEmptyFilesDialog()
                view.showSyncState(true, isClean)
            })
    }

    /**
     * Same steps as loadPSDForObject for Smeta items: it downloads the files that need it and
     * writes them, with no database update.
     */
    fun loadSmetaForObject(smetaList: ArrayList<Smeta>) {
        val interceptor: HostSelectionInterceptor by HostInterceptorProvider()
        var isClean = true
        view.showSyncState(false, false)
        if (currentUrl == BuildConfig.API_BASE_URL) {
            interceptor.setHost(BuildConfig.PSD_API_BASE_URL)
        }
        Single.just(smetaList)
            .flattenAsFlowable { it }
            .flatMap {
                if ((FILE_PATH.path + it.dirUrl + "/" + it.fileUrl).needFileDownload(null)) {
                    runOnMainLooper {
                        view.showLoadingString(it.title)
                    }
                    psdClient.downloadFIle(BuildConfig.PSD_API_BASE_URL + (it.dirUrl ?: "") + "/" + it.fileUrl)
                        .toFlowable()
                        .map { response ->
                            it.apply {
                                val bytes = response.bytes()
                                requireInsideFileDir(FILE_PATH.path + it.dirUrl, it.fileUrl)
                                writeFileToDir(FILE_PATH.path + it.dirUrl, it.fileUrl, bytes)
                            }
                        }
                } else Flowable.just(it)
            }.toList()
            .await(withProgress = false, onError = {
                view.showSyncState(true, isClean)
                if (currentUrl == BuildConfig.API_BASE_URL) {
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                }
                onError(it)
            }, onSuccess = {
                if (currentUrl == BuildConfig.API_BASE_URL) {
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                }
                runOnMainLooper {
                    view.showLoadingString("Завершено")
                }
                if (it.isEmpty()) view.showEmptyFilesDialog()
                view.showSyncState(true, isClean)
            })
    }

    /**
     * Downloads flat documents from API_BASE_URL + fileData and stores each at FILE_PATH.path +
     * fileData. No host switch is made, so requests go to whatever host the interceptor currently
     * holds.
     */
    fun loadFlatForObject(flatDocs: ArrayList<FlatDoc>) {
        val interceptor: HostSelectionInterceptor by HostInterceptorProvider()
        view.showSyncState(false, false)
        Single.just(flatDocs)
            .flattenAsFlowable { it }
            .flatMap {
                // The download decision is made from filePath, while the file is written using
                // fileData.
                if (it.filePath.needFileDownload(null)) {
                    runOnMainLooper {
                        view.showLoadingString(it.fileData)
                    }
                    psdClient.downloadFIle(BuildConfig.API_BASE_URL + it.fileData)
                        .toFlowable()
                        .map { response ->
                            it.apply {
                                val bytes = response.bytes()
                                requireInsideFileDir(FILE_PATH.path, fileData)
                                writeFileToDir(FILE_PATH.path, fileData, bytes)
                            }
                        }
                } else Flowable.just(it)
            }.toList()
            .await(withProgress = false, onError = {
                view.showSyncState(true, true)
                onError(it)
            }, onSuccess = {
                runOnMainLooper {
                    view.showLoadingString("Завершено")
                }
                if (it.isEmpty()) view.showEmptyFilesDialog()
                view.showSyncState(true, true)
            })
    }

    /**
     * Fetches one registry document as a PDF and records its local path in the database. A barcode
     * takes precedence over linkRskr, and each has its own client and folder. With neither, the
     * host is restored and the run reports finished and clean.
     */
    fun getRscrDoc(item: RskrDoc) {
        val interceptor: HostSelectionInterceptor by HostInterceptorProvider()
        if (currentUrl == BuildConfig.API_BASE_URL) {
            interceptor.setHost(BuildConfig.PSD_API_BASE_URL)
        }
        runOnMainLooper {
            // The label is docVidTitle and docTypeTitle joined by " - ", with nulls shown as
            // empty; for example, null and "Act" give " - Act".
            view.showLoadingString((item.docVidTitle ?: "") + " - " + (item.docTypeTitle ?: ""))
        }
        if (item.barcode.isNotNullOrEmpty()) {
            // The barcode branch uses the PSD client and uses the barcode as the folder name.
            val apiClient: ApiClient by PSDApiClientProvider()
            apiClient
                .downloadFileBarcodeWithHeaders(item.barcode!!)
                .map {
                    it.apply {
                        // For barcode "123" and docTypeTitle "Act" the file goes to FILE_PATH.path
                        // + "/rskr/123/Act.pdf". The same string is set as localPath before
                        // insertRskrDoc, so the stored path names the written file.
                        requireInsideFileDir(FILE_PATH.path + "/rskr/" + item.barcode, item.docTypeTitle + ".pdf")
                        // The body is passed to PathUtil as a stream rather than first read into a
                        // byte array.
                        PathUtil().writeFileToDir(FILE_PATH.path + "/rskr/" + item.barcode, item.docTypeTitle + ".pdf",body()!!.byteStream() )
                        item.localPath =  (FILE_PATH.path + "/rskr/" + item.barcode + "/" + item.docTypeTitle + ".pdf")
                        database.appDao().insertRskrDoc(item)
                    }
                    // The map emits the item, not the response, so onSuccess receives the saved
                    // record.
                    item
                }
                .await(withProgress = false, onError = {
                    view.showSyncState(true, false)
                    if (currentUrl == BuildConfig.API_BASE_URL) {
                        interceptor.setHost(BuildConfig.API_BASE_URL)
                    }
                    onError(it)
                }, onSuccess = {
                    if (currentUrl == BuildConfig.API_BASE_URL) {
                        interceptor.setHost(BuildConfig.API_BASE_URL)
                    }
                    runOnMainLooper {
                        view.showLoadingString("Завершено")
                    }
                    view.showSyncState(true, true)
                })
        }else if (item.linkRskr.isNotNullOrEmpty()) {
            // The link branch uses the basic client, and linkRskr itself becomes the folder under
            // /rskr. A link whose segments climb out of FILE_PATH is therefore rejected by
            // requireInsideFileDir.
            val apiClient: ApiClient by BasicApiClientProvider()
            apiClient
                .downloadFileWithHeaders(item.linkRskr!!)
                .map {
                    it.apply {
                        requireInsideFileDir(FILE_PATH.path + "/rskr/" + item.linkRskr, item.docTypeTitle + ".pdf")
                        PathUtil().writeFileToDir(FILE_PATH.path + "/rskr/" + item.linkRskr, item.docTypeTitle + ".pdf",body()!!.byteStream() )
                        item.localPath =  (FILE_PATH.path + "/rskr/" + item.linkRskr + "/" + item.docTypeTitle + ".pdf")
                        database.appDao().insertRskrDoc(item)
                    }
                    item
                }
                .await(withProgress = false, onError = {
                    view.showSyncState(true, false)
                    if (currentUrl == BuildConfig.API_BASE_URL) {
                        interceptor.setHost(BuildConfig.API_BASE_URL)
                    }
                    onError(it)
                }, onSuccess = {
                    if (currentUrl == BuildConfig.API_BASE_URL) {
                        interceptor.setHost(BuildConfig.API_BASE_URL)
                    }
                    runOnMainLooper {
                        view.showLoadingString("Завершено")
                    }
                    view.showSyncState(true, true)
                })
        } else {
            // Nothing to download, so the host switched at the top is restored and the run ends as
            // clean.
            if (currentUrl == BuildConfig.API_BASE_URL) {
                interceptor.setHost(BuildConfig.API_BASE_URL)
            }
            view.showSyncState(true, true)
        }

    }

    /**
     * Same steps as loadExecDocumentation for archive items, stored by title under
     * FILE_PATH/archive.
     */
    fun loadArchiveDocumentation(archiveDocumentationList: ArrayList<ArchiveDocumentation>) {
        val interceptor: HostSelectionInterceptor by HostInterceptorProvider()
        if (currentUrl == BuildConfig.API_BASE_URL) {
            interceptor.setHost(BuildConfig.PSD_API_BASE_URL)
        }
        view.showSyncState(false, false)
        Single.just(archiveDocumentationList)
            .flattenAsFlowable { it }
            .flatMap {
                runOnMainLooper {
                    view.showLoadingString(it.title)
                }
                if ((FILE_PATH.path + "/archive/" + it.title).needFileDownload(null)) {
                    psdClient.downloadFIle(it.url!!)
                        .toFlowable()
                        .map { response ->
                            val bytes = response.bytes()
                            requireInsideFileDir(FILE_PATH.path + "/archive", it.title)
                            writeFileToDir(FILE_PATH.path + "/archive", it.title, bytes)
                            it
                        }
                } else Flowable.just(it)
            }.toList()
            .await(withProgress = false, onError = {
                if (currentUrl == BuildConfig.API_BASE_URL) {
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                }
                view.showSyncState(true, false)
                onError(it)
            }, onSuccess = {
                runOnMainLooper {
                    view.showLoadingString("Завершено")
                }
                if (it.isEmpty()) view.showEmptyFilesDialog()
                if (currentUrl == BuildConfig.API_BASE_URL) {
                    interceptor.setHost(BuildConfig.API_BASE_URL)
                }
                view.showSyncState(true, true)
            })
    }

    /**
     * Restores photos marked as deleted. It looks up photo checks for the given check results and
     * work types, downloads the files that need it, re-inserts the records, then clears
     * deletePhoto on the inputs. It makes no host switch.
     */
    fun loadDeletedPhoto(list: ArrayList<CheckResult>, worktypes: ArrayList<WorkTypeOnObject>) {
        view.showSyncState(false, false)
        database
            .photoCheckDao()
            .getPhotoCheckDeleted(list.map { it.generatedId }, worktypes.map { it.id })
            .flattenAsFlowable { it }
            .flatMap {
                // needFileDownloadWithDateCreate decides from fullUrl and the created time. A
                // false result passes the record on with no insert.
                if (needFileDownloadWithDateCreate(it.fullUrl, it.created)) {
                    // A record with fileData is downloaded using fileData and fileType, written to
                    // FILE_PATH.path + fileData, then inserted. A record without fileData is only
                    // inserted.
                    if (it.fileData.isNotNullOrEmpty()) {
                        newApi.downloadFile(it.fileData ,it.fileType)
                            .map { response ->
                                it.apply {
                                    val bytes = response.bytes()
                                    requireInsideFileDir(FILE_PATH.path, fileData)
                                    writeFileToDir(FILE_PATH.path, fileData, bytes)
                                    // The insert comes after the write, so a failed path check or
                                    // write leaves this record out.
                                    database.photoCheckDao().insertPhotoCheck(this)
                                }
                            }.toFlowable()
                    } else {database.photoCheckDao().insertPhotoCheck(it); Flowable.just(it)}
                } else Flowable.just(it)
            }.toList()
            .map {
                // The photos are back, so the records no longer wait for them.
                list.forEach { it.deletePhoto = false }
                worktypes.forEach { it.deletePhoto = false }
                // The cleared flags are saved only after every photo has finished. An error in any
                // item skips this block and leaves the flags set in the database.
                database.checkResultDao().updateCheckResult(list)
                database.worktypesDao().updateWorkTypesOnObject(worktypes)
            }.await(withProgress = false, onError = {
                view.showSyncState(true, false)
                onError(it)
            }, onSuccess = {
                runOnMainLooper {
                    view.showLoadingString("Завершено")
                }
                view.showSyncState(true, true)
            })
    }

    /**
     * Resolves dir plus name to a canonical path and throws unless it lies strictly below the
     * canonical FILE_PATH. With base /data/files, dir /data/files/a and name "../../x" resolve to
     * /data/x and throw. A null name checks dir itself, so a dir equal to FILE_PATH fails.
     */
    private fun requireInsideFileDir(dir: String, name: String?) {
        val base = File(FILE_PATH.path).canonicalFile
        val target = File(dir, name ?: "").canonicalFile
        // Adding the separator stops a sibling such as /data/files2 from passing the prefix test.
        if (!target.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("Недопустимый путь к файлу: $name")
        }
    }

}

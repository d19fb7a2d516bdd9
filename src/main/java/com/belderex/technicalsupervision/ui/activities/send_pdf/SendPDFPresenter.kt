/*
 * Sends a document record to the server and reports progress to SendPDFView. checkUrl puts the
 * view into its loading state, points the shared host interceptor at the base API URL and then
 * calls sendFile. sendFile builds a file name, submits the request through newApi and, on success,
 * pushes a finished state; failures go to the inherited onError. sendData is a separate helper
 * that reads a local file and uploads its bytes through apiClient.
 */
package com.belderex.technicalsupervision.ui.activities.send_pdf

import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseObjectResponse
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Flowable
import moxy.InjectViewState
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.util.Calendar

@InjectViewState
class SendPDFPresenter : BasePresenterImpl<SendPDFView>(){
    /**
     * Commands go through Moxy's viewState, so they are replayed to views that attach later.
     */
    override val view: SendPDFView = viewState
    val preferences by PreferencesProvider()
    private val database by DatabaseProvider()
    var currentAddress: AddressObject? = null
    var addressId = ArrayList<Int>()
    var currentUrl = BuildConfig.API_BASE_URL

    fun checkUrl(
        path: String,
        objectId: Int,
        address: AddressObject,
        typeExtra: Int,
        typeTitle: String?,
        dogovorId: String?,
        systemId: String?
    ) {
        viewState.showSyncState(
            false,
            true,
            ""
        )
        val hostInterceptor by HostInterceptorProvider()
        currentUrl = BuildConfig.API_BASE_URL
        // The host must be set before sendFile so the request is built against the base URL.
        hostInterceptor.setHost(currentUrl)
        sendFile(path, objectId, address, typeExtra, typeTitle, dogovorId, systemId)
    }

    fun onFinishClick() {
    }

    fun sendFile(
        path: String,
        objectId: Int,
        address: AddressObject,
        typeExtra: Int,
        typeTitle: String?,
        dogovorId: String?,
        systemId: String?

    ) {
        val fileName: String
        // Example: with typeTitle "Act", objectId -1 gives "Act " followed by the for_object
        // string. Any other id with dogovorId "D1" and systemId "S2" gives "Act D1 S2". A null
        // part is rendered as the text null.
        if (objectId == -1) {
            fileName = typeTitle + " " + context.getString(R.string.for_object)
        } else {
           fileName = typeTitle + " " +dogovorId + " " + systemId
        }
        val request = newApi.sendPdfAct(
            fileName, preferences.currentUser!!.id, typeExtra, address.id, objectId, path
        )
        request.await(
            true,
            onError = {
                onError(it)
            },
            onSuccess = {
                runOnMainLooper {
                    viewState.showLoadingString("Отправлено")
                }
                viewState.showSyncState(true, true,"")
            }
        )
    }

    @Throws(IOException::class)
    private fun sendData(
        path: String,
        webPath: String
    ): Flowable<BaseObjectResponse<FileResponse>> {
        // The whole file is read into memory, and its byte count is sent as the size.
        val file = File(path)
        if (file.exists()) {
            val bytes = file.readBytes()
            val requestFile = RequestBody.create(
                MediaType.parse("application/octet-stream"), bytes
            )
            return apiClient.uploadFile(
                localStorage.token.toString(),
                bytes.size,
                webPath,
                file.name,
                requestFile
            )
        } else {
            // A missing file does not raise an error. It yields a single response with placeholder
            // fields and false as the second argument.
            return Flowable.just(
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
            )
        }
    }

    /**
     * Example: "/a/b/c.pdf" gives "c.pdf". With no slash, lastIndexOf returns -1, so the whole
     * string is returned.
     */
    public fun getFileName(s: String): String {
        return s.substring(s.lastIndexOf('/') + 1);
    }
}

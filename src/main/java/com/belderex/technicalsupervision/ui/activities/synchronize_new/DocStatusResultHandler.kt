/*
 * Handles one page of document-status results: it posts the loading label and a toast with the
 * count to the main thread, stores the total and advances the page in boxes shared with the
 * caller, then returns the DAO update result.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import android.widget.Toast
import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.DocStatusDictionary
import com.belderex.technicalsupervision.ext.runOnMainLooper
import kotlin.jvm.internal.Ref

internal class DocStatusResultHandler(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<DocStatusDictionary>) -> Boolean {

    override fun invoke(it: BaseListResponse<DocStatusDictionary>): Boolean {
        runOnMainLooper(DocStatusLoadingAction(presenter))
        // A null dataCount is stored as 0, though the toast still shows it as the text null.
        recordCount.element = it.dataCount ?: 0
        page.element++
        runOnMainLooper { Toast.makeText(presenter.context, it.dataCount.toString(), Toast.LENGTH_SHORT).show() }
        return presenter.database.appDao().updateDocumentStatusList(it.data)
    }
}

/*
 * Handles one downloaded page of archive documentation for a single object: it posts the archive
 * loading message to the main thread, updates the shared count and page refs, then stores the page
 * through the app DAO.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.ext.runOnMainLooper
import kotlin.jvm.internal.Ref

/**
 * The two refs are shared with whoever builds this handler, so changes made in invoke are visible
 * to that caller for the next request.
 */
internal class ArchiveDocumentationHandler(private val recordCount: Ref.IntRef,
                                           private val page: Ref.IntRef,
                                           private val presenter: SynchronizePresenterNew,
                                           private val objectId: Int) : (BaseListResponse<ArchiveDocumentation>) -> Boolean {

    override fun invoke(it: BaseListResponse<ArchiveDocumentation>): Boolean {
        runOnMainLooper(ArchiveLoading(presenter))
        // A missing dataCount is stored as 0.
        recordCount.element = it.dataCount ?: 0
        page.element += 1
        // The result is whatever updateArchiveDocumentation returns for this page and objectId.
        return presenter.database.appDao().updateArchiveDocumentation(it.data, objectId)
    }
}

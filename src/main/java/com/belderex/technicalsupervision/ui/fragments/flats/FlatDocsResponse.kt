/*
 * Ignores the list of local documents it receives and returns the server response given at
 * construction, so a chain over local documents ends with that same response.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.LocalFlatDocuments

/** Возвращаю ответ сервера
 * Список локальных документов не используется */
class FlatDocsResponse(private val baseResponse: BaseListResponse<FlatDoc>) :
    (List<LocalFlatDocuments>) -> BaseListResponse<FlatDoc> {
    override fun invoke(it: List<LocalFlatDocuments>): BaseListResponse<FlatDoc> {
        return baseResponse
    }
}

package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.LocalFlatDocuments

/** Статус локального документа устанавливаю в объекте сервера */
class LocalDocStatusApplier(private val baseResponse: BaseListResponse<FlatDoc>) :
    (LocalFlatDocuments) -> LocalFlatDocuments {
    /**
     * Mutates the shared server response in place; if no server document has the matching id, or
     * data is null, nothing changes and no error is raised.
     */
    override fun invoke(localDocStaus: LocalFlatDocuments): LocalFlatDocuments {
        // Просто беру документ с сервера и меняю его статус
        baseResponse.data?.firstOrNull { it.id == localDocStaus.idDocument }
            ?.approved = localDocStaus.status
        // Returns the local record unchanged so the stream can keep iterating over local
        // documents.
        return localDocStaus
    }
}

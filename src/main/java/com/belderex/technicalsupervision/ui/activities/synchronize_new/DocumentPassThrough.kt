/*
 * Ignores the JSON response it receives and returns the document it was built with, so a server
 * reply maps back to its source document.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.google.gson.JsonElement
import com.belderex.technicalsupervision.data.LocalFlatDocuments

internal class DocumentPassThrough(
        private val document: LocalFlatDocuments
) : (JsonElement) -> LocalFlatDocuments {
    override fun invoke(response: JsonElement): LocalFlatDocuments {
        return document
    }
}

/*
 * Generic envelope with HasError, ErrorMessage and a Data list of FilesDocumentation<T>, all
 * nullable.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class ExecResponse<T>(
        @SerializedName("Data") val dataList: ArrayList<FilesDocumentation<T>>?,
        @SerializedName("ErrorMessage") val errorMessage: String?,
        @SerializedName("HasError") val hasError: Boolean?
)

/*
 * Holds a document record that Gson parses and Room caches in rskr_doc_table, keyed by its
 * nullable id. The constructor properties map to JSON keys, except localPath, which has no
 * serialized name. The three title fields sit in the class body.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "rskr_doc_table")
data class RskrDoc(
    @PrimaryKey
    @SerializedName("id")
    var id: Int?,

    @SerializedName("barcode")
    val barcode: String?,

    @SerializedName("docidrskr")
    val docIdRscr: Int,

    @SerializedName("docstatusid")
    var docStatus: Int,

    @SerializedName("doctypeid")
    val docType: Int,

    @SerializedName("docvid")
    val docVid: Int,

    @SerializedName("linkrskr")
    var linkRskr: String?,

    @SerializedName("objectid")
    val addressObject: Int,

    @SerializedName("RSKRContractWorks")
    val rskrContractWork: ArrayList<ContractWork>?,

    var localPath: String?,
) : Serializable {

    /**
     * These body properties are outside the constructor, so the data-class equals, hashCode,
     * toString and copy ignore them. They start as null and have to be set after construction.
     */
    var docTypeTitle: String? = null
    var docVidTitle: String? = null
    var docStatusTitle: String? = null
}

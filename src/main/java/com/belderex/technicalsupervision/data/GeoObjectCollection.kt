/*
 * Gson maps the JSON array featureMember onto a list of FeatureMember entries, kept Serializable
 * like GeoObject.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

open class GeoObjectCollection(
    @SerializedName("featureMember")
    val listFeatureMember: ArrayList<FeatureMember>
) : Serializable

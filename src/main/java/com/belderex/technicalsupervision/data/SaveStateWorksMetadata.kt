/*
 * Wraps the single type value written under the __metadata key, defaulting to a fixed string.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class SaveStateWorksMetadata(@SerializedName("type") val type:String = "SP.Data.SystemStatusListItem")

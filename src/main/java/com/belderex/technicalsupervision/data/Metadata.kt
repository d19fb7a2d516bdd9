package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class Metadata(@SerializedName("type") val type: String)

package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class ApiError(@SerializedName("error") val error: String?)

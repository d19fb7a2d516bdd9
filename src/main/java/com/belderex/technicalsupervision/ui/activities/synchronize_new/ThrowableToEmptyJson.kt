package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleSource

object ThrowableToEmptyJson: (Throwable)-> SingleSource<out JsonElement> {
    /**
     * Error fallback: it drops any Throwable and emits a new empty JsonObject, so the stream goes
     * on instead of failing.
     */
    override fun invoke(it: Throwable): SingleSource<out JsonElement> = Single.just(JsonObject())
}

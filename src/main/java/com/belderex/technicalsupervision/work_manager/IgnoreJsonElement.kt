/*
 * Accepts a possibly null JsonElement and does nothing with it.
 */
package com.belderex.technicalsupervision.work_manager

import com.google.gson.JsonElement

private object IgnoreJsonElement : (JsonElement?) -> Unit {
    override fun invoke(response: JsonElement?) {}
}

/*
 * Callback for a nullable JSON response that ignores it and does nothing.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.google.gson.JsonElement

object SendLogInfoCallback : (JsonElement?) -> Unit{
    override fun invoke(it: JsonElement?) {

    }
}

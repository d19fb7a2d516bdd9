/*
 * Takes a nullable Boolean, including null, and discards it with no effect.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

object IgnoreBoolean: (Boolean?)->Unit {
    override fun invoke(p1: Boolean?) = Unit
}

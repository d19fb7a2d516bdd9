/*
 * Consumer that takes an array of any values and does nothing.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

object IgnoreArray: (Array<Any?>)->Unit {
    override fun invoke(p1: Array<Any?>) = Unit
}

/*
 * Accepts a list of integer IDs and ignores it.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

object SystemStatusIdsConsumer : (List<Int>) -> Unit {

    override fun invoke(p1: List<Int>) = Unit

}

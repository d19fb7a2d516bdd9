/*
 * Takes an array of results, ignores it, and has no effect.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

object StartOnlyErrorSynchronizeCallback : (Array<Any>) -> Unit{
    override fun invoke(it: Array<Any>) {

    }

}

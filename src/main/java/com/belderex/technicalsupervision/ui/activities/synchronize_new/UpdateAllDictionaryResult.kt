/*
 * Ignores the list of flags it receives and always returns true.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

object UpdateAllDictionaryResult : (List<Boolean>) -> Boolean{
    override fun invoke(it: List<Boolean>): Boolean {
        return true
    }
}

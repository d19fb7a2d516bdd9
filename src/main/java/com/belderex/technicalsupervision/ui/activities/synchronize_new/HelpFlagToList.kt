/*
 * Maps any Boolean flag to a one-element list holding true.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

internal object HelpFlagToList : (Boolean) -> List<Boolean> {
    override fun invoke(it: Boolean): List<Boolean> {
        return arrayListOf(true)
    }
}

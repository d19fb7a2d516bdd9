/*
 * Callback through which a caller receives text to display.
 */
package com.belderex.technicalsupervision.ui.fragments.regulations

interface OnShowError {
    fun onShowText(text: String)
}

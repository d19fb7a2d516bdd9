/*
 * Pairs a title with a list of Psd; the list reference itself can be reassigned.
 */
package com.belderex.technicalsupervision.data

import java.util.ArrayList

data class PdfGroup(
    val title: String,
    var list: ArrayList<Psd>
)

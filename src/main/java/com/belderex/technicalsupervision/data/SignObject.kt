/*
 * Holds a signature bitmap with its MASK type and optional fio and organization strings.
 */
package com.belderex.technicalsupervision.data

import android.graphics.Bitmap

data class SignObject(
    var sign: Bitmap,
    var type: MASK,
    var fio: String?,
    var organization: String?
)

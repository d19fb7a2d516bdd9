package com.belderex.technicalsupervision.ext.ui

import java.io.File

/**
 * Overwrites target if it exists.
 */
fun File.copy(target: File): File = copyTo(target, overwrite = true)

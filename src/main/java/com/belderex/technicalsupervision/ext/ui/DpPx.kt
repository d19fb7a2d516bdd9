/*
 * Scales an Int by system display density, truncating: at density 2, 100.dp is 50 and 100.px is
 * 200.
 */
package com.belderex.technicalsupervision.ext.ui

import android.content.res.Resources

val Int.dp: Int
	get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
	get() = (this * Resources.getSystem().displayMetrics.density).toInt()

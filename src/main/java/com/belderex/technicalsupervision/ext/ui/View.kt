package com.belderex.technicalsupervision.ext.ui

import android.view.View
import android.view.ViewGroup

/**
 * Applies to the whole subtree, so nested layouts are switched too.
 */
fun View.setEnableWithChild(enable: Boolean) {
	isEnabled = enable
	if (this is ViewGroup) {
		for (i in 0 until childCount) getChildAt(i).setEnableWithChild(enable)
	}
}

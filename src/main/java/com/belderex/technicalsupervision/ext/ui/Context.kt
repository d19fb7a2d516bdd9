/*
 * Builds a Dialog themed with R.style.AppDialog, sets its layout, runs init, and returns it
 * without calling show.
 */
package com.belderex.technicalsupervision.ext.ui

import android.app.Dialog
import android.content.Context
import androidx.annotation.LayoutRes
import com.belderex.technicalsupervision.R

fun Context.dialog(@LayoutRes layoutRes: Int, init: Dialog.() -> Unit = {}): Dialog {
	val dialog = Dialog(this, R.style.AppDialog)
	dialog.setContentView(layoutRes)
	init(dialog)
	return dialog
}

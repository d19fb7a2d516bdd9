/*
 * Same as Context.dialog but takes the Context as a parameter: themed Dialog, layout set, init
 * run, returned unshown.
 */
package com.belderex.technicalsupervision.ext.ui

import android.app.Dialog
import android.content.Context
import androidx.annotation.LayoutRes
import com.belderex.technicalsupervision.R

fun dialog(context: Context, @LayoutRes layoutRes: Int, init: Dialog.() -> Unit = {}): Dialog {
	val dialog = Dialog(context, R.style.AppDialog)
	dialog.setContentView(layoutRes)
	init(dialog)
	return dialog
}

package com.belderex.technicalsupervision.ext.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun View.hideKeyboard() {
	val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
	requestFocus()
	val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * With no focused view the decor view's window token is used.
 */
fun Activity.hideKeyboard() {
	(currentFocus ?: window.decorView).hideKeyboard()
}

/**
 * A dialog fragment hides the keyboard of its own dialog window.
 */
fun Fragment.hideKeyboard() {
	((this as? DialogFragment)?.dialog?.currentFocus ?: view ?: activity?.currentFocus)?.hideKeyboard()
}

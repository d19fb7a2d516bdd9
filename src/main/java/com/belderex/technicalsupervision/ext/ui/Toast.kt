package com.belderex.technicalsupervision.ext.ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.toast(text: String?) {
	Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.toast(@StringRes textId: Int) {
	Toast.makeText(this, textId, Toast.LENGTH_SHORT).show()
}

/**
 * Nothing is shown while the fragment is not attached.
 */
fun Fragment.toast(text: String?) {
	context?.toast(text)
}

fun Fragment.toast(@StringRes textId: Int) {
	context?.toast(textId)
}

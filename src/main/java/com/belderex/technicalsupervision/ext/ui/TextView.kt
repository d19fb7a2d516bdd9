package com.belderex.technicalsupervision.ext.ui

import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.setTextColorId(@ColorRes colorId: Int) {
	setTextColor(ContextCompat.getColor(context, colorId))
}

val EditText.string: String
	get() = text.toString()

/**
 * Null when the text is empty or not a whole number.
 */
val EditText.int: Int?
	get() = text.toString().trim().toIntOrNull()

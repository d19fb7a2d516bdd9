/*
 * Kotlin extension helpers for text: HTML parsing on either API branch, span styling, MD5 hex,
 * device-based ids, query parsing, extension swaps and name sanitizing. The functions share no
 * state; those needing a Context get it from a ContextProvider delegate or from data.context.
 */
package com.belderex.technicalsupervision.ext.text

import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.di.ContextProvider
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Calendar
import java.util.HashMap

val context by ContextProvider()

fun CharSequence?.isNotNullOrEmpty() = !this.isNullOrEmpty()

@Suppress("DEPRECATION")
fun CharSequence?.formatAsHtml(): Spanned? = this?.let {
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
		Html.fromHtml(it.toString())
	} else {
		Html.fromHtml(it.toString(), Html.FROM_HTML_MODE_LEGACY)
	}
}

fun String.getColoredString(subtext: String?, color: Int): Spannable {
	val spannable = SpannableString(this)
	// Spans are added only when index > 0; a null subtext gives 0 and an absent one gives -1, so
	// both leave the text plain.
	val index = subtext?.let { this.indexOf(it) } ?: 0
	if (index > 0) {
		spannable.setSpan(RelativeSizeSpan(1.1f), index, index + (subtext?.length
				?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannable.setSpan(ForegroundColorSpan(color), index, index + (subtext?.length
				?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
	}
	return spannable
}

/**
 * Signum 1 keeps the digest positive, and padStart restores the leading zero nibbles that
 * toString(16) drops, so the result is always 32 hex characters.
 */
fun String.md5(): String =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(this.toByteArray()))
                .toString(16).padStart(32, '0')

fun generateId(): String {
	// Appends the current epoch millis to ANDROID_ID, so two calls in the same millisecond return
	// the same id.
	val now = Calendar.getInstance().timeInMillis
	return Settings.Secure.getString(com.belderex.technicalsupervision.data.context.contentResolver, Settings.Secure.ANDROID_ID)+now
}

fun androidId(): String = Settings.Secure.getString(com.belderex.technicalsupervision.data.context.contentResolver, Settings.Secure.ANDROID_ID)

fun String.parseQueryParam(): HashMap<String, String> {
	val uri = Uri.parse(this)
	val param = hashMapOf<String, String>()
	uri.queryParameterNames.forEach {
		// getQueryParameter returns only the first value of a repeated key, and toString turns a
		// null into the text "null".
		param[it] = uri.getQueryParameter(it).toString()
	}
	return param
}

/**
 * Keeps the text up to and including the last '.' and appends "html"; with no '.', lastIndexOf is -1
 * and the whole string is kept.
 */
fun String.htmlPath():String = substring(0, lastIndexOf('.') + 1).ifEmpty { this } + "html"
/**
 * Same rule as htmlPath, e.g. "a/b.pdf" gives "a/b.docx".
 */
fun String.docPath(): String = substring(0, lastIndexOf('.') + 1).ifEmpty { this } + "docx"
fun String.pdfPath() = substring(0, this.lastIndexOf('.')+1).ifEmpty { this } + "pdf"
/**
 * Keeps the last '/', so "/x/y.pdf" gives "/y.pdf".
 */
fun String.getName(): String = substring(this.lastIndexOf('/'))

fun String.isCheckBox(): Boolean {
	val context by ContextProvider()
	// Both sides are lowercased with the default locale before comparing against the
	// R.string.checkbox text.
	return this.toLowerCase().equals(context.getString(R.string.checkbox).toLowerCase())
}

fun fromHtml(html: String): Spanned {
	val result: Spanned
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
	} else {
		result = Html.fromHtml(html)
	}
	return result
}

/**
 * Each / . : * ? " < > | becomes '_', so "a/b.c" gives "a_b_c"; null gives an empty string.
 */
fun String?.correctAddress(): String = this?.replace("[\\/.:*?\"<>|]".toRegex(), "_").orEmpty()

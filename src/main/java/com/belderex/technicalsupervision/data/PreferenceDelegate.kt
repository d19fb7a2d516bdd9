package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.delegate

/**
 * Keeps the property as JSON under key in prefs; reads give defaultValue until a value is stored.
 */
@Suppress("FunctionName")
inline fun <reified T> PreferenceDelegate(defaultValue: T, prefs: SharedPreferences, key: String?) =
    prefs.delegate(key, defaultValue)

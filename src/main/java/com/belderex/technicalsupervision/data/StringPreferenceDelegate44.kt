/*
 * Delegates a nullable String property to SharedPreferences and writes the mapper's JSON form of
 * the value. A read decodes that form, or gives defaultValue when nothing is stored or parsing
 * fails.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreferenceDelegate44(
    private val defaultValue: String?,
    private val prefs: SharedPreferences,
    private val key: String?
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        var result = defaultValue
        try {
            prefs.getString(key ?: property.name, null)?.let { result = mapper.fromJson(it, String::class.java) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // The entry is keyed by key, or by the property name when key is null, which matches
        // getValue.
        prefs.edit().putString(key ?: property.name, mapper.toJson(value)).apply()
    }
}

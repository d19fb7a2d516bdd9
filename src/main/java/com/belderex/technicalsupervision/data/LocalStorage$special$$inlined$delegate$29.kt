/*
 * Keeps an Int property in SharedPreferences as JSON text under the given key or the property
 * name, parsing it back on read and falling back to the default.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class `LocalStorage$special$$inlined$delegate$29`(
    private val defaultValue: Any?, private val preferences: SharedPreferences, private val key: String?
) : ReadWriteProperty<Any, Any?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        var result = defaultValue
        try {
            // Parsed as a boxed Int. A null result fails the non-null cast and, like bad JSON, is
            // caught, so the default is kept.
            result = mapper.fromJson(preferences.getString(key ?: property.name, null), Int::class.javaObjectType) as Int
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        // Writes and reads must agree on the key, since a null key falls back to the property
        // name.
        preferences.edit().putString(key ?: property.name, mapper.toJson(value)).apply()
    }
}

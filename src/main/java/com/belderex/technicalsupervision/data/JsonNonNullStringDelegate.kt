/*
 * Backs a non-null String property with a JSON string in SharedPreferences, parsing on every get
 * and serializing on every set, with the same key rule as the other delegates.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value as JSON; a missing or unreadable value falls back to the default
class JsonNonNullStringDelegate(private val defaultValue: String, private val preferences: SharedPreferences, private val key: String?) : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        var value: String = defaultValue
        try {
            // The null from a missing key is passed to fromJson here; a null result fails the cast
            // to String and is caught.
            value = mapper.fromJson(preferences.getString(if (key == null) property.name else key, null), String::class.java) as String
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        preferences.edit().putString(if (key == null) property.name else key, mapper.toJson(value)).apply()
    }
}

/*
 * Backs a nullable String property with SharedPreferences, storing it JSON-encoded so a saved
 * string is quoted and escaped; get parses on each call, set writes through apply.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value as JSON under key, or under the property name when no key is given
class JsonStringDelegate(private val defaultValue: String?, private val preferences: SharedPreferences, private val key: String?) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        var value: String? = defaultValue
        try {
            // The result of fromJson is assigned as is, so a stored value that parses to null
            // yields null rather than the default.
            preferences.getString(if (key == null) property.name else key, null)?.let { value = mapper.fromJson(it, String::class.java) }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        preferences.edit().putString(if (key == null) property.name else key, mapper.toJson(value)).apply()
    }
}

/*
 * Backs an Int property with a SharedPreferences string holding JSON; each get re-reads and
 * parses, each set serializes via mapper and applies the edit.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value as JSON; a missing or unreadable value falls back to the default
class JsonIntDelegate(private val defaultValue: Int, private val preferences: SharedPreferences, private val key: String?) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        var value: Int = defaultValue
        try {
            // An absent key passes null to fromJson; if that yields null, the cast to Int throws
            // and the catch keeps defaultValue.
            value = mapper.fromJson(preferences.getString(if (key == null) property.name else key, null), Int::class.javaObjectType) as Int
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        preferences.edit().putString(if (key == null) property.name else key, mapper.toJson(value)).apply()
    }
}

package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class `LocalStorage$special$$inlined$delegate$31`(
    private val defaultValue: Any?, private val preferences: SharedPreferences, private val key: String?
) : ReadWriteProperty<Any, Any?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        var result = defaultValue
        try {
            // The Calendar is read back in whatever JSON shape the mapper wrote in setValue, so
            // both must use the same mapper. A parse exception or a missing key keeps the default.
            preferences.getString(key ?: property.name, null)?.let { result = mapper.fromJson(it, Calendar::class.java) as Calendar? }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        // Serialised with the same mapper getValue parses with, under the same key.
        preferences.edit().putString(key ?: property.name, mapper.toJson(value)).apply()
    }
}

package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class `LocalStorage$special$$inlined$delegate$28`(
    private val defaultValue: Any?, private val preferences: SharedPreferences, private val key: String?
) : ReadWriteProperty<Any, Any?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        var result = defaultValue
        try {
            // Key falls back to the property name when none was given. Any exception while reading
            // or parsing is caught below, so the default survives, as it does for a missing key.
            preferences.getString(key ?: property.name, null)?.let { result = mapper.fromJson(it, Boolean::class.javaObjectType) as Boolean? }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        // Stored as a JSON string under the same key getValue reads.
        preferences.edit().putString(key ?: property.name, mapper.toJson(value)).apply()
    }
}

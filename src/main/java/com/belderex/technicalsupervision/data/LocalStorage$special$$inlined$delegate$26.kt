package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class `LocalStorage$special$$inlined$delegate$26`(
    private val defaultValue: Any?, private val preferences: SharedPreferences, private val key: String?
) : ReadWriteProperty<Any, Any?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        var result = defaultValue
        try {
            // Parsed as a boxed Int so null can come back. A null from the mapper replaces the
            // default. A thrown exception, such as bad JSON, keeps the default.
            result = mapper.fromJson(preferences.getString(key ?: property.name, null), Int::class.javaObjectType) as Int?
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

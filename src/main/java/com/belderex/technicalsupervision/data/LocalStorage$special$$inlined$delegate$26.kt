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
            // Parsed as a boxed Int so a stored null can come back. A missing key or a thrown
            // exception, such as bad JSON, keeps the default.
            preferences.getString(key ?: property.name, null)?.let { result = mapper.fromJson(it, Int::class.javaObjectType) as Int? }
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

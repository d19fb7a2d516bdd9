/*
 * Saves a nullable Double property to SharedPreferences as JSON and restores it with the shared
 * mapper. It returns defaultValue whenever the stored string is missing or fails to decode.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DoublePreferenceDelegate39(
    private val defaultValue: Double?,
    private val prefs: SharedPreferences,
    private val key: String?
) : ReadWriteProperty<Any, Double?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Double? {
        var result = defaultValue
        try {
            // With key set to null, a property named ratio is stored and read under the preference
            // key ratio.
            prefs.getString(key ?: property.name, null)?.let { result = mapper.fromJson(it, Double::class.javaObjectType) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Double?) {
        prefs.edit().putString(key ?: property.name, mapper.toJson(value)).apply()
    }
}

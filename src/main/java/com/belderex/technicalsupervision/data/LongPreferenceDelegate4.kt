/*
 * Delegates a Long property to SharedPreferences as JSON text. Here the default is a non-null
 * Long, and a read passes the stored text straight to the mapper and then a cast.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreferenceDelegate4(
    private val defaultValue: Long,
    private val prefs: SharedPreferences,
    private val key: String?
) : ReadWriteProperty<Any, Long?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long? {
        // result has the non-null type Long, so getValue never returns null, even though setValue
        // accepts null.
        var result = defaultValue
        try {
            // a missing value fails the cast and falls back to the default
            result = mapper.fromJson(prefs.getString(key ?: property.name, null), Long::class.javaObjectType) as Long
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
        prefs.edit().putString(key ?: property.name, mapper.toJson(value)).apply()
    }
}

/*
 * Stores a nullable Long property as JSON text in SharedPreferences and reads it back through the
 * shared mapper. It keeps defaultValue when no entry exists or decoding throws.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreferenceDelegate40(
    private val defaultValue: Long?,
    private val prefs: SharedPreferences,
    private val key: String?
) : ReadWriteProperty<Any, Long?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long? {
        var result = defaultValue
        try {
            // Long::class.javaObjectType requests the boxed java.lang.Long, so the decoded value
            // can be assigned to Long?.
            prefs.getString(key ?: property.name, null)?.let { result = mapper.fromJson(it, Long::class.javaObjectType) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
        prefs.edit().putString(key ?: property.name, mapper.toJson(value)).apply()
    }
}

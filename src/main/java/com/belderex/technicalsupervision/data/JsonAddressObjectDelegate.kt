/*
 * Backs a nullable AddressObject property with a SharedPreferences string: get parses the stored
 * JSON through mapper on each call, set serializes through mapper.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value as JSON under key, or under the property name when no key is given
class JsonAddressObjectDelegate(private val defaultValue: AddressObject?, private val preferences: SharedPreferences, private val key: String?) : ReadWriteProperty<Any, AddressObject?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): AddressObject? {
        var value: AddressObject? = defaultValue
        try {
            // Only a non-null stored string is parsed; a parse failure lands in the catch and
            // returns defaultValue.
            preferences.getString(if (key == null) property.name else key, null)?.let { value = mapper.fromJson(it, AddressObject::class.java) }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: AddressObject?) {
        // apply updates memory first and writes to disk later, so the next get sees the value.
        preferences.edit().putString(if (key == null) property.name else key, mapper.toJson(value)).apply()
    }
}

package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value as JSON under key, or under the property name when no key is given
class  JsonNewUserDelegate(private val defaultValue: NewUser?, private val preferences: SharedPreferences, private val key: String?) : ReadWriteProperty<Any, NewUser?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): NewUser? {
        // Used only when parsing throws; the default is not written back, so the next read parses
        // again.
        var value: NewUser? = defaultValue
        try {
            // Reads with a null fallback, so behaviour for an absent key depends on how the mapper
            // handles a null input.
            value = mapper.fromJson(preferences.getString(if (key == null) property.name else key, null), NewUser::class.java)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: NewUser?) {
        // apply() writes asynchronously; two delegates sharing one key overwrite each other.
        preferences.edit().putString(if (key == null) property.name else key, mapper.toJson(value)).apply()
    }
}

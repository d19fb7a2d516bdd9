package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value as JSON under key, or under the property name when no key is given
class  JsonNewUserDelegate(private val defaultValue: NewUser?, private val preferences: SharedPreferences, private val key: String?) : ReadWriteProperty<Any, NewUser?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): NewUser? {
        // Used when the key is absent or parsing throws; the default is not written back, so the
        // next read parses again.
        var value: NewUser? = defaultValue
        try {
            preferences.getString(if (key == null) property.name else key, null)?.let { value = mapper.fromJson(it, NewUser::class.java) }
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

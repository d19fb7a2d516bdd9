/*
 * Saves a delegated property as JSON in SharedPreferences and restores it as a Calendar, returning
 * defaultValue when nothing can be parsed.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences

import com.belderex.technicalsupervision.ext.data.mapper

import java.util.Calendar

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrefDelegate20(private val defaultValue: Any?,
                     private val preferences: SharedPreferences,
                     private val key: String?) : ReadWriteProperty<Any, Any?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        // Any read path that does not finish the parse returns this default.
        var result: Any? = defaultValue
        try {
            // The let block turns the stored text into a Calendar only when an entry exists under
            // key or the property name.
            preferences.getString(key ?: property.name, null)?.let { result = mapper.fromJson(it, Calendar::class.java) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        // apply() updates memory at once and writes the file later.
        preferences.edit().putString(key ?: property.name, mapper.toJson(value)).apply();
    }
}

/*
 * Persists a nullable Calendar property in SharedPreferences. On write the shared mapper turns it
 * into JSON text, and on read it rebuilds the Calendar from that text.
 */
package com.belderex.technicalsupervision.data

import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.data.mapper
import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CalendarPreferenceDelegate41(
    private val defaultValue: Calendar?,
    private val prefs: SharedPreferences,
    private val key: String?
) : ReadWriteProperty<Any, Calendar?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Calendar? {
        // Every fallback returns the same default object, so changing a returned default Calendar
        // also changes later defaults.
        var result = defaultValue
        try {
            val json = prefs.getString(key ?: property.name, null)
            if (json != null) result = mapper.fromJson(json, Calendar::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Calendar?) {
        prefs.edit().putString(key ?: property.name, mapper.toJson(value)).apply()
    }
}

/*
 * Property delegates that keep a value in SharedPreferences as Gson JSON text under the given key
 * or, when no key is given, the property name; one form yields null and the other a default when
 * nothing usable is stored.
 */
package com.belderex.technicalsupervision.ext.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Shared Gson instance that both delegates use for every read and write.
 */
val mapper: Gson by ObjectMapperProvider()

/**
 * [SharedPreferences] delegate for reading/writing object to preferences store.
 */
inline fun <reified T> SharedPreferences.delegate(key: String? = null) =
        object : ReadWriteProperty<Any, T?> {

            override fun getValue(thisRef: Any, property: KProperty<*>): T? {
                return try {
                    // A missing key gives a null string, which Gson turns into null; parse
                    // failures are caught below and also yield null.
                    mapper.fromJson(this@delegate.getString(key ?: property.name, null), T::class.java) as T?
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // apply updates memory at once and writes to disk in the background; a null value is
            // stored as the text null, which reads back as null.
            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) =
                    this@delegate.edit()
                            .putString(key ?: property.name, mapper.toJson(value))
                            .apply()
        }

/**
 * [SharedPreferences] delegate for reading/writing object to preferences store.
 */
inline fun <reified T> SharedPreferences.delegate(key: String? = null, default: T) =
        object : ReadWriteProperty<Any, T> {

            // A missing key or any parse error falls back to default.
            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                return try {
                    val json = this@delegate.getString(key ?: property.name, null) ?: return default
                    mapper.fromJson(json, T::class.java) as T
                } catch (e: Exception) {
                    e.printStackTrace()
                    default
                }
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
                    this@delegate.edit()
                            .putString(key ?: property.name, mapper.toJson(value))
                            .apply()
        }

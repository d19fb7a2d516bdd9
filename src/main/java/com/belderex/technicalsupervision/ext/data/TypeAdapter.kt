/*
 * Registration helpers and the shared read and write steps behind IntTypeAdapter and
 * StringTypeAdapter, which map a value to and from a JSON int or string key.
 */
package com.belderex.technicalsupervision.ext.data

import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Helper function that registers an [IntTypeAdapter] on [com.google.gson.GsonBuilder] easily
 */
inline fun <reified T> GsonBuilder.registerTypeAdapter(
        noinline getKey: (T) -> Int,
        noinline getVal: (Int) -> T
) = registerTypeAdapter(T::class.java, IntTypeAdapter(getKey, getVal))

/**
 * A JSON null is consumed with nextNull so the reader moves past it, and it yields null without
 * calling getVal; for example, 3 becomes getVal(3).
 */
internal fun <T> readInt(reader: JsonReader, getVal: (Int) -> T?): T? = when (reader.peek()) {
    JsonToken.NULL -> null.also { reader.nextNull() }
    else -> getVal(reader.nextInt())
}

/**
 * A null value is written as JSON null; otherwise getKey's result is written as the value.
 */
internal fun <T> writeInt(writer: JsonWriter, value: T?, getKey: (T) -> Int) {
    if (value == null || writer.value(getKey(value)) == null)
        writer.nullValue()
}

/**
 * Helper function that registers a [StringTypeAdapter] on [com.google.gson.GsonBuilder] easily
 */
inline fun <reified T> GsonBuilder.registerStringTypeAdapter(
        noinline getKey: (T) -> String,
        noinline getVal: (String) -> T
) = registerTypeAdapter(T::class.java, StringTypeAdapter(getKey, getVal))

/**
 * Same as readInt, but reads the token as a string.
 */
internal fun <T> readString(reader: JsonReader, getVal: (String) -> T?): T? = when (reader.peek()) {
    JsonToken.NULL -> null.also { reader.nextNull() }
    else -> getVal(reader.nextString())
}

internal fun <T> writeString(writer: JsonWriter, value: T?, getKey: (T) -> String) {
    if (value == null || writer.value(getKey(value)) == null)
        writer.nullValue()
}

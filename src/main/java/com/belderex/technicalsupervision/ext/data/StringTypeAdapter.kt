/*
 * Gson adapter that stores a value as a JSON string via getKey and rebuilds it with getVal,
 * leaving null handling to readString and writeString.
 */
package com.belderex.technicalsupervision.ext.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * [TypeAdapter] for [String] value.
 */
class StringTypeAdapter<T>(
        private val getKey: (T) -> String,
        private val getVal: (String) -> T
) : TypeAdapter<T>() {

    override fun read(reader: JsonReader): T? = readString(reader, getVal)

    override fun write(writer: JsonWriter, value: T?) = writeString(writer, value, getKey)
}

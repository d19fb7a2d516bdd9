/*
 * Gson adapter that stores a value as a JSON int via getKey and rebuilds it with getVal, leaving
 * null handling to readInt and writeInt.
 */
package com.belderex.technicalsupervision.ext.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * [TypeAdapter] for [Int] value.
 */
class IntTypeAdapter<T>(
        private val getKey: (T) -> Int,
        private val getVal: (Int) -> T?
) : TypeAdapter<T>() {

    override fun read(reader: JsonReader): T? = readInt(reader, getVal)

    override fun write(writer: JsonWriter, value: T?) = writeInt(writer, value, getKey)
}

/*
 * Builds the app's shared Gson instance, adding type adapters for Calendar values and for a set of
 * id-based data types. Calendars are written through serverDateFormat and read by trying a fixed
 * list of date patterns in order. Each pattern attempt goes through getCalendarFromString, which
 * normalises the text before parsing.
 */
package com.belderex.technicalsupervision.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.belderex.technicalsupervision.data.INDICATOR_TYPE
import com.belderex.technicalsupervision.data.PHOTO_TYPE
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.StatusType
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.ext.data.IntTypeAdapter
import com.belderex.technicalsupervision.ext.ui.serverDateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object ObjectMapperProvider : IndependentProvider<Gson>() {
    override fun initInstance(): Gson {
        // Both Calendar and GregorianCalendar are registered because registerTypeAdapter matches
        // the exact declared type only, so a GregorianCalendar field would not otherwise use this
        // adapter.
        val builder = GsonBuilder()
                .registerTypeAdapter(Calendar::class.java, CalendarTypeAdapter())
                .registerTypeAdapter(GregorianCalendar::class.java, CalendarTypeAdapter())
                .apply {
                    // Each adapter is built from the type's id property and its IdMap::get lookup.
                    registerTypeAdapter(StatusType::class.java, IntTypeAdapter(StatusType::id, StatusType.IdMap::get))
                    registerTypeAdapter(SystemType::class.java, IntTypeAdapter(SystemType::id, SystemType.IdMap::get))
                    registerTypeAdapter(PHOTO_TYPE::class.java, IntTypeAdapter(PHOTO_TYPE::id, PHOTO_TYPE.IdMap::get))
                    registerTypeAdapter(STAGE_TYPE::class.java, IntTypeAdapter(STAGE_TYPE::id, STAGE_TYPE.IdMap::get))
                    registerTypeAdapter(INDICATOR_TYPE::class.java, IntTypeAdapter(INDICATOR_TYPE::id, INDICATOR_TYPE.IdMap::get))
                    registerTypeAdapter(RESULT_CHECK_ID::class.java, IntTypeAdapter(RESULT_CHECK_ID::id, RESULT_CHECK_ID.IdMap::get))
                }
        return builder.create()
    }

    private class StringTypeAdapter : TypeAdapter<String>() {

        override fun write(writer: JsonWriter, value: String?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.value(value)
            }
        }

        override fun read(jsonReader: JsonReader): String? {
            return if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
                null
            } else jsonReader.nextString()
        }
    }

    class CalendarTypeAdapter : TypeAdapter<Calendar>() {
        companion object {
            /**
             * Order matters: DateFormat.parse(String) may stop before the end of the text, so the
             * plain "HH:mm:ss" pattern would also accept a string with a fraction and offset,
             * silently dropping both; longer patterns must come first.
             */
            val PARSE_DATE_FORMATS = arrayOf(
                    "yyyy-MM-dd HH:mm:ss.SSSSSSZ",
                    "yyyy-MM-dd HH:mm:ssZ",
                    "yyyy-MM-dd HH:mm:ss.SSSSSS",
                    "yyyy-MM-dd HH:mm:ss"
            )
        }

        override fun write(writer: JsonWriter, value: Calendar?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.value(value.serverDateFormat())
            }
        }

        /**
         * Returns null both for a JSON null and when no pattern parses, since each failed
         * attempt's exception is swallowed and calendar stays null.
         */
        override fun read(jsonReader: JsonReader): Calendar? {
            return if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
                null
            } else {
                val str = jsonReader.nextString()
                var calendar: Calendar? = null
                // Try each format in turn; the first one that parses wins
                for (format in PARSE_DATE_FORMATS) {
                    try {
                        val formattedStr = str!!
                        calendar = getCalendarFromString(format, formattedStr, jsonReader.path)
                        break
                    } catch (ignore: Exception) {
                    }
                }
                calendar
            }
        }
    }


    /**
     * Throws when the text does not fit the pattern, which is what makes the caller move on to the
     * next format; strings without an offset are read in the device's default time zone.
     */
    fun getCalendarFromString(format: String, str: String, path: String): Calendar {
        val calendar = Calendar.getInstance()
        val formatDate = SimpleDateFormat(format, Locale.getDefault())
        with(str) {
            // The Z pattern needs a four-digit offset, so "+03" becomes "+0300"; S reads
            // milliseconds, so a longer fraction is cut to three digits
            val d = (if (endsWith("+03")) str + "00" else str).replace(Regex("""(\.\d{3})\d+"""), "$1")
            val date = formatDate.parse(d)
            // Only the instant is copied, so the result keeps the default time zone from
            // Calendar.getInstance.
            calendar.timeInMillis = date.time
        }
        return calendar
    }
}

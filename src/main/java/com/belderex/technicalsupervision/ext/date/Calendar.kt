/*
 * Adds read-write shorthands for Calendar fields, formats epoch-millisecond Longs as date strings,
 * and trims milliseconds. The property accessors read and write straight through Calendar.get and
 * set, so they change the calendar they are called on. Each formatter builds a new
 * SimpleDateFormat per call, using the default locale and default time zone.
 */
package com.belderex.technicalsupervision.ext.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

var Calendar.dayOfYear: Int
        get() = this.get(Calendar.DAY_OF_YEAR)
        set(value) = this.set(Calendar.DAY_OF_YEAR, value)

var Calendar.dayOfMonth: Int
        get() = this.get(Calendar.DAY_OF_MONTH)
        set(value) = this.set(Calendar.DAY_OF_MONTH, value)

/**
 * Calendar.MONTH is zero-based, so January is 0 and December is 11.
 */
var Calendar.month: Int
        get() = get(Calendar.MONTH)
        set(value) = set(Calendar.MONTH, value)

var Calendar.year: Int
        get() = this.get(Calendar.YEAR)
        set(value) = this.set(Calendar.YEAR, value)

/**
 * HOUR_OF_DAY uses the 24-hour clock, 0 to 23.
 */
var Calendar.hour: Int
        get() = get(Calendar.HOUR_OF_DAY)
        set(hour) = set(Calendar.HOUR_OF_DAY, hour)

var Calendar.minute: Int
        get() = get(Calendar.MINUTE)
        set(min) = set(Calendar.MINUTE, min)

var Calendar.second: Int
        get() = get(Calendar.SECOND)
        set(sec) = set(Calendar.SECOND, sec)

fun Long.longToDate(): String {
    val date = Date(this)
    val format = SimpleDateFormat("dd.MM.yyyy HH:mm")
    return format.format(date)
}

/**
 * The separator goes between day, month and year, so "." gives the pattern dd.MM.yyyy.
 */
fun Long.longToDateWithoutTime(separator: String): String {
    val date = Date(this)
    val format = SimpleDateFormat("dd${separator}MM${separator}yyyy")
    return format.format(date)
}

fun Long.longToDateWithoutTimeMonthFirst(separator: String): String {
    val date = Date(this)
    val format = SimpleDateFormat("MM${separator}dd${separator}yyyy")
    return format.format(date)
}

/**
 * The result is ordered year, month, day, with seconds; for example, "/" gives the pattern
 * yyyy/MM/dd HH:mm:ss.
 */
fun Long.longToDateMonthFirstWithTime(separator: String): String {
    val date = Date(this)
    val format = SimpleDateFormat("yyyy${separator}MM${separator}dd HH:mm:ss")
    return format.format(date)
}

/**
 * Uses the zone's raw offset, so daylight saving time is not included. The conversion truncates
 * toward zero, so a +5:30 zone (19800000 ms) gives 5.
 */
val Calendar.hourOffset: Int
        get() {
            val mTimeZone = timeZone
            val mGMTOffset = mTimeZone.rawOffset.toLong()
            return TimeUnit.HOURS.convert(mGMTOffset, TimeUnit.MILLISECONDS).toInt() // hour - offset
        }


/**
 * Zeroes this calendar's milliseconds as a side effect, then divides by 1000 to return whole epoch
 * seconds.
 */
fun Calendar.cropMilliseconds(): Long {
    return this.millisecondsToZero() / 1000
}

/**
 * Changes the receiver's MILLISECOND field itself rather than a copy, then returns the epoch
 * milliseconds.
 */
fun Calendar.millisecondsToZero(): Long {
    this.set(Calendar.MILLISECOND, 0)
    return this.timeInMillis
}

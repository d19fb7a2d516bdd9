/*
 * Formats a Calendar's time with fixed patterns, building a new SimpleDateFormat on every call, so
 * each result follows the default locale and time zone, and MMMM yields that locale's full month
 * name.
 */
package com.belderex.technicalsupervision.ext.ui

import java.text.SimpleDateFormat
import java.util.Calendar

const val DATE_COMMENT = "dd.MM"
const val TIME_COMMENT = "HH:mm"
const val DATE_TIME_FORMAT = "dd MMMM HH:mm"
const val ONLY_DAY_FORMAT = "dd"
const val DATE_MONTH_FORMAT = "dd MMMM"
const val DATE_FULL_FORMAT = "dd MMMM yyyy"
const val DATE_FULL_FORMAT_DIVIDER = "MM/dd/yyyy"
const val DATE_SHORT_FORMAT = "dd.MM.yyyy"
const val DATE_SHORT_FORMAT_DASH = "dd-MM-yyyy"
const val MONTH_FORMAT = "MMMM"
const val FULL_DATE_TIME_FORMAT = "dd MMMM yyyy HH:mm"
const val LOG_DATE_FORMAT = "MM/dd HH:mm:ss"
const val MAIN_SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSSZ"
const val MAIN_SERVER_DATE_FORMAT_2 = "yyyy-MM-dd HH:mm:ssZ"
const val MAIN_SERVER_DATE_FORMAT_3 = "yyyy-MM-dd HH:mm:ss.SSSSSS"
const val MAIN_SERVER_DATE_FORMAT_4 = "yyyy-MM-dd HH:mm:ss"
const val SAFE_SERVER_DATE_FORMAT = "yyyy-MM-dd_HH_mm_ss"

fun Calendar.dateShortFormat(): String = SimpleDateFormat(DATE_SHORT_FORMAT).format(time)

/**
 * Same pattern as MAIN_SERVER_DATE_FORMAT_4 written inline, with no fraction or offset.
 */
fun Calendar.dateFilterFormat(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time)

fun Calendar.dateTimeFormat(): String = SimpleDateFormat(DATE_TIME_FORMAT).format(time)

/**
 * Joins the day.month and hour:minute parts with the literal " в ", giving "dd.MM в HH:mm".
 */
fun Calendar.commentDateTimeFormat(): String = SimpleDateFormat(DATE_COMMENT).format(time) + " в " + SimpleDateFormat(TIME_COMMENT).format(time)

fun Calendar.dateMonthFormat(): String = SimpleDateFormat(DATE_MONTH_FORMAT).format(time)

fun Calendar.onlyDayFormat(): String = SimpleDateFormat(ONLY_DAY_FORMAT).format(time)

fun Calendar.dateFullFormat(): String = SimpleDateFormat(DATE_FULL_FORMAT).format(time)

fun Calendar.dateFullFormatDivider(): String = SimpleDateFormat(DATE_FULL_FORMAT_DIVIDER).format(time)


/**
 * SimpleDateFormat's S counts milliseconds, so six S zero-pad them (45 ms gives "000045"), and Z
 * appends an offset such as "+0300".
 */
fun Calendar.serverDateFormat(): String = SimpleDateFormat(MAIN_SERVER_DATE_FORMAT).format(time)

fun Calendar.monthDateFormat(): String = SimpleDateFormat(MONTH_FORMAT).format(time)

/**
 * Underscores replace the space and colons, so the result contains neither.
 */
fun Calendar.serverSafeDateFormat(): String = SimpleDateFormat(SAFE_SERVER_DATE_FORMAT).format(time)

fun Calendar.dateFormatDash(): String = SimpleDateFormat(DATE_SHORT_FORMAT_DASH).format(time)

package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.ext.date.hour
import java.util.Calendar

private const val WORK_DAY_START_HOUR = 8
private const val WORK_DAY_END_HOUR = 20

/**
 * True on weekdays from 8:00 until 20:00 device time, when the engineer's location may be kept.
 */
fun checkWorkTime(): Boolean {
    val now = Calendar.getInstance()
    val weekend = now.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || now.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
    return !weekend && now.hour in WORK_DAY_START_HOUR until WORK_DAY_END_HOUR
}

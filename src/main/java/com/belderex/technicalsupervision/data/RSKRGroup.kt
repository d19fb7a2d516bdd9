/*
 * Decides whether a paired RSKR status and system status should be shown by comparing their start
 * date, finish date, percent and status id. needShowRecord ORs four checks, and each check needs a
 * difference plus a non-null change timestamp on the RSKR side before it goes through checkTime.
 * The four change flags and bindingObjectSystem are not read by these checks.
 */
package com.belderex.technicalsupervision.data

import java.util.Calendar

data class RSKRGroup(
    var rskrSystemStatus: SystemStatusRSKR,
    var bindingObjectSystem: BindingObjectSystem,
    var systemStatus: SystemStatus,
    var changeStatus: Boolean,
    var changePercent: Boolean,
    var changeStartDate: Boolean,
    var changeFinishDate: Boolean
) {
    fun needShowRecord(): Boolean {
        // Checks run left to right and stop at the first true one, so later checks are skipped
        // once one matches.
        return checkStartDate() ||
                checkFinishDate() ||
                checkPercent() ||
                checkStatus()
    }

    fun checkStartDate(): Boolean {
        if (rskrSystemStatus.realStartWorkDate != systemStatus.factStartDate &&
            rskrSystemStatus.realStartWorkDateTimeChange != null &&
            checkTime(
                rskrSystemStatus.realStartWorkDateTimeChange!!,
                rskrSystemStatus.created,
                systemStatus.dateEdit
            )
        )
            return true
        return false
    }

    fun checkFinishDate(): Boolean {
        // A finish-date difference only counts when the system percent is exactly 100, and a null
        // system percent fails the check.
        if (rskrSystemStatus.realFinishWorkDate != systemStatus.factFinishDate &&
            rskrSystemStatus.realFinishWorkDateTimeChange != null &&
            systemStatus.percent != null &&
            systemStatus.percent!! == 100 &&
            checkTime(
                rskrSystemStatus.realFinishWorkDateTimeChange!!,
                rskrSystemStatus.created,
                systemStatus.dateEdit
            )
        )
            return true
        return false
    }

    fun checkPercent(): Boolean {
        // For example, RSKR percent 0 with a system percent of null or 40 gives true when
        // percentDateTime is set, while a system percent of 0 gives false.
        if (rskrSystemStatus.percent != null &&
            rskrSystemStatus.percent!! == 0 &&
            (systemStatus.percent == null || systemStatus.percent!! != 0) &&
            rskrSystemStatus.percentDateTime != null &&
            checkTime(
                rskrSystemStatus.percentDateTime!!,
                rskrSystemStatus.created,
                systemStatus.dateEdit
            )
        ) {
            return true
        }
        return false
    }

    fun checkStatus(): Boolean {
        if (rskrSystemStatus.statusId != systemStatus.statusId &&
            rskrSystemStatus.changedDate != null &&
            checkTime(
                rskrSystemStatus.changedDate!!,
                rskrSystemStatus.created,
                systemStatus.dateEdit
            )
        )
            return true
        return false
    }


    // Time comparison is currently disabled: every change counts as relevant
    private fun checkTime(date1: Calendar, created: Calendar?, dateEditLocal: Calendar?): Boolean {
        return true
    }

}

/*
 * One titled task with an issue count, a check list and a work acceptance percent.
 */
package com.belderex.technicalsupervision.data

import java.io.Serializable

data class TaskItem(val title: String, val issueCount:Int,val checkList:ArrayList<CheckListItem>,val workAcceptancePercent:Int) : Serializable

/*
 * A titled group of task items, Serializable like TaskItem itself.
 */
package com.belderex.technicalsupervision.data

import java.io.Serializable

data class TaskCategory(val title :String, val tasks:ArrayList<TaskItem>): Serializable

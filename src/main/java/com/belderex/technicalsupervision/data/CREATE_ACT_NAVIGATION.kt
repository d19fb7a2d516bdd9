/*
 * Two choices, CITY and ALL; the id argument is not kept as a property.
 */
package com.belderex.technicalsupervision.data

enum class CREATE_ACT_NAVIGATION(id: Int) { CITY(0), ALL(1) }

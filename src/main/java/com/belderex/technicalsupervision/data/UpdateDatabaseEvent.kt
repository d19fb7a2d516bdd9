/*
 * Event with no fields, so only its arrival carries meaning.
 */
package com.belderex.technicalsupervision.data

class UpdateDatabaseEvent

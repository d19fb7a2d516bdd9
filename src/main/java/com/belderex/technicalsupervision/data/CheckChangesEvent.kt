/*
 * Takes a changes string but keeps no property, so it cannot be read back.
 */
package com.belderex.technicalsupervision.data

class CheckChangesEvent(changes: String)

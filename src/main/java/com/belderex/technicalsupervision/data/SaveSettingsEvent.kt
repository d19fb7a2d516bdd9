/*
 * Member-less class like the card event; any instance is the same as any other, and only the type
 * distinguishes it.
 */
package com.belderex.technicalsupervision.data

class SaveSettingsEvent

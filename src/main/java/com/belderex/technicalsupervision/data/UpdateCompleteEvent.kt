/*
 * Event holding an optional address object list and optional status flag.
 */
package com.belderex.technicalsupervision.data

class UpdateCompleteEvent(
        var addressObjectList: ArrayList<AddressObject>? = null,
        var changeStatus: Boolean? = null)

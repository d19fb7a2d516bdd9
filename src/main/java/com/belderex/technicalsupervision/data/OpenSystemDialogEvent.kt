/*
 * Groups a binding, an optional status and a system object together.
 */
package com.belderex.technicalsupervision.data

class OpenSystemDialogEvent(
        var binding: BindingObjectSystem,
        var systemStatus: SystemStatus?,
        var systemObject: SystemObject
)

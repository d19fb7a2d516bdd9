/*
 * Carries which document type to load and an optional RskrDoc.
 */
package com.belderex.technicalsupervision.data

class DownloadDocEvent (
    var docType: LOAD_DOC_TYPE,
    var rskrDoc: RskrDoc?
)

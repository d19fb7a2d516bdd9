/*
 * Pairs a photo id with its date string and a starred flag.
 */
package com.belderex.technicalsupervision.data

data class IssuePhoto(val photoId: Int, val photoDate: String, val starred: Boolean)

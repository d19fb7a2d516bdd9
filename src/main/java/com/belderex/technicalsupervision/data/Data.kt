/*
 * Holds one user's id, first and last name, email and avatar.
 */
package com.belderex.technicalsupervision.data

data class Data(
    val avatar: String,
    val email: String,
    val first_name: String,
    val id: Int,
    val last_name: String
)

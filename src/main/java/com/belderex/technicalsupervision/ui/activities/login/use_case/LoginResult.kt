/*
 * errorMessage is mutable, and each enum constant is a singleton, so a value stays set until it is
 * overwritten.
 */
package com.belderex.technicalsupervision.ui.activities.login.use_case

enum class LoginResult {
    SUCCESS,
    ERROR,
    REQUEST_ERROR;

    var errorMessage: String = ""
}

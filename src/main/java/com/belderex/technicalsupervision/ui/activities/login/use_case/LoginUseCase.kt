/*
 * Asynchronous login contract: the outcome arrives through the callback as a LoginResult.
 */
package com.belderex.technicalsupervision.ui.activities.login.use_case

interface LoginUseCase {
    fun login(userName: String, password: String, callback: (LoginResult) -> Unit)

    fun onDestroy()
}

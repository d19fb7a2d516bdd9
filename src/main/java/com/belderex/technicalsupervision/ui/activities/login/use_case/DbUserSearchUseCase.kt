/*
 * Contract for looking up stored users by login name, with results delivered asynchronously
 * through a callback.
 */
package com.belderex.technicalsupervision.ui.activities.login.use_case

import com.belderex.technicalsupervision.data.NewUser

import java.util.ArrayList

interface DbUserSearchUseCase {
    fun search(userName: String, callback: (ArrayList<NewUser>) -> Unit)

    fun onDestroy()
}

/*
 * Passes the whole user list to the app DAO's updateUser and returns its Boolean result unchanged.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.NewUser

class UserUpdater(private val presenter: SynchronizePresenterNew): (ArrayList<NewUser>)->Boolean {
    override fun invoke(it: ArrayList<NewUser>): Boolean = presenter.database.appDao().updateUser(it)
}

/*
 * Shows the notification list fragment first inside the shared menu activity and sets the toolbar
 * name to the current user's role and title.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity

class NotificationActivity : BaseMenuItemActivity() {
    override val layoutRes = R.layout.activity_base

    override fun showFirstFragment() {
        super.showFirstFragment()
        navigator.showNotificationListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setUserTitle() {
        val u = preferences.currentUser
        findViewById<TextView>(R.id.nameTextView).text = "${u?.role} - ${u?.title ?: ""}"
    }

    override fun onResume() {
        // The title is set before the base resume, so it is current by the time the base code
        // continues.
        setUserTitle()
        super.onResume()
    }
}

/*
 * Main screen of the menu activities: it opens the address work list fragment and shows the
 * current user's role and title in the toolbar, refreshed before each base resume.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity

class MainActivity : BaseMenuItemActivity() {
    override val layoutRes = R.layout.activity_base

    override fun setUserTitle() {
        val u = preferences.currentUser
        // With no user the text reads "null - ".
        findViewById<TextView>(R.id.nameTextView).text = "${u?.role} - ${u?.title ?: ""}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showFirstFragment() {
        super.showFirstFragment()
        navigator.showAddressWorkListFragment()
    }

    override fun onResume() {
        setUserTitle()
        super.onResume()
    }
}

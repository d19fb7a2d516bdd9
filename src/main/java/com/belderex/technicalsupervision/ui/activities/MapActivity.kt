/*
 * Opens the map fragment with a false argument inside the shared menu activity. It labels the
 * toolbar with the user's role and title plus a map icon at the end.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity

class MapActivity : BaseMenuItemActivity() {
    override val layoutRes = R.layout.activity_base

    override fun setUserTitle(){
        val u = preferences.currentUser
        findViewById<TextView>(R.id.nameTextView).text = "${u?.role} - ${u?.title ?: ""}"
        findViewById<TextView>(R.id.nameTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_toolbar_map, 0)
    }

    override fun showFirstFragment() {
        super.showFirstFragment()
        navigator.showMapFragment(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Unlike several of the other menu activities, the title here is set after the base resume
        // has run.
        setUserTitle()
    }

}

/*
 * Opens on the map location fragment inside the shared menu activity. It shows the user's role and
 * title in the toolbar, with a map icon after the text, refreshing it after each base resume.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity

class LocationActivity : BaseMenuItemActivity() {
    override val layoutRes = R.layout.activity_base

    override fun setUserTitle() {
        val u = preferences.currentUser
        findViewById<TextView>(R.id.nameTextView).text = "${u?.role} - ${u?.title ?: ""}"
        // The map drawable goes in the end slot, and the zeros leave the start, top and bottom
        // slots empty.
        findViewById<TextView>(R.id.nameTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_toolbar_map, 0)
    }

    override fun showFirstFragment() {
        super.showFirstFragment()
        navigator.showMapLocationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        setUserTitle()
    }
}

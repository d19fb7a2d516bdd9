/*
 * Shows the standards section: the header holds the current user's role and title, standardsView
 * is disabled together with its children, and the first fragment is the PDF standards list.
 */
package com.belderex.technicalsupervision.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.ui.setEnableWithChild
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import kotlinx.android.synthetic.main.activity_base.*

class StandardsActivity : BaseMenuItemActivity() {

    override val layoutRes: Int = R.layout.activity_base

    override fun setUserTitle() {
        val user = preferences.currentUser
        nameTextView.text = "${user?.role} - ${user?.title ?: ""}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        standardsView.setEnableWithChild(false)
    }

    override fun showFirstFragment() {
        super.showFirstFragment()
        navigator.showPdfStandartsListFragment()
    }

    // The header title is refreshed on every resume, before the base class's resume logic runs.
    @SuppressLint("MissingSuperCall")
    override fun onResume() {
        setUserTitle()
        super.onResume()
    }
}

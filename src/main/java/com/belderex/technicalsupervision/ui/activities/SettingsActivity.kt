/*
 * Settings screen in the shared menu layout: the first fragment is the settings fragment, and the
 * header shows the current user's role and title. The project settings view is disabled together
 * with its child views.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.ext.ui.setEnableWithChild
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import kotlinx.android.synthetic.main.activity_base.*

class SettingsActivity : BaseMenuItemActivity() {

	override val layoutRes = R.layout.activity_base

	override fun showFirstFragment() {
		super.showFirstFragment()
		navigator.showSettingsFragment()
	}

	override fun setUserTitle() {
		val user: NewUser? = preferences.currentUser
		// With no current user, the nullable concatenation prints "null - ". A missing title
		// becomes an empty string.
		nameTextView.text = user?.role + " - " + (user?.title ?: "")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		projectSettingsView.setEnableWithChild(false)
	}

	override fun onResume() {
		// The header is refreshed on every resume, so a change of user shows when the screen
		// returns.
		setUserTitle()
		super.onResume()
	}
}

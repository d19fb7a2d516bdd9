/*
 * Estimate list screen in the shared menu layout: its first fragment is the estimate list. The
 * header shows the current user's role and title and is refreshed on every resume.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import kotlinx.android.synthetic.main.activity_base.*

class SmetaActivity : BaseMenuItemActivity() {

	override val layoutRes = R.layout.activity_base

	override fun showFirstFragment() {
		super.showFirstFragment()
		navigator.showSmetaListFragment()
	}

	override fun setUserTitle() {
		val user: NewUser? = preferences.currentUser
		// A null user gives "null - " because the nullable role is concatenated as text.
		nameTextView.text = user?.role + " - " + (user?.title ?: "")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onResume() {
		setUserTitle()
		super.onResume()
	}
}

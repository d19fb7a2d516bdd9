/*
 * Shows the work list screen and writes the current user's role and title into its name line each
 * time the screen resumes. Moxy supplies the presenter and its view state, and user data is read
 * from preferences.
 */
package com.belderex.technicalsupervision.ui.activities.worklist

import android.os.Bundle
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import moxy.ktx.moxyPresenter

class WorkListActivity : BaseMvpActivity<WorkListPresenter, WorkListView>(), WorkListView {

    override val layoutRes = R.layout.fragment_address_worklist

    override val presenter by moxyPresenter { WorkListPresenter() }

    override val mvpView: WorkListView = this

    val preferences: Preferences by PreferencesProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setUserTitle() {
        val user = preferences.currentUser
        // A missing title falls back to an empty string, so role Inspector with no title shows
        // "Inspector - ".
        findViewById<TextView>(R.id.nameTextView).text = "${user?.role} - ${user?.title ?: ""}"
    }

    override fun onResume() {
        setUserTitle()
        super.onResume()
    }
}

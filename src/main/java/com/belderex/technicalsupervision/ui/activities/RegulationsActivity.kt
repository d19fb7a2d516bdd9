/*
 * Opens the regulations fragment with a navigation mode, a stage list and a dialog flag read from
 * intent extras, inside the shared menu activity with the regulations entry disabled. When the
 * dialog flag is set, the toolbar is hidden and the drawer is locked closed, and showToolbar
 * reverses both. The title hook does nothing.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.CREATE_ACT_NAVIGATION
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.ext.ui.setEnableWithChild
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity

class RegulationsActivity : BaseMenuItemActivity() {

    companion object {
        const val NAVIGATION_EXTRA = "navigation_extra"
        const val STAGES_EXTRA = "stages_extra"
        const val FROM_WHAT_EXTRA = "from_what_extra"
    }

    /**
     * Mirrors the FROM_WHAT_EXTRA boolean and is false when the extra is absent; it is read in
     * onCreate and again in showFirstFragment.
     */
    var fromDialog = false
    var navigation: CREATE_ACT_NAVIGATION = CREATE_ACT_NAVIGATION.ALL
    var stages: ArrayList<Stage> = arrayListOf()

    override val layoutRes = R.layout.activity_base

    override fun setUserTitle() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<LinearLayout>(R.id.regulationsView).setEnableWithChild(false)

        // Read here so the toolbar and drawer are adjusted while the activity is being created.
        fromDialog = intent.getBooleanExtra(FROM_WHAT_EXTRA, false)
        if (fromDialog) {
            hideToolbar()
            findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    override fun showFirstFragment() {
        super.showFirstFragment()

        fromDialog = intent.getBooleanExtra(FROM_WHAT_EXTRA, false)
        // Unlike the boolean, these casts throw when the extras are absent, so the launcher must
        // supply a CREATE_ACT_NAVIGATION and an ArrayList of Stage; the field defaults are then
        // replaced.
        navigation = intent.getSerializableExtra(NAVIGATION_EXTRA) as CREATE_ACT_NAVIGATION
        stages = intent.getSerializableExtra(STAGES_EXTRA) as ArrayList<Stage>

        navigator.showRegulationsFragment(navigation, stages, fromDialog)
    }

    fun hideToolbar() {
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
    }

    fun showToolbar() {
        findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        // Only showToolbar unlocks the drawer, because hideToolbar itself leaves the lock mode
        // unchanged.
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}

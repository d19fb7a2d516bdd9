package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Entrance
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.FlatDocType
import com.belderex.technicalsupervision.data.Floor
import com.belderex.technicalsupervision.data.IndicatorForFlat
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.Room
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.WorkDateForFlat
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.ui.setEnableWithChild
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity

class FlatDocActivity : BaseMenuItemActivity() {

    override val layoutRes = R.layout.activity_base

    override fun setUserTitle() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Controls in the regulations view stay disabled, children included, on this screen.
        val l = findViewById<LinearLayout>(R.id.regulationsView)
        l.setEnableWithChild(false)
        hideToolbar()
        // The drawer is locked closed while documents are shown. onDestroy restores the toolbar
        // and unlocks it.
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun showFirstFragment() {
        super.showFirstFragment()

        // Both extras are required. A missing one is null, and casting it to a non-null type
        // throws.
        val flatDocs: ArrayList<FlatDoc> = intent.getSerializableExtra(EXTRA_FLATS_DOC) as ArrayList<FlatDoc>
        val navigaton = intent.getSerializableExtra(EXTRA_DOC_TYPE) as FlatDocType
        // The fragment needs a flat, so an empty one is built with entrance 0 and floor "0".
        val flat = initEmptyRoom(0, "0", 0, 0, 0)
        navigator.showFlatDocsFragment(flat, flatDocs, navigaton)

    }

    fun hideToolbar() {
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
    }

    fun showToolbar() {
        findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }


    override fun onDestroy() {
        showToolbar()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FLATS_DOC = "extra_flat_doc"
        const val EXTRA_DOC_TYPE = "extra_doc_type"
    }

    /**
     * Builds a ResultFlat with empty text fields and no rooms, docs, types, indicators or work
     * dates. preferences.object_ must be set, or !! throws.
     */
    fun initEmptyRoom(entranceNumber: Int, floorNumber: String, order: Int, type: Int, contractorid: Int?): ResultFlat {
        val preferences: Preferences by PreferencesProvider()

        return ResultFlat(
            "",
            0,
            0,
            0,
            null,
            false,
            false,
            Int.MIN_VALUE.toString(),
            preferences.object_!!.id,
            order, "",
            "",
            "", type, contractorid, ArrayList<Room>(),
            ArrayList<FlatDoc>(),
            ArrayList<RoomType>(),
            ArrayList<IndicatorForFlat>(),
            ArrayList<WorkDateForFlat>()
        ).apply {
            // Entrance and floor are not constructor arguments, so they are set afterwards, both
            // with id 0.
            entrance = Entrance(0, entranceNumber)
            floor = Floor(0, floorNumber)
        }
    }
}

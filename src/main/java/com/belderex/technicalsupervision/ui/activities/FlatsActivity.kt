/*
 * Hosts the flats screens inside the shared menu activity, starting on the flats fragment and
 * labelling the toolbar with the current user's role and title. A tap on the legend icon builds a
 * popup from the legend layout. The popup's flipper page depends on which fragment is current and,
 * for the summary fragment, on that fragment's mode checkbox. The popup drops down from the icon,
 * and its window is then dimmed behind to look modal.
 */
package com.belderex.technicalsupervision.ui.activities

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.ViewFlipper
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.ui.px
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import com.belderex.technicalsupervision.ui.fragments.flats.FlatsFragment
import com.belderex.technicalsupervision.ui.fragments.flats_summary.FlatsSummaryFragment

class FlatsActivity : BaseMenuItemActivity() {
    override val layoutRes = R.layout.activity_flat

    override fun setUserTitle() {
        val u = preferences.currentUser
        // With no current user the role interpolates as "null" while the title falls back to
        // empty, so the text reads "null - ".
        findViewById<TextView>(R.id.nameTextView).text = "${u?.role} - ${u?.title ?: ""}"
    }

    override fun showFirstFragment() {
        super.showFirstFragment()
        navigator.showFlatsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.ivLegend).setOnClickListener {
            showLegend()
        }
    }

    override fun onResume() {
        // The title is refreshed before the base resume runs, so it reflects the stored user each
        // time the screen returns.
        setUserTitle()
        super.onResume()
    }

    fun showLegend() {
        val inflater = layoutInflater
        val legendView: View = inflater.inflate(R.layout.layout_table_legend, null)
        val vf = legendView.findViewById<ViewFlipper>(R.id.viewFlipper)
        var legendAppearance = 0

        // Flipper page 0 is used for the flats fragment and for the summary fragment with the box
        // checked, and page 1 only for the summary fragment with the box unchecked. Any other
        // fragment leaves the flipper on the child its layout shows first.
        if (getCurrentFragment() is FlatsFragment) {
            legendAppearance = 0
            vf.displayedChild = legendAppearance
        } else if (getCurrentFragment() is FlatsSummaryFragment) {
            val cbMode =
                (getCurrentFragment() as FlatsSummaryFragment).view!!.findViewById<CheckBox>(R.id.cbMode)
            if (cbMode.isChecked) {
                legendAppearance = 0
                vf.displayedChild = legendAppearance
            } else {
                legendAppearance = 1
                vf.displayedChild = legendAppearance
            }
        }

        val popupWindow: PopupWindow =
            PopupWindow(this).apply {
                contentView = legendView
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The transparent background leaves the look to the legend layout, and together
                // with focusable it lets a touch outside dismiss the popup.
                setBackgroundDrawable(resources.getDrawable(R.color.transparent))
                isTouchable = true
                isFocusable = true
            }

        val location = IntArray(2)
        findViewById<ImageView>(R.id.ivLegend).getLocationInWindow(
            location
        )
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y
        // Shifts the popup by -30 horizontally and 40 vertically from the icon's lower-left
        // corner, both values passed through px.
        popupWindow.showAsDropDown(findViewById<ImageView>(R.id.ivLegend), (-30).px, 40.px)

        //add the dimming effect on the background to create the modality effect
        val container = popupWindow.contentView.parent.parent as View
        val wm2 = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val p = container.layoutParams as WindowManager.LayoutParams
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // dimAmount ranges from 0 (no dim) to 1 (fully dark), so 0.5 darkens the activity behind
        // by half.
        p.dimAmount = 0.5f
        // Applies the changed flags to the popup window that is already on screen.
        wm2.updateViewLayout(container, p)
    }
}

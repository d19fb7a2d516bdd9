/*
 * Shows the PDF list fragment first inside the shared menu activity and disables the project
 * documentation menu entry and its children while this screen is open. The title hook is empty, so
 * the toolbar name is not set here.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import android.widget.LinearLayout
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.ui.setEnableWithChild
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity

class ProjectDocumentationActivity : BaseMenuItemActivity() {
    override val layoutRes = R.layout.activity_base

    override fun setUserTitle() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<LinearLayout>(R.id.projectDocumentationView).setEnableWithChild(false)
    }

    override fun showFirstFragment() {
        super.showFirstFragment()
        navigator.showPdfListFragment()
    }

    override fun onResume() {
        setUserTitle()
        super.onResume()
    }
}

/*
 * Shows a viewer fragment for a binding object and a document type that arrive as intent extras,
 * inside the shared menu activity. The project settings menu entry is disabled while this screen
 * is open, and the toolbar shows the user's role and title.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.ext.ui.setEnableWithChild
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity

class PDFViewerActivity : BaseMenuItemActivity() {

    companion object {
        const val EXTRA_BINDING = "binding"
        const val EXTRA_DOC_TYPE = "doc_type"
    }

    override val layoutRes = R.layout.activity_base

    override fun setUserTitle() {
        val u = preferences.currentUser
        findViewById<TextView>(R.id.nameTextView).text = "${u?.role} - ${u?.title ?: ""}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disables the project settings entry together with its child views.
        findViewById<LinearLayout>(R.id.projectSettingsView).setEnableWithChild(false)
    }

    override fun showFirstFragment() {
        super.showFirstFragment()

        // Both casts throw if an extra is missing or of another type, so the launching intent must
        // carry a BindingObjectSystem and a DocTypes value under the companion keys.
        val binding = intent.getSerializableExtra(EXTRA_BINDING) as BindingObjectSystem
        val docType = intent.getSerializableExtra(EXTRA_DOC_TYPE) as DocTypes

        navigator.showPhotoForPdfViewerFragment(binding, docType)
    }

    override fun onResume() {
        setUserTitle()
        super.onResume()
    }
}

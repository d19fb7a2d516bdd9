/*
 * Shows an estimate spreadsheet as one tab per sheet. After the view is created, the fragment
 * hands its Smeta to the Moxy presenter to read the file. When the view state delivers a Workbook,
 * showSmeta builds a TabHost tab for each of its sheets.
 */
package com.belderex.technicalsupervision.ui.fragments.smeta_viewer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TabHost

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment

import jxl.Workbook

import kotlinx.android.synthetic.main.fragment_xml_viewer.*

import moxy.ktx.moxyPresenter

class SmetaViewerFragment : BaseMvpFragment<SmetaViewerPresenter, SmetaViewerView>(), SmetaViewerView {

    /**
     * Must be set before the fragment's view is created, because onViewCreated reads it and an
     * unset lateinit throws.
     */
    lateinit var smeta: Smeta

    // Preferences
    val preferences: Preferences by PreferencesProvider()

    override val fragmentTitle: CharSequence?
        get() = getString(R.string.choose_object)

    override val layoutRes: Int = R.layout.fragment_xml_viewer

    // MoxyDelegate
    override val presenter: SmetaViewerPresenter by moxyPresenter { SmetaViewerPresenter() }

    override val mvpView: SmetaViewerView = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.openFile(smeta)
    }

    @SuppressLint("SetTextI18n")
    override fun showSmeta(item: Workbook) {

        // setup() must come before addTab when the TabHost comes from the layout rather than from
        // a TabActivity.
        sheets.setup()


        for (sheet in item.sheets) {

            val ts: TabHost.TabSpec = sheets.newTabSpec(sheet.name)
            ts.setIndicator("    " + sheet.name + "    ")
            ts.setContent(TabHost.TabContentFactory { View(sheets.context) })

            sheets.addTab(ts)
        }

    }

}

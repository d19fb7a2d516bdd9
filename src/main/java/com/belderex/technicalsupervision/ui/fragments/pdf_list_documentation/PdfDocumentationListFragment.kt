/*
 * Shows the PDF documents for the object held in preferences as a list of groups, and reloads that
 * list from the presenter on every resume. onViewCreated creates the adapter, whose item clicks go
 * to presenter.onItemClick, and hooks a sync label that opens the loading screen only when the
 * device is online over Wi-Fi; otherwise it shows a warning dialog. The presenter sends grouped
 * results back through showPdfList, which replaces the adapter's items. The adapter is a lateinit
 * set in onViewCreated, so showPdfList relies on that having run first.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_documentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.LOAD_DOC_TYPE
import com.belderex.technicalsupervision.data.PdfGroup
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.net.isConnectedToWifi
import com.belderex.technicalsupervision.ext.net.isOnline
import com.belderex.technicalsupervision.ui.base.BaseActivity
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import moxy.ktx.moxyPresenter

class PdfDocumentationListFragment : BaseMvpFragment<PdfDocumentationListPresenter, PdfDocumentationListView>(),
    PdfDocumentationListView {

    override val layoutRes = R.layout.fragment_pdf_list

    private lateinit var pdfDocumentationGroupAdapter: PdfDocumentationGroupAdapter
    val preferences: Preferences by PreferencesProvider()
    override val presenter by moxyPresenter { PdfDocumentationListPresenter() }
    /**
     * Read once when the fragment is constructed; onResume reads it again because the object
     * stored in preferences can change while the fragment exists.
     */
    override var fragmentTitle: CharSequence? =
        preferences.object_?.title
    override val mvpView = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pdfDocumentationGroupAdapter = PdfDocumentationGroupAdapter(presenter::onItemClick)
        requireView().findViewById<RecyclerView>(R.id.pdfGroupRecyclerView).adapter = pdfDocumentationGroupAdapter
        requireView().findViewById<TextView>(R.id.sinchronizeTextView).setOnClickListener {
            // Both checks must pass, so a device that is online over mobile data gets the warning
            // dialog instead of the loading screen.
            if(isOnline() && isConnectedToWifi()) {
                navigator.showLoadPsdActivity(LOAD_DOC_TYPE.PSD)
            } else
                showDialog()

        }
        // Formats the stored lastChanges value into the last_check string resource.
        requireView().findViewById<TextView>(R.id.lastCheckTextView).text = getString(R.string.last_check, preferences.lastChanges)
        // This screen hides the search label and field that the shared layout defines.
        requireView().findViewById<TextView>(R.id.searchLabelTextView).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.searchEditText).visibility = View.GONE
    }

    override fun showPdfList(list: ArrayList<PdfGroup>) {
        pdfDocumentationGroupAdapter.items = list
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only on first creation, so the list is reloaded whenever the
        // fragment comes back to the foreground.
        presenter.fetchPdfList()
        fragmentTitle = preferences.object_?.title
        (requireActivity() as? BaseActivity)?.setCustomTitle(fragmentTitle)
        (requireActivity() as? BaseMenuItemActivity)?.setCustomTitle(fragmentTitle)
    }

    fun showDialog() {
        val dialog = WarningDialog.createWarningDialog(
            title = "",
            message = getString(R.string.wifi_disable),
            showLeftButton = false,
            rightButtonText = getString(R.string.ok)
        ).apply {
            // With showLeftButton false, OK is the only button, and its listener does nothing
            // besides returning true.
            saveListener = {
                true
            }
        }
        dialog.show(requireFragmentManager(), ErrorDialog::class.java.name)
    }

}

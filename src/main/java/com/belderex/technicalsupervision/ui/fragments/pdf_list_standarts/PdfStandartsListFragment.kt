/*
 * Fragment for the standards PDF list, which wires a PdfStandartsAdapter and a search field to
 * PdfStandartsListPresenter. Taps and search text go to the presenter, and the presenter answers
 * through showPdfList.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_standarts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_pdf_list.*
import moxy.ktx.moxyPresenter

class PdfStandartsListFragment : BaseMvpFragment<PdfStandartsListPresenter, PdfStandartsListView>(), PdfStandartsListView {

	private lateinit var adapter: PdfStandartsAdapter
	val preferences: Preferences by PreferencesProvider.invoke()

	/**
	 * Read once when the fragment is constructed; preferences is declared above, so its delegate
	 * is already available here.
	 */
	override var fragmentTitle: CharSequence? = preferences.object_?.title
	override val layoutRes: Int = R.layout.fragment_pdf_list

	override val presenter by moxyPresenter { PdfStandartsListPresenter() }

	override val mvpView: PdfStandartsListView = this

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		adapter = PdfStandartsAdapter(presenter::onItemClick)

		pdfGroupRecyclerView.adapter = adapter

		// Fetching only after the adapter is assigned keeps showPdfList from touching the lateinit
		// adapter before it is set.
		presenter.fetchPdfList()

		searchEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable) {
				// changes made while the field is tagged "init" are not searched for
				if (searchEditText.tag != "init") {
					// The whole current text is sent on every change, not just the edit.
					presenter.updateSearchString(s.toString())
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})

		lastCheckTextView.text = getString(R.string.last_check, preferences.lastChanges)
		// The synchronize label is hidden on this screen.
		sinchronizeTextView.visibility = View.GONE
	}

	/**
	 * Replaces the adapter's items with the new list as a whole.
	 */
	override fun showPdfList(list: ArrayList<FileResponse>) {
		adapter.items = list
	}
}

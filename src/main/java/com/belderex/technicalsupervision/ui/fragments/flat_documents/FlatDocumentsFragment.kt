/*
 * Shows one flat's documents in two tabs (completed-work act and no-access act). It displays the
 * chosen document's image and lets the user approve or refuse it, or mail its file with a subject
 * built from the object title and flat number. The host must set flat and docs before the view is
 * created. The presenter calls back into showDocsList, showDoc and sendStatusSuccess. The doc
 * field holds the current document and is shared by the mail, confirm and refuse handlers; they do
 * nothing while it is null.
 */
package com.belderex.technicalsupervision.ui.fragments.flat_documents

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.FlatDocType
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.sendFileViaMail
import com.belderex.technicalsupervision.ext.ui.load
import com.belderex.technicalsupervision.ui.base.BaseActivity
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import java.io.File
import kotlin.Lazy
import moxy.ktx.moxyPresenter

class FlatDocumentsFragment : BaseMvpFragment<FlatDocumentsPresenter, FlatDocumentsView>(),
    FlatDocumentsView {

    /**
     * Lazy resolves Preferences once on first access; the getter below only reads that cached
     * value.
     */
    private val preferencesDelegate: Lazy<Preferences> = PreferencesProvider()

    val preferences: Preferences
        get() {
            return preferencesDelegate.value
        }

    /**
     * Both are lateinit and are read in onViewCreated, so the host must assign them first or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var flat: ResultFlat
    lateinit var docs: ArrayList<FlatDoc>

    override val layoutRes: Int = R.layout.fragment_flat_docs
    /**
     * Evaluated when the fragment is constructed; onResume reads the title again so later changes
     * show up.
     */
    override var fragmentTitle: CharSequence? = preferences.object_?.title
    private lateinit var docsGroupAdapter: FlatDocumentsGroupAdapter

    override val presenter: FlatDocumentsPresenter by moxyPresenter { FlatDocumentsPresenter() }

    override val mvpView: FlatDocumentsView = this

    /**
     * Read only once, at the end of onViewCreated, to decide whether to open the no-access tab.
     */
    var selectedFlatDocType = FlatDocType.ACT_WORK_COMPLETE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewFlipper: ViewFlipper = requireView().findViewById(R.id.viewFlipper)
        viewFlipper.visibility = View.GONE

        // The presenter gets the list before any tab is selected, including the selection made at
        // the end of this method and in onResume.
        presenter.docs = docs

        docsGroupAdapter = FlatDocumentsGroupAdapter(presenter::onItemClick)
        val regulationsRecyclerView = requireView().findViewById<RecyclerView>(R.id.regulationsRecyclerView)

        regulationsRecyclerView.adapter = docsGroupAdapter

        requireView().findViewById<TextView>(R.id.sendContractorTextView).setOnClickListener {
            doc?.let {
                val path = it.filePath

                // The subject starts with the act title: docType 1 picks the completed-work
                // string, and any other value picks no-access. Then comes act_subject, filled with
                // the object title and flat number; object_!! throws if no object is stored.
                requireContext().sendFileViaMail(
                    File(path), getString(
                        when (it.docType) {
                            1 -> R.string.act_work_complete
                            else -> R.string.act_no_access
                        }
                    ) + " " + getString(R.string.act_subject,
                        preferences.object_!!.title,
                        flat.number.toString()
                    )
                )
            }
        }

        requireView().findViewById<TextView>(R.id.backTextView).setOnClickListener {
            onBackButtonClicked()
        }

        requireView().findViewById<ConstraintLayout>(R.id.actWorkCompleteView).setOnClickListener {
            presenter.selectDocType(type = FlatDocType.ACT_WORK_COMPLETE)
        }
        requireView().findViewById<ConstraintLayout>(R.id.noAccessView).setOnClickListener {
            presenter.selectDocType(type = FlatDocType.ACT__NO_ACCESS)
        }

        val tvContractor = requireView().findViewById<TextView>(R.id.tvContractor)
        tvContractor.text = flat.contractor?.title?: ""

        // A view keeps a single click listener, so this one replaces the listener set above and
        // back taps go to onBackPressed.
        requireView().findViewById<TextView>(R.id.backTextView).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            doc?.let { doc ->
                val id = doc.id
                // Status 1 confirms and 2 refuses, sent with the current document's id and the
                // flat id; a successful reply arrives in sendStatusSuccess.
                presenter.sendStatus(1, id, flat.id)
            }
        }
        requireView().findViewById<Button>(R.id.btnRefuse).setOnClickListener {
            doc?.let { doc ->
                val id = doc.id
                presenter.sendStatus(2, id, flat.id)
            }
        }
        requireView().findViewById<Button>(R.id.btnChangeDecision).setOnClickListener {
            // Child 0 is the same child showDoc shows for a document whose isChanged is null or
            // false.
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
        }

        requireView().findViewById<TextView>(R.id.sendPdfTextView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.sendWordTextView).visibility = View.GONE

        if(selectedFlatDocType == FlatDocType.ACT__NO_ACCESS)
        {
            // Simulating the tab click routes the selection through presenter.selectDocType, just
            // as a user tap would.
            requireView().findViewById<ConstraintLayout>(R.id.noAccessView).callOnClick()
        }
    }

    override fun onResume() {
        super.onResume()
        hideProgressIndicator()

        fragmentTitle = preferences.object_?.title
        (requireActivity() as? BaseActivity)?.setCustomTitle(fragmentTitle)
        (requireActivity() as? BaseMenuItemActivity)?.setCustomTitle(fragmentTitle)

        // Reapplies the presenter's stored type on every resume, so the list and tab line are
        // refreshed after returning to the screen.
        presenter.selectDocType(type = presenter.selectedDocumentType)
    }

    /**
     * Shows the underline only under the tab matching the given type and hides the other one.
     */
    private fun hideAllTabLines(regulationDocumentType: FlatDocType) {
        requireView().findViewById<View>(R.id.actWorkCompleteSelectedLine).visibility =
            if (regulationDocumentType == FlatDocType.ACT_WORK_COMPLETE) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.noAccessSelectedLine).visibility =
            if (regulationDocumentType == FlatDocType.ACT__NO_ACCESS) View.VISIBLE else View.GONE
    }

    override fun showDocsList(list: List<Pair<String, List<FlatDoc>>>, flatDocType: FlatDocType) {
        hideAllTabLines(flatDocType)
        docsGroupAdapter.items = list

        // The first document of the first group is shown automatically. An empty list hides the
        // image and decision area, but a first group with no documents makes first() throw.
        list.firstOrNull()?.let { documents ->
            showDoc(documents.second.first().filePath, documents.second.first())
        } ?: run {
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivDoc).visibility = View.GONE
        }
    }

    override fun writeToLog(text: String) {
    }

    override fun showShareView(visible: Boolean) {
        requireView().findViewById<CardView>(R.id.shareView).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    var doc: FlatDoc? = null

    override fun generateHtmlSuccess(path: String) {
    }

    override fun showDoc(path: String, doc: FlatDoc) {
        this.doc = doc
        val ivDoc: ImageView = requireView().findViewById(R.id.ivDoc)
        ivDoc.visibility = View.VISIBLE
        ivDoc.load(path)

        val viewFlipper: ViewFlipper = requireView().findViewById(R.id.viewFlipper)
        // The decision area starts visible only for approved == 0. For example, approved 1 with
        // isChanged null stays hidden, while approved 1 with isChanged true is forced visible
        // below on child 1.
        viewFlipper.visibility = if(doc.approved == 0) View.VISIBLE else View.GONE

        if(doc.isChanged == null) {
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
        }
        else {
            viewFlipper.visibility = View.VISIBLE
            val viewNumber = if (doc.isChanged!!) 1 else 0
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = viewNumber
        }
    }

    /**
     * The new status is written into three places: the current doc, its entry in docs, and every
     * matching entry in the adapter's groups. Only the first two also get isChanged set. first()
     * throws if docs holds no document with this id.
     */
    override fun sendStatusSuccess(newStatus: Int) {
        doc?.let {
            it.approved = newStatus
            it.isChanged = true
            docs.filter { docFilter -> docFilter.id == it.id }.first().approved = newStatus
            docs.filter { docFilter -> docFilter.id == it.id }.first().isChanged = true
            docsGroupAdapter.items?.forEach { docGroup ->
                docGroup.second.forEach { doc ->
                    if (doc.id == it.id) {
                        doc.approved = newStatus
                    }
                }
            }
            docsGroupAdapter.notifyDataSetChanged()

            // After a successful change, the flipper shows child 1, matching what showDoc displays
            // when isChanged is true.
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
        }
    }
}

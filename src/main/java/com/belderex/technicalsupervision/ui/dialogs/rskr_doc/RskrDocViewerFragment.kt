/*
 * Shows a locally stored document in a dialog, as a PDF or an image, and lets the user view and
 * change its status, comment, system and contract through an MVP presenter. The @Arg fields are
 * filled in onCreate. initialiseView stores the dialog's root view, and onCreateView reads that
 * view before calling super, so it must already be set by then. onCreateView sets up the viewer,
 * wires the click handlers and asks the presenter for initial data. The presenter answers through
 * the show* and saveSuccess callbacks, which write into the same stored view or open list-chooser
 * dialogs.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskr_doc

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.DocStatusDictionary
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.data.DocumentStatus
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.isPdf
import com.belderex.technicalsupervision.ext.ui.load
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.dialogs.ItemsAdapter

import java.io.File

import kotlinx.android.synthetic.main.dialog_list_chooser.*
import kotlinx.android.synthetic.main.fragment_rskr_doc_viewer.view.*

import moxy.ktx.moxyPresenter

class RskrDocViewerFragment: BaseDialogFragment(),
    RskrDocViewerView {

    override val layoutRes = R.layout.fragment_rskr_doc_viewer

    override val isTransparent = true

    /**
     * Required argument; it is only usable after FragmentArgs.inject runs in onCreate, and reading
     * it earlier throws because it is lateinit.
     */
    @Arg
    lateinit var rskrDoc: RskrDoc

    /**
     * Stays null until the user picks a status; on save a null value falls back to the document's
     * current docStatus.
     */
    @Arg
    var selectedStatus: DocStatusDictionary? = null

    /**
     * Passed to the presenter's getFirstSystem as the starting system, which may be null.
     */
    @Arg
    var system: SystemObject? = null

    val preferences: Preferences by PreferencesProvider()

    val presenter by moxyPresenter { RskrDocViewerPresenter() }

    val mvpView: RskrDocViewerView = this

    /**
     * Every view lookup in this class goes through this reference rather than the fragment's own
     * view.
     */
    private lateinit var dialogView: View

    //<editor-fold desc="Lifecycle events">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate and precede any use of the @Arg fields, since onCreateView
        // reads rskrDoc.
        FragmentArgs.inject(this)
    }

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)
        dialogView = view
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null localPath gives a null file, so neither viewer branch below runs and the viewer
        // area keeps whatever the layout shows by default.
        val curFile = rskrDoc.localPath?.let { File(it) }

        dialogView.tvTitle.text = "${rskrDoc.docTypeTitle} - ${rskrDoc.docVidTitle}"
        dialogView.etStatus.setText(rskrDoc.docStatusTitle)

        if (curFile?.exists() == true) {
            // The path decides the viewer: PDFs go to child 1 of vf, anything else to child 0 as
            // an image.
            if (rskrDoc.localPath.isPdf()) {
                dialogView.vf.displayedChild = 1
                // Opens at page 0, fits pages to the width and forwards each page change to the
                // presenter. The scroll handle passes its lock flag and top/bottom bounds on to
                // svRskr.enableScroll. A page that fails to load shows a message naming its page
                // number.
                dialogView.pdfView.fromFile(curFile)
                    .defaultPage(0)
                    .onPageChange { page, pageCount ->
                        presenter.updatePageNumber(page)
                    }.enableAnnotationRendering(true)
                    .onLoad {
                        // Once loading finishes, the document's metadata fields are printed to
                        // standard output.
                        val meta = dialogView.pdfView.getDocumentMeta()
                        println("title = " + meta.title)
                        println("author = " + meta.author)
                        println("subject = " + meta.subject)
                        println("keywords = " + meta.keywords)
                        println("creator = " + meta.creator)
                        println("producer = " + meta.producer)
                        println("creationDate = " + meta.creationDate)
                        println("modDate = " + meta.modDate)
                        dialogView.pdfView.clearHighlight()
                        dialogView.pdfView.getPageSize(1)
                    }
                    .scrollHandle(DefaultScrollHandle(requireContext(), { isLock, top, bottom -> dialogView.svRskr.enableScroll(isLock, top, bottom) }))
                    .onPageError { page, _ ->
                        showMessage("Cannot load page $page")
                    }.pageFitPolicy(FitPolicy.WIDTH)
                    .load()
                // Limits zooming in to five times.
                dialogView.pdfView.maxZoom = 5f
            } else {
                dialogView.vf.displayedChild = 0
                dialogView.svRskr.isImage()
                dialogView.ivFile.setDoubleTapToZoom(true)
                dialogView.ivFile.load(curFile)
            }
        }

        dialogView.btnCancel.setOnClickListener { dismiss() }
        dialogView.etStatus.setOnClickListener { presenter.getStatuses(rskrDoc) }
        // Saving happens only when the document has an id; otherwise the click does nothing. For
        // example, if no status was picked, the document's existing docStatus is sent together
        // with the typed comment.
        dialogView.btnSave.setOnClickListener {
            rskrDoc.id?.run {
                presenter.saveDocumentStatus(
                    this,
                    dialogView.etComment.text.toString(),
                    selectedStatus?.id ?: rskrDoc.docStatus,
                    rskrDoc
                )
            }
        }

        dialogView.etSystem.setOnClickListener { presenter.getSystems(rskrDoc) }
        dialogView.etContract.setOnClickListener { presenter.getContracts(rskrDoc) }
        // The cast assumes the host activity is a BaseMvpActivity; any other host throws
        // ClassCastException when this button is tapped.
        dialogView.fullScreenButton.setOnClickListener {
            rskrDoc.localPath?.let { path ->
                presenter.onFullScreenClick(path, (requireActivity() as BaseMvpActivity<*,*>).navigator)
            }
        }

        // These requests fill the form; their results come back through showSavedDocumentStatus,
        // showFirstSystem, showFirstContract and showCurrentDocType.
        presenter.getComment(rskrDoc)
        presenter.getFirstSystem(rskrDoc, system)
        presenter.getFirstContract(rskrDoc)
        presenter.getCurrentDocType(rskrDoc.docType)


        return super.onCreateView(inflater, container, savedInstanceState)
    }
    //</editor-fold>

    //<editor-fold desc="View methods implementation">
    override fun saveSuccess() {
        // Closes the dialog once the presenter reports a successful save.
        dismiss()
    }

    override fun showStatuses(statusList: ArrayList<DocStatusDictionary>) {
        // Only statuses whose allowedInMobile is exactly true are offered; null counts as not
        // allowed. For example, a list of three statuses with values true, false and null shows
        // just the first.
        val statuses = statusList.filter { it.allowedInMobile == true }
        initStatusDialog(statuses) { status ->
            selectedStatus = status
            // The picked status is kept for the save button and its title is shown in the field.
            dialogView.etStatus.setText(status.title)
        }
    }

    override fun showSavedDocumentStatus(documentStatus: DocumentStatus?) {
        // Without a saved status the comment field is cleared.
        dialogView.etComment.setText(documentStatus?.comment ?: "")
    }

    override fun showSystems(systems: ArrayList<SystemObject>) {
        // An empty list opens no chooser at all.
        if (systems.isNotEmpty()) {
            // The header of the chooser is blanked, and a picked item only closes it.
            initSystemsDialog(systems) {}.apply {
                tvHeader.text = ""
            }
        }
    }

    override fun showFirstSystem(system: SystemObject?) {
        dialogView.etSystem.setText(system?.title ?: "")
    }

    override fun showContracts(contract: ArrayList<String>) {
        if (contract.isNotEmpty()) {
            initContractDialog(contract) {}.apply {
                tvHeader.text = ""
            }
        }
    }

    override fun showFirstContract(contract: String?) {
        dialogView.etContract.setText(contract ?: "")
    }

    override fun showCurrentDocType(docType: DocTypes?) {
        // A null doc type or a false flag hides both the status/comment block and the save button.
        dialogView.llDocStatusAndComment.visibility = if (docType?.statusChangingAllowed == true) View.VISIBLE else View.GONE
        dialogView.btnSave.visibility = if (docType?.statusChangingAllowed == true) View.VISIBLE else View.GONE
    }
    //</editor-fold>

    //<editor-fold desc="Dialog initialisations">
    private fun initStatusDialog(items: List<DocStatusDictionary>, onRightButtonClick: (DocStatusDictionary) -> Unit): Dialog {
        // Tapping an item closes the chooser first and then passes the item to the callback.
        return Dialog(requireContext(), R.style.AppDialog).apply {
            setContentView(R.layout.dialog_list_chooser)
            rvList.adapter = ItemsAdapter<DocStatusDictionary> { item ->
                dismiss()
                onRightButtonClick(item)
            }.apply {
                this.items = items
            }
        }.also { it.show() }
    }

    private fun initSystemsDialog(
        items: List<SystemObject>,
        onRightButtonClick: (SystemObject) -> Unit
    ): Dialog {
        // Tapping an item only dismisses this chooser.
        return Dialog(requireContext(), R.style.AppDialog).apply {
            setContentView(R.layout.dialog_list_chooser)
            rvList.adapter = ItemsAdapter<SystemObject> { item -> dismiss() }.apply {
                this.items = items
            }
        }.also { it.show() }
    }

    private fun initContractDialog(items: List<String>, onRightButtonClick: (String) -> Unit): Dialog {
        // Same list-chooser layout as the others; tapping a contract only dismisses the dialog.
        return Dialog(requireContext(), R.style.AppDialog).apply {
            setContentView(R.layout.dialog_list_chooser)
            rvList.adapter = ItemsAdapter<String>{ item -> dismiss()}.apply {
                this.items = items
            }
        }.also { it.show() }
    }
    //</editor-fold>
}

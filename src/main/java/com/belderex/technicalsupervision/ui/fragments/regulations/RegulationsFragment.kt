/*
 * Shows the regulation documents stored for the object held in preferences as a grouped list,
 * previews the latest one as HTML in a WebView, and drives creating and sharing documents. The
 * presenter calls back through the view methods. showRegulationList fills the adapter and previews
 * the last entry, showEmptyCheckResults starts the create flow, and showSigners either generates
 * right away or asks for signatures first. Creating a document runs in this order: storage
 * permission, the remarks or photo check, the create-doc dialog that stores startDate, deadline,
 * type and path, the signer lookup by path, and then generateWordDoc or openStage depending on
 * whether stages is empty. Those four @State fields survive recreation through StateSaver in
 * onCreate and onSaveInstanceState.
 */
package com.belderex.technicalsupervision.ui.fragments.regulations

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Bundle
import android.print.PdfView
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.CREATE_ACT_NAVIGATION
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.GeneratedDoc
import com.belderex.technicalsupervision.data.LOAD_DOC_TYPE
import com.belderex.technicalsupervision.data.MASK
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RegulationDocument
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.data.SignObject
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.sendFileViaMail
import com.belderex.technicalsupervision.ext.text.getName
import com.belderex.technicalsupervision.ui.activities.RegulationsActivity
import com.belderex.technicalsupervision.ui.activities.send_pdf.SendPDFActivity
import com.belderex.technicalsupervision.ui.base.BaseActivity
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.create_doc.CreateDocDialog
import com.belderex.technicalsupervision.ui.dialogs.create_doc.CreateDocDialogBuilder
import com.belderex.technicalsupervision.ui.dialogs.signature.SignatureDialog
import com.belderex.technicalsupervision.ui.dialogs.signature.SignatureDialogBuilder
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog

import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_regulations.view.*
import moxy.ktx.moxyPresenter

class RegulationsFragment :
    BaseMvpFragment<RegulationsPresenter, RegulationsView>(),
    RegulationsView {
    /**
     * Read through PreferencesProvider. object_ supplies the title and is passed to the PDF
     * sending screen, and lastChanges fills the last-check label.
     */
    val preferences: Preferences by PreferencesProvider()

    /**
     * Read from preferences once, when the fragment instance is built; onResume reads it again so
     * the title follows later changes of the selected object.
     */
    override var fragmentTitle: CharSequence? = preferences.object_?.title

    override val layoutRes: Int get() = R.layout.fragment_regulations
    /**
     * Moxy's delegate creates the presenter lazily and keeps the same instance across
     * configuration changes.
     */
    override val presenter: RegulationsPresenter by moxyPresenter { RegulationsPresenter() }

    override val mvpView: RegulationsView get() = this

    /**
     * Path of the document being previewed or shared, set by showHtml or displayFromAsset. The
     * send buttons stop with a message while it is null or empty.
     */
    private var pdfFileName: String? = null
    /**
     * Must be set before onViewCreated runs. CITY hides the violation, elimination and
     * prescription tabs and preselects ACT_OF_CITY; any other value preselects ACT_OF_VIOLATION
     * and hides the city tab. The value is also handed to the create-doc dialog.
     */
    var navigation = CREATE_ACT_NAVIGATION.ALL
    /**
     * Read only when navigation is CITY, where true also hides the create button.
     */
    var fromDialog: Boolean = false
    /**
     * Assigned in onViewCreated; reaching showRegulationList before that throws because the
     * lateinit is still unset.
     */
    private lateinit var regulationAdapter: RegulationGroupAdapter

    /**
     * startDate and deadline come from the create-doc dialog and are passed unchanged to
     * generateWordDoc or openStage; either may be null.
     */
    @State
    var startDate: Calendar? = null
    @State
    var deadline: Calendar? = null
    /**
     * path and type are written together, and only when the dialog returns both non-null.
     * Generation is skipped while either is null.
     */
    @State
    var path: String? = null
    @State
    var type: RegulationDocumentType? = null
    /**
     * Not assigned in this class, so it must be set from outside before showSigners or the
     * signature save runs, since both read isEmpty on it. Empty selects generateWordDoc, otherwise
     * openStage.
     */
    lateinit var stages: ArrayList<Stage>

    /**
     * Last document passed to showHtml. It supplies the mail subject and the objectSystemId,
     * dogovor and system extras for the PDF screen.
     */
    internal var doc: GeneratedDoc? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the @State fields at the start of onCreate, before the view is built.
        StateSaver.restoreInstanceState(this, savedInstanceState)

        // Point POI's StAX and AWT lookups at Android-compatible implementations
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )
        System.setProperty(
            "javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        System.setProperty(
            "javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )
        System.setProperty(
            "java.awt.Color",
            "org.apache.poi.java.awt.Color"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the four @State fields into outState under the keys used by the StateSaver
        // injector.
        StateSaver.saveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside apply the presenter is the implicit receiver, so bare calls such as onItemClick
        // and shareClick are looked up on it before the fragment.
        presenter.apply {
            regulationAdapter = RegulationGroupAdapter(::onItemClick)
            requireView().regulationsRecyclerView.adapter = regulationAdapter

            requireView().shareButton.setOnClickListener { shareClick() }

            requireView().sendYourselfTextView.setOnClickListener { shareYourself() }
            requireView().sendContractorTextView.setOnClickListener { shareContractor() }
            requireView().sendPdfTextView.setOnClickListener { sharePdf() }
            requireView().sendWordTextView.setOnClickListener { shareWord() }

            requireView().backTextView.setOnClickListener { onBackButtonClicked() }

            if (navigation == CREATE_ACT_NAVIGATION.CITY) {
                requireView().actOfViolationView.visibility = View.GONE
                requireView().actOfEliminationView.visibility = View.GONE
                requireView().prescriptionView.visibility = View.GONE
                if (fromDialog)
                    requireView().createTextView.visibility = View.GONE
                // Sets the preselection directly; onResume then passes it to selectDocType.
                presenter.selectedDocumentType = RegulationDocumentType.ACT_OF_CITY
            } else {
                presenter.selectedDocumentType = RegulationDocumentType.ACT_OF_VIOLATION
                requireView().actOfCityView.visibility = View.GONE
            }

            requireView().actOfViolationView.setOnClickListener {
                presenter.selectDocType(
                    RegulationDocumentType.ACT_OF_VIOLATION
                )
            }
            requireView().prescriptionView.setOnClickListener {
                presenter.selectDocType(
                    RegulationDocumentType.PRESCRIPTIO
                )
            }
            requireView().actOfEliminationView.setOnClickListener {
                presenter.selectDocType(
                    RegulationDocumentType.ACT_OF_ELIMINATION
                )
            }
            requireView().actOfCityView.setOnClickListener {
                presenter.selectDocType(
                    RegulationDocumentType.ACT_OF_CITY
                )
            }

            // Asks for WRITE_EXTERNAL_STORAGE first and continues only on grant: ACT_OF_CITY goes
            // to checkSPPWithoutPhoto and every other type to checkRemarks. A denial does nothing.
            requireView().createTextView.setOnClickListener {
                Dexter.withActivity(requireActivity())
                    .withPermission(WRITE_EXTERNAL_STORAGE)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            if (presenter.selectedDocumentType != RegulationDocumentType.ACT_OF_CITY) {
                                presenter.checkRemarks()
                            } else
                                presenter.checkSPPWithoutPhoto()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {}
                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            // Lets Dexter go on to the system prompt instead of stopping at the
                            // rationale step.
                            token?.continuePermissionRequest()
                        }
                    }).check()
            }

            // A view holds one click listener, so this one replaces the shareWord listener set
            // above; a click mails the .docx named after pdfFileName.
            requireView().sendWordTextView.setOnClickListener {

                if (pdfFileName.isNullOrEmpty()) {
                    showMessage("pdfFileName isEmpty")
                    return@setOnClickListener
                }
                // Slashes are removed and every "html" is replaced, so if getName returns
                // "/report.html" the file is "report.docx" in FILE_PATH, and "htmlreport.html"
                // would become "docxreport.docx".
                val fileName =
                    pdfFileName?.getName()?.replace("/", "")?.replace("html", "docx") ?: ""
                showProgressIndicator()
                // The progress indicator is not hidden in this handler; onResume hides it when the
                // fragment comes back.
                requireContext().sendFileViaMail(File((FILE_PATH?.absolutePath ?: "") + "/" + fileName), doc?.title)
            }

            // Also replaces the earlier listener, here the one calling sharePdf, and renders the
            // WebView to a .pdf instead.
            requireView().sendPdfTextView.setOnClickListener {
                if (pdfFileName.isNullOrEmpty()) {
                    showMessage("pdfFileName isEmpty")
                    return@setOnClickListener
                }
                showProgressIndicator()
                val fileName =
                    pdfFileName?.getName()?.replace("/", "")?.replace("html", "pdf") ?: ""
                // When FILE_PATH is null nothing is generated and the progress indicator stays
                // shown until onResume.
                FILE_PATH?.let { file ->
                    PdfView.createWebPdfJob(
                        requireActivity(),
                        requireView().webView,
                        file,
                        fileName,
                        object : PdfView.Callback {
                            override fun success(path: String) {
                                showMessage("генерация успешна")
                                // The local copy lets the null check smart-cast the mutable
                                // property for the extras below.
                                var doc = doc
                                if (doc == null){
                                    showMessage("doc isEmpty")
                                    return
                                }
                                // Passes the generated PDF path, the preferences object, the doc's
                                // objectSystemId, dogovor (empty string when null) and system, and
                                // the selected type's id and title string to SendPDFActivity.
                                startActivity(Intent(requireContext(), SendPDFActivity::class.java).apply {
                                    putExtra(SendPDFActivity.PATH_EXTRA, path)
                                    putExtra(SendPDFActivity.OBJECT_EXTRA, preferences.object_ as Serializable?)
                                    putExtra(SendPDFActivity.OBJECT_SYSTEM_EXTRA, doc.objectSystemId as Serializable?)
                                    putExtra(SendPDFActivity.DOGOVOR_EXTRA, doc.dogovor ?: "")
                                    putExtra(SendPDFActivity.SYSTEM_EXTRA, doc.system)
                                    putExtra(SendPDFActivity.TYPE_EXTRA, presenter.selectedDocumentType.id)
                                    putExtra(SendPDFActivity.TYPE_TITLE_EXTRA, getString(presenter.selectedDocumentType.title))
                                })
                            }

                            override fun failure() {
                                hideProgressIndicator()
                                showMessage("какая то ошибка при генерации")
                            }
                        })
                }
            }
            // Swallow move events so the preview does not scroll
            requireView().webView.setOnTouchListener { _, event ->
                event.action == MotionEvent.ACTION_MOVE
            }
        }
    }

    /**
     * Each resume hides the preview and blanks it, refreshes the title from preferences for either
     * activity kind, asks the presenter to select the current type again, and updates the
     * last-check text.
     */
    override fun onResume() {
        super.onResume()
        hideProgressIndicator()
        requireView().webView.visibility = View.GONE
        requireView().webView.loadUrl("about:blank")
        val objectTitle = preferences.object_?.title
        fragmentTitle = objectTitle
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.setCustomTitle(fragmentTitle)
        }
        val baseMenuItemActivity = requireActivity()
        if (baseMenuItemActivity is BaseMenuItemActivity) {
            baseMenuItemActivity.setCustomTitle(fragmentTitle)
        }
        presenter.selectDocType(presenter.selectedDocumentType)
        requireView().lastCheckTextView.text =
            getString(R.string.last_check, preferences.lastChanges)
    }

    /**
     * Marks the tab for regulationDocumentType, gives the grouped list to the adapter and previews
     * the last document of the last group at its path plus ".html". An empty list leaves the
     * preview as it was, while a last group with no documents makes last() throw
     * NoSuchElementException.
     */
    override fun showRegulationList(
        list: List<Pair<String, ArrayList<GeneratedDoc>>>,
        regulationDocumentType: RegulationDocumentType
    ) {
        hideAllTabLines(regulationDocumentType)
        regulationAdapter.items = list
        list.lastOrNull()?.let {
            showHtml(it.second.last().path + ".html", it.second.last())
        }
    }

    /**
     * ACT_OF_CITY has no selection line here, so for that type all three lines are hidden.
     */
    private fun hideAllTabLines(regulationDocumentType: RegulationDocumentType) {
        requireView().actOfViolationSelectedLine.visibility =
            if (regulationDocumentType == RegulationDocumentType.ACT_OF_VIOLATION) VISIBLE else GONE
        requireView().prescriptionSelectedLine.visibility =
            if (regulationDocumentType == RegulationDocumentType.PRESCRIPTIO) VISIBLE else GONE
        requireView().actOfEliminationSelectedLine.visibility =
            if (regulationDocumentType == RegulationDocumentType.ACT_OF_ELIMINATION) VISIBLE else GONE
    }

    /**
     * Sets only the file name that the share buttons use. pageNumber is ignored.
     */
    override fun displayFromAsset(pageNumber: Int, item: RegulationDocument) {
        pdfFileName = item.previewImage
    }

    override fun writeToLog(text: String) {
    }

    override fun showShareView(visible: Boolean) {
        requireView().shareView.visibility = if (visible) VISIBLE else GONE
    }

    override fun generateHtmlSuccess(path: String) {
    }

    /**
     * Stores doc and path for the send buttons even when the file is missing. The WebView is shown
     * and loaded only if the file exists on disk, with JavaScript and overview scaling enabled
     * before the load.
     */
    override fun showHtml(path: String, doc: GeneratedDoc) {
        this.doc = doc
        pdfFileName = path
        hideProgressIndicator()
        if (File(path).exists()) {
            requireView().webView.visibility = VISIBLE
            requireView().webView.settings.javaScriptEnabled = true
            requireView().webView.settings.useWideViewPort = true
            requireView().webView.settings.loadWithOverviewMode = true
            requireView().webView.loadUrl("file:///$path")
        }

    }

    /**
     * With both lists empty the create dialog opens at once. Otherwise the user is asked about
     * photos: yes opens the photo loading screen with copies of both lists, and no goes on to the
     * create dialog.
     */
    override fun showEmptyCheckResults(list: Pair<List<CheckResult>, List<WorkTypeOnObject>>) {
        if (list.first.isEmpty() && list.second.isEmpty()) {
            startDialogs()
        } else {
            val photoDialog = WarningDialog.createWarningDialog(
                "",
                getString(R.string.download_photo_for_act), true, getString(R.string.yes), getString(
                    R.string.no
                )
            )
            photoDialog.saveListener = {
                navigator.showLoadPsdActivityPhoto(LOAD_DOC_TYPE.PHOTO, ArrayList(list.first), ArrayList(list.second))
                true
            }
            photoDialog.cancelListener = {
                startDialogs()
                showProgressIndicator()
            }
            photoDialog.show(
                requireFragmentManager(),
                WarningDialog::class.java.name
            )
        }
    }

    /**
     * Empty masks skips signing and generates at once with an empty signer list; otherwise the
     * signature dialog collects SignObjects and generates on save. Both paths choose openStage
     * when stages is non-empty.
     */
    override fun showSigners(masks: ArrayList<MASK>) {
        if (masks.isEmpty()) {
            val path = path
            val type = type
            if (stages.isEmpty()) {
                if (path != null && type != null)
                    presenter.generateWordDoc(path, startDate, deadline, type, arrayListOf())
            } else {
                if (path != null && type != null)
                    presenter.openStage(stages, path, startDate, deadline, type, arrayListOf())
            }
        } else {
            showSignatureDialog(masks)
        }
    }

    override fun showEmptyDialog() {
        val photoDialog = WarningDialog.createWarningDialog(
            "",
            getString(R.string.no_comments_on_this_system), false, getString(R.string.ok)
        )
        // The only button closes the screen by pressing back on the dialog's host activity.
        photoDialog.saveListener = {
            photoDialog.requireActivity().onBackPressed()
            true
        }
        hideProgressIndicator()
        photoDialog.show(
            requireFragmentManager(),
            WarningDialog::class.java.name
        )
    }

    /**
     * Casts the host to RegulationsActivity, so hosting this fragment in any other activity throws
     * ClassCastException here.
     */
    override fun onDestroyView() {
        (requireActivity() as RegulationsActivity).showToolbar()
        super.onDestroyView()
    }

    fun showSignatureDialog(listSigners: ArrayList<MASK>) {
        val dialog =
            SignatureDialogBuilder.newSignatureDialog(listSigners)
        // The progress indicator is shown after this block whether or not generation ran, because
        // path and type may still be null.
        dialog.saveListener = { listSigner: ArrayList<SignObject> ->
            val path = path
            val type = type
            if (path != null)
                if (type != null)
                    if (stages.isEmpty()) {
                        presenter.generateWordDoc(path, startDate, deadline, type, listSigner)
                    } else {
                        presenter.openStage(stages, path, startDate, deadline, type, listSigner)
                    }
            showProgressIndicator()
        }
        // Closing without saving hides the indicator shown before the dialog opened.
        dialog.closeListener = { hideProgressIndicator() }
        dialog.show(
            requireFragmentManager(),
            SignatureDialog::class.java.name
        )
    }

    /**
     * Opens the create-doc dialog for the current navigation mode. Its save stores startDate and
     * deadline even when type or path is null, but stores type and path and asks the presenter for
     * signers only when both are present.
     */
    fun startDialogs() {
        val dialog =
            CreateDocDialogBuilder.newCreateDocDialog(navigation)
        dialog.saveListener = { startdate, deadlinePeriod, type, path ->
            startDate = startdate
            deadline = deadlinePeriod
            showProgressIndicator()
            if (type != null && path != null) {
                this.type = type
                this.path = path
                presenter.getSignersFromDoc(path)
            }

        }
        dialog.closeListener = { hideProgressIndicator() }
        dialog.show(
            requireFragmentManager(),
            CreateDocDialog::class.java.name
        )
    }
}

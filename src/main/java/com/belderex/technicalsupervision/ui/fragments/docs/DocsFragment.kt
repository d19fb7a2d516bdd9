package com.belderex.technicalsupervision.ui.fragments.docs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.data.ArchiveGroup
import com.belderex.technicalsupervision.data.CREATE_ACT_NAVIGATION
import com.belderex.technicalsupervision.data.DownloadDocEvent
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.FlatDocType
import com.belderex.technicalsupervision.data.GroupedFlat
import com.belderex.technicalsupervision.data.LOAD_DOC_TYPE
import com.belderex.technicalsupervision.data.OBJECT_DIALOG_NAVIGATION
import com.belderex.technicalsupervision.data.PdfGroup
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.openXLS
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.ItemsAdapter
import com.cruxlab.sectionedrecyclerview.lib.SectionDataManager
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Documents of the current object in collapsible sections. The selection keys kept in the
 * presenter are 0 PSD, 1 estimates, 2 flat acts, 3 executive documents, 5 other documents and
 * 6 RSKR documents; navigation picks the section opened first.
 */
class DocsFragment : BaseMvpFragment<DocsPresenter, DocsView>(), DocsView {

    override val layoutRes = R.layout.fragment_docs
    override val presenter by moxyPresenter { DocsPresenter() }
    override val mvpView: DocsView = this
    override val fragmentTitle: CharSequence?
        get() = presenter.preferences.object_?.title

    lateinit var navigation: OBJECT_DIALOG_NAVIGATION

    private lateinit var psdAdapter: PSDGroupAdapter
    private lateinit var smetaAdapter: SmetaAdapter
    private lateinit var flatAdapter: FlatGroupAdapter
    private lateinit var execDocAdapter: DocAdapter
    private lateinit var violationActAdapter: ViolationActAdapter
    private lateinit var cityActAdapter: CityActAdapter
    private lateinit var archiveAdapter: ArchiveGroupAdapter
    private lateinit var rskrAdapter: RscrDocAdapter

    private val objectId: Int
        get() = presenter.preferences.object_?.id ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        psdAdapter = PSDGroupAdapter(
            { psd ->
                val path = "${FILE_PATH.path}${psd.dirUrl}/${psd.fileUrl}"
                if (path.needFileDownload(null))
                    navigator.showLoadPsdActivityPSDDoc(LOAD_DOC_TYPE.PSD, arrayListOf(psd))
                else navigator.showPdfFullScreenActivity(path, 0)
            },
            { openSection(0) },
            { navigator.showLoadPsdActivityPSDDoc(LOAD_DOC_TYPE.PSD, ArrayList(psdAdapter.items?.flatMap { it.list } ?: listOf())) },
            true, false, presenter
        )
        smetaAdapter = SmetaAdapter(object : SmetaAdapter.ActionClickListener {
            override fun onDownloadClick(item: Smeta) {
                navigator.showLoadPsdActivitySmeta(LOAD_DOC_TYPE.SMETA, arrayListOf(item))
            }

            override fun onOpenClick(item: Smeta) {
                openXLS(item)
            }

            override fun onHeaderClick() {
                openSection(1)
            }

            override fun downloadAllClick() {
                navigator.showLoadPsdActivitySmeta(LOAD_DOC_TYPE.SMETA, ArrayList(smetaAdapter.items ?: listOf()))
            }
        }, true, false, presenter)
        flatAdapter = FlatGroupAdapter(object : FlatGroupAdapter.ActionClickListener {
            override fun onDownloadClick(item: ArrayList<FlatDoc>) {
                navigator.showLoadPsdActivityFlatDoc(LOAD_DOC_TYPE.FLAT_DOCUMENTATION, item)
            }

            override fun onOpenClick(item: ArrayList<FlatDoc>) {
                val type = FlatDocType.values().firstOrNull { it.id == item.firstOrNull()?.docType }
                    ?: FlatDocType.ACT_WORK_COMPLETE
                navigator.showFlatDocActivity(item, type)
            }

            override fun onHeaderClick() {
                openSection(2)
            }

            override fun downloadAllClick() {
                navigator.showLoadPsdActivityFlatDoc(
                    LOAD_DOC_TYPE.FLAT_DOCUMENTATION,
                    ArrayList(flatAdapter.items?.flatMap { it.hm.values.flatten() } ?: listOf())
                )
            }
        }, true, false, presenter)
        execDocAdapter = DocAdapter(object : DocAdapter.ActionClickListener {
            override fun onHeaderClick() {
                if (presenter.isSelected(3)) {
                    execDocAdapter.items = null
                    presenter.removeFromSelectedItems(3)
                    execDocAdapter.notifyDataSetChanged()
                    execDocAdapter.notifyHeaderChanged()
                } else openSection(3)
            }

            override fun onDownloadClick(item: ExecDocumentation) {
                navigator.showLoadPsdActivityExecDoc(LOAD_DOC_TYPE.EXEC_DOCUMENTATION, arrayListOf(item))
            }

            override fun onOpenClick(item: ExecDocumentation) {
                navigator.showPdfFullScreenActivity(FILE_PATH.path + "/exec_doc/" + item.title, 0)
            }
        }, true, false)
        violationActAdapter = ViolationActAdapter(object : ViolationActAdapter.ActionClickListener {
            override fun onHeaderClick() {
                navigator.showRegulationsActivityFromDialog(CREATE_ACT_NAVIGATION.ALL)
            }
        }, true, false)
        cityActAdapter = CityActAdapter(object : CityActAdapter.ActionClickListener {
            override fun onHeaderClick() {
                navigator.showRegulationsActivityFromDialog(CREATE_ACT_NAVIGATION.CITY)
            }
        }, true, false)
        archiveAdapter = ArchiveGroupAdapter(
            object : ArchiveAdapter.ActionClickListener {
                override fun onDownloadClick(item: ArchiveDocumentation) {
                    navigator.showLoadPsdActivityArchive(LOAD_DOC_TYPE.ARCHIVE, arrayListOf(item))
                }

                override fun onOpenClick(item: ArchiveDocumentation) {
                    navigator.showPdfFullScreenActivity(FILE_PATH.path + "/archive/" + item.title, 0)
                }
            },
            { openSection(5) },
            { navigator.showLoadPsdActivityArchive(LOAD_DOC_TYPE.ARCHIVE, ArrayList(archiveAdapter.items?.flatMap { it.list } ?: listOf())) },
            true, false, presenter
        )
        rskrAdapter = RscrDocAdapter(object : RscrDocAdapter.ActionClickListener {
            override fun onHeaderClick() {
                openSection(6)
            }

            override fun onUpdatesListClick() {
                presenter.getRskrItemsFromApi()
            }

            override fun onDownloadClick(item: RskrDoc) {
                navigator.showLoadPsdActivityRskr(LOAD_DOC_TYPE.RSKR_DOC, item)
            }

            override fun onOpenClick(item: RskrDoc) {
                navigator.showRskrDocFragment(item, presenter.selectedSystem)
            }

            override fun onVidClick() {
                showChooser(presenter.docVids ?: listOf(), presenter.selectedVid) { presenter.setSelectedDocVid(it) }
            }

            override fun onTypeClick() {
                showChooser(presenter.docTypes ?: listOf(), presenter.selectedType) { presenter.setSelectedDocType(it) }
            }

            override fun onSystemClick() {
                showChooser(presenter.systems ?: listOf(), presenter.selectedSystem) { presenter.setSystem(it) }
            }
        }, true, false, presenter)

        val sectionDataManager = SectionDataManager()
        sectionDataManager.addSection(psdAdapter)
        sectionDataManager.addSection(smetaAdapter)
        sectionDataManager.addSection(flatAdapter)
        sectionDataManager.addSection(execDocAdapter)
        sectionDataManager.addSection(violationActAdapter)
        sectionDataManager.addSection(cityActAdapter)
        sectionDataManager.addSection(archiveAdapter)
        sectionDataManager.addSection(rskrAdapter)
        view.findViewById<RecyclerView>(R.id.docsRecyclerView).adapter = sectionDataManager.adapter

        // A recreated view reloads the sections still open in the presenter
        presenter.selectedItem.toList().forEach { openSection(it) }
        if (savedInstanceState == null && presenter.selectedItem.isEmpty()) {
            when (navigation) {
                OBJECT_DIALOG_NAVIGATION.PSD -> openSection(0)
                OBJECT_DIALOG_NAVIGATION.SMETA -> openSection(1)
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Download or open labels follow the files on the device, which may have changed meanwhile
        view?.findViewById<RecyclerView>(R.id.docsRecyclerView)?.adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun openSection(key: Short) {
        presenter.addToSelectedItems(key)
        when (key.toInt()) {
            0 -> presenter.getPSD(objectId)
            1 -> presenter.getSmeta(objectId)
            2 -> presenter.getFlatDocs(objectId)
            3 -> presenter.getExecDocumentationList(objectId)
            5 -> presenter.getArchiveDocumentationList(objectId)
            6 -> presenter.getRskrItemsFromDB()
        }
    }

    /**
     * Choosing the item already selected clears that filter.
     */
    private fun <T : Any> showChooser(items: List<T>, selected: T?, onChoose: (T?) -> Unit) {
        Dialog(requireContext(), R.style.AppDialog).apply {
            setContentView(R.layout.dialog_list_chooser)
            findViewById<RecyclerView>(R.id.rvList).adapter = ItemsAdapter<T> { item ->
                dismiss()
                onChoose(if (item == selected) null else item)
            }.apply {
                this.items = items
            }
        }.show()
    }

    /**
     * Posted by the download screen and by the RSKR document viewer; the section of that type is
     * read again if it is open.
     */
    @Subscribe
    fun onEvent(event: DownloadDocEvent) {
        val key: Short = when (event.docType) {
            LOAD_DOC_TYPE.PSD -> 0
            LOAD_DOC_TYPE.SMETA -> 1
            LOAD_DOC_TYPE.FLAT_DOCUMENTATION -> 2
            LOAD_DOC_TYPE.EXEC_DOCUMENTATION -> 3
            LOAD_DOC_TYPE.ARCHIVE -> 5
            LOAD_DOC_TYPE.RSKR_DOC -> 6
            else -> return
        }
        if (presenter.isSelected(key)) openSection(key)
    }

    override fun showPSDGroup(listPSD: ArrayList<PdfGroup>) {
        psdAdapter.items = listPSD
        psdAdapter.notifyDataSetChanged()
        psdAdapter.notifyHeaderChanged()
    }

    override fun showSmeta(listSmeta: ArrayList<Smeta>) {
        smetaAdapter.items = listSmeta
        smetaAdapter.notifyDataSetChanged()
        smetaAdapter.notifyHeaderChanged()
    }

    override fun showFlatDoc(listDoc: ArrayList<GroupedFlat>) {
        flatAdapter.items = listDoc
        flatAdapter.notifyDataSetChanged()
        flatAdapter.notifyHeaderChanged()
    }

    override fun showExecDocumentation(execDocumentation: ArrayList<ExecDocumentation>) {
        execDocAdapter.items = execDocumentation
        execDocAdapter.notifyDataSetChanged()
        execDocAdapter.notifyHeaderChanged()
    }

    override fun showArchiveDocumentation(archiveDocumentation: ArrayList<ArchiveGroup>) {
        archiveAdapter.items = archiveDocumentation
        archiveAdapter.notifyDataSetChanged()
        archiveAdapter.notifyHeaderChanged()
    }

    override fun showRscrDocs(listRskrDocs: ArrayList<RskrDoc>) {
        rskrAdapter.items = listRskrDocs
        rskrAdapter.notifyDataSetChanged()
        rskrAdapter.notifyHeaderChanged()
    }
}

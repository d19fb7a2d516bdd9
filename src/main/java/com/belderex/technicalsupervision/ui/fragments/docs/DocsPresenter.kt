/*
 * Presenter for the documents screen: it reads document lists from the local database and passes
 * them to the view. On first attach it caches four reference lists: document types, document vids,
 * statuses and systems. The RSKR loaders later use these lists to fill in document titles. Helper
 * methods reshape PSD, archive and flat documents into groups before display. RSKR documents are
 * synced with the server through `newApi`, labelled, then filtered by the selected vid, type and
 * system. Each filter setter re-reads only the database. The presenter also keeps a duplicate-free
 * list of selected Short ids.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.data.ArchiveGroup
import com.belderex.technicalsupervision.data.DocStatusDictionary
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.data.DocVid
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.GroupedFlat
import com.belderex.technicalsupervision.data.PdfGroup
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import java.io.File

import moxy.InjectViewState

@InjectViewState
class DocsPresenter : BasePresenterImpl<DocsView>() {
    private val preferencesLazy = PreferencesProvider()
    val preferences: Preferences get() = preferencesLazy.value
    override val view: DocsView get() = viewState

    private val databaseLazy = DatabaseProvider()
    internal val database: TechnicalSupervisionDatabase get() = databaseLazy.value

    /**
     * These three filters are read by both RSKR loaders; null means "no filter" for that
     * criterion.
     */
    var selectedVid : DocVid? = null
    var selectedType : DocTypes? = null
    var selectedSystem : SystemObject? = null
    var docTypes : ArrayList<DocTypes>? = null
    var docVids : ArrayList<DocVid>? = null
    var docStatus : ArrayList<DocStatusDictionary>? = null
    var systems : ArrayList<SystemObject>? = null

    /**
     * The four queries run independently. If an RSKR load finishes before a list has arrived, the
     * title lookup finds null and the title stays null.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        database.appDao().getDocTypes().await {
            docTypes = ArrayList(it)
        }
        database.appDao().getDocumentVid().await {
            docVids = ArrayList(it)
        }
        database.appDao().getDocumentStatus().await {
            docStatus = ArrayList(it)
        }
        database.appDao().getSystems().await {
            systems = ArrayList(it)
        }
    }

    fun getExecDocumentationList(objectId: Int) {
        database.appDao().getExecDocumentationForObject(objectId).await {
            viewState.showExecDocumentation(ArrayList(it))
        }
    }

    fun getArchiveDocumentationList(objectId: Int) {
        database.appDao().getArchiveDocumentationForObject(objectId).await {
            viewState.showArchiveDocumentation(createArchiveGroup(ArrayList(it)))
        }
    }

    fun getPSD(objectId: Int) {
        database.appDao().getPsd(objectId).await {
            val list = createGroup(ArrayList(it))
            viewState.showPSDGroup(list)
        }
    }

    fun getSmeta(objectId: Int) {
        database.appDao().getSmeta(objectId).await {
            viewState.showSmeta(ArrayList(it))
        }
    }

    /**
     * Sorts the list by part number, descending, then creates one group per distinct "partNum
     * title" key. Each new group is inserted at index 0, so groups end up ascending: parts 2 then
     * 1 give groups [1, 2]. A second pass fills each group, and documents inside a group keep the
     * descending order.
     */
    fun createGroup(list: ArrayList<Psd>): ArrayList<PdfGroup>{
        val group = ArrayList<PdfGroup>()

        // A missing part number sorts as 0, so such documents come last in the list and their
        // group comes first.
        list.sortByDescending { it.partName.partNum?.toFloat()?:0f }

        list.forEach { it2 ->
            group.filter { it.title == "${it2.partName.partNum} ${it2.partName.title}" }.also {
                if (it.isEmpty()){
                    group.add(0,PdfGroup("${it2.partName.partNum} ${it2.partName.title}", ArrayList()))
                }
            }
        }
        group.forEach { pdfGroup ->
            list.forEach {
                if (pdfGroup.title == "${it.partName.partNum} ${it.partName.title}"){
                    pdfGroup.list.add(it)
                }
            }
        }
        return group
    }

    /**
     * groupBy keeps first-occurrence order of titles. A null groupTitle becomes the literal text
     * "null" through toString.
     */
    fun createArchiveGroup(list: ArrayList<ArchiveDocumentation>) : ArrayList<ArchiveGroup> {
        val group = ArrayList<ArchiveGroup>()
        list.groupBy { it.groupTitle }.forEach {
                group.add(ArchiveGroup(it.key.toString(), ArrayList(it.value)))
        }

        return group

     }

    /**
     * Documents are grouped by flat number, then by docType within each flat. Flat order follows
     * HashMap iteration, not the query order.
     */
    fun getFlatDocs(objectId : Int) {
        database.appDao().getFlatDocForObject(objectId).await {
            val hm = it
                .groupBy { it.flatNumber }
            val groupedFlat = ArrayList<GroupedFlat>()
            getGroupedDocs(hm).forEach {
                groupedFlat.add(GroupedFlat(false,it.key,it.value))
            }
            viewState.showFlatDoc(groupedFlat)
        }
    }


    /**
     * A null flat number stays a valid key here.
     */
    fun getGroupedDocs(hm: Map<String?,List<FlatDoc>>) : java.util.HashMap<String?, Map<Int, List<FlatDoc>>> {
        val groupedDocs = java.util.HashMap<String?, Map<Int, List<FlatDoc>>>()
        hm.forEach {
            groupedDocs[it.key] = it.value.groupBy { it.docType }
        }
        return groupedDocs
    }


    /**
     * Reads the local RSKR rows and fetches the server list for the current object. Each local row
     * either passes its localPath to the server item with the same id, or is deleted together with
     * its file. The server list is then saved and re-read, labelled, filtered and shown. Errors in
     * the chain go to onError.
     */
    fun getRskrItemsFromApi() {

        val localRscrList = ArrayList<RskrDoc>()


       // With no current object, id 0 is queried both locally and on the server.
       database.appDao().getRskrDocForObject(preferences.object_?.id?:0)
           .map {localRscrList.addAll(it)}
           .flatMap { newApi.getRskrDoc(preferences.object_?.id?:0,0) }
            .map {
                // Keep local file paths of documents still on the server; drop the rest with their files
                localRscrList.forEach { localRscr ->
                    var isFind = false
                    // If the server returns null data, no local row finds a match and every one of
                    // them is deleted.
                    it.data?.forEach { item->
                        if (localRscr.id == item.id){
                            item.localPath = localRscr.localPath
                            isFind = true
                        }
                    }
                    if (!isFind){
                        database.appDao().deleteCurrentRscrDoc(localRscr)
                        if (localRscr.localPath.isNotNullOrEmpty()) {
                            File(localRscr.localPath).delete()
                        }
                    }
                }

                // Inserting after the paths are copied lets the saved rows keep the locations of
                // files already downloaded.
                it.data?.let { list->
                    database.appDao().insertRskrDoc(list)
                }
                it
                }
            .flatMap { database.appDao().getRskrDocForObject(preferences.object_?.id?:0) }
            .map {
                it.forEach {
                    // Each title is a linear lookup by id; an id missing from the cached list
                    // gives a null title.
                    it.docTypeTitle = docTypes?.firstOrNull { dt -> dt.id == it.docType }?.title
                    it.docVidTitle = docVids?.firstOrNull { dv -> dv.id == it.docVid }?.title
                    it.docStatusTitle = docStatus?.firstOrNull { ds -> ds.id == it.docStatus }?.title
                }
                it
            }
            .await(true, { onError(it) }){
                // Each filter applies only when its selection is set. The system filter keeps a
                // document only if one of its rskrContractWork entries has workId equal to the
                // system's rskrid. Documents with null rskrContractWork are dropped whenever a
                // system is selected.
                val localList = it
                    .filter { if (selectedVid != null) { it.docVid == (selectedVid?.id ?: -1) } else true }
                    .filter { if (selectedType != null) { it.docType == (selectedType?.id ?: -1) } else true }
                    .filter { if (selectedSystem != null) { it.rskrContractWork?.firstOrNull { it.workId == selectedSystem!!.rskrid } != null } else true }
                viewState.showRscrDocs(ArrayList(localList))
            }
    }

    /**
     * Same labelling and filtering as the API path but without the network, so changing a filter
     * only re-queries local rows.
     */
    fun getRskrItemsFromDB() {
        database.appDao().getRskrDocForObject(preferences.object_?.id?:0)
            .await { list ->
                list.forEach {
                    it.docTypeTitle = docTypes?.firstOrNull { dt -> dt.id == it.docType }?.title
                    it.docVidTitle = docVids?.firstOrNull { dv -> dv.id == it.docVid }?.title
                    it.docStatusTitle = docStatus?.firstOrNull { ds -> ds.id == it.docStatus }?.title
                }
                val localList = list
                    .filter { if (selectedVid != null) { it.docVid == (selectedVid?.id ?: -1) } else true }
                    .filter { if (selectedType != null) { it.docType == (selectedType?.id ?: -1) } else true }
                    .filter { if (selectedSystem != null) { it.rskrContractWork?.firstOrNull { it.workId == selectedSystem!!.rskrid } != null } else true }
                viewState.showRscrDocs(ArrayList(localList))
            }
    }

    /**
     * Passing null clears this filter before reloading.
     */
    fun setSelectedDocVid(docVid: DocVid?) {
        selectedVid = docVid
        getRskrItemsFromDB()
    }

    fun setSystem(system: SystemObject?) {
        selectedSystem = system
        getRskrItemsFromDB()
    }
    fun setSelectedDocType(docTypes: DocTypes?) {
        selectedType = docTypes
        getRskrItemsFromDB()
    }

    /**
     * Kept free of duplicates by addToSelectedItems.
     */
    var selectedItem = ArrayList<Short>()

    fun addToSelectedItems(item: Short) {
        selectedItem.add(item)
        // Adding 3 twice still leaves [3]. The field now points to a new list, so any earlier
        // reference to it no longer sees changes.
        selectedItem = ArrayList <Short> (selectedItem.distinct())
    }

    fun removeFromSelectedItems(item: Short) {
        // Because duplicates are never stored, removing one occurrence fully deselects the item.
        selectedItem.remove(item)
    }

    fun isSelected(item: Short) = selectedItem.contains(item)



}

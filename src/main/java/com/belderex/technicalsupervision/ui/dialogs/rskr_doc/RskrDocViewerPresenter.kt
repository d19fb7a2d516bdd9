/*
 * Loads and saves data for a dialog that shows one RskrDoc. Its statuses, systems, contracts and
 * last saved status come from DAO queries, and each result is handed to one viewState method. Each
 * query is a Single passed to await, whose block receives the result. Saving writes a
 * DocumentStatus and the updated document, then posts two EventBus events before reporting
 * success. The last PDF page reported through updatePageNumber is kept so the full-screen viewer
 * can open at that page.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskr_doc

import com.belderex.technicalsupervision.data.DocumentStatus
import com.belderex.technicalsupervision.data.DownloadDocEvent
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.LOAD_DOC_TYPE
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import com.belderex.technicalsupervision.ui.navigation.ActivityViewNavigator

import io.reactivex.Single

import java.util.Calendar

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

@InjectViewState
class RskrDocViewerPresenter : BasePresenterImpl<RskrDocViewerView>() {

    override val view: RskrDocViewerView = viewState

    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    val preferences: Preferences by PreferencesProvider()

    private val filesList: List<FileResponse> = ArrayList()

    private var searchString: String? = null
    private var pageNumber: Int? = null

    /**
     * Sets the new status on rskrDoc itself, so insertRskrDoc stores it. The status record is
     * stamped with the current time and uses 0 where preferences holds no current user or object.
     */
    fun saveDocumentStatus(docId: Int, comment:String, docStatusId: Int, rskrDoc: RskrDoc) {
        val c: Calendar = Calendar.getInstance()
        rskrDoc.docStatus = docStatusId

        val docStatus = DocumentStatus(
                docId,
                c,
                comment,
                preferences.currentUser?.id ?: 0,
                preferences.object_?.id ?: 0,
                docStatusId
        )
        // Both inserts run inside map, so they are part of the Single. The events and saveSuccess
        // are in the await block.
        Single.just(docStatus)
                .map { database.appDao().insertDocumentStatus(docStatus)
                    database.appDao().insertRskrDoc(rskrDoc)
                }
                .await {
                    // Both events are posted before the view is told the save succeeded.
                    EventBus.getDefault().post(DownloadDocEvent(LOAD_DOC_TYPE.RSKR_DOC, null))
                    EventBus.getDefault().post(UpdateCompleteEvent())
                    viewState.saveSuccess()
                }
    }

    fun getCurrentDocType(id: Int){
        database.appDao().getDocTypes()
                .await {
                    // The view gets null when no doc type has the given id.
                    viewState.showCurrentDocType(it.find { it.id == id })
                }
    }

    fun getStatuses(rskrDoc: RskrDoc) {
        // Documents of kind 3 take their statuses by kind, the rest by document type
        if (rskrDoc.docVid == 3) {
            database.appDao().getDocumentStatusForVid(3)
                    .await {
                        viewState.showStatuses(ArrayList(it))
                    }
        } else {
            database.appDao().getDocumentStatusForType(rskrDoc.docType)
                    .await {
                        viewState.showStatuses(ArrayList(it))
                    }
        }
    }

    fun getSystems(rskrDoc: RskrDoc) {
        rskrDoc.rskrContractWork?.let {
            // Work entries without a workId are dropped before the query. When rskrContractWork is
            // null, nothing is loaded and the view is not called.
            database.appDao().getSystemsForRskrId(it.mapNotNull { it.workId }.toMutableList())
                    .await {
                        viewState.showSystems(ArrayList(it))
                    }
        }
    }

    fun getFirstSystem(rskrDoc: RskrDoc, systemObject: SystemObject?) {
        rskrDoc.rskrContractWork?.let {
            database.appDao().getSystemsForRskrId(it.mapNotNull { it.workId }.toMutableList())
                    .await {
                        // Prefers a system whose systemType matches the given one, and uses -1 as
                        // the key when systemObject is null. With no match it falls back to the
                        // first system, or to null for an empty list.
                        val resObject = it.firstOrNull{ it.systemType == (systemObject?.systemType ?: -1) } ?: it.firstOrNull()
                        viewState.showFirstSystem(resObject)
                    }
        }
    }

    fun getComment(rskrDoc: RskrDoc) {
        // A document without an id is not queried. An empty result leaves the view untouched.
        rskrDoc.id?.let {
            database.appDao().getDocumentStatusForDoc(it)
                    .await {
                        if(it.isNotEmpty()) {
                            viewState.showSavedDocumentStatus(it.firstOrNull())
                        }
                    }
        }
    }

    fun onFullScreenClick(path: String, navigator: ActivityViewNavigator) {
        // Opens at the last page reported by updatePageNumber, or at page 0 if none has been
        // reported yet.
        pageNumber?.let { navigator.showPdfFullScreenActivity(path, it) } ?: navigator.showPdfFullScreenActivity(path, 0)
    }

    fun updatePageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }

    fun getContracts(rskrDoc: RskrDoc) {
        getContractsFromDB(rskrDoc)
                .await {
                    viewState.showContracts(ArrayList(it))
                }
    }

    fun getFirstContract(rskrDoc: RskrDoc) {
        getContractsFromDB(rskrDoc)
                .await {
                    viewState.showFirstContract(it.firstOrNull())
                }
    }

    /**
     * Keeps the dogovor values of the address object's SPP bindings whose rskrid, up to its first
     * underscore, equals one of the document's contract ids. For example, rskrid "12_7" matches
     * contract id 12.
     */
    private fun getContractsFromDB(rskrDoc: RskrDoc): Single<List<String>> {
        val list = arrayListOf<String>()

        val listContracts = rskrDoc.rskrContractWork?.map{it.contractId}?.distinct()

        return database.sppDao().getBindingsForObject(rskrDoc.addressObject).map {
            it.forEach { binding ->
                binding.rskrid?.split("_")?.let {
                    if(it.isNotEmpty()){
                        listContracts?.forEach { contract ->
                            if(it[0] == contract.toString()){
                                binding.dogovor?.let{ list.add(it) }
                            }
                        }
                    }
                }
            }
            // Duplicates appear when several bindings share a dogovor value.
            list.distinct()
        }
    }
}

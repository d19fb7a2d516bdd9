/*
 * Holds the loaded documents, filters them by the selected type, groups them by short creation
 * date and passes the groups to the view. Sending a status calls the API first. On failure it
 * writes the status to the local database and still reports success to the view. selectDocType
 * works on whatever docs holds when it is called, so with an empty list it shows no groups.
 */
package com.belderex.technicalsupervision.ui.fragments.flat_documents

import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.FlatDocType
import com.belderex.technicalsupervision.data.LocalFlatDocuments
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import io.reactivex.Single

import moxy.InjectViewState

@InjectViewState
class FlatDocumentsPresenter : BasePresenterImpl<FlatDocumentsView>() {
    /**
     * The same view state object, cast to the view type, so calls through view and viewState both
     * reach Moxy's state.
     */
    override val view: FlatDocumentsView = viewState as FlatDocumentsView
    private val preferencesDelegate: Lazy<Preferences> = PreferencesProvider()
        val preferences get() = preferencesDelegate.value

    private var pageNumber: Int? = null
    var docs: ArrayList<FlatDoc> = ArrayList()
    var selectedDocumentType = FlatDocType.ACT_WORK_COMPLETE

    private var visibleShareMenu = false
    private val databaseDelegate: Lazy<TechnicalSupervisionDatabase> = DatabaseProvider()
        val database get() = databaseDelegate.value

    fun updatePageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }


    fun selectDocType(type: FlatDocType) {
        selectedDocumentType = type
        // Matches on the type's id, not the enum itself.
        val filtered = docs.filter { it.docType == selectedDocumentType.id }
        // Documents created on the same day share one group, in first-seen order; documents with
        // no created date all share one group whose key comes from orEmpty().
        val grouped = filtered.groupBy { doc -> doc.created?.dateShortFormat().orEmpty() }.toList()
        viewState.showDocsList(grouped, selectedDocumentType)
    }

    fun onItemClick(item: FlatDoc){
        view.showDoc(item.filePath, item)
    }

    private fun showShare(visibleShareMenu: Boolean) {
        this.visibleShareMenu = visibleShareMenu
        view.showShareView(visibleShareMenu)

    }

    fun sendStatus(status: Int, id: Int, flatId: Int){
        newApi.sendDocStatus(status, id).await(withProgress = true, onSuccess = {
            viewState.sendStatusSuccess(status)
        }, onError = {
            // Request failed: keep the status in the local database instead
            val objectId =  preferences.object_!!.id
            val localFlatDocStatus = Single.just(LocalFlatDocuments(id, objectId, status, flatId))
            val updatedStatus = localFlatDocStatus.map { database.appDao().updateLocalFlatDocStatus(it) }
            updatedStatus.await(false, onSuccess = {
                viewState.sendStatusSuccess(status)
            })
        })
    }

}

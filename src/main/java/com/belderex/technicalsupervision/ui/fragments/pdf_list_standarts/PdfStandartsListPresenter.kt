/*
 * Loads the normative documents from the local database, caches them in filesList and filters them
 * by a trimmed search string. Every result goes to the screen as a fresh ArrayList through the
 * Moxy view state. Filtering works only after fetchPdfList has filled the cache.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_standarts

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.Highlight
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class PdfStandartsListPresenter: BasePresenterImpl<PdfStandartsListView>() {

    override val view: PdfStandartsListView = viewState
    val database: TechnicalSupervisionDatabase by DatabaseProvider()

    private val filesList = mutableListOf<FileResponse>()
    private var searchString: String? = null

    /**
     * Replaces the cache with the loaded rows and shows them unfiltered; a search string that is
     * already set takes effect only on its next update.
     */
    fun fetchPdfList() {
        database.appDao().getDocuments().await { addressesList ->
            filesList.clear()
            filesList.addAll(addressesList)
            view.showPdfList(ArrayList(addressesList))
        }
    }

    /**
     * Does nothing when the item or its fullUrl is null; otherwise the viewer opens with no
     * highlights.
     */
    fun onItemClick(item: FileResponse?) {
        item?.let {
            val url = it.fullUrl
            url?.let {
                navigator.showPdfViewerFragment(url, ArrayList<Highlight>(), context.getString(R.string.normativ_documentation))
            }
        }
    }

    fun updateSearchString(searchString: String?) {
        this.searchString = searchString?.trim()
        // With an empty cache nothing is sent, so the view keeps its current list.
        if(filesList.isNotEmpty()){
            filterFilesBySearchString(filesList)
        }
    }

    /**
     * A null or blank search shows everything; otherwise an item matches on a case-insensitive
     * substring of its title or description, so "Gost" keeps the title "GOST 2.1" and skips items
     * whose title and description are both null.
     */
    private fun filterFilesBySearchString(fileList: List<FileResponse>) {
        val filteredAddressList = mutableListOf<FileResponse>()
        searchString?.let {search ->
            if(search.isEmpty() || search.isBlank()){
                filteredAddressList.addAll(fileList)
            }else{
                val lowercasedSearch = search.lowercase()
                fileList.forEach { item ->
                    val title = item.title?.lowercase()
                    val description = item.description?.lowercase()
                    if((title?.contains(lowercasedSearch) == true) || description?.contains(lowercasedSearch) == true){
                        filteredAddressList.add(item)
                    }
                }
            }
        }?:run {
            filteredAddressList.addAll(fileList)
        }
        view.showPdfList(ArrayList(filteredAddressList))
     }
}

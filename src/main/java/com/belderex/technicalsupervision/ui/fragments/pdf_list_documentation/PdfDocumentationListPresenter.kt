/*
 * Loads the Psd records for the object id in preferences from the database, groups them by part
 * number and title, and passes the groups to the view. A click on an item builds that file's path
 * and opens the PDF viewer.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_documentation

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.PdfGroup
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class PdfDocumentationListPresenter : BasePresenterImpl<PdfDocumentationListView>() {

    override val view: PdfDocumentationListView = getViewState()
    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    val preferences: Preferences by PreferencesProvider()


    fun fetchPdfList() {
        // The result is copied into a new ArrayList because createGroup sorts the list it receives
        // in place.
        database.appDao().getPsd(preferences.object_?.id).await {
            val group = createGroup(ArrayList(it))
            view.showPdfList(group)
        }
    }


    fun onItemClick(item: Psd?) {
        // Null fields become empty segments; for example, dirUrl "a" and fileUrl "b.pdf" give
        // FILE_PATH.path + "a/b.pdf", and a null item gives FILE_PATH.path + "/".
        val path = "${FILE_PATH.path}${item?.dirUrl ?: ""}/${item?.fileUrl ?: ""}"
        navigator.showPdfViewerFragment(path, arrayListOf(), context.getString(R.string.normativ_documentation))
    }

    fun createGroup(list: ArrayList<Psd>): ArrayList<PdfGroup> {
        val group = arrayListOf<PdfGroup>()
        // сортировка по part_num
        if (list.size > 1) {
            // Sorts numerically in descending order, with a null partNum counted as 0; for
            // example, "1", "10" and "2.5" sort as 10, 2.5, 1.
            list.sortByDescending { item-> item.partName.partNum?.toFloat() ?: 0F }
        }
        list.forEach { psd ->
            val listElement = group.filter { it.title == "${psd.partName.partNum} ${
                psd.partName.title
            }" }
            if (listElement.isEmpty()) {
                // Inserting at index 0 reverses the descending sort, so parts 10, 2.5 and 1
                // produce groups ordered 1, 2.5, 10. The key is "partNum title", and a duplicate
                // key adds no second group.
                group.add(
                    0,
                    PdfGroup("${psd.partName.partNum} ${
                        psd.partName.title
                    }", arrayListOf())
                )
            }
        }

        // Each item goes into the group whose key matches its own, so items within a group keep
        // the descending order from the sort.
        group.forEach { element ->
            list.forEach { item ->
                if (element.title == "${item.partName.partNum} ${
                        item.partName.title
                    }") {
                    element.list.add(item)
                }
            }
        }

        return group
    }
}

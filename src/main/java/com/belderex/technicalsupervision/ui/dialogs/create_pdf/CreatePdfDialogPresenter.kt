/*
 * Loads the data shown in the PDF dialog's lists and passes it to CreatePdfView. Document types
 * come straight from appDao. Bindings for the current object are filtered and headed by an extra
 * entry before showBindings is called.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_pdf

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class CreatePdfDialogPresenter : BasePresenterImpl<CreatePdfView>() {

    val preferences by PreferencesProvider()

    override val view: CreatePdfView = viewState as CreatePdfView

    private val database by DatabaseProvider()

    private fun checkNecessaryParamsNotNull(): Boolean {
        return true
    }

    fun getDocTypes() {
        database.appDao().getDocTypes()
            .await {
                view.showDocTypes(it)
            }
    }

    fun getSystemObjects() {
        // Uses the stored object's id, or 0 when no object is stored.
        database.sppDao().getBindingsForObject(preferences.object_?.id ?: 0)
            .await {
                val binding = BindingObjectSystem(-1,null,null,"",null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,false)
                val newList = ArrayList<BindingObjectSystem>()
                // Keeps only bindings whose dogovor is neither null nor empty, then inserts the id
                // -1 entry at index 0 so it is listed first.
                newList.addAll(it.filter { it.dogovor.isNotNullOrEmpty() })
                newList.add(0,binding)
                viewState.showBindings(newList)
            }

    }
}

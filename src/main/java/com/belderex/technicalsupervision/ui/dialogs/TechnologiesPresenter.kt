package com.belderex.technicalsupervision.ui.dialogs

import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import moxy.InjectViewState

@InjectViewState
class TechnologiesPresenter : BasePresenterImpl<TechnologiesView>() {
    override val view: TechnologiesView = viewState
    private val database by DatabaseProvider()

    /** Stores the binding's technology links as picked in the dialog, each marked for upload. */
    fun save(technologies: List<BindObjectTechnology>, bindingObjectSystem: BindingObjectSystem) {
        Single.fromCallable {
            val list = ArrayList(technologies)
            list.forEach { it.upload = true }
            database.objectTechnologyDao().updateBindObjectTech(list)
        }.await {
            view.saveSuccess()
        }
    }
}

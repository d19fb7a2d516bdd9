/*
 * Reads Smeta rows for the object stored in preferences from the database and sends them to the
 * view, and opens a tapped row with openXLS. The database and preferences are resolved on first
 * property access.
 */
package com.belderex.technicalsupervision.ui.fragments.smeta_list

import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.openXLS
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class SmetaListPresenter : BasePresenterImpl<SmetaListView>() {

    private val preferencesLazy = PreferencesProvider.invoke()

    private val databaseLazy = DatabaseProvider.invoke()

    override val view: SmetaListView = viewState

    val preferences: Preferences
        get() = preferencesLazy.value

    val database: TechnicalSupervisionDatabase
        get() = databaseLazy.value

    fun onSmetaClick(smeta: Smeta) {
        openXLS(smeta)
    }

    fun fetchSmeta() {
        // If preferences holds no object_, a null id is passed. The result is copied into an
        // ArrayList because showSmetaList needs that type.
        database.appDao().getSmeta(preferences.object_?.id).await(onSuccess = { list ->
            viewState.showSmetaList(ArrayList(list))
        })
    }
}

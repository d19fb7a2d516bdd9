/*
 * Holds the state behind the create-document dialog: two Calendar bounds for the factual work
 * period, callbacks set from outside, and access to preferences and the database through
 * providers. Both bounds start at the current time. initView then moves the end forward before
 * asking the view to bind object info. getTemplates loads the templates of one type and hands them
 * to the view.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_doc

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import java.util.Calendar
import moxy.InjectViewState

@InjectViewState
class CreateDocDialogPresenter : BasePresenterImpl<CreateDocView>() {

    private val preferencesLazy = PreferencesProvider()
    val preferences: Preferences
        get() = preferencesLazy.value

    /**
     * viewState is cast to CreateDocView once, when the presenter is constructed. Calls go through
     * it so that they are queued while no dialog is attached.
     */
    override val view = viewState as CreateDocView

    private val databaseLazy = DatabaseProvider()
    private val database: TechnicalSupervisionDatabase
        get() = databaseLazy.value

    var factualStartWorkRecord: Calendar? = null
    var factualEndWorkRecord: Calendar? = null

    var saveListener: ((startWork: Calendar, endWork: Calendar, selectedDocType: RegulationDocumentType, notes: String) -> Unit)? = null
    var closeListener: (() -> Unit)? = null

    init {
        factualStartWorkRecord = Calendar.getInstance()
        factualEndWorkRecord = Calendar.getInstance()
    }

    /**
     * Adds to the current end value rather than setting it, so each call moves the end another 10
     * days. For example, if the presenter is created on the 1st, one call gives the 11th and a
     * second gives the 21st. If the end is null, the end is left unchanged.
     */
    fun initView() {
        factualEndWorkRecord?.add(Calendar.DATE, 10)

        view.bindObjectInfo()
    }

    fun getTemplates(type: Int) {
        database.appDao().getTemplatesForType(type).await {
            view.showTemplates(it)
        }
    }

    /**
     * Checks the start first, so when both bounds are null only the start message is shown.
     */
    private fun checkNecessaryParamsNotNull() : Boolean {
        when {
            factualStartWorkRecord == null -> {
                view.showMessage(R.string.need_to_fill_factual_start_work)
                return false
            }
            factualEndWorkRecord == null -> {
                view.showMessage(R.string.need_to_fill_factual_finish_work)
                return false
            }
            else -> {
                return true
            }
        }
    }
}

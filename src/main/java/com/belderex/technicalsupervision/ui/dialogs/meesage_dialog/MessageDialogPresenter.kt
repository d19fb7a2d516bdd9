/*
 * Presenter for MessageDialog. It exposes its view state typed as MessageDialogView, holds a
 * database from DatabaseProvider, and defines no methods.
 */
package com.belderex.technicalsupervision.ui.dialogs.meesage_dialog

import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class MessageDialogPresenter : BasePresenterImpl<MessageDialogView>() {

    override val view = viewState as MessageDialogView

    private val database: TechnicalSupervisionDatabase by DatabaseProvider()
}

/*
 * Backs VersionDialog using a help-video path kept in localStorage. checkVideoHelp reports whether
 * the path is non-null and non-empty, and the dialog shows or hides its video button accordingly.
 * getVideoHelp passes the path to the view's showHelp whenever it is non-null.
 */
package com.belderex.technicalsupervision.ui.dialogs.version_dialog

import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import moxy.InjectViewState

@InjectViewState
class VersionDialogPresenter : BasePresenterImpl<VersionDialogView>() {
    override val view: VersionDialogView = viewState

    private val databaseDelegate = DatabaseProvider()

    private val database: TechnicalSupervisionDatabase
        get() = databaseDelegate.value

    fun checkVideoHelp() {
        viewState.needShowVideo(localStorage.videoHelpPath.isNotNullOrEmpty())
    }

    fun getVideoHelp() {
        localStorage.videoHelpPath?.let {
            viewState.showHelp(it)
        }
    }
}

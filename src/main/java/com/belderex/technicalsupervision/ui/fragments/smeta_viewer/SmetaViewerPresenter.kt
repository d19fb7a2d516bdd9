/*
 * Loads a Smeta's spreadsheet file into a jxl Workbook; view is the Moxy viewState.
 */
package com.belderex.technicalsupervision.ui.fragments.smeta_viewer

import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import jxl.Workbook

import moxy.InjectViewState

@InjectViewState
class SmetaViewerPresenter : BasePresenterImpl<SmetaViewerView>() {

    override val view: SmetaViewerView = viewState

    private val database: TechnicalSupervisionDatabase by DatabaseProvider()


    fun openFile(smeta: Smeta) {

        // dirUrl is appended right after FILE_PATH.path with no separator, so dirUrl /a and
        // fileUrl b.xls give FILE_PATH.path followed by /a/b.xls.
        val file = File(FILE_PATH.path + smeta.dirUrl + "/" + smeta.fileUrl)

        // A missing file throws FileNotFoundException and an unreadable workbook makes getWorkbook
        // throw; neither is caught here.
        val inputStream : InputStream = FileInputStream(file)

        // The workbook is only loaded here; it is not passed on to the view
        val wb : Workbook = Workbook.getWorkbook(inputStream)


    }

}

/*
 * Reuses WarningDialog's setup with the dialog_new_version layout and adds a download button that
 * closes the dialog and then calls downloadSPListener if one is set. The companion factory takes
 * the same arguments as WarningDialog's, passed through NewVesrionDialogBuilder.
 */
package com.belderex.technicalsupervision.ui.dialogs.warning

import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.belderex.technicalsupervision.R

class NewVesrionDialog : WarningDialog(), WarningView {

    /**
     * Held only on this fragment instance and not passed to the presenter, so a new instance
     * starts with it null until it is set again.
     */
    var downloadSPListener: (() -> Unit)? = null
    private var dialogView: View? = null

    override val layoutRes = R.layout.dialog_new_version

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        // super runs first so the base setup is applied to this layout before the download button
        // is wired.
        super.initialiseView(builder, view)
        dialogView = view

        with(view) {
            findViewById<Button>(R.id.btnDownloadSP).setOnClickListener {
                dismiss()
                downloadSPListener?.invoke()
            }
        }
    }

    companion object {

        fun createWarningDialog(
            title: String,
            message: String,
            showLeftButton: Boolean,
            rightButtonText: String? = null,
            leftButtonText: String? = null
        ) =
            NewVesrionDialogBuilder(message, showLeftButton, title)
                .rightButtonText(rightButtonText)
                .leftButtonText(leftButtonText)
                .build()
    }
}

/*
 * Shows a scrollable HTML message in a transparent dialog, with actions to confirm, to export the
 * local database for mailing, and to open a help video. The text field must be set before the view
 * is built, because initialiseView reads it. The presenter decides through checkVideoHelp whether
 * the video button is visible and calls back with needShowVideo or showHelp. needShowVideo depends
 * on dialogView, which is assigned in initialiseView.
 */
package com.belderex.technicalsupervision.ui.dialogs.version_dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.openVideoFile
import com.belderex.technicalsupervision.ext.sendFileViaMail
import com.belderex.technicalsupervision.ext.text.fromHtml
import com.belderex.technicalsupervision.ext.ui.copy
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog

import java.io.File

import moxy.ktx.moxyPresenter

class VersionDialog : BaseDialogFragment(), VersionDialogView {
    /**
     * preferences reads this delegate's value on every access rather than caching it.
     */
    private val preferencesDelegate = PreferencesProvider()

    val preferences: Preferences
        get() = preferencesDelegate.value

    override val isTransparent: Boolean
        get() = true

    val presenter: VersionDialogPresenter by moxyPresenter { VersionDialogPresenter() }

    var saveListener: (() -> Boolean)? = null
    var cancelListener: (() -> Unit)? = null

    /**
     * Read by initialiseView to fill tvError; if it has not been assigned by then, access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var text: String

    @get:LayoutRes
    override val layoutRes = R.layout.dialog_version

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    /**
     * Held so that needShowVideo can find btnVideo later; a call before initialiseView would
     * throw.
     */
    private lateinit var dialogView: View

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)
        dialogView = view

        view.findViewById<TextView>(R.id.tvError).apply {
            // fromHtml turns the message markup into styled text, and ScrollingMovementMethod lets
            // long text scroll inside the TextView.
            this.text = fromHtml(this@VersionDialog.text)
            movementMethod = ScrollingMovementMethod()
        }
        view.findViewById<Button>(R.id.btnSave).apply {
            setOnClickListener {
                // Saving records the show46version flag before closing the dialog.
                preferences.show46version = true
                dismiss()
            }
        }
        view.findViewById<ImageView>(R.id.ivStar).apply {
            // Copies the local database to the dump folder and offers to mail it
            setOnClickListener {
                // mkdir creates only the last directory level, so FILE_PATH itself must already
                // exist.
                if (!File("${FILE_PATH.path}/dump").exists()) {
                    File("${FILE_PATH.path}/dump").mkdir()
                }
                // Derives the databases directory from filesDir by removing "files" from its path.
                // For example, /data/data/pkg/files gives
                // /data/data/pkg//databases/TechnicalSupervision.db.
                val dbFile = File(requireContext().filesDir.path.replace("files", "") + "/databases/TechnicalSupervision.db")
                val dump = File("${FILE_PATH.path}/dump/TechnicalSupervision.db")
                dbFile.copy(dump)
                val sendDialog = WarningDialog.createWarningDialog(
                    "",
                    getString(R.string.send_email_dump),
                    true,
                    getString(R.string.yes),
                    getString(R.string.no)
                )
                sendDialog.apply {
                    // Returning true reports the action as handled.
                    saveListener = {
                        sendDialog.requireContext().sendFileViaMail(dump, null)
                        true
                    }
                    cancelListener = {
                    }
                    // Shown through childFragmentManager, so the warning is attached to this
                    // dialog rather than to the activity.
                    show(this@VersionDialog.childFragmentManager, WarningDialog::class.java.name)
                }
            }
        }
        view.findViewById<Button>(R.id.btnVideo).apply {
            setOnClickListener {
                presenter.getVideoHelp()
            }
        }
        // Runs once the layout is wired so the video button's visibility matches the stored help
        // path.
        presenter.checkVideoHelp()
    }

    override fun showHelp(path: String?) {
        openVideoFile(path)
    }

    override fun needShowVideo(needShow: Boolean) {
        dialogView.findViewById<Button>(R.id.btnVideo).visibility = if (needShow) View.VISIBLE else View.GONE
    }
}

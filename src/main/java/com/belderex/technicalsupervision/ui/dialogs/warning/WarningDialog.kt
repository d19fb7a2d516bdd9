/*
 * Shows a titled warning message with a save button and an optional cancel button, built from
 * fragment arguments. Arguments are injected in onCreate, then initialiseView fills the texts,
 * adjusts the button row and wires the clicks. Listeners set on the fragment are copied into the
 * Moxy presenter, and the click handlers and onCancel read them from there. Each button dismisses
 * the dialog first and then calls its listener.
 */
package com.belderex.technicalsupervision.ui.dialogs.warning

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment

import moxy.ktx.moxyPresenter

@FragmentWithArgs
open class WarningDialog : BaseDialogFragment(), WarningView {

    override val layoutRes = R.layout.dialog_warning
    override val isTransparent = true

    /**
     * Obtained through moxyPresenter; it holds the listeners that the buttons and onCancel
     * actually call.
     */
    val presenter: WarningPresenter by moxyPresenter { WarningPresenter() }
    val mvpView: WarningView
        get() = this

    @Arg
    lateinit var title: String

    @Arg
    lateinit var message: String

    @Arg
    var showLeftButton: Boolean = false

    @Arg
    var rightButtonText: String? = null

    @Arg
    var leftButtonText: String? = null

    /**
     * These are only handed to the presenter in initialiseView, so setting them after that has no
     * effect on the buttons.
     */
    var saveListener: (() -> Boolean)? = null
    var cancelListener: (() -> Unit)? = null

    private var dialogView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the fragment arguments; title and message are lateinit and
        // read in initialiseView, so they must be injected before it runs.
        FragmentArgs.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling, as opposed to tapping a button, calls cancelListener only when message
        // equals the empty_status or save_photo_text string; for any other message the cancel
        // calls no listener.
        if (this@WarningDialog.message == getString(R.string.empty_status) || this@WarningDialog.message == getString(R.string.save_photo_text))
            presenter.cancelListener?.invoke()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)
        dialogView = view

        // ?.let overwrites only when the fragment field is set, so a listener the presenter
        // already holds stays in place when this instance has none.
        saveListener?.let { presenter.saveListener = it }
        cancelListener?.let { presenter.cancelListener = it }

        with(view) {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<TextView>(R.id.tvError).text = message
            val btnCansel = findViewById<Button>(R.id.btnCancel)
            btnCansel.visibility = if (showLeftButton) View.VISIBLE else View.GONE

            // When only the save button shows, its end margin is set to 0 so it is not offset by
            // spacing meant for the pair.
            if (!showLeftButton) {
                val layoutParams =
                    findViewById<Button>(R.id.btnSave).layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = 0
            }
            // A null text leaves the layout's own button text in place.
            rightButtonText?.let {
                findViewById<Button>(R.id.btnSave).text = it
            }
            leftButtonText?.let {
                findViewById<Button>(R.id.btnCancel).text = it
            }

            // dismiss runs before the listener, so the listener is called with the dialog already
            // closing.
            findViewById<Button>(R.id.btnCancel).setOnClickListener {
                dismiss()
                presenter.cancelListener?.invoke()
            }

            // The Boolean returned by saveListener is discarded; the dialog is dismissed whatever
            // it returns.
            findViewById<Button>(R.id.btnSave).setOnClickListener {
                dismiss()
                presenter.saveListener?.invoke()
            }
        }
    }

    companion object {

        /**
         * Passes the arguments through WarningDialogBuilder so that FragmentArgs.inject reads them
         * back in onCreate; null button texts keep the layout's defaults.
         */
        fun createWarningDialog(
            title: String,
            message: String,
            showLeftButton: Boolean,
            rightButtonText: String? = null,
            leftButtonText: String? = null
        ) =
            WarningDialogBuilder(message, showLeftButton, title)
                .rightButtonText(rightButtonText)
                .leftButtonText(leftButtonText)
                .build()
    }
}

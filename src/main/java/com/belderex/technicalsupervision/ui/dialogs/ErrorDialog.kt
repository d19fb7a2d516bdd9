/*
 * Shows an error dialog with a title, a message and an optional url, using the layout and
 * transparency that BaseDialogFragment reads from layoutRes and isTransparent. The texts come from
 * the constructor on first creation; after the system recreates the fragment they are read back
 * from the saved bundle in onCreateDialog before it delegates to super.onCreateDialog. The keys
 * written in onSaveInstanceState must match the ones read there. initialiseView puts the texts
 * into the inflated view and wires the OK button and the tap on the error text.
 */
package com.belderex.technicalsupervision.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment

/**
 * Takes its texts as constructor parameters; they are kept in the saved instance state and
 * restored if the system recreates the fragment.
 */
class ErrorDialog constructor(
        var title: String?,
        var message: String?,
        var url: String?
) : BaseDialogFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor, so all three texts
     * start null here and are filled from the saved bundle.
     */
    constructor() : this(null, null, null)

    private var dialogView: View? = null
    override val layoutRes: Int = R.layout.dialog_error
    override val isTransparent: Boolean = true

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)
        dialogView = view
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvError).text = message

        view.findViewById<Button>(R.id.btOK).setOnClickListener {
            dismiss()
        }

        // Tapping the error text reveals the related url, if any
        view.findViewById<TextView>(R.id.tvError).setOnClickListener {
            // With a null url the tap does nothing and tvUrl keeps its layout text.
            if(url != null)
                view.findViewById<TextView>(R.id.tvUrl).text = url
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bundle is null on first creation, so the constructor values are kept.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("error_dialog_title")
            message = savedInstanceState.getString("error_dialog_message")
            url = savedInstanceState.getString("error_dialog_url")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Null texts are stored as null and read back as null, so a dialog without a url stays without
     * one after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("error_dialog_title", title)
        outState.putString("error_dialog_message", message)
        outState.putString("error_dialog_url", url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}

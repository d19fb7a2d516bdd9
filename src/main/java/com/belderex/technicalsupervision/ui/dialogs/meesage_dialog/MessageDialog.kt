/*
 * Dialog that shows a title and a message field and returns the typed text through callbacks, not
 * its presenter. Arguments fill userId and userTitle in onCreate, and initialiseView stores the
 * view and wires the buttons. Save passes userId and the text to saveListener.
 */
package com.belderex.technicalsupervision.ui.dialogs.meesage_dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.ui.string
import com.belderex.technicalsupervision.ext.ui.hideKeyboard
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_message.view.*
import moxy.ktx.moxyPresenter

@FragmentWithArgs
class MessageDialog: BaseDialogFragment(), MessageDialogView {

    private lateinit var dialogView: View
    private val presenter by moxyPresenter {
        MessageDialogPresenter()
    }

    var cancelListener: (() -> Unit)? = null

    @Arg
    var userId = 0

    @Arg
    var userTitle = ""

    var saveListener: ((Int, String) -> Unit)? = null

    override val layoutRes = R.layout.dialog_message

    override val isTransparent = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the arguments bundle into the @Arg fields; until this runs, userId is 0 and
        // userTitle is empty.
        FragmentArgs.inject(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke()
    }

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)
        dialogView = view
        // dismiss() does not trigger onCancel, so the listener is called here directly; onCancel
        // covers cancels of the dialog itself.
        view.btnCancel.setOnClickListener {
            dismiss()
            cancelListener?.invoke()
        }

        view.tvName.text = userTitle
        view.btnSave.setOnClickListener {
            sendMessage()
        }
    }

    /**
     * Needs initialiseView to have set dialogView, since reading a lateinit field before that
     * throws.
     */
    fun sendMessage(){
        saveListener?.invoke(userId, dialogView.etMessage.string)
        dialogView.hideKeyboard()
        dismiss()
    }
}

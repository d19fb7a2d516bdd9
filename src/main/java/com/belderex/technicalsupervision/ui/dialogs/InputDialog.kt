/*
 * Asks the user for a text value in a dialog whose arguments are declared with @Arg and injected
 * by FragmentArgs in onCreate, so those fields can only be read after onCreate. initialiseView
 * fills the title, the label, the prefilled input and any custom button texts, then wires Save and
 * Cancel to the listener callbacks. The listeners are plain fields, not arguments, so a recreated
 * fragment starts with them null until they are set again.
 */
package com.belderex.technicalsupervision.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment

@FragmentWithArgs
class InputDialog : BaseDialogFragment() {

    private var dialogView: View? = null
    override val layoutRes: Int = R.layout.dialog_input_text
    override val isTransparent: Boolean = true

    @Arg
    lateinit var inputTitle: String

    @Arg
    lateinit var title: String

    @Arg
    var rightButtonText: String? = null

    @Arg
    var leftButtonText: String? = null

    @Arg
    var entranceValue: Int? = null

    /**
     * Receives the input exactly as typed, as a string; callers convert it themselves.
     */
    var saveListener: ((String) -> Unit)? = null
    var cancelListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)
        dialogView = view
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvInputTitle).text = inputTitle
        // A null entranceValue prefills "0"; a value of 5 prefills "5".
        view.findViewById<EditText>(R.id.etInput).setText((entranceValue ?: 0).toString())

        rightButtonText?.let {
            view.findViewById<Button>(R.id.btnSave).text = it
        }
        leftButtonText?.let {
            view.findViewById<Button>(R.id.btnCancel).text = it
        }

        // Calling dismiss does not trigger onCancel, so cancelListener runs once on this path.
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
            cancelListener?.invoke()
        }
        view.findViewById<Button>(R.id.btnSave).setOnClickListener {
            // The text is read from the held view after dismiss, so it is the value the user saw
            // when tapping Save.
            dismiss()
            saveListener?.invoke(view.findViewById<EditText>(R.id.etInput).text.toString())
        }
    }

    /**
     * Handles back presses and outside touches, which cancel rather than dismiss the dialog, so
     * cancelListener also runs when the buttons are not used.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke()
    }
}

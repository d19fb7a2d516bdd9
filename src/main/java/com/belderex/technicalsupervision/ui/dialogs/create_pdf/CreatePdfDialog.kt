/*
 * Lets the user pick a document type and a binding, each from its own pop-up list, and hands the
 * pair to saveListener when Next is pressed. Taps on the two text fields ask
 * CreatePdfDialogPresenter to load data. The presenter answers through showDocTypes or
 * showBindings, which open a list dialog and store the chosen item in the @State fields docType
 * and bindingObjectSystem. StateSaver writes those two fields to the instance-state bundle and
 * reads them back, so a selection survives recreation of the fragment. Cancel, cancelling the
 * dialog and closeDialog all end the dialog, but only Next with both values chosen reports a
 * result.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_pdf

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import com.belderex.technicalsupervision.ui.dialogs.ItemsAdapter
import moxy.ktx.moxyPresenter

class CreatePdfDialog : BaseDialogFragment(), CreatePdfView {

    /**
     * Selected binding. It stays null until the user picks one from the bindings list and is kept
     * across recreation through the saved-state bundle.
     */
    @State
    var bindingObjectSystem: BindingObjectSystem? = null
    @State
    var docType: DocTypes? = null

    override val layoutRes = R.layout.dialog_create_pdf
    override val isTransparent = true

    private val presenter by moxyPresenter {
        CreatePdfDialogPresenter()
    }

    /**
     * Called with both selections after Next. Like closeListener, it is a plain field and not part
     * of the saved state.
     */
    var saveListener: ((system: BindingObjectSystem, docType : DocTypes) -> Unit)? = null

    var closeListener: (() -> Unit)? = null
    private lateinit var dialogView: View

    override fun bindObjectInfo() {

    }

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)

        this.dialogView = view
        // Cancelling the dialog without the Cancel button, for example with Back, also reports the
        // close.
        this.dialog?.setOnCancelListener {
            closeListener?.invoke()
        }

        dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
            closeListener?.invoke()
        }

        // Copies the fields into locals so the null check can smart-cast them. If either is still
        // unset, the tap does nothing and the dialog stays open.
        dialogView.findViewById<Button>(R.id.btnNext).setOnClickListener {
            val system = bindingObjectSystem
            val docType = docType
            if(system != null && docType != null) {
                dismiss()
                saveListener?.invoke(system, docType)
            }
        }

        // Each tap starts a fresh load and opens a new chooser list once the presenter answers.
        dialogView.findViewById<EditText>(R.id.etDocType).setOnClickListener {
           presenter.getDocTypes()
        }

        dialogView.findViewById<EditText>(R.id.etTemplate).setOnClickListener {
           presenter.getSystemObjects()
        }
    }

    override fun showDocTypes(docTypes: List<DocTypes>) {
        initDoucmentDialog( docTypes) {
            this.docType = it
            dialogView.findViewById<EditText>(R.id.etDocType).setText(it.title)
        }
    }

    override fun showBindings(docTypes: List<BindingObjectSystem>) {
        initBindingDialog(docTypes) {
            this.bindingObjectSystem = it
            // The entry with id -1 stands for the whole object
            if (it.id == -1) {
                val text =  dialogView.findViewById<EditText>(R.id.etTemplate)
                // Falls back to empty text when the view has no context.
                text.setText(dialogView.context?.getString(R.string.for_object) ?: "")
            } else {
                // Other entries show the binding's dogovor and systemTitle joined by a dash, so
                // "12" and "Heating" give "12 - Heating".
                dialogView.findViewById<EditText>(R.id.etTemplate)
                        .setText(it.dogovor + " - " + it.systemTitle)
            }

        }

    }

    override fun closeDialog() {
        dismiss()
    }

    /**
     * Shows the items in a one-off list dialog and returns the shown dialog. Picking an item
     * closes that list before the item is passed on.
     */
    private fun initDoucmentDialog( items: List<DocTypes>,  onRightButtonClick: (item: DocTypes) -> Unit) : Dialog {
        val listDialog = Dialog(requireContext(), R.style.AppDialog)
        listDialog.setContentView(R.layout.dialog_list_chooser)

        val rvList = listDialog.findViewById<RecyclerView>(R.id.rvList)
        val adapter = ItemsAdapter { item: DocTypes ->
            listDialog.dismiss()
            onRightButtonClick(item)
        }
        adapter.items = items
        rvList.adapter = adapter

        listDialog.show()

        return listDialog
    }

    /**
     * Same chooser as initDoucmentDialog, but for bindings.
     */
    private fun initBindingDialog( items: List<BindingObjectSystem>, onRightButtonClick: (item: BindingObjectSystem) -> Unit) : Dialog {
        val listDialog = Dialog(requireContext(), R.style.AppDialog)
        listDialog.setContentView(R.layout.dialog_list_chooser)

        val rvList = listDialog.findViewById<RecyclerView>(R.id.rvList)


        val adapter = ItemsAdapter { item: BindingObjectSystem ->
            listDialog.dismiss()
            onRightButtonClick(item)
        }
        adapter.items = items
        rvList.adapter = adapter

        listDialog.show()

        return listDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved selections after super.onCreate, using the keys defined in
        // CreatePdfDialog$$StateSaver.
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes both @State fields into outState under the keys that the restore in onCreate
        // reads.
        StateSaver.saveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }
}

/*
 * Shows a dialog where the user picks a regulation document type, a template for that type, and
 * optional factual start and end work dates, then passes them to the caller's saveListener. The
 * fragment holds the type and template URL itself and persists them through StateSaver in onCreate
 * and onSaveInstanceState. The dates live on the Moxy presenter. initialiseView stores the root
 * view and calls presenter.initView, and bindObjectInfo wires every control. The template field
 * asks the presenter for templates by type id, and showTemplates lists them. Save is enabled only
 * when a type and a non-empty template URL are both set.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_doc

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import com.evernote.android.state.StateSaver
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentArgsInherited
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CREATE_ACT_NAVIGATION
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.data.Template
import com.belderex.technicalsupervision.ext.date.dayOfMonth
import com.belderex.technicalsupervision.ext.date.month
import com.belderex.technicalsupervision.ext.date.year
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.ui.dateFullFormat
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import com.belderex.technicalsupervision.ui.dialogs.ItemsAdapter
import kotlinx.android.synthetic.main.dialog_create_doc.view.*
import kotlinx.android.synthetic.main.dialog_list_chooser.*
import moxy.ktx.moxyPresenter
import java.util.Calendar

@FragmentWithArgs
@FragmentArgsInherited
class CreateDocDialog : BaseDialogFragment(), CreateDocView {

    private val presenter by moxyPresenter { CreateDocDialogPresenter() }

    /**
     * Null until a type is picked; a change to a different type clears currentFile, because
     * templates are fetched per type id.
     */
    var currenttype: RegulationDocumentType? = null

    /**
     * Holds the chosen template's fullUrl and must be non-empty for Save to be enabled.
     */
    var currentFile: String? = null

    /**
     * Called only when both a type and a template URL are set; the two dates may still be null.
     */
    @Arg(required = false)
    var saveListener: ((factLaunch: Calendar?, factStop: Calendar?, type: RegulationDocumentType, tempUrl: String) -> Unit)? = null

    @Arg(required = false)
    var closeListener: (() -> Unit)? = null

    /**
     * With ALL, every type except ACT_OF_CITY is offered; with any other value, only ACT_OF_CITY
     * is offered.
     */
    @Arg(required = true)
    var navigation: CREATE_ACT_NAVIGATION = CREATE_ACT_NAVIGATION.ALL

    override val layoutRes: Int
        get() = R.layout.dialog_create_doc
    override val isTransparent: Boolean
        get() = true
    /**
     * Must be assigned in initialiseView before bindObjectInfo, showTemplates, showDocumentType or
     * checkEnabledButton runs, or the lateinit access throws.
     */
    private lateinit var dialogView: View

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)
        dialogView = view
        presenter.initView()
    }

    override fun bindObjectInfo() {
        // Back press or outside touch reports closing the same way btnCancel does.
        dialog?.setOnCancelListener {
            closeListener?.invoke()
        }
        // Each listener is handed to the presenter only when present, so a null argument leaves
        // the presenter's own value untouched.
        saveListener?.let { presenter.saveListener = it }
        closeListener?.let { presenter.closeListener = it }
        // After a state restore, type and file may already be set, so Save can start out enabled.
        checkEnabledButton()
        with(dialogView) {
            etFactualStartWorks.setOnClickListener {

                // The picker opens on the stored date, or on today when none is set, and the
                // chosen date is written back to the presenter.
                chooseDateDialog(presenter.factualStartWorkRecord, etFactualStartWorks) {
                    presenter.factualStartWorkRecord = it
                }
            }

            etFactualEndWorks.setOnClickListener {
                chooseDateDialog(presenter.factualEndWorkRecord, etFactualEndWorks) {
                    presenter.factualEndWorkRecord = it
                }
            }


            etDocType.setOnClickListener {
                if (navigation == CREATE_ACT_NAVIGATION.ALL)
                    // For example, with ALL the list holds every enum value but ACT_OF_CITY, so
                    // the city act can only be created through the other navigation value.
                    showDocumentType(RegulationDocumentType.values().toList().filter {it!= RegulationDocumentType.ACT_OF_CITY  })
                else
                    showDocumentType(RegulationDocumentType.values().toList().filter {it== RegulationDocumentType.ACT_OF_CITY  })

            }

            etTemplate.setOnClickListener {
                // Does nothing while no type is chosen, since templates are requested by the
                // type's id.
                currenttype?.let { presenter.getTemplates(it.id) }
            }

            btnCancel.setOnClickListener {
                dismiss()
                closeListener?.invoke()
            }

            btnSave.setOnClickListener {
                // If either value is null, the tap is ignored and the dialog stays open.
                currenttype?.let { t ->
                    currentFile?.let { f ->
                        dismiss()
                        saveListener?.invoke(
                            presenter.factualStartWorkRecord,
                            presenter.factualEndWorkRecord,
                            t,
                            f
                        )
                    }
                }
            }

            ivClearStartDate.setOnClickListener {
                // Emptying the text also fires the watcher below, which hides this clear icon.
                etFactualStartWorks.setText("")
                presenter.factualStartWorkRecord = null
            }
            ivClearEndDate.setOnClickListener {
                etFactualEndWorks.setText("")
                presenter.factualEndWorkRecord = null
            }
            etFactualEndWorks.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear icon shows only while the field has text; a null sequence counts
                    // as length 0.
                    ivClearEndDate.isGone = (s?.length ?: 0) == 0
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            etFactualStartWorks.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    ivClearStartDate.isGone = (s?.length ?: 0) == 0
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })


            // These calls come after the watchers are attached, so the clear icons' visibility
            // matches the restored dates.
            etFactualStartWorks.setText(presenter.factualStartWorkRecord?.dateFullFormat())
            etFactualEndWorks.setText(presenter.factualEndWorkRecord?.dateFullFormat())

        }
    }

    /**
     * Refills both date fields from the presenter's records; a null record sets the field to empty
     * text.
     */
    override fun showAlreadyAddedInfo(objectSystem: BindingObjectSystem) {
        with(dialogView) {
            etFactualStartWorks.setText(presenter.factualStartWorkRecord?.dateFullFormat())
            etFactualEndWorks.setText(presenter.factualEndWorkRecord?.dateFullFormat())

        }

    }

    override fun showTemplates(templates: List<Template>) {
        with(dialogView) {
            // The picked template's title is shown, its fullUrl becomes currentFile, and the Save
            // state is re-evaluated.
            initTemplateDialog(templates) { t ->
                etTemplate.setText(t.title)
                currentFile = t.fullUrl
                checkEnabledButton()
            }
        }
    }

    override fun closeDialog() {
        dismiss()
    }

    private fun chooseDateDialog(
        date: Calendar?,
        editTextToShow: EditText,
        datePickerListener: (calendar: Calendar) -> Unit
    ) {
        val calendar: Calendar = Calendar.getInstance()

        // The stored date and today fall back together, because all three checks test the same
        // null.
        val mYear = date?.year ?: calendar.year
        val mMonth = date?.month ?: calendar.month
        val mDayOfMonth = date?.dayOfMonth ?: calendar.dayOfMonth

        val datepickerDialog =
            android.app.DatePickerDialog(
                requireContext(),
                android.app.DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val date = Calendar.getInstance()
                    // Only the year, month and day are replaced, so the time of day stays the
                    // current time from getInstance.
                    date.set(year, monthOfYear, dayOfMonth)
                    editTextToShow.setText(date.dateFullFormat())
                    datePickerListener(date)
                }, mYear, mMonth, mDayOfMonth
            )
        datepickerDialog.show()
    }

    fun showDocumentType(regulationDocumentType: List<RegulationDocumentType>) {
        with(dialogView) {
            initTypeDocumentDialog(regulationDocumentType) { t ->
                when (t.id) {
                    RegulationDocumentType.ACT_OF_VIOLATION.id -> etDocType.setText(
                        R.string.act_of_violation
                    )
                    RegulationDocumentType.PRESCRIPTIO.id -> etDocType.setText(
                        R.string.prescription
                    )
                    RegulationDocumentType.ACT_OF_ELIMINATION.id -> etDocType.setText(
                        R.string.act_of_elimination
                                    )
                    RegulationDocumentType.ACT_OF_CITY.id -> etDocType.setText(
                        R.string.act_of_city

                    )

                }
                // Picking the same type again keeps the chosen template; a different type forces a
                // new template choice.
                if (currenttype != t) {
                    currentFile = null
                    etTemplate.setText("")
                }
                currenttype = t
                checkEnabledButton()
            }
        }
    }

    fun checkEnabledButton() {
        if (currenttype != null && currentFile.isNotNullOrEmpty()) {
            dialogView.btnSave.alpha = 1.0F
            dialogView.btnSave.isEnabled = true
        } else {
            // A dimmed, disabled button signals that either the type or the template is still
            // missing.
            dialogView.btnSave.alpha = 0.65F
            dialogView.btnSave.isEnabled = false
        }
    }

    private fun initTypeDocumentDialog(
        items: List<RegulationDocumentType>,
        onRightButtonClick: (RegulationDocumentType) -> Unit
    ): Dialog {
        // A list chooser in which tapping an item dismisses the chooser first and then passes the
        // item to the callback.
        val dialog = Dialog(requireContext(), R.style.AppDialog)
        dialog.setContentView(R.layout.dialog_list_chooser)

        dialog.rvList.adapter = ItemsAdapter<RegulationDocumentType> {
            dialog.dismiss()
            onRightButtonClick(it)
        }.apply {
            this.items = items
        }

        dialog.show()
        return dialog
    }

    private fun initTemplateDialog(
        items: List<Template>,
        onRightButtonClick: (Template) -> Unit
    ): Dialog {
        val dialog = Dialog(requireContext(), R.style.AppDialog)
        dialog.setContentView(R.layout.dialog_list_chooser)

        dialog.rvList.adapter = ItemsAdapter<Template> {
            dialog.dismiss()
            onRightButtonClick(it)
        }.apply {
            this.items = items
        }

        dialog.show()
        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are injected before saved state is restored, and both happen before any view
        // is bound.
        FragmentArgs.inject(this)
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Fragment state is written into outState before the superclass saves its own.
        StateSaver.saveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }

}

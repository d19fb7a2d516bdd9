/*
 * Shows an editable card for one system's works, with plan fields, factual start and end dates, a
 * work status and a failure cause, and forwards every edit to WorksDialogPresenter. The presenter
 * is built from bindingObjectSystem and systemStatus, and its initView call drives bindObjectInfo
 * and the other WorksView callbacks. Date fields open a picker, while status and cause fields ask
 * the presenter for lists, which come back through showStatuses and showCausesOfFailure as
 * filtered chooser dialogs. After a save succeeds, saveListener receives plan, fact, status
 * colour, title and edit date, and the dialog then closes.
 */
package com.belderex.technicalsupervision.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CauseOfFailureObject
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.ext.date.dayOfMonth
import com.belderex.technicalsupervision.ext.date.month
import com.belderex.technicalsupervision.ext.date.year
import com.belderex.technicalsupervision.ext.ui.dateFullFormat
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import moxy.ktx.moxyPresenter
import java.util.Calendar

class WorksDialog : BaseDialogFragment, WorksView {

    private val presenter by moxyPresenter { WorksDialogPresenter(bindingObjectSystem, systemStatus) }

    private lateinit var dialogView : View

    override val isTransparent = true

    override val layoutRes = R.layout.dialog_complaint

    @State
    var bindingObjectSystem: BindingObjectSystem? = null
    @State
    var systemStatus:  SystemStatus? = null
    /**
     * Not kept by StateSaver; bindObjectInfo refills them from the bound objects, and fact also
     * follows picks and clears of the factual start date.
     */
    private var fact: Calendar? = null
    private var plan: Calendar? = null

    var saveListener: ((plan: Calendar?, fact: Calendar?, status: Int?, statusTitle: String?, editDate: Calendar?) -> Unit)? = null

    /**
     * The empty constructor lets the framework recreate the fragment; the fields then come back
     * through StateSaver in onCreate.
     */
    constructor()
    constructor(bindingObjectSystem: BindingObjectSystem, systemStatus:  SystemStatus?) : this() {
        this.bindingObjectSystem = bindingObjectSystem
        this.systemStatus = systemStatus
    }

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)

        // Kept so the WorksView callbacks, which the presenter may call later, can look up child
        // views.
        dialogView = view

        presenter.initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the @State fields before super.onCreate, so the presenter factory sees them if
        // it runs there.
        StateSaver.restoreInstanceState(this, savedInstanceState);
        super.onCreate(savedInstanceState)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState);

    }

    override fun bindObjectInfo(objectSystem: BindingObjectSystem, systemStatus: SystemStatus?) {
        with(dialogView) {
            // Reads the dialog's own field, not the objectSystem parameter, so a null field leaves
            // the plan fields and plan untouched.
            bindingObjectSystem?.let {
                findViewById<TextView>(R.id.tvTitle).text = it.systemTitle

                findViewById<EditText>(R.id.etContractor).setText(it.contractorTitle)
                findViewById<EditText>(R.id.etContract).setText(it.dogovor)
                findViewById<EditText>(R.id.etPlanStartWorks).setText(it.startDate?.dateFullFormat())
                findViewById<EditText>(R.id.etPlanEndWorks).setText(it.finishDate?.dateFullFormat())
                plan = it.startDate
            }
            // Likewise uses the dialog's systemStatus; fact takes the factual start date, and the
            // factual end date is shown but not kept in a field.
            systemStatus?.let {
                findViewById<EditText>(R.id.etFactualStartWorks).setText(it.factStartDate?.dateFullFormat())
                findViewById<EditText>(R.id.etFactualEndWorks).setText(it.factFinishDate?.dateFullFormat())
                fact = it.factStartDate
                findViewById<EditText>(R.id.etCause).setText(it.reasonTitle)
                findViewById<EditText>(R.id.etStateWorks).setText(it.statusTitle)
            }

            // A pick updates both fact, which goes to saveListener, and the presenter record that
            // gets saved.
            findViewById<EditText?>(R.id.etFactualStartWorks).setOnClickListener {
                val etFactualStartWorks = findViewById<EditText>(R.id.etFactualStartWorks)
                chooseDateDialog(etFactualStartWorks) {
                    fact = it
                    presenter.factualStartWorkRecord = it
                }
            }

            findViewById<EditText?>(R.id.etFactualEndWorks).setOnClickListener {
                // The check uses bindingObjectSystem.percent; when it passes, only an OK warning
                // is shown and no end date can be chosen.
                if(bindingObjectSystem?.percent != null && (bindingObjectSystem?.percent ?: 0 < 100))
                {
                    val warningDialog = WarningDialog.createWarningDialog(
                        "",
                        getString(R.string.error_percent_less_100),
                        false,
                        getString(R.string.ok), null
                    )
                    warningDialog.saveListener = { true }
                    warningDialog.show(
                        this@WorksDialog.childFragmentManager,
                        WarningDialog::class.java.name
                    )
                }
                else {
                    // The chosen end date goes only to the presenter and the text field, not to a
                    // field of this dialog.
                    val etFactualEndWorks = findViewById<EditText>(R.id.etFactualEndWorks)
                    chooseDateDialog(etFactualEndWorks) {
                        presenter.factualEndWorkRecord = it
                    }
                }
            }
            findViewById<EditText?>(R.id.etStateWorks).setOnClickListener {
                presenter.getStatuses()
            }

            findViewById<EditText?>(R.id.etCause).setOnClickListener {
                presenter.getCauseOfFailure()
            }

            findViewById<Button?>(R.id.btnCancel).setOnClickListener {
                dismiss()
            }

            findViewById<Button?>(R.id.btnSave).setOnClickListener {
                presenter.saveRecordCurrentState()
            }

            // Clearing must reset the text, fact and the presenter record together so that save
            // and saveListener agree.
            findViewById<ImageView>(R.id.ivClearStartDate).setOnClickListener {
                findViewById<EditText?>(R.id.etFactualStartWorks).setText("")
                fact = null
                presenter.factualStartWorkRecord = null
            }
            findViewById<ImageView>(R.id.ivClearEndDate).setOnClickListener {
                findViewById<EditText?>(R.id.etFactualEndWorks).setText("")
                presenter.factualEndWorkRecord = null
            }

            // These listeners are added after the fields are filled above, so they change the
            // clear icons only on later text changes.
            findViewById<EditText?>(R.id.etFactualEndWorks).doOnTextChanged { text, _, _, _ ->
                findViewById<ImageView>(R.id.ivClearEndDate).isGone = text.isNullOrEmpty()
            }
            findViewById<EditText?>(R.id.etFactualStartWorks).doOnTextChanged { text, _, _, _ ->
                findViewById<ImageView>(R.id.ivClearStartDate).isGone = text.isNullOrEmpty()
            }
        }
    }

    override fun showAlreadyAddedInfo(objectSystem: BindingObjectSystem) {
        with(dialogView) {
            findViewById<EditText>(R.id.etFactualStartWorks).setText(objectSystem.factualDateStartWorks?.dateFullFormat())
            findViewById<EditText>(R.id.etFactualEndWorks).setText(objectSystem.factualDateFinishWorks?.dateFullFormat())
            findViewById<EditText>(R.id.etStateWorks).setText(objectSystem.stateWorksOnSystem?.title)
            findViewById<EditText>(R.id.etCause).setText(objectSystem.caseFailure?.title)

            // Values from systemStatus overwrite those just set from objectSystem; for example a
            // status title in systemStatus replaces stateWorksOnSystem's title in the same field.
            systemStatus?.let {
                findViewById<EditText>(R.id.etFactualStartWorks).setText(it.factStartDate?.dateFullFormat())
                findViewById<EditText>(R.id.etFactualEndWorks).setText(it.factFinishDate?.dateFullFormat())
                findViewById<EditText>(R.id.etCause).setText(it.reasonTitle)
                findViewById<EditText>(R.id.etStateWorks).setText(it.statusTitle)
            }
        }
    }

    override fun saveRecorSuccess() {
        // The colour comes from the presenter's systemStatus, while the title comes from this
        // dialog's systemStatus field.
        saveListener?.invoke(plan, fact, presenter.systemStatus?.statusColor, systemStatus?.statusTitle, presenter.editDate)
        dismiss()
    }

    override fun showStatuses(statuses: List<StatusObject>) {
        with(dialogView) {
            initStatusesChooserDialog(statuses) {
                // The same percent check as for the end date, applied only to the status with id
                // 6; any other status is written to the field and to the presenter.
                if(bindingObjectSystem?.percent != null && bindingObjectSystem?.percent ?: 0 < 100 && it.id == 6)
                {
                    val warningDialog = WarningDialog.createWarningDialog(
                        "",
                        getString(R.string.error_status_percent_less_100),
                        false,
                        getString(R.string.ok), null
                    )
                    warningDialog.saveListener = { true }
                    warningDialog.show(
                        this@WorksDialog.childFragmentManager,
                        WarningDialog::class.java.name
                    )
                }
                else {
                    findViewById<EditText>(R.id.etStateWorks).setText(it.title)
                    presenter.setStatusWorks(it)
                }
            }
        }
    }

    override fun showCausesOfFailure(causesOfFailure: List<CauseOfFailureObject>) {
        with(dialogView) {
            initChooserCauseOfFailureDialog(
                causesOfFailure
            ) {
                // The field shows the title, and the presenter keeps the chosen object for saving.
                findViewById<EditText>(R.id.etCause).setText(it.title)
                presenter.setCauseOfFailure(it)
            }
        }
    }

    override fun closeDialog() {
        dismiss()
    }

    /**
     * Returns the Dialog after it is shown; callers here ignore the return value.
     */
    private fun initStatusesChooserDialog(
        items: List<StatusObject>,
        onRightButtonClick: (StatusObject) -> Unit
    ): Dialog {

        return Dialog(requireContext(), R.style.AppDialog).apply {
            setContentView(R.layout.dialog_list_chooser)

            val recyclerView = findViewById<RecyclerView>(R.id.rvList)

            val adapter = ItemsAdapter<StatusObject> {
                // Inside apply this dismiss closes the chooser Dialog, not the fragment, before
                // the choice is passed on.
                dismiss()
                onRightButtonClick(it as StatusObject)
            }

            // Hide service statuses (title starting with "_") and deleted ones
            adapter.items = items.filter {
                // startsWith with ignoreCase true; a null title gives null, which is not true, so
                // such items stay in the list.
                it.title?.startsWith("_", true) != true && it.statusDeleted != 1
            }
            recyclerView.adapter = adapter

            show()
        }
    }

    private fun initChooserCauseOfFailureDialog(
        items: List<CauseOfFailureObject>,
        onRightButtonClick: (CauseOfFailureObject) -> Unit
    ): Dialog {

        return Dialog(requireContext(), R.style.AppDialog).apply {
            setContentView(R.layout.dialog_list_chooser)

            val recyclerView = findViewById<RecyclerView>(R.id.rvList)

            val adapter = ItemsAdapter<CauseOfFailureObject> {
                dismiss()
                onRightButtonClick(it as CauseOfFailureObject)
            }

            // Causes with reasonDeleted equal to 1 are dropped; all others are shown in their
            // given order.
            adapter.items = items.filter{it.reasonDeleted != 1}
            recyclerView.adapter = adapter

            show()
        }
    }

    /**
     * Opens at today's date; the chosen date is formatted into editTextToShow before the listener
     * gets the Calendar.
     */
    private fun chooseDateDialog(editTextToShow: EditText, datePickerListener: (Calendar) -> Unit) {
        val calendar = Calendar.getInstance()

        DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val newCalendar = Calendar.getInstance()
                // set(year, month, day) keeps the current time of day from getInstance, and month
                // is zero-based as DatePicker delivers it.
                newCalendar.set(year, month, dayOfMonth)
                editTextToShow.setText(newCalendar.dateFullFormat())
                datePickerListener.invoke(newCalendar)
            },
            calendar.year,
            calendar.month,
            calendar.dayOfMonth
        ).apply {
            // Dates after the current moment cannot be chosen, so factual dates are never in the
            // future.
            datePicker.maxDate = System.currentTimeMillis()
        }
            .show()
    }
}

/*
 * Shows the status of one bound system on the currently selected address object: planned and
 * actual start dates, status text and colour, a guarantee or progress view, an archive widget and
 * the list of stages with their completion sum. The presenter pushes data in through the TasksView
 * callbacks, and the stored bindingObjectSystem, systemStatus and listStage then drive the click
 * handlers. onResume and EventBus events start reloads through presenter.checkData and
 * presenter.getBindingTechnology. The EventBus registration made in onViewCreated is undone in
 * onDestroyView. The four @State fields go through TasksListFragment$$StateSaver when the fragment
 * is recreated.
 */
package com.belderex.technicalsupervision.ui.fragments.tasks_list

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import at.grabner.circleprogress.CircleProgressView

import com.evernote.android.state.State
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.LOAD_DOC_TYPE
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RefreshData
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.data.SaveSettingsEvent
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.date.longToDateWithoutTime
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialog
import com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialogBuilder
import com.belderex.technicalsupervision.ui.dialogs.WorksDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import com.belderex.technicalsupervision.ui.widgets.ArchiveView

import java.io.Serializable
import java.util.Calendar

import moxy.ktx.moxyPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.ocpsoft.prettytime.PrettyTime

class TasksListFragment : BaseMvpFragment<TasksPresenter, TasksView>(), TasksView {

    /**
     * Read again from preferences.object_ in onViewCreated and in each onResume; onResume
     * dereferences it with !!, so it throws if no object is selected.
     */
    var addressObject: AddressObject? = null
    /**
     * Created in onViewCreated; a showStagesList call before that would fail on the uninitialised
     * lateinit.
     */
    private lateinit var stagesAdapter: StagesAdapter
    /**
     * Holds the stages from the latest showStagesList and stays null until then, so the
     * prepare-act click does nothing before the first list arrives.
     */
    var listStage: ArrayList<Stage>? = null
    var systemStatus: SystemStatus? = null
    /**
     * Set by showSystemStatus and read by the header click; showArchive fills it only while it is
     * still null.
     */
    var bindingObjectSystem: BindingObjectSystem? = null
    /**
     * startDate, deadline, type and path are saved and restored by the state saver under the keys
     * StartDate, Deadline, Type and Path.
     */
    @State
    var startDate: Calendar? = null
    @State
    var deadline: Calendar? = null

    /**
     * Must be assigned before onViewCreated runs, because that method reads system.title;
     * otherwise the lateinit access throws.
     */
    lateinit var system: SystemObject
    @State
    var type: RegulationDocumentType? = null
    @State
    var path:String? =null

    val preferences: Preferences by PreferencesProvider()

    /**
     * Comes from the selected object and is null when none is selected.
     */
    override val fragmentTitle: CharSequence?
        get() = preferences.object_?.title


    override val layoutRes: Int
        get() = R.layout.fragment_tasks

    override val presenter: TasksPresenter by moxyPresenter { TasksPresenter() }

    override val mvpView: TasksView
        get() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stage clicks go to the presenter; the adapter must exist before the first showStagesList
        // call.
        stagesAdapter = StagesAdapter { stage -> presenter.onStageItemClick(stage) }
        requireView().findViewById<RecyclerView>(R.id.stagesRecyclerView).adapter = stagesAdapter
        // The registration here is paired with the unregistration in onDestroyView, giving one
        // registration per view lifetime; EventBus throws if the same subscriber is registered
        // twice.
        EventBus.getDefault().register(this)

        /** Отображение пустых полей при загрузке*/
        requireView().findViewById<TextView>(R.id.startWorksTextView).text = getString(R.string.date_created_works_format, "", "")
        // Until showSystemStatus arrives, last change is shown with an empty argument, in the same
        // way as the two dates above.
        requireView().findViewById<TextView>(R.id.tvLastChange).text = getString(R.string.last_change, "")
        addressObject = preferences.object_
        requireView().findViewById<TextView>(R.id.tvLabel1).text = getString(R.string.progress_completed_works_on_system, system.title)
        // Opens WorksDialog only when a bound system is known, that system is neither CITY nor
        // SUPERVISION, and writeSystemStatus allows editing; in every other case the click does
        // nothing.
        requireView().findViewById<CardView>(R.id.headerCardView)?.setOnClickListener {
            bindingObjectSystem?.let {
                /** для ЖПУ и ТН поле работы "всегда" рабочее*/
                if (it.systemId == SystemType.CITY.id || it.systemId == SystemType.SUPERVISION.id) return@let
                // Both returns, from the let block and from the whole listener, end the click
                // without a dialog.
                if (!preferences.writeSystemStatus) return@setOnClickListener
                showAdditionalInfoSystemDialog(it, systemStatus)
            }


        }
        // Starts RskrActivity in upload-only mode and passes the current object as a Serializable
        // extra.
        requireView().findViewById<ImageView>(R.id.ivUpload).setOnClickListener {
            val intent = Intent(requireContext(), RskrActivity::class.java)
            intent.putExtra("onlyUpload", true)
            intent.putExtra("address",preferences.object_ as Serializable?)
            navigator.startActivity(intent)

        }

        requireView().findViewById<TextView>(R.id.tvPrepareAct).setOnClickListener {
            listStage?.let {
                navigator.showRegulationsActivityFromStage(it)
            }
        }

        // Hides the delete-photo card and takes no action; the other answer is handled by the
        // tvYes listener set in showStagesList.
        requireView().findViewById<TextView>(R.id.tvNo).setOnClickListener {
            requireView().findViewById<CardView>(R.id.cvDeletePhoto).visibility  = View.GONE
        }

    }



    override fun onResume() {
        super.onResume()
        addressObject = preferences.object_
        presenter.getBindingTechnology()
        // With a lastChangeDate the text is the formatted date, a slash and the user title, and a
        // missing title leaves the part after the slash empty; with no lastChangeDate the
        // not_verified2 string is used.
        val time = addressObject!!.lastChangeDate?.let {
            "${it.timeInMillis.longToDate()} / ${preferences.currentUser?.title ?: ""}"
        }
                ?: getString(R.string.not_verified2)
        requireView().findViewById<TextView>(R.id.lastCheckTextView).text = getString(R.string.last_check, time)
        // Both presenter requests answer later through the view callbacks, so the screen is
        // refilled after each resume.
        presenter.checkData()
    }

    /**
     * The saveListener repeats the header rendering of showSystemStatus with the values the user
     * saved, so the header updates without a reload.
     */
    private fun showAdditionalInfoSystemDialog(it: BindingObjectSystem, systemStatus: SystemStatus?) {
        val dialog = WorksDialog(it, systemStatus)
        dialog.show(childFragmentManager, WorksDialog::class.java.name)
        // The listener is attached after show, and it takes strings and colours from the dialog's
        // own resources and context.
        dialog.saveListener = { dateStartPlan, dateStartFact, color, title, dateEdit ->
            val p = PrettyTime()
            requireView().findViewById<TextView>(R.id.tvLastChange).text = (dialog.getString(R.string.last_change, p.format(dateEdit)))
            if (dialog.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                requireView().findViewById<TextView>(R.id.startWorksTextView)
                    .text =
                    dialog.getString(R.string.date_created_works_format_portrait_2,
                        dateStartPlan?.dateShortFormat(),
                        dateStartFact?.dateShortFormat())
            } else {
                requireView().findViewById<TextView>(R.id.startWorksTextView).text =
                    dialog.getString(R.string.date_created_works_format,
                        dateStartPlan?.dateShortFormat(),
                        dateStartFact?.dateShortFormat())
            }
            if (color != null && color == 1) {
                requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(dialog.requireContext(), R.color.red))
            } else {
                requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(dialog.requireContext(), R.color.gray))
            }
            requireView().findViewById<TextView>(R.id.statusTextView).text = title
        }
    }

    override fun showSystemStatus(it: BindingObjectSystem, systemStatus: SystemStatus?, isGuarantee: Boolean) {
        this.systemStatus = systemStatus
        bindingObjectSystem = it

        // Requests the archive for this binding first; the answer comes back through showArchive.
        presenter.getArchiveForSPP(bindingObjectSystem!!.id)

        /** для ЖПУ */
        if (bindingObjectSystem?.systemId == SystemType.CITY.id){
            requireView().findViewById<TextView>(R.id.tvPrepareAct).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvPrepareAct).visibility = View.GONE
        }




            requireView().findViewById<ViewFlipper>(R.id.vfGarant).visibility = View.VISIBLE
        // A null downloadArchive counts as false, so a guaranteed system with no archive flag
        // shows child 0 and the guarantee icon.
        if ((isGuarantee) && !(bindingObjectSystem?.downloadArchive ?: false)) {
            requireView().findViewById<ViewFlipper>(R.id.vfGarant).displayedChild = 0
            requireView().findViewById<ImageView>(R.id.ivGuarantee).visibility = View.VISIBLE
        }
        else {
            requireView().findViewById<ViewFlipper>(R.id.vfGarant).displayedChild = 1
            requireView().findViewById<ImageView>(R.id.ivGuarantee).visibility = View.GONE
            // The progress circle is hidden for CITY and SUPERVISION systems, for systems that
            // already have a bound technology, and when status writing is not allowed.
            requireView().findViewById<CircleProgressView>(R.id.circleView).visibility =
                /** для ЖПУ и ТН поле работы "всегда" рабочее*/
                if (bindingObjectSystem?.systemId == SystemType.CITY.id || bindingObjectSystem?.systemId == SystemType.SUPERVISION.id  ||
                    bindingObjectSystem?.bindingTechnology != null || !preferences.writeSystemStatus) View.GONE else View.VISIBLE
        }

        if (bindingObjectSystem?.systemId == SystemType.SUPERVISION.id || bindingObjectSystem?.systemId == SystemType.CITY.id){
            /** для ЖПУ и ТН вместо дат работ на ОКС - данные из КЦ*/
            requireView().findViewById<TextView>(R.id.startWorksTextView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.startWorksTitleTextView)?.visibility = View.GONE
            // Replaces the progress label set in onViewCreated with the bound system's own title,
            // or an empty string when that title is null.
            requireView().findViewById<TextView>(R.id.tvLabel1).text = bindingObjectSystem!!.systemTitle ?: ""
        }


        // Dates use '.' as the separator, and a missing plan or fact date becomes an empty string,
        // so the format string still gets both arguments.
        val dateStartPlan = it.startDate?.let { date -> date.timeInMillis.longToDateWithoutTime(".") } ?: ""
        val dateStartFact = systemStatus?.factStartDate?.let { date -> date.timeInMillis.longToDateWithoutTime(".") } ?: ""
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireView().findViewById<TextView>(R.id.startWorksTextView)
                .text =
                getString(R.string.date_created_works_format_portrait_2,
                    dateStartPlan,
                    dateStartFact)
        } else {
            requireView().findViewById<TextView>(R.id.startWorksTextView).text =
                getString(R.string.date_created_works_format,
                    dateStartPlan,
                    dateStartFact)
        }
        if (systemStatus?.statusColor == 1) {
            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        } else {
            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }
        requireView().findViewById<TextView>(R.id.statusTextView).text = systemStatus?.statusTitle

        // The last-change row is hidden when there is no edit date, but its text is still set
        // below.
        requireView().findViewById<TextView>(R.id.tvLastChange).visibility = if (systemStatus?.dateEdit == null) View.GONE else View.VISIBLE

        val p = PrettyTime()
        // PrettyTime renders dateEdit as wording relative to the current time.
        requireView().findViewById<TextView>(R.id.tvLastChange).text = getString(R.string.last_change, p.format(systemStatus?.dateEdit))
    }

    override fun showSyncIcon(showIcon: Boolean) {
        requireView().findViewById<ImageView>(R.id.ivUpload).visibility = if (showIcon) View.VISIBLE else View.GONE

    }

    /**
     * Returns early if a WarningDialog is already attached, so repeated calls show only one
     * dialog.
     */
    fun showWarningDialog() {
        childFragmentManager.findFragmentByTag(WarningDialog::class.java.name)?.let { return }
        WarningDialog.createWarningDialog(title = "",
                message = getString(R.string.contact_support),
                showLeftButton = false,
                rightButtonText = resources.getString(R.string.ok),
                "")
            .apply {
                // Neither listener acts on its own; they only let the dialog close.
                cancelListener = { }
                saveListener = { true }
            }
            .show(childFragmentManager, WarningDialog::class.java.name)
    }

    override fun showTechnologiesDialog(list: ArrayList<BindObjectTechnology>, bindingObjectSystem: BindingObjectSystem) {
        // An empty technology list shows the contact-support warning in place of the technologies
        // dialog.
        if (list.isEmpty()) {
            showWarningDialog()
        } else {
            // A TechnologiesDialog that is already attached blocks a second one.
            childFragmentManager.findFragmentByTag(TechnologiesDialog::class.java.name)?.let { return }
            val title = bindingObjectSystem.systemTitle ?: ""
            TechnologiesDialogBuilder(bindingObjectSystem, false, title, list)
                .build()
                .apply {
                    // Back and outside touches do not dismiss the dialog, so it has to be closed
                    // from its own controls.
                    isCancelable = false
                    show(this@TasksListFragment.childFragmentManager, TechnologiesDialog::class.java.name)
                }
        }
    }

    override fun writeToLog(text: String) {
    }

    var listIndicators: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>> = ArrayList()
    override fun showIndicators(listIndicators: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>) {

    }

    override fun showArchive(archive: Archive?, bindingObjectSystem: BindingObjectSystem?) {
        // A binding already stored by showSystemStatus is kept, and the parameter is stored only
        // when none exists; setDate always receives the parameter.
        if ( this.bindingObjectSystem == null) this.bindingObjectSystem = bindingObjectSystem
        // Postponing acts only when an archive was passed in.
        requireView().findViewById<ArchiveView>(R.id.archiveView).postponeDateClick = {
            archive?.let { presenter.postponeDate(it) }
        }
        requireView().findViewById<ArchiveView>(R.id.archiveView).setDate(archive, bindingObjectSystem)
        // Reads the field at click time, so a later showSystemStatus changes which binding is
        // opened.
        requireView().findViewById<ArchiveView>(R.id.archiveView).downLoadArchive = { this.bindingObjectSystem?.let { navigator.showArchiveActivity(it) } }
        requireView().findViewById<ArchiveView>(R.id.archiveView).clearArchive = { presenter.clearArchive() }
    }

    override fun showLoadArchiveView() {
        TODO("Not yet implemented")
    }


    override fun showStagesList(stagesList: List<Pair<Stage, WorkTypeOnObject?>>, sum: Int) {
        // Copies the stage half of each pair into a new list, which the prepare-act click uses.
        listStage = java.util.ArrayList(stagesList.map { it.first })
        // sum is used both as the circle value and as its label, so 40 becomes the text "40%".
        requireView().findViewById<CircleProgressView>(R.id.circleView).setValue(sum.toFloat())
        requireView().findViewById<CircleProgressView>(R.id.circleView).text = "$sum%"
        // An empty list shows child 1 of the flipper; otherwise child 0 with the stages is shown.
        if (stagesList.isEmpty()) {
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
        } else {
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
        }
        stagesAdapter.items = stagesList

        // Selects the stages whose deletePhoto is true; a null flag counts as false.
        val deletePhoto =stagesList.filter { it.first.deletePhoto == true  }

        requireView().findViewById<CardView>(R.id.cvDeletePhoto).visibility = if (deletePhoto.isEmpty()) View.GONE else View.VISIBLE
        // The listener is replaced on each call and captures the deletePhoto list of that call.
        requireView().findViewById<TextView>(R.id.tvYes).setOnClickListener {
            if (deletePhoto.isNotEmpty()) {
                val listEmptyCheck = arrayListOf<CheckResult>()
                deletePhoto.forEach {
                    listEmptyCheck.addAll(it.first.emptyChecks)
                }
                // Keeps only the work types whose own flag is true; the == true test excludes null
                // pairs, so the !! cannot throw. Example: stage A flagged with a work type flagged
                // false, plus stage B flagged with no work type, gives the emptyChecks of both
                // stages and an empty work-type list.
                val photoType  = deletePhoto.filter { it.second?.deletePhoto == true  }.map { it.second!! }
                navigator.showLoadPsdActivityPhoto(docType = LOAD_DOC_TYPE.PHOTO, listCheckResult = listEmptyCheck,
                    listWorkTypes = ArrayList(photoType))
            }
        }
    }

    /**
     * A completed update runs the same data check as onResume.
     */
    @Subscribe
    fun onEvent(event: UpdateCompleteEvent) {
        presenter.checkData()
    }

    /**
     * RefreshData and SaveSettingsEvent both reload the bound technology.
     */
    @Subscribe
    fun onEvent(event: RefreshData) {
        presenter.getBindingTechnology()
    }

    @Subscribe
    fun onEvent(event: SaveSettingsEvent) {
        presenter.getBindingTechnology()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated, so events stop reaching the fragment once its
        // view is destroyed.
        EventBus.getDefault().unregister(this)
    }
}

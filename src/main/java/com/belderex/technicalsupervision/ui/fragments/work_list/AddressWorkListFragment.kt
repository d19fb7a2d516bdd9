/*
 * Shows the work list for the address stored in preferences as collapsible systems and elevators
 * lists, an entrances list and a separate supervision card. The presenter fetches data on resume
 * and after a SaveSettingsEvent, then calls back through the view methods. Those methods split the
 * categories by system type into three adapters and hide sections by user role. Clicks from the
 * adapters and cards go to presenter.onItemClick, and the status, entrance-count and technology
 * dialogs report back to the presenter. EventBus stays registered while the view exists, and two
 * collapse flags survive recreation through StateSaver.
 */
package com.belderex.technicalsupervision.ui.fragments.work_list

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.evernote.android.state.StateSaver
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.OpenSystemDialogEvent
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.SaveSettingsEvent
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.data.Technology
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.InputDialog
import com.belderex.technicalsupervision.ui.dialogs.InputDialogBuilder
import com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialog
import com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialogBuilder
import com.belderex.technicalsupervision.ui.dialogs.TechnologiesShortDialog
import com.belderex.technicalsupervision.ui.dialogs.WorksDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog

import kotlinx.android.synthetic.main.fragment_address_worklist.*

import moxy.ktx.moxyPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddressWorkListFragment :
    BaseMvpFragment<AddressWorkListPresenter, AddressWorkListView>(),
    AddressWorkListView {
    override val layoutRes: Int = R.layout.fragment_address_worklist
    override val presenter: AddressWorkListPresenter by moxyPresenter {
        AddressWorkListPresenter()
    }
    override val mvpView: AddressWorkListView = this
    private lateinit var addressWorkListAdapter: AddressContractorWorklistAdapter
    private lateinit var elevatorsListAdapter: AddressContractorWorklistAdapter
    private lateinit var entranceAdapter: EntranceAdapter
    /**
     * Supervision item picked out in showWorkCategoryList; null when the list has none, which
     * hides cvSupervision and makes its click do nothing.
     */
    var supervision: Pair<BindingObjectSystem, SystemObject>? = null

    // Saved and restored through AddressWorkListFragment$$StateSaver
    var openSystems: Boolean = true
    /**
     * Each flag is true while its list is hidden: the click handlers store visibility == GONE
     * after toggling, and onViewCreated shows a list only when its flag is false. The default true
     * means both lists start hidden.
     */
    var openElevators: Boolean = true

    val preferences: Preferences by PreferencesProvider()

    /**
     * Null when no address object is stored.
     */
    override val fragmentTitle: CharSequence?
        get() = preferences.object_?.title

    /**
     * Refreshed from preferences in onViewCreated, onResume and showLastChangeTime; onResume and
     * the SaveSettingsEvent handler dereference its id with !!, so an address must be stored
     * before this screen resumes.
     */
    var addressObject: AddressObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored here, before onViewCreated, so that the visibility set from openSystems and
        // openElevators uses the saved values.
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so the @Subscribe handlers run only while the
        // view exists and a recreated view registers again.
        EventBus.getDefault().register(this)
        addressWorkListAdapter = AddressContractorWorklistAdapter(presenter::onItemClick)
        // Route StAX lookups (plain and POI-shaded) to the Aalto implementation
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        // These are JVM-wide properties, so they hold for every later StAX factory lookup in the
        // process, not just this screen.
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )
        System.setProperty(
            "javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        System.setProperty(
            "javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )
        System.setProperty(
            "java.awt.Color",
            "org.apache.poi.java.awt.Color"
        )
        stagesRecyclerView.adapter = addressWorkListAdapter
        elevatorsListAdapter = AddressContractorWorklistAdapter(presenter::onItemClick)
        elevatorsRecyclerView.adapter = elevatorsListAdapter
        // The second lambda receives a (binding, system) pair from the entrance row and asks for
        // the entrance count.
        entranceAdapter = EntranceAdapter(presenter::onItemClick) { showEntranceDialog(it.first, it.second) }
        entrancesRecyclerView.adapter = entranceAdapter
        addressObject = preferences.object_
        // The synthetic ivUpload reference is null-checked here and in showSyncIcon because it can
        // be null.
        if (ivUpload != null) {
            ivUpload.setOnClickListener {
                val intent = Intent(requireContext(), RskrActivity::class.java)
                // Opens RskrActivity with the onlyUpload flag set and the current address
                // attached.
                intent.putExtra("onlyUpload", true)
                intent.putExtra("address", preferences.object_)
                navigator.startActivity(intent)
            }
        }
        cvSystems.setOnClickListener {
            // Toggles the list: GONE becomes visible and visible becomes GONE. The flag then
            // records true when the list ended up hidden, and the supervision card follows the
            // systems list.
            this.stagesRecyclerView.isVisible = stagesRecyclerView.visibility == View.GONE
            openSystems = stagesRecyclerView.visibility == View.GONE
            setSupervisionVisible()
        }
        cvElevators.setOnClickListener {
            this.elevatorsRecyclerView.isVisible =
                elevatorsRecyclerView.visibility == View.GONE
            openElevators = elevatorsRecyclerView.visibility == View.GONE
        }
        // Applies the restored or default flags to the initial visibility.
        elevatorsRecyclerView.isVisible = !openElevators
        stagesRecyclerView.isVisible = !openSystems
        setSupervisionVisible()
        cvSupervision.setOnClickListener {
            supervision?.let {
                presenter.onItemClick(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A local delegate that shadows the field, read fresh on each resume.
        val preferences by PreferencesProvider()
        addressObject = preferences.object_
        showLastChangeTime()
        presenter.checkData()
        // Throws if no address is stored.
        presenter.fetchAddressWorkList(addressObject!!.id)
    }

    override fun showWorkCategoryList(workCategoryList: ArrayList<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>>) {
        // Takes the first supervision-type item from the first category holding one. For example,
        // with categories [A: heating] and ["": supervision, water], it picks the supervision pair
        // from the unnamed category.
        supervision = if (workCategoryList.any { category -> category.second.any { it.second.systemType == SystemType.SUPERVISION.id } }) {
            workCategoryList.first { category -> category.second.any { it.second.systemType == SystemType.SUPERVISION.id } }
                .second.first { it.second.systemType == SystemType.SUPERVISION.id }
        } else {
            null
        }
        // The supervision item is shown in its own card, so drop it from the group without a contractor
        val first = workCategoryList.firstOrNull { it.first.isNullOrEmpty() }
        // Only the first category with a null or empty name is searched. The removal mutates the
        // passed list, and a group left empty is removed too, so no blank group reaches the
        // adapters.
        if (first != null) {
            val firstMutableList = first.second.firstOrNull { it.second.systemType == SystemType.SUPERVISION.id }
            firstMutableList?.let {
                first.second.remove(it)
                if (first.second.isEmpty()) {
                    workCategoryList.remove(first)
                }
            }
        }
        // Refreshes the card now that supervision may have changed.
        setSupervisionVisible()
        addressWorkListAdapter.isElevator = false
        // all is true on an empty list, so an empty result hides both cvSystems and cvElevators.
        // These checks only hide cards and never set them visible again.
        if (workCategoryList.all { category -> category.second.all { it.second.systemType == SystemType.ELEVATORS.id } }) {
            cvSystems.isVisible = false
        }
        if (workCategoryList.all { category ->
                category.second.none {
                    it.second.systemType == SystemType.ELEVATORS.id
                }
            }) {
            cvElevators.isVisible = false
        }
        // A category can land in more than one adapter: one holding an elevator and a heating item
        // appears in both the systems and elevators lists, and one holding only porch items goes
        // only to the entrances list.
        addressWorkListAdapter.items = workCategoryList.filter { category -> category.second.any { it.second.systemType != SystemType.ELEVATORS.id && it.second.systemType != SystemType.PORCH.id } }
        elevatorsListAdapter.isElevator = true
        val elevatorsList = workCategoryList.filter { category -> category.second.any { it.second.systemType == SystemType.ELEVATORS.id } }
        elevatorsListAdapter.items = elevatorsList
        entranceAdapter.items = workCategoryList.filter { category -> category.second.any { it.second.systemType == SystemType.PORCH.id } }
        showLastChangeTime()
        // Role hiding runs after the adapters are filled and compares roleType with localized
        // string resources, so it overrides the visibility set above.
        if (preferences.currentUser?.roleType == getString(R.string.responsible_for_psd_smr) || preferences.currentUser?.roleType == getString(
                R.string.responsible_for_smr
            )
        ) {
            elevatorsRecyclerView.isVisible = false
            cvElevators.isVisible = false
        }
        if (preferences.currentUser?.roleType == getString(R.string.responsible_for_elevators)) {
            cvSystems.isVisible = false
            cvSupervision.isVisible = false
            stagesRecyclerView.isVisible = false
            entrancesRecyclerView.isVisible = false
        }
    }

    override fun showAdditionalInfoSystemDialog(
        binding: BindingObjectSystem,
        systemStatus: SystemStatus?,
        systemObject: SystemObject,
        text: String
    ) {
        val dialog = WarningDialog.createWarningDialog(
            "",
            text, false, getString(R.string.ok), null
        )
        // Both OK and cancel post OpenSystemDialogEvent, which this fragment receives in onEvent
        // and turns into the status dialog, so the status dialog follows the warning however it
        // closes.
        dialog.saveListener = {
            EventBus.getDefault().post(OpenSystemDialogEvent(binding, systemStatus, systemObject))
            true
        }
        dialog.cancelListener = { EventBus.getDefault().post(OpenSystemDialogEvent(binding, systemStatus, systemObject)) }
        dialog.show(childFragmentManager, WarningDialog::class.java.name)
    }

    override fun showSyncIcon(showIcon: Boolean) {
        if (ivUpload != null) {
            ivUpload.isVisible = showIcon
        }
    }

    override fun showCityDialog(binding: BindingObjectSystem) {
        val title = getString(R.string.city_creation)
        val text = getString(R.string.city_creation_with_contract, binding.dogovor)
        val dialog = WarningDialog.createWarningDialog(title, text, true, getString(R.string.yes), getString(R.string.no))
        // Answering no only closes the dialog.
        dialog.cancelListener = {}
        // Answering yes opens RskrActivity with the address and the binding under the "city" key.
        dialog.saveListener = {
            val intent = Intent(dialog.context, RskrActivity::class.java)
            intent.putExtra("address", preferences.object_)
            intent.putExtra("city", binding)
            navigator.startActivity(intent)
            true
        }
        // Shown through requireFragmentManager rather than childFragmentManager, unlike the
        // warning and status dialogs.
        dialog.show(requireFragmentManager(), WarningDialog::class.java.name)
    }

    override fun showErrorDialog() {
        val title = getString(R.string.city_creation_error_title)
        val text = getString(R.string.city_creation_error_text)
        val dialog = ErrorDialog(title, text, "")
        dialog.show(requireFragmentManager(), ErrorDialog::class.java.name)
    }

    fun showStatusDialog(
        binding: BindingObjectSystem,
        systemStatus: SystemStatus?,
        systemObject: SystemObject
    ) {
        val dialogStatus = WorksDialog(binding, systemStatus)
        // All five values the dialog passes back are ignored; saving just hands the same binding
        // and system pair to presenter.onItemClick again.
        dialogStatus.saveListener = { _, _, _, _, _ ->
            presenter.onItemClick(Pair(binding, systemObject))
        }
        dialogStatus.show(childFragmentManager, WorksDialog::class.java.name)
    }

    /**
     * Re-runs checkData only; unlike the SaveSettingsEvent handler, it does not refetch the work
     * list.
     */
    @Subscribe
    fun onEvent(event: UpdateCompleteEvent) {
        presenter.checkData()
    }

    @Subscribe
    fun onEvent(event: OpenSystemDialogEvent) {
        showStatusDialog(event.binding, event.systemStatus, event.systemObject)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds "<date> / <user title>", with an empty title when there is no current user. For
     * example, a stored date and no user give "<date> / ". Without lastChangeDate it shows the
     * not_verified2 text instead.
     */
    private fun showLastChangeTime() {
        val preferences by PreferencesProvider()
        addressObject = preferences.object_

        val time = addressObject?.lastChangeDate
        val stringTime = if (time != null) {
            val date = time.timeInMillis.longToDate()
            val controller =
                preferences.currentUser?.title ?: ""
            "$date / $controller"
        } else getString(R.string.not_verified2)
        lastCheckTextView.text = getString(R.string.last_check, stringTime)
    }

    /**
     * The card shows only when supervision exists and the systems list is expanded (openSystems
     * false). The badge is hidden when remarksCount is null or 0, and with 3 remarks it shows "3".
     */
    private fun setSupervisionVisible() {
        if (supervision == null) {
            cvSupervision.isVisible = false
        } else {
            cvSupervision.isVisible = !openSystems
            issueCountTextView.isVisible =
                !(supervision!!.first.remarksCount == null || supervision!!.first.remarksCount == 0)
            issueCountTextView.text = supervision!!.first.remarksCount.toString()
        }
    }

    private fun showEntranceDialog(binding: BindingObjectSystem, systemObject: SystemObject) {
        val builder =
            InputDialogBuilder(
                getString(R.string.enter_entrance_count),
                getString(R.string.entrance_in_house)
            )
        val dialog = builder
            .entranceValue(preferences.object_?.entrances)
            .leftButtonText(getString(R.string.cancel))
            .rightButtonText(getString(R.string.save))
            .build()
        // The listener is assigned after show but still before any user input reaches it.
        dialog.show(requireFragmentManager(), InputDialog::class.java.name)
        // The entered value is converted with toInt and passed with the binding and system to
        // createEntrance.
        dialog.saveListener = {
            presenter.createEntrance(binding, systemObject, it.toInt())
        }
    }

    override fun showTechnologiesDialog(
        list: ArrayList<BindObjectTechnology>,
        systemObject: SystemObject,
        binding: BindingObjectSystem,
        entranceCount: Int
    ) {
        // The tag check stops a second copy when this is called while one is already showing. The
        // short dialog is registered under the same tag, so it also blocks this one.
        val f = childFragmentManager.findFragmentByTag(TechnologiesDialog::class.java.name)

        if (f == null) {
            val dialog =
                TechnologiesDialogBuilder(binding, true, systemObject.title, list).build()
            // Not cancelable, so the user must save. A save with a null technology or null
            // technologyId starts nothing.
            dialog.isCancelable = false
            dialog.saveListener = {
                it?.technologyId?.let { techId ->
                    presenter.startSynchronizeActivityForCreateEntrance(
                        binding,
                        entranceCount,
                        techId
                    )
                }
            }
            dialog.show(childFragmentManager, TechnologiesDialog::class.java.name)
        }
    }

    override fun showTechnologiesShortDialog(
        list: ArrayList<Technology>,
        systemObject: SystemObject,
        binding: BindingObjectSystem,
        entranceCount: Int
    ) {
        // Has no tag check, so repeated calls can stack copies under the shared tag.
        val dialog = TechnologiesShortDialog(list, systemObject.title, true)
        dialog.isCancelable = false
        dialog.saveListener = {
            it?.let {
                // Passes the chosen technology's id in the technologyId position used by the full
                // dialog.
                presenter.startSynchronizeActivityForCreateEntrance(binding, entranceCount, it.id)
            }
        }
        dialog.show(childFragmentManager, TechnologiesDialog::class.java.name)
    }

    @Subscribe
    fun onEvent(event: SaveSettingsEvent) {
        // Settings changes trigger the same refresh as onResume, apart from the last-change text.
        presenter.checkData()
        presenter.fetchAddressWorkList(addressObject!!.id)
    }
}

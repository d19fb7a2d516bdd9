/*
 * Shows the user's address objects grouped under Calendar keys and lets them sort and search the
 * list, switch an object on or off, pick one, log out or open the map. onViewCreated sends every
 * click and search edit to AddressesPresenter, and the presenter answers through the AddressesView
 * methods this fragment implements. EventBus is registered between onViewCreated and
 * onDestroyView, and its events trigger a reload, a status update or the synchronize screen. Each
 * onStart checks write-storage permission, which moves data from OLD_FILE_PATH to FILE_PATH or
 * keeps asking again through a dialog.
 */
package com.belderex.technicalsupervision.ui.fragments.addresses

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.api.OLD_FILE_PATH
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.data.UpdateDatabaseEvent
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.isServiceRunning
import com.belderex.technicalsupervision.ext.logout
import com.belderex.technicalsupervision.ext.ui.px
import com.belderex.technicalsupervision.service.LocationService
import com.belderex.technicalsupervision.ui.activities.AddressesActivity
import com.belderex.technicalsupervision.ui.activities.synchronize_new.SynchronizeActivityNew
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog

import java.util.ArrayList
import java.util.Calendar

import moxy.ktx.moxyPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own AddressesView, so every command the presenter sends to its view lands on
 * the override methods below.
 */
class AddressesFragment : BaseMvpFragment<AddressesPresenter, AddressesView>(), AddressesView {

    override val fragmentTitle: CharSequence
        get() = getString(R.string.choose_object)

    override val layoutRes: Int = R.layout.fragment_addresses

    /**
     * Moxy's delegate supplies the presenter and runs the lambda when an instance has to be
     * created.
     */
    override val presenter: AddressesPresenter by moxyPresenter { AddressesPresenter() }

    override val mvpView: AddressesView =
        this

    private lateinit var addressesAdapter: AddressesGroupAdapter

    /**
     * onAddressSelected writes the chosen object here before it navigates away.
     */
    val preferences: Preferences by PreferencesProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The matching unregister is in onDestroyView, so each new view registers once and
        // releases its registration when the view is torn down.
        EventBus.getDefault().register(this)
        requireView().findViewById<LinearLayout>(R.id.orderUpDownContainer)
            .setOnClickListener {
                presenter.reverseOrder()
            }
        // These containers are looked up as nullable because the layout in use may not have them,
        // and in that case that sort toggle is not wired.
        if (requireView().findViewById<LinearLayout?>(R.id.orderUpDownStatusContainer) != null)
            requireView().findViewById<LinearLayout>(R.id.orderUpDownStatusContainer)
                .setOnClickListener {
                    presenter.reverseStatusOrder()
                }
        if (requireView().findViewById<LinearLayout?>(R.id.orderUpDownOnOffContainer) != null)
            requireView().findViewById<LinearLayout>(R.id.orderUpDownOnOffContainer)
                .setOnClickListener {
                    presenter.reverseOnOffOrder()
                }
        requireView().findViewById<TextView>(R.id.checkDateLabelTextView).setOnClickListener {
            presenter.reverseDateOrder()
        }
        // Item, on/off and sync clicks go to presenter method references, so the presenter decides
        // the reaction and calls back through the view methods.
        addressesAdapter = AddressesGroupAdapter(
            presenter::onItemClick,
            presenter::onOnOffCLick,
            presenter::onSyncCLick
        )
        requireView().findViewById<RecyclerView>(R.id.objectsRecyclerView)
            .adapter = addressesAdapter
        // This runs after the adapter is assigned, because showAddressList writes to the lateinit
        // adapter and would throw if it were still unset.
        presenter.fetchAddressList()
        val searchEditText = requireView().findViewById<EditText>(R.id.searchEditText)
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                // While the field's tag equals "init", text changes are not passed on. Any other
                // tag, including null, sends the whole current text to the presenter as the search
                // string.
                if (searchEditText.tag != "init")
                    presenter.updateSearchString(text.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }


            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        requireView().findViewById<TextView>(R.id.exitTextView).setOnClickListener {
            showDialog()
        }

        requireView().findViewById<TextView>(R.id.mapTextView)
            .setOnClickListener {
                // finishAffinity closes this activity and those under it in the task that share
                // its affinity, so the map screen opens without this list behind it.
                requireActivity().finishAffinity()
                navigator.showMapActivity()
            }

        // The location service starts only when it is not already running. From Android O on it is
        // started as a foreground service; older versions use startService.
        if (!isServiceRunning(LocationService::class.java)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                requireContext().startForegroundService(
                    Intent(
                        requireContext(),
                        LocationService::class.java
                    )
                )
            else
                requireContext().startService(
                    Intent(
                        requireContext(),
                        LocationService::class.java
                    )
                )
        }
    }

    override fun showAddressList(
        addressList: ArrayList<Pair<Calendar?, ArrayList<AddressObject>>>,
        isAlphabetOrder: Boolean,
        isStatusOrder: Boolean,
        isOnOffOrder: Boolean,
        isDateOrder: Boolean
    ) {
        // Each arrow shows its sort direction by rotation: true leaves it at 0 degrees, false
        // turns it 180 degrees. isDateOrder does not change any arrow here.
        requireView().findViewById<ImageButton>(R.id.orderUpDownButton)
            .rotation = if (isAlphabetOrder) {
            0f
        } else {
            180f
        }
        // These null checks match the optional containers wired in onViewCreated.
        if (requireView().findViewById<ImageButton?>(R.id.orderUpDownOnOffButton) != null)
            requireView().findViewById<ImageButton>(R.id.orderUpDownOnOffButton)
                .rotation = if (isOnOffOrder) {
                0f
            } else {
                180f
            }

        if (requireView().findViewById<ImageButton?>(R.id.orderUpStatusDownButton) != null)
            requireView().findViewById<ImageButton>(R.id.orderUpStatusDownButton)
                .rotation = if (isStatusOrder) {
                0f
            } else {
                180f
            }

        addressesAdapter.items = addressList
    }

    override fun onAddressSelected(item: AddressObject) {
        // Inside AddressesActivity the choice opens the main activity with false; any other host
        // goes on to the work list fragment.
        preferences.object_ = item
        if (activity is AddressesActivity) {
            navigator.showMainActivity(false)
        } else
            navigator.showAddressWorkListFragment()
    }

    /**
     * This asks before turning an object on. Yes calls changeStatus(item, true), and the cancel
     * listener does nothing.
     */
    fun showWarningDialog(item: AddressObject) {
        val message = getString(R.string.start_work)
        val dialog = WarningDialog.createWarningDialog(
            "", message, true, getString(R.string.yes), getString(R.string.no)
        )
        dialog.cancelListener = {

        }
        dialog.saveListener = {
            presenter.changeStatus(item, true)
            true
        }
        dialog.show(requireFragmentManager(), WarningDialog::class.java.name)
    }

    /**
     * The popup is laid out under the clicked row view with a vertical offset of (-25).px.
     */
    override fun onOnOffSelected(item: AddressObject, view: View) {
        // popup with on/off actions, shown under the clicked view
        val customView =
            layoutInflater.inflate(R.layout.layout_popup_window_addresses, null)
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = customView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(
            resources
                .getDrawable(R.color.transparent)
        )
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        val location =
            IntArray(2)
        view.getLocationInWindow(location)
        val size = Point()
        (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getSize(size)
        val width = size.x
        val height = size.y
        popupWindow.showAsDropDown(view, 0, (-25).px)
        // The popup is dismissed first. An item with isUpdated == true stops here, while a null or
        // false value goes on to the confirmation dialog.
        customView.findViewById<TextView>(R.id.tvOn).setOnClickListener {
            popupWindow.dismiss()
            if (item.isUpdated == true) {
                return@setOnClickListener
            }
            showWarningDialog(item)
        }
        // Switching off has no confirmation and calls the presenter at once.
        customView.findViewById<TextView>(R.id.tvOff).setOnClickListener {
            presenter.changeStatus(item, false)
            popupWindow.dismiss()
        }
    }

    /**
     * This rebinds every row, which the presenter uses after changing items already held by the
     * adapter.
     */
    override fun updateAddress() {
        addressesAdapter.notifyDataSetChanged()
    }

    /**
     * Exit confirmation. Only the exit button acts, by calling logout.
     */
    private fun showDialog() {
        val title = getString(R.string.exit_from_account)
        val message = getString(R.string.exit_from_account_text)
        val dialog = WarningDialog.createWarningDialog(
            title, message, true, getString(R.string.exit), getString(R.string.cancel)
        )
        dialog.saveListener = {
            logout()
            true
        }
        dialog.show(childFragmentManager, WarningDialog::class.java.name)
    }

    /**
     * The permission is checked again on every start, so returning from elsewhere asks again if
     * access is still missing.
     */
    override fun onStart() {
        super.onStart()
        checkPermission()
    }

    /**
     * The single OK button runs checkPermission again, so a denial leads back to the request each
     * time until access is granted.
     */
    fun showWarningPermissionDialog() {
        val message = getString(R.string.error_write_permission)
        val dialog = WarningDialog.createWarningDialog(
            "",
            message,
            false,
            getString(R.string.ok),
            null
        )
        dialog.saveListener = {
            checkPermission()
            true
        }
        dialog.show(requireFragmentManager(), WarningDialog::class.java.name)
    }

    private fun checkPermission() {
        Dexter.withActivity(requireActivity())
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    // move data from the old location once write access is granted
                    if (!FILE_PATH.exists())
                        OLD_FILE_PATH.renameTo(FILE_PATH)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    showWarningPermissionDialog()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // The request continues without a custom rationale, which lets the system
                    // prompt appear again.
                    token?.continuePermissionRequest()
                }

            }).check()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the registration made in onViewCreated. Without it the bus would keep
        // delivering events to a fragment that has no view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Events are delivered on the main thread, and a new notification reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewNotification) {
        presenter.fetchAddressList()
    }


    /**
     * With the default thread mode this runs on the thread that posted the event. A non-null list
     * updates only those objects' statuses, and a null list falls back to a full reload.
     */
    @Subscribe
    fun onEvent(event: UpdateCompleteEvent) {
        if (event.addressObjectList != null) {
            presenter.updateStatus(event.addressObjectList!!)
        } else
            presenter.fetchAddressList()
    }


    /**
     * Opens the synchronize screen with FLAG_ACTIVITY_NEW_TASK, which starts it in a new task.
     */
    @Subscribe
    fun onEvent(event: UpdateDatabaseEvent) {
        startActivity(
            Intent(requireContext(), SynchronizeActivityNew::class.java)
                .addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
        )
    }
}

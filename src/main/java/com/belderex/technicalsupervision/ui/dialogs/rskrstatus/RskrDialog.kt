/*
 * Shows RSKR groups, keyed by integer, in a scrollable list and saves them through RskrPresenter.
 * initialiseView wires the buttons and the list, disables Save and then calls
 * presenter.checkUrl(). When the presenter answers with checkHostComplete, the dialog either
 * uploads the given address or asks for the user's addresses. The presenter then hands back data
 * through showRskrStatusList, which fills the adapter and enables Save. The save and cancel
 * listeners are invoked after the dialog is dismissed.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskrstatus

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RSKRGroup
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.ui.dp
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import kotlinx.android.synthetic.main.rskr_dialog.view.*
import moxy.ktx.moxyPresenter
import java.util.HashMap

class RskrDialog : BaseDialogFragment(), RskrView {

    val preferences: Preferences by PreferencesProvider()

    override val layoutRes: Int = R.layout.rskr_dialog
    override val isTransparent: Boolean = true

    val presenter by moxyPresenter { RskrPresenter() }

    /**
     * When this is set before the dialog is shown, checkHostComplete uploads only this address.
     * When it is null, the presenter fetches the user's addresses instead.
     */
    var address: AddressObject? = null

    var saveListener: (() -> Unit)? = null

    var cancelListener: (() -> Unit)? = null

    var isChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this@RskrDialog)
    }

    /**
     * Assigned in initialiseView. showRskrStatusList reads it, so that callback must not arrive
     * before initialiseView has run.
     */
    private lateinit var dialogView: View

    val mvpView: RskrView = this

    var adapter = RSKRObjectItemAdapter()

    var list: Map<Int, List<RSKRGroup>> = HashMap()

    override fun showLoadingString(string: String) {
    }

    override fun showLoadingString(stringId: Int) {
    }

    override fun showLoadingString(stringId: Int, param: String) {
    }

    override fun showSecondaryLoadingString(string: String) {
    }

    override fun showError(errorText: String?, errorUrl: String?) {
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
    }

    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String?) {
    }

    override fun showTime(time: String, requestType: RequestType) {
    }

    override fun showTimeStart(time: String) {
    }

    override fun showTimeEnd(time: String) {
    }

    override fun close() {
        dismiss()
    }

    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {

    }

    /**
     * Each map entry becomes one adapter item, so a map with keys 1 and 2 yields two items, each
     * carrying its list of groups.
     */
    override fun showRskrStatusList(hm: Map<Int, List<RSKRGroup>>) {
        with(dialogView) {
            list = hm
            adapter.items = hm.entries.toList()
            btnSave.isEnabled = true
            btnSave.alpha = 1.0f
            // Switches vfRskr from its first child to its second once data has arrived.
            vfRskr.displayedChild = 1
            // Posted so the scroll checks run after the new items have been laid out. Checked
            // earlier, they would see the old content height.
            rvObjects.post {
                fadeTop.isVisible = rvObjects.canScrollVertically(-1)
                fadeBottom.isVisible = rvObjects.canScrollVertically(1)
            }
        }
    }

    override fun updateComplete(rskrGroup: RSKRGroup) {
    }

    /**
     * The dialog is dismissed before saveListener runs, so the listener sees it already closing.
     */
    override fun saveDataSuccess() {
        dismiss()
        saveListener?.invoke()
    }

    override fun checkHostComplete() {
        if (address != null) {
            presenter.currentAddress = address!!
            presenter.upload(arrayListOf(address!!))
        } else {
            presenter.getUserAdrresses()
        }
    }

    override fun error() {
        dismiss()
        cancelListener?.invoke()
    }

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)
        dialogView = view
        // Listeners are copied to the presenter only here, and only when they are non-null. A
        // listener assigned after initialiseView never reaches the presenter.
        if (saveListener != null) presenter.saveListener = saveListener!!
        if (cancelListener != null) presenter.cancelListener = cancelListener!!
        with(dialogView) {

            btnCancel.setOnClickListener {
                dismiss()
                cancelListener?.invoke()
            }
            // Item clicks are not handled in this dialog
            adapter.setOnItemClickListener { rskrGroup, position, view ->
            }
            // Flattens the groups of every entry into one list, in adapter order. If adapter.items
            // is null, an empty list is saved.
            btnSave.setOnClickListener {
                val temp = ArrayList<RSKRGroup>()
                adapter.items?.forEach { entry ->
                    temp.addAll(entry.value)
                }
                presenter.saveData(temp)
            }
            rvObjects.adapter = adapter
            rvObjects.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // A fade is shown only while more content lies past that edge: -1 checks
                        // upward, 1 checks downward.
                        fadeTop.isVisible = rvObjects.canScrollVertically(-1)
                        fadeBottom.isVisible = rvObjects.canScrollVertically(1)
                    }
                }
            )
            with(rvObjects) {
                viewTreeObserver.addOnGlobalLayoutListener(OnViewGlobalLayoutListener(this))
            }
            // Save stays dimmed and disabled until showRskrStatusList supplies data.
            btnSave.isEnabled = false
            btnSave.alpha = 0.65f
        }

        presenter.checkUrl()
    }


    /**
     * The width is set in onStart because the dialog window exists by then. The dialog fills the
     * screen width and wraps its content height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Caps the list height on every global layout: 1300.dp in portrait and 900.dp otherwise. A
     * shorter list keeps its measured height.
     */
    private class OnViewGlobalLayoutListener(
        private val view: View
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val maxHeight = when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> 1300.dp
                else -> 900.dp
            }
            // After the cap is applied, the height equals maxHeight, so later layouts fail this
            // test and the params are not reset in a loop.
            if (view.height > maxHeight) {
                view.layoutParams = view.layoutParams.apply { height = maxHeight }
            }
        }
    }
}

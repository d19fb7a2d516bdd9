/*
 * Shows a dialog listing BindObjectTechnology items for a system and saves the user's choice in
 * one of two ways. onCreate restores saved state and injects arguments into the @Arg fields, and
 * initialiseView builds the title, list and buttons from them. With fromEntrance set, Save passes
 * the first item whose inactive is false to saveListener. Otherwise Save sends the whole list and
 * bindingObjectSystem to TechnologiesPresenter.save, and the presenter's saveSuccess callback
 * hides the progress overlay, posts RefreshData on the default EventBus and dismisses the dialog.
 */
package com.belderex.technicalsupervision.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RefreshData
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_technologies.view.*
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus

@FragmentWithArgs
class TechnologiesDialog : BaseDialogFragment(), TechnologiesView {

    /**
     * This list becomes the adapter's items in initialiseView, and Save reads the list back
     * through adapter.items.
     */
    @Arg
    @State
    lateinit var technologies: ArrayList<BindObjectTechnology>

    @State
    @Arg
    lateinit var systemTitle: String

    /**
     * This is only an argument and not saved state, so after recreation it comes only from
     * FragmentArgs injection, and only the presenter save path reads it.
     */
    @Arg
    lateinit var bindingObjectSystem: BindingObjectSystem

    @Arg
    @State
    var fromEntrance = false

    /**
     * Held so saveSuccess can reach the progress overlay outside initialiseView; it stays null
     * until initialiseView runs.
     */
    private var dialogView: View? = null
    lateinit var adapter: TechAdapter
    var saveListener: ((BindObjectTechnology?) -> Unit)? = null

    private val presenter by moxyPresenter { TechnologiesPresenter() }

    override val layoutRes: Int
        get() = R.layout.dialog_technologies

    override val isTransparent = true

    val preferences: Preferences by PreferencesProvider()

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)

        dialogView = view

        view.tvTitle.text = getString(R.string.choose_technology, systemTitle)
        // The save button starts with the disabled background, and the callback given to
        // TechAdapter swaps in the blue one whenever the adapter invokes it.
        view.btnSave.setBackgroundResource(R.drawable.bg_save_disable)
        adapter = TechAdapter {
            view.btnSave.setBackgroundResource(R.drawable.bg_button_blue)
        }
        view.rvTech.adapter = adapter
        adapter.items = technologies

        view.btnCancel.setOnClickListener {
            dismiss()
        }
        view.btnSave.setOnClickListener {
            // The overlay is hidden again only in saveSuccess.
            view.layoutProgressBar.visibility = View.VISIBLE
            if (fromEntrance) {
                // find returns the first item with inactive == false, or null if there is none, so
                // the listener must accept null, and this branch never calls the presenter.
                saveListener?.invoke(adapter.items?.find {
                    it.inactive == false
                })
            } else {
                adapter.items?.let { techList ->
                    presenter.save(techList, bindingObjectSystem)
                }
            }
        }
    }

    fun initTechnologies() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // @State fields are restored first and then FragmentArgs.inject fills the @Arg fields from
        // the arguments. The lateinit fields read later in initialiseView would throw if they had
        // not been set by then.
        StateSaver.restoreInstanceState(this, savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        StateSaver.saveInstanceState(this, outState);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTechnologies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun saveSuccess() {
        dialogView?.layoutProgressBar?.visibility = View.GONE
        // Any subscriber registered on the default EventBus receives RefreshData after a
        // successful save.
        EventBus.getDefault().post(RefreshData())
        dismiss()
    }
}

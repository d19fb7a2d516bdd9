/*
 * Shows a dialog for choosing one Technology from a list and hands the choice to a caller-set
 * saveListener. initialiseView fills the title from systemTitle, gives the list to
 * TechShortAdapter and sets the save button to the disabled background until the adapter invokes
 * its callback. Save only passes the first item whose selected is true, or null, to the listener;
 * it never calls the presenter and never dismisses. saveSuccess, the TechnologiesView callback,
 * posts RefreshData on the default EventBus and closes the dialog.
 */
package com.belderex.technicalsupervision.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.evernote.android.state.StateSaver
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RefreshData
import com.belderex.technicalsupervision.data.Technology
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_technologies.view.*
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus

/**
 * Values arrive through the constructor rather than arguments, so they are not restored when the
 * system recreates the fragment through the no-argument constructor.
 */
class TechnologiesShortDialog(technologies: ArrayList<Technology>, systemTitle: String, fromEntrance: Boolean) : BaseDialogFragment(), TechnologiesView {
    private var dialogView: View? = null
    lateinit var adapter: TechShortAdapter
    var saveListener: ((Technology?) -> Unit)? = null
    /**
     * The constructor values are copied into mutable properties, and after recreation through the
     * no-argument constructor they hold an empty list, an empty title and false.
     */
    var technologies = technologies
    var systemTitle = systemTitle
    var fromEntrance = fromEntrance

    /**
     * Supplies the no-argument constructor the framework uses to recreate fragments.
     */
    constructor() : this(ArrayList<Technology>(), "", false)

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
        // TechShortAdapter turns it blue when the adapter invokes it.
        view.btnSave.setBackgroundResource(R.drawable.bg_save_disable)
        adapter = TechShortAdapter {
            view.btnSave.setBackgroundResource(R.drawable.bg_button_blue)
        }
        view.rvTech.adapter = adapter
        adapter.items = technologies

        view.btnCancel.setOnClickListener {
            dismiss()
        }
        view.btnSave.setOnClickListener {
            // find returns the first item whose selected is true, or null if there is none, and
            // the dialog stays open after the listener runs.
            saveListener?.invoke(adapter.items?.find {
                it.selected == true
            })
        }
    }

    fun initTechnologies() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StateSaver.restoreInstanceState(this, savedInstanceState)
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
        // Unlike TechnologiesDialog, this method touches no progress overlay, because the Save
        // click here never shows one.
        EventBus.getDefault().post(RefreshData())
        dismiss()
    }
}

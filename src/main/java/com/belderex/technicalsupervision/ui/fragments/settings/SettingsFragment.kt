/*
 * Acts as the Moxy MVP view for the settings screen. The presenter fetches settings groups for the
 * object stored in preferences and pushes them back through showSettingsList. Switch taps in the
 * nested adapter go straight to presenter.onSwitchItemClick. onViewCreated must run before
 * showSettingsList or updateItem, since it initializes the lateinit adapter. onResume refreshes
 * the title from preferences and requests the list only once. save hands the current adapter items
 * to the presenter.
 */
package com.belderex.technicalsupervision.ui.fragments.settings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.SettingsGroup
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseActivity
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_settings.view.*
import moxy.ktx.moxyPresenter

class SettingsFragment : BaseMvpFragment<SettingsPresenter, SettingsView>(), SettingsView {

    val preferences: Preferences by PreferencesProvider()
    /**
     * Null means the list was never requested. onResume sets it to an empty list before fetching,
     * so later resumes do not fetch again.
     */
    var settings: ArrayList<SettingsGroup>? = null
    var addressObject: AddressObject? = null
    /**
     * Read once when the fragment is constructed; onResume overwrites it with the current
     * preference value.
     */
    override var fragmentTitle: CharSequence? = preferences.object_?.title
    override val layoutRes: Int
        get() = R.layout.fragment_settings
    override val mvpView: SettingsView
        get() = this

    override val presenter: SettingsPresenter by moxyPresenter { SettingsPresenter() }

    private lateinit var settingsGroupAdapter: SettingsGroupAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter method reference is passed down as the switch-tap callback.
        settingsGroupAdapter = SettingsGroupAdapter(presenter::onSwitchItemClick)
        this.view!!.settingsRecyclerView.adapter = settingsGroupAdapter
    }

    override fun showSettingsList(settings: ArrayList<SettingsGroup>) {
        this.settings = settings
        if (settings.size > 1)
            // Sorts in place, so the stored settings list gets the same order. Groups with a null
            // system or number sort first.
            settings.sortBy { it.system?.number }
        settingsGroupAdapter.items = settings
    }

    override fun updateItem(bindingId: Int?) {
        // Redraws only the group whose title id matches the binding id. The index is null only
        // when the adapter has no items.
        val index = settingsGroupAdapter.items?.indexOfFirst { it.title.id == bindingId }
        if (index != null) {
            settingsGroupAdapter.notifyItemChanged(index)
        }
    }

    override fun closeView() {
        requireActivity().finish()
    }

    override fun onResume() {
        addressObject = preferences.object_
        fragmentTitle = preferences.object_?.title
        (requireActivity() as? BaseActivity)?.setCustomTitle(fragmentTitle)
        (requireActivity() as? BaseMenuItemActivity)?.setCustomTitle(fragmentTitle)
        // The title is set before super.onResume so the host activity already shows it.
        super.onResume()
        if (settings == null) {
            settings = ArrayList()
            // With no object in preferences nothing is fetched. settings is still non-null, so
            // later resumes skip the fetch too.
            addressObject?.let {
                presenter.fetchSettingsList(it.id)
            }
        }
    }

    fun save() {
        // Does nothing if the adapter has no items yet.
        settingsGroupAdapter.items?.let { presenter.saveButtonClick(it) }
    }
}

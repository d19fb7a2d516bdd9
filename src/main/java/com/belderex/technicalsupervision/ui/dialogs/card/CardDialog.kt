package com.belderex.technicalsupervision.ui.dialogs.card

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.OBJECT_DIALOG_NAVIGATION
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.SaveCardEvent
import com.belderex.technicalsupervision.data.SaveSettingsEvent
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment
import com.belderex.technicalsupervision.ui.fragments.card_info.CardInfoFragment
import com.belderex.technicalsupervision.ui.fragments.docs.DocsFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.settings.SettingsFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one part of the current object's card in a dialog: its info, its settings or one group of
 * its documents, chosen by navigation.
 */
@FragmentWithArgs
class CardDialog : BaseDialogFragment(), CardView {

    @Arg
    lateinit var navigation: OBJECT_DIALOG_NAVIGATION

    override val layoutRes = R.layout.dialog_card

    override val isTransparent = true

    val preferences: Preferences by PreferencesProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun initialiseView(builder: AlertDialog.Builder, view: View) {
        super.initialiseView(builder, view)
        view.findViewById<TextView>(R.id.tvTitle).text = preferences.object_?.title
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        // Only the object info and the settings have something to save; documents are just shown.
        view.findViewById<View>(R.id.btnSave).visibility =
            if (navigation == OBJECT_DIALOG_NAVIGATION.CARD_INFO || navigation == OBJECT_DIALOG_NAVIGATION.STAGE) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            when (val fragment = childFragmentManager.findFragmentById(R.id.cardContainer)) {
                is CardInfoFragment -> fragment.saveData()
                is SettingsFragment -> fragment.save()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // The container lives in the dialog's window, which exists once the dialog is shown.
        if (childFragmentManager.findFragmentById(R.id.cardContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.cardContainer, createFragment())
                .commitNow()
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun createFragment(): Fragment = when (navigation) {
        OBJECT_DIALOG_NAVIGATION.CARD_INFO -> CardInfoFragment()
        OBJECT_DIALOG_NAVIGATION.STAGE -> SettingsFragment()
        else -> DocsFragmentBuilder(navigation).build()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SaveCardEvent) {
        dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SaveSettingsEvent) {
        dismiss()
    }
}

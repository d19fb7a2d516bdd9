package com.belderex.technicalsupervision.ui.dialogs

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.SystemStatus

class `WorksDialog$$StateSaver`<T : WorksDialog> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putSerializable(state, "BindingObjectSystem", target.bindingObjectSystem)
        HELPER.putSerializable(state, "SystemStatus", target.systemStatus)
    }

    override fun restore(target: T, state: Bundle) {
        target.bindingObjectSystem = HELPER.getSerializable(state, "BindingObjectSystem") as BindingObjectSystem?
        target.systemStatus = HELPER.getSerializable(state, "SystemStatus") as SystemStatus?
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper(WorksDialog::class.java.name + "\$\$StateSaver", BUNDLERS)
    }
}

/*
 * Copies the fragment's two collapse flags into the state Bundle under "OpenElevators" and
 * "OpenSystems" and reads them back. StateSaver calls save from onSaveInstanceState and restore
 * from onCreate.
 */
package com.belderex.technicalsupervision.ui.fragments.work_list

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

// StateSaver finds this class by the fragment's class name plus "$$StateSaver"
class `AddressWorkListFragment$$StateSaver`<T : AddressWorkListFragment> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * BUNDLERS stays empty because both saved fields are plain booleans.
         */
        private val HELPER = InjectionHelper("com.belderex.technicalsupervision.ui.fragments.work_list.AddressWorkListFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putBoolean(state, "OpenElevators", target.openElevators)
        HELPER.putBoolean(state, "OpenSystems", target.openSystems)
    }

    override fun restore(target: T, state: Bundle) {
        target.openElevators = HELPER.getBoolean(state, "OpenElevators")
        target.openSystems = HELPER.getBoolean(state, "OpenSystems")
    }
}

/*
 * Writes the fragment's four @State fields into a Bundle and reads them back, using
 * InjectionHelper with fixed string keys.
 */
package com.belderex.technicalsupervision.ui.fragments.tasks_list

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.belderex.technicalsupervision.data.RegulationDocumentType

import java.util.Calendar
import java.util.HashMap

class `TasksListFragment$$StateSaver`<T : TasksListFragment> : Injector.Object<T>() {

    /**
     * Deadline, StartDate and Type are written as Serializable values and Path as a String;
     * restore must use the same keys.
     */
    override fun save(target: T, state: Bundle) {
        HELPER.putSerializable(state, "Deadline", target.deadline)
        HELPER.putString(state, "Path", target.path)
        HELPER.putSerializable(state, "StartDate", target.startDate)
        HELPER.putSerializable(state, "Type", target.type)
    }

    /**
     * Reads each field back under its save key and casts it to the field's nullable declared type.
     */
    override fun restore(target: T, state: Bundle) {
        target.deadline = HELPER.getSerializable(state, "Deadline") as Calendar?
        target.path = HELPER.getString(state, "Path")
        target.startDate = HELPER.getSerializable(state, "StartDate") as Calendar?
        target.type = HELPER.getSerializable(state, "Type") as RegulationDocumentType?
    }

    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()

        /**
         * The helper is built from the saver's fully qualified name and an empty bundler map.
         */
        private val HELPER: InjectionHelper = InjectionHelper("com.belderex.technicalsupervision.ui.fragments.tasks_list.TasksListFragment\$\$StateSaver", BUNDLERS)
    }
}

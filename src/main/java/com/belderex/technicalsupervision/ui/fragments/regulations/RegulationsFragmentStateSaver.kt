/*
 * Copies RegulationsFragment's four @State fields into a Bundle and back for StateSaver, each
 * under a fixed key. Restore reads the same keys and casts each value back to its nullable type,
 * so any key or type change must be made in both methods.
 */
package com.belderex.technicalsupervision.ui.fragments.regulations

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.belderex.technicalsupervision.data.RegulationDocumentType

import java.util.Calendar
import java.util.HashMap

// StateSaver finds this class by its name
class `RegulationsFragment$$StateSaver`<T : RegulationsFragment> : Injector.Object<T>() {
   companion object {
      /**
       * No entries are added here, so no custom Bundler is registered for these fields.
       */
      private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()
      private val HELPER: InjectionHelper = InjectionHelper("com.belderex.technicalsupervision.ui.fragments.regulations.RegulationsFragment\$\$StateSaver", BUNDLERS)
   }

   override fun save(target: T, state: Bundle) {
      HELPER.putSerializable(state, "Deadline", target.deadline)
      HELPER.putString(state, "Path", target.path)
      HELPER.putSerializable(state, "StartDate", target.startDate)
      HELPER.putSerializable(state, "Type", target.type)
   }

   override fun restore(target: T, state: Bundle) {
      // Calendar and RegulationDocumentType travel as Serializable, so each is cast back on the
      // way out.
      target.deadline = HELPER.getSerializable(state, "Deadline") as Calendar?
      target.path = HELPER.getString(state, "Path")
      target.startDate = HELPER.getSerializable(state, "StartDate") as Calendar?
      target.type = HELPER.getSerializable(state, "Type") as RegulationDocumentType?
   }
}

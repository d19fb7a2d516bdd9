/*
 * Copies CardInfoFragment's comission list into the saved Bundle under the key "Comission" and
 * reads it back when StateSaver restores the fragment.
 */
package com.belderex.technicalsupervision.ui.fragments.card_info

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

class `CardInfoFragment$$StateSaver`<T : CardInfoFragment> : Injector.Object<T>() {
  companion object {
    private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()

    private val HELPER: InjectionHelper = InjectionHelper("com.belderex.technicalsupervision.ui.fragments.card_info.CardInfoFragment" + "\$\$StateSaver", BUNDLERS)
  }

  override fun save(target: T, state: Bundle) {
    // Save and restore must use the same key, or the saved list is lost.
    HELPER.putStringArrayList(state, "Comission", target.comission)
  }

  override fun restore(target: T, state: Bundle) {
    target.comission = HELPER.getStringArrayList(state, "Comission")
  }
}

/*
 * Copies a WorkAcceptanceFragment's isPhotoDone and showFirstTime into a Bundle and back under
 * fixed keys. It serves the StateSaver calls in the fragment's onSaveInstanceState and onCreate.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `WorkAcceptanceFragment$$StateSaver`<T : WorkAcceptanceFragment> : Injector.Object<T>() {

    public override fun save(target: T, state: Bundle?) {
        // restore must read the same keys that save writes here; any other key returns a different
        // value.
        HELPER.putBoolean(state, "PhotoDone", target.isPhotoDone)
        HELPER.putBoolean(state, "ShowFirstTime", target.showFirstTime)
    }

    public override fun restore(target: T, state: Bundle?) {
        target.isPhotoDone = HELPER.getBoolean(state, "PhotoDone")
        target.showFirstTime = HELPER.getBoolean(state, "ShowFirstTime")
    }

    private companion object {
        val BUNDLERS = HashMap<String, Bundler<*>>()
        val HELPER = InjectionHelper("com.belderex.technicalsupervision.ui.fragments.work_acceptance.WorkAcceptanceFragment\$\$StateSaver", BUNDLERS)
    }
}

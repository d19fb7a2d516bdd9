/*
 * Writes the fragment's description and title into a Bundle under the keys "Description" and
 * "Title" and reads them back, through a shared InjectionHelper. StateSaver calls drive it from
 * the fragment's onCreate and onSaveInstanceState.
 */
package com.belderex.technicalsupervision.ui.fragments.issue_photos

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

/**
 * Saves and restores the title and description of [IssuePhotosFragment].
 */
class `IssuePhotosFragment$$StateSaver`<T : IssuePhotosFragment> : Injector.Object<T>() {
    public override fun save(`object`: T, outState: Bundle) : Unit {
        HELPER.putString(outState, "Description", `object`.description)
        HELPER.putString(outState, "Title", `object`.title)
    }

    public override fun restore(`object`: T, savedState: Bundle) : Unit {
        `object`.description = HELPER.getString(savedState, "Description")
        `object`.title = HELPER.getString(savedState, "Title")
    }

    companion object {
        /**
         * Left empty, so no custom bundlers are registered for these fields.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()

        private val HELPER: InjectionHelper =
                InjectionHelper("com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosFragment\$\$StateSaver",
                BUNDLERS)
    }
}

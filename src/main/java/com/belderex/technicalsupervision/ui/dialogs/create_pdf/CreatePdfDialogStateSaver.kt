/*
 * Saves and restores the two selection fields of CreatePdfDialog through an Android Bundle,
 * storing each as a Serializable. StateSaver calls save from onSaveInstanceState and restore from
 * onCreate.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_pdf

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.DocTypes

class `CreatePdfDialog$$StateSaver`<T : CreatePdfDialog> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putSerializable(state, "BindingObjectSystem", target.bindingObjectSystem)
        HELPER.putSerializable(state, "DocType", target.docType)
    }

    /**
     * Reads the same keys that save writes and casts to nullable types, so a field saved as null
     * comes back null.
     */
    override fun restore(target: T, state: Bundle) {
        target.bindingObjectSystem =
            HELPER.getSerializable(state, "BindingObjectSystem") as BindingObjectSystem?
        target.docType = HELPER.getSerializable(state, "DocType") as DocTypes?
    }

    companion object {
        /**
         * Empty, because no field here uses a custom bundler.
         */
        private val BUNDLERS =
            HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper(
            CreatePdfDialog::class.java.name + "\$\$StateSaver",
            BUNDLERS
        )
    }
}

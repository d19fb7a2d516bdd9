/*
 * Copies a SignatureDialog's progress into a Bundle and back: the unfinished drawing, the index of
 * the current step and the signatures collected so far. save and restore use the same three keys,
 * so renaming one key means renaming it in both. listSigners and the listeners are not part of
 * this state.
 */
package com.belderex.technicalsupervision.ui.dialogs.signature

import android.graphics.Bitmap
import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.belderex.technicalsupervision.data.SignObject

import java.util.ArrayList
import java.util.HashMap

open class `SignatureDialog$$StateSaver`<T : SignatureDialog> : Injector.Object<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("com.belderex.technicalsupervision.ui.dialogs.signature.SignatureDialog\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "CurrentBitmap", target.currentBitmap)
        HELPER.putInt(state, "CurrentSign", target.currentSign)
        HELPER.putSerializable(state, "ListBitmap", target.listBitmap)
    }

    /**
     * The list cast checks only that the value is an ArrayList; wrong element types surface only
     * when an element is used.
     */
    override fun restore(target: T, state: Bundle) {
        target.currentBitmap = HELPER.getParcelable(state, "CurrentBitmap") as Bitmap?
        target.currentSign = HELPER.getInt(state, "CurrentSign")
        @Suppress("UNCHECKED_CAST")
        target.listBitmap = HELPER.getSerializable(state, "ListBitmap") as ArrayList<SignObject>
    }
}

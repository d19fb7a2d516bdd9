/*
 * Presenter for the signature dialog. It exposes its Moxy view state as the view and holds two
 * optional callbacks that callers assign from outside.
 */
package com.belderex.technicalsupervision.ui.dialogs.signature

import com.belderex.technicalsupervision.data.SignObject
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class SignaturePresenter : BasePresenterImpl<SignatureView>() {
    override val view: SignatureView = viewState

    var saveListener: ((sign: ArrayList<SignObject>) -> Unit)? = null
    var closeListener: (() -> Unit)? = null
}

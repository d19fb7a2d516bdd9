/*
 * A callback that, when invoked, shows the string resource of the address-list request type as the
 * main loading text of the presenter's view.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType
import kotlin.Unit

internal class SynchronizePresenterNewAddressListLoading(private val presenter: SynchronizePresenterNew) :
    Function0<Unit> {
    override fun invoke() {
        presenter.viewState.showLoadingString(RequestType.ADDRESS_LIST.stringId)
    }
}

/*
 * Ignores the list of integers it receives and returns whatever address list the shared reference
 * holds at call time, which may be null.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class SynchronizePresenterNewAddressListResult(private val list: Ref.ObjectRef<ArrayList<AddressObject>?>) :
    Function1<List<Int>, List<AddressObject>?> {
    override fun invoke(it: List<Int>) = list.element
}

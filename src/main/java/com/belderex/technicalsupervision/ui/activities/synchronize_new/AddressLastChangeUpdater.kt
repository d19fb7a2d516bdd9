/*
 * Function object that sets an address's change date from its work types, moves that date two
 * minutes earlier, saves the address through the presenter's database and returns the same
 * instance.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import java.util.Calendar

class AddressLastChangeUpdater(val address: AddressObject,
                               private val presenter: SynchronizePresenterNew): (List<WorkTypeOnObject>)->AddressObject {

    override fun invoke(listWorkType: List<WorkTypeOnObject>): AddressObject {
        // Undated work types count as 0L. An empty list, or a list of only undated items, leaves
        // the address with a null date, so the two-minute shift is skipped.
        val maxElem = listWorkType.maxByOrNull {
            it.lastChangeDate?.timeInMillis ?: 0L
        }
        address.lastChangeDate = maxElem?.lastChangeDate
        //put date 2 min ago
        address.lastChangeDate?.add(Calendar.MINUTE, -2)
        presenter.database.addressDao().updateAddress(address)
        return address
    }
}

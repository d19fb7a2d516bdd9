package com.belderex.technicalsupervision.di

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase

/**
 * Clears the addresses' sync dates and saves them, so the next synchronization loads them in full
 * again.
 */
internal class AddressFlagMapper(private val databaseDelegate: Lazy<TechnicalSupervisionDatabase>) :
    (List<AddressObject>) -> Boolean {
    override fun invoke(addressList: List<AddressObject>): Boolean {
        addressList.forEach { it.lastSynchronizeDate = null }
        return databaseDelegate.value.addressDao().updateAddressList(ArrayList(addressList))
    }
}

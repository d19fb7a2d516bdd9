package com.belderex.technicalsupervision.di

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Preferences

/**
 * Keeps the addresses assigned to the current user.
 */
internal class AddressListMapper(private val preferencesDelegate: Lazy<Preferences>) :
    (List<AddressObject>) -> List<AddressObject> {
    override fun invoke(addressList: List<AddressObject>): List<AddressObject> {
        val userId = preferencesDelegate.value.currentUser?.id ?: return emptyList()
        return addressList.filter { it.usersid?.contains(userId) == true }
    }
}

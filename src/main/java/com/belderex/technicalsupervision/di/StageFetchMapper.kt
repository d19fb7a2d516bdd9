package com.belderex.technicalsupervision.di

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import io.reactivex.Single

/**
 * Recalculates the stages of every binding of the given addresses.
 */
internal class StageFetchMapper(private val databaseDelegate: Lazy<TechnicalSupervisionDatabase>) :
    (List<AddressObject>) -> Single<List<BindingObjectSystem>> {
    override fun invoke(addressList: List<AddressObject>): Single<List<BindingObjectSystem>> {
        return databaseDelegate.value.sppDao()
            .getBindingsForAllObjectForUser(addressList.map { it.id })
            .flattenAsFlowable(BindingObjectSystemListToIterable)
            .flatMap(BindingObjectSystemToPublisher)
            .toList()
    }
}

/*
 * Sets a flag owned by the caller when none of the given addresses is marked updated. It then
 * returns the photo-check query for those address ids, using a cutoff taken from the current time.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ext.date.year
import io.reactivex.SingleSource
import java.util.Calendar
import kotlin.jvm.internal.Ref

class OldPhotoRemover(private val emptyAddress: Ref.BooleanRef, private val presenter: SynchronizePresenterNew)
    : (List<AddressObject>)->SingleSource<out List<PhotoCheck>> {
    override fun invoke(addresses: List<AddressObject>): SingleSource<out List<PhotoCheck>> {
        // The caller sees this result through the BooleanRef it shares. Both a null and a false
        // isUpdated count as not updated, and an empty list sets the flag to true.
        emptyAddress.element = addresses.none { it.isUpdated == true }
        // photo checks newer than one year ago
        val c = Calendar.getInstance()
        // The year extension moves the cutoff back one calendar year from the current moment.
        c.year -= 1
        return presenter.database.photoCheckDao().getNewPhotoCheck(c, addresses.map { it.id })
    }
}

/*
 * Extracts the photo verification list from a ListTables response, giving an empty list when the
 * section or its data is null.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.ListTables
import com.belderex.technicalsupervision.data.PhotoCheck

internal object PhotoVerificationsToIterable : Function1<ListTables, Iterable<PhotoCheck>> {

	override fun invoke(listTables: ListTables): Iterable<PhotoCheck> {
		return listTables.photoVerificatons?.data ?: ArrayList()
	}
}

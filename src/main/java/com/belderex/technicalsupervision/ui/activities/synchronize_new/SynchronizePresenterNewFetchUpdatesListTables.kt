/*
 * Ignores the photo-check list it receives and returns the tables that the shared reference holds
 * when invoked, which may be null.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.ListTables
import com.belderex.technicalsupervision.data.PhotoCheck
import kotlin.jvm.internal.Ref

/** В результате отдает список таблиц с данными */
internal class SynchronizePresenterNewFetchUpdatesListTables(private val listTables: Ref.ObjectRef<ListTables?>) :
    Function1<List<PhotoCheck>, ListTables?> {
    override fun invoke(it: List<PhotoCheck>) = listTables.element
}

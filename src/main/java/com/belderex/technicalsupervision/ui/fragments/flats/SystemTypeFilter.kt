/*
 * Keeps the system objects whose systemType appears in the id list currently held by the shared
 * ObjectRef, appends them to the presenter's sortedSystemList and returns that same list, so
 * results add up across calls.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.SystemObject
import kotlin.jvm.internal.Ref

private class SystemTypeFilter(private val presenter: FlatsPresenter, val systemList: Ref.ObjectRef<ArrayList<Int>>) :
    (List<SystemObject>) -> ArrayList<SystemObject> {
    override fun invoke(list: List<SystemObject>): ArrayList<SystemObject> {
        presenter.sortedSystemList.addAll(list.filter { systemList.element.contains(it.systemType) })
        return presenter.sortedSystemList
    }
}

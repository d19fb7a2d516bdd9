/*
 * Pairs the fixed binding with the received statuses, copied into a new ArrayList through a typed
 * array, so later edits to that list leave the input alone.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.SystemStatus

internal class SystemStatusPairFunction(
    private val binding: BindingObjectSystem
) : Function1<List<SystemStatus>, Pair<BindingObjectSystem, ArrayList<SystemStatus>>> {
    override fun invoke(it: List<SystemStatus>) = binding to arrayListOf(*it.toTypedArray())
}

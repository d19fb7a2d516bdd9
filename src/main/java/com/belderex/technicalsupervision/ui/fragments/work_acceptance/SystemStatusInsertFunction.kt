package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.SystemStatus

/**
 * Inserts the system status list given at construction through the system status DAO and returns
 * the list of Long values that call yields.
 */
internal class SystemStatusInsertFunction(
    private val presenter: WorkAcceptancePresenter,
    private val statusList: ArrayList<SystemStatus>
) : Function1<ArrayList<SystemStatus>, List<Long>> {
    override fun invoke(it: ArrayList<SystemStatus>): List<Long> {
        return presenter.database.systemStatusDao().insertSystemStatusList(statusList)
    }
}

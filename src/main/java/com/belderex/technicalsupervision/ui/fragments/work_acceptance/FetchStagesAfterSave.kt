/*
 * Ignores the Unit it receives and reloads stages through the presenter, using the fromBack flag
 * fixed at construction.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

private class FetchStagesAfterSave(
    private val presenter: WorkAcceptancePresenter,
    private val fromBack: Boolean
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        presenter.fetchStages(fromBack)
    }
}

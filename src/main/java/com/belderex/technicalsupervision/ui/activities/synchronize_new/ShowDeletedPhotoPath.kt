/*
 * Shows a deleted photo's path as the view's secondary loading text; a null path throws.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

class ShowDeletedPhotoPath(
    private val spn: SynchronizePresenterNew,
    private val path: String?
) : () -> Unit{
    override fun invoke() {
        spn.viewState.showSecondaryLoadingString(path!!)
    }

}

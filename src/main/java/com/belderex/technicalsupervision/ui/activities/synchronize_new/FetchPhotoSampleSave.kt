/*
 * Saves a list of photos through updatePhoto, first copying it into a new ArrayList because the
 * DAO takes that type. It returns the DAO's result.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Photo

internal class FetchPhotoSampleSave(
        private val presenter: SynchronizePresenterNew
) : Function1<List<Photo>, Boolean> {
    override fun invoke(list: List<Photo>): Boolean = presenter.database.appDao().updatePhoto(ArrayList(list))
}

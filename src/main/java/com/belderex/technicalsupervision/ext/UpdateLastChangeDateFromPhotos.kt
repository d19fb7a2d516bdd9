/*
 * Returns the held pair after comparing its work type's last change date with the photo check that
 * has the greatest modified time. The date is written, and the work type is saved through the
 * worktypes DAO, only when the date was null or older. The database delegate is read only on that
 * path, so an empty photo list never touches storage.
 */
package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import kotlin.Lazy
import kotlin.Pair

// Moves the work type's last change date forward to the newest photo check and persists it.
internal class UpdateLastChangeDateFromPhotos(
        private val pair: Pair<Stage, WorkTypeOnObject>,
        private val databaseDelegate: Lazy<TechnicalSupervisionDatabase>) :
        (List<PhotoCheck>) -> Pair<Stage, WorkTypeOnObject> {
    override fun invoke(photos: List<PhotoCheck>) = pair.also {
        val lastPhoto = photos.maxByOrNull { photoCheck -> photoCheck.modified!! }
        when {
            lastPhoto != null -> when {
                // Equal dates count as up to date, so no write happens.
                pair.second?.lastChangeDate != null &&
                        pair.second!!.lastChangeDate!! >= lastPhoto.modified -> Unit
                else -> {
                    pair.second?.lastChangeDate = lastPhoto.modified
                    pair.second?.let {
                        databaseDelegate.value
                                .worktypesDao()
                                .updateWorkTypeOnObject(it)
                    }
                }
            }
        }
    }
}

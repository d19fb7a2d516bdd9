/*
 * Deletes .jpg files in FILE_PATH that no PhotoCheck lists in its fileData, and flags the matching
 * database record first. For each such path it looks up a PhotoCheck by that path. If the check
 * has no verificationResult, it sets deletePhoto on the work type found by objectJobTypeId.
 * Otherwise it sets deletePhoto on the check result found by verificationResult. It then posts the
 * path to the view on the main looper and deletes the file. When the shared emptyAddress flag is
 * set, nothing is done.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ext.runOnMainLooper

import java.io.File

import kotlin.jvm.internal.Ref

class RemoveOldPhotoCheck(
    private val emptyAddress: Ref.BooleanRef,
    private val spn: SynchronizePresenterNew
) : (List<PhotoCheck>) -> Boolean{
    override fun invoke(photoChecks: List<PhotoCheck>): Boolean {
        if (emptyAddress.element) return true
        val dbNames = photoChecks.map { it.fileData }
        val deviceFiles = FILE_PATH.listFiles().map { it.path }
            .filter { it.contains(".jpg") }
        // List minus drops every device path equal to some fileData value, so matching is on the
        // exact full path; e.g. [a.jpg, b.jpg] minus [a.jpg] leaves [b.jpg].
        val difference = deviceFiles - dbNames //найти разницу
        for (path in difference) { //удалить файлы на устройстве которых нет в базе
            val photoCheckDao = spn.database.photoCheckDao()
            photoCheckDao.getPhotoCheckPath(path ?: "")?.let { check ->
                if (check.verificationResult.isNullOrEmpty()) {
                    val worktypesDao = spn.database.worktypesDao()
                    val workType =
                        worktypesDao.getWorkTypesOnObjectForIdNotReactive(check.objectJobTypeId ?: 0)
                    workType?.let {
                        it.deletePhoto = true
                        spn.database.worktypesDao().updateWorkTypeOnObject(
                            it
                        )
                    }
                } else {
                    val checkResultDao = spn.database.checkResultDao()
                    val checkResult =
                        checkResultDao.getCheckResultForPhoto(check.verificationResult ?: "")
                    checkResult?.let {
                        it.deletePhoto = true
                        spn.database.checkResultDao().updateCheckResult(arrayListOf(it))
                    }
                }
            }
            runOnMainLooper(ShowDeletedPhotoPath(spn,path))
            val toDelete = File(path)
            toDelete.delete()
        }
        return true
    }
}

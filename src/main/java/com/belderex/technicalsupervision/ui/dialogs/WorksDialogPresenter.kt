/*
 * Drives a work-status dialog for one bound system. It loads status and failure-cause lists from
 * the database, keeps the user's choices and actual start and finish dates, checks them, and
 * writes them to a SystemStatus record. initView matches the stored status and cause ids against
 * the loaded lists. Saving creates the record if it is missing, updates it, then stamps the
 * last-change time. After that it posts UpdateCompleteEvent, reports success and closes the
 * dialog.
 */
package com.belderex.technicalsupervision.ui.dialogs

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CauseOfFailureObject
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import io.reactivex.Single

import java.util.Calendar

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

@InjectViewState
class WorksDialogPresenter(
    private val bindingObjectSystem: BindingObjectSystem?,
    var systemStatus: SystemStatus?
) : BasePresenterImpl<WorksView>() {
    override val view: WorksView = viewState as WorksView
    val preferences by PreferencesProvider()
    private var statusObjectWorkRecord: StatusObject? = null
    var factualStartWorkRecord: Calendar? = null
    var factualEndWorkRecord: Calendar? = null
    private var causeOfFailureObjectRecord: CauseOfFailureObject? = null
    var editDate: Calendar? = null
    private val database by DatabaseProvider()

    fun initView() {

        // Dates already held are pushed into the record before loading, so the copy-back after
        // loading keeps them instead of restoring the stored dates.
        factualStartWorkRecord?.let {
            systemStatus?.apply {
                factStartDate = it
            }
        }
        factualEndWorkRecord?.let {
            systemStatus?.apply {
                factFinishDate = it
            }
        }
        // Statuses load first, then causes. Each list is matched by id against the record, and the
        // choice stays null when no id matches or there is no record.
        database.appDao().getStatuses().flatMap {
            statusObjectWorkRecord = it.find { statusObject ->
                statusObject.id == systemStatus?.statusId
            }
            database.appDao().getCauseOfFailure()
        }.map {

            causeOfFailureObjectRecord = it.find { failureObject ->
                failureObject.id == systemStatus?.reasonId
            }

        }.await {
            // With no binding object nothing is shown, and the held dates and edit date are left
            // as they were.
            bindingObjectSystem?.let {
                view.bindObjectInfo(it, systemStatus)
                view.showAlreadyAddedInfo(it)
                factualStartWorkRecord = systemStatus?.factStartDate
                factualEndWorkRecord = systemStatus?.factFinishDate
                editDate = systemStatus?.dateEdit
            }
        }
    }

    fun getStatuses() {
        database.appDao().getStatuses().await {
            view.showStatuses(it)
        }
    }

    fun getCauseOfFailure() {
        database.appDao().getCauseOfFailure().await {
            view.showCausesOfFailure(it)
        }
    }

    fun setStatusWorks(it: StatusObject) {
        this.statusObjectWorkRecord = it
    }

    fun setCauseOfFailure(it: CauseOfFailureObject) {
        causeOfFailureObjectRecord = it
    }

    /**
     * When a check fails, nothing is written and the dialog stays open.
     */
    fun saveRecordCurrentState() {
        if (!checkNecessaryParamsNotNull()) return

        // A new record takes the current time in millis as its first value and the current
        // Calendar. Most other fields start null and the last flag starts false.
        if (systemStatus == null) {
            systemStatus = SystemStatus(
                Calendar.getInstance().timeInMillis,
                bindingObjectSystem?.title,
                null,
                null,
                androidId(),
                Calendar.getInstance(),
                null,
                null,
                null,
                null,
                preferences.object_?.id,
                null,
                null,
                preferences.currentSystemObjectId,
                null,
                null,
                false
            )
        }

        // Every choice is copied even when it is null, so an unset status or cause clears those
        // fields on the record.
        systemStatus?.apply {
            factStartDate = factualStartWorkRecord
            factFinishDate = factualEndWorkRecord

            statusId = statusObjectWorkRecord?.id
            statusTitle = statusObjectWorkRecord?.title
            statusColor = statusObjectWorkRecord?.color
            statusDeleted = statusObjectWorkRecord?.statusDeleted

            reasonTitle = causeOfFailureObjectRecord?.title
            reasonDeleted = causeOfFailureObjectRecord?.reasonDeleted
            reasonId = causeOfFailureObjectRecord?.id

            systemObjId = bindingObjectSystem?.id
            fillFileds(bindingObjectSystem?.percent)

            updateBindingObjectSystem(this)
        }
    }

    private fun updateBindingObjectSystem(systemStatus: SystemStatus) {
        // This time is taken before the update runs and becomes the recorded last change.
        val time = Calendar.getInstance()
        Single.just(systemStatus).map {
            database.systemStatusDao().updateSystemStatus(it)
        }.await {
            updateLastChange(time)
        }
    }

    fun updateLastChange(time: Calendar) {
        Single.just(0).map {
            // The text is the formatted time, " / " and the user's title. With no current user it
            // ends in " / ".
            preferences.lastChanges = time.timeInMillis.longToDate() + " / " +
                    (preferences.currentUser?.title ?: "")
            // The address gets a fresh Calendar, not the time passed in, so the two stamps can
            // differ slightly.
            val address = preferences.object_?.apply {
                lastChangeDate = Calendar.getInstance()
            }
            preferences.object_ = address

            // With no stored object the preference is set to null and no address update runs.
            address?.let {
                database.addressDao().updateAddress(it)
            }
        }.await {
            // These run only in the completion callback, after the database writes above have
            // finished.
            EventBus.getDefault().post(UpdateCompleteEvent())
            view.saveRecorSuccess()
            view.closeDialog()
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing just one message. Null choices
     * pass every check.
     */
    private fun checkNecessaryParamsNotNull(): Boolean {

        // status 6 is only allowed once the work is 100% complete
        bindingObjectSystem?.percent?.let {
            // A missing status id counts as 0, so it never matches 6. For example, percent 80 with
            // status 6 fails, percent 100 passes, and a null percent skips this check.
            if (it < 100 && (statusObjectWorkRecord?.id ?: 0) == 6) {
                view.showMessage(R.string.error_status_percent_less_100)
                return false
            }
        }

        statusObjectWorkRecord?.let {
            // A flag of 1 marks the entry as deleted, and the message names its title.
            if (it.statusDeleted == 1) {
                view.showMessage(context.getString(R.string.deleted_status, it.title))
                return false
            }
        }

        causeOfFailureObjectRecord?.let {
            if (it.reasonDeleted == 1) {
                view.showMessage(context.getString(R.string.deleted_reason, it.title))
                return false
            }
        }

        return true
    }

}

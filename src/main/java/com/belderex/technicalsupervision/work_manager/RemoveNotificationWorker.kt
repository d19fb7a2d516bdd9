/*
 * Marks one notification as shown in the database as background work. The notification arrives as
 * JSON under the "notification" input key and is parsed with the Gson mapper. It is flagged shown
 * and written back only if a stored row has its id, after which a NewNotification event is posted
 * on the EventBus.
 */
package com.belderex.technicalsupervision.work_manager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class RemoveNotificationWorker(appContext: Context, workerParams : WorkerParameters) : Worker(appContext, workerParams) {

    val mapper: Gson by ObjectMapperProvider()

    val database: TechnicalSupervisionDatabase by DatabaseProvider()

    override fun doWork(): Result {
        val notificationString = inputData.getString("notification")
        val notification = mapper.fromJson(notificationString, Notification::class.java)
        // The flag is set before the lookup, so the object that updateNotification writes already
        // carries it.
        notification.isShow = true

        val single = database.appDao().getAllNotification(notification.id)
            .map {
            // An empty result means no stored row has this id, so nothing is updated and no event
            // is posted, yet the work still succeeds.
            if (it.isNotEmpty()) {
                database.appDao().updateNotification(notification)
                EventBus.getDefault().post(NewNotification())
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The update is waited for, so success is returned only after it finishes and a failed
        // lookup or update asks WorkManager to retry.
        return if (single.ignoreElement().blockingGet() != null) Result.retry() else Result.success()
    }

}

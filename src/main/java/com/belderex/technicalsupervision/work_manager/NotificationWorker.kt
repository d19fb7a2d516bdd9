/*
 * Syncs notifications with the server in one blocking RxJava chain inside doWork. The chain loads
 * stored notifications and fetches those created since the saved date. It removes stored entries
 * that incoming ones supersede and saves the new batch. It then alerts the user, schedules delayed
 * removal work and purges old messages. The three list fields carry data between the chain's steps
 * and are cleared at the start of each run.
 */
package com.belderex.technicalsupervision.work_manager

import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.api.ApiClientNew
import com.belderex.technicalsupervision.data.NOTIFICATION_TYPE
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.di.apiclient.ApiClientProvider
import com.belderex.technicalsupervision.di.apiclient.NewApiClientProvider
import com.belderex.technicalsupervision.ext.date.dayOfYear
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ui.fragments.tasks_list.TasksPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

class NotificationWorker constructor(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    val presenter = TasksPresenter()
    val apiClient: ApiClient by ApiClientProvider()
    val newApi: ApiClientNew by NewApiClientProvider()
    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    val preferences: Preferences by PreferencesProvider()
    val mapper: Gson by ObjectMapperProvider()

    /**
     * Snapshot of the database's notifications, filled by the first step and read when matching
     * incoming ones.
     */
    var localNotifications: ArrayList<Notification>? = ArrayList()
    var newNotifications: ArrayList<Notification>? = ArrayList()
    var deletedIDs: ArrayList<Int>? = ArrayList()

    var contentSize = 0f

    /**
     * The chain runs on an io thread and the worker waits for it, so the result reflects whether
     * the fetch succeeded and a failed run is retried.
     */
    override fun doWork(): Result {
        // Cleared first so a rerun on the same instance does not carry over entries from an
        // earlier run.
        localNotifications?.clear()
        newNotifications?.clear()
        deletedIDs?.clear()

        // With no saved date the request starts from the current moment.
        val notificationDate = preferences.notificationDate ?: Calendar.getInstance()
        val failure = database.appDao().getAllNotification()
            .map {
                localNotifications?.addAll(it)
                it
            }.flatMap {
                // A missing current user throws here, and like any network error this ends the
                // chain with a failure that makes doWork retry.
                newApi.getNotification(preferences.currentUser!!.id, notificationDate)
            }.map {
                // Next request starts one second after the newest received notification
                val maxDate = it.data?.maxByOrNull { it.created!! }?.created
                if (maxDate == null) {
                    preferences.notificationDate = notificationDate
                } else {
                    // Example: if the newest item was created at 12:00:00.000, the next run asks
                    // from 12:00:01.000.
                    maxDate.timeInMillis += 1000
                    preferences.notificationDate = maxDate
                }

                it.data?.forEach {
                    // Normalising null and empty subject lists to the same empty string lets the
                    // equality checks below treat them alike.
                    if (it.subjectIds.isNullOrEmpty()){
                        it.subjectIds = ""
                    }
                }

                // Walking backwards keeps the last occurrence of each non-message type and subject
                // pair. For incoming [A1, B, A2], where A1 and A2 share type and subjects, the
                // result is [A2, B].
                for (i in it.data!!.size - 1 downTo 0) {
                    val notification = it.data!![i]

                    // Only the last matching stored entry is marked per incoming item. Messages
                    // never match, so stored messages are not replaced.
                    val filterNotification = localNotifications?.lastOrNull { current ->
                        current.notificationTypeId == notification.notificationTypeId &&
                                current.subjectIds == notification.subjectIds
                        && notification.notificationTypeId != NOTIFICATION_TYPE.MESSAGE.id

                    }

                    if (filterNotification != null) {
                        deletedIDs?.add(filterNotification.id)
                    }

                    val exist = newNotifications?.firstOrNull { current ->
                        current.notificationTypeId == notification.notificationTypeId &&
                                current.subjectIds == notification.subjectIds
                        && notification.notificationTypeId != NOTIFICATION_TYPE.MESSAGE.id
                    }

                    if (exist != null) {
                        continue
                    }
                    newNotifications?.add(notification)
                }

                // Several incoming items can match the same stored entry, so duplicate IDs are
                // dropped before the delete.
                deletedIDs = deletedIDs?.distinct()?.toCollection(ArrayList())

                deletedIDs?.let { database.appDao().deleteNotification(it) }

                // The whole deduplicated batch goes to the DAO after the superseded rows are
                // deleted.
                database.appDao().updateNotification(newNotifications)

                if (!newNotifications.isNullOrEmpty()){
                    // A null audio manager or an unlisted ringer mode falls through the when, so
                    // no alert is given.
                    val am = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                    when (am?.ringerMode) {
                        AudioManager.RINGER_MODE_SILENT -> { }
                        AudioManager.RINGER_MODE_VIBRATE -> {
                            runVibro()
                        }
                        AudioManager.RINGER_MODE_NORMAL -> {
                            playSoundNotification()
                            runVibro()
                        }
                    }
                }

                // Non-message notifications are scheduled for removal after a delay
                newNotifications?.filter { notification -> notification.notificationTypeId != NOTIFICATION_TYPE.MESSAGE.id }?.forEach { notification ->
                    val builder = Data.Builder()

                    // The notification travels to the removal worker as a JSON string in its input
                    // data.
                    builder.putString("notification", mapper.toJson(notification))

                    // Each non-message notification gets its own one-off removal request that runs
                    // three minutes later.
                    val attendWork = OneTimeWorkRequest.Builder(RemoveNotificationWorker::class.java)
                        .setInputData(
                            builder.build()
                        ).setInitialDelay(3, TimeUnit.MINUTES)
                        .build()

                    WorkManager.getInstance(applicationContext).enqueue(attendWork)

                }
            }
            .map {
                // The cutoff is five days before now by day of year, and messages older than it
                // are deleted.
                val c = Calendar.getInstance()
                c.dayOfYear = c.dayOfYear - 5
                database.appDao().deleteOldNotificationMessage(c)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Runs on the main thread after the whole chain has succeeded, so listeners can
                // reload.
                EventBus.getDefault().post(NewNotification())
            }
            .ignoreElement()
            .blockingGet()
        // blockingGet returns the chain's error or null, so any failure in any step requests a
        // retry.
        return if (failure != null) Result.retry() else Result.success()
    }

    /**
     * Plays the default notification ringtone. Any exception is shown as a long toast through the
     * main looper, because this runs on the io thread.
     */
    fun playSoundNotification() {
        try {
            val notification =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val r = RingtoneManager.getRingtone(applicationContext, notification)
            r.play()
        } catch (e: Exception) {
            runOnMainLooper {
                Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_LONG).show()
            }

            e.printStackTrace()
        }

    }

    /**
     * Vibrates once for 500 ms, using the VibrationEffect API from SDK 26 and the older
     * millisecond overload below it. A missing vibrator service is ignored.
     */
    fun runVibro() {
        val v =
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= 26) {
            v?.vibrate(
                VibrationEffect.createOneShot(
                    500,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            v?.vibrate(500)
        }
    }

}

/*
 * Application class that sets up the shared context and preferences providers and keeps the
 * location service and the periodic upload job in step with the stored user. onCreate tries to
 * start LocationService once. onEnterForeground runs on every process ON_START. It retries that
 * start, schedules uploads for a logged-in user, then asks AuthCheckUseCase on the main thread
 * whether to cancel uploads and return to LoginActivity.
 */
package com.belderex.technicalsupervision

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.belderex.technicalsupervision.data.LocalStorage
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.isServiceRunning
import com.belderex.technicalsupervision.service.LocationService
import com.belderex.technicalsupervision.ui.activities.login.LoginActivity
import com.belderex.technicalsupervision.ui.activities.login.use_case.AuthCheckUseCase
import com.belderex.technicalsupervision.work_manager.UploadWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TechnicalSupervisionApp : MultiDexApplication(), LifecycleObserver {

    /**
     * Both providers get lambdas rather than values, because applicationContext is not yet usable
     * while the constructor runs and may only be read once the lambdas are called.
     */
    init {
        ContextProvider.inject { applicationContext }
        PreferencesProvider.inject { LocalStorage(applicationContext) }
    }

    override fun onCreate() {
        super.onCreate()

        // Registering here makes the process lifecycle call onEnterForeground each time the app's
        // first activity starts.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val localStorage = PreferencesProvider.invoke()
        val user = localStorage.value.currentUser
        // Needs both a stored user and no running LocationService, so a second start request is
        // never sent while one is alive.
        if (user != null && !isServiceRunning(LocationService::class.java)){
            // From API 26 a service started outside the foreground has to go through
            // startForegroundService, which can still be refused with IllegalStateException.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                try {
                    applicationContext.startForegroundService(Intent(applicationContext, LocationService::class.java))
                } catch (e: IllegalStateException) {
                    // Not allowed while the app is in the background; onEnterForeground starts it.
                }
            } else {
                applicationContext.startService(Intent(applicationContext, LocationService::class.java))
            }
        }
    }

    /**
     * ON_START comes from ProcessLifecycleOwner, so it fires once per trip to the foreground, not
     * once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        val localStorage = PreferencesProvider.invoke()
        val user = localStorage.value
        if (user.currentUser != null && !isServiceRunning(LocationService::class.java)) {
            applicationContext.startService(Intent(applicationContext, LocationService::class.java))
        }
        // The upload job is scheduled only when isLogin is true; having a currentUser is not
        // enough.
        if (user.isLogin){
            // A 3-hour period plus a 3-hour initial delay means the first run comes about 3 hours
            // after enqueueing, and only with a network connection.
            val uploadWorkRequest = PeriodicWorkRequestBuilder<UploadWorker>(3, TimeUnit.HOURS)
                .setInitialDelay(3, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("upload_task")
                .build()

            // KEEP leaves an already-scheduled "upload_task" untouched, so returning to the
            // foreground every few minutes does not restart the 3-hour countdown.
            WorkManager.getInstance(applicationContext)
                .enqueueUniquePeriodicWork("upload_task",
                    ExistingPeriodicWorkPolicy.KEEP, uploadWorkRequest)
        }

        // The auth check and startActivity both run in a coroutine on the main thread, outside any
        // activity's scope.
        GlobalScope.launch(Dispatchers.Main) {
            if (AuthCheckUseCase.shouldShowLoginActivity()) {
                // Uploads are cancelled before the login screen opens, so the job does not run for
                // a session that must sign in again.
                stopUploadWorker()
                val intent = Intent(applicationContext, LoginActivity::class.java).apply {
                    // NEW_TASK is required when starting an activity from the application context,
                    // and CLEAR_TASK removes the existing back stack so Back cannot return to the
                    // old screens.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                startActivity(intent)
            }
        }
    }

    /**
     * Cancels by the same unique name that onEnterForeground enqueues under, so the two names must
     * stay identical.
     */
    private fun stopUploadWorker() {
        WorkManager.getInstance(applicationContext).apply {
            cancelUniqueWork("upload_task")
        }
    }
}

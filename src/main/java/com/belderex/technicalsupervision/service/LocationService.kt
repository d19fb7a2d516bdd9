package com.belderex.technicalsupervision.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.belderex.technicalsupervision.LocationManager
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.checkWorkTime
import com.belderex.technicalsupervision.receiver.LocationReceiver
import com.belderex.technicalsupervision.receiver.LocationServicePresenter
import com.belderex.technicalsupervision.receiver.LocationServiceView
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Foreground service that keeps the latest location in preferences during work time and schedules
 * a repeating broadcast to LocationReceiver.
 */
class LocationService : Service(), LocationServiceView {

    val preferences: Preferences by PreferencesProvider()
    var timerTask: TimerTask? = null
    var timer: Timer? = null
    var manager: LocationManager? = null
    val presenter: LocationServicePresenter = LocationServicePresenter()

    override fun onBind(intent: Intent): IBinder? {

        TODO("Return the communication channel to the service.")
    }


    /**
     * START_STICKY lets the system recreate the service after it is killed, in which case intent
     * is null. Each startLocationUpdate call builds a new LocationManager and replaces the manager
     * reference.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        startLocationUpdate()
        // On Android O and later a service started with startForegroundService must call
        // startForeground shortly afterwards, or the system stops the app.
        startForeground()
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        startLocationUpdate()
        startAlarm()

    }

    private fun startForeground() {
        // Channels exist only from Android O. Below that the builder ignores the channel id, so an
        // empty one is enough.
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel()
            } else {
                // If earlier version channel ID is not used
                ""
            }

        val notificationBuilder = NotificationCompat.Builder(this, channelId )
        val notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // startForeground requires a non-zero notification id.
        startForeground(101, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String{
        val channelId = "my_service"
        val channelName = "My Background Service"
        val chan = NotificationChannel(channelId,
            channelName, NotificationManager.IMPORTANCE_HIGH)
        chan.lightColor = Color.BLUE
        // This overrides the IMPORTANCE_HIGH passed to the constructor, so the channel is
        // registered with IMPORTANCE_NONE.
        chan.importance = NotificationManager.IMPORTANCE_NONE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.createNotificationChannel(chan)
        return channelId
    }

    override fun onDestroy() {
        // Stop updates before the service goes away so the location callback cannot keep writing
        // preferences.
        manager?.stopLocationUpdates()
        cancelAlarm()
        super.onDestroy()
    }

    override fun updateAddress() {

    }


    override fun sendSuccess() {

    }

    override fun runOnUiThread(action: Runnable) {

    }

    override fun closeKeyboard() {

    }

    override fun showProgressIndicator() {

    }

    override fun hideProgressIndicator() {

    }

    override fun showError(errorText: String?, errorUrl: String?) {

    }

    override fun showErrorInt(@StringRes stringId: Int, errorUrl: String?) {

    }

    override fun showMessage(text: String?) {

    }

    override fun showMessage(@StringRes textId: Int) {

    }

    override fun onBackButtonClicked() {

    }

    fun startLocationUpdate() {
        val context by ContextProvider()

        // Fixes outside work time are dropped, so the stored location stays at the last in-hours
        // value.
        manager = LocationManager(context) { droneLocation ->
            if (checkWorkTime()) {

                preferences.locationLat = droneLocation.latitude
                preferences.locationLong = droneLocation.longitude
                // Milliseconds since the epoch at the moment the callback ran, not the time of the
                // fix.
                preferences.locationDate = Calendar.getInstance().timeInMillis
            }
        }
        manager?.startLocationUpdatesInternal()

    }

    fun cancelAlarm() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, LocationReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0)
        alarmManager.cancel(pendingIntent)
    }

    private fun startAlarm() {
        val c = Calendar.getInstance()
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(this, LocationReceiver::class.java)
        intent.action = "SEND_LOCATION"
        val pendingIntent: PendingIntent
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0)
        // The first broadcast fires now, then repeats every 1000 * 60 * 10 = 600000 ms (10
        // minutes). Since API 19 setRepeating is inexact, so delivery can drift.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, c.timeInMillis,
            (1000 * 60 * 10).toLong(), pendingIntent
        )
    }

}

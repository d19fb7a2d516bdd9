package com.belderex.technicalsupervision.ext

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.ui.activities.login.LoginActivity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

fun Context.isPermissionGranted(vararg permissions: String): Boolean {
    val notGranted =
        permissions.filter { permission -> ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED }
    return notGranted.isEmpty()
}

fun Context.isCameraPermissionGranted() = isPermissionGranted(Manifest.permission.CAMERA)

fun Context.getColorCompat(colorResId: Int) = ContextCompat.getColor(this, colorResId)

fun Context.getDrawableCompat(drawableId: Int): Drawable = ContextCompat.getDrawable(this, drawableId)!!


/**
 * Получить строковый ресурс по ключу
 */
fun Context.getString(key: String): String {
    val id = resources.getIdentifier(key, "string", this.packageName)
    return if (id != 0) getString(id) else ""
}

/**
 * Получить форматную строку по ключу
 */
fun Context.getString(key: String, vararg args: Any): String {
    val id = resources.getIdentifier(key, "string", this.packageName)
    return if (id != 0) getString(id, *args) else ""
}

fun Context.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(this)
}


fun Context.useStyledAttributes(attrs: AttributeSet, styleableRes: IntArray, action: TypedArray.() -> Unit) {
    val typedArray = this.obtainStyledAttributes(attrs, styleableRes)
    action.invoke(typedArray)
    typedArray.recycle()
}

fun Context.getDisplayMetrics(): DisplayMetrics = DisplayMetrics().also {
    getWindowManager().run { defaultDisplay.getMetrics(it) }
}

fun Context.getScreenWidthPx() = getDisplayMetrics().widthPixels

fun Context.getScreenHeightPx() = getDisplayMetrics().heightPixels

fun Context.getNotificationManager() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun Context.getWindowManager() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun intentActionInstallApk(filename: String) {
    var session: PackageInstaller.Session? = null
    try {
        val packageInstaller: PackageInstaller = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        val sessionId = packageInstaller.createSession(params)
        session = packageInstaller.openSession(sessionId)
        addApkToInstallSession(context, filename, session)
        // Create an install status receiver.
        val intent = Intent(context, LoginActivity::class.java).also {
            it.action = "action.install"
        }
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
        val statusReceiver: IntentSender = pendingIntent.intentSender

        // Commit the session (this actually installs it.)
        session.commit(statusReceiver)
    } catch (e: IOException) {
        throw RuntimeException("Couldn't install package", e)
    } catch (e: RuntimeException) {
        if (session != null) {
            session.abandon()
        }
        throw e
    }
}

private fun addApkToInstallSession(context: Context, filename: String, session: PackageInstaller.Session) {
    try {
        // It's recommended to pass the file size to openWrite(). Otherwise installation may fail
        // if the disk is almost full.
        val packageInSession: OutputStream = session.openWrite("package", 0, -1)

        val fileUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".dkr.provider", File(filename))
        val input: InputStream? = context.contentResolver.openInputStream(fileUri)
        input?.run {
            val buffer = ByteArray(16384)
            var n: Int
            while (input.read(buffer).also { n = it } >= 0) {
                packageInSession.write(buffer, 0, n)
            }
            packageInSession.close()
            input.close()
        } ?: throw IOException("addApkToInstallSession")

    } catch (e: Exception) {
        // Errors while copying the package are ignored
    }
}

fun isServiceRunning(serviceClass: Class<*>): Boolean {
    val context by ContextProvider()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name.equals(service.service.className)) {
            return true
        }
    }
    return false
}

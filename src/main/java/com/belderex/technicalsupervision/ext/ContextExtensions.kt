/*
 * Helpers over Android Context for permission checks, resource lookup by name, display sizes,
 * notifications, and opening or installing files through intents. Top-level functions without a
 * receiver use the imported context instead. Every file handed to another app goes through the
 * FileProvider authority APPLICATION_ID + ".dkr.provider" with a read grant. An APK install
 * creates a PackageInstaller session, copies the file into it, then commits, and reports the
 * outcome by starting LoginActivity.
 */
package com.belderex.technicalsupervision.ext

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.login.LoginActivity
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Returns true only if every permission is granted. With no arguments the filtered list is empty,
 * so the result is true.
 */
fun Context.isPermissionGranted(vararg permissions: String): Boolean {
    val notGranted =
        permissions.filter { permission -> ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED }
    return notGranted.isEmpty()
}

fun Context.isCameraPermissionGranted() = isPermissionGranted(Manifest.permission.CAMERA)

fun Context.getColorCompat(colorResId: Int) = ContextCompat.getColor(this, colorResId)

/**
 * The !! throws NullPointerException if the id resolves to no drawable.
 */
fun Context.getDrawableCompat(drawableId: Int): Drawable = ContextCompat.getDrawable(this, drawableId)!!


/**
 * Получить строковый ресурс по ключу
 */
fun Context.getString(key: String): String {
    // getIdentifier returns 0 when no string resource has this name. The function then returns ""
    // instead of throwing.
    val id = resources.getIdentifier(key, "string", this.packageName)
    return if (id != 0) getString(id) else ""
}

/**
 * Получить форматную строку по ключу
 */
fun Context.getString(key: String, vararg args: Any): String {
    val id = resources.getIdentifier(key, "string", this.packageName)
    // The args are passed to the format call only when the name resolves. A missing key gives ""
    // whatever args are passed.
    return if (id != 0) getString(id, *args) else ""
}

fun Context.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(this)
}


/**
 * The TypedArray is recycled as soon as action returns, so action must not keep a reference to it.
 */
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

/**
 * Converts using the display density. For example, 16 dp at density 2.0 gives 32 px.
 */
fun Context.dpToPixels(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

private const val NOTIFICATION_CHANNEL_ID = "technical_supervision"

/**
 * Builds a notification with the app's name as title on the app's channel, creating the channel
 * if needed. With requestPermission an activity also asks for POST_NOTIFICATIONS (Android 13+).
 */
fun Context.createNotification(text: String, requestPermission: Boolean): Notification {
    // Only an Activity on API 33+ can ask. The request returns at once and the answer arrives
    // later, so the notification is built whatever the user decides.
    if (requestPermission && this is Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
    }
    // The app label is both the channel name and the notification title.
    val title = applicationInfo.loadLabel(packageManager)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // This call is repeated on every notification. Creating a channel whose id already exists
        // keeps the user's settings for it.
        getNotificationManager().createNotificationChannel(
            NotificationChannel(NOTIFICATION_CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT))
    }
    return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(title)
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setAutoCancel(true)
        .build()
}

/**
 * getUriForFile throws IllegalArgumentException unless the file lies under a path configured for
 * this authority.
 */
private fun Context.fileUri(file: File): Uri =
    FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".dkr.provider", file)

/**
 * Offers the file to a mail app as an attachment.
 */
fun Context.sendFileViaMail(file: File, subject: String?) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        // "message/rfc822" limits the chooser to mail apps. The read grant lets the chosen app
        // open the content URI.
        type = "message/rfc822"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_STREAM, fileUri(file))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(intent, subject))
}

/**
 * Opens the file in an outside app; the chooser says so when none can show it.
 */
private fun openFile(file: File, mimeType: String) {
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(context.fileUri(file), mimeType)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The receiver here is the imported context, not an Activity, and starting an activity from a
    // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
    context.startActivity(Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun openVideoFile(path: String?) {
    // A null path does nothing.
    path?.let { openFile(File(it), "video/*") }
}

fun openXLS(smeta: Smeta) {
    val file = File(smeta.fullUrl)
    // The extension is lowercased before the lookup, so "a.XLS" is looked up as "xls". Unknown
    // extensions fall back to application/vnd.ms-excel.
    openFile(file, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/vnd.ms-excel")
}

/**
 * Starts the installed app; when it is missing, a warning dialog says so if fm is given.
 */
fun startNewApp(packageName: String, fm: FragmentManager?) {
    val intent = context.packageManager.getLaunchIntentForPackage(packageName)
    if (intent != null) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } else if (fm != null) {
        WarningDialog.createWarningDialog("", "Приложение $packageName не установлено", false, context.getString(R.string.ok))
            .show(fm, WarningDialog::class.java.name)
    }
}

/**
 * Clears the stored login, password, user and token, and opens the login screen in a new task.
 */
fun logout() {
    // Preferences is obtained through a local delegated property on each call.
    val preferences: Preferences by PreferencesProvider()
    preferences.login = null
    preferences.password = null
    preferences.currentUser = null
    preferences.token = null
    // NEW_TASK with CLEAR_TASK removes the existing task, so Back cannot return to screens of the
    // signed-out user.
    context.startActivity(Intent(context, LoginActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

/**
 * Installs the APK at filename through a PackageInstaller session. The bytes must be fully written
 * and their stream closed before commit.
 */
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
            // The installer reports the result by firing this PendingIntent, which starts
            // LoginActivity with this action.
            it.action = "action.install"
        }
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
        val statusReceiver: IntentSender = pendingIntent.intentSender

        // Commit the session (this actually installs it.)
        session.commit(statusReceiver)
    } catch (e: IOException) {
        // The session is abandoned before rethrowing. IOException is wrapped in a
        // RuntimeException, so callers see only unchecked exceptions.
        session?.abandon()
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

        // The file is read through the same FileProvider URI, so filename must lie under the
        // provider's paths.
        val fileUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".dkr.provider", File(filename))
        val input: InputStream? = context.contentResolver.openInputStream(fileUri)
        // If the resolver returns no stream, an IOException is thrown. intentActionInstallApk then
        // abandons the session and wraps it.
        input?.run {
            val buffer = ByteArray(16384)
            var n: Int
            // read returns -1 at end of stream. A 40000-byte file is copied as 16384, 16384 and
            // 7232 bytes.
            while (input.read(buffer).also { n = it } >= 0) {
                packageInSession.write(buffer, 0, n)
            }
            // All session streams must be closed before the session can be committed.
            packageInSession.close()
            input.close()
        } ?: throw IOException("addApkToInstallSession")

    } catch (e: Exception) {
        // Errors while copying the package are passed to the caller
        throw e
    }
}

fun isServiceRunning(serviceClass: Class<*>): Boolean {
    // The Context comes from ContextProvider, not from the imported context.
    val context by ContextProvider()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A service matches when its class name equals serviceClass.name. On Android 8 and later
    // getRunningServices reports only the caller's own services.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name.equals(service.service.className)) {
            return true
        }
    }
    return false
}

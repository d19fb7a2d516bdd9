package com.belderex.technicalsupervision

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.belderex.technicalsupervision.ui.dialogs.rskrstatus.RskrDialog
import com.belderex.technicalsupervision.ui.widgets.InputField
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.provider.Settings
import stubserver.BackendStub
import stubserver.QlikStub
import java.io.File
import java.time.Duration

/**
 * What the tests share: the backend stand-in and the report server's ticket stand-in on free
 * loopback ports (the app reads their addresses from BuildConfig's system properties), the app started as a launcher would, and a look at a screen.
 */
object AppRun {

    val backend: BackendStub by lazy {
        BackendStub.start("stubs/server/seed.json", 0).also {
            System.setProperty("API_BASE_URL", it.baseUrl())
            val qlik = QlikStub.start(it, "stubs/server/qlik-server.p12", "stand-in", 0)
            System.setProperty("QLIK_API_BASE_URL", qlik.baseUrl() + "qps/")
            System.setProperty("QLIK_HUB_URL", qlik.baseUrl())
        }
    }

    /** The MAIN/LAUNCHER activity that the manifest names, started with the launcher's intent. */
    fun launch(): Activity {
        backend
        val context = RuntimeEnvironment.getApplication()
        // the device's id, which a phone always has
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        startProviders()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return start(intent)
    }

    /** The activity on screen. */
    private var current: ActivityController<out Activity>? = null

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { current = it }.setup().get()
    }

    /**
     * What Android does when the process starts and Robolectric doesn't: each content provider the
     * manifest declares is created (androidx.startup's InitializationProvider starts WorkManager and
     * ProcessLifecycleOwner). What an earlier test's application started is dropped first.
     */
    private fun startProviders() {
        current = null
        listOf(WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance",
            AppInitializer::class.java to "sInstance").forEach { (type, field) ->
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // the process lifecycle is a static too: a new process has no started activity, and only this
        // application observes it (its onCreate registered before this runs)
        val process = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("mRegistry").set(process, LifecycleRegistry(process).apply {
            (RuntimeEnvironment.getApplication() as? LifecycleObserver)?.let { addObserver(it) }
        })
        field("mStartedCounter").setInt(process, 0)
        field("mResumedCounter").setInt(process, 0)
        field("mPauseSent").setBoolean(process, true)
        field("mStopSent").setBoolean(process, true)
        val context = RuntimeEnvironment.getApplication()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        context.packageManager.getPackageInfo(context.packageName, flags).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * Starts the activity that [from] asked for, with that very intent, as Android would: the one on
     * screen is paused and stopped first. Null when nothing was asked for within 15 s.
     */
    fun next(from: Activity): Activity? {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        intent ?: return null
        current?.run { pause().stop(); if (get().isFinishing) destroy() }
        return start(intent!!)
    }

    /**
     * The user leaves the app (Home) and comes back to the screen: every activity stops, the
     * process goes to the background (ProcessLifecycleOwner waits 700 ms) and to the foreground again.
     */
    fun leaveAndReturn() {
        current!!.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        current!!.restart().resume()
        idle()
    }

    /** Types the login and presses Enter on the launcher's login screen; the user allows what Enter asks for. */
    fun enter(name: String, password: String): Activity {
        val activity = launch()
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
        activity.findViewById<InputField>(R.id.etName).text = name
        activity.findViewById<InputField>(R.id.etPassword).text = password
        activity.findViewById<Button>(R.id.btnEnterInSystem).performClick()
        idle()
        return activity
    }

    /**
     * The path each job starts on, as a user goes it: the launcher, the seed's engineer logs in, the
     * RSKR review is saved, the sync runs and its OK opens the address list, which is returned.
     */
    fun loginAndSync(): Activity {
        val rskr = next(enter("engineer", "secret"))!!
        val sync = next(saveReview(rskr))!!
        return next(finishSync(sync))!!
    }

    /** Saves the RSKR review that [rskr] shows once its list has loaded; with nothing to review it goes on alone. */
    fun saveReview(rskr: Activity): Activity {
        var save: Button? = null
        waitFor {
            val dialog = (rskr as AppCompatActivity).supportFragmentManager.findFragmentByTag(RskrDialog::class.java.name) as DialogFragment?
            save = dialog?.dialog?.findViewById<Button>(R.id.btnSave)?.takeIf { it.isEnabled }
            save != null || shadowOf(rskr).peekNextStartedActivity() != null
        }
        save?.performClick()
        idle()
        return rskr
    }

    /** Waits for the sync screen to finish and presses its OK. */
    fun finishSync(sync: Activity): Activity {
        val ok = sync.findViewById<TextView>(R.id.okTextView)
        waitFor(60_000) { ok.isShown }
        ok.performClick()
        idle()
        return sync
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's background work and the main looper run until done() holds, 15 s unless told. */
    fun waitFor(millis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Draws the activity's window into target/screens/<name>.png and returns the texts shown. */
    fun look(activity: Activity, name: String): List<String> {
        idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts(root)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }, view.hint?.toString()?.takeIf { view.text.isNullOrBlank() && it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

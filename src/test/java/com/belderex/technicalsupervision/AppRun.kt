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
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.ui.widgets.InputField
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.provider.Settings
import stubserver.BackendStub
import java.io.File

/**
 * What the tests share: the backend stand-in on a free loopback port (the app reads its address
 * from BuildConfig's system property), the app started as a launcher would, and a look at a screen.
 */
object AppRun {

    val backend: BackendStub by lazy {
        BackendStub.start("stubs/server/seed.json", 0).also {
            System.setProperty("API_BASE_URL", it.baseUrl())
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

    /** The activities started, the one on screen last. */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val current get() = stack.lastOrNull()

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { stack.add(it) }.setup().get()
    }

    /**
     * What Android does when the process starts and Robolectric doesn't: each content provider the
     * manifest declares is created (androidx.startup's InitializationProvider starts WorkManager and
     * ProcessLifecycleOwner). What an earlier test's application started is dropped first.
     */
    private fun startProviders() {
        stack.clear()
        listOf(WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance",
            AppInitializer::class.java to "sInstance").forEach { (type, field) ->
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // the database, which a new process opens afresh from the new application's files
        val open = DatabaseProvider::class.java.getDeclaredMethod("initInstance").apply { isAccessible = true }
        IndependentProvider::class.java.getDeclaredField("lazyInstance").apply { isAccessible = true }
            .set(DatabaseProvider, lazy { open.invoke(DatabaseProvider) })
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
        current?.run { pause().stop(); if (get().isFinishing) stack.remove(destroy()) }
        return start(intent!!)
    }

    /**
     * Once [from] has finished (its Back, or a save that closes it), it is destroyed and the
     * activity below it comes back, as Android does; that one is returned.
     */
    fun back(from: Activity): Activity {
        waitFor { from.isFinishing }
        stack.removeAt(stack.indexOfLast { it.get() === from }).pause().stop().destroy()
        return current!!.restart().resume().get()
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
    fun look(activity: Activity, name: String): List<String> = look(activity.window.decorView, name)

    /** Draws a window's root view (an activity's or a dialog's) into target/screens/<name>.png and returns the texts shown. */
    fun look(root: View, name: String): List<String> {
        idle()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts(root)
    }

    /** The texts shown in [view] and below it, hints of empty fields included. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }, view.hint?.toString()?.takeIf { view.text.isNullOrBlank() && it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

package com.belderex.technicalsupervision

import android.Manifest
import android.app.Activity
import android.app.Application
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
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.activities.AddressesActivity
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.dialogs.rskrstatus.RskrDialog
import com.belderex.technicalsupervision.ui.widgets.InputField
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.mlkit.common.sdkinternal.MlKitContext
import androidx.startup.AppInitializer
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.impl.WorkManagerImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.provider.Settings
import stubcamera.CameraStandIn
import stubserver.BackendStub
import stubserver.QlikStub
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

/**
 * What the tests share: the backend stand-in and the report server's ticket stand-in on free
 * loopback ports (the app reads their addresses from BuildConfig's system properties), the app started as a launcher would, and a look at a screen.
 */
object AppRun {

    private val server: BackendStub by lazy {
        BackendStub.start("stubs/server/seed.json", 0).also {
            System.setProperty("API_BASE_URL", it.baseUrl())
            System.setProperty("YANDEX_API_BASE_URL", it.baseUrl() + "1.x/")
            // the app joins this address and FileDirRef's leading "/"; the JDK server refuses "//" paths
            System.setProperty("PSD_API_BASE_URL", it.baseUrl().removeSuffix("/"))
            val qlik = QlikStub.start(it, "stubs/server/qlik-server.p12", "stand-in", 0)
            System.setProperty("QLIK_API_BASE_URL", qlik.baseUrl() + "qps/")
            System.setProperty("QLIK_HUB_URL", qlik.baseUrl())
        }
    }

    private var serverFor: Application? = null

    /** The stand-in, holding just the seed when a test (a new application) first asks for it. */
    val backend: BackendStub
        get() = server.also {
            val application = RuntimeEnvironment.getApplication()
            if (serverFor !== application) it.reset()
            serverFor = application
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

    /** The activities started and not destroyed, the one on screen last. */
    private val screens = ArrayList<ActivityController<out Activity>>()

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()
    }

    /**
     * What Android does when the process starts and Robolectric doesn't: each content provider the
     * manifest declares is created (androidx.startup's InitializationProvider starts WorkManager and
     * ProcessLifecycleOwner). What an earlier test's application started is dropped first.
     */
    private fun startProviders() {
        screens.clear()
        // the phone's camera, which its camera service offers from the start
        CameraStandIn.install()
        // a new process has asked for no activity yet: what an earlier test's screens asked for is gone
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // nor has it screens: those an earlier test left no longer hear the event bus (the test's own listeners stay)
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>
        subscribers.keys.filter { it !is ListReload }.forEach { bus.unregister(it) }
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
        // ML Kit's context, which its init provider makes once a process
        (MlKitContext::class.java.getDeclaredField("zzb").apply { isAccessible = true }.get(null) as AtomicReference<*>).set(null)
        val context = RuntimeEnvironment.getApplication()
        // a new process has its own top-level context and its own database, in this application's folder
        val appContext = Class.forName("com.belderex.technicalsupervision.data.ApiModelsKt")
            .getDeclaredField("context\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        appContext.reset(context)
        val database = DatabaseProvider()
        if (database.isInitialized()) {
            database.value.close()
            database.reset(DatabaseProvider::class.java.getDeclaredMethod("initInstance").apply { isAccessible = true }.invoke(DatabaseProvider))
        }
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        context.packageManager.getPackageInfo(context.packageName, flags).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Sets the value a Kotlin lazy holds. */
    private fun Lazy<*>.reset(value: Any?) =
        javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(this, value)

    /**
     * Starts the activity that [from] asked for, with that very intent, as Android would: the one on
     * screen is paused and stopped first. Null when nothing was asked for within 15 s.
     */
    fun next(from: Activity): Activity? {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        intent ?: return null
        return open(intent!!)
    }

    /** Starts [intent], one the app asked for earlier, as Android does when it comes on screen: the one on screen is paused and stopped first. */
    fun open(intent: Intent): Activity {
        screens.lastOrNull()?.run { pause().stop(); if (get().isFinishing) destroy().also { screens.remove(this) } }
        return start(intent)
    }

    /**
     * Back, as the user presses it, or once [from] has finished itself (a save that closes it): the
     * activity is destroyed and the one below comes back, as Android does; that one is returned.
     */
    fun back(from: Activity? = null): Activity {
        if (from != null) waitFor { from.isFinishing }
        screens.removeAt(if (from == null) screens.lastIndex else screens.indexOfLast { it.get() === from })
            .run { get().finish(); pause().stop().destroy() }
        return screens.last().restart().resume().get().also { idle() }
    }

    /**
     * The user leaves the app (Home) and comes back to the screen: every activity stops, the
     * process goes to the background (ProcessLifecycleOwner waits 700 ms) and to the foreground again.
     */
    fun leaveAndReturn() {
        screens.last().pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screens.last().restart().resume()
        idle()
    }

    /** The phone is turned: the activity on screen is made again from its saved state, as Android does; the new one is returned. */
    fun turn(): Activity = screens.last().recreate().get().also { idle() }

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
     * RSKR review is saved, the sync runs and its OK opens the address list, which is returned once
     * the percent calculation it starts has run to its OK.
     */
    fun loginAndSync(): Activity {
        val rskr = next(enter("engineer", "secret"))!!
        val sync = next(saveReview(rskr))!!
        val addresses = next(finishSync(sync))!!
        // its first showing calculates the percentages once (SynchronizeActivityNew, onlyCalculatePercent)
        finishSync(next(addresses)!!)
        return back()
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

    /** Draws a window's root view (an activity's, a dialog's, a popup's) as [look] does. */
    fun look(root: View, name: String): List<String> {
        idle()
        layout(root)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts(root)
    }

    /** Lays out a window root as on a 1080×1920 screen, so that lists bind their rows. */
    fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** The row of the address list that shows the object [title] once it has loaded, the list laid out as on screen. */
    fun addressRow(addresses: Activity, title: String): View {
        val list = addresses.findViewById<RecyclerView>(R.id.objectsRecyclerView)
        fun row() = (0 until list.childCount).flatMap { group ->
            val rows = list.getChildAt(group).findViewById<RecyclerView>(R.id.addressRecyclerView)
            (0 until rows.childCount).map { rows.getChildAt(it) }
        }.firstOrNull { it.findViewById<TextView>(R.id.addressTextView).text == title }
        waitFor { layout(addresses.window.decorView); row() != null }
        return row()!!
    }

    /** Taps the object [title] in the address list and returns the screen it opens. */
    fun openObject(addresses: Activity, title: String): Activity {
        addressRow(addresses, title).performClick()
        return next(addresses)!!
    }

    /**
     * The address list loads again once the notification check that its first showing starts has
     * come back (NotificationWorker posts NewNotification), and stores the objects it read: a tap on
     * the list before that may be undone. Make one before [loginAndSync], await() it before acting.
     */
    class ListReload {
        private var rows: RecyclerView? = null
        private var loads = 0
        private var wanted = 0

        init {
            EventBus.getDefault().register(this)
        }

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        fun onEvent(event: NewNotification) {
            if (rows != null) return
            val addresses = Stage.values().flatMap { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(it) }
                .firstOrNull { it is AddressesActivity } ?: return
            rows = addresses.findViewById<RecyclerView>(R.id.objectsRecyclerView).also { list ->
                // the list's own handler has asked for the reload; the first load may be still to come as well
                wanted = if ((list.adapter as BaseAdapter<*, *>).items == null) 2 else 1
                list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() { loads++ }
                })
            }
        }

        fun await() {
            waitFor { rows != null && loads >= wanted }
            EventBus.getDefault().unregister(this)
        }
    }

    /** The dialog shown under [tag] in the activity or in the child fragment manager of one of its fragments, once it is there. */
    fun dialog(activity: Activity, tag: String): DialogFragment? {
        fun find(manager: FragmentManager): DialogFragment? =
            manager.findFragmentByTag(tag) as? DialogFragment ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        val manager = (activity as AppCompatActivity).supportFragmentManager
        waitFor { find(manager)?.dialog != null }
        return find(manager)
    }

    /** Clicks the nearest clickable view around the text [root] shows. */
    fun tap(root: View, text: String) {
        var view: View? = find(root, text) ?: error("no '$text' on screen")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /** The first view shown under [view] whose text contains [text]. */
    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString()?.contains(text) == true -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The texts [view] shows (a blank field's hint), in drawing order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }, view.hint?.toString()?.takeIf { view.text.isNullOrBlank() && it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

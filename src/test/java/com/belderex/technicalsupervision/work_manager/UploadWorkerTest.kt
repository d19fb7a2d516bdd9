package com.belderex.technicalsupervision.work_manager

import android.app.job.JobInfo
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.login.LoginActivity
import com.belderex.technicalsupervision.ui.activities.login.use_case.AuthCheckUseCase
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadWorkerTest {

    private val database get() = DatabaseProvider().value

    @Test
    fun backgroundUploadSendsTheFlaggedRowsAndClearsTheirFlags() {
        AppRun.loginAndSync()
        // what the engineer changed on the object without syncing: the binding's percent, a work
        // state and a new archive entry
        io {
            val binding = database.sppDao().getBindingsForIdNotReactive(201)!!.apply { percent = 40; upload = true }
            database.sppDao().updateBinding(binding)
            database.systemStatusDao().updateSystemStatus(SystemStatus(1, "Ремонт крыши", null, null, null, Calendar.getInstance(),
                40, null, null, true, 101, null, 1, 201, 6, "4724", false))
            database.appDao().insertArchive(listOf(Archive(201, 0, 101, "Ремонт крыши", Calendar.getInstance(), false, true, false, true, false)))
        }

        // the app comes to the foreground with the engineer logged in, and 3 hours later, online,
        // the system starts the job WorkManager scheduled
        AppRun.leaveAndReturn()
        val job = ScheduledJobs.pending("upload_task").single()
        assertEquals(TimeUnit.HOURS.toMillis(3), job.minLatencyMillis)
        @Suppress("DEPRECATION") assertEquals(JobInfo.NETWORK_TYPE_ANY, job.networkType)
        ScheduledJobs.run(job)

        AppRun.waitFor { rows("synclog").any { it.get("synctypeflag").asInt == SYNC_TYPE.BACKGROUND.id } }
        assertEquals(40, rows("systemsobjectscontractors").single { it.get("id").asInt == 201 }.get("percent").asInt)
        assertEquals(listOf(40), rows("systemstatus").filter { it.get("systemobjid").asInt == 201 }.map { it.get("percentfact").asInt })
        assertEquals(listOf("Ремонт крыши"), rows("toarchive").filter { it.get("objectsystemid").asInt == 201 }.map { it.get("title").asString })
        io {
            assertEquals(false, database.sppDao().getBindingsForIdNotReactive(201)!!.upload)
            assertTrue(database.systemStatusDao().getSystemStatusForUpload(true, 101).blockingGet().isEmpty())
            assertTrue(database.appDao().getArchiveForUpload(true, 101).blockingGet().isEmpty())
        }
    }

    @Test
    fun refusedDailyCredentialCheckStopsTheUploadAndOpensTheLogin() {
        AppRun.loginAndSync()
        val engineer = rows("employee").single { it.get("login").asString == "engineer" }
        // the next day the engineer's password is no longer accepted
        engineer.addProperty("password", "changed")
        try {
            // a new process builds AuthCheckUseCase anew; the test sandbox keeps the one an earlier test built
            val kept = AuthCheckUseCase::class.java.getDeclaredField("localStorage\$delegate").apply { isAccessible = true }.get(AuthCheckUseCase)
            kept.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(kept, PreferencesProvider().value)
            val preferences by PreferencesProvider()
            preferences.lastAuthCheckTime = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
            AppRun.leaveAndReturn()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var login: Intent? = null
            AppRun.waitFor { login = app.nextStartedActivity; login?.component?.className == LoginActivity::class.java.name }
            assertEquals(LoginActivity::class.java.name, login!!.component!!.className)
            assertTrue(login!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertTrue(preferences.requestAuth)
            val upload = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("upload_task").get()
            assertEquals(listOf(WorkInfo.State.CANCELLED), upload.map { it.state })
        } finally {
            engineer.addProperty("password", "secret")
        }
    }

    private fun rows(table: String): List<JsonObject> = synchronized(AppRun.backend) { AppRun.backend.table(table).map { it.asJsonObject } }

    private fun io(block: () -> Unit) = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()
}

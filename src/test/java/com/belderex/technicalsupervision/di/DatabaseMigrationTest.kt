package com.belderex.technicalsupervision.di

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.activities.manual_upload.ManualUploadActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app updated over the database an install of schema 1 left. The config gives this class a
 * sandbox of its own, as a new process: the app's singletons (DatabaseProvider's Room among them)
 * have not opened another test's database yet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.belderex.technicalsupervision.di"])
class DatabaseMigrationTest {

    @Test
    fun aSchema1DatabaseOpensAt40WithItsRowsAndStartsTheResyncAndTheManualUpload() {
        writeOldDatabase()
        // typing the login is the first query: Room migrates 1 -> 40; the kept user logs in by its hash
        val login = AppRun.enter("engineer", "secret")
        val started = mutableListOf<Intent>()
        AppRun.waitFor {
            generateSequence { shadowOf(login).nextStartedActivity }.forEach { started += it }
            started.size == 10
        }
        val manualUpload = started.single { it.component?.className == ManualUploadActivity::class.java.name }
        val resync = started.filter { it.component?.className == RskrActivity::class.java.name && !it.hasExtra("first_time") }
        assertEquals(8, resync.size)
        assertTrue(started.any { it.hasExtra("first_time") })

        val database = DatabaseProvider().value
        assertEquals(40, Single.fromCallable { database.openHelper.readableDatabase.version }.subscribeOn(Schedulers.io()).blockingGet())
        val address = Single.fromCallable { database.addressDao().getAddressObjectNotReactive(101).single() }.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("ул. Тестовая, д. 1", address.title)
        val results = database.checkResultDao().getCheckResult().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(501, 502, 503), results.map { it.verificationId }.sorted())

        // the screens on top go first, as on a device: a re-sync (review, sync, OK), then the manual upload
        AppRun.finishSync(AppRun.next(AppRun.saveReview(AppRun.open(resync.first())))!!)
        val manual = AppRun.open(manualUpload)
        AppRun.waitFor { manual.findViewById<TextView>(R.id.okTextView).isShown }
        println("Manual upload: " + AppRun.look(manual, "manual-upload"))
        val folder = "/sites/techsvn/PhotoVerifications/" + address.checkTitle()
        assertTrue(AppRun.backend.table("folders").any { it.asJsonObject["ServerRelativeUrl"].asString == folder })
    }

    /** The file an install of schema 1 left, written with plain SQL before anything opens Room. */
    private fun writeOldDatabase() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("TechnicalSupervision.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            javaClass.getResource("TechnicalSupervision-1.sql")!!.readText().split(";\n").filter { it.isNotBlank() }.forEach { db.execSQL(it) }
            db.version = 1
        }
    }
}

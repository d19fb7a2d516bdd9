package com.belderex.technicalsupervision.ui.fragments.addresses

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.AddressesActivity
import com.belderex.technicalsupervision.ui.activities.MainActivity
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.activities.login.LoginActivity
import com.belderex.technicalsupervision.ui.dialogs.version_dialog.VersionDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import com.belderex.technicalsupervision.ui.widgets.InputField
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressesTest {

    @Test
    fun theListGroupsByDeadlineSearchesSortsAndOpensAnObject() {
        val addresses = AppRun.loginAndSync()
        println("Address list: " + AppRun.look(addresses, "addresses-list"))
        assertEquals(listOf("Проверка на 30.06.2024" to listOf("пр. Мира, д. 5", "ул. Садовая, д. 3"),
            "Проверка на 30.06.2099" to listOf("ул. Лесная, д. 7"),
            "Дата проверки не назначена" to listOf("ул. Тестовая, д. 1")), groups(addresses))

        addresses.findViewById<EditText>(R.id.searchEditText).setText("Садовая")
        assertEquals(listOf("Проверка на 30.06.2024" to listOf("ул. Садовая, д. 3")), groups(addresses))
        addresses.findViewById<EditText>(R.id.searchEditText).setText("")

        val byTitle = addresses.findViewById<LinearLayout>(R.id.orderUpDownContainer)
        byTitle.performClick()
        assertEquals(listOf("пр. Мира, д. 5", "ул. Садовая, д. 3"), groups(addresses).first().second)
        byTitle.performClick()
        assertEquals(listOf("ул. Садовая, д. 3", "пр. Мира, д. 5"), groups(addresses).first().second)

        val main = AppRun.openObject(addresses, "ул. Садовая, д. 3")
        assertTrue(main is MainActivity)
        assertEquals(103, preferences().object_?.id)
    }

    @Test
    fun anObjectSwitchedOffOpensNothingAndSwitchedOnIsSynchronized() {
        val reload = AppRun.ListReload()
        val addresses = AppRun.loginAndSync()
        reload.await()
        AppRun.addressRow(addresses, "пр. Мира, д. 5").findViewById<TextView>(R.id.psdTextView).performClick()
        popup().findViewById<TextView>(R.id.tvOff).performClick()
        AppRun.waitFor { stored(102).isUpdated == false }
        assertEquals(addresses.getString(R.string.off), AppRun.addressRow(addresses, "пр. Мира, д. 5").findViewById<TextView>(R.id.psdTextView).text)
        println("Switched off: " + AppRun.look(addresses, "addresses-switched-off"))
        // the on/off order: switched-off objects first, then the other way round
        val byOnOff = addresses.findViewById<LinearLayout>(R.id.orderUpDownOnOffContainer)
        byOnOff.performClick()
        assertEquals(listOf("пр. Мира, д. 5", "ул. Садовая, д. 3"), groups(addresses).first().second)
        byOnOff.performClick()
        assertEquals(listOf("ул. Садовая, д. 3", "пр. Мира, д. 5"), groups(addresses).first().second)
        assertEquals(addresses.getString(R.string.menu_enable_all_object), addresses.findViewById<TextView>(R.id.enableAllPhotoTextView).text)

        // a tap on a switched-off object offers to switch it on and opens nothing
        AppRun.addressRow(addresses, "пр. Мира, д. 5").performClick()
        val on = popup().findViewById<TextView>(R.id.tvOn)
        assertNull(shadowOf(addresses).peekNextStartedActivity())
        on.performClick()
        AppRun.dialog(addresses, WarningDialog::class.java.name)!!.dialog!!.findViewById<Button>(R.id.btnSave).performClick()
        val rskr = AppRun.next(addresses)!!
        assertTrue(rskr is RskrActivity)
        assertTrue(rskr.intent.getBooleanExtra("enableObject", false))
        assertEquals(102, (rskr.intent.getSerializableExtra("address") as AddressObject).id)
        AppRun.finishSync(AppRun.next(AppRun.saveReview(rskr))!!)
        assertEquals(true, stored(102).isUpdated)
    }

    @Test
    fun theVersionDialogReturnsUntilAcknowledgedPlaysTheVideoAndMailsTheDatabaseCopy() {
        val addresses = AppRun.loginAndSync()
        val version = AppRun.dialog(addresses, VersionDialog::class.java.simpleName)!!
        println("Version dialog: " + AppRun.look(version.dialog!!.window!!.decorView, "version-dialog"))

        // the help video this version's sync downloaded, handed to a player through the app's FileProvider
        version.dialog!!.findViewById<Button>(R.id.btnVideo).performClick()
        val play = chosen(addresses)
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals(uriOf(File(FILE_PATH, "2.1.0.mp4")), play.data)
        assertEquals("2.1.0.mp4" to AppRun.backend.file("manuals/2.1.0.mp4").size.toLong(), served(play.data!!))

        // the star copies the database into the dump folder and mails that copy
        version.dialog!!.findViewById<ImageView>(R.id.ivStar).performClick()
        AppRun.dialog(addresses, WarningDialog::class.java.name)!!.dialog!!.findViewById<Button>(R.id.btnSave).performClick()
        val mail = chosen(addresses)
        assertEquals(Intent.ACTION_SEND, mail.action)
        val dump = File(FILE_PATH, "dump/TechnicalSupervision.db")
        val attached = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(uriOf(dump), attached)
        assertTrue(dump.length() > 0)
        assertEquals("TechnicalSupervision.db" to dump.length(), served(attached))

        // back on the list without acknowledging: shown again; acknowledged: gone for good
        val again = backToTheList(addresses)
        val shownAgain = AppRun.dialog(again, VersionDialog::class.java.simpleName)!!
        shownAgain.dialog!!.findViewById<Button>(R.id.btnSave).performClick()
        assertTrue(preferences().show46version)
        val acknowledged = backToTheList(again) as AppCompatActivity
        assertNull(acknowledged.supportFragmentManager.findFragmentByTag(VersionDialog::class.java.simpleName))
    }

    @Test
    fun logoutFromTheListAndByANotificationClearsTheUserAndTheNextLoginWorks() {
        val notification = JsonParser.parseString("""{"id": 9001, "title": "Выход", "text": "Сеанс завершён", "created": "${later()}",
            "subjectids": null, "notificationtypeid": 4, "fromuserid": 7, "tousersid": [6], "deleted": false}""").asJsonObject
        AppRun.backend.table("notifications").add(notification)
        try {
            val addresses = AppRun.loginAndSync()
                addresses.findViewById<TextView>(R.id.exitTextView).performClick()
            AppRun.dialog(addresses, WarningDialog::class.java.name)!!.dialog!!.findViewById<Button>(R.id.btnSave).performClick()
            val login = AppRun.next(addresses)!!
            assertTrue(login is LoginActivity)
            assertLoggedOut()

            login.findViewById<InputField>(R.id.etName).text = "engineer"
            login.findViewById<InputField>(R.id.etPassword).text = "secret"
            login.findViewById<Button>(R.id.btnEnterInSystem).performClick()
            val sync = AppRun.next(AppRun.saveReview(AppRun.next(login)!!))!!
            val list = AppRun.next(AppRun.finishSync(sync))!!
            assertTrue(list is AddressesActivity)
            assertEquals("engineer", preferences().currentUser?.login)

            // the LOGOUT notification in the drawer, with the unread badge
            val notifications = list.findViewById<RecyclerView>(R.id.rvNotification)
            AppRun.waitFor { AppRun.layout(list.window.decorView); notifications.childCount == 1 }
            assertEquals("1", list.findViewById<TextView>(R.id.tvUnReadNotification).text)
            notifications.getChildAt(0).performClick()
            AppRun.dialog(list, WarningDialog::class.java.name)!!.dialog!!.findViewById<Button>(R.id.btnSave).performClick()
            assertTrue(AppRun.next(list) is LoginActivity)
            assertLoggedOut()
        } finally {
            AppRun.backend.table("notifications").remove(notification)
        }
    }

    /** The groups of the list, each as its header and the titles under it, in screen order. */
    private fun groups(addresses: Activity): List<Pair<String, List<String>>> {
        AppRun.layout(addresses.window.decorView)
        val list = addresses.findViewById<RecyclerView>(R.id.objectsRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { group ->
            val rows = group.findViewById<RecyclerView>(R.id.addressRecyclerView)
            group.findViewById<TextView>(R.id.dateTextView).text.toString() to
                (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.addressTextView).text.toString() }
        }
    }

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    private fun preferences() = PreferencesProvider().value

    private fun stored(id: Int): AddressObject =
        DatabaseProvider().value.addressDao().getAddressObject(id).subscribeOn(Schedulers.io()).blockingGet().single()

    /** The intent the app handed to the system chooser. */
    private fun chosen(activity: Activity): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    private fun uriOf(file: File): Uri =
        FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), BuildConfig.APPLICATION_ID + ".dkr.provider", file)

    /** The name and size of the file the app's FileProvider serves under [uri]. */
    private fun served(uri: Uri): Pair<String, Long> =
        RuntimeEnvironment.getApplication().contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) to it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
        }

    /** Opens an object and comes back to the address list through the drawer. */
    private fun backToTheList(addresses: Activity): Activity {
        val main = AppRun.openObject(addresses, "ул. Тестовая, д. 1")
        main.findViewById<LinearLayout>(R.id.addressesView).performClick()
        return AppRun.next(main)!!
    }

    private fun later(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSZ", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() + 3_600_000))

    private fun assertLoggedOut() {
        val preferences = preferences()
        assertNull(preferences.currentUser)
        assertNull(preferences.token)
        assertNull(preferences.login)
        assertFalse(preferences.isLogin)
    }
}

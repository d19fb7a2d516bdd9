package com.belderex.technicalsupervision.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.OBJECT_DIALOG_NAVIGATION
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.AddressesActivity
import com.belderex.technicalsupervision.ui.activities.FlatsActivity
import com.belderex.technicalsupervision.ui.activities.MainActivity
import com.belderex.technicalsupervision.ui.activities.NotificationActivity
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.activities.StandardsActivity
import com.belderex.technicalsupervision.ui.activities.TechChatActivity
import com.belderex.technicalsupervision.ui.activities.load_location.LoadLocationActivity
import com.belderex.technicalsupervision.ui.activities.reports.ReportsActivity
import com.belderex.technicalsupervision.ui.dialogs.card.CardDialog
import com.belderex.technicalsupervision.ui.dialogs.create_pdf.CreatePdfDialog
import com.belderex.technicalsupervision.ui.dialogs.version_dialog.VersionDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import com.belderex.technicalsupervision.ui.fragments.card_info.CardInfoFragment
import com.belderex.technicalsupervision.ui.fragments.docs.DocsFragment
import com.belderex.technicalsupervision.ui.fragments.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerTest {

    @Test
    fun eachDrawerItemStartsItsScreen() {
        val addresses = AppRun.loginAndSync()
        AppRun.dialog(addresses, VersionDialog::class.java.simpleName)!!.dialog!!.findViewById<Button>(R.id.btnSave).performClick()
        addresses.findViewById<View>(R.id.hamburgerButton).performClick()
        addresses.findViewById<View>(R.id.synchronizationRootView).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Address list drawer: " + AppRun.look(addresses, "drawer-addresses"))

        // the address list's drawer: the photo toggle, enabling all, the full sync; no object items
        assertShown(addresses, R.id.downloadPhotoView, R.id.enableAllPhotoView, R.id.synchronizationView, R.id.locationView, R.id.videoView)
        assertHidden(addresses, R.id.llCurrentObject, R.id.addressSynchronizationView, R.id.fullUpdateView)
        val photos = addresses.findViewById<TextView>(R.id.downloadPhotoTextView)
        assertEquals("Загрузка фото: Да", photos.text.toString())
        addresses.findViewById<View>(R.id.downloadPhotoView).performClick()
        assertFalse(PreferencesProvider().value.downloadPhoto)
        assertEquals("Загрузка фото: Нет", photos.text.toString())
        assertFalse(addresses.findViewById<View>(R.id.enableAllPhotoView).isEnabled)
        assertEquals(addresses.getString(R.string.menu_all_object_enabled), addresses.findViewById<TextView>(R.id.enableAllPhotoTextView).text)
        addresses.findViewById<View>(R.id.synchronizationView).performClick()
        confirm(addresses)
        val fullSync = started(addresses, RskrActivity::class)
        assertNull(fullSync.getSerializableExtra("address"))
        addresses.findViewById<View>(R.id.mainMenuView).performClick()
        started(addresses, MainActivity::class)

        // an object's drawer: the object items and the object's own sync
        val main = AppRun.openObject(addresses, "ул. Тестовая, д. 1") as AppCompatActivity
        main.findViewById<View>(R.id.hamburgerButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Object drawer: " + AppRun.look(main, "drawer-object"))
        assertShown(main, R.id.llCurrentObject, R.id.addressSynchronizationView)
        assertHidden(main, R.id.downloadPhotoView, R.id.enableAllPhotoView, R.id.synchronizationRootView, R.id.fullUpdateView)

        mapOf(R.id.objectCardView to (OBJECT_DIALOG_NAVIGATION.CARD_INFO to CardInfoFragment::class),
            R.id.projectSettingsView to (OBJECT_DIALOG_NAVIGATION.STAGE to SettingsFragment::class),
            R.id.projectDocumentationView to (OBJECT_DIALOG_NAVIGATION.PSD to DocsFragment::class),
            R.id.smetaDocumentationView to (OBJECT_DIALOG_NAVIGATION.SMETA to DocsFragment::class),
            R.id.regulationsView to (OBJECT_DIALOG_NAVIGATION.ACT_OF_VIOLATION to DocsFragment::class),
            R.id.actsOfCityView to (OBJECT_DIALOG_NAVIGATION.ACT_OF_CITY to DocsFragment::class)
        ).forEach { (item, target) ->
            main.findViewById<View>(item).performClick()
            val card = AppRun.dialog(main, CardDialog::class.java.name) as CardDialog
            val content = card.childFragmentManager.findFragmentById(R.id.cardContainer)!!
            assertEquals(target.first, card.navigation)
            assertEquals(target.second, content::class)
            if (content is DocsFragment) assertEquals(target.first, content.navigation)
            if (target.first == OBJECT_DIALOG_NAVIGATION.PSD) println("Card dialog: " + AppRun.look(card.dialog!!.window!!.decorView, "card-dialog-psd"))
            card.dialog!!.findViewById<View>(R.id.btnCancel).performClick()
            AppRun.idle()
        }

        main.findViewById<View>(R.id.infoView).performClick()
        main.findViewById<View>(R.id.referenceView).performClick()
        assertShown(main, R.id.layoutInfo, R.id.layoutReference)

        main.findViewById<View>(R.id.scanView).performClick()
        AppRun.dialog(main, CreatePdfDialog::class.java.name)!!.dismiss()
        main.findViewById<View>(R.id.versionView).performClick()
        AppRun.dialog(main, VersionDialog::class.java.simpleName)!!.dismiss()

        mapOf(R.id.flatsView to FlatsActivity::class, R.id.standardsView to StandardsActivity::class,
            R.id.reportsView to ReportsActivity::class, R.id.notificationView to NotificationActivity::class,
            R.id.locationView to LoadLocationActivity::class, R.id.supportView to TechChatActivity::class,
            R.id.addressesView to AddressesActivity::class
        ).forEach { (item, screen) ->
            main.findViewById<View>(item).performClick()
            started(main, screen)
        }

        main.findViewById<View>(R.id.addressSynchronizationView).performClick()
        confirm(main)
        val objectSync = started(main, RskrActivity::class)
        assertEquals(101, (objectSync.getSerializableExtra("address") as AddressObject).id)
        assertTrue(objectSync.getBooleanExtra("fullUploadForObject", false))

        main.findViewById<View>(R.id.videoView).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
    }

    private fun confirm(activity: Activity) {
        AppRun.dialog(activity, WarningDialog::class.java.name)!!.dialog!!.findViewById<Button>(R.id.btnSave).performClick()
        AppRun.idle()
    }

    private fun started(activity: Activity, screen: KClass<out Activity>): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(screen.java.name, intent?.component?.className)
        return intent
    }

    private fun assertShown(activity: Activity, vararg ids: Int) =
        ids.forEach { assertEquals(activity.resources.getResourceEntryName(it), View.VISIBLE, activity.findViewById<View>(it).visibility) }

    private fun assertHidden(activity: Activity, vararg ids: Int) =
        ids.forEach { assertEquals(activity.resources.getResourceEntryName(it), View.GONE, activity.findViewById<View>(it).visibility) }
}

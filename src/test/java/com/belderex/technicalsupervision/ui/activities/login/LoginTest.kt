package com.belderex.technicalsupervision.ui.activities.login

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.TechnicalSupervisionApp
import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.text.md5
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {

    @Test
    fun launcherShowsTheLoginScreen() {
        val activity = AppRun.launch()
        assertTrue(RuntimeEnvironment.getApplication() is TechnicalSupervisionApp)
        assertTrue(activity is LoginActivity)
        val texts = AppRun.look(activity, "login")
        println("Login screen: $texts")
        assertTrue(activity.findViewById<Button>(R.id.btnEnterInSystem).isShown)
    }

    @Test
    fun onlineLoginStoresTheUserAndGoesOnToSync() {
        val activity = AppRun.enter("engineer", "secret")
        assertEquals(RskrActivity::class.java.name, waitForNext(activity)?.component?.className)
        val preferences by PreferencesProvider()
        assertEquals("engineersecret".md5(), preferences.currentUser?.hash)
        val stored = DatabaseProvider().value.appDao().getUserWithHash("engineersecret".md5()).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("engineer", stored.single().login)
        assertTrue(AppRun.backend.table("synclog").size() > 0)
    }

    @Test
    fun offlineLoginByTheStoredHash() {
        val user = NewUser("1", "Офлайн", 4242, ("offline" + "pw").md5(), null, "offline", null, null)
        Single.fromCallable { DatabaseProvider().value.appDao().updateUser(user) }.subscribeOn(Schedulers.io()).blockingGet()
        val activity = AppRun.enter("offline", "pw")
        assertEquals(RskrActivity::class.java.name, waitForNext(activity)?.component?.className)
    }

    @Test
    fun emptyFieldsShowTheFieldErrors() {
        val activity = AppRun.enter("", "")
        assertEquals(activity.getString(R.string.field_is_empty), activity.findViewById<TextView>(R.id.tvErrorName).text.toString())
        assertEquals(activity.getString(R.string.field_is_empty), activity.findViewById<TextView>(R.id.tvErrorPassword).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun wrongPasswordShowsTheErrorDialog() {
        val activity = AppRun.enter("engineer", "wrong") as AppCompatActivity
        var dialog: DialogFragment? = null
        AppRun.waitFor { dialog = activity.supportFragmentManager.findFragmentByTag(ErrorDialog::class.java.name) as DialogFragment?; dialog != null }
        assertNotNull(dialog)
        val texts = AppRun.look(activity, "login-wrong-password")
        println("Wrong password: $texts")
        assertTrue(dialog!!.dialog!!.findViewById<TextView>(R.id.tvError).text.contains("Неверный логин или пароль"))
        assertNull(shadowOf(activity).nextStartedActivity)

        // the phone is turned: the dialog is made again with its text
        val turned = AppRun.turn() as AppCompatActivity
        val again = turned.supportFragmentManager.findFragmentByTag(ErrorDialog::class.java.name) as DialogFragment
        assertTrue(again.dialog!!.findViewById<TextView>(R.id.tvError).text.contains("Неверный логин или пароль"))
    }

    private fun waitForNext(activity: Activity): Intent? {
        var next: Intent? = null
        AppRun.waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }
}

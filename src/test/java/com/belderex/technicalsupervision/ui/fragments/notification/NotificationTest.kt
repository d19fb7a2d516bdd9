package com.belderex.technicalsupervision.ui.fragments.notification

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.NOTIFICATION_TYPE
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.NotificationActivity
import com.belderex.technicalsupervision.ui.activities.TechChatActivity
import com.belderex.technicalsupervision.work_manager.RemoveNotificationWorker
import com.belderex.technicalsupervision.work_manager.ScheduledJobs
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationTest {

    private val database get() = DatabaseProvider().value

    @Test
    fun polledNotificationIsStoredOnceMarkedShownAndItsChatOpens() {
        val addresses = AppRun.loginAndSync()
        val preferences by PreferencesProvider()
        AppRun.waitFor { preferences.notificationDate != null }
        // support answers twice in the chat: the same type and subject, so only the later one is kept
        listOf("Вопрос принят", "Ответ готов").forEach { supportWrites(it) }

        addresses.findViewById<LinearLayout>(R.id.notificationView).performClick()
        val list = AppRun.next(addresses)!!
        assertTrue(list is NotificationActivity)
        list.findViewById<TextView>(R.id.refreshTextView).performClick()
        // the refresh's one-time check waits for the system's job scheduler (or WorkManager has run it already)
        AppRun.waitFor { ScheduledJobs.pending("notification_task_one_time").isNotEmpty() || stored().isNotEmpty() }
        ScheduledJobs.pending("notification_task_one_time").forEach(ScheduledJobs::run)
        AppRun.waitFor { stored().isNotEmpty() }
        assertEquals(listOf("Ответ готов"), stored().map { it.text })
        val fragment = (list as AppCompatActivity).supportFragmentManager.fragments.single { it is NotificationFragment }
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rvNotification)
        AppRun.waitFor { rows.adapter?.itemCount == 1 }
        assertEquals("1", list.findViewById<TextView>(R.id.tvUnReadNotification).text.toString())
        println("Notifications: " + AppRun.look(list, "notifications"))

        // three minutes later the remove worker marks it shown
        val remove = ScheduledJobs.pending(RemoveNotificationWorker::class.java.name).single()
        assertTrue(remove.minLatencyMillis in TimeUnit.MINUTES.toMillis(2)..TimeUnit.MINUTES.toMillis(3))
        ScheduledJobs.run(remove)
        AppRun.waitFor { stored().single().isShow }
        assertTrue(stored().single().isShow)

        // its OK opens the support chat, which gets the engineer's login and device with the first message
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvOk).performClick()
        val chat = AppRun.next(list) as TechChatActivity
        AppRun.waitFor { stored().isEmpty() }
        chat.chatView.listener.onEvent("clientSendMessage", JSONObject())
        assertEquals("{name: \"engineer\", custom:{version:\"2.1.0\", mobileID:\"robolectric-device\"}}", chat.chatView.clientInfo)
    }

    private fun supportWrites(text: String) = synchronized(AppRun.backend) {
        val rows = AppRun.backend.table("notifications")
        rows.add(JsonObject().apply {
            addProperty("id", rows.maxOf { it.asJsonObject.get("id").asInt } + 1)
            addProperty("title", "Техподдержка")
            addProperty("text", text)
            addProperty("created", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()))
            addProperty("notificationtypeid", NOTIFICATION_TYPE.CHAT.id)
            addProperty("fromuserid", 7)
            add("tousersid", JsonArray().apply { add(6) })
            addProperty("deleted", false)
        })
    }

    private fun stored(): List<Notification> = database.appDao().getAllNotification().subscribeOn(Schedulers.io()).blockingGet()
}

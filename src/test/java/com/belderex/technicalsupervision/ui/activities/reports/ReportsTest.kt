package com.belderex.technicalsupervision.ui.activities.reports

import android.webkit.WebView
import android.widget.LinearLayout
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportsTest {

    @Test
    fun reportsScreenLoadsTheDashboardWithTheTicketTheReportServerIssued() {
        val addresses = AppRun.loginAndSync()
        addresses.findViewById<LinearLayout>(R.id.reportsView).performClick()
        val reports = AppRun.next(addresses)!!
        assertTrue(reports is ReportsActivity)
        val web = shadowOf(reports.findViewById<WebView>(R.id.wvReport))
        AppRun.waitFor { web.lastLoadedUrl != null }
        val ticket = AppRun.backend.table("qliktickets").last().asJsonObject
        assertEquals("engineer", ticket.get("userid").asString)
        assertEquals(BuildConfig.QLIK_HUB_URL + "sense/app/YOUR_QLIK_APP_ID/overview?qlikTicket=" + ticket.get("ticket").asString,
            web.lastLoadedUrl)
        println("Reports: " + AppRun.look(reports, "reports"))
    }
}

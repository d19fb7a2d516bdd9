/*
 * Shows the reports page in a WebView once the report hub login is settled. onCreate sets up the
 * screen and the WebView. If preferences hold a login, it then asks the presenter to authenticate.
 * The answer comes back through authResult, which loads the page URL with or without the ticket.
 * Load errors go to showError, and the header is refreshed from the current user on every resume.
 */
package com.belderex.technicalsupervision.ui.activities.reports

import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.ui.setEnableWithChild
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import com.belderex.technicalsupervision.ui.base.BaseView

class ReportsActivity : BaseMenuItemActivity() {

    override val layoutRes: Int = R.layout.activity_report

    override
    fun setUserTitle() {
        val user = preferences.currentUser
        val role: String? = user?.role
        findViewById<TextView>(R.id.nameTextView).text = role + " - " + (user?.title ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<LinearLayout>(R.id.reportsView).setEnableWithChild(false)

        findViewById<TextView>(R.id.titleTextView).text = getString(R.string.menu_reports)

        val wvReport = findViewById<WebView>(R.id.wvReport)
        val webSettings: WebSettings = wvReport.settings
        wvReport.webChromeClient = object : WebChromeClient() {}
        wvReport.webViewClient = object : WebViewClient() {

            // WebResourceError.description exists only from API 23, so older devices show no
            // message for a failed load.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showError(error?.description.toString())
                }
            }

            // The report server's certificate is verified by the platform's default handling
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }

        }
        // Remote WebView inspection is on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)

        webSettings.run {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            domStorageEnabled = true
            allowContentAccess = true
        }
        // Without a saved login no authentication starts, so nothing here loads the WebView.
        preferences.login?.let {
            presenter.authQlik(it)
        }
    }

    /**
     * The header is rebuilt on each resume so that a change of current user shows on return.
     */
    override fun onResume() {
        setUserTitle()
        super.onResume()
    }

    /**
     * A null or empty ticket loads the overview page with no query. Otherwise the ticket is
     * appended as qlikTicket, so ticket abc gives QLIK_HUB_URL followed by
     * sense/app/.../overview?qlikTicket=abc.
     */
    override fun authResult(ticket: String?) {
        if (ticket.isNullOrEmpty()) {
            findViewById<WebView>(R.id.wvReport)
                .loadUrl(BuildConfig.QLIK_HUB_URL + "sense/app/YOUR_QLIK_APP_ID/overview")
        } else {
            findViewById<WebView>(R.id.wvReport)
                .loadUrl(BuildConfig.QLIK_HUB_URL + "sense/app/YOUR_QLIK_APP_ID/overview?qlikTicket=${ticket}")
        }
    }
}

/*
 * Opens the online chat SDK's chat screen and loads its chat view. It then reacts to named events
 * coming from the chat through a single listener. Only "clientSendMessage" does anything: it
 * counts client messages and, on the first one, sends the client's identity. That identity is the
 * login, a fixed version string and the device's Android ID.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.text.androidId
import com.sofit.onlinechatsdk.ChatActivity
import org.json.JSONObject

class TechChatActivity : ChatActivity() {

    /**
     * Counts client messages for this activity instance only; it starts at 0 again whenever the
     * activity is created anew.
     */
    var countMessage = 0
    val preferences: Preferences by PreferencesProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        val chatView = getChatView()
        chatView?.load()

        chatView.setListener { name, data ->
            when (name) {
                "clientId" -> {
                }
                "operatorSendMessage" -> {
                    // Operator sent a message to the client
                }
                "clientSendMessage" -> {
                    countMessage++
                    // Client info is sent once, with the first client message
                    if (countMessage == 1) {
                        // JSONObject.quote escapes the login and wraps it in quotes. Because the
                        // login goes through a string template, a null login is sent as the text
                        // "null".
                        chatView.callJsSetClientInfo("{name: ${JSONObject.quote("${preferences.login}")}, custom:{version:\"2.1.0\", mobileID:\"${androidId()}\"}}")
                    }
                }
                "sendRate" -> {
                    // Client sent a rating
                }
                "contactsUpdated" -> {
                    // Contacts updated
                }
                "clientMakeSubscribe" -> {
                    // Client subscribed to an event
                }
            }
        }
    }

}

// Stand-in for the Sofit online-chat SDK's ChatView: keeps its listener and client info; shows no chat widget.
package com.sofit.onlinechatsdk;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class ChatView extends FrameLayout {

    public interface ChatListener {
        void onEvent(String name, JSONObject data);
    }

    private ChatListener listener;
    private String clientInfo;

    public ChatView(Context context) {
        super(context);
    }

    public void load() {
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    public ChatListener getListener() {
        return listener;
    }

    public void callJsSetClientInfo(String info) {
        clientInfo = info;
    }

    public String getClientInfo() {
        return clientInfo;
    }
}

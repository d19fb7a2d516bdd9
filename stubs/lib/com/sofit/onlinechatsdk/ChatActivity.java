// Stand-in for the Sofit online-chat SDK's ChatActivity: an activity that owns a ChatView.
package com.sofit.onlinechatsdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ChatActivity extends AppCompatActivity {
    private ChatView chatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatView = new ChatView(this);
    }

    public ChatView getChatView() {
        return chatView;
    }
}

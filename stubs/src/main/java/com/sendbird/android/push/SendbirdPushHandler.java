// Stand-in for the Sendbird Chat SDK's SendbirdPushHandler (v4): receives the chat pushes the stand-in server sends.
package com.sendbird.android.push;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;

public abstract class SendbirdPushHandler {
    public SendbirdPushHandler() {
    }

    public abstract void onMessageReceived(Context context, RemoteMessage remoteMessage);

    public void onNewToken(String token) {
    }

    /** True to be handed pushes even while the app is connected to chat. */
    public boolean alwaysReceiveMessage() {
        return false;
    }
}

// Stand-in for the Sendbird Chat SDK's DisconnectHandler (v4).
package com.sendbird.android.handler;

public interface DisconnectHandler {
    void onDisconnected();
}

// Stand-in for the Sendbird Chat SDK's SendbirdPushHelper (v4): holds the app's push handler.
package com.sendbird.android.push;

public final class SendbirdPushHelper {
    private static SendbirdPushHandler handler;

    private SendbirdPushHelper() {
    }

    public static synchronized void registerPushHandler(SendbirdPushHandler pushHandler) {
        handler = pushHandler;
    }

    public static synchronized SendbirdPushHandler getPushHandler() {
        return handler;
    }
}

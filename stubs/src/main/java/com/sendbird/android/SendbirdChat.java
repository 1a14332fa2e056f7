// Stand-in for the Sendbird Chat SDK's SendbirdChat (v4): init, connection and push tokens against the in-memory ChatServer.
package com.sendbird.android;

import android.content.Context;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.handler.PushTokenWithStatusHandler;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.push.PushTokenRegistrationStatus;
import com.sendbird.android.user.User;

/**
 * Each call acts on the in-memory ChatServer and runs its handler at once on the caller's thread,
 * before returning, whereas the Sendbird SDK answers later over the network. A push token set
 * while nobody is connected is held until the next connect adds it to that user. Only the latest
 * such token is kept.
 */
public final class SendbirdChat {
    // A token registered before connecting is sent once a user connects.
    private static String pendingPushToken;

    private SendbirdChat() {
    }

    public static void init(String appId, Context context, InitResultHandler handler) {
        if (appId == null || appId.isEmpty()) {
            handler.onInitFailed(new SendbirdException("Invalid App ID.", SendbirdException.INVALID_PARAMETER));
            return;
        }
        ChatServer.init(appId, context);
        handler.onInitSucceed();
    }

    public static void connect(String userId, String nickname, String profileUrl, ConnectHandler handler) {
        if (!ChatServer.isInitialized()) {
            handler.onConnected(null, new SendbirdException("SendbirdChat is not initialized.",
                    SendbirdException.CONNECTION_REQUIRED));
            return;
        }
        if (userId == null || userId.isEmpty()) {
            handler.onConnected(null, new SendbirdException("Invalid user id.", SendbirdException.INVALID_PARAMETER));
            return;
        }
        User user = ChatServer.connect(userId, nickname, profileUrl);
        String token;
        synchronized (SendbirdChat.class) {
            token = pendingPushToken;
            pendingPushToken = null;
        }
        if (token != null) ChatServer.addPushToken(userId, token);
        handler.onConnected(user, null);
    }

    public static User getCurrentUser() {
        String id = ChatServer.connectedUserId();
        return id == null ? null : ChatServer.user(id);
    }

    public static void disconnect(DisconnectHandler handler) {
        ChatServer.disconnect();
        if (handler != null) handler.onDisconnected();
    }

    public static void registerPushToken(String token, PushTokenWithStatusHandler handler) {
        String userId = ChatServer.connectedUserId();
        if (userId == null) {
            synchronized (SendbirdChat.class) {
                pendingPushToken = token;
            }
            handler.onRegistered(PushTokenRegistrationStatus.PENDING, null);
            return;
        }
        ChatServer.addPushToken(userId, token);
        handler.onRegistered(PushTokenRegistrationStatus.SUCCESS, null);
    }

    public static void unregisterPushTokenAll(CompletionHandler handler) {
        try {
            ChatServer.removePushTokens(ChatServer.requireConnectedUser());
            handler.onResult(null);
        } catch (SendbirdException e) {
            handler.onResult(e);
        }
    }

    public static void addChannelHandler(String identifier, GroupChannelHandler handler) {
        ChatServer.addHandler(identifier, handler);
    }

    public static void removeChannelHandler(String identifier) {
        ChatServer.removeHandler(identifier);
    }
}

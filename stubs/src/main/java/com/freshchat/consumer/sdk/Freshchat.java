// Stand-in for the Freshchat support SDK: keeps the config, the user and incoming support messages in memory; its screens are plain.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Freshchat {
    /** Broadcast (local) sent when identifyUser had to create a restore id; read it from getUser(). */
    public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED =
            "com.freshchat.consumer.sdk.actions.UserRestoreIdGenerated";
    /** Broadcast (local) sent when the number of unread support messages changes. */
    public static final String FRESHCHAT_UNREAD_MESSAGE_COUNT_CHANGED =
            "com.freshchat.consumer.sdk.actions.UnreadCountChanged";

    private static Freshchat instance;

    private final Context context;
    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private final List<String> messages = new ArrayList<>();
    private int unreadCount;

    private Freshchat(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat(context);
        return instance;
    }

    public synchronized void init(FreshchatConfig config) {
        this.config = config;
    }

    public synchronized FreshchatConfig getConfig() {
        return config;
    }

    public synchronized FreshchatUser getUser() {
        return user.copy();
    }

    public synchronized Freshchat setUser(FreshchatUser user) {
        String externalId = this.user.getExternalId();
        String restoreId = this.user.getRestoreId();
        this.user = user.copy();
        this.user.setIds(externalId, restoreId);
        return this;
    }

    public synchronized void setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }

    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new HashMap<>(userProperties));
    }

    /**
     * Ties this device to the user's conversations. Without a restore id a new one is made and
     * FRESHCHAT_USER_RESTORE_ID_GENERATED is broadcast, so the app can store it for the next login.
     */
    public void identifyUser(String externalId, String restoreId) {
        boolean generated;
        synchronized (this) {
            generated = restoreId == null || restoreId.isEmpty();
            user.setIds(externalId, generated ? UUID.randomUUID().toString() : restoreId);
        }
        if (generated) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED));
        }
    }

    public synchronized void getUnreadCountAsync(UnreadCountCallback callback) {
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, unreadCount);
    }

    synchronized List<String> readMessages() {
        unreadCount = 0;
        return new ArrayList<>(messages);
    }

    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        synchronized (freshchat) {
            freshchat.user = new FreshchatUser();
            freshchat.userProperties.clear();
            freshchat.messages.clear();
            freshchat.unreadCount = 0;
        }
    }

    public static void showConversations(Context context) {
        context.startActivity(FreshchatActivity.conversations(context));
    }

    public static void showFAQs(Context context, FaqOptions options) {
        context.startActivity(FreshchatActivity.faqs(context, options));
    }

    /** Support messages are the pushes whose data says they come from the support service. */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat_user".equals(message.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
        if (!isFreshchatNotification(message)) return;
        Freshchat freshchat = getInstance(context);
        synchronized (freshchat) {
            String body = message.getData().get("body");
            freshchat.messages.add(body != null ? body : "");
            freshchat.unreadCount++;
        }
        freshchat.countChanged();
    }

    void countChanged() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FRESHCHAT_UNREAD_MESSAGE_COUNT_CHANGED));
    }
}

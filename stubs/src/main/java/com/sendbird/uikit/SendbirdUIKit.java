// Stand-in for the Sendbird UIKit's SendbirdUIKit: settings, init and connect over the Chat SDK stand-in.
package com.sendbird.uikit;

import android.content.Context;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.consts.ReplyType;
import com.sendbird.uikit.interfaces.UserInfo;
import com.sendbird.uikit.model.UserMentionConfig;

public final class SendbirdUIKit {
    public enum ThemeMode {
        Light, Dark
    }

    private static SendbirdUIKitAdapter adapter;
    private static boolean useImageCompression;
    private static boolean useUserMention;
    private static UserMentionConfig mentionConfig = new UserMentionConfig.Builder().build();
    private static ReplyType replyType = ReplyType.NONE;
    private static ThemeMode themeMode = ThemeMode.Light;

    private SendbirdUIKit() {
    }

    public static void setUseImageCompression(boolean use) {
        useImageCompression = use;
    }

    public static boolean shouldUseImageCompression() {
        return useImageCompression;
    }

    public static void setUseUserMention(boolean use) {
        useUserMention = use;
    }

    public static void setMentionConfig(UserMentionConfig config) {
        mentionConfig = config;
    }

    public static void setReplyType(ReplyType type) {
        replyType = type;
    }

    public static ReplyType getReplyType() {
        return replyType;
    }

    public static void setDefaultThemeMode(ThemeMode mode) {
        themeMode = mode;
    }

    public static ThemeMode getDefaultThemeMode() {
        return themeMode;
    }

    /** Keeps the adapter and initialises the chat SDK with its app id; the user is asked for on connect. */
    public static void initFromForeground(SendbirdUIKitAdapter uikitAdapter, Context context) {
        adapter = uikitAdapter;
        SendbirdChat.init(uikitAdapter.getAppId(), context, uikitAdapter.getInitResultHandler());
    }

    public static void connect(ConnectHandler handler) {
        if (adapter == null) {
            handler.onConnected(null, new SendbirdException("SendbirdUIKit is not initialized.",
                    SendbirdException.CONNECTION_REQUIRED));
            return;
        }
        UserInfo info = adapter.getUserInfo();
        // The adapter's access token is never passed to the Chat SDK here, while the UIKit's
        // connect hands it over along with the user id.
        SendbirdChat.connect(info.getUserId(), info.getNickname(), info.getProfileUrl(), handler);
    }
}

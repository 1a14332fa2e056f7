// Stand-in for the Sendbird chat server and this process's connection to it: users, group channels, members,
// metadata, messages, unread counts and push-trigger options kept in memory, with the connected user's handlers.
package com.sendbird.android.internal;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.PushNotificationDeliveryOption;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.BaseMessageCreateParams;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.push.SendbirdPushHandler;
import com.sendbird.android.push.SendbirdPushHelper;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.Sender;
import com.sendbird.android.user.User;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatServer {
    private static final class UserRecord {
        String nickname = "";
        String profileUrl = "";
        final Map<String, String> metaData = new LinkedHashMap<>();
        final Set<String> pushTokens = new LinkedHashSet<>();
    }

    private static final class ChannelRecord {
        String url;
        String customType;
        String name;
        String data;
        String coverUrl;
        boolean distinct;
        long createdAt;
        final List<String> members = new ArrayList<>();
        final Map<String, String> metaData = new LinkedHashMap<>();
        final List<BaseMessage> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();
        final Map<String, GroupChannel.PushTriggerOption> pushOptions = new HashMap<>();
        final Set<String> muted = new HashSet<>();
    }

    /**
     * All users, channels, messages and handlers live in static memory of this process and vanish
     * when it ends or reset() runs, whereas the Sendbird server keeps them across processes and
     * devices.
     */
    private static final Map<String, UserRecord> users = new LinkedHashMap<>();
    private static final Map<String, ChannelRecord> channels = new LinkedHashMap<>();
    private static final Map<String, GroupChannelHandler> handlers = new LinkedHashMap<>();
    private static long lastId;
    /**
     * Rises by one for each channel created or message sent, so createdAt values here are small
     * ordinals, not the epoch milliseconds the Sendbird server stamps.
     */
    private static long clock;
    private static String appId;
    private static Context appContext;
    private static String connectedUserId;

    private ChatServer() {
    }

    // ---- connection of this process ----

    public static synchronized void init(String id, Context context) {
        appId = id;
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return appId != null;
    }

    public static synchronized User connect(String userId, String nickname, String profileUrl) {
        upsertUser(userId, nickname, profileUrl, null);
        connectedUserId = userId;
        return user(userId);
    }

    public static synchronized void disconnect() {
        connectedUserId = null;
    }

    public static synchronized String connectedUserId() {
        return connectedUserId;
    }

    public static String requireConnectedUser() throws SendbirdException {
        String id = connectedUserId();
        if (id == null) throw new SendbirdException("Connection must be made.", SendbirdException.CONNECTION_REQUIRED);
        return id;
    }

    public static synchronized void addHandler(String id, GroupChannelHandler handler) {
        handlers.put(id, handler);
    }

    public static synchronized void removeHandler(String id) {
        handlers.remove(id);
    }

    // ---- users ----

    /** Creates the user or updates the fields given (null leaves a field as it is). */
    public static synchronized void upsertUser(String userId, String nickname, String profileUrl,
                                               Map<String, String> metaData) {
        UserRecord record = users.get(userId);
        if (record == null) {
            record = new UserRecord();
            users.put(userId, record);
        }
        if (nickname != null && !nickname.isEmpty()) record.nickname = nickname;
        if (profileUrl != null) record.profileUrl = profileUrl;
        if (metaData != null) record.metaData.putAll(metaData);
    }

    public static synchronized User user(String userId) {
        UserRecord r = users.get(userId);
        return r == null ? null : new User(userId, r.nickname, r.profileUrl, r.metaData);
    }

    public static synchronized void addPushToken(String userId, String token) {
        upsertUser(userId, null, null, null);
        users.get(userId).pushTokens.add(token);
    }

    public static synchronized void removePushTokens(String userId) {
        UserRecord r = users.get(userId);
        if (r != null) r.pushTokens.clear();
    }

    // ---- channels ----

    /**
     * Creates a group channel of the given members (and the creator, when there is one). A distinct
     * channel of the same members and custom type is returned instead of a new one.
     */
    public static String createChannel(GroupChannelCreateParams params, String creatorId) throws SendbirdException {
        synchronized (ChatServer.class) {
            Set<String> memberIds = new LinkedHashSet<>();
            if (params.getUserIds() != null) memberIds.addAll(params.getUserIds());
            if (creatorId != null) memberIds.add(creatorId);
            if (memberIds.isEmpty()) {
                throw new SendbirdException("A channel needs members.", SendbirdException.INVALID_PARAMETER);
            }
            if (params.isDistinct()) {
                for (ChannelRecord c : channels.values()) {
                    if (c.distinct && new HashSet<>(c.members).equals(memberIds)
                            && equal(c.customType, params.getCustomType())) {
                        return c.url;
                    }
                }
            }
            String url = params.getChannelUrl();
            if (url == null || url.isEmpty()) url = "sendbird_group_channel_" + (++lastId);
            if (channels.containsKey(url)) {
                throw new SendbirdException("Channel url already in use: " + url, SendbirdException.INVALID_PARAMETER);
            }
            ChannelRecord c = new ChannelRecord();
            c.url = url;
            c.customType = params.getCustomType();
            c.name = params.getName() == null ? "" : params.getName();
            c.data = params.getData() == null ? "" : params.getData();
            c.coverUrl = params.getCoverUrl() == null ? "" : params.getCoverUrl();
            c.distinct = params.isDistinct();
            c.createdAt = ++clock;
            for (String id : memberIds) {
                upsertUser(id, null, null, null);
                c.members.add(id);
            }
            channels.put(url, c);
            return url;
        }
    }

    public static synchronized boolean exists(String url) {
        return channels.containsKey(url);
    }

    public static synchronized boolean isMember(String url, String userId) {
        ChannelRecord c = channels.get(url);
        return c != null && userId != null && c.members.contains(userId);
    }

    public static synchronized void addMember(String url, String userId) {
        ChannelRecord c = channels.get(url);
        if (c == null || c.members.contains(userId)) return;
        upsertUser(userId, null, null, null);
        c.members.add(userId);
    }

    public static synchronized void removeMember(String url, String userId) {
        ChannelRecord c = channels.get(url);
        if (c != null) c.members.remove(userId);
    }

    public static synchronized void setChannelMetaData(String url, Map<String, String> metaData) {
        ChannelRecord c = channels.get(url);
        if (c != null) c.metaData.putAll(metaData);
    }

    public static synchronized void setMuted(String url, String userId, boolean muted) {
        ChannelRecord c = channels.get(url);
        if (c == null) return;
        if (muted) c.muted.add(userId);
        else c.muted.remove(userId);
    }

    public static synchronized String customType(String url) {
        return record(url).customType;
    }

    public static synchronized String name(String url) {
        return record(url).name;
    }

    public static synchronized String data(String url) {
        return record(url).data;
    }

    public static synchronized String coverUrl(String url) {
        return record(url).coverUrl;
    }

    public static synchronized Map<String, String> metaData(String url) {
        return new LinkedHashMap<>(record(url).metaData);
    }

    public static synchronized List<Member> members(String url) {
        List<Member> out = new ArrayList<>();
        for (String id : record(url).members) {
            UserRecord u = users.get(id);
            out.add(new Member(id, u.nickname, u.profileUrl, u.metaData));
        }
        return out;
    }

    public static synchronized int memberCount(String url) {
        return record(url).members.size();
    }

    public static synchronized boolean isMuted(String url, String userId) {
        return record(url).muted.contains(userId);
    }

    public static synchronized int unreadCount(String url, String userId) {
        Integer n = record(url).unread.get(userId);
        return n == null ? 0 : n;
    }

    public static synchronized GroupChannel.PushTriggerOption pushOption(String url, String userId) {
        GroupChannel.PushTriggerOption o = record(url).pushOptions.get(userId);
        return o == null ? GroupChannel.PushTriggerOption.DEFAULT : o;
    }

    public static synchronized void setPushOption(String url, String userId, GroupChannel.PushTriggerOption option) {
        record(url).pushOptions.put(userId, option);
    }

    public static synchronized BaseMessage lastMessage(String url) {
        List<BaseMessage> m = record(url).messages;
        return m.isEmpty() ? null : m.get(m.size() - 1);
    }

    /** The channels the user belongs to, the one with the latest message first. */
    public static synchronized List<String> channelsOf(String userId) {
        List<ChannelRecord> mine = new ArrayList<>();
        for (ChannelRecord c : channels.values()) {
            if (c.members.contains(userId)) mine.add(c);
        }
        mine.sort(Comparator.comparingLong(ChatServer::lastActivity).reversed());
        List<String> urls = new ArrayList<>();
        for (ChannelRecord c : mine) urls.add(c.url);
        return urls;
    }

    private static long lastActivity(ChannelRecord c) {
        return c.messages.isEmpty() ? c.createdAt : c.messages.get(c.messages.size() - 1).getCreatedAt();
    }

    // ---- messages ----

    /** The channel's messages created at or before the timestamp, oldest first. */
    public static synchronized List<BaseMessage> messages(String url, long timestamp) {
        List<BaseMessage> out = new ArrayList<>();
        for (BaseMessage m : record(url).messages) {
            if (m.getCreatedAt() <= timestamp) out.add(m);
        }
        return out;
    }

    public static synchronized int replyCount(String url, long messageId) {
        ChannelRecord c = channels.get(url);
        if (c == null) return 0;
        int n = 0;
        for (BaseMessage m : c.messages) {
            if (m.getParentMessageId() == messageId) n++;
        }
        return n;
    }

    public static UserMessage sendUserMessage(String url, String senderId, UserMessageCreateParams params)
            throws SendbirdException {
        UserMessage message;
        synchronized (ChatServer.class) {
            checkMember(url, senderId);
            if (record(url).muted.contains(senderId)) {
                throw new SendbirdException("You are muted.", SendbirdException.NOT_AUTHORIZED);
            }
            message = new UserMessage(++lastId, url, sender(senderId), params.getMessage(), ++clock,
                    params.getParentMessageId());
            store(url, senderId, message);
        }
        delivered(url, senderId, message, params);
        return message;
    }

    public static FileMessage sendFileMessage(String url, String senderId, FileMessageCreateParams params)
            throws SendbirdException {
        FileMessage message;
        // No muted check runs on this path, so a muted member's file is stored and delivered,
        // whereas the Sendbird server refuses messages of either kind from a muted member.
        synchronized (ChatServer.class) {
            checkMember(url, senderId);
            message = new FileMessage(++lastId, url, sender(senderId), params.getFileUrl(), params.getFileName(),
                    ++clock, params.getParentMessageId());
            store(url, senderId, message);
        }
        delivered(url, senderId, message, params);
        return message;
    }

    /** Deletes a message; only its sender may. */
    public static void deleteMessage(String url, String userId, long messageId) throws SendbirdException {
        synchronized (ChatServer.class) {
            checkMember(url, userId);
            List<BaseMessage> messages = record(url).messages;
            for (int i = 0; i < messages.size(); i++) {
                BaseMessage m = messages.get(i);
                if (m.getMessageId() != messageId) continue;
                // Only the sender passes this check, whereas the Sendbird server also lets a
                // channel operator delete other members' messages.
                if (m.getSender() == null || !m.getSender().getUserId().equals(userId)) {
                    throw new SendbirdException("Only the sender can delete this message.",
                            SendbirdException.NOT_AUTHORIZED);
                }
                messages.remove(i);
                break;
            }
        }
        notifyHandlers(url, userId, null);
    }

    /** Deletes any message of the channel, as the backend does for a moderator; false when there is none such. */
    public static boolean removeMessage(String url, long messageId) {
        List<GroupChannelHandler> targets;
        synchronized (ChatServer.class) {
            if (!record(url).messages.removeIf(m -> m.getMessageId() == messageId)) return false;
            targets = isMember(url, connectedUserId) ? new ArrayList<>(handlers.values()) : new ArrayList<>();
        }
        for (GroupChannelHandler h : targets) h.onMessageDeleted(new GroupChannel(url), messageId);
        return true;
    }

    public static void markAsRead(String url, String userId) throws SendbirdException {
        synchronized (ChatServer.class) {
            checkMember(url, userId);
            record(url).unread.put(userId, 0);
        }
        notifyHandlers(url, userId, null);
    }

    public static synchronized void reset() {
        users.clear();
        channels.clear();
        handlers.clear();
        connectedUserId = null;
    }

    private static void store(String url, String senderId, BaseMessage message) {
        ChannelRecord c = record(url);
        c.messages.add(message);
        for (String id : c.members) {
            if (id.equals(senderId)) continue;
            Integer n = c.unread.get(id);
            c.unread.put(id, n == null ? 1 : n + 1);
        }
    }

    private static void delivered(String url, String senderId, BaseMessage message, BaseMessageCreateParams params) {
        notifyHandlers(url, senderId, message);
        push(url, senderId, message, params);
    }

    /** The connected user hears of changes to channels they belong to; others' messages arrive as received. */
    private static void notifyHandlers(String url, String actorId, BaseMessage message) {
        List<GroupChannelHandler> targets;
        synchronized (ChatServer.class) {
            if (!isMember(url, connectedUserId)) return;
            targets = new ArrayList<>(handlers.values());
        }
        boolean received = message != null && !actorId.equals(connectedUserId());
        GroupChannel channel = new GroupChannel(url);
        for (GroupChannelHandler h : targets) {
            if (received) h.onMessageReceived(channel, message);
            else h.onChannelChanged(channel);
        }
    }

    /**
     * Sends one push to this device when a member other than the sender has a push token there and
     * wants pushes for plain messages, unless the sender suppressed them. A member connected here gets
     * it only if the push handler asks to always receive.
     */
    private static void push(String url, String senderId, BaseMessage message, BaseMessageCreateParams params) {
        SendbirdPushHandler handler = SendbirdPushHelper.getPushHandler();
        Map<String, String> data = new HashMap<>();
        synchronized (ChatServer.class) {
            if (handler == null || appContext == null) return;
            if (params.getPushNotificationDeliveryOption() == PushNotificationDeliveryOption.SUPPRESS) return;
            ChannelRecord c = record(url);
            boolean anyone = false;
            for (String id : c.members) {
                if (id.equals(senderId) || users.get(id).pushTokens.isEmpty()) continue;
                GroupChannel.PushTriggerOption option = pushOption(url, id);
                if (option == GroupChannel.PushTriggerOption.OFF
                        || option == GroupChannel.PushTriggerOption.MENTION_ONLY) continue;
                if (id.equals(connectedUserId) && !handler.alwaysReceiveMessage()) continue;
                anyone = true;
            }
            if (!anyone) return;
            try {
                JSONObject channel = new JSONObject()
                        .put("channel_url", c.url)
                        .put("custom_type", c.customType == null ? "" : c.customType)
                        .put("name", c.name);
                JSONObject sender = new JSONObject()
                        .put("id", senderId)
                        .put("name", users.get(senderId).nickname);
                String text = message instanceof FileMessage ? ((FileMessage) message).getName() : message.getMessage();
                // The payload holds only the text, the channel and the sender, fewer fields than
                // the push data the Sendbird server sends.
                JSONObject payload = new JSONObject()
                        .put("message", text)
                        .put("channel", channel)
                        .put("sender", sender);
                data.put("message", text);
                data.put("sendbird", payload.toString());
            } catch (JSONException e) {
                return;
            }
        }
        // The data goes straight to the push handler registered in this process instead of through
        // Firebase to each stored token; the tokens only decide whether a member counts toward
        // sending.
        handler.onMessageReceived(appContext, new RemoteMessage.Builder("sendbird").setData(data).build());
    }

    private static Sender sender(String userId) {
        UserRecord u = users.get(userId);
        return new Sender(userId, u.nickname, u.profileUrl, u.metaData);
    }

    private static void checkMember(String url, String userId) throws SendbirdException {
        if (!channels.containsKey(url)) {
            throw new SendbirdException("Channel not found: " + url, SendbirdException.CHANNEL_NOT_FOUND);
        }
        if (!channels.get(url).members.contains(userId)) {
            throw new SendbirdException("Not a member of " + url, SendbirdException.NOT_AUTHORIZED);
        }
    }

    private static ChannelRecord record(String url) {
        ChannelRecord c = channels.get(url);
        if (c == null) throw new IllegalStateException("Channel not found: " + url);
        return c;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

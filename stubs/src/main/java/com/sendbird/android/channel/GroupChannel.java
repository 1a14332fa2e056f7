// Stand-in for the Sendbird Chat SDK's GroupChannel (v4): the connected user's view of a channel of the in-memory ChatServer.
package com.sendbird.android.channel;

import com.sendbird.android.channel.query.GroupChannelListQuery;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.BaseMessagesHandler;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.FileMessageHandler;
import com.sendbird.android.handler.GroupChannelCallbackHandler;
import com.sendbird.android.handler.GroupChannelGetMyPushTriggerOptionHandler;
import com.sendbird.android.handler.UserMessageHandler;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.GroupChannelListQueryParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MutedState;
import java.util.List;
import java.util.Map;

/**
 * Holds only the URL: each getter reads the in-memory ChatServer when called instead of keeping a
 * copy, unlike the SDK's GroupChannel, whose fields change only on refresh or channel events.
 * Every handler runs at once on the caller's thread, not later over the network as in the SDK.
 */
public class GroupChannel {
    public enum PushTriggerOption {
        ALL, OFF, MENTION_ONLY, DEFAULT
    }

    private final String url;

    public GroupChannel(String url) {
        this.url = url;
    }

    public static void getChannel(String channelUrl, GroupChannelCallbackHandler handler) {
        try {
            ChatServer.requireConnectedUser();
            if (channelUrl == null || !ChatServer.exists(channelUrl)) {
                throw new SendbirdException("Channel not found: " + channelUrl, SendbirdException.CHANNEL_NOT_FOUND);
            }
            handler.onResult(new GroupChannel(channelUrl), null);
        } catch (SendbirdException e) {
            handler.onResult(null, e);
        }
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery(GroupChannelListQueryParams params) {
        return new GroupChannelListQuery(params);
    }

    public String getUrl() {
        return url;
    }

    public String getCustomType() {
        return ChatServer.customType(url);
    }

    public String getName() {
        return ChatServer.name(url);
    }

    public String getData() {
        return ChatServer.data(url);
    }

    public String getCoverUrl() {
        return ChatServer.coverUrl(url);
    }

    public List<Member> getMembers() {
        return ChatServer.members(url);
    }

    public int getJoinedMemberCount() {
        return ChatServer.memberCount(url);
    }

    public Map<String, String> getCachedMetaData() {
        return ChatServer.metaData(url);
    }

    public BaseMessage getLastMessage() {
        return ChatServer.lastMessage(url);
    }

    public int getUnreadMessageCount() {
        String me = ChatServer.connectedUserId();
        return me == null ? 0 : ChatServer.unreadCount(url, me);
    }

    public MutedState getMyMutedState() {
        String me = ChatServer.connectedUserId();
        return me != null && ChatServer.isMuted(url, me) ? MutedState.MUTED : MutedState.UNMUTED;
    }

    public void getMyPushTriggerOption(GroupChannelGetMyPushTriggerOptionHandler handler) {
        try {
            handler.onResult(ChatServer.pushOption(url, ChatServer.requireConnectedUser()), null);
        } catch (SendbirdException e) {
            handler.onResult(null, e);
        }
    }

    public void setMyPushTriggerOption(PushTriggerOption option, CompletionHandler handler) {
        try {
            ChatServer.setPushOption(url, ChatServer.requireConnectedUser(), option);
            handler.onResult(null);
        } catch (SendbirdException e) {
            handler.onResult(e);
        }
    }

    public void sendUserMessage(String message, UserMessageHandler handler) {
        sendUserMessage(new UserMessageCreateParams(message), handler);
    }

    public void sendUserMessage(UserMessageCreateParams params, UserMessageHandler handler) {
        try {
            handler.onResult(ChatServer.sendUserMessage(url, ChatServer.requireConnectedUser(), params), null);
        } catch (SendbirdException e) {
            handler.onResult(null, e);
        }
    }

    public void sendFileMessage(FileMessageCreateParams params, FileMessageHandler handler) {
        try {
            handler.onResult(ChatServer.sendFileMessage(url, ChatServer.requireConnectedUser(), params), null);
        } catch (SendbirdException e) {
            handler.onResult(null, e);
        }
    }

    public void deleteMessage(BaseMessage message, CompletionHandler handler) {
        try {
            ChatServer.deleteMessage(url, ChatServer.requireConnectedUser(), message.getMessageId());
            handler.onResult(null);
        } catch (SendbirdException e) {
            handler.onResult(e);
        }
    }

    /** The messages created at or before the timestamp, oldest first. */
    public void getMessagesByTimestamp(long timestamp, BaseMessagesHandler handler) {
        try {
            ChatServer.requireConnectedUser();
            handler.onResult(ChatServer.messages(url, timestamp), null);
        } catch (SendbirdException e) {
            handler.onResult(null, e);
        }
    }

    public void markAsRead(CompletionHandler handler) {
        try {
            ChatServer.markAsRead(url, ChatServer.requireConnectedUser());
            if (handler != null) handler.onResult(null);
        } catch (SendbirdException e) {
            if (handler != null) handler.onResult(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroupChannel && ((GroupChannel) o).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}

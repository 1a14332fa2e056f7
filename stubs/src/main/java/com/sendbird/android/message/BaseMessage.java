// Stand-in for the Sendbird Chat SDK's BaseMessage (v4): a message kept by the stand-in server.
package com.sendbird.android.message;

import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.user.Sender;

public abstract class BaseMessage {
    private final long messageId;
    private final String channelUrl;
    private final Sender sender;
    private final String message;
    private final long createdAt;
    private final long parentMessageId;

    protected BaseMessage(long messageId, String channelUrl, Sender sender, String message, long createdAt,
                          long parentMessageId) {
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.sender = sender;
        this.message = message == null ? "" : message;
        this.createdAt = createdAt;
        this.parentMessageId = parentMessageId;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public Sender getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getParentMessageId() {
        return parentMessageId;
    }

    /** Messages reach the app only once the server holds them. */
    public SendingStatus getSendingStatus() {
        // Always SUCCEEDED here; the Sendbird SDK also reports PENDING or FAILED for a message
        // still being sent or one that failed.
        return SendingStatus.SUCCEEDED;
    }

    public ThreadInfo getThreadInfo() {
        return new ThreadInfo(ChatServer.replyCount(channelUrl, messageId));
    }
}

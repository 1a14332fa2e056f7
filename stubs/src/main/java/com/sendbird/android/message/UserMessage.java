// Stand-in for the Sendbird Chat SDK's UserMessage (v4): a text message.
package com.sendbird.android.message;

import com.sendbird.android.user.Sender;

public class UserMessage extends BaseMessage {
    public UserMessage(long messageId, String channelUrl, Sender sender, String message, long createdAt,
                       long parentMessageId) {
        super(messageId, channelUrl, sender, message, createdAt, parentMessageId);
    }
}

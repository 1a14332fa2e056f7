// Stand-in for the Sendbird Chat SDK's FileMessage (v4): a message carrying a file's address and name.
package com.sendbird.android.message;

import com.sendbird.android.user.Sender;

public class FileMessage extends BaseMessage {
    private final String url;
    private final String name;

    public FileMessage(long messageId, String channelUrl, Sender sender, String url, String name, long createdAt,
                       long parentMessageId) {
        super(messageId, channelUrl, sender, "", createdAt, parentMessageId);
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}

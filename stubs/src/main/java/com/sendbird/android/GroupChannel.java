// Stand-in for the Sendbird SDK's GroupChannel (v3 API), over the same in-memory ChatServer as the v4 classes.
package com.sendbird.android;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.params.GroupChannelCreateParams;

public class GroupChannel {
    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    private final String url;

    public GroupChannel(String url) {
        this.url = url;
    }

    /** Creates a channel of the connected user and the given users, or returns the distinct one they share. */
    public static void createChannel(GroupChannelCreateParams params, GroupChannelCreateHandler handler) {
        try {
            handler.onResult(new GroupChannel(ChatServer.createChannel(params, ChatServer.requireConnectedUser())), null);
        } catch (SendbirdException e) {
            handler.onResult(null, new SendBirdException(e.getMessage(), e.getCode()));
        }
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public String getUrl() {
        return url;
    }
}

// Stand-in for the Sendbird Chat SDK's GroupChannelHandler (v4): channel events for the connected user.
package com.sendbird.android.handler;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;

public abstract class GroupChannelHandler {
    /** A message another member sent to a channel the connected user belongs to. */
    public abstract void onMessageReceived(GroupChannel channel, BaseMessage message);

    /** A message of a channel the connected user belongs to was deleted (by a moderator too). */
    public void onMessageDeleted(GroupChannel channel, long messageId) {
    }

    /** The channel's messages or read state changed. */
    public void onChannelChanged(GroupChannel channel) {
    }
}

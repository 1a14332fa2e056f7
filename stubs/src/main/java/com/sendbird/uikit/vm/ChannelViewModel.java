// Stand-in for the Sendbird UIKit's ChannelViewModel: the channel the screen shows, once loaded.
package com.sendbird.uikit.vm;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.GroupChannelCallbackHandler;

public class ChannelViewModel {
    private final String channelUrl;
    private GroupChannel channel;

    public ChannelViewModel(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public GroupChannel getChannel() {
        return channel;
    }

    public void loadChannel(GroupChannelCallbackHandler handler) {
        GroupChannel.getChannel(channelUrl, (loaded, e) -> {
            if (loaded != null) channel = loaded;
            handler.onResult(loaded, e);
        });
    }
}

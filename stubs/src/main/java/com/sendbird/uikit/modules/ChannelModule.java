// Stand-in for the Sendbird UIKit's ChannelModule: the components of the channel screen.
package com.sendbird.uikit.modules;

import com.sendbird.uikit.modules.components.MessageInputComponent;

public class ChannelModule {
    private final MessageInputComponent messageInputComponent;

    public ChannelModule(MessageInputComponent messageInputComponent) {
        this.messageInputComponent = messageInputComponent;
    }

    public MessageInputComponent getMessageInputComponent() {
        return messageInputComponent;
    }
}

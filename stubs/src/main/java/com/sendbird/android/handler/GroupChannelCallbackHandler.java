// Stand-in for the Sendbird Chat SDK's GroupChannelCallbackHandler (v4).
package com.sendbird.android.handler;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;

public interface GroupChannelCallbackHandler {
    void onResult(GroupChannel channel, SendbirdException e);
}

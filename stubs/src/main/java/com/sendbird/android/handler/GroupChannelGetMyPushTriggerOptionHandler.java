// Stand-in for the Sendbird Chat SDK's GroupChannelGetMyPushTriggerOptionHandler (v4).
package com.sendbird.android.handler;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;

public interface GroupChannelGetMyPushTriggerOptionHandler {
    void onResult(GroupChannel.PushTriggerOption option, SendbirdException e);
}

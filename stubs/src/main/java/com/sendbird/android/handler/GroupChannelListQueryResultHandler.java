// Stand-in for the Sendbird Chat SDK's GroupChannelListQueryResultHandler (v4).
package com.sendbird.android.handler;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import java.util.List;

public interface GroupChannelListQueryResultHandler {
    void onResult(List<GroupChannel> channels, SendbirdException e);
}

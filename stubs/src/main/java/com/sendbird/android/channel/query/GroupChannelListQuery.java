// Stand-in for the Sendbird Chat SDK's GroupChannelListQuery (v4): the connected user's channels that pass the params' filters.
package com.sendbird.android.channel.query;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelListQueryResultHandler;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.params.GroupChannelListQueryParams;
import java.util.ArrayList;
import java.util.List;

/**
 * Applies only the channel URL, custom-type prefix and empty-channel filters and reads no other
 * filter or limit. An INVITED filter gives an empty list, as does every call after the first.
 */
public class GroupChannelListQuery {
    private final GroupChannelListQueryParams params;
    private boolean hasNext = true;

    public GroupChannelListQuery(GroupChannelListQueryParams params) {
        this.params = params;
    }

    public GroupChannelListQueryParams getParams() {
        return params;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    /** The whole list comes in one page; stand-in channels are never frozen and every member has joined. */
    public void next(GroupChannelListQueryResultHandler handler) {
        String me;
        try {
            me = ChatServer.requireConnectedUser();
        } catch (SendbirdException e) {
            handler.onResult(null, e);
            return;
        }
        List<GroupChannel> out = new ArrayList<>();
        if (hasNext && params.getMyMemberStateFilter() != MyMemberStateFilter.INVITED) {
            String prefix = params.getCustomTypeStartsWithFilter();
            List<String> urls = params.getChannelUrlsFilter();
            for (String url : ChatServer.channelsOf(me)) {
                GroupChannel channel = new GroupChannel(url);
                if (urls != null && !urls.contains(url)) continue;
                if (prefix != null && (channel.getCustomType() == null || !channel.getCustomType().startsWith(prefix))) {
                    continue;
                }
                if (!params.getIncludeEmpty() && channel.getLastMessage() == null) continue;
                out.add(channel);
            }
        }
        hasNext = false;
        handler.onResult(out, null);
    }
}

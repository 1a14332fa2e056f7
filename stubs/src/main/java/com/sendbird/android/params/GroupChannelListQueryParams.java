// Stand-in for the Sendbird Chat SDK's GroupChannelListQueryParams (v4): filters of a channel list.
package com.sendbird.android.params;

import com.sendbird.android.channel.query.MyMemberStateFilter;
import java.util.List;

/**
 * Holds only five list filters; the Sendbird SDK's class also carries others, such as a page limit
 * and a result order.
 */
public class GroupChannelListQueryParams {
    private boolean includeFrozen = true;
    private boolean includeEmpty = false;
    private MyMemberStateFilter myMemberStateFilter = MyMemberStateFilter.ALL;
    private String customTypeStartsWithFilter;
    private List<String> channelUrlsFilter;

    public boolean getIncludeFrozen() {
        return includeFrozen;
    }

    public void setIncludeFrozen(boolean includeFrozen) {
        this.includeFrozen = includeFrozen;
    }

    public boolean getIncludeEmpty() {
        return includeEmpty;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public MyMemberStateFilter getMyMemberStateFilter() {
        return myMemberStateFilter;
    }

    public void setMyMemberStateFilter(MyMemberStateFilter myMemberStateFilter) {
        this.myMemberStateFilter = myMemberStateFilter;
    }

    public String getCustomTypeStartsWithFilter() {
        return customTypeStartsWithFilter;
    }

    public void setCustomTypeStartsWithFilter(String customTypeStartsWithFilter) {
        this.customTypeStartsWithFilter = customTypeStartsWithFilter;
    }

    public List<String> getChannelUrlsFilter() {
        return channelUrlsFilter;
    }

    public void setChannelUrlsFilter(List<String> channelUrlsFilter) {
        this.channelUrlsFilter = channelUrlsFilter;
    }
}

// Stand-in for the Sendbird SDK's GroupChannelListQuery (v3 API): the filters of a list of the user's channels.
package com.sendbird.android;

/**
 * Holds three filters but, unlike the SDK's query, cannot load channels: it has no next.
 */
public class GroupChannelListQuery {
    public enum MemberStateFilter {
        ALL, JOINED, INVITED
    }

    private boolean includeFrozen = true;
    private boolean includeEmpty = false;
    private MemberStateFilter memberStateFilter = MemberStateFilter.ALL;

    public boolean isIncludeFrozen() {
        return includeFrozen;
    }

    public void setIncludeFrozen(boolean includeFrozen) {
        this.includeFrozen = includeFrozen;
    }

    public boolean isIncludeEmpty() {
        return includeEmpty;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public MemberStateFilter getMemberStateFilter() {
        return memberStateFilter;
    }

    public void setMemberStateFilter(MemberStateFilter memberStateFilter) {
        this.memberStateFilter = memberStateFilter;
    }
}

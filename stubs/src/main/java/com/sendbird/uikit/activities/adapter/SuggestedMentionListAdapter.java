// Stand-in for the Sendbird UIKit's SuggestedMentionListAdapter: the stand-in channel screen shows no mention suggestions.
package com.sendbird.uikit.activities.adapter;

public class SuggestedMentionListAdapter {
    private final boolean showUserId;

    public SuggestedMentionListAdapter(boolean showUserId) {
        this.showUserId = showUserId;
    }
}

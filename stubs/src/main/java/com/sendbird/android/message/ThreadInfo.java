// Stand-in for the Sendbird Chat SDK's ThreadInfo (v4): the replies a message has.
package com.sendbird.android.message;

public class ThreadInfo {
    private final int replyCount;

    public ThreadInfo(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getReplyCount() {
        return replyCount;
    }
}

// Stand-in for the Sendbird Chat SDK's Member (v4): a user as a member of a group channel.
package com.sendbird.android.user;

import java.util.Map;

public class Member extends User {
    public Member(String userId, String nickname, String profileUrl, Map<String, String> metaData) {
        super(userId, nickname, profileUrl, metaData);
    }
}

// Stand-in for the Sendbird Chat SDK's Sender (v4): the user who sent a message, as at sending time.
package com.sendbird.android.user;

import java.util.Map;

public class Sender extends User {
    public Sender(String userId, String nickname, String profileUrl, Map<String, String> metaData) {
        super(userId, nickname, profileUrl, metaData);
    }
}

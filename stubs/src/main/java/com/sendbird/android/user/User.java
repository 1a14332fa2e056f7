// Stand-in for the Sendbird Chat SDK's User (v4): a chat user as the server knows it.
package com.sendbird.android.user;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class User {
    private final String userId;
    private final String nickname;
    private final String profileUrl;
    private final Map<String, String> metaData;

    /**
     * Users are built directly here; in the Sendbird SDK users come from server data, not from a
     * public constructor like this one.
     */
    public User(String userId, String nickname, String profileUrl, Map<String, String> metaData) {
        this.userId = userId;
        this.nickname = nickname == null ? "" : nickname;
        this.profileUrl = profileUrl == null ? "" : profileUrl;
        this.metaData = Collections.unmodifiableMap(new LinkedHashMap<>(metaData));
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    @Override
    public String toString() {
        return "User{userId='" + userId + "', nickname='" + nickname + "'}";
    }
}

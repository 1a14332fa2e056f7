// Stand-in for the Sendbird UIKit's UserInfo.
package com.sendbird.uikit.interfaces;

public interface UserInfo {
    String getUserId();

    String getNickname();

    String getProfileUrl();
}

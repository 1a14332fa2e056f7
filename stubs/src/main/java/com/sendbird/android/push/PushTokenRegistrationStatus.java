// Stand-in for the Sendbird Chat SDK's PushTokenRegistrationStatus (v4).
package com.sendbird.android.push;

public enum PushTokenRegistrationStatus {
    SUCCESS, PENDING, ERROR
}

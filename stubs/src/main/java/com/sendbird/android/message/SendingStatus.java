// Stand-in for the Sendbird Chat SDK's SendingStatus (v4).
package com.sendbird.android.message;

public enum SendingStatus {
    NONE, PENDING, FAILED, SUCCEEDED, CANCELED
}

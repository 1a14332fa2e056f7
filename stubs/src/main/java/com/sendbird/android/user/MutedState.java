// Stand-in for the Sendbird Chat SDK's MutedState (v4).
package com.sendbird.android.user;

public enum MutedState {
    UNMUTED, MUTED
}

// Stand-in for the Sendbird Chat SDK's MyMemberStateFilter (v4).
package com.sendbird.android.channel.query;

public enum MyMemberStateFilter {
    ALL, JOINED, INVITED
}

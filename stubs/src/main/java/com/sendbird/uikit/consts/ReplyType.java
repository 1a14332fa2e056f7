// Stand-in for the Sendbird UIKit's ReplyType.
package com.sendbird.uikit.consts;

public enum ReplyType {
    NONE, QUOTE_REPLY, THREAD
}

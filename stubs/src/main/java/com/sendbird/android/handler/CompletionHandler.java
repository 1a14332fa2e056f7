// Stand-in for the Sendbird Chat SDK's CompletionHandler (v4).
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

public interface CompletionHandler {
    void onResult(SendbirdException e);
}

// Stand-in for the Sendbird Chat SDK's FileMessageHandler (v4).
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.FileMessage;

public interface FileMessageHandler {
    void onResult(FileMessage message, SendbirdException e);
}

// Stand-in for the Sendbird Chat SDK's InitResultHandler (v4).
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

public interface InitResultHandler {
    void onMigrationStarted();

    void onInitFailed(SendbirdException e);

    void onInitSucceed();
}

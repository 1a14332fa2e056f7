// Stand-in for the Sendbird Chat SDK's UserMessageCreateParams (v4).
package com.sendbird.android.params;

public class UserMessageCreateParams extends BaseMessageCreateParams {
    private String message;

    public UserMessageCreateParams(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

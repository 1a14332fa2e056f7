// Stand-in for the Sendbird Chat SDK's SendbirdException (v4): an error with the SDK's numeric code.
package com.sendbird.android.exception;

public class SendbirdException extends Exception {
    public static final int CONNECTION_REQUIRED = 800101;
    public static final int INVALID_PARAMETER = 400100;
    public static final int CHANNEL_NOT_FOUND = 400201;
    public static final int NOT_AUTHORIZED = 400108;

    private final int code;

    public SendbirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

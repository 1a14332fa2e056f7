// Stand-in for the Sendbird Chat SDK's PushNotificationDeliveryOption (v4).
package com.sendbird.android.message;

public enum PushNotificationDeliveryOption {
    DEFAULT, SUPPRESS
}

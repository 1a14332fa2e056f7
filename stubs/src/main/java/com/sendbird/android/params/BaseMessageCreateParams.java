// Stand-in for the Sendbird Chat SDK's BaseMessageCreateParams (v4).
package com.sendbird.android.params;

import com.sendbird.android.message.PushNotificationDeliveryOption;

/**
 * Keeps only push option and parent id; the SDK's class also has customType and data.
 */
public abstract class BaseMessageCreateParams {
    private PushNotificationDeliveryOption pushNotificationDeliveryOption = PushNotificationDeliveryOption.DEFAULT;
    private long parentMessageId;

    public PushNotificationDeliveryOption getPushNotificationDeliveryOption() {
        return pushNotificationDeliveryOption;
    }

    public void setPushNotificationDeliveryOption(PushNotificationDeliveryOption option) {
        this.pushNotificationDeliveryOption = option;
    }

    public long getParentMessageId() {
        return parentMessageId;
    }

    public void setParentMessageId(long parentMessageId) {
        this.parentMessageId = parentMessageId;
    }
}

// Stand-in for the Sendbird UIKit's UserMentionConfig: the trigger and limit of @-mentions.
package com.sendbird.uikit.model;

public class UserMentionConfig {
    private final String trigger;
    private final int maxMentionCount;

    private UserMentionConfig(String trigger, int maxMentionCount) {
        this.trigger = trigger;
        this.maxMentionCount = maxMentionCount;
    }

    public String getTrigger() {
        return trigger;
    }

    public int getMaxMentionCount() {
        return maxMentionCount;
    }

    public static class Builder {
        /**
         * Unlike the UIKit builder, this one takes no settings, so every config has trigger @ and
         * limit 10.
         */
        public UserMentionConfig build() {
            return new UserMentionConfig("@", 10);
        }
    }
}

// Stand-in for the Sendbird Chat SDK's GroupChannelCreateParams (v4): members and identity of a new channel.
package com.sendbird.android.params;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelCreateParams {
    /**
     * ChatServer.createChannel keeps no record of this flag, while the Sendbird server lets anyone
     * join a public channel.
     */
    private boolean isPublic;
    /**
     * Also not kept by ChatServer; an ephemeral Sendbird channel saves no messages.
     */
    private boolean isEphemeral;
    private boolean isDistinct;
    private List<String> userIds = new ArrayList<>();
    // Set by whoever creates event and crew channels; a 1:1 chat leaves them unset.
    private String channelUrl;
    private String customType;
    private String name;
    private String data;
    private String coverUrl;

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public boolean isEphemeral() {
        return isEphemeral;
    }

    public void setEphemeral(boolean isEphemeral) {
        this.isEphemeral = isEphemeral;
    }

    public boolean isDistinct() {
        return isDistinct;
    }

    public void setDistinct(boolean isDistinct) {
        this.isDistinct = isDistinct;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}

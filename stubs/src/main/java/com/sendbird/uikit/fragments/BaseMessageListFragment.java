// Stand-in for the Sendbird UIKit's BaseMessageListFragment: holds the message a reply quotes.
package com.sendbird.uikit.fragments;

import androidx.fragment.app.Fragment;
import com.sendbird.android.message.BaseMessage;

public abstract class BaseMessageListFragment extends Fragment {
    private BaseMessage targetMessage;

    BaseMessage takeTargetMessage() {
        BaseMessage message = targetMessage;
        targetMessage = null;
        return message;
    }
}

// Stand-in for the Sendbird UIKit's MessageInputComponent: the channel screen's input bar.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.view.View;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.R;
import com.sendbird.uikit.widgets.MessageInputView;

public class MessageInputComponent {
    public interface OnSendListener {
        void onSend(String text);
    }

    private final MessageInputView view;

    public MessageInputComponent(Context context) {
        view = new MessageInputView(context);
    }

    public View getRootView() {
        return view;
    }

    public void setOnSendListener(OnSendListener listener) {
        view.getSendButton().setOnClickListener(v -> {
            String text = view.getInputEditText().getText().toString().trim();
            if (text.isEmpty()) return;
            view.getInputEditText().setText("");
            listener.onSend(text);
        });
    }

    public void setInputLeftButton(int iconResId, View.OnClickListener listener) {
        if (iconResId != 0) view.getAddButton().setImageResource(iconResId);
        view.getAddButton().setOnClickListener(listener);
        view.getAddButton().setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }

    /** Shows which message a quote reply answers. */
    public void notifyDataChanged(BaseMessage message, GroupChannel channel) {
        if (message == null || message.getSender() == null) {
            view.getQuoteView().setText("");
            return;
        }
        String name = message.getSender().getNickname();
        view.getQuoteView().setText(view.getContext().getString(R.string.sb_text_reply_to,
                name.isEmpty() ? message.getSender().getUserId() : name, message.getMessage()));
    }

    public void requestInputMode(MessageInputView.Mode mode) {
        view.setInputMode(mode);
        if (mode == MessageInputView.Mode.QUOTE_REPLY) view.getInputEditText().requestFocus();
    }
}

// Stand-in for the Sendbird UIKit's MessageInputView: a text box with an attach and a send button, and a quote line when replying.
package com.sendbird.uikit.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sendbird.uikit.R;

public class MessageInputView extends LinearLayout {
    public enum Mode {
        DEFAULT, EDIT, QUOTE_REPLY
    }

    private Mode mode = Mode.DEFAULT;

    public MessageInputView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sb_view_message_input, this, true);
    }

    public Mode getInputMode() {
        return mode;
    }

    public void setInputMode(Mode mode) {
        this.mode = mode;
        getQuoteView().setVisibility(mode == Mode.QUOTE_REPLY ? View.VISIBLE : View.GONE);
    }

    public TextView getQuoteView() {
        return findViewById(R.id.tvQuoteReply);
    }

    public EditText getInputEditText() {
        return findViewById(R.id.etInputText);
    }

    public ImageButton getAddButton() {
        return findViewById(R.id.ibtnAdd);
    }

    public Button getSendButton() {
        return findViewById(R.id.btnSend);
    }
}

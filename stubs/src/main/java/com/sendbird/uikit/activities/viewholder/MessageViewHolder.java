// Stand-in for the Sendbird UIKit's MessageViewHolder: a message row with its nickname and text.
package com.sendbird.uikit.activities.viewholder;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.uikit.R;

/**
 * Shows only the text or file name and the nickname, where the UIKit's message rows also show the
 * profile image, sent time and read status.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(BaseMessage message, boolean showNickname) {
        TextView text = itemView.findViewById(R.id.tvMessage);
        text.setText(message instanceof FileMessage ? ((FileMessage) message).getName() : message.getMessage());
        TextView nickname = itemView.findViewById(R.id.tvNickname);
        if (nickname != null && message.getSender() != null) {
            String name = message.getSender().getNickname();
            nickname.setText(name.isEmpty() ? message.getSender().getUserId() : name);
            nickname.setVisibility(showNickname ? View.VISIBLE : View.GONE);
        }
    }
}

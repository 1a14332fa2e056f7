// Stand-in for the Sendbird UIKit's MessageListAdapter: a channel's messages, the user's own on the right.
package com.sendbird.uikit.activities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.user.User;
import com.sendbird.uikit.R;
import com.sendbird.uikit.activities.viewholder.MessageViewHolder;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    private static final int MINE = 0;
    private static final int OTHERS = 1;

    private final boolean useMessageGroupUI;
    private final List<BaseMessage> items = new ArrayList<>();
    private OnItemClickListener<BaseMessage> profileClickListener;
    private OnItemLongClickListener<BaseMessage> longClickListener;


    /** With message groups, a nickname shows only above the first of a sender's consecutive messages. */
    public MessageListAdapter(boolean useMessageGroupUI) {
        this.useMessageGroupUI = useMessageGroupUI;
    }

    public void setOnProfileClickListener(OnItemClickListener<BaseMessage> listener) {
        profileClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<BaseMessage> listener) {
        longClickListener = listener;
    }

    public void setItems(List<BaseMessage> messages) {
        items.clear();
        items.addAll(messages);
        notifyDataSetChanged();
    }

    public BaseMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Has only two row types, split by sender; the UIKit also splits rows by message kind, such as
     * file, image and admin messages, and adds date dividers.
     */
    @Override
    public int getItemViewType(int position) {
        User me = SendbirdChat.getCurrentUser();
        BaseMessage message = getItem(position);
        boolean mine = me != null && message.getSender() != null
                && me.getUserId().equals(message.getSender().getUserId());
        return mine ? MINE : OTHERS;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == MINE ? R.layout.sb_view_my_message : R.layout.sb_view_other_message;
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        BaseMessage message = getItem(position);
        boolean showNickname = true;
        // Groups by sender alone, whereas the UIKit's message groups also require consecutive
        // messages to be sent within the same minute.
        if (useMessageGroupUI && position > 0) {
            BaseMessage previous = getItem(position - 1);
            showNickname = previous.getSender() == null || message.getSender() == null
                    || !previous.getSender().getUserId().equals(message.getSender().getUserId());
        }
        holder.bind(message, showNickname);
        View nickname = holder.itemView.findViewById(R.id.tvNickname);
        if (nickname != null) {
            nickname.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (profileClickListener != null && at != RecyclerView.NO_POSITION) {
                    profileClickListener.onItemClick(v, at, getItem(at));
                }
            });
        }
        holder.itemView.setOnLongClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (longClickListener == null || at == RecyclerView.NO_POSITION) return false;
            longClickListener.onItemLongClick(v, at, getItem(at));
            return true;
        });
    }
}

// Stand-in for the Sendbird UIKit's ChannelListAdapter: rows of title, last message, member and unread counts.
package com.sendbird.uikit.activities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.user.Member;
import com.sendbird.uikit.R;
import com.sendbird.uikit.activities.viewholder.BaseViewHolder;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<BaseViewHolder<GroupChannel>> {
    private final List<GroupChannel> items = new ArrayList<>();
    private OnItemClickListener<GroupChannel> clickListener;
    private OnItemLongClickListener<GroupChannel> longClickListener;


    public ChannelListAdapter(OnItemClickListener<GroupChannel> listener) {
        this.clickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<GroupChannel> listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<GroupChannel> listener) {
        longClickListener = listener;
    }

    public void setItems(List<GroupChannel> channels) {
        items.clear();
        items.addAll(channels);
        notifyDataSetChanged();
    }

    public GroupChannel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder<GroupChannel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb_view_channel_list_item, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<GroupChannel> holder, int position) {
        GroupChannel channel = getItem(position);
        holder.bind(channel);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (clickListener != null && at != RecyclerView.NO_POSITION) clickListener.onItemClick(v, at, getItem(at));
        });
        holder.itemView.setOnLongClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (longClickListener == null || at == RecyclerView.NO_POSITION) return false;
            longClickListener.onItemLongClick(v, at, getItem(at));
            return true;
        });
    }

    static class ChannelViewHolder extends BaseViewHolder<GroupChannel> {
        ChannelViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills only the title, last message, member count and unread count; the UIKit's channel
         * row also shows the channel cover image and the time of the last message.
         */
        @Override
        public void bind(GroupChannel channel) {
            String title = channel.getName();
            // An empty name falls back to every member's nickname or id with the current user
            // included, whereas the UIKit's generated title leaves the current user out.
            if (title.isEmpty()) {
                StringBuilder names = new StringBuilder();
                for (Member m : channel.getMembers()) {
                    if (names.length() > 0) names.append(", ");
                    names.append(m.getNickname().isEmpty() ? m.getUserId() : m.getNickname());
                }
                title = names.toString();
            }
            ((TextView) itemView.findViewById(R.id.tvTitle)).setText(title);
            BaseMessage last = channel.getLastMessage();
            String lastText = last == null ? "" : last instanceof FileMessage ? ((FileMessage) last).getName() : last.getMessage();
            ((TextView) itemView.findViewById(R.id.tvLastMessage)).setText(lastText);
            ((TextView) itemView.findViewById(R.id.tvMemberCount)).setText(String.valueOf(channel.getJoinedMemberCount()));
            TextView unread = itemView.findViewById(R.id.tvUnreadCount);
            int count = channel.getUnreadMessageCount();
            // Shows the exact count, where the UIKit's row caps large unread counts as 99+.
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}

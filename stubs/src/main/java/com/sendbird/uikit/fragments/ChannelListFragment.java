// Stand-in for the Sendbird UIKit's ChannelListFragment: lists the connected user's channels of a query and keeps the list current.
package com.sendbird.uikit.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.query.GroupChannelListQuery;
import com.sendbird.android.channel.query.MyMemberStateFilter;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.GroupChannelListQueryParams;
import com.sendbird.uikit.R;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.activities.adapter.ChannelListAdapter;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;

public class ChannelListFragment extends Fragment {
    private boolean useHeader = true;
    private GroupChannelListQueryParams params = new GroupChannelListQueryParams();
    private ChannelListAdapter adapter;
    private OnItemClickListener<GroupChannel> clickListener;
    private OnItemLongClickListener<GroupChannel> longClickListener;
    private int emptyIconResId;
    private int emptyTextResId;
    private final String handlerId = "ChannelListFragment" + System.identityHashCode(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sb_fragment_channel_list, container, false);
        if (SendbirdUIKit.getDefaultThemeMode() == SendbirdUIKit.ThemeMode.Dark) view.setBackgroundColor(Color.BLACK);
        view.findViewById(R.id.tvHeader).setVisibility(useHeader ? View.VISIBLE : View.GONE);
        if (emptyIconResId != 0) ((ImageView) view.findViewById(R.id.ivEmptyIcon)).setImageResource(emptyIconResId);
        if (emptyTextResId != 0) ((TextView) view.findViewById(R.id.tvEmptyText)).setText(emptyTextResId);
        // With no click listener set, tapping a row does nothing; the UIKit's channel list opens
        // the channel screen by default.
        if (adapter == null) adapter = new ChannelListAdapter(null);
        if (clickListener != null) adapter.setOnItemClickListener(clickListener);
        if (longClickListener != null) adapter.setOnItemLongClickListener(longClickListener);
        RecyclerView list = view.findViewById(R.id.rvChannelList);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens only for new messages and channel changes; the UIKit's list also drops channels
        // that are deleted or that the user has left.
        SendbirdChat.addChannelHandler(handlerId, new GroupChannelHandler() {
            @Override
            public void onMessageReceived(GroupChannel channel, BaseMessage message) {
                refreshOnUiThread();
            }

            @Override
            public void onChannelChanged(GroupChannel channel) {
                refreshOnUiThread();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        SendbirdChat.removeChannelHandler(handlerId);
        super.onDestroyView();
    }

    private void refreshOnUiThread() {
        if (getActivity() != null) getActivity().runOnUiThread(this::refresh);
    }

    private void refresh() {
        View view = getView();
        if (view == null) return;
        // Fetches only the first page of the query on each refresh and event, where the UIKit
        // pages through a channel collection and loads more as the list scrolls.
        GroupChannel.createMyGroupChannelListQuery(params).next((channels, e) -> {
            if (channels == null) return;
            adapter.setItems(channels);
            view.findViewById(R.id.emptyView).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
    }

    public static class Builder {
        private final ChannelListFragment fragment = new ChannelListFragment();

        public Builder setUseHeader(boolean useHeader) {
            fragment.useHeader = useHeader;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener<GroupChannel> listener) {
            fragment.clickListener = listener;
            return this;
        }

        public Builder setOnItemLongClickListener(OnItemLongClickListener<GroupChannel> listener) {
            fragment.longClickListener = listener;
            return this;
        }

        /** A listener of the v3 channel type, handed the same channel under that type. */
        public Builder setItemClickListener(OnItemClickListener<com.sendbird.android.GroupChannel> listener) {
            fragment.clickListener = (view, position, channel) ->
                    listener.onItemClick(view, position, new com.sendbird.android.GroupChannel(channel.getUrl()));
            return this;
        }

        public Builder setItemLongClickListener(OnItemLongClickListener<com.sendbird.android.GroupChannel> listener) {
            fragment.longClickListener = (view, position, channel) ->
                    listener.onItemLongClick(view, position, new com.sendbird.android.GroupChannel(channel.getUrl()));
            return this;
        }

        public Builder setGroupChannelListQuery(GroupChannelListQuery query) {
            fragment.params = query.getParams();
            return this;
        }

        /** The v3 query's filters, applied as the v4 query's. */
        public Builder setGroupChannelListQuery(com.sendbird.android.GroupChannelListQuery query) {
            GroupChannelListQueryParams params = new GroupChannelListQueryParams();
            params.setIncludeFrozen(query.isIncludeFrozen());
            params.setIncludeEmpty(query.isIncludeEmpty());
            params.setMyMemberStateFilter(MyMemberStateFilter.valueOf(query.getMemberStateFilter().name()));
            fragment.params = params;
            return this;
        }

        public Builder setChannelListAdapter(ChannelListAdapter adapter) {
            fragment.adapter = adapter;
            return this;
        }

        public Builder setEmptyIcon(int resId) {
            fragment.emptyIconResId = resId;
            return this;
        }

        public Builder setEmptyText(int resId) {
            fragment.emptyTextResId = resId;
            return this;
        }

        public ChannelListFragment build() {
            return fragment;
        }
    }
}

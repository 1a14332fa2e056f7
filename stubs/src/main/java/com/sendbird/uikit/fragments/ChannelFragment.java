// Stand-in for the Sendbird UIKit's ChannelFragment: one channel's messages and an input bar, kept current while shown.
package com.sendbird.uikit.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.uikit.R;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.activities.adapter.MessageListAdapter;
import com.sendbird.uikit.activities.adapter.SuggestedMentionListAdapter;
import com.sendbird.uikit.consts.ReplyType;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.modules.ChannelModule;
import com.sendbird.uikit.modules.components.MessageInputComponent;
import com.sendbird.uikit.vm.ChannelViewModel;
import com.sendbird.uikit.widgets.MessageInputView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ChannelFragment extends BaseMessageListFragment {
    private static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";

    private boolean useHeader = true;
    private boolean useUserProfile = true;
    private int emptyTextResId = R.string.sb_text_channel_message_empty;
    private int inputLeftButtonIconResId;
    private MessageListAdapter adapter;
    /**
     * Stored but never read here, so no mention suggestions appear; the UIKit shows its suggestion
     * list while the user types a mention.
     */
    private SuggestedMentionListAdapter suggestedMentionListAdapter;
    private OnItemClickListener<BaseMessage> profileClickListener;
    private OnItemLongClickListener<BaseMessage> longClickListener;
    private View.OnClickListener inputLeftButtonClickListener;
    private ChannelViewModel viewModel;
    private ChannelModule module;
    private ActivityResultLauncher<String> pickFile;
    private ActivityResultLauncher<Void> takePicture;
    private final String handlerId = "ChannelFragment" + System.identityHashCode(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ChannelViewModel(requireArguments().getString(KEY_CHANNEL_URL));
        pickFile = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) sendFileMessage(uri);
        });
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::sendPicture);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sb_fragment_channel, container, false);
        if (SendbirdUIKit.getDefaultThemeMode() == SendbirdUIKit.ThemeMode.Dark) view.setBackgroundColor(Color.BLACK);
        view.findViewById(R.id.tvHeader).setVisibility(useHeader ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tvEmptyText)).setText(emptyTextResId);
        if (adapter == null) adapter = new MessageListAdapter(true);
        if (useUserProfile) adapter.setOnProfileClickListener(profileClickListener);
        adapter.setOnItemLongClickListener(longClickListener);
        RecyclerView list = view.findViewById(R.id.rvMessageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        module = new ChannelModule(new MessageInputComponent(inflater.getContext()));
        ((FrameLayout) view.findViewById(R.id.inputContainer)).addView(module.getMessageInputComponent().getRootView());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.loadChannel((channel, e) -> {
            if (channel == null) {
                TextView empty = view.findViewById(R.id.tvEmptyText);
                empty.setText(R.string.sb_text_error_get_channel);
                empty.setVisibility(View.VISIBLE);
                return;
            }
            ((TextView) view.findViewById(R.id.tvHeader)).setText(channel.getName());
            onBindMessageInputComponent(module.getMessageInputComponent(), viewModel, channel);
            loadMessages();
        });
        // Reacts only to received and deleted messages; the UIKit's channel screen also updates
        // rows for edited messages and other channel events.
        SendbirdChat.addChannelHandler(handlerId, new GroupChannelHandler() {
            @Override
            public void onMessageReceived(GroupChannel channel, BaseMessage message) {
                if (getActivity() != null && channel.equals(viewModel.getChannel())) {
                    getActivity().runOnUiThread(() -> loadMessages());
                }
            }

            @Override
            public void onMessageDeleted(GroupChannel channel, long messageId) {
                if (getActivity() != null && channel.equals(viewModel.getChannel())) {
                    getActivity().runOnUiThread(() -> loadMessages());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        SendbirdChat.removeChannelHandler(handlerId);
        super.onDestroyView();
    }

    public ChannelViewModel getViewModel() {
        return viewModel;
    }

    public ChannelModule getModule() {
        return module;
    }

    protected void onBindMessageInputComponent(MessageInputComponent inputComponent, ChannelViewModel viewModel,
                                               GroupChannel channel) {
        inputComponent.setOnSendListener(this::sendUserMessage);
        inputComponent.setInputLeftButton(inputLeftButtonIconResId, inputLeftButtonClickListener);
    }

    protected void onBeforeSendUserMessage(UserMessageCreateParams params) {
    }

    protected void onBeforeSendFileMessage(FileMessageCreateParams params) {
    }

    /** Sends the text, as a quote reply when a message to reply to is set. */
    private void sendUserMessage(String text) {
        GroupChannel channel = viewModel.getChannel();
        if (channel == null) return;
        UserMessageCreateParams params = new UserMessageCreateParams(text);
        BaseMessage target = takeTargetMessage();
        if (target != null && SendbirdUIKit.getReplyType() == ReplyType.QUOTE_REPLY) {
            params.setParentMessageId(target.getMessageId());
        }
        onBeforeSendUserMessage(params);
        // The error argument is not read and the list is simply reloaded, while the UIKit keeps a
        // failed message in the list, marked so it can be resent or deleted.
        channel.sendUserMessage(params, (message, e) -> {
            module.getMessageInputComponent().requestInputMode(MessageInputView.Mode.DEFAULT);
            loadMessages();
        });
    }

    public void sendFileMessage(Uri uri) {
        GroupChannel channel = viewModel.getChannel();
        if (channel == null) return;
        String name = uri.getLastPathSegment() == null ? uri.toString() : uri.getLastPathSegment();
        FileMessageCreateParams params = new FileMessageCreateParams(uri.toString(), name);
        onBeforeSendFileMessage(params);
        channel.sendFileMessage(params, (message, e) -> loadMessages());
    }

    public void deleteMessage(BaseMessage message) {
        GroupChannel channel = viewModel.getChannel();
        if (channel != null) channel.deleteMessage(message, e -> loadMessages());
    }

    public void takeCamera() {
        takePicture.launch(null);
    }

    public void takePhoto() {
        // Lets the user pick any type of file, where the UIKit's photo action limits the picker to
        // images and videos.
        pickFile.launch("*/*");
    }

    private void sendPicture(Bitmap bitmap) {
        if (bitmap == null) return;
        File file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, SendbirdUIKit.shouldUseImageCompression() ? 70 : 100, out);
        } catch (IOException e) {
            return;
        }
        sendFileMessage(Uri.fromFile(file));
    }

    /** Shows the channel's messages and marks them read. */
    private void loadMessages() {
        GroupChannel channel = viewModel.getChannel();
        View view = getView();
        if (channel == null || view == null) return;
        // Refetches the messages up to now on every load and event, whereas the UIKit loads pages
        // through a message collection that merges changes into the list.
        channel.getMessagesByTimestamp(Long.MAX_VALUE, (messages, e) -> {
            if (messages == null) return;
            adapter.setItems(messages);
            view.findViewById(R.id.tvEmptyText).setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            channel.markAsRead(null);
        });
    }

    public static class Builder {
        private final String channelUrl;
        private ChannelFragment fragment;
        private boolean useHeader = true;
        private boolean useUserProfile = true;
        private int emptyTextResId = R.string.sb_text_channel_message_empty;
        private int inputLeftButtonIconResId;
        private MessageListAdapter adapter;
        private SuggestedMentionListAdapter suggestedMentionListAdapter;
        private OnItemClickListener<BaseMessage> profileClickListener;
        private OnItemLongClickListener<BaseMessage> longClickListener;
        private View.OnClickListener inputLeftButtonClickListener;

        public Builder(String channelUrl) {
            this.channelUrl = channelUrl;
        }

        public <T extends ChannelFragment> Builder setCustomFragment(T fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder setSuggestedMentionListAdapter(SuggestedMentionListAdapter adapter) {
            suggestedMentionListAdapter = adapter;
            return this;
        }

        public Builder setUseHeader(boolean useHeader) {
            this.useHeader = useHeader;
            return this;
        }

        public Builder setMessageListAdapter(MessageListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setUseUserProfile(boolean useUserProfile) {
            this.useUserProfile = useUserProfile;
            return this;
        }

        public Builder setEmptyText(int resId) {
            emptyTextResId = resId;
            return this;
        }

        public Builder setOnMessageProfileClickListener(OnItemClickListener<BaseMessage> listener) {
            profileClickListener = listener;
            return this;
        }

        public Builder setOnMessageLongClickListener(OnItemLongClickListener<BaseMessage> listener) {
            longClickListener = listener;
            return this;
        }

        public Builder setOnInputLeftButtonClickListener(View.OnClickListener listener) {
            inputLeftButtonClickListener = listener;
            return this;
        }

        public Builder setInputLeftButtonIconResId(int resId) {
            inputLeftButtonIconResId = resId;
            return this;
        }

        public ChannelFragment build() {
            ChannelFragment f = fragment != null ? fragment : new ChannelFragment();
            Bundle args = new Bundle();
            args.putString(KEY_CHANNEL_URL, channelUrl);
            f.setArguments(args);
            f.useHeader = useHeader;
            f.useUserProfile = useUserProfile;
            f.emptyTextResId = emptyTextResId;
            f.inputLeftButtonIconResId = inputLeftButtonIconResId;
            f.adapter = adapter;
            f.suggestedMentionListAdapter = suggestedMentionListAdapter;
            f.profileClickListener = profileClickListener;
            f.longClickListener = longClickListener;
            f.inputLeftButtonClickListener = inputLeftButtonClickListener;
            return f;
        }
    }
}

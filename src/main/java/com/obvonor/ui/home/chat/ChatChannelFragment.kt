/*
 * Hosts a chat channel screen by embedding a customised chat UI as a child fragment and wiring its
 * header, message actions and report flow. The channel id is read from arguments in onCreate and
 * handed to the view model; once its channel flow emits, setupChat fills the header and builds the
 * child fragment. Long-pressing a message stores it in a shared view model and opens an options
 * screen; the copy, delete and reply results come back through that view model's flows and each
 * handler clears the stored message. Reporting chains an option picker, an info sheet, a
 * screenshot and navigation through fragment result listeners.
 */
package com.obvonor.ui.home.chat

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.obvonor.HomeNavGraphDirections
import com.obvonor.MyFirebaseMessagingService
import com.obvonor.R
import com.obvonor.databinding.FragmentChatChannelBinding
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.InfoBottomSheet
import com.obvonor.ui.copyToClipboard
import com.obvonor.ui.openPicSourceBottomSheet
import com.obvonor.ui.takeScreenShotOfView
import com.obvonor.ui.wrapBase64WithType
import com.obvonor.ui.home.chat.video_compressor.CustomChatChannelFragment
import com.obvonor.ui.home.chat.video_compressor.CustomChatChannelViewModel
import com.obvonor.ui.home.menu.host.crew.chat.details.removeFragment as removeChildFragment
import com.obvonor.utils.OptionPickerBottomSheet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.activities.adapter.SuggestedMentionListAdapter
import com.sendbird.uikit.fragments.ChannelFragment
import com.squareup.moshi.Moshi
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

private const val TAG = "ChatChannelFragment"

/**
 * Push handling depends on the loaded channel: the listener is set once the channel exists and
 * cleared on pause.
 */
class ChatChannelFragment : ObvonorFragment(), KoinComponent {


    lateinit var binding: FragmentChatChannelBinding

    /**
     * Built at most once per instance in setupChat; removeFragment nulls it so a later setupChat
     * builds a fresh one.
     */
    var channelFragment: CustomChatChannelFragment? = null

    private val moshi: Moshi by this.inject()
    /**
     * Built on first use from the injected Moshi and used only to compute the channel title.
     */
    private val channelDataAdapter by lazy {
        GroupChannelDataJsonAdapter(moshi)
    }

    /**
     * Passed into the child chat fragment's builder, so it must be configured before setupChat
     * runs.
     */
    var adapter: CHMessageListAdapter = CHMessageListAdapter(true)

    /**
     * The setter forwards every new value to the adapter, but the custom child fragment receives
     * the provider only when it is built, so later changes do not reach it.
     */
    var chatRoleProvider: ChatRoleProvider? = null
        set(value) {
            field = value
            adapter.chatRoleProvider = value
        }

    /**
     * When false, this fragment never sets or clears the push handler's listener.
     */
    var enablePushListener: Boolean = true

    /**
     * Read only in onCreateView, so it must be set before the view is created.
     */
    var shouldShowAppBar: Boolean = true

    private val args: ChatChannelFragmentArgs by navArgs()
    private val viewModel: ChatChannelFragmentViewModel by viewModel()
    private val messageOptionsCallbackViewModel: ChatMsgOptionCallbackViewModel by sharedViewModel()
    private val videoLoadingViewModel: CustomChatChannelViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentChatChannelBinding.inflate(inflater, container, false)
        binding.appBar.run {
            visibility = if (shouldShowAppBar) View.VISIBLE else View.GONE
        }

        setSendBirdTheme()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If initialisation throws, the error is recorded, a generic error is shown and the screen
        // is popped.
        try {
            // A "channel_id" argument takes precedence over the navigation argument; the report
            // navigation below uses the same rule.
            val channelId = arguments?.getString("channel_id")
            if (channelId != null) {
                setChatChannel(channelId)
            } else {
                setChatChannel(args.channelUrl)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            errorSnakebar(getString(R.string.generic_error_message))
            findNavController().popBackStack()
        }

        // Handles the choice from the actions picker by matching the localized label; only the
        // report label leads anywhere, opening an info sheet with instructions.
        childFragmentManager.setFragmentResultListener(
            "OPTION_PICKER_REQUEST_CODE",
            this
        ) { _, bundle ->
            bundle.getString("OPTION_PICKER_RESULT_KEY")?.let {
                when (it) {
                    getString(R.string.chat_report) -> {
                        val infoBottomSheet = InfoBottomSheet(
                            title = getString(R.string.chat_report),
                            message = getString(R.string.chat_report_instructions),
                            button = getString(R.string.common_labels_close),
                            positiveButton = getString(R.string.common_labels_continue)
                        )
                        infoBottomSheet.show(childFragmentManager)
                    }
                }
            }
        }

        // Runs on any result from the info sheet, without reading the bundle: it captures the
        // whole screen as a PNG and navigates to the report screen with it.
        childFragmentManager.setFragmentResultListener(
            "INFO_BOTTOMSHEET_REQUEST_CODE",
            this
        ) { _, _ ->
            ByteArrayOutputStream().run {
                takeScreenShotOfView(binding.root)
                    .compress(Bitmap.CompressFormat.PNG, 100, this)

                // NO_WRAP keeps the encoded screenshot on a single line before it is tagged with
                // its MIME type.
                val encodedByteArray = Base64.encodeToString(
                    this.toByteArray(),
                    Base64.NO_WRAP
                )

                val screenshotString = encodedByteArray.wrapBase64WithType("image/png")

                navigate(
                    ChatChannelFragmentDirections.toReportChat(
                        channelUrl = arguments?.getString("channel_id") ?: args.channelUrl,
                        screenshot = screenshotString
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Before the channel has loaded there is nothing to register; setupChat registers the
        // listener once it arrives.
        if (viewModel.channel.value == null) return
        registerPushListener()
    }

    private fun registerPushListener() {
        viewModel.channel.value?.let { channel ->
            if (!enablePushListener) return
            // Lets the push service ask whether a group is on screen; the answer is true only for
            // this channel's url.
            pushHandler.listerner = (object : MyFirebaseMessagingService.HandlerInterface {
                override fun isGroupVisible(group: String): Boolean = group == channel.url
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the guards in registerPushListener so the listener is only cleared when this
        // fragment could have set it.
        if (!enablePushListener || viewModel.channel.value == null) return
        pushHandler.listerner = null
    }

    /**
     * removeFragment runs in both onDestroyView and onDestroy; the second call does nothing
     * because the field is already null.
     */
    override fun onDestroyView() {
        removeFragment()
        super.onDestroyView()
    }

    override fun onDestroy() {
        removeFragment()
        super.onDestroy()
    }

    private fun removeFragment() {
        channelFragment?.let {
            removeChildFragment(it)
            channelFragment = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the compression overlay while the child fragment reports video loading.
        videoLoadingViewModel.loading.collectWhenStarted {
            binding.videoCompressionLoading.run {
                visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        // Every non-null channel emission reruns setupChat, but the child fragment is only built
        // on the first.
        viewModel.channel.filterNotNull().collectWhenStarted { setupChat(it) }

        // Any view model exception is shown as a failure with code 0, recorded in Crashlytics and
        // closes the screen.
        viewModel.exception.collectWhenStarted {
            onError(
                Failure(
                    0,
                    ErrorMessage(
                        "0",
                        it.localizedMessage.orEmpty() +
                            " " + it.cause?.localizedMessage
                    )
                )
            )

            it.printStackTrace()
            Firebase.crashlytics.recordException(it)
            findNavController().popBackStack()
        }

        messageOptionsCallbackViewModel.onCopy.collectWhenStarted {
            copyMessage(it)
        }
        messageOptionsCallbackViewModel.onDelete.collectWhenStarted {
            deleteMessage(it)
        }
        messageOptionsCallbackViewModel.onReply.collectWhenStarted {
            setMessageToReplyTo(it)
        }

        // Back presses are ignored while a video is being compressed, so the screen cannot be left
        // mid-compression.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (videoLoadingViewModel.loading.value) return
                    navController.popBackStack()
                }
            }
        )

        binding.home.setOnClickListener {
            navController.popBackStack()
        }

        // The picker offers only the report action; its choice arrives in the listener registered
        // in onCreate.
        binding.actions.setOnClickListener {
            val actions = listOf<String>(
                getString(R.string.chat_report)
            )

            OptionPickerBottomSheet.show(
                options = actions,
                fragmentManager = childFragmentManager
            )
        }
    }

    private fun setupChat(channel: GroupChannel) {
        registerPushListener()

        // If the current chat id is not known yet, the title is not set.
        val currentUserChatId = viewModel.user.value?.chat_id
        // First channel member other than the current user
        val otherMember = channel.members.firstOrNull { it.userId != currentUserChatId }

        otherMember?.let { foundUser ->
            currentUserChatId?.let {
                binding.title.text = channel.getChatTitle(requireContext(), channelDataAdapter, it)
            }
            // Both event chat prefixes show the channel cover; any other channel shows the other
            // member's avatar, and only those channels make the header open that member's profile.
            if (channel.url.startsWith("eventMainChat_")) {
                Glide.with(requireContext())
                    .load(channel.coverUrl)
                    .circleCrop()
                    .into(binding.avatar)
            } else if (channel.url.startsWith("eventChat_")) {
                Glide.with(requireContext())
                    .load(channel.coverUrl)
                    .circleCrop()
                    .into(binding.avatar)
            } else {
                Glide.with(requireContext())
                    .load(foundUser.profileUrl)
                    .circleCrop()
                    .into(binding.avatar)

                binding.headerClick.run {
                    setOnClickListener {
                        showProfile(foundUser.userId)
                    }
                }
            }
        }

        // Guard so repeated channel emissions do not rebuild or replace the child chat fragment.
        if (channelFragment == null) {
            val initializer = ChannelFragment.Builder(channel.url)

            channelFragment = initializer
                .setCustomFragment(
                    CustomChatChannelFragment().apply {
                        setChatRoleProvider(this@ChatChannelFragment.chatRoleProvider)
                    }
                )
                .setSuggestedMentionListAdapter(
                    SuggestedMentionListAdapter(false)
                )
                .setUseHeader(false)
                .setMessageListAdapter(
                    adapter
                )
                .setUseUserProfile(true)
                .setEmptyText(R.string.sb_text_channel_message_empty)
                .setOnMessageProfileClickListener { _, _, message ->
                    message.sender?.userId?.let { userId ->
                        showProfile(userId)
                    }
                }.setOnMessageLongClickListener { _, _, message ->
                    val userId = currentUserChatId
                    // Each option is kept or dropped per message. Example: a reply inside a thread
                    // (parentMessageId not 0) with no replies of its own, sent by the current
                    // user, keeps Delete and Copy but not Reply; a message with 2 replies never
                    // offers Delete.
                    val chatRoleProvider = this.chatRoleProvider
                    // Own messages or moderators may delete, only when the message has no replies
                    val actions = ChatMessageOptionActions.values()
                        .filter { action ->
                            when (action) {
                                ChatMessageOptionActions.Delete -> message.threadInfo.replyCount == 0 &&
                                    (message.sender?.userId == userId || chatRoleProvider?.canModerate() == true)
                                ChatMessageOptionActions.Reply -> message.parentMessageId == 0L
                                ChatMessageOptionActions.Copy -> true
                            }
                        }
                        .map { policy -> policy.ordinal }
                        .toIntArray()

                    // The message is stored before navigating because the options screen receives
                    // only the allowed action ordinals, and the result handlers act on the message
                    // passed back through this shared view model.
                    messageOptionsCallbackViewModel.setMessage(message)
                    navigate(
                        ChatChannelFragmentDirections.toMessageOptions(actions)
                    )
                }
                .setOnInputLeftButtonClickListener {
                    // The attach button lets the user choose camera or gallery, each delegated to
                    // the child fragment if it still exists.
                    openPicSourceBottomSheet(
                        onCameraSelected = { channelFragment?.takeCamera() },
                        onGallerySelected = { channelFragment?.takePhoto() }
                    )
                }.setInputLeftButtonIconResId(R.drawable.ic_attach).build() as CustomChatChannelFragment

            // State loss is allowed because this commit can happen whenever the channel flow
            // emits.
            if (channelFragment != null) {
                childFragmentManager.beginTransaction()
                    .replace(binding.sbChannelFragmentContainer.id, channelFragment!!)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Chat user ids are mapped to app user ids through the view model before opening the profile.
     */
    private fun showProfile(chatUserId: String) {
        with(viewModel) {
            getUserIdFromChat(chatUserId).observe(viewLifecycleOwner, getObserver {
                navigate(HomeNavGraphDirections.toComehomerProfile(it))
            })
        }
    }

    /**
     * Messages that never reached the server (pending, failed or cancelled) are removed by the
     * child fragment; sent messages go through the view model's admin delete when the role
     * provider allows moderation, and through the child fragment otherwise.
     */
    private fun deleteMessage(message: BaseMessage) {
        val isMessageLocal = message.sendingStatus == SendingStatus.PENDING ||
            message.sendingStatus == SendingStatus.FAILED ||
            message.sendingStatus == SendingStatus.CANCELED

        if (isMessageLocal) {
            channelFragment?.deleteLocalOrMyMessage(message)
        } else if (chatRoleProvider?.canModerate() == true) {
            viewModel.deleteMessageForAdmin(
                message.channelUrl,
                message.messageId.toString()
            )
        } else {
            channelFragment?.deleteLocalOrMyMessage(message)
        }

        // Clears the shared message so a later options result cannot act on this one.
        messageOptionsCallbackViewModel.setMessage(null)
    }

    private fun setMessageToReplyTo(message: BaseMessage) {
        channelFragment?.setMessageToReplyTo(message)
        messageOptionsCallbackViewModel.setMessage(null)
    }

    private fun copyMessage(message: BaseMessage) {
        copyToClipboard(
            message.message,
            "Chat Message"
        )

        messageOptionsCallbackViewModel.setMessage(null)
    }

    /**
     * Public entry point that points the view model at a channel url; the channel flow then drives
     * setupChat.
     */
    fun setChatChannel(url: String) {
        viewModel.init(url)
    }

}

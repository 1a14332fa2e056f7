/*
 * Customises the channel screen: it hides input for muted users, suppresses push notifications in
 * large channels for non-moderators, sets quote-reply targets and compresses videos before upload.
 * Videos pass from sendFileMessage to compressWithLightCompressor, which saves a medium-quality
 * copy to shared Movies storage, scans it into the media store and returns the scanned URI to the
 * base send. Any failure sends the original file instead. A loading flag on the shared view model
 * is raised before compression and cleared after either outcome.
 */
package com.obvonor.ui.home.chat.video_compressor

import android.content.ContentResolver
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.SaveLocation
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration
import com.obvonor.ui.home.chat.ChatRoleProvider
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.MutedState
import com.sendbird.uikit.fragments.BaseMessageListFragment
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.vm.ChannelViewModel
import com.sendbird.uikit.widgets.MessageInputView
import org.koin.android.viewmodel.ext.android.getViewModel
import java.util.Locale

class CustomChatChannelFragment : ChannelFragment() {

    private var chatRoleProvider: ChatRoleProvider? = null

    /**
     * Resolved from the parent fragment, so it is shared with that screen and needs a parent
     * fragment at first access.
     */
    private val customViewModel: CustomChatChannelViewModel by lazy {
        requireParentFragment().getViewModel<CustomChatChannelViewModel>()
    }

    fun deleteLocalOrMyMessage(message: BaseMessage) {
        super.deleteMessage(message)
    }

    override fun onBindMessageInputComponent(
        inputComponent: MessageInputComponent,
        viewModel: ChannelViewModel,
        channel: GroupChannel?
    ) {
        // A muted member gets no input bar, and the base binding is skipped entirely.
        if (viewModel.channel?.myMutedState == MutedState.MUTED) {
            inputComponent.rootView?.visibility = View.GONE
        } else {
            super.onBindMessageInputComponent(inputComponent, viewModel, channel)
        }
    }

    /**
     * With no provider set, nothing is ever suppressed, because the canModerate check below
     * returns early on null.
     */
    fun setChatRoleProvider(chatRoleProvider: ChatRoleProvider?) {
        this.chatRoleProvider = chatRoleProvider
    }

    override fun onBeforeSendUserMessage(params: UserMessageCreateParams) {
        super.onBeforeSendUserMessage(params)
        suppressNotificationsIfNeeded(params)
    }

    override fun onBeforeSendFileMessage(params: FileMessageCreateParams) {
        super.onBeforeSendFileMessage(params)
        suppressNotificationsIfNeeded(params)
    }

    /**
     * Suppression needs both more members than the remote threshold and a provider reporting
     * canModerate() == false. With a threshold of 10, a non-moderator in an 11-member channel
     * sends silently, while at 10 members the push goes out.
     */
    private fun suppressNotificationsIfNeeded(params: BaseMessageCreateParams) {
        val channel = viewModel.channel
        // An unloaded channel counts as 0 members and never suppresses.
        val memberCount = channel?.joinedMemberCount ?: 0
        if (memberCount <= customViewModel.minChatMembersForNotificationSuppression) return
        if (chatRoleProvider?.canModerate() != false) return
        params.pushNotificationDeliveryOption = PushNotificationDeliveryOption.SUPPRESS
    }

    fun setMessageToReplyTo(message: BaseMessage) {
        // The quote-reply target is private in the base fragment, so it is set via reflection
        val field = BaseMessageListFragment::class.java.getDeclaredField("targetMessage")
        field.isAccessible = true
        field.set(this, message)

        // Notifies the input component only when a channel is loaded, after the reflected target
        // is stored.
        val messageInputComponent = module.messageInputComponent
        viewModel.channel?.let {
            messageInputComponent.notifyDataChanged(message, it)
            messageInputComponent.requestInputMode(MessageInputView.Mode.QUOTE_REPLY)
            messageInputComponent.notifyDataChanged(message,it)
        }
    }

    /**
     * Only MIME types starting with "video" are compressed; others, and URIs whose type can't be
     * resolved, go straight to the base send.
     */
    override fun sendFileMessage(uri: Uri) {
        val mimeType = getMimeType(uri)
        if (mimeType != null && mimeType.startsWith("video")) {
            customViewModel.showCompressorLoading(true)
            compressWithLightCompressor(
                uri = uri,
                callback = { compressedUri ->
                    super.sendFileMessage(compressedUri)
                    customViewModel.showCompressorLoading(false)
                },
                onError = {
                    // Fall back to sending the original video
                    super.sendFileMessage(uri)
                    customViewModel.showCompressorLoading(false)
                }
            )
        } else {
            super.sendFileMessage(uri)
        }
    }

    private fun compressWithLightCompressor(
        uri: Uri,
        callback: (Uri) -> Unit,
        onError: () -> Unit
    ) {
        val contentResolver = requireContext().contentResolver
        try {
            // Inside the try, so a query failure falls back to onError like a compression failure.
            val fileName = getFileName(contentResolver, uri)
            VideoCompressor.start(
                context = requireContext(),
                uris = listOf(uri),
                sharedStorageConfiguration = SharedStorageConfiguration(
                    saveAt = SaveLocation.movies,
                    saveName = fileName ?: "compressed_video",
                ),
                configureWith = Configuration(
                    quality = VideoQuality.MEDIUM,
                    isMinBitrateCheckEnabled = false
                ),
                listener = object : CompressionListener {
                    override fun onStart(index: Int) {}

                    // The media scan yields a content URI for the saved file, which is what the
                    // base send receives.
                    override fun onSuccess(index: Int, size: Long, path: String?) {
                        if (path != null) {
                            MediaScannerConnection.scanFile(
                                requireContext(),
                                arrayOf(path),
                                arrayOf("video/mp4")
                            ) { _, scannedUri ->
                                Handler(Looper.getMainLooper()).post {
                                    // A scan that yields no URI falls back to sending the
                                    // original.
                                    if (scannedUri != null) callback(scannedUri) else onError()
                                }
                            }
                        }
                    }

                    override fun onFailure(index: Int, failureMessage: String) {
                        onError()
                    }

                    override fun onProgress(index: Int, percent: Float) {}
                    // Cancellation is handled like failure: the original video is sent.
                    override fun onCancelled(index: Int) {
                        onError()
                    }
                }
            )
        } catch (e: Exception) {
            onError()
        }
    }

    /**
     * Returns null when the query fails, the provider has no DISPLAY_NAME column or the cursor is
     * empty; the caller then uses "compressed_video".
     */
    private fun getFileName(resolver: ContentResolver, uri: Uri): String? {
        val cursor = resolver.query(uri, null, null, null, null) ?: return null
        cursor.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex < 0 || !it.moveToFirst()) return null
            return it.getString(nameIndex)
        }
    }

    private fun getMimeType(uri: Uri): String? {
        val mimeType: String?
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = requireContext().contentResolver
            mimeType = cr.getType(uri)
        } else {
            // The extension is lowercased before lookup, so "clip.MP4" is looked up as "mp4" and
            // maps to "video/mp4".
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            mimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
        return mimeType
    }
}

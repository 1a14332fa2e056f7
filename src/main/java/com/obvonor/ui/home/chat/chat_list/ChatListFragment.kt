/*
 * Shows the user's joined group chat channels whose custom type starts with a given prefix, by
 * embedding the Sendbird UIKit ChannelListFragment as a child. newInstance stores the prefix in
 * the arguments, and onViewCreated reads it and waits for the parent-scoped view model to emit a
 * user with a chat id before calling setupChat. setupChat configures the query, adapter and click
 * routing, swaps the child into the container and shows it. The child reference is kept so
 * onDestroyView can remove it and clear it.
 */
package com.obvonor.ui.home.chat.chat_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.HomeNavGraphDirections
import com.obvonor.databinding.FragmentChatListBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.chat.GroupChannelDataJsonAdapter
import com.obvonor.ui.home.menu.host.crew.chat.details.removeFragment
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.uikit.fragments.ChannelListFragment
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.inject

/**
 * Key shared by newInstance, which writes it, and onViewCreated, which reads it.
 */
private const val CHAT_TYPE_KEY = "contactType"

class ChatListFragment : ObvonorFragment() {

  private lateinit var binding: FragmentChatListBinding

  /**
   * Null until setupChat runs, and reset to null when the view is destroyed.
   */
  private var channelListFragment: ChannelListFragment? = null

  private val moshi: Moshi by inject()
  private val channelDataAdapter by lazy { GroupChannelDataJsonAdapter(moshi) }

  /**
   * Resolved against the parent fragment, so this fragment shares the parent's view model
   * instance; requireParentFragment throws if this fragment is not nested in another.
   */
  private val viewModel: ChatListViewModel by lazy { requireParentFragment().getViewModel() }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentChatListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A fragment not created through newInstance fails here with IllegalStateException.
    val chatType =
      arguments?.getString(CHAT_TYPE_KEY) ?: error("no chat type")

    // Each emitted user that has a chat id runs setupChat again, which replaces the previous child
    // list; users without a chat id leave the view as inflated.
    collectWhenStarted(viewModel.user.filterNotNull()) { user ->
      if (user.chat_id != null) {
        setupChat(chatType = chatType)
      }
    }
  }

  override fun onDestroyView() {
    removeFragment()
    super.onDestroyView()
  }

  /**
   * Does nothing if setupChat never ran. The call with an argument resolves to the imported
   * removeFragment helper, not to this method.
   */
  private fun removeFragment() {
    channelListFragment?.let {
      removeFragment(it)
      channelListFragment = null
    }
  }

  private fun setupChat(chatType: String) {
    // Frozen and empty channels are excluded and only channels the user has joined are kept; the
    // prefix filter means "abc" matches custom types "abc" and "abc_1".
    val groupChannelListQueryParams = GroupChannelListQueryParams()
    groupChannelListQueryParams.includeFrozen = false
    groupChannelListQueryParams.includeEmpty = false
    groupChannelListQueryParams.myMemberStateFilter = MyMemberStateFilter.JOINED
    groupChannelListQueryParams.customTypeStartsWithFilter = chatType

    val builder = ChannelListFragment.Builder()
      .setUseHeader(false)
      .setChannelListAdapter(
        CHChannelListAdapter(
          null,
          channelDataAdapter,
          viewModel.user.value?.chat_id ?: ""
        )
      )
      .setOnItemClickListener { _, _, channel ->
        // Crew channels open in the crew chat, all others in the regular channel screen
        navigate(
          if (channel.customType == "crew") {
            HomeNavGraphDirections.toCrewChat(channel.url)
          } else {
            ChatFragmentDirections.chatToChatChannelFragment(channel.url)
          }
        )
      }
      .setGroupChannelListQuery(GroupChannel.createMyGroupChannelListQuery(groupChannelListQueryParams))
      .setOnItemLongClickListener { _, _, _ -> }

    val channelListFragment = builder.build()

    // replace drops any earlier child in the container; commitAllowingStateLoss avoids the
    // exception that commit throws after state is saved, at the cost that this change may be lost
    // on restore.
    childFragmentManager.beginTransaction()
      .replace(binding.sbListFragmentContainer.id, channelListFragment)
      .commitAllowingStateLoss()

    // Stored so removeFragment can find the child when the view is destroyed.
    this.channelListFragment = channelListFragment

    binding.sbListFragmentContainer.visibility = View.VISIBLE
    binding.emptyContainer.visibility = View.GONE
  }

  companion object {
    /**
     * Stores the channel type prefix under CHAT_TYPE_KEY, which onViewCreated requires.
     */
    fun newInstance(contactType: String): ChatListFragment {
      return ChatListFragment().apply {
        arguments = Bundle().apply {
          putString(CHAT_TYPE_KEY, contactType)
        }
      }
    }
  }
}

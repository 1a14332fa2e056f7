/*
 * Shows a crew's group chat screen. The channelId navigation argument goes to a Koin-built view
 * model, and each crew emission from that view model redraws the toolbar (title, member count,
 * avatar). Each emission also rewires the click targets and embeds a ChatChannelFragment for the
 * crew's channel_url. The view model is also the embedded chat's role provider, and its crewId
 * drives navigation to the crew detail screen.
 */
package com.obvonor.ui.home.menu.host.crew.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.FragmentCrewChatBinding
import com.obvonor.model.CrewResponse
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.extensions.total
import com.obvonor.ui.home.chat.ChatChannelFragment
import com.obvonor.ui.home.chat.ChatChannelFragmentArgs
import com.obvonor.ui.home.menu.host.crew.share.CrewShareBottomSheet
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrewChatFragment : ObvonorFragment() {

    private val args: CrewChatFragmentArgs by navArgs()
    /**
     * The channelId is passed to the view model's constructor through parametersOf, so the
     * navigation arguments must be present before viewModel is first read.
     */
    private val viewModel: CrewChatViewModel by viewModel { parametersOf(args.channelId) }

    private lateinit var binding: FragmentCrewChatBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner to the view's owner lets LiveData bound in the layout update the
        // views and stop when this view is destroyed.
        binding = FragmentCrewChatBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@CrewChatFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarInclude.toolbarBack.setOnClickListener {
            navController.popBackStack()
        }
        // One observer per view, tied to its lifecycle; setLayout runs again on every emission.
        viewModel.crewLivedata.observe(viewLifecycleOwner) {
            setLayout(it)
        }
    }

    private fun setLayout(crewResponse: CrewResponse) {
        with(binding) {
            toolbarInclude.toolbarTitle.text = crewResponse.title
            // The member total both selects the plural form and fills its placeholder, e.g. a
            // total of 1 picks the singular form and shows 1; kpis must be non-null here or the !!
            // throws.
            toolbarInclude.toolbarSubTitle.text = requireContext().resources.getQuantityString(
                R.plurals.members,
                crewResponse.kpis!!.total,
                crewResponse.kpis!!.total
            )
            // Glide is scoped to the activity; the placeholder shows until the avatar loads, and
            // circleCrop trims it to a circle.
            Glide.with(requireActivity())
                .load(crewResponse.image_url)
                .placeholder(R.mipmap.user_placeholder)
                .circleCrop()
                .into(binding.toolbarInclude.toolbarRightImage)

            // The avatar and the title both open crew detail with the view model's crewId, not an
            // id taken from the response.
            toolbarInclude.toolbarRightImage.setOnClickListener {
                navigate(
                    CrewChatFragmentDirections.toCrewDetail(
                        this@CrewChatFragment.viewModel.crewId
                    )
                )
            }
            toolbarInclude.toolbarTitle.setOnClickListener {
                navigate(
                    CrewChatFragmentDirections.toCrewDetail(
                        this@CrewChatFragment.viewModel.crewId
                    )
                )
            }

            // The sheet is shown through the parent fragment manager with this crew's invite link.
            inviteLayout.setOnClickListener {
                CrewShareBottomSheet.newInstance(crewResponse.invite_link ?: "")
                    .show(parentFragmentManager, "CrewShareBottomSheet")
            }

            // Embed the chat channel without its own app bar; the crew toolbar stays on top. It
            // takes the place of the one an earlier view of this screen kept.
            with(childFragmentManager.beginTransaction()) {
                // A new chat fragment is built on every emission from the latest channel_url, with
                // the view model answering its chat role queries.
                replace(chatFragmentContainer.id, ChatChannelFragment().apply {
                    arguments = ChatChannelFragmentArgs(crewResponse.channel_url).toBundle()
                    chatRoleProvider = this@CrewChatFragment.viewModel
                    shouldShowAppBar = false
                })
                // Unlike commit(), this does not throw if the fragment manager has already saved
                // its state, which can happen when an emission lands late.
                commitAllowingStateLoss()
            }
        }
    }
}

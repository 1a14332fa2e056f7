/*
 * Shows another user's profile: a header with name, role badge, avatar, share button and
 * horizontal photo gallery, and a vertical list of sections below it. The Koin view model is built
 * with the comehomer id from the navigation arguments. onViewCreated collects three flows (the
 * profile, the sections combined with categories, business lines and user, and chat channel URLs)
 * and redraws the views on each emission. Clicks call view-model actions or open bottom sheets,
 * and answers come back through fragment result listeners registered in onCreate. A confirmed
 * block or report refetches the profile, and follow changes are written to the previous back stack
 * entry.
 */
package com.obvonor.ui.comehomer_profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.bumptech.glide.Glide
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentComehomerProfileBinding
import com.obvonor.model.EventCard
import com.obvonor.model.FiltersQuery
import com.obvonor.model.comehomer_profile.ComehomerProfilePhoto
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.InfoBottomSheet
import com.obvonor.utils.OptionPickerBottomSheet
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ComehomerProfileFragment : ObvonorFragment() {

    private lateinit var binding: FragmentComehomerProfileBinding
    internal val args: ComehomerProfileFragmentArgs by navArgs()
    /**
     * The parameter block reads args.comehomerId when the view model is first accessed, so the
     * view model must not be touched before the fragment has its arguments.
     */
    private val viewModel: ComehomerProfileViewModel by viewModel {
        parametersOf(args.comehomerId)
    }

    private val galleryAdapter = GalleryAdapter(this::toPhoto)
    /**
     * Assigned only in the sections collector; onFollowOrUnfollowEvent reads it, which works
     * because that callback can only fire from an adapter that already exists.
     */
    private lateinit var sectionsAdapter: ComehomerProfileAdapter

    /**
     * Swaps the spinner and the sections list; it reads binding, so it must run only after
     * onCreateView has inflated it.
     */
    override val isLoading: (Boolean) -> Unit = {
        binding.loading.visibility = if (it) View.VISIBLE else View.GONE
        binding.sections.visibility = if (it) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on childFragmentManager because the option picker is shown there in the
        // more-button listener; results are matched by label text, so these strings must equal the
        // ones built there.
        childFragmentManager.setFragmentResultListener(
            "OPTION_PICKER_REQUEST_CODE",
            this
        ) { _, bundle ->
            when(bundle.getString("OPTION_PICKER_RESULT_KEY")) {
                // Falls back to an empty display name when the profile has not loaded yet.
                getString(R.string.block_user_button) ->
                    navigate(
                        ComehomerProfileFragmentDirections.toBlockComehomer(
                            args.comehomerId,
                            viewModel.comehomer.value?.profile?.display_name ?: ""
                        )
                    )
                getString(R.string.unblock_user_button) -> viewModel.unBlock()
                getString(R.string.report_user_button) ->
                    navigate(
                        ComehomerProfileFragmentDirections.toReportComehomer(args.comehomerId)
                    )
            }
        }

        // Registered in onCreate so the listener already exists when the block screen returns; a
        // missing key reads as false and causes no refetch.
        setFragmentResultListener("BLOCK_USER_REQUEST_CODE") { _, bundle ->
            val result = bundle.getBoolean("BLOCK_USER_RESULT_KEY")
            if (result) {
                viewModel.fetchComehomer(true)
            }
        }

        setFragmentResultListener("REPORT_COMEHOMER_REQUEST_CODE") { _, bundle ->
            val result = bundle.getBoolean("REPORT_COMEHOMER_RESULT_KEY")
            if (result) {
                viewModel.fetchComehomer(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentComehomerProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Hooks the base class loading and error handling to this view model, which in turn drives
        // isLoading.
        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.isPreview = args.isPreview

        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.transparent))

        // Null values are skipped, so the header is drawn only once a profile exists; every
        // listener below is reassigned on each emission and captures the latest profile.
        collectWhenStarted(viewModel.comehomer.filterNotNull()) { comehomer ->

            binding.name.text = comehomer.profile.display_name
            // The badge shows only when superhost is true and the text label only when it is
            // false, so a null status hides both.
            binding.statusSuperhost.visibility =
                if (comehomer.profile.status?.superhost == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.status.visibility =
                if (comehomer.profile.status?.superhost == false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            if (comehomer.profile.status?.superhost == false) {
                // The earlier check makes status non-null here; priority is expert host, then
                // host, else plain comehomer.
                binding.status.text = if (comehomer.profile.status.expert_host) {
                    getString(R.string.common_labels_user_role_expert_host)
                } else if (comehomer.profile.status.host) {
                    getString(R.string.common_labels_user_role_host)
                } else {
                    getString(R.string.common_labels_user_role_comehomer)
                }
            }

            Glide.with(requireContext())
                .load(comehomer.profile.avatar)
                .placeholder(R.drawable.user_placeholder)
                .circleCrop()
                .into(binding.avatar)
            binding.avatar.background = ContextCompat.getDrawable(
                requireContext(), if (comehomer.profile.status?.isHost() == true) {
                    R.drawable.background_avatar_host
                } else {
                    R.drawable.background_avatar_user
                }
            )
            // The avatar URL is used as the transition name so it matches the shared-element pair
            // built in toPhoto.
            ViewCompat.setTransitionName(binding.avatar, comehomer.profile.avatar)
            binding.avatar.setOnClickListener {
                toPhoto(binding.avatar, comehomer.profile.avatar)
            }

            // With no photos the gallery shows one item built from the avatar; the indicator is
            // visible only when the adapter holds more than one item.
            galleryAdapter.setItems(comehomer.photos.ifEmpty {
                listOf(ComehomerProfilePhoto(null, comehomer.profile.avatar, true))
            })
            binding.galleryPageIndicator.visibility = if (galleryAdapter.items.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Dots follow the real photo count: 3 photos give 3 dots and a visible indicator,
            // while 0 photos give 0 dots with the indicator hidden, since the adapter holds only
            // the avatar fallback.
            binding.galleryPageIndicator.setVisibleDotThreshold(comehomer.photos.size)
            binding.galleryPageIndicator.setDotCount(comehomer.photos.size)

            binding.profileProgressContainer.visibility =
                if (comehomer.profileProgress != null) View.VISIBLE else View.GONE

            // The shared link is the Koin property frontendUrl plus /users/comehomer/ and the
            // profile id, sent as plain text through a chooser.
            binding.shareButton.setOnClickListener {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                val appBaseUrlValue = getKoin().getProperty<String>("frontendUrl")
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$appBaseUrlValue/users/comehomer/${comehomer.profile.id}"
                )
                shareIntent.type = "text/plain"
                startActivity(
                    Intent.createChooser(shareIntent, getString(R.string.event_window_buttons_share_short))
                )
            }
        }

        // Emits only after all four flows have produced a value (user and sections ignore nulls),
        // then re-emits on any change of any of them.
        collectWhenStarted(
            combine(
                combine(
                    viewModel.categories,
                    viewModel.businessLines,
                    viewModel.user.filterNotNull(),
                    ::Triple
                ),
                viewModel.sections.filterNotNull(),
                ::Pair
            )
        ) { (categoriesLinesAndUser, sections) ->
            val (categories, businessLines, user) = categoriesLinesAndUser
            // Each emission builds a new adapter; the callbacks are, in order, event follow
            // toggle, event detail, all events for a section, the reviews list and the photo grid.
            sectionsAdapter = ComehomerProfileAdapter(
                this@ComehomerProfileFragment::onFollowOrUnfollowEvent,
                {
                    navigate(ComehomerProfileFragmentDirections.toEventDetail(it))
                },
                this@ComehomerProfileFragment::toAllEvents,
                {
                    navigate(HomeNavGraphDirections.toReviewsList(args.comehomerId))
                },
                {
                    navigate(ComehomerProfileFragmentDirections.toComehomerPhotos(it))
                }
            )

            sectionsAdapter.sections = sections
            binding.sections.adapter = sectionsAdapter
        }

        // Every emitted channel URL opens the chat screen for it.
        collectWhenStarted(viewModel.chatChannelUrl) { channelUrl ->
            navigate(HomeNavGraphDirections.toChatChannelFragment(channelUrl))
        }

        // Horizontal gallery; the snap helper settles one photo in place and the page indicator
        // tracks the same RecyclerView.
        binding.gallery.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.gallery.adapter = galleryAdapter
        LinearSnapHelper().attachToRecyclerView(binding.gallery)
        binding.galleryPageIndicator.attachToRecyclerView(binding.gallery)

        binding.sections.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Does nothing until profile attributes exist; chat starts only for a match, otherwise an
        // info sheet explains why.
        binding.chatButton.setOnClickListener {
            viewModel.comehomer.value?.profile?.attributes?.let { attributes ->
                if (attributes.match) {
                    viewModel.startChat(args.comehomerId)
                } else {
                    InfoBottomSheet(
                        getString(R.string.other_user_chat_not_enabled),
                        getString(R.string.other_user_unmatched_label)
                    ).show(childFragmentManager)
                }
            }
        }

        // Toggles against the current follower flag and flips the button at once, without waiting
        // for the view model to update.
        binding.followButton.setOnClickListener {
            viewModel.comehomer.value?.profile?.attributes?.follower?.let { follower ->
                if (follower) {
                    viewModel.unfollow()
                } else {
                    viewModel.follow()
                }

                binding.followButton.isFollowing = !follower

                // set comehomer in previous entry
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "COMEHOMER_CHANGED_EVENT_KEY",
                    viewModel.comehomer.value?.profile
                )
            }
        }

        // Offers unblock when the profile is marked blocked, otherwise block; before the profile
        // loads it defaults to block.
        binding.moreButton.setOnClickListener {
            val comehomer = viewModel.comehomer.value
            val blocked = comehomer?.profile?.attributes?.blocked ?: false
            val items = listOf(
                getString(if (blocked) R.string.unblock_user_button else R.string.block_user_button),
                getString(R.string.report_user_button)
            )

            OptionPickerBottomSheet.show(items, childFragmentManager)
        }
    }

    /**
     * The URL serves both as the photo to open and as the shared-element name, matching the
     * transition name set on the avatar.
     */
    private fun toPhoto(view: ImageView, url: String, gallery: List<String>? = null) {
        navigate(
            HomeNavGraphDirections.toPhoto(url, gallery?.toTypedArray()),
            FragmentNavigatorExtras(Pair(view, url))
        )
    }

    /**
     * A null map becomes empty and every value is stringified, so {"category" to 5} becomes
     * {"category" to "5"} and a null value becomes "null".
     */
    private fun toAllEvents(title: String, filters: Map<String, Any?>?) {
        navigate(
            HomeNavGraphDirections.toSubHome(
                title = title,
                query = FiltersQuery(
                    HashMap(
                        filters.orEmpty().mapValues { value ->
                            value.value.toString()
                        }
                    )
                )
            )
        )
    }

    // The adapter has already toggled the event's following state
    private fun onFollowOrUnfollowEvent(eventCard: EventCard) = lifecycleScope.launch {
        // The card is redrawn first; since the flag is already toggled, following == false means
        // the user just unfollowed. This runs in lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        sectionsAdapter.notifyEventChanged(eventCard)
        if (!eventCard.following) {
            viewModel.unfollowEvent(eventCard.eventId)
        } else {
            viewModel.followEvent(eventCard.eventId)
        }
    }
}

/**
 * Same text as the literal key written in the follow-button listener; receivers reading it only
 * match while both stay equal.
 */
const val COMEHOMER_CHANGED_EVENT_KEY = "COMEHOMER_CHANGED_EVENT_KEY"

/*
 * Shows one user's profile, either from a Comehomer passed in the navigation arguments or by
 * fetching it from a user id. Everything visible is filled in by the observer on
 * viewModel.comehomer, which runs again on every emission: after a follow or unfollow the profile
 * is fetched again and the whole screen is rebound. Hosts also get a ratings summary and a list of
 * upcoming events, while other users have those sections hidden. The app bar's scroll offset
 * drives the header MotionLayout, and a second MotionLayout zooms the avatar; tapping and the back
 * button both return it to its start state. The bind extension at the end fills a ratings summary
 * layout and can be reused outside this screen.
 */
package com.obvonor.ui.home.profile.comehomer

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.databinding.adapters.Converters
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bugsnag.android.Bugsnag
import com.bumptech.glide.Glide
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.ComehomerFragmentBinding
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience
import com.obvonor.model.FollowResponse
import com.obvonor.network.Failure
import com.obvonor.repos.NetworkTab
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.getDrawableCompat
import com.obvonor.ui.getStringFormatted
import com.obvonor.ui.auth.getFlagDrawableId
import com.obvonor.ui.auth.flags
import com.obvonor.ui.auth.getLanguage
import com.obvonor.ui.home.setNavBarVisible
import com.obvonor.ui.home.chat.groupChannelParams
import com.obvonor.ui.home.events.ExperienceAdapter
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.ui.home.profile.FollowReasonBottomSheet
import com.obvonor.ui.home.profile.ReportUserBottomSheet
import com.obvonor.ui.home.profile.network.NetworkViewModel
import com.google.android.material.appbar.AppBarLayout
import com.sendbird.android.GroupChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel
import com.obvonor.databinding.LayoutRatingsBinding
import com.obvonor.model.OrganizerRating
import com.obvonor.ui.home.home.event.StatsListAdapter
import java.util.Locale

class ComehomerFragment : ObvonorFragment() {

    private val viewModel: ComehomerViewModel by sharedViewModel()
    private val networkViewModel: NetworkViewModel by sharedViewModel()
    /**
     * The arguments carry either a full comehomer or a userId; when comehomer is absent, userId is
     * force-unwrapped, so one of the two must be present.
     */
    private val args: com.obvonor.ui.home.profile.comehomer.ComehomerFragmentArgs by navArgs()

    private val adapter: ExperienceAdapter by lazy { ExperienceAdapter(this) }

    /**
     * Set by the profile observer and read later by click listeners and by the collapse check in
     * onViewCreated, which guards it with isInitialized because no profile may have arrived yet.
     */
    lateinit var mComehomer: Comehomer
    private lateinit var binding: ComehomerFragmentBinding
    /**
     * Kept up to date by the offset listener and stored on the fragment, not the binding, so it is
     * still there when the view is rebuilt.
     */
    private var appBarCollapsed = false

    /**
     * A single listener instance is reused, so re-registering it on each profile emission does not
     * create a new one.
     */
    private val transitionListener by lazy { TransitionListener() }

    override val isLoading: ((Boolean) -> Unit) = {
        if (it) {
            Log.d("ComehomerFragment", "Loading")
            arrayOf(binding.loading, binding.loadingBg).showBlock()
        } else {
            arrayOf(binding.loading, binding.loadingBg).hideBlock()
        }
    }

    /**
     * When the screen was opened by user id, a failed fetch leaves nothing to show, so the error
     * description is displayed and the screen is popped; otherwise the base class handles it.
     */
    override val onError: ((Failure) -> Unit) = {
        if (args.userId != null)  {
            infoBottomSheet("", it.error.description!!)
            navController.popBackStack()
        } else {
            super.onError(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComehomerFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // This must come after binding is assigned because it registers a listener on
        // binding.appBar.
        coordinateMotion()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // After a short delay, the global rectangles of the top view and the scroll view are
        // compared; if the top view starts above the scroll view, for example at 100 against 200,
        // it is scrolled under and the app bar is collapsed to match.
        lifecycleScope.launch {
            delay(30)
            val nestedScrollRect = Rect()
            binding.nestedScrollView.getGlobalVisibleRect(nestedScrollRect)

            val topRect = Rect()
            binding.top.getGlobalVisibleRect(topRect)
            if (topRect.top < nestedScrollRect.top) {
                binding.appBar.setExpanded(false)
            }
        }
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavBarVisible(false)
        // A passed-in profile is used as is; otherwise the network lists are flagged for refresh
        // and the profile is fetched by userId.
        args.comehomer?.let {
            viewModel.setComehomer(it)
        } ?: lifecycleScope.launch {
            networkViewModel.setShouldUpdate(true)
            viewModel.fetchComehomer(args.userId!!)
        }

        viewModel.setEventId(args.eventId)

        val userId = args.comehomer?.id ?: args.userId

        // When the view is rebuilt for the same user while the app bar was collapsed, it is
        // collapsed again instead of opening expanded.
        if (::mComehomer.isInitialized && mComehomer.id == userId && appBarCollapsed) {
            binding.appBar.setExpanded(false)
        }

        binding.home.setOnClickListener {
            navController.popBackStack()
        }

        binding.more.setOnClickListener {
            ReportUserBottomSheet().show(requireActivity().supportFragmentManager, "ReportUserBottomSheet")
        }

        // The callback is tied to the view lifecycle, so it goes away with the view and is not
        // stacked up on each recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A visible avatar zoom takes the back press to reverse the zoom; otherwise
                    // the callback disables itself before calling onBackPressed, so the press goes
                    // to the next handler instead of back into this one.
                    if (binding.avatarZoom.visibility == View.VISIBLE) {
                        binding.avatarZoom.transitionToStart()
                    } else if (isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })

        viewModel.comehomer.observe(viewLifecycleOwner, getObserver { comehomer ->
            mComehomer = comehomer
            binding.user = mComehomer
            networkViewModel.onUserUpdated()

            Log.d("ComehomerFragment", mComehomer.toString())

            //Avatar
            Glide.with(binding.root)
                .load(mComehomer.avatar)
                .circleCrop()
                .into(binding.avatar)

            binding.avatarZoom.setTransitionListener(transitionListener)

            // The expanded image loads the avatar URL with &type=org appended and shows the plain
            // avatar as a thumbnail until that loads.
            binding.avatar.setOnClickListener {
                Glide.with(binding.root)
                    .load(mComehomer.avatar + "&type=org")
                    .thumbnail(Glide.with(binding.root).load(mComehomer.avatar))
                    .centerCrop()
                    .into(binding.avatarExpanded)

                binding.avatarZoom.isVisible = true
                binding.avatarZoom.transitionToEnd()
            }

            binding.avatarZoom.setOnClickListener {
                binding.avatarZoom.transitionToStart()
            }

            //Status
            binding.name.text = comehomer.display_name
            binding.status.text = mComehomer.status.statusString(requireContext())
            binding.locationLabel.text = getStringFormatted(
                this@ComehomerFragment,
                R.string.comehomer_window_labels_lives_in,
                mComehomer.location.city.orEmpty()
            )

            //Follow Reason
            val followReason = mComehomer.attributes.followed_reason
            // A non-empty followed_reason means this user followed with a reason: the followers
            // tab is refreshed and the new follower is acknowledged, both asynchronously.
            if (!followReason.isNullOrEmpty()) {
                lifecycleScope.launch {
                    networkViewModel.updateAll(NetworkTab.followers)
                    viewModel.ackNewFollower(mComehomer.id)
                }

                // The navigation callback is stored in the view model before the bottom sheet
                // opens, so the sheet can send the user to privacy control through this fragment.
                val l = View.OnClickListener {
                    viewModel.setNavigateToPrivacyControl {
                        navigate(ComehomerFragmentDirections.comehomerToPrivacyControlFragment())
                    }
                    FollowReasonBottomSheet().show(requireActivity().supportFragmentManager, "FollowReasonBottomSheet")
                }

                binding.newResonLabel.setOnClickListener(l)
                binding.newText.setOnClickListener(l)
            } else {
                arrayOf(binding.newText, binding.newResonLabel).hideBlock()
            }

            //Languages
            val languages = mComehomer.languages
            // At most three flags are shown, and any extra are counted in moreLang: five languages
            // show flags 0 to 2 and "+2".
            if (languages.isNotEmpty()) {

                Glide.with(binding.root)
                    .load(requireContext().getDrawable(getFlagDrawableId(flags, languages[0])))
                    .circleCrop()
                    .into(binding.flag0)
                binding.flag0.visibility = View.VISIBLE

                if (languages.size > 1) {
                    binding.border1.visibility = View.VISIBLE
                    Glide.with(binding.root)
                        .load(requireContext().getDrawable(getFlagDrawableId(flags, languages[1])))
                        .circleCrop()
                        .into(binding.flag1)
                    binding.flag1.visibility = View.VISIBLE
                }

                if (languages.size > 2) {
                    binding.border2.visibility = View.VISIBLE
                    Glide.with(binding.root)
                        .load(requireContext().getDrawable(getFlagDrawableId(flags, languages[2])))
                        .circleCrop()
                        .into(binding.flag2)
                    binding.flag2.visibility = View.VISIBLE
                }

                if (languages.size > 3) {
                    binding.moreLang.text = "+${languages.size - 3}"
                    binding.moreLang.visibility = View.VISIBLE
                }

                if (languages.size < 3) {
                    // Fewer than three flags get a left inset of 18 times the truncated density: a
                    // density of 2.75 becomes 2, giving 36 px.
                    binding.languages.setPadding(requireContext().resources.displayMetrics.density.toInt() * 18, 0, 0, 0)
                }

                // Every name gets ", " appended, and then only the last comma is deleted, so two
                // languages give "name1, name2 " with the trailing space kept; languages is
                // non-empty here, so the comma index is never -1.
                binding.languages.text = languages.map {
                    getLanguage(requireContext(), it) + ", "
                }
                    .let {
                        val builder = StringBuilder()
                        it.forEach { str ->
                            builder.append(str)
                        }
                        val index = builder.lastIndexOf(",")
                        builder.deleteAt(index)
                        builder.toString()
                    }

                binding.languages.visibility = View.VISIBLE

            }

            //Follow Button
            binding.followOrganizer.text =
                if (mComehomer.attributes.follower) {
                    requireContext().getString(R.string.event_window_buttons_unfollow)
                } else {
                    requireContext().getString(R.string.event_window_buttons_follow)
                }

            // After any follow or unfollow response, the network lists are flagged and the profile
            // is fetched again; the new emission reruns this whole observer and rebinds the button
            // from fresh attributes.
            val update = getObserver<FollowResponse> {
                networkViewModel.setShouldUpdate(true)
                lifecycleScope.launch {
                    viewModel.fetchComehomer(mComehomer.id)
                }
            }
            binding.more.imageTintList = Converters.convertColorToColorStateList(
                requireContext().getColorCompat(if (mComehomer.isHost) R.color.white else R.color.grey35)
            )
            binding.more.isVisible = mComehomer.attributes.followed || mComehomer.attributes.blocked
            binding.followOrganizer.setOnClickListener {
                // The label is switched before the request finishes; the refetch in update then
                // sets it from the server's state.
                if (mComehomer.attributes.follower) {
                    val doAction = {
                        binding.followOrganizer.text = requireContext().getString(R.string.event_window_buttons_follow)
                        viewModel.unfollowOrganizer(mComehomer.id).observe(viewLifecycleOwner, update)
                    }
                    // For a matched user, unfollowing needs confirmation first; without a match it
                    // runs at once.
                    if (mComehomer.attributes.match) {
                        confirmBottomSheet(
                            getString(R.string.relationships_panels_first_unfollow_title),
                            getString(R.string.relationships_panels_first_unfollow_message, comehomer.display_name),
                            action = doAction
                        )
                    } else {
                        doAction.invoke()
                    }
                } else {
                    binding.followOrganizer.text = requireContext().getString(R.string.event_window_buttons_unfollow)
                    viewModel.follow(mComehomer.id).observe(viewLifecycleOwner, update)
                }
            }

            //Chat Button
            binding.chat.text = getString(R.string.chat_window_title)
            binding.chat.setOnClickListener {
                // A chat needs a match and the other user's chat_id; the channel is created from
                // both users' chat ids, and on failure the error is logged and reported, and no
                // navigation happens.
                if (!comehomer.attributes.match) {
                    infoBottomSheet("", getString(R.string.other_user_unmatched_label))
                } else if (comehomer.chat_id == null) {
                    infoBottomSheet("", getString(R.string.other_user_chat_not_enabled))
                } else {
                    GroupChannel.createChannel(
                        groupChannelParams(listOf(comehomer.chat_id!!, viewModel.user.chat_id!!))
                    ) { groupChannel, e ->
                        if (e != null) {
                            e.printStackTrace()
                            Log.w("ComehomerFragment", e.localizedMessage)
                            Bugsnag.notify(e)
                            return@createChannel
                        }
                        navigate(ComehomerFragmentDirections.comehomerFragmentToChatChannelFragment(groupChannel.url))
                    }
                }
            }

            // Host profiles use light-on-dark styling; rating is force-unwrapped here, so every
            // host is expected to carry one.
            if (mComehomer.isHost) {
                setStatusBarColor(resources.getColor(R.color.primary_dark, null))
                binding.labelIncoming.text = getString(R.string.comehomer_window_labels_upcoming_events, mComehomer.display_name)
                binding.home.imageTintList = Converters.convertColorToColorStateList(requireContext().getColorCompat(R.color.white))
                binding.followOrganizer.background = requireContext().getDrawableCompat(R.drawable.button_unfollow_background)
                binding.followOrganizer.setTextColor(requireContext().getColorCompat(R.color.white))

                //RatingSummary
                binding.ratings.bind(mComehomer.rating!!) {
                    navigate(HomeNavGraphDirections.toRatingsFragment(mComehomer))
                }
                arrayOf(binding.ratings.root).showBlock()

                // A new observer is attached to getUpcomingEvents on each profile emission; an
                // empty list hides the section and its label.
                viewModel.getUpcomingEvents(mComehomer.id).observe(viewLifecycleOwner, getObserver<List<Experience>> { events ->
                    if (events.isNotEmpty()) {
                        arrayOf(binding.rvIncoming, binding.labelIncoming).showBlock()
                        binding.rvIncoming.layoutManager =
                            LinearLayoutManager(requireContext()).apply {
                                orientation = RecyclerView.VERTICAL
                            }
                        binding.rvIncoming.adapter = adapter
                        adapter.setItems(events.toMutableList())
                    } else {
                        arrayOf(binding.rvIncoming, binding.labelIncoming).hideBlock()
                    }
                })

            } else {
                //Profile
                setStatusBarColor(resources.getColor(R.color.white, null))
                binding.followOrganizer.background = requireContext().getDrawableCompat(R.drawable.button_follow_background)
                binding.followOrganizer.setTextColor(requireContext().getColorCompat(R.color.primary))

                //RatingSummary
                arrayOf(
                    binding.ratings.root,
                    binding.rvIncoming,
                    binding.labelIncoming
                ).hideBlock()
            }
        })
    }

    private fun coordinateMotion() {
        // The collapsed fraction is the negated offset over the total scroll range, so an offset
        // of -150 with a range of 300 sets progress 0.5; appBarCollapsed becomes true only at
        // exactly 1.0.
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val percentage = (-verticalOffset.toFloat() / appBarLayout.totalScrollRange.toFloat())
                appBarCollapsed = percentage == 1.0f
                binding.motionLayout.progress = percentage
            })
    }

    /**
     * Cross-fades the small avatar and the zoom layer, and keeps the zoom layer GONE whenever it
     * is at rest in the start state.
     */
    inner class TransitionListener : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            // Leaving the start state makes the zoom layer visible before it fades in.
            if (startId == R.id.start) {
                binding.avatarZoom.visibility = View.VISIBLE
            }
        }

        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            // Going forward at progress 0.25 gives the avatar alpha 0.75 and the zoom 0.25; going
            // backward the two values swap.
            if (startId == R.id.start) {
                binding.avatar.alpha = 1 - progress
                binding.avatarZoom.alpha = progress
            } else {
                binding.avatar.alpha = progress
                binding.avatarZoom.alpha = 1 - progress
            }
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // The zoom layer is hidden only once it is back at start, so the back handler's
            // visibility check then lets back presses through again.
            if (currentId == R.id.start) {
                binding.avatarZoom.visibility = View.GONE
            }
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }
    }
}

private const val TAG = "ComehomerFragment"

/**
 * Fills the ratings summary: the average to one decimal in the default locale (4.27 shows as 4.3,
 * or 4,3 in some locales) and the per-star counts.
 */
fun LayoutRatingsBinding.bind(rating: OrganizerRating, onclick: View.OnClickListener? = null) {
    avgLabel.text = root.context.getString(
            R.string.common_labels_rating_average,
            String.format(Locale.getDefault(), "%.1f", rating.average)
    )
    // Distribution is indexed by star value from 1 to 5, so it needs at least six entries, and
    // index 0 is not read.
    count5.text = rating.distribution[5].toString()
    count4.text = rating.distribution[4].toString()
    count3.text = rating.distribution[3].toString()
    count2.text = rating.distribution[2].toString()
    count1.text = rating.distribution[1].toString()
    statsList.apply {
        layoutManager = LinearLayoutManager(root.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = StatsListAdapter(rating.stats)
    }
    // Without a listener, the click area keeps whatever listener it already had.
    if (onclick != null) {
        click.setOnClickListener(onclick)
    }
}

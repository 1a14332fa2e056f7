/*
 * Shows one crew's home screen. A Koin view model is built from the crew id in the navigation
 * args, its load is started, and counters, a share link and child fragments are filled from the
 * crew LiveData. Each crew emission rebinds the click handlers to the newest result, while the
 * join observers are attached only once, guarded by a local flag. Join errors are collected by a
 * coroutine job that is cancelled and relaunched on every emission. The upcoming-events and
 * founder child fragments get LiveData derived from the crew and admins streams, so they refresh
 * whenever the crew reloads.
 */
package com.obvonor.ui.home.menu.host.crew.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentCrewHomeBinding
import com.obvonor.model.FiltersQuery
import com.obvonor.model.TipTargetData
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.extensions.total
import com.obvonor.ui.home.chat.sendbirdConnect
import com.obvonor.ui.home.home.event.sections.next_events.EventNextEventsFragment
import com.obvonor.ui.home.menu.host.crew.chat.CrewItem
import com.obvonor.ui.home.menu.host.crew.share.CrewShareBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale
import kotlin.math.absoluteValue

class CrewHomeFragment : ObvonorFragment() {
    private lateinit var binding: FragmentCrewHomeBinding
    private val args by navArgs<CrewHomeFragmentArgs>()
    /**
     * Created lazily on first access with args.crewId as its parameter, so the view model is tied
     * to the crew this fragment was opened for.
     */
    private val viewModel: CrewHomeViewModel by viewModel { parametersOf(args.crewId) }
    /**
     * Holds the running crewJoinError collector so each crew emission can cancel the previous one
     * before launching another; otherwise every reload would add a collector and report each error
     * several times.
     */
    private var job: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCrewHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack triggers a fresh load.
        viewModel.loadData()
        viewModel.isLoading().observe(viewLifecycleOwner) {
            binding.loadingScreen.loadingRoot.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.fabLayout.isChatWithHost = false
        binding.fabLayout.hasMessages = false
        binding.backButton.setImageResource(
            R.mipmap.elements_icon_chevron,
            R.mipmap.elements_icon_chevron
        )
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.more.setImage(R.drawable.ic_more, R.drawable.ic_more)
        binding.more.setOnClickListener {
            sendbirdConnect({
                // Passes this fragment's own arguments bundle on, so the details destination
                // receives the same crewId.
                findNavController().navigate(R.id.crewDetails, arguments, defaultNavOptions)
            })
        }
        binding.appBar.addOnOffsetChangedListener { layout, verticalOffset ->
            val percentage = verticalOffset.toDouble().absoluteValue / layout.totalScrollRange
            context?.let { context ->
                val color = context.getColor(R.color.google_text)
                // With a percentage of 0.5 the alpha is 127, and coerceIn keeps the result within
                // the valid 0 to 255 channel range.
                val alpha = (255 * percentage).toInt()
                binding.toolbarTop.setBackgroundColor(ColorUtils.setAlphaComponent(color, alpha.coerceIn(0, 255)))
            }
            binding.more.fadingPercentage = percentage.toFloat()
            binding.backButton.fadingPercentage = percentage.toFloat()
            binding.titleView.alpha = percentage.toFloat()
            // Recomputed on every offset change: the whole string is lowercased and then only its
            // first character is title-cased, so "ABC DEF" becomes "Abc def".
            binding.crewNameLabel.text = getString(R.string.crew_chat_label)
                .lowercase(Locale.ROOT)
                .replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
        }
        binding.fabLayout.setOnClickListener {
            navigate(HomeNavGraphDirections.toCrewChat(viewModel.crewId))
        }
        viewModel.unreadMessages.observe(viewLifecycleOwner) {
            binding.fabLayout.hasMessages = it
        }

        // Local to this call, so a recreated view starts with false and attaches its own observers
        // to the new viewLifecycleOwner.
        var joinObserversAdded = false
        viewModel.crewLivedata.observe(viewLifecycleOwner) { result ->
            binding.crewMembersLabel.text =
                requireActivity().resources.getQuantityString(
                    R.plurals.members,
                    result.kpis!!.total,
                    result.kpis!!.total
                )
            binding.counterEvents.layout(
                R.drawable.hands,
                R.string.profile_window_labels_events,
                result.kpis!!.events
            )
            binding.counterAdmins.layout(
                R.drawable.dice,
                R.string.crew_settings_admins_crew_title,
                result.kpis!!.admins
            )
            binding.counterMembers.layout(
                R.drawable.crew_members,
                R.string.crew_home_members_label,
                result.kpis!!.total
            )
            binding.linkLayout.item = CrewItem.Link
            // Applies the Link item immediately, so the divider change on the next line is made
            // after the binding has already run.
            binding.linkLayout.executePendingBindings()
            binding.linkLayout.divider.visibility = View.GONE
            binding.joinButton.setOnClickListener {
                viewModel.crewJoinViewModel.join()
            }
            if (!joinObserversAdded) viewModel.crewJoinViewModel.joinIsLoading.observe(viewLifecycleOwner) {
                binding.joinButton.setLoading(it)
            }
            // Only forward values that are true
            if (!joinObserversAdded) MediatorLiveData<Boolean>().apply {
                // False or null values are dropped, so once the more button has been shown this
                // source never hides it again.
                addSource(viewModel.chatButtonIsVisible) { if (it == true) value = it }
            }
                .observe(viewLifecycleOwner) {
                    binding.more.visibility = if (it) View.VISIBLE else View.GONE
                    // Each forwarded true value schedules the FAB to shrink two seconds later.
                    lifecycleScope.launch {
                        delay(2000)
                        withContext(Dispatchers.Main) {
                            binding.fabLayout.shrink = true
                        }
                    }
                }
            if (!joinObserversAdded) viewModel.crewJoinViewModel.joinedLiveData.observe(viewLifecycleOwner) {
                val intent = Intent("crewJoinedIntent")
                // The crewId is read from the arguments bundle, and crewJoined carries the join
                // state emitted by the join view model.
                intent.putExtra("crewId", arguments?.getString("crewId"))
                intent.putExtra("crewJoined", it)
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

            }

            joinObserversAdded = true
            job?.cancel()
            // launchWhenStarted pauses collection while the view lifecycle is below STARTED, and
            // collectLatest drops handling of an older error when a newer one arrives; a null
            // message falls back to the generic error text.
            job = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.crewJoinViewModel.crewJoinError.collectLatest {
                    onError(
                        Failure(
                            0,
                            ErrorMessage(
                                "0",
                                it ?: getString(R.string.generic_error_message)
                            )
                        )
                    )
                }
            }



            binding.linkLayout.root.setOnClickListener {
                // A missing invite link is passed as an empty string rather than null.
                CrewShareBottomSheet.newInstance(result.invite_link ?: "")
                    .show(parentFragmentManager, "CrewShareBottomSheet")
            }
            binding.counterEvents.setOnClickListener {
                navigate(
                    HomeNavGraphDirections.toSubHome(
                        result.title,
                        result.image_url,
                        result.description,
                        FiltersQuery(hashMapOf("crew" to result.id))
                    )
                )
            }
            binding.counterAdmins.setOnClickListener {
                navigate(
                    CrewHomeFragmentDirections.toCrewMembers(
                        viewModel.crewLivedata.value!!,
                        getString(R.string.crew_admins_list_view_title),
                        true, false
                    )
                )

            }
            binding.counterMembers.setOnClickListener {
                // Comparing with != false lets a null (not yet known) join state through; only an
                // explicit false blocks the members list.
                if (viewModel.crewJoinViewModel.joinedLiveData.value != false) {
                    navigate(
                        CrewHomeFragmentDirections.toCrewMembers(
                            viewModel.crewLivedata.value!!,
                            getString(R.string.crew_home_members_label),
                            false, false
                        )
                    )
                }
            }
        }

        binding.upcomingFragment.getFragment<EventNextEventsFragment>()
            .eventList = (viewModel.crewLivedata.switchMap {
                viewModel.crewEvents.map { it.successValue ?: emptyList() }
            })
        binding.upcomingFragment.getFragment<EventNextEventsFragment>().tipTargetLiveData = (
            viewModel.crewLivedata.map {
                TipTargetData(
                    it.title,
                    it.image_url,
                    it.description,
                    mapOf("crew" to it.id)
                )
            }
        )
        binding.upcomingFragment.getFragment<EventNextEventsFragment>()
            .listInfosLiveData = (viewModel.crewLivedata.map {
                // Ignores the crew value and uses the crew only as a trigger, so this constant
                // pair is emitted only after a crew has loaded.
                Pair(true, getString(R.string.crew_other_events_label))
            })
        // The three LiveData properties above are assigned before this call.
        binding.upcomingFragment.getFragment<EventNextEventsFragment>().init()
        binding.founderFragment
            .getFragment<CrewFounderFragment>()
            .setMemberLiveData(viewModel.crewAdminsLivedata)

    }
}

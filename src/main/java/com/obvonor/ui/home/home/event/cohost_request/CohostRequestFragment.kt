/*
 * Shows a pending co-host invitation for an event and lets the user accept or deny it. Event data
 * comes from a shared EventDetailViewModel, taken from the parent CoHostRequestBottomSheet when
 * there is one. Each event carrying a co_host_request fills the date, place, organizers, age
 * range, category and payment views, and passes the request's expiring date to the fragment's own
 * CoHostRequestViewModel. That view model supplies the countdown, shrink state, required terms
 * links and the accept/deny outcome. After an outcome, updateEvent is called for the current event
 * id and an alert names the result.
 */
package com.obvonor.ui.home.home.event.cohost_request

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.obvonor.R
import com.obvonor.databinding.EventCohostRequestBinding
import com.obvonor.model.EventOffline
import com.obvonor.model.ModelRange
import com.obvonor.model.PaymentType
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.bellAlert
import com.obvonor.ui.formatEventDate
import com.obvonor.ui.extensions.showWebTab
import com.obvonor.ui.home.home.event.EventDetailViewModel
import com.obvonor.ui.setTextWithClickableTosses
import com.obvonor.widgets.extensions.formatRemainingTime
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel

@Deprecated("move everything in CoHostRequestBottomSheet")
class CohostRequestFragment : ObvonorFragment() {
    override val logThisFragmentScreenView: Boolean = false
    lateinit var binding: EventCohostRequestBinding
    val viewModel: CoHostRequestViewModel by viewModel()
    // Reuse the parent bottom sheet's view model when available, else the parent's own one
    val eventDetailViewModel: EventDetailViewModel by lazy {
        (requireParentFragment() as? CoHostRequestBottomSheet)?.viewModel
            ?: requireParentFragment().getViewModel()
    }

    private val adapter: OrganizersRequestAdapter by lazy { OrganizersRequestAdapter() }
    /**
     * Loading from the base view model shows only on the accept button, not as a full-screen
     * indicator.
     */
    override val isLoading: (Boolean) -> Unit = {
        binding.acceptButton.setLoading(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EventCohostRequestBinding.inflate(inflater, container, false)
        // Lets the layout's bound expressions follow viewModel's observable state.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)

        // The first filter lets through only events that have a co_host_request. filterNotNull
        // narrows the type to non-null, but co_host_request is not smart-cast, so the next line
        // still needs !!.
        collectWhenStarted(eventDetailViewModel.eventFlow
            .filter { it?.co_host_request != null }.filterNotNull()) { event ->
            val cohostRequest = event.co_host_request!!
            // Both the dates object and its start and end are force-unwrapped, so an event without
            // them throws here.
            binding.date.text = requireContext().formatEventDate(event.dates?.start!!, event.dates?.end!!, event.line)
            // Offline events show their zone, and any other event type gets the online label.
            binding.place.text = if (event is EventOffline) {
                getString(R.string.event_window_labels_zone, event.location.zone)
            } else {
                getString(R.string.event_window_labels_online)
            }
            binding.recyclerView.let {
                it.layoutManager = getChipLayout(requireContext())
                it.adapter = adapter
                // Null organizers give an empty chip list rather than leaving the old items.
                adapter.items = event.organizers?.toMutableList() ?: mutableListOf()
            }
            binding.title.text = event.title
            // This flexible or strict suffix is appended only when the age range matches none of
            // the presets below.
            val rangeType = if (event.ages.range == ModelRange.flexible) R.string.range_type_flexible else R.string.range_type_strict
            val rangeString = " (${getString(rangeType)})"
            val range = event.ages.min to event.ages.max

            // Exact min/max pairs map to preset labels without a suffix. For example, min 30 and
            // max 50 match no preset, so both numbers go into the years label, followed by the
            // suffix.
            when (range) {
                (18 to 80) -> binding.age.text = getString(R.string.range_all)
                (45 to 80) -> binding.age.text = getString(R.string.range_over_45)
                (55 to 80) -> binding.age.text = getString(R.string.range_over)
                else -> binding.age.text = getString(R.string.home_window_labels_age_years, event.ages.min, event.ages.max) + rangeString
            }
            binding.category.text = event.subject?.label
            // If no organizer's id equals inviter_id, the organizer view and payment text keep
            // whatever they showed before.
            event.organizers?.firstOrNull { it.id == cohostRequest.inviter_id }?.let { organizer ->
                binding.organizerView.layout(organizer, true)
                // Unique payment appends the inviter's display name to its label, and every other
                // payment type shows the split label.
                binding.paymentText.text = if (cohostRequest.payment_type == PaymentType.unique) {
                    getString(R.string.cohost_request_payment_type_unique) + " ${organizer.display_name}"
                } else {
                    getString(R.string.cohost_request_payment_type_split)
                }
            }

            viewModel.setupCodeTimer(cohostRequest.expiring_date)

        }

        collectWhenStarted(viewModel.countdown) {
            it.let {
                // -1 marks an expired request, and any other value is taken as remaining seconds.
                // For example, 90061 splits into 1 day, 1 hour, 1 minute and 1 second.
                if (it == -1L) {
                    binding.textCountdown.text = getString(R.string.cohost_request_request_expired)
                } else {
                    val days = it / 86400
                    val hours = (it % 86400) / 3600
                    val minutes = (it % 3600) / 60
                    val seconds = it % 60

                    binding.textCountdown.text = getString(
                        R.string.cohost_request_request_valid_until,
                        String.formatRemainingTime(requireContext(), days.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
                    )
                }
            }
        }

        collectWhenStarted(viewModel.isShrink)  {
            // Extra info is visible only while the view is not shrunk.
            binding.extraInfosView.visibility = if (!it) View.VISIBLE else View.GONE
        }

        collectWhenStarted(viewModel.accepted) {
            // updateEvent is called whether the request was accepted or denied. The alert text
            // then depends on the emitted value.
            eventDetailViewModel.eventFlow.value?.id?.let { eventId ->
                eventDetailViewModel.updateEvent(eventId, false)
            }
            bellAlert(getString(if(it) R.string.cohost_request_accepted else R.string.cohost_request_denied))
        }

        collectWhenStarted(viewModel.tosNeeded) {toss ->
            if (toss.isEmpty()) {
                binding.tosContainer.visibility = View.GONE
            } else {
                binding.tosContainer.visibility = View.VISIBLE
                setTextWithClickableTosses(
                    binding.TCLink,
                    {requireActivity().showWebTab(it,
                        findNavController(),
                        R.id.webViewFragment
                    )},
                    *toss.toTypedArray()
                )
            }
        }

        binding.shrinkButton.setOnClickListener {
            viewModel.toggleShrink()
        }
        binding.denyButton.setOnClickListener {
            acceptCoHost(false)
        }
        binding.acceptButton.setOnClickListener {
            acceptCoHost(true)
        }

    }

    private fun acceptCoHost(accept: Boolean) {
        // The event value is force-unwrapped, so tapping before any event has been emitted throws.
        viewModel.acceptOrRefuse(eventDetailViewModel.eventFlow.value!!.id, accept)
    }

    /**
     * Organizer chips flow horizontally, each centered, and do not scroll on their own.
     */
    private fun getChipLayout(context: Context): ChipsLayoutManager = ChipsLayoutManager.newBuilder(context)
        .setChildGravity(Gravity.TOP)
        .setScrollingEnabled(false)
        .setOrientation(ChipsLayoutManager.HORIZONTAL)
        .setGravityResolver { Gravity.CENTER }
        .build()
}

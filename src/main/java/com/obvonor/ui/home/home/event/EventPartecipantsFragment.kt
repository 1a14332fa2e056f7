/*
 * Shows the people taking part in one event, chosen by the eventId navigation argument, and lets
 * the user open a profile or follow someone from the list. The view model is built with that
 * eventId, and its partecipants LiveData fills both the title count and the adapter once the view
 * exists. A follow tap calls followOrganizer and updates that row. A BaseComehomer posted under
 * "COMEHOMER_CHANGED_EVENT_KEY" on this back stack entry's saved state refreshes a row when the
 * user comes back from another screen.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentEventPartecipantsBinding
import com.obvonor.model.BaseComehomer
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.addVerticalItemDecoration
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.detail.ComehomerParticipantAdapter
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class EventPartecipantsFragment : ObvonorFragment() {
    private lateinit var binding: FragmentEventPartecipantsBinding
    private val args: EventPartecipantsFragmentArgs by navArgs()
    open val viewModel: EventParticipantsViewModel by viewModel { parametersOf(args.eventId) }

    /**
     * Built lazily, so viewModel.user is read only on first use inside onViewCreated, when the
     * view model and view lifecycle are available.
     */
    private val comehomerAdapter by lazy {
        ComehomerParticipantAdapter(
            viewModel.user,
            detail = {
                navigate(
                    HomeNavGraphDirections.toComehomerProfile(it.id)
                )
            }
        ).apply {
            // Assigned after construction. On success the row is marked as followed with the
            // returned match flag, and a true match also opens a bottom sheet that uses the
            // current user's name.
            follow = { comehomer ->
                viewModel.followOrganizer(comehomer.id).observe(viewLifecycleOwner, ObvonorObserver(onDataSuccess = { response ->
                    refreshItem(comehomer.id, true, response.match)

                    if (response.match) {
                        infoBottomSheet(
                            requireContext().getString(R.string.relationships_panels_another_match_title),
                            requireContext().getString(
                                R.string.relationships_panels_another_match_message,
                                viewModel.user.name
                            )
                        )
                    }
                }))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEventPartecipantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Another screen can write a changed BaseComehomer under this key on the current entry's
        // savedStateHandle. Observing it re-syncs that row's follower and match flags here. With
        // no current entry the result is null and nothing is observed.
        val result =
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<BaseComehomer>(
                "COMEHOMER_CHANGED_EVENT_KEY"
            )
        result?.observe(
            viewLifecycleOwner
        ) { comehomer ->
            comehomerAdapter.refreshItem(
                comehomer.id,
                comehomer.attributes?.follower!!,
                comehomer.attributes?.match!!,
            )
        }

        // Assumes HomeActivity is the host. Any other activity makes this cast throw
        // ClassCastException.
        val activity = (requireActivity() as HomeActivity)
        activity.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        binding.instructions.visibility = View.GONE

        binding.rvParticipants.addVerticalItemDecoration()

        viewModel.partecipants.observe(viewLifecycleOwner, getObserver(
            onDataSuccess = { source ->
                val numberOfParticipants = source.filter { !it.cancelledNotRefunded }.count()

                binding.title.text = getString(R.string.participants_window_title, numberOfParticipants)

                binding.rvParticipants.apply {
                    // Layout manager and adapter are set again on every emission. Assigning items
                    // afterwards replaces the whole list with a mutable copy of source.
                    layoutManager = LinearLayoutManager(
                        this@EventPartecipantsFragment.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    adapter = comehomerAdapter
                }
                comehomerAdapter.items = source.toMutableList()
            }
        ))
    }
}

/*
 * Displays the registered participants of the experience passed in the navigation arguments as one
 * grouped list, and lets the user follow any of them. Participants are fetched through the reviews
 * view model, filtered to registered ones and handed to a lazily built adapter. The adapter's
 * follow callback goes through the people-met view model and passes the match result on to
 * refreshUser. Both view models come from sharedViewModel, so their state is scoped to the
 * activity rather than to this fragment.
 */
package com.obvonor.ui.home.profile.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentPeopleMetPostReviewBinding
import com.obvonor.model.PeopleMet
import com.obvonor.model.RegisteredParticipant
import com.obvonor.model.BaseComehomer
import com.obvonor.model.FollowResponse
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.peoplemet.PeopleMetAdapter
import com.obvonor.ui.home.profile.peoplemet.PeopleMetViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class PeopleMetPostReviewFragment : ObvonorFragment() {

    private lateinit var binding: FragmentPeopleMetPostReviewBinding

    internal val viewModel: PeopleMetViewModel by sharedViewModel()

    private val reviewViewModel: ReviewsViewModel by sharedViewModel()

    private val args: PeopleMetPostReviewFragmentArgs by navArgs()

    /**
     * Built lazily, so viewModel.user is read only on first use, which is in onViewCreated once
     * the fragment is attached.
     */
    private val adapter: PeopleMetAdapter by lazy {

        PeopleMetAdapter(this, user = viewModel.user).apply {
            // The observer is bound to viewLifecycleOwner, so a result arriving after the view is
            // destroyed is not delivered; when follow.match is true a bottom sheet is shown whose
            // message embeds the current user's name, which the !! requires to be non-null.
            follow = { comehomer: BaseComehomer ->
                viewModel.followOrganizer(comehomer.id).observe(viewLifecycleOwner, ObvonorObserver(onDataSuccess = { follow: FollowResponse ->
                    refreshUser(comehomer.id, true, follow.match)

                    if (follow.match) requireContext().getString(R.string.relationships_panels_another_match_title).apply {
                        infoBottomSheet(this, requireContext().getString(R.string.relationships_panels_another_match_message, viewModel.user.name!!))
                    }
                }))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentPeopleMetPostReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // HomeActivity.
        requireActivity().apply {

            (this as HomeActivity).setSupportActionBar(binding.toolbar)

            binding.toolbar.setNavigationOnClickListener { popBackStack() }

        }

        binding.rvPeopleMet.apply {

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@PeopleMetPostReviewFragment.adapter
        }

        reviewViewModel.getPartecipants(args.experience.id).observe(viewLifecycleOwner, getObserver {

            // Non-registered entries are dropped, and all remaining users are wrapped in a single
            // PeopleMet row with the experience; each emission replaces the whole adapter list.
            adapter.peopleMetItems = arrayListOf(PeopleMet(args.experience, it.filterIsInstance<RegisteredParticipant>().map { it.user }))

        })

    }
}

/*
 * Shows contact suggestions in a list and fills in community suggestions when there are few
 * contacts, using a view model shared with the other steps. The flag set in that case changes
 * where both buttons go: they close the activity instead of moving on to step 3. The selection
 * count controls the follow button's label and whether it is enabled. Follow sends the step 2
 * selection, then either closes the activity or loads step 3 suggestions and navigates only if
 * that list is not empty.
 */
package com.obvonor.ui.suggested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentSuggestedStep2Binding
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Inclusive limit: 5 contact suggestions still trigger the merge, 6 do not.
 */
private const val THRESHOLD = 5

/**
 * Second step of the suggested users flow: lists suggested contacts and,
 * when there are few of them, appends community suggestions as well.
 */
class SuggestedStep2Fragment : ObvonorFragment() {

    /**
     * Assigned in onCreateView, so it can only be read once the view exists.
     */
    private lateinit var binding: FragmentSuggestedStep2Binding

    /**
     * Koin scopes this to the hosting activity, so selections and loaded suggestions are shared
     * across the steps.
     */
    private val viewModel: SuggestedViewModel by sharedViewModel()

    /**
     * Built on first use and given step2Selected, the same value that follow later passes to
     * followUsers.
     */
    private val adapter: SuggestedAdapter by lazy {
        SuggestedAdapter(viewModel, viewModel.step2Selected)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuggestedStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set when community suggestions were merged into this step, so step 3 is skipped
        var underThreshold = false
        // Set once follow is tapped, so a second tap does not send another request
        var followRequested = false
        binding.apply {
            rvSuggested.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            rvSuggested.adapter = adapter

            viewModel.contactsSuggested.observe(viewLifecycleOwner, getObserver {
                // Each emission replaces the whole list shown.
                adapter.items = it.toMutableList()

                if (it.size <= THRESHOLD) {
                    subtitle.visibility = View.VISIBLE
                    title.text =
                        getString(R.string.address_book_list_from_suggested_header_title)
                    underThreshold = true
                    // Community results are added after the contacts rather than replacing them.
                    viewModel.communitySuggested.observe(viewLifecycleOwner, getObserver {
                        adapter.appendItems(it.toMutableList())
                    })
                    // This case uses the "step2" tag, while the step 3 paths below use "step3".
                    viewModel.getCommunitySuggested("step2")
                }
            })

            viewModel.currentSelected.observe(viewLifecycleOwner) {
                val size = it
                // With a count of 0 the button is disabled and shows the empty label; with 3 it
                // shows the plural label formatted with 3.
                follow.isEnabled = size > 0
                follow.text = if (size > 0) {
                    resources.getQuantityString(
                        R.plurals.address_book_list_positive_action_title_step2_label,
                        size,
                        size
                    )
                } else {
                    resources.getString(
                        R.string.address_book_list_positive_action_title_label_empty
                    )
                }
            }

            skip.setOnClickListener {
                // Community suggestions already appeared here, so the flow ends instead of showing
                // step 3.
                if (underThreshold) {
                    (requireActivity() as SuggestedActivity).closeSuccestedActivity()
                } else {
                    // Starts loading step 3 data through the shared view model before that screen
                    // opens.
                    viewModel.getCommunitySuggested("step3")
                    navigate(SuggestedStep2FragmentDirections.step2ToStep3())
                }
            }

            follow.setOnClickListener {
                if (followRequested) return@setOnClickListener
                followRequested = true
                val followed = viewModel.followUsers(viewModel.step2Selected)
                // A failed follow frees the button again, so the user can retry.
                followed.observe(viewLifecycleOwner) { if (it is Failure) followRequested = false }
                // Runs once the follow result arrives and picks the next screen the same way skip
                // does.
                followed.observe(viewLifecycleOwner, getObserver {
                    if (underThreshold) {
                        (requireActivity() as SuggestedActivity).closeSuccestedActivity()
                    } else {
                        // Step 3 is shown only if community suggestions are not empty; otherwise
                        // the activity closes.
                        viewModel.communitySuggested.observe(viewLifecycleOwner, getObserver {
                            if (it.isEmpty()) {
                                (requireActivity() as SuggestedActivity).closeSuccestedActivity()
                            } else {
                                navigate(SuggestedStep2FragmentDirections.step2ToStep3())
                            }
                        })
                        // Called after the observer above is registered, so the observer sees the
                        // result of this request.
                        viewModel.getCommunitySuggested("step3")
                    }
                })
            }
        }
    }
}

/*
 * Shows a list of suggested comehomers from a view model shared with the host activity, and lets
 * the user follow the selected ones or leave. The community list fills the adapter, and an empty
 * list swaps the skip and follow buttons for a continue button. The selected count sets the follow
 * button's label and whether it is enabled.
 */
package com.obvonor.ui.suggested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentSuggestedStep3Binding
import com.obvonor.model.SuggestedComehomer
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import org.koin.android.viewmodel.ext.android.sharedViewModel

class SuggestedStep3Fragment : ObvonorFragment() {

    private lateinit var binding: FragmentSuggestedStep3Binding

    /**
     * The view model comes from the host activity's scope, so state set here is shared with other
     * fragments of that activity.
     */
    private val viewModel: SuggestedViewModel by sharedViewModel()

    /**
     * Built lazily on first use; the same step3Selected object is later passed to followUsers when
     * follow is tapped.
     */
    private val adapter: SuggestedAdapter by lazy { SuggestedAdapter(viewModel, viewModel.step3Selected) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, since the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentSuggestedStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvSuggested.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@SuggestedStep3Fragment.adapter
        }

        viewModel.communitySuggested.observe(viewLifecycleOwner, getObserver { comehomers: List<SuggestedComehomer> ->
            adapter.items = comehomers.toMutableList()
            // Checked after the new items are assigned, so an empty list of 0 items switches to
            // the empty state.
            if (adapter.itemCount == 0) {
                binding.subtitle.text = getString(R.string.address_book_list_empty_subtitle)

                hideBlock(binding.skip, binding.follow)
                showBlock(binding.continuebtn)

                // With nothing to follow, continue closes the activity the same way skip does.
                binding.continuebtn.setOnClickListener {
                    (requireActivity() as SuggestedActivity).closeSuccestedActivity()
                }
            }
        })

        viewModel.currentSelected.observe(viewLifecycleOwner) { selected ->
            binding.follow.apply {
                // A count of 0 disables the button; with 3 selected, 3 picks the plural form and
                // also fills its placeholder.
                isEnabled = selected > 0

                text = when {
                    selected > 0 -> resources.getQuantityString(R.plurals.address_book_list_positive_action_title_label, selected, selected)
                    else -> resources.getString(R.string.address_book_list_positive_action_title_label_empty)
                }
            }

        }

        binding.skip.setOnClickListener {
            (requireActivity() as SuggestedActivity).closeSuccestedActivity()
        }
        // Set once follow is tapped, so a second tap does not send another request
        var followRequested = false
        binding.follow.setOnClickListener {
            if (followRequested) return@setOnClickListener
            followRequested = true
            val followed = viewModel.followUsers(viewModel.step3Selected)
            // A failed follow frees the button again, so the user can retry.
            followed.observe(viewLifecycleOwner) { if (it is Failure) followRequested = false }
            followed.observe(viewLifecycleOwner, getObserver { _: Unit ->
                (requireActivity() as SuggestedActivity).closeSuccestedActivity()
            })
        }
    }
}

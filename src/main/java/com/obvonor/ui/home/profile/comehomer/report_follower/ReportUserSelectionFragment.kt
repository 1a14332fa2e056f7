/*
 * Shows a bottom sheet with block or unblock and report options for the comehomer held in the
 * shared view model. Each time that comehomer emits, the block label and both click handlers are
 * rebuilt from it. Unblocking runs here and then refetches the comehomer and asks the bottom sheet
 * to close, while blocking and reporting navigate to their own screens.
 */
package com.obvonor.ui.home.profile.comehomer.report_follower

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.obvonor.R
import com.obvonor.databinding.BottomsheetReportSelectionBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.bellAlert
import com.obvonor.ui.home.profile.comehomer.ComehomerViewModel
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation

private const val TAG = "EditProfileFragment"

/**
 * Returns null when the fragment has no activity; otherwise the id must name a nav host view in
 * that activity.
 */
fun ObvonorFragment.getFragmentNavController(id: Int): NavController? {
    return activity?.let { Navigation.findNavController(it, id) }
}

class ReportUserSelectionFragment : ObvonorFragment() {
    private lateinit var binding: BottomsheetReportSelectionBinding
    /**
     * Koin's sharedViewModel scopes this to the activity, so sibling fragments see the same
     * comehomer and close signal.
     */
    internal val viewModel: ComehomerViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val _binding = BottomsheetReportSelectionBinding.inflate(inflater, container, false)
        binding = _binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured once so the observer lambdas below use the binding inflated for this view.
        val _binding = binding

        viewModel.comehomer.observe(viewLifecycleOwner, getObserver { comehomer ->
            val label = if (comehomer.attributes.blocked) R.string.unblock_user_button else R.string.block_user_button
            _binding.blockUser.setText(getString(label))

            // The nav host is looked up among sibling fragments; if it is missing, navController
            // stays null and both navigations silently do nothing.
            val navHost = parentFragmentManager.findFragmentById(R.id.report_follow_nav_host)
            val navController = navHost?.findNavController()

            _binding.blockUser.setOnClickListener {
                // The blocked flag is read from this emission, so a later emission must rebind the
                // listener to stay current.
                if (comehomer.attributes.blocked) {
                    viewModel.unlock(comehomer)
                            .observe(viewLifecycleOwner, getObserver {
                                // Launched in the view model's scope so the refetch is not tied to
                                // this fragment's view.
                                viewModel.viewModelScope.launch { viewModel.fetchComehomer(comehomer.id) }
                                viewModel.setShouldCloseBottomsheet()

                                bellAlert(this, getString(R.string.user_unlocked_success_label, comehomer.display_name))
                            })
                } else {
                    navController?.navigate(ReportUserSelectionFragmentDirections.actionReportUserSelectionFragmentToBlockUserFragment())
                }
            }

            _binding.reportUser.setOnClickListener {
                navController?.navigate(ReportUserSelectionFragmentDirections.actionReportUserSelectionFragmentToReportUserFragment())
            }
        })
    }
}

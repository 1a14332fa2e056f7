/*
 * Shows a confirmation sheet for blocking the user held in the shared ComehomerViewModel. The
 * buttons are wired only inside the comehomer observer, so clicks do nothing until a comehomer has
 * been emitted. Confirm calls block and waits for its result. When the result arrives, it
 * refreshes the comehomer, signals the sheet to close and shows an alert naming the user.
 */
package com.obvonor.ui.home.profile.comehomer.report_follower

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.obvonor.R
import com.obvonor.databinding.BottomsheetBlockConfirmBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.bellAlert
import com.obvonor.ui.home.setNavBarVisible
import com.obvonor.ui.home.profile.comehomer.ComehomerViewModel
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "EditProfileFragment"

class BlockUserFragment : ObvonorFragment() {

    private lateinit var binding: BottomsheetBlockConfirmBinding
    /**
     * Shared with the hosting activity, so the comehomer and the close signal are the same ones
     * the screen that opened this sheet uses.
     */
    private val viewModel by sharedViewModel<ComehomerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setNavBarVisible(false)
        binding = BottomsheetBlockConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission sets the title again and replaces both click listeners, so the buttons
        // always act on the latest comehomer.
        viewModel.comehomer.observe(viewLifecycleOwner, getObserver { comehomer ->
            binding.title2.text = getString(
                R.string.block_user_confirm_label,
                comehomer.display_name,
                comehomer.display_name,
                comehomer.display_name
            )

            binding.confirmButton2.setOnClickListener {
                // Each click starts its own block request and observes that request's result for
                // as long as this view lives.
                viewModel.block(comehomer).observe(viewLifecycleOwner, getObserver {
                    // The refresh is launched in viewModelScope rather than a view-bound scope, so
                    // closing the sheet straight after does not cancel it.
                    viewModel.viewModelScope.launch {
                        viewModel.fetchComehomer(comehomer.id)
                    }
                    viewModel.setShouldCloseBottomsheet()
                    bellAlert(
                        getString(
                            R.string.user_locked_success_label,
                            comehomer.display_name
                        )
                    )
                })
            }

            binding.cancel.setOnClickListener {
                viewModel.setShouldCloseBottomsheet()
            }
        })
    }
}

/*
 * A bottom sheet that embeds a CohostRequestFragment and closes itself when that fragment reports
 * an acceptance. The view model is taken from the parent fragment's scope, so the sheet shares
 * event state with the screen that opened it.
 */
package com.obvonor.ui.home.home.event.cohost_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.BottomsheetCoHostRequestBinding
import com.obvonor.ui.home.home.event.EventDetailViewModel
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.getViewModel

class CoHostRequestBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetCoHostRequestBinding
    val viewModel: EventDetailViewModel by lazy {
        // requireParentFragment throws if the sheet is shown without a parent fragment.
        requireParentFragment().getViewModel<EventDetailViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetCoHostRequestBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventFlow
        val requestFragment = CohostRequestFragment()
        // commitNow attaches the child right away, so its binding and viewModel exist by the time
        // the posted block below runs.
        childFragmentManager.beginTransaction().replace(binding.cohost.id , requestFragment).commitNow()
        binding.root.post {
            requestFragment.binding.shrinkButton.visibility = View.GONE
            // Dismisses the sheet when the child's accepted stream emits.
            collectWhenStarted(requestFragment.viewModel.accepted){
                dismiss()
            }
        }
    }

}

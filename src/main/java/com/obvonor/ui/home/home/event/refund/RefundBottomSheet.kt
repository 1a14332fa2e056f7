/*
 * Shows a refund flow as a bottom sheet whose pages are driven by a view model built for the event
 * id taken from navigation arguments. Collected flows move data one way: a non-empty step list
 * builds the pager, currentStep turns pages, and onCompleted ends the sheet. Swiping is turned
 * off, so only the view model changes pages.
 */
package com.obvonor.ui.home.home.event.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.databinding.BottomsheetRefundBinding
import com.obvonor.ui.bellAlert
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import com.obvonor.utils.WrapContentViewPagerPageChangeCallback
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RefundBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetRefundBinding
    private val args: RefundBottomSheetArgs by navArgs()
    /**
     * The view model takes args.eventId as its parameter, so the navigation arguments are read
     * when viewModel is first used in onViewCreated.
     */
    private val viewModel by viewModel<RefundEventViewModel> { parametersOf(args.eventId) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetRefundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupErrorWithBaseViewModel(viewModel)

        // Empty step lists are skipped; each non-empty emission installs a new adapter, recreating
        // every page.
        collectWhenStarted(viewModel.steps.filter { it.isNotEmpty() }) {
            binding.pager.adapter = RefundPagerAdapter(it)
            WrapContentViewPagerPageChangeCallback(binding.pager)
        }

        collectWhenStarted(viewModel.currentStep.filterNotNull()) {
            binding.pager.setCurrentItem(it, true)
        }

        // A null value just dismisses; a non-null one also shows an alert and posts an empty
        // result under "REFUND_REQUEST_CODE", the same string as REFUND_EVENT_REQUEST_CODE.
        collectWhenStarted(viewModel.onCompleted) {
            if (it != null) {
                bellAlert(it)
                setFragmentResult("REFUND_REQUEST_CODE", bundleOf())
            }
            dismiss()
        }

        binding.pager.isUserInputEnabled = false
    }

    private inner class RefundPagerAdapter(private val steps: List<RefundEventStep>) :
        FragmentStateAdapter(this@RefundBottomSheet) {
        override fun getItemCount(): Int = steps.size

        override fun createFragment(position: Int): Fragment {
            // Pages receive only their index; the step list here only sets the page count.
            return RefundPage.newInstance(position)
        }
    }
}

const val REFUND_EVENT_REQUEST_CODE = "REFUND_REQUEST_CODE"
private const val INDEX_KEY = "INDEX"

/*
 * Shows a bottom sheet for cancelling one event: the user picks a reason, confirms, and the sheet
 * reports the cancellation to its parent. Reason choices come back from child sheets as fragment
 * results registered in onCreate, and each one is passed to CancelEventViewModel, whose reason
 * flow then fills in the picker text. The confirm button calls deleteEvent. When onCanceled emits,
 * an empty result is posted under CANCEL_EVENT_REQUEST_CODE and the sheet closes. Errors close the
 * sheet and show a confirmation sheet with the failure description instead.
 */
package com.obvonor.ui.home.home.event.cancel_event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.obvonor.R
import com.obvonor.databinding.BottomsheetCancelEventBinding
import com.obvonor.network.Failure
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.confirmBottomSheet
import com.obvonor.ui.home.home.event.detail.CancelRescheduleEventOtherReasonBottomSheet
import com.obvonor.utils.OptionPickerBottomSheet
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The result bundle sent under this key is empty, so its arrival alone tells the listener that the
 * event was cancelled.
 */
const val CANCEL_EVENT_REQUEST_CODE = "CANCEL_EVENT_REQUEST_CODE"
private const val EVENT_ID_KEY = "EVENT_ID_KEY"

class CancelEventBottomSheet() : TransparentBackgroundBottomSheetDialogFragment() {

    /**
     * The id goes into arguments rather than a field, so it survives fragment recreation, which
     * goes through the empty constructor.
     */
    constructor(eventId: String) : this() {
        arguments = bundleOf(
            EVENT_ID_KEY to eventId
        )
    }

    /**
     * Built lazily from arguments, so EVENT_ID_KEY must be present or the !! throws on first
     * access.
     */
    private val viewModel: CancelEventViewModel by viewModel { parametersOf(requireArguments().getString(EVENT_ID_KEY)!!) }
    private lateinit var binding: BottomsheetCancelEventBinding
    /**
     * The getter builds a new lambda on each read. It dismisses this sheet before showing the
     * error sheet and uses "Error" when the failure has no description.
     */
    override val onError: (Failure) -> Unit
        get() = {
            dismiss()
            confirmBottomSheet(
                "",
                it.error.description ?: "Error"
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the child manager because both pickers are shown with
        // childFragmentManager. A bundle without the expected key is ignored.
        childFragmentManager.setFragmentResultListener("OPTION_PICKER_REQUEST_CODE", this) {_, bundle ->
            val selectedReason = bundle.getString("OPTION_PICKER_RESULT_KEY") ?: return@setFragmentResultListener
            // Matching is done on the displayed text, so only the fifth option from the list below
            // opens the custom-reason sheet instead of setting the reason.
            if (selectedReason == getString(R.string.event_reschedule_cancellation_reason_5)) {
                // "Other" reason: let the user enter a custom one
                CancelRescheduleEventOtherReasonBottomSheet().show(childFragmentManager)
            } else {
                viewModel.onReasonChanged(selectedReason)
            }
        }

        childFragmentManager.setFragmentResultListener("CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_REQUEST_CODE", this) {_, bundle ->
            val customReason = bundle.getString("CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_RESULT_KEY") ?: return@setFragmentResultListener
            viewModel.onReasonChanged(customReason)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetCancelEventBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets binding expressions that read viewModel follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        setupErrorWithBaseViewModel(viewModel)

        collectWhenStarted(viewModel.reason) {
            // An empty reason is skipped, so the picker keeps whatever text it already shows.
            if (it.isNotEmpty()) binding.reasonPicker.setText(it)
        }
        
        collectWhenStarted(viewModel.onCanceled) {
            setFragmentResult(CANCEL_EVENT_REQUEST_CODE, bundleOf(

            ))
            dismiss()
        }

        binding.confirmButton.setOnClickListener { viewModel.deleteEvent() }
        
        binding.reasonPicker.setOnClickListener {
            // The order matters: the fifth entry is the one the listener in onCreate treats as the
            // request for a custom reason.
            OptionPickerBottomSheet(
                listOf(
                    getString(R.string.event_reschedule_cancellation_reason_1),
                    getString(R.string.event_reschedule_cancellation_reason_2),
                    getString(R.string.event_reschedule_cancellation_reason_3),
                    getString(R.string.event_reschedule_cancellation_reason_4),
                    getString(R.string.event_reschedule_cancellation_reason_5),
                )
            ).show(childFragmentManager)
        }
    }
}

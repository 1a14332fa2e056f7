/*
 * Collects a free-text reason for cancelling or rescheduling an event in a bottom sheet and
 * returns it to the caller as a fragment result. The confirm button's enabled state follows the
 * text field, so it can only be pressed while the field holds at least one character. Pressing
 * confirm first publishes the text under the request key below, then closes the sheet. The
 * receiver must listen with the same request key and read the text with the result key.
 */
package com.obvonor.ui.home.home.event.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.obvonor.databinding.BottomsheetCancelRescheduleEventOtherReasonBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment

/**
 * Request key for the result. A listener must be registered on the same fragment manager with this
 * exact string to receive the typed reason.
 */
const val CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_REQUEST_CODE =
    "CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_REQUEST_CODE"

/**
 * Bundle key under which the typed reason is stored inside the result.
 */
const val CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_RESULT_KEY =
    "CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_RESULT_KEY"

class CancelRescheduleEventOtherReasonBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetCancelRescheduleEventOtherReasonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetCancelRescheduleEventOtherReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty text disables the button. Any character enables it, so
                // whitespace-only input such as " " still counts.
                binding.confirmButton.isEnabled = s?.isNotEmpty() == true
            }
        })
        binding.confirmButton.setOnClickListener {
            // The text is read at click time, so the result holds whatever is in the field at that
            // moment.
            setFragmentResult(
                CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_REQUEST_CODE, bundleOf(
                    CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_RESULT_KEY to binding.reason.text.toString()
                )
            )
            // Dismissing only after setting the result means the listener gets the reason as the
            // sheet closes.
            dismiss()
        }
    }
}

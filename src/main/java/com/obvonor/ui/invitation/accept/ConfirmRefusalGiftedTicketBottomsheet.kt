/*
 * Shows a bottom sheet asking the user to confirm refusing a gifted ticket, driven by the
 * AcceptGiftedTicketViewModel that the parent fragment holds. The title names the buyer once the
 * invitation arrives. The reject button calls reject(), and its loading spinner follows
 * rejectLoading. The sheet closes on cancel, on close, when completed emits, or on any failure.
 */
package com.obvonor.ui.invitation.accept

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.BottomsheetConfirmRefusalGiftedTicketBinding
import com.obvonor.network.Failure
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class ConfirmRefusalGiftedTicketBottomsheet : TransparentBackgroundBottomSheetDialogFragment() {

    /**
     * Failures first go through the inherited handler, then the sheet closes.
     */
    override val onError: ((Failure) -> Unit) = {
        super.onError.invoke(it)
        dismiss()
    }

    /**
     * The view model is resolved against the parent fragment, so reject() and its results act on
     * the same state the parent observes. Because it is lazy, requireParentFragment() only runs on
     * first use, which is after the sheet is attached.
     */
    private val viewModel: AcceptGiftedTicketViewModel by lazy {
        requireParentFragment().getViewModel()
    }

    private lateinit var binding: BottomsheetConfirmRefusalGiftedTicketBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetConfirmRefusalGiftedTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the view model's failures into onError above.
        setupErrorWithBaseViewModel(viewModel)
        with(binding) {
            cancelButton.setOnClickListener {
                dismiss()
            }

            rejectButton.setOnClickListener {
                viewModel.reject()
            }

            close.setOnClickListener {
                dismiss()
            }
        }
        // filterNotNull skips any null invitation, so the title is only set once an invitation is
        // present.
        collectWhenStarted(viewModel.invitation.filterNotNull()) { invitation ->
            binding.title.text = getString(
                R.string.buy_for_a_friend_confirm_refusal_ticket_title,
                invitation.buyer.display_name
            )
        }
        collectWhenStarted(viewModel.rejectLoading) { loading ->
            binding.rejectButton.setLoading(loading)
        }
        // Any emission closes the sheet, whatever its value.
        collectWhenStarted(viewModel.completed) {
            dismiss()
        }
    }

}

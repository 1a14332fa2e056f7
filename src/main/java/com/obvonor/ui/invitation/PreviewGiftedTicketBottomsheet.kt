/*
 * Shows a full-screen bottom sheet previewing a gifted ticket invitation: who gifted it, and the
 * event's cover, date, title, place and host. The view model is built by Koin from the event and
 * invitation ids passed to the constructor. The sheet fills its views each time the view model's
 * invitation flow emits a non-null value. The binding is inflated in onCreateView and must exist
 * before onViewCreated wires the view model, the buttons and the collector.
 */
package com.obvonor.ui.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.BottomsheetPreviewGiftedTicketBinding
import com.obvonor.ui.invitation.accept.AcceptGiftedTicketViewModel
import com.obvonor.utils.FullScreenBottomSheetDialogFragment
import com.obvonor.widgets.rating_bars.StaticRatingBar
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class PreviewGiftedTicketBottomsheet(
    eventId: String = "",
    invitationId: String = ""
) : FullScreenBottomSheetDialogFragment() {

    /**
     * Created on first access in onViewCreated, with the two ids as Koin parameters; NONE adds no
     * locking.
     */
    private val viewModel: AcceptGiftedTicketViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel {
            parametersOf(eventId, invitationId)
        }
    }

    private lateinit var binding: BottomsheetPreviewGiftedTicketBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its invitation, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BottomsheetPreviewGiftedTicketBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's bound expressions observe the view model within this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupErrorWithBaseViewModel(viewModel)

        binding.acceptButton.setOnClickListener {
            dismiss()
        }

        binding.close.setOnClickListener { dismiss() }
        // filterNotNull skips null invitations, so the views stay unset until one arrives, and
        // each later emission refills all of them.
        collectWhenStarted(viewModel.invitation.filterNotNull()) { invitation ->
            binding.buyer.text = invitation.buyer.display_name
            Glide.with(requireContext())
                .load(invitation.buyer.avatar)
                .placeholder(R.mipmap.user_placeholder)
                .into(binding.buyerAvatar)
            Glide.with(requireContext())
                .load(invitation.experience.organizer?.avatar)
                .placeholder(R.mipmap.user_placeholder)
                .into(binding.hostAvatar)

            // getOrNull(0) turns an empty cover list into a null load instead of an exception.
            Glide.with(requireContext())
                .load(invitation.experience.covers.getOrNull(0))
                .placeholder(R.mipmap.user_placeholder)
                .into(binding.eventCover)

            // In an English locale this gives text such as "Sat 5 March 18:30", and a new
            // formatter is made for each emission.
            binding.eventDate.text =
                SimpleDateFormat("EEE d MMMM HH:mm", Locale.getDefault()).format(invitation.experience.dates.start)
            binding.eventTitle.text = invitation.experience.title
            binding.eventPlace.text = invitation.experience.location.zone
            // A missing organizer leaves the host name null and passes a null rating to the rating
            // bar.
            binding.hostName.text = invitation.experience.organizer?.display_name
            StaticRatingBar.setRating(binding.hostRatingBar, invitation.experience.organizer?.rating)
        }

    }
}

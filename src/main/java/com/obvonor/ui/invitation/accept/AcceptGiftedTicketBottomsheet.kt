/*
 * Shows a gifted-ticket invitation in a full-screen bottom sheet and lets the recipient accept or
 * refuse it. The view model comes from Koin, built with the event and invitation ids, and exposes
 * flows for the invitation, the current user, expiry, the countdown, loading and completion; each
 * flow is collected and bound to the layout. Accepting calls the view model directly when the user
 * already has age and gender; otherwise an age/gender sheet runs first and its result triggers the
 * accept. Both completion and errors close the sheet.
 */
package com.obvonor.ui.invitation.accept

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.BottomsheetAcceptGiftedTicketBinding
import com.obvonor.network.Failure
import com.obvonor.ui.age_gender.AgeGenderBottomSheet
import com.obvonor.utils.FullScreenBottomSheetDialogFragment
import com.obvonor.widgets.extensions.formatRemainingTime
import com.obvonor.widgets.rating_bars.StaticRatingBar

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.collections.getOrNull

import kotlinx.coroutines.flow.filterNotNull

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AcceptGiftedTicketBottomsheet(
    eventId: String = "",
    invitationId: String = "",
    private val onCompleted: (Boolean) -> Unit = {},
    private val onChangeAccount: () -> Unit = {},
    private val onGoToDetail: (() -> Unit)? = null
) : FullScreenBottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetAcceptGiftedTicketBinding

    // Resolved lazily on first access, passing eventId then invitationId as the Koin parameters.
    private val viewModel: AcceptGiftedTicketViewModel by viewModel { parametersOf(eventId, invitationId) }
    // Runs the base error handling and then dismisses, so any failure reported through
    // setupErrorWithBaseViewModel ends the flow.
    override val onError: (Failure) -> Unit = {
        super.onError.invoke(it)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its invitation and callbacks, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Listens on the same child manager that AgeGenderBottomSheet is shown on below, so
        // finishing that sheet goes straight on to accept; without this listener the age/gender
        // detour would never lead to acceptance.
        childFragmentManager.setFragmentResultListener("AGE_GENDER_COMPLETED", this) { _, _ ->
            viewModel.accept()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetAcceptGiftedTicketBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorWithBaseViewModel(viewModel)

        binding.acceptButton.setOnClickListener {
            // While the user has not loaded yet (null), a tap does nothing.
            viewModel.user.value?.let {
                if (!it.hasAgeAndGender()) {
                    AgeGenderBottomSheet().show(childFragmentManager)
                } else {
                    viewModel.accept()
                }
            }
        }
        binding.rejectButton.setOnClickListener {
            ConfirmRefusalGiftedTicketBottomsheet()
                .show(childFragmentManager)
        }
        binding.close.setOnClickListener { dismiss() }
        binding.changeAccountButton.setOnClickListener {
            onChangeAccount()
            dismiss()
        }

        // The link is hidden when no detail callback was supplied.
        binding.linkToEvent.isVisible = onGoToDetail != null
        binding.linkToEvent.setOnClickListener {
            onGoToDetail?.invoke()
            dismiss()
        }

        // Binding waits until the invitation is non-null. The organizer may be null, so the host
        // fields can receive null, and getOrNull(0) yields null instead of throwing when there are
        // no covers.
        collectWhenStarted(viewModel.invitation.filterNotNull()) { invitation ->
            binding.buyer.text = invitation.buyer.display_name
            Glide.with(requireContext()).load(invitation.buyer.avatar).placeholder(R.mipmap.user_placeholder)
                .into(binding.buyerAvatar)
            Glide.with(requireContext()).load(invitation.experience.organizer?.avatar)
                .placeholder(R.mipmap.user_placeholder).into(binding.hostAvatar)
            Glide.with(requireContext()).load(invitation.experience.covers.getOrNull(0))
                .placeholder(R.mipmap.user_placeholder).into(binding.eventCover)
            // Formats with an abbreviated weekday, day number, full month name and 24-hour time in
            // the device locale.
            binding.eventDate.text =
                SimpleDateFormat("EEE d MMMM HH:mm", Locale.getDefault()).format(invitation.experience.dates.start)
            binding.eventTitle.text = invitation.experience.title
            binding.eventPlace.text = invitation.experience.location.zone
            binding.hostName.text = invitation.experience.organizer?.display_name
            StaticRatingBar.setRating(binding.hostRatingBar, invitation.experience.organizer?.rating)
        }
        // Only accepting is disabled on expiry; refusing stays available.
        collectWhenStarted(viewModel.isExpired) { expired ->
            binding.acceptButton.isEnabled = !expired
        }
        collectWhenStarted(viewModel.remainingTime) {
            binding.countdown.text = getString(
                R.string.buy_for_a_friend_ticket_expiration_label,
                String.formatRemainingTime(requireContext(), it)
            )
        }
        collectWhenStarted(viewModel.acceptLoading) {
            binding.acceptButton.setLoading(it)
        }
        collectWhenStarted(viewModel.completed) {
            // The view model's Boolean result goes to the caller before the sheet closes.
            onCompleted(it)
            dismiss()
        }
        collectWhenStarted(viewModel.user.filterNotNull()) {
            Glide.with(requireContext()).load(it.avatar).placeholder(R.drawable.user_placeholder)
                .into(binding.userAvatar)
            binding.userName.text = it.name + " " + it.surname
        }
    }
}

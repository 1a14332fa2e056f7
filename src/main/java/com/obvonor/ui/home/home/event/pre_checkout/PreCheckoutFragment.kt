/*
 * Shows the summary of one event's checkout before payment: the cost lines, an optional coupon,
 * the friends the ticket is bought for, and a proceed button. PreCheckoutViewModel is built from
 * the navigation arguments. Its flows are collected while the screen is started and written into
 * the binding, and its navigation events are turned into destinations or a confirmation sheet.
 * Results from other screens arrive through fragment result listeners registered in onCreate and
 * are passed back to the view model. The proceed button and a finished profile verification both
 * end in viewModel.join(). The view model's loading state drives the button only after the event
 * first arrives.
 */
package com.obvonor.ui.home.home.event.pre_checkout

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.HomeNavGraphDirections
import com.obvonor.databinding.FragmentPreCheckoutBinding
import com.obvonor.model.HasCurrency
import com.obvonor.model.InvitedFriend
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.addVerticalItemDecoration
import com.obvonor.ui.formatEventDate
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.ui.home.home.event.pre_checkout.coupon.CouponBottomSheet
import com.obvonor.ui.invitation.share_ticket.InvitedFriendsFooterAdapter
import com.obvonor.ui.invitation.share_ticket.InvitedFriendsHeaderAdapter
import com.obvonor.widgets.toPx
import com.obvonor.widgets.loadingbutton.LoadingButton
import com.obvonor.model.EventOffline
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PreCheckoutFragment : ObvonorFragment(), HasCurrency {

    private lateinit var binding: FragmentPreCheckoutBinding
    private val args: PreCheckoutFragmentArgs by navArgs()

    /**
     * The three arguments are passed by position, so their order must match the parameters the
     * view model's Koin definition expects.
     */
    private val viewModel by viewModel<PreCheckoutViewModel> {
        parametersOf(
            args.buyForLoggedUser,
            args.eventId,
            args.friend
        )
    }

    /**
     * Shared by the footer row and the standalone add button. It reads event.value when clicked,
     * so it expects the event to be loaded by then, and it passes the event's ages to the
     * add-friend screen.
     */
    private val addFriendCallback: (() -> Unit) = {
        navigate(
            PreCheckoutFragmentDirections.toAddFriendToBuy(
                args.eventId,
                true,
                viewModel.event.value?.ages!!
            )
        )
    }

    /**
     * When the purchase is not for the logged user, deleting the friend leaves the screen.
     * Otherwise the view model removes that friend and the list updates through friendsInvited.
     */
    private val invitedFriendsAdapter =
        InvitedFriendsToBuyAdapter { friend: InvitedFriend ->
            if (!args.buyForLoggedUser) {
                popBackStack()
            } else
                viewModel.onInvitedFriendDeleted(friend)
        }

    private val addFriendFooterAdapter = InvitedFriendsFooterAdapter(addFriendCallback)
    /**
     * The header and friend rows are fixed. The add-friend footer is added and removed later by
     * the combine collector in onViewCreated.
     */
    private val concatAdapter = ConcatAdapter(
        InvitedFriendsHeaderAdapter(), invitedFriendsAdapter
    )

    /**
     * A failure with this code opens the terms screen. Accepting there posts "tos_accepted", which
     * taps proceed again and retries the join. Every other failure goes to the base handler.
     */
    override val onError: (Failure) -> Unit = {
        if (it.error.code == "user_must_accept_at_least_one_policy") {
            navigate(HomeNavGraphDirections.toTos())
        } else {
            super.onError(it)
        }
    }

    /**
     * Shows or hides the proceed button's spinner. It is called directly with true in
     * onViewCreated, before the view model's loading state is wired in.
     */
    override val isLoading: (Boolean) -> Unit = {
        LoadingButton.setLoading(binding.proceed, it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are registered in onCreate so that results posted while this fragment is on
        // the back stack reach it once it is started again. performClick follows the same path as
        // a user tap.
        setFragmentResultListener("tos_accepted") { _, _ ->
            binding.proceed.performClick()
        }
        setFragmentResultListener("addFriend") { _, bundle ->
            viewModel.onInvitedFriendAdded(
                bundle.getSerializable("friend") as InvitedFriend
            )
        }
        // Either token is null when its key is missing from the bundle, and it is handed on
        // unchanged.
        setFragmentResultListener("WEBVIEW_REQUEST_CODE") { _, bundle ->
            viewModel.onSurveySubmitted(
                bundle.getString("WEBVIEW_RESULT_STATUS_TOKEN"),
                bundle.getString("WEBVIEW_RESULT_TRANSACTION_TOKEN"),
            )
        }
        // After profile verification, a switched account goes to the completion screen instead of
        // buying. Otherwise the purchase continues.
        setFragmentResultListener("verifyProfile") { _, bundle ->
            if (bundle.getBoolean("accountSwitched"))
                navigate(PreCheckoutFragmentDirections.toSwitchAccountCompleted())
            else
                join()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreCheckoutBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        (requireActivity() as HomeActivity).fullScreenOff()

        // Example: children [A, B, organizer, C]. Removing A gives [B, organizer, C], the
        // organizer is at index 1, and A is re-added at 2, giving [B, organizer, A, C]. The index
        // is found after the removal, which is why +1 lands right after the organizer. If no child
        // matches, -1 + 1 puts A back at the start.
        if (args.buyForLoggedUser) {
            // Move the first block right below the organizer view
            val removeView: View = binding.contentContainer.getChildAt(0)
            binding.contentContainer.removeView(removeView)
            val index = binding.contentContainer.children.indexOfFirst { view: View ->
                view.id == binding.organizerView.id
            }
            binding.contentContainer.addView(removeView, index + 1)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorWithBaseViewModel(viewModel)
        // Stays on until the first non-null event, where setupLoadingWithBaseViewModel takes over.
        isLoading(true)

        // combine emits once both flows have a value, then again whenever either one changes.
        combine(viewModel.friendsInvited, viewModel.addFriendEnabled) { friendsInvited, addFriendEnabled ->
            friendsInvited to addFriendEnabled
        }.collectWhenStarted { (friendsInvited, addFriendEnabled) ->

            if (friendsInvited.isNotEmpty() && addFriendEnabled) {
                // Without this check every emission would add the footer again. Removing it when
                // it is not present changes nothing, so the else branch can repeat freely.
                if (!concatAdapter.adapters.contains(addFriendFooterAdapter)) {
                    concatAdapter.addAdapter(addFriendFooterAdapter)
                }
            } else {
                concatAdapter.removeAdapter(addFriendFooterAdapter)
            }
            invitedFriendsAdapter.items = friendsInvited
            binding.friendsContainer.visibility =
                if (friendsInvited.isNotEmpty()) View.VISIBLE else View.GONE
            binding.buyForFriendLabel.visibility =
                if (!args.buyForLoggedUser && friendsInvited.isNotEmpty())
                    View.VISIBLE else View.GONE
            // The footer and this button never show together. With an empty list and adding
            // enabled, the button shows. With a non-empty list and adding enabled, the footer
            // shows. With adding disabled, neither shows.
            binding.addAFriendButton.visibility =
                if (friendsInvited.isEmpty() && addFriendEnabled)
                    View.VISIBLE else View.GONE
        }

        viewModel.hasSurvey.collectWhenStarted { hasSurvey ->
            if (hasSurvey) {
                // With a survey, the divider, subtotal and total rows are hidden. Without one,
                // they are shown again.
                hideBlock(
                    listOf(
                        binding.pricesDivider,
                        binding.subtotalsContainer,
                        binding.subtotalsDivider,
                        binding.totalsContainer,
                    )
                )
            } else {
                showBlock(
                    listOf(
                        binding.pricesDivider,
                        binding.subtotalsContainer,
                        binding.subtotalsDivider,
                        binding.totalsContainer,
                    )
                )
            }
        }

        viewModel.hasVariableTicketPrice.collectWhenStarted { hasVariable ->
            binding.ticketsLabel.text = getString(
                if (hasVariable) R.string.checkout_window_labels_costs_ticket_variable
                else R.string.checkout_window_labels_costs_ticket
            )
        }

        // Each case maps a view model event to one destination. The free-join case only asks for
        // confirmation here.
        viewModel.navigationEvent.collectWhenStarted {
            when (it) {
                PreCheckoutViewModel.GoToEventDetail -> {
                    navigate(
                        PreCheckoutFragmentDirections.toEventDetail(
                            eventId = args.eventId,
                            justBought = true
                        )
                    )
                }
                PreCheckoutViewModel.GoToProfileVerification -> {
                    navigate(PreCheckoutFragmentDirections.toVerifyProfileFragment())
                }
                is PreCheckoutViewModel.GoToMangopayCheckout -> {
                    navigate(
                        PreCheckoutFragmentDirections.toMangopayCheckout(
                            transactionToken = it.transactionToken,
                            eventId = args.eventId
                        )
                    )
                }
                is PreCheckoutViewModel.GoToStripeCheckout -> {
                    navigate(
                        PreCheckoutFragmentDirections.toCheckoutFragment(
                            url = it.checkoutUrl,
                            eventId = it.eventId
                        )
                    )
                }

                is PreCheckoutViewModel.ShowFreeJoinAlert -> {
                    // The view model's callback runs only when the user confirms, so dismissing
                    // the sheet joins nothing.
                    val credits = formatValuePost(it.credits, true)
                    confirmBottomSheet(
                        title = getString(R.string.checkout_free_with_credits_panel_window_title),
                        text = getString(
                            R.string.checkout_free_with_credits_panel_window_message,
                            credits
                        ),
                        onConfirm = { it.callback() }
                    )
                }
                is PreCheckoutViewModel.LaunchSurvey -> {
                    // The survey's outcome comes back through the "WEBVIEW_REQUEST_CODE" listener
                    // set in onCreate.
                    navigateToWebView(it.url)
                }
            }
        }

        viewModel.ticketsCost.collectWhenStarted {
            binding.tickets.text = formatValuePost(it, true)
        }
        viewModel.serviceCost.collectWhenStarted {
            binding.service.text = formatValuePost(it, true)
        }
        // A discount arrives as a negative amount. For example, -5f shows the row, while 0f or
        // above hides both the label and the value.
        viewModel.discountAmount.collectWhenStarted {
            binding.discount.isVisible = it < 0f
            binding.discountLabel.isVisible = it < 0f
            binding.discount.text = formatValuePost(it, true)
        }
        viewModel.subtotal.collectWhenStarted {
            binding.subtotal.text = formatValuePost(it, true)
        }
        // Credits follow the same rule: only a negative value shows the row.
        viewModel.credits.collectWhenStarted {
            binding.credits.isVisible = it < 0f
            binding.creditsLabel.isVisible = it < 0f
            binding.credits.text = formatValuePost(it, true)
        }
        // A total of zero or below shows the free label instead of an amount.
        viewModel.total.collectWhenStarted {
            binding.total.text =
                if (it > 0)
                    formatValuePost(it, true)
                else
                    getString(R.string.checkout_window_labels_gratis)
        }
        binding.proceed.setOnClickListener {
            join()
        }

        binding.selectCoupon.setOnClickListener {
            showCouponView()
        }

        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        binding.friendList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.friendList.addVerticalItemDecoration(
            intArrayOf(Color.WHITE),
            1.toPx
        )
        binding.friendList.adapter = concatAdapter

        binding.addAFriendButton.setOnClickListener {
            addFriendCallback()
        }
        // filterNotNull skips the empty value held before the event loads. The first real event
        // ends the manual spinner and hands loading over to the view model.
        viewModel.event.filterNotNull().collectWhenStarted {
            isLoading(false)
            setupLoadingWithBaseViewModel(viewModel)
            binding.event = it
            binding.organizerView.layout(
                it.organizer
            )

            binding.date.text = requireContext().formatEventDate(
                it.dates?.start!!,
                it.dates?.end!!,
                it.line
            )
            // Offline events show their location zone, and every other event type shows the online
            // label.
            binding.zone.text =
                if (it is EventOffline)
                    getString(R.string.event_window_labels_zone, it.location.zone)
                else
                    getString(R.string.event_window_labels_online)
        }

    }

    /**
     * The currency is taken from the view model and exposed through HasCurrency.
     */
    override val currency: String?
        get() = viewModel.currency


    private fun join() {
        viewModel.join()
    }

    /**
     * The sheet receives the current coupon and the list to pick from. A chosen coupon goes back
     * through onCouponSelected.
     */
    private fun showCouponView() {
        CouponBottomSheet(
            eventId = args.eventId,
            initialCoupon = viewModel.coupon,
            coupons = viewModel.coupons,
            onApply = { viewModel.onCouponSelected(newCoupon = it) }
        ).show(requireActivity().supportFragmentManager)
    }

}

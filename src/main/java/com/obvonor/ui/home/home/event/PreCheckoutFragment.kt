/*
 * Shows the pre-checkout price summary for one event and starts the join flow from it. The
 * activity-shared EventDetailViewModel supplies the event and a canJoin cost breakdown, and the
 * fragment renders both as they arrive. Choosing a coupon in CouponBottomSheet asks for a new
 * breakdown, so the totals redraw. Proceeding calls joinEvent, which auto-joins when the total is
 * zero and otherwise opens the paid checkout.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.bugsnag.android.Bugsnag
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.FragmentPreCheckoutBinding
import com.obvonor.model.Event
import com.obvonor.model.EventOffline
import com.obvonor.network.DataSuccess
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.checkAlert
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.setNavBarVisible
import com.obvonor.ui.home.home.HomeViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.util.Locale

private const val TAG = "PreCheckoutFragment"

class PreCheckoutFragment : ObvonorFragment() {
    private lateinit var dataBinding: FragmentPreCheckoutBinding

    /**
     * Shared with the activity through Koin, so the coupon sheet, the profile-verification screen
     * and this fragment all see the same event, canJoin and shouldJoin state.
     */
    internal val viewModel: EventDetailViewModel by sharedViewModel()
    internal val homeViewModel: HomeViewModel by sharedViewModel()
    internal val bottomSheetViewModel: CouponBottomSheetViewModel by sharedViewModel()

    private val args: PreCheckoutFragmentArgs by navArgs()

    /**
     * Set only by the coupon sheet callback; null means no coupon, and it is sent unchanged to
     * canJoin, autoJoin and join.
     */
    var coupon: String? = null
    /**
     * Copied from the view model when the view is created, so a flag raised elsewhere survives the
     * fragment's view being rebuilt.
     */
    var shouldJoin: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentPreCheckoutBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        (requireActivity() as HomeActivity).fullScreenOff()

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavBarVisible(false)

        shouldJoin = viewModel.shouldJoin

        // When a join is pending, the event is not reloaded, and the already-loaded event and
        // canJoin values drive the automatic join.
        args.eventId?.also {  if (!shouldJoin) viewModel.updateEvent(it, false) }

        dataBinding.apply {

            (requireActivity() as HomeActivity).setSupportActionBar(toolbar)

            toolbar.setNavigationOnClickListener {
                navController.popBackStack()
            }

            viewModel.event.observe(viewLifecycleOwner, getObserver { event ->
                this.event = event

                date.text = event.dates?.start?.formatEventDate()

                zone.text =
                    if (event is EventOffline) getString(
                        R.string.event_window_labels_zone,
                        event.location.zone
                    )
                    else getString(R.string.event_window_labels_online)

                Glide.with(root)
                    .load(event.organizer.avatar)
                    .placeholder(R.mipmap.user_placeholder)
                    .circleCrop()
                    .into(avatar)

                // The callback is registered before the sheet is shown, so a selection stores the
                // coupon and asks canJoin for a repriced breakdown, which the observer below
                // redraws.
                selectCoupon.setOnClickListener {
                    bottomSheetViewModel.setCouponSelected {
                        coupon = it
                        viewModel.canJoin(event.id, coupon)
                    }
                    CouponBottomSheet().show(requireActivity().supportFragmentManager, "CouponBottomSheet")
                }
            })

            viewModel.canJoin.observe(viewLifecycleOwner, getObserver { canJoin ->
                Log.d("PreCheckoutFragment", canJoin.toString())
                // Subtotal already has the coupon discount applied
                val subTotal = canJoin.costs.tickets + canJoin.costs.service - canJoin.discount
                val creditsUsed = canJoin.credits.bonus + canJoin.credits.voucher
                val total = subTotal - creditsUsed

                // With shouldJoin set, the first canJoin result clears the flag and calls joinEvent
                // right away, before the rows below are rendered.
                if (shouldJoin) {
                    shouldJoin = false
                    viewModel.shouldJoin = false
                    joinEvent(total, creditsUsed)
                }

                tickets.text = canJoin.formatValuePost(canJoin.costs.tickets, true)
                service.text = canJoin.formatValuePost(canJoin.costs.service, true)

                // The discount and credit rows are shown only for positive amounts, so a zero
                // value leaves no empty line.
                if (canJoin.discount > 0.0F) {
                    showBlock(discountLabel, discount)
                    discount.text = "- " + canJoin.formatValuePost(canJoin.discount, true)
                } else hideBlock(discountLabel, discount)

                if (creditsUsed > 0.0F) {
                    showBlock(creditsLabel, credits)
                    credits.text = "- " + canJoin.formatValuePost(creditsUsed, true)
                } else hideBlock(creditsLabel, credits)

                subtotal.text = canJoin.formatValuePost(subTotal, true)
                // A total of zero or less shows the free label instead of an amount.
                this.total.text = if (total > 0.0F)
                    canJoin.formatValuePost(total, true)
                else
                    getString(R.string.checkout_window_labels_gratis)

                // The listener is replaced on every result, so a tap always uses the latest total
                // and credits.
                proceed.setOnClickListener {
                    // A null synced user counts as unvalidated and is sent to profile
                    // verification.
                    if (viewModel.userSync?.hasProfileValidated() == true)
                        joinEvent(total, creditsUsed)
                    else
                        navigate(PreCheckoutFragmentDirections.toVerifyProfileFragment())
                }
            })
        }
    }

    /**
     * Joins the currently loaded event: a total of exactly zero joins directly, and any other
     * total requests a paid join and opens checkout with the returned string. The event LiveData
     * must hold a DataSuccess with a non-null event, otherwise IllegalStateException is thrown.
     */
    internal fun joinEvent(total: Float, creditsUsed: Float) {
        val metadataState = viewModel.event.value
        if (metadataState is DataSuccess<*>) {
            val event = metadataState.data as Event?
            if (event != null) {
                if (total == 0.0F) {
                    Log.d("PreCheckoutFragment", "Autojoining event")
                    // The application context is captured now because the coroutine may finish
                    // after this fragment's activity is gone.
                    val context = requireActivity().applicationContext
                    // The job is created lazily in viewModelScope so it can wait for the credits
                    // confirmation below, and it keeps running even if the fragment's view is
                    // destroyed.
                    val autoJoin = viewModel.viewModelScope.launch(start = CoroutineStart.LAZY) {
                        when (viewModel.autoJoin(event.id, coupon)) {
                            is DataSuccess<*> -> {
                                viewModel.firebaseNotifyPurchase(context, event)
                                homeViewModel.refreshConfigAndHome()
                                viewModel.updateEvent(event.id, false)
                                // Users with followers are asked to notify them, everyone else gets a success alert
                                try {
                                    // viewLifecycleOwner throws IllegalStateException when the
                                    // view no longer exists, which is caught below.
                                    viewModel.user.observe(viewLifecycleOwner, Observer { user ->
                                        if ((user.kpis?.followers ?: 0) > 0 && !event.attributes.notified_purchase)
                                            NotifyPartecipationBottomSheet().show(requireActivity().supportFragmentManager, "NotifyPartecipationBottomSheet")
                                        else
                                            checkAlert(
                                                this@PreCheckoutFragment,
                                                // SUCCESS ALERT
                                                getString(
                                                    R.string.notifications_messages_event_purchased,
                                                    viewModel.userSync!!.name,
                                                    event.title
                                                )
                                            )
                                    })
                                }
                                catch(e: IllegalStateException) {
                                    Log.d("PreCheckoutFragment", "User navigated away from precheckout fragment before receiving autojoin response")
                                    Bugsnag.notify(e)
                                }
                                catch(e: Exception) {
                                    e.printStackTrace()
                                    Log.w("PreCheckoutFragment", e.localizedMessage)
                                    Bugsnag.notify(e)
                                }

                                // Runs after either catch as well, so a successful join always
                                // leads to the event detail screen; a non-success result does
                                // nothing and leaves the user here.
                                navigate(PreCheckoutFragmentDirections.preCheckoutFragmentToEventDetailFragment(event.id))
                            }
                            else -> {
                            }
                        }
                    }
                    // A free join that spends credits asks for confirmation first, and the job
                    // starts only from the confirm callback.
                    if (creditsUsed > 0.0F) {
                        // Credits are divided by 100 for display, so 250 is shown as "2.50" in the
                        // device locale.
                        val amountView = String.format(Locale.getDefault(), "%.2f", creditsUsed / 100)
                        val snapText =
                            getString(R.string.checkout_free_with_credits_panel_window_message, amountView)

                        confirmBottomSheet(
                            getString(R.string.checkout_free_with_credits_panel_window_title),
                            snapText
                        ) { autoJoin.start() }
                    }
                    else
                        autoJoin.start()
                } else
                    viewModel.join(
                        event.id,
                        coupon
                    ).observe(viewLifecycleOwner, getObserver {
                        Log.d("PreCheckoutFragment", it)
                        // The string returned by join is passed as the checkout argument.
                        navigate(PreCheckoutFragmentDirections.toCheckoutFragment(it))
                    })
            } else {
                throw IllegalStateException("Event is updating")
            }
        } else {
            throw IllegalStateException("Event is updating")
        }
    }
}

/*
 * Shows a bottom sheet that takes a user through refunding or cancelling attendance at an event in
 * three pages: terms, the server's refundability answer, then confirmation. Swiping is off, so
 * only each page's button moves the pager forward. On page 0 the button asks the server whether a
 * bought event can be refunded and stores the answer in canRefund. Pages 1 and 2 build their text
 * from that stored answer. Page 2 then calls either refund or notGoing, refreshes both shared view
 * models and closes the sheet.
 */
package com.obvonor.ui.home.home.event

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obvonor.R
import com.obvonor.databinding.BottomsheetRefundBinding
import com.obvonor.model.CanRefund
import com.obvonor.model.Event
import com.obvonor.model.WithMessage
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.bellAlert
import com.obvonor.ui.home.home.HomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "RefundBottomSheet"

/**
 * The framework recreates fragments through the empty constructor, which leaves event unset.
 */
class RefundBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Every page reads this, and only the one-argument constructor sets it.
     */
    private lateinit var event: Event

    constructor(event: Event) : this() {
        this.event = event
    }

    private lateinit var binding: BottomsheetRefundBinding
    /**
     * Both view models are shared with the host activity, so the refreshes on page 2 also reach
     * the screens behind the sheet.
     */
    private val eventDetailViewModel by sharedViewModel<EventDetailViewModel>()
    private val homeViewModel by sharedViewModel<HomeViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its event, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetRefundBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // Pages 1 and 2 need canRefund, so swipes are blocked and only the buttons change pages.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = RefundPagerAdapter()

    }

    inner class RefundPagerAdapter() : FragmentStateAdapter(this) {

        /**
         * Filled in by page 0's success callback and read when pages 1 and 2 are created.
         */
        lateinit var canRefund: CanRefund

        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {

            return when (position) {

                0 -> RefundPagerItem(
                    if (event.attributes.bought) getString(R.string.refund_window_titles_terms) else getString(
                        R.string.refund_window_titles_terms
                    ),

                    if (event.attributes.bought) event.refund.text
                    else event.refund.text
                    ,
                    if (event.attributes.bought) getString(R.string.refund_window_buttons_ask) else getString(R.string.common_labels_understood)
                ) {

                    // For a bought event the button fetches the refund answer and then slides to
                    // page 1. Otherwise it just closes the sheet.
                    if (event.attributes.bought)
                        eventDetailViewModel.canBeRefunded(event.id)
                            .observe(viewLifecycleOwner,
                                ObvonorObserver(onSuccess = {
                                    Log.d(TAG, it.toString())
                                    canRefund = it
                                    binding.pager.setCurrentItem(1, true)

                                })
                            )
                    else {
                        dismiss()
                    }

                }

                // The title and button text depend on canRefund.canRefund, and the body shows the
                // server's message.
                1 -> RefundPagerItem(
                    if (canRefund.canRefund) getString(R.string.refund_window_titles_refundable) else getString(
                        R.string.refund_window_titles_unrefundable
                    ),
                    canRefund.message,
                    if (canRefund.canRefund) getString(R.string.refund_window_buttons_ask) else getString(R.string.refund_window_buttons_not_going),
                ) {

                    // Rebuilds page 2 before moving to it, so its text matches the current
                    // canRefund.
                    notifyItemChanged(2)
                    binding.pager.setCurrentItem(2, true)

                }

                2 -> RefundPagerItem(
                    if (canRefund.canRefund) getString(R.string.refund_window_titles_refund) else getString(
                        R.string.refund_window_titles_cancel
                    ),
                    if (canRefund.canRefund) getString(R.string.refund_window_labels_refund_confirm) else getString(
                        R.string.refund_window_labels_cancel_confirm
                    ),
                    if (canRefund.canRefund) getString(R.string.refund_window_buttons_confirm) else getString(R.string.refund_window_buttons_not_going),
                ) {
                    // Both actions share one success path: show the returned message, reload the
                    // config, home and current event, then dismiss.
                    val observer = ObvonorObserver<WithMessage>(onSuccess = {
                        bellAlert(it.message)
                        homeViewModel.refreshConfigAndHome()
                        eventDetailViewModel.refreshCurrentEvent()
                        dismiss()
                    })
                    // Refund when allowed, otherwise just cancel attendance
                    if (canRefund.canRefund)
                        eventDetailViewModel.refund(event.id, 1).observe(viewLifecycleOwner, observer)
                    else
                        eventDetailViewModel.notGoing(event.id, 1).observe(viewLifecycleOwner, observer)

                }

                else -> error("Position out of range")



            }
        }

    }
}

/*
 * Lets the user pick or type a coupon for the current event and hands the chosen code back through
 * the shared CouponBottomSheetViewModel. Each edit of the coupon field calls viewModel.checkCoupon
 * and observes the result. Only the response for the latest text may update the error, discount
 * and apply views. The canJoin result decides between showing the event's coupon list and focusing
 * the input with the keyboard open. Both view models come from sharedViewModel, so whoever set
 * couponSelected receives the code after the sheet dismisses.
 */
package com.obvonor.ui.home.home.event

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.BottomsheetCouponBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.TimerTextWatcher
import com.obvonor.ui.hideKeyboard
import com.obvonor.ui.showKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "CouponBottomSheet"

class CouponBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetCouponBinding
    internal val viewModel by sharedViewModel<EventDetailViewModel>()
    internal val bottomSheetViewModel by sharedViewModel<CouponBottomSheetViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the background of the sheet's parent container so only this layout's own background
     * is visible; the cast expects the view to exist at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Precondition: eventSync must be set before the sheet opens, otherwise the non-null
        // assertion throws.
        val eventSync = viewModel.eventSync!!

        // Runs on every layout pass, forcing the dialog's sheet container back to expanded so the
        // content is not left half-collapsed.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val bottomSheet =
                dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Holds the most recent text; each callback compares its own captured query with it, so a
        // late reply for "AB" is dropped once the user has typed "ABC".
        var latestCoupon = ""
        binding.insertCoupon.addTextChangedListener(TimerTextWatcher(scope = lifecycleScope) { coupon ->
            val query = coupon.toString()
            latestCoupon = query
            // Every text change starts a new check and registers a fresh observer bound to the
            // view lifecycle.
            viewModel.checkCoupon(eventSync.id, query).observe(viewLifecycleOwner, ObvonorObserver(
                onLoading = { isLoading ->
                    if (isLoading && query == latestCoupon) {
                        binding.apply {
                            apply.isEnabled = false
                            // While a check is loading, the old error and discount are hidden and
                            // apply stays disabled, so a stale result cannot be applied.
                            hideBlock(error, save, discount)
                        }
                    }
                },
                onError = { failure ->
                    if (query == latestCoupon) binding.apply {
                        showBlock(error)
                        error.text = failure.error.description
                    }
                },
                onSuccess = { response ->
                    Log.d(TAG, "$response")
                    if (query == latestCoupon) binding.apply {
                        apply.isEnabled = true
                        showBlock(save, discount)
                        discount.text = response.formatValuePost(response.amount, true)
                        // The listener is replaced on each success, so apply always sends the
                        // query that passed the check; the sheet closes before the callback runs.
                        apply.setOnClickListener {
                            dismiss()
                            bottomSheetViewModel.couponSelected(query)
                        }
                    }
                }
            ))
        })

        viewModel.canJoin.observe(viewLifecycleOwner, ObvonorObserver(onSuccess = { response ->
            if (response.coupons.isNotEmpty()) {
                // Show list of coupons
                binding.rvCoupons.apply {
                    layoutManager = LinearLayoutManager(requireContext()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }

                    adapter = CouponListAdapter(response.coupons) {
                        dismiss()
                        bottomSheetViewModel.couponSelected(it)
                    }
                }
                // A non-empty coupon list is shown above the manual input.
                showBlock(binding.labelCoupons, binding.rvCoupons)
            } else {
                // With no coupons offered, the list is hidden and typing a code is the only path,
                // so the input gets focus and the keyboard.
                hideBlock(binding.labelCoupons, binding.rvCoupons)
                binding.insertCoupon.requestFocus()
                showKeyboard(this)
            }
        }))
    }

    override fun dismiss() {
        // Closes the keyboard that may have been opened for the input before the sheet goes away.
        hideKeyboard(this)
        super.dismiss()
    }

}

/*
 * Shows a bottom sheet where the user types a coupon code or picks one from a supplied list, and
 * hands the chosen code to onApply. A view model built from the event id and initial coupon
 * publishes a discount, and each emission switches the sheet between its discount and error
 * states. A typed code is applied only once the view model has checked that exact code, while a
 * list entry is applied at once. Both paths close the sheet, hiding the keyboard, before onApply
 * runs.
 */
package com.obvonor.ui.home.home.event.pre_checkout.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.BottomsheetCouponBinding
import com.obvonor.model.Coupon
import com.obvonor.network.Failure
import com.obvonor.ui.hideKeyboard
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.ui.showKeyboard
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

private const val TAG = "CouponBottomSheet"

class CouponBottomSheet(
    eventId: String = "",
    initialCoupon: String? = null,
    private val coupons: List<Coupon> = emptyList(),
    val onApply: (String) -> Unit = {}
) : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetCouponBinding
    // Created on first access in onCreateView, with eventId and initialCoupon passed to the view
    // model as injection parameters.
    private val viewModel: CouponViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CouponViewModel> { parametersOf(eventId, initialCoupon) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its event, coupons and callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetCouponBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)

        // A null discount means no valid coupon, so the amount and save views hide, the error
        // shows and apply is disabled; a non-null one does the reverse and fills in the amount.
        collectWhenStarted(viewModel.discount) { coupon ->
            binding.discount.visibility = if (coupon != null) View.VISIBLE else View.GONE
            binding.save.visibility = if (coupon != null) View.VISIBLE else View.GONE
            binding.error.visibility = if (coupon == null) View.VISIBLE else View.GONE
            binding.apply.isEnabled = coupon != null
            if (coupon != null) binding.discount.text = coupon.formatValuePost(coupon.amount, true)
        }

        binding.apply.setOnClickListener {
            val code = viewModel.coupon.value
            // The code must equal the one the view model last checked, so an edited field that has
            // not been re-checked is ignored.
            if (code == viewModel.checkedCoupon) onCouponSelected(code)
        }

        // With coupons, the list section shows; without them, it hides and the text field gets
        // focus and the keyboard so the user can type a code.
        if (coupons.isNotEmpty()) {
            binding.couponList.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }
            binding.couponList.adapter = CouponListAdapter(coupons) { coupon -> onCouponSelected(coupon) }
            showBlock(binding.labelCoupons, binding.couponList)
        } else {
            hideBlock(binding.labelCoupons, binding.couponList)
            binding.coupon.requestFocus()
            showKeyboard()
        }
    }

    // The sheet is dismissed first, then onApply receives the code.
    private fun onCouponSelected(coupon: String) {
        dismiss()
        onApply(coupon)
    }

    override fun dismiss() {
        hideKeyboard()
        super.dismiss()
    }

    // Both lambdas touch binding, which is only set in onCreateView, so they are safe to call only
    // after the view exists.
    override val isLoading: (Boolean) -> Unit = { binding.apply.setLoading(it) }
    override val onError: (Failure) -> Unit = { binding.error.text = it.error.description }
}

/*
 * Displays the coupons offered for an event, each row showing its code and formatted discount.
 * Tapping a row reports that coupon's code through the constructor callback. The list is handed to
 * the base adapter once, at construction, and is not changed here afterwards.
 */
package com.obvonor.ui.home.home.event

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.LayoutCouponBinding
import com.obvonor.model.Coupon
import com.obvonor.ui.MyRvAdapter

internal class CouponListAdapter(
    coupons: List<Coupon>,
    private val couponSelected: (String) -> (Unit)
) : MyRvAdapter<Coupon, LayoutCouponBinding>() {

    init {
        setItems(coupons)
    }

    override fun bindView(
        item: Coupon,
        viewBinding: LayoutCouponBinding
    ) {
        viewBinding.apply {
            code.text = item.code
            value.text = item.formatValuePost(item.discount, true)
            root.setOnClickListener {
                couponSelected(item.code)
            }
        }

    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutCouponBinding {
        // Always passes false for attaching, because the RecyclerView attaches row views itself.
        return LayoutCouponBinding.inflate(layoutInflater, parent, false)
    }

}

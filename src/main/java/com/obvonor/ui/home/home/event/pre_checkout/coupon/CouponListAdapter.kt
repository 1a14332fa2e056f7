/*
 * Renders a fixed list of coupons, each row showing its code and formatted discount, and reports
 * the tapped row's code through couponSelected.
 */
package com.obvonor.ui.home.home.event.pre_checkout.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.LayoutCouponBinding
import com.obvonor.model.Coupon
import com.obvonor.ui.MyRvAdapter

internal class CouponListAdapter(coupons: List<Coupon>, private val couponSelected: (String) -> Unit) :
    MyRvAdapter<Coupon, LayoutCouponBinding>() {

    init {
        // The list is set once here and never replaced by this class.
        this.items = coupons
    }

    override fun bindView(item: Coupon, viewBinding: LayoutCouponBinding) {
        viewBinding.apply {
            code.text = item.code
            value.text = item.formatValuePost(item.discount, true)
            // Only the code string leaves the adapter, not the Coupon itself.
            root.setOnClickListener { couponSelected(item.code) }
        }
    }

    override fun inflater(parent: ViewGroup, attachToParent: Boolean, layoutInflater: LayoutInflater): LayoutCouponBinding {
        // The attachToParent argument is ignored, and the row is always inflated unattached.
        return LayoutCouponBinding.inflate(layoutInflater, parent, false)
    }
}

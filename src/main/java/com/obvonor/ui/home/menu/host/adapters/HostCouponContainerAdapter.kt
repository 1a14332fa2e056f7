/*
 * Shows the coupon list as one row that holds a horizontal carousel, which snaps page by page and
 * is driven by an inner HostCouponAdapter. addItems gives the same list to the inner adapter and
 * copies this adapter's listener onto it, so the listener must be set before addItems for coupon
 * taps to be reported. With no items the row count is 0 and the carousel is not shown.
 */
package com.obvonor.ui.home.menu.host.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.LayoutBonusContainerBinding
import com.obvonor.model.host_stats.HostBonus
import com.obvonor.ui.BaseRecyclerViewAdapter
import com.obvonor.ui.BaseRecyclerViewAdapter.Companion.BaseViewHolder

class HostCouponContainerAdapter : BaseRecyclerViewAdapter<HostBonus, LayoutBonusContainerBinding>() {
    /**
     * There is one inner adapter for every container row; it is filled in addItems, not in
     * onBindViewHolder.
     */
    val adapter = HostCouponAdapter()

    override fun addItems(items: List<HostBonus>) {
        this.items = items.toMutableList()
        adapter.addItems(items)
        // Only the current listener reference is copied, so assigning a new listener later has no
        // effect on the coupons until addItems runs again.
        adapter.listener= this.listener
        notifyDataSetChanged()
    }

    // A single row hosts the whole horizontal coupon list
    override fun getItemCount() = if (items.isNotEmpty()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(
            LayoutBonusContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                // Flings settle on one coupon at a time instead of stopping partway between
                // coupons.
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(it.recyclerView)

                it.recyclerView.adapter = adapter
                it.recyclerView.layoutManager = object : LinearLayoutManager(it.root.context,HORIZONTAL,false) {
                    // Each coupon takes 80% of the width so the next one peeks in
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                        // The width of every child is forced from the layout manager's width, so a
                        // 1000px carousel gives 800px coupons; returning true accepts the changed
                        // params.
                        lp.width = (width*0.8).toInt()
                        return true
                    }
                }
            }
        )

    /**
     * Nothing to bind here, because the carousel's adapter is attached at creation and its data
     * comes through addItems.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<LayoutBonusContainerBinding>,
        position: Int
    ) {

    }
}

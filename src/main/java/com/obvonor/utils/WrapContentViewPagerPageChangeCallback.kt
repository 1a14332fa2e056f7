/*
 * Resizes a ViewPager2 so its height follows the measured height of the selected page. On each
 * selection, one global-layout listener is taken off every page view and attached to the selected
 * one. Each layout pass of that page then posts a remeasure at its current width with unbounded
 * height and copies the result into the pager's layout height. The constructor reads the adapter's
 * item count, so the adapter must be set before this callback is created.
 */
package com.obvonor.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class WrapContentViewPagerPageChangeCallback(val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    init {
        // Keeping every page attached lets getViewAtPosition find any page's view; a page that is
        // not laid out would give null and throw.
        pager.offscreenPageLimit = pager.adapter!!.itemCount
    }

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updatePagerHeightForChild(getViewAtPosition(pager.currentItem))
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        val fragmentView = getViewAtPosition(position)

        val adapter = pager.adapter
        for (i in 0 until (adapter?.itemCount ?: 0)) {
            // Clearing the listener from all pages leaves only the selected page driving the
            // height; this throws if any page view cannot be found.
            getViewAtPosition(i).viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        fragmentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun updatePagerHeightForChild(view: View) {
        view.post {
            val wMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            // An exact width with an unspecified height makes measuredHeight the page's natural
            // content height.
            val hMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            view.measure(wMeasureSpec, hMeasureSpec)

            // Assigning layoutParams requests a new layout, which fires the listener again, so the
            // height is only set when it changed.
            if (pager.layoutParams.height != view.measuredHeight) {
                pager.layoutParams = (pager.layoutParams)
                    .also { lp -> lp.height = view.measuredHeight }
            }
        }
    }

    private fun getViewAtPosition(position: Int): View {
        val viewpagerContent = pager.getChildAt(0) as RecyclerView
        val fragmentViewHolder = viewpagerContent.layoutManager
            ?.findViewByPosition(position)

        return fragmentViewHolder
            ?: throw IllegalStateException("No layout manager set or no view found at position $position")
    }
}
